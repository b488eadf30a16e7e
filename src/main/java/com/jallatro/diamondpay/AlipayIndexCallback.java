/*
 * Receives the pay SDK result for purchases started without a listener. It reports the purchase to
 * GameSessionManager, then posts a grant, cancel or failure task to the owning DiamondPurchase
 * handler, so the game-state changes run on that handler's thread.
 */
package com.jallatro.diamondpay;

import com.game.core.GameSessionManager;
import com.jallatro.car4.pay.PaySdk;
import com.jallatro.pay.PayCallback;
import com.jallatro.tools.GameState;

final class AlipayIndexCallback implements PayCallback {
    final DiamondPurchase owner;
    /**
     * Index into every PriceTable array; it must be 0..10 or the price lookups throw.
     */
    final int index;

    AlipayIndexCallback(DiamondPurchase owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void payResult(int payId, int result, String message) {
        GameSessionManager.getInstance();
        // Reporting happens before the branch, for every result. If PaySdk.getAppid() is not
        // numeric, Integer.parseInt throws here and no task is posted.
        GameSessionManager.sendMessage(PriceTable.prices[index], Integer.parseInt(PaySdk.getAppid()), "" + GameState.playerLevel, result, null);
        // 0 posts the grant, 1 the cancel task, and every other value the failure task.
        if (result == 0) {
            owner.handler.post(new AlipayGrantTask(this));
        } else if (result == 1) {
            owner.handler.post(new AlipayCancelTask(this));
        } else {
            owner.handler.post(new AlipayFailureTask(this));
        }
    }
}
