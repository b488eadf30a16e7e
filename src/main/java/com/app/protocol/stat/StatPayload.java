/*
 * Collects values in one growing list, strings as given and bytes boxed as Byte, so both kinds
 * stay side by side in call order.
 */
package com.app.protocol.stat;

import com.game.core.message.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics values for the server, in the order they were added. Nothing removes them, so a
 * payload that is sent again carries everything added before.
 */
public final class StatPayload implements Request {
    private List values = new ArrayList();

    public final void add(String value) {
        this.values.add(value);
    }

    public final void add(byte value) {
        this.values.add(Byte.valueOf(value));
    }
}
