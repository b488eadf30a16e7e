/*
 * Connects to the SMS purchase SDK. init() sets up the shared SMSPurchase singleton and registers
 * IAPListener to receive the init result. pay() maps the amount and code type to an MM pay code
 * and places an SMS order. Each order gets its own IAPPayListener, which holds that order's
 * payNumber and callback and turns the SDK status code into callback status 0, 1 or 2.
 */
package com.jallatro.pay.mm;

import android.app.Activity;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MmPay extends APay {
	private static final String TAG = "XOPayment:MmPay";
	public static SMSPurchase purchase;
	private OnSMSPurchaseListener mListener;
	IAPHandler iapHandler;

	public MmPay(Activity activity, Payment paymentInstance) {
		super(activity, paymentInstance);
		init();
	}

	public void init() {
		PayLog.Log(TAG, "init...context:" + context);
		try {
			IAPHandler iapHandler = new IAPHandler(context);
			mListener = new IAPListener(context, iapHandler);
			purchase = SMSPurchase.getInstance();
			// Each step has its own try, so a failure in setAppInfo still lets smsInit run.
			try {
				purchase.setAppInfo(paymentInstance.config.getMMAPPID(),
						paymentInstance.config.getMMAPPKEY(), 1);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				purchase.smsInit(context, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pay(int payNumber, int rmb, String codeType, String xo,
			String appid, PayCallback payCallback) {
		super.pay(payNumber, rmb, codeType, xo, appid, payCallback);
		PayLog.Log(TAG,"pay：rmb="+rmb+",xo="+xo);
		// Exceptions here are only printed; no payResult is sent for them.
		try {

			String payCode = paymentInstance.config.getMMProductCode(rmb,
					codeType);
			if (payCode == null) {
				paymentInstance.closeProgressDialog();
				payCallback.payResult(payNumber, 2, "计费代码获取失败！");
			} else {
				// The result arrives asynchronously through this new listener, which also closes
				// the progress dialog.
				purchase.smsOrder(context, payCode, new IAPPayListener(payNumber,payCallback),
						xo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class IAPPayListener implements OnSMSPurchaseListener {
		int payNumber;
		PayCallback payCallback;
		public IAPPayListener(int payNumber,PayCallback payCallback){
			this.payNumber=payNumber;
			this.payCallback=payCallback;
		}
		public void onBillingFinish(int code, HashMap arg1) {
			paymentInstance.closeProgressDialog();
			PayLog.Log(TAG,"billing finish, status code = " +code);
			String result = "订购成功";
			// Code 1001 reports success (0) and 1201 reports cancel (1). Any other code reports
			// failure (2) as "ErrorCode:" plus the number, and the SDK's reason text goes only to
			// the log.
			if (code == 1001) {
				payCallback.payResult(payNumber, 0, result);
			} else if (code == 1201) {
				result="订购取消";
				payCallback.payResult(payNumber, 1, result);
			} else {
				result="订购失败："+SMSPurchase.getReason(code);
				payCallback.payResult(payNumber, 2, "ErrorCode:"+code);
			}
			PayLog.Log(TAG,"billing finish:"+result);
		}

		public void onInitFinish(int arg0) {
		}
	}
}
