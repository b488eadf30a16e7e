package com.jallatro.race;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import com.game.model.ladder.LadderChallenge;
import com.game.core.upgrade.Car;
import com.game.user.UserState;
import com.game.shop.catalog.CarCatalog;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Logger;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.threed.jpct.util.LensFlare;
import com.threed.jpct.util.SkyBox;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.carmodel.CarModels;
import com.jallatro.carmodel.Fighter;
import com.jallatro.carmodel.TextureLoader;
import com.jallatro.data.RaceDataStore;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.HudPanel;
import com.jallatro.ui.UiFactory;

import javax.microedition.khronos.opengles.GL10;

/**
 * Race scene renderer: loads the race resources, renders the 3D world and HUD,
 * runs the scripted tutorial scenes and draws the overlay texts.
 */
public class ResultScreen extends BaseScene {

    // ── static members ──

    public static Context context;
    public static FrameBuffer frameBuffer;
    public static SkyBox skyBox;
    public static World world;
    public static World skyWorld;
    public static Camera camera;
    public static Camera skyCamera;
    public static Fighter player;
    public static Fighter[] cars;
    static int finishLap;
    static float raceProgress;
    public static CarConfig carModel;
    public static int gameMode;
    public static int gameMode2;
    static String hitEffectName;
    public static String rightMessage;
    public static LadderChallenge callback;
    static HudPanel hud;
    public static UserState finishInfo = null;
    static UiFactory messageBox = new UiFactory();
    public static boolean debugFlag = false;
    public static boolean bonusFlag = false;
    public static int gameState = 0;
    static int carIndex = 7;
    public static long startTime = System.currentTimeMillis();
    /** Frames counted during the current second. */
    public static int frameCount = 0;
    static int frame = 0;
    static int minFrameCount = 10;
    static int maxFrameCount = 24;
    public static float frameScale = 0.0f;
    static boolean adShown = false;
    static int level = 8;
    public static int MODE_SOLO = 1;
    public static int MODE_BATTLE = 2;
    public static int MODE_TOURNAMENT = 3;
    public static CollisionManager actorPool = null;
    public static boolean modelsLoaded = false;
    public static boolean effectsLoaded = false;
    /**
     * The value raceProgress returns to when the player is near the path.
     */
    static float spinReset = 0.0f;
    /**
     * Milliseconds of race clock that a hit effect stays on screen.
     */
    public static Long effectDuration = 1000L;
    static Long effectEndTime = 0L;
    public static Long messageEndTime = 0L;
    /**
     * Step of the difficulty 0 tutorial script.
     */
    static int pendingEvents = 0;
    /**
     * Step of the difficulty -2 script.
     */
    static int difficulty2 = 0;
    static boolean lock = false;
    /**
     * Set while a scripted camera is active. It suppresses the chase camera.
     */
    static boolean bFact = false;
    static long lastCheck = 0L;
    static Long mode2Start = 0L;
    static Long elapsedTime = 0L;
    /**
     * Elimination spacing: the next car is removed 20 × this many milliseconds of race clock
     * later.
     */
    public static Long carInterval = 1000L;
    private static boolean discountShown = false;
    public static boolean resultShown = false;
    public static boolean rewardShown = false;
    public static boolean giftShown = false;
    public static boolean detailShown = false;
    public static boolean confirmShown = false;
    public static boolean exitDialogShown = false;
    public static int buttonPhase = 0;
    public static int carIndex2 = 1;
    /**
     * Price multiplier in tenths. 9 shows 90% of the price.
     */
    public static int costRatio = 9;
    public static int dialogX = 150;
    public static int buttonTop = 100;
    public static int okButtonX = 350;
    public static int buttonRightX = 620;
    public static boolean buttonPressed = false;
    public static boolean buttonReleased = false;
    public static int panelY = 140;
    public static int bottomY = 190;
    public static int bottomOffset = 80;
    public static Handler uiHandler = new UiHandler();

    // ── instance members ──

    public Resources resources;
    public LensFlare lensFlare;
    Matrix backMatrix;
    float cachedDistance;
    Thread worker = new Thread();
    int stepCounter = 0;
    private Object3D focusObject = null;
    int lastStage = 0;
    /**
     * Timing slots. 0 is the whole frame, 6 the 3D render, 1 the scene and HUD logic, 3 from
     * display to after updateRace, 2 updateCars, and 5 the per-second bookkeeping. Each holds a
     * start time until it is overwritten with the elapsed time.
     */
    Long[] times = new Long[10];
    int elapsedSeconds = 0;
    boolean cameraVisible = true;
    int countdown = 0;
    boolean aiSpawned = false;

