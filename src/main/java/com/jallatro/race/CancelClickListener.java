/*
 * Cancel button of the choice dialog: clears the start-dialog flag and closes the dialog without
 * starting anything.
 */
package com.jallatro.race;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener {
    CancelClickListener() {
    }

    public final void onClick(View v) {
        com.jallatro.race.GameConfig.startDialogShowing = false;
        com.jallatro.race.GameConfig.choiceDialog.dismiss();
    }
}
