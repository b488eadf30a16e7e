/*
 * Declares one method that is told whether an uploaded score was recorded; RankListener implements
 * it.
 */
package com.game.core.callback.hall;

public interface HallCallback {
    void onScoreUploaded(boolean recorded);
}
