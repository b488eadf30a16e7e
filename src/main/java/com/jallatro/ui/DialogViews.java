/*
 * Builds the views in code for every dialog here: panel makes a vertical, centred, dark box
 * holding up to two text views, and buttons makes a row that callers add to that box. text is also
 * used on its own by LoadingDialog.
 */
package com.jallatro.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the views the dialogs of this package share: a centred panel with a title and a message,
 * and its buttons. No layout resources are used.
 */
final class DialogViews {

	static LinearLayout panel(Context context, String title, String message) {
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setGravity(Gravity.CENTER);
		// Padding is given in pixels, not density-independent units.
		panel.setPadding(30, 20, 30, 20);
		// Alpha 230 of 255 leaves the box mostly opaque.
		panel.setBackgroundColor(Color.argb(230, 20, 20, 40));
		// A null or empty title or message adds no view, so no blank line is left behind.
		if (title != null && title.length() > 0) {
			panel.addView(text(context, title, 22));
		}
		if (message != null && message.length() > 0) {
			panel.addView(text(context, message, 18));
		}
		return panel;
	}

	static TextView text(Context context, String s, int size) {
		TextView text = new TextView(context);
		text.setText(s);
		// TextView.setTextSize with a bare number uses sp units.
		text.setTextSize(size);
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		return text;
	}

	/**
	 * A row of buttons under the panel; each button runs its listener.
	 */
	static LinearLayout buttons(Context context, String[] texts, View.OnClickListener[] listeners) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		for (int i = 0; i < texts.length; i++) {
			Button button = new Button(context);
			button.setText(texts[i]);
			// Texts and listeners are paired by index; a listeners array shorter than texts throws
			// ArrayIndexOutOfBoundsException.
			button.setOnClickListener(listeners[i]);
			row.addView(button);
		}
		return row;
	}
}
