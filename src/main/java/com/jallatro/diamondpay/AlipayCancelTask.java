/*
 * Runs on the DiamondPurchase handler after an AlipayIndexCallback reports result 1. It shows a
 * short toast over MainActivity.instance, then calls DiamondPurchase.checkPendingPay to settle the
 * guide state.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.jallatro.car3d4.MainActivity;

final class AlipayCancelTask implements Runnable {
    final AlipayIndexCallback owner;

    AlipayCancelTask(AlipayIndexCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(MainActivity.instance, "\u652f\u4ed8\u53d6\u6d88\uff01", 0).show();
        DiamondPurchase.checkPendingPay();
    }
}
