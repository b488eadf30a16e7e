/*
 * Start button of the choice dialog: while the menu is not ready it records pending action 1 and
 * sends message 1 to the UI handler, otherwise it switches to scene 1; the dialog closes either
 * way.
 */
package com.jallatro.race;

import android.view.View;

final class StartClickListener implements android.view.View.OnClickListener {
    StartClickListener() {
    }

    public final void onClick(View v) {
        com.jallatro.race.GameConfig.startDialogShowing = false;
        if (!com.jallatro.race.GameConfig.menuReady) {
            com.jallatro.race.GameConfig.pendingAction = 1;
            GameConfig.uiHandler.sendEmptyMessage(1);
        } else {
            GameConfig.switchScene(1);
        }
        com.jallatro.race.GameConfig.choiceDialog.dismiss();
    }
}
