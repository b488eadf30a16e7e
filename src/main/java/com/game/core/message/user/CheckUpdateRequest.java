/*
 * Carries a version string and an integer platform as a Request, each stored by its own setter.
 */
package com.game.core.message.user;

import com.game.core.message.Request;

public final class CheckUpdateRequest implements Request {
    private String version;
    private int platform;

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setPlatform(int platform) {
        this.platform = platform;
    }
}
