/*
 * Keeps the player profile in one preference store named car4_user, with a method for each stored
 * value or transaction. loadUserData builds the session User, either from defaults (saved
 * afterwards by SaveUserTask) or from the stored keys. It then settles the peck period state and
 * has the car, racer, track, props, task and grand prix stores refresh or save their data. Most
 * diamond payments and rewards follow one path: addDiamonds changes the stored balance, LogStore
 * records the amount, and the balance is read back with negatives clamped to 0 and copied to an
 * account. Props, gold or strength are then granted.
 */
package com.app.userdata;

import com.game.core.GameSessionManager;
import com.app.data.loader.GameDataLoader;
import com.game.reward.RaceDataLoader;
import com.app.game.LotteryManager;
import com.game.manager.TaskConfigs;
import com.app.model.User;
import com.app.task.TaskExecutor;
import com.app.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public final class UserDataStore extends PrefsBase {
   /**
    * Created eagerly when the class loads, so getInstance never returns null and every caller
    * shares the same store.
    */
   private static UserDataStore instance;

   static {
      instance = new UserDataStore();
   }

   private UserDataStore() {
      super("car4_user");
   }

   public static UserDataStore getInstance() {
      return instance;
   }

   /**
    * Reads the counts for cars 1 through 10 from the keys userCar1 to userCar10 into the User's
    * task counts. An exception while reading one car stores 0 for that car, and the loop carries
    * on with the rest.
    */
   private void loadCarCounts(User user) {
      for(int carIndex = 1; carIndex < 11; ++carIndex) {
         int count;
         try {
            count = this.getIntOrDefault("userCar" + carIndex, 0);
            System.out.println("----车试用--" + count);
         } catch (Exception e) {
            System.out.println("----车试用ex--" + 0);
            count = 0;
         }

         user.setTaskCount(carIndex, count);
      }

   }

   public static int getCarRank() {
      return CarStore.getInstance().getSelectedCarLevel();
   }

   /**
    * Logs the free draw, draws from LotteryManager and applies the results with 0 as the second
    * argument before returning the same list. drawLottery passes 1 there instead.
    */
   public static List getLotteryRacers(int type) {
      LogStore.getInstance().logEventWithInt("22", 1);
      type = 1;
      List racers = LotteryManager.getInstance().drawFreeLottery(type);
      LotteryManager.getInstance().applyResults(racers, 0);
      return racers;
   }

   /**
    * True while isCompensate holds 0; setCompensated writes 1 to end it.
    */
   public final boolean isCompensationDue() {
      return this.getInt("isCompensate") == 0;
   }

   /**
    * Only types 3 and 1 have flags, and both default to true until clearTypeFlag writes false. Any
    * other type returns false.
    */
   public final boolean isTypeEnabled(int type) {
      boolean enabled = false;
      if(type == 3) {
         enabled = this.getBoolean("breakingType", true);
      } else if(type == 1) {
         enabled = this.getBoolean("timeType", true);
      }

      return enabled;
   }

   public final void setHaveUserDb(int value) {
      this.putInt("isHaveUserDb", 1);
   }

   public final boolean isFirstPunch() {
      return this.getBoolean("isFirstPunch", false);
   }

   public final void setFirstPunch() {
      this.putBoolean("isFirstPunch", true);
   }

   public final int getBestCarRecomm() {
      return this.getIntOrDefault("bestCarRecomm", 0);
   }

   public final int getSkipDiscountNum() {
      return this.getIntOrDefault("skipDiscountNum", 0);
   }

   /**
    * Any nonzero stored value counts as true; setReinforceYd writes 1.
    */
   public final boolean isReinforceYd() {
      int flag = this.getIntOrDefault("reinforceYd", 0);
      boolean shown;
      if(flag != 0) {
         shown = true;
      } else {
         shown = false;
      }

      return shown;
   }

   public final void setReinforceYd() {
      this.putInt("reinforceYd", 1);
   }

   /**
    * Compares the stored yueKaYd string with today's date formatted as yyyy-MM-dd in the default
    * time zone. setYueKaToday writes the same format, so the strings match exactly on the same
    * day. A missing value gives false.
    */
   public final boolean isYueKaToday() {
      String savedDate = this.getString("yueKaYd", (String)null);
      Date now = new Date();
      String today = (new SimpleDateFormat("yyyy-MM-dd")).format(now);
      boolean isToday = false;
      if(savedDate != null) {
         isToday = savedDate.equals(today);
      }

      return isToday;
   }

   public final void setYueKaToday() {
      Date now = new Date();
      this.putString("yueKaYd", (new SimpleDateFormat("yyyy-MM-dd")).format(now));
   }

   public final int getHaveUserDb() {
      return this.getIntOrDefault("isHaveUserDb", 0);
   }

   /**
    * Writes the balance directly, with no clamping and no totalDiamond update, unlike addDiamonds.
    */
   public final void setDiamond(int diamond) {
      this.putInt("diamond", diamond);
   }

   /**
    * Costs a fixed 200 diamonds. With a balance of 250, both the store and the account are left
    * with 50, and addStrength then adds strength capped at 1000. Below 200, nothing changes apart
    * from clamping a negative balance to 0.
    */
   public final void buyStrengthWithDiamond(int type, int strength) {
      int diamond = this.getInt("diamond");
      if(diamond < 0) {
         this.putInt("diamond", 0);
         diamond = 0;
      }

      if(200 <= diamond) {
         User account = GameSessionManager.getInstance().getAccount();
         this.addDiamonds(-200);
         LogStore.getInstance().logEventWithInt("10", 200);
         diamond = this.getInt("diamond");
         if(diamond < 0) {
            this.putInt("diamond", 0);
            diamond = 0;
         }

         account.setDiamond(diamond);
         this.addStrength(strength);
      }

   }

   /**
    * Stores winCount only when it beats the stored pvpWin, so the key keeps the highest count
    * seen. The ladder values are only printed.
    */
   public final void recordPvpWin(int level, int score, int nextLevelScore, int bestLevel, int winCount) {
      if(winCount > this.getInt("pvpWin")) {
         this.putInt("pvpWin", winCount);
      }

      System.out.println("ladder_--" + level);
      System.out.println("ladder_--" + score);
      System.out.println("ladder_--" + nextLevelScore);
      System.out.println("ladder_--" + bestLevel);
   }

   /**
    * Exchanges diamonds for gold at 1000 gold per diamond. A cost of 5 against 12 diamonds leaves
    * 7 diamonds and adds 5000 gold. A cost of 0 or less, or above the balance, changes nothing.
    */
   public final void buyGoldWithDiamond(int diamondCost, User user) {
      int diamond = this.getInt("diamond");
      if(diamond < 0) {
         this.putInt("diamond", 0);
         diamond = 0;
      }

      if(diamondCost > 0 && diamondCost <= diamond) {
         this.addDiamonds(0 - diamondCost);
         LogStore.getInstance().logEventWithInt("7", diamondCost);
         diamond = this.getInt("diamond");
         int remaining = diamond;
         if(diamond < 0) {
            this.putInt("diamond", 0);
            remaining = 0;
         }

         user.setDiamond(remaining);
         // The multiplication runs in int before widening to long, so costs above 2147483 wrap
         // around.
         this.putLong("gold", Long.valueOf(this.getGold() + (long)(diamondCost * 1000)));
         user.setGold(this.getGold());
      }

   }

   /**
    * Maps guide indices 0 to 18 to their keys in the same order that loadUserData and
    * restoreGuideFlags use. Any other index is ignored.
    */
   public final void setGuideFlag(int index, boolean value) {
      if(index == 0) {
         this.putBoolean("racerCenter", value);
      } else if(index == 1) {
         this.putBoolean("lotteryRacer", value);
      } else if(index == 2) {
         this.putBoolean("racerIntroduce", value);
      } else if(index == 3) {
         this.putBoolean("isWakeStep1", value);
      } else if(index == 4) {
         this.putBoolean("isWakeStep2", value);
      } else if(index == 5) {
         this.putBoolean("isAddValue1", value);
      } else if(index == 6) {
         this.putBoolean("isAddValue2", value);
      } else if(index == 7) {
         this.putBoolean("propsGuide", value);
      } else if(index == 8) {
         this.putBoolean("skillGuide", value);
      } else if(index == 9) {
         this.putBoolean("gotoPvp", value);
      } else if(index == 10) {
         this.putBoolean("PvpCenter", value);
      } else if(index == 11) {
         this.putBoolean("PvpIntroduce", value);
      } else if(index == 12) {
         this.putBoolean("PvpuseSkill1", value);
      } else if(index == 13) {
         this.putBoolean("PvpuseSkill2", value);
      } else if(index == 14) {
         this.putBoolean("PvpuseSkill3", value);
      } else if(index == 15) {
         this.putBoolean("Pvpend", value);
      } else if(index == 16) {
         this.putBoolean("Pvpuplv", value);
      } else if(index == 17) {
         this.putBoolean("PvpJiasu", value);
      } else if(index == 18) {
         this.putBoolean("PvpJiasuxuMan", value);
      }

   }

   public final void setGold(long gold) {
      this.putLong("gold", Long.valueOf(gold));
   }

   /**
    * Adds 20000 gold, 300 diamonds and 3 of prop 2, copying gold and diamonds onto the given User.
    * The diamonds go through addDiamonds, so totalDiamond rises as well.
    */
   public final void grantNewPlayerBonus(User user) {
      this.putLong("gold", Long.valueOf(this.getGold() + 20000L));
      user.setGold(this.getGold());
      this.addDiamonds(300);
      LogStore.getInstance().logEventWithInt("4", 300);
      int diamond = this.getInt("diamond");
      int remaining = diamond;
      if(diamond < 0) {
         this.putInt("diamond", 0);
         remaining = 0;
      }

      user.setDiamond(remaining);
      PropsStore.getInstance().addProp(2, 3);
   }

   public final void setFirstHand(boolean value) {
      this.putBoolean("isFirstHand", true);
   }

   public final User loadUserData() {
      User user = new User();
      // isFirst defaults to true, so a store with no saved profile takes the defaults branch.
      boolean firstLaunch = this.getBoolean("isFirst", true);
      GameDataLoader.getInstance();
      GameDataLoader.load();
      TaskConfigs.getInstance().load();
      int peckState;
      if(firstLaunch) {
         user.setNickname(RaceDataLoader.randomName());
         user.setGold(this.getLong("gold", Long.valueOf(0L)).longValue());
         user.setStrength(0);
         user.setLevel(1);
         user.setDiamond(this.getInt("diamond"));
         user.setAvatarImg((new Random()).nextInt(4));
         user.setLadderLevel(1);
         user.setBestLadderLevel(1);
         user.setLadderNextLevelScore(150);
         user.setRankScore(0);
         user.setChampionCount(0);
         user.resetTaskStates();
         user.resetTaskCounts();
         user.setTeachState(this.getInt("teachState"));
         (new SaveUserTask(this, user)).start();
         CarStore.getInstance().initDefaultCar();
      } else {
         user.setNickname(this.getString("nickname", "高手"));
         user.setGold(this.getLong("gold", Long.valueOf(0L)).longValue());
         user.setStrength(this.getInt("strength"));
         user.setLevel(this.getInt("level"));
         user.setDiamond(this.getInt("diamond"));
         user.setExperience(this.getInt("experience"));
         user.setAvatarImg(this.getInt("avatarImg"));
         user.setId(this.getInt("userId"));
         user.setTeachState(this.getInt("teachState"));
         user.setTaskState(0, this.getBoolean("racerCenter", false));
         user.setTaskState(1, this.getBoolean("lotteryRacer", false));
         user.setTaskState(2, this.getBoolean("racerIntroduce", false));
         user.setTaskState(3, this.getBoolean("isWakeStep1", false));
         user.setTaskState(4, this.getBoolean("isWakeStep2", false));
         user.setTaskState(5, this.getBoolean("isAddValue1", false));
         user.setTaskState(6, this.getBoolean("isAddValue2", false));
         user.setTaskState(7, this.getBoolean("propsGuide", false));
         user.setTaskState(8, this.getBoolean("skillGuide", false));
         user.setTaskState(9, this.getBoolean("gotoPvp", false));
         user.setTaskState(10, this.getBoolean("PvpCenter", false));
         user.setTaskState(11, this.getBoolean("PvpIntroduce", false));
         user.setTaskState(12, this.getBoolean("PvpuseSkill1", false));
         user.setTaskState(13, this.getBoolean("PvpuseSkill2", false));
         user.setTaskState(14, this.getBoolean("PvpuseSkill3", false));
         user.setTaskState(15, this.getBoolean("Pvpend", false));
         user.setTaskState(16, this.getBoolean("Pvpuplv", false));
         user.setTaskState(17, this.getBoolean("PvpJiasu", false));
         user.setTaskState(18, this.getBoolean("PvpJiasuxuMan", false));
         // Car counts come from the userCar keys; any that fails to read becomes 0.
         this.loadCarCounts(user);
         user.setLadderLevel(this.getInt("ladderLevel"));
         user.setLadderScore(this.getInt("ladderScore"));
         user.setLadderNextLevelScore(this.getInt("ladderNextLevelScore"));
         user.setBestLadderLevel(this.getInt("bestLadderLevel"));
         user.setRankScore(this.getInt("chargeTimes"));
         user.setChampionCount(this.getInt("isHavePeck"));
         user.setPvpWin(this.getInt("pvpWin"));
         user.setDirty(this.getBoolean("isOpenAllTrack", false));
      }

      user.updateLevelExperience();
      // 1 = granted today, 2 = period expired, 3 = already granted, 4 = no active peck
      if(user.getChampionCount() == 3) {
         Date now = new Date();
         String today = (new SimpleDateFormat("yyyy-MM-dd")).format(now);
         String startDate = this.getString("peckStartDate", "0000-00-00");
         String endDate = this.getString("peckEndDate", "0000-00-00");
         // When today passes the start check but not the end check, the start date moves to today.
         // Any later grant therefore depends on isAfter passing again against that new start date.
         boolean afterDate = DateUtils.isAfter(today, startDate);
         if(afterDate) {
            afterDate = DateUtils.isAfter(today, endDate);
            if(afterDate) {
               this.putString("peckStartDate", "");
               this.putString("peckEndDate", "");
               this.putInt("isHavePeck", 0);
               peckState = 2;
            } else {
               this.putString("peckStartDate", today);
               this.grantNewPlayerBonus(user);
               peckState = 1;
            }
         } else {
            peckState = 3;
         }
      } else {
         peckState = 4;
      }

      // The peck state and the remaining peck days are carried on the User's channel fields.
      user.setChannel(peckState);
      user.setChannelId(this.getPeckDays());
      // The other stores are refreshed and saved on every load, whichever branch ran.
      CarStore.getInstance().restoreCars();
      RacerStore.getInstance().saveRacers();
      TrackStore.getInstance().saveTracks();
      PropsStore.getInstance().saveProps();
      TaskStore.getInstance().refreshTaskList(user);
      TaskStore.getInstance().refreshPvpTasks(user);
      GrandPrixStore.getInstance().saveProps();
      return user;
   }

   /**
    * A negative stored balance is reset to 0 first. A positive amount also raises totalDiamond: if
    * the total lags the balance it jumps to balance plus amount, otherwise it grows by the amount.
    * For example, balance 100, total 80 and amount 50 give a total of 150 and a balance of 150. A
    * negative amount only lowers the balance and can leave it negative, so callers read it back
    * and clamp it.
    */
   public final void addDiamonds(int amount) {
      int diamond = this.getInt("diamond");
      if(diamond < 0) {
         this.putInt("diamond", 0);
         diamond = 0;
      }

      if(amount > 0) {
         if(this.getInt("totalDiamond") < diamond) {
            this.putInt("totalDiamond", diamond + amount);
         } else {
            this.putInt("totalDiamond", this.getInt("totalDiamond") + amount);
         }
      }

      this.putInt("diamond", diamond + amount);
   }

   public final void setUserCar(int carIndex, int count) {
      this.putInt("userCar" + carIndex, count);
   }

   /**
    * Writes guide states 0 to 18 back under the same keys that setGuideFlag uses. Each index must
    * be present in the User's task states, or unboxing throws.
    */
   public final void restoreGuideFlags(User user) {
      this.putBoolean("racerCenter", ((Boolean)user.getTaskStates().get(Integer.valueOf(0))).booleanValue());
      this.putBoolean("lotteryRacer", ((Boolean)user.getTaskStates().get(Integer.valueOf(1))).booleanValue());
      this.putBoolean("racerIntroduce", ((Boolean)user.getTaskStates().get(Integer.valueOf(2))).booleanValue());
      this.putBoolean("isWakeStep1", ((Boolean)user.getTaskStates().get(Integer.valueOf(3))).booleanValue());
      this.putBoolean("isWakeStep2", ((Boolean)user.getTaskStates().get(Integer.valueOf(4))).booleanValue());
      this.putBoolean("isAddValue1", ((Boolean)user.getTaskStates().get(Integer.valueOf(5))).booleanValue());
      this.putBoolean("isAddValue2", ((Boolean)user.getTaskStates().get(Integer.valueOf(6))).booleanValue());
      this.putBoolean("propsGuide", ((Boolean)user.getTaskStates().get(Integer.valueOf(7))).booleanValue());
      this.putBoolean("skillGuide", ((Boolean)user.getTaskStates().get(Integer.valueOf(8))).booleanValue());
      this.putBoolean("gotoPvp", ((Boolean)user.getTaskStates().get(Integer.valueOf(9))).booleanValue());
      this.putBoolean("PvpCenter", ((Boolean)user.getTaskStates().get(Integer.valueOf(10))).booleanValue());
      this.putBoolean("PvpIntroduce", ((Boolean)user.getTaskStates().get(Integer.valueOf(11))).booleanValue());
      this.putBoolean("PvpuseSkill1", ((Boolean)user.getTaskStates().get(Integer.valueOf(12))).booleanValue());
      this.putBoolean("PvpuseSkill2", ((Boolean)user.getTaskStates().get(Integer.valueOf(13))).booleanValue());
      this.putBoolean("PvpuseSkill3", ((Boolean)user.getTaskStates().get(Integer.valueOf(14))).booleanValue());
      this.putBoolean("Pvpend", ((Boolean)user.getTaskStates().get(Integer.valueOf(15))).booleanValue());
      this.putBoolean("Pvpuplv", ((Boolean)user.getTaskStates().get(Integer.valueOf(16))).booleanValue());
      this.putBoolean("PvpJiasu", ((Boolean)user.getTaskStates().get(Integer.valueOf(17))).booleanValue());
      this.putBoolean("PvpJiasuxuMan", ((Boolean)user.getTaskStates().get(Integer.valueOf(18))).booleanValue());
   }

   /**
    * Writes only when the name differs from the stored one. A null nickname throws at the equals
    * call.
    */
   public final void setNickname(String nickname) {
      if(!nickname.equals(this.getString("nickname", "高手A"))) {
         this.putString("nickname", nickname);
      }

   }

   /**
    * Builds on getGold, so a negative stored balance counts as 0. No upper bound is applied.
    */
   public final void addGold(int amount) {
      this.putLong("gold", Long.valueOf(this.getGold() + (long)amount));
   }

   /**
    * Counterpart of loadCarCounts that writes counts 1 to 10 back. Each index must be present in
    * the User's task counts, or unboxing throws.
    */
   public final void restoreUserCars(User user) {
      for(int carIndex = 1; carIndex < 11; ++carIndex) {
         this.putInt("userCar" + carIndex, ((Integer)user.getTaskCounts().get(Integer.valueOf(carIndex))).intValue());
      }

   }

   /**
    * Replaces the c01mnum limit only when the date differs from the stored c01date, so later calls
    * with the same date keep the first limit. A null or blank date is ignored.
    */
   public final void recordDailyCounter(String date, int maxCount) {
      if(date == null || date.trim().length() == 0) {
         return;
      }

      String savedDate = this.getString("c01date", (String)null);
      if(savedDate == null || !date.equals(savedDate)) {
         this.putString("c01date", date);
         this.putInt("c01mnum", maxCount);
      }

   }

   public final boolean isFirst() {
      return this.getBoolean("isFirst", true);
   }

   /**
    * Reads with repair: a negative stored balance is overwritten with 0 before returning, so this
    * getter can write.
    */
   public final int getDiamond() {
      int diamond = this.getInt("diamond");
      int result = diamond;
      if(diamond < 0) {
         this.putInt("diamond", 0);
         result = 0;
      }

      return result;
   }

   /**
    * Adds the experience on the session account, then stores that account's resulting experience
    * and level.
    */
   public final void updateExperience(int experience) {
      User account = GameSessionManager.getInstance().getAccount();
      account.addExperience(experience);
      this.putInt("experience", account.getExperience());
      this.putInt("level", account.getLevel());
   }

   public final int getLevel() {
      return this.getInt("level");
   }

   public final void setAvatarImg(int avatarImg) {
      int current = this.getInt("avatarImg");
      if(avatarImg != current) {
         this.putInt("avatarImg", avatarImg);
      }

   }

   public final int getExperience() {
      return this.getInt("experience");
   }

   public final void setUserId(int userId) {
      this.putInt("userId", userId);
   }

   public final int getTotalDiamond() {
      return this.getInt("totalDiamond");
   }

   public final void setTeachState(int teachState) {
      this.putInt("teachState", 2);
   }

   /**
    * Sets chargeTimes and the account's rank score to 1; loadUserData reads the rank score back
    * from chargeTimes.
    */
   public final void addChargeTimes() {
      this.putInt("chargeTimes", 1);
      User account = GameSessionManager.getInstance().getAccount();
      account.setRankScore(1);
   }

   /**
    * Amounts of zero or less do nothing. The stored total is capped at 1000, so 950 plus 100
    * stores 1000, and the session account is set to match.
    */
   public final void addStrength(int amount) {
      if(amount > 0) {
         int strength = this.getInt("strength") + amount;
         if(strength > 1000) {
            strength = 1000;
         }

         this.putInt("strength", strength);
         GameSessionManager.getInstance().getAccount().setStrength(strength);
      }

   }

   /**
    * Same repair as getDiamond: a negative stored gold value is written back as 0.
    */
   public final long getGold() {
      long gold = this.getLong("gold", Long.valueOf(0L));
      long result = gold;
      if(gold < 0L) {
         this.putLong("gold", Long.valueOf(0L));
         result = 0L;
      }

      return result;
   }

   /**
    * Deducts a fixed 100, and only when at least 100 remains; otherwise strength is left
    * unchanged.
    */
   public final void consumeStrength(int amount) {
      int strength = this.getInt("strength");
      if(strength - 100 >= 0) {
         this.putInt("strength", strength - 100);
      }

   }

   public final void incrementTeachState() {
      this.putInt("teachState", this.getInt("teachState") + 1);
   }

   /**
    * Caps the sum at 1000 like addStrength, but has no check on the amount's sign and leaves the
    * session account untouched.
    */
   public final void refillStrength(int amount) {
      amount = this.getInt("strength") + amount;
      if(amount > 1000) {
         amount = 1000;
      }

      this.putInt("strength", amount);
   }

   public final int getTeachState() {
      return this.getInt("teachState");
   }

   public final void addLadderScore(int amount) {
      this.putInt("ladderScore", this.getInt("ladderScore") + amount);
   }

   public final int getVersion() {
      return this.getIntOrDefault("version", 0);
   }

   /**
    * The 375 check uses the session account's diamond count, not the stored value. On success it
    * debits the store and grants 5 each of props 0, 1 and 2.
    */
   public final void unlockTracks(int type) {
      GameSessionManager session = GameSessionManager.getInstance();
      User account = session.getAccount();
      if(account.getDiamond() >= 375) {
         this.addDiamonds(-375);
         LogStore.getInstance().logEventWithInt("9", 375);
         int diamond = this.getInt("diamond");
         if(diamond < 0) {
            this.putInt("diamond", 0);
            diamond = 0;
         }

         account.setDiamond(diamond);
         PropsStore.getInstance().addProp(0, 5);
         PropsStore.getInstance().addProp(1, 5);
         PropsStore.getInstance().addProp(2, 5);
      }

   }

   public final int getNewVersion() {
      return this.getIntOrDefault("newversion", 0);
   }

   /**
    * Same pattern as unlockTracks: 200 diamonds, checked against the account, buy 10 of prop 0.
    */
   public final void payLadderFee(int type) {
      User account = GameSessionManager.getInstance().getAccount();
      if(account.getDiamond() >= 200) {
         this.addDiamonds(-200);
         LogStore.getInstance().logEventWithInt("9", 200);
         int diamond = this.getInt("diamond");
         int remaining = diamond;
         if(diamond < 0) {
            this.putInt("diamond", 0);
            remaining = 0;
         }

         account.setDiamond(remaining);
         PropsStore.getInstance().addProp(0, 10);
      }

   }

   /**
    * Records the session's current mode under newversion; SaveUserTask calls this while saving a
    * profile.
    */
   public final void setNewVersion() {
      this.putInt("newversion", GameSessionManager.getInstance().getCurrentMode());
   }

   /**
    * 350 diamonds, checked against the account, buy 10 of prop 1.
    */
   public final void payBestLadderFee(int type) {
      User account = GameSessionManager.getInstance().getAccount();
      if(account.getDiamond() >= 350) {
         this.addDiamonds(-350);
         LogStore.getInstance().logEventWithInt("9", 350);
         int diamond = this.getInt("diamond");
         int remaining = diamond;
         if(diamond < 0) {
            this.putInt("diamond", 0);
            remaining = 0;
         }

         account.setDiamond(remaining);
         PropsStore.getInstance().addProp(1, 10);
      }

   }

   public final int getStrength() {
      return this.getInt("strength");
   }

   /**
    * 200 diamonds, checked against the account, buy 10 of prop 2.
    */
   public final void payChargeFee(int type) {
      GameSessionManager session = GameSessionManager.getInstance();
      User account = session.getAccount();
      if(account.getDiamond() >= 200) {
         this.addDiamonds(-200);
         LogStore.getInstance().logEventWithInt("9", 200);
         int diamond = this.getInt("diamond");
         int remaining = diamond;
         if(diamond < 0) {
            this.putInt("diamond", 0);
            remaining = 0;
         }

         account.setDiamond(remaining);
         PropsStore.getInstance().addProp(2, 10);
      }

   }

   public final int getLadderScore() {
      return this.getInt("ladderScore");
   }

   /**
    * Hands an UnlockTracksTask to TaskExecutor; the diamond check and debit happen inside the
    * task's run, not here.
    */
   public final void postUnlockTask(int type) {
      TaskExecutor.execute(new UnlockTracksTask(this, 1000));
   }

   public final int getLadderLevel() {
      return this.getInt("ladderLevel");
   }

   public final void setUseCarId(int carId) {
      this.putInt("useCarIdValue", carId);
   }

   /**
    * Type 1 costs 10000 gold and increments goldLottery_num before the draw, so the first paid
    * draw passes 1. Type 11 costs 100000 gold. The affordability check reads the raw stored gold,
    * while the debit goes through getGold. Gold is deducted on both the account and the store. Any
    * other type, or too little gold, returns null.
    */
   public final List drawLottery(int type) {
      User account = GameSessionManager.getInstance().getAccount();
      long gold = this.getLong("gold", Long.valueOf(0L));
      List results = null;
      if(type == 1) {
         if(gold >= 10000L) {
            LogStore.getInstance().logEventWithInt("20", 1);
            this.putInt("goldLottery_num", this.getIntOrDefault("goldLottery_num", 0) + 1);
            int drawCount = this.getIntOrDefault("goldLottery_num", 0);
            results = LotteryManager.getInstance().drawGoldLottery(drawCount);
            account.addGold(-10000);
            this.putLong("gold", Long.valueOf(this.getGold() + -10000L));
            LotteryManager.getInstance().applyResults(results, 1);
         }
      } else if(type == 11 && gold >= 100000L) {
         LogStore.getInstance().logEventWithInt("21", 1);
         results = LotteryManager.getInstance().drawMultiLottery(type);
         account.addGold(-100000);
         this.putLong("gold", Long.valueOf(this.getGold() + -100000L));
         LotteryManager.getInstance().applyResults(results, 1);
      }

      return results;
   }

   /**
    * Fills a missing start date with today. It then sets the end 30 days past the stored end date,
    * or 30 days past today when none is stored, so calling it again extends an active period by
    * another 30 days. Finally it writes 3 to isHavePeck, the value loadUserData checks for an
    * active peck.
    */
   public final void resetPeckPeriod() {
      String startDate = this.getString("peckStartDate", "");
      boolean startMissing = false;
      if(startDate == null || startDate.trim().length() == 0) {
         startMissing = true;
      }

      if(startMissing) {
         Date now = new Date();
         startDate = (new SimpleDateFormat("yyyy-MM-dd")).format(now);
         this.putString("peckStartDate", startDate);
      }

      String endDate = this.getString("peckEndDate", "");
      byte endMissing;
      if(endDate != null && endDate.trim().length() != 0) {
         endMissing = 0;
      } else {
         endMissing = 1;
      }

      // the period ends 30 days after today, or 30 days after the current end date
      Date newEnd;
      if(endMissing != 0) {
         Date now = new Date();
         Calendar calendar = Calendar.getInstance();
         // 5 is Calendar.DATE, so the add moves the date by whole days.
         int dayField = 5;
         calendar.setTime(now);
         calendar.add(dayField, 30);
         newEnd = calendar.getTime();
      } else {
         Date currentEnd = DateUtils.parseDate(endDate);
         Calendar calendar = Calendar.getInstance();
         int dayField = 5;
         calendar.setTime(currentEnd);
         calendar.add(dayField, 30);
         newEnd = calendar.getTime();
      }

      Date endValue = newEnd;
      if(newEnd == null) {
         endValue = new Date();
      }

      String formattedEnd = (new SimpleDateFormat("yyyy-MM-dd")).format(endValue);
      this.putString("peckEndDate", formattedEnd);
      this.putInt("isHavePeck", 3);
   }

   // Days left between the stored start and end dates, never negative
   public final int getPeckDays() {
      int days = 0;
      String startDate = this.getString("peckStartDate", "0000-00-00");
      String endDate = this.getString("peckEndDate", "0000-00-00");

      try {
         // Blank dates fall back to 0000-00-00, so parse always receives text in the yyyy-MM-dd
         // pattern.
         String startValue = (startDate == null || startDate.trim().length() == 0) ? "0000-00-00" : startDate;
         String endValue = (endDate == null || endDate.trim().length() == 0) ? "0000-00-00" : endDate;
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(format.parse(startValue));
         long startMillis = calendar.getTimeInMillis();
         calendar.setTime(format.parse(endValue));
         // Whole days between the dates, minus one. Dates 30 days apart give 29, equal dates give
         // -1 and so leave the result at 0. A parse failure also returns 0.
         int difference = Integer.parseInt(String.valueOf((calendar.getTimeInMillis() - startMillis) / 86400000L)) - 1;
         if(difference >= 0) {
            days = difference;
         }
      } catch (ParseException e) {
         e.printStackTrace();
      }

      return days;
   }

   /**
    * Types 1 to 3 each have their own key; any other type writes nothing.
    */
   public final void setDaojuFlag(int type) {
      if(type == 1) {
         this.putBoolean("daojuchci1", true);
      } else if(type == 2) {
         this.putBoolean("djhjci2", true);
      } else if(type == 3) {
         this.putBoolean("djsdchci3", true);
      }

   }

   /**
    * Grants 100 diamonds, 10000 gold and one each of props 0, 1 and 2. There is no date or repeat
    * check here, so callers must prevent repeat claims.
    */
   public final void claimDailyReward() {
      User account = GameSessionManager.getInstance().getAccount();
      this.addDiamonds(100);
      LogStore.getInstance().logEventWithInt("3", 100);
      int diamond = this.getInt("diamond");
      int remaining = diamond;
      if(diamond < 0) {
         this.putInt("diamond", 0);
         remaining = 0;
      }

      account.setDiamond(remaining);
      this.putLong("gold", Long.valueOf(this.getGold() + 10000L));
      account.setGold(this.getGold());
      PropsStore.getInstance().addProp(0, 1);
      PropsStore.getInstance().addProp(1, 1);
      PropsStore.getInstance().addProp(2, 1);
   }

   /**
    * Types 1 to 3 each read their own key; any other type returns false.
    */
   public final boolean isDaojuFlag(int type) {
      boolean flag = false;
      if(type == 1) {
         flag = this.getBoolean("daojuchci1", false);
      } else if(type == 2) {
         flag = this.getBoolean("djhjci2", false);
      } else if(type == 3) {
         flag = this.getBoolean("djsdchci3", false);
      }

      return flag;
   }

   /**
    * Pays out while c01num is at most c01mnum, then increments c01num. With a limit of 2, counts
    * 0, 1 and 2 each pay once.
    */
   public final void recordCarPurchase() {
      int maxCount = this.getInt("c01mnum");
      int count = this.getInt("c01num");
      if(count <= maxCount) {
         User account = GameSessionManager.getInstance().getAccount();
         this.addDiamonds(100);
         LogStore.getInstance().logEventWithInt("4", 100);
         int diamond = this.getInt("diamond");
         int remaining = diamond;
         if(diamond < 0) {
            this.putInt("diamond", 0);
            remaining = 0;
         }

         account.setDiamond(remaining);
         PropsStore.getInstance().addProp(0, 3);
         PropsStore.getInstance().addProp(1, 3);
         PropsStore.getInstance().addProp(2, 3);
         this.putInt("c01num", count + 1);
      }

   }

   public final void setBestCarRecomm(int carId) {
      this.putInt("bestCarRecomm", carId);
   }

   /**
    * Uses a strict comparison, so with a limit of 2 it is true only for counts 0 and 1.
    */
   public final boolean isPeckActive() {
      int maxCount = this.getInt("c01mnum");
      int count = this.getInt("c01num");
      boolean active;
      if(count < maxCount) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   /**
    * Each index has its own crazyDiscount key, and any nonzero value counts as used.
    */
   public final boolean isCrazyDiscountUsed(int index) {
      int flag = this.getIntOrDefault("crazyDiscount" + index, 0);
      boolean used;
      if(flag != 0) {
         used = true;
      } else {
         used = false;
      }

      return used;
   }

   public final void setCrazyDiscountUsed(int index) {
      this.putInt("crazyDiscount" + index, 1);
   }

   public final boolean isFirstHand() {
      return this.getBoolean("isFirstHand", false);
   }

   public final int getUseCarId() {
      return this.getIntOrDefault("useCarIdValue", 0);
   }

   public final void setSkipDiscountNum(int count) {
      this.putInt("skipDiscountNum", count);
   }

   public final void setCompensated() {
      this.putInt("isCompensate", 1);
   }

   /**
    * Writes false for types 3 and 1 only, which isTypeEnabled then returns for those types.
    */
   public final void clearTypeFlag(int type) {
      if(type == 3) {
         this.putBoolean("breakingType", false);
      } else if(type == 1) {
         this.putBoolean("timeType", false);
      }

   }
}
