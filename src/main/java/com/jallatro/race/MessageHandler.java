/*
 * Runs UI work that other code requests by message code. Code 0 opens a full-screen loading
 * dialog, 3 closes it, 4 and 5 show and hide a settlement message box, and 6 opens the end-of-race
 * HUD panel. The loadingShown and finishedLap flags are checked before a dialog is created and set
 * after it shows, so repeated 0 or 6 messages open nothing more. Code 3 clears loadingShown, so a
 * later 0 opens a new dialog.
 */
package com.jallatro.race;

import android.os.Handler;
import android.os.Message;

import com.jallatro.car3d4.MainActivity;
import com.jallatro.tools.GameState;
import com.jallatro.ui.HudPanel;
import com.jallatro.ui.LoadingDialog;
import com.zjkj.D4jszf.R;

final class MessageHandler extends Handler {
    MessageHandler() {
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (!com.jallatro.race.GameConfig.loadingShown) {
                    System.out.println("loading");
                    GameState.totalScore = 0;
                    ResultScreen.loadingDialog = new LoadingDialog(MainActivity.appContext, R.style.FullScreenDialog, "");
                    com.jallatro.race.ResultScreen.loadingDialog.setCancelable(false);
                    // The window is set to a fixed 1280 by 720 size, not to the screen size.
                    com.jallatro.race.ResultScreen.loadingDialog.getWindow().setLayout(1280,
                            720);
                    ResultScreen.loadingDialog.show();
                    com.jallatro.race.GameConfig.loadingShown = true;
                }
                break;
            case 3:
                GameState.totalScore = 0;
                com.jallatro.race.GameConfig.loadingShown = false;
                // Expects the dialog created earlier by message 0.
                ResultScreen.loadingDialog.dismiss();
                break;
            case 4:
                ResultScreen.messageBox.show(MainActivity.appContext, "结算中......");
                break;
            case 5:
                ResultScreen.messageBox.hide();
                break;
            case 6:
                if (!ResultScreen.finishedLap) {
                    ResultScreen.hud = new HudPanel(MainActivity.instance, R.style.l_alert_dialog_DialogAlert);
                    com.jallatro.race.ResultScreen.hud.setCancelable(false);
                    com.jallatro.race.ResultScreen.hud.show();
                    // The panel is made non-cancelable and the screen state moves to 5 before
                    // finishedLap blocks later copies of this message.
                    ResultScreen.setState(5);
                    com.jallatro.race.ResultScreen.finishedLap = true;
                }
                break;
        }
    }
}
