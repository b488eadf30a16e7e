/*
 * Carries a user id and a level as a Request. level also has a getter, so it can be read back
 * after it is set.
 */
package com.game.core.message.user;

import com.game.core.message.Request;

public final class CarLevelRequest implements Request {
    private int userId;
    private int level;

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }
}
