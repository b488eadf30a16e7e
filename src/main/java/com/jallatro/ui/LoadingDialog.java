/*
 * Builds a black, vertically centred layout holding a progress spinner above the tip text, without
 * using DialogViews.panel.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Full-screen loading screen shown while the menu or a race loads. It shows a spinner and the
 * tip text it was given.
 */
public final class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme, String tip) {
		super(context, theme);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.BLACK);
		// A ProgressBar in its default style spins without showing any amount.
		layout.addView(new ProgressBar(context));
		// Unlike panel, this adds the text view even when tip is empty.
		layout.addView(DialogViews.text(context, tip, 18));
		setContentView(layout);
	}
}
