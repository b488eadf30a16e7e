/*
 * Runs on the purchase handler for any result code other than 0 to 3 and only updates the result
 * screen state. It shows no toast and does not check pending payments.
 */
package com.jallatro.diamondpay;

import com.jallatro.car3d4.MainActivity;
import com.jallatro.race.ResultScreen;

final class PayErrorTask implements Runnable {
    final PayResultHandler payResult;

    PayErrorTask(PayResultHandler handler) {
        this.payResult = handler;
    }

    @Override
    public final void run() {
        DiamondPurchase owner = this.payResult.owner;
        if (!ResultScreen.buyMenuShown && MainActivity.windowFocused) {
            ResultScreen.setState(1);
        }
        if (ResultScreen.active) {
            ResultScreen.setState(1);
        }
    }
}
