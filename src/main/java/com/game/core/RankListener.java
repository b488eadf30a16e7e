/*
 * Passes the server's answer to a score upload into ScoreScreen's static flags: uploading is
 * cleared and uploadOk takes the recorded value. The listener keeps its GameFacade in host.
 */
package com.game.core;

import com.game.core.callback.hall.HallCallback;
import com.jallatro.race.ScoreScreen;

final class RankListener implements HallCallback {
    final GameFacade host;

    RankListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    /**
     * The answer to a grand prix score upload. The result screen keeps its buttons off until it
     * arrives; a score the server did not take can then be sent again.
     */
    @Override
    public final void onScoreUploaded(boolean recorded) {
        // uploading is cleared whatever the answer, so a refused score frees the screen just as an
        // accepted one does.
        ScoreScreen.uploading = false;
        ScoreScreen.uploadOk = recorded;
    }
}
