/*
 * Lazily created singleton holding one NoticeCallback, returned by getNotifier. getNotifier gives
 * null until register has been called, and each later register replaces the callback.
 */
package com.game.core.registry.user;

import com.game.core.callback.user.NoticeCallback;

public final class NoticeRegistry {
    private static NoticeRegistry instance = null;
    private NoticeCallback noticeCallback;

    public static NoticeRegistry getInstance() {
        if (instance == null) {
            instance = new NoticeRegistry();
        }
        return instance;
    }

    public final void register(NoticeCallback noticeCallback) {
        this.noticeCallback = noticeCallback;
    }

    public final NoticeCallback getNotifier() {
        return this.noticeCallback;
    }
}
