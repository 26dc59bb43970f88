/*
 * Stand-in for the Cast framework (Cast devices are outside devices; see CastContext): the one
 * current session and the listeners told of it. CastContext starts one when its receiver is
 * chosen; ending it lets the receiver's route go.
 */
package com.google.android.gms.cast.framework;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {

    private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private final Runnable onEnded;
    private CastSession current;

    SessionManager(Runnable onEnded) {
        this.onEnded = onEnded;
    }

    public void addSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> type) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> type) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    public void startSession(CastSession session) {
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionStarting(session);
        }
        current = session;
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionStarted(session, String.valueOf(session.hashCode()));
        }
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnding(session);
        }
        current = null;
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnded(session, 0);
        }
        onEnded.run();
    }
}
