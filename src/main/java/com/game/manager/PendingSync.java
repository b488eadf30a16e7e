/*
 * Holds ladder challenge state for syncing in a shared instance: a configuration object, a list
 * searched by rival id, and a pending list. submitPending either forwards the pending list to the
 * syncer or, when it is empty, stops the game instead.
 */
package com.game.manager;

import com.game.core.GameSessionManager;
import com.game.model.ladder.LadderChallenge;
import com.game.core.registry.pvp.SyncClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PendingSync {
   private static PendingSync instance = null;
   private List items = new ArrayList();
   private List pending = new ArrayList();
   private List records = new ArrayList();
   private LadderChallenge config = new LadderChallenge();
   private boolean dirty;

   public static PendingSync getInstance() {
      if(instance == null) {
         instance = new PendingSync();
      }

      return instance;
   }

   /**
    * Returns the first entry whose rival id matches, or null once the iterator runs out.
    */
   public final LadderChallenge findItem(int itemId) {
      Iterator it = this.items.iterator();

      LadderChallenge item;
      do {
         if(!it.hasNext()) {
            return null;
         }

         item = (LadderChallenge)it.next();
      } while(item.getRivalId() != itemId);

      return item;
   }

   public final void setConfig(LadderChallenge config) {
      this.config = config;
   }

   /**
    * Copies into the held list, so later changes to the argument do not reach it.
    */
   public final void setPending(List items) {
      this.pending.clear();
      this.pending.addAll(items);
   }

   public final void markDirty(boolean flag) {
      this.dirty = true;
   }

   public final void submitPending() {
      if(this.pending.isEmpty()) {
         GameSessionManager.getInstance().sendStopGame();
      } else {
         SyncClient.getInstance().getSyncer().onKingRanking(this.pending);
      }

   }

   public final LadderChallenge getConfig() {
      return this.config;
   }

   /**
    * The config and records keep their values.
    */
   public final void clear() {
      this.items.clear();
      this.pending.clear();
   }
}
