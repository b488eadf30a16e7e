/*
 * Runs on the DiamondPurchase handler when an AlipayIndexCallback reports any result other than 0
 * or 1. It shows a short toast, then calls DiamondPurchase.checkPendingPay.
 */
package com.jallatro.diamondpay;

import android.widget.Toast;

import com.jallatro.car3d4.MainActivity;

final class AlipayFailureTask implements Runnable {
    final AlipayIndexCallback owner;

    AlipayFailureTask(AlipayIndexCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(MainActivity.instance, "\u652f\u4ed8\u5931\u8d25\uff01", 0).show();
        DiamondPurchase.checkPendingPay();
    }
}
