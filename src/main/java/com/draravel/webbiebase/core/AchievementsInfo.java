/*
 * Defines each achievement as an enum constant. Each constant holds fixed metadata plus mutable
 * progress and unlock state, and that state is persisted as a JSON map of key to progress under
 * one configuration entry. loadAllAchievements fills the in-memory state from that map. Event
 * hooks such as checkDownloadAchievements and incrementCountAchievements go through setProgress,
 * which clamps, unlocks, notifies and can persist. Every static method that changes progress is
 * synchronized on the enum class, and each unlock schedules a recount that can unlock MASTER.
 */
package com.draravel.webbiebase.core;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.gui.services.MainApplication;
import com.draravel.webbiebase.gui.services.main.NotificationHelper;

import java.util.HashMap;
import java.util.Map;

public enum AchievementsInfo {

    // Platinum achievement, unlocked by unlocking the other achievements
    MASTER("UNLOCK_ALL", R.string.platinum, R.string.achievement_title_master, R.string.achievement_desc_master, "", 0, 23, false, false),
    /**
     * Arguments run key, tier, name, description, extra info, starting progress, threshold,
     * hidden, unlocked, so progress comes before the threshold: "0, 500" means no progress yet and
     * 500 needed.
     */
    TO_INFINITY("COUNT_DOWNLOAD_TOTAL_500", R.string.gold, R.string.achievement_title_infinity, R.string.achievement_desc_infinity, "", 0, 500, false, false),
    TITAN("COUNT_DOWNLOAD_TORRENT_100", R.string.silver, R.string.achievement_title_titan, R.string.achievement_desc_titan, "https://youtube.com/shorts/HNazeXB08SI", 0, 100, false, false),
    EXPLORER("COUNT_DOWNLOAD_TORRENT_10", R.string.bronze, R.string.achievement_title_explorer, R.string.achievement_desc_explorer, "https://youtube.com/shorts/HNazeXB08SI", 0, 10, false, false),
    FIRST_STEPS("DOWNLOAD_TORRENT_FROM_FILE", R.string.bronze, R.string.achievement_title_first_steps, R.string.achievement_desc_first_steps, "https://youtube.com/shorts/CXcPWD6udvg", 0, 1, false, false),
    MAGNETIC("DOWNLOAD_TORRENT_FROM_MAGNET", R.string.bronze, R.string.achievement_title_magnetic, R.string.achievement_desc_magnetic, "https://youtube.com/shorts/HNazeXB08SI", 0, 1, false, false),
    CREATOR("CREATE_TORRENT", R.string.bronze, R.string.achievement_title_creator, R.string.achievement_desc_creator, "https://youtube.com/shorts/YcehwO7GpMk", 0, 1, false, false),
    HYPERLINK_HERO("COUNT_DOWNLOAD_HTTP_100", R.string.silver, R.string.achievement_title_hyperlink_hero, R.string.achievement_desc_hyperlink_hero, "https://youtube.com/shorts/rmhnNetIW6s", 0, 100, false, false),
    SURFER("COUNT_DOWNLOAD_HTTP_10", R.string.bronze, R.string.achievement_title_surfer, R.string.achievement_desc_surfer, "https://youtube.com/shorts/rmhnNetIW6s", 0, 10, false, false),
    LINK_LOADER("COUNT_DOWNLOAD_HTTP_1", R.string.bronze, R.string.achievement_title_link_loader, R.string.achievement_desc_link_loader, "https://youtube.com/shorts/rmhnNetIW6s", 0, 1, false, false),
    POPCORN_TIME("HOURS_STREAM_3", R.string.silver, R.string.achievement_title_popcorn_time, R.string.achievement_desc_popcorn_time, "https://youtube.com/shorts/HWzwaSHrt6g", 0, 180 * 60, false, false), // 180 minutes = 3 hours
    REEL_NIGHT("COUNT_STREAM_10", R.string.bronze, R.string.achievement_title_reel_night, R.string.achievement_desc_reel_night, "https://youtube.com/shorts/HWzwaSHrt6g", 0, 10, false, false),
    FIRST_PEEK("COUNT_STREAM_1", R.string.bronze, R.string.achievement_title_first_peek, R.string.achievement_desc_first_peek, "https://youtube.com/shorts/HWzwaSHrt6g", 0, 1, false, false),
    BINGE_WATCHER("HOURS_PLAY_5", R.string.gold, R.string.achievement_title_binge_watcher, R.string.achievement_desc_binge_watcher, "", 0, 300 * 60, false, false), // 300 minutes = 5 hours
    PIP_PRO("COUNT_PIP_10", R.string.bronze, R.string.achievement_title_pip_pro, R.string.achievement_desc_pip_pro, "https://youtube.com/shorts/rQoyaLWz-W4", 0, 10, false, false),
    BIG_SCREEN_BOSS("COUNT_CAST_1", R.string.bronze, R.string.achievement_title_big_boss, R.string.achievement_desc_big_boss, "https://youtube.com/shorts/PPsSJD-_2wk", 0, 1, false, false),
    LOST_IN_TRANSLATION("ADD_EXTERNAL_SUBS", R.string.bronze, R.string.achievement_title_lost_translation, R.string.achievement_desc_lost_translation, "https://youtube.com/shorts/GYJ9b2FKNpY", 0, 1, false, false),
    ORGANIZER("SAVE_CUSTOM_PATH", R.string.bronze, R.string.achievement_title_save_custom, R.string.achievement_desc_save_custom, "https://youtube.com/shorts/jfcAj55LdhQ", 0, 1, false, false),
    HOT_ROD("HOT_ROD", R.string.bronze, R.string.achievement_title_hot_rod, R.string.achievement_desc_hot_rod, "https://youtube.com/shorts/pLo6-_RKhUQ", 0, 1, false, false),
    NETWORK_BUILDER("NETWORK_BUILDER", R.string.bronze, R.string.achievement_title_referral, R.string.achievement_desc_referral, "", 0, 5, false, false),

