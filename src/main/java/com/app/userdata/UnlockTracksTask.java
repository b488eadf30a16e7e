/*
 * Spends diamonds and opens every track. If the stored balance covers the amount, run debits the
 * store, logs the spend and copies the new balance onto the session account. It then walks course
 * ids 1 through 50, adding a track and saving a fresh entry for each course without saved
 * progress. Finally it marks all tracks open on the account and in the stored isOpenAllTrack flag.
 */
package com.app.userdata;

import com.game.core.GameSessionManager;
import com.game.manager.CourseProgress;
import com.app.model.User;
import com.game.model.track.CourseEntry;

final class UnlockTracksTask implements Runnable {
   final int amount;
   final UserDataStore owner;

   UnlockTracksTask(UserDataStore owner, int amount) {
      this.owner = owner;
      this.amount = 1000;
   }

   @Override
   public final void run() {
      int diamond = this.owner.getDiamond();
      // If the amount is zero or negative, or larger than the balance, run does nothing at all.
      if(this.amount > 0 && this.amount <= diamond) {
         User account = GameSessionManager.getInstance().getAccount();
         this.owner.addDiamonds(0 - this.amount);
         LogStore.getInstance().logEventWithInt("8", this.amount);
         account.setDiamond(this.owner.getDiamond());
         int courseId = 1;

         while(true) {
            if(courseId > 50) {
               account.setDirty(true);
               this.owner.putBoolean("isOpenAllTrack", account.isDirty());
               break;
            }

            CourseEntry entry = new CourseEntry();
            entry.setId(courseId);
            entry.setStatus(0);
            entry.setFastTime(0L);
            // only courses without saved progress get a fresh entry
            if(CourseProgress.getInstance().getCourse(courseId) == null) {
               TrackStore.getInstance().addTrack(courseId, 0, 0);
               entry.save();
            }

            ++courseId;
         }
      }

   }
}
