/*
 * Forwards start to TimerManager's sync timer through one shared instance made on the first
 * getInstance call. start keeps no state of its own, so every call reaches startSyncTimer again.
 */
package com.game.core.manager;

import com.app.timer.TimerManager;

/**
 * Started when a network is up: the timer manager's upload timer sends the player's statistics.
 */
public final class PendingUploader {
    private static PendingUploader instance = null;

    public static PendingUploader getInstance() {
        if (instance == null) {
            instance = new PendingUploader();
        }
        return instance;
    }

    public final void start() {
        TimerManager.getInstance().startSyncTimer();
    }
}
