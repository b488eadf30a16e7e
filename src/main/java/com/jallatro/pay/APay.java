/*
 * Shared state for payers: the activity, the Payment that built them, and the amount and order
 * name of the current payment, which subclasses fill by calling super.pay before starting their
 * own flow.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of every payer Payment can build. Subclasses call pay here first; it keeps the amount and
 * the order name of the payment under way.
 */
public abstract class APay {
	protected Activity context;
	protected Payment paymentInstance;
	protected int rmb;
	protected String xo;

	public APay(Activity context, Payment paymentInstance) {
		this.context = context;
		this.paymentInstance = paymentInstance;
	}

	public void pay(int payNumber, int rmb, String codeType, String xo,
			String appid, PayCallback payCallback) {
		// Each call overwrites these, so only the latest payment's amount and order name are kept.
		this.rmb = rmb;
		this.xo = xo;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	// A paid order starts Payment's interval window from now.
	public void updatePayTimes() {
		paymentInstance.updatePayTimes(System.currentTimeMillis());
	}
}
