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
public final class TrackManager {
   private static TrackManager instance = null;
   private List tracks = new ArrayList();
   private Map tracksById = new HashMap();

   public static TrackManager getInstance() {
      if(instance == null) {
         instance = new TrackManager();
      }

      return instance;
   }

   /**
    * For an unknown id the previous entry loses status 1 yet is still the value returned.
    */
   public final UserRacer setActiveTrack(int racerId) {
      UserRacer activeTrack = this.getActiveTrack();
      if(activeTrack == null || activeTrack.getRacerId() != racerId) {
         if(activeTrack != null) {
            activeTrack.setRacerStatus(0);
         }

         UserRacer newActive = this.getTrackById(racerId);
         if(newActive != null) {
            newActive.setRacerStatus(1);
            activeTrack = newActive;
         }
      }

      return activeTrack;
   }

   public final void setTracks(List tracks) {
      this.tracks.clear();
      this.tracksById.clear();
      this.tracks.addAll(tracks);
      Iterator it = this.tracks.iterator();

      while(it.hasNext()) {
         UserRacer track = (UserRacer)it.next();
         this.tracksById.put(track.getRacerId(), track);
      }

   }

   /**
    * Falls back to the first entry when none is marked; null only when there are no entries.
    */
   public final UserRacer getActiveTrack() {
      Iterator it = this.tracks.iterator();

      while(it.hasNext()) {
         UserRacer track = (UserRacer)it.next();
         if(track.getRacerStatus() == 1) {
            return track;
         }
      }

      return this.tracks.size() > 0?(UserRacer)this.tracks.get(0):null;
   }

   public final UserRacer getTrackById(int trackId) {
      return this.tracksById.containsKey(Integer.valueOf(trackId))?(UserRacer)this.tracksById.get(Integer.valueOf(trackId)):null;
   }

   /**
    * A new UserRacer made for an unknown id is not stored here.
    */
   public final UserRacer getOrCreateTrack(int trackId) {
      UserRacer result;
      if(this.tracksById.containsKey(trackId)) {
         result = (UserRacer)this.tracksById.get(trackId);
      } else {
         result = new UserRacer();
         result.setRacerId(trackId);
      }

      return result;
   }

   public final List getTracks() {
      return this.tracks;
   }

   public final boolean hasTrack(int trackId) {
      return this.tracksById.containsKey(trackId);
   }
}
