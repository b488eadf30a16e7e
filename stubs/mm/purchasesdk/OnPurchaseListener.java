/*
 * Purchase here calls only onInitFinish and onBillingFinish.
 */
package mm.purchasesdk;

import java.util.HashMap;

/** Stand-in for the China Mobile MM IAP SDK's OnPurchaseListener (the callbacks the game implements). */
public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);

	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();
}