    // Hidden achievements
    EARLY_BIRD("EARLY_BIRD", R.string.secret, R.string.achievement_title_early_bird, R.string.achievement_desc_early_bird, "VI  >O<", 0, 1, true, false),
    SPEED_DEMON("SPEED_DEMON", R.string.secret, R.string.achievement_title_speed_demon, R.string.achievement_desc_speed_demon, "", 0, 1, true, false),
    LIGHT_SPEED("LIGHT_SPEED", R.string.secret, R.string.achievement_title_light_speed, R.string.achievement_desc_light_speed, "", 0, 1, true, false),
    NOT_PASS("NOT_PASS", R.string.secret, R.string.achievement_title_not_pass, R.string.achievement_desc_not_pass, "B-)", 0, 1, true, false);

    /**
     * The key is both the persistence key and the text incrementCountAchievements scans for COUNT,
     * STREAM, HTTP, TORRENT and DOWNLOAD_TOTAL. Renaming a key changes which events advance it and
     * orphans its saved progress.
     */
    final String key;
    /**
     * tier, name and description hold string resource ids that setProgress resolves through the
     * application context.
     */
    final int tier;
    final int name;
    final int description;
    final String additionalInfo;
    final int unlockThreshold;
    /**
     * progress and isUnlocked are the only mutable state, shared process-wide through the enum
     * singletons and, after construction, written only inside synchronized static methods.
     */
    int progress;
    boolean isUnlocked;
    final boolean isHidden;

    AchievementsInfo(String key, int tier, int name, int description, String additionalInfo, int progress, int unlockThreshold, boolean isHidden, boolean isUnlocked) {
        this.key = key;
        this.tier = tier;
        this.name = name;
        this.description = description;
        this.additionalInfo = additionalInfo;
        this.isHidden = isHidden;
        this.unlockThreshold = unlockThreshold;
        this.progress = progress;
        this.isUnlocked = isUnlocked;
    }

    public int getTier() {
        return tier;
    }
    public int getName() {
        return name;
    }
    public int getDescription() {
        return description;
    }
    public String getAdditionalInfo() {
        return additionalInfo;
    }
    public int getUnlockThreshold() {
        return unlockThreshold;
    }
    public int getProgress() {
        return progress;
    }
    public boolean isUnlocked() {
        return isUnlocked;
    }
    public boolean isHidden() {
        return isHidden;
    }

    /**
     * Only keys present in the stored map are touched, so an achievement without an entry keeps
     * its in-memory state. Unlock status is not stored but rederived: TITAN saved as 100 with
     * threshold 100 loads as unlocked.
     */
    public synchronized static void loadAllAchievements() {
        // Set the progress in-memory
        String jsonString = ConfigurationManager.instance().getString("webbie.prefs.achievements", "{}");
        Gson gson = new Gson();
        Map<String,Integer> achievementMap = gson.fromJson(jsonString, new TypeToken<Map<String,Integer>>(){}.getType());
        // A stored value that Gson parses to null leaves all state untouched.
        if (achievementMap == null) {
            return;
        }
        for (AchievementsInfo info : AchievementsInfo.values()) {
            if (achievementMap.containsKey(info.key)){
                // Load progress and check unlock status
                info.progress = achievementMap.getOrDefault(info.key, 0);
                info.isUnlocked = info.progress >= info.unlockThreshold;
            }
        }
    }

