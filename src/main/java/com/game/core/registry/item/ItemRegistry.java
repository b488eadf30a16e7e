/*
 * Lazily created singleton holding one ItemCallback. Each register call overwrites the previous
 * one, and register(null) clears it.
 */
package com.game.core.registry.item;

import com.game.core.callback.item.ItemCallback;

public final class ItemRegistry {
    private static ItemRegistry instance = null;
    private ItemCallback itemCallback;

    public static ItemRegistry getInstance() {
        if (instance == null) {
            instance = new ItemRegistry();
        }
        return instance;
    }

    public final void register(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }
}
