/*
 * First tutorial page of a setup wizard. Once its own XML is parsed it inflates its layout into
 * itself, and it reports itself valid as soon as it is loaded. The Android version decides whether
 * the wizard continues. On Android 13 or newer it offers a next page and finish does nothing. On
 * older versions it is the last page: finish logs initialization completion to analytics and
 * closes the hosting Activity on the UI thread.
 */
package com.draravel.webbiebase.gui.views.wizard;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.SystemUtils;
import com.draravel.webbiebase.gui.adapters.WizardPageView;
import com.draravel.webbiebase.gui.utils.FirebaseAnalyticsLogger;

public class WizardTutorialPageOne extends RelativeLayout implements WizardPageView {

    private OnCompleteListener listener;

    public WizardTutorialPageOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCompleteListener(@SuppressWarnings("NullableProblems") OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after this view's XML has been parsed and appends the tutorial layout as children
        // of this RelativeLayout.
        View.inflate(getContext(), R.layout.view_wizard_tutorial_1, this);
    }

    @Override
    public boolean hasPrevious() {
        return true;
    }

    @Override
    public boolean hasNext() {
        return SystemUtils.hasAndroid13OrNewer();
    }

    @Override
    public void load() {
        validate();
    }

    @Override
    public void finish() {
        // On Android 13 and newer the wizard continues to the next page instead
        if (!SystemUtils.hasAndroid13OrNewer()) {
            // Casts the Context to Activity, so this view must be inflated with an Activity
            // context or the posted action throws ClassCastException.
            SystemUtils.postToUIThread(() -> {
                FirebaseAnalyticsLogger.logInitializationComplete(getContext());
                ((Activity) getContext()).finish();
            });
        }
    }

    /**
     * Does nothing until setOnCompleteListener has supplied a listener.
     */
    protected void onComplete(boolean valid) {
        if (listener != null) {
            listener.onComplete(this, valid);
        }
    }

    private void validate() {
        // The page has nothing to check, so it always reports itself valid.
        onComplete(true);
    }

}
