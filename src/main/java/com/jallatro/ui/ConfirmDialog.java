/*
 * Builds a dialog from the shared DialogViews panel with a fixed 取消 and 确定 button pair.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jallatro.race.AlertCancelListener;
import com.jallatro.race.AlertDismissListener;

/**
 * Title and message with cancel and OK buttons. Both buttons close it.
 */
public final class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context, int theme, String title, String message) {
		super(context, theme);
		LinearLayout panel = DialogViews.panel(context, title, message);
		// 取消 (cancel) sits on the left with AlertCancelListener, and 确定 (OK) on the right with
		// AlertDismissListener.
		panel.addView(DialogViews.buttons(context, new String[] { "取消", "确定" },
				new View.OnClickListener[] { new AlertCancelListener(), new AlertDismissListener() }));
		setContentView(panel);
	}
}
