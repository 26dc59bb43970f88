/*
 * Binds a NanoHTTPD server to the given port and answers every request by handing it, with the
 * stored Context, to WebserverHelper.serverServe.
 */
package com.draravel.webbiebase.gui.helpers;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

class WebserverHelperServer extends NanoHTTPD {
    final Context context;

    WebserverHelperServer(int portNumber, Context context) {
        super(portNumber);
        this.context = context;
    }

    @Override
    public Response serve(IHTTPSession session) {
        return WebserverHelper.serverServe(context, session);
    }
}
