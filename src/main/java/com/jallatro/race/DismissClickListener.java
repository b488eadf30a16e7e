/*
 * Closes the tip dialog without buying, clearing the same buy-dialog flag that the buy button
 * clears.
 */
package com.jallatro.race;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {
	DismissClickListener() {
	}

	public final void onClick(View v) {
		com.jallatro.race.GameConfig.buyDialogShowing = false;
		GameConfig.tipDialog.dismiss();
	}
}
