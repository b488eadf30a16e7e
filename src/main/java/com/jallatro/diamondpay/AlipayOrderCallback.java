/*
 * Receives the Alipay SDK result for purchases that carry a PayResultListener. It reports the
 * purchase to GameSessionManager, then posts a success, no-op or failure task to the
 * DiamondPurchase handler. Only the success path ever reaches the listener.
 */
package com.jallatro.diamondpay;

import com.game.core.GameSessionManager;
import com.jallatro.car4.pay.PaySdk;
import com.jallatro.pay.PayCallback;
import com.jallatro.tools.GameState;

final class AlipayOrderCallback implements PayCallback {
    final DiamondPurchase owner;
    final int index;
    /**
     * Told of success through onPayFinished(requestCode, 0); neither the cancel path nor the
     * failure path calls it.
     */
    final PayResultListener callback;
    /**
     * Passed back unchanged to the listener as its payId, which PayDispatcher switches on.
     */
    final int requestCode;

    AlipayOrderCallback(DiamondPurchase owner, int index, PayResultListener callback, int requestCode) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public final void payResult(int payId, int result, String message) {
        GameSessionManager.getInstance();
        // Runs for every result before branching; a non-numeric app id makes parseInt throw, so
        // nothing gets posted.
        GameSessionManager.sendMessage(PriceTable.prices[index], Integer.parseInt(PaySdk.getAppid()), "" + GameState.playerLevel, result, null);
        if (result == 0) {
            owner.handler.post(new AlipaySuccessTask(this));
        } else if (result == 1) {
            // Result 1 posts NoOpTask, so a cancel here shows no toast and never calls
            // checkPendingPay.
            owner.handler.post(new NoOpTask(this));
        } else {
            owner.handler.post(new AlipayFailTask(this));
        }
    }
}
