/*
 * Carries a race's result, user id, place, car id and car level as five integers in a Request. The
 * class offers setters only, and any field left unset stays 0.
 */
package com.game.core.message.pvp;

import com.game.core.message.Request;

public final class RaceResultRequest implements Request {
    private int result;
    private int userId;
    private int place;
    private int carId;
    private int carLevel;

    public final void setResult(int result) {
        this.result = result;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setPlace(int place) {
        this.place = place;
    }

    public final void setCarId(int carId) {
        this.carId = carId;
    }

    public final void setCarLevel(int carLevel) {
        this.carLevel = carLevel;
    }
}
