/*
 * Plain public fields with no checks; each starts at 0 until written.
 */
package com.jallatro.data;

/**
 * One entry GameFacade.addRankEntry queues in GameState.pendingItems: a type code with two
 * amounts.
 */
public final class PendingItem {
    public int typeId;
    public int amount;
    public int extra;
}
