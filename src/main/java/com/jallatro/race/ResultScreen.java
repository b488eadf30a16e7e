package com.jallatro.race;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.game.core.GameFacade;
import com.game.model.ladder.LadderChallenge;
import com.game.api.record.RaceRecord;
import com.game.user.UserState;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.Polyline;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.threed.jpct.util.LensFlare;
import com.threed.jpct.util.SkyBox;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.carmodel.Fighter;
import com.jallatro.core.GameService;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.HudPanel;
import com.jallatro.ui.LoadingDialog;
import com.jallatro.ui.UiFactory;
import java.util.ArrayList;

public class ResultScreen extends BaseScene {
	public static Context context;
	public static FrameBuffer frameBuffer;
	public static SkyBox skyBox;
	public static World world;
	public static World skyWorld;
	public static Camera camera;
	public static Camera skyCamera;
	public static Fighter playerCar;
	public static Fighter[] cars;
	static boolean sceneLoaded;
	static Long raceStartTime;
	static int checkpointIndex;
	static float speedFactor;
	public static CarConfig carModel;
	static float[][] waypointTable;
	public static Object3D marker;
	public static int currentCar;
	public static int currentTrack;
	static String currentSceneTag;
	static int[] rankOrder;
	static int positionIndex;
	static int overtakeCount;
	static int collisionCount;
	static String tipText;
	public static String rightMessage;
	public static int pvpScore;
	public static int pvpRank;
	public static int pvpCoins;
	public static int pvpExp;
	static LoadingDialog loadingDialog;
	public static RaceRecord raceConfig;
	public static LadderChallenge callback;
	static HudPanel hud;
	public static UserState finishInfo = null;
	public static UiFactory messageBox = new UiFactory();
	public static boolean autoPlay = false;
	public static boolean debugFlag = false;
	public static boolean bonusFlag = false;
	public static boolean bonusActive = false;
	public static int gameState = 0;
	static int carIndex = 7;
	public static Object3D sceneObject = null;
	/**
	 * This is taken once, when the class loads, not when each race starts.
	 */
	public static long startTime = System.currentTimeMillis();
	public static int frameCount = 0;
	static int frameInterval = 0;
	static int minFrameCount = 10;
	static int maxFrameCount = 24;
	public static float frameScale = 0;
	static boolean adShown = false;
	protected static int level = 8;
	static int maxLevel = 8;
	public static int resultRank = 1;
	public static int gameMode2 = 2;
	public static int gameMode3 = 3;
	public static RaceController raceController = null;
	public static GameService gameService = null;
	public static boolean modelsLoaded = false;
	public static boolean effectsLoaded = false;
	public static boolean rankShown = false;
	static boolean hasBoxGift = false;
	public static boolean trailVisible = false;
	public static RGBColor whiteColor = new RGBColor(255, 255, 255, 255);
	static float currentSpeed = 0.0F;
	static boolean slideIn = false;
	static boolean fadeIn = false;
	public static Long effectDuration = 1000L;
	static Long timeLimit = 0L;
	public static Long elapsedMark = 0L;
	static int animFrame3 = 0;
	static int animFrame2 = 0;
	static boolean pauseRequested = false;
	static boolean resumeRequested = false;
	static long lastCheck = 0;
	public static int bombCount = 0;
	public static int skill2Count = 0;
	public static int boostCount = 0;
	static Long nextPurchaseTime = 0L;
	public static boolean buttonOneVisible = false;
	public static boolean buttonTwoVisible = false;
	public static boolean buttonThreeVisible = false;
	public static boolean backPressed = false;
	public static boolean extraPending = false;
	public static boolean buttonFourVisible = false;
	static Long timeLimitB = 0L;
	static int finishLap = 0;
	static Long lapStartTime = 0L;
	public static Long bestTime = -1L;
	static Long lapEndTime = 0L;
	public static Long raceTime = 0L;
	public static Long bestLapTime = 0L;
	public static Long totalTime = 0L;
	public static int rewardCount = 0;
	public static Long pauseTime = 0L;
	static Long boostEndTime = 0L;
	public static Long retryInterval = 1000L;
	static Long blinkInterval = 200L;
	static float driftAngle = 0.0F;
	public static int playerRating = 0;
	public static float progressPercent = (float) 0.0;
	static float steerAngle = 0.0F;
	public static boolean discountFlag = false;
	public static boolean speedLimited = false;
	public static boolean open = false;
	public static boolean paused = false;
	public static int npcRating = 0;
	public static int coinReward = 0;
	static double distance = 0.0;
	public static boolean finished = false;
	static int hitCount = 0;
	static int comboCount = 0;
	static int rankIndex = 0;
	public static boolean raceOver = false;
	public static long pauseStart = 0L;
	public static long pauseTotal = 0L;
	// 流光文理
	public static final String[] flowTextures = { "car_speed_flow_front.png",
			"car_speed_flow_inner.png", "car_speed_flow_outer.png" };
	static int selectedTrack = -1;
	private static boolean discountShown = false;
	private static boolean inputLocked = false;
	public static boolean finishShown = false;
	public static int finishTimer = 0;
	public static boolean restartFlag = false;
	public static int starCount = 0;
	public static int bonusCoins = 0;
	public static int speedLevel = 1;
	public static int gearLevel = 1;
	public static int exp = 0;
	public static boolean coinTipShown = false;
	public static boolean expTipShown = false;
	public static boolean levelUpShown = false;
	public static boolean unlockShown = false;
	public static boolean rewardShown = false;
	public static int unlockIndex = 0;
	public static int pageIndex = 1;
	public static int tipIndex = 0;
	public static int tipCount = 9;
	protected static int hits = 0;
	protected static int animFrame = 0;
	protected static int goldShown = 0;
	protected static int starsShown = 0;
	protected static boolean lostFlag = false;
	protected static boolean buttonFiveHeld = false;
	protected static boolean exitRequested = false;
	protected static int buttonY = 505;
	protected static int buttonX = 90;
	protected static boolean hasTarget = false;
	protected static boolean showResult = false;
	protected static boolean hasBonus = false;
	protected static boolean flagQ = false;
	protected static boolean closeRequested = false;
	protected static int closeTimer = 0;
	protected static boolean retryRequested = false;
	protected static boolean flagU = false;
	static int tipX = 79;
	static int tipY = 268;
	static int tipY2 = 268;
	static int tipPadding = 8;
	static int tipHeight = 27;
	static boolean tipVisible = false;
	public static int buttonGap = 60;
	public static int dialogX = 150;
	public static int bottomRowY = 50;
	public static int buttonTop = 100;
	public static int okButtonX = 350;
	public static int buttonRightX = 620;
	public static boolean buttonPressed = false;
	public static boolean buttonReleased = false;
	public static int dialogY = 140;
	public static int dialogWidth = 190;
	public static int dialogHeight = 80;
	/** 公共消息处理 */
	public static Handler uiHandler = new MessageHandler();
	public static Runnable uiRunnable = new TeachUpdateTask();
	public Resources resources;
	public LensFlare lensFlare;
	Matrix carMatrix;
	ArrayList effects;
	Matrix rotationMatrix;
	Matrix tempMatrix;
	float cameraDistance;
	int cameraMode;
	float cameraHeight;
	int guideStep;
	SimpleVector[] leftPoints;
	SimpleVector[] rightPoints;
	public boolean ready;
	int messageIndex;
	Object3D[] wheels;
	Matrix frontLeftMatrix;
	Matrix frontRightMatrix;
	Matrix rearLeftMatrix;
	Matrix rearRightMatrix;
	Thread workerThread = new Thread();
	int viewWidth = 0;
	int viewHeight = 0;
	Object3D shadow = null;
	int trackWidth = 40;
	int trackLength = 650;
	int pointCount = 29;
	/**
	 * The path holds at most 400 points, and lapTimes holds 10 entries.
	 */
	SimpleVector[] pathPoints = new SimpleVector[400];
	boolean pathBuilt = false;
	Polyline leftLine = null;
	Polyline rightLine = null;
	private Object3D skyObject = null;
	private Object3D groundObject = null;
	boolean cameraShaking = false;
	int shakeTimer = 0;
	int shakeCount = 0;
	int overtakeHelpStep = 1;
	int ramHelpStep = 2;
	Long[] lapTimes = new Long[10];
	int frame = 0;
	boolean firstFrame = true;
	int checkIndex = 0;
	boolean flag = false;
	long updateInterval = 1000L;
	long lastUpdate = 0L;
	int currentLap = 0;
	int lapStep = 1;
	boolean leftPressed = false;
	boolean rightPressed = false;
	boolean boostPressed = false;
	boolean brakePressed = false;
	boolean skillPressed = false;
	boolean itemPressed = false;
	long pressStart = 0L;
	long pressEnd = 0L;
	int leftScale = 1;
	int rightScale = 1;
	/**
	 * Seven rows of four values. All three camera tables share this shape, so they must keep the
	 * same row count.
	 */
	float[][] chaseCameraParams = { { 1.02F, 1.0F, -5.0F, 100.0F }, { 0.95F, 0.95F, -5.0F, 80.0F },
			{ 0.9F, 0.9F, -5.0F, 50.0F }, { 0.8F, 0.5F, -50.0F, 50.0F }, { 0.7F, 0.5F, -50.0F, 50.0F },
			{ 0.6F, 0.5F, -50.0F, 50.0F }, { 0.5F, 0.5F, -50.0F, 50.0F } };
	float[][] sideCameraParams = { { 1.05F, 1.05F, 10.0F, 100.0F }, { 0.95F, 0.98F, 10.0F, 80.0F },
			{ 0.9F, 0.9F, 10.0F, 50.0F }, { 0.8F, 0.8F, -50.0F, 50.0F }, { 0.7F, 0.7F, -50.0F, 50.0F },
			{ 0.6F, 0.6F, -50.0F, 50.0F }, { 0.5F, 0.5F, -50.0F, 50.0F } };
	float[][] farCameraParams = { { 1.08F, 1.05F, 10.0F, 50.0F }, { 0.95F, 1.0F, 10.0F, 50.0F },
			{ 0.9F, 0.92F, 10.0F, 50.0F }, { 0.8F, 0.8F, -50.0F, 50.0F }, { 0.7F, 0.7F, -50.0F, 50.0F },
			{ 0.6F, 0.6F, -50.0F, 50.0F }, { 0.5F, 0.5F, -50.0F, 50.0F } };
	public GameSurfaceView gameActivity;

