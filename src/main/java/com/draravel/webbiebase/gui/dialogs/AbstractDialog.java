/*
 * Base for the app's dialog fragments. onCreateDialog builds a themed Dialog with the subclass's
 * layout, then hands it to initComponents to wire up the views. Button clicks can be forwarded to
 * one registered listener together with the fragment's tag, which show(manager) sets to the
 * class's simple name.
 */
package com.draravel.webbiebase.gui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.draravel.webbiebase.R;

/**
 * A dialog with a fixed layout, set up in initComponents. A button can report its click to the
 * OnDialogClickListener through performDialogClick, with the dialog's tag.
 */
public abstract class AbstractDialog extends DialogFragment {

    public interface OnDialogClickListener {
        void onDialogClick(String tag, int which);
    }

    private final int layoutResId;

    private OnDialogClickListener onDialogClickListener;

    public AbstractDialog(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public static String getSuggestedTAG(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is set before initComponents runs, so subclasses can look up their views
        // straight away.
        Dialog dialog = new Dialog(requireContext(), R.style.DefaultDialogTheme);
        dialog.setContentView(layoutResId);
        initComponents(dialog, savedInstanceState);
        return dialog;
    }

    protected abstract void initComponents(Dialog dialog, Bundle savedInstanceState);

    public final <T extends View> T findView(Dialog dialog, @IdRes int id) {
        return dialog.findViewById(id);
    }

    public void show(FragmentManager manager) {
        // Because the tag is the simple class name, two dialogs of the same class shown at once
        // share a tag.
        show(manager, getSuggestedTAG(getClass()));
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
    }

    public void performDialogClick(int which) {
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(getTag(), which);
        }
    }
}
