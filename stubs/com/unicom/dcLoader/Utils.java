package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's WoStore SDK (com.unicom.dcLoader.Utils). No carrier billing exists
 * here: every pay() answers at once, unpaid, through the listener it is given
 * (PayResult with flag 2, "failed").
 *
 * Test hook: a test (and only a test) may set answerPaid = true; the next pay() then answers paid
 * once (flag 9) and answerPaid goes back to false.
 */
public class Utils {
	public static boolean answerPaid = false;

	private static final Utils instance = new Utils();

	/** The result callback of pay(): flag 9 paid, 2 failed, 3 cancelled. */
	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, String error);
	}

	private Utils() {
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, int type) {
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		if (answerPaid) {
			answerPaid = false;
			listener.PayResult(payCode, 9, "");
		} else {
			listener.PayResult(payCode, 2, "not paid (no carrier billing in this build)");
		}
	}
}