	public ResultScreen(Context context, GameSurfaceView gameMainMenuActivity) {
		// context is static, so each new screen replaces the value seen by every static drawing
		// method.
		this.context = context;
		this.gameActivity = gameMainMenuActivity;

	}

	private static void addObjectToWorld() {
		// This requires world and marker to be assigned already. Adding the same marker more than
		// once is left to World.
		world.addObject(marker);
	}

	public static void drawButtons(int mode) {
		if (mode == 0) {
			if (exitRequested) {
				// 按钮向上滑入，到位后停止
				if ((buttonY -= 5) < 405) {
					buttonY = 405;
					flagU = true;
				}
				// The visible flag switches the seventh drawing argument from 255 to 2. The same
				// pattern is used for every button below.
				if (buttonOneVisible) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer,
							"btn_guanka", ResultScreen.buttonX,
							ResultScreen.buttonY, 0, 0, 2, false,null);
				} else {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer,
							"btn_guanka", ResultScreen.buttonX,
							ResultScreen.buttonY, 0, 0, 255, false,null);
				}
				// Buttons sit in three slots at buttonX, buttonX+222 and buttonX+444. Below level
				// 4 the right slot shows "next", except when chapterIndex*10+stageIndex equals 49,
				// for example chapter 4 stage 9.
				if (level < 4) {
					if (GameLevel.chapterIndex * 10 + GameLevel.stageIndex != 49) {
						if (buttonTwoVisible) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer,
									"btn_next", ResultScreen.buttonX + 444,
									ResultScreen.buttonY, 0, 0, 2, false,null);
						} else {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer,
									"btn_next", ResultScreen.buttonX + 444,
									ResultScreen.buttonY, 0, 0, 255, false,null);
						}
					}
				} else {
					// The package image takes the middle slot, and only while extraPending is set.
					if (extraPending) {
						if (buttonFourVisible) {
							SpriteDrawer.drawImage(frameBuffer,
									"luxury_package2_lite", buttonX + 222,
									buttonY, 0, 0, 255,false, null);
						} else {
							SpriteDrawer.drawImage(frameBuffer,
									"luxury_package_lite", buttonX + 222,
									buttonY, 0, 0, 255, false,null);
						}
					}
					if (buttonThreeVisible) {
						SpriteDrawer.drawImage(
								ResultScreen.frameBuffer,
								"btn_chongwan",
								ResultScreen.buttonX + 444,
								ResultScreen.buttonY,
								0,
								0, 2,false, null);
					} else {
						SpriteDrawer.drawImage(
								ResultScreen.frameBuffer,
								"btn_chongwan",
								ResultScreen.buttonX + 444,
								ResultScreen.buttonY,
								0,
								0, 255,false, null);
					}
				}
			}
		} else {
			if (exitRequested) {
				// Mode 1 uses the same slide-in as mode 0 but shows only the back button in the
				// middle slot.
				if ((buttonY -= 5) < 405) {
					buttonY = 405;
					ResultScreen.flagU = true;
				}
				// When pressed, this button passes 1 rather than 2 as the seventh argument.
				if (backPressed) {

					SpriteDrawer.drawImage(ResultScreen.frameBuffer,
							"btn_fanhui_jjsh", ResultScreen.buttonX + 222,
							ResultScreen.buttonY, 0, 0, 1, false,null);
				} else {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer,
							"btn_fanhui_jjsh", ResultScreen.buttonX + 222,
							ResultScreen.buttonY, 0, 0, 255, false,null);
				}
			}
		}

	}

	public static void drawResultPanel(int mode,int left,int top) {

		if (lostFlag) {
			// The shared overSoundPlayed flag keeps the game-over music from restarting on every
			// frame that redraws the panel.
			if(GameState.overSoundPlayed ==false){
				SoundManager2.playMusic(SoundManager.OVER_SHUJUSHENG);
				GameState.overSoundPlayed=true;
			}

			SpriteDrawer.drawImage(frameBuffer, "new_gameover_jinbi", 209, 168,
					0, 0, 255, false,null);// 金币
			SpriteDrawer.drawImage(frameBuffer, "new_jinbi_num_+", 249, 176, 0,
					0, 255, false,null);
			SpriteDrawer.drawImage(frameBuffer, "new_gameover_exp", 419, 168,
					0, 0, 255, false,null);// 经验
			SpriteDrawer.drawImage(frameBuffer, "new_jinbi_num_+", 489, 176, 0,
					0, 255, false,null);

			if (mode == 0) {
				// Each call moves the counter toward its target: by 1 while the target is below
				// 50, otherwise by target/50, so large totals finish in about 50 frames. For
				// example, a target of 130 steps by 2 and reaches 130 after 65 calls. A value that
				// steps past the target is set back to it on the following call, so the counter
				// always settles on the exact figure. mode 0 requires finishInfo to be non-null.
				if (goldShown < finishInfo.getProgress()) {// 滚动
					if (finishInfo.getProgress() < 50) {
						++goldShown;
					} else {
						goldShown += (finishInfo.getProgress() / 50);
					}
				} else {
					goldShown = finishInfo.getProgress();
				}

				// 显示金币
				SpriteDrawer.drawSpacedText(frameBuffer, "" + goldShown, 269,
						176, "jinbi_num", 14);

				if (starsShown < finishInfo.getGold()) {
					if (finishInfo.getGold() < 50) {
						++starsShown;
					} else {
						starsShown += (finishInfo.getGold() / 50);
					}
				} else {
					starsShown = finishInfo.getGold();
				}

				// 显示经验
				SpriteDrawer.drawSpacedText(frameBuffer, "" + starsShown, 509,
						176, "jinbi_num", 14);

				// 数字滚动完毕后只处理一次
				if ((goldShown >= finishInfo.getProgress())
						&& (starsShown >= finishInfo
								.getGold()) && buttonFiveHeld == false) {
					// When gameState is 2, the result is submitted only if no target, result or
					// bonus panel is pending, and this path does not set exitRequested. Any
					// pending panel sets flagQ instead.
					if (gameState == 2) {
						if (hasTarget == false && showResult == false
								&& hasBonus == false) {
							submitResult();
						} else {
							flagQ = true;
						}
					} else {
						// Outside gameState 2, a set bonusFlag submits the result whatever the
						// panel flags are. The exit buttons are still requested only when none of
						// the three panels is pending.
						if (bonusFlag) {
							submitResult();
						}

						if (hasTarget == false && showResult == false
								&& hasBonus == false) {
							exitRequested = true;
						} else {
							flagQ = true;
						}
					}
					buttonFiveHeld = true;

				}

				if (hasBonus) {
					SpriteDrawer.drawImage(frameBuffer, "new_wanjia_up", 580,
							175, 0, 0, 255, false,null);
				}

			} else if (mode == 1) {

				// The PvP counters use the same step rule as mode 0, driven by pvpScore and
				// starCount instead of finishInfo.
				if (goldShown < pvpScore) {
					if (pvpScore < 50) {
						++goldShown;
					} else {
						goldShown += (pvpScore / 50);
					}
				} else {
					goldShown = pvpScore;
				}

				// 显示金币
				SpriteDrawer.drawSpacedText(frameBuffer, "" + goldShown, 269,
						176, "jinbi_num", 14);

				if (starsShown < starCount) {
					if (starCount < 50) {
						++starsShown;
					} else {
						starsShown += (starCount / 50);
					}
				} else {
					starsShown = starCount;
				}

				// 显示经验
				SpriteDrawer.drawSpacedText(frameBuffer, "" + starsShown, 509,
						176, "jinbi_num", 14);

				// Both gameState branches below behave the same way. The PvP path never calls
				// submitResult.
				if ((goldShown >= pvpScore)
						&& (starsShown >= starCount) && buttonFiveHeld == false) {
					if (gameState == 2) {
						if (hasTarget == false && showResult == false
								&& hasBonus == false) {
							exitRequested = true;
						} else {
							flagQ = true;
						}
					} else {
						if (hasTarget == false && showResult == false
								&& hasBonus == false) {
			
							exitRequested = true;

						} else {
						
							flagQ = true;
						}
					}
					buttonFiveHeld = true;
				}

				if (hasBonus) {
					SpriteDrawer.drawImage(frameBuffer, "new_wanjia_up", 580,
							175, 0, 0, 255, false,null);
				}
				if(bonusActive){
					SpriteDrawer.drawImage(frameBuffer, "jiangli_3bei", 90, 170,
							0, 0, 255,false, null);
				}
			}

		}
	}

	protected static void uploadPveResult(int trackId, long time, int trackStar,
			int trackGold) {
		System.out.println("开始pve上传  结算！");
		System.out.println("trackId" + trackId + "trackStar" + trackStar + "trackGold"
				+ trackGold);
		// Message 4 is queued to the UI handler before the record is sent, so the handler sees it
		// even if the send takes time.
		uiHandler.sendEmptyMessage(4);

		GameFacade.getInstance();
		GameFacade.sendRecord(trackId, time, trackStar, trackGold);

	}
}
