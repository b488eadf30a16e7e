/*
 * Receives the pay SDK's result callback and reports the attempt. It then maps the result code to
 * one of five tasks and posts that task to the owning DiamondPurchase handler, so rewards and UI
 * updates run on that handler's thread.
 */
package com.jallatro.diamondpay;

import com.game.core.GameSessionManager;
import com.jallatro.car4.pay.PaySdk;
import com.jallatro.log.LogUtil;
import com.jallatro.pay.PayCallback;
import com.jallatro.tools.GameState;

final class PayResultHandler implements PayCallback {
    final DiamondPurchase owner;
    final int payIndex;
    final int requestCode;
    final PayResultListener listener;

    /**
     * payIndex selects entries in the PriceTable arrays. requestCode and listener are passed
     * through unchanged to the success task.
     */
    PayResultHandler(DiamondPurchase diamondPurchase, int payIndex, int requestCode, PayResultListener listener) {
        this.owner = diamondPurchase;
        this.payIndex = payIndex;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    /**
     * 支付结果
     */
    @Override
    public final void payResult(int state, final int resultCode, String message) {
        LogUtil.warn("payNumber", state + ":" + message);

        GameSessionManager.getInstance();
        // The report runs before dispatch. If PaySdk.getAppid() is not a decimal integer, parseInt
        // throws NumberFormatException and no result task is posted.
        GameSessionManager.sendMessage(PriceTable.prices[this.payIndex], Integer.parseInt(PaySdk.getAppid()), "" + GameState.playerLevel, resultCode, null);
        System.out.println("MyPayCommons.rmb[PayIndex]+ Commons.PHONE_GSMTYPE+ RESULT" + PriceTable.prices[this.payIndex] + GameState.playerLevel + resultCode);

        if (resultCode == 0) {
            this.owner.handler.post(new PaySuccessTask2(this));
        } else if (resultCode == 1) {
            this.owner.handler.post(new PayCancelTask2(this));
        } else if (resultCode == 2) {
            this.owner.handler.post(new PayFailTask2(this));
        } else if (resultCode == 3) {
            this.owner.handler.post(new PayTooFrequentTask2(this));
        } else {
            this.owner.handler.post(new PayErrorTask(this));
        }
    }
}
