/*
 * Writes a User profile into the UserDataStore preferences on its own thread. loadUserData starts
 * it on first launch with a default profile. run copies each profile field under its key, stores
 * the guide flags and car counts through the store's helpers, and then writes isFirst as false.
 * Later loads then read the stored values instead of building defaults again.
 */
package com.app.userdata;

import com.app.model.User;

final class SaveUserTask extends Thread {
   final User userData;
   final UserDataStore owner;

   SaveUserTask(UserDataStore owner, User userData) {
      super();
      this.owner = owner;
      this.userData = userData;
   }

   @Override
   public final void run() {
      this.owner.putString("nickname", this.userData.getNickname());
      this.owner.putLong("gold", Long.valueOf(this.userData.getGold()));
      this.owner.putInt("level", this.userData.getLevel());
      this.owner.putInt("diamond", this.userData.getDiamond());
      this.owner.putInt("totalDiamond", this.userData.getDiamond());
      this.owner.putInt("experience", this.userData.getExperience());
      this.owner.putInt("avatarImg", this.userData.getAvatarImg());
      this.owner.putInt("strength", this.userData.getStrength());
      // Stamps the strength refill clock with the current time in whole seconds, rather than with
      // a value taken from the User.
      this.owner.putLong("addStrengthTime", Long.valueOf(System.currentTimeMillis() / 1000L));
      this.owner.putInt("isHavePeck", this.userData.getChampionCount());
      this.owner.putBoolean("isOpenAllTrack", this.userData.isDirty());
      // Both helpers look up entries by index and unbox them. The User must already hold guide
      // states 0 to 18 and car counts 1 to 10, or these calls throw.
      this.owner.restoreGuideFlags(this.userData);
      this.owner.restoreUserCars(this.userData);
      this.owner.putInt("bestLadderLevel", this.userData.getLadderLevel());
      this.owner.putInt("ladderLevel", this.userData.getLadderLevel());
      this.owner.putInt("ladderScore", this.userData.getLadderScore());
      this.owner.putInt("ladderNextLevelScore", this.userData.getLadderNextLevelScore());
      this.owner.putInt("chargeTimes", this.userData.getRankScore());
      this.owner.putBoolean("isFirst", false);
      this.owner.setNewVersion();
      this.owner.putBoolean("giftPeck", false);
   }
}
