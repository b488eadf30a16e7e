/*
 * Runs a purchase through mm.purchasesdk. Construction posts an init message, and the handler then
 * sets up Purchase with an IAPListener. pay records the caller's pay code and callback, then
 * places the order. IAPListener sends init and billing outcomes back to mHandler as messages. For
 * a billing result, mHandler calls payResult with status 0 for success or 2 for failure and closes
 * the progress dialog.
 */
package com.jallatro.IAP;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;

import mm.purchasesdk.Purchase;

public class HoopUFine extends APay 
{

	private   static final String  APPID     = "YOUR_APP_ID";
	private   static final String  APPKEY    = "YOUR_APP_KEY";
	/**
	 * Static, so a later instance's init replaces the Purchase shared by all instances; IAPOrder
	 * places no order while it is still null.
	 */
	public     static Purchase   purchase = null;
	private   IAPListener mListener;
	
	private static final int SDK_IAPPAY_INIT = 3;
	private static final int SDK_IAPPAY_ORDER = 4;

	public  final static int IAP_INIT_FINISH=10000;
	public  final static int IAP_BILL_FINISH=IAP_INIT_FINISH+1;
	public  final static int QUERY_FINISH = IAP_INIT_FINISH +2;
	public  final static int UNSUB_FINISH = IAP_INIT_FINISH +3;
	
	
	String iapInitResult ="";
	PayCallback payCallback;
	
	/**
	 * Built without a Looper argument, so messages run on the thread that constructed this object;
	 * IAPListener uses it to hand SDK results to that thread.
	 */
	private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg )
        {
            switch(msg.what){
            case IAP_INIT_FINISH:
            	iapInitResult = (String)(msg.obj);
            	break;
            case SDK_IAPPAY_INIT:
            	IAPLogicInit();
            	break;
            case IAP_BILL_FINISH:
            	String rs = (String)msg.obj;
            	if(rs == null)
				{
					payCallback.payResult(paycode,2,"订购失败，出现异常");
            	    paymentInstance.closeProgressDialog();
				}
            	// Results arrive as "1:" plus a TradeID on success or "0:" plus a reason on
            	// failure, so the first character picks the status.
            	if(rs.substring(0, 1).equals("1")){
            		payCallback.payResult(paycode,0,"订购成功:"+rs);
            	    paymentInstance.closeProgressDialog();
            	}else{
            		payCallback.payResult(paycode,2,"订购失败:"+rs);
            	    paymentInstance.closeProgressDialog();
            	}
            	Toast.makeText(context, "支付结果："+msg.obj, Toast.LENGTH_SHORT).show();
            	break;
            }

        }
    };
	DataUtil du=new DataUtil();
	
	int paycode=1;
	public HoopUFine(Activity paramActivity, Payment paramPayment)
	{
		super(paramActivity, paramPayment);
		  // Init is posted, not called, so it runs from the handler's queue after construction
		  // returns.
		  IAPHandleStar();
	}
	void IAPHandleStar()
	{
		Message msg = new Message();
		msg.what = SDK_IAPPAY_INIT;
		msg.obj = "";
		mHandler.sendMessage(msg);
	}
	private void IAPOrder(int price)
	{
		 try{
			 if (purchase != null){
				 StringBuffer sb=new StringBuffer();				 
				 du.getSubject(sb, price);
				 // price is the item code passed to pay; it picks both the subject text and the
				 // pay code, and the quantity is 1.
				 purchase.order(context, du.getPayCode(""+price), 1, sb.toString(), false, this.mListener);
			 }
		 }catch(Exception e){
			 payCallback.payResult(paycode,2,"订购失败，出现异常");
     	    paymentInstance.closeProgressDialog();
			 Toast.makeText(context,"支付操作异常", Toast.LENGTH_SHORT).show();
			 e.printStackTrace();
		 }
			
	}
	
	@Override
	public void pay(int paramInt1, int paramInt2, String paramString1, String paramString2, String paramString3,
			PayCallback paramPayCallback)
	{
		// Kept so the handler can report this code with the result when the SDK answers.
		paycode=paramInt1;
		payCallback=paramPayCallback;
		super.pay(paramInt1, paramInt2, paramString1, paramString2, paramString3, payCallback);
		IAPOrder(paramInt2);
	}
	private void IAPLogicInit(){
    	mListener = new IAPListener(mHandler);//这里传入mHandler是用于向主线程发送消息的
    	purchase = Purchase.getInstance();
       
    	try {
    		//设置支付appid 和 appkey
			purchase.setAppInfo(APPID,APPKEY);
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
    	try {
    		purchase.init(context, mListener);
    		
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }



}
