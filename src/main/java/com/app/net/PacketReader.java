/*
 * Wraps a byte array in a ByteBuffer whose position moves forward with each read, so callers must
 * read fields in exactly the order they were written. A read past the end throws
 * BufferUnderflowException, and later fields are then left unread.
 */
package com.app.net;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Reads one reply packet from the server, field by field in wire order. Numbers are big-endian.
 * A string is a two-byte length followed by that many UTF-8 bytes; a count is a two-byte length;
 * a varint carries seven bits per byte, low bits first, the high bit marking that more follow.
 */
public final class PacketReader {
    private final ByteBuffer buffer;

    public PacketReader(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    public final int readInt() {
        return this.buffer.getInt();
    }

    public final long readLong() {
        return this.buffer.getLong();
    }

    public final short readShort() {
        return this.buffer.getShort();
    }

    public final byte readByte() {
        return this.buffer.get();
    }

    public final int readCount() {
        // Masking with 0xFFFF makes the short unsigned, so the bytes FF FF give 65535 instead of
        // -1.
        return this.buffer.getShort() & 0xFFFF;
    }

    public final int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = this.buffer.get();
            // Each byte adds its low seven bits above those already read: the bytes 0xAC 0x02 give
            // 0x2C | (0x02 << 7) = 44 + 256 = 300.
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public final String readString() {
        // The length prefix is masked the same way as in readCount, so up to 65535 bytes can
        // follow it.
        byte[] bytes = new byte[this.buffer.getShort() & 0xFFFF];
        this.buffer.get(bytes);
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
