/*
 * Handles result 3 from PayResultCallback on the DiamondPurchase handler. It restores result
 * screen state 1 under the same two conditions as the other tasks and shows a short toast, but it
 * does not call checkPendingPay.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.jallatro.car3d4.MainActivity;
import com.jallatro.race.ResultScreen;

final class PayTooFrequentTask implements Runnable {
    final PayResultCallback owner;

    PayTooFrequentTask(PayResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DiamondPurchase purchase = this.owner.owner;
        // Buy menu hidden with the window focused, or ResultScreen.active, each trigger
        // setState(1) independently.
        if (!ResultScreen.buyMenuShown && MainActivity.windowFocused) {
            ResultScreen.setState(1);
        }
        if (ResultScreen.active) {
            ResultScreen.setState(1);
        }
        Toast.makeText(MainActivity.instance, "\u652f\u4ed8\u592a\u9891\u7e41\uff01\u65f6\u95f4\u4e0d\u591f\u4e24\u79d2", 0).show();
    }
}
