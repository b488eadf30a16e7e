/*
 * Notified with the request code and result code when a purchase finishes.
 */
package com.jallatro.diamondpay;

public interface PayResultListener {
    void onPayFinished(int requestCode, int resultCode);
}
