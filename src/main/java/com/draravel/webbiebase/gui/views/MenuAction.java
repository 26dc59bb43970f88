package com.draravel.webbiebase.gui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.draravel.webbiebase.globalUtils.common.util.Ref;

import java.lang.ref.WeakReference;

/**
 * An entry of a context menu: an icon, a text, and what a tap does.
 */
public abstract class MenuAction {

    private final WeakReference<Context> contextRef;
    private final Drawable image;
    private final String text;

    public MenuAction(Context context, int imageId, int textId) {
        this(context, imageId, context.getString(textId));
    }

    /**
     * textId names a format string that takes the description.
     */
    public MenuAction(Context context, int imageId, int textId, String description) {
        this(context, imageId, context.getString(textId, description));
    }

    public MenuAction(Context context, int imageId, String text) {
        this.contextRef = Ref.weak(context);
        this.image = ContextCompat.getDrawable(context, imageId);
        this.text = text;
    }

    public Drawable getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public Context getContext() {
        return contextRef.get();
    }

    public abstract void onClick(Context context);
}
