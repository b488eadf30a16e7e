/*
 * Holds two goal lists, primary and secondary, in a shared instance, and applies gift rewards to
 * the session account and UserDataStore. setPrimary and setSecondary copy into the held lists.
 * getPrimary and getSecondary return those lists themselves, which CompensationManager edits in
 * place.
 */
package com.game.manager;

import com.game.core.GameSessionManager;
import com.app.userdata.LogStore;
import com.app.userdata.PropsStore;
import com.app.userdata.UserDataStore;
import com.app.model.User;
import com.app.model.gift.Gift;
import com.game.model.task.Goal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultStore {
   private static ResultStore instance = null;
   private List primaryItems = new ArrayList();
   private List secondaryItems = new ArrayList();

   public static ResultStore getInstance() {
      if(instance == null) {
         instance = new ResultStore();
      }

      return instance;
   }

   /**
    * The gift id picks the reward: 9 adds a prop of the gift's type id, 3 adds gold, and 4 adds
    * diamonds and logs event "1". Gold and diamonds go to both the account and the store, and
    * other ids are skipped.
    */
   public static void applyRewards(List amount) {
      User account = GameSessionManager.getInstance().getAccount();
      Iterator it = amount.iterator();

      while(it.hasNext()) {
         Gift gift = (Gift)it.next();
         int giftType = gift.getId();
         if(giftType == 9) {
            PropsStore.getInstance().addProp(gift.getTypeId(), gift.getValue());
         }

         if(giftType == 3) {
            account.addGold(Integer.valueOf(gift.getValue()).intValue());
            UserDataStore.getInstance().addGold(Integer.valueOf(gift.getValue()).intValue());
         }

         if(giftType == 4) {
            account.addDiamond(Integer.valueOf(gift.getValue()).intValue());
            UserDataStore.getInstance().addDiamonds(Integer.valueOf(gift.getValue()).intValue());
            LogStore.getInstance().logEventWithInt("1", gift.getValue());
         }
      }

   }

   public final void setPrimary(List primary) {
      this.primaryItems.clear();
      this.primaryItems.addAll(primary);
   }

   public final List getPrimary() {
      return this.primaryItems;
   }

   public final void setSecondary(List secondary) {
      this.secondaryItems.clear();
      this.secondaryItems.addAll(secondary);
   }

   /**
    * Casts each primary entry to Goal, so the list must hold only goals. It returns a new list
    * each call.
    */
   public final List getPrimaryNames() {
      ArrayList names = new ArrayList();
      Iterator it = this.primaryItems.iterator();

      while(it.hasNext()) {
         Goal item = (Goal)it.next();
         names.add(item.getName());
      }

      return names;
   }

   public final List getSecondary() {
      return this.secondaryItems;
   }

   /**
    * Builds a fresh list of names in the same order as the secondary goals.
    */
   public final List getSecondaryNames() {
      ArrayList names = new ArrayList();
      Iterator it = this.secondaryItems.iterator();

      while(it.hasNext()) {
         Goal item = (Goal)it.next();
         names.add(item.getName());
      }

      return names;
   }
}
