package com.game.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Stand-in for the game server's packet encoding (the server is not in the checkout). It writes
 * exactly what com.app.net.PacketReader reads: big-endian numbers, strings and counts with a
 * two-byte length, varints seven bits per byte, low bits first.
 */
final class PacketWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    PacketWriter(int code) {
        writeShort(code);
    }

    PacketWriter writeByte(int value) {
        out.write(value);
        return this;
    }

    PacketWriter writeShort(int value) {
        out.write(value >>> 8);
        out.write(value);
        return this;
    }

    PacketWriter writeInt(int value) {
        writeShort(value >>> 16);
        return writeShort(value);
    }

    PacketWriter writeLong(long value) {
        writeInt((int) (value >>> 32));
        return writeInt((int) value);
    }

    PacketWriter writeCount(int count) {
        return writeShort(count);
    }

    PacketWriter writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    PacketWriter writeString(String value) {
        byte[] bytes = value.getBytes(Charset.forName("UTF-8"));
        writeShort(bytes.length);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    byte[] toBytes() {
        return out.toByteArray();
    }
}
