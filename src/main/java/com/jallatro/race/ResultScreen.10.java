package com.jallatro.race;

import android.content.Context;
import android.util.Log;

import com.game.core.GameFacade;
import com.game.manager.CarManager;
import com.game.manager.GrandPrixItems;
import com.game.manager.ItemInventory;
import com.game.manager.ResultStore;
import com.game.manager.config.SkillList;
import com.game.user.UserState;
import com.game.model.ladder.LadderChallenge;
import com.game.model.pvp.MatchInfo;
import com.game.model.task.Goal;
import com.game.model.track.RaceRecord;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Loader;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.Polyline;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.threed.jpct.util.LensFlare;
import com.threed.jpct.util.MemoryHelper;
import com.threed.jpct.util.SkyBox;
import com.jallatro.audio.SoundIds;
import com.jallatro.audio.SoundManager;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.car3d4.EventNames;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.carmodel.CarModels;
import com.jallatro.carmodel.Fighter;
import com.jallatro.carmodel.TextureLoader;
import com.jallatro.data.AppHelper;
import com.jallatro.data.ItemGrantor;
import com.jallatro.data.RaceDataStore;
import com.jallatro.device.DeviceInfo;
import com.jallatro.log.LogUtil;
import com.jallatro.speedpad.PadRegistry;
import com.jallatro.speedpad.SpeedPadManager;
import com.jallatro.tools.AssetLoader;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.HudPanel;
import com.jallatro.ui.UiFactory;

import dalvik.system.VMRuntime;
import java.util.ArrayList;
import java.util.List;

public class ResultScreen extends BaseScene {

	public static Context context;
	public static FrameBuffer frameBuffer;
	public static SkyBox skyBox;
	public static World world;
	public static World skyWorld;
	public static Camera camera;
	public static Camera skyCamera;
	public static Fighter player;
	public static Fighter[] cars;
	static boolean hintVisible;
	static Long raceTime;
	static int totalLaps;
	static float raceProgress;
	public static CarConfig sceneInfo;
	static float[][] waypointData;
	public static Object3D startLine;
	static String hintText;
	static int[] rankThresholds;
	static int countdownFrames;
	static String hitEffectName;
	public static String rightMessage;
	public static RaceRecord raceConfig;
	public static LadderChallenge ladderChallenge;
	static HudPanel hudPanel;
	public static MatchInfo matchInfo = null;
	static UiFactory uiFactory = new UiFactory();
	public static boolean autoPlay = false;
	public static boolean debugMode = false;
	public static boolean useTestCar = false;
	public static boolean unlimitedItems = false;
	public static int gameState = 0;
	static int npcCount = 7;
	public static Object3D roadModel = null;
	public static long startTime = System.currentTimeMillis();
	public static int frameCount = 0;
	static boolean sceneLoaded = false;
	static int racerCount = 8;
	static int racerTotal = 8;
	public static int MODE_SOLO = 1;
	public static int MODE_BATTLE = 2;
	public static int MODE_TOURNAMENT = 3;
	public static CollisionManager collisionManager = null;
	public static SpeedPadManager scoreManager = null;
	public static boolean loadingVisible = false;
	static Long recordTime = 0L;
	public static Long elapsedMark = 0L;
	static int elapsedSeconds = 0;
	static int tutorialStep = 0;
	static boolean inputLocked = false;
	static boolean cameraFollowing = false;
	static long lastCheck = 0L;
	public static int bombCount = 0;
	public static int skill2Count = 0;
	public static int boostCount = 0;
	static Long nextPurchaseTime = 0L;
	static Long timeLimit = 0L;
	static int timeLimitC = 0;
	static Long timeLimitB = 0L;
	public static Long bestTime = -1L;
	static Long missionTime = 0L;
	public static Long rankBonusTime = 0L;
	public static Long guardTimeout = 0L;
	public static Long tournamentTime = 0L;
	public static int pickupCount = 0;
	public static Long bonusTime = 0L;
	static Long elapsedTime = 0L;
	public static Long carInterval = 1000L;
	static Long pvpInterval = 200L;
	static float pvpProgress = 0.0F;
	public static int pvpScore = 0;
	public static float pvpBonus = 0.0F;
	static float targetSpeed = 0.0F;
	public static boolean guardActive = false;
	public static boolean skillActive = false;
	public static boolean boostActive = false;
	public static boolean finishedLap = false;
	public static int playerRating = 0;
	public static int npcRating = 0;
	static double rankFactor = 0.0;
	public static boolean cameraFollow = false;
	static int guardSlot = 0;
	static int skillSlot = 0;
	static int boostSlot = 0;
	public static boolean active = false;
	public static long lastSpawnTime = 0L;
	public static long lastEventTime = 0L;
	public static final String[] flowTextures = {"car_speed_flow_front.png", "car_speed_flow_inner.png",
			"car_speed_flow_outer.png"};
	static int resultIndex = -1;
	private static boolean sessionStarted = false;
	public static boolean raceEnded = false;
	public static int testCarId = 1;
	protected static int hits = 0;
	protected static int animFrame = 0;
	public LensFlare lensFlare;
	Matrix skyBackMatrix;
	int waypointIndex;
	SimpleVector[] racingLine;
	SimpleVector[] finishLine;
	int segmentCount;
	Object3D[] speedEffects;
	Matrix effectMatrix;
	Matrix frontFlowMatrix;
	Matrix innerFlowMatrix;
	Matrix sideFlowMatrix;
	Thread thread = new Thread();
	int tickCount = 0;
	Object3D sceneModel = null;
	SimpleVector[] pathPoints = new SimpleVector[400];
	boolean pathBuilt = false;
	Polyline routeLine = null;
	Polyline startMarkerLine = null;
	private Object3D billboardModel = null;
	private Object3D jianchazModel = null;
	int startFrame = 0;
	boolean firstRun = true;
	int countdown = 0;
	boolean aiSpawned = false;
	long lastUpdateTime = 0L;
	int attackRangeType = 0;
	int dodgeRangeType = 1;
	boolean introStarted = false;
	boolean helpVisible = false;
	public RaceController controller;