    /**
     * Read-modify-write of the stored map, so entries for other achievements, including keys no
     * constant has, are kept and only this achievement's value is replaced.
     */
    private synchronized static void saveProgress(AchievementsInfo info){
        // Load existing map
        String jsonString = ConfigurationManager.instance().getString("webbie.prefs.achievements", "{}");
        Gson gson = new Gson();
        Map<String,Integer> achievementMap = gson.fromJson(jsonString, new TypeToken<Map<String,Integer>>(){}.getType());
        if (achievementMap == null){
            achievementMap = new HashMap<>();
        }
        // Update progress
        achievementMap.put(info.key, info.progress);
        // Save updated map
        ConfigurationManager.instance().setString("webbie.prefs.achievements", gson.toJson(achievementMap));
    }

    /**
     * Rebuilds the whole map from memory with one entry per constant, replacing what was stored,
     * so any stored key without a matching constant is dropped.
     */
    private synchronized static void saveProgress() {
        HashMap<String, Integer> achievementMap = new HashMap<>();
        for (AchievementsInfo info : AchievementsInfo.values()){
            achievementMap.put(info.key, info.progress);
        }
        ConfigurationManager.instance().setString("webbie.prefs.achievements", new Gson().toJson(achievementMap));
    }

    /**
     * Takes an absolute value, not a delta. Once an achievement is unlocked, later calls are
     * ignored. Reaching the threshold clamps progress to it, so passing 150 for TITAN stores 100.
     * When save is false, the caller must persist.
     */
    public synchronized static void setProgress(AchievementsInfo achievement, int progress, boolean save){
        if (achievement.isUnlocked){
            return;
        }
        if (progress >= achievement.unlockThreshold){
            achievement.progress = achievement.unlockThreshold;
            achievement.isUnlocked = true;
            NotificationHelper.notifyAchievementUnlocked(MainApplication.context(), MainApplication.context().getString(achievement.getName()), MainApplication.context().getString(achievement.getTier()));
            // The platinum recount runs later on the MISC handler thread; isUnlocked is set before
            // the post so that recount includes this achievement.
            SystemUtils.postToHandler(SystemUtils.HandlerThreadName.MISC, AchievementsInfo::checkForPlatinum);
        } else {
            achievement.progress = progress;
        }
        if (save){
            saveProgress(achievement);
        }
    }

    /**
     * A null torrent means a stream event, and only COUNT keys containing STREAM advance, each
     * saved at once. Otherwise false advances HTTP counters, true advances TORRENT counters, and
     * either also advances DOWNLOAD_TOTAL; true moves TITAN, EXPLORER and TO_INFINITY by one each.
     * COUNT keys matching none of these, such as PIP and CAST, are not advanced here.
     */
    public synchronized static void incrementCountAchievements(Boolean torrent){
        for (AchievementsInfo info : AchievementsInfo.values()) {
            String achievement = info.key;
            if (achievement.contains("COUNT")) {
                if (torrent == null && achievement.contains("STREAM")){
                    setProgress(info, info.progress + 1, false);
                    saveProgress(info);
                    continue;
                } else if (torrent == null) {
                    continue;
                }
                if (!torrent && achievement.contains("HTTP")){
                    setProgress(info, info.progress + 1, false);
                } else if (torrent && achievement.contains("TORRENT")) {
                    setProgress(info, info.progress + 1, false);
                }
                if (achievement.contains("DOWNLOAD_TOTAL")) {
                    setProgress(info, info.progress + 1, false);
                }
            }
        }
        // One bulk write persists the download-branch updates made with save set to false.
        saveProgress();
    }

    /**
     * magnetOrTorrent must be non-null. A magnet URI with a BitTorrent info-hash advances
     * MAGNETIC, otherwise a name ending in .torrent advances FIRST_STEPS, and anything else
     * advances only the counters.
     */
    public synchronized static void checkDownloadAchievements(String magnetOrTorrent, Boolean torrent){
        if (magnetOrTorrent.startsWith("magnet:?xt=urn:btih:")) {
            setProgress(MAGNETIC, MAGNETIC.progress + 1, true);
        } else if (magnetOrTorrent.endsWith(".torrent")){
            setProgress(FIRST_STEPS, FIRST_STEPS.progress + 1, true);
        }
        incrementCountAchievements(torrent);
    }

    /**
     * Runs on the MISC thread without its own lock; setProgress takes the class lock. MASTER is
     * still locked whenever the count matters, so its threshold of 23 equals the other 23
     * constants all unlocked. After MASTER unlocks, the recount its own unlock schedules hits the
     * early return in setProgress.
     */
    private static void checkForPlatinum(){
        int progress = 0;
        for (AchievementsInfo info : AchievementsInfo.values()) {
            if (info.isUnlocked()){
                progress += 1;
            }
        }
        setProgress(MASTER, progress, true);
    }
}
