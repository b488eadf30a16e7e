/*
 * Builds a dialog from the shared DialogViews panel with 取消 and 确定 buttons. It shares its simple
 * name with android.app.ProgressDialog, which UiFactory writes out in full.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jallatro.race.ProgressCancelListener;
import com.jallatro.race.ProgressDismissListener;

/**
 * Title and message while a request is under way. Both buttons close it.
 */
public final class ProgressDialog extends Dialog {

	public ProgressDialog(Context context, int theme, String title, String message) {
		super(context, theme);
		LinearLayout panel = DialogViews.panel(context, title, message);
		// 取消 goes with ProgressCancelListener on the left, and 确定 with ProgressDismissListener on
		// the right.
		panel.addView(DialogViews.buttons(context, new String[] { "取消", "确定" },
				new View.OnClickListener[] { new ProgressCancelListener(), new ProgressDismissListener() }));
		setContentView(panel);
	}
}
