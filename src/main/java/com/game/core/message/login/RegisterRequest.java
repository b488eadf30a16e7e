/*
 * Carries a mac string and a data string as a Request, each stored by its own setter.
 */
package com.game.core.message.login;

import com.game.core.message.Request;

public final class RegisterRequest implements Request {
    private String mac;
    private String data;

    public final void setMac(String mac) {
        this.mac = mac;
    }

    public final void setData(String data) {
        this.data = data;
    }
}
