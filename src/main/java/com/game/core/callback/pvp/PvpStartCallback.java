/*
 * Declares one method that receives a match's mode, three speed values, track id, message and
 * challenge.
 */
package com.game.core.callback.pvp;

import com.game.model.ladder.LadderChallenge;

public interface PvpStartCallback {
    void onPvpStart(int mode, double mySpeed, double showSpeed, double acceleration, int pvpTrackId, String msg, LadderChallenge challenge);
}
