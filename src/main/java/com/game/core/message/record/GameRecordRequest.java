/*
 * Carries one game record as seven integers: user id, rank, wins, losses, duration, coins and
 * track id. Each final setter stores its argument as given with no range check, so zero or
 * negative values pass through unchanged. There are no getters.
 */
package com.game.core.message.record;

import com.game.core.message.Request;

public final class GameRecordRequest implements Request {
    private int userId;
    private int rank;
    private int wins;
    private int losses;
    private int duration;
    private int coins;
    private int trackId;

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setWins(int wins) {
        this.wins = wins;
    }

    public final void setLosses(int losses) {
        this.losses = losses;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setCoins(int coins) {
        this.coins = coins;
    }

    public final void setTrackId(int trackId) {
        this.trackId = trackId;
    }
}
