/*
 * Carries a player's profile for settlement: user id, level, mac, nickname, signature, avatar, and
 * the best and selected cars, each with its level. The class is not final, so
 * BattleSettlementRequest reuses every field unchanged, while the setters are final, so no
 * subclass can change how a field is stored. Strings left unset stay null and ints stay 0.
 */
package com.game.core.message.pvp;

import com.game.core.message.Request;

public class SettlementRequest implements Request {
    private int userId;
    private int level;
    private String mac;
    private String nickname;
    private String signature;
    private int avatar;
    private int bestCarId;
    private int bestCarLevel;
    private int selectedCarId;
    private int selectedLevel;

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setMac(String mac) {
        this.mac = mac;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public final void setBestCarId(int bestCarId) {
        this.bestCarId = bestCarId;
    }

    public final void setBestCarLevel(int bestCarLevel) {
        this.bestCarLevel = bestCarLevel;
    }

    public final void setSelectedCarId(int selectedCarId) {
        this.selectedCarId = selectedCarId;
    }

    public final void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }
}
