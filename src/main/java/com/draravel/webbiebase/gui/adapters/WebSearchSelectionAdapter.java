/*
 * Lists web search entries, filling each row with the entry's nickname, URL and a radio button
 * checked from its selection flag. Taps go through a gate: when the user is subscribed or there
 * are at most two entries, the menu button opens an edit and delete menu and any other tap checks
 * the row. Otherwise a trim-list dialog is shown instead. Long presses always try to open the same
 * menu.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.WebSearchEntity;
import com.draravel.webbiebase.gui.adapters.menu.WebSearchDeleteMenuAction;
import com.draravel.webbiebase.gui.adapters.menu.WebSearchEditMenuAction;
import com.draravel.webbiebase.gui.dialogs.WebSearchTrimListDialog;
import com.draravel.webbiebase.gui.views.MenuAction;
import com.draravel.webbiebase.gui.views.MenuBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WebSearchSelectionAdapter extends AbstractListAdapter<WebSearchEntity> {
    private static final Logger LOG = Logger.getLogger( WebSearchSelectionAdapter.class );
    /**
     * Held weakly so the adapter does not keep the context alive. get() returns null once the
     * context is collected, after which the instanceof check in onItemClicked fails and no dialog
     * appears.
     */
    private final WeakReference<Context> contextRef;
    /**
     * False until setSubscribed is called, so by default only lists of two or fewer entries act on
     * taps.
     */
    private boolean isSubscribed;

    public WebSearchSelectionAdapter( Context context ){
        super( context, R.layout.view_list_item_web_search );
        this.contextRef = new WeakReference<>( context );
    }

    private boolean showTransferItemMenu( View view ) {
        try {
            MenuAdapter menuAdapter = getMenuAdapter( view );
            if( menuAdapter != null ) {
                MenuBuilder menuBuilder = new MenuBuilder( menuAdapter );
                menuBuilder.show().getWindow().setBackgroundDrawableResource( R.drawable.background_dialog );
                return true;
            }
            return false;
        }
        catch( Throwable throwable ) {
            LOG.error( "Failed to create the menu", throwable );
            return false;
        }
    }

    @Override
    public MenuAdapter getMenuAdapter( View view ) {
        // The row's tag must hold its WebSearchEntity; a wrong type fails the cast here.
        WebSearchEntity webSearchEntity = (WebSearchEntity) view.getTag();
        String name = webSearchEntity.getNickname();
        ArrayList<MenuAction> actionList = new ArrayList<>();

        actionList.add( new WebSearchEditMenuAction( contextRef.get(), webSearchEntity ));
        actionList.add( new WebSearchDeleteMenuAction( contextRef.get(), webSearchEntity ));

        return new MenuAdapter( contextRef.get(), name, actionList );
    }

    @Override
    public void onItemClicked( View view ) {
        // For example, unsubscribed with three entries shows the dialog, while two entries falls
        // through to normal handling.
        if( isSubscribed || getTotalCount() <= 2 ){
            int viewId = view.getId();
            if( viewId == R.id.list_item_web_search_menu ){
                showTransferItemMenu( view );
            }
            else {
                WebSearchEntity webSearchEntity = (WebSearchEntity) view.getTag();
                // Checks the row only while its entity is still in fullList, matched by equals.
                int index = fullList.indexOf( webSearchEntity );
                if( index != -1 ){
                    onItemChecked( view, true );
                }
            }
        }
        else {
            if( contextRef.get() instanceof AppCompatActivity){
                AppCompatActivity activity = (AppCompatActivity) contextRef.get();
                WebSearchTrimListDialog.newInstance().show( activity.getSupportFragmentManager() );
            }
        }
    }

    @Override
    public boolean onItemLongClicked( View view ) {
        return showTransferItemMenu( view );
    }

    @Override
    public void populateView( View view, WebSearchEntity webSearchEntity) {
        MaterialRadioButton radioButton = (MaterialRadioButton) findView( view, R.id.list_item_web_search_radio );
        TextView webSearchTitle = (TextView) findView( view, R.id.list_item_web_search_title );
        TextView webSearchUrl = (TextView) findView( view, R.id.list_item_web_search_url );

        webSearchTitle.setText( webSearchEntity.getNickname() );
        webSearchUrl.setText( webSearchEntity.getUrl() );

        radioButton.setChecked( webSearchEntity.isSelected() );
    }

    public void setSubscribed( boolean subscribed ) {
        isSubscribed = subscribed;
    }
}
