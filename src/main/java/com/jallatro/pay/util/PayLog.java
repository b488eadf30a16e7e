/*
 * Checks Payment.isDebug() on every call, so switching debug on or off takes effect at the very
 * next log line.
 */
package com.jallatro.pay.util;

import android.util.Log;

import com.jallatro.pay.Payment;

/**
 * Pay log; writes only while the pay settings have debug on.
 */
public class PayLog {
	public static void Log(String tag, String msg) {
		if (Payment.isDebug()) {
			Log.d(tag, msg);
		}
	}
}
