/*
 * Holds typed, non-null references to the views of the web search creation dialog, rooted at a
 * LinearLayout: two images, two Material buttons, a progress bar, an output text view and six text
 * inputs. Every reference is fixed once in the private constructor, and getRoot hands back the
 * root to meet the ViewBinding contract.
 */
package com.draravel.webbiebase.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogWebSearchCreateBinding implements ViewBinding {
    /**
     * Kept private, unlike the child views, so the root is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogCreateWebSearchClose;

    @NonNull
    public final MaterialButton dialogCreateWebSearchCreate;

    @NonNull
    public final ProgressBar dialogCreateWebSearchLoading;

    @NonNull
    public final EditText dialogCreateWebSearchNickname;

    @NonNull
    public final TextView dialogCreateWebSearchOutput;

    @NonNull
    public final EditText dialogCreateWebSearchQuery;

    @NonNull
    public final ImageView dialogCreateWebSearchStatus;

    @NonNull
    public final MaterialButton dialogCreateWebSearchTest;

    /**
     * Public field names are this binding's API, so the three inputs whose names begin with ialog
     * must be referenced with exactly these spellings.
     */
    @NonNull
    public final EditText ialogCreateWebSearchPrefix;

    @NonNull
    public final EditText ialogCreateWebSearchSuffix;

    @NonNull
    public final EditText ialogCreateWebSearchUrl;

    private DialogWebSearchCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogCreateWebSearchClose, @NonNull MaterialButton dialogCreateWebSearchCreate, @NonNull ProgressBar dialogCreateWebSearchLoading, @NonNull EditText dialogCreateWebSearchNickname, @NonNull TextView dialogCreateWebSearchOutput, @NonNull EditText dialogCreateWebSearchQuery, @NonNull ImageView dialogCreateWebSearchStatus, @NonNull MaterialButton dialogCreateWebSearchTest, @NonNull EditText ialogCreateWebSearchPrefix, @NonNull EditText ialogCreateWebSearchSuffix, @NonNull EditText ialogCreateWebSearchUrl) {
        this.rootView = rootView;
        this.dialogCreateWebSearchClose=dialogCreateWebSearchClose;
        this.dialogCreateWebSearchCreate=dialogCreateWebSearchCreate;
        this.dialogCreateWebSearchLoading=dialogCreateWebSearchLoading;
        this.dialogCreateWebSearchNickname=dialogCreateWebSearchNickname;
        this.dialogCreateWebSearchOutput=dialogCreateWebSearchOutput;
        this.dialogCreateWebSearchQuery=dialogCreateWebSearchQuery;
        this.dialogCreateWebSearchStatus=dialogCreateWebSearchStatus;
        this.dialogCreateWebSearchTest=dialogCreateWebSearchTest;
        this.ialogCreateWebSearchPrefix=ialogCreateWebSearchPrefix;
        this.ialogCreateWebSearchSuffix=ialogCreateWebSearchSuffix;
        this.ialogCreateWebSearchUrl=ialogCreateWebSearchUrl;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers get the layout without
     * a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
