package com.game.model.pvp;

/**
 * The PvP match a race belongs to (ResultScreen only types a field with it).
 */
public final class MatchInfo {
}
