package com.game.core.message.battle;

import com.game.core.message.pvp.SettlementRequest;

/** The settlement after a battle: the same fields as the one after a race. */
public final class BattleSettlementRequest extends SettlementRequest {
}
