/*
 * Carries a device id with integer kind, status and count as a Request. Each final setter stores
 * one field, and any field never set keeps null or 0.
 */
package com.game.core.message.login;

import com.game.core.message.Request;

public final class DeviceLoginRequest implements Request {
    private String deviceId;
    private int kind;
    private int status;
    private int count;

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setKind(int kind) {
        this.kind = kind;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
