/*
 * Applies a successful purchase on the purchase handler. It grants the reward, updates the result
 * screen state, notifies the listener with result 0, and shows a short "payment successful" toast.
 * It is the only result task that calls the listener.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.game.core.GameFacade;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.race.GameConfig;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.GameState;

final class PaySuccessTask2 implements Runnable {
    final PayResultHandler payResult;

    PaySuccessTask2(PayResultHandler handler) {
        this.payResult = handler;
    }

    @Override
    public final void run() {
        DiamondPurchase owner = this.payResult.owner;
        int price = PriceTable.prices[this.payResult.payIndex];

        // A price of 1000 or more is added to sessionCount. For example, 1000 raises it by 1000,
        // while 600 leaves it unchanged.
        if (price >= 1000) {
            GameState.sessionCount = price + GameState.sessionCount;
        }

        if (this.payResult.payIndex == 7) {
            GameFacade.getInstance();
            GameFacade.finishTeachStage();
            GameConfig.reloadConfig();
        } else {
            GameFacade.getInstance();
            // Outside a trial, and for any request code except 22, the diamond amount is doubled
            // and the user stats are reset. For example, an amount of 50 grants 100; otherwise it
            // grants 50.
            if (!GameFacade.isTrialActive() && this.payResult.requestCode != 22) {
                GameFacade.getInstance();
                GameFacade.addDiamond(PriceTable.diamondAmounts[this.payResult.payIndex] * 2);
                GameFacade.getInstance();
                GameFacade.resetUserStats();
            } else {
                GameFacade.getInstance();
                GameFacade.addDiamond(PriceTable.diamondAmounts[this.payResult.payIndex]);
            }
        }

        owner = this.payResult.owner;
        if (!ResultScreen.buyMenuShown && MainActivity.windowFocused) {
            ResultScreen.setState(1);
        }
        if (ResultScreen.active) {
            ResultScreen.setState(1);
        }

        this.payResult.listener.onPayFinished(this.payResult.requestCode, 0);
        Toast.makeText(MainActivity.instance, "支付成功！", 0).show();
    }
}
