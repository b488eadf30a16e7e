/*
 * Keeps fighting records newest first and hands out at most five of them.
 */
package com.game.manager;

import com.game.model.ladder.FightingRecord;

import java.util.ArrayList;
import java.util.List;

public final class RecentHistory {
   private static RecentHistory instance = null;
   private List recent = new ArrayList();

   public static RecentHistory getInstance() {
      if(instance == null) {
         instance = new RecentHistory();
      }

      return instance;
   }

   public final void addRecent(FightingRecord record) {
      // Inserting at index 0 puts the newest record first.
      this.recent.add(0, record);
   }

   public final void setRecent(List records) {
      this.recent.clear();
      this.recent.addAll(records);
   }

   /**
    * Longer lists are cut to their first five by replacing the field with a subList view of
    * itself, so later adds go through that view.
    */
   public final List getRecent() {
      if(this.recent.size() > 5) {
         this.recent = this.recent.subList(0, 5);
      }

      return this.recent;
   }

   public final void clear() {
      this.recent.clear();
   }
}
