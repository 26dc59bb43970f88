/*
 * Shows a dialog that polls every search engine until each reports it is updated, displaying a
 * percentage and a stage message. initComponents binds the two text views and posts a runnable
 * that calls checkProgress. That runnable reposts itself every 500 ms on the main-looper handler
 * until all engines are updated, and then dismisses the dialog. onStop removes any pending poll
 * and flags it, so that onStart can post it again. On dismissal, the SearchEngineSelector held
 * through the weak reference filters its engines if it is still alive.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.SearchEngineInfo;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.gui.views.SearchEngineSelector;

import java.lang.ref.WeakReference;

public class WizardSearchInitializationDialog extends AbstractDialog {
    public static final String TAG = AbstractDialog.getSuggestedTAG(WizardSearchInitializationDialog.class);
    private TextView progress;
    private TextView text;
    private int updatedEngines;
    private SearchEngineInfo[] engines;
    private final Handler mHandler;
    private Runnable mRunnable;
    private boolean pollingStopped;
    WeakReference<SearchEngineSelector> reference;
    public WizardSearchInitializationDialog() {
        super(R.layout.e_initializing_search_engines);
        mHandler = new Handler(Looper.getMainLooper());
        engines = SearchEngineInfo.values();
    }

    private void updateSearchEngines() {
        // The counter is reset on each pass because every poll recounts all engines from scratch.
        updatedEngines = 0;
        for( SearchEngineInfo engine: engines ) {
            if ( engine.isUpdated() ) {
                updatedEngines ++;
            } else {
                // Engines that are not yet updated have their connection status queried again on
                // each poll, and the returned value is ignored.
                engine.getConnectionStatus();
            }
        }
    }

    public boolean checkProgress() {
        updateSearchEngines();
        // Multiplying before the integer division keeps the percentage whole and accurate: 5 of 8
        // engines gives 500 / 8 = 62%.
        progress.setText( "" + updatedEngines * 100 / engines.length + "%" );
        // The thresholds use integer division: with 8 engines, 8 updated shows Finished, 7 shows
        // Almost done, 5 or 6 shows Gathering Responses, and 4 or fewer shows Sending.
        if ( updatedEngines == engines.length ) {
            text.setText( "Finished." );
            return true;
        } else if ( updatedEngines > 3 * engines.length / 4 ) {
            text.setText( "Almost done." );
        } else if ( updatedEngines > engines.length / 2 ) {
            text.setText( "Gathering Responses..." );
        } else {
            text.setText( "Sending connection Requests..." );
        }
        return false;
    }
    @Override
    protected void initComponents(Dialog dlg, Bundle savedInstanceState) {
        dlg.setContentView(R.layout.e_initializing_search_engines);

        progress = findView(dlg, R.id.progress);
        text = findView(dlg, R.id.text);
        engines = SearchEngineInfo.values();
        updatedEngines = 0;
        // polls the engines every 500 ms until all are updated, then closes the dialog
        mRunnable = new Runnable() {

            public void run() {
                if (checkProgress()) {
                    WizardSearchInitializationDialog.this.dismiss();
                } else {
                    mHandler.postDelayed(this, 500);
                }
            }

        };
        // The first check runs without delay, and each later check is scheduled by the runnable
        // itself through mHandler.
        SystemUtils.postToUIThread(mRunnable);
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if ( reference.get() != null ) {
            reference.get().filterEngines();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Polling removed in onStop resumes when the dialog starts again.
        if ( pollingStopped && mRunnable != null ) {
            pollingStopped = false;
            mHandler.post(mRunnable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the callbacks breaks the self-reposting loop while the dialog is not visible.
        mHandler.removeCallbacks(mRunnable);
        pollingStopped = true;
    }

}
