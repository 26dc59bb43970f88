/*
 * Stand-in for the Cast framework (play-services-cast-framework): Cast devices are outside
 * devices, and the served framework needs Google Play services to find them. This one keeps the
 * session state the app's code reads; with no devices here, sessions start only when handed in.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {

    private static CastContext instance;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext();
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The reason is the status itself. */
    public int getCastReasonCodeForCastStatusCode(int statusCode) {
        return statusCode;
    }
}
