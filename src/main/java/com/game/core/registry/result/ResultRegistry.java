/*
 * Lazily created singleton holding the ResultListener that ErrorHandler calls with each decoded
 * UserState for RESULT replies. getCallback gives null until register is called.
 */
package com.game.core.registry.result;

import com.game.core.callback.result.ResultListener;

public final class ResultRegistry {
    private static ResultRegistry instance = null;
    private ResultListener resultListener;

    public static ResultRegistry getInstance() {
        if (instance == null) {
            instance = new ResultRegistry();
        }
        return instance;
    }

    public final void register(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public final ResultListener getCallback() {
        return this.resultListener;
    }
}
