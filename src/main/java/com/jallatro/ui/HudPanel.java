/*
 * Builds a dialog from a panel given empty title and message, so DialogViews adds no text views
 * and only the single 确定 button row is shown.
 */
package com.jallatro.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The panel a battle race opens (MessageHandler 6). What it shows is not known; its button closes it.
 */
public final class HudPanel extends Dialog {

	public HudPanel(Activity activity, int theme) {
		super(activity, theme);
		LinearLayout panel = DialogViews.panel(activity, "", "");
		panel.addView(DialogViews.buttons(activity, new String[] { "确定" },
				new View.OnClickListener[] { new View.OnClickListener() {
					public void onClick(View v) {
						// dismiss here belongs to the enclosing HudPanel, since the anonymous
						// listener has no method of that name.
						dismiss();
					}
				} }));
		setContentView(panel);
	}
}
