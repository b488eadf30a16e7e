/*
 * smsInit and smsOrder call back synchronously before returning, and setAppInfo ignores all three
 * arguments.
 */
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the China Mobile MM SMS SDK's SMSPurchase. No SMS billing exists here: every
 * smsOrder() answers at once, unpaid, through the listener it is given (onBillingFinish with
 * BILLING_UNPAID, neither paid 1001 nor cancelled 1201, so the game reads it as failed).
 * smsInit() answers INIT_OK.
 *
 * Test hook: a test (and only a test) may set answerPaid = true; the next smsOrder() then answers
 * paid once (code 1001) and answerPaid goes back to false.
 */
public class SMSPurchase {
	public static boolean answerPaid = false;

	static final int INIT_OK = 100;
	static final int BILLING_PAID = 1001;
	static final int BILLING_UNPAID = 1200;

	private static final SMSPurchase instance = new SMSPurchase();

	private SMSPurchase() {
	}

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int type) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	/**
	 * userData is ignored and never reaches the listener.
	 */
	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener, String userData) {
		if (answerPaid) {
			answerPaid = false;
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("Paycode", payCode);
			listener.onBillingFinish(BILLING_PAID, result);
		} else {
			listener.onBillingFinish(BILLING_UNPAID, null);
		}
	}

	public static String getReason(int code) {
		return code == BILLING_UNPAID ? "not paid (no SMS billing in this build)" : "code " + code;
	}
}
