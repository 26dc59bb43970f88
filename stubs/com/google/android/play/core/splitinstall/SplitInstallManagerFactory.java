/*
 * Stand-in for the Play Store side of feature delivery (an outside service): the served library's
 * factory binds to the store, which is not here, so this one, found first on the class path, hands
 * out LocalSplitInstallManager instead.
 */
package com.google.android.play.core.splitinstall;

import android.content.Context;

public final class SplitInstallManagerFactory {

    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return new LocalSplitInstallManager(context.getApplicationContext());
    }
}
