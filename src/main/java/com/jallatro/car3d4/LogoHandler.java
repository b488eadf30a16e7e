/*
 * Handler tied to a MyLogo whose handleMessage ignores every message, so only posted Runnables do
 * work.
 */
package com.jallatro.car3d4;

import android.os.Handler;
import android.os.Message;

final class LogoHandler extends Handler {
    final MyLogo logo;

    LogoHandler(MyLogo myLogo) {
        logo = myLogo;
    }

    @Override
    public final void handleMessage(Message msg) {
    }

}
