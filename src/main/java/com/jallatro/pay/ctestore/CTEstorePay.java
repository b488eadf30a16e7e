/*
 * Starts a payment by launching CTEStoreSDKActivity for a result, then turns the returned bundle
 * into a PayCallback outcome. pay() looks up the product name for the amount and code type. If
 * there is none, it fails at once; otherwise it fills the launch Bundle. onActivityResult() later
 * closes the progress dialog and reports status 0, 1 or 2. The two halves share the payNumber and
 * payCallback fields, so the result is always reported with the values from the most recent pay()
 * call.
 */
package com.jallatro.pay.ctestore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.estore.ui.CTEStoreSDKActivity;
import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

public class CTEstorePay extends APay {
	// 日志
	public static final String TAG = "CTEstorePay";

	public String EgAPPID;
	public final int REQUESTCODE = 10000;

	public CTEstorePay(Activity activity, Payment paymentInstance) {
		super(activity, paymentInstance);
		init();
	}

	public void init() {
		PayLog.Log(TAG, "init...");
	}

	public int payNumber;

	@Override
	public void pay(int payNumber, int rmb, String codeType, String xo,
			String appid, PayCallback payCallback) {
		this.payCallback = payCallback;
		// Kept in fields because the result arrives later in onActivityResult, not during this
		// call.
		this.payNumber = payNumber;
		super.pay(payNumber, rmb, codeType, xo, appid, payCallback);
		String payName = paymentInstance.config.getCTEstroreProductName(rmb,
				codeType);
		if (payName == null) {
			paymentInstance.closeProgressDialog();
			payCallback.payResult(payNumber, 2, "计费代码获取失败！");
		} else {

			String APPCHARGEID = paymentInstance.config
					.getCTEstroreAPPCHARGEID();
			PayLog.Log(TAG, "APPCHARGEID:" + APPCHARGEID);

			// Turns the integer amount into a decimal string: 150 becomes "1.5" and 100 becomes
			// "1.0".
			String rmbYuan = "" + rmb / 100f;
			Intent intent = new Intent();
			intent.setClass(context, CTEStoreSDKActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("appcode", APPCHARGEID);
			bundle.putString("channelId", paymentInstance.getAppid());
			bundle.putString("chargeName", payName);
			bundle.putInt("priceType", 0);
			bundle.putString("price", rmbYuan);
			// Concatenation turns a null xo into the text "null". An id longer than 16 characters
			// keeps only its first 16, so a 20-character xo loses its last 4.
			String rid = "" + xo;
			if (rid.length() > 16) {
				rid = rid.substring(0, 16);
			}
			bundle.putString("requestId", rid);
			intent.putExtras(bundle);
			// The SDK's answer comes back through onActivityResult with this same REQUESTCODE.
			context.startActivityForResult(intent, REQUESTCODE);
		}
	}

	PayCallback payCallback;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bundle bdl;
		// Results for any other request code are ignored here.
		if (requestCode == REQUESTCODE) {
			paymentInstance.closeProgressDialog();
			super.onActivityResult(requestCode, resultCode, data);
			bdl = data.getExtras();
			int payResultCode = bdl.getInt("resultCode");
			String REQUESTID = bdl.getString("requestId");
			String result;
			// SDK code 0 gives callback status 0 and also counts the payment via updatePayTimes;
			// code 3 gives cancel status 1; any other code gives failure status 2.
			if (payResultCode == 0) {
				PayLog.Log(TAG, "paySuccess:" + REQUESTID);
				result = "订购成功";
				payCallback.payResult(payNumber, 0, result);
				updatePayTimes();
			} else if (3 == payResultCode) {
				PayLog.Log(TAG, "payCancel:" + REQUESTID);
				result = "订购取消";
				payCallback.payResult(payNumber, 1, result);
			} else {
				PayLog.Log(TAG, "payFailed:" + resultCode + ",code:"
						+ REQUESTID);
				result = "订购失败";
				payCallback.payResult(payNumber, 2, result);
			}
		}
	}
}
