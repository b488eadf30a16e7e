/*
 * Builds a dialog from the shared DialogViews panel with one 确定 button wired to
 * CloseDialogListener, and holds a shared UiFactory for wait tips.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jallatro.race.CloseDialogListener;

/**
 * A message with one button. The button closes it and clears GameConfig.loadingShown, so loading
 * dialogs can show again.
 */
public final class MessageDialog extends Dialog {
	/**
	 * The modal tip DialogHandler shows with a message.
	 */
	public static UiFactory loadingHelper = new UiFactory();

	public MessageDialog(Context context, int theme, String title, String message) {
		super(context, theme);
		LinearLayout panel = DialogViews.panel(context, title, message);
		panel.addView(DialogViews.buttons(context, new String[] { "确定" },
				new View.OnClickListener[] { new CloseDialogListener() }));
		setContentView(panel);
	}
}
