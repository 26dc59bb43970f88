/*
 * Shows one achievement in a dialog: name, description, lock status, tier, progress as text and as
 * a bar, an extra info line and, once unlocked, a tier icon. initComponents reads every value from
 * the AchievementsInfo given to the constructor or newInstance, so that object must be set before
 * the dialog is shown. A locked hidden achievement gets placeholder title and description, and a
 * video link in the extra info turns the tutorial button into a launcher for openAdditionalInfo.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.AchievementsInfo;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.gui.utils.MediaUtils;
import com.draravel.webbiebase.gui.utils.UIUtils;

public class AchievementDialog extends AbstractDialog {

    private final AchievementsInfo achievement;

    private static final Logger LOG = Logger.getLogger(AchievementDialog.class);

    public AchievementDialog() {
        super(R.layout.dialog_achievement);
        this.achievement = null;
    }

    public AchievementDialog(AchievementsInfo achievement) {
        super(R.layout.dialog_achievement);
        this.achievement = achievement;
    }

    @Override
    public void initComponents(Dialog dialog, Bundle savedInstanceState) {
        Context context = getContext();
        // Without an attached context no drawable could be loaded, so the dialog closes before any
        // view is bound.
        if (context == null) {
            dialog.dismiss();
            return;
        }
        View closeButton = findView(dialog, R.id.dialog_achievement_exit);
        closeButton.setOnClickListener(v -> dismissDialog(dialog, v));

        View tutorialButton = findView(dialog, R.id.dialog_achievement_tutorial);

        ImageView image = dialog.findViewById(R.id.dialog_achievement_image);
        TextView title = dialog.findViewById(R.id.dialog_achievement_title);
        TextView description = dialog.findViewById(R.id.dialog_achievement_description);
        TextView status = dialog.findViewById(R.id.dialog_achievement_status);
        TextView tier = dialog.findViewById(R.id.dialog_achievement_tier);
        TextView progressText = dialog.findViewById(R.id.dialog_achievement_progress_text);
        ProgressBar progress = dialog.findViewById(R.id.dialog_achievement_progress);
        TextView additionalInfo = dialog.findViewById(R.id.dialog_achievement_additional_info);

        // Thresholds above 1000 are shown divided by 3600
        int mseconds = achievement.getUnlockThreshold();
        // Both counts follow the threshold's scale: threshold 7200 with progress 5400 shows "1 of
        // 2" after integer division, while threshold 500 with progress 125 shows "125 of 500".
        int progressTime = mseconds <= 1000 ? achievement.getProgress() : achievement.getProgress() / 3600;
        int thresholdTime = mseconds <= 1000 ? achievement.getUnlockThreshold() : achievement.getUnlockThreshold() / 3600;

        title.setText(achievement.getName());
        description.setText(achievement.getDescription());
        status.setText(achievement.isUnlocked() ? R.string.unlocked : R.string.locked);
        tier.setText(achievement.getTier());
        progressText.setText(progressTime + " of " + thresholdTime);
        // The bar uses the raw, unscaled values and multiplies before dividing so integer division
        // keeps precision: 5400 of 7200 gives 540000 / 7200 = 75.
        progress.setProgress(achievement.getProgress() * 100 / achievement.getUnlockThreshold());

        // No extra info hides the tutorial button. A link accepted by MediaUtils.isYoutubeURL
        // wires the button to open it. Any other text is shown as is, with the button hidden only
        // for hidden achievements.
        if (achievement.getAdditionalInfo().isEmpty()) {
            additionalInfo.setText(R.string.cast_tracks_chooser_dialog_none);
            tutorialButton.setVisibility(View.GONE);
        } else if (MediaUtils.isYoutubeURL(achievement.getAdditionalInfo())) {
            additionalInfo.setText(R.string.watch_the_tutorial);
            tutorialButton.setOnClickListener(v -> openAdditionalInfo(v));
        } else {
            additionalInfo.setText(achievement.getAdditionalInfo());
            if (achievement.isHidden()) {
                tutorialButton.setVisibility(View.GONE);
            }
        }

        // Runs after the name and description were set so that it overrides them; once unlocked,
        // the real text stays.
        if (!achievement.isUnlocked() && achievement.isHidden()) {
            title.setText(R.string.hidden_achievement_title);
            description.setText(R.string.hidden_achievement_description);
        }

        if (achievement.isUnlocked()) {
            int iconId;
            // getTier returns a string resource id that is both shown in the tier view and matched
            // here; an id other than platinum, gold, silver or secret falls back to the bronze
            // icon. Locked achievements keep the image the layout sets.
            int tierId = achievement.getTier();
            if (tierId == R.string.platinum) {
                iconId = R.drawable.icon_achievement_platinum;
            } else if (tierId == R.string.gold) {
                iconId = R.drawable.icon_achievement_gold;
            } else if (tierId == R.string.silver) {
                iconId = R.drawable.icon_achievement_silver;
            } else if (tierId == R.string.secret) {
                iconId = R.drawable.icon_achievement_secret;
            } else {
                iconId = R.drawable.icon_achievement_bronze;
            }
            image.setImageDrawable(ContextCompat.getDrawable(context, iconId));
        }
    }

    private void openAdditionalInfo(View v) {
        try {
            // The stored extra info is opened as a URI with ACTION_VIEW; when no installed app can
            // handle it, a short message is shown instead of letting the exception escape.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(achievement.getAdditionalInfo())));
        } catch (ActivityNotFoundException e) {
            UIUtils.showShortMessage(getActivity(), "Please enable a WEB browser.");
        }
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static AchievementDialog newInstance(AchievementsInfo a) {
        return new AchievementDialog(a);
    }
}
