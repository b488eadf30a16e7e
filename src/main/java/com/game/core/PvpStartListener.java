/*
 * Starts a PvP race when the server says so, passing the challenge, mode, both speeds,
 * acceleration, track id and message straight to GameConfig.startPvp and then logging them. It
 * applies no check to the mode.
 */
package com.game.core;

import com.game.core.callback.pvp.PvpStartCallback;
import com.game.model.ladder.LadderChallenge;
import com.jallatro.race.GameConfig;

final class PvpStartListener implements PvpStartCallback {
    final GameFacade host;

    PvpStartListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onPvpStart(int mode, double mySpeed, double showSpeed, double acceleration, int pvpTrackId, String msg, LadderChallenge challenge) {
        GameConfig.startPvp(challenge, mode, mySpeed, showSpeed, acceleration, pvpTrackId, msg);
        System.out.println("doPvpStart:state:" + mode + "  msg:" + msg + " mySpeed:" + mySpeed + "showSpeed:" + showSpeed + "acceleration" + acceleration + " pvpTrackId:" + pvpTrackId);
    }
}
