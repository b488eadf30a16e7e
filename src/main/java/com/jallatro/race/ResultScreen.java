/*
 * Runs a race on a jPCT world, plus its result screens. drawFrame shows a loading frame and calls
 * setupRace, which builds the track, sky, player, CPU cars, pads and start line and then sets
 * adShown. Later frames render the world and run the countdown and tutorial scripts through power,
 * pendingEvents, difficulty2 and GameConfig.guideStep. They also move the cars through updateRace
 * and updateUnit. Touch and key handlers mostly set static flags such as gameState, buttonPressed
 * and buyMenuShown, which the next frame reads. Once gameState is 2 or 3, drawSettlement and
 * drawResult roll up scores, animate goal panels and open the dialog processPurchase picks.
 */
package com.jallatro.race;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import dalvik.system.VMRuntime;
import com.game.core.GameFacade;
import com.game.model.ladder.LadderChallenge;
import com.game.model.track.RaceRecord;
import com.game.user.UserState;
import com.app.model.gift.Gift;
import com.game.model.task.Goal;
import com.game.core.GameSessionManager;
import com.app.model.gift.TaskProgress;
import com.game.manager.ResultStore;
import com.game.manager.RacerManager;
import com.game.manager.shop.DiamondShop;
import com.game.racer.Racer;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.model.car.CarCatalog;
import com.game.model.track.CourseEntry;
import com.game.model.car.Car;
import com.game.upgrade.CarUpgrade;
import com.game.manager.GrandPrixItems;
import com.game.manager.ItemInventory;
import com.game.manager.catalog.TrackList;
import com.game.model.pvp.MatchInfo;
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
import com.threed.jpct.Texture;
import com.threed.jpct.Loader;
import com.threed.jpct.util.MemoryHelper;
import com.threed.jpct.Logger;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.carmodel.Fighter;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.HudPanel;
import com.jallatro.ui.LoadingDialog;
import com.jallatro.ui.UiFactory;
import com.jallatro.speedpad.SpeedPadManager;
import com.jallatro.carmodel.CarModels;
import com.jallatro.data.ItemGrantor;
import com.jallatro.log.LogUtil;
import com.jallatro.speedpad.PathTrack;
import com.jallatro.tools.SceneMath;
import com.jallatro.data.RaceDataStore;
import com.app.userdata.UserDataStore;
import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.diamondpay.PayDispatcher;
import com.jallatro.diamondpay.PriceTable;
import com.jallatro.data.AppHelper;
import com.jallatro.car3d4.EventNames;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.carmodel.TextureLoader;
import com.jallatro.device.DeviceInfo;
import com.jallatro.tools.AssetLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the goal panel and its reward list on the result screen. The fields are static, so every
 * caller shares one animation state and one frameBuffer.
 *
 * Scene whose drawHud paints the in-race HUD (gauges, skill counts, clock, mini-map, tutorial
 * overlays) and the item purchase panel onto the static frameBuffer. Most state here is static, so
 * every instance shares it.
 *
 * All state here is static and shared. processPurchase chooses buttonPhase and carIndex2, and
 * drawPhase renders from those fields on the 800x480 frame buffer.
 *
 * Race scene renderer: loads the race resources, renders the 3D world and HUD,
 * runs the scripted tutorial scenes and draws the overlay texts.
 *
 * 游戏场景：处理玩家转向以及界面按钮的触屏/按键输入。
 */
@SuppressWarnings("unused")
public class ResultScreen extends BaseScene {
    // ── static members ──
	public static Context context;
	// 3d前端渲染器，主要用于绘制图片
    // ========== 结果界面静态区 ==========
	public static FrameBuffer frameBuffer;
	/**
	 * Rebuilt by setupRace for every race from carModel.skyNames, with the sky_0 textures as
	 * fallback; init builds the first one. skyWorld and skyCamera are taken from the current box
	 * each time, so they must be read again whenever the box is replaced.
	 */
	public static SkyBox skyBox;
	/**
	 * Holds the road, scenery, cars, pads, flow planes and start line. setupRace empties it with
	 * removeAll before building a race. The exit paths in handleTouch and advanceTrack empty it
	 * again before switching screens, so nothing from one race stays in the next.
	 */
	public static World world;
	/**
	 * Rendered before world in each frame, so the sky lies behind the track. Its ambient light is
	 * 255 while racing and 0 on stateMoving scenes, and it is set back to 0 when the race is left.
	 */
	public static World skyWorld;
	/**
	 * The world's camera, taken in setupRace. Intro scripts place it at SceneMath.cornerPoints of
	 * a car and aim it with lookAt. During the race, SceneMath.updateCamera moves it every frame
	 * unless bFact hands it to a tutorial script.
	 */
	public static Camera camera;
	/**
	 * Aligned to the player in every frame, so the sky box turns with the player's heading.
	 */
	public static Camera skyCamera;
	public static Fighter playerCar;
	// AI战车
	public static Fighter[] cars;
	static Long raceStartTime;
	static int checkpointIndex;
	static float speedFactor;
	/**
	 * Scene description returned by selectFrame for the track. getFrameIndex picks the road and
	 * scenery models, the sky, the mini-map tables and whether the lens flare shows. getLevel, set
	 * from the track's weather in real races, picks the fog and darkening.
	 */
	public static CarConfig carModel;
	static float[][] waypointTable;
	/**
	 * Start-line object loaded from start_line.3ds. updatePositions places it across the grid
	 * facing back along the path, and addObjectToWorld adds it. drawHud uses its centre as the
	 * start dot on the mini map.
	 */
	public static Object3D marker;
	public static int currentCar;
	public static int currentTrack;
	/**
	 * Image name of the result title: new_win_1 to new_win_3 for a won race, or new_lost.
	 * drawSettlement also picks the victory music from it.
	 */
	static String currentSceneTag;
	static int[] rankOrder;
	static int positionIndex;
	static int overtakeCount;
	static int collisionCount;
	static String tipText;
	/**
	 * Image drawn at (250, 350) while messageEndTime has not fallen behind the race clock;
	 * setupRace clears it.
	 */
	public static String rightMessage;
	static LoadingDialog loadingDialog;
	/**
	 * Track record for id chapter * 10 + level + 1, read from TrackList in setupRace. It supplies
	 * the race type, the gameMode2 3 time limit and score thresholds, and the CPU speed factor.
	 */
	public static RaceRecord raceConfig;
	/**
	 * Opponent of a battle, set by setChallenge and read through getResult. setupRace builds every
	 * battle CPU car from its car id and speeds, and uploadPvpResult reports the outcome against
	 * its rival id.
	 */
	public static LadderChallenge callback;
	static HudPanel hud;
	/**
	 * Set by onPveFinished; drawResultPanel(0, …) rolls its getProgress and getGold up on the
	 * settlement screen.
	 */
	public static UserState finishInfo = null;
	public static UiFactory messageBox = new UiFactory();
	/**
	 * When set, confirming the exit dialog also sets GameConfig.quitting, sends message 16 after
	 * 100 ms and finishes the guide.
	 */
	public static boolean autoPlay = false;
	/**
	 * processPurchase sets this on its first call and checks it before doing anything, so later
	 * calls return at once.
	 */
	public static boolean debugFlag = false;
	/**
	 * Set when processPurchase offers car carIndex2 in buttonPhase 1. While it is set, drawHud
	 * shows that car's icon, and the next settlement's processPurchase takes its follow-up branch,
	 * which clears it again.
	 */
	public static boolean bonusFlag = false;
	/**
	 * Battle flag. While set, drawResultPanel and drawResult draw the jiangli_3bei image,
	 * drawResult uploads a lost battle instead of opening the fuchou dialog, and uploadPvpResult
	 * reports through sendFlagWithType.
	 */
	public static boolean bonusActive = false;
	/**
     * Set to 5 by the timed dialog steps. The nightStep layer is hidden while it is 2 or 3.
	 *
	 * 1 takes in-race input, 2 and 3 take result-screen input, and 5 is the state guide steps
	 * require.
	 */
	public static int gameState = 0;
	/**
	 * Number of CPU cars setupRace creates: 7 by default, 1 in battle and in gameMode2 4, 2 in the
	 * difficulty 0 tutorial. drawHud shows carIndex + 1 as the racer total. In gameMode2 2 it is
	 * also the rank of the next car to remove, and it counts down with each removal.
	 */
	static int carIndex = 7;
	/**
	 * Road mesh (lu.ser) of the scene. SceneMath.steer uses it for the player, and for every CPU
	 * car that is farther than 20 units from its path line.
	 */
	public static Object3D sceneObject = null;
	/**
	 * Start of the one-second window in which frameCount counts frames. drawFrame closes the
	 * window once 1000 ms have passed and opens the next one.
	 */
	public static long startTime = System.currentTimeMillis();
    /** Frames counted during the current second. */
	public static int frameCount = 0;
	static int frameInterval = 0;
	/**
	 * Lowest and highest per-second frame counts seen. A count replaces the low mark only when it
	 * lies between 11 and the current low, and the high mark only when it is above the low and at
	 * most 60.
	 */
	static int minFrameCount = 10;
	static int maxFrameCount = 24;
	/**
	 * False means the next drawFrame shows the loading screen and calls setupRace, which sets it
	 * back to true at its end. replayLevel clears it to build the same track again.
	 */
	static boolean adShown = false;
	/**
	 * The player's rank. Ranks of 4 or more offer replay instead of the next level.
	 */
	protected static int level = 8;
	static int maxLevel = 8;
	// 成绩排名
	public static int resultRank = 1;
	public static int gameMode3 = 3;
	/**
	 * Set after the first loading pass has loaded the game textures and item models. Later passes
	 * only load textures once more (effectsLoaded) and rebuild the race.
	 */
	public static boolean modelsLoaded = false;
	public static boolean effectsLoaded = false;
	public static boolean rankShown = false;
	public static boolean trailVisible = false;
	public static RGBColor whiteColor = new RGBColor(255, 255, 255, 255);
	public static float currentSpeed = 0.0F;
	static boolean fadeIn = false;
	/**
	 * How long, in race-clock ms, a hit label or the final-lap label stays up: effectEndTime =
	 * gameTime + effectDuration, so 1000 ms by default.
	 */
	public static Long effectDuration = 1000L;
	static Long timeLimit = 0L;
	static int animFrame3 = 0;
	static boolean pauseRequested = false;
	static boolean resumeRequested = false;
	static long lastCheck = 0;
	/**
	 * Item counts shown on the HUD for missile (0), lightning (1) and dash (2). setupRace loads
	 * them from GrandPrixItems in a tournament and from ItemInventory otherwise. Each use takes
	 * one, and each purchase reads the store again.
	 */
	public static int bombCount = 0;
	public static int skill2Count = 0;
	public static int boostCount = 0;
	/**
	 * Race-clock time before which the missile and lightning buttons do nothing. A missile sets it
	 * 1000 ms ahead and scheduleNextCheck sets it 2000 ms ahead.
	 */
	static Long nextPurchaseTime = 0L;
	/**
	 * Pressed highlights of the result row. One is the stage list at buttonX. Two is next at
	 * buttonX + 444 for ranks 1 to 3. Four is the package at buttonX + 222 and Three is replay at
	 * buttonX + 444 for rank 4 and worse. drawButtons draws a pressed button at alpha 2.
	 */
	public static boolean buttonOneVisible = false;
	public static boolean buttonTwoVisible = false;
	public static boolean buttonThreeVisible = false;
	/**
	 * Pressed state of the battle result's back button; drawButtons(1) draws it at alpha 1 while
	 * set.
	 */
	public static boolean backPressed = false;
	/**
	 * Shows the luxury package button on the result row. processPurchase raises it when the
	 * recommended car is not owned, and lowers it when it opens another dialog.
	 */
	public static boolean extraPending = false;
	public static boolean buttonFourVisible = false;
	static Long timeLimitB = 0L;
	/**
	 * Lap count at which the player's segment ends the race. It is 1 for the tutorials, taken from
	 * the track or the PvP config otherwise, and 100 or 1000 for the timed race types. drawHud
	 * hides the lap counter at 100 and above.
	 */
	static int finishLap = 0;
	static Long lapStartTime = 0L;
	public static Long bestTime = -1L;
	static Long lapEndTime = 0L;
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
	public static long pauseTotal = 0L;
	// 流光文理
	public static final String[] flowTextures = { "car_speed_flow_front.png",
			"car_speed_flow_inner.png", "car_speed_flow_outer.png" };
	static int selectedTrack = -1;
	private static boolean discountShown = false;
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
	protected static boolean resultHandled = false;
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
	static int tipX = 79;
	static int tipY = 268;
	static int tipY2 = 268;
	static int tipPadding = 8;
	static int tipHeight = 27;
	static boolean tipVisible = false;
	// --- Button layout ---
	public static int buttonGap = 60;
	public static int dialogX = 150;
	public static int bottomRowY = 50;
	public static int buttonTop = 100;
	// 确认按钮
	public static int okButtonX = 350;
	// 关闭按钮
	public static int buttonRightX = 620;
	public static boolean buttonPressed = false;
	public static boolean buttonReleased = false;
	public static int dialogY = 140;
	public static int dialogWidth = 190;
	public static int dialogHeight = 80;
	/** 公共消息处理 */
	public static Handler uiHandler = new MessageHandler();
	public static Runnable uiRunnable = new TeachUpdateTask();
    // ── instance members ──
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
	int pointCount = 29;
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
	Long[] lapTimes = new Long[10];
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
	// 玩家的战车
	/** 玩家车辆对象 */
	public static Fighter player;

	public static SpeedPadManager scoreManager = null;
	 
	 protected static int animFrame2=0;
	 protected static boolean animDone=false;
	 static int countdown2=8;
	 
	 static int itemSpacing=27;
    public static CarConfig carConfig;
    public static int gameMode;
	// 游戏模式
    public static int gameMode2;
    static String hitEffectName;
    static HudPanel hudPanel;

    public static int MODE_BATTLE = 2;
    public static int MODE_TOURNAMENT = 3;
    static Long effectEndTime = 0L;

    public static boolean cameraFollow = false;

    public static boolean resultReady = false;
    public static boolean hasBoxGift = false;
    Object3D[] cloudPlanes;
    Matrix cloudMatrixA;
    Matrix cloudMatrixB;
    Matrix cloudMatrixC;
    Matrix cloudMatrixD;
    // ========== 结果界面实例区 ==========
    Thread worker = new Thread();
    Object3D pointerObject = null;
    Polyline trackLine = null;
    private Object3D overlayObject = null;
    int ownSide = 0;

    public static int pvpScore = 0;
    public static int pvpRank = 0;
    public static int pvpCoins = 0;
    public static int pvpExp = 0;

    int elapsedSeconds = 0;
    /**
     * Selects the overlay when difficulty is 0.
     *
     * Step of the difficulty 0 tutorial script.
     */
    static int pendingEvents = 0;
    public static int itemTimer = 0;
    /**
     * Frame count for the difficulty2 34 intro. It is only ever incremented here.
     */
    public static int frameCounter = 0;
    // UI flags (per-instance)
    boolean helpVisible = false;
    static float raceProgress;
    int countdown = 0;
    static boolean autoMove = false;
    static float spinReset = 0f;
    static Long mode2Start = 0L;
    public static Long missionTime = 0L;
    public static Long guardTimeout = 0L;
    public static Long bonusTime = 0L;
    static Long elapsedTime = 0L;
    /**
     * Divisor that turns the Long time fields into displayed seconds. Tenths use carInterval / 10,
     * which is 100 with the default.
     *
     * Elimination spacing: the next car is removed 20 × this many milliseconds of race clock
     * later.
     */
    public static Long carInterval = 1000L;

    boolean introStarted = false;
    boolean introSkipped = false;
    public static boolean buyMenuShown = false;
    public static int buyIndex = 0; // 0-5 表示选中的是哪个道具
    public static int carIndex2 = 1;// 车辆下标
    boolean boostHelpShown = false;
    boolean pathAOpen = false;
    boolean overtakeHelpShown = false;
    long skill4Start = 0;
    long skill3Start = 0;
    int ramHelpStep = 1;
    static int[] rankThresholds;    // 排名阈值
    public static boolean raceStarted = false;
    public static Object3D previewModel = null;
    public static long startMillis = System.currentTimeMillis();
    public static int counter = 0;
    static int tick = 0;
    static boolean purchasePending = false;
    public static int MODE_ACT = 3;
    public static boolean active = false;
    private static boolean buttonFiveHeld = false;
    public static boolean detailShown = false;
    public static boolean confirmShown = false;
    public static boolean exitDialogShown = false;
    public static int costRatio = 9;
    protected static boolean slideIn = false;
    static int panelX = 79;
    static int panelY2 = 268;
    static int panelYAlt = 268;
    static boolean showReward = false;
    Object3D sceneModel = null;
	public static boolean sceneReady = false;
	public static int buttonPhase = 0;
	int frameIndex = 0;
	int tickIndex = 0;
	private Object3D focusObject = null;
	static int slotLimitCopy = 8;

	public static int MODE_SOLO = 1;

	public static CollisionManager actorPool = null;
	static boolean swipeLeftPending = false;
	static boolean anyPressed = false;

	Matrix savedTranslation;
	Matrix savedRotation;
	float savedX;

	int moveDirection;

	public boolean alive;

	int pendingCount;

	int dirLeft = 1;
	int dirRight = 2;

	long bonusCooldown = 1000L;
	long lastUpdateTime = 0L;
	static float[][] waypointData;
	static String hintText;
	static int countdownFrames;
	public static MatchInfo matchInfo = null;
	static UiFactory uiFactory = new UiFactory();
	public static boolean debugMode = false;
	public static boolean useTestCar = false;
	public static boolean unlimitedItems = false;
	// 场景是否已加载
	static boolean sceneLoaded = false;
	public static boolean loadingVisible = false;
	// 记录时间
	static Long recordTime = 0L;
	static boolean inputLocked = false;
	static int timeLimitC = 0;
	public static Long rankBonusTime = 0L;
	public static int pickupCount = 0;
	static Long pvpInterval = 200L;
	static float pvpProgress = 0.0F;
	public static float pvpBonus = 0.0F;
	static float targetSpeed = 0.0F;
	public static boolean guardActive = false;
	public static boolean skillActive = false;
	public static boolean boostActive = false;
	public static boolean finishedLap = false;
	static double rankFactor = 0.0;
	static int guardSlot = 0;
	static int skillSlot = 0;
	static int boostSlot = 0;
	public static long lastSpawnTime = 0L;
	public static long lastEventTime = 0L;
	/** Lets CPU cars that touch a wall turn away from it (SceneMath.steer). */
	public static boolean assistEnabled = true;
	static int resultIndex = -1;
	private static boolean sessionStarted = false;
	public static boolean raceEnded = false;
	public static int testCarId = 1;
	Matrix skyBackMatrix;
	int waypointIndex;
	SimpleVector[] racingLine;
	SimpleVector[] finishLine;
	int segmentCount;
	Thread thread = new Thread();
	int tickCount = 0;
	Polyline routeLine = null;
	Polyline startMarkerLine = null;
	private Object3D billboardModel = null;
	private Object3D jianchazModel = null;
	int startFrame = 0;
	boolean aiSpawned = false;
	int attackRangeType = 0;
	int dodgeRangeType = 1;
    static int frame = 0;
    // Frame statistics kept by drawFrame while the race runs (frame time, per-second counts).
    static float deltaSeconds;
    static long lastSecondTime;
    static long lastFrameMs;
    static int lastFps;
    static int fpsCounter;
    static int secondCounter;
    static int secondIndex;
    static int minFps = 1000;
    static int maxFps;
    /** Set by the tilt sensor while the phone is tilted (always in battle). */
    public static boolean tilted = false;
    /** Set once the item sounds are loaded (TextureLoader.loadGameTextures). */
    public static boolean menuLoaded = false;
    public static Long messageEndTime = 0L;
    /**
     * Step of the difficulty -2 script. It also selects the overlay when difficulty is -2; values of
     * 34 and above drive the layer drawn before the step switch.
     */
    static int difficulty2 = 0;
    static boolean lock = false;
    static boolean bFact = false;
    public static boolean resultShown = false;
    public static boolean giftShown = false;
    public static int panelY = 140;
    public static int bottomY = 190;
    public static int bottomOffset = 80;
    Matrix backMatrix;
    float cachedDistance;
    int stepCounter = 0;
    int lastStage = 0;
    Long[] times = new Long[10];
    boolean cameraVisible = true;
	static boolean levelRunning = false;
	public static float itemProgress=0.0f;
	public static boolean hasTopButton=false;
	int moveDelay;

	static {
		messageBox = new UiFactory();


		gameState = 0;
		frameCount = 0;
		frame = 0;
		level = 8;

		MODE_BATTLE = 2;
		MODE_TOURNAMENT = 3;

		autoMove = false;
		swipeLeftPending = false;
		anyPressed = false;

		pendingEvents = 0;
		inputLocked = false;

		buttonOneVisible = false;
		buttonTwoVisible = false;
		buttonThreeVisible = false;
		buttonFourVisible = false;
				
		discountShown = false;
		buttonFiveHeld = false;
		
		buyMenuShown = false;
		
		hasTopButton = false;
		detailShown = false;
		confirmShown = false;
		exitDialogShown = false;
		buttonPhase = 0;
		buttonY = 505;
		buttonX = 90;
		
		buttonGap = 60;	
		buttonTop = 100;		
		okButtonX = 350;
		
		buttonRightX = 620;
				
		buttonPressed = false;
		buttonReleased = false;
	    bottomY = 190;
	    
	    bottomOffset = 80;

	}

	public ResultScreen(Context context, GameSurfaceView gameMainMenuActivity) {
		// this() gives moveDelay and the other input fields their starting values.
		this();
		// context is static, so each new screen replaces the value seen by every static drawing
		// method.
		// The subclasses pass null, which keeps the context already set.
		if (context != null)
			this.context = context;
		this.gameActivity = gameMainMenuActivity;

	}

	public ResultScreen() {
		this.moveDirection = 0;
		this.moveDelay = 40;
		this.dirLeft = 1;
		this.dirRight = 2;
		this.cameraVisible = true;
		this.helpVisible = false;
	}

	/**
	 * 触屏移动事件，用于按左/右改变玩家角度。
	 */
	public final void onTouchMove(final float x, final float y) {
		if (!this.isInputEnabled()) return;
		if (!this.isPositionFree(x, y)) return;
		if (GameState.carLevel != 0) return;
		if (frame > moveDelay && frameCount % (60 / moveDelay) != 0) return;

		if (x < 400.0f) {
			if (autoMove || moveDirection == dirRight) {
				player.x -= 0.008726646f;
				moveDirection = dirLeft;
			}
		} else if (x > 400.0f) {
			if (autoMove || moveDirection == dirLeft) {
				player.x += 0.008726646f;
				moveDirection = dirRight;
			}
		}
	}