    // UI flags (per-instance)
    boolean helpVisible = false;
    boolean boostHelpShown = false;
    boolean pathAOpen = false;
    boolean overtakeHelpShown = false;
    int ramHelpStep = 1;
    int overtakeHelpStep = 1;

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

            // First entry loads textures and models, then sets up the race. Later entries reload
            // textures only once and set up the race again. Each step's time is logged separately
            // because s is reset after every step.
            if (!modelsLoaded) {
                // The texture count is taken before loading so the log shows how many were added.
                // Going from 120 to 180 logs "texture::60::" followed by the milliseconds.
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
                        // frameDelta is taken only while gameState is 1, so lastFrameTime goes
                        // stale during pauses. The cap of 100 ms bounds the first frame after a
                        // pause. deltaSeconds is in units of 100 ms: a 40 ms frame gives 0.4, and
                        // a 250 ms stall is capped to 1.0.
                        frameDelta = System.currentTimeMillis() - lastFrameTime;
                        deltaSeconds = Math.min(frameDelta, 100L) / 100f;
                        lastFrameTime = System.currentTimeMillis();

                        // Keeps per-second ticks on a 1000 ms grid by advancing the mark exactly
                        // one second. After a long stall it snaps to now instead of firing once
                        // per frame to catch up. With the mark at 0 and a frame at 1050, the mark
                        // moves to 1000; with a frame at 3500, one step leaves it at 2500, still
                        // over a second behind, so it jumps to 3500.
                        if (lastFrameTime - lastSecondTime > 1000L) {
                            lastSecondTime -= 1000L;
                            if (lastFrameTime - lastSecondTime > 1000L) {
                                lastSecondTime = lastFrameTime;
                            }
                            lastFps = fpsCounter;
                            fpsCounter = 0;
                            // The pre-increment lets secondIndex reach 60 on the wrap, which adds
                            // one to secondCounter before the modulo resets it to 0. secondCounter
                            // therefore counts whole minutes of running time.
                            secondCounter += (++secondIndex >= 60 ? 1 : 0);
                            secondIndex %= 60;
                            minFps = 1000;
                            maxFps = 0;
                        }
                        fpsCounter++;

                        lastFrameMs = lastFrameTime - lastSecondTime;
                        // minFps and maxFps hold the shortest and longest frameDelta in
                        // milliseconds within the current second. They are reset at each
                        // one-second tick above.
                        minFps = (int) Math.min(minFps, frameDelta);
                        maxFps = (int) Math.max(maxFps, frameDelta);
                    }

                    // Both worlds are transformed before either is drawn. The sky is drawn first
                    // so the race world covers it.
                    frameBuffer.clear(GameState.tintColor);
                    skyWorld.renderScene(frameBuffer);
                    world.renderScene(frameBuffer);

