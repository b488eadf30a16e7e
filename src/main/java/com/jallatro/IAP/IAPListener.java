/*
 * Receives mm.purchasesdk callbacks and forwards init and billing outcomes to the Handler it was
 * given. They go as HoopUFine.IAP_INIT_FINISH and IAP_BILL_FINISH messages carrying a result
 * string. The query, unsubscribe and apply or download callbacks do nothing.
 */
package com.jallatro.IAP;

import android.os.Handler;
import android.os.Message;

import com.jallatro.car3d4.SelfLog;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

    private final String TAG = "IAPListener";

    private Handler iapHandler;

    public IAPListener(Handler h) {
        iapHandler = h;
    }
    /**
     * 初始化结果
     */
    @Override
    public void onInitFinish(int code) {
        SelfLog.log("onInitFinish code:" + code);
        Message message = iapHandler.obtainMessage(HoopUFine.IAP_INIT_FINISH);
        // Init code 100 maps to "1"; any other code maps to "0".
        if (code == 100) {
            //初始化成功
            message.obj = "1";
        } else {
            //初始化失败
            message.obj = "0";
        }
        message.sendToTarget();
    }


    public  boolean  paystatus=false;

    /**
     * 计费结果
     */
    @Override
    public void onBillingFinish(int code, HashMap arg1) {
        SelfLog.log("onBillingFinish code:" + code);
        Message message = iapHandler.obtainMessage(HoopUFine.IAP_BILL_FINISH);
        // Codes 102, 104 and 1001 count as success and send "1:" plus the TradeID from the map; a
        // null map sends no message. Any other code sends "0:" plus Purchase.getReason(code).
        if (code == 102||code == 104||code == 1001) {
            //计费成功
            if (arg1 != null) {
                String tradeId = (String) arg1.get("TradeID");

                message.obj = "1:"+tradeId;
                message.sendToTarget();
            }
        } else {
            //计费失败
            String rs = Purchase.getReason(code);
            message.obj = "0:"+rs;
            message.sendToTarget();
        }

    }

    /**
     * 查询结果
     */
    @Override
    public void onQueryFinish(int code, HashMap arg1) {

    }

    /**
     * 退订结果
     */
    @Override
    public void onUnsubscribeFinish(int code) {
    }

    @Override
    public void onBeforeApply() {

    }

    @Override
    public void onAfterApply() {

    }

    @Override
    public void onBeforeDownload() {

    }

    @Override
    public void onAfterDownload() {

    }
}
