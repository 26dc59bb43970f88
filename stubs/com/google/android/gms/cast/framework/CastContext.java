/*
 * Stand-in for the Cast framework (play-services-cast-framework): Cast devices are outside
 * devices, and the served framework needs Google Play services to find them. This one offers one
 * receiver on this machine to the media router (so the Cast button lists it), starts a session
 * when it is chosen and ends it when it is let go, and keeps the session state the app's code
 * reads; a session may also be handed to the session manager.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

public class CastContext {

    private static final String CATEGORY = "com.google.android.gms.cast.CATEGORY_CAST";
    private static final MediaRouteSelector SELECTOR = new MediaRouteSelector.Builder().addControlCategory(CATEGORY).build();

    private static CastContext instance;
    private final SessionManager sessionManager;

    private CastContext(Context context) {
        MediaRouter router = MediaRouter.getInstance(context);
        sessionManager = new SessionManager(() -> router.unselect(MediaRouter.UNSELECT_REASON_STOPPED));
        router.addProvider(new LocalReceiver(context));
        router.addCallback(SELECTOR, new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                if (route.matchesSelector(SELECTOR)) {
                    sessionManager.startSession(new CastSession(route.getName()));
                }
            }

            @Override
            public void onRouteUnselected(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route, int reason) {
                if (route.matchesSelector(SELECTOR)) {
                    sessionManager.endCurrentSession(true);
                }
            }
        });
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context.getApplicationContext());
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The routes the Cast button offers: Cast receivers. */
    public MediaRouteSelector getMergedSelector() {
        return SELECTOR;
    }

    /** The reason is the status itself. */
    public int getCastReasonCodeForCastStatusCode(int statusCode) {
        return statusCode;
    }

    /** The one receiver this machine offers: it plays what the session's media client loads. */
    private static final class LocalReceiver extends MediaRouteProvider {

        LocalReceiver(Context context) {
            super(context);
            IntentFilter filter = new IntentFilter();
            filter.addCategory(CATEGORY);
            filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
            setDescriptor(new MediaRouteProviderDescriptor.Builder()
                    .addRoute(new MediaRouteDescriptor.Builder("local-receiver", "Receiver on this machine")
                            .addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                            .setEnabled(true)
                            .build())
                    .build());
        }

        @Override
        public RouteController onCreateRouteController(@NonNull String routeId) {
            return new RouteController() {
            };
        }
    }
}
