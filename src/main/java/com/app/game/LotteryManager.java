/*
 * Draws racers from RacerCatalog's list by weighted random choice and hands the winners to
 * RacerStore. Each racer is weighted by 1 / price. The three public draw methods all go through
 * the private draw: the first two ask for one racer, and drawMultiLottery asks for its argument's
 * count. applyResults adds each drawn racer's id to RacerStore and saves once, after the loop. One
 * Random is kept for the manager's lifetime and shared by every draw.
 */
package com.app.game;

import com.app.userdata.RacerStore;
import com.game.manager.catalog.RacerCatalog;
import com.game.racer.Racer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The racer lottery. Each draw picks a racer of the catalog; a racer's chance goes with the inverse
 * of its price, so the 200-price D racers come about 14 times as often as the 2880-price A racers.
 * UserDataStore takes the cost before drawing.
 */
public final class LotteryManager {
   private static LotteryManager instance = null;
   private Random random = new Random();

   public static LotteryManager getInstance() {
      if(instance == null) {
         instance = new LotteryManager();
      }

      return instance;
   }

   public final List drawFreeLottery(int type) {
      return this.draw(1);
   }

   public final List drawGoldLottery(int drawCount) {
      return this.draw(1);
   }

   /**
    * type is the number of racers drawn: 11 for the 100000-gold draw.
    */
   public final List drawMultiLottery(int type) {
      return this.draw(type);
   }

   /**
    * Gives the player every racer drawn: stored in the racer preferences, then reloaded into
    * RacerManager.
    */
   public final void applyResults(List racers, int mode) {
      for(int i = 0; i < racers.size(); ++i) {
         RacerStore.getInstance().addRacer(((Racer)racers.get(i)).getRacerId());
      }

      RacerStore.getInstance().saveRacers();
   }

   private List draw(int count) {
      List racers = RacerCatalog.getInstance().getList();
      double total = 0.0D;

      // total is the sum of all weights; with two racers priced 200 and 2880 it is 0.005 +
      // 0.000347 ≈ 0.005347, so the cheaper one wins about 93.5% of draws.
      for(int i = 0; i < racers.size(); ++i) {
         total += 1.0D / ((Racer)racers.get(i)).getPrice();
      }

      List results = new ArrayList();

      for(int n = 0; n < count; ++n) {
         // roll is uniform in [0, total). Subtracting weights in list order finds the racer whose
         // slice holds it, e.g. a roll of 0.004 goes negative at the 200-price racer.
         double roll = this.random.nextDouble() * total;
         // Starting from the last racer means a roll that rounding leaves non-negative after every
         // subtraction still yields a pick. The catalog must not be empty, since this reads index
         // size - 1.
         Racer picked = (Racer)racers.get(racers.size() - 1);

         for(int i = 0; i < racers.size(); ++i) {
            roll -= 1.0D / ((Racer)racers.get(i)).getPrice();
            if(roll < 0.0D) {
               picked = (Racer)racers.get(i);
               break;
            }
         }

         results.add(picked);
      }

      return results;
   }
}
