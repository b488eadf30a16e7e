/*
 * init makes the key at most once and later calls keep the first key. getKey returns null until
 * init has run.
 */
package com.game.core.sync.session;

import java.util.UUID;

/**
 * Holds the key of this session: 32 hex characters made once per process.
 */
public final class SessionKeyStore {
    private static String key = null;

    public static void init() {
        if (key == null) {
            key = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static String getKey() {
        return key;
    }
}
