/*
 * Wraps a payment object and two analytics agents behind static calls. initPay stores the
 * activity, creates a Handler on the calling thread, fetches the Payment instance and then sets up
 * statistics with that payment's appid. Pay requests and events are posted to that handler, so
 * they run on the initializing thread. The lifecycle hooks pass pause, resume and activity results
 * on to the agents and the payment object.
 */
package com.jallatro.car4.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.baidu.mobstat.StatService;
import com.chinaMobile.MobileAgent;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;

public class PaySdk {
	static Activity mContext = null;
	static Payment payment;

	/**
	 * Next request number, incremented inside each posted runnable, so requests are numbered 0, 1,
	 * 2 in the order the handler runs them.
	 */
	static int payNumber = 0;
	static Handler mHandler;
	public static String apikey = "YOUR_BAIDU_STAT_APP_KEY";
	public static String vsersion = "1.1.1";

	public static void initPay(Activity mContext) {
		PaySdk.mContext = mContext;
		// The no-argument Handler binds to the calling thread's Looper, so initPay must be called
		// from a thread that has one.
		mHandler = new Handler();
		payment = Payment.getInstance(PaySdk.mContext);
		// Must come after the payment assignment, since Statistics reads the channel from
		// payment.getAppid().
		Statistics();
	}

	public static void showPaySDK(final String name, final int rmb,
			final String description, final PayCallback callback) {

		System.out.println("pay.showpaysdk" + vsersion);

		// Before initPay the request is dropped and the callback is not called.
		if (payment != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					payment.pay(payNumber++, rmb, description, name, callback);
				}
			});

		}
	}

	public static void showPaySDK4Alipay(final String name, final int rmb,
			final String description, final PayCallback callback) {

		System.out.println("pay.showPaySDK4Alipay" + vsersion);

		if (payment != null) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					payment.payByAlipay(payNumber++, rmb, description, name,
							callback);
				}
			});

		}
	}

	public static void Statistics() {
		StatService.setAppKey(apikey);
		// 渠道号使用支付 SDK 的 appid
		StatService.setAppChannel(payment.getAppid());
		StatService.setSessionTimeOut(30);
	}

	public static int setEvent(final String event_id, final String label,
			final int acc) {
		try {
			if (mContext != null) {

				mHandler.post(new Runnable() {
					@Override
					public void run() {
						StatService.onEvent(mContext, event_id, label, acc);
					}
				});

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static void onPause(Context context) {
		if (context != null) {
			StatService.onPause(context);
			MobileAgent.onPause(context);
		}
	}

	public static void onResume(Context context) {
		if (context != null) {
			StatService.onResume(context);
			MobileAgent.onResume(context);
		}
	}

	public static String getAppid() {
		// Returns "1000" until initPay has set payment.
		return payment != null ? payment.getAppid() : "1000";
	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (payment != null) {
			payment.onActivityResult(requestCode, resultCode, data);
		}
	}

}
