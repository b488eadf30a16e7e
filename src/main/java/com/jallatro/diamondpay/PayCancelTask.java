/*
 * Handles result 1 from PayResultCallback on the DiamondPurchase handler. It may return the result
 * screen to state 1, shows a short toast, then calls checkPendingPay.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.jallatro.car3d4.MainActivity;
import com.jallatro.race.ResultScreen;

final class PayCancelTask implements Runnable {
    final PayResultCallback owner;

    PayCancelTask(PayResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DiamondPurchase purchase = this.owner.owner;
        // State 1 is set when the buy menu is hidden and the window has focus, and set again when
        // ResultScreen.active. Both checks can fire, which calls setState(1) twice.
        if (!ResultScreen.buyMenuShown && MainActivity.windowFocused) {
            ResultScreen.setState(1);
        }
        if (ResultScreen.active) {
            ResultScreen.setState(1);
        }
        Toast.makeText(MainActivity.instance, "\u652f\u4ed8\u53d6\u6d88\uff01", 0).show();
        DiamondPurchase.checkPendingPay();
    }
}
