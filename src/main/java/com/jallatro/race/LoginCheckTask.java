/*
 * Polls login and data loading, and starts the next screen once both are done. Each run fetches
 * the facade, starts a login if none has succeeded and a player name exists, then loads car data
 * from the server or the local store. When loggedIn and the data store both report success, it
 * either starts a solo race, sends message 0 to the UI handler, or routes challenge mode by state
 * and rank. Otherwise it reposts itself on loginHandler every 500 ms until maxLoginAttempts is
 * reached, then shows a failure toast.
 */
package com.jallatro.race;

import android.widget.Toast;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.jallatro.data.RaceDataStore;
import com.jallatro.tools.GameState;

final class LoginCheckTask implements Runnable {
    final GameConfig game;

    LoginCheckTask(GameConfig game) {
        this.game = game;
    }

    public final void run() {
        game.facade = GameFacade.getInstance();
        if (!com.jallatro.race.GameConfig.loggedIn && GameState.playerName != null) {
            game.facade.login(GameState.playerName, GameState.playerTitle);
        }

        // If getLocalCarsData returns false, everything is fetched through the facade; otherwise
        // the local data is loaded, but only while the store has not yet reported success.
        if (!RaceDataStore.getLocalCarsData()) {
            System.out.println("Load info");
            game.facade.loadAllData();
        } else if (!RaceDataStore.getInstance().isSuccess()) {
            RaceDataStore.getInstance().loadData();
            GameConfig.logStep("_read");
        }

        if (com.jallatro.race.GameConfig.loggedIn && RaceDataStore.getInstance().isSuccess()) {
            System.out.println("load Success");
            GameState.difficulty = GameSessionManager.getInstance().getAccount().getTeachState();
            System.out.println("Commons.techMode" + GameState.difficulty);
            GameConfig.logStep("login_successs");
            if (!com.jallatro.race.GameConfig.challengeMode) {
                GameConfig.LoadingTip.hide();
                // Difficulty 0 and -2 set the same speed constants and start a solo race at once;
                // any other value sends message 0 to uiHandler instead.
                if (GameState.difficulty == 0) {
                    com.jallatro.race.GameConfig.baseSpeed = 5.0;
                    com.jallatro.race.GameConfig.distanceScale = 167.0;
                    GameConfig.accelFactor = 0.08;
                    GameConfig.startGame(ResultScreen.MODE_SOLO);
                } else if (GameState.difficulty == -2) {
                    com.jallatro.race.GameConfig.baseSpeed = 5.0;
                    com.jallatro.race.GameConfig.distanceScale = 167.0;
                    GameConfig.accelFactor = 0.08;
                    GameConfig.startGame(ResultScreen.MODE_SOLO);
                } else {
                    GameConfig.uiHandler.sendEmptyMessage(0);
                }
            } else {//处理闯关数据
                GameConfig.LoadingTip.hide();
                // loggedIn is cleared here, so a later run of this task logs in again before it
                // can reach this branch.
                GameConfig.loggedIn = false;

                int state = GameFacade.getInstance().getCurrentState();
                // State 1 with rank 3 or better picks stage 10, and a worse rank picks stage 9,
                // both on scene 18; any other state goes to scene 6.
                if (state == 1) {
                    if (GameFacade.getInstance()
                            .getPlayerRank() <= 3) {
                        com.jallatro.race.GameConfig.stageId = 10;
                        GameConfig.switchScene(18);
                    } else {
                        com.jallatro.race.GameConfig.stageId = 9;
                        GameConfig.switchScene(18);
                    }
                } else
                    GameConfig.switchScene(6);
            }

        } else {
            com.jallatro.race.GameConfig.loginAttempts++;
            // On the last allowed attempt the pending repost is removed and the counter goes back
            // to 0, so a later check starts counting afresh.
            if (com.jallatro.race.GameConfig.loginAttempts >= com.jallatro.race.GameConfig.maxLoginAttempts) {
                game.loginHandler.removeCallbacks(game.loginCheck);
                com.jallatro.race.GameConfig.loginAttempts = 0;
                GameConfig.LoadingTip.hide();
                Toast.makeText(com.jallatro.race.GameConfig.context, "登录失败，请重试",Toast.LENGTH_SHORT).show();
            } else {
                System.out.println("load Again");
                game.loginHandler.postDelayed(game.loginCheck, 500);
            }
        }
    }
}
