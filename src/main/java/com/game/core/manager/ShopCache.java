/*
 * Keeps one lazily made shared instance that holds a list. clear empties that list in place, so
 * both the instance and the list object stay the same afterwards.
 */
package com.game.core.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-user cache; the session empties it at logout.
 */
public final class ShopCache {
    private static ShopCache instance = null;
    private List entries = new ArrayList();

    public static ShopCache getInstance() {
        if (instance == null) {
            instance = new ShopCache();
        }
        return instance;
    }

    public final void clear() {
        this.entries.clear();
    }
}