	private void setupRace() {
		active = false;
		ResultScreen.scoreManager = null;
		ResultScreen.scoreManager = new SpeedPadManager(world);
		// fall back to the best car when the selected one is not owned
		if (!ItemGrantor.getInstance().getOwnedCars()[GameConfig.selectedCarId]) {
			GameConfig.selectedCarId = CarManager.getInstance().getBestCar().getId();
		}
		for (Goal t : (List<Goal>) ResultStore.getInstance().getPrimary()) {
			System.out.println("Pvetask" + t.toString());
		}
		GameState.raceRecords = ResultStore.getInstance().getPrimaryNames();
		GameState.rewardList = ResultStore.getInstance().getSecondaryNames();
		// Both goal lists must hold at least three entries, or get() throws before any race state
		// is reset.
		GameState.trackIndex = ((Goal) GameState.raceRecords.get(0)).getValue();
		GameState.coinCount = ((Goal) GameState.raceRecords.get(1)).getValue();
		GameState.levelIndex = ((Goal) GameState.raceRecords.get(2)).getValue();
		GameState.stageIndex = ((Goal) GameState.rewardList.get(0)).getValue();
		GameState.lifeCount = ((Goal) GameState.rewardList.get(1)).getValue();
		GameState.rankIndex = ((Goal) GameState.rewardList.get(2)).getValue();
		cameraFollow = false;
		introStarted = false;
		helpVisible = false;
		sessionStarted = false;
		LogUtil.warn("taskpvp", "" + GameState.getPvpTaskInfo());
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
		// The track record id is chapter * 10 + level + 1. For example, chapter 2 and level 3
		// gives 24. GameState.carList below is indexed by chapter * 10 + level, without the +1.
		raceConfig = SkillList.getInstance().getTrack(GameConfig.chapter * 10 + GameConfig.level + 1);
		if (getGameMode() == MODE_SOLO) {
			setTrackLevel(raceConfig.getTrackLevel());
		} else {
			setTrackLevel(0);
		}
		ScoreScreen.recordShown = false;
		resultIndex = -1;
		boolean loadingShown = ResultScreen.loadingVisible;
		// Only difficulties 0, 1 and -2 write the preference and car level here. Other values keep
		// their earlier settings.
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
		// The tournament draws item counts from the grand prix stock and resets its slots and
		// spawn timers. Other modes use the regular inventory.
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
			GameState.carList = RaceDataStore.getInstance().getTrackList2();
		}
		elapsedSeconds = 0;
		inputLocked = false;
		cameraFollowing = false;
		lastCheck = 0L;
		startFrame = 0;
		raceEnded = false;
		// Power is -8, -7 or -6 by difficulty. firstRun is set only for difficulty 0.
		if (GameState.difficulty == 0) {
			power = -8;
			firstRun = true;
		} else if (GameState.difficulty == 1) {
			power = -7;
		} else {
			power = -6;
		}
		raceStartTime = -1L;
		ResultScreen.pausedTime = 0L;
		countdownStep = 0;
		countdownFrame = 0;
		finishStep = 0;
		finishTime = -1L;
		raceTime = 0L;
		recordTime = 0L;
		elapsedMark = 0L;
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
		tournamentTime = 0L;
		// Timers are stored in ms as a number of seconds times carInterval. With the default of
		// 1000, this bonus is 10000 ms.
		bonusTime = 10L * carInterval;
		if (GameState.difficulty >= 2) {
			totalLaps = ((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getLapCount();
		} else {
			totalLaps = 1;
		}
		// Race types 2 and 3 have no real lap limit. 100 laps here, or 1000 for type 3 below,
		// keeps the finish out of reach, so these races end on their timers.
		if (getRaceType() == 3 || getRaceType() == 2) {
			totalLaps = 100;
		}
		npcCount = 7;
		raceProgress = 0.0F;
		// Mode takes priority over race type. The race type branches only run when the mode is
		// neither battle nor tournament, and each branch may override the lap count set just
		// above.
		if (getGameMode() == MODE_BATTLE) {
			RaceFlags.enabled = false;
			npcCount = 1;
			SkillList.getInstance();
			totalLaps = (Integer) SkillList.getPvpConfig().get(2);
			pvpInterval = 200L;
			pvpProgress = 0.0F;
			pvpScore = 0;
			pvpBonus = 0.0F;
			RaceDataStore.getInstance().refreshPlayer();
			playerRating = UserState.getRating();
			npcRating = getOpponent().getRating();
			rankFactor = getOpponent().getWinRate();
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
			// The ratings are read again after the second refresh, so the log shows current
			// values.
			RaceDataStore.getInstance().refreshPlayer();
			playerRating = UserState.getRating();
			npcRating = getOpponent().getRating();
			LogUtil.warn("pvpNpcc", playerRating + "::" + npcRating + "--" + targetSpeed);
		} else if (getGameMode() == MODE_TOURNAMENT) {
			npcCount = 7;
			totalLaps = 1000;
			setTrackLevel(6);
			// 120 * carInterval gives 120000 ms of tournament time with the default interval.
			tournamentTime = 120L * carInterval;
			pickupCount = 0;
		} else if (getRaceType() == 4) {
			npcCount = 1;
		} else if (getRaceType() == 1) {
			ChallengeMode.load();
			timeLimit = ChallengeMode.timeLimitSeconds * carInterval;
			timeLimitB = ChallengeMode.bonusSeconds * carInterval;
			totalLaps = ChallengeMode.lapCount;
			TextureLoader.loadChallengeTextures(MainActivity.instance.getResources());
		} else if (getRaceType() == 2) {
			missionTime = 20L * carInterval;
		} else if (getRaceType() == 3) {
			// Thresholds are kept in the order top, mid, low.
			rankBonusTime = raceConfig.getTimeLimit() * carInterval;
			rankThresholds = new int[]{raceConfig.getTopScore(), raceConfig.getMidScore(), raceConfig.getLowScore()};
			totalLaps = 1000;
			TargetMode.reset();
			TargetMode.setHits(0);
			TargetMode.setScore(0);
			TargetMode.setStartTime(Long.valueOf(0L));
			TargetMode.setCombo(0);
			TargetMode.setLastHitTime(Long.valueOf(0L));
			TextureLoader.loadTargetTextures(MainActivity.instance.getResources());
		} else {
			npcCount = 7;
		}
		// At this point the racer count is the player plus the NPCs, for example 2 in battle and 8
		// otherwise. racerCount is set again to 8 or 2 further down, after the player is built.
		racerTotal = racerCount = npcCount + 1;
		// The world is emptied and the pad list is replaced before any scene object is added.
		// Otherwise pieces of the previous race would stay in the world.
		world.removeAll();
		if (PadRegistry.activePads != null) {
			PadRegistry.activePads.clear();
		}
		PadRegistry.activePads = null;
		PadRegistry.activePads = new ArrayList<>();
		// routeLine is null on the first setup. Both polylines are built together further down, so
		// both are removed together.
		if (routeLine != null) {
			world.removePolyline(routeLine);
			world.removePolyline(startMarkerLine);
		}
		world.setFogging(0);
		boolean loadingShown2 = ResultScreen.loadingVisible;
		if (getGameMode() == MODE_BATTLE) {
			CarConfig configs = GameState.sceneConfig;
			SkillList.getInstance();
			// The pvp config list is read by position: 0 is the scene, 1 the pad type, 2 the lap
			// count, and 4 and 5 the pad counts.
			sceneInfo = configs.getScene(((Integer) SkillList.getPvpConfig().get(0)).intValue());
		} else {
			if (GameState.difficulty >= 2) {
				if (getGameMode() == MODE_TOURNAMENT) {
					if (GameState.sceneConfig == null) {
						GameState.sceneConfig = new CarConfig();
					}
					sceneInfo = GameState.sceneConfig.getScene(10);
				} else {
					sceneInfo = GameState.currentScene = GameState.sceneConfig.getScene(((RaceRecord) GameState.carList
							.get(GameConfig.chapter * 10 + GameConfig.level)).getSceneId());
				}
				Log.w("getWeather", "" + ((RaceRecord) GameState.carList.get(GameConfig.chapter * 10
						+ GameConfig.level)).getWeather());
			} else if (GameState.difficulty == 0) {
				if (GameState.sceneConfig == null) {
					GameState.sceneConfig = new CarConfig();
				}
				(sceneInfo = GameState.sceneConfig.getScene(10)).setWeather(0);
				// Difficulty 0 cuts the field to 2 NPCs. This overrides the count chosen in the
				// mode chain and has to happen before the cars array is sized.
				npcCount = 2;
			} else if (GameState.difficulty == 1) {
				if (GameState.sceneConfig == null) {
					GameState.sceneConfig = new CarConfig();
				}
				(sceneInfo = GameState.sceneConfig.getScene(11)).setWeather(0);
			} else if (GameState.difficulty == -2) {
				if (GameState.sceneConfig == null) {
					GameState.sceneConfig = new CarConfig();
				}
				(sceneInfo = GameState.sceneConfig.getScene(5)).setWeather(1);
				tutorialStep = 31;
			}
			// In solo mode with difficulty above 0, the weather from the track record replaces the
			// fixed weather set above. Difficulty -2 keeps its fixed weather.
			if (getGameMode() == MODE_SOLO && GameState.difficulty > 0) {
				sceneInfo.setWeather(((RaceRecord) GameState.carList.get(GameConfig.chapter * 10
						+ GameConfig.level)).getWeather());
			}
		}
		boolean loadingShown3 = ResultScreen.loadingVisible;
		int sceneId = sceneInfo.getSceneId();
		if (skyBox != null) {
			skyBox.getWorld().removeAll();
			skyBox = null;
		}
		// A scene with exactly two sky texture names uses the first on all four sides and the
		// second on top and bottom. Any other count falls back to the sky_0 textures.
		if (sceneInfo.skyTextures[sceneId].length == 2) {
			String side = sceneInfo.skyTextures[sceneId][0];
			String top = sceneInfo.skyTextures[sceneId][1];
			skyBox = new SkyBox(side, side, side, side, top, top, 4000.0F);
		} else {
			skyBox = new SkyBox("sky_0_other", "sky_0_other", "sky_0_other", "sky_0_other", "sky_0_top", "sky_0_top",
					4000.0F);
		}
		skyCamera = (skyWorld = skyBox.getWorld()).getCamera();
		skyBackMatrix = skyCamera.getBack().cloneMatrix();
		GameFacade.getInstance();
		GameFacade.logEvent(EventNames.trackSelected, "" + DeviceInfo.getDeviceId(context),
				"" + (GameConfig.chapter * 10 + GameConfig.level));
		GameFacade.getInstance();
		GameFacade.logEvent(EventNames.carSelected, "" + DeviceInfo.getDeviceId(context),
				"" + GameConfig.selectedCarId);
		roadModel = null;
		System.out.println(" sdInfo.getSdCjId()" + sceneInfo.getSceneId());
		roadModel = Loader.loadSerializedObject(AssetLoader.open("models/sd/sd" + sceneInfo.getSceneId() + "/lu.ser"));
		waypointData = sceneInfo.getWaypoints();
		waypointIndex = 0;
		hintText = "";
		hintVisible = false;
		skyWorld.setAmbientLight(255, 255, 255);
		RGBColor color = new RGBColor(255, 255, 255, 255);
		// Night dims scene objects to 150 and turns off the sky ambient light. The road is dimmed
		// again to 125 a few lines below.
		if (sceneInfo.getWeather() == sceneInfo.weatherNight) {
			color = new RGBColor(150, 150, 150, 255);
			skyWorld.setAmbientLight(0, 0, 0);
		}
		// Loading progress moves by fixed steps: 5, 15 and 5 here, 2 per scene object, 5 after the
		// player, and 3 per NPC.
		if (ResultScreen.loadingVisible) {
			GameState.addLoadingProgress(5);
		}
		roadModel.setAdditionalColor(color);
		if (sceneInfo.getWeather() == sceneInfo.weatherFog) {
			if (SceneMath.useWarmFog()) {
				world.setFogging(1);
				world.setFogParameters(1500.0F, 255.0F, 225.0F, 154.0F);
			} else {
				world.setFogging(1);
				world.setFogParameters(1500.0F, 255.0F, 255.0F, 125.0F);
			}
		}
		// Weather holds one value, so the night fog and the daytime fog above never both apply.
		if (sceneInfo.getWeather() == sceneInfo.weatherNight) {
			world.setFogging(1);
			world.setFogParameters(4000.0F, 0.0F, 0.0F, 0.0F);
			roadModel.setAdditionalColor(new RGBColor(125, 125, 125, 255));
		}
		if (ResultScreen.loadingVisible) {
			GameState.addLoadingProgress(15);
		}
		world.addObject(roadModel);
		if (ResultScreen.loadingVisible) {
			GameState.addLoadingProgress(5);
		}
		sceneModel = null;
		Object3D[] sceneObjects = CarModels.getInstance().loadScene("models/sd/sd" + sceneInfo.getSceneId() + "/changjing",
				sceneInfo.sceneParts[sceneInfo.getSceneId()]);
		// The first loaded object is registered as the scene model, so loadScene must return at
		// least one object.
		sceneModel = sceneObjects[0];
		CarModels.getInstance();
		CarModels.registerScene(sceneModel, sceneInfo.getSceneId(), sceneObjects);
		for (int i = 0; i < sceneObjects.length; i++) {
			sceneObjects[i].setAdditionalColor(color);
			sceneObjects[i].getMesh().compress();
			sceneObjects[i].compile();
			sceneObjects[i].build();
			// Each scene piece is raised by 1 unit after build. strip() comes last, once the mesh
			// is compiled and built.
			sceneObjects[i].translate(new SimpleVector(0.0F, 1.0F, 0.0F));
			sceneObjects[i].strip();
			world.addObject(sceneObjects[i]);
			if (ResultScreen.loadingVisible) {
				GameState.addLoadingProgress(2);
			}
		}
		if (getGameMode() == MODE_TOURNAMENT) {
			ScoreScreen.prepareGrandPrix();
			billboardModel = null;
			billboardModel = Loader.loadSerializedObject(AssetLoader.open("models/dajiang/guanggaopai.ser"));
			billboardModel.setAdditionalColor(color);
			billboardModel.setTexture("DAJIANGSAI.PNG");
			billboardModel.setTransparency(255);
			world.addObject(billboardModel);
			jianchazModel = null;
			jianchazModel = Loader.loadSerializedObject(AssetLoader.open("models/dajiang/jianchaz.ser"));
			jianchazModel.setAdditionalColor(color);
			jianchazModel.setTexture("DAJIANG_JIANCHAZ.PNG");
			jianchazModel.setTransparency(255);
			world.addObject(jianchazModel);
		}
		(startLine = Object3D.mergeAll(Loader.load3DS(AssetLoader.open("models/sd/start_line.3ds"), 1.0F)))
				.setAdditionalColor(color);
		startLine.setTexture("start_line");
		MemoryHelper.compact();
		// The previous collision manager and player are released before new ones are made, so cars
		// from the last race do not stay registered.
		if (collisionManager != null) {
			collisionManager.release();
		}
		collisionManager = null;
		collisionManager = new CollisionManager();
		if (player != null) {
			clearState(player);
		}
		player = null;
		// Difficulty is checked before mode. Difficulty 1 always races car 5 and difficulty -2
		// always races car 0, whatever car the player selected.
		if (GameState.difficulty == 1) {
			player = CarModels.getInstance().createCar(5, world, sceneInfo);
		} else if (GameState.difficulty == -2) {
			player = CarModels.getInstance().createCar(0, world, sceneInfo);
		} else if (getGameMode() == MODE_SOLO) {
			if (useTestCar) {
				player = CarModels.getInstance().createCar(testCarId, world, sceneInfo);
			} else {
				player = CarModels.getInstance().createCar(GameConfig.selectedCarId, world, sceneInfo);
			}
		} else {
			player = CarModels.getInstance().createCar(GameConfig.selectedCarId, world, sceneInfo);
		}
		speedEffects = null;
		effectMatrix = null;
		frontFlowMatrix = null;
		innerFlowMatrix = null;
		sideFlowMatrix = null;
		effectMatrix = new Matrix();
		frontFlowMatrix = new Matrix();
		innerFlowMatrix = new Matrix();
		sideFlowMatrix = new Matrix();
		// speedEffects was cleared just above, so the effect meshes are loaded again on every
		// setup. Part 0 is the parent, and every other part is added as its child.
		if (speedEffects == null) {
			speedEffects = Loader.load3DS(AssetLoader.open("models/item/speed.3ds"), 5.0F);
			speedEffects[0].setTexture(flowTextures[1]);
			speedEffects[0].setTextureMatrix(innerFlowMatrix);
			speedEffects[0].setTransparency(255);
			speedEffects[0].setAdditionalColor(RGBColor.WHITE);
			speedEffects[0].setVisibility(false);
			world.addObject(speedEffects[0]);
			for (int i = 1; i < speedEffects.length; i++) {
				speedEffects[i].setAdditionalColor(RGBColor.WHITE);
				speedEffects[i].setTransparency(255);
				speedEffects[i].setCulling(false);
				speedEffects[i].setVisibility(false);
				speedEffects[i].build();
				speedEffects[0].addChild(speedEffects[i]);
				// Parts 3, 4 and 5 use the front flow texture with frontFlowMatrix. Parts 1, 2 and
				// 6 use the inner texture with sideFlowMatrix. Part 7 uses the inner texture with
				// innerFlowMatrix. Part 8 and above keep their loaded texture.
				if (i != 5 && i != 4) {
					if (i == 7) {
						speedEffects[i].setTexture(flowTextures[1]);
						speedEffects[i].setTextureMatrix(innerFlowMatrix);
					} else if (i != 1 && i != 6 && i != 2) {
						if (i == 3) {
							speedEffects[i].setTexture(flowTextures[0]);
							speedEffects[i].setTextureMatrix(frontFlowMatrix);
						}
					} else {
						speedEffects[i].setTexture(flowTextures[1]);
						speedEffects[i].setTextureMatrix(sideFlowMatrix);
					}
				} else {
					speedEffects[i].setTexture(flowTextures[0]);
					speedEffects[i].setTextureMatrix(frontFlowMatrix);
				}
				world.addObject(speedEffects[i]);
			}
			// The effect is turned -90 degrees about Y and offset by (10, 0, 100) before it is
			// attached, so the offset is taken in the rotated frame.
			speedEffects[0].rotateY(SceneMath.toRadians(-90.0F));
			speedEffects[0].translate(10.0F, 0.0F, 100.0F);
			player.attachSpeedEffect(speedEffects[0]);
		}
		player.resetState();
		player.setLap(0);
		player.setCheckpoint(0);
		if (GameState.difficulty >= 2) {
			if (getGameMode() == MODE_TOURNAMENT) {
				Fighter fighter = player;
				GameFacade.getInstance();
				fighter.setSpeedMax((float) GameFacade.getTournamentSpeed());
				Fighter fighter2 = player;
				GameFacade.getInstance();
				fighter2.setAcceleration((float) GameFacade.getTournamentAcceleration());
				player.setSpeed(player.getSpeedMax());
				player.setBaseSpeed(player.getSpeedMax());
			} else {
				float speedMax = (float) GameConfig.playerSpeedMax.doubleValue();
				System.out.println(speedMax + "myplayer_speed_restart");
				player.setSpeedMax(speedMax);
				float acceleration = (float) GameConfig.playerAcceleration.doubleValue();
				player.setAcceleration(acceleration);
				player.setSpeed(player.getSpeedMax());
				player.setBaseSpeed(player.getSpeedMax());
			}
		} else if (GameState.difficulty == 1) {
			player.setSpeedMax(5.5F);
			player.setAcceleration(0.08F);
			player.setSpeed(player.getSpeedMax());
		} else if (GameState.difficulty == 0) {
			player.setSpeedMax(5.0F);
			player.setAcceleration(0.08F);
			player.setSpeed(player.getSpeedMax());
		} else if (GameState.difficulty == -2) {
			player.setSpeedMax(5.0F);
			player.setAcceleration(0.08F);
			player.setSpeed(player.getSpeedMax());
		}
		if (ResultScreen.loadingVisible) {
			GameState.addLoadingProgress(5);
		}
		ResultScreen.scoreManager.addCar(player);
		player.prepare();
		// Stun lasts 2000 ms, or 500 ms in race type 3.
		int stunDuration = 2000;
		if (getRaceType() == 3) {
			stunDuration = 500;
		}
		// Solo and tournament share item settings: level 11, range 0 to 8, and cooldowns of 60, 60
		// and 30 seconds. Battle gets level 9, range 0 to 4, and much shorter cooldowns.
		if (getGameMode() == MODE_SOLO) {
			player.setShieldDuration(5000);
			player.setStunDuration(stunDuration);
			player.setBoostDuration(3000);
			player.setItemLevel(11);
			player.setItemMin(0);
			player.setItemMax(8);
			player.setGuardCooldown(Long.valueOf(60000L));
			player.setSkillCooldown(Long.valueOf(60000L));
			player.setBoostCooldown(Long.valueOf(30000L));
		} else if (getGameMode() == MODE_TOURNAMENT) {
			player.setShieldDuration(5000);
			player.setStunDuration(stunDuration);
			player.setBoostDuration(3000);
			player.setItemLevel(11);
			player.setItemMin(0);
			player.setItemMax(8);
			player.setGuardCooldown(Long.valueOf(60000L));
			player.setSkillCooldown(Long.valueOf(60000L));
			player.setBoostCooldown(Long.valueOf(30000L));
		} else {
			player.setShieldDuration(5000);
			player.setStunDuration(stunDuration);
			player.setBoostDuration(3000);
			player.setItemLevel(9);
			player.setItemMin(0);
			player.setItemMax(4);
			player.setGuardCooldown(Long.valueOf(30000L));
			player.setSkillCooldown(Long.valueOf(25000L));
			player.setBoostCooldown(Long.valueOf(2L));
		}
		collisionManager.addCar(player);
		player.setAdditionalColor(color);
		player.isPlayer = true;
		// This overrides the count set earlier: 8 racers normally, 2 in battle.
		racerCount = 8;
		if (getGameMode() == MODE_BATTLE) {
			player.aiEnabled = false;
			racerCount = 2;
		}
		cars = null;
		cars = new Fighter[npcCount];
		for (int i = 0; i < cars.length; i++) {
			if (cars[i] != null) {
				clearState(cars[i]);
			}
			if (getGameMode() == MODE_BATTLE) {
				cars[i] = CarModels.getInstance().createCar(ResultScreen.ladderChallenge.getCarId(), world, sceneInfo);
				cars[i].resetState();
				cars[i].setShieldDuration(5000);
				cars[i].setStunDuration(0);
				cars[i].setBoostDuration(0);
				cars[i].setItemLevel(9);
				cars[i].setItemMin(-1);
				cars[i].setItemMax(-1);
				// The opponent's guard cooldown is 30 seconds plus SceneMath.randomInt(0, 2)
				// seconds, converted to ms.
				cars[i].setGuardCooldown(Long.valueOf((SceneMath.randomInt(0, 2) + 30) * 1000L));
				// 4000000000 ms is over 46 days, so the battle opponent's skill stays unavailable
				// for the whole match.
				cars[i].setSkillCooldown(Long.valueOf(4000000000L));
				cars[i].setBoostCooldown(Long.valueOf(15000L));
				float speedMax = (float) getOpponent().getSpeedMax();
				cars[i].setSpeedMax(speedMax);
				float acceleration = (float) getOpponent().getAcceleration();
				cars[i].setAcceleration(acceleration);
				cars[i].setSpeed(cars[i].getSpeedMax());
				cars[i].setBaseSpeed(cars[i].getSpeedMax());
				if (i == 0) {
					cars[i].setPowerLevel(2);
					// With power level 2, rankFactor grows by 1 + 2 * 0.05, so it is multiplied by
					// 1.1.
					rankFactor *= (double) (1.0F + cars[i].getPowerLevel() * 0.05F);
				}
			} else {
				if (GameState.difficulty == 0) {
					if (i == 0) {
						cars[i] = CarModels.getInstance().createCar(7, world, sceneInfo);
					} else {
						cars[i] = CarModels.getInstance().createCar(0, world, sceneInfo);
					}
				} else if (GameState.difficulty == 1) {
					cars[i] = CarModels.getInstance().createCar(0, world, sceneInfo);
				} else if (GameState.difficulty == -2) {
					if (i == 3) {
						cars[i] = CarModels.getInstance().createCar(7, world, sceneInfo);
					} else if (i == 6) {
						cars[i] = CarModels.getInstance().createCar(9, world, sceneInfo);
					} else {
						cars[i] = CarModels.getInstance().createCar(0, world, sceneInfo);
					}
				} else {
					int carId = SceneMath.npcCarId(i, GameConfig.chapter * 10 + GameConfig.level);
					cars[i] = CarModels.getInstance().createCar(carId, world, sceneInfo);
				}
				// NPCs outside battle get cooldowns of 1000000000000 ms, so they never fire items
				// unless something later resets these values.
				cars[i].setGuardCooldown(Long.valueOf(1000000000000L));
				cars[i].setSkillCooldown(Long.valueOf(1000000000000L));
				cars[i].setBoostCooldown(Long.valueOf(1000000000000L));
			}
			ResultScreen.scoreManager.addCar(cars[i]);
			if (getGameMode() == MODE_SOLO) {
				if (GameState.difficulty == 0) {
					cars[i].setActive(false);
					cars[i].setSpeedMax(1.0F);
					cars[i].setAcceleration(0.05F);
					cars[i].setStartOffset(new SimpleVector(0.0F, 100.0F, 0.0F));
				} else if (GameState.difficulty == -2) {
					cars[i].setActive(false);
					cars[i].setSpeedMax(1.0F);
					cars[i].setAcceleration(0.05F);
					cars[i].setStartOffset(new SimpleVector(0.0F, 100.0F, 0.0F));
				} else {
					// The NPC speed and acceleration lists are read by car index, so each list
					// needs at least npcCount entries.
					float speedMax = (float) ((Double) GameConfig.npcSpeedMaxList.get(i)).doubleValue();
					cars[i].setSpeedMax(speedMax);
					float acceleration = (float) ((Double) GameConfig.npcAccelerationList.get(i)).doubleValue();
					cars[i].setAcceleration(acceleration);
				}
				if (getRaceType() == 3) {
					// Race type 3 scales the NPC top speed by the track's factor before it is
					// copied into the current and base speed.
					cars[i].setSpeedMax(cars[i].getSpeedMax() * (float) raceConfig.getNpcSpeedFactor());
				}
				cars[i].setSpeed(cars[i].getSpeedMax());
				cars[i].setBaseSpeed(cars[i].getSpeedMax());
				cars[i].setAttackRate(calcUnitRange(attackRangeType, i, GameConfig.chapter * 10 + GameConfig.level));
				cars[i].setDodgeRate(calcUnitRange(dodgeRangeType, i, GameConfig.chapter * 10 + GameConfig.level));
				LogUtil.warn("speed", "" + cars[i].getSpeedMax());
			} else if (getGameMode() == MODE_TOURNAMENT) {
				cars[i].setSpeedMax(SceneMath.randomFloat(3.0F, 4.8F));
				cars[i].setSpeed(cars[i].getSpeedMax());
				cars[i].setAcceleration(0.05F);
			}
			// random lane offset to either side
			float laneOffset = SceneMath.toRadians(SceneMath.randomInt(0, 1));
			if (SceneMath.randomInt(0, 8) >= 4) {
				laneOffset = -laneOffset;
			}
			cars[i].laneOffset = laneOffset;
			cars[i].prepare();
			cars[i].isPlayer = false;
			cars[i].aiEnabled = true;
			cars[i].setAdditionalColor(color);
			collisionManager.addCar(cars[i]);
			if (ResultScreen.loadingVisible) {
				GameState.addLoadingProgress(3);
			}
		}
		racingLine = null;
		racingLine = new SimpleVector[waypointData.length];
		float totalLength = 0.0F;
		SimpleVector previous = null;
		for (int i = 0; i < waypointData.length; i++) {
			// Waypoints supply only x and z, and y is fixed at -2. Every point goes to the player
			// route, the score manager, the ghosts and each NPC route in the same order, so all of
			// them share one racing line.
			racingLine[i] = new SimpleVector(waypointData[i][0], -2.0F, waypointData[i][2]);
			player.getRoute().addPoint(racingLine[i]);
			ResultScreen.scoreManager.addWaypoint(racingLine[i]);
			player.getGhost().getRoute().addPoint(racingLine[i]);
			for (int j = 0; j < cars.length; j++) {
				if (cars[j] != null) {
					cars[j].getRoute().addPoint(racingLine[i]);
					cars[j].getGhost().getRoute().addPoint(racingLine[i]);
				}
			}
			if (i > 0) {
				// previous is null on the first pass, which the i > 0 guard skips. The summed
				// length is only logged.
				totalLength += previous.distance(racingLine[i]);
			}
			previous = racingLine[i];
		}
		pathPoints = racingLine;
		LogUtil.warn("quan", "" + totalLength);
		finishLine = new SimpleVector[2];
		// Both ends of the start marker are the first waypoint.
		finishLine[0] = new SimpleVector(waypointData[0][0], -2.0F, waypointData[0][2]);
		finishLine[1] = new SimpleVector(waypointData[0][0], -2.0F, waypointData[0][2]);
		startMarkerLine = new Polyline(finishLine, new RGBColor(255, 0, 0));
		startMarkerLine.setWidth(5.0F);
		routeLine = new Polyline(racingLine, new RGBColor(0, 255, 0, 100));
		routeLine.setTransparencyMode(1);
		routeLine.setWidth(10.0F);
		if (!ResultScreen.loadingVisible) {
			GameState.addLoadingProgress(5);
		}
		// Difficulty 1, 0 and -2 (all values up to 1) push every cooldown and delay to 216000000
		// ms, which is 60 hours, so no skill becomes ready during a race. This runs after the
		// per-mode item setup and overrides it.
		if (GameState.difficulty <= 1) {
			player.setGuardCooldown(Long.valueOf(216000000L));
			player.setSkillCooldown(Long.valueOf(216000000L));
			player.setBoostCooldown(Long.valueOf(216000000L));
			player.setGuardDelay(Long.valueOf(216000000L));
			player.setSkillDelay(Long.valueOf(216000000L));
			player.setBoostDelay(Long.valueOf(216000000L));
			for (int i = 0; i < cars.length; i++) {
				cars[i].setGuardCooldown(Long.valueOf(216000000L));
				cars[i].setSkillCooldown(Long.valueOf(216000000L));
				cars[i].setBoostCooldown(Long.valueOf(216000000L));
				cars[i].setGuardDelay(Long.valueOf(216000000L));
				cars[i].setSkillDelay(Long.valueOf(216000000L));
				cars[i].setBoostDelay(Long.valueOf(216000000L));
			}
		}
		SoundManager.playSound(SoundIds.raceReady);
		int padType = ((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getPadType();
		applyVisibility(((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getPadType(), true);
		if (getGameMode() == MODE_SOLO) {
			if (GameState.difficulty >= 2) {
				if (getRaceType() != 3) {
					ResultScreen.scoreManager.placePads(padType,
							((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getPadCount());
				}
			} else if (GameState.difficulty == 0) {
				applyVisibility(0, true);
				ResultScreen.scoreManager.placePads(0, 0);
			} else if (GameState.difficulty == 1) {
				// Difficulty 1 uses the three-argument placePads, so pads are placed without
				// reading the track record.
				ResultScreen.scoreManager.placePads(20, 0, 5);
			} else if (GameState.difficulty == -2) {
				ResultScreen.scoreManager.placePads(padType,
						((RaceRecord) GameState.carList.get(GameConfig.chapter * 10 + GameConfig.level)).getPadCount());
			}
		} else if (getGameMode() == MODE_TOURNAMENT) {
			applyVisibility(0, true);
			beginIntro();
			ResultScreen.scoreManager.placePads(padType, 15);
		} else if (getGameMode() == MODE_BATTLE) {
			SkillList.getInstance();
			int pvpPadType = (Integer) SkillList.getPvpConfig().get(1);
			applyVisibility(pvpPadType, true);
			SpeedPadManager padManager = ResultScreen.scoreManager;
			SkillList.getInstance();
			padManager.placePads(pvpPadType, ((Integer) SkillList.getPvpConfig().get(4)).intValue(),
					CarModels.getInstance().getItemModels()[15], "shandian");
			SpeedPadManager padManager2 = ResultScreen.scoreManager;
			SkillList.getInstance();
			padManager2.placePads(pvpPadType, ((Integer) SkillList.getPvpConfig().get(5)).intValue());
		}
		// The start line's transform is cleared before placeStartLine sets it again, so it does
		// not build up over repeated setups. Cars are placed after the pads and the route exist.
		startLine.clearRotation();
		startLine.clearTranslation();
		placeCars();
		placeStartLine();
		if (!ResultScreen.loadingVisible) {
			GameState.addLoadingProgress(5);
		}
		// Objects are built and compiled only after every car, pad and effect has been added. The
		// camera is aligned after that.
		world.buildAllObjects();
		world.compileAllObjects();
		camera = null;
		(camera = world.getCamera()).align(player);
		if (GameState.difficulty == 0) {
			camera.setPosition(SceneMath.cameraPoints(player, 20.0F)[3].x, SceneMath.cameraPoints(player, 20.0F)[3].y - 10.0F,
					SceneMath.cameraPoints(player, 20.0F)[3].z);
			camera.lookAt(player.getTransformedCenter());
		} else if (GameState.difficulty == 1) {
			// Difficulty 1 frames the third NPC, so at least three NPCs must exist here.
			camera.setPosition(SceneMath.cameraPoints(cars[2], 50.0F)[3].x, SceneMath.cameraPoints(cars[2], 20.0F)[3].y - 10.0F,
					SceneMath.cameraPoints(cars[2], 50.0F)[3].z);
			camera.lookAt(cars[2].getTransformedCenter());
		} else {
			camera.setPosition(SceneMath.cameraPoints(player, 50.0F)[4].x, SceneMath.cameraPoints(player, 20.0F)[4].y - 10.0F,
					SceneMath.cameraPoints(player, 50.0F)[4].z);
			camera.lookAt(player.getTransformedCenter());
		}
		String[] musicTracks = {"bg14.ogg", "car3d_saidao1.ogg"};
		SoundManager.playMusic(musicTracks[SceneMath.randomInt(0, musicTracks.length - 1)]);
		SoundManager.getMusicPlayer().setVolume(0.8F, 0.8F);
		ScoreScreen.setTab(0);
		// The track length is read only after all waypoints have been added to the player route.
		ScoreScreen.trackLength = player.getRoute().getTracker().getTotalLength();
		for (int i = 0; i < cars.length; i++) {
			LogUtil.warn("npcSpeed", cars[i].getCurrentSpeed() + "--" + cars[i].getSpeedMax() + "--"
					+ cars[i].getAcceleration());
		}
		LogUtil.warn("playerSpeed", player.getCurrentSpeed() + "--" + player.getSpeedMax() + "--"
				+ player.getAcceleration());
		sceneLoaded = true;
		// State 1 is set first. A first tournament then switches to state 5 so the guide is shown.
		setState(1);
		LogUtil.warn("mTime", "" + (System.currentTimeMillis() - startMillis.longValue()));
		System.out.println("player.getSpeedMax" + player.getSpeedMax());
		// first tournament: show the guide once
		if (getGameMode() == MODE_TOURNAMENT && !AppHelper.getBoolPref("djFirst", false)) {
			AppHelper.putBoolPref("djFirst", true);
			ScoreScreen.guideShown = true;
			SpriteDrawer.drawImage(frameBuffer, "dajiang_yindao", 0, 0, 800, 514, 255, false, null);
			setState(5);
		}
		if (getRaceType() == 1) {
			beginIntro();
		}
		// Only the first empty item is offered, in the order boost, skill, bomb.
		if (GameState.difficulty >= 2 && getGameMode() == MODE_SOLO) {
			if (boostCount <= 0) {
				promptItemPurchase(2);
			} else if (skill2Count <= 0) {
				promptItemPurchase(1);
			} else if (bombCount <= 0) {
				promptItemPurchase(0);
			}
		}
		lensFlare = null;
		// The flare sits at the player's center offset by (300, -300, 0).
		lensFlare = new LensFlare(player.getTransformedCenter().calcAdd(new SimpleVector(300.0F, -300.0F, 0.0F)),
				"burst", "halo1", "halo2", "halo3");
		lensFlare.setDirection(false);
		lensFlare.setHiding(true);
		lensFlare.setMaximumDistance(0.0F);
		lensFlare.setTransparency(2);
		lensFlare.setGlobalScale(5.0F);
	}
}
