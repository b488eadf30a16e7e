/*
 * Maintains the task lists held by ResultStore. The primary list holds a track-progress goal at 0,
 * a random PvE goal at 1 and a level-up goal at 2. The secondary list holds a PvP win goal, a
 * random PvP goal, and the primary rank goal at 2. refreshTaskList and refreshPvpTasks rebuild
 * these lists from stored progress (taskTrack, randomTask, pvpRandomTask), and refreshPvpTasks
 * reads primary slot 2, so refreshTaskList must run first. advanceTask and advancePvpTask pay a
 * goal's rewards and put a new goal in its place. pvefinishValue and pvpfinishValue are progress
 * counters set by callers.
 */
package com.app.userdata;

import com.game.core.GameSessionManager;
import com.game.manager.CourseProgress;
import com.game.manager.ResultStore;
import com.game.manager.TaskConfigs;
import com.app.model.User;
import com.game.model.task.Goal;
import com.game.reward.RewardTable;

import java.util.ArrayList;
import java.util.List;

public final class TaskStore extends PrefsBase {
	public static TaskStore getInstance() {
		return _instance;
	}

	/**
	 * Type 0 completes only when CourseProgress holds the target course. It then pays the rewards
	 * and moves taskTrack to the next configured task. Past the last task, it installs a
	 * placeholder goal with id -1.
	 */
	public final void advanceTask(int taskType) {
		if (taskType == 0) {
			List rewards = ((Goal) ResultStore
					.getInstance().getPrimary().get(0))
					.getGifts();
			int targetTrackId = ((Goal) ResultStore
					.getInstance().getPrimary().get(0))
					.getTarget();
			if (CourseProgress.getInstance().getCourse(
					targetTrackId) != null) {
				ResultStore.getInstance()
						.applyRewards(rewards);
				Goal next_task = null;
				int task_track = getIntOrDefault("taskTrack", 0);
				// With 5 configured tasks, taskTrack 3 advances to 4, while taskTrack 4 keeps its
				// value and gets the placeholder.
				if (task_track < TaskConfigs.getInstance()
						.getTasks().size() - 1) {
					next_task =
							(Goal) TaskConfigs.getInstance()
									.getTasks().get(task_track + 1);
					task_track++;
					putInt("taskTrack", task_track);
				} else {
					next_task = new Goal();
					next_task.setId(-1);
				}
				ResultStore.getInstance().getPrimary()
						.set(0, next_task);
			}
		} else if (taskType == 1) {
			List rewards = ((Goal) ResultStore
					.getInstance().getPrimary().get(1))
					.getGifts();
			int targetLevel = ((Goal) ResultStore
					.getInstance().getPrimary().get(1))
					.getTarget();
			// Type 1 completes once stored PvE progress reaches the target. It then stores a new
			// random task's id and resets the progress to 0.
			if (getIntOrDefault("pvefinishValue", 0) >= targetLevel) {
				ResultStore.getInstance()
						.applyRewards(rewards);

				Goal nextTask = TaskConfigs
						.getInstance().getRandomTask();
				putInt("randomTask", nextTask.getId());
				ResultStore.getInstance().getPrimary()
						.set(1, nextTask);

				putInt("pvefinishValue", 0);
			}
		} else {
			// Any other type pays nothing here and only clears the account's level-up flag.
			User account = GameSessionManager.getInstance()
					.getAccount();
			if (account.getLevelUpFlag() > 0)
				account.resetLevelUp(0);
		}
	}

	/**
	 * taskTrack indexes TaskConfigs' task list directly, so it must be in range. A stored
	 * randomTask of 0 means none is chosen yet, and a stored id that no longer resolves is
	 * replaced and saved.
	 */
	public final void refreshTaskList(User account) {
		List tasks = new ArrayList();
		int task_track = getIntOrDefault("taskTrack", 0);
		Goal task = (Goal) TaskConfigs
				.getInstance().getTasks().get(task_track);

		int randomTaskId = getIntOrDefault("randomTask", 0);
		Goal randomTask = null;
		if (randomTaskId == 0) {
			randomTask = TaskConfigs.getInstance()
					.getRandomTask();
			putInt("randomTask", randomTask.getId());
		} else {
			randomTask = ((Goal) (TaskConfigs
					.getInstance().getTask(randomTaskId)));
			if (randomTask == null) {
				randomTask = TaskConfigs.getInstance()
						.getRandomTask();
				putInt("randomTask", randomTask.getId());
			}
		}

		// The level-up goal targets the next level, so level 7 gives target 8 named "8级", with
		// rewards built for that level and the account's teach state.
		int userlevel = account.getLevel() + 1;
		List rewards = RewardTable.buildRewards(
				userlevel, account.getTeachState());
		Goal levelupTask = new Goal();
		levelupTask.setName((userlevel) + "级");
		levelupTask.setTarget(userlevel);
		levelupTask.setCategory(2);
		levelupTask.setType(1);
		levelupTask.setGifts(rewards);

		tasks.add(task);
		tasks.add(randomTask);
		tasks.add(levelupTask);
		ResultStore.getInstance().setPrimary(tasks);
	}

