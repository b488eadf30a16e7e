/*
 * Reads the "money" int preference through AppHelper, defaulting to 0, caches it in the static
 * balance and returns it.
 */
package com.jallatro.wallet;

import com.jallatro.data.AppHelper;

public final class Wallet {
    private static int balance;

    public static int loadBalance() {
        balance = AppHelper.getIntPref("money", 0);
        return balance;
    }
}
