/*
 * Carries a single user id as a Request, set by its one setter.
 */
package com.game.core.message.user;

import com.game.core.message.Request;

public final class AccountSyncRequest implements Request {
    private int userId;

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
