/*
 * Lazily created singleton holding an EventCallback and a BattleEndCallback. The overload of
 * register is chosen by the argument's static type; an argument typed as both interfaces does not
 * compile without a cast. Only the battle-end callback has a getter, which ErrorHandler uses for
 * BATTLE_END.
 */
package com.game.core.registry.pvp;

import com.game.core.callback.pvp.EventCallback;
import com.game.core.callback.pvp.BattleEndCallback;

public final class EventRegistry {
    private static EventRegistry instance = null;
    private EventCallback eventCallback;
    private BattleEndCallback battleEndCallback;

    public static EventRegistry getInstance() {
        if (instance == null) {
            instance = new EventRegistry();
        }
        return instance;
    }

    public final void register(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public final void register(BattleEndCallback battleEndCallback) {
        this.battleEndCallback = battleEndCallback;
    }

    public final BattleEndCallback getBattleEndCallback() {
        return this.battleEndCallback;
    }
}
