/*
 * Applies a successful regular SDK purchase on the DiamondPurchase handler. Depending on the index
 * it finishes the teach stage, resets the session, or credits diamonds. Afterwards it restores
 * result screen state 1 and shows a short toast.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.game.core.GameFacade;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.race.GameConfig;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.GameState;

final class PaySuccessTask implements Runnable {
    final PayResultCallback owner;

    PaySuccessTask(PayResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DiamondPurchase purchase = this.owner.owner;
        int price = PriceTable.prices[this.owner.index];
        // Prices of 1000 or more accumulate into GameState.sessionCount; index 7 (price 1900)
        // counts even though it credits no diamonds.
        if (price >= 1000) {
            GameState.sessionCount = price + GameState.sessionCount;
        }
        // Index 7 is the "vip" category entry with diamondAmounts 0. It finishes the teach stage
        // and reloads GameConfig instead of crediting.
        if (this.owner.index == 7) {
            GameFacade.getInstance();
            GameFacade.finishTeachStage();
            GameConfig.reloadConfig();
        } else if (this.owner.index == 6) {
            GameFacade.getInstance();
            GameFacade.resetSession();
        } else {
            GameFacade.getInstance();
            // For the remaining indices, no active trial doubles the amount and resets stats;
            // index 0 credits 400 instead of 200.
            if (!GameFacade.isTrialActive()) {
                GameFacade.getInstance();
                GameFacade.addDiamond(PriceTable.diamondAmounts[this.owner.index] * 2);
                GameFacade.getInstance();
                GameFacade.resetUserStats();
            } else {
                GameFacade.getInstance();
                GameFacade.addDiamond(PriceTable.diamondAmounts[this.owner.index]);
            }
        }
        DiamondPurchase purchaseAgain = this.owner.owner;
        // Both checks can fire, in which case setState(1) runs twice.
        if (!ResultScreen.buyMenuShown && MainActivity.windowFocused) {
            ResultScreen.setState(1);
        }
        if (ResultScreen.active) {
            ResultScreen.setState(1);
        }
        Toast.makeText(MainActivity.instance, "\u652f\u4ed8\u6210\u529f\uff01", 0).show();
    }
}
