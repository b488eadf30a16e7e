package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask, the service behind the project's own AlipayEX. No Alipay
 * exists here: every pay() answers at once, unpaid ("resultStatus={4000}", a failed order), and
 * reaches no network.
 *
 * Test hook: a test (and only a test) may set answerPaid = true; the next pay() then answers paid
 * once ("resultStatus={9000}") and answerPaid goes back to false.
 */
public class PayTask {
	public static boolean answerPaid = false;

	/**
	 * The Activity is ignored, unlike the SDK, which shows Alipay's checkout with it.
	 */
	public PayTask(Activity activity) {
	}

	/** Blocks until the order is settled, like the SDK; call it off the main thread. */
	public String pay(String orderInfo) {
		if (answerPaid) {
			answerPaid = false;
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
		return "resultStatus={4000};memo={not paid (no Alipay in this build)};result={}";
	}
}
