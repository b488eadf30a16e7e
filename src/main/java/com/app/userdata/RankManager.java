/*
 * Hands out one lazily made instance. Its raceCount and raceTotal getters read private fields that
 * no member of the class assigns, so both always read as Java's default int 0.
 */
package com.app.userdata;

/**
 * The two recharge pack tiers (1 to 5) the server sets for the player. No server sets them in
 * this game, so both stay 0 and DiamondPurchase uses its own defaults.
 */
public final class RankManager {
   private static RankManager instance = null;
   private int raceCount;
   private int raceTotal;

   public static RankManager getInstance() {
      if(instance == null) {
         instance = new RankManager();
      }

      return instance;
   }

   public final int getRaceCount() {
      return this.raceCount;
   }

   public final int getRaceTotal() {
      return this.raceTotal;
   }
}
