/*
 * Base fragment that inflates a layout resource fixed at construction and passes the inflated view
 * to the overridable initComponents hook, which is skipped in the layout editor's edit mode. It
 * also records the pause state through onPause and onResume.
 */
package com.draravel.webbiebase.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class AbstractAndroidxFragment extends Fragment {

    private final int layoutResId;

    private boolean paused;

    public AbstractAndroidxFragment(int layoutResId){
        this.layoutResId = layoutResId;
        paused = false;
    }

    public void initComponents(View view,  @Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(layoutResId, container, false);
        if (!view.isInEditMode()) {
            initComponents(view, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
    }
}
