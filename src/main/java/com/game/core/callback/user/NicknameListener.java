/*
 * Declares one method that receives a change's integer type and string value.
 */
package com.game.core.callback.user;

public interface NicknameListener {
    void onNicknameChanged(int type, String value);
}
