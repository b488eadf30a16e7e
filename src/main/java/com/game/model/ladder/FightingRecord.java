/*
 * Holds one ladder fight result decoded from a packet and reads it from the logged-in account's
 * point of view. readFrom fills every field in wire order. getResult and getMyCompetitive then
 * compare the session account id with applyId to tell whether that account was the applicant or
 * the challenged side. Neither method checks rivalId, so any account that is not the applicant is
 * treated as the challenged one.
 */
package com.game.model.ladder;

import com.game.core.GameSessionManager;
import com.app.net.PacketReader;

public final class FightingRecord {
    private int recordId;
    private int applyId;
    private int rivalId;
    private int isWin;
    private int revenge;
    private String rivalName;
    private int applyCompetitive;
    private int rewardGold;
    private int rewardExp;
    private int rewardPoints;
    private int rivalCompetitive;
    private int rivalUserLevel;
    private String fightTime;

    // isWin is stored from the applicant's side; flipped when the current user was challenged
    public final int getResult() {
        int result;
        if(GameSessionManager.getInstance().getAccount().getId() == this.applyId) {
            // The applicant sees isWin unchanged, so whatever value the server sent passes
            // straight through.
            result = this.isWin;
        } else {
            // On the challenged side, isWin 1 becomes 0, and every other value, including 0,
            // becomes 1.
            result = 1;
            if(this.isWin == 1) {
                result = 0;
            }
        }

        return result;
    }

    public final void readFrom(PacketReader reader) {
        // Each call advances the reader, so these reads must keep this exact sequence and width
        // (fixed int, var int or string). rivalUserLevel and fightTime sit between rivalName and
        // applyCompetitive on the wire.
        this.recordId = reader.readInt();
        this.applyId = reader.readInt();
        this.rivalId = reader.readInt();
        this.isWin = reader.readVarInt();
        this.revenge = reader.readVarInt();
        this.rivalName = reader.readString();
        this.rivalUserLevel = reader.readVarInt();
        this.fightTime = reader.readString();
        this.applyCompetitive = reader.readInt();
        this.rivalCompetitive = reader.readInt();
        this.rewardGold = reader.readVarInt();
        this.rewardExp = reader.readVarInt();
        this.rewardPoints = reader.readVarInt();
    }

    public final String getRivalName() {
        return this.rivalName;
    }

    public final int getRivalUserLevel() {
        return this.rivalUserLevel;
    }

    public final int getRewardGold() {
        return this.rewardGold;
    }

    public final int getRewardExp() {
        return this.rewardExp;
    }

    public final int getRewardPoints() {
        return this.rewardPoints;
    }

    public final int getMyCompetitive() {
        // With applyId 7, a session id of 7 gives applyCompetitive and a session id of 9 gives
        // rivalCompetitive.
        return GameSessionManager.getInstance().getAccount().getId() == this.applyId?this.applyCompetitive:this.rivalCompetitive;
    }

    @Override
    public final String toString() {
        // The three reward fields are left out of this text.
        return "FightingRecord [id=" + this.recordId + ", applyId=" + this.applyId + ", rivalId=" + this.rivalId + ", isWin=" + this.isWin + ", revenge=" + this.revenge + ", fightTime=" + this.fightTime + ", rivalName=" + this.rivalName + ", rivalUserLevel=" + this.rivalUserLevel + ", applyCompetitive=" + this.applyCompetitive + ", rivalCompetitive=" + this.rivalCompetitive + "]";
    }
}
