/*
 * Receives regular pay SDK results for purchases without a listener. It logs and reports each
 * result, then posts one of five result tasks to the DiamondPurchase handler. Those tasks share
 * the same result-screen reset, and only the success task credits anything.
 */
package com.jallatro.diamondpay;

import com.game.core.GameSessionManager;
import com.jallatro.car4.pay.PaySdk;
import com.jallatro.log.LogUtil;
import com.jallatro.pay.PayCallback;
import com.jallatro.tools.GameState;

final class PayResultCallback implements PayCallback {
    final DiamondPurchase owner;
    final int index;

    PayResultCallback(DiamondPurchase owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void payResult(int payId, int result, String message) {
        // Logs the SDK's payId and message under the "payNumber" tag before any branching.
        LogUtil.warn("payNumber", payId + ":" + message);
        GameSessionManager.getInstance();
        // A non-numeric app id makes Integer.parseInt throw, so no task is posted and the screen
        // stays in state 5.
        GameSessionManager.sendMessage(PriceTable.prices[index], Integer.parseInt(PaySdk.getAppid()), "" + GameState.playerLevel, result, null);
        System.out.println("MyPayCommons.rmb[PayIndex]+ Commons.PHONE_GSMTYPE+ RESULT" + PriceTable.prices[index] + GameState.playerLevel + result);
        // 0 maps to success, 1 to cancel, 2 to failure, 3 to too-frequent, and any other value to
        // PayUnknownTask.
        if (result == 0) {
            owner.handler.post(new PaySuccessTask(this));
        } else if (result == 1) {
            owner.handler.post(new PayCancelTask(this));
        } else if (result == 2) {
            owner.handler.post(new PayFailTask(this));
        } else if (result == 3) {
            owner.handler.post(new PayTooFrequentTask(this));
        } else {
            owner.handler.post(new PayUnknownTask(this));
        }
    }
}
