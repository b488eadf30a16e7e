package com.jallatro.race;

import android.content.Context;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.manager.catalog.CarCatalog;
import com.game.model.car.Car;
import com.game.upgrade.CarUpgrade;
import com.game.model.track.RaceRecord;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;
import com.threed.jpct.util.LensFlare;
import com.jallatro.carmodel.CarModels;
import com.jallatro.carmodel.PlayerCar;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.data.AppHelper;
import com.jallatro.data.ItemGrantor;
import com.jallatro.data.RaceDataStore;
import com.jallatro.speedpad.SpeedPadManager;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.audio.SoundManager2;
import com.jallatro.ui.HudPanel;

import java.util.Random;

/**
 * All state here is static and shared. processPurchase chooses buttonPhase and carIndex2, and
 * drawPhase renders from those fields on the 800x480 frame buffer.
 */
public class ResultScreen extends BaseScene {
	public static Context context;
	public static FrameBuffer frameBuffer;
	public static World mainWorld;
	public static World overlayWorld;
	public static PlayerCar player;
	public static CarConfig carModel;
	public static int gameMode;
	public static int gameMode2;
	static HudPanel hudPanel;
	public static boolean sceneReady = false;
	public static boolean debugFlag = false;
	public static boolean bonusFlag = false;
	public static int gameState = 0;
	public static int MODE_BATTLE = 2;
	public static int MODE_TOURNAMENT = 3;

	public static SpeedPadManager scoreManager = null;
	static Long nextPurchaseTime = 0L;
	public static boolean extraPending = false;
	private static boolean discountShown = false;

	private static boolean buttonFiveHeld = false;
	public static boolean detailShown = false;

	public static boolean exitDialogShown = false;
	public static int buttonPhase = 0;
	public static int carIndex2 = 1;

	public static int costRatio = 9;

	protected static boolean exitRequested = false;
	// --- Button layout ---
	public static int buttonGap = 60;
	public static int dialogX = 88 + 62;
	public static int bottomRowY = 20 + 30;
	public static int buttonTop = 50 + 50;
	public static int okButtonX = 230 + 120;
	public static int buttonRightX = 570 + 50;
	public static boolean buttonPressed = false;
	public static boolean buttonReleased = false;

	public LensFlare lensFlare;
	int frameIndex = 0;
	int tickIndex = 0;
	private Object3D focusObject = null;

