/*
 * Carries a mac string, a boolean flag and a token as a Request; fields left unset stay null or
 * false.
 */
package com.game.core.message.login;

import com.game.core.message.Request;

public final class LoginRequest implements Request {
    private String mac;
    private boolean flag;
    private String token;

    public final void setMac(String mac) {
        this.mac = mac;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
