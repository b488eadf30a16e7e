/*
 * Draws the race HUD over the 3D scene from static race state in the ResultScreen base: speed
 * gauge, timer, speed readout, lap counter, and a mini map with start and player dots. Controls
 * and skill buttons appear only once the tutorial counter pendingEvents passes set thresholds.
 * When gameState is 2 or 3, drawResult2 paints the result panel on top, and its first call uploads
 * the race and plays music, guarded by sceneLoaded. Draw order sets the layering, so later images
 * cover earlier ones.
 */
package com.jallatro.race;

import com.game.core.GameSessionManager;
import com.game.model.track.RaceRecord;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.data.RaceDataStore;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;

/**
 * 游戏赛道2D信息绘制
 * 
 */
public final class GameHud extends ResultScreen {

	/**
	 * All drawing is static, so the constructor only satisfies the base with null arguments.
	 */
	protected GameHud() {
		super(null, null);
	}

	// Cleared when the missile and lightning steps of the tutorial are tapped.
	static boolean missileTipShown = true;
	static boolean lightningTipShown = true;

	
	public static void drawScreen() {

		SpriteDrawer.drawImage(frameBuffer, "jiasu_back", 2, 4, 0, 0, 255,
				false, null);
		SpriteDrawer
				.drawImage(
						frameBuffer,
						"meinv_head_"
								+ GameSessionManager.getInstance().getAccount()
										.getAvatarImg(), 2, 4, 0, 0, 255, false, null);
		
		// Segment i lights once speed reaches i tenths of max speed. With max 200 and speed 130,
		// segments 0 to 6 draw, since 140 is not reached.
		for (int i = 0; i < 10; i++) {
			if (player.getSpeed() >= (player.getMaxSpeed() / 10f) * i) {
				SpriteDrawer.drawImage(frameBuffer, "jiasu_" + i, 2, 4, 0, 0,
						255, false, null);
			}

		}
		SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", 114, 86, 0, 0,
				255, false, null);
		// 排名时间
		String timer = gameMinutes + ":" + gameSeconds + ":"
				+ gameTenths % 10;
		// gameTenths % 10 keeps only its last digit.
		SpriteDrawer.drawSpacedText(frameBuffer, timer, 134, 94,
				"game_quan_num", 12);

		SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", 80, 120, 0, 0,
				255, false, null);

		if (player.getSpeed() > player.getMaxSpeed()) {
			System.out.println("player.getSpeed()" + player.getSpeed());
		}

		// Max speed cancels out, leaving distanceScale * speed / baseValue. Scale 100, speed 30
		// and base 10 give 300, and a negative result is shown as 0.
		int currentSpeed = (int) (GameConfig.distanceScale
				* (player.getSpeed() / player.getMaxSpeed())
				* (player.getMaxSpeed() / player.getBaseValue()));
		if (currentSpeed <= 0) {
			currentSpeed = 0;
		}

		SpriteDrawer.drawSpacedText(frameBuffer, currentSpeed + "", 112, 129,
				"game_quan_num", 12);

		SpriteDrawer.drawImage(frameBuffer, "game_km", 152, 129, 0, 0, 255,
				false, null);

		// The counter drawn beside this shows min(segment + 1, finishLap) / finishLap, so with 3
		// laps it stays at 3/3 once the last lap is passed.
		SpriteDrawer.drawImage(frameBuffer, "quanshu", 635, 0, 0, 0, 255,
				false, null);

		// 圈数
		SpriteDrawer.drawSpacedText(
				frameBuffer,
				+Math.min(player.getSegment() + 1, finishLap) + "/" + finishLap,
				715, 15, "game_quan_num", 16);

		// 小地图
		FrameBuffer paramFrameBuffer = frameBuffer;
		// Image name, position, size and dot offsets are all indexed by carModel.getFrameIndex(),
		// so each CarConfig table needs a row for every frame index.
		String str = "mini_map_" + carModel.getFrameIndex();
		int x = CarConfig.positionTable[carModel.getFrameIndex()][0];
		int y = CarConfig.positionTable[carModel.getFrameIndex()][1];
		int w = CarConfig.sizeTable[carModel.getFrameIndex()][0];
		int h = CarConfig.sizeTable[carModel.getFrameIndex()][1];
		SpriteDrawer.drawImage(paramFrameBuffer, str, x, y, w, h, 255,
				false, null);

		// 小点
		SimpleVector localSimpleVector = marker.getTransformedCenter();

		// World units shrink by 40 onto the map, with x subtracted and z added. A marker at x 800,
		// z 400 with offset (10, 20) lands at (55, 75).
		SpriteDrawer.drawImage(
				frameBuffer,
				"start_dot",
				CarConfig.offsetTable[carModel.getFrameIndex()][0] + 20 + 45
						- (int) (localSimpleVector.x / 40.0F),
				0
						+ (int) (localSimpleVector.z / 40.0F)
						+ CarConfig.offsetTable[carModel.getFrameIndex()][1]
						+ 45, 0, 0, 255, false, null);

		// Uses the same 40:1 scale as the start dot, but reads the player's current path point and
		// uses fixed offsets 65 and 40.
		SpriteDrawer.drawImage(
				frameBuffer,
				"red",
				65 + CarConfig.offsetTable[carModel.getFrameIndex()][0]
						- (int) ((SimpleVector) player.getPath().getCurrentPoint()).x / 40
						+ 0, 40
						+ (int) (((SimpleVector) player.getPath().getCurrentPoint()).z) / 40
						+ CarConfig.offsetTable[carModel.getFrameIndex()][1],
				0, 0, 255, false, null);

		// Touch mode's turn arrows show from step 15. The thresholds differ by one: at exactly 116
		// touch mode shows its caption, while the sound toggle and the tilt caption wait for 117.
		if (pendingEvents >= 15) {
			// 声音开关-----------
			if (pendingEvents > 116) {
				if (GameState.isSoundOn) {
					SpriteDrawer.drawImage(frameBuffer, "shengyin_kai", 300, 0,
							0, 0, 255, false, null);
				} else {
					SpriteDrawer.drawImage(frameBuffer, "shengyin_guan", 300,
							0, 0, 0, 255, false, null);
				}

			}
			// 操控方式，触屏时显示左转右转------------
			if (GameState.carLevel == 0) {
				if (pendingEvents >= 116) {
					SpriteDrawer.drawImage(frameBuffer, "caokong_chuping", 405,
							0, 0, 0, 255, false, null);
				}
				SpriteDrawer.drawImage(frameBuffer, "turn_left", 50, 350, 0, 0,
						255, false, null);

				SpriteDrawer.drawImage(frameBuffer, "turn_right", 600, 350, 0,
						0, 255, false, null);
			} else {
				if (pendingEvents > 116) {
					SpriteDrawer.drawImage(frameBuffer, "caokong_zhongli", 405,
							0, 0, 0, 255, false, null);
				}

			}
		}

		// 冲刺技能
		if (pendingEvents > 113) {
			SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 691, 272, 0,
					0, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0,
					0, 255, false, null);

		}

		// 闪电技能
		if (pendingEvents > 122) {
			SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 6, 262, 0,
					0, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "jineng_shandian", 22, 280, 0,
					0, 255, false, null);
		}

		// In drawResult2, state 2 is drawn as a loss and 3 as a win.
		if (gameState == 2 || gameState == 3) {
			
				drawResult2();
		}

		// Drawn last so the dialog covers the HUD and any result panel.
		if(pendingEvents == 126){
			SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
					480, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0,
					0, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0,
					0, 255, false, null);
		}
	}
	
	/**
	 * Runs on every result frame. Only the sceneLoaded block is one-time; the rest redraws the
	 * panel and steps the star animation once per call.
	 */
	static void drawResult2() {
		// 结算只在第一次绘制时提交成绩并播放音乐
		if (!sceneLoaded) {
			rewardCount = 0;
			recordTime = gameTime;
			// Stage index is chapter * 10 + stage + 1, so chapter 2, stage 3 gives 24. The track list
			// is 0-based, so that stage is entry 23, and its gold goes up with the result.
			uploadPveResult(GameConfig.chapter * 10
					+ GameConfig.level + 1, recordTime, level,
					((RaceRecord) RaceDataStore.getInstance().getTrackList()
							.get(GameConfig.chapter * 10
									+ GameConfig.level))
							.getScore());
			System.out.println("pos" + level);
			// level is the value logged as pos. Anything below 4 plays the WIN music, otherwise
			// LOSE.
			if (level < 4) {
				SoundManager2.playMusic(SoundManager.WIN);
			} else {
				SoundManager2.playMusic(SoundManager.LOSE);
			}

			// Set after the upload so the block above runs only on the first result frame.
			sceneLoaded = true;
		}

		SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
				480, 255, false, null);
		
		if (gameState == 2) {
			// 失败
			SpriteDrawer.drawImage(frameBuffer, "new_lost", 220, 15, 0,
					0, 255, false, null);
			lostFlag = true;
		} else {

			// 通关
			SpriteDrawer.drawImage(frameBuffer, "new_win_back", 255, 15, 0,
					0, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "new_win_1", 142, 35, 0,
					0, 255, false, null);

		}

		// 新手奖励
		SpriteDrawer.drawImage(frameBuffer, "xinshoujiangli", 150,
				170, 0, 0, 255, false, null);

		// 星星
		animFrame++;

		// Rank is forced to 1 on every call, whatever level holds.
		resultRank = 1;
		drawStarAnimation(animFrame);

		// 按钮
		SpriteDrawer.drawImage(frameBuffer, "btn_jixu_jjsh_1", 337,
				405, 0, 0, 255, false, null);
	}
}