	public static void processPurchase() {

		// debugFlag acts as a one-shot guard. After the first call, later calls return at once
		// unless something clears the flag.
		if (!debugFlag) {

			debugFlag = true;

			if (bonusFlag) {

				// In state 2, the bonus path shows phase 3 while the car still has free slots.
				// Otherwise it requests exit and drops bonusFlag, so the offer is not repeated.
				if (gameState == 2) {
					System.out
							.println("CarClientManager.getInstance().getUserCarMap(Tuijian_CarIndex)"
									+ GameFacade.getInstance().getCounterValue(carIndex2));
					if (GameFacade.getInstance().getCounterValue(carIndex2) < GameState.maxSlots) {
						buttonPhase = 3;
						buttonGap = 50 * 2;
						detailShown = true;

					} else {
						exitRequested = true;
						bonusFlag = false;
					}
				} else {
					int totalPlays = GameFacade.getInstance().getTotalPlays();
					System.out.println("BestCarRe"
							+ totalPlays);
					// Players with fewer than two plays advance the teach step and still fall
					// through to phase 2.
					if (totalPlays >= 2) {
						// Owning the prop at carIndex2 ends here with phase 2. The price and
						// sign-in checks are skipped.
						if (GameFacade.getInstance().hasPropAt(carIndex2)) {
							buttonPhase = 2;
							buttonGap = 50 * 2;
							detailShown = true;
							bonusFlag = false;
							return;
						}

						// An empty body means an affordable car skips the discount offer and falls
						// through to phase 2 below.
						if (GameConfig.canAfford(CarCatalog.getInstance()
								.getCar(carIndex2).getValue())) {
						} else {
							int signInDays = GameFacade.getInstance().getSignInDays();
							System.out.println("SkipDis"
									+ signInDays);
							int price = CarCatalog.getInstance()
									.getCar(carIndex2).getValue();
							// costRatio is the tenths of the price shown on the "buycarsale_"
							// sprite in phase 4. For example, price 1000 and 700 diamonds gives
							// 1000*8/10 = 800 > 700, so the ratio is 8. With 850 diamonds, 800 is
							// not greater but 900 is, so the ratio is 9. When no branch matches,
							// costRatio keeps whatever value it already had.
							if (signInDays < 2) {

								// Integer division truncates. A price of 15 gives 15*8/10 = 12,
								// not 12.0.
								if (price * 8 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 8;
								} else if (price * 9 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 9;
								}

							} else if (signInDays < 4) {

								if (price * 5 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 5;
								} else if (price * 8 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 8;
								} else if (price * 9 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 9;
								}
							} else {
								if (price * 5 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 3;
								}

								else if (price * 5 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 5;
								}

								else if (price * 8 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 8;
								}

								else if (price * 9 / 10 > GameFacade.getInstance()
										.getDiamondCount()) {
									costRatio = 9;
								}

							}

							GameFacade.getInstance().setPlayerScore(GameFacade.getInstance()
									.getSignInDays() + 1);

							GameFacade.getInstance().setDiamondCount(carIndex2);
							buttonPhase = 4;
							buttonGap = 50 * 2;
							detailShown = true;
							bonusFlag = false;
							return;
						}
					} else {
						if (totalPlays < 2) {
							GameFacade.getInstance().setTeachStep(totalPlays + 1);
						}
					}

					buttonPhase = 2;
					buttonGap = 50 * 2;
					detailShown = true;
					bonusFlag = false;

				}
			} else if (gameState == 2) {
				int bestCarId = CarManager.getInstance().getBestCar().getCarId();
				int carLevelA = ((Car) RaceDataStore.getInstance().getCarList2()
						.get(bestCarId)).getCarId();
				int trackLevel = ((RaceRecord) RaceDataStore.getInstance().getTrackList2()
						.get(GameConfig.stageRow * 10 + GameConfig.stageCol))
						.getTrackLevel();
				int maxLevel = ((RaceRecord) RaceDataStore.getInstance().getTrackList2()
						.get(GameConfig.stageRow * 10 + GameConfig.stageCol))
						.getCarLevel();
				System.out.println("CarIndex_对应关系推的车" + maxLevel);
				// The level to compare against is the track's car level plus 2, capped at 10. For
				// example, 5 gives 7, and 9 or more gives 10.
				if (maxLevel >= 9) {

					maxLevel = 10;

				}

				else {

					maxLevel += 2;
				}

				System.out.println("CarCompe" + carLevelA);
				System.out.println("TrackCompe" + trackLevel);
				if (bestCarId == 10) {

					buttonPhase = 0;
					buttonGap = 50 * 2;
					detailShown = true;
					extraPending = false;
				} else if (bestCarId >= maxLevel) {

					buttonPhase = 0;
					buttonGap = 50 * 2;
					detailShown = true;

				}

				else {
					int maxLevel2 = ((RaceRecord) RaceDataStore.getInstance().getTrackList2()
							.get(GameConfig.stageRow * 10 + GameConfig.stageCol))
							.getCarLevel();
					System.out.println("CarIndex_对应关系推的车" + maxLevel2);
					// The same cap rule chooses the offered car. It is then raised to at least the
					// user's level at line 242, so the offer never falls below it.
					if (maxLevel2 >= 9) {

						carIndex2 = 10;

					}

					else {

						maxLevel2 += 2;
						carIndex2 = maxLevel2;
					}
					if (carIndex2 < GameFacade.getInstance().getUserLevel()) {
						carIndex2 = GameFacade.getInstance().getUserLevel();
					}
					System.out.println(carIndex2
							+ "CarClientManager.getInstance().getUserCarMap(Tuijian_CarIndex)"
							+ GameFacade.getInstance().getCounterValue(carIndex2));

					// A car with free slots is offered (phase 1) and bonusFlag is set. The next
					// processPurchase call then takes the bonusFlag branch for this carIndex2.
					if (GameFacade.getInstance().getCounterValue(carIndex2) < GameState.maxSlots) {
						GameFacade.getInstance().setCarSlot(carIndex2);
						bonusFlag = true;
						buttonPhase = 1;
						buttonGap = 50 * 2;
						detailShown = true;
						extraPending = false;

					} else {
						// carIndex2 must be a valid index into the item flag array. extraPending
						// is raised only while that car's flag is false.
						if (!ItemGrantor.getInstance().getItemFlags()[carIndex2]) {
							extraPending = true;

						}
						exitRequested = true;
					}

				}
				GameSessionManager.getInstance().getAccount();
				CarUpgrade selectedCar = CarManager.getInstance().getSelectedCar();
				if (selectedCar != null) {
					selectedCar.getBaseValue();
				}
			}
		}
	}

