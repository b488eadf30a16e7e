/*
 * Builds an Alipay order string and runs the blocking PayTask off the calling thread. The raw
 * result is posted back to the constructing thread, which closes the progress dialog and maps the
 * status to a PayCallback code.
 */
package com.jallatro.pay.alipay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.jallatro.IAP.DataUtil;
import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

/**
 * 支付宝独立版. The order goes to Alipay on a thread of its own; the answer comes back on the
 * thread that built this payer. resultStatus 9000 is paid, 6001 cancelled, anything else failed.
 */
public class AlipayEX extends APay {
	private static final String TAG = "XOPayment:AlipayEX";
	/**
	 * Bound to the Looper of the thread that constructs the payer; building one on a thread
	 * without a Looper throws.
	 */
	private Handler mHandler = new Handler();

	public AlipayEX(Activity activity, Payment paymentInstance) {
		super(activity, paymentInstance);
		PayLog.Log(TAG, "init...");
	}

	@Override
	public void pay(final int payNumber, int rmb, String codeType, String xo,
			String appid, final PayCallback payCallback) {
		super.pay(payNumber, rmb, codeType, xo, appid, payCallback);
		StringBuffer subject = new StringBuffer();
		new DataUtil().getSubject(subject, rmb);
		// The trade number joins order name, payment number and current time, so repeated orders
		// differ. total_fee converts fen to yuan: rmb 600 gives "6.0".
		final String orderInfo = "out_trade_no=\"" + xo + "_" + payNumber + "_"
				+ System.currentTimeMillis() + "\"&subject=\"" + subject
				+ "\"&body=\"" + paymentInstance.config.getGameName()
				+ "\"&total_fee=\"" + rmb / 100f + "\"";
		PayLog.Log(TAG, "pay:" + orderInfo);
		new Thread(new Runnable() {
			public void run() {
				// PayTask.pay blocks until Alipay returns, which is why it runs on this worker
				// thread.
				final String result = new PayTask(context).pay(orderInfo);
				mHandler.post(new Runnable() {
					public void run() {
						paymentInstance.closeProgressDialog();
						String status = getResultStatus(result);
						PayLog.Log(TAG, "resultStatus:" + status);
						if ("9000".equals(status)) {
							payCallback.payResult(payNumber, 0, "订购成功");
						} else if ("6001".equals(status)) {
							payCallback.payResult(payNumber, 1, "订购取消");
						} else {
							payCallback.payResult(payNumber, 2, "订购失败:" + status);
						}
					}
				});
			}
		}).start();
	}

	// The value inside "resultStatus={...}".
	private static String getResultStatus(String result) {
		String key = "resultStatus={";
		int start = result.indexOf(key);
		if (start < 0) {
			// No status found becomes an empty string, which the caller treats as a failure with
			// code 2.
			return "";
		}
		start += key.length();
		// From resultStatus={6001};memo={} this returns 6001.
		return result.substring(start, result.indexOf("}", start));
	}
}
