/*
 * Holds the account's currencies, counters and task progress. readFrom overwrites them all from
 * one packet in wire order, and the setters then change single values as later updates arrive. The
 * nested TaskProgress decodes its own part from the same reader.
 */
package com.game.user;

import com.app.model.gift.TaskProgress;
import com.app.net.PacketReader;

public final class UserState {
    /**
     * Created up front, so getTaskState never returns null and readFrom decodes into this same
     * object.
     */
    private TaskProgress taskState = new TaskProgress();
    private int dailyCount = 0;
    private int serverId;
    private int ownerLevel;
    private int coins;
    private int gold;
    private int gems;
    private int energy;
    private int rank;
    private long lastSeenTime;
    private int pending;
    private int lastLogin;
    private int stamina;
    private int progress;
    private int flags;

    public final int getGold() {
        return this.gold;
    }

    public final void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public final void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    /**
     * Order and width must match the wire exactly. gems and stamina arrive as shorts widened to
     * int, lastLogin as a var int and lastSeenTime as a long.
     */
    public final void readFrom(PacketReader reader) {
        this.serverId = reader.readInt();
        this.ownerLevel = reader.readInt();
        this.coins = reader.readInt();
        this.gold = reader.readInt();
        this.gems = reader.readShort();
        this.energy = reader.readInt();
        this.rank = reader.readInt();
        this.lastSeenTime = reader.readLong();
        this.pending = reader.readInt();
        this.lastLogin = reader.readVarInt();
        this.stamina = reader.readShort();
        this.progress = reader.readInt();
        this.flags = reader.readInt();
        // Must come last, since it carries on from wherever the reader stopped after flags.
        this.taskState.readFrom(reader);
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setOwnerLevel(int ownerLevel) {
        this.ownerLevel = ownerLevel;
    }

    public final TaskProgress getTaskState() {
        return this.taskState;
    }

    public final void setCoins(int coins) {
        this.coins = coins;
    }

    public final void setGold(int gold) {
        this.gold = gold;
    }

    public final void setGems(int gems) {
        this.gems = gems;
    }

    public final void setEnergy(int energy) {
        this.energy = energy;
    }

    public final void setPending(int pending) {
        this.pending = pending;
    }

    // the argument is ignored; stamina is always reset to zero
    public final void clearStamina(int value) {
        this.stamina = 0;
    }

    public final void setLastLogin(int lastLogin) {
        this.lastLogin = lastLogin;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }
}