	/**
	 * 触屏按下事件，记录是否点击了某个按钮或触发 UI 状态。
	 */
	public final void onTouchDown(final float x, final float y) {
		if (this.isInputEnabled() && this.isPositionFree(x, y) && GameState.carLevel == 0
				&& (frame <= moveDelay || frameCount % (60 / moveDelay) == 0)) {
			if (x < 400.0f) {
				swipeLeftPending = true;
			} else if (x > 400.0f) {
				anyPressed = true;
			}
		}
		if( this.helpVisible)return;
		if(exitDialogShown)
		{
			if ((x >= okButtonX+110 && x <= okButtonX+110+120) && (y >= bottomY+ bottomOffset&& y <= bottomY+bottomOffset+50))
			{
				buttonPressed=true;
			}else{
				buttonPressed=false;	
			}
			if ((x >= buttonRightX-420 && x <= buttonRightX+120-420) && (y >= bottomY+ bottomOffset&& y <= bottomY+bottomOffset+50))
			{
				buttonReleased = true;
			}else{
				buttonReleased = false;	
			}
			
		}
		if(buyMenuShown)
		{
					if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+180 && y <= buttonTop+180+50))
					{
						buttonPressed=true;
					}else{
						buttonPressed=false;
					}
		}
		if (gameMode == MODE_BATTLE) {
			RaceScreen.updateTouchHover(x, y);
		} else if (gameMode == MODE_TOURNAMENT) {
			ScoreScreen.onHover(x, y);
		} else if (gameMode2 == 1) {
			TimeTrialScreen.onTouchDown2(x,y);
		} else if (gameMode2 == 3) {
			ItemManager.handleTouchUp(x, y);
		} else if((gameState==3)||(gameState==2)){
			System.out.println("dotouchdown2");
			if(hasTopButton){
				//顶部按钮点击检测
				System.out.println("dotouchdown3");
				if ((x >= okButtonX +120 && x <= okButtonX +240) && (y >= buttonTop+buttonGap+40 && y <= buttonTop+buttonGap+40+50))
				{
					System.out.println("dotouchdown"+buttonPressed);
					buttonPressed = true;
				}else{
					buttonPressed = false;
				}
			}
			if(detailShown)
			{
				//详情页：左右两个按钮
				if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))
				{
					buttonPressed = true;
				}else{
					buttonPressed = false;
				}
				if ((x >= buttonRightX && x <= buttonRightX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))					
				{
					buttonReleased = true;
				}else{
					buttonReleased = false;					
				}
				switch(buttonPhase)
				{
					case 2:
					{
						
						if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))
						{
							buttonPressed = true;
						}else{
							buttonPressed = false;
						}
						if ((x >= buttonRightX && x <= buttonRightX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))					
						{
							buttonReleased = true;
						}else{
							buttonReleased = false;	
						}
	
					}
					case 3:
					{
						if(discountShown)
						{
							if ((x >= okButtonX && x <= okButtonX +140) && (y >= 345 && y <= 395))
							{
								buttonFiveHeld = true;
							}else{
								buttonFiveHeld = false;
							}
						}else{
							if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))
							{
								buttonPressed = true;
							}else{
								buttonPressed = false;
							}
							if ((x >= buttonRightX && x <= buttonRightX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))					
							{
								buttonReleased = true;
							}else{
								buttonReleased = false;	
							}
						}
					}
					if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))
					{
						buttonPressed = true;
					}else{
						buttonPressed = false;
					}
					if ((x >= buttonRightX && x <= buttonRightX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))					
					{
						buttonReleased = true;
					}else{
						buttonReleased = false;	
					}
				}
			}else if(confirmShown){
				//确认对话框
				if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+5 && y <= buttonTop+buttonGap+5+50))
				{
					buttonPressed = true;
				}else{
					buttonPressed = false;
				}
			}else{
				 //底部按钮点击检测
				if ((x >= buttonX && x <= buttonX+140) && (y >= buttonY && y <= buttonY +55))
				{
					buttonOneVisible = true;
				}else{
					buttonOneVisible = false;	
				}
				if( level < 4)
				{
					if( GameConfig.chapter * 10 + GameConfig.level != 49)
					{
					if ((x >= buttonX+444 && x <= buttonX+444+140) && (y >= buttonY && y <= buttonY +55))
					{
						buttonTwoVisible = true;
					}else{
						buttonTwoVisible = false;	
					}
					}
				}else{
					if ((x >= buttonX+222 && x <= buttonX+222+140) && (y >= buttonY && y <= buttonY +55))
					{
						buttonFourVisible = true;
					}else{
						buttonFourVisible = false;	
					}
					if ((x >= buttonX+444 && x <= buttonX+444+140) && (y >= buttonY && y <= buttonY +55))
					{
						buttonThreeVisible = true;
					}else{
						buttonThreeVisible = false;	
					}
				}
			}
		}	
	}

	/**
	 * 键盘按键事件处理：左右方向键转向。
	 */
	public final void onKeyDown(final int keyCode) {
		if (GameState.difficulty == 0 && pendingEvents == 117) {
			gameState = 1;
			pendingEvents = 118;
		}
		switch (keyCode) {
			case 21: {
				if (autoMove || moveDirection == dirRight) {
					player.x -= 0.04f;
					moveDirection = dirLeft;
				}
				break;
			}
			case 22: {
				if (autoMove || moveDirection == dirLeft) {
					player.x += 0.04f;
					moveDirection = dirRight;
				}
				break;
			}
		}
	}

	/**
	 * 输入是否被允许（由局内状态和外部锁定共同决定）。
	 */
	final boolean isInputEnabled() {
		boolean enabled = true;
		if (!this.cameraVisible) return false;
		if (GameState.difficulty == 0) {
			if (pendingEvents < 15 || (pendingEvents >= 16 && pendingEvents < 19)) enabled = false;
			if (gameState == 5 && pendingEvents != 117) enabled = false;
		}
		if (inputLocked) enabled = false;
		return enabled;
	}

	public final void handleTouch(float x, float y) {
		swipeLeftPending = false;

		anyPressed = false;

		if (exitDialogShown) {
			if (x >= okButtonX + 110
					&& x <= okButtonX + 120 + 110
					&& y >= bottomY + bottomOffset
					&& y <= bottomY
							+ bottomOffset
							+ 50) {
				buttonPressed = false;
				exitDialogShown = false;

				// Scene teardown runs before startGameMode: the sky light is cleared, the world
				// emptied and memory compacted.
				skyWorld.setAmbientLight(0, 0, 0);
				world.removeAll();
				MemoryHelper.compact();
				GameSurfaceView.viewMode = 0;
				startGameMode();
				if(autoPlay){
					GameConfig.quitting = true;
					GameConfig.uiHandler.sendEmptyMessageDelayed(16, 100);
					GameFacade.getInstance().finishGuide();
				}

			}else{
                buttonPressed = false;
            }
			// 点击否
			if (x >= buttonRightX - 420
					&& x <= buttonRightX + 120 - 420
					&& y >= bottomY + bottomOffset
					&& y <= bottomY
							+ bottomOffset
							+ 50) {
				buttonReleased = false;
				exitDialogShown = false;
				// 回到游戏
				gameState = 1;
			}else{
                buttonReleased = false;
            }
		}

		if (helpVisible) {
		if(boostHelpShown && x >= 700 && x <= 770 && y >= 280 && y <= 340 && gameState == 5){
			gameState = 1;
			GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "2");
				if(!player.getGuard().getVisibility()){
				if (ResultScreen.boostCount>0) {
					ResultScreen.boostCount--;
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getSkillB(), player.getSkillD());
					cameraFollow = true;
					if (GameState.coinCount == 5) {
						GameState.addPveNum(1);
					}
				} else {
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getSkillB(), player.getSkillD());
					cameraFollow = true;
				}
			}
			gameState = 1;
			introStarted = false;
			boostHelpShown = false;
			helpVisible = false;
			introSkipped = true;
			GameFacade.getInstance().unlockItem(1);

		}else if(pathAOpen && gameState == 5){
			if (ramHelpStep == 1 && x >= 10 && x <= 85 && y >= 165 && y <= 245) {
				gameState = 1;
				if (ResultScreen.bombCount>0) {
					ResultScreen.bombCount--;
					GameFacade.getInstance().requestItem(0);
				}
				nextPurchaseTime = gameTime + 1000L;
				player.getMissile().setRotationMatrix(player.getRotationMatrix().cloneMatrix());
				player.applyEffect(8, player.getSkillC());
				gameState = 1;
				ramHelpStep = 2;
				skill3Start = gameTime;

			}else if(ramHelpStep == 2 && x >= 10 && x <= 85 && y >= 165 && y <= 245) {
				gameState = 1;
				if (ResultScreen.bombCount>0) {
					ResultScreen.bombCount--;
					GameFacade.getInstance().requestItem(0);
				}
				nextPurchaseTime = gameTime + 1000L;
				player.getMissile().setRotationMatrix(player.getRotationMatrix().cloneMatrix());
				player.applyEffect(8, player.getSkillC());
				gameState = 1;
				ramHelpStep = 3;
				skill3Start = gameTime;

			} else if (ramHelpStep == 3 && x >= 700 && x <= 770 && y >= 280 && y <= 340) {
				gameState = 1;
				GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "2");
				if(!player.getGuard().getVisibility()){
				if (ResultScreen.boostCount>0) {
					ResultScreen.boostCount--;
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getSkillB(), player.getSkillD());
					cameraFollow = true;
					if (GameState.coinCount == 5) {
						GameState.addPveNum(1);
					}
				} else {
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getSkillB(), player.getSkillD());
					cameraFollow = true;
				}
			}
				gameState = 1;
				ramHelpStep = 4;
				skill3Start = gameTime;

			} else if (ramHelpStep == 4 && x >= 410 && x <= 529 && y >= 290 && y <= 340) {
				gameState = 1;
				ramHelpStep = 0;
				skill3Start = 0L;
				helpVisible = false;
				introSkipped = false;
				introStarted = false;
				pathAOpen = false;
				helpVisible = false;
				introSkipped = true;
				GameFacade.getInstance().unlockItem(2);

			}

		}else if(overtakeHelpShown && gameState == 5){
			if (overtakeHelpStep == 1 && x >= 10 && x <= 85 && y >= 265 && y <= 345) {
				gameState = 1;
				if (ResultScreen.skill2Count>0) {
					ResultScreen.skill2Count--;
					GameFacade.getInstance().requestItem(1);
				}
				useLightning();
				gameState = 1;
				overtakeHelpStep = 2;
				skill4Start = gameTime;

			}else if(overtakeHelpStep == 2 && x >= 700 && x <= 770 && y >= 280 && y <= 340) {
				gameState = 1;
				GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "2");
				if(!player.getGuard().getVisibility()){
				if (ResultScreen.boostCount>0) {
					ResultScreen.boostCount--;
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getSkillB(), player.getSkillD());
					cameraFollow = true;
					if (GameState.coinCount == 5) {
						GameState.addPveNum(1);
					}
				} else {
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getSkillB(), player.getSkillD());
					cameraFollow = true;
				}
			}
				gameState = 1;
				overtakeHelpStep = 3;
				skill4Start = gameTime;

			}  else if (overtakeHelpStep == 3 && x >= 410 && x <= 529 && y >= 290 && y <= 340) {
				gameState = 1;
				overtakeHelpStep = 0;
				skill4Start = 0L;
				overtakeHelpShown = false;
				helpVisible = false;
				introStarted = false;
				introSkipped = true;
				GameFacade.getInstance().unlockItem(3);

			}
		}
		}else if (buyMenuShown) {
			System.out.println("is_ShowBuyITem");

			if (x >= okButtonX
					&& x <= okButtonX + 120 && y >= buttonTop + 180
					&& y <= buttonTop + 180 + 50) { // 购买
				switch (buyIndex) {
					case 0:
						if (GameConfig.spendDiamonds(200)) {
							System.out.println("买导弹");
							GameFacade.getInstance().setPropLimit(10);
							bombCount = ItemInventory.getInstance().getCount(0);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(200);
						}
						break;
					case 1:
						if (GameConfig.spendDiamonds(350)) {
							System.out.println("买闪电");
							GameFacade.getInstance().setBonusLimit(10);
							skill2Count = ItemInventory.getInstance().getCount(1);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(350);
						}
						break;
					case 2:
						if (GameConfig.spendDiamonds(200)) {
							System.out.println("买加速");
							GameFacade.getInstance().setLimitTen(10);
							boostCount = ItemInventory.getInstance().getCount(2);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(200);
						}
						break;
					case 3:
						if (GameConfig.spendDiamonds(200)) {
							System.out.println("买导弹dj");
							GameFacade.getInstance().
							purchaseGrandProp(0, 10);
							bombCount = GrandPrixItems.getInstance().getCount(0);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(200);
						}
						break;
					case 4:
						if (GameConfig.spendDiamonds(350)) {
							System.out.println("买闪电dj");
							GameFacade.getInstance().
							purchaseGrandProp(1, 10);
							skill2Count = GrandPrixItems.getInstance().getCount(1);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(350);
						}
						break;
					case 5:
						if (GameConfig.spendDiamonds(200)) {
							System.out.println("买加速dj");
							GameFacade.getInstance().
							purchaseGrandProp(2, 10);
							boostCount = GrandPrixItems.getInstance().getCount(2);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(200);
						}
						break;
					default:
						break;
				}
				buttonPressed = false;
			}else{
                buttonPressed = false;
            }

			// 关闭
			if (x >= buttonRightX
					&& x <= buttonRightX + 40
					&& y >= bottomRowY + 10 && y <= bottomRowY + 10 + 40) {

                buyMenuShown = false;
                gameState = 1;

            }
			buttonReleased = false;

		} else if (GameState.difficulty<2) {
			boolean hCameraFollowCondition = x >= 410
					&& x <= 529 && y >= 290 && y <= 340;
			if (GameState.difficulty == 0) {
				if (pendingEvents == 12 && hCameraFollowCondition) {
					pendingEvents = 13;
					gameState = 1;
					power = -4;
					GameHud.camera.setPosition(SceneMath.cornerPoints(GameHud.player, 50.0F)[0].x,
							SceneMath.cornerPoints(GameHud.player, 20.0F)[0].y - 10.0F,
							SceneMath.cornerPoints(GameHud.player, 50.0F)[0].z);
					GameHud.camera.lookAt(GameHud.player.getTransformedCenter());

				} else if (pendingEvents == 14 && hCameraFollowCondition) {
					pendingEvents = 9;

				} else if (pendingEvents == 9 && x >= 600 && x <= 725 && y >= 360 && y <= 460) {
					gameState = 1;
					pendingEvents = 15;

				} else if (pendingEvents == 16 && gameState == 5 && hCameraFollowCondition) {
					gameState = 1;
					pendingEvents = 17;
					cars[0].getMissile().setRotationMatrix(cars[0].getRotationMatrix().cloneMatrix());
					cars[0].applyEffect(8, 20000);
					lastCheck = System.currentTimeMillis();

				} else if (pendingEvents == 17 && gameState == 5 && hCameraFollowCondition) {
					pendingEvents = 18;

				} else if (x >= 10 && x <= 85 && y >= 165
								&& y <= 245 && pendingEvents == 18 && gameState == 5) {
					gameState = 1;
					GameHud.missileTipShown = false;
					GameHud.player.applyEffect(4, 10000);
					pendingEvents = 19;

				} else if (pendingEvents == 111 && gameState == 5 && hCameraFollowCondition) {
					cars[0].setActive(false);
					pendingEvents = 112;

				} else if (pendingEvents == 112 && gameState == 5 && hCameraFollowCondition) {
					pendingEvents = 113;

				} else if (x >= 700 && x <= 770 && y >= 280
								&& y <= 340 && pendingEvents == 113
								&& gameState == 5) {
					gameState = 1;
					GameHud.player.applyEffect(0, 5000);
		            cameraFollow = true;
		            GameHud.player.getGuard().setExpireTime(Long.valueOf(gameTime + 36000000L));
					pendingEvents = 114;

				} else if ( pendingEvents == 115 && gameState == 5 && hCameraFollowCondition) {
					pendingEvents = 116;

				} else if (x > 400 && x < 488 && y < 50 && pendingEvents == 116 && gameState == 5) {
					AppHelper.putBoolPref("Is_ZhongliPre", true);
					GameState.carLevel = 1;
		            pendingEvents = 117;

				} else if (pendingEvents == 119) {

				} else if (pendingEvents == 121 && gameState == 5 && hCameraFollowCondition) {
					pendingEvents = 122;

				} else if (x >= 10 && x <= 85 && y >= 265
								&& y <= 345 && pendingEvents == 122 && gameState == 5) {
					gameState = 1;

					GameHud.player.getMissile().setRotationMatrix(GameHud.player.getRotationMatrix().cloneMatrix());	
					GameHud.player.applyEffect(11, 20000);
					GameHud.lightningTipShown = false;
					pendingEvents = 123;

				}
				if ((gameState == 3 || gameState == 2)
								&& x >= 338 && x <= 480 && y >= 405 && y <= 460) {
					uiHandler.postDelayed(uiRunnable, 10);

					startGameMode();
					GameHud.skyWorld.setAmbientLight(0, 0, 0);
					GameHud.world.removeAll();
					MemoryHelper.compact();
					GameSurfaceView.viewMode = 0;
					pendingEvents = 126;
				}
				// This only applies while power is above -4. Tutorial step 12 sets it to -4,
				// which stops this area from responding.
				if (x > 329 && x <= 496
								&& y >= 400 && y <= 455 && power > -4) {
					AppHelper.putBoolPref("Is_ZhongliPre", true);
					GameState.carLevel = 1;
					power = 5;
					GameHud.gameTime = 5L;
					GameHud.level = 1;
					gameState = 3;
					pendingEvents = 127;
				}
			} else if (GameState.difficulty == 1) {
				if (GameConfig.guideStep == 28 && hCameraFollowCondition) {
					GameConfig.guideStep = 29;

				} else if (GameConfig.guideStep == 29 && hCameraFollowCondition) {
					GameConfig.guideStep = 210;
					gameState = 1;
					power = -3;

				} else if (GameConfig.guideStep == 211 && hCameraFollowCondition) {
					GameConfig.guideStep = 212;
					gameState = 1;
				}
				if ((gameState == 3 || gameState == 2)
								&& y >= 405 && y <= 460 && x >= 338	&& x <= 480) {
					GameHud.levelRunning = false;
					Log.w("-------", "下一关");
					GameHud.skyWorld.setAmbientLight(0, 0, 0);
					GameHud.world.removeAll();
					GameConfig.baseSpeed = 5.0;
					GameConfig.distanceScale = 167.0;
					GameConfig.accelFactor = 0.08;
					if (GameConfig.level < 9) {
						GameConfig.level++;
					}
					GameState.currentScene = GameState.sceneConfig.selectFrame(((RaceRecord) GameState.carList.get(GameConfig.chapter * 10
							+ GameConfig.level)).getSceneId());
					// The guided race is over, so the teach state moves on, as after the tutorial.
					GameFacade.getInstance().updateTeachProgress();
					GameState.difficulty = GameSessionManager.getInstance().getAccount().getTeachState();
					GameConfig.startGame(MODE_SOLO);
				}
			}
		} else if (GameState.difficulty == -2) {
			if (difficulty2 == 31) {

			} else if (difficulty2 == 32 && x >= 410
							&& x <= 529 && y >= 290 && y <= 340) {
				difficulty2 = 33;

			} else if (difficulty2 == 33) {
				difficulty2 = 34;
				gameState = 1;

			} else if (difficulty2 == 34 || difficulty2 == 35){

			} else if (difficulty2 == 36 && x >= 410
							&& x <= 529 && y >= 290 && y <= 340) {
				difficulty2 = 37;
				cars[6].setActive(true);
				lastCheck = System.currentTimeMillis();

			} else if (difficulty2 == 37 && x >= 410
							&& x <= 529 && y >= 290 && y <= 340) {
				lastCheck = System.currentTimeMillis();
				difficulty2 = 38;

			} else if (difficulty2 == 38
							&& (System.currentTimeMillis() - lastCheck) / 1000 > 1) {
				difficulty2 = 39;

			} else if (x >= 10 && x <= 85
							&& y >= 165 && y <= 245 && difficulty2 == 39 && gameState == 5) {
				gameState = 1;
				GameHud.missileTipShown = false;
				GameHud.player.applyEffect(4, 20000);
				lastCheck = System.currentTimeMillis();
				difficulty2 = 310;

			} else if (difficulty2 == 315 && x >= 410
							&& x <= 529 && y >= 290 && y <= 340) {
				difficulty2 = 316;

			} else if (difficulty2 == 316) {
				difficulty2 = 317;

			} else if (difficulty2 == 317) {
				difficulty2 = 318;
				gameState = 1;

			}

			if ((gameState == 3 || gameState == 2)
							&& y >= 405 && y <= 460 && x >= 142 && x <= 288) {
				startGameMode();
				GameHud.skyWorld.setAmbientLight(0, 0, 0);
				GameHud.world.removeAll();
				MemoryHelper.compact();
				GameSurfaceView.viewMode = 0;
			}

		} else if (GameConfig.tipShowing) {
			boolean hClickCondition = x >= 470 && x <= 589 && y >= 290 && y <= 340;
			switch (GameConfig.tipId) {

			case 10:
				if (hClickCondition) {
					GameConfig.tipShowing = false;
					gameState = 1;
					GameFacade.getInstance().markTeachItem(7);
				}
				break;
			case 11:
				if (hClickCondition) {
					GameFacade.getInstance().markTeachItem(8);
					GameConfig.tipShowing = false;
					gameState = 1;
				}
				break;
			case 12:
				if (hClickCondition) {
					GameFacade.getInstance().markTeachItem(9);
					GameConfig.tipShowing = false;
					gameState = 1;
				}
				break;
			case 17:
				 GameFacade.getInstance().markTeachItem(11);
				 GameConfig.tipShowing = false;
				 RaceScreen.firstGuide = true;
				 gameState = 1;
				 break;
			case 18:
				 GameFacade.getInstance().markTeachItem(11);
				 GameConfig.tipShowing = false;
				 RaceScreen.firstGuide = true;
				 gameState = 1;
				 break;
			case 19:
				if (x >= 470 && x <= 589 && y >= 320	&& y <= 370) {
					GameConfig.tipId = 20;
				 }
				 break;
			case 20:
				 GameConfig.tipShowing = false;
				 GameFacade.getInstance().markTeachItem(12);
				 gameState = 1;
				 break;
			case 21:
				 if (x >= 10 && x <= 85
							&& y >= 245 && y <= 325) {
							if(itemTimer>=72 && itemTimer<=128){
							 player.applyEffect(
									 player.getLevelA(), player.getDuration());
							 player.setNextHeal(Long.valueOf(gameTime
										+ player.getLastAttack().longValue()));
							}
							 GameFacade.getInstance().markTeachItem(13);
					    	RaceScreen.shieldPrompt = false;
		                    itemTimer = 0;
		                    itemProgress = 0.0f;
		                    gameState = 1;	
		                    if((Boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(14)){
		                    	GameFacade.getInstance().setTaskFlag(13, false);
		                    }
							GameConfig.tipShowing = false;
						}
						break;
			case 22:
				if (hClickCondition) {
					GameFacade.getInstance().markTeachItem(14);
					GameFacade.getInstance().setTaskFlag(13, false);
					RaceScreen.firstGuide = true;
					gameState = 1;
					GameConfig.tipShowing = false;
				}
				break;
			case 23:
				 GameConfig.tipShowing = false;
				 GameFacade.getInstance().markTeachItem(15);
				break;
			case 25:
				if (x >= 470 && x <= 589 && y >= 290 && y <= 340) {
					gameState = 1;	
		            GameConfig.tipShowing = false;
					AppHelper.putBoolPref("isFirstUseItem", true);
		          }
				break;
			case 28:
				if (x >= 470 && x <= 589 && y >= 290 && y <= 340) {
					GameFacade.getInstance().markTeachItem(17);
                	GameConfig.tipShowing = false;
                	RaceScreen.firstGuide = true;
                	gameState = 1;	
				}
				break;
			case 29:
				if (x >= 470 && x <= 589 && y >= 290 && y <= 340) {
					GameFacade.getInstance().markTeachItem(18);
						GameConfig.tipShowing = false;
						RaceScreen.firstGuide = true;
	                	gameState = 1;	
				}
				break;
				default:
					break;
			}				

		} else if (gameMode == MODE_BATTLE) {

		    	RaceScreen.isPositionFree(x, y);

		} else if (gameMode == MODE_TOURNAMENT) {
			ScoreScreen.onTouchUp(x, y);

		} else if (gameMode2 == 1){

		    	TimeTrialScreen.onTouchUp(x, y);

		} else if (gameMode2 == 3 && gameState == 5){

		    	ItemManager.handleItemTouch(x, y);

		}
		else if (gameState == 1) {
			if (y < 50) {
				if (x > 298 && x < 370) {
					pauseGame();
				} else if (x > 400 && x < 488) {
					GameConfig.gravityControl = !GameConfig.gravityControl;
					AppHelper.putBoolPref("Is_ZhongliPre", GameConfig.gravityControl);
					if (GameConfig.gravityControl) {
						GameState.carLevel = 1;
					} else {
						GameState.carLevel = 0;
					}
				}
			}

			if (x >= 10 && x <= 85) {
				boolean hit = false;

				if (y >= 165 && y <= 245 && gameTime > 0) {
					GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "0");
					if (nextPurchaseTime < gameTime) {
						LogUtil.warn("price", GameSessionManager
								.getInstance().getAccount().getNickname()
								+ "--"
								+ DiamondShop.getInstance().getItem(0)
										.getPrice());
						if (bombCount>0) {
								bombCount--;
								if (gameMode==MODE_TOURNAMENT) {
									GameFacade.getInstance().useGrandProp(0);
								}else{
									GameFacade.getInstance().requestItem(0);
								}
								hit = true;
							} else {
								setStage(0);
							}
					}
					if (hit) {
						nextPurchaseTime = gameTime + 1000L;
						player.getMissile().setRotationMatrix(player.getRotationMatrix().cloneMatrix());
						player.applyEffect(8, player.getSkillC());
					}
				} else if (y >= 265 && y <= 345 && gameTime > 0) {
					GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "1");
					if (nextPurchaseTime < gameTime) {
						LogUtil.warn("price", GameSessionManager
								.getInstance().getAccount().getNickname()
								+ "--"
								+ DiamondShop.getInstance().getItem(1)
										.getPrice());
						if (skill2Count > 0) {
								skill2Count--;
								if (gameMode==MODE_TOURNAMENT) {
									GameFacade.getInstance().useGrandProp(1);
								}else{
									GameFacade.getInstance().requestItem(1);
								}
								hit = true;
							} else {
								setStage(1);
							}
					}
					if (hit) {
						useLightning();
					}
				}

			}

			if (x >= 700 && x <= 770 && y >= 280 && y <= 340 && gameTime > 0) {
				GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "2");
				if(!player.getGuard().getVisibility()){
				if (boostCount > 0) {
						boostCount--;
						if (gameMode==MODE_TOURNAMENT) {
							GameFacade.getInstance().useGrandProp(2);
						}else{
							GameFacade.getInstance().requestItem(2);
						}
						player.applyEffect(player.getSkillB(), player.getSkillD());
						cameraFollow = true;
						if (GameState.coinCount == 5) {
							GameState.addPveNum(1);
						}
				} else {
					setStage(2);
				}
				}
			}

		} else if (gameState == 3 || gameState == 2) {
			System.out.println("Is_Click_Over" + animDone);

			if(gameMode2 == 3 && gameState == 2 && ItemManager.showRevive){

					ItemManager.handleItemTouch(x, y);
			} else if (hasBoxGift) {
				SoundManager2.playMusic(SoundManager.GET_MONEY);
			} else if (hasTopButton) {
				if (x >= okButtonX + 120
						&& x <= okButtonX + 120 + 120
						&& y >= buttonTop + buttonGap + 20
						&& y <= buttonTop + buttonGap + 20
								+ 50) {
					hasTopButton = false;
					buttonPressed = false;
				}else{
                    buttonPressed = false;
                }
			} else if (detailShown) {
				onTouch(x, y);
			} else if (confirmShown) {
				if (x >= okButtonX
						&& x <= okButtonX + 120 && y >= buttonTop
						+ buttonGap + 5
						&& y <= buttonTop + buttonGap + 5 + 50) {
					confirmShown = false;
					buttonPressed = false;

				}else{
                    buttonPressed = false;
                }

			} else {
				if (animDone) {

					if(GameState.isSoundOn){
						SoundManager2.soundPool.play(
							(Integer) SoundManager2.sounds.get(
									SoundManager.OVER_SHOUYINJI), 1.0F, 1.0F, 0, 0, 1.0F);
					}

					slideIn = true;
					animDone=false;
					GameFacade.getInstance().setFirstHand(true);

				} else if (resultShown) {
					if (x >= buttonX
							&& x <= buttonX + 140
							&& y >= buttonY
							&& y <= buttonY + 55) {
						skyWorld.setAmbientLight(0, 0, 0);
						world.removeAll();
						MemoryHelper.compact();
						GameSurfaceView.viewMode = 0;
						buttonOneVisible = false;
						startGameMode();
					} else {
						buttonOneVisible = false;
					}
					if (level >= 4) {
						if (extraPending) {
							if (x >= buttonX + 222
									&& x <= buttonX + 222 + 140
									&& y >= buttonY &&  y<=buttonY + 55) {
								buttonPhase = 2;
								buttonGap = 100;
								detailShown = true;
							}
							buttonFourVisible = false;
						}

						if (x >= buttonX + 444
								&& x <= buttonX + 444 + 140
								&& y >= buttonY
								&& y <= buttonY + 55
								) { // 重玩
							levelRunning = false;
							replayLevel();
							LogUtil.warn("-------", "重玩");
						}
						buttonThreeVisible = false;
					} else {
						if (GameConfig.chapter*10+GameConfig.level != 49) {
							if ( x >= buttonX + 444
									&& x <= buttonX + 444 + 140
									&& y >= buttonY
									&& y <= buttonY + 55) { // 下一关
								levelRunning = false;
								LogUtil.warn("-------", "下一关");
								advanceTrack();
								buttonTwoVisible = false;
							}else{
                                buttonTwoVisible = false;
                            }
						}
					}
				}

			}

		}

	}

    // ═══════════════════════════════════════════════════════════════════════
    // Rendering methods
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * Per-frame render: shows the loading screen until the race is set up, then renders the
     * world, HUD and scripted tutorial scenes, draws the overlay texts and advances the race.
     */
    @Override
    public final void drawFrame(GL10 gl) {
        times[0] = System.currentTimeMillis();
        if (!adShown) {
            Long s = System.currentTimeMillis();
            uiHandler.sendEmptyMessage(0);
            frameBuffer.clear(RGBColor.BLACK);
            System.out.println("llloading");
            SpriteDrawer.drawImage(frameBuffer, "back", 0, 0, 800, 512, 255, false, null);

            if (!modelsLoaded) {
                int c = SpriteDrawer.textures.getTextureCount();
                TextureLoader.loadGameTextures(context);
                LogUtil.warn("Stimes", "texture::" + (SpriteDrawer.textures.getTextureCount() - c) + "::" + (System.currentTimeMillis() - s));
                s = System.currentTimeMillis();
                CarModels.getInstance().loadItems(context.getResources());
                LogUtil.warn("Stimes", "model::" + (System.currentTimeMillis() - s));
                s = System.currentTimeMillis();
                setupRace();
                LogUtil.warn("Stimes", "restart::" + (System.currentTimeMillis() - s));
                modelsLoaded = true;
            } else {
                if (!effectsLoaded) {
                    TextureLoader.loadGameTextures(context);
                    effectsLoaded = true;
                }
                setupRace();
            }

            if (adShown && modelsLoaded) {
                uiHandler.sendEmptyMessage(3);
            }
            LogUtil.warn("Stimes", "" + (System.currentTimeMillis() - s));

            frameBuffer.display();

        } else {
            rendering:
            {
                try {
                    times[6] = System.currentTimeMillis();
                    int stateAtFrameStart = gameState;
                    if (gameState == 1) {
                        frameDelta = System.currentTimeMillis() - lastFrameTime;
                        deltaSeconds = Math.min(frameDelta, 100L) / 100f;
                        lastFrameTime = System.currentTimeMillis();

                        if (lastFrameTime - lastSecondTime > 1000L) {
                            lastSecondTime += 1000L;
                            if (lastFrameTime - lastSecondTime > 1000L) {
                                lastSecondTime = lastFrameTime;
                            }
                            // The countdown (-8/-7/-6 up to 0, the start) and the seconds after
                            // it step once per second of play.
                            power++;
                            lastFps = fpsCounter;
                            fpsCounter = 0;
                            secondCounter += (++secondIndex >= 60 ? 1 : 0);
                            secondIndex %= 60;
                            minFps = 1000;
                            maxFps = 0;
                        }
                        fpsCounter++;

                        lastFrameMs = lastFrameTime - lastSecondTime;
                        minFps = (int) Math.min(minFps, frameDelta);
                        maxFps = (int) Math.max(maxFps, frameDelta);
                    }

                    frameBuffer.clear(GameState.tintColor);
                    skyWorld.renderScene(frameBuffer);
                    world.renderScene(frameBuffer);

                    skyWorld.draw(frameBuffer);
                    world.draw(frameBuffer);
                    skyCamera.align(player);
                    if (carModel.getFrameIndex() != 0) {
                        lensFlare.update(frameBuffer, world);
                        lensFlare.render(frameBuffer);
                    }
                    times[6] = System.currentTimeMillis() - times[6];
                    times[1] = System.currentTimeMillis();
                    // Difficulty 0 intro (pendingEvents below 12). Each new power value during the
                    // pre-start countdown moves the camera once, guarded by lastStage and only
                    // while gameTime is not yet running. Values -7 to -5 cut between views of the
                    // player. At -4 the game pauses and sets step 12, whose text is drawn in the
                    // overlay switch. This also moves the tutorial out of this branch.
                    if (GameState.difficulty == 0 && pendingEvents < 12) {
                        if (lastStage != power && gameTime <= 0L) {

                            if (power == -7) {
                                camera.setPosition(SceneMath.cornerPoints(player, 20.0f)[3].x, SceneMath.cornerPoints(player, 20.0f)[3].y - 10.0f, SceneMath.cornerPoints(player, 20.0f)[3].z);
                                SoundManager2.playMusic(SoundManager.CHANGE_LANE);
                            } else if (power == -6) {
                                camera.setPosition(SceneMath.cornerPoints(player, 40.0f)[4].x, SceneMath.cornerPoints(player, 20.0f)[4].y - 10.0f, SceneMath.cornerPoints(player, 40.0f)[4].z);
                                SoundManager2.playMusic(SoundManager.CHANGE_LANE);
                            } else if (power == -5) {
                                camera.setPosition(SceneMath.cornerPoints(player, 20.0f)[5].x, SceneMath.cornerPoints(player, 20.0f)[5].y - 10.0f, SceneMath.cornerPoints(player, 20.0f)[5].z);
                                SoundManager2.playMusic(SoundManager.CHANGE_LANE);
                            } else if (power == -4) {
                                gameState = 5;
                                pendingEvents = 12;
                            }
                            lastStage = power;

                            camera.lookAt(player.getTransformedCenter());
                        }

                    } else if (GameState.difficulty == 1 && GameConfig.guideStep == 27) {
                        if (lastStage != power && gameTime <= 0L) {
                            if (power == -6) {
                                camera.setPosition(SceneMath.cornerPoints(cars[2], 50.0f)[3].x, SceneMath.cornerPoints(cars[2], 20.0f)[3].y - 10.0f, SceneMath.cornerPoints(cars[2], 50.0f)[3].z);
                                camera.lookAt(cars[2].getTransformedCenter());
                                SoundManager2.playMusic(SoundManager.CHANGE_LANE);
                            } else if (power == -5) {
                                camera.setPosition(SceneMath.cornerPoints(cars[2], 50.0f)[4].x, SceneMath.cornerPoints(cars[2], 50.0f)[6].y - 10.0f, SceneMath.cornerPoints(cars[2], 50.0f)[4].z);
                                camera.lookAt(cars[2].getTransformedCenter());
                                SoundManager2.playMusic(SoundManager.CHANGE_LANE);
                            } else if (power == -4) {
                                camera.setPosition(SceneMath.cornerPoints(player, 40.0f)[0].x, SceneMath.cornerPoints(player, 20.0f)[0].y - 10.0f, SceneMath.cornerPoints(player, 40.0f)[0].z);
                                GameConfig.guideStep = 28;
                                gameState = 5;
                                SoundManager2.playMusic(SoundManager.CHANGE_LANE);
                                camera.lookAt(player.getTransformedCenter());
                            } else {
                                int currentPower = power;
                            }
                            lastStage = power;
                        }
                    } else {
                        if (GameState.difficulty == 0 && pendingEvents > 12 || GameState.difficulty >= 2
                                || GameState.difficulty == 1 && GameConfig.guideStep == 210 || GameState.difficulty == -2) {
                            if (power >= -5 && power < 0) {
                                if (gameState != 5 && GameState.difficulty >= 2) {
                                    if (power >= -4 && power <= -3) {
                                        camera.moveCamera(1, 0.22f);
                                    } else if (power > -3 && power < -1) {
                                        camera.moveCamera(5, 1.29f);
                                    } else if (power >= -1 && power < 0) {
                                        camera.moveCamera(2, 0.15f);
                                    }
                                }
                                camera.lookAt(player.getTransformedCenter());
                            }
                            if (power < 0) {
                                SpriteDrawer.drawImage(frameBuffer, "go3", 295, 65, 0, 0, 255, false, null);
                                if (power >= -2) {
                                    SpriteDrawer.drawImage(frameBuffer, "go2", 365, 65, 0, 0, 255, false, null);
                                } else {
                                    SpriteDrawer.drawImage(frameBuffer, "go0", 365, 65, 0, 0, 255, false, null);
                                }
                                if (power >= -1) {
                                    SpriteDrawer.drawImage(frameBuffer, "go1", 435, 65, 0, 0, 255, false, null);
                                } else {
                                    SpriteDrawer.drawImage(frameBuffer, "go0", 435, 65, 0, 0, 255, false, null);
                                }
                            }
                            if (lastStage != power && gameTime <= 0L) {
                                boolean s = GameState.isSoundOn;

                                if (power == -3) {
                                    SoundManager2.playMusic(SoundManager.CAR3D_3);
                                } else if (power == -2) {
                                    SoundManager2.playMusic(SoundManager.CAR3D_2);
                                } else if (power == -1) {
                                    SoundManager2.playMusic(SoundManager.CAR3D_1);
                                } else if (power == 0) {
                                    SoundManager2.playMusic(SoundManager.CAR3D_START);
                                    int currentDifficulty = GameState.difficulty;
                                }
                                lastStage = power;
                            }
                        }

                        // Effect and message deadlines are measured on the race clock, so they
                        // only show after it starts. A hit effect set at gameTime 5000 with the
                        // default effectDuration stays up until 6000.
                        if (gameTime > 0L) {
                            if (effectEndTime >= gameTime) {
                                SpriteDrawer.drawImage(frameBuffer, hitEffectName, 250, 100, 0, 0, 255, false, null);
                            }
                            if (messageEndTime >= gameTime) {
                                SpriteDrawer.drawImage(frameBuffer, rightMessage, 250, 350, 0, 0, 255, false, null);
                            }
                        }
                        if (gameMode == MODE_SOLO) {

                            if (GameState.difficulty == 0) {
                                if (player.getPathIndex() >= 8 && pendingEvents < 14) {
                                    gameState = 5;
                                    pendingEvents = 14;
                                } else if (player.getPathIndex() >= 0 && pendingEvents == 15) {
                                    if (player.getPathIndex() < 8) {
                                        cameraVisible = false;
                                    }
                                    if (player.getPathIndex() >= 8) {
                                        cameraVisible = true;
                                        pendingEvents = 110;
                                    }
                                } else if (lock && pendingEvents >= 16 && pendingEvents <= 19) {
                                    bFact = true;
                                    player.autoDrive(0.1f);
                                    cars[0].autoDrive(0.1f);
                                    cars[0].getMissile().autoDrive(1.0f);
                                    camera.setPosition(SceneMath.cornerPoints(player, 40.0f)[4].x, SceneMath.cornerPoints(player, 20.0f)[4].y - 10.0f, SceneMath.cornerPoints(player, 40.0f)[4].z);
                                    camera.lookAt(player.getTransformedCenter());
                                }

                                if (lock && !cars[0].getMissile().getVisibility() && pendingEvents == 19) {
                                    lock = false;
                                    bFact = false;
                                    pendingEvents = 110;
                                } else if (pendingEvents == 110) {
                                    if (player.getPathIndex() >= 30) {
                                        gameState = 5;
                                        pendingEvents = 112;
                                    }
                                } else if (pendingEvents == 114) {
                                    if (player.getPathIndex() >= 90) {
                                        gameState = 5;
                                        pendingEvents = 115;
                                    }
                                } else if (pendingEvents == 118) {
                                    if (player.getPathIndex() >= 195 && player.getPathIndex() <= 200) {
                                        cameraVisible = false;
                                    }
                                    if (player.getPathIndex() >= 200) {
                                        cameraVisible = true;
                                        lock = true;
                                        cars[1].clearTranslation();
                                        cars[1].setActive(true);
                                        cars[1].clearRotation();

                                        int player_idx = (player.getPath().getIndex() + 5 + player.getPath().getPointCount()) % player.getPath().getPointCount();
                                        float tmp_turn_rotation = SceneMath.headingBetween((SimpleVector) player.getPath().getPoint(player_idx), (SimpleVector) player.getPath().getPoint(player_idx - 1));
                                        cars[1].translate((SimpleVector) player.getPath().getPoint(player_idx));
                                        cars[1].rotation = tmp_turn_rotation;
                                        cars[1].rotateY(tmp_turn_rotation);

                                        player.clearTranslation();
                                        player.clearRotation();

                                        SimpleVector temp = SceneMath.cornerPoints(cars[1], 100.0f)[0];
                                        player.translate(temp.x, -2.0f, temp.z);
                                        player.rotateY(tmp_turn_rotation);
                                        gameState = 1;
                                        pendingEvents = 120;
                                        lastCheck = System.currentTimeMillis();
                                    }
                                } else if (lock && pendingEvents >= 120 && pendingEvents <= 125) {
                                    player.autoDrive(0.1f);
                                    cars[0].autoDrive(0.1f);
                                    cars[1].autoDrive(0.1f);
                                    if (pendingEvents == 120) {
                                        elapsedSeconds = (int) ((System.currentTimeMillis() - lastCheck) / 1000L);
                                        if (elapsedSeconds > 1) {
                                            pendingEvents = 121;
                                            gameState = 5;
                                        }
                                    }
                                }

                            } else if (GameState.difficulty == -2) {

                                if (difficulty2 == 31 && player.getPathIndex() >= 50) {
                                    gameState = 5;
                                    difficulty2 = 32;
                                } else if (difficulty2 == 35 && player.getPathIndex() >= 190) {
                                    cameraVisible = true;
                                    lock = true;
                                    player.clearTranslation();
                                    player.translate(player.getPath().getPoint(0));
                                    for (int i = 0; i < cars.length; i++) {
                                        cars[i].clearTranslation();
                                        cars[i].setActive(true);
                                        cars[i].clearRotation();
                                    }
                                    cars[6].setActive(false);
                                    int player_idx = (player.getPath().getIndex() - 2 + player.getPath().getPointCount()) % player.getPath().getPointCount();
                                    float tmp_turn_rotation = SceneMath.headingBetween((SimpleVector) player.getPath().getPoint(player_idx), (SimpleVector) player.getPath().getPoint(player_idx - 1));

                                    for (int i = 0; i < cars.length; i++) {
                                        cars[i].rotation = tmp_turn_rotation;
                                        cars[i].rotateY(tmp_turn_rotation);
                                    }

                                    cars[0].translate(((SimpleVector) player.getPath().getPoint(player_idx)).x - 10.0f, -2.0f, ((SimpleVector) player.getPath().getPoint(player_idx)).z);
                                    cars[1].translate(SceneMath.cornerPoints(cars[0], 20.0f)[6].x, -2.0f, SceneMath.cornerPoints(cars[0], 20.0f)[6].z);
                                    cars[2].translate(SceneMath.cornerPoints(cars[0], 20.0f)[2].x, -2.0f, SceneMath.cornerPoints(cars[0], 20.0f)[2].z);
                                    cars[3].translate(SceneMath.cornerPoints(cars[0], 29.0f)[0].x, -2.0f, SceneMath.cornerPoints(cars[0], 29.0f)[0].z);
                                    cars[4].translate(SceneMath.cornerPoints(cars[3], 15.0f)[7].x, -2.0f, SceneMath.cornerPoints(cars[3], 20.0f)[7].z);
                                    cars[5].translate(SceneMath.cornerPoints(cars[3], 15.0f)[1].x, -2.0f, SceneMath.cornerPoints(cars[3], 20.0f)[1].z);
                                    cars[6].translate(SceneMath.cornerPoints(cars[3], 40.0f)[0].x, -2.0f, SceneMath.cornerPoints(cars[3], 40.0f)[0].z);

                                    lastCheck = System.currentTimeMillis();
                                    difficulty2 = 36;
                                } else if (lock && difficulty2 >= 36 && difficulty2 <= 312) {
                                    bFact = true;
                                    for (int i = 0; i < cars.length; i++) {
                                        cars[i].autoDrive(0.1f);
                                    }
                                    player.autoDrive(0.1f);
                                    camera.setPosition(SceneMath.cornerPoints(player, 40.0f)[4].x, SceneMath.cornerPoints(player, 20.0f)[4].y - 10.0f, SceneMath.cornerPoints(player, 40.0f)[4].z);
                                    camera.lookAt(player.getTransformedCenter());
                                }
                                if (difficulty2 == 310) {
                                    LogUtil.warn("timm", System.currentTimeMillis() + "--" + lastCheck);
                                    if ((System.currentTimeMillis() - lastCheck) / 1000L > 1L) {
                                        cars[6].applyEffect(11, 10000);
                                        difficulty2 = 311;
                                    }
                                }
                                if (difficulty2 == 311 && (System.currentTimeMillis() - lastCheck) / 1000L > 4L) {
                                    lock = false;
                                    bFact = false;
                                    for (int i = 0; i < cars.length; i++) {
                                        cars[i].setActive(false);
                                    }
                                    difficulty2 = 312;
                                }
                                if (player.getPathIndex() >= 350 && difficulty2 == 312) {
                                    difficulty2 = 315;
                                    gameState = 5;
                                }
                            }

                            if (GameState.difficulty == 0 && pendingEvents > 12) {
                                GameHud.drawScreen();
                            } else if (GameState.difficulty == 1) {
                                if (gameState == 2 || gameState == 3) {
                                    GameHud.drawScreen();
                                } else {
                                    drawHud(gl);
                                }
                            } else if (GameState.difficulty == -2) {
                                if (gameState == 2 || gameState == 3) {
                                    GameHud.drawResult2();
                                } else {
                                    drawHud(gl);
                                }
                            } else if (GameState.difficulty >= 2) {
                                if (gameMode2 == 0 || gameMode2 == 2) {
                                    drawHud(gl);
                                } else if (gameMode2 == 1) {
                                    TimeTrialScreen.drawTimeTrial();
                                } else if (gameMode2 == 3) {
                                    ItemManager.drawItemHud();
                                }
                            }

                            if (player.getGuard().getVisibility() && (gameState == 1 || gameState == 5)) {
                                SpriteDrawer.drawImage(frameBuffer, "boost" + ((System.currentTimeMillis() / 25L) % 4L), -400, -240, 1600, 960, 255, false, null);
                            }
                        } else if (gameMode == MODE_BATTLE) {
                            RaceScreen.drawScreen();
                            if (gameState != 2 && gameState != 3) {
                                updateBattle();
                            }
                        } else if (gameMode == MODE_TOURNAMENT) {
                            ScoreScreen.drawHud();
                        }
                    }
                    times[1] = System.currentTimeMillis() - times[1];
                    if (GameState.difficulty < 2 || GameConfig.tipShowing) {
                        drawScreen();
                    }

                    if (GameState.difficulty == 0 && power > -4 && gameState != 2 && gameState != 3) {
                        SpriteDrawer.drawImage(frameBuffer, "btn_tiaoguo", 330, 400, 0, 0, 255, false, null);
                    }
                    if (exitDialogShown) {
                        if (GameConfig.tipShowing) {
                            exitDialogShown = false;
                        } else {
                            SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, panelY, 512, 50, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, bottomY, 512, bottomOffset, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, bottomY + bottomOffset - 1, 0, 0, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "tishi_lite", dialogX + 200, panelY + 18, 0, 0, 255, false, null);
                            if (buttonPressed) {
                                SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_2_lite", okButtonX + 110, bottomY + bottomOffset, 0, 0, 255, false, null);
                            } else {
                                SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_1_lite", okButtonX + 110, bottomY + bottomOffset, 0, 0, 255, false, null);
                            }
                            if (buttonReleased) {
                                SpriteDrawer.drawImage(frameBuffer, "c_btn_quxiao_2_lite", buttonRightX - 420, bottomY + bottomOffset, 0, 0, 255, false, null);
                            } else {
                                SpriteDrawer.drawImage(frameBuffer, "c_btn_quxiao_1_lite", buttonRightX - 420, bottomY + bottomOffset, 0, 0, 255, false, null);
                            }
                        }
                    }

                    frameBuffer.display();
                    times[3] = System.currentTimeMillis();

                    // Text overlays are drawn with GL after the frame buffer is shown
                    if (helpVisible && !exitDialogShown) {
                        if (boostHelpShown) {
                            SpriteDrawer.drawGlText(gl, "\u5f00\u5c40\u65f6\u4f7f\u7528\u51b2\u523a\uff0c\u80fd\u8fc5\u901f\u5e2e\u60a8\u53d6\u5f97\u9886\u5148\u4f4d\u7f6e\uff01", 215, 210, 20, 8);
                        } else if (pathAOpen) {
                            if (ramHelpStep == 1 && gameState == 5) {
                                SpriteDrawer.drawGlText(gl, "\u706b\u7bad\u5f39\u80fd\u591f\u653b\u51fb\u6b63\u524d\u65b9\u7684\u4e00\u540d\u5bf9\u624b,", 230, 210, 20, 8);
                                SpriteDrawer.drawGlText(gl, "\u662f\u9887\u5177\u6280\u5de7\u6027\u7684\u6b66\u5668\uff01", 230, 240, 20, 8);
                            } else if (ramHelpStep == 2 && gameState == 5) {
                                SpriteDrawer.drawGlText(gl, "\u73b0\u5728\uff0c\u518d\u53d1\u5c04\u53e6\u5916\u4e00\u679a\u706b\u7bad\u5f39\uff01", 230, 210, 20, 8);
                            } else if (ramHelpStep == 3 && gameState == 5) {
                                SpriteDrawer.drawGlText(gl, "\u524d\u65b9\u9053\u8def\u626b\u6e05\u5566\uff01", 230, 210, 20, 8);
                                SpriteDrawer.drawGlText(gl, "\u5feb\u4f7f\u7528\u51b2\u523a\u7529\u5f00\u5bf9\u624b\uff01", 230, 240, 20, 8);
                            } else if (ramHelpStep == 4 && gameState == 5) {
                                SpriteDrawer.drawGlText(gl, "\u5e72\u7684\u6f02\u4eae\uff01\u8fde\u7eed\u4f7f\u7528\u706b\u7bad\u5f39\u653b\u51fb\u524d\u65b9\u7684\u5bf9\u624b\uff0c", 230, 210, 20, 8);
                                SpriteDrawer.drawGlText(gl, "\u53ef\u52a9\u60a8\u5feb\u901f\u626b\u6e05\u524d\u65b9\u7684\u9053\u8def\uff01", 230, 240, 20, 8);
                            }
                        } else if (overtakeHelpShown) {
                            if (overtakeHelpStep == 1 && gameState == 5) {
                                SpriteDrawer.drawGlText(gl, "\u5f53\u60a8\u7684\u524d\u65b9\u6709\u591a\u4e2a\u5bf9\u624b\u9700\u8981\u8d85\u8d8a\u65f6,", 230, 210, 20, 8);
                                SpriteDrawer.drawGlText(gl, "\u5c31\u8f6e\u5230\u95ea\u7535\u98ce\u66b4\u767b\u573a\u5566\uff01", 230, 240, 20, 8);
                            } else if (overtakeHelpStep == 2 && gameState == 5) {
                                SpriteDrawer.drawGlText(gl, "\u8d81\u73b0\u5728\uff0c\u8d76\u7d27\u4f7f\u7528\u51b2\u523a\u7529\u5f00\u4ed6\u4eec\u5427\uff01", 230, 210, 20, 8);
                            } else if (overtakeHelpStep == 3 && gameState == 5) {
                                SpriteDrawer.drawGlText(gl, "\u5b8c\u7f8e\uff01\u4e0b\u6b21\u5f53\u60a8\u906d\u9047\u5f3a\u52b2\u5bf9\u624b\u7684\u65f6\u5019,", 230, 210, 20, 8);
                                SpriteDrawer.drawGlText(gl, "\u522b\u5fd8\u4e86\u4f7f\u7528\u9053\u5177\u52a9\u81ea\u5df1\u4e00\u81c2\u4e4b\u529b\u54e6\uff01", 230, 240, 20, 8);
                            }
                        }
                    } else {
                        boolean giftShownAtStart = giftShown;
                        if (gameState == 3 || gameState == 2) {
                            if (gameMode == MODE_BATTLE) {
                                if (resultShown && !giftShown && !rewardShown) {
                                }
                            } else {
                                if (resultShown && !giftShown && !rewardShown) {
                                    int finishedState = gameState;
                                }
                                if (detailShown) {
                                    switch (buttonPhase) {
                                        case 0:
                                            SpriteDrawer.drawGlText(gl, "\u4f7f\u7528\u9053\u5177\u53ef\u4ee5\u5e2e\u52a9\u4f60\u5feb\u901f\u53d6\u5f97\u4f18\u52bf\u54e6\u3002", 230, 290, 20, 8);
                                            break;
                                        case 1:
                                            SpriteDrawer.drawGlText(gl, "\u8dd1\u7684\u6162\u4e86\uff1f\u6ca1\u5173\u7cfb\uff01", 410, 140, 20, 8);
                                            SpriteDrawer.drawGlText(gl, "\u8fd9\u8f86" + ((Car) RaceDataStore.getInstance().getCarList().get(carIndex2)).getName() + "\u501f\u4f60\u4e00\u7528\u54e6\uff01", 410, 170, 20, 8);
                                            SpriteDrawer.drawGlText(gl, "\u53bb\u4e0b\u573a\u6bd4\u8d5b\u8bd5\u8bd5\u770b\u5427\uff01", 410, 200, 20, 8);
                                            break;
                                        case 2:
                                            SpriteDrawer.drawGlText(gl, "" + ((Car) RaceDataStore.getInstance().getCarList().get(carIndex2)).getPrice(), 380, 232, 22, 8);
                                            break;
                                        case 4:
                                            if (discountShown) {
                                                SpriteDrawer.drawGlText(gl, "\u4eb2\uff0c\u7279\u60e0\u6298\u6263\u4ec5\u6b64\u4e00\u6b21\u54e6\uff01", dialogX + 90, 220, 20, 8);
                                                SpriteDrawer.drawGlText(gl, "\u60a8\u786e\u5b9a\u8981\u653e\u5f03\u4e48\uff1f", dialogX + 90, 250, 20, 8);
                                            } else {
                                                SpriteDrawer.drawGlText(gl, "" + CarCatalog.getInstance().getCarById(carIndex2).getPrice(), dialogX + 105, buttonTop + 68, 16, 8);
                                                SpriteDrawer.drawGlText(gl, "" + ((CarCatalog.getInstance().getCarById(carIndex2).getPrice() * costRatio) / 10), dialogX + 175, buttonTop + 112, 20, 8);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if (confirmShown) {
                                    SpriteDrawer.drawGlText(gl, "\u606d\u559c\u4f60\u8d2d\u8f66\u6210\u529f\uff01", dialogX + 200, buttonTop + 30, 20, 8);
                                }
                            }
                        }
                        if (GameConfig.tipShowing) {
                            switch (GameConfig.tipId) {
                                case 6:
                                    SpriteDrawer.drawGlText(gl, "\u606d\u559c\u60a8\uff0c\u60a8\u6709\u4e00\u4e2a\u8f66\u624b \u89c9\u9192\u5566\uff01", 140, 260, 20, 8);
                                    SpriteDrawer.drawGlText(gl, "\u73b0\u5728\u5c31\u53bb\u770b\u4e00\u770b\u5427\uff01", 140, 290, 20, 8);
                                    break;
                                case 8:
                                    SpriteDrawer.drawGlText(gl, "\u606d\u559c\u60a8\uff0c\u60a8\u7684\u8f66\u624b\u83b7\u5f97\u4e86 \u8363\u8a89\u5956\u52b1\uff01", 140, 260, 20, 8);
                                    SpriteDrawer.drawGlText(gl, "\u73b0\u5728\u5c31\u53bb\u770b\u4e00\u770b\u5427\uff01", 140, 290, 20, 8);
                                    break;
                                case 10:
                                    SpriteDrawer.drawGlText(gl, "\u5728\u6301\u6709\u6280\u80fd\u9053\u5177\u7684\u60c5\u51b5\u4e0b\uff0c\u70b9\u51fb\u5c31\u80fd\u6fc0\u6d3b\u6280\u80fd\u3002", 150, 230, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u6570\u91cf\u8017\u5c3d\u65f6\u70b9\u51fb\u6280\u80fd\uff0c\u5c06\u6d88\u8017\u94bb\u77f3\u8d2d\u4e70\u5e76\u76f4\u63a5\u4f7f\u7528\u3002", 150, 275, 22, 8);
                                    break;
                                case 11:
                                    SpriteDrawer.drawGlText(gl, "\u8d5b\u8f66\u5728\u884c\u9a76\u8fc7\u7a0b\u4e2d\u4f1a\u9010\u6e10\u4e3a\u6280\u80fd\u5145\u80fd\u3002", 170, 230, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u5145\u80fd\u5b8c\u6bd5\u4e4b\u540e\uff0c\u53ef\u4ee5\u514d\u8d39\u4f7f\u7528\u4e00\u6b21\u8be5\u6280\u80fd\uff01", 170, 275, 22, 8);
                                    break;
                                case 17:
                                    SpriteDrawer.drawGlText(gl, "\u6b22\u8fce\u6765\u5230PVP\u7ade\u6280\u573a\uff01", 200, 210, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u5728\u8fd9\u91cc\uff0c\u60a8\u53ef\u4ee5\u9a7e\u9a76\u8d5b\u8f66\u4e0e\u5bf9\u624b\u4e00\u51b3\u80dc\u8d1f\uff0c", 200, 235, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u5148\u901a\u8fc7\u7ec8\u70b9\u7ebf\u8005\u4e3a\u80dc\uff01", 200, 260, 22, 8);
                                    break;
                                case 19:
                                    SpriteDrawer.drawGlText(gl, "\u654c\u4eba\u53d1\u52a8\u4e86\u653b\u51fb\uff01\u5728PVP\u6bd4\u8d5b\u4e2d\uff0c", 240, 240, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u654c\u4eba\u53d1\u52a8\u653b\u51fb\u65f6\uff0c\u60a8\u7684\u8f66\u624b\u4f1a\u505a\u597d\u9632\u5fa1\u51c6\u5907", 240, 285, 22, 8);
                                    break;
                                case 20:
                                    SpriteDrawer.drawGlText(gl, "\t\u5f53\u6e38\u6807\u505c\u5728\u4e2d\u592e\u7684\u84dd\u8272\u533a\u57df\u65f6\uff0c", 220, 240, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u70b9\u51fb\u62a4\u76fe\u6280\u80fd\u8fdb\u884c\u9632\u5fa1\u3002", 220, 275, 22, 8);
                                    break;
                                case 21:
                                    SpriteDrawer.drawGlText(gl, "\u5c31\u662f\u73b0\u5728\uff01", 170, 260, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\t\u4f7f\u7528\u62a4\u76fe\u8fdb\u884c\u9632\u5fa1\uff01", 170, 305, 22, 8);
                                    break;
                                case 22:
                                    SpriteDrawer.drawGlText(gl, "\u5e72\u7684\u6f02\u4eae\uff01", 200, 210, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u60a8\u7684\u8d5b\u8f66\u6027\u80fd\u8d8a\u597d\uff0c\u8d8a\u5bb9\u6613\u9632\u4f4f\u5bf9\u624b\u7684\u653b\u51fb\uff01", 200, 255, 22, 8);
                                    break;
                                case 23:
                                    SpriteDrawer.drawGlText(gl, "\tPVP\u6bd4\u8d5b\u540e\u80fd\u83b7\u5f97\u5927\u91cf\u7684\u91d1\u5e01\u548c\u7ecf\u9a8c\u5956\u52b1\uff0c", 170, 230, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u82e5\u6bd4\u8d5b\u80dc\u5229\u8fd8\u80fd\u83b7\u5f97\u795e\u79d8\u5b9d\u7bb1\u5956\u52b1\u54e6\uff01", 170, 275, 22, 8);
                                    break;
                                case 25:
                                    SpriteDrawer.drawGlText(gl, "\u6280\u80fd\u672a\u51b7\u5374\u7684\u65f6\u5019\uff0c", 170, 230, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u60a8\u53ef\u4ee5\u6d88\u801720\u94bb\u77f3\u76f4\u63a5\u4f7f\u7528\u6280\u80fd\u3002", 170, 275, 22, 8);
                                    break;
                                case 28:
                                    SpriteDrawer.drawGlText(gl, "\u8e29\u5230\u52a0\u901f\u677f\u53ef\u4ee5\u4e3a\u3010\u51b2\u523a\u3011\u6280\u80fd\u586b\u5145\u6c2e\u6c14\u3002", 200, 210, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u6c2e\u6c14\u5145\u586b\u7684\u8fdb\u5ea6\u53ef\u4ee5\u5728\u6280\u80fd\u4e0a\u65b9\u786e\u8ba4\u3002", 200, 235, 22, 8);
                                    break;
                                case 29:
                                    SpriteDrawer.drawGlText(gl, "\u6c2e\u6c14\u5145\u586b\u5b8c\u6bd5\uff01\u8bf7\u70b9\u51fb\u4f7f\u7528\u3002", 250, 180, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u6bcf\u6b21\u60a8\u4f7f\u7528\u51b2\u523a\u6280\u80fd", 250, 205, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u90fd\u80fd\u63d0\u9ad8\u8d5b\u8f66\u7684\u57fa\u7840\u901f\u5ea6\u3002", 250, 230, 22, 8);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (GameState.difficulty == 0) {
                            switch (pendingEvents) {
                                case 12:
                                    SpriteDrawer.drawGlText(gl, "\u6b22\u8fce\u6765\u5230\u6bd4\u8d5b\u8bad\u7ec3\u573a\uff01", 150, 205, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u5982\u679c\u4f60\u5df2\u7ecf\u77e5\u9053\u5982\u4f55\u64cd\u4f5c\uff0c", 150, 230, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u53ef\u4ee5\u70b9\u51fb\u8df3\u8fc7\u6559\u5b66\u54e6\uff01", 150, 255, 22, 8);
                                    break;
                                case 14:
                                    SpriteDrawer.drawGlText(gl, "\u6309\u4f4f\u65b9\u5411\u952e\u6765\u63a7\u5236\u8f66\u8f86\u8f6c\u5411\u3002", 150, 220, 22, 8);
                                    break;
                                case 112:
                                    SpriteDrawer.drawGlText(gl, "\u4f7f\u7528\u51b2\u523a\u53ef\u4ee5\u5927\u5e45\u63d0\u9ad8\u8d5b\u8f66\u7684\u901f\u5ea6\u3002", 150, 220, 22, 8);
                                    break;
                                case 115:
                                    SpriteDrawer.drawGlText(gl, "\u60a8\u4e5f\u53ef\u4ee5\u4f7f\u7528\u91cd\u529b\u611f\u5e94\u6765\u64cd\u7eb5\u8d5b\u8f66\u3002", 150, 200, 22, 8);
                                    SpriteDrawer.drawGlText(gl, "\u8bf7\u70b9\u51fb\u4e0a\u65b9\u7684\u6309\u952e\u5207\u6362\u64cd\u4f5c\u65b9\u5f0f\u3002", 150, 235, 22, 8);
                                    break;
                                case 121:
                                    SpriteDrawer.drawGlText(gl, "\u4f7f\u7528\u5c4f\u5e55\u5de6\u4fa7\u7684\u9053\u5177\u80fd\u653b\u51fb\u654c\u4eba\uff0c\u53d6\u5f97\u4f18\u52bf\u3002", 135, 220, 22, 8);
                                    break;
                                default:
                                    break;
                            }
                        } else if (GameState.difficulty == 1) {
                            switch (GameConfig.guideStep) {
                                case 28:
                                    SpriteDrawer.drawGlText(gl, "\u4f60\u5c31\u662f\u90a3\u4e2a\u65b0\u4eba\u8f66\u624b\u5427\uff01", 200, 250, 18, 8);
                                    SpriteDrawer.drawGlText(gl, "\u8868\u73b0\u4e0d\u9519!\u501f\u4f60\u4e00\u4e2a\u8f66\u73a9\u73a9", 200, 280, 18, 8);
                                    break;
                                case 29:
                                    SpriteDrawer.drawGlText(gl, "\u60a8\u5df2\u83b7\u5f97 \u6cd5\u62c9\u5229S430 \u7684\u8bd5\u9a7e\u8d44\u683c\uff01", 200, 250, 18, 8);
                                    break;
                                case 211:
                                    SpriteDrawer.drawGlText(gl, "\u8e0f\u4e0a\u52a0\u901f\u677f\uff0c\u80fd\u63d0\u9ad8\u8d5b\u8f66\u7684\u901f\u5ea6\uff01", 200, 250, 18, 8);
                                    break;
                                default:
                                    break;
                            }
                        } else if (GameState.difficulty == -2) {
                            switch (difficulty2) {
                                case 32:
                                    SpriteDrawer.drawGlText(gl, "\u5728\u591c\u665a\u770b\u4e0d\u592a\u6e05\u8def\uff01", 200, 250, 18, 8);
                                    SpriteDrawer.drawGlText(gl, "\u6ca1\u529e\u6cd5\uff0c\u964d\u4f4e\u4e00\u4e9b\u901f\u5ea6 \u5427\uff01", 200, 280, 18, 8);
                                    break;
                                case 33:
                                    SpriteDrawer.drawGlText(gl, "\u5728\u7ec8\u6781\u72c2\u98d94\u4e2d\uff0c\u8d5b\u9053\u4f1a\u51fa\u73b0\u4e09\u79cd\u573a\u5730\u7279\u6548\uff01", 200, 90, 18, 8);
                                    SpriteDrawer.drawGlText(gl, "\u8f66\u624b\u5728\u719f\u6089\u7684\u573a\u5730\u4e0a\u8fdb\u884c\u6bd4\u8d5b\uff0c\u4f1a\u83b7\u5f97\u683c\u5916\u7684\u901f\u5ea6\u548c\u7ade\u6280\u529b\u52a0\u6210\uff01", 150, 120, 18, 8);
                                    break;
                                case 36:
                                    if (elapsedSeconds > 1) {
                                        SpriteDrawer.drawGlText(gl, "\u53c8\u662f\u4f60\u5c0f\u5b50\uff01", 200, 250, 18, 8);
                                        SpriteDrawer.drawGlText(gl, "\u5c0f\u7684\u4eec\uff0c\u7ed9\u6211\u4e0a\uff01\u628a\u5979\u62e6\u4e0b\u6765\uff01", 200, 280, 18, 8);
                                    }
                                    break;
                                case 37:
                                    if (System.currentTimeMillis() - lastCheck > 500L) {
                                        SpriteDrawer.drawGlText(gl, "\u6211\u6765\u5e2e\u4f60\u641e\u5b9a\u4ed6\u4eec\u3002\u4fdd\u62a4\u597d\u81ea\u5df1\uff01", 200, 250, 18, 8);
                                    }
                                    break;
                                case 38:
                                    SpriteDrawer.drawGlText(gl, "\u6e38\u620f\u4e2d\uff0c\u6bcf\u540d\u8f66\u624b\u62e5\u6709\u7684\u6280\u80fd\u79cd\u7c7b\u5404\u4e0d\u76f8\u540c\u3002", 200, 150, 18, 8);
                                    SpriteDrawer.drawGlText(gl, "\u9ad8\u9636\u8f66\u624b\u7684\u653b\u51fb\u6280\u80fd\u80fd\u591f\u547d\u4e2d\u591a\u4e2a\u654c\u4eba\u3002", 200, 200, 18, 8);
                                    SpriteDrawer.drawGlText(gl, "\u6280\u80fd\u53d1\u52a8\u65f6\uff0c\u60a8\u4f1a\u6536\u5230\u8b66\u793a\u3002\u6b64\u65f6\u8bf7\u53ca\u65f6\u9632\u5fa1\u3002", 200, 250, 18, 8);
                                    break;
                                case 315:
                                    SpriteDrawer.drawGlText(gl, "\u4f60\u7684\u51b2\u523a\u80fd\u91cf\u7528\u5b8c\u4e86\uff0c\u6211\u7ed9\u4f60\u8865\u5145\u4e00\u70b9\u5427\uff01", 200, 250, 18, 8);
                                    break;
                                case 316:
                                    SpriteDrawer.drawGlText(gl, "\u8f66\u624b\u9a7e\u9a76\u8d5b\u8f66\u8fdb\u884c\u51b2\u523a\u7684\u65f6\u5019\uff0c\u9700\u8981\u6d88\u8017\u51b2\u523a\u80fd\u91cf\uff01", 150, 220, 18, 8);
                                    SpriteDrawer.drawGlText(gl, "\u51b2\u523a\u80fd\u91cf\u7528\u5b8c\u4e86\u4ee5\u540e\uff0c\u53ef\u4ee5\u6d88\u8017\u94bb\u77f3\u76f4\u63a5\u4f7f\u7528\uff01", 150, 250, 18, 8);
                                    SpriteDrawer.drawGlText(gl, "\u51b2\u523a\u9053\u5177\u6700\u591a\u80fd\u591f\u6301\u670999\u4e2a", 150, 280, 18, 8);
                                    break;
                                case 317:
                                    SpriteDrawer.drawGlText(gl, "\u795e\u79d8\u8f66\u624b\u4e3a\u4f60\u8865\u5145\u4e865\u4e2a\u51b2\u523a\u80fd\u91cf \uff01", 200, 250, 18, 8);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (exitDialogShown) {
                            if (GameConfig.tipShowing) {
                                exitDialogShown = false;
                                break rendering;
                            }
                            SpriteDrawer.drawGlText(gl, "\u786e\u8ba4\u8981\u7acb\u5373\u9000\u51fa\u6bd4\u8d5b\u5417\uff1f", dialogX + 100, bottomY + 25, 30, 8);
                        }

                        if (gameMode == MODE_TOURNAMENT) {
                            ScoreScreen.drawText(gl);
                        }
                        if (gameMode2 == 1) {
                            TimeTrialScreen.drawHud(gl);
                        } else if (gameMode2 == 3) {
                            ItemManager.drawDialogText(gl);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("Drawing thread terminated!", 2);
                }
            }
            if (adShown) {
                if (power >= 0) {
                    // Runs while gameTime is still 0 once power reaches 0, so every car is
                    // prepared for the start before updateRace advances the race.
                    if (gameTime == 0L) {
                        player.resetTimers();
                        for (int i = 0; i < cars.length; i++) {
                            cars[i].resetTimers();
                        }
                    }
                    // The race clock (gameTime) runs from here; its first call anchors it at 0.
                    updateGameTime();
                    updateRace();
                }

                times[3] = System.currentTimeMillis() - times[3];
                times[2] = System.currentTimeMillis();
                if (gameTime > 0L && gameState == 1 && power >= 0) {
                    updateCars();
                }
                times[2] = System.currentTimeMillis() - times[2];
                times[4] = System.currentTimeMillis();
                if (gameTime > 0L && gameState == 1) {
                    // Announces the final lap once per race: aiSpawned blocks repeats, and
                    // finishLap must be over 1. With finishLap 3 it fires when the player starts
                    // lap 2. The "zhyq" effect stays up until the race clock passes gameTime +
                    // effectDuration.
                    if (finishLap > 1 && player.getSegment() == finishLap - 1 && !aiSpawned) {
                        SoundManager2.playMusic(SoundManager.CAR3D_FINAL);
                        hitEffectName = "zhyq";
                        effectEndTime = gameTime + effectDuration;
                        aiSpawned = true;
                    }
                    if (GameState.difficulty == 0 && player.getPathIndex() >= 320) {
                        gameState = 3;
                    }
                    if (gameMode2 == 0) {
                        if (player.getSegment() >= finishLap) {
                            if (level > 3) {
                                gameState = 2;
                            } else {
                                gameState = 3;
                            }
                        }
                    } else if (gameMode2 == 4) {
                        if (player.getSegment() >= finishLap) {
                            if (level > 1) {
                                gameState = 2;
                            } else {
                                gameState = 3;
                            }
                        }
                    } else if (gameMode2 == 2) {
                        if (player.getSegment() < finishLap && carIndex != cars.length - countdown) {
                            if (Long.valueOf(mode2Start.longValue() - elapsedTime.longValue()) <= 0L) {
                                actorPool.sortByRank();
                                Fighter fighter = actorPool.findCarByRank(carIndex);
                                if (fighter.muted) {
                                    setState(2);
                                } else {
                                    mode2Start = Long.valueOf(elapsedTime.longValue() + (((long) 20) * carInterval.longValue()));
                                    carIndex--;
                                    fighter.setActive(false);
                                    fighter.setTranslation(new SimpleVector(0.0f, 100.0f, 0.0f));
                                }
                            }
                        } else {
                            setState(3);
                        }
                    } else {
                        checkRaceEnd();
                    }
                    if (!bFact) {
                        SceneMath.updateCamera(camera, player, world);
                    }
                }
            }

            times[5] = System.currentTimeMillis();
            if (System.currentTimeMillis() - startTime >= 1000L) {
                if (gameTime > 0L) {
                    cachedDistance = ((SimpleVector) player.getPath().getCurrentPoint()).distance(player.getTransformedCenter());
                    if (cachedDistance > 200.0f) {
                        raceProgress += 1.0f;
                    } else {
                        raceProgress = spinReset;
                    }
                }
                System.out.println(frameCount);
                frame = frameCount;
                if (frame < minFrameCount && frame > 10) {
                    minFrameCount = frame;
                }
                if (frame > minFrameCount && frame <= 60) {
                    maxFrameCount = frame;
                }
                frameScale = 1.0f;
                if (frame < 40 && frame > 10) {
                    frameScale = ((float) 40) / ((float) frame);
                }

                frameCount = 0;
                startTime = System.currentTimeMillis();
            }
            frameCount++;
            if (getGameState() == 1 && power >= 0) {
                // elapsedTime mirrors gameTime only while playing after the countdown. The
                // elimination timer above compares against this copy.
                elapsedTime = gameTime;
            }
            times[5] = System.currentTimeMillis() - times[5];
        }
        times[0] = System.currentTimeMillis() - times[0];
    }

    @Override
    public final void resize(GL10 gl, int width, int height) {
    }

    @Override
    public final void init(GL10 gl) {
        resources = context.getResources();
        if (MainActivity.masterActivity == null) {
            skyBox = new SkyBox("sky_0_other", "sky_0_other", "sky_0_other", "sky_0_other", "sky_0_top", "sky_0_top", 4000f);
            skyWorld = skyBox.getWorld();
            skyCamera = skyWorld.getCamera();
            backMatrix = skyCamera.getBack().cloneMatrix();
            world = new World();
            World.setDefaultThread(worker);
            world.setAmbientLight(10, 10, 10);
            world.setClippingPlanes(-1, 18000);
            if (MainActivity.masterActivity == null) {
                MainActivity.masterActivity = MainActivity.instance;
            }
        }
    }

	private void setupRace() {
		active = false;
		ResultScreen.scoreManager = null;
		ResultScreen.scoreManager = new SpeedPadManager(world);
		// fall back to the best car when the selected one is not owned
		if (!ItemGrantor.getInstance().getOwnedCars()[GameConfig.selectedCarIndex]) {
			GameConfig.selectedCarIndex = CarManager.getInstance().getBestCar().getCarId();
		}
		for (Goal t : (List<Goal>) ResultStore.getInstance().getPrimary()) {
			System.out.println("Pvetask" + t.toString());
		}
		GameState.raceRecords = ResultStore.getInstance().getPrimary();
		GameState.rewardList = ResultStore.getInstance().getSecondary();
		GameState.trackIndex = ((Goal) GameState.raceRecords.get(0)).getTarget();
		GameState.coinCount = ((Goal) GameState.raceRecords.get(1)).getTarget();
		GameState.levelIndex = ((Goal) GameState.raceRecords.get(2)).getTarget();
		GameState.stageIndex = ((Goal) GameState.rewardList.get(0)).getTarget();
		GameState.lifeCount = ((Goal) GameState.rewardList.get(1)).getTarget();
		GameState.rankIndex = ((Goal) GameState.rewardList.get(2)).getTarget();
		cameraFollow = false;
		introStarted = false;
		helpVisible = false;
		sessionStarted = false;
		LogUtil.warn("taskpvp", "" + ResultStore.getInstance().getSecondary());
		for (Goal t : (List<Goal>) ResultStore.getInstance().getPrimary()) {
			LogUtil.warn("taskpve", t.toString());
		}
		GameState.isTutorialDone = false;
		Long startMillis = System.currentTimeMillis();
		hits = 0;
		elapsedTime = 0L;
		targetSpeed = 0.0F;
		lastUpdateTime = 0L;
		GameState.timeScale = 1.5F;
		raceConfig = TrackList.getInstance().getTrack(GameConfig.chapter * 10 + GameConfig.level + 1);
		if (getGameMode() == MODE_SOLO) {
			// The race types' rules and HUDs are for difficulty 2 and up; the tutorial races end on
			// their lap (finishLap 1).
			setGameMode2(GameState.difficulty >= 2 ? raceConfig.getTrackType() : 0);
		} else {
			setGameMode2(0);
		}
		ScoreScreen.recordShown = false;
		resultIndex = -1;
		boolean loadingShown = ResultScreen.loadingVisible;
		if (GameState.difficulty == 0) {
			AppHelper.putBoolPref("Is_ZhongliPre", false);
			GameState.carLevel = 0;
		} else if (GameState.difficulty == 1) {
			AppHelper.putBoolPref("Is_ZhongliPre", true);
			GameState.carLevel = 1;
		} else if (GameState.difficulty == -2) {
			AppHelper.putBoolPref("Is_ZhongliPre", true);
			GameState.carLevel = 1;
		}
		if (getGameMode() == MODE_TOURNAMENT) {
			bombCount = GrandPrixItems.getInstance().getCount(0);
			skill2Count = GrandPrixItems.getInstance().getCount(1);
			boostCount = GrandPrixItems.getInstance().getCount(2);
			guardSlot = 0;
			skillSlot = 0;
			boostSlot = 0;
			lastSpawnTime = 0L;
			lastEventTime = 0L;
			System.out.println("item_guard_num" + bombCount);
			System.out.println("item_skill_num" + skill2Count);
			System.out.println("item_boost_num" + boostCount);
		} else {
			bombCount = ItemInventory.getInstance().getCount(0);
			skill2Count = ItemInventory.getInstance().getCount(1);
			boostCount = ItemInventory.getInstance().getCount(2);
		}
		nextPurchaseTime = 0L;
		aiSpawned = false;
		countdownFrames = 240;
		guardActive = false;
		skillActive = false;
		boostActive = false;
		if (unlimitedItems) {
			guardActive = true;
			skillActive = true;
			boostActive = true;
		}
		finishedLap = false;
		if (GameState.difficulty >= 2 && CarModels.getInstance().getCachedCars() != null) {
			System.out.println("M_object3D_Factory.GetIntance().getMain_Car_real().length"
					+ CarModels.getInstance().getCachedCars().length);
			System.out.println("M_object3D_Factory.GetIntance().getMain_Car_real()"
					+ CarModels.getInstance().getCachedCars());
		} else {
			// skill icons
			TextureLoader.loadTexture(context.getResources(), "jineng_fanhudun", "game/jineng_fanhudun.png", true);
			TextureLoader.loadTexture(context.getResources(), "jineng_shandian", "game/jineng_shandian.png", true);
			TextureLoader.loadTexture(context.getResources(), "jineng_chongci", "game/jineng_chongci.png", true);
		}
		VMRuntime.getRuntime().gcSoftReferences();
		if (GameState.carList == null) {
			GameState.carList = RaceDataStore.getInstance().getTrackList();
		}
		elapsedSeconds = 0;
		inputLocked = false;
		bFact = false;
		lastCheck = 0L;
		startFrame = 0;
		raceEnded = false;
		if (GameState.difficulty == 0) {
			power = -8;
			cameraVisible = true;
		} else if (GameState.difficulty == 1) {
			power = -7;
		} else {
			power = -6;
		}
		raceStartTime = -1L;
		ResultScreen.pauseBase = 0L;
		gameMinutes = 0;
		gameSeconds = 0;
		gameTenths = 0;
		pauseStart = -1L;
		gameTime = 0L;
		recordTime = 0L;
		messageEndTime = 0L;
		hitEffectName = "";
		rightMessage = "";
		segmentCount = 0;
		timeLimit = 0L;
		timeLimitC = 0;
		timeLimitB = 0L;
		bestTime = -1L;
		missionTime = 0L;
		countdown = 5;
		rankBonusTime = 0L;
		guardTimeout = 0L;
		rankThresholds = new int[]{0, 0, 0};
		pickupCount = 0;
		bonusTime = 10L * carInterval;
		if (GameState.difficulty >= 2) {
			finishLap = ((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getLapCount();
		} else {
			finishLap = 1;
		}
		if (getGameMode2() == 3 || getGameMode2() == 2) {
			finishLap = 100;
		}
		carIndex = 7;
		raceProgress = 0.0F;
		if (getGameMode() == MODE_BATTLE) {
			RaceFlags.enabled = false;
			carIndex = 1;
			TrackList.getInstance();
			finishLap = (Integer) TrackList.getPvpConfig().get(2);
			pvpInterval = 200L;
			pvpProgress = 0.0F;
			pvpScore = 0;
			pvpBonus = 0.0F;
			UserDataStore.getInstance();
			playerRating = UserDataStore.getCarRank();
			npcRating = getResult().getCompetitiveForce();
			rankFactor = getResult().getPanelSpeed();
			// opponent target speed depends on how the two ratings compare
			if (playerRating > npcRating * 1.1) {
				targetSpeed = 48.0F;
			} else if (npcRating <= playerRating && npcRating * 1.1 < playerRating) {
				targetSpeed = 180.0F;
			} else if (playerRating < npcRating && npcRating < playerRating * 1.1) {
				targetSpeed = 360.0F;
			} else if (!(playerRating * 1.1 <= npcRating) && playerRating > npcRating) {
				targetSpeed = 360.0F;
			} else {
				targetSpeed = 600.0F;
			}
			UserDataStore.getInstance();
			playerRating = UserDataStore.getCarRank();
			npcRating = getResult().getCompetitiveForce();
			LogUtil.warn("pvpNpcc", playerRating + "::" + npcRating + "--" + targetSpeed);
		} else if (getGameMode() == MODE_TOURNAMENT) {
			carIndex = 7;
			finishLap = 1000;
			setGameMode2(6);
			guardTimeout = 120L * carInterval;
			pickupCount = 0;
		} else if (getGameMode2() == 4) {
			carIndex = 1;
		} else if (getGameMode2() == 1) {
			TimeTrialScreen.drawScreen();
			timeLimit = TimeTrialScreen.bestTimeA * carInterval;
			timeLimitB = TimeTrialScreen.bonusSeconds * carInterval;
			finishLap = TimeTrialScreen.bestTimeD;
			TextureLoader.loadTimeTextures(MainActivity.instance.getResources());
		} else if (getGameMode2() == 2) {
			mode2Start = 20L * carInterval;
		} else if (getGameMode2() == 3) {
			missionTime = raceConfig.getTimeLimit() * carInterval;
			rankThresholds = new int[]{raceConfig.getTopScore(), raceConfig.getMidScore(), raceConfig.getLowScore()};
			finishLap = 1000;
			ItemManager.reset();
			ItemManager.resetComboLevel(0);
			ItemManager.setExtra(0);
			ItemManager.setComboDeadline(Long.valueOf(0L));
			ItemManager.resetComboCount(0);
			ItemManager.setComboExpire(Long.valueOf(0L));
			TextureLoader.loadCollisionTextures(MainActivity.instance.getResources());
		} else {
			carIndex = 7;
		}
		slotLimitCopy = level = carIndex + 1;
		world.removeAll();
		if (PathTrack.markers != null) {
			PathTrack.markers.clear();
		}
		PathTrack.markers = null;
		PathTrack.markers = new ArrayList<>();
		if (routeLine != null) {
			world.removePolyline(routeLine);
			world.removePolyline(startMarkerLine);
		}
		world.setFogging(0);
		boolean loadingShown2 = ResultScreen.loadingVisible;
		if (getGameMode() == MODE_BATTLE) {
			if (GameState.sceneConfig == null) {
				GameState.sceneConfig = new CarConfig();
			}
			CarConfig configs = GameState.sceneConfig;
			TrackList.getInstance();
			carModel = configs.selectFrame(((Integer) TrackList.getPvpConfig().get(0)).intValue());
		} else {
			if (GameState.difficulty >= 2) {
				if (getGameMode() == MODE_TOURNAMENT) {
					if (GameState.sceneConfig == null) {
						GameState.sceneConfig = new CarConfig();
					}
					carModel = GameState.sceneConfig.selectFrame(10);
				} else {
					if (GameState.sceneConfig == null) {
						GameState.sceneConfig = new CarConfig();
					}
					carModel = GameState.currentScene = GameState.sceneConfig.selectFrame(((RaceRecord) GameState.carList
							.get(GameConfig.chapter * 10 + GameConfig.level)).getSceneId());
				}
				Log.w("getWeather", "" + ((RaceRecord) GameState.carList.get(GameConfig.chapter * 10
						+ GameConfig.level)).getWeather());
			} else if (GameState.difficulty == 0) {
				if (GameState.sceneConfig == null) {
					GameState.sceneConfig = new CarConfig();
				}
				(carModel = GameState.sceneConfig.selectFrame(10)).setLevel(0);
				carIndex = 2;
			} else if (GameState.difficulty == 1) {
				if (GameState.sceneConfig == null) {
					GameState.sceneConfig = new CarConfig();
				}
				(carModel = GameState.sceneConfig.selectFrame(11)).setLevel(0);
			} else if (GameState.difficulty == -2) {
				if (GameState.sceneConfig == null) {
					GameState.sceneConfig = new CarConfig();
				}
				(carModel = GameState.sceneConfig.selectFrame(5)).setLevel(1);
				difficulty2 = 31;
			}
			if (getGameMode() == MODE_SOLO && GameState.difficulty > 0) {
				carModel.setLevel(((RaceRecord) GameState.carList.get(GameConfig.chapter * 10
						+ GameConfig.level)).getWeather());
			}
		}
		boolean loadingShown3 = ResultScreen.loadingVisible;
		int sceneId = carModel.getFrameIndex();
		if (skyBox != null) {
			skyBox.getWorld().removeAll();
			skyBox = null;
		}
		if (sceneId < carModel.skyNames.length && carModel.skyNames[sceneId].length == 2) {
			String side = carModel.skyNames[sceneId][0];
			String top = carModel.skyNames[sceneId][1];
			skyBox = new SkyBox(side, side, side, side, top, top, 4000.0F);
		} else {
			skyBox = new SkyBox("sky_0_other", "sky_0_other", "sky_0_other", "sky_0_other", "sky_0_top", "sky_0_top",
					4000.0F);
		}
		skyCamera = (skyWorld = skyBox.getWorld()).getCamera();
		skyBackMatrix = skyCamera.getBack().cloneMatrix();
		GameFacade.getInstance();
		GameFacade.reportEvent(EventNames.useSd, "" + DeviceInfo.getDeviceId(context),
				"" + (GameConfig.chapter * 10 + GameConfig.level));
		GameFacade.getInstance();
		GameFacade.reportEvent(EventNames.useCar, "" + DeviceInfo.getDeviceId(context),
				"" + GameConfig.selectedCarIndex);
		sceneObject = null;
		System.out.println(" sdInfo.getSdCjId()" + carModel.getFrameIndex());
		sceneObject = Loader.loadSerializedObject(AssetLoader.openAsset("models/sd/sd" + carModel.getFrameIndex() + "/lu.ser"));
		waypointData = carModel.getFrameData();
		waypointIndex = 0;
		hintText = "";
		sceneLoaded = false;
		skyWorld.setAmbientLight(255, 255, 255);
		RGBColor color = new RGBColor(255, 255, 255, 255);
		if (carModel.getLevel() == carModel.stateMoving) {
			color = new RGBColor(150, 150, 150, 255);
			skyWorld.setAmbientLight(0, 0, 0);
		}
		if (ResultScreen.loadingVisible) {
			GameState.addTotal(5);
		}
		sceneObject.setAdditionalColor(color);
		if (carModel.getLevel() == carModel.stateCrashed) {
			if (SceneMath.randomBoolean()) {
				world.setFogging(1);
				world.setFogParameters(1500.0F, 255.0F, 225.0F, 154.0F);
			} else {
				world.setFogging(1);
				world.setFogParameters(1500.0F, 255.0F, 255.0F, 125.0F);
			}
		}
		if (carModel.getLevel() == carModel.stateMoving) {
			world.setFogging(1);
			world.setFogParameters(4000.0F, 0.0F, 0.0F, 0.0F);
			sceneObject.setAdditionalColor(new RGBColor(125, 125, 125, 255));
		}
		if (ResultScreen.loadingVisible) {
			GameState.addTotal(15);
		}
		world.addObject(sceneObject);
		if (ResultScreen.loadingVisible) {
			GameState.addTotal(5);
		}
		sceneModel = null;
		Object3D[] sceneObjects = CarModels.getInstance().loadModels("models/sd/sd" + carModel.getFrameIndex() + "/changjing",
				carModel.frameCounts[carModel.getFrameIndex()]);
		sceneModel = sceneObjects[0];
		CarModels.getInstance();
		CarModels.setupChildren(sceneModel, carModel.getFrameIndex(), sceneObjects);
		for (int i = 0; i < sceneObjects.length; i++) {
			sceneObjects[i].setAdditionalColor(color);
			sceneObjects[i].getMesh().compress();
			sceneObjects[i].compile();
			sceneObjects[i].build();
			sceneObjects[i].translate(new SimpleVector(0.0F, 1.0F, 0.0F));
			sceneObjects[i].strip();
			world.addObject(sceneObjects[i]);
			if (ResultScreen.loadingVisible) {
				GameState.addTotal(2);
			}
		}
		if (getGameMode() == MODE_TOURNAMENT) {
			ScoreScreen.reset();
			billboardModel = null;
			billboardModel = Loader.loadSerializedObject(AssetLoader.openAsset("models/dajiang/guanggaopai.ser"));
			billboardModel.setAdditionalColor(color);
			billboardModel.setTexture("DAJIANGSAI.PNG");
			billboardModel.setTransparency(255);
			world.addObject(billboardModel);
			jianchazModel = null;
			jianchazModel = Loader.loadSerializedObject(AssetLoader.openAsset("models/dajiang/jianchaz.ser"));
			jianchazModel.setAdditionalColor(color);
			jianchazModel.setTexture("DAJIANG_JIANCHAZ.PNG");
			jianchazModel.setTransparency(255);
			world.addObject(jianchazModel);
		}
		(marker = Object3D.mergeAll(Loader.load3DS(AssetLoader.openAsset("models/sd/start_line.3ds"), 1.0F)))
				.setAdditionalColor(color);
		marker.setTexture("start_line");
		MemoryHelper.compact();
		if (actorPool != null) {
			actorPool.reset();
		}
		actorPool = null;
		actorPool = new CollisionManager();
		if (player != null) {
			clearState(player);
		}
		player = null;
		if (GameState.difficulty == 1) {
			player = CarModels.getInstance().createCar(5, world, carModel);
		} else if (GameState.difficulty == -2) {
			player = CarModels.getInstance().createCar(0, world, carModel);
		} else if (getGameMode() == MODE_SOLO) {
			if (useTestCar) {
				player = CarModels.getInstance().createCar(testCarId, world, carModel);
			} else {
				player = CarModels.getInstance().createCar(GameConfig.selectedCarIndex, world, carModel);
			}
		} else {
			player = CarModels.getInstance().createCar(GameConfig.selectedCarIndex, world, carModel);
		}
		cloudPlanes = null;
		cloudMatrixA = null;
		cloudMatrixB = null;
		cloudMatrixC = null;
		cloudMatrixD = null;
		cloudMatrixA = new Matrix();
		cloudMatrixB = new Matrix();
		cloudMatrixC = new Matrix();
		cloudMatrixD = new Matrix();
		if (cloudPlanes == null) {
			cloudPlanes = Loader.load3DS(AssetLoader.openAsset("models/item/speed.3ds"), 5.0F);
			cloudPlanes[0].setTexture(flowTextures[1]);
			cloudPlanes[0].setTextureMatrix(cloudMatrixC);
			cloudPlanes[0].setTransparency(255);
			cloudPlanes[0].setAdditionalColor(RGBColor.WHITE);
			cloudPlanes[0].setVisibility(false);
			world.addObject(cloudPlanes[0]);
			for (int i = 1; i < cloudPlanes.length; i++) {
				cloudPlanes[i].setAdditionalColor(RGBColor.WHITE);
				cloudPlanes[i].setTransparency(255);
				cloudPlanes[i].setCulling(false);
				cloudPlanes[i].setVisibility(false);
				cloudPlanes[i].build();
				cloudPlanes[0].addChild(cloudPlanes[i]);
				if (i != 5 && i != 4) {
					if (i == 7) {
						cloudPlanes[i].setTexture(flowTextures[1]);
						cloudPlanes[i].setTextureMatrix(cloudMatrixC);
					} else if (i != 1 && i != 6 && i != 2) {
						if (i == 3) {
							cloudPlanes[i].setTexture(flowTextures[0]);
							cloudPlanes[i].setTextureMatrix(cloudMatrixB);
						}
					} else {
						cloudPlanes[i].setTexture(flowTextures[1]);
						cloudPlanes[i].setTextureMatrix(cloudMatrixD);
					}
				} else {
					cloudPlanes[i].setTexture(flowTextures[0]);
					cloudPlanes[i].setTextureMatrix(cloudMatrixB);
				}
				world.addObject(cloudPlanes[i]);
			}
			cloudPlanes[0].rotateY(SceneMath.toRadians(-90.0F));
			cloudPlanes[0].translate(10.0F, 0.0F, 100.0F);
			player.attachChild(cloudPlanes[0]);
		}
		player.resetTimers();
		player.setSegment(0);
		player.setPathIndex(0);
		if (GameState.difficulty >= 2) {
			if (getGameMode() == MODE_TOURNAMENT) {
				Fighter fighter = player;
				GameFacade.getInstance();
				fighter.setMaxSpeed((float) GameFacade.getCoinRate());
				Fighter fighter2 = player;
				GameFacade.getInstance();
				fighter2.setAcceleration((float) GameFacade.getRawCoinValue());
				player.setSpeed(player.getMaxSpeed());
				player.setBaseValue(player.getMaxSpeed());
			} else {
				float speedMax = (float) GameConfig.baseSpeed.doubleValue();
				System.out.println(speedMax + "myplayer_speed_restart");
				player.setMaxSpeed(speedMax);
				float acceleration = (float) GameConfig.accelFactor.doubleValue();
				player.setAcceleration(acceleration);
				player.setSpeed(player.getMaxSpeed());
				player.setBaseValue(player.getMaxSpeed());
			}
		} else if (GameState.difficulty == 1) {
			player.setMaxSpeed(5.5F);
			player.setAcceleration(0.08F);
			player.setSpeed(player.getMaxSpeed());
		} else if (GameState.difficulty == 0) {
			player.setMaxSpeed(5.0F);
			player.setAcceleration(0.08F);
			player.setSpeed(player.getMaxSpeed());
		} else if (GameState.difficulty == -2) {
			player.setMaxSpeed(5.0F);
			player.setAcceleration(0.08F);
			player.setSpeed(player.getMaxSpeed());
		}
		if (ResultScreen.loadingVisible) {
			GameState.addTotal(5);
		}
		ResultScreen.scoreManager.addActor(player);
		player.createPath();
		int stunDuration = 2000;
		if (getGameMode2() == 3) {
			stunDuration = 500;
		}
		if (getGameMode() == MODE_SOLO) {
			player.setDuration(5000);
			player.setSkillC(stunDuration);
			player.setSkillD(3000);
			player.setSkillA(11);
			player.setSkillB(0);
			player.setLevelA(8);
			player.setLastAttack(Long.valueOf(60000L));
			player.setCooldown(Long.valueOf(60000L));
			player.setCooldownInterval(Long.valueOf(30000L));
		} else if (getGameMode() == MODE_TOURNAMENT) {
			player.setDuration(5000);
			player.setSkillC(stunDuration);
			player.setSkillD(3000);
			player.setSkillA(11);
			player.setSkillB(0);
			player.setLevelA(8);
			player.setLastAttack(Long.valueOf(60000L));
			player.setCooldown(Long.valueOf(60000L));
			player.setCooldownInterval(Long.valueOf(30000L));
		} else {
			player.setDuration(5000);
			player.setSkillC(stunDuration);
			player.setSkillD(3000);
			player.setSkillA(9);
			player.setSkillB(0);
			player.setLevelA(4);
			player.setLastAttack(Long.valueOf(30000L));
			player.setCooldown(Long.valueOf(25000L));
			player.setCooldownInterval(Long.valueOf(2L));
		}
		actorPool.addCar(player);
		player.setAdditionalColor(color);
		player.muted = true;
		level = 8;
		if (getGameMode() == MODE_BATTLE) {
			player.autoMode = false;
			level = 2;
		}
		cars = null;
		cars = new Fighter[carIndex];
		for (int i = 0; i < cars.length; i++) {
			if (cars[i] != null) {
				clearState(cars[i]);
			}
			if (getGameMode() == MODE_BATTLE) {
				cars[i] = CarModels.getInstance().createCar(callback.getCarId(), world, carModel);
				cars[i].resetTimers();
				cars[i].setDuration(5000);
				cars[i].setSkillC(0);
				cars[i].setSkillD(0);
				cars[i].setSkillA(9);
				cars[i].setSkillB(-1);
				cars[i].setLevelA(-1);
				cars[i].setLastAttack(Long.valueOf((SceneMath.randomInt(0, 2) + 30) * 1000L));
				cars[i].setCooldown(Long.valueOf(4000000000L));
				cars[i].setCooldownInterval(Long.valueOf(15000L));
				float speedMax = (float) getResult().getRivalSpeed();
				cars[i].setMaxSpeed(speedMax);
				float acceleration = (float) getResult().getRivalAccelerateSpeed();
				cars[i].setAcceleration(acceleration);
				cars[i].setSpeed(cars[i].getMaxSpeed());
				cars[i].setBaseValue(cars[i].getMaxSpeed());
				if (i == 0) {
					cars[i].addPower(2);
					rankFactor *= (double) (1.0F + cars[i].getPower() * 0.05F);
				}
			} else {
				if (GameState.difficulty == 0) {
					if (i == 0) {
						cars[i] = CarModels.getInstance().createCar(7, world, carModel);
					} else {
						cars[i] = CarModels.getInstance().createCar(0, world, carModel);
					}
				} else if (GameState.difficulty == 1) {
					cars[i] = CarModels.getInstance().createCar(0, world, carModel);
				} else if (GameState.difficulty == -2) {
					if (i == 3) {
						cars[i] = CarModels.getInstance().createCar(7, world, carModel);
					} else if (i == 6) {
						cars[i] = CarModels.getInstance().createCar(9, world, carModel);
					} else {
						cars[i] = CarModels.getInstance().createCar(0, world, carModel);
					}
				} else {
					int carId = SceneMath.remapIndex(i, GameConfig.chapter * 10 + GameConfig.level);
					cars[i] = CarModels.getInstance().createCar(carId, world, carModel);
				}
				cars[i].setLastAttack(Long.valueOf(1000000000000L));
				cars[i].setCooldown(Long.valueOf(1000000000000L));
				cars[i].setCooldownInterval(Long.valueOf(1000000000000L));
			}
			ResultScreen.scoreManager.addActor(cars[i]);
			if (getGameMode() == MODE_SOLO) {
				if (GameState.difficulty == 0) {
					cars[i].setActive(false);
					cars[i].setMaxSpeed(1.0F);
					cars[i].setAcceleration(0.05F);
					cars[i].setTranslation(new SimpleVector(0.0F, 100.0F, 0.0F));
				} else if (GameState.difficulty == -2) {
					cars[i].setActive(false);
					cars[i].setMaxSpeed(1.0F);
					cars[i].setAcceleration(0.05F);
					cars[i].setTranslation(new SimpleVector(0.0F, 100.0F, 0.0F));
				} else {
					float speedMax = (float) ((Double) GameConfig.npcSpeedMaxList.get(i)).doubleValue();
					cars[i].setMaxSpeed(speedMax);
					float acceleration = (float) ((Double) GameConfig.npcAccelerationList.get(i)).doubleValue();
					cars[i].setAcceleration(acceleration);
				}
				if (getGameMode2() == 3) {
					cars[i].setMaxSpeed(cars[i].getMaxSpeed() * (float) raceConfig.getNpcSpeedFactor());
				}
				cars[i].setSpeed(cars[i].getMaxSpeed());
				cars[i].setBaseValue(cars[i].getMaxSpeed());
				cars[i].setAttack(calcUnitRange(attackRangeType, i, GameConfig.chapter * 10 + GameConfig.level));
				cars[i].setDefense(calcUnitRange(dodgeRangeType, i, GameConfig.chapter * 10 + GameConfig.level));
				LogUtil.warn("speed", "" + cars[i].getMaxSpeed());
			} else if (getGameMode() == MODE_TOURNAMENT) {
				cars[i].setMaxSpeed(SceneMath.randomSpeed(3.0F, 4.8F));
				cars[i].setSpeed(cars[i].getMaxSpeed());
				cars[i].setAcceleration(0.05F);
			}
			// random lane offset to either side
			float laneOffset = SceneMath.toRadians(SceneMath.randomInt(0, 1));
			if (SceneMath.randomInt(0, 8) >= 4) {
				laneOffset = -laneOffset;
			}
			cars[i].x = laneOffset;
			cars[i].createPath();
			cars[i].muted = false;
			cars[i].autoMode = true;
			cars[i].setAdditionalColor(color);
			actorPool.addCar(cars[i]);
			if (ResultScreen.loadingVisible) {
				GameState.addTotal(3);
			}
		}
		racingLine = null;
		racingLine = new SimpleVector[waypointData.length];
		float totalLength = 0.0F;
		SimpleVector previous = null;
		for (int i = 0; i < waypointData.length; i++) {
			racingLine[i] = new SimpleVector(waypointData[i][0], -2.0F, waypointData[i][2]);
			player.getPath().addPoint(racingLine[i]);
			ResultScreen.scoreManager.addWaypoint(racingLine[i]);
			player.getMissile().getPath().addPoint(racingLine[i]);
			for (int j = 0; j < cars.length; j++) {
				if (cars[j] != null) {
					cars[j].getPath().addPoint(racingLine[i]);
					cars[j].getMissile().getPath().addPoint(racingLine[i]);
				}
			}
			if (i > 0) {
				totalLength += previous.distance(racingLine[i]);
			}
			previous = racingLine[i];
		}
		pathPoints = racingLine;
		LogUtil.warn("quan", "" + totalLength);
		finishLine = new SimpleVector[2];
		finishLine[0] = new SimpleVector(waypointData[0][0], -2.0F, waypointData[0][2]);
		finishLine[1] = new SimpleVector(waypointData[0][0], -2.0F, waypointData[0][2]);
		startMarkerLine = new Polyline(finishLine, new RGBColor(255, 0, 0));
		startMarkerLine.setWidth(5.0F);
		routeLine = new Polyline(racingLine, new RGBColor(0, 255, 0, 100));
		routeLine.setTransparencyMode(1);
		routeLine.setWidth(10.0F);
		if (!ResultScreen.loadingVisible) {
			GameState.addTotal(5);
		}
		if (GameState.difficulty <= 1) {
			player.setLastAttack(Long.valueOf(216000000L));
			player.setCooldown(Long.valueOf(216000000L));
			player.setCooldownInterval(Long.valueOf(216000000L));
			player.setNextHeal(Long.valueOf(216000000L));
			player.setNextFire(Long.valueOf(216000000L));
			player.setNextGuard(Long.valueOf(216000000L));
			for (int i = 0; i < cars.length; i++) {
				cars[i].setLastAttack(Long.valueOf(216000000L));
				cars[i].setCooldown(Long.valueOf(216000000L));
				cars[i].setCooldownInterval(Long.valueOf(216000000L));
				cars[i].setNextHeal(Long.valueOf(216000000L));
				cars[i].setNextFire(Long.valueOf(216000000L));
				cars[i].setNextGuard(Long.valueOf(216000000L));
			}
		}
		SoundManager2.playMusic(SoundManager.WAIT);
		int padType = ((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getPadType();
		applyVisibility(((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getPadType(), true);
		if (getGameMode() == MODE_SOLO) {
			if (GameState.difficulty >= 2) {
				if (getGameMode2() != 3) {
					ResultScreen.scoreManager.spawnSpeedPads(padType,
							((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getPadCount());
				}
			} else if (GameState.difficulty == 0) {
				applyVisibility(0, true);
				ResultScreen.scoreManager.spawnSpeedPads(0, 0);
			} else if (GameState.difficulty == 1) {
				ResultScreen.scoreManager.spawnFixedPads(20, 0, 5);
			} else if (GameState.difficulty == -2) {
				ResultScreen.scoreManager.spawnSpeedPads(padType,
						((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getPadCount());
			}
		} else if (getGameMode() == MODE_TOURNAMENT) {
			applyVisibility(0, true);
			spawnRandomPads();
			ResultScreen.scoreManager.spawnSpeedPads(padType, 15);
		} else if (getGameMode() == MODE_BATTLE) {
			TrackList.getInstance();
			int pvpPadType = (Integer) TrackList.getPvpConfig().get(1);
			applyVisibility(pvpPadType, true);
			SpeedPadManager padManager = ResultScreen.scoreManager;
			TrackList.getInstance();
			padManager.spawnPadsWithModel(pvpPadType, ((Integer) TrackList.getPvpConfig().get(4)).intValue(), CarModels.getInstance().getItemModels()[15], "shandian");
			SpeedPadManager padManager2 = ResultScreen.scoreManager;
			TrackList.getInstance();
			padManager2.spawnSpeedPads(pvpPadType, ((Integer) TrackList.getPvpConfig().get(5)).intValue());
		}
		marker.clearRotation();
		marker.clearTranslation();
		updatePositions();
		addObjectToWorld();
		if (!ResultScreen.loadingVisible) {
			GameState.addTotal(5);
		}
		world.buildAllObjects();
		world.compileAllObjects();
		camera = null;
		(camera = world.getCamera()).align(player);
		if (GameState.difficulty == 0) {
			camera.setPosition(SceneMath.cornerPoints(player, 20.0F)[3].x, SceneMath.cornerPoints(player, 20.0F)[3].y - 10.0F,
					SceneMath.cornerPoints(player, 20.0F)[3].z);
			camera.lookAt(player.getTransformedCenter());
		} else if (GameState.difficulty == 1) {
			camera.setPosition(SceneMath.cornerPoints(cars[2], 50.0F)[3].x, SceneMath.cornerPoints(cars[2], 20.0F)[3].y - 10.0F,
					SceneMath.cornerPoints(cars[2], 50.0F)[3].z);
			camera.lookAt(cars[2].getTransformedCenter());
		} else {
			camera.setPosition(SceneMath.cornerPoints(player, 50.0F)[4].x, SceneMath.cornerPoints(player, 20.0F)[4].y - 10.0F,
					SceneMath.cornerPoints(player, 50.0F)[4].z);
			camera.lookAt(player.getTransformedCenter());
		}
		String[] musicTracks = {"bg14.ogg", "car3d_saidao1.ogg"};
		SoundManager2.playMusicAsset(musicTracks[SceneMath.randomInt(0, musicTracks.length - 1)]);
		SoundManager2.getMediaPlayer().setVolume(0.8F, 0.8F);
		ScoreScreen.clearScore(0);
		for (int i = 0; i < cars.length; i++) {
			LogUtil.warn("npcSpeed", cars[i].getSpeed() + "--" + cars[i].getMaxSpeed() + "--"
					+ cars[i].getAcceleration());
		}
		LogUtil.warn("playerSpeed", player.getSpeed() + "--" + player.getMaxSpeed() + "--"
				+ player.getAcceleration());
		adShown = true;
		setState(1);
		LogUtil.warn("mTime", "" + (System.currentTimeMillis() - startMillis.longValue()));
		System.out.println("player.getSpeedMax" + player.getMaxSpeed());
		// first tournament: show the guide once
		if (getGameMode() == MODE_TOURNAMENT && !AppHelper.getBoolPref("djFirst", false)) {
			AppHelper.putBoolPref("djFirst", true);
			ScoreScreen.showTutorial = true;
			SpriteDrawer.drawImage(frameBuffer, "dajiang_yindao", 0, 0, 800, 514, 255, false, null);
			setState(5);
		}
		if (getGameMode2() == 1) {
			spawnRandomPads();
		}
		if (GameState.difficulty >= 2 && getGameMode() == MODE_SOLO) {
			if (boostCount <= 0) {
				setStage(2);
			} else if (skill2Count <= 0) {
				setStage(1);
			} else if (bombCount <= 0) {
				setStage(0);
			}
		}
		lensFlare = null;
		lensFlare = new LensFlare(player.getTransformedCenter().calcAdd(new SimpleVector(300.0F, -300.0F, 0.0F)),
				"burst", "halo1", "halo2", "halo3");
		lensFlare.setDirection(false);
		lensFlare.setHiding(true);
		lensFlare.setMaximumDistance(0.0F);
		lensFlare.setTransparency(2);
		lensFlare.setGlobalScale(5.0F);
	}

	private void drawMiniMap() {
		if (gameTime > 0) {
			FrameBuffer buffer = frameBuffer;
			String miniMapName = "mini_map_" + carModel.getFrameIndex();
			int mapX = CarConfig.positionTable[carModel.getFrameIndex()][0];
			int mapY = CarConfig.positionTable[carModel.getFrameIndex()][1] + 29 + 20;
			int mapW = CarConfig.sizeTable[carModel.getFrameIndex()][0];
			int mapH = CarConfig.sizeTable[carModel.getFrameIndex()][1];
			SpriteDrawer.drawImage(buffer, miniMapName, mapX, mapY, mapW, mapH, 255, false, null);
			SimpleVector transformedCenter = marker.getTransformedCenter();
			int dotBaseX = CarConfig.offsetTable[carModel.getFrameIndex()][0] + 65;
			int dotX = 0 - (int) (transformedCenter.x / 40.0f) + dotBaseX;
			int dotY = CarConfig.offsetTable[carModel.getFrameIndex()][1] + 45 + (int) (transformedCenter.z / 40.0f);
			SpriteDrawer.drawImage(frameBuffer, "start_dot", dotX, dotY + 40, 0, 0, 255, false, null);
			int index = 0;
			while (index < cars.length) {
				FrameBuffer buffer1 = frameBuffer;
				int baseX = CarConfig.offsetTable[carModel.getFrameIndex()][0] + 65;
				int enemyX = (int) (0.0f - ((SimpleVector) cars[index].getPath().getCurrentPoint()).x / 40.0f) + baseX;
				int baseY = CarConfig.offsetTable[carModel.getFrameIndex()][1] + 45;
				int enemyY = (int) ((SimpleVector) cars[index].getPath().getCurrentPoint()).z / 40 + baseY + 29 + 20;
				SpriteDrawer.drawImage(buffer1, "yellow", enemyX, enemyY, 0, 0, 255, false, null);
				index++;
			}
			FrameBuffer buffer2 = frameBuffer;
			int redBaseX = CarConfig.offsetTable[carModel.getFrameIndex()][0] + 65;
			int redX = 0 - (int) ((SimpleVector) player.getPath().getCurrentPoint()).x / 40 + redBaseX;
			int redBaseY = CarConfig.offsetTable[carModel.getFrameIndex()][1] + 40;
			int redY = (int) ((SimpleVector) player.getPath().getCurrentPoint()).z / 40 + redBaseY + 29 + 20;
			SpriteDrawer.drawImage(buffer2, "red", redX, redY, 0, 0, 255, false, null);
			if (pendingCount < 255) {
				pendingCount = pendingCount + 5 <= 255 ? pendingCount + 5 : 255;
			}
		}
	}

	private void updateRace() {
		int index = 0;

		if (GameState.carLevel == 0) {
			if (swipeLeftPending) {
				if ((!autoMove && moveDirection == dirRight) || autoMove) {
					player.x -= 0.017453292f;
					moveDirection = dirLeft;
				}
			} else if (anyPressed) {
				if ((!autoMove && moveDirection == dirLeft) || autoMove) {
					player.x += 0.017453292f;
					moveDirection = dirRight;
				}
			}
		}


		player.setPath(player.getPath());
		Fighter body = player;
		Matrix rotationMatrix1 = body.getRotationMatrix();
		rotationMatrix1.setIdentity();
		body.setRotationMatrix(rotationMatrix1);
		body.rotateY(body.rotation);
		player.spinWheels();
		player.rotateY(player.x);
		SceneMath.steer(player, sceneObject);


		SimpleVector z = player.getZAxis();
		if (!player.isSlowing && player.spawnTime <= gameTime) {
			z.scalarMul(-player.getSpeed() * frameScale);
		} else {
			if (player.getSpeed() / 2.0f > 1.0f && player.isSlowing) {
				player.setSpeed(player.getSpeed() / 2.0f);
			}

			z = player.getXAxis();
			float f1 = player.getSpeed() * frameScale;
			if (player.turnPositive) {
				z.scalarMul(-f1);
				float f2 = player.x;
				f2 += 0.05f;
				player.x = f2;
			} else {
				z.scalarMul(f1 / 5.0f);
				float f3 = player.x;
				f3 -= 0.05f;
				player.x = f3;
			}
		}


		// Movement only happens when gameTime is positive and gameState is 1.
		if (gameTime > 0 && gameState == 1) {
			player.translate(z);
			player.setSpeed(player.getSpeed() + player.getAcceleration());
			player.setPath(player.getPath());
		}


		SimpleVector vector = player.getPathEnd().calcSub(player.getPathStart());
		if (Math.abs(vector.x) > Math.abs(vector.z)) {
			vector.z = Math.abs(vector.z / vector.x);
			vector.x = 1.0f;
		} else {
			vector.x = Math.abs(vector.x / vector.z);
			vector.z = 1.0f;
		}
		vector.y = 0.0f;
		float calcAngle = vector.calcAngle(new SimpleVector(Math.abs(player.getZAxis().x), 0.0f, Math.abs(player.getZAxis().z)));

		SimpleVector zAxis1 = player.getZAxis();
		float dirZ = vector.z;
		float dirX = vector.x;
		float axisZ = zAxis1.z;
		float axisX = zAxis1.x;
		boolean aligned;

		if (calcAngle > 0.4f) {
			aligned = false;
		} else {
			if (calcAngle < 0.4f) {

				savedX = player.x;
				savedTranslation = player.getTranslationMatrix().cloneMatrix();
				savedRotation = player.getRotationMatrix().cloneMatrix();
			}
			aligned = true;
		}
		autoMove = aligned;


		updateUnit(player);

		animateArrows();

		actorPool.update();

		for (int carIndex = 0; carIndex < cars.length; carIndex++) {
			if (gameMode == MODE_SOLO) {

				int carProgress = cars[carIndex].getPathIndex();
				int playerProgress = player.getPathIndex();
				if (carProgress < playerProgress) {
					if (carProgress - playerProgress < cars[carIndex].getAttack()) {
						cars[carIndex].setAccel(cars[carIndex].getBoostAccel());
					} else {
						cars[carIndex].setAccel(cars[carIndex].getNormalAccel());
					}
				} else if (carProgress - playerProgress > cars[carIndex].getDefense()) {
					cars[carIndex].setAccel(cars[carIndex].getSlowAccel());
				} else {
					cars[carIndex].setAccel(cars[carIndex].getNormalAccel());
				}
			}

			SimpleVector zAxis2 = cars[carIndex].getZAxis();
			zAxis2.scalarMul(-cars[carIndex].getSpeed() * frameScale);


			if (cars[carIndex].getSegment() < finishLap && cars[carIndex].getVisibility()) {
				cars[carIndex].setPath(cars[carIndex].getPath());
				if (gameMode == MODE_BATTLE) {
					SceneMath.faceTarget(cars[carIndex]);
				} else {

					boolean inView = false;
					long startTime = System.currentTimeMillis();
					Fighter car = cars[carIndex];


					SimpleVector center = car.getTransformedCenter();
					SimpleVector rearPoint = car.getPathStart();
					SimpleVector frontPoint = car.getPathEnd();

					if (rearPoint != null && center != null && frontPoint != null) {

						// distance from the car's center to the line through its rear and front points
						float distanceToRear = center.distance(rearPoint);
						float distanceToFront = center.distance(frontPoint);
						float distanceRearToFront = frontPoint.distance(rearPoint);
						float radius;

						if (distanceToRear > distanceRearToFront) {
							float projection = (distanceToRear * distanceToRear - distanceToFront * distanceToFront - distanceRearToFront * distanceRearToFront) / (distanceRearToFront * 2.0f);
							radius = (float) Math.sqrt(distanceToFront * distanceToFront - projection * projection);
						} else if (distanceToFront > distanceRearToFront) {
							float projection = (distanceToFront * distanceToFront - distanceRearToFront * distanceRearToFront - distanceToRear * distanceToRear) / (distanceRearToFront * 2.0f);
							radius = (float) Math.sqrt(distanceToRear * distanceToRear - projection * projection);
						} else if (distanceToRear <= distanceRearToFront && distanceToFront <= distanceRearToFront) {
							float projection = (distanceToRear * distanceToRear + distanceRearToFront * distanceRearToFront - distanceToFront * distanceToFront) / (distanceRearToFront * 2.0f);
							radius = (float) Math.sqrt(distanceToRear * distanceToRear - projection * projection);
						} else {
							radius = 0.0f;
						}

						if (radius < 20.0f) {
							inView = true;
						} else {
							long endTime = System.currentTimeMillis();

							inView = false;
						}
					} else {
						inView = false;
					}

					if (inView) {
						SceneMath.faceTarget(cars[carIndex]);
					} else {
						SceneMath.steer(cars[carIndex], sceneObject);
					}
				}

				if (gameTime > 0 && gameState == 1) {
					if (gameMode2 == 3 && cars[carIndex].isOutOfBounds() && cars[carIndex].getVisibility()) {
						cars[carIndex].respawn();
					} else {
						cars[carIndex].setSpeed(cars[carIndex].getSpeed() + cars[carIndex].getAcceleration());
						cars[carIndex].translate(zAxis2);
						Fighter car = cars[carIndex];
						Matrix rotationMatrix2 = car.getRotationMatrix();
						rotationMatrix2.setIdentity();
						car.setRotationMatrix(rotationMatrix2);
						car.rotateY(car.rotation);
						cars[carIndex].setPath(cars[carIndex].getPath());
						cars[carIndex].rotateY(-cars[carIndex].x);
					}

					if (gameMode == MODE_SOLO) {
						if (cars[carIndex].getVisibility() && System.currentTimeMillis() % (new Random().nextInt(10000) + 1) == 0L && new Random().nextBoolean() && cars[carIndex].getNextFire() <= gameTime) {
							if (cars[carIndex].getSkillA() == 8) {
								SceneMath.clearTrail(cars[carIndex]);
							}
							cars[carIndex].applyEffect(cars[carIndex].getSkillA(), cars[carIndex].getSkillC());
							cars[carIndex].setNextFire(Long.valueOf(gameTime + cars[carIndex].getCooldown().longValue()));
						}
					} else if (gameMode == MODE_BATTLE && power > 10) {
						cars[carIndex].updateAi();
					}
				}
			} else if (cars[carIndex].getVisibility()) {
				cars[carIndex].setPathIndex(cars[carIndex].getPathIndex() + 10);
				cars[carIndex].translate(0.0f, 100.0f, 0.0f);
				cars[carIndex].setVisibility(false);
				cars[carIndex].applyVisibility(false);
			}

			updateUnit(cars[carIndex]);


			if (gameMode2 == 3 && cars[carIndex].getTransformedCenter().y < -2.6) {
				cars[carIndex].translate(0.0f, 0.25f, 0.0f);
			}

		}


		int[] is = new int[cars.length];
		while (index < cars.length) {
			is[index] = cars[index].getPathIndex();
			index++;
		}
		scoreManager.checkCollisions();
		level = SpriteDrawer.rankAmong(player.getPathIndex(), is);
		if (slotLimitCopy > level && GameState.coinCount == 8) {
			if (lastUpdateTime < gameTime) {
				GameState.addPveNum(1);
				lastUpdateTime = gameTime + bonusCooldown;
			}
		}
		slotLimitCopy = level;

		alive = true;
	}

	private static void animateArrows() {
		int index = 0;
		if (PathTrack.markers != null && PathTrack.markers.size() > 0) {
			SimpleVector transformedCenter = ((Object3D) PathTrack.markers.get(0)).getTransformedCenter();
			if (transformedCenter.y <= -15.0f) {
				PathTrack.STATE_IDLE = PathTrack.STATE_DONE;
			} else if (transformedCenter.y >= -4.0f) {
				PathTrack.STATE_IDLE = PathTrack.STATE_ACTIVE;
			}

			while (index < PathTrack.markers.size()) {
				if (PathTrack.STATE_IDLE == PathTrack.STATE_DONE) {
					((Object3D) PathTrack.markers.get(index)).translate(0.0f, 0.5f, 0.0f);
				} else if (PathTrack.STATE_IDLE == PathTrack.STATE_ACTIVE) {
					((Object3D) PathTrack.markers.get(index)).translate(0.0f, -0.5f, 0.0f);
				}

				if (System.currentTimeMillis() % 1000L > 500L) {
					((Object3D) PathTrack.markers.get(index)).setTexture("obj_jiantou");
				} else {
					((Object3D) PathTrack.markers.get(index)).setTexture("obj_jiantou1");
				}
				++index;
			}
		}
	}

    // Picks a car's speed relative to the player's from the table matching the given progress.
    private float calcUnitRange(final int side, final int carIndex, final int progress) {
        float[][] table = null;
        if (progress >= 0 && progress <= 5) {
            table = this.chaseCameraParams;
        } else if (progress >= 6 && progress <= 15) {
            table = this.sideCameraParams;
        } else if (progress >= 16) {
            table = this.farCameraParams;
        }

        final float factor;
        if (side == this.ownSide) {
            factor = table[Math.abs(carIndex - 6)][0];
        } else {
            factor = table[Math.abs(carIndex - 6)][1];
        }

        cars[carIndex].setAccelLevel((int) table[Math.abs(carIndex - 6)][2]);
        cars[carIndex].setSpeedLimit((int) table[Math.abs(carIndex - 6)][3]);
        float speed = player.getBaseValue() * factor;
        if (side == this.ownSide) {
            if (!(speed > cars[carIndex].getBaseValue())) {
                speed = cars[carIndex].getBaseValue();
            }
        } else if (!(speed < cars[carIndex].getBaseValue())) {
            speed = cars[carIndex].getBaseValue();
        }
        return speed;
    }

    //region update unit
    private void updateUnit(final Fighter car) {
        if (gameMode == MODE_BATTLE || gameMode == MODE_TOURNAMENT) {
            final SpeedPadManager manager = scoreManager;
            for (int idx = 0; idx < manager.speedPads.size(); ++idx) {
                final int padType = ((PathTrack) manager.speedPads.get(idx)).getTrackType();
                if (padType == 7 || padType == 8) {
                    ((PathTrack) manager.speedPads.get(idx)).animateNodes();
                }
                if (padType == 10 || padType == 9) {
                    ((PathTrack) manager.speedPads.get(idx)).animateArrow();
                }
            }
        }
        if (car.getGuard().getVisibility()) {
            car.getGuard().advance(0.2F, 1, 1);
        } else if (car.getShield().getVisibility()) {
            car.getShield().advance(0.2F, 1, 1);
        }
        if (car.getHurtEffect().getVisibility() && car.getHurtEffect().advance(0.04F, 0, 1)) {
            // Kind 3 hits a single target. In battle mode that is the player, or cars[0] when the
            // attacker is the player. In other modes it is player.findTarget(9).
            if (car.getHurtEffect().getType() == 3) {
                Fighter target;
                if (gameMode == MODE_BATTLE) {
                    if (!car.equals(player)) {
                        target = player;
                    } else {
                        target = cars[0];
                    }
                } else {
                    target = player.findTarget(9);
                }
                if (target != null && !target.getHitBox().getVisibility() && target != car) {
                    if (target.equals(player) && target.getShield().getVisibility()) {
                        effectEndTime = gameTime + effectDuration;
                        hitEffectName = "tsh_wanmeifanghu";
                        Fighter.playRandomSound();
                        if (GameState.coinCount == 4) {
                            GameState.addPveNum(1);
                        }
                        if (GameState.lifeCount == 4) {
                            GameState.incrementTaskCount(1);
                        }
                        if (!(Boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(14)) {
                            GameConfig.tipShowing = true;
                            GameConfig.tipId = 22;
                            gameState = 5;
                        }
                    } else if (!target.getShield().getVisibility()) {
                        if (!target.equals(player)) {
                            if (GameState.coinCount == 3) {
                                GameState.addPveNum(1);
                            }
                            if (GameState.lifeCount == 3) {
                                GameState.incrementTaskCount(1);
                            }
                            effectEndTime = gameTime + effectDuration;
                            hitEffectName = "tsh_chenggongmingzhong";
                        }
                        target.setHitBox(new Fighter(CarModels.getInstance().getItemModels()[9].cloneObject(), GameState.modeIndex, "bomb"));
                        target.getHitBox().setAdditionalColor(255, 255, 0);
                        target.getHitBox().setType(car.getHurtEffect().getType());
                        target.attachChild(target.getHitBox());
                        world.addObject(target.getHitBox());
                        target.getHitBox().resetFade(0.0F);
                        target.getHitBox().setExpireTime(car.getHurtEffect().getExpireTime());
                        target.getHitBox().setVisibility(true);
                    }
                }
            } else {
                effects = actorPool.findCollidingCars(car);
                if (effects != null && (car.muted || !car.autoMode) && effects.size() >= 0) {
                    if (gameMode == MODE_BATTLE) {
                        if (!cars[0].getShield().getVisibility()) {
                            if (GameState.lifeCount == 3) {
                                GameState.incrementTaskCount(1);
                            }
                            effectEndTime = gameTime + effectDuration;
                            hitEffectName = "tsh_hengsaoquanchang";
                        }
                    } else {
                        if (GameState.coinCount == 3) {
                            GameState.addPveNum(1);
                        }
                        // In gameMode2 3 an area hit adds 5 wrecks and 7 to the combo.
                        if (gameMode2 == 3) {
                            ItemManager.setExtra(ItemManager.getExtra() + 5);
                            ItemManager.addCombo(7, true);
                        }
                        effectEndTime = gameTime + effectDuration;
                        hitEffectName = "tsh_hengsaoquanchang";
                    }
                }
                if (effects != null) {
                    if (GameState.difficulty == -2) {
                        effectEndTime = gameTime + effectDuration;
                        hitEffectName = "tsh_wanmeifanghu";
                        Fighter.playRandomSound();
                        lastCheck = System.currentTimeMillis();
                    }
                    for (int effidx = 0; effidx < effects.size(); ++effidx) {
                        if (!((Fighter) effects.get(effidx)).getHitBox().getVisibility() && !car.equals(effects.get(effidx))) {
                            if (((Fighter) effects.get(effidx)).getShield().getVisibility()) {
                                if (((Fighter) effects.get(effidx)).equals(player)) {
                                    if (GameState.coinCount == 4) {
                                        GameState.addPveNum(1);
                                    }
                                    if (GameState.lifeCount == 4) {
                                        GameState.incrementTaskCount(1);
                                    }
                                    effectEndTime = gameTime + effectDuration;
                                    hitEffectName = "tsh_wanmeifanghu";
                                    Fighter.playRandomSound();
                                }
                            } else {
                                switch (car.getHurtEffect().getType()) {
                                    case 0:
                                        ((Fighter) effects.get(effidx)).setHitBox(new Fighter(CarModels.getInstance().getItemModels()[10].cloneObject(), GameState.modeIndex, "flash"));
                                        ((Fighter) effects.get(effidx)).getHitBox().setAdditionalColor(255, 255, 255);
                                        if (gameMode2 == 3) {
                                            ((Fighter) effects.get(effidx)).applyEffect(new Random().nextInt(3) + 1, Fighter.effectTime);
                                        }
                                        break;
                                    case 1:
                                        ((Fighter) effects.get(effidx)).setHitBox(new Fighter(CarModels.getInstance().getItemModels()[8].cloneObject(), GameState.modeIndex, "ice"));
                                        break;
                                    default:
                                        ((Fighter) effects.get(effidx)).setHitBox(new Fighter(CarModels.getInstance().getItemModels()[9].cloneObject(), GameState.modeIndex, "bomb"));
                                        ((Fighter) effects.get(effidx)).getHitBox().setAdditionalColor(255, 255, 0);
                                }
                                ((Fighter) effects.get(effidx)).getHitBox().setType(car.getHurtEffect().getType());
                                ((Fighter) effects.get(effidx)).attachChild(((Fighter) effects.get(effidx)).getHitBox());
                                world.addObject(((Fighter) effects.get(effidx)).getHitBox());
                                ((Fighter) effects.get(effidx)).getHitBox().resetFade(0.0F);
                                ((Fighter) effects.get(effidx)).getHitBox().setExpireTime(car.getHurtEffect().getExpireTime());
                                ((Fighter) effects.get(effidx)).getHitBox().setVisibility(true);
                            }
                        }
                    }
                }
            }
            car.getHurtEffect().setVisibility(false);
            car.getHurtEffect().clearObject();
            if (world.getObjectByName(car.getHurtEffect().getName()) != null) {
                world.removeObject(car.getHurtEffect());
            }
        }
        if (car.getHitBox().getVisibility()) {
            if (car.getHitBox().getExpireTime() <= gameTime) {
                car.getHitBox().setVisibility(false);
                car.getHitBox().clearObject();
                if (world.getObjectByName(car.getHitBox().getName()) != null) {
                    world.removeObject(car.getHitBox());
                }
            } else {
                switch (car.getHitBox().getType()) {
                    case 0:
                        car.setSpeed(0.0F);
                        car.getHitBox().advance(0.2F, 100, 1);
                        break;
                    case 1:
                        if (car.getSpeed() > car.getMaxSpeed() * 0.3F) {
                            car.setSpeed(car.getMaxSpeed() * 0.3F);
                        }
                        car.getHitBox().advance(0.02F, 100, 2);
                        break;
                    case 3:
                        car.setSpeed(0.0F);
                        car.getHitBox().advance(0.04F, 0, 1);
                        break;
                    default:
                        car.setSpeed(0.0F);
                        car.getHitBox().setTexture("car_bomb" + System.currentTimeMillis() / 50L % 6L);
                }
            }
        }
        if (car.getShield().getVisibility()) {
            car.getShield().advance(car.getShield().getScaleBoost(), 100, car.getShield().getState());
            if (car.getShield().getState() == 1) {
                if (car.getShield().advance(car.getShield().getScaleBoost(), 0, car.getShield().getState())) {
                    car.getShield().setVisibility(true);
                    car.setAngle(0.0F);
                    car.getShield().setStateFiring(2);
                }
            } else if (car.getShield().getState() == 2) {
                car.getShield().advance(car.getShield().getScaleBoost(), 100, car.getShield().getState());
            }
            if (car.getShield().getExpireTime() <= gameTime && car.getShield().getExpireTime() > 1L) {
                car.getShield().setVisibility(false);
                car.getShield().clearObject();
                if (world.getObjectByName(car.getShield().getName()) != null) {
                    world.removeObject(car.getShield());
                }
                if (car.muted) {
                    LogUtil.warn("Guard", car.getShield().getExpireTime() + ":::::" + gameTime);
                }
            }
        }
        if (car.getGuard().getExpireTime() <= gameTime && car.getGuard().getExpireTime() >= 0L) {
            car.getGuard().setVisibility(false);
            car.setMaxSpeed(car.getBaseValue());
            if (car.equals(player) && gameMode != MODE_BATTLE) {
                for (int idx = 0; idx < cloudPlanes.length; ++idx) {
                    cloudPlanes[idx].setVisibility(false);
                }
            }
        } else {
            car.getGuard().setVisibility(true);
            car.setMaxSpeed(car.getBaseValue() * 1.5F);
            car.getGuard().advance(0.02F, 100, 1);
            car.getGuard().setTexture("penqi" + System.currentTimeMillis() / 50L % 2L);
            if (car.muted && gameMode != MODE_BATTLE && cameraFollow) {
                if (!cloudPlanes[0].getVisibility()) {
                    for (int vidx = 0; vidx < cloudPlanes.length; ++vidx) {
                        cloudPlanes[vidx].setVisibility(true);
                    }
                }
                cloudMatrixA.translate(-0.02F, 0.0F, 0.0F);
                cloudMatrixB.translate(-0.02F, 0.0F, 0.0F);
                cloudMatrixC.translate(0.0F, 0.02F, 0.0F);
                cloudMatrixD.translate(0.0F, 0.02F, 0.0F);
            }
        }
        if (car.getMissile().getSpeed() > 0.0F) {
            if (car.getHitTarget() != null && car.getHitTarget().getVisibility()) {
                car.getMissile().aimAt(car.getHitTarget(), car.getMissile().getSpeed());
            } else {
                SceneMath.updateBounds(car);
                SimpleVector zAxis = car.getMissile().getZAxis();
                zAxis.scalarMul(-car.getMissile().getSpeed() * frameScale);
                car.getMissile().translate(zAxis);
                if (car.getMissile().getExpireTime() <= gameTime) {
                    car.getMissile().setSpeed(0.0F);
                    car.getMissile().setVisibility(false);
                    car.getMissile().setTranslation(new SimpleVector(0.0F, -50.0F, 0.0F));
                }
            }
        }
        if (car.getMissile().getVisibility()) {
            car.getMissile().advance(0.04F, 50, 1);
        }
    }

    // endregion

    public static void drawResultPanel(final List list, final int x, final int y) {
        String pattern;
        int courseNumber;
        int offsetX;
        if (hasBonus) {
            if (flagQ) {
                ++animFrame2;
                if (animFrame2 < 20) {
                    SpriteDrawer.drawImage(frameBuffer, "new_back_2", x, y, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", x + 155 - (200 - animFrame2 * 10), y - (200 - animFrame2 * 10), 200 - animFrame2 * 10 + 64, 200 - animFrame2 * 10 + 64, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_dengji", x + 10, y + 10, 0, 0, 255, false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, ((Goal) list.get(2)).getTarget() + "J", x + 30, y + 50, "new_num_mubiao_", 40);
                    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_2", x + 45, y + 100, 0, 0, 255, false, null);
                    pattern = "" + (GameSessionManager.getInstance().getAccount().getNextExperience() - GameSessionManager.getInstance().getAccount().getExperience());
                    courseNumber = pattern.length() * 4;
                    offsetX = x + 77 + 24 - courseNumber;
                    SpriteDrawer.drawOffsetText(frameBuffer, pattern, offsetX, y + 100, "text_num", 8, 10, 24);
                } else if (animFrame2 == 20) {

                    animDone = true;
                    SpriteDrawer.drawImage(frameBuffer, "new_back_2", x, y, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", x + 155, y, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", x + 10, y + 10, 0, 0, 255, false, null);
                    drawGoalRewards((Goal) list.get(2), x + 30, y + 45);

                } else {
                    animFrame2 = 21;
                    if (countdown2 > 0) {
                        SpriteDrawer.drawImage(frameBuffer, "new_back_3", x, y, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", x + 155, y, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", x + 10, y + 10, 0, 0, 255, false, null);
                        drawGoalRewards((Goal) list.get(2), x + 30, y + 45);
                    } else if (countdown2 <= 0) {
                        SpriteDrawer.drawImage(frameBuffer, "new_back_1", x, y, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_dengji", x + 10, y + 10, 0, 0, 255, false, null);
                        SpriteDrawer.drawSpacedText(frameBuffer, ((Goal) list.get(2)).getTarget() + "J", x + 30, y + 50, "new_num_mubiao_", 40);
                        SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_2", x + 45, y + 100, 0, 0, 255, false, null);
                        pattern = "" + (GameSessionManager.getInstance().getAccount().getNextExperience() - GameSessionManager.getInstance().getAccount().getExperience());
                        courseNumber = pattern.length() * 4;
                        offsetX = x + 77 + 24 - courseNumber;
                        SpriteDrawer.drawOffsetText(frameBuffer, pattern, offsetX, y + 100, "text_num", 8, 10, 24);
                    }
                }
            } else {
                SpriteDrawer.drawImage(frameBuffer, "new_back_2", x, y, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_dengji", x + 10, y + 10, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, ((Goal) list.get(2)).getTarget() + "J", x + 30, y + 50, "new_num_mubiao_", 40);
                SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_2", x + 45, y + 100, 0, 0, 255, false, null);
                pattern = "" + (GameSessionManager.getInstance().getAccount().getNextExperience() - GameSessionManager.getInstance().getAccount().getExperience());
                courseNumber = pattern.length() * 4;
                offsetX = x + 77 + 24 - courseNumber;
                SpriteDrawer.drawOffsetText(frameBuffer, pattern, offsetX, y + 100, "text_num", 8, 10, 24);
            }
        } else {
            SpriteDrawer.drawImage(frameBuffer, "new_back_1", x, y, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_dengji", x + 10, y + 10, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, ((Goal) list.get(2)).getTarget() + "J", x + 30, y + 50, "new_num_mubiao_", 40);
            SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_2", x + 45, y + 100, 0, 0, 255, false, null);
            pattern = "" + (GameSessionManager.getInstance().getAccount().getNextExperience() - GameSessionManager.getInstance().getAccount().getExperience());
            courseNumber = pattern.length() * 4;
            offsetX = x + 77 + 24 - courseNumber;
            SpriteDrawer.drawOffsetText(frameBuffer, pattern, offsetX, y + 100, "text_num", 8, 10, 24);
        }
    }

    public static void onPvpFinished(final boolean won, final int scoreGained, final int rankChange, final int starsEarned, final int expEarned, final int coinsEarned, final TaskProgress taskProgress) {
        System.out.println("pvp结算成功！ ");
        uiHandler.sendEmptyMessage(5);

        resultReady = true;
        pvpScore = scoreGained;
        pvpRank = rankChange;
        pvpCoins = coinsEarned;
        pvpExp = expEarned;
        starCount = starsEarned;
        for (final Goal goal : (List<Goal>) ResultStore.getInstance().getSecondary()) {
            LogUtil.warn("taskpvp", goal.toString());
        }

        hasTarget = false;
        showResult = false;
        hasBonus = false;
        if (level < 2) {
            GameFacade.getInstance().advancePvpTask(0);
            hasTarget = true;
        }
        LogUtil.warn("taskpve", GameState.getTaskCount() + "::" + ((Goal) GameState.rewardList.get(1)).getTarget());
        if (GameState.getTaskCount() >= ((Goal) GameState.rewardList.get(1)).getTarget()) {
            showResult = true;
            GameFacade.getInstance().advancePvpTask(1);
        }
        if (GameSessionManager.getInstance().getAccount().getLevelUpFlag() > 0) {
            hasBonus = true;
            GameFacade.getInstance().advanceTask(2);
        }
    }

    public static void onPveFinished(final boolean won, final UserState trackFinishInfo) {
        System.out.println("pve结算成功！ ");
        resultReady = true;
        finishInfo = trackFinishInfo;
        uiHandler.sendEmptyMessage(5);
        starCount = trackFinishInfo.getGold();
        System.out.println("trackFinishInfo.getBoxGift().getBoxType()" + trackFinishInfo.getTaskState().getBoxType());
        System.out.println(trackFinishInfo.toString());
        if (trackFinishInfo.getTaskState().getBoxType() != -1) {
            hasBoxGift = true;
            if (GameFacade.getInstance().isTeachCarPending()) {
                GameConfig.tipShowing = true;
                GameConfig.tipId = 6;
            }
            if (GameFacade.getInstance().isTeachTrackPending()) {
                GameConfig.tipShowing = true;
                GameConfig.tipId = 8;
            }
        }
        ItemGrantor.getInstance().grant(RacerManager.getInstance().getRacers());
    }

    private static boolean isPositionFree(final float x, final float y) {
        final boolean free;
        if ((y < 50.0F && x > 298.0F && x < 488.0F)
                || (x >= 10.0F && x <= 85.0F && y >= 165.0F && y <= 245.0F)
                || (x >= 10.0F && x <= 85.0F && y >= 265.0F && y <= 345.0F)
                || (x >= 700.0F && x <= 770.0F && y >= 280.0F && y <= 340.0F)) {
            free = false;
            LogUtil.warn("cant", "false");
        } else {
            free = true;
            LogUtil.warn("cant", "true");
        }

        return free;
    }

	private static void updatePositions() {
		float rotation;
	    SimpleVector temp;
	    
		rotation = SceneMath.headingBetween((SimpleVector) player.getPath().getNextPoint(),
				(SimpleVector) player.getPath().getCurrentPoint());
		player.rotateY(rotation);
		SimpleVector[] temps = SceneMath
				.cornerPoints(player, 25.0F);
		temp = temps[2];
		SimpleVector startPoint = (SimpleVector) player.getPath().getCurrentPoint();

		player.setTranslation(new SimpleVector(startPoint.x
				+ temp.x, 0,
				startPoint.z
				+ temp.z));
		player.rotation = rotation;
		
		if (gameMode2 != 0) {
			for (int i = 0; i < cars.length; i++) {
				switch (gameMode2) {
					case 3: case 6: case 1:
						cars[i].respawn();
						break;
				}
			}
		} else {
			SimpleVector[] temps2 = SceneMath.cornerPoints(player,
					40.0F);
			SimpleVector trackPosLeft = temps2[4];
			SimpleVector[] temps3 = SceneMath.cornerPoints(player,
					80.0F);
			SimpleVector trackPosLeft2 = temps3[4];

			// place the other cars at fixed offsets around the player
			for (int i = 0; i < cars.length; i++) {
				switch (i) {
				case 0:
					cars[i].translate((SceneMath.cornerPoints(player,
							50.0F)[6].x), 0,
							(SceneMath.cornerPoints(player,
									50.0F)[6].z));
					break;
				case 1:
					cars[i].translate(trackPosLeft.x, 0,
							trackPosLeft.z);
					break;
				case 2:
					cars[i].translate((SceneMath.cornerPoints(cars[1],	25.0F)[6].x), 0,
							(SceneMath.cornerPoints(cars[1],
									25.0F)[6].z));
					break;
				case 3:
					cars[i].translate(SceneMath.cornerPoints(cars[1],
							50.0F)[6].x, 0,
							(SceneMath.cornerPoints(cars[1],
									50.0F)[6].z));
					break;
				case 4:
					cars[i].translate(trackPosLeft2.x, 0,
							trackPosLeft2.z);
					break;
				case 5:
					cars[i].translate((SceneMath.cornerPoints(cars[4],
							25.0F)[6].x), 0,
							(SceneMath.cornerPoints(cars[4],
									25.0F)[6].z));
					break;
				case 6:
					cars[i].translate(SceneMath.cornerPoints(cars[4],
							50.0F)[6].x, 0,
							(SceneMath.cornerPoints(cars[4],
									50.0F)[6].z));
					break;
				}
				cars[i].rotateY(rotation);
				cars[i].rotation = rotation;
			}
		}

		marker.rotateY(3.1415927F + rotation);

		SimpleVector adjust = new SimpleVector();
		SimpleVector markerPos;
		if (gameMode == MODE_SOLO) {
			if (gameMode2 != 3 
					&& gameMode2 != 6 
					&& gameMode2 != 1
					&& GameState.difficulty >= 2
					&& cars.length > 4) {
				temps = SceneMath.cornerPoints(cars[4], 24.0F);
				markerPos = temps[6];
			} else {
				temps = SceneMath.cornerPoints(player,
								24.0F);
				markerPos = temps[6];
			}

		} else {
			temps = SceneMath.cornerPoints(player, 24.0F);
			markerPos = temps[6];
		}

		marker.setTransparency(255);
		marker.translate(markerPos.x + adjust.x, -0.1F, markerPos.z + adjust.z);
		if (GameState.difficulty == 0) {
			player.clearTranslation();
			player.setTranslation(new SimpleVector(
					startPoint.x - 10,
					0,
					startPoint.z
							+ temp.z));
			player.rotation = rotation;

			Object3D startLine = marker.cloneObject();
			startLine.clearTranslation();
			startLine.clearRotation();
			startLine.setName("startLine2");
			float startLineRotation = SceneMath.headingBetween(
					(SimpleVector) player.getPath().getPoint(320), (SimpleVector) player.getPath()
							.getPoint(321));
			SimpleVector startLineTemp = (SimpleVector) player.getPath()
					.getPoint(320);
			startLine.translate(startLineTemp.x, -0.1F, startLineTemp.z);
			startLine.rotateY(3.1415927F + startLineRotation);
			world.addObject(startLine);
		}
	}

	 public static void drawResult(int type,List goals,int ox,int oy) {
		 int progress=0;
		 if(type==0){
			 progress=GameState.getPveNum();
		 }
		 else if(type==1){
			 progress=GameState.getTaskCount(); 
		 }
		 
		 if(showResult){
			 if(flagQ){
			    if(++animFrame2<20){
			    	SpriteDrawer.drawImage(frameBuffer, "new_back_2", ox, oy, 0, 0, 255, false, null);	 
			    	SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", ox+155-(200-animFrame2*10), oy-(200-animFrame2*10), (200-animFrame2*10)+64, (200-animFrame2*10)+64, 255, false, null);		    	
				 	SpriteDrawer.drawImage(frameBuffer, "text_title"+((Goal)goals.get(1)).getType(), ox+10, oy+10, 0, 0, 255, false, null);
				 	if(((Goal)goals.get(1)).getType()==6){
				 		SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()/1000+"M", ox+10, oy+50,"new_num_mubiao_", 40);
				 		SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_3", ox+85, oy+100, 0, 0, 255, false, null);
				 		if((((Goal)goals.get(1)).getTarget())/1000-progress/1000<=0){
				 			int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
						    SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
				 	    }
				 		else{
				 			int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
					        SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);				 			
				 		}
				 	}
				    else{
				    	SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()+"C", ox+20, oy+50, "new_num_mubiao_", 40);
					    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_cishu", ox+85, oy+100, 0, 0, 255, false, null);
					 	int drawx=("" + (((Goal)goals.get(1)).getTarget()-progress)).length()*4;
					 	SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()-progress), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);				    
				    }
			    }
			    else if(animFrame2==20){
			    	animDone = true;	
			    	SpriteDrawer.drawImage(frameBuffer, "new_back_2", ox, oy, 0, 0, 255, false, null);
			    	SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", ox+155, oy, 0, 0, 255, false, null);
			    	SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", ox+10, oy+10, 0, 0, 255, false, null);//目标奖励
			    	drawGoalRewards((Goal) goals.get(1), ox+30, oy+45);
			    }
			    else{
			    	animFrame2=21;
					if (countdown2 > 0) { 
					   	SpriteDrawer.drawImage(frameBuffer, "new_back_3", ox, oy, 0, 0, 255, false, null);
					   	SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", ox+155, oy, 0, 0, 255, false, null);
					   	SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", ox+10, oy+10, 0, 0, 255, false, null);//目标奖励
					   	drawGoalRewards((Goal) goals.get(1), ox+30, oy+45);
					}
					else if(countdown2 <= 0){
				    	SpriteDrawer.drawImage(frameBuffer, "new_back_1", ox, oy, 0, 0, 255, false, null);	 
					 	SpriteDrawer.drawImage(frameBuffer, "text_title"+((Goal)goals.get(1)).getType(), ox+10, oy+10, 0, 0, 255, false, null);
					 	if(((Goal)goals.get(1)).getType()==6){
					 		SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()/1000+"M", ox+20, oy+50,"new_num_mubiao_", 40);
					 		SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_3", ox+85, oy+100, 0, 0, 255, false, null);
					 		int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
					        SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
					 	}
					    else{
					    	SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()+"C", ox+20, oy+50, "new_num_mubiao_", 40);
						    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_cishu", ox+85, oy+100, 0, 0, 255, false, null);
						 	int drawx=("" + (((Goal)goals.get(1)).getTarget()-progress)).length()*4;
						 	SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()-progress), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);				    
					    }
				    }  
			    }
		    }
			else{
				SpriteDrawer.drawImage(frameBuffer, "new_back_2", ox, oy, 0, 0, 255, false, null);
		    	SpriteDrawer.drawImage(frameBuffer, "text_title"+((Goal)goals.get(1)).getType(), ox+10, oy+10, 0, 0, 255, false, null);
		    	if(((Goal)goals.get(1)).getType()==6){
		    		SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()/1000+"M", ox+10, oy+50,"new_num_mubiao_", 40);
		    		SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_3", ox+85, oy+100, 0, 0, 255, false, null);
		    		int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
			        SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
		    	}
			    else{
			    	SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()+"C", ox+20, oy+50, "new_num_mubiao_", 40);
				    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_cishu", ox+85, oy+100, 0, 0, 255, false, null);
				    int drawx=("" + (((Goal)goals.get(1)).getTarget()-progress)).length()*4;
				    SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()-progress), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);			    
			    }
			}
		}
		else{
			SpriteDrawer.drawImage(frameBuffer, "new_back_1", ox, oy, 0, 0, 255, false, null);
			SpriteDrawer.drawImage(frameBuffer, "text_title"+((Goal)goals.get(1)).getType(), ox+10, oy+10, 0, 0, 255, false, null);
			if(((Goal)goals.get(1)).getType()==6){
				SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()/1000+"M", ox+10, oy+50,"new_num_mubiao_", 40);
				SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_3", ox+85, oy+100, 0, 0, 255, false, null);
				int drawx=("" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000)).length()*4;
		        SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()/1000-progress/1000), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
			}
			else{
				SpriteDrawer.drawSpacedText(frameBuffer,((Goal)goals.get(1)).getTarget()+"C", ox+20, oy+50, "new_num_mubiao_", 40);
				SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_cishu", ox+85, oy+100, 0, 0, 255, false, null);
				int drawx=("" + (((Goal)goals.get(1)).getTarget()-progress)).length()*4;
				SpriteDrawer.drawOffsetText(frameBuffer, "" + (((Goal)goals.get(1)).getTarget()-progress), ox+117+15-drawx, oy+100, "text_num", 8, 10,24);
			}
		}
	 }

	    private static void applyVisibility(int visibility, boolean activate) {
	        player.applyVisibility(activate);
	        player.getPath().setActive(true);
	        player.getMissile().getPath().setActive(true);

	        scoreManager.setTrackActive(true);

	        for (int i = 0; i < cars.length; i++) {
	            if (cars[i] != null) {
	            	cars[i].applyVisibility(activate);
	            	cars[i].getPath().setActive(true);
	            	cars[i].getMissile().getPath().setActive(true);
	            }
	        }
	    }

	    public static void setChallenge(LadderChallenge lr)
	    {
	    	callback=lr;
	    }

	    private static void drawGoalRewards(Goal goal,int x,int y){//每个item高itemSpacing
	    	int i=0;
	    	y+=5;
	    	if(goal!=null){
			    for(i=0;i<goal.getGifts().size();i++){
			    	switch(((Gift)goal.getGifts().get(i)).getId()){
				    	case 3:
				    			SpriteDrawer.drawImage(frameBuffer, "gameover_ljinbi", x, y+itemSpacing*i, 25, 25, 255, false, null);
				    			SpriteDrawer.drawSpacedText(frameBuffer, "+"+((Gift)goal.getGifts().get(i)).getValue()+"G", x+30, y+itemSpacing*i, "text_num", 12); 
				    			break;
				    	case 4:
								SpriteDrawer.drawImage(frameBuffer, "gameover_lzuanshi", x, y+itemSpacing*i, 25, 25, 255, false, null);
								SpriteDrawer.drawSpacedText(frameBuffer, "+"+((Gift)goal.getGifts().get(i)).getValue()+"Z", x+30, y+itemSpacing*i, "text_num", 12); 
				    			break;
				        case 1:
				        		SpriteDrawer.drawImage(frameBuffer, "new_gameover_jiazhi", x, y+itemSpacing*i, 25, 25, 255, false, null);	
				        		SpriteDrawer.drawImage(frameBuffer, "new_rybzh_text", x+30, y+itemSpacing*i, 0, 0, 255, false, null);	
				        		break;
				        case 9:
				        	
				        if(((Gift) goal.getGifts().get(i)).getTypeId() == 0) {
			    					SpriteDrawer.drawImage(frameBuffer, "gameover_daodan", x, y+itemSpacing*i, 25, 25, 255, false, null);
			    				} 
				        else if (((Gift) goal.getGifts().get(i)).getTypeId() == 1)  {
			    					SpriteDrawer.drawImage(frameBuffer, "gameover_gongji", x, y+itemSpacing*i, 25, 25, 255, false, null); 
			    				}
				        else if (((Gift) goal.getGifts().get(i)).getTypeId() == 2)  {
				        	 
				        		SpriteDrawer.drawImage(frameBuffer, "gameover_chc", x, y+itemSpacing*i, 25, 25, 255, false, null); 
				        }
				        SpriteDrawer.drawSpacedText(frameBuffer, "+"+((Gift)goal.getGifts().get(i)).getValue(), x+30, y+itemSpacing*i, "text_num", 12); 
				        		break;
				        case 6:
								SpriteDrawer.drawImage(frameBuffer, "new_gameover_cheshou", x, y+itemSpacing*i, 25, 25, 255, false, null);
								if(((Gift)goal.getGifts().get(i)).getValue()==3){
								   SpriteDrawer.drawImage(frameBuffer, "new_B_text", x+30, y+itemSpacing*i, 20, 20, 255, false, null);
								}
								else if(((Gift)goal.getGifts().get(i)).getValue()==2){
								   SpriteDrawer.drawImage(frameBuffer, "new_C_text", x+30, y+itemSpacing*i, 20, 20, 255, false, null);
								}
								SpriteDrawer.drawImage(frameBuffer, "new_cheshou_text", x+40, y+itemSpacing*i, 20, 20, 255, false, null);
			    			break;
				        default:
				        	break;
			    	    }
			    }
			    
	    	}
	    	
	    	   
	    }

    private void drawHud(GL10 gl) {
        player.setPath(player.getPath());
        SpriteDrawer.drawImage(frameBuffer, "jiasu_back", 2, 4, 0, 0, 255,
                false, null);
        SpriteDrawer.drawImage(frameBuffer, "meinv_head_"
                + GameSessionManager.getInstance().getAccount().getAvatarImg(), 2, 4, 0, 0,
                255, false, null);
        for (int i = 0; i < 10; i++) {
            if (player.getSpeed() >= player.getMaxSpeed()
                    * GameState.timeScale / 10.0f * i) {
                SpriteDrawer.drawImage(frameBuffer, "jiasu_" + i, 2, 4, 0, 0, 255,
                        false, null);
            }
        }
        if (bonusFlag) {
            SpriteDrawer.drawImage(frameBuffer, "shijia", 515, 10, 0, 0, 255,
                    false, null);
            SpriteDrawer.drawImage(frameBuffer, "car_iconpre_" + carIndex2, 520, 5, 0,
                    0, 255,
                    false, null);
        }
        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 6, 162, 0, 0, 255,
                false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_daodan", 22, 179, 0, 0, 255,
                false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, bombCount + "", 55, 218,
                "game_quan_num", 12);

        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 6, 262, 0, 0, 255,
                false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_shandian", 22, 280, 0, 0,
                255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, skill2Count + "", 55, 318,
                "game_quan_num", 12);
        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", 114, 84, 0, 0,
                255, false, null);
        String time = "";
        if (gameMode2 == 2 || gameMode2 == 3 || gameMode2 == 6) {
            Long dTime = 0l;
            if (gameMode2 == 2) {
                dTime = mode2Start - elapsedTime;
            } else if (gameMode2 == 3) {
                dTime = missionTime - elapsedTime;
            } else if (gameMode2 == 6) {
                dTime = guardTimeout - gameTime;
            }
            if (dTime > 0) {
                int mm = (int) ((dTime) / carInterval / 60);
                int ss = ((int) ((dTime) / carInterval)) % 60;
                int hms = ((int) ((dTime) / (carInterval / 10)) % 10);
                time = mm + ":" + ss + ":" + hms;
                SpriteDrawer.drawSpacedText(frameBuffer, time, 139, 94,
                        "game_quan_num", 12);
            } else {
                SpriteDrawer.drawSpacedText(frameBuffer, "0:0:0", 139, 94,
                        "game_quan_num", 12);
            }
            if (dTime < 6000) {
                SpriteDrawer.drawImage(frameBuffer, "time_tishi", 350, 100, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, dTime / 1000 + "", 522, 108, "djsh_", 12);
            }
            if (gameMode2 == 2) {
                SpriteDrawer.drawSpacedText(frameBuffer, (cars.length - carIndex) + "/" + countdown, 234, 94, "game_quan_num", 12);
            } else if (gameMode2 == 6) {
                // While bestTime is ahead of gameTime the bonus tag blinks, visible in the
                // second half of each second. bonusTime is shown in whole units of carInterval, so
                // 5000 gives "+5".
                if (bestTime > gameTime) {
                    if (System.currentTimeMillis() % 1000 > 500) {
                        SpriteDrawer.drawImage(frameBuffer, "time_jia", 222, 74, 0, 0, 255, false, null);
                        SpriteDrawer.drawSpacedText(frameBuffer, "+" + bonusTime / carInterval, 247, 86, "djsh_", 12);
                    }
                }
            }
        } else {
            // Outside the countdown modes the clock is built from gameMinutes, gameSeconds and the
            // last digit of gameTenths.
            time = gameMinutes + ":" + gameSeconds + ":" + gameTenths % 10;
            SpriteDrawer.drawSpacedText(frameBuffer, time, 139, 91,
                    "game_quan_num", 12);
        }

        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", 80, 124, 0, 0,
                255, false, null);
        int mode = gameMode2;
        // 显示车速 = 当前速度/速度上限*显示上限，这样排除溢出的速度
        if (player.getSpeed() > player.getSpeedLimit()) {
            System.out.println("player.getSpeed()" + player.getSpeed());
        }
        int carShowSpeed = (int) (GameConfig.distanceScale
                * (player.getSpeed() / player.getSpeedLimit()) * (player
                .getSpeedLimit() / player.getMaxSpeed()));
        if (carShowSpeed <= 0) {
            carShowSpeed = 0;
        }
        SpriteDrawer.drawSpacedText(frameBuffer, carShowSpeed + "", 112, 132,
                "game_quan_num", 12);
        SpriteDrawer.drawImage(frameBuffer, "game_km", 152, 132, 0, 0, 255,
                false, null);

        // 关卡
        SpriteDrawer.drawImage(frameBuffer, "game_mc_num" + level, 150, 46, 0,
                0, 255, false, null);

        SpriteDrawer.drawImage(frameBuffer, "game_quan_num/", 177, 64, 0, 0,
                255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "game_quan_num" + (carIndex + 1),
                192, 64, 0, 0, 255, false, null);

        if (GameState.isSoundOn) {
            SpriteDrawer.drawImage(frameBuffer, "shengyin_kai", 300, 0, 0, 0,
                    255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "shengyin_guan", 300, 0, 0, 0,
                    255, false, null);
        }

        if (GameState.carLevel == 0) {
            SpriteDrawer.drawImage(frameBuffer, "caokong_chuping", 405, 0, 0, 0,
                    255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "turn_left", 100, 350, 0, 0,
                    255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "turn_right", 600, 350, 0, 0,
                    255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "caokong_zhongli", 405, 0, 0, 0,
                    255, false, null);
        }

            if (finishLap < 100) {
                SpriteDrawer.drawImage(frameBuffer, "quanshu", 635, 0, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, Math.min(player.getSegment() + 1, finishLap) + "/"
                        + finishLap, 715, 15, "game_quan_num", 16);
            }

        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 691, 272, 0, 0,
                255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0,
                255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, boostCount + "", 740, 328,
                "game_quan_num", 12);
        // mini_map
        SpriteDrawer.drawImage(frameBuffer, "mini_map_" + carModel.getFrameIndex(),
                CarConfig.positionTable[carModel.getFrameIndex()][0],
                CarConfig.positionTable[carModel.getFrameIndex()][1] + 29,
                CarConfig.sizeTable[carModel.getFrameIndex()][0],
                CarConfig.sizeTable[carModel.getFrameIndex()][1],
                255, false, null);
        SimpleVector sp1 = marker.getTransformedCenter();

        SpriteDrawer.drawImage(
                frameBuffer,
                "start_dot",
                65
                        + CarConfig.offsetTable[carModel.getFrameIndex()][0]
                        - (int) (sp1.x / 40.0f),
                CarConfig.offsetTable[carModel.getFrameIndex()][1] + 45
                        + (int) (sp1.z / 40.0f) + 29, 0, 0, 255, false,
                null);

        for (int i = 0; i < cars.length; i++) {
            SpriteDrawer.drawImage(
                    frameBuffer,
                    "yellow",
                    65
                            + CarConfig.offsetTable[carModel.getFrameIndex()][0]
                            - (int) (((SimpleVector) cars[i].getPath().getCurrentPoint()).x
                            / 40.0f),
                    CarConfig.offsetTable[carModel.getFrameIndex()][1]
                            + 45
                            + (int) ((SimpleVector) cars[i].getPath().getCurrentPoint()).z
                            / 40 + 29, 0, 0, 255, false, null);
        }
        SpriteDrawer.drawImage(
                frameBuffer,
                "red",
                65
                        + CarConfig.offsetTable[carModel.getFrameIndex()][0]
                        - (int) ((SimpleVector) player.getPath().getCurrentPoint()).x / 40,
                40
                        + CarConfig.offsetTable[carModel.getFrameIndex()][1]
                        + (int) ((SimpleVector) player.getPath().getCurrentPoint()).z / 40 + 29,
                0, 0, 255, false, null);
        if (gameState == 2 || gameState == 3) {
            drawSettlement();
        }
        if (buyMenuShown) {
            drawGiftPanel();
        }

        if (raceProgress >2.0f && raceProgress < 5.0F) {
            if (System.currentTimeMillis() % 1000 > 500) {
                SpriteDrawer.drawImage(frameBuffer, "paofan_tishi", 329, 100, 0, 0, 255, false, null);
            }
        }
        if (raceProgress >= 5.0f) {
            // 把车放回路点，并朝向路点方向
            player.clearRotation();
            player.x =0;
            player.clearTranslation();
            float angleY = SceneMath
                    .headingBetween((SimpleVector) player.getPath().getPreviousPoint(),
                            (SimpleVector) player.getPath().getCurrentPoint());
            LogUtil.warn("roty", "" + angleY);
            player.translate((SimpleVector) player.getPath().getCurrentPoint());
            player.rotateY(angleY);
            player.rotation =angleY;
            raceProgress = spinReset;
            player.setSpeed(0);
            autoMove = true;
        }
        if (power == 0) {
            introStarted = true;// 进入引导状态
        }
        // Tutorials wait until gameTime is positive and never run while the buy menu is open.
        if (introStarted && gameTime > 0 && !buyMenuShown) {
            int ets = GameConfig.chapter * 10 + GameConfig.level;
            if (ets == 1) {
                introSkipped = GameFacade.getInstance().isItemUnlocked(ets);
            } else if (ets == 3) {
                introSkipped = GameFacade.getInstance().isItemUnlocked(ets - 1);
            } else if (ets == 4) {
                introSkipped = GameFacade.getInstance().isItemUnlocked(ets - 1);
            }
            if (!introSkipped) {
                if (ets == 1 || ets == 3 || ets == 4) {
                    helpVisible = true;
                    if (ets == 1) {
                        gameState = 5;
                        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                        if (System.currentTimeMillis() % 1000 > 500) {
                            SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0,
                                    255, false, null);
                        }
                        Texture texture = SpriteDrawer.textures.getTexture("jineng_chongci");
                        SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3,
                                texture.getWidth() / 2 + 700 - 15, texture.getHeight() / 2 + 280 - 15, 0, 0, 255,
                                false, null);
                        boostHelpShown = true;

                    } else if (ets == 3) {
                        if (ramHelpStep == 1) {
                            gameState = 5;
                            SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                            if (System.currentTimeMillis() % 1000 > 500) {
                                SpriteDrawer.drawImage(frameBuffer, "jineng_daodan", 22, 180, 0, 0,
                                        255, false, null);
                            }
                            Texture texture = SpriteDrawer.textures.getTexture("jineng_daodan");
                            SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3,
                                    texture.getWidth() / 2 + 22 - 15, texture.getHeight() / 2 + 180 - 15, 0, 0, 255,
                                    false, null);

                            pathAOpen = true;
                        } else if (ramHelpStep == 2) {
                            if (gameTime - skill3Start >= 2000) {
                                gameState = 5;
                                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                                if (System.currentTimeMillis() % 1000 > 500) {
                                    SpriteDrawer.drawImage(frameBuffer, "jineng_daodan", 22, 180, 0, 0,
                                            255, false, null);
                                }
                                Texture texture = SpriteDrawer.textures.getTexture("jineng_daodan");
                                SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3,
                                        texture.getWidth() / 2 + 22 - 15, texture.getHeight() / 2 + 180 - 15, 0, 0,
                                        255, false, null);

                            }
                        } else if (ramHelpStep == 3) {
                            if (gameTime - skill3Start >= 2000) {
                                gameState = 5;
                                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                                if (System.currentTimeMillis() % 1000 > 500) {
                                    SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0,
                                            255, false, null);
                                }
                                Texture texture = SpriteDrawer.textures.getTexture("jineng_chongci");
                                SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3,
                                        texture.getWidth() / 2 + 700 - 15, texture.getHeight() / 2 + 280 - 15, 0, 0,
                                        255, false, null);
                            }
                        } else if (ramHelpStep == 4) {
                            if (gameTime - skill3Start >= 3000) {
                                gameState = 5;
                                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                            }
                        }
                    } else if (ets == 4) {
                        if (overtakeHelpStep == 1) {
                            gameState = 5;
                            SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                            if (System.currentTimeMillis() % 1000 > 500) {
                                SpriteDrawer.drawImage(frameBuffer, "jineng_shandian", 22, 280, 0, 0,
                                        255, false, null);
                            }
                            Texture texture = SpriteDrawer.textures.getTexture("jineng_shandian");
                            SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3,
                                    texture.getWidth() / 2 + 22 - 15, texture.getHeight() / 2 + 280 - 15, 0, 0,
                                    255, false, null);

                            overtakeHelpShown = true;
                        } else if (overtakeHelpStep == 2) {
                            if (gameTime - skill4Start >= 2000) {
                                gameState = 5;
                                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                                if (System.currentTimeMillis() % 1000 > 500) {
                                    SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0,
                                            255, false, null);
                                }
                                Texture texture = SpriteDrawer.textures.getTexture("jineng_chongci");
                                SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3,
                                        texture.getWidth() / 2 + 700 - 15, texture.getHeight() / 2 + 280 - 15, 0, 0,
                                        255, false, null);
                            }
                        } else if (overtakeHelpStep == 3) {
                            if (gameTime - skill4Start >= 3000) {
                                gameState = 5;
                                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                            }
                        }
                    }
                }
            }
        }
    }

    protected static void drawGiftPanel() {
        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 125,
                false, null);// 遮罩层
        SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX,
                bottomRowY, 512, 50, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, bottomRowY + 50,
                512, 185, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX,
                bottomRowY + 50 + 184, 0, 0, 255, false, null);

        SpriteDrawer.drawImage(frameBuffer, "props_gift_packs_lite",
                dialogX + 185, bottomRowY + 15, 0, 0, 255, false, null);

        SpriteDrawer.drawImage(frameBuffer, "c_cut_line_lite", dialogX + 125,
                bottomRowY + 150, 0, 0, 255, false, null);

        switch (buyIndex) {
            case 0:
                SpriteDrawer.drawImage(frameBuffer, "jineng_fanhudun_lite", 350, 135,
                        0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "text_multiply_ten_lite", dialogX
                                + 280,
                        bottomRowY + 100, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "skill_1_introduce_lite", dialogX + 75,
                        bottomRowY + 170, 0, 0, 255, false, null);
                break;
            case 1:
                SpriteDrawer.drawImage(frameBuffer, "jineng_shandian_lite", 350, 135, 0,
                        0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "text_multiply_ten_lite", dialogX
                                + 280,
                        bottomRowY + 100, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "skill_2_introduce_lite", dialogX + 75,
                        bottomRowY + 170, 0, 0, 255, false, null);
                break;
            case 2:
                SpriteDrawer.drawImage(frameBuffer, "jineng_chongci_lite", 350, 135, 0,
                        0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "text_multiply_ten_lite", dialogX
                                + 280,
                        bottomRowY + 100, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "skill_3_introduce_lite", dialogX + 75,
                        bottomRowY + 170, 0, 0, 255, false, null);
                break;
            case 3:
                SpriteDrawer.drawImage(frameBuffer, "jineng_daodan_dj", 350, 135, 0,
                        0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "text_multiply_ten_lite", dialogX
                                + 280,
                        bottomRowY + 100, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "skill_4_introduce_lite", dialogX + 75,
                        bottomRowY + 170, 0, 0, 255, false, null);
                break;
            case 4:
                SpriteDrawer.drawImage(frameBuffer, "jineng_shandian_dj", 350, 135, 0,
                        0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "text_multiply_ten_lite", dialogX
                                + 280,
                        bottomRowY + 100, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "skill_5_introduce_lite", dialogX + 75,
                        bottomRowY + 170, 0, 0, 255, false, null);
                break;
            case 5:
                SpriteDrawer.drawImage(frameBuffer, "jineng_chongci_dj", 350, 135, 0,
                        0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "text_multiply_ten_lite", dialogX
                                + 280,
                        bottomRowY + 100, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "skill_6_introduce_lite", dialogX + 75,
                        bottomRowY + 170, 0, 0, 255, false, null);
                break;
            default:
                break;
        }
        if (buttonPressed) {
            SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_2_lite",
                    okButtonX, buttonTop + 180, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "c_btn_queding_1_lite",
                    okButtonX, buttonTop + 180, 0, 0, 255, false, null);
        }
        boolean released = buttonReleased;
        SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX,
                bottomRowY + 10, 0, 0, 255, false, null);
    }

    // 绘制各模式的新手引导层
    private void drawScreen() {
        if (GameState.difficulty == 0) {
            switch (pendingEvents) {
                case 9: {
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "turn_left", 50, 350, 0, 0, 255, false, null);
                    if (System.currentTimeMillis() % 1000 > 500) {
                        SpriteDrawer.drawImage(frameBuffer, "turn_right", 600, 350, 0, 0, 255, false, null);
                    }

                }
                break;
                case 12:
                case 14:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;
                case 16:
                    elapsedSeconds = (int) ((System.currentTimeMillis() - lastCheck) / 1000);
                    if (elapsedSeconds > 1) {
                        gameState = 5;
                        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                        SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    }
                    break;
                case 17:
                    if (System.currentTimeMillis() - lastCheck > 500) {
                        gameState = 5;

                        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                        SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);

                    }
                    break;

                case 18:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    if (System.currentTimeMillis() % 1000 > 500) {

                        SpriteDrawer.drawImage(frameBuffer, "jineng_fanhudun", 15, 170, 0, 0, 255, false, null);
                    }
                    // 手势图标画在技能图标中心
                    Texture t = SpriteDrawer.textures.getTexture("jineng_fanhudun");
                    SpriteDrawer.drawImage(frameBuffer,
                            "shoushi_" + (System.currentTimeMillis() / 200 % 3),
                            15 + t.getWidth() / 2 - 15, 170 + t.getHeight() / 2 - 15, 0, 0, 255,
                            false, null);
                    break;
                case 111:
                case 112:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;

                case 113:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

                    if (System.currentTimeMillis() % 1000 > 500) {

                        SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0, 255, false, null);
                    }
                    Texture t_chongci = SpriteDrawer.textures.getTexture("jineng_chongci");
                    SpriteDrawer.drawImage(frameBuffer,
                            "shoushi_" + (System.currentTimeMillis() / 200 % 3),
                            700 + t_chongci.getWidth() / 2 - 15, 280 + t_chongci.getHeight() / 2 - 15, 0, 0, 255,
                            false, null);
                    break;

                case 115:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;
                case 116:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

                    if (System.currentTimeMillis() % 1000 > 500) {
                        if (GameState.carLevel == 0) {
                            SpriteDrawer.drawImage(frameBuffer, "caokong_chuping", 395, 0, 0, 0, 255, false, null);
                        } else {
                            SpriteDrawer.drawImage(frameBuffer, "caokong_zhongli", 395, 0, 0, 0, 255, false, null);
                        }

                    }
                    Texture t_caozuo1 = SpriteDrawer.textures.getTexture("caokong_chuping");
                    SpriteDrawer.drawImage(frameBuffer,
                            "shoushi_" + (System.currentTimeMillis() / 200 % 3),
                            395 + t_caozuo1.getWidth() / 2 - 15, 0 + t_caozuo1.getHeight() / 2 - 15, 0, 0, 255,
                            false, null);
                    break;
                case 117: {
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

                    int _caozuo1 = (int) ((System.currentTimeMillis() / 500) % 2);
                    SpriteDrawer.drawImage(frameBuffer, "caozuotishi_" + _caozuo1, 144, 122, 0, 0, 255,
                            false, null);
                    break;
                }


                case 121:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;

                case 122:

                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

                    if (System.currentTimeMillis() % 1000 > 500) {

                        SpriteDrawer.drawImage(frameBuffer, "jineng_shandian", 22, 280, 0, 0, 255, false, null);
                    }
                    Texture t_shandian = SpriteDrawer.textures.getTexture("jineng_shandian");
                    SpriteDrawer.drawImage(frameBuffer,
                            "shoushi_" + (System.currentTimeMillis() / 200 % 3),
                            22 + t_shandian.getWidth() / 2 - 15, 280 + t_shandian.getHeight() / 2 - 15, 0, 0, 255,
                            false, null);
                    break;
            }

        } else if (GameState.difficulty == 1) {
            // In this mode the step comes from GameConfig.guideStep, not from a field of
            // this class.
            switch (GameConfig.guideStep) {
                case 28:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "jianying", 50, 60, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;
                case 29:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;
                case 211:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;

            }
        } else if (GameState.difficulty == -2) {
            if (gameState != 2 && gameState != 3) {
                // 力量
                if (difficulty2 == 34) {
                    //每帧画动画
                    if (++frameCounter >= 100) {
                        difficulty2 = 35;
                    } else {
                        SpriteDrawer.drawImage(frameBuffer, "liliang", 80, (frameCounter / 4 - 20), 0, 0, 255,
                                false, null);
                        SpriteDrawer.drawImage(frameBuffer, "zhilixing_ye", 800 - frameCounter * 2, 150, 200, 42, 255,
                                false, null);

                    }

                } else if (difficulty2 > 34) {
                    SpriteDrawer.drawImage(frameBuffer, "liliang", 80, 5, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "zhilixing_ye", 600, 150, 200, 42, 255, false, null);

                }
                if (difficulty2 >= 318) {
                    SpriteDrawer.drawSpacedText(frameBuffer, "5", 755, 320, "game_quan_num", 12);

                }
            }
            switch (difficulty2) {
                case 32:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;
                case 33:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "xiangkeback", 140, 70, 0, 0, 255, false, null);
                    break;
                case 36:
                    elapsedSeconds = (int) ((System.currentTimeMillis() - lastCheck) / 1000);
                    if (elapsedSeconds > 1) {
                        gameState = 5;
                        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                        SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    }
                    break;
                case 37:
                    if (System.currentTimeMillis() - lastCheck > 500) {
                        gameState = 5;

                        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                        SpriteDrawer.drawImage(frameBuffer, "jianying", 50, 60, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);

                    }
                    break;

                case 38:

                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "shandainyujing_bg", 100, 100, 0, 0, 255, false, null);

                    if (System.currentTimeMillis() % 1000 > 500) {

                        SpriteDrawer.drawImage(frameBuffer, "tsh_shandianyujing", 250, 350, 0, 0, 255, false, null);
                    }

                    break;
                case 39:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "tsh_shandianyujing", 250, 350, 0, 0, 255, false, null);

                    if (System.currentTimeMillis() % 1000 > 500) {

                        SpriteDrawer.drawImage(frameBuffer, "jineng_fanhudun", 15, 170, 0, 0, 255, false, null);
                    }

                    break;
                case 315:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "jianying", 50, 60, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    break;
                case 316:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    //背景特殊处理
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 50, 197, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0, 255,
                            false, null);
                    break;
                case 317:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    //背景特殊处理
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 50, 197, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0, 255,
                            false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, "5", 755, 320, "game_quan_num", 12);
                    break;

            }
        }
        // This block is not part of the difficulty chain, so while tipShowing is set its
        // overlays are drawn on top of whatever difficulty overlay was drawn above.
        if (GameConfig.tipShowing && GameConfig.tipShowing) {
            switch (GameConfig.tipId) {
                case 6:
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 122, 195, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 412, 335, 0, 0, 255, false, null);
                    break;
                case 8:
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 122, 195, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 412, 335, 0, 0, 255, false, null);
                    break;
                case 10:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 300, 0, 0, 255, false, null);
                    // 闪电背景
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_red0", 6, 262, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_red", 6, 262, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_shandian", 22, 280, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "zuanshi_duihuan", 28, 317, 20, 20, 255, false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, DiamondShop.getInstance().getItem(1).getPrice() + "", 48, 316,
                            "game_quan_num", 12);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang0", 691, 272, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 691, 272, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0, 255, false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, boostCount + "", 740, 328,
                            "game_quan_num", 12);

                    break;
                case 11:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 300, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g2", 6, 162, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g22", 6, 162, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_fanhudun", 15, 170, 0, 0, 255, false, null);
                    break;
                case 17:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 300, 0, 0, 255, false, null);
                    break;
                case 18:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    int playerRole = ((Racer) (RaceDataStore.getInstance().getRacerList().get(RacerManager.getInstance().getActiveRacer().getRacerId
                            ()))).getType();
                    switch (playerRole) {
                        //0-石头 1-剪刀 2-布
                        case 0:
                            SpriteDrawer.drawImage(frameBuffer, "ds_nature_shi", 15, 160, 0, 0, 255, false,
                                    null);
                            break;
                        case 1:
                            SpriteDrawer.drawImage(frameBuffer, "ds_nature_jian", 15, 160, 0, 0, 255,
                                    false,
                                    null);
                            break;
                        case 2:
                            SpriteDrawer.drawImage(frameBuffer, "ds_nature_bu", 15, 160, 0, 0, 255,
                                    false,
                                    null);
                            break;

                    }
                    RaceDataStore.getInstance();
                    CarUpgrade currentCar = CarManager.getInstance().getSelectedCar();
                    int carLevelPvP = (currentCar == null ? 0 : currentCar.getLevel());
                    SpriteDrawer.drawSpacedText(frameBuffer, "" + carLevelPvP, 50, 171, "show2_num",
                            10);
                    SpriteDrawer.drawImage(frameBuffer, "jiasu_back_text", 582, 35, 192, 52, 255,
                            false, null);
                    SpriteDrawer.drawImage(frameBuffer,
                            "ds_girlreal_" + (((Racer) (RaceDataStore.getInstance().getRacerList().get(callback.getRacerId()))).getTypeGroup() - 1), 686, 26, 96
                            , 96,
                            255, false, null);
                    int enemyRole = ((Racer) (RaceDataStore.getInstance().getRacerList().get(callback.getRacerId()))).getType();
                    switch (enemyRole) {
                        //0-石头 1-剪刀 2-布
                        case 0:
                            SpriteDrawer.drawImage(frameBuffer, "ds_nature_shi", 750, 58, 0, 0, 255, false,
                                    null);
                            break;
                        case 1:
                            SpriteDrawer.drawImage(frameBuffer, "ds_nature_jian", 750, 58, 0, 0, 255,
                                    false,
                                    null);
                            break;
                        case 2:
                            SpriteDrawer.drawImage(frameBuffer, "ds_nature_bu", 750, 58, 0, 0, 255,
                                    false,
                                    null);
                            break;
                    }
                    SpriteDrawer.drawImage(frameBuffer, "pvp_yindao_back", 235, 20, 256, 53, 255,
                            false, null);
                    SpriteDrawer.drawImage(frameBuffer, "pvp_yindao_back", 530, 140, 256, 30, 255,
                            false, null);
                    SpriteDrawer.drawImage(frameBuffer, "pvp_yindao_back", 130, 210, 256, 80, 255,
                            false, null);

                    break;
                case 19:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 215, 190, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 505, 330, 0, 0, 255, false, null);


                    // The shield marker (itemTimer) is held at the start of the bar on every frame
                    // while steps 19 and 20 are shown.
                    itemTimer = 0;
                    break;
                case 20:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 190, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 330, 0, 0, 255, false, null);

                    itemTimer = 0;
                    SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg0", 300, 179, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg1", 372, 179, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg2", 290 + itemTimer, 172, 0, 0, 255,
                            false, null);
                    break;
                case 21:

                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 110, 227, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g2", 6, 272, 0, 0, 255, false, null);
                    if (System.currentTimeMillis() % 1000 > 500) {
                        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g22", 6, 272, 0, 0, 255, false, null);

                    }
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang9", 6, 272, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_fanhudun", 15, 280, 0, 0, 255, false, null);

                    Texture t_fanhudun_pvp = SpriteDrawer.textures.getTexture("jineng_fanhudun");
                    SpriteDrawer.drawImage(frameBuffer,
                            "shoushi_" + (System.currentTimeMillis() / 200 % 3),
                            15 + t_fanhudun_pvp.getWidth() / 2 - 15, 280 + t_fanhudun_pvp.getHeight() / 2 - 15, 0, 0, 255,
                            false, null);
                    SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg0", 300, 179, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg1", 372, 179, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg2", 290 + itemTimer, 172, 0, 0, 255,
                            false, null);
                    break;
                case 22:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 300, 0, 0, 255, false, null);
                    break;

                case 25:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 300, 0, 0, 255, false, null);
                    break;
                case 28:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 300, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g2", 691, 272, 0, 0, 255, false, null);
                    if (System.currentTimeMillis() % 1000 > 500) {
                        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g22", 691, 272, 0, 0, 255, false, null);

                    }
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang9", 691, 272, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0, 255, false, null);
                    // 速度档位与刻度条
                    int speedStage = player.getPower() / 3 + 1;
                    SpriteDrawer.drawImage(frameBuffer, "game_speed_" + speedStage, 250, 410, 0, 0, 255,
                            false, null);
                    for (int i = 0; i < 10; i++) {
                        String jiashu_biao = (player.getPower() > i) ? "game_speed_biao_2" :
                                "game_speed_biao_1";
                        SpriteDrawer.drawImage(frameBuffer, jiashu_biao, 315 + 18 * i, 420, 0, 0, 255,
                                false, null);

                    }

                    break;
                case 29:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 160, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 300, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g2", 691, 272, 0, 0, 255, false, null);
                    if (System.currentTimeMillis() % 1000 > 500) {
                        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g22", 691, 272, 0, 0, 255, false, null);

                    }
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang9", 691, 272, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0, 255, false, null);
                    int speedStage_pvp = player.getPower() / 3 + 1;
                    SpriteDrawer.drawImage(frameBuffer, "game_speed_" + speedStage_pvp, 250, 410, 0, 0, 255,
                            false, null);
                    for (int i = 0; i < 10; i++) {
                        String jiashu_biao = (player.getPower() > i) ? "game_speed_biao_2" :
                                "game_speed_biao_1";
                        SpriteDrawer.drawImage(frameBuffer, jiashu_biao, 315 + 18 * i, 420, 0, 0, 255,
                                false, null);

                    }
                    break;


            }


        }

    }

	private static void addObjectToWorld() {
		world.addObject(marker);
	}

	public static void drawButtons(int mode) {
		if (mode == 0) {
			if (exitRequested) {
				// 按钮向上滑入，到位后停止
				if ((buttonY -= 5) < 405) {
					buttonY = 405;
					resultShown = true;
				}
				if (buttonOneVisible) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer,
							"btn_guanka", ResultScreen.buttonX,
							ResultScreen.buttonY, 0, 0, 2, false,null);
				} else {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer,
							"btn_guanka", ResultScreen.buttonX,
							ResultScreen.buttonY, 0, 0, 255, false,null);
				}
				if (level < 4) {
					if (GameConfig.chapter * 10 + GameConfig.level != 49) {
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
				if ((buttonY -= 5) < 405) {
					buttonY = 405;
					ResultScreen.resultShown = true;
				}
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
								.getGold()) && resultHandled == false) {
					if (gameState == 2) {
						if (hasTarget == false && showResult == false
								&& hasBonus == false) {
							processPurchase();
						} else {
							flagQ = true;
						}
					} else {
						if (bonusFlag) {
							processPurchase();
						}

						if (hasTarget == false && showResult == false
								&& hasBonus == false) {
							exitRequested = true;
						} else {
							flagQ = true;
						}
					}
					resultHandled = true;

				}

				if (hasBonus) {
					SpriteDrawer.drawImage(frameBuffer, "new_wanjia_up", 580,
							175, 0, 0, 255, false,null);
				}

			} else if (mode == 1) {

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
				// processPurchase.
				if ((goldShown >= pvpScore)
						&& (starsShown >= starCount) && resultHandled == false) {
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
					resultHandled = true;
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
		uiHandler.sendEmptyMessage(4);

		GameFacade.getInstance();
		GameFacade.sendRecord(trackId, time, trackStar, trackGold);

	}

    public static void setMode(int mode) {
        gameMode = mode;
    }

    public static void setState(int state) {
        gameState = state;
    }

    protected static void setStage(int stage) {
        gameState = 5;
        buyMenuShown = true;
        System.out.println(new StringBuilder("getGameMode() == MODE_ACT").append(gameMode == MODE_ACT).toString());
        System.out.println(" System.out.println(" + stage);
        if (gameMode == MODE_ACT) {
            buyIndex = stage - 1;
        } else {
            buyIndex = stage;
        }
    }

    public static void onTouch(float x, float y) {
        switch (buttonPhase) {
        case 0:
            if (x >= okButtonX && x <= okButtonX + 120
                    && y >= buttonTop + buttonGap + 10
                    && y <= buttonTop + buttonGap + 10 + 50) {
                exitRequested = true;
                if (GameSessionManager.getInstance().getAccount().getDiamond() >= 300) {
                    GameFacade.getInstance();
                    GameFacade.setLevelFive(5);
                    detailShown = false;
                } else {
                    detailShown = false;
                    if (DiamondPurchase.instance == null) {
                        DiamondPurchase.instance = new DiamondPurchase();
                    }
                    DiamondPurchase.instance.purchaseWithCallback(300,
                            PayDispatcher.getInstance(), 14);
                }
                buttonPressed = false;
            } else {
                buttonPressed = false;
            }
            if (x >= buttonRightX && x <= buttonRightX + 120
                    && y >= buttonTop - 40 && y <= buttonTop - 10) {
                detailShown = false;
                buttonPressed = false;
                exitRequested = true;
            } else {
                buttonReleased = false;
            }
            break;

        case 1:
            if (x < okButtonX - 15
                    || x > okButtonX + 105
                    || y < buttonTop + buttonGap + 20
                    || y > buttonTop + buttonGap + 20 + 50) {
                buttonPressed = false;
                return;
            }
            exitRequested = true;
            detailShown = false;
            purchasePending = false;
            GameFacade.getInstance();
            GameFacade.incrementCounter(carIndex2);
            GameConfig.refreshTarget.refresh();
            buttonPressed = false;
            return;

        case 2:
            if (x >= okButtonX && x <= okButtonX + 105
                    && y >= buttonTop + buttonGap + 10
                    && y <= buttonTop + buttonGap + 10 + 50) {
                detailShown = false;
                GameConfig.selectPayItem(carIndex2);
            }
            buttonPressed = false;
            if (x >= buttonRightX && x <= buttonRightX + 120
                    && y >= buttonTop - 40 && y <= buttonTop - 10) {
                detailShown = false;
            } else {
                buttonReleased = false;
            }
            break;

        case 3:
            if (x >= okButtonX && x <= okButtonX + 120
                    && y >= buttonTop + buttonGap + 10
                    && y <= buttonTop + buttonGap + 10 + 50) {
                exitRequested = true;
                if (GameSessionManager.getInstance().getAccount().getDiamond() >= 200) {
                    GameFacade.getInstance();
                    GameFacade.setLimitTen(10);
                    exitRequested = true;
                    detailShown = false;
                    purchasePending = false;
                    GameFacade.getInstance();
                    GameFacade.incrementCounter(carIndex2);
                    GameConfig.refreshTarget.refresh();
                } else {
                    if (DiamondPurchase.instance == null) {
                        DiamondPurchase.instance = new DiamondPurchase();
                    }
                    DiamondPurchase.instance.purchaseByAmount(200);
                }
                buttonPressed = false;
            } else {
                buttonPressed = false;
            }
            if (x >= buttonRightX && x <= buttonRightX + 120
                    && y >= buttonTop - 40 && y <= buttonTop - 10) {
                GameFacade.getInstance();
                GameFacade.incrementCounter(carIndex2);
                exitRequested = true;
                detailShown = false;
                purchasePending = false;
                GameConfig.refreshTarget.refresh();
                buttonPressed = false;
            } else {
                buttonReleased = false;
            }
            break;

        case 4: // 购买确认
            if (discountShown) {
                if (x >= okButtonX && x <= okButtonX + 140
                        && y >= 345.0F && y <= 395.0F) {
                    discountShown = false;
                    buttonFiveHeld = false;
                } else if (x >= 620.0F && x <= 652.0F
                        && y >= 108.0F && y <= 140.0F) {
                    detailShown = false;
                    discountShown = false;
                    buttonFiveHeld = false;
                } else {
                    buttonFiveHeld = false;
                }
                return;
            } else {
                if (x >= okButtonX && x <= okButtonX + 105
                        && y >= buttonTop + buttonGap + 10
                        && y <= buttonTop + buttonGap + 10 + 50) {
                    detailShown = false;
                    int price = (CarCatalog.getInstance().getCarById(carIndex2).getPrice() * costRatio) / 10;
                    if (GameSessionManager.getInstance().getAccount().getDiamond() >= price) {
                        // 钻石足够
                        GameFacade.getInstance();
                        if (GameFacade.getItemCountByType(carIndex2) == 1) {
                            GameFacade.getInstance();
                            GameFacade.addDiamond(-price);
                            GameConfig.setCarIndex(GameConfig.selectedCarIndex = carIndex2);
                            ItemGrantor.getInstance().grant(
                                    CarManager.getInstance().getCars());
                        }
                    } else {
                        // 钻石不足，跳转充值
                        if (DiamondPurchase.instance == null) {
                            DiamondPurchase.instance = new DiamondPurchase();
                        }
                        DiamondPurchase purchase = DiamondPurchase.instance;
                        GameFacade.getInstance();
                        int deficit = price - GameFacade.getDiamondCount();
                        PayDispatcher payDispatcher = PayDispatcher.getInstance();
                        int itemId = carIndex2 + 21;
                        int tierIndex = 2;
                        if (deficit > PriceTable.diamondAmounts[2]) {
                            if (deficit <= PriceTable.diamondAmounts[3]) {
                                tierIndex = 3;
                            } else if (deficit <= PriceTable.diamondAmounts[4]) {
                                tierIndex = 4;
                            } else if (deficit <= PriceTable.diamondAmounts[5]) {
                                tierIndex = 5;
                            } else if (deficit <= PriceTable.diamondAmounts[8]) {
                                tierIndex = 8;
                            } else if (deficit <= PriceTable.diamondAmounts[9]) {
                                tierIndex = 9;
                            } else if (deficit <= PriceTable.diamondAmounts[10]) {
                                tierIndex = 10;
                            } else {
                                tierIndex = 0;
                            }
                        }
                        // Tiers 0 to 5 go through purchaseItemWithCallback and tiers 8 to 10
                        // through purchaseAlipayItemWithCallback. Both pass carIndex2 + 21 as the
                        // item id, PayDispatcher's car cases 23 to 31 (car 3 is item 24).
                        if (tierIndex <= 5) {
                            purchase.purchaseItemWithCallback("", tierIndex,
                                    PriceTable.categories[0], payDispatcher, itemId);
                        } else {
                            purchase.purchaseAlipayItemWithCallback(null, tierIndex,
                                    PriceTable.categories[0], payDispatcher, itemId);
                        }
                    }
                    buttonPressed = false;
                } else {
                    buttonPressed = false;
                }
                if (x >= buttonRightX && x <= buttonRightX + 120
                        && y >= buttonTop - 40 && y <= buttonTop - 10) {
                    discountShown = true;
                } else {
                    buttonReleased = false;
                    return;
                }
            }
            break;

        default:
            return;
        }
        buttonReleased = false;
    }

    /**
     * 绘制比赛结果界面
     */
    static void drawResult() {
        if (!sceneLoaded) {
            sceneLoaded = true;
            resetState();

            if (!(boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(18)
                    || !(boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(17)
                    || !(boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(12)
                    || !(boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(13)
                    || !(boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(14)) {
                GameFacade.getInstance();
                GameFacade.markTeachItem(18);
                GameFacade.getInstance();
                GameFacade.markTeachItem(17);
                GameFacade.getInstance();
                GameFacade.markTeachItem(12);
                GameFacade.getInstance();
                GameFacade.markTeachItem(13);
                GameFacade.getInstance();
                GameFacade.markTeachItem(14);
            }

            if (GameState.lifeCount == 9) {
                GameState.incrementTaskCount(1);
            }

            recordTime = gameTime;
            System.out.println("pos" + level);

            if (level < 2) {
                currentSceneTag = "new_win_1";
                if (GameState.lifeCount == 1) {
                    GameState.incrementTaskCount(1);
                }
                SoundManager2.playMusic(SoundManager.WIN);
            } else {
                currentSceneTag = "new_lost";
                SoundManager2.playMusic(SoundManager.LOSE);
            }

            if (level >= 2 && !bonusActive) {
                showReward = true;
                return;
            } else {
                lostFlag = true;
                uploadPvpResult(level);
            }
        }

        // 绘制黑色背景
        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
        // 绘制失败/胜利文字
        if (level > 1) {
            SpriteDrawer.drawImage(frameBuffer, "new_lost", 220, 15, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "new_win_back", 255, 15, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, currentSceneTag, 142, 35, 0, 0, 255, false, null);
        }
        // 绘制目标文字背景
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text_back", 80, 215, 630, 64, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text", 80, 225, 0, 0, 255, false, null);

        if (resultReady) {
            drawResultPanel(1, 209, 168);

            if (slideIn) {
                // 滑动动画中
                panelY2 += countdown2;
                if (panelY2 > 480 && countdown2 > 0) {
                    countdown2 = -8;
                    GameState.rewardList = ResultStore.getInstance().getSecondary();
                }
                if (panelY2 <= 268 && countdown2 < 0) {
                    panelY2 = 268;
                    countdown2 = 0;
                    exitRequested = true;
                }
                // 绘制面板滑入
                if (hasTarget) {
                    drawRewardPanel(1, GameState.rewardList, panelX, panelY2);
                } else {
                    drawRewardPanel(1, GameState.rewardList, panelX, panelYAlt);
                }
                if (showResult) {
                    drawResult(1, GameState.rewardList, panelX + 220, panelY2);
                } else {
                    drawResult(1, GameState.rewardList, panelX + 220, panelYAlt);
                }
                if (hasBonus) {
                    drawResultPanel(GameState.rewardList, panelX + 440, panelY2);
                } else {
                    drawResultPanel(GameState.rewardList, panelX + 440, panelYAlt);
                }
            } else {
                // 面板已经到位
                drawRewardPanel(1, GameState.rewardList, panelX, panelY2);
                drawResult(1, GameState.rewardList, panelX + 220, panelY2);
                drawResultPanel(GameState.rewardList, panelX + 440, panelY2);
                if (bonusActive && level < 2) {
                    SpriteDrawer.drawImage(frameBuffer, "jiangli_3bei", 40, 230, 0, 0, 255, false, null);
                }
            }

            drawButtons(1);
        }

        // 复仇提示框
        if (showReward) {
            buttonGap = 150;
            SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 128, false, null);
            // 面板背景
            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, bottomRowY, 512, 50, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "fuchou_zuanshi_lite", dialogX + 360, bottomRowY + 15, 0, 0, 255, false, null);
            SpriteDrawer.drawNumber(frameBuffer, RaceDataStore.getInstance().getCallback().getDiamond(), dialogX + 395, bottomRowY + 20, 1);

            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, bottomRowY + 50, 512, 185, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, bottomRowY + 50 + 185, 0, 0, 255, false, null);

            SpriteDrawer.drawImage(frameBuffer, "biaoti_fuchou_lite", dialogX, bottomRowY - 20, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "fuchoubg_lite", dialogX + 20, buttonTop + 45, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "fuchoubg_text_lite", dialogX + 280, buttonTop + 65, 0, 0, 255, false, null);

            if (buttonPressed) {
                SpriteDrawer.drawImage(frameBuffer, "btn_fuchou_2_lite", okButtonX, buttonTop + buttonGap + 40, 0, 0, 255, false, null);
            } else {
                SpriteDrawer.drawImage(frameBuffer, "btn_fuchou_1_lite", okButtonX, buttonTop + buttonGap + 40, 0, 0, 255, false, null);
            }

            boolean buttonReleased = ResultScreen.buttonReleased;
            SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", buttonRightX, bottomRowY + 10, 0, 0, 255, false, null);
        }
    }

    /**
     * 绘制结算界面
     */
    static void drawSettlement() {
        if (!sceneLoaded) {
            active = true;
            animFrame = 0;
            resetState();
            rewardCount = 0;
            recordTime = gameTime;
            hits = 0;
            SoundManager2.stopMusic();

            resultRank = level;

            if (!GameState.hasBoost) {
                if (GameState.difficulty >= 2) {
                    GameConfig.uiHandler.sendEmptyMessageDelayed(19, 100L);
                }
            }

            if (GameState.coinCount == 9) {
                GameState.addPveNum(1);
            }
            if (GameState.coinCount == 6) {
                GameState.addPveNum(waypointData.length * finishLap * 5);
            }

            if (gameState == 3) {
                if (gameMode2 == 3) {
                    if (ItemManager.getExtra() >= rankThresholds[0]) {
                        currentSceneTag = "new_win_1";
                        resultRank = 1;
                        level = 1;
                    } else if (ItemManager.getExtra() >= rankThresholds[1]
                            && ItemManager.getExtra() <= rankThresholds[0]) {
                        currentSceneTag = "new_win_2";
                        resultRank = 2;
                        level = 2;
                    } else {
                        currentSceneTag = "new_win_3";
                        resultRank = 3;
                        level = 3;
                    }
                } else {
                    if (level <= 3) {
                        currentSceneTag = "new_win_" + level;
                    } else {
                        currentSceneTag = "new_win_1";
                    }
                }

                SoundManager2.playSound(SoundManager.WIN, 0.4f, 0, 0L);
                if (currentSceneTag.equals("new_win_1")) {
                    SoundManager2.playMusic(SoundManager.WIN_2);
                } else if (currentSceneTag.equals("new_win_2")) {
                    SoundManager2.playMusic(SoundManager.WIN_3);
                } else {
                    SoundManager2.playMusic(SoundManager.WIN_1);
                }

                if (level == 1 && GameState.coinCount == 1) {
                    GameState.addPveNum(1);
                }

                if (GameState.coinCount == 2) {
                    GameState.addPveNum(1);
                }
            } else {
                // 失败
                currentSceneTag = "new_lost";
                if (resultRank < 4) {
                    resultRank = 10;
                }
                SoundManager2.playSound(SoundManager.LOSE, 0.4f, 0, 0L);
                switch (new Random().nextInt(5) + 0) {
                case 0:
                    SoundManager2.playMusic(SoundManager.LOSE_1);
                    break;
                case 1:
                    SoundManager2.playMusic(SoundManager.LOSE_2);
                    break;
                case 2:
                    SoundManager2.playMusic(SoundManager.LOSE_3);
                    break;
                default:
                    SoundManager2.playMusic(SoundManager.LOSE_4);
                    break;
                }
            }

            // 上传记录
            uploadPveResult(GameConfig.chapter * 10 + GameConfig.level + 1, recordTime, resultRank,
                    ((RaceRecord) RaceDataStore.getInstance().getTrackList()
                            .get(GameConfig.chapter * 10 + GameConfig.level)).getScore());

            hasTarget = false;
            showResult = false;
            hasBonus = false;

            if (GameConfig.chapter * 10 + GameConfig.level + 1 >= ((Goal) GameState.raceRecords.get(0)).getTarget()
                    && level <= 3) {
                System.out.println("Is_TaskOver1");
                hasTarget = true;
                CourseEntry track = CourseProgress.getInstance().getCourse(GameConfig.chapter * 10 + GameConfig.level + 1);
                int sdShuju = 0;
                if (track != null) {
                    sdShuju = track.getStatus();
                }
                System.out.println("Commons.sd_shuju" + sdShuju);
                System.out.println("track" + track);
                LogUtil.warn("taskOld", GameState.raceRecords.toString());
                if (sdShuju > 0) {
                    System.out.println("updatepveTaskLists");
                    GameFacade.getInstance();
                    GameFacade.advanceTask(0);
                }
                LogUtil.warn("tasknew", GameState.raceRecords.toString());
            }

            LogUtil.warn("taskpve", GameState.getPveNum() + "::"
                    + ((Goal) GameState.raceRecords.get(1)).getTarget());

            if (GameState.getPveNum() >= ((Goal) GameState.raceRecords.get(1)).getTarget()) {
                showResult = true;
                GameFacade.getInstance();
                GameFacade.advanceTask(1);
            }
            if (GameSessionManager.getInstance().getAccount().getLevelUpFlag() > 0) {
                hasBonus = true;
                GameFacade.getInstance();
                GameFacade.advanceTask(2);
            }
            sceneLoaded = true;
        }

        // 绘制背景
        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

        if (gameState == 2) {
            // 失败
            SpriteDrawer.drawImage(frameBuffer, "new_lost", 220, 15, 0, 0, 255, false, null);
            lostFlag = true;
        } else if (gameMode2 != 3) {
            SpriteDrawer.drawImage(frameBuffer, "new_win_back", 255, 15, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, currentSceneTag, 142, 35, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "new_win_back", 200, 15, 0, 0, 255, false, null);
        }
        drawStarAnimation(++animFrame);

        // 绘制目标背景
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text_back", 80, 215, 630, 64, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text", 80, 225, 0, 0, 255, false, null);

        drawResultPanel(0, 209, 168);

        if (slideIn) {
            // 面板滑动入动画
            panelY2 += countdown2;
            if (panelY2 > 480 && countdown2 > 0) {
                countdown2 = -8;
                GameState.raceRecords = ResultStore.getInstance().getPrimary();
            }
            if (panelY2 <= 268 && countdown2 < 0) {
                panelY2 = 268;
                countdown2 = 0;
                int state = gameState;
                processPurchase();
                exitRequested = true;
            }
            // 绘制面板入场动画
            if (hasTarget) {
                drawRewardPanel(0, GameState.raceRecords, panelX, panelY2);
            } else {
                drawRewardPanel(0, GameState.raceRecords, panelX, panelYAlt);
            }
            if (showResult) {
                drawResult(0, GameState.raceRecords, panelX + 220, panelY2);
            } else {
                drawResult(0, GameState.raceRecords, panelX + 220, panelYAlt);
            }
            if (hasBonus) {
                drawResultPanel(GameState.raceRecords, panelX + 440, panelY2);
            } else {
                drawResultPanel(GameState.raceRecords, panelX + 440, panelYAlt);
            }
        } else {
            // 面板已经到位
            drawRewardPanel(0, GameState.raceRecords, panelX, panelY2);
            drawResult(0, GameState.raceRecords, panelX + 220, panelY2);
            drawResultPanel(GameState.raceRecords, panelX + 440, panelY2);
            if (animDone) {
                // 手势提示
                GameFacade.getInstance();
                if (!GameFacade.isFirstHand()) {
                    Texture jinengBtn = SpriteDrawer.textures.getTexture("jineng_fanhudun");
                    SpriteDrawer.drawImage(frameBuffer,
                            "shoushi_" + (System.currentTimeMillis() / 200L) % 3L,
                            jinengBtn.getWidth() / 2 + 390 - 15,
                            jinengBtn.getHeight() / 2 + 190 - 15,
                            0, 0, 255, false, null);
                }
            }
        }

        drawButtons(0);

        if (detailShown) {
            drawPhase();
        }
        if (confirmShown) {
            drawTipDialog();
        }
    }

    public static void onKeyEvent(int keyCode) {
        switch (keyCode) {
        case 4: // KEYCODE_BACK
            if (!GameConfig.inputLocked && gameState != 5
                    && !buyMenuShown && !detailShown
                    && !confirmShown && GameState.difficulty >= 2) {
                gameState = 5;
                exitDialogShown = true;
            }
            break;
        default:
            break;
        }
    }

    /**
     * 重置结算界面状态
     */
    public static void resetState() {
        finished = false;
        animFrame = 0;
        goldShown = 0;
        starsShown = 0;
        lostFlag = false;
        resultHandled = false;
        exitRequested = false;
        buttonY = 505;
        flagQ = false;
        slideIn = false;
        animFrame2 = 0;
        animDone = false;
        resultShown = false;
        panelX = 79;
        panelY2 = 268;
        panelYAlt = 268;
        countdown2 = 8;
    }

    // Earned stars fly in one after another over 30 frames each; the rest are drawn as empty stars.
    public static void drawStarAnimation(int i) {
        int i2;
        if (gameMode == 3 || gameMode == 1) {
            i2 = 320;
        } else {
            i2 = 370;
        }
        if (resultRank == 1) {
            if (i < 30) {
                if (i == 29 && GameState.isSoundOn) {
                    SoundManager2.soundPool.play(((Integer) SoundManager2.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 - (300 - (i * 10)), 95 - (300 - (i * 10)), (300 - (i * 10)) + 64, (300 - (i * 10)) + 64, 255, false, null);
            } else {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2, 95, 64, 64, 255, false, null);
            }
            if (i > 30 && i < 60) {
                if (i == 59 && GameState.isSoundOn) {
                    SoundManager2.soundPool.play(((Integer) SoundManager2.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", (i2 + 50) - (300 - ((i - 30) * 10)), 100 - (300 - ((i - 30) * 10)), (300 - ((i - 30) * 10)) + 64, (300 - ((i - 30) * 10)) + 64, 255, false, null);
            } else if (i >= 60) {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 + 50, 100, 64, 64, 255, false, null);
            }
            if (i > 60 && i < 90) {
                if (i == 89 && GameState.isSoundOn) {
                    SoundManager2.soundPool.play(((Integer) SoundManager2.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", (i2 + 100) - (300 - ((i - 60) * 10)), 95 - (300 - ((i - 60) * 10)), (300 - ((i - 60) * 10)) + 64, (300 - ((i - 60) * 10)) + 64, 255, false, null);
            } else if (i >= 90) {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 + 100, 95, 64, 64, 255, false, null);
                lostFlag = true;
            }
        } else if (resultRank == 2) {
            if (i < 30) {
                if (i == 29 && GameState.isSoundOn) {
                    SoundManager2.soundPool.play(((Integer) SoundManager2.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 - (300 - (i * 10)), 95 - (300 - (i * 10)), (300 - (i * 10)) + 64, (300 - (i * 10)) + 64, 255, false, null);
            } else {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2, 95, 64, 64, 255, false, null);
            }
            if (i > 30 && i < 60) {
                if (i == 59 && GameState.isSoundOn) {
                    SoundManager2.soundPool.play(((Integer) SoundManager2.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", (i2 + 50) - (300 - ((i - 30) * 10)), 100 - (300 - ((i - 30) * 10)), (300 - ((i - 30) * 10)) + 64, (300 - ((i - 30) * 10)) + 64, 255, false, null);
            } else if (i >= 60) {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 + 50, 100, 64, 64, 255, false, null);
                lostFlag = true;
            }
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", i2 + 100, 95, 64, 64, 255, false, null);
        } else if (resultRank == 3) {
            if (i < 30) {
                if (i == 29 && GameState.isSoundOn) {
                    SoundManager2.soundPool.play(((Integer) SoundManager2.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 - (300 - (i * 10)), 95 - (300 - (i * 10)), (300 - (i * 10)) + 64, (300 - (i * 10)) + 64, 255, false, null);
            } else {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2, 95, 64, 64, 255, false, null);
                lostFlag = true;
            }
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", i2 + 50, 100, 64, 64, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", i2 + 100, 95, 64, 64, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", 330, 95, 64, 64, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", 380, 100, 64, 64, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", 430, 95, 64, 64, 255, false, null);
        }
    }

    public static void drawRewardPanel(int i, List list, int i2, int i3) {
        String str;
        String str2;
        if (i == 0) {
            str2 = ((Goal) list.get(0)).getDescription();
            str = "new_text_gameover_saidao";
        } else if (i == 1) {
            str = "text_gameover_success_pvp";
            str2 = "1C";
        } else {
            str = "";
            str2 = "";
        }
        if (!hasTarget) {
            SpriteDrawer.drawImage(frameBuffer, "new_back_1", i2, i3, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, str, i2 + 10, i3 + 10, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, str2, i2 + 20, i3 + 50, "new_num_mubiao_", 40);
        } else if (!flagQ) {
            SpriteDrawer.drawImage(frameBuffer, "new_back_2", i2, i3, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, str, i2 + 10, i3 + 10, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, str2, i2 + 20, i3 + 50, "new_num_mubiao_", 40);
        } else {
            int i4 = animFrame2 + 1;
            animFrame2 = i4;
            if (i4 < 20) {
                SpriteDrawer.drawImage(frameBuffer, "new_back_2", i2, i3, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, str, i2 + 10, i3 + 10, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, str2, i2 + 20, i3 + 50, "new_num_mubiao_", 40);
                SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", (155 + i2) - (200 - (animFrame2 * 10)), i3 - (200 - (animFrame2 * 10)), 200 - (animFrame2 * 10) + 64, 200 - (animFrame2 * 10) + 64, 255, false, null);
                return;
            }
            if (animFrame2 == 20) {
                animDone = true;
                SpriteDrawer.drawImage(frameBuffer, "new_back_2", i2, i3, 0, 0, 255, false, null);
                int i6 = i2 + 155;
                SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", i6, i3, 0, 0, 255, false, null);
                drawGoalRewards((Goal) list.get(0), i6 - 125, i3 + 45);
                SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", i2 + 10, i3 + 10, 0, 0, 255, false, null);
                return;
            }
            animFrame2 = 21;
            if (countdown2 > 0) {
                SpriteDrawer.drawImage(frameBuffer, "new_back_3", i2, i3, 0, 0, 255, false, null);
                int i7 = i2 + 155;
                SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", i7, i3, 0, 0, 255, false, null);
                drawGoalRewards((Goal) list.get(0), i7 - 125, i3 + 45);
                SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", i2 + 10, i3 + 10, 0, 0, 255, false, null);
            } else if (countdown2 <= 0) {
                SpriteDrawer.drawImage(frameBuffer, "new_back_1", i2, i3, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, str, i2 + 10, i3 + 10, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, str2, i2 + 20, i3 + 50, "new_num_mubiao_", 40);
            }
        }
    }

    private static void clearState(Fighter fighter) {
        fighter.setGuardSprite(null);
        fighter.clearHitTarget(null);
        fighter.setEffectA(null);
        fighter.clearHitOwner((Object3D) null);
        fighter.setBulletA(null);
        fighter.setEffectB(null);
        fighter.setHurtEffect(null);
        fighter.setHitBox(null);
        fighter.setParentSprite(null);
        fighter.setGlow(null);
        fighter.setShield(null);
        fighter.setGuard(null);
        fighter.setExtra(null);
        fighter.setWheelA(null);
        fighter.setWheelB(null);
        fighter.setWheelC(null);
        fighter.setWheelD(null);
    }

    public static LadderChallenge getResult() {
        return callback;
    }

    protected static void uploadPvpResult(int i) {
        uiHandler.sendEmptyMessage(4);
        System.out.println("开始pvp上传  结算！");
        boolean z = true;
        if (i > 1) {
            z = false;
        }
        if (bonusActive) {
            GameFacade.getInstance().sendFlagWithType(callback.getRivalId(), z);
        } else {
            GameFacade.getInstance().setFlag(callback.getRivalId(), z);
        }
    }

	public static void processPurchase() {

		if (!debugFlag) {

			debugFlag = true;

			if (bonusFlag) {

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
					int totalPlays = GameFacade.getInstance().getBestCarRecomm();
					System.out.println("BestCarRe"
							+ totalPlays);
					if (totalPlays >= 2) {
						if (GameFacade.getInstance().hasPropAt(carIndex2)) {
							buttonPhase = 2;
							buttonGap = 50 * 2;
							detailShown = true;
							bonusFlag = false;
							return;
						}

						if (GameConfig.spendDiamonds(CarCatalog.getInstance()
								.getCarById(carIndex2).getPrice())) {
						} else {
							int signInDays = GameFacade.getInstance().getSignInDays();
							System.out.println("SkipDis"
									+ signInDays);
							int price = CarCatalog.getInstance()
									.getCarById(carIndex2).getPrice();
							if (signInDays < 2) {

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
								if (price * 3 / 10 > GameFacade.getInstance()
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
							GameFacade.getInstance().setBestCarRecomm(totalPlays + 1);
						}
					}

					buttonPhase = 2;
					buttonGap = 50 * 2;
					detailShown = true;
					bonusFlag = false;

				}
			} else if (gameState == 2) {
				int bestCarId = CarManager.getInstance().getBestCar().getCarId();
				int carLevelA = ((Car) RaceDataStore.getInstance().getCarList()
						.get(bestCarId)).getCarId();
				int trackLevel = ((RaceRecord) RaceDataStore.getInstance().getTrackList()
						.get(GameConfig.chapter * 10 + GameConfig.level))
						.getTrackType();
				int maxLevel = ((RaceRecord) RaceDataStore.getInstance().getTrackList()
						.get(GameConfig.chapter * 10 + GameConfig.level))
						.getCarId();
				System.out.println("CarIndex_对应关系推的车" + maxLevel);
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
					int maxLevel2 = ((RaceRecord) RaceDataStore.getInstance().getTrackList()
							.get(GameConfig.chapter * 10 + GameConfig.level))
							.getCarId();
					System.out.println("CarIndex_对应关系推的车" + maxLevel2);
					if (maxLevel2 >= 9) {

						carIndex2 = 10;

					}

					else {

						maxLevel2 += 2;
						carIndex2 = maxLevel2;
					}
					if (carIndex2 < GameFacade.getInstance().getUseCarId()) {
						carIndex2 = GameFacade.getInstance().getUseCarId();
					}
					System.out.println(carIndex2
							+ "CarClientManager.getInstance().getUserCarMap(Tuijian_CarIndex)"
							+ GameFacade.getInstance().getCounterValue(carIndex2));

					if (GameFacade.getInstance().getCounterValue(carIndex2) < GameState.maxSlots) {
						GameFacade.getInstance().setUseCarId(carIndex2);
						bonusFlag = true;
						buttonPhase = 1;
						buttonGap = 50 * 2;
						detailShown = true;
						extraPending = false;

					} else {
						// carIndex2 must be a valid car id for the owned-car flags. extraPending
						// is raised only while that car is not owned.
						if (!ItemGrantor.getInstance().getOwnedCars()[carIndex2]) {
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

	public static void setGameMode2(int temp) {
		gameMode2 = temp;
	}

	public static void drawTipDialog() {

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

			for (int x = 0; x < TimeTrialScreen.bestTimeB; x++) {
				scoreManager.spawnPad(
						50
								+ new Random().nextInt(carModel.getFrameData().length - 50
										- 50 + 1), 1, 1 + 8,
						CarModels.getInstance().getItemModels()[17]);
			}
		} else {
			if (gameMode == MODE_TOURNAMENT) {
				scoreManager.spawnPad(
						50
								+ new Random().nextInt(carModel.getFrameData().length - 50
										- 50 + 1), 1, 1 + 8,
						CarModels.getInstance().getItemModels()[17]);
				scoreManager.spawnPad(
						50
								+ new Random().nextInt(carModel.getFrameData().length - 50
										- 50 + 1), 1, 1 + 8,
						CarModels.getInstance().getItemModels()[17]);
				int id = 0 + new Random().nextInt(100 - 0 + 1);
				if (id < 60) {
					scoreManager.spawnPad(
							50
									+ new Random().nextInt(carModel.getFrameData().length - 50
											- 50 + 1), 1, 1 + 9,
							CarModels.getInstance().getItemModels()[18]);
				}
			}
		}

	}

	public static void scheduleNextCheck() {
		if (player.getSkillA() == 8) {
			player.setHitTarget(player
					.findTarget(8));
			if (player.getMissile() == null
					|| !player.getMissile()
							.getVisibility()) {
				SceneMath.clearTrail(player);
			}
		}
		// The next check is scheduled two seconds after gameTime.
		nextPurchaseTime = gameTime + 2000L;
		player
		.applyEffect(player.getSkillA(),
				player.getSkillC());
	}

	protected static void toggleMusic() {
		GameState.isSoundOn = !GameState.isSoundOn;
		AppHelper.putBoolPref("musicOn", GameState.isSoundOn);
		if (!GameState.isSoundOn)
			SoundManager2.pauseMusic();
		else
			SoundManager2.startMusic();
	}

	public static void nextTrack() {

		GameState.currentScene = GameState.sceneConfig.selectFrame(((RaceRecord) GameState.carList
				.get(GameConfig.chapter * 10 + GameConfig.level)).getCarId());
		GameConfig.setStageIndex (GameConfig.chapter * 10 + GameConfig.level + 1);

	}

	public static void advanceTrack() {
		if (GameConfig.level < 9) {
			GameConfig.level++;
		} else if (GameConfig.chapter < 9) {
			GameConfig.chapter++;
			GameConfig.level = 0;
		}
		// Check if next track is unlocked
		if (CourseProgress.getInstance().isUnlocked(
				GameConfig.chapter * 10 + GameConfig.level + 1)) {

			GameState.currentScene = GameState.sceneConfig.selectFrame(((RaceRecord) GameState.carList
					.get(GameConfig.chapter * 10 + GameConfig.level)).getCarId());
			skyWorld.setAmbientLight(0, 0, 0);
			world.removeAll();
			GameSurfaceView.viewMode = 0;

			CarModels.getInstance().getCars();
			GameConfig.switchScene(12);
			GameConfig.needsReload = true;
			GameConfig.skipLoad=false;
		}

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
		if (gameState != 5) {
			gameState = 5;
			if (pauseStart < 0)
				pauseStart = System.currentTimeMillis();
			else if (gameState == 1 && pauseStart > 0) {
				pauseBase += System.currentTimeMillis()
						- pauseStart;
				pauseStart = -1L;
			}
			gameState = 5;
			exitDialogShown = true;
		}
	}

	/**
	 * Resumes the race after a revive. The clock stood still while the race was over, so its base
	 * moves on by that span and gameTime goes on from where the race stopped.
	 */
	protected static void resetRace() {
		pauseBase = System.currentTimeMillis() - gameTime;
		pauseStart = -1L;
	}

	public static void startGameMode() {
		System.out.println(gameMode + "getGameMode()");
		if (GameState.difficulty == 0) {
			GameState.difficulty = GameSessionManager.getInstance().getAccount().getTeachState();
			GameConfig.uiHandler.sendEmptyMessage(0);

		} else if (GameState.difficulty == (-2)) {
			if (GameConfig.hasSavedMode) {
				GameState.difficulty = GameSessionManager.getInstance().getAccount().getTeachState();
				GameConfig.switchScene(6);
			} else {
				GameState.difficulty = GameSessionManager.getInstance().getAccount().getTeachState();
				GameConfig.uiHandler.sendEmptyMessage(0);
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

	/**
	 * Plays the stage again: the next frame sets the race up anew (setupRace).
	 */
	public static void replayLevel() {
		adShown = false;
	}

	/**
	 * Fires the lightning item (effect 11) for the player's item time.
	 */
	public static void useLightning() {
		player.applyEffect(11, player.getSkillC());
	}

	/**
	 * Moves the cars knocked out of the race (Fighter.startMove) until they leave the view.
	 */
	private static void updateCars() {
		for (int i = 0; i < cars.length; i++) {
			if (cars[i].isActive()) {
				cars[i].updateMovement();
			}
		}
	}

	/**
	 * Race types without a rank rule of their own (time trial, destruction, tournament) end once
	 * the player has driven finishLap laps.
	 */
	private static void checkRaceEnd() {
		if (player.getSegment() >= finishLap) {
			setState(3);
		}
	}

	/**
	 * Battle: the player's dash energy (getLevel, full at RaceScreen.skillThreshold) charges by one
	 * for every pvpInterval ms of race clock; pvpProgress counts the intervals passed.
	 */
	private static void updateBattle() {
		if (gameTime / pvpInterval > pvpProgress) {
			pvpProgress = gameTime / pvpInterval;
			player.setLevel(player.getLevel() + 1);
		}
	}
}
