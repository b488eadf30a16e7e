/*
 * Credits diamonds for a successful AlipayOrderCallback purchase on the DiamondPurchase handler,
 * then notifies the caller's listener and shows a short toast. The crediting rules match
 * AlipayGrantTask, and the listener notification is the only extra step.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.game.core.GameFacade;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.tools.GameState;

final class AlipaySuccessTask implements Runnable {
    final AlipayOrderCallback owner;

    AlipaySuccessTask(AlipayOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DiamondPurchase purchase = this.owner.owner;
        int price = PriceTable.prices[this.owner.index];
        // Prices of 1000 or more are added to GameState.sessionCount; for example, index 8 (price
        // 6000) adds 6000.
        if (price >= 1000) {
            GameState.sessionCount = price + GameState.sessionCount;
        }
        GameFacade.getInstance();
        // Without an active trial, the PriceTable amount is doubled and user stats are reset;
        // index 9 credits 57600 instead of 28800.
        if (!GameFacade.isTrialActive()) {
            GameFacade.getInstance();
            GameFacade.addDiamond(PriceTable.diamondAmounts[this.owner.index] * 2);
            GameFacade.getInstance();
            GameFacade.resetUserStats();
        } else {
            GameFacade.getInstance();
            GameFacade.addDiamond(PriceTable.diamondAmounts[this.owner.index]);
        }
        // The listener is called after the credit and always receives result 0. With PayDispatcher
        // as the listener, requestCode selects the in-game effect.
        this.owner.callback.onPayFinished(this.owner.requestCode, 0);
        Toast.makeText(MainActivity.instance, "\u652f\u4ed8\u6210\u529f\uff01", 0).show();
    }
}
