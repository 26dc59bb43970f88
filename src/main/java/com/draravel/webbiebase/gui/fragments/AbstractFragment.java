/*
 * Base fragment that inflates a layout resource given at construction and runs initComponents on
 * the result outside edit mode. It keeps a paused flag that onPause sets and onResume clears,
 * readable through isPaused. findView wraps findViewById with a null check on the parent view.
 */
package com.draravel.webbiebase.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class AbstractFragment extends Fragment {

    private final int layoutResId;

    private boolean paused;

    public AbstractFragment(int layoutResId) {
        this.layoutResId = layoutResId;
        paused = false;
    }

    /** Convenience method for views */
    public final <T extends View> T findView(View v, @IdRes int id) {
        // A null parent yields null instead of a NullPointerException.
        if (v != null) {
            return v.findViewById(id);
        }
        return null;
    }

    /*
     * Called from onCreateView, outside edit mode, to set up the inflated view.
     */
    public void initComponents(View view, @Nullable Bundle savedInstanceState) {}

    public boolean isPaused() {
        return paused;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        if (!view.isInEditMode()) {
            initComponents(view, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onPause() {
        // The flag is set before delegating, so isPaused already reads true while the superclass
        // pause runs.
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
    }
}
