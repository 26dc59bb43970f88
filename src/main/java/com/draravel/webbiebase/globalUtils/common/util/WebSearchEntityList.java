package com.draravel.webbiebase.globalUtils.common.util;

import com.draravel.webbiebase.core.ConfigurationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom web searches, stored as JSON under webbie.prefs.web_search.json. The search in use
 * is kept apart under webbie.prefs.web_search.{nickname,url,prefix,suffix,hash}; "Default" as its
 * url means the local search.
 */
public class WebSearchEntityList {
    private final List<WebSearchEntity> list = new ArrayList<>();

    public List<WebSearchEntity> getList() {
        return list;
    }

    public void add(WebSearchEntity entity) {
        list.add(entity);
    }

    public void addAll(List<WebSearchEntity> entities) {
        list.addAll(entities);
    }

    public void remove(int index) {
        list.remove(index);
    }

    /**
     * Stores the list and makes the chosen entity the search in use; a null entity chooses the
     * local search.
     */
    public static void saveListToSharedPreferences(WebSearchEntityList webSearchEntityList, WebSearchEntity selected) {
        ConfigurationManager config = ConfigurationManager.instance();
        config.setString("webbie.prefs.web_search.json", JsonUtils.toJson(webSearchEntityList));
        if (selected == null) {
            config.setString("webbie.prefs.web_search.nickname", "Webbie");
            config.setString("webbie.prefs.web_search.url", "Default");
            config.setString("webbie.prefs.web_search.prefix", "Default");
            config.setString("webbie.prefs.web_search.suffix", "Default");
            config.setLong("webbie.prefs.web_search.hash", 0L);
        } else {
            config.setString("webbie.prefs.web_search.nickname", selected.getNickname());
            config.setString("webbie.prefs.web_search.url", selected.getUrl());
            config.setString("webbie.prefs.web_search.prefix", selected.getPrefix());
            config.setString("webbie.prefs.web_search.suffix", selected.getSuffix());
            config.setLong("webbie.prefs.web_search.hash", selected.getHash());
        }
    }
}
