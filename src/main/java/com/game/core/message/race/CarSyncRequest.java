/*
 * Carries a user id and a car id as a Request, set through two setters.
 */
package com.game.core.message.race;

import com.game.core.message.Request;

public final class CarSyncRequest implements Request {
    private int userId;
    private int carId;

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setCarId(int carId) {
        this.carId = carId;
    }
}
