/*
 * Contract for a fragment that supplies a header view and reacts when shown.
 */
package com.draravel.webbiebase.gui.fragments;

import android.app.Activity;
import android.view.View;

public interface MainFragment {

    View getHeader(Activity activity);

    void onShow();
}
