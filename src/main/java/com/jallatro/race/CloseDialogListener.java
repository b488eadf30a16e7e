/*
 * Clears loadingShown so the next show request can open a dialog again, then dismisses the message
 * dialog.
 */
package com.jallatro.race;

import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		GameConfig.loadingShown = false;
		GameConfig.messageDialog.dismiss();
	}
}
