/*
 * Carries a nickname change: user id, nickname, an integer code and a note. nickname and code have
 * getters, so they can be read back after being set, while user id and note have setters only.
 */
package com.game.core.message.user;

import com.game.core.message.Request;

public final class NicknameRequest implements Request {
    private int userId;
    private String nickname;
    private int code;
    private String note;

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setNote(String note) {
        this.note = note;
    }
}
