/*
 * Pass-through from the UI side to GameFacade's static calls, plus a static handle on the
 * activity's window view.
 */
package com.jallatro.net.sender;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.app.model.User;
import com.game.core.GameFacade;

/**
 * Built once by MainActivity. DialogHandler calls it once the screen is ready; each call hands on
 * to the GameFacade call of the same name.
 */
public final class NetworkSender {
    /** The activity's window view; PayDispatcher keys a preference by its id. */
    public static View view;

    public NetworkSender(Activity activity, Handler handler) {
        // The view is static, so each new NetworkSender overwrites it and the last activity's view
        // is the one PayDispatcher sees.
        view = activity.getWindow().getDecorView();
    }

    public final void syncData() {
        GameFacade.syncData();
    }

    public final User getPlayerState() {
        return GameFacade.getPlayerState();
    }

    public final String generateUuid() {
        return GameFacade.generateUuid();
    }
}
