/*
 * Carries six integers as a Request: rival id, user id, state, current car id, pending car id and
 * mode. Only rivalId and state have getters, so they are the only values code outside the class
 * can read back.
 */
package com.game.core.message.pvp;

import com.game.core.message.Request;

public final class CarStateRequest implements Request {
    private int rivalId;
    private int userId;
    private int state;
    private int carId;
    /**
     * Kept apart from carId, so one request can name two cars at once.
     */
    private int pendingCarId;
    private int mode;

    public final void setRivalId(int rivalId) {
        this.rivalId = rivalId;
    }

    public final int getRivalId() {
        return this.rivalId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }

    public final void setCarId(int carId) {
        this.carId = carId;
    }

    public final void setPendingCarId(int pendingCarId) {
        this.pendingCarId = pendingCarId;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
