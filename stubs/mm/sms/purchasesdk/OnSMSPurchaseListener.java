/*
 * SMSPurchase here calls both callbacks synchronously.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

/** Stand-in for the China Mobile MM SMS SDK's OnSMSPurchaseListener. */
public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);
}