                    skyWorld.draw(frameBuffer);
                    world.draw(frameBuffer);
                    // The sky camera takes the player's orientation after drawing, so the sky
                    // follows the car from the next frame.
                    skyCamera.align(player);
                    // The lens flare is skipped when the model's frame index is 0.
                    if (carModel.getFrameIndex() != 0) {
                        lensFlare.update(frameBuffer, world);
                        lensFlare.render(frameBuffer);
                    }
                    times[6] = System.currentTimeMillis() - times[6];
                    times[1] = System.currentTimeMillis();
                    // Difficulty 0 intro (pendingEvents below 12). Each new power value during the
                    // pre-start countdown moves the camera once, guarded by lastStage and only
                    // while raceClock is not yet running. Values -7 to -5 cut between views of the
                    // player. At -4 the game pauses and sets step 12, whose text is drawn in the
                    // overlay switch. This also moves the tutorial out of this branch.
                    if (GameState.difficulty == 0 && pendingEvents < 12) {
                        if (lastStage != power && raceClock <= 0L) {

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

                    } else if (GameState.difficulty == 1 && GameConfig.stageId == 27) {
                        if (lastStage != power && raceClock <= 0L) {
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
                                GameConfig.stageId = 28;
                                gameState = 5;
                                SoundManager2.playMusic(SoundManager.CHANGE_LANE);
                                camera.lookAt(player.getTransformedCenter());
                            } else {
                                int currentPower = power;
                            }
                            lastStage = power;
                        }
                    } else {
                        // The countdown lights and sounds run for the tutorial after its intro
                        // (step above 12), difficulty 2 and up, stage 210 and difficulty -2. At
                        // exactly step 12 the tutorial shows neither the intro cameras nor the
                        // lights.
                        if (GameState.difficulty == 0 && pendingEvents > 12 || GameState.difficulty >= 2
                                || GameState.difficulty == 1 && GameConfig.stageId == 210 || GameState.difficulty == -2) {
                            // Camera drift applies only on difficulty 2 and up while not paused.
                            // Modes follow power: -4 and -3 use mode 1 at 0.22, -2 uses mode 5 at
                            // 1.29, and -1 uses mode 2 at 0.15. At -5 the camera only looks at the
                            // player. The moves repeat each frame, so the distance travelled grows
                            // with the frame rate.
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
                            // Three lights. go3 is always lit, go2 from power -2 and go1 from
                            // power -1, and unlit slots use go0. Power -3 gives go3/go0/go0, -2
                            // gives go3/go2/go0, and -1 gives all three lit.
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
                            // Each countdown sound plays once per power value, and only before the
                            // race clock starts.
                            if (lastStage != power && raceClock <= 0L) {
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
                        // only show after it starts. A hit effect set at raceClock 5000 with the
                        // default effectDuration stays up until 6000.
                        if (raceClock > 0L) {
                            if (effectEndTime >= raceClock) {
                                SpriteDrawer.drawImage(frameBuffer, hitEffectName, 250, 100, 0, 0, 255, false, null);
                            }
                            if (messageEndTime >= raceClock) {
                                SpriteDrawer.drawImage(frameBuffer, rightMessage, 250, 350, 0, 0, 255, false, null);
                            }
                        }
                        // Difficulty 0 tutorial script keyed on pendingEvents. The player is
                        // paused (gameState 5) at progress 8 (step 14), 30 (112) and 90 (115), and
                        // repositioned at 200 (step 118 to 120). The overlay switch below draws
                        // the text for each paused step.
                        if (gameMode == MODE_SOLO) {

                            if (GameState.difficulty == 0) {
                                if (player.getProgress() >= 8 && pendingEvents < 14) {
                                    gameState = 5;
                                    pendingEvents = 14;
                                } else if (player.getProgress() >= 0 && pendingEvents == 15) {
                                    if (player.getProgress() < 8) {
                                        cameraVisible = false;
                                    }
                                    if (player.getProgress() >= 8) {
                                        cameraVisible = true;
                                        pendingEvents = 110;
                                    }
                                } else if (lock && pendingEvents >= 16 && pendingEvents <= 19) {
                                    bFact = true;
                                    player.autoDrive(0.1f);
                                    cars[0].autoDrive(0.1f);
                                    cars[0].getCompanion().autoDrive(1.0f);
                                    camera.setPosition(SceneMath.cornerPoints(player, 40.0f)[4].x, SceneMath.cornerPoints(player, 20.0f)[4].y - 10.0f, SceneMath.cornerPoints(player, 40.0f)[4].z);
                                    camera.lookAt(player.getTransformedCenter());
                                }

                                // Step 19 ends when the companion of cars[0] is no longer visible.
                                // The lock and camera override are released and the script moves
                                // to step 110.
                                if (lock && !cars[0].getCompanion().getVisibility() && pendingEvents == 19) {
                                    lock = false;
                                    bFact = false;
                                    pendingEvents = 110;
                                } else if (pendingEvents == 110) {
                                    if (player.getProgress() >= 30) {
                                        gameState = 5;
                                        pendingEvents = 112;
                                    }
                                } else if (pendingEvents == 114) {
                                    if (player.getProgress() >= 90) {
                                        gameState = 5;
                                        pendingEvents = 115;
                                    }
                                } else if (pendingEvents == 118) {
                                    // The camera is hidden over the last five progress units
                                    // before the reposition and shown again once it is done.
                                    if (player.getProgress() >= 195 && player.getProgress() <= 200) {
                                        cameraVisible = false;
                                    }
                                    if (player.getProgress() >= 200) {
                                        cameraVisible = true;
                                        lock = true;
                                        cars[1].clearTranslation();
                                        cars[1].setActive(true);
                                        cars[1].clearRotation();

                                        // Adding the point count before the modulo keeps the index
                                        // non-negative and wraps it past the last point. With the
                                        // cursor at 98 on a 100-point path, (98 + 5 + 100) % 100 =
                                        // 3, so cars[1] is placed five points ahead across the
                                        // start line.
                                        int player_idx = (player.getPath().getCursor().getIndex() + 5 + player.getPath().getPointCount()) % player.getPath().getPointCount();
                                        float tmp_turn_rotation = SceneMath.headingBetween((SimpleVector) player.getPath().getPoint(player_idx), (SimpleVector) player.getPath().getPoint(player_idx - 1));
                                        cars[1].translate((SimpleVector) player.getPath().getPoint(player_idx));
                                        cars[1].rotation = tmp_turn_rotation;
                                        cars[1].rotateY(tmp_turn_rotation);

                                        // The player is rebuilt from scratch at an offset from
                                        // cars[1], at height -2, with the same heading. Play then
                                        // resumes with step 120 and the time of the move in
                                        // lastCheck.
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
                                        // Whole seconds since the reposition. The pause fires once
                                        // the value is 2, i.e. at 2000 ms and not at 1999 ms.
                                        elapsedSeconds = (int) ((System.currentTimeMillis() - lastCheck) / 1000L);
                                        if (elapsedSeconds > 1) {
                                            pendingEvents = 121;
                                            gameState = 5;
                                        }
                                    }
                                }

                            } else if (GameState.difficulty == -2) {

                                // Difficulty -2 script keyed on difficulty2. It pauses at progress
                                // 50 (step 32), lines up all cars at 190 (step 35 to 36), and
                                // pauses again at 350 once step 312 is reached (step 315).
                                if (difficulty2 == 31 && player.getProgress() >= 50) {
                                    gameState = 5;
                                    difficulty2 = 32;
                                } else if (difficulty2 == 35 && player.getProgress() >= 190) {
                                    cameraVisible = true;
                                    lock = true;
                                    player.clearTranslation();
                                    player.translate(player.getStartPosition());
                                    for (int i = 0; i < cars.length; i++) {
                                        cars[i].clearTranslation();
                                        cars[i].setActive(true);
                                        cars[i].clearRotation();
                                    }
                                    // cars[6] is activated with the rest by the loop and then held
                                    // back. It only acts later, through its skill at step 310.
                                    cars[6].setActive(false);
                                    // Same wrap rule, two points behind the cursor. With the
                                    // cursor at 1 on a 100-point path, (1 - 2 + 100) % 100 = 99.
                                    int player_idx = (player.getPath().getCursor().getIndex() - 2 + player.getPath().getPointCount()) % player.getPath().getPointCount();
                                    float tmp_turn_rotation = SceneMath.headingBetween((SimpleVector) player.getPath().getPoint(player_idx), (SimpleVector) player.getPath().getPoint(player_idx - 1));

                                    // Every car gets the heading before any is placed, and
                                    // rotation is stored in the rotation field as well as applied
                                    // to the mesh.
                                    for (int i = 0; i < cars.length; i++) {
                                        cars[i].rotation = tmp_turn_rotation;
                                        cars[i].rotateY(tmp_turn_rotation);
                                    }

                                    // Placement order matters. cars[1] and cars[2] are positioned
                                    // from cars[0] after it has moved, and cars[4] to cars[6] from
                                    // cars[3] after it has moved, so cars[0] and cars[3] must be
                                    // translated first.
                                    cars[0].translate(((SimpleVector) player.getPath().getPoint(player_idx)).x - 10.0f, -2.0f, ((SimpleVector) player.getPath().getPoint(player_idx)).z);
                                    cars[1].translate(SceneMath.cornerPoints(cars[0], 20.0f)[6].x, -2.0f, SceneMath.cornerPoints(cars[0], 20.0f)[6].z);
                                    cars[2].translate(SceneMath.cornerPoints(cars[0], 20.0f)[2].x, -2.0f, SceneMath.cornerPoints(cars[0], 20.0f)[2].z);
                                    cars[3].translate(SceneMath.cornerPoints(cars[0], 29.0f)[0].x, -2.0f, SceneMath.cornerPoints(cars[0], 29.0f)[0].z);
                                    cars[4].translate(SceneMath.cornerPoints(cars[3], 15.0f)[7].x, -2.0f, SceneMath.cornerPoints(cars[3], 20.0f)[7].z);
                                    cars[5].translate(SceneMath.cornerPoints(cars[3], 15.0f)[1].x, -2.0f, SceneMath.cornerPoints(cars[3], 20.0f)[1].z);
                                    cars[6].translate(SceneMath.cornerPoints(cars[3], 40.0f)[0].x, -2.0f, SceneMath.cornerPoints(cars[3], 40.0f)[0].z);

                                    // lastCheck marks the lineup. Step 37's text waits 500 ms
                                    // after it, and steps 310 and 311 time the skill and the
                                    // release from it.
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
                                // The skill fires once and the step moves to 311 at the same time,
                                // so it does not repeat on later frames.
                                if (difficulty2 == 310) {
                                    LogUtil.warn("timm", System.currentTimeMillis() + "--" + lastCheck);
                                    // Integer division truncates to whole seconds, so "> 1" needs
                                    // at least 2000 ms since lastCheck. At 1999 ms the quotient is
                                    // still 1.
                                    if ((System.currentTimeMillis() - lastCheck) / 1000L > 1L) {
                                        cars[6].useSkill(11, 10000);
                                        difficulty2 = 311;
                                    }
                                }
                                // "> 4" needs at least 5000 ms since lastCheck. Reaching this step
                                // ends the scripted drive: the lock and camera override are
                                // released and every AI car is deactivated.
                                if (difficulty2 == 311 && (System.currentTimeMillis() - lastCheck) / 1000L > 4L) {
                                    lock = false;
                                    bFact = false;
                                    for (int i = 0; i < cars.length; i++) {
                                        cars[i].setActive(false);
                                    }
                                    difficulty2 = 312;
                                }
                                // This pause is reachable only after the release at step 312.
                                if (player.getProgress() >= 350 && difficulty2 == 312) {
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
                                if (gameMode2 == 0) {
                                    drawHud(gl);
                                } else if (gameMode2 == 1) {
                                    TimeTrialScreen.drawHud();
                                } else if (gameMode2 == 3) {
                                    ItemManager.drawHud();
                                }
                            }

                            if (player.getBoostEffect().getVisibility() && (gameState == 1 || gameState == 5)) {
                                // Cycles boost0 to boost3, switching every 25 ms, for example 1030
                                // ms → 41 % 4 = 1 → "boost1". The sprite is drawn at 1600×960 from
                                // (-400, -240), which is twice an 800×480 screen centred on it.
                                SpriteDrawer.drawImage(frameBuffer, "boost" + ((System.currentTimeMillis() / 25L) % 4L), -400, -240, 1600, 960, 255, false, null);
                            }
                        } else if (gameMode == MODE_BATTLE) {
                            RaceScreen.drawScreen();
                            // The battle logic advances only until the race reaches state 2 or 3.
                            if (gameState != 2 && gameState != 3) {
                                updateBattle();
                            }
                        } else if (gameMode == MODE_TOURNAMENT) {
                            ScoreScreen.draw();
                        }
                    }
                    times[1] = System.currentTimeMillis() - times[1];
                    // The race screen overlay is drawn for difficulties below 2, and for all
                    // others only once the tutorial is done.
                    if (GameState.difficulty < 2 || GameConfig.tutorialDone) {
                        drawScreen();
                    }

                    // The skip button shows in the difficulty 0 tutorial once power passes -4, and
                    // not on the finish states 2 and 3.
                    if (GameState.difficulty == 0 && power > -4 && gameState != 2 && gameState != 3) {
                        SpriteDrawer.drawImage(frameBuffer, "btn_tiaoguo", 330, 400, 0, 0, 255, false, null);
                    }
                    // Once the tutorial is done the dialog flag is cleared instead of drawn.
                    if (exitDialogShown) {
                        if (GameConfig.tutorialDone) {
                            exitDialogShown = false;
                        } else {
                            SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                            // The three dialog slices stack vertically. With the defaults the top
                            // is at 140 (height 50), the middle spans 190 to 270, and the bottom
                            // starts at 269, overlapping the middle by one pixel. Both buttons sit
                            // at y 270, OK at x 460 and cancel at x 200.
                            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, panelY, 512, 50, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, bottomY, 512, bottomOffset, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, bottomY + bottomOffset - 1, 0, 0, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "tishi_lite", dialogX + 200, panelY + 18, 0, 0, 255, false, null);
                            // The "_2" sprite variant of each button is drawn while its flag is
                            // set.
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
                                            SpriteDrawer.drawGlText(gl, "\u8fd9\u8f86" + ((Car) RaceDataStore.getInstance().getCarList2().get(carIndex2)).getName() + "\u501f\u4f60\u4e00\u7528\u54e6\uff01", 410, 170, 20, 8);
                                            SpriteDrawer.drawGlText(gl, "\u53bb\u4e0b\u573a\u6bd4\u8d5b\u8bd5\u8bd5\u770b\u5427\uff01", 410, 200, 20, 8);
                                            break;
                                        case 2:
                                            SpriteDrawer.drawGlText(gl, "" + ((Car) RaceDataStore.getInstance().getCarList2().get(carIndex2)).getPrice(), 380, 232, 22, 8);
                                            break;
                                        case 4:
                                            if (discountShown) {
                                                SpriteDrawer.drawGlText(gl, "\u4eb2\uff0c\u7279\u60e0\u6298\u6263\u4ec5\u6b64\u4e00\u6b21\u54e6\uff01", dialogX + 90, 220, 20, 8);
                                                SpriteDrawer.drawGlText(gl, "\u60a8\u786e\u5b9a\u8981\u653e\u5f03\u4e48\uff1f", dialogX + 90, 250, 20, 8);
                                            } else {
                                                SpriteDrawer.drawGlText(gl, "" + CarCatalog.getInstance().getCar(carIndex2).getPrice(), dialogX + 105, buttonTop + 68, 16, 8);
                                                // The discounted price is computed in integer
                                                // tenths, multiplying before dividing. With price
                                                // 1000 and costRatio 9 it shows 900. With price 155
                                                // it shows 1395 / 10 = 139, truncated.
                                                SpriteDrawer.drawGlText(gl, "" + ((CarCatalog.getInstance().getCar(carIndex2).getPrice() * costRatio) / 10), dialogX + 175, buttonTop + 112, 20, 8);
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
                        // Tip texts are keyed on tipId and shown only after the tutorial is done.
                        if (GameConfig.tutorialDone) {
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
                        // These cases match the steps at which the script above pauses the game.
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
                            switch (GameConfig.stageId) {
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
                                    // The line appears only once 500 ms have passed since
                                    // lastCheck.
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
                        // With the tutorial done the dialog flag is cleared and the labelled block
                        // is left. That skips the mode HUD texts for this frame, but the race
                        // update after the block still runs.
                        if (exitDialogShown) {
                            if (GameConfig.tutorialDone) {
                                exitDialogShown = false;
                                break rendering;
                            }
                            SpriteDrawer.drawGlText(gl, "\u786e\u8ba4\u8981\u7acb\u5373\u9000\u51fa\u6bd4\u8d5b\u5417\uff1f", dialogX + 100, bottomY + 25, 30, 8);
                        }

                        if (gameMode == MODE_TOURNAMENT) {
                            ScoreScreen.drawHud(gl);
                        }
                        if (gameMode2 == 1) {
                            TimeTrialScreen.drawHud(gl);
                        } else if (gameMode2 == 3) {
                            ItemManager.drawHud(gl);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("Drawing thread terminated!", 2);
                }
            }
            if (adShown) {
                if (power >= 0) {
                    // Runs while raceClock is still 0 once power reaches 0, so every car is
                    // prepared for the start before updateRace advances the race.
                    if (raceClock == 0L) {
                        player.prepareStart();
                        for (int i = 0; i < cars.length; i++) {
                            cars[i].prepareStart();
                        }
                    }
                    updateRace();
                }

                times[3] = System.currentTimeMillis() - times[3];
                times[2] = System.currentTimeMillis();
                // Cars are updated only while time remains, the race is running and the countdown
                // has ended.
                if (timeLeft > 0L && gameState == 1 && power >= 0) {
                    updateCars();
                }
                times[2] = System.currentTimeMillis() - times[2];
                times[4] = System.currentTimeMillis();
                if (timeLeft > 0L && gameState == 1) {
                    // Announces the final lap once per race: aiSpawned blocks repeats, and
                    // finishLap must be over 1. With finishLap 3 it fires when the player starts
                    // lap 2. The "zhyq" effect stays up until the race clock passes raceClock +
                    // effectDuration.
                    if (finishLap > 1 && player.getLap() == finishLap - 1 && !aiSpawned) {
                        SoundManager2.playMusic(SoundManager.CAR3D_FINAL);
                        hitEffectName = "zhyq";
                        effectEndTime = raceClock + effectDuration;
                        aiSpawned = true;
                    }
                    if (GameState.difficulty == 0 && player.getProgress() >= 320) {
                        gameState = 3;
                    }
                    // Finish rule by sub-mode. In mode 0 a finished player gets state 2 when level
                    // is over 3, else state 3. Mode 4 uses a threshold of 1. Mode 2 uses
                    // elimination, and all others use checkRaceEnd.
                    if (gameMode2 == 0) {
                        if (player.getLap() >= finishLap) {
                            if (level > 3) {
                                gameState = 2;
                            } else {
                                gameState = 3;
                            }
                        }
                    } else if (gameMode2 == 4) {
                        if (player.getLap() >= finishLap) {
                            if (level > 1) {
                                gameState = 2;
                            } else {
                                gameState = 3;
                            }
                        }
                    } else if (gameMode2 == 2) {
                        if (player.getLap() < finishLap && carIndex != cars.length - countdown) {
                            if (Long.valueOf(mode2Start.longValue() - elapsedTime.longValue()) <= 0L) {
                                actorPool.sortByRank();
                                Fighter fighter = actorPool.findCarByRank(carIndex);
                                if (fighter.muted) {
                                    setState(2);
                                } else {
                                    // The next removal is scheduled 20 × carInterval of race clock
                                    // later. With the default 1000 that is 20000 ms after this
                                    // one.
                                    mode2Start = Long.valueOf(elapsedTime.longValue() + (((long) 20) * carInterval.longValue()));
                                    carIndex--;
                                    fighter.setActive(false);
                                    // A removed car is deactivated and parked at (0, 100, 0).
                                    fighter.moveTo(0.0f, 100.0f, 0.0f);
                                }
                            }
                        } else {
                            setState(3);
                        }
                    } else {
                        checkRaceEnd();
                    }
                    // bFact is set during scripted drives, which position the camera themselves.
                    // Running the chase camera then would overwrite that placement.
                    if (!bFact) {
                        SceneMath.updateChaseCamera(camera, player, world);
                    }
                }
            }

            times[5] = System.currentTimeMillis();
            // Runs once per second of wall time. It updates the off-path counter and the
            // frame-rate figures, then restarts the count.
            if (System.currentTimeMillis() - startTime >= 1000L) {
                if (raceClock > 0L) {
                    cachedDistance = ((SimpleVector) player.getPath().getCurrentPoint()).distance(player.getTransformedCenter());
                    // raceProgress counts consecutive seconds the player spends more than 200
                    // units from the current path point. Coming back within range resets it to
                    // spinReset.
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
                // maxFrameCount takes the latest per-second count above minFrameCount, as long as
                // it is at most 60. It is not a running maximum.
                if (frame > minFrameCount && frame <= 60) {
                    maxFrameCount = frame;
                }
                // frameScale is the ratio of 40 frames per second to the measured rate, and is
                // used only between 11 and 39 fps. At 20 fps it is 2.0. At 8 fps or 50 fps it
                // stays 1.0.
                frameScale = 1.0f;
                if (frame < 40 && frame > 10) {
                    frameScale = ((float) 40) / ((float) frame);
                }

                frameCount = 0;
                startTime = System.currentTimeMillis();
            }
            frameCount++;
            if (getPlayState() == 1 && power >= 0) {
                // elapsedTime mirrors raceClock only while playing after the countdown. The
                // elimination timer above compares against this copy.
                elapsedTime = raceClock;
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
        // The 3D scene is built only while MainActivity.masterActivity is null. Setting it at the
        // end makes later calls keep the existing worlds.
        resources = context.getResources();
        if (MainActivity.masterActivity == null) {
            // The four side faces share "sky_0_other", and the top and bottom faces use
            // "sky_0_top".
            skyBox = new SkyBox("sky_0_other", "sky_0_other", "sky_0_other", "sky_0_other", "sky_0_top", "sky_0_top", 4000f);
            skyWorld = skyBox.getWorld();
            skyCamera = skyWorld.getCamera();
            // A copy of the sky camera's back matrix is kept, so later rotation of the camera does
            // not change it.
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
}
