/*
 * Click listener that dismisses GameConfig.progressDialog.
 */
package com.jallatro.race;

import android.view.View;

public final class ProgressDismissListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		GameConfig.progressDialog.dismiss();
	}
}
