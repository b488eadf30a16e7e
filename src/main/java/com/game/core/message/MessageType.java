/*
 * Maps each reply kind to a fixed integer code read through getCode. The codes run from 1 to 10 in
 * declaration order, so each equals its constant's ordinal() plus 1; for example, RANK is 10.
 */
package com.game.core.message;

/**
 * The kinds of reply the server sends; each reply packet starts with its code. The numbers are
 * those of the in-process server (the original protocol's numbers are not in the checkout).
 */
public enum MessageType {
    LOGIN(1),
    RELOAD(2),
    RESULT(3),
    BATTLE_END(4),
    PVP_START(5),
    KING_RANKING(6),
    TOP_RANKING(7),
    NICKNAME(8),
    DAILY_REWARD(9),
    RANK(10);

    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
