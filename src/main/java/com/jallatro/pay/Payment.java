/*
 * Singleton payment front end for one Android activity that picks a billing backend and throttles
 * repeated purchase requests. getInstance creates the object once, then on every call decodes a
 * serialized Const from an XOR-masked asset, reads the app id asset and posts init, which checks
 * the SIM and sets payInstance (HoopUFine or AlipayEX) and the separate alipayInstance. pay and
 * payByAlipay reject requests that come too soon after the last confirmed one, then show a confirm
 * dialog whose OK button calls startPay. Results reach PayCallback with code 1 for cancel, 2 for
 * no backend and 3 for throttled.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.jallatro.IAP.DataUtil;
import com.jallatro.IAP.HoopUFine;
import com.jallatro.car3d4.SelfLog;
import com.jallatro.pay.alipay.AlipayEX;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.ObjectInputStream;

public class Payment {
	/**
	 * Cycled over the config asset in initConfig, so the asset byte at offset n is XORed with
	 * KEYVALUE[n mod key length].
	 */
	private final static byte[] KEYVALUE ="=+@j.&6^)(0-=+6^)@".getBytes();
	private static final String TAG = "XOPayment";
	/**
	 * These close flags are static and shared; initConfig overwrites them from config before init
	 * reads them.
	 */
	private static boolean closeAlipay = false;
	private static boolean closeCT = false;
	private static boolean closeCTEstore = false;
	private static boolean closeMM = false;
	private static boolean closeUnicomWo = false;
	private static boolean debug = false;
	public static final String version = "1.1.6";
	Activity activity;
	APay alipayInstance; //支付宝独立版
	APay payInstance;
	static Payment instance;
	public Const config;

	/**
	 * Set only inside the posted init, so it reads 0 until that Runnable has run; getIMSI yields
	 * only 0 or 1.
	 */
	int imsi = 0;
	private String payCode = "";
	private int payRmb = 0;
	/**
	 * Window in ms for repeating the same code and amount; the matching Show string is the text
	 * put in the rejection message.
	 */
	private long payTimeInterval30s = 10*1000;
	private String payTimeInterval30sShow = "10秒";
	/**
	 * Window in ms between requests for a different code or amount.
	 */
	private long payTimeInterval5s = 2*1000;
	private String payTimeInterval5sShow = "2秒";
	/**
	 * Time of the last confirmed payment; cancelled dialogs never update it.
	 */
	private long payTimes= 0;
	private String appid;
	boolean simCardReady = true;
	AlertDialog mpDialog;

	static {
		closeCT = false;
		setCloseCTEstore(false);
		closeAlipay = false;
		closeUnicomWo = false;
		setDebug(false);
	}

	/**
	 * The activity is bound only on the first call. Config is reloaded on each call, and if
	 * initConfig throws, the exception is logged and init and setDebug are skipped.
	 */
	public static Payment getInstance(Activity activity){
		if(instance == null){
			SelfLog.log(TAG+"null instance...version:"+version);
			instance = new Payment();
			instance.activity = activity;
		}
		try {
			instance.initConfig();
			instance.init();
			setDebug(instance.config.isDebug());
		}catch(Exception e){
			SelfLog.log(TAG+"config init error");
			e.printStackTrace();
		}
		return instance;
	}

	/**
	 * Returns 1 only for a non-null, 15-character subscriber id that is not fifteen zeros;
	 * anything else gives 0.
	 */
	int getIMSI(){
		TelephonyManager telManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();		
		SelfLog.log("imsi:"+imsi);	
		if(imsi != null && imsi.length() == 15 && !imsi.equals("000000000000000"))
		return 1;
		return 0;
	}

	private void init(){
		// The Handler uses the calling thread's looper, so backend setup runs later; until it
		// does, payInstance is null and pay answers with code 2.
		Handler h = new Handler();
		h.post(new Runnable() {
			public void run() {
				imsi = getIMSI();	
				TelephonyManager telManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
				simCardReady = telManager.getSimState() == TelephonyManager.SIM_STATE_READY;
				SelfLog.log(TAG+"init instance imsi :" + imsi + ",simcardReady" +simCardReady);
				// The HoopUFine backend wins when the SIM id is valid; otherwise the standalone
				// AlipayEX is created and a second one may fill payInstance.
				if(imsi == 1 && !closeMM){
					//HoopUFine
					initMM();
				}
				else{
					if(!closeAlipay )
						initAlipay();
					if(imsi == 2 && !closeUnicomWo){
						initUnionComWO();
					}
					else  if(imsi == 3 && !closeCT){

						initCt189();
					}
					else  if(imsi == 3 && !closeCTEstore ){

						initCTEstore();
					} else if (!closeAlipay )
						initAlipayForSDK();
				}
			
			}
		});
		
	}
	private void initAlipayForSDK() {
		payInstance =  new AlipayEX(activity,instance);
	}
	/**
	 * Reads the asset in 1024-byte chunks. Because j carries across reads, the XOR stream does not
	 * depend on where chunk boundaries fall.
	 */
	private void initConfig() throws Exception{
		int j = 0;
		int KEYVALUELEN = KEYVALUE.length;
		byte []bytes  = new byte[1024];
		int k = 0;
		SelfLog.log("initConfig...");
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		DataInputStream input = new DataInputStream(instance.activity.getAssets().open("xo.const.bin2"));
		
		while (true){
			SelfLog.log("for...");
			k = input.read(bytes);
			SelfLog.log("for...k:"+k);
			if(k == -1 ) break;
				for(int i = 0; i < k; i ++){		
					bytes[i] = (byte)(KEYVALUE[j] ^ bytes[i]);
					if(++j == KEYVALUELEN)j = 0;
					ba.write(bytes[i]);
				}
			
			
		}
		input.close();
		// The unmasked bytes must form a Java-serialized Const, or readObject throws and
		// getInstance swallows the error.
		ObjectInputStream objectInputstream = new ObjectInputStream(new ByteArrayInputStream(ba.toByteArray()));
		config  = (Const)objectInputstream.readObject();
		ba.close();
		objectInputstream.close();
		input = new DataInputStream(instance.activity.getAssets().open("xo.appid"));
		bytes  = new byte[1024];
		// A single read of at most 1024 bytes. An empty file gives k = -1, and the String
		// constructor then throws.
		k = input.read(bytes);
		appid = new String(bytes,0,k);	
		SelfLog.log("for...appid:"+appid);
		input.close();
		SelfLog.log(TAG+"config init getGameName:"+config.getGameName());
		SelfLog.log(TAG+"config init getAppid:"+appid);
		// Copied here so the posted init sees the configured flags.
		closeMM = config.isCloseMM();
		closeCT = config.isCloseCT189();
		closeUnicomWo =config.isCloseUnicomWo();
		closeCTEstore = config.isCloseCTEstore();
		closeAlipay = config.isCloseAlipay();
	}

	public static boolean isCloseCTEstore() {
		return closeCTEstore;
	}

	public static boolean isDebug() {
		return debug;
	}

	public static void setCloseCTEstore(boolean c) {
		closeCTEstore = c;
	}

	public static void setDebug(boolean c) {
		debug = c;
	}

	/**
	 * Works when no dialog exists and always clears the field.
	 */
	public void closeProgressDialog(){
		if(mpDialog != null && mpDialog.isShowing()){
			mpDialog.dismiss();
		}	
		mpDialog = null;
	}

	public String getAppid() {
		return appid;
	}

	/**
	 * 初始化支付宝独立版
	 */
	public void initAlipay(){
		if(alipayInstance == null){
			alipayInstance =  new AlipayEX(activity,instance);
		}
	}
	public void initCTEstore() {
		
	}
	public void initCt189() {
		
	}
	public void initMM() {
	
		//HoopUFine
		payInstance =  new HoopUFine(activity,instance);
	}

	public void initUnionComWO() {
	}

	/**
	 * Forwards to payInstance, so it needs the posted init to have set it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		payInstance.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Example with last confirmed code "a", 6 at t=0: "a", 6 at 5000 is rejected because 5000 is
	 * under 10000; "b" at 1000 is rejected because it is under 2000; "b" at 3000 opens the dialog
	 * with flag 0. The code "vip" replaces the amount with 3200.
	 */
	public void payByAlipay(final int payId, final int rmb, final String code,String appid, final PayCallback callback) {
		
		final long ct = System.currentTimeMillis();
		initAlipay();
		if (alipayInstance == null) {
			callback.payResult(payId, 2, "计费对象获取失败！");
		} else { 
			if (payCode.equals(code) && payRmb == rmb && ct- payTimes < payTimeInterval30s) {

				callback.payResult(payId, 3, "计费失败,时间间隔小于"
						+ payTimeInterval30sShow + "！");
			} else {
				SelfLog.log("payByAlipay payCode");
				if ((payCode.equals(code) && payRmb == rmb)
						|| ct - payTimes >= payTimeInterval5s) {
					SelfLog.log("paramString1 "+code);
					if(code.equals("vip")) {
						showProcessDialog(payId,3200,code,appid,callback,ct,0);
					} else {
						showProcessDialog(payId,rmb,code,appid,callback,ct,0);
					}
				} else {
					callback.payResult(payId, 3, "计费失败,时间间隔"
							+ "小于" + payTimeInterval5sShow + "！");
				}
			}
		}
	}

	/**
	 * Same throttle as payByAlipay, but skipped when imsi is 1, and dispatches with flag 1 to
	 * payInstance.
	 */
	public void pay(final int payId, final int rmb, final String code,String appid, final PayCallback callback) {
		SelfLog.log("pay here :" + code);
		final long ct = System.currentTimeMillis();
		if (payInstance == null) {
			callback.payResult(payId, 2, "计费对象获取失败！");
		} else { 
			SelfLog.log("pay imsi :" + imsi);
			if (imsi != 1){
				if (payCode.equals(code) && payRmb == rmb && ct- payTimes < payTimeInterval30s) {

					callback.payResult(payId, 3, "计费失败,时间间隔小于"
							+ payTimeInterval30sShow + "！");
					return;
				}
				if (( !payCode.equals(code) || payRmb != rmb)
						 && ct - payTimes < payTimeInterval5s) {

					callback.payResult(payId, 3, "计费失败,时间间隔"
							+ "小于" + payTimeInterval5sShow + "！");
					return;
				}
			}
			if(code.equals("vip")){
				showProcessDialog(payId,3200,code,appid,callback,ct,1);
			}else {
				showProcessDialog(payId,rmb,code,appid,callback,ct,1);
			}
		}


	}

	public void setPayTimeInterval30s(long interval) {
		payTimeInterval30s = interval;
	}

	/**
	 * Runs only after the user confirms. An empty appid falls back to the one read from the asset,
	 * and the backend receives both ids. Recording code, amount and time here starts the throttle
	 * windows.
	 */
	void startPay(final int payId, final int rmb, final String code,String appid, final PayCallback callback,long ct,int payflag){
		String appid2 =appid;
		if(appid.equals(""))
			appid2=this.appid;
		else
			appid2=appid;
		this.payCode = code;
		payRmb = rmb;
		updatePayTimes(ct);
		SelfLog.log("payByAlipay:"+alipayInstance);
		if(payflag==1){
			payInstance.pay(payId, rmb, code,appid2, this.appid,callback);
		}else{
			alipayInstance.pay(payId, rmb, code,appid2, this.appid,callback);
		}

	}

	/**
	 * The dialog text comes from DataUtil.getSubject for the amount. OK leads to startPay, Cancel
	 * or Back reports code 1, and a failure while building or showing reports code 1 as well.
	 */
	void showProcessDialog(final int payId, final int rmb,
			final String code, final String appid,
			final PayCallback callback, final long ct, final int payflag) {
		DataUtil dataUtil = new DataUtil();
		StringBuffer subject = new StringBuffer();
		SelfLog.log("startpay:"+payId+":"+rmb+";"+code+";"+appid);
		dataUtil.getSubject(subject,rmb);
		try {

			// This local dialog variable shadows the static singleton field of the same name.
			AlertDialog instance = (new AlertDialog.Builder(activity))
					.setTitle("支付提示:").setMessage(subject.toString())
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.cancel();
							startPay(payId, rmb, code,
									appid, callback, ct,payflag);
						}
					})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.cancel();
							callback.payResult(payId, 1,
									"取消支付");
						}
							})
					.setOnKeyListener(new DialogInterface.OnKeyListener() {

						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {

							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:
								callback.payResult(payId, 1,
										"取消支付");
								Toast.makeText(activity,
										"取消支付操作", 0).show();
								dialog.cancel();
								break;
							}
							// Returning false leaves the key unconsumed, so the dialog's default
							// key handling still runs.
							return false;
						}
					}).create();
			instance.show();

		} catch (Exception e) {

			e.printStackTrace();
			callback.payResult(payId, 1, "支付取消");
		}
	}

	/**
	 * Public setter for the throttle base time; startPay calls it with the request time.
	 */
	public void updatePayTimes(long time){
		payTimes = time;
	}

}
