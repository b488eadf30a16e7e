/*
 * Receives the SMS purchase SDK's initialisation result and sends its reason text, with a label in
 * front, to IAPHandler as a message with code 10000. Billing results are not handled here, because
 * MmPay gives each order its own listener.
 */
package com.jallatro.pay.mm;

import android.content.Context;
import android.os.Message;

import com.jallatro.pay.util.PayLog;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 支付监听器
 */
public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "MMIAPListener";
	private IAPHandler iapHandler;

	// 构造方法，实例化一个IAPListener对象。参数说明: 上下文, IAPHandler.
	public IAPListener(Context context, IAPHandler iapHandler) {
		PayLog.Log(TAG, "init...");
		this.iapHandler = iapHandler;
	}

	public void onBillingFinish(int statusCode, HashMap keyValues) {
	}

	/**
	 * 初始化回调函数.
	 */
	public void onInitFinish(int statusCode) {
		PayLog.Log(TAG, "Init finish, status code = " + statusCode);
		// 信息通知渠道：利用handler将初始化结果通知给主界面
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + SMSPurchase.getReason(statusCode);
		message.obj = result;
		message.sendToTarget();
	}
}
