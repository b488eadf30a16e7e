/*
 * Every callback runs synchronously on the caller's thread before init or order returns, and
 * setAppInfo ignores its id and key.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the China Mobile MM IAP SDK's Purchase. No carrier billing exists here: every
 * order() answers at once, unpaid, through the listener it is given (onBillingFinish with
 * BILLING_UNPAID and no result map, which the game reads as a failed order). init() answers
 * INIT_OK.
 *
 * Test hook: a test (and only a test) may set answerPaid = true; the next order() then answers
 * paid once (code 102 with a "TradeID") and answerPaid goes back to false.
 */
public class Purchase {
	public static boolean answerPaid = false;

	static final int INIT_OK = 100;
	static final int BILLING_PAID = 102;
	static final int BILLING_UNPAID = 401;

	private static final Purchase instance = new Purchase();

	private Purchase() {
	}

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	/**
	 * The count, subject and again arguments are ignored.
	 */
	public void order(Context context, String payCode, int count, String subject, boolean again,
			OnPurchaseListener listener) {
		if (answerPaid) {
			answerPaid = false;
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("TradeID", "stand-in-" + System.currentTimeMillis());
			listener.onBillingFinish(BILLING_PAID, result);
		} else {
			listener.onBillingFinish(BILLING_UNPAID, null);
		}
	}

	public static String getReason(int code) {
		return code == BILLING_UNPAID ? "not paid (no carrier billing in this build)" : "code " + code;
	}
}
