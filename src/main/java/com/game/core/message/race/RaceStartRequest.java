/*
 * Carries the user id and the track id for a race start, each with one setter.
 */
package com.game.core.message.race;

import com.game.core.message.Request;

public final class RaceStartRequest implements Request {
    private int userId;
    private int trackId;

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setTrackId(int trackId) {
        this.trackId = trackId;
    }
}
