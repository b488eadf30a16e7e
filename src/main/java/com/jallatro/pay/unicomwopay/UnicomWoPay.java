/*
 * Pays through the Unicom dcLoader SDK and reports each outcome both to the caller's PayCallback
 * and to a configured notify URL. pay() checks that a product code and name exist for the amount
 * and code type, records an order id, and passes the product number to Utils.pay with a
 * PayResultListener for that order. When the SDK answers, the listener closes the progress dialog,
 * maps the flag to a callback status and a server status, and calls Send. Send builds a signed
 * query string and requests it on a new thread.
 */
package com.jallatro.pay.unicomwopay;

import android.app.Activity;

import com.unicom.dcLoader.Utils;
import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UnicomWoPay extends APay {
  private static final String TAG = "XOPayment:UnicomWoPay";
  public UnicomWoPay(Activity activity, Payment paymentInstance) {
    super(activity, paymentInstance);
    init();
  }
  public void init() {
  	PayLog.Log(TAG, "init...");
  	Utils.getInstances().initSDK(context, 1);
  }

  @Override
  public void pay(int payNumber,int rmb, String codeType, String xo, String appid,
      final PayCallback payCallback) {
  	super.pay(payNumber, rmb, codeType, xo, appid,payCallback);
  	PayLog.Log(TAG,"pay：rmb="+rmb+",xo="+xo);
		String rmbYuan = "" + (Float.valueOf(rmb) / 100);
		String payCode = paymentInstance.config.getUnicomWoProductCode(rmb,
      codeType);
		String payName = paymentInstance.config.getUnicomWoProductName(rmb,
     codeType);
		// Set before the null check, so it is set even when the payment fails at once. The
		// listener reads this field when the result arrives, so it holds the id from the latest
		// pay() call.
		orderid=getOrderId(xo);
		if (payCode == null || payName == null) {
			paymentInstance.closeProgressDialog();
			payCallback.payResult(payNumber, 2, "计费代码获取失败！");
		} else {
			Utils.getInstances().pay(context, paymentInstance.config.getUnicomWoProductNum(rmb,
          codeType), new PayResultListener(payNumber,payCallback));
		}
  }
  
  String orderid;
  /**
   * Adds an underscore and a 14-digit timestamp to xo and passes the result with 24 to
   * PubUtils.strLen2; a 9-character xo gives exactly 24 characters.
   */
  private String getOrderId(String xo) {
  	Format formatter = new SimpleDateFormat("yyyyMMddHHmmss");
  	return PubUtils.strLen2(xo+"_"+formatter.format(new Date()),24);
  }

  class PayResultListener implements Utils.UnipayPayResultListener{
  	int payNumber;
  	PayCallback payCallback;
  	public PayResultListener(int payNumber,PayCallback payCallback){
  		this.payNumber=payNumber;
  		this.payCallback=payCallback;
  	}
    @Override
    public void PayResult(String paycode, int flag, String error) {
			paymentInstance.closeProgressDialog();
			PayLog.Log(TAG,"UnipayPayResultListener:" + paycode + 
					":flag=" + flag + ":error:" + error);
			String result = "订购成功";
			// Flag 2 gives callback 2 and server status -1; flag 3 gives callback 1 and -2; flag 9
			// gives callback 0 and 2; any other flag gives callback 2 and -3.
			switch (flag) {
			case 2://failed
				result = "订购失败";
				payCallback.payResult(payNumber, 2, result);
				// rmb and xo are not parameters of this method, so they resolve to members of the
				// enclosing UnicomWoPay. xo is sent as userid, appid and toicp alike.
				Send(orderid,paycode, -1, rmb+"", PubUtils.getImei(context), error, xo+"", xo+"", xo+"");
				break;
			case 3://cancel
				result = "订购取消";
				payCallback.payResult(payNumber, 1, result);
				Send(orderid,paycode, -2, rmb+"", PubUtils.getImei(context), error, xo+"", xo+"", xo+"");
				break;
			case 9://success
				payCallback.payResult(payNumber, 0, result);
				Send(orderid,paycode, 2, rmb+"", PubUtils.getImei(context), error, xo+"", xo+"", xo+"");
				break;
			default://error
				result = "未知错误";
				payCallback.payResult(payNumber, 2, result);
				Send(orderid,paycode, -3, rmb+"", PubUtils.getImei(context), error, xo+"", xo+"", xo+"");
				break;
			}
    }
  }

  public void Send(String orderid,String code,int status,String money,String imei,String memo,String userid,String appid,String toicp) {

  	final StringBuffer sb = new StringBuffer(paymentInstance.config.getUnicomWoPayClientNotifyUrl());
  	sb.append("?amount=" + money);
  	sb.append("&code=" + code);
  	sb.append("&status=" + status);
  	sb.append("&orderid=" + orderid);
  	sb.append("&userid=" + userid);
  	sb.append("&appid=" + appid);
  	sb.append("&imei=" + imei);
  	sb.append("&toicp=" + toicp);
  	
  	// Only memo is URL-encoded; the other values are appended as they are.
  	sb.append("&memo=" + PubUtils.urlEncodeUTF(memo));
  	// The key is the MD5 of the unencoded values joined without separators, followed by the app
  	// key, so changing any field or their order changes the signature.
  	String key = PubUtils.MD5(money + code + status + orderid + userid + appid + paymentInstance.config.getUnicomWoPayAppKey());
  	sb.append("&key=" + key);
  	PayLog.Log(TAG,"Send:"+sb.toString());

  	// The request runs on a new thread, so Send returns before the server answers, and the parsed
  	// reply is never returned to the caller.
  	Runnable sendRunnable = new Runnable() {
  		public void run() {
  			HttpConnect httpc = new HttpConnect(sb.toString());
  			String ret = httpc.Connect();
  			PubUtils.parseJson(ret);
      }
  	};
  	Thread t = new Thread(sendRunnable);
  	t.start();
  }
}
