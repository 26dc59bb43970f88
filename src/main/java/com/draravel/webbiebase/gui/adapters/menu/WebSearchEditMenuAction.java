/*
 * Opens WebSearchCreateActivity to edit a saved custom search, passing the entity to it as a JSON
 * string extra.
 */
package com.draravel.webbiebase.gui.adapters.menu;

import android.content.Context;
import android.content.Intent;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.JsonUtils;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.gui.activities.WebSearchCreateActivity;
import com.draravel.webbiebase.gui.views.MenuAction;

/**
 * Opens the custom search in the create screen, on its setup page, to change it.
 */
public class WebSearchEditMenuAction extends MenuAction {
    private final WebSearchEntity webSearchEntity;

    public WebSearchEditMenuAction(Context context, WebSearchEntity webSearchEntity) {
        super(context, R.drawable.icon_bold_edit, R.string.edit_web_search);
        this.webSearchEntity = webSearchEntity;
    }

    @Override
    public void onClick(Context context) {
        // The entity is sent as JSON text so it fits in the intent as a plain string extra.
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so this
        // relies on being given an activity.
        context.startActivity(new Intent(context, WebSearchCreateActivity.class)
                .putExtra(WebSearchCreateActivity.EXTRA_EXISTING_ENTITY, JsonUtils.toJson(webSearchEntity)));
    }
}
