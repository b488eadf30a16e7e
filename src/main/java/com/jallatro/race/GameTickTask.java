/*
 * Timer task that calls the game's tick each time the java.util.Timer it is scheduled on runs it.
 */
package com.jallatro.race;

import java.util.TimerTask;

final class GameTickTask extends TimerTask {
    final GameConfig game;

    GameTickTask(GameConfig game) {
        this.game = game;
    }

    public final void run() {
        game.tick();
    }
}
