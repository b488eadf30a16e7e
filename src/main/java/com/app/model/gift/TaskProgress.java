/*
 * Holds one box type, which starts at -1 until readFrom takes the next int from the packet, moving
 * the reader four bytes on.
 */
package com.app.model.gift;

import com.app.net.PacketReader;

/**
 * The box gift a race result carries; box type -1 means none.
 */
public final class TaskProgress {
    private int boxType = -1;

    public final int getBoxType() {
        return this.boxType;
    }

    public final void readFrom(PacketReader reader) {
        this.boxType = reader.readInt();
    }
}
