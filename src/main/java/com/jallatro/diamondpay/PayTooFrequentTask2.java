/*
 * Runs on the purchase handler for code 3. It may set the result screen to state 1 and shows a
 * toast saying payments are too frequent, under two seconds apart. It does not check pending
 * payments.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.jallatro.car3d4.MainActivity;
import com.jallatro.race.ResultScreen;

final class PayTooFrequentTask2 implements Runnable {
    final PayResultHandler payResult;

    PayTooFrequentTask2(PayResultHandler handler) {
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
        Toast.makeText(MainActivity.instance, "支付太频繁！时间不够两秒", 0).show();
    }
}
