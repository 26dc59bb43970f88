/*
 * Final tutorial page of the setup wizard. It inflates its layout after its XML is parsed, never
 * offers a next page, and reports itself valid when loaded. Finishing logs initialization
 * completion and closes the hosting Activity from the UI thread.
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

public class WizardTutorialPageTwo extends RelativeLayout implements WizardPageView {

    private OnCompleteListener listener;

    public WizardTutorialPageTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCompleteListener(@SuppressWarnings("NullableProblems") OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View.inflate(getContext(), R.layout.view_wizard_tutorial_2, this);
    }

    @Override
    public boolean hasNext() {
        // Always the last page, on every Android version.
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return true;
    }

    @Override
    public void load() {
        validate();
    }

    @Override
    public void finish() {
        // Unlike page one, it finishes unconditionally. The cast requires an Activity context.
        SystemUtils.postToUIThread(() -> {
            FirebaseAnalyticsLogger.logInitializationComplete(getContext());
            ((Activity) getContext()).finish();
        });
    }

    protected void onComplete(boolean valid) {
        // The completion report is silently dropped if no listener has been set.
        if (listener != null) {
            listener.onComplete(this, valid);
        }
    }

    private void validate() {
        // There is no input to validate, so load always marks the page complete.
        onComplete(true);
    }

}
