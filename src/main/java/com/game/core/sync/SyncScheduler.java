/*
 * Lazily created singleton that keeps no state of its own, so every start call reaches
 * TimerManager.startHeartbeat again and any repeat handling is left to TimerManager.
 */
package com.game.core.sync;

import com.app.timer.TimerManager;

/**
 * With automatic sync on, the session keeps the connection alive through the timer manager's
 * heartbeat.
 */
public final class SyncScheduler {
    private static SyncScheduler instance = null;

    public static SyncScheduler getInstance() {
        if (instance == null) {
            instance = new SyncScheduler();
        }
        return instance;
    }

    public final void start() {
        TimerManager.getInstance().startHeartbeat();
    }
}
