/*
 * Payers report each outcome here, echoing their payment number as payId.
 */
package com.jallatro.pay;

/**
 * The answer to one payment. resultCode: 0 paid, 1 cancelled, 2 failed, 3 too soon after the
 * last one.
 */
public interface PayCallback {
	void payResult(int payId, int resultCode, String message);
}