	public static void drawPhase() {

		// Each phase overrides buttonGap before drawing, so the 100 set in processPurchase never
		// reaches the screen. The middle panel is stretched to buttonGap pixels, and the bottom
		// cap starts one pixel above its end so the two slices overlap. The button sits 10 pixels
		// below that. For example, buttonTop 100 and gap 150 put the cap at 249 and the button at
		// 260.
		switch (buttonPhase) {
		case 0:

			buttonGap = 200;
			SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
					480, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "gameover_buydaoju_lite",
					dialogX, bottomRowY, 0, 0, 255, false, null);

			if (buttonPressed)
				SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_2_lite", okButtonX,
						buttonTop + buttonGap + 10, 0, 0, 255, false, null);
			else
				SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_1_lite", okButtonX,
						buttonTop + buttonGap + 10, 0, 0, 255, false, null);

			if (buttonReleased) {
				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX,
						buttonTop - 40, 0, 0, 255, false, null);
			} else {
				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX + 0,
						buttonTop - 40, 0, 0, 255, false, null);
			}

			break;

		case 1:

			buttonGap = 150;
			SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
					480, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, bottomRowY,
					512, 50, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, buttonTop, 512,
					buttonGap, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, buttonTop
					+ buttonGap - 1, 0, 0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "haocheshiyong_lite", dialogX + 145, bottomRowY -10,
					0, 0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "cheku_car_" + carIndex2, dialogX, bottomRowY + 60, 0,
					0, 255, false, null);

			if (buttonPressed) {
				SpriteDrawer.drawImage(frameBuffer, "xzjiuqu2_lite", okButtonX - 15, buttonTop
						+ buttonGap + 10, 0, 0, 255, false, null);
			} else {
				SpriteDrawer.drawImage(frameBuffer, "xzjiuqu_lite", okButtonX - 15, buttonTop
						+ buttonGap + 10, 0, 0, 255, false, null);
			}

			break;

		case 2:

			buttonGap = 170;
			SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
					480, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, bottomRowY,
					512, 50, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, buttonTop, 512,
					buttonGap, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, buttonTop
					+ buttonGap - 1, 0, 0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "haochetuijian_back_lite", dialogX + 10,
					buttonTop + 5, 495, 163, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "cheku_car_" + carIndex2, dialogX + 60, buttonTop, 0,
					0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "che_tuijian_" + carIndex2, dialogX + 50, buttonTop
					+ 100, 0, 0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "chjpch", dialogX + 10, buttonTop + 70, 0, 0, 255,
					false, null);

			SpriteDrawer.drawImage(frameBuffer, "bt_hchtj_lite", dialogX + 125, bottomRowY - 10, 0, 0,
					255, false, null);

			if (buttonPressed)
				SpriteDrawer.drawImage(frameBuffer, "btn_goumai_jjsh2_lite", okButtonX, buttonTop
						+ buttonGap + 10, 0, 0, 255, false, null);
			else
				SpriteDrawer.drawImage(frameBuffer, "btn_goumai_jjsh_lite", okButtonX, buttonTop
						+ buttonGap + 10, 0, 0, 255, false, null);

			if (buttonReleased) {
				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX,
						bottomRowY + 10, 0, 0, 255, false, null);
			} else {
				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX,
						bottomRowY + 10, 0, 0, 255, false, null);
			}

			break;

		case 3:

			buttonGap = 150;
			SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
					480, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, bottomRowY,
					512, 50, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, buttonTop, 512,
					buttonGap, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, buttonTop
					+ buttonGap - 1, 0, 0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "zlyc", dialogX + 10, buttonTop + 5, 495, 163,
					255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "zlyc_title", dialogX + 125, bottomRowY - 10,
					0, 0, 255, false, null);

			if (buttonPressed)
				SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_2_lite", okButtonX, buttonTop
						+ buttonGap + 10, 0, 0, 255, false, null);
			else
				SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_1_lite", okButtonX, buttonTop
						+ buttonGap + 10, 0, 0, 255, false, null);

			if (buttonReleased) {
				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX,
						buttonTop - 40, 0, 0, 255, false, null);
			} else {
				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX + 0,
						buttonTop - 40, 0, 0, 255, false, null);
			}

			break;

		case 4:

			buttonGap = 170;
			SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
					480, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, bottomRowY,
					512, 50, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, buttonTop, 512,
					buttonGap, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, buttonTop
					+ buttonGap - 1, 0, 0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "buycar_nowback", dialogX + 25, buttonTop + 10, 0,
					0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "che_tuijian_" + carIndex2, dialogX + 185, buttonTop + 65, 0,
					0, 255, false, null);

			// discount ratio
			SpriteDrawer.drawImage(frameBuffer, "buycarsale_" + costRatio, dialogX + 260, buttonTop + 18, 0,
					0, 255, false, null);

			SpriteDrawer.drawImage(frameBuffer, "cheku_car_" + carIndex2, dialogX + 320, buttonTop + 65, 180,
					90, 255, false, null);

			// title
			SpriteDrawer.drawImage(frameBuffer, "buycarnow_title", dialogX + 105, bottomRowY - 10,
					0, 0, 255, false, null);

			if (buttonPressed)
				SpriteDrawer.drawImage(frameBuffer, "buycar_now1", okButtonX, buttonTop
						+ buttonGap + 10, 0, 0, 255, false, null);
			else
				SpriteDrawer.drawImage(frameBuffer, "buycar_now0", okButtonX, buttonTop
						+ buttonGap + 10, 0, 0, 255, false, null);

			if (buttonReleased) {
				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX,
						bottomRowY + 10, 0, 0, 255, false, null);
			} else {
				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX,
						bottomRowY + 10, 0, 0, 255, false, null);
			}

			// The discount overlay is drawn last and starts with a full black_bg. It therefore
			// covers the phase 4 dialog completely while discountShown is set.
			if (discountShown) {
				SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
						480, 255, false, null);
				SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite",
						dialogX, 102, 512, 46, 255, false, null);
				SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite",
						dialogX, 150, 512, 190, 255, false, null);
				SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite",
						dialogX, 339, 0, 0, 255, false, null);

				SpriteDrawer.drawImage(frameBuffer, "buycarnow_title",
						dialogX + 80, 97, 0, 0, 255, false, null);

				SpriteDrawer.drawImage(frameBuffer, "set_closed_lite",
						620, 108, 0, 0, 255, false, null);

				if (buttonFiveHeld) {
					SpriteDrawer.drawImage(frameBuffer, "goback1",
							okButtonX, 345, 0, 0, 255, false, null);
				} else {
					SpriteDrawer.drawImage(frameBuffer, "goback",
							okButtonX, 345, 0, 0, 255, false, null);
				}

			}
			break;

		default:
			break;
		}

	}

	private static void setGameMode2(int temp) {
		gameMode2 = temp;
	}

	public static void drawTipDialog() {

		// The tip dialog uses a shorter panel (80). Its button sits at buttonTop + 85, closer than
		// the +10 offset used in drawPhase.
		buttonGap = 80;

		SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800,
				480, 255, false, null);

		SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, bottomRowY, 512,
				50, 255, false, null);
		SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, buttonTop, 512,
				buttonGap, 255, false, null);
		SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, buttonTop
				+ buttonGap - 1, 0, 0, 255, false, null);

		SpriteDrawer.drawImage(frameBuffer, "tishi", dialogX + 175, bottomRowY + 5, 0,
				0, 255, false, null);

		if (buttonPressed)
			SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_2_lite", okButtonX, buttonTop
					+ buttonGap + 5, 0, 0, 255, false, null);
		else
			SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_1_lite", okButtonX, buttonTop
					+ buttonGap + 5, 0, 0, 255, false, null);

	}

	// Places pads at random points between 50 and (path length - 50)
	protected static void spawnRandomPads() {
		if (gameMode2 == 1) {

			// Each pad position is 50 + nextInt(len - 100 + 1), which gives 50 to len - 50. For
			// example, 300 waypoints give positions 50 to 250. The path needs at least 100
			// waypoints, otherwise the bound is zero or negative and nextInt throws. The number of
			// pads comes from TimeTrialScreen.bestTimeB.
			for (int x = 0; x < TimeTrialScreen.bestTimeB; x++) {
				scoreManager.spawnPad(
						50
								+ new Random().nextInt(carModel.getWaypoints().length - 50
										- 50 + 1), 1, 1 + 8,
						CarModels.getInstance().getItemModels()[17]);
			}
		} else {
			if (gameMode == MODE_TOURNAMENT) {
				scoreManager.spawnPad(
						50
								+ new Random().nextInt(carModel.getWaypoints().length - 50
										- 50 + 1), 1, 1 + 8,
						CarModels.getInstance().getItemModels()[17]);
				scoreManager.spawnPad(
						50
								+ new Random().nextInt(carModel.getWaypoints().length - 50
										- 50 + 1), 1, 1 + 8,
						CarModels.getInstance().getItemModels()[17]);
				// nextInt(101) yields 0 to 100, so id < 60 holds for 60 of 101 values. The extra
				// pad with item model 18 therefore appears in roughly 59% of tournament races.
				int id = 0 + new Random().nextInt(100 - 0 + 1);
				if (id < 60) {
					scoreManager.spawnPad(
							50
									+ new Random().nextInt(carModel.getWaypoints().length - 50
											- 50 + 1), 1, 1 + 9,
							CarModels.getInstance().getItemModels()[18]);
				}
			}
		}

	}

	public static void scheduleNextCheck() {
		// For status 8, the body is moved to the model's position only when no marker exists or
		// the marker is hidden. This keeps a visible marker's placement as it is.
		if (player.getStatus() == 8) {
			player.setTarget(player
					.getStatusTarget(8));
			if (player.getMarker() == null
					|| !player.getMarker()
							.getVisibility()) {
				player.getBody().getMotion().setPosition(
						player.getModel().getMotion().getPosition());
			}
		}
		// The next check is scheduled two seconds after currentMillis.
		nextPurchaseTime = currentMillis + 2000L;
		player
		.applyStatus(player.getStatus(),
				player.getSubStatus());
	}

	protected static void toggleMusic() {
		GameState.isSoundOn = !GameState.isSoundOn;
		// The preference is written before the music is paused or started, so the stored value
		// always matches GameState.isSoundOn.
		AppHelper.putBoolPref("musicOn", GameState.isSoundOn);
		if (!GameState.isSoundOn)
			SoundManager2.pauseMusic();
		else
			SoundManager2.startMusic();
	}

	public static void nextTrack() {

		GameState.npcCar = GameState.myCar.findCar(((RaceRecord) GameState.carList
				.get(GameConfig.stageRow * 10 + GameConfig.stageCol)).getCarId());
		GameConfig.setStageIndex (GameConfig.stageRow * 10 + GameConfig.stageCol + 1);

	}

	public static void advanceTrack() {
		// The stage grid is 10 by 10 and the flat index is stageRow * 10 + stageCol. Column 9
		// wraps to the next row, so row 2, column 9 becomes row 3, column 0, which is index 30. At
		// row 9, column 9 neither index changes.
		if (GameConfig.stageCol < 9) {
			GameConfig.stageCol++;
		} else if (GameConfig.stageRow < 9) {
			GameConfig.stageRow++;
			GameConfig.stageCol = 0;
		}
		// Check if next track is unlocked
		if (CourseProgress.getInstance().isUnlocked(
				GameConfig.stageRow * 10 + GameConfig.stageCol + 1)) {

			GameState.npcCar = GameState.myCar.findCar(((RaceRecord) GameState.carList
					.get(GameConfig.stageRow * 10 + GameConfig.stageCol)).getCarId());
			// The ambient light is reset and the main world is emptied before switching scenes.
			// needsReload is then set so the next scene builds its world again.
			overlayWorld.setAmbientLight(0, 0, 0);
			mainWorld.removeAll();
			GameSurfaceView.viewMode = 0;

			CarModels.getInstance().getCars();
			GameConfig.switchScene(12);
			GameConfig.needsReload = true;
			GameConfig.skipLoad=false;
		}

		// Menu music restarts at full volume whether or not the next track was unlocked.
		SoundManager2.playMusicAsset("menu140.ogg");
		SoundManager2.getMediaPlayer().setVolume(1.0f, 1.0f);

	}

	public static int getGameMode() {
		return gameMode;
	}

	public static int getGameState() {
		return gameState;
	}

	public static void pauseGame() {
		// Pausing again while already in state 5 does nothing. The first pause records its start
		// time only when none is pending (negative).
		if (gameState != 5) {
			gameState = 5;
			if (pauseStartMillis < 0)
				pauseStartMillis = System.currentTimeMillis();
			else if (gameState == 1 && pauseStartMillis > 0) {
				pausedMillis += System.currentTimeMillis()
						- pauseStartMillis;
				pauseStartMillis = -1L;
			}
			gameState = 5;
			exitDialogShown = true;
		}
	}

	public static void startGameMode() {
		System.out.println(gameMode + "getGameMode()");
		// Difficulty 0 and -2 both reload difficulty from the account. Only -2 with a saved mode
		// switches scene directly. Other values pick the scene from gameMode.
		if (GameState.difficulty == 0) {
			GameState.difficulty = GameSessionManager.getInstance().getAccount().getDifficulty();
			GameConfig.handler.sendEmptyMessage(0);

		} else if (GameState.difficulty == (-2)) {
			if (GameConfig.hasSavedMode) {
				GameState.difficulty = GameSessionManager.getInstance().getAccount().getDifficulty();
				GameConfig.switchScene(6);
			} else {
				GameState.difficulty = GameSessionManager.getInstance().getAccount().getDifficulty();
				GameConfig.handler.sendEmptyMessage(0);
			}
		} else {
			CarModels.getInstance()
					.getCars();
			if (gameMode == MODE_BATTLE)
				GameConfig.switchScene(13);
			else if (gameMode == MODE_TOURNAMENT)
				GameConfig.switchScene(6);
			else
				GameConfig.switchScene(11 );
		}
		SoundManager2.playMusicAsset("menu140.ogg");
		SoundManager2.getMediaPlayer().setVolume(1.0f, 1.0f);

	}

	public static int getGameMode2() {
		return gameMode2;
	}
}
