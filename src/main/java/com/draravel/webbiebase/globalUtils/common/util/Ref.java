package com.draravel.webbiebase.globalUtils.common.util;

import java.lang.ref.WeakReference;

/**
 * Weak references to screens and dialogs, so that background work does not keep them alive.
 */
public final class Ref {

    private Ref() {
    }

    public static <T> WeakReference<T> weak(T referent) {
        return new WeakReference<>(referent);
    }

    /**
     * True while the reference still points at something.
     */
    public static boolean alive(WeakReference<?> ref) {
        return ref != null && ref.get() != null;
    }
}
