/*
 * Three task tables, each filled by one RaceDataLoader call in load and read through lookups by id
 * or by random pick. All three are empty until load runs. getRandomTask and getRandomPvpTask then
 * throw, because Random.nextInt(0) throws IllegalArgumentException.
 */
package com.game.manager;

import com.game.model.task.Goal;
import com.game.reward.RaceDataLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The task tables: the main track tasks in order (reach course X), the random PvE tasks and the
 * random PvP tasks. Ids are never 0, which TaskStore uses for "none stored".
 */
public final class TaskConfigs {
   private static TaskConfigs instance = null;
   private List tasks = new ArrayList();
   private List randomTasks = new ArrayList();
   private List pvpTasks = new ArrayList();

   public static TaskConfigs getInstance() {
      if(instance == null) {
         instance = new TaskConfigs();
      }

      return instance;
   }

   /**
    * Replaces the three list references rather than refilling them, so a list taken from getTasks
    * before a reload keeps the old rows.
    */
   public final void load() {
      this.tasks = RaceDataLoader.loadRangeRows();
      this.randomTasks = RaceDataLoader.loadTaskGoals();
      this.pvpTasks = RaceDataLoader.loadMatchGoals();
   }

   public final List getTasks() {
      return this.tasks;
   }

   /**
    * The random PvE task with this id, or null.
    */
   public final Goal getTask(int id) {
      return findGoal(this.randomTasks, id);
   }

   public final Goal getRandomTask() {
      // A new Random on each call gives an index from 0 to size minus 1; with 4 tasks the pick is
      // index 0, 1, 2 or 3, each equally likely.
      return (Goal)this.randomTasks.get(new Random().nextInt(this.randomTasks.size()));
   }

   /**
    * The random PvP task with this id, or null.
    */
   public final Goal getPvpTask(int id) {
      return findGoal(this.pvpTasks, id);
   }

   public final Goal getRandomPvpTask() {
      return (Goal)this.pvpTasks.get(new Random().nextInt(this.pvpTasks.size()));
   }

   /**
    * Linear search in list order; when two goals share an id, the first one is returned.
    */
   private static Goal findGoal(List goals, int id) {
      Iterator it = goals.iterator();

      while(it.hasNext()) {
         Goal goal = (Goal)it.next();
         if(goal.getId() == id) {
            return goal;
         }
      }

      return null;
   }
}
