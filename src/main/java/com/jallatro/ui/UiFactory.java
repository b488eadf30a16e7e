/*
 * Wraps one android.app.ProgressDialog so that at most one wait tip from this object is open at a
 * time.
 */
package com.jallatro.ui;

import android.content.Context;

/**
 * A modal "please wait" tip: show puts one up with the given text (closing the last one), hide
 * takes it down.
 */
public final class UiFactory {
	private android.app.ProgressDialog tip;

	public final void show(Context context, String text) {
		hide();
		// Shows no title, an indeterminate spinner, and cancelable false, so the back key can't
		// close it.
		tip = android.app.ProgressDialog.show(context, null, text, true, false);
	}

	public final void hide() {
		if (tip != null) {
			tip.dismiss();
			// Cleared after dismissing, so a second hide does nothing.
			tip = null;
		}
	}
}
