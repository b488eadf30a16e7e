/*
 * Carries a user id, an integer type, a car id and a value as a Request. Each setter stores one
 * field, and no getter is offered.
 */
package com.game.core.message.shop;

import com.game.core.message.Request;

public final class CarRequest implements Request {
    private int userId;
    private int type;
    private int carId;
    private int value;

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setCarId(int carId) {
        this.carId = carId;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
