/*
 * Click listener that dismisses the confirm dialog held in GameConfig.
 */
package com.jallatro.race;

import android.view.View;

public final class AlertCancelListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		GameConfig.confirmDialog.dismiss();
	}
}
