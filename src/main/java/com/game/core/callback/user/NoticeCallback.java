/*
 * Declares one method that receives a notice's integer code and message.
 */
package com.game.core.callback.user;

public interface NoticeCallback {
    void onNotice(int code, String msg);
}
