/*
 * Runs on the purchase handler after a cancelled payment. It sets the result screen to state 1
 * when either condition holds (twice if both hold), shows a short "payment cancelled" toast, then
 * checks pending payments.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.jallatro.car3d4.MainActivity;
import com.jallatro.race.ResultScreen;

final class PayCancelTask2 implements Runnable {
    final PayResultHandler payResult;

    PayCancelTask2(PayResultHandler handler) {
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
        Toast.makeText(MainActivity.instance, "支付取消！", 0).show();
        DiamondPurchase.checkPendingPay();
    }
}
