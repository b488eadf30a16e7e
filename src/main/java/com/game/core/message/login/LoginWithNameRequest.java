/*
 * Carries mac, flag, name and level as a Request. Unlike LoginRequest, it holds a name and an
 * integer level where LoginRequest holds a token, and it offers setters only.
 */
package com.game.core.message.login;

import com.game.core.message.Request;

public final class LoginWithNameRequest implements Request {
    private String mac;
    private boolean flag;
    private String name;
    private int level;

    public final void setMac(String mac) {
        this.mac = mac;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
