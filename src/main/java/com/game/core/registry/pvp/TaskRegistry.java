/*
 * Lazily created singleton holding one TaskCallback. Each register call overwrites the previous
 * one, and register(null) clears it.
 */
package com.game.core.registry.pvp;

import com.game.core.callback.pvp.TaskCallback;

public final class TaskRegistry {
    private static TaskRegistry instance = null;
    private TaskCallback taskCallback;

    public static TaskRegistry getInstance() {
        if (instance == null) {
            instance = new TaskRegistry();
        }
        return instance;
    }

    public final void register(TaskCallback taskCallback) {
        this.taskCallback = taskCallback;
    }
}
