/*
 * Builds the shared DialogViews panel, adds a clickable picture read from assets when it can, then
 * adds two buttons whose text falls back to defaults when left empty.
 */
package com.jallatro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * The gift-pack offer: the gift-pack picture, which runs the first listener like the first
 * button, and two buttons; a button given no text says 购买 (buy) or 关闭 (close).
 */
public final class TipDialog extends Dialog {

	public TipDialog(Context context, int theme, String title, String message,
			String firstText, View.OnClickListener first, String secondText, View.OnClickListener second) {
		super(context, theme);
		LinearLayout panel = DialogViews.panel(context, title, message);
		try {
			InputStream in = context.getAssets().open("textures/comfirm_lite/props_gift_packs.png");
			ImageView image = new ImageView(context);
			image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
			// Clicking the picture runs the same listener as the first button.
			image.setOnClickListener(first);
			panel.addView(image);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Empty text falls back to the default label, while null text throws NullPointerException
		// at length().
		panel.addView(DialogViews.buttons(context, new String[] { firstText.length() > 0 ? firstText : "购买",
				secondText.length() > 0 ? secondText : "关闭" },
				new View.OnClickListener[] { first, second }));
		setContentView(panel);
	}
}
