/*
 * Grants a one-time compensation to an account whose stored version and current mode pass
 * needsCompensation. grantCompensation marks the user as compensated, turns racer counts and stats
 * into diamonds and skill levels into gold, and resets course progress in exchange for diamonds or
 * gold. It then resets the task track and pays gold for the ladder level. Each credit goes both to
 * the session account and to UserDataStore, and each payout is recorded through
 * GameFacade.addRankEntry. The racer bonuses are computed before the course helpers reset course
 * statuses and track data.
 */
package com.game.manager;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.reward.RewardTable;
import com.app.userdata.TaskStore;
import com.app.userdata.TrackStore;
import com.app.userdata.UserDataStore;
import com.app.model.User;
import com.game.model.track.CourseEntry;
import com.game.racer.UserRacer;
import com.game.model.task.Goal;

import java.util.Iterator;
import java.util.List;

public final class CompensationManager {
   private static CompensationManager instance = null;

   public static CompensationManager getInstance() {
      if(instance == null) {
         instance = new CompensationManager();
      }

      return instance;
   }

   public static void grantCompensation() {
      User account = GameSessionManager.getInstance().getAccount();
      System.out.println("-----补偿------" + needsCompensation());
      if(needsCompensation()) {
         UserDataStore.getInstance().setCompensated();
         // The car bonus is paid in diamonds and the skill bonus in gold. Across all rank entries,
         // the second argument carries gold and the third carries diamonds.
         int carBonus = calcCarBonus();
         int skillBonus = calcSkillBonus();
         if(carBonus > 0) {
            account.addDiamond(carBonus);
            UserDataStore.getInstance().addDiamonds(carBonus);
         }

         if(skillBonus > 0) {
            account.addGold(skillBonus);
            UserDataStore.getInstance().addGold(skillBonus);
         }

         GameFacade.getInstance();
         GameFacade.addRankEntry(2, skillBonus, carBonus);
         int fullBonus;
         // Each helper checks the same 100-course threshold again, so exactly one of the two
         // branches resets course progress.
         if(CourseProgress.getInstance().getCourses().size() >= 100) {
            fullBonus = calcFullCourseBonus();
            if(fullBonus > 0) {
               account.addDiamond(fullBonus);
               UserDataStore.getInstance().addDiamonds(fullBonus);
            }

            GameFacade.getInstance();
            GameFacade.addRankEntry(3, 0, fullBonus);
         } else {
            fullBonus = calcPartialCourseBonus();
            if(fullBonus > 0) {
               account.addGold(fullBonus);
               UserDataStore.getInstance().addGold(fullBonus);
            }

            GameFacade.getInstance();
            GameFacade.addRankEntry(4, fullBonus, 0);
         }

         // When the task track is above 0, it is reset to 0. The first primary goal in ResultStore
         // is then replaced by the first configured task, editing the live list that getPrimary
         // returns.
         if(TaskStore.getInstance().getTaskTrack() > 0) {
            TaskStore.getInstance().resetTaskTrack(0);
            Goal task = (Goal)TaskConfigs.getInstance().getTasks().get(0);
            List primary = ResultStore.getInstance().getPrimary();
            if(primary.size() > 0) {
               primary.set(0, task);
            }
         }

         int ladderLevel = UserDataStore.getInstance().getLadderLevel();
         int ladderBonus;
         // Levels 1 to 13 pay level times 5000, so level 7 gives 35000. Level 14 pays 10000, and
         // 0, negatives and anything above 14 pay nothing.
         if(ladderLevel < 14 && ladderLevel > 0) {
            ladderBonus = ladderLevel * 5000;
         } else if(ladderLevel == 14) {
            ladderBonus = 10000;
         } else {
            ladderBonus = 0;
         }

         if(ladderBonus > 0) {
            account.addGold(ladderBonus);
            UserDataStore.getInstance().addGold(ladderBonus);
            GameFacade.getInstance();
            GameFacade.addRankEntry(1, ladderBonus, 0);
         }

         // Leaves the account one point short of its next experience threshold.
         account.setExperience(account.getNextExperience() - 1);
         UserDataStore.getInstance().updateExperience(0);
      }
   }

   /**
    * Each racer adds its count plus one to the counter of its type group 1 to 4; other groups add
    * only stats. Its endurance, intelligence and power additions go into a stat total capped at
    * 3000. Example: a group-1 racer with count 2, a group-4 racer with count 0 and stats of 500
    * give (3 - 1) * 200 + 2880 + 500 = 3780. The sum is capped at 31408, and an empty racer list
    * gives 0.
    */
   private static int calcCarBonus() {
      int totalBonus = 0;
      List racers = RacerManager.getInstance().getRacers();
      System.out.println("-车手---大小--:" + racers.size());
      if(racers.size() > 0) {
         int countD = 0;
         int countC = 0;
         int countB = 0;
         int countA = 0;
         int totalStats = 0;
         Iterator iter = racers.iterator();

         while(iter.hasNext()) {
            UserRacer t = (UserRacer)iter.next();
            if(t.getRacer().getTypeGroup() == 1) {
               countD = countD + t.getCountRacer() + 1;
            } else if(t.getRacer().getTypeGroup() == 2) {
               countC = countC + t.getCountRacer() + 1;
            } else if(t.getRacer().getTypeGroup() == 3) {
               countB = countB + t.getCountRacer() + 1;
            } else if(t.getRacer().getTypeGroup() == 4) {
               countA = countA + t.getCountRacer() + 1;
            }

            System.out.println("-车手-D--:" + countD + ";---C---:" + countC + ";--B--:" + countB + ";---A---:" + countA);
            int ss = t.getAddEndurance();
            int srp = t.getAddIntelligence();
            int picon = t.getAddPower();
            totalStats = ss + srp + picon + totalStats;
         }

         System.out.println("-车手总共-D--:" + countD + ";---C---:" + countC + ";--B--:" + countB + ";---A---:" + countA);
         System.out.println("-车手总共加值--" + totalStats);
         if(totalStats > 3000) {
            totalStats = 3000;
         }

         System.out.println("-车手总共加值-钻石---" + totalStats);
         totalBonus = (countD - 1) * 200 + countC * 630 + countB * 1058 + countA * 2880 + totalStats;
         if(totalBonus > 31408) {
            totalBonus = 31408;
         }

         System.out.println("-车手总共-钻石---" + totalBonus);
      }

      return totalBonus;
   }

