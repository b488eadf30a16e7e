/*
 * Lazily created singleton holding two ranking callbacks: getSyncer returns the king-ranking one
 * and getTopCallback the top-ranking one, for ErrorHandler's KING_RANKING and TOP_RANKING replies.
 * The register overload is picked by the argument's static type; an argument typed as both
 * interfaces needs a cast. Each getter is null until its callback is registered.
 */
package com.game.core.registry.pvp;

import com.game.core.callback.pvp.KingRankingCallback;
import com.game.core.callback.pvp.TopRankingCallback;

public final class SyncClient {
    private static SyncClient instance = null;
    private KingRankingCallback kingRankingCallback;
    private TopRankingCallback topRankingCallback;

    public static SyncClient getInstance() {
        if (instance == null) {
            instance = new SyncClient();
        }
        return instance;
    }

    public final void register(KingRankingCallback kingRankingCallback) {
        this.kingRankingCallback = kingRankingCallback;
    }

    public final void register(TopRankingCallback topRankingCallback) {
        this.topRankingCallback = topRankingCallback;
    }

    public final KingRankingCallback getSyncer() {
        return this.kingRankingCallback;
    }

    public final TopRankingCallback getTopCallback() {
        return this.topRankingCallback;
    }
}
