/*
 * Keeps the racer entries both as an ordered list and as a map by racer id, and setRacers rebuilds
 * both together. setActiveRacer moves status 1 from the current active entry to the requested one.
 * getActiveRacer, which setActiveRacer relies on, picks the first marked entry in list order.
 */
package com.game.manager;

import com.game.racer.UserRacer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the player's racer entries. Racer status 1 marks the active one.
 */
public final class RacerManager {
   private static RacerManager instance = null;
   /**
    * List order decides which entry is the fallback active one and which wins if two are marked 1.
    */
   private List racers = new ArrayList();
   /**
    * Racer id to the same UserRacer objects as in the list. With duplicate ids both entries stay
    * in the list, but the map keeps only the later one.
    */
   private Map racersById = new HashMap();

   public static RacerManager getInstance() {
      if(instance == null) {
         instance = new RacerManager();
      }

      return instance;
   }

   /**
    * For an unknown id the previous entry loses status 1 yet is still the value returned.
    */
   public final UserRacer setActiveRacer(int racerId) {
      UserRacer activeRacer = this.getActiveRacer();
      // Example: ids 3 and 5, none marked. setActiveRacer(5) gets 3 as the fallback, sets 3 to
      // status 0 and 5 to status 1, and returns 5; a second setActiveRacer(5) matches 5 at once
      // and changes nothing.
      if(activeRacer == null || activeRacer.getRacerId() != racerId) {
         if(activeRacer != null) {
            activeRacer.setRacerStatus(0);
         }

         UserRacer newActive = this.getRacerById(racerId);
         if(newActive != null) {
            newActive.setRacerStatus(1);
            activeRacer = newActive;
         }
      }

      return activeRacer;
   }

   public final void setRacers(List racers) {
      // Both structures are cleared first so ids from the previous set do not linger in the map.
      this.racers.clear();
      this.racersById.clear();
      // Copies the entries into this manager's own list; later changes to the passed list do not
      // reach it.
      this.racers.addAll(racers);
      Iterator it = this.racers.iterator();

      while(it.hasNext()) {
         UserRacer racer = (UserRacer)it.next();
         this.racersById.put(racer.getRacerId(), racer);
      }

   }

   /**
    * Falls back to the first entry when none is marked; null only when there are no entries.
    */
   public final UserRacer getActiveRacer() {
      // Scans in list order and returns the first entry with status 1.
      Iterator it = this.racers.iterator();

      while(it.hasNext()) {
         UserRacer racer = (UserRacer)it.next();
         if(racer.getRacerStatus() == 1) {
            return racer;
         }
      }

      return this.racers.size() > 0?(UserRacer)this.racers.get(0):null;
   }

   public final UserRacer getRacerById(int racerId) {
      // Integer.valueOf gives the same boxed key that setRacers put through autoboxing, so lookups
      // match.
      return this.racersById.containsKey(Integer.valueOf(racerId))?(UserRacer)this.racersById.get(Integer.valueOf(racerId)):null;
   }

   /**
    * A new UserRacer made for an unknown id is not stored here.
    */
   public final UserRacer getOrCreateRacer(int racerId) {
      UserRacer result;
      if(this.racersById.containsKey(racerId)) {
         result = (UserRacer)this.racersById.get(racerId);
      } else {
         result = new UserRacer();
         result.setRacerId(racerId);
      }

      return result;
   }

   /**
    * The live list, not a copy. Adding or removing through it leaves racersById unchanged, so
    * getRacerById and hasRacer see only what setRacers stored.
    */
   public final List getRacers() {
      return this.racers;
   }

   /**
    * Checks the id map only, so it agrees with getRacerById and getOrCreateRacer.
    */
   public final boolean hasRacer(int racerId) {
      return this.racersById.containsKey(racerId);
   }
}
