/*
 * Holds one integer state as a Request, with a getter so callers can read it back.
 */
package com.game.core.message.pvp;

import com.game.core.message.Request;

public final class GameStateRequest implements Request {
    private int state;

    public final void setState(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }
}
