/*
 * Builds a dialog from the shared DialogViews panel with two caller-defined buttons, passing each
 * text and listener straight through.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Title and message with two buttons, each running the listener given with its text.
 */
public final class ChoiceDialog extends Dialog {

	public ChoiceDialog(Context context, int theme, String title, String message,
			String firstText, View.OnClickListener first, String secondText, View.OnClickListener second) {
		super(context, theme);
		LinearLayout panel = DialogViews.panel(context, title, message);
		// The buttons are laid out left to right in array order, so firstText and first form the
		// left button.
		panel.addView(DialogViews.buttons(context, new String[] { firstText, secondText },
				new View.OnClickListener[] { first, second }));
		setContentView(panel);
	}
}
