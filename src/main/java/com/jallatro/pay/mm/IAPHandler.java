/*
 * Handles only the SDK's init-finished message (what 10000) by logging its obj as text through
 * PayLog, which writes nothing unless debug is on; every other message is dropped.
 */
package com.jallatro.pay.mm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jallatro.pay.util.PayLog;

/**
 * Takes the SMS purchase SDK's messages to the thread that built it. 10000 carries the init
 * result as text.
 */
public class IAPHandler extends Handler {
	private static final String TAG = "MMIAPHandler";
	private static final int INIT_FINISH = 10000;

	public IAPHandler(Context context) {
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			PayLog.Log(TAG, "" + msg.obj);
		}
	}
}
