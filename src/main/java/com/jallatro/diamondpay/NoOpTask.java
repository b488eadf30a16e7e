/*
 * Posted by AlipayOrderCallback for result 1 and intentionally does nothing, so that outcome
 * leaves the UI and the listener untouched.
 */
package com.jallatro.diamondpay;

final class NoOpTask implements Runnable {
    final AlipayOrderCallback owner;

    NoOpTask(AlipayOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