   /**
    * Sums, for each racer, the gold RewardTable gives for its three skill slot levels. Slot 2 uses
    * upgradeLimitAlt and slots 1 and 3 use upgradeLimit; no racers gives 0.
    */
   private static int calcSkillBonus() {
      int totalBonus = 0;
      List userRacer = RacerManager.getInstance().getRacers();
      if(userRacer.size() > 0) {
         for(Iterator it = userRacer.iterator(); it.hasNext(); ) {
            UserRacer tmpRacer = (UserRacer)it.next();
            int goldDefence = tmpRacer.getSkillSlot1Level();
            int goldSpeed = tmpRacer.getSkillSlot2Level();
            int goldAttack = tmpRacer.getSkillSlot3Level();
            int defenceGold = RewardTable.upgradeLimit(goldDefence);
            int speedGold = RewardTable.upgradeLimitAlt(goldSpeed);
            int attackGold = RewardTable.upgradeLimit(goldAttack);
            int totalGold = defenceGold + speedGold + attackGold;
            System.out.println("--车手技能-等级-防护-:" + goldDefence + ";-攻击---:" + goldSpeed + "-加速---:" + goldAttack);
            System.out.println("--车手技能--防护-:" + defenceGold + ";-攻击---:" + speedGold + "-加速---:" + attackGold);
            System.out.println("--车手技能--总共-:" + totalGold);
            totalBonus += totalGold;
         }

         System.out.println("--车手技能--总共的金币-:" + totalBonus);
      }

      return totalBonus;
   }

   /**
    * With at least 100 courses it pays a flat 500, clears each course status and its stored max
    * star, opens 50 tracks and saves. Otherwise it returns 0 and changes nothing.
    */
   private static int calcFullCourseBonus() {
      int totalBonus = 0;
      List courseList = CourseProgress.getInstance().getCourses();
      if(courseList.size() >= 100) {
         totalBonus = 500;
         Iterator it = courseList.iterator();

         while(it.hasNext()) {
            CourseEntry entry = (CourseEntry)it.next();
            entry.setStatus(0);
            TrackStore.getInstance().resetMaxStar(entry.getId(), 0);
         }

         TrackStore.getInstance().setTrackSize(50);
         TrackStore.getInstance().saveTracks();
      }

      return totalBonus;
   }

   /**
    * Pays 1000 gold per course, so 25 courses give 25000, then clears every course status and max
    * star. The chapter comes from the last course id in steps of ten: id 25 gives (25 - 1) / 10 +
    * 1 = 3, and ids 1 to 10 give chapter 1, which opens one track.
    */
   private static int calcPartialCourseBonus() {
      int totalBonus = 0;
      List courses = CourseProgress.getInstance().getCourses();
      int courseSize = courses.size();
      if(courseSize > 0 && courseSize < 100) {
         totalBonus = courseSize * 1000;
         CourseEntry lastEntry = (CourseEntry)courses.get(courseSize - 1);
         int courseLevel = (lastEntry.getId() - 1) / 10 + 1;
         Iterator iter = courses.iterator();

         while(iter.hasNext()) {
            CourseEntry t = (CourseEntry)iter.next();
            t.setStatus(0);
            TrackStore.getInstance().resetMaxStar(t.getId(), 0);
         }

         // 按最后一条赛道所在的章节重新设定开放的赛道数
         if(courseLevel == 1) {
            TrackStore.getInstance().setTrackSize(1);
            TrackStore.getInstance().saveTracks();
         } else {
            // Chapter 3 gives nextLevel 4, which is even, so tracks = 2 and the size becomes (2 -
            // 1) * 10 + 1 = 11. Chapter 4 gives nextLevel 5, tracks 3 and size 21. From chapter 10
            // on, the cap at 5 holds the size at 41.
            int nextLevel = courseLevel + 1;
            int tracks;
            if(nextLevel % 2 != 0) {
               tracks = nextLevel / 2 + 1;
            } else {
               tracks = nextLevel / 2;
            }

            if(tracks >= 6) {
               tracks = 5;
            }

            tracks = (tracks - 1) * 10 + 1;
            TrackStore.getInstance().setTrackSize(tracks);
            TrackStore.getInstance().saveTracks();
         }

         // Re-reads the course list only to log each entry after the reset.
         iter = CourseProgress.getInstance().getCourses().iterator();

         while(iter.hasNext()) {
            CourseEntry t = (CourseEntry)iter.next();
            System.out.println("--赛道进度的补偿--" + t.toString());
         }

         System.out.println("--赛道进度的补偿-gold-" + totalBonus);
      }

      return totalBonus;
   }

   /**
    * True only for a stored version of 1 to 5, a current mode of at least 6, and no compensation
    * given yet.
    */
   private static boolean needsCompensation() {
      int version = UserDataStore.getInstance().getVersion();
      int mode = GameSessionManager.getInstance().getCurrentMode();
      return version > 0 && version < 6 && mode >= 6 && UserDataStore.getInstance().isCompensationDue();
   }
}