	public final int getPveFinishValue() {
		return getIntOrDefault("pvefinishValue", 0);
	}

	public final void setPveFinishValue(int finishValue) {
		int bkValue = finishValue;
		putInt("pvefinishValue", bkValue);
	}

	/**
	 * The win goal is built fresh each time with no rewards set. The random PvP goal follows the
	 * same stored-id rules as the PvE one, with 0 meaning none chosen yet.
	 */
	public final void refreshPvpTasks(User account) {
		List pvpTaskList = new ArrayList();

		Goal winTask = new Goal();
		winTask.setName("比赛胜利");
		winTask.setType(1);
		winTask.setCategory(0);

		int random_task = getIntOrDefault("pvpRandomTask", 0);
		Goal randomTask = null;
		if (random_task == 0) {
			randomTask = TaskConfigs.getInstance()
					.getRandomPvpTask();
			putInt("pvpRandomTask", randomTask.getId());
		} else {
			randomTask = ((Goal) (TaskConfigs
					.getInstance().getPvpTask(random_task)));
			if (randomTask == null) {
				randomTask = TaskConfigs.getInstance()
						.getRandomPvpTask();
				putInt("pvpRandomTask", randomTask.getId());
			}
		}

		Goal targetRankTask = ((Goal) (ResultStore
				.getInstance().getPrimary().get(2)));
		pvpTaskList.add(winTask);
		pvpTaskList.add(randomTask);
		pvpTaskList.add(targetRankTask);
		ResultStore.getInstance().setSecondary(pvpTaskList);
	}

	public final int getTaskTrack() {
		return getIntOrDefault("taskTrack", 0);
	}

	// Always resets to the first task; the argument is not used.
	public final void resetTaskTrack(int resetValue) {
		putInt("taskTrack", 0);
	}

	public final int getPvpFinishValue() {
		return getIntOrDefault("pvpfinishValue", 0);
	}

	/**
	 * Type 0 pays the win rewards and then replaces them with an empty list, so repeat calls pay
	 * nothing. Type 1 pays without checking pvpfinishValue, then stores a new random PvP task and
	 * resets the progress to 0. Other types only clear the level-up flag.
	 */
	public final void advancePvpTask(int taskType) {
		if (taskType == 0) {
			List rewards = ((Goal) ResultStore
					.getInstance().getSecondary().get(0))
					.getGifts();
			if (rewards != null) {
				ResultStore.getInstance()
						.applyRewards(rewards);
				List emptyReward = new ArrayList();
				((Goal) ResultStore.getInstance()
						.getSecondary().get(0))
						.setGifts(emptyReward);
			}
		} else if (taskType == 1) {
			List rewards = ((Goal) ResultStore
					.getInstance().getSecondary().get(1))
					.getGifts();
			ResultStore.getInstance().applyRewards(rewards);
			Goal nextTask = TaskConfigs.getInstance()
					.getRandomPvpTask();
			putInt("pvpRandomTask", nextTask.getId());
			ResultStore.getInstance().getSecondary()
					.set(1, nextTask);
			putInt("pvpfinishValue", 0);
		} else {
			User player = GameSessionManager.getInstance()
					.getAccount();
			if (player.getLevelUpFlag() > 0)
				player.resetLevelUp(0);
		}
	}

	public final void setPvpFinishValue(int finishValue) {
		int bkValue = finishValue;
		putInt("pvpfinishValue", bkValue);
	}

	private TaskStore() {
		super("car4_task");
	}

	private static TaskStore _instance = new TaskStore();
}
