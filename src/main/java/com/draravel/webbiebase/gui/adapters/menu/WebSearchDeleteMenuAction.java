/*
 * Deletes one saved custom web search from the JSON list kept in the configuration, then tells the
 * screen to reload when it is Refreshable.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.ConfigurationManager;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntityList;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.Refreshable;

/**
 * Removes the custom search from the stored list. When it was the search in use, the local search
 * takes its place.
 */
public class WebSearchDeleteMenuAction extends MenuAction {
    private final WebSearchEntity webSearchEntity;

    public WebSearchDeleteMenuAction(Context context, WebSearchEntity webSearchEntity) {
        super(context, R.drawable.icon_bold_trash, R.string.delete_web_search);
        this.webSearchEntity = webSearchEntity;
    }

    @Override
    public void onClick(Context context) {
        ConfigurationManager config = ConfigurationManager.instance();
        // The whole list is read from its JSON preference, changed and written back. Entries match
        // by hash alone, so every entry sharing the deleted one's hash is removed.
        WebSearchEntityList list = JsonUtils.toObject(config.getString("webbie.prefs.web_search.json"), WebSearchEntityList.class);
        list.getList().removeIf(entity -> entity.getHash() == webSearchEntity.getHash());
        // The stored hash names the search in use; in that case the list goes through
        // saveListToSharedPreferences with null instead of being written directly.
        if (config.getLong("webbie.prefs.web_search.hash") == webSearchEntity.getHash()) {
            WebSearchEntityList.saveListToSharedPreferences(list, null);
        } else {
            config.setString("webbie.prefs.web_search.json", JsonUtils.toJson(list));
        }
        if (context instanceof Refreshable) {
            ((Refreshable) context).onRefresh();
        }
    }
}
