/*
 * Holds the player's profile, currencies, level, ladder standing and per-task flags and counts.
 * These are loaded from a PacketReader and then changed through setters and adders. loadFields
 * reads the profile and hands the same reader on to CourseProgress and ItemInventory, so their
 * data must follow the profile in the stream. addExperience drives levelling: it recomputes the
 * experience target through updateLevelExperience and swaps the level goal kept at index 2 of
 * ResultStore's primary and secondary lists. Task states and counts live in maps keyed by task id,
 * which the reset methods prefill.
 */
package com.app.model;

import com.game.reward.RewardTable;
import com.app.userdata.LogStore;
import com.app.userdata.UserDataStore;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.ResultStore;
import com.game.model.task.Goal;
import com.game.upgrade.CarUpgrade;
import com.app.net.PacketReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class User
{
  private int id;
  private String mac;
  private String password;
  private String nickname;
  private int avatarImg;
  private String phone;
  private String signature = "";
  private byte loginType = 0;
  private int online = 0;
  private long gold;
  private int diamond;
  private int strength;
  /**
   * Default cap until loadFields replaces it with the value from the stream.
   */
  private int maxStrength = 1000;
  private int level;
  private int levelUpFlag;
  private int experience;
  private int nextExperience;
  private int ladderLevel;
  private int ladderScore;
  private int ladderNextLevelScore;
  private int pvpWin;
  private int bestLadderLevel;
  private int championNum;
  private int channel;
  private int teachState;
  private int rankScore;
  private int championCount;
  private int currentChannel;
  private int channelId;
  private int reservedValue;
  private Map taskStates;
  private Map taskCounts;
  /**
   * Changed only through setDirty; no other method here touches it.
   */
  private boolean dirty = false;
  private String extraInfo = "";

  public User()
  {
    HashMap stateMap = new HashMap();
    this.taskStates = stateMap;
    HashMap countMap = new HashMap();
    this.taskCounts = countMap;
  }

  /**
   * Static and independent of any user: returns the base value of the car CarManager has selected,
   * or 0 when none is selected.
   */
  public static int getCurrentGiftCount()
  {
    CarUpgrade selectedCar = CarManager.getInstance().getSelectedCar();
    if (selectedCar == null)
      return 0;
    return selectedCar.getBaseValue();
  }

  public final String getSignature()
  {
    return this.signature;
  }

  /**
   * Writes false for all 19 ids from 0 to 18, overwriting any stored state; any other keys already
   * in the map are kept.
   */
  public final void resetTaskStates()
  {
    this.taskStates.put(Integer.valueOf(0), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(1), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(2), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(3), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(4), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(5), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(6), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(7), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(8), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(9), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(10), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(11), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(12), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(13), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(14), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(15), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(16), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(17), Boolean.valueOf(false));
    this.taskStates.put(Integer.valueOf(18), Boolean.valueOf(false));
  }

  /**
   * Returns the map itself, so changes made by a caller alter this user's task states.
   */
  public final Map<Integer, Boolean> getTaskStates()
  {
    return this.taskStates;
  }

  /**
   * Zeroes ids 1 through 10, since the loop stops before 11; id 0 and other keys are left
   * untouched.
   */
  public final void resetTaskCounts()
  {
    for (int taskId = 1; taskId < 11; taskId++)
      this.taskCounts.put(Integer.valueOf(taskId), Integer.valueOf(0));
  }

  public final Map getTaskCounts()
  {
    return this.taskCounts;
  }

  public final void increaseTeachState()
  {
    this.teachState = (1 + this.teachState);
  }

  public final int getReservedValue()
  {
    return this.reservedValue;
  }

  /**
   * Gives the score still needed for the next ladder level. For example, 500 needed with 320 held
   * returns 180. A next-level score of zero or less is returned unchanged.
   */
  public final int getLadderProgress()
  {
    if (this.ladderNextLevelScore <= 0)
      return this.ladderNextLevelScore;
    return this.ladderNextLevelScore - this.ladderScore;
  }

  public final boolean isRichPlayer()
  {
    // True only for ids strictly above 20000000; that id itself gives false.
    return this.id > 20000000;
  }

  /**
   * Sets the experience target for the next level from RewardTable, treating level 0 as 1. At
   * level 149 the target is scaledReward(150). From level 150 on, nextLevel exceeds 150, so the
   * target stays at scaledReward(150) and experience is set equal to it, which shows progress as
   * full.
   */
  public final void updateLevelExperience()
  {
    if (this.level == 0)
      this.level = 1;
    int nextLevel = this.level + 1;
    int requiredExperience = RewardTable.scaledReward(nextLevel);
    if (nextLevel <= 150)
    {
      this.nextExperience = requiredExperience;
    }
    else
    {
      // level cap reached: the bar stays full
      this.nextExperience = RewardTable.scaledReward(150);
      this.experience = this.nextExperience;
    }
  }

  public final int getLadderLevel()
  {
    return this.ladderLevel;
  }

  public final void setLoginType(byte loginType)
  {
    this.loginType = loginType;
  }

  /**
   * The int amount widens into the long total; a negative amount subtracts.
   */
  public final void addGold(int amount)
  {
    this.gold += amount;
  }

  public final void setTaskCount(int taskId, int count)
  {
    this.taskCounts.put(Integer.valueOf(taskId), Integer.valueOf(count));
  }

  public final void setTaskState(int taskId, boolean state)
  {
    this.taskStates.put(Integer.valueOf(taskId), Boolean.valueOf(state));
  }

  public final void setGold(long gold)
  {
    this.gold = gold;
  }

  /**
   * Reads in a fixed wire order with mixed widths: teach state, ladder level and best ladder level
   * are single bytes, level is a short and gold a long. Course and inventory data are read from
   * the same reader straight after, so this order must match the stream exactly.
   */
  public final void loadFields(PacketReader reader)
  {
    this.id = reader.readInt();
    this.nickname = reader.readString();
    this.mac = reader.readString();
    this.avatarImg = reader.readInt();
    this.gold = reader.readLong();
    this.diamond = reader.readInt();
    this.strength = reader.readInt();
    this.teachState = reader.readByte();
    this.level = reader.readShort();
    this.experience = reader.readInt();
    this.nextExperience = reader.readInt();
    this.maxStrength = reader.readInt();
    this.ladderLevel = reader.readByte();
    this.ladderScore = reader.readInt();
    this.ladderNextLevelScore = reader.readInt();
    this.pvpWin = reader.readInt();
    this.bestLadderLevel = reader.readByte();
    CourseProgress.getInstance().initCourses(reader);
    ItemInventory.getInstance().initFromSource(reader);
  }

  public final void setMac(String mac)
  {
    this.mac = mac;
  }

  public final void setDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  public final int getLadderScore()
  {
    return this.ladderScore;
  }

  public final void setLadderScore(int ladderScore)
  {
    this.ladderScore = ladderScore;
  }

  /**
   * Reads only the win count, then passes it to UserDataStore together with the ladder values
   * already held.
   */
  public final void loadPvp(PacketReader reader)
  {
    this.pvpWin = reader.readInt();
    UserDataStore.getInstance().recordPvpWin(this.ladderLevel, this.ladderScore, this.ladderNextLevelScore, this.bestLadderLevel, this.pvpWin);
  }

  public final void setPhone(String phone)
  {
    this.phone = phone;
  }

  public final int getId()
  {
    return this.id;
  }

  public final void setId(int id)
  {
    this.id = id;
  }

  public final void setPassword(String password)
  {
    this.password = password;
  }

  public final String getMac()
  {
    return this.mac;
  }

  public final void setAvatarImg(int avatarImg)
  {
    this.avatarImg = avatarImg;
  }

  public final void setNickname(String nickname)
  {
    this.nickname = nickname;
  }

  public final int getAvatarImg()
  {
    return this.avatarImg;
  }

  public final void setOnline(int online)
  {
    this.online = online;
  }

  public final void setSignature(String signature)
  {
    this.signature = signature;
  }

  public final String getPhone()
  {
    return this.phone;
  }

  public final void setStrength(int strength)
  {
    this.strength = strength;
  }

  public final byte getLoginType()
  {
    return this.loginType;
  }

  public final void setDiamond(int diamond)
  {
    this.diamond = diamond;
  }

  public final String getPassword()
  {
    return this.password;
  }

  public final void setLevel(int level)
  {
    this.level = level;
  }

  public final String getNickname()
  {
    return this.nickname;
  }

  public final void setExperience(int experience)
  {
    this.experience = experience;
  }

  public final int isOnline()
  {
    return this.online;
  }

  public final void resetLevelUp(int flag)
  {
    this.levelUpFlag = 0;
  }

  public final long getGold()
  {
    return this.gold;
  }

  public final void setLadderNextLevelScore(int ladderNextLevelScore)
  {
    this.ladderNextLevelScore = ladderNextLevelScore;
  }

  public final int getDiamond()
  {
    return this.diamond;
  }

  public final void setLadderLevel(int ladderLevel)
  {
    this.ladderLevel = ladderLevel;
  }

  public final int getStrength()
  {
    return this.strength;
  }

  public final void setPvpWin(int pvpWin)
  {
    this.pvpWin = pvpWin;
  }

  public final int getLevel()
  {
    return this.level;
  }

  public final void setBestLadderLevel(int bestLadderLevel)
  {
    this.bestLadderLevel = bestLadderLevel;
  }

  public final int getExperience()
  {
    return this.experience;
  }

  public final void setTeachState(int teachState)
  {
    this.teachState = teachState;
  }

  public final int getNextExperience()
  {
    return this.nextExperience;
  }

  public final void setRankScore(int rankScore)
  {
    this.rankScore = rankScore;
  }

  public final int getPvpWin()
  {
    return this.pvpWin;
  }

  public final void setChampionCount(int championCount)
  {
    this.championCount = championCount;
  }

  public final int getMaxStrength()
  {
    return this.maxStrength;
  }

  public final void setChannel(int channel)
  {
    this.currentChannel = channel;
  }

  public final int getTeachState()
  {
    return this.teachState;
  }

  public final void setChannelId(int channelId)
  {
    this.channelId = channelId;
  }

  public final int getLevelUpFlag()
  {
    return this.levelUpFlag;
  }

  public final void addDiamond(int amount)
  {
    this.diamond = (amount + this.diamond);
  }

  public final int getLadderNextLevelScore()
  {
    return this.ladderNextLevelScore;
  }

  /**
   * Once the total reaches the target, the player gains exactly one level and any surplus is
   * dropped. For example, 90 of 100 plus 30 leaves experience at 0, not 20. levelUpFlag ends as 1
   * only when a level was gained without passing the cap. The new level is logged, the next target
   * is set, the goal at index 2 pays out its gifts, and a new goal for the following level
   * replaces it.
   */
  public final void addExperience(int amount)
  {
    this.levelUpFlag = 0;
    this.experience = (amount + this.experience);
    if (this.experience >= this.nextExperience)
    {
      this.experience = 0;
      this.level = (1 + this.level);
      this.levelUpFlag = 1;
      if (this.level > 150)
      {
        this.level = 150;
        this.levelUpFlag = 0;
      }
      LogStore.getInstance().logEventWithInt("12", this.level);
      updateLevelExperience();
      // When an earlier level-up set this goal, its target is the level just reached, so its gifts
      // are paid out before the goal is replaced.
      List previousRewards = ((Goal)ResultStore.getInstance().getPrimary().get(2)).getGifts();
      ResultStore.getInstance();
      ResultStore.applyRewards(previousRewards);
      // rewards for reaching the following level; none past the cap
      List nextRewards = this.level >= 150 ? new ArrayList() : RewardTable.buildRewards(this.level + 1, this.teachState);
      Goal levelGoal = new Goal();
      // The name is the next level number followed by a fixed suffix; at level 42 it begins with
      // 43.
      levelGoal.setName(this.level + 1 + "级");
      levelGoal.setTarget(this.level + 1);
      levelGoal.setType(2);
      levelGoal.setCount(1);
      levelGoal.setGifts(nextRewards);
      // The same Goal object goes into both lists, so a later change to it shows in each.
      ResultStore.getInstance().getPrimary().set(2, levelGoal);
      ResultStore.getInstance().getSecondary().set(2, levelGoal);
    }
  }

  public final int getRankScore()
  {
    return this.rankScore;
  }

  public final int getChampionCount()
  {
    return this.championCount;
  }

  public final int getChannel()
  {
    return this.currentChannel;
  }

  public final int getChannelId()
  {
    return this.channelId;
  }

  public final boolean isDirty()
  {
    return this.dirty;
  }

  public final String toString()
  {
    return "User [id=" + this.id + ", mac=" + this.mac + ", password=" + this.password + ", nickname=" + this.nickname + ", avatarImg=" + this.avatarImg + ", phone=" + this.phone + ", loginType=" + this.loginType + ", isOnline=" + this.online + ", gold=" + this.gold + ", diamond=" + this.diamond + ", strength=" + this.strength + ", maxStrength=" + this.maxStrength + ", level=" + this.level + ", experience=" + this.experience + ", nextExperience=" + this.nextExperience + ", ladderLevel=" + this.ladderLevel + ", ladderScore=" + this.ladderScore + ", ladderNextLevelScore=" + this.ladderNextLevelScore + ", pvpWin=" + this.pvpWin + ", bestLadderLevel=" + this.bestLadderLevel + ", championNum=" + this.championNum + ", channel=" + this.channel + ", teachState=" + this.teachState + "]";
  }
}
