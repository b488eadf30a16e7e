/*
 * Pairs a prop id with a held count. readFrom takes two ints, id first and then count, so the
 * packet must carry them in that order, and the reader advances eight bytes.
 */
package com.app.model.item;

import com.app.net.PacketReader;

/**
 * How many of one prop the player holds.
 */
public final class ItemCount {
    private int id;
    private int count;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void readFrom(PacketReader reader) {
        this.id = reader.readInt();
        this.count = reader.readInt();
    }
}
