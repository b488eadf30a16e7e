/*
 * Handles any PayResultCallback result outside 0..3. It only returns the result screen to state 1
 * under the shared conditions, with no toast and no checkPendingPay.
 */
package com.jallatro.diamondpay;

import com.jallatro.car3d4.MainActivity;
import com.jallatro.race.ResultScreen;

final class PayUnknownTask implements Runnable {
    final PayResultCallback owner;

    PayUnknownTask(PayResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DiamondPurchase purchase = this.owner.owner;
        // Each condition calls setState(1) on its own; if neither holds, the screen stays in state
        // 5.
        if (!ResultScreen.buyMenuShown && MainActivity.windowFocused) {
            ResultScreen.setState(1);
        }
        if (ResultScreen.active) {
            ResultScreen.setState(1);
        }
    }
}
