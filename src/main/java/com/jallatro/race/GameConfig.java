/*
 * Runs the game's menu. drawFrame loads the current screen's textures and builds its touch boxes
 * whenever screenLoaded is false, then draws the background, the boxes and the texts. Touch
 * handlers pick the topmost active box, and act dispatches its action, usually through
 * switchScene, which only sets mode and clears screenLoaded so the next frame does the loading.
 * Static fields are shared by the UI thread, the GL thread, the tick timer and network callbacks;
 * dialogs and toasts are requested by sending message codes to uiHandler and refreshHandler. A
 * race starts once the stage, the speeds and the ResultScreen mode are set and
 * GameSurfaceView.viewMode becomes 1; sceneBuffer must be assigned before the first drawFrame,
 * which uses it unchecked.
 */
package com.jallatro.race;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.app.model.User;
import com.app.model.gift.Gift;
import com.app.userdata.CarStore;
import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.RacerManager;
import com.game.model.car.CarCatalog;
import com.game.model.ladder.LadderChallenge;
import com.game.racer.Racer;
import com.game.racer.UserRacer;
import com.game.upgrade.CarUpgrade;
import com.jallatro.audio.SoundManager2;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.carmodel.TextureLoader;
import com.jallatro.data.AppHelper;
import com.jallatro.data.GameData;
import com.jallatro.data.ItemGrantor;
import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.diamondpay.PayDispatcher;
import com.jallatro.diamondpay.PriceTable;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.ChoiceDialog;
import com.jallatro.ui.ConfirmDialog;
import com.jallatro.ui.LoadingDialog;
import com.jallatro.ui.MessageDialog;
import com.jallatro.ui.ProgressDialog;
import com.jallatro.ui.TipDialog;
import com.jallatro.ui.UiFactory;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Matrix;
import com.threed.jpct.RGBColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 菜单场景。每个画面是一组触摸框 (x, y, w, h, 纹理, 动作)，在 800*480 的逻辑分辨率下绘制和点击。
 * The static members are the values the menu hands to the race and the dialogs, and the race
 * hands back.
 */
public final class GameConfig extends BaseScene {

    // ── Screens (mode). 6, 11, 12 and 13 are the ids the race returns to. ──
    static final int SCREEN_INDEX = 0;
    /**
     * Screen ids are the cases in loadScreen, background, buildBoxes, drawTexts and back; an id
     * with no case in buildBoxes gets an empty box list.
     */
    static final int SCREEN_LOBBY = 1;
    static final int SCREEN_GARAGE = 2;
    static final int SCREEN_SHOP = 3;
    static final int SCREEN_LOTTERY = 4;
    static final int SCREEN_SETTINGS = 5;
    static final int SCREEN_GRAND_PRIX = 6;
    static final int SCREEN_RANK = 7;
    static final int SCREEN_RACERS = 8;
    static final int SCREEN_DRIVER_STORE = 9;
    static final int SCREEN_DAILY = 10;
    static final int SCREEN_CAREER = 11;
    static final int SCREEN_STAGE = 12;
    static final int SCREEN_PVP = 13;

    // ── Box actions ──
    static final int A_NONE = 0;
    /**
     * Action ids stored in each Box and dispatched in act; the meaning of arg depends on the
     * action, such as a screen id for A_GO or a car id for A_CAR.
     */
    static final int A_GO = 1;
    static final int A_BACK = 2;
    static final int A_START = 3;
    static final int A_EXIT = 4;
    static final int A_CHAPTER = 5;
    static final int A_STAGE = 6;
    static final int A_CAR = 7;
    static final int A_BUY_CAR = 8;
    static final int A_UPGRADE = 9;
    static final int A_BUY_PROP = 10;
    static final int A_BUY_GOLD = 11;
    static final int A_BUY_STRENGTH = 12;
    static final int A_TOP_UP = 13;
    static final int A_GIFT = 14;
    static final int A_LOTTERY = 15;
    static final int A_GRAND_PRIX = 16;
    static final int A_PVP = 17;
    static final int A_RANKINGS = 18;
    static final int A_RANK_TAB = 19;
    static final int A_RACER = 20;
    static final int A_RECRUIT = 21;
    static final int A_TILT = 22;
    static final int A_VIBRATE = 23;
    static final int A_MUSIC = 24;
    static final int A_DAILY_CLAIM = 25;
    static final int A_UNLOCK_ALL = 26;

    /** Diamond prices of the four shop props, in the order of GameFacade's prop purchases. */
    static final int[] PROP_PRICES = { 200, 350, 200, 375 };
    /**
     * Pairs by index with PROP_PRICES for the shop labels; act's A_BUY_PROP indexes PROP_PRICES by
     * the box arg, so only 0..3 are valid there.
     */
    static final String[] PROP_NAMES = { "导弹x10", "闪电x10", "加速x10", "道具x5" };
    /** Shop top-up boxes: PriceTable indexes and their textures (price in yuan). */
    static final int[] TOP_UP_ITEMS = { 0, 1, 2, 3, 4, 5, 8, 9, 10, 7 };
    /**
     * Must be as long as TOP_UP_ITEMS, because buildBoxes loops over TOP_UP_ITEMS and reads this
     * array with the same index; only the last entry has a pressed texture.
     */
    static final String[] TOP_UP_TEXTURES = { "2yuan", "6yuan", "10yuan", "15yuan", "19yuan", "29yuan",
            "60yuan", "200yuan", "500yuan", "192yuan" };

    /** One touch box of a screen, in 800x480 units. A_NONE boxes are only drawn. */
    static final class Box {
        /**
         * Coordinates are in 800x480 units, and contains compares touch points against them
         * directly, so touches must arrive in the same units.
         */
        final int x, y, w, h;
        /**
         * When pressedTexture is null, a pressed box keeps its normal texture; a null or empty
         * label draws no text.
         */
        final String texture, pressedTexture, label;
        /**
         * arg is the action's parameter, for example a screen id for A_GO, a car id for A_CAR or a
         * PriceTable index for A_TOP_UP.
         */
        final int action, arg;

        Box(int x, int y, int w, int h, String texture, String pressedTexture, String label, int action, int arg) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            this.texture = texture;
            this.pressedTexture = pressedTexture;
            this.label = label;
            this.action = action;
            this.arg = arg;
        }

        /**
         * Edges are inclusive, so a 60-wide box at x 720 accepts 720..780. A_NONE boxes never
         * match, so lock icons and banners drawn over active boxes do not take their taps.
         */
        boolean contains(float px, float py) {
            return action != A_NONE && px >= x && px <= x + w && py >= y && py <= y + h;
        }
    }

    /**
     * 加载中提示：MainActivity 在登录前显示，LoginCheckTask 和网络回调关闭
     */
    public static final class LoadingTip {
        /**
         * A single static UiFactory serves every show and hide call.
         */
        static UiFactory tip = new UiFactory();

        public static void show(Context context, String text) {
            tip.show(context, text);
        }

        public static void hide() {
            tip.hide();
        }
    }

    // ── Scene ──
    public static FrameBuffer sceneBuffer = null;
    public static long startTime = 0;
    /**
     * Set by the constructor; init, loadScreen and drawFrame read it, so they depend on the
     * constructor having run first.
     */
    public static Context context;
    /** The menu instance; network callbacks refresh its account values through it. */
    public static GameConfig refreshTarget;
    public GameFacade facade;
    /**
     * Created with the constructing thread's looper. It runs LoginCheckTask and, after the
     * post-login load, RandomSoundTask.
     */
    public Handler loginHandler;
    public Runnable loginCheck;
    private Timer timer;

    // ── Navigation ──
    /** Current menu screen. */
    public static int mode = SCREEN_INDEX;
    /** Stage chapter (0..4) and stage in it (0..9); chapter * 10 + level is the flat stage index. */
    public static int chapter = 0;
    /**
     * Set by A_STAGE and setStageIndex, and highlighted on the stage screen; for example,
     * setStageIndex(23) gives chapter 2, level 3.
     */
    public static int level = 0;
    /**
     * The car labelled as in use in the garage; drawFrame copies CarManager's selected car into it
     * when the post-login load finishes.
     */
    public static int selectedCarIndex = 0;
    /** Sub-page of screen 18, set by LoginCheckTask's challenge branch. */
    public static int stageId = 0;
    /**
     * Lets code outside this class ask for a reload: the next drawFrame turns it into screenLoaded
     * false and clears it.
     */
    public static boolean needsReload = false;
    public static boolean skipLoad = false;
    public static boolean hasSavedMode = false;
    public static boolean challengeMode = false;
    public static boolean inputLocked = false;
    /** Rotation and angles of the garage display cars (CarModels.getCars). */
    public static Matrix rotation = new Matrix();
    /**
     * Eleven slots, the same count as the garage's car icons.
     */
    public static float[] angles = new float[11];

    // ── Race tuning ──
    public static Double baseSpeed = Double.valueOf(5.0);
    /** Speedometer km/h at top speed. */
    public static double distanceScale = 167.0;
    /**
     * baseSpeed and accelFactor are boxed because they go into the NPC lists as they are. A_STAGE
     * and A_GRAND_PRIX reset all three tuning values to 5.0, 167 and 0.08, while startPvp takes
     * them from the server.
     */
    public static Double accelFactor = Double.valueOf(0.08);
    /**
     * Raw lists that startGame fills for solo races with seven copies each of baseSpeed and
     * accelFactor; they are cleared first so repeated races do not make them grow.
     */
    public static List npcSpeedMaxList = new ArrayList();
    public static List npcAccelerationList = new ArrayList();

    // ── Dialogs and handlers ──
    /** DialogHandler: loading, progress, confirm, message, choice and tip dialogs. */
    public static Handler uiHandler;
    /** ToastHandler: short toasts. */
    public static Handler refreshHandler;
    /**
     * These dialogs are held for DialogHandler to show and dismiss. Their title and message fields
     * are set before the message is sent, as A_PVP sets progressTitle and progressMessage before
     * sending 6.
     */
    public static LoadingDialog loadingDialog;
    public static boolean loadingShown = false;
    public static ProgressDialog progressDialog;
    public static String progressTitle = "";
    public static String progressMessage = "";
    public static ConfirmDialog confirmDialog;
    public static String confirmTitle = "";
    public static String confirmMessage = "";
    public static MessageDialog messageDialog;
    public static String messageText = "";
    public static ChoiceDialog choiceDialog;
    public static boolean startDialogShowing = false;
    /**
     * The choice dialog's two button listeners are built once when the class loads and reused for
     * every showing.
     */
    public static View.OnClickListener choiceCancelListener = new CancelClickListener();
    public static View.OnClickListener choiceConfirmListener = new StartClickListener();
    public static TipDialog tipDialog;
    public static boolean buyDialogShowing = false;
    /**
     * The tip dialog's two button listeners, likewise built once and reused.
     */
    public static View.OnClickListener tipPrimaryListener = new BuyClickListener();
    public static View.OnClickListener tipSecondaryListener = new DismissClickListener();
    /**
     * Text for ToastHandler's message 11; set it before sending 11, as startPvp and
     * showCarPurchased do.
     */
    public static String toastMessage = "";
    /**
     * Becomes true once drawFrame has loaded the index textures after login. From then on, init
     * loads them again after each surface re-creation, and A_START and back take their logged-in
     * branch.
     */
    public static boolean menuReady = false;
    /**
     * The screen to open when the loading dialog finishes. drawFrame uses it only while
     * loadingVisible is set and then resets it to 0, so SCREEN_INDEX (0) can never be requested
     * this way.
     */
    public static int pendingAction = 0;
    /**
     * Read by A_START: while it is false, the start box re-runs the login check instead of
     * entering the menu.
     */
    public static boolean loggedIn = false;
    public static boolean serverLoginFlag = false;
    public static int loginAttempts = 0;
    public static int maxLoginAttempts = 20;

    // ── Tutorial ──
    /** In-race tip shown, and its id; closing a tip marks it taught. */
    public static boolean tipShowing = false;
    public static int tipId = 0;
    /** Difficulty-1 tutorial step: 27, 28, 29, 210, 211, 212. */
    public static int guideStep = 27;
    public static boolean guidePending = false;
    public static boolean quitting = false;

    // ── Settings ──
    public static boolean gravityControl = false;
    /**
     * gravityControl and vibrateEnabled are flipped by A_TILT and A_VIBRATE, which also store them
     * in the preferences.
     */
    public static boolean vibrateEnabled = false;

    // ── Menu state ──
    private static boolean loadingActive = false;
    /**
     * Set through setLoadingActive and setLoadingVisible. Either flag makes the next drawFrame
     * finish the post-login load, and only loadingVisible lets pendingAction choose the screen.
     */
    private static boolean loadingVisible = false;
    /** False until the current screen's textures are loaded and its boxes built. */
    private static boolean screenLoaded = false;
    /**
     * Always replaced as a whole and never edited in place, so drawFrame and find can copy the
     * reference once and iterate a list that cannot change under them.
     */
    private static List<Box> boxes = new ArrayList<Box>();
    /**
     * The box under the finger, drawn with its pressedTexture; onTouchUp clears it. If it belongs
     * to a list that has since been replaced, no drawn box equals it, so nothing shows as pressed.
     */
    private static Box pressed = null;
    /** The car the garage shows. */
    private static int shownCar = 0;
    /** The ranking list shown: 0 king group, 1 top players. */
    private static int rankTab = 0;
    /** What the last lottery draw, recruit or daily reward gave. */
    private static List rewards = null;
    /**
     * Copies of the account values that refresh fills and drawTexts shows in the header line.
     */
    private int diamonds, strength;
    private long gold;
    private String nickname = "";

    /**
     * Must run on a thread with a Looper, because the Handlers built here bind to it.
     * refreshTarget then points at this instance, and each later instance replaces it.
     */
    public GameConfig(Context context, GameSurfaceView view) {
        GameConfig.context = context;
        refreshTarget = this;
        // Both handlers bind to the UI thread, which builds the menu.
        uiHandler = new DialogHandler();
        refreshHandler = new ToastHandler();
        loginHandler = new Handler();
        loginCheck = new LoginCheckTask(this);
        // The first login check runs half a second after construction; A_START may post it again
        // earlier.
        loginHandler.postDelayed(loginCheck, 500);
        // A daemon timer (argument true), so it does not keep the process alive; GameTickTask
        // first runs after 1 s and then every 1 s.
        timer = new Timer(true);
        timer.schedule(new GameTickTask(this), 1000, 1000);
    }

    /**
     * Runs on the GL thread before the first frame and after each surface re-creation. Texture
     * loads are skipped for keys already registered.
     */
    @Override
    public final void init(GL10 gl) {
        // The shared set loads on every init; the index set follows only after login, once
        // menuReady is true.
        TextureLoader.loadOtherTextures(context);
        if (menuReady) {
            TextureLoader.loadIndexTextures(context);
        }
        // Makes the next drawFrame load the current screen's own textures again and rebuild its
        // boxes.
        screenLoaded = false;
        SoundManager2.playMusicAsset("menu140.ogg");
    }

    /**
     * Nothing depends on the surface size here; every screen is laid out in fixed 800x480 units.
     */
    @Override
    public final void resize(GL10 gl, int w, int h) {
    }

    /**
     * Each frame first finishes the post-login load if a loading flag is set, then reloads the
     * screen if asked. It then draws the background and box textures into sceneBuffer, shows the
     * buffer, and draws labels and texts over it with GL.
     */
    @Override
    public final void drawFrame(GL10 gl) {
        // DialogHandler 0 and 1 ask for the lobby once their loading dialog shows.
        if (loadingActive || loadingVisible) {
            // The index textures load here on the GL thread; setting menuReady afterwards also
            // makes init reload them after a surface re-creation.
            TextureLoader.loadIndexTextures(context);
            menuReady = true;
            // Keeps the garage's in-use car in step with CarManager; a null selection leaves the
            // old index.
            CarUpgrade selected = CarManager.getInstance().getSelectedCar();
            if (selected != null) {
                selectedCarIndex = selected.getCarId();
            }
            // Example: A_START before menuReady stores SCREEN_LOBBY (1) in pendingAction and sends
            // DialogHandler 1; once loadingVisible is set, this branch opens screen 1 and resets
            // pendingAction to 0.
            if (loadingVisible && pendingAction != 0) {
                switchScene(pendingAction);
                pendingAction = 0;
            } else if (mode != SCREEN_DAILY) {
                // The daily reward the login brought stays up; its button goes on to the lobby.
                switchScene(SCREEN_LOBBY);
            }
            // Both flags are cleared so this block runs once per request. DialogHandler then gets
            // message 3, and random sounds start a second later.
            loadingActive = false;
            loadingVisible = false;
            uiHandler.sendEmptyMessage(3);
            loginHandler.postDelayed(new RandomSoundTask(this), 1000);
        }
        // Reuses the load path below for reloads requested from outside.
        if (needsReload) {
            screenLoaded = false;
            needsReload = false;
        }
        if (!screenLoaded) {
            // Set first, so a switch made meanwhile on the UI thread loads on the next frame.
            screenLoaded = true;
            // mode is copied so loadScreen and buildBoxes handle the same screen even if the UI
            // thread switches in between.
            int screen = mode;
            loadScreen(screen);
            // Refreshing here means the header values are current as soon as a screen opens, not
            // only after the next timer tick.
            refresh();
            // The new list is assigned only when it is complete, so find never sees a half-built
            // list.
            boxes = buildBoxes(screen);
        }
        // A local copy: if a rebuild swaps boxes mid-frame, this frame still draws the list it
        // started with.
        List<Box> shown = boxes;
        sceneBuffer.clear(RGBColor.BLACK);
        // The background follows mode rather than the copied list, so right after a switch one
        // frame can pair the new background with the old boxes.
        SpriteDrawer.drawImage(sceneBuffer, background(mode), 0, 0, 800, 480, 255, false, null);
        for (int i = 0; i < shown.size(); i++) {
            Box b = shown.get(i);
            // A pressed box shows its pressedTexture when it has one; a box with no texture draws
            // only its label.
            String texture = (b == pressed && b.pressedTexture != null) ? b.pressedTexture : b.texture;
            if (texture != null) {
                SpriteDrawer.drawImage(sceneBuffer, texture, b.x, b.y, b.w, b.h, 255, false, null);
            }
        }
        sceneBuffer.display();
        // Texts are drawn with GL after the frame buffer is shown.
        for (int i = 0; i < shown.size(); i++) {
            Box b = shown.get(i);
            // Labels start 6 units in from the left edge, at the box's vertical middle; the start
            // box (300, 330, 200, 70) puts its text at (306, 365).
            if (b.label != null && b.label.length() > 0) {
                SpriteDrawer.drawGlText(gl, b.label, b.x + 6, b.y + b.h / 2, 18, 8);
            }
        }
        // Header and screen texts are drawn last, so they sit on top of everything else.
        drawTexts(gl);
    }

    public final void keyPressed(int keyCode) {
    }

    /**
     * Only BACK is handled, on release, and it follows the same map as the back boxes.
     */
    public final void keyReleased(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
    }

    /**
     * Down and move only track the box to highlight; nothing happens until the finger lifts.
     */
    public final void onTouchDown(float x, float y) {
        pressed = find(x, y);
    }

    public final void onTouchMove(float x, float y) {
        pressed = find(x, y);
    }

    /**
     * Acts on the box under the point where the finger lifts, which may differ from the box
     * touched first; lifting over no active box does nothing.
     */
    public final void onTouchUp(float x, float y) {
        Box b = find(x, y);
        pressed = null;
        if (b != null) {
            act(b.action, b.arg);
        }
    }

    /**
     * GameTickTask runs this every second on its timer thread: the account values shown are
     * re-read.
     */
    public final void tick() {
        refresh();
    }

    /**
     * Re-reads the account values the menu shows. Network callbacks call it from their thread.
     */
    public final void refresh() {
        // A null account, as before login, keeps the last values shown.
        User user = GameSessionManager.getInstance().getAccount();
        if (user != null) {
            diamonds = user.getDiamond();
            gold = user.getGold();
            strength = user.getStrength();
            nickname = user.getNickname();
        }
    }

    // ════════════════════════════ Static hooks ════════════════════════════

    /**
     * Starts a race in the given mode (ResultScreen.MODE_*). The race reads the stage, the car and
     * the speeds set before this call; it sets itself up on its next frame.
     */
    public static void startGame(int raceMode) {
        // A race runs at the player's tutorial stage (a finished tutorial raises it after the race).
        GameState.difficulty = GameSessionManager.getInstance().getAccount().getTeachState();
        // The ResultScreen mode is set before the NPC lists and viewMode, so everything is ready
        // when the race takes over.
        ResultScreen.setMode(raceMode);
        if (raceMode == ResultScreen.MODE_SOLO) {
            // The solo race reads one NPC speed and acceleration per NPC (7 at most). No track
            // data holds them, so the NPCs get the player's tuning.
            npcSpeedMaxList.clear();
            npcAccelerationList.clear();
            // Seven entries in each list, all the same Double object; the lists are raw, so
            // readers must cast.
            for (int i = 0; i < 7; i++) {
                npcSpeedMaxList.add(baseSpeed);
                npcAccelerationList.add(accelFactor);
            }
        }
        ResultScreen.adShown = false;
        // Set last, because once viewMode is 1 the race may read the values above on its next
        // frame.
        GameSurfaceView.viewMode = 1;
    }

    /**
     * The server's answer to a PvP request (network thread). State 1 starts the battle on the
     * given track (id 1..50) with the rival and speeds it names; any other state shows msg.
     */
    public static void startPvp(LadderChallenge challenge, int state, double mySpeed, double showSpeed,
            double acceleration, int pvpTrackId, String msg) {
        // DialogHandler message 7 is sent only when progressDialog has been set, whatever the
        // state.
        if (progressDialog != null) {
            uiHandler.sendEmptyMessage(7);
        }
        // Track ids are 1-based: pvpTrackId 23 becomes flat index 22, which is chapter 2, level 2.
        if (state == 1) {
            ResultScreen.setChallenge(challenge);
            baseSpeed = Double.valueOf(mySpeed);
            // showSpeed goes straight into distanceScale, the speedometer's km/h at top speed; the
            // other two are boxed like the defaults.
            distanceScale = showSpeed;
            accelFactor = Double.valueOf(acceleration);
            setStageIndex(pvpTrackId - 1);
            startGame(ResultScreen.MODE_BATTLE);
        } else {
            // On failure, the server's text is shown as a toast through ToastHandler message 11.
            toastMessage = msg;
            refreshHandler.sendEmptyMessage(11);
        }
    }

    /**
     * Opens a menu screen; its textures load and its boxes are built on the next frame.
     */
    public static void switchScene(int screen) {
        // Only records the request; the loading happens in the next drawFrame. Switching to the
        // screen already shown still reloads and rebuilds it.
        mode = screen;
        screenLoaded = false;
    }

    /** Selects a stage by flat index (chapter * 10 + level). */
    public static void setStageIndex(int index) {
        // Example: index 37 gives chapter 3, level 7.
        chapter = index / 10;
        level = index % 10;
    }

    /** Makes an owned car the current car and stores the choice. */
    public static void setCarIndex(int carId) {
        // Keeps CarManager's selection and CarStore's stored choice in step; callers pass only
        // owned cars, as A_CAR checks ownership first.
        CarManager.getInstance().selectCar(carId);
        CarStore.getInstance().selectCar(carId);
    }

    /**
     * Buys car n with diamonds at its catalog price and makes it the current car. Short of
     * diamonds, it tops them up first with pay id n + 3, which PayDispatcher hands back here once
     * paid.
     */
    public static void selectPayItem(int carId) {
        // The catalog must contain carId; its price decides both the balance check and the
        // deduction.
        int price = CarCatalog.getInstance().getCarById(carId).getPrice();
        // spendDiamonds only checks the balance. Example: a price of 300 with 120 diamonds asks
        // DiamondPurchase for 180 diamonds with pay id carId + 3.
        if (!spendDiamonds(price)) {
            DiamondPurchase.getInstance().purchaseWithCallback(price - GameFacade.getDiamondCount(),
                    PayDispatcher.getInstance(), carId + 3);
        } else if (GameFacade.getItemCountByType(carId) == 1) {
            GameFacade.addDiamond(-price);
            selectedCarIndex = carId;
            setCarIndex(carId);
            ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
            showCarPurchased();
        } else {
            refreshHandler.sendEmptyMessage(3);
        }
    }

    /** Course n is open once the one before is finished, or once all were unlocked (isDirty). */
    private static boolean stageOpen(int course) {
        // A null account falls back to CourseProgress alone. Courses are 1-based, so chapter c
        // starts at course c * 10 + 1.
        User user = GameSessionManager.getInstance().getAccount();
        return (user != null && user.isDirty()) || CourseProgress.getInstance().isUnlocked(course);
    }

    /** Whether the account holds at least n diamonds. Deducting is the caller's job. */
    public static boolean spendDiamonds(int n) {
        // A null account counts as having no diamonds; an n of 0 is true for any logged-in
        // account.
        User user = GameSessionManager.getInstance().getAccount();
        return user != null && user.getDiamond() >= n;
    }

    /** A purchase changed the account: the menu re-reads it and rebuilds its screen. */
    public static void reloadConfig() {
        // refreshTarget is null until the first GameConfig is built. The screen is still marked
        // for rebuild, so labels and lock icons follow the new account state.
        if (refreshTarget != null) {
            refreshTarget.refresh();
        }
        screenLoaded = false;
    }

    /**
     * DialogHandler messages 0 and 1 use these setters to ask drawFrame for the lobby.
     */
    public static void setLoadingActive(boolean active) {
        loadingActive = active;
    }

    public static void setLoadingVisible(boolean visible) {
        loadingVisible = visible;
    }

    /**
     * reloadConfig re-reads the account and rebuilds the current screen, so in the garage the
     * bought car shows as owned.
     */
    public static void showCarPurchased() {
        toastMessage = "恭喜你购车成功！";
        refreshHandler.sendEmptyMessage(11);
        reloadConfig();
    }

    /**
     * drawTexts lists the items on the daily screen as Gift entries, and drawFrame's post-login
     * step leaves this screen up instead of opening the lobby.
     */
    public static void showDailyReward(List items) {
        rewards = items;
        switchScene(SCREEN_DAILY);
    }

    /**
     * Only sets the tab; the rank texts read it every frame, so no rebuild is needed.
     */
    public static void showKingRanking() {
        rankTab = 0;
    }

    public static void showTopRanking() {
        rankTab = 1;
    }

    public static void logStep(String step) {
        LogUtil.warn("logStep", step);
    }

    // ════════════════════════════ Screens ════════════════════════════

    private static void loadScreen(int screen) {
        // Loads the texture sets that the screen's boxes and background will name before
        // buildBoxes runs.
        switch (screen) {
            case SCREEN_INDEX:
            case SCREEN_SETTINGS:
            case SCREEN_DAILY:
                TextureLoader.loadOtherTextures(context);
                break;
            case SCREEN_GARAGE:
                TextureLoader.loadSelectCarTextures(context.getResources());
                break;
            case SCREEN_SHOP:
                TextureLoader.loadShopTextures(context.getResources());
                break;
            case SCREEN_LOTTERY:
                TextureLoader.loadLotteryTextures(context.getResources());
                break;
            case SCREEN_RANK:
                TextureLoader.loadRankTextures(context.getResources());
                break;
            case SCREEN_RACERS:
                TextureLoader.loadMyInfoTextures(context.getResources());
                TextureLoader.loadDriverInfoTextures(context.getResources());
                break;
            case SCREEN_DRIVER_STORE:
                TextureLoader.loadDriverStoreTextures(context.getResources());
                break;
            case SCREEN_CAREER:
                TextureLoader.loadStageTextures(context.getResources());
                break;
            // The stage screen needs the track set as well as the stage set; the career screen
            // needs only the stage set.
            case SCREEN_STAGE:
                TextureLoader.loadStageTextures(context.getResources());
                TextureLoader.loadTrackTextures(context.getResources());
                break;
            case SCREEN_PVP:
                TextureLoader.loadPvpTextures(context.getResources());
                break;
            default:
                // The lobby and the grand prix use the index set.
                TextureLoader.loadIndexTextures(context);
                break;
        }
    }

    /**
     * Texture name of the full 800x480 backdrop; the lobby, garage, rank, racers and driver store
     * screens share bg_lite.
     */
    private static String background(int screen) {
        switch (screen) {
            case SCREEN_INDEX:
                return "back";
            case SCREEN_SHOP:
                return "shop_back";
            case SCREEN_LOTTERY:
                return "lottery_center";
            case SCREEN_SETTINGS:
                return "set_bg_lite";
            case SCREEN_GRAND_PRIX:
                return "gp_bg1";
            case SCREEN_DAILY:
                return "black_bg";
            case SCREEN_CAREER:
            case SCREEN_STAGE:
                return "stage_back_lite";
            case SCREEN_PVP:
                return "pvp_black_bg";
            default:
                return "bg_lite";
        }
    }

    /**
     * Builds a fresh list for a screen. Order matters: drawFrame paints in list order and find
     * searches from the end, so later boxes lie on top and win taps.
     */
    private static List<Box> buildBoxes(int screen) {
        List<Box> list = new ArrayList<Box>();
        switch (screen) {
            case SCREEN_INDEX:
                list.add(new Box(300, 330, 200, 70, "start1", "start2", "开始游戏", A_START, 0));
                list.add(new Box(20, 400, 70, 60, "set", "set1", "", A_GO, SCREEN_SETTINGS));
                list.add(new Box(710, 400, 70, 60, "exit", "exit1", "", A_EXIT, 0));
                break;

            // Two rows of four tiles, each 170 wide with 20 between them, at x 40, 230, 420 and
            // 610.
            case SCREEN_LOBBY:
                list.add(new Box(40, 100, 170, 150, "zhiyeshengya_lite", "zhiyeshengya_anxia_lite", "职业生涯", A_GO, SCREEN_CAREER));
                list.add(new Box(230, 100, 170, 150, "qianghua_lite", "qianghua_anxia_lite", "车库", A_GO, SCREEN_GARAGE));
                list.add(new Box(420, 100, 170, 150, "dajiangsai_lite", "dajiangsai2_lite", "大奖赛", A_GO, SCREEN_GRAND_PRIX));
                list.add(new Box(610, 100, 170, 150, "jingji_lite", "jingji_anxia_lite", "竞技场", A_GO, SCREEN_PVP));
                list.add(new Box(40, 280, 170, 110, "shop_lite", "shopanxai_lite", "商城", A_GO, SCREEN_SHOP));
                list.add(new Box(230, 280, 170, 110, "lottery_btn1", "lottery_btn2", "抽奖", A_GO, SCREEN_LOTTERY));
                list.add(new Box(420, 280, 170, 110, "xinxi_lite", null, "车手", A_GO, SCREEN_RACERS));
                list.add(new Box(610, 280, 170, 110, "libao_lite", "libaoanxia_lite", "礼包", A_GIFT, 0));
                list.add(new Box(20, 410, 60, 60, "set", "set1", "", A_GO, SCREEN_SETTINGS));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            case SCREEN_GARAGE:
                // Eleven car icons in rows of six, 125 across and 100 down: car 7 sits at (30 + 1
                // * 125, 60 + 1 * 100) = (155, 160).
                for (int i = 0; i < 11; i++) {
                    int x = 30 + (i % 6) * 125;
                    int y = 60 + (i / 6) * 100;
                    // A car counts as owned when CarManager has it. Unowned cars get an A_NONE
                    // lock icon on top, so a tap on the lock still reaches the car box below.
                    boolean owned = CarManager.getInstance().getCarById(i) != null;
                    list.add(new Box(x, y, 110, 85, "car_iconpre_" + i, null,
                            i == selectedCarIndex ? "使用中" : "", A_CAR, i));
                    if (!owned) {
                        list.add(new Box(x + 35, y + 20, 40, 45, "suoding_lite", null, "", A_NONE, 0));
                    }
                }
                // A large picture of shownCar, followed by an upgrade box for an owned car or a
                // buy box otherwise.
                list.add(new Box(40, 270, 320, 170, "cheku_car_" + shownCar, null, "", A_NONE, 0));
                if (CarManager.getInstance().getCarById(shownCar) != null) {
                    list.add(new Box(420, 380, 160, 60, "qianghua_lite", "qianghua_anxia_lite", "强化", A_UPGRADE, 0));
                } else {
                    list.add(new Box(420, 380, 160, 60, "buy_lite", "buy_anxia_lite", "购买", A_BUY_CAR, 0));
                }
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            // Four prop boxes 190 apart, so index 3 starts at x 600; each label joins the prop's
            // name and price.
            case SCREEN_SHOP:
                for (int i = 0; i < 4; i++) {
                    list.add(new Box(30 + i * 190, 60, 170, 100, "duihuan_" + i, "duihuan_ax_" + i,
                            PROP_NAMES[i] + " " + PROP_PRICES[i] + "钻", A_BUY_PROP, i));
                }
                // For gold, arg is the diamond cost checked and passed to buyGoldWithDiamond; for
                // strength, arg is the amount, and act checks a flat 200.
                list.add(new Box(30, 175, 140, 90, "jinbi_1_lite", null, "10钻:1万金币", A_BUY_GOLD, 10));
                list.add(new Box(180, 175, 140, 90, "jinbi_2_lite", null, "50钻:5万金币", A_BUY_GOLD, 50));
                list.add(new Box(330, 175, 140, 90, "jinbi_3_lite", null, "100钻:10万金币", A_BUY_GOLD, 100));
                list.add(new Box(480, 175, 140, 90, "tili_500_lite", null, "200钻:500体力", A_BUY_STRENGTH, 500));
                list.add(new Box(630, 175, 140, 90, "tili_1000_lite", null, "200钻:1000体力", A_BUY_STRENGTH, 1000));
                // Ten top-up boxes in two rows of five, 130 across and 90 down: i 7 lands at (20 +
                // 2 * 130, 280 + 90) = (280, 370). Its arg is the PriceTable index from
                // TOP_UP_ITEMS, not i.
                for (int i = 0; i < TOP_UP_ITEMS.length; i++) {
                    list.add(new Box(20 + (i % 5) * 130, 280 + (i / 5) * 90, 120, 80, TOP_UP_TEXTURES[i],
                            i == TOP_UP_ITEMS.length - 1 ? "192yuanax" : null,
                            PriceTable.names[TOP_UP_ITEMS[i]], A_TOP_UP, TOP_UP_ITEMS[i]));
                }
                list.add(new Box(670, 280, 110, 80, "props_gift_packs_lite", null, "礼包", A_GIFT, 0));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            case SCREEN_LOTTERY:
                list.add(new Box(0, 0, 800, 70, "lottery_top", null, "", A_NONE, 0));
                // The arg, 1 or 11, is passed unchanged to GameFacade.drawLottery.
                list.add(new Box(120, 330, 200, 80, "one_lottery1", "one_lottery2", "10000金币", A_LOTTERY, 1));
                list.add(new Box(420, 330, 200, 80, "ten_lottery1", "ten_lottery2", "100000金币", A_LOTTERY, 11));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            case SCREEN_SETTINGS:
                // Each toggle shows its state in both texture and label; act clears screenLoaded
                // after every toggle so the boxes are rebuilt.
                list.add(new Box(480, 120, 140, 60, gravityControl ? "setting_open_bg_lite" : "setting_close_bg_lite",
                        null, gravityControl ? "开" : "关", A_TILT, 0));
                list.add(new Box(480, 200, 140, 60, vibrateEnabled ? "setting_open_bg_lite" : "setting_close_bg_lite",
                        null, vibrateEnabled ? "开" : "关", A_VIBRATE, 0));
                list.add(new Box(480, 280, 140, 60, GameState.isSoundOn ? "setting_open_bg_lite" : "setting_close_bg_lite",
                        null, GameState.isSoundOn ? "开" : "关", A_MUSIC, 0));
                list.add(new Box(700, 40, 60, 60, "set_closed_lite", null, "", A_BACK, 0));
                break;

            case SCREEN_GRAND_PRIX:
                list.add(new Box(0, 0, 800, 80, "gp_top", null, "", A_NONE, 0));
                list.add(new Box(300, 360, 200, 80, "gp_start_btn1", "gp_start_btn2", "开始", A_GRAND_PRIX, 0));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            case SCREEN_RANK:
                // The tab args 0 and 1 are the values rankTab takes.
                list.add(new Box(100, 20, 280, 50, "rank_rank_line1_lite", null, "王者组", A_RANK_TAB, 0));
                list.add(new Box(420, 20, 280, 50, "rank_rank_line2_lite", null, "排行榜", A_RANK_TAB, 1));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            case SCREEN_RACERS:
                List racers = RacerManager.getInstance().getRacers();
                // At most 12 racers, in two rows of six; a null list gives none, and every element
                // must be a UserRacer. The head texture cycles over four by racer id, so id 6 uses
                // head2.
                for (int i = 0; racers != null && i < racers.size() && i < 12; i++) {
                    UserRacer racer = (UserRacer) racers.get(i);
                    list.add(new Box(30 + (i % 6) * 125, 60 + (i / 6) * 150, 110, 110, "head" + (racer.getRacerId() % 4),
                            null, "Lv" + racer.getRacerLevel(), A_RACER, racer.getRacerId()));
                }
                list.add(new Box(300, 380, 200, 70, "my_info_frame_lite", null, "车手商店", A_GO, SCREEN_DRIVER_STORE));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            case SCREEN_DRIVER_STORE:
                list.add(new Box(300, 330, 200, 80, "ds_lv", null, "招募车手", A_RECRUIT, 0));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            // There is no back box here; both the claim box and the BACK key lead to the lobby.
            case SCREEN_DAILY:
                list.add(new Box(100, 40, 600, 80, "login_title", null, "", A_NONE, 0));
                list.add(new Box(300, 360, 200, 70, "login_rcv", "login_rcv_1", "领取", A_DAILY_CLAIM, 0));
                break;

            case SCREEN_CAREER:
                // One card per chapter, 152 apart. A chapter is locked while its first course, i *
                // 10 + 1, is not open; chapter 2 checks course 21.
                for (int i = 0; i < 5; i++) {
                    list.add(new Box(30 + i * 152, 120, 140, 240, "saishi_" + (i + 1) + "_lite", null, "", A_CHAPTER, i));
                    if (!stageOpen(i * 10 + 1)) {
                        list.add(new Box(70 + i * 152, 200, 60, 70, "stage_lock_lite", null, "", A_NONE, 0));
                    }
                }
                list.add(new Box(300, 390, 200, 70, "btn_jiesuogk_lite", "btn_jiesuogk_2_lite", "全部解锁 1000钻", A_UNLOCK_ALL, 0));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            case SCREEN_STAGE:
                for (int i = 0; i < 10; i++) {
                    int x = 60 + (i % 5) * 140;
                    int y = 110 + (i / 5) * 150;
                    // Stage i is course chapter * 10 + i + 1, so chapter 1 stage 4 is course 15.
                    // Locked stages are A_NONE and cannot be picked.
                    if (stageOpen(chapter * 10 + i + 1)) {
                        list.add(new Box(x, y, 110, 110, i == level ? "stage_circle1" : "stage_circle0", null,
                                (chapter + 1) + "-" + (i + 1), A_STAGE, i));
                    } else {
                        list.add(new Box(x, y, 110, 110, "stage_lock", null, (chapter + 1) + "-" + (i + 1), A_NONE, 0));
                    }
                }
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;

            case SCREEN_PVP:
                list.add(new Box(0, 0, 800, 80, "pvp_top", null, "", A_NONE, 0));
                list.add(new Box(160, 340, 200, 80, "pvp_start_fight1_lite", "pvp_start_fight2_lite", "开始挑战", A_PVP, 0));
                list.add(new Box(440, 340, 200, 80, "pvp_list_frame1_lite", "pvp_list_frame2_lite", "排行榜", A_RANKINGS, 0));
                list.add(new Box(720, 410, 60, 60, "back_lite", "back_anxia_lite", "", A_BACK, 0));
                break;
        }
        return list;
    }

    /** The texts a screen shows besides its box labels. */
    private void drawTexts(GL10 gl) {
        // Every screen except the index shows the account header from the values refresh last
        // read.
        if (mode != SCREEN_INDEX) {
            SpriteDrawer.drawGlText(gl, nickname + "  钻石:" + diamonds + "  金币:" + gold + "  体力:" + strength,
                    20, 20, 18, 8);
        }
        switch (mode) {
            case SCREEN_GARAGE:
                // Name and price come from the catalog, and an owned car shows its level and
                // upgrade gold instead of the price; an id missing from the catalog shows no text.
                CarUpgrade owned = CarManager.getInstance().getCarById(shownCar);
                if (CarCatalog.getInstance().getCarById(shownCar) != null) {
                    SpriteDrawer.drawGlText(gl, CarCatalog.getInstance().getCarById(shownCar).getName(), 420, 290, 20, 8);
                    SpriteDrawer.drawGlText(gl, owned != null ? "等级:" + owned.getLevel() + "  强化:" + owned.getGold() + "金币"
                            : "价格:" + CarCatalog.getInstance().getCarById(shownCar).getPrice() + "钻", 420, 330, 18, 8);
                }
                break;
            case SCREEN_SHOP:
                SpriteDrawer.drawGlText(gl, "导弹:" + ItemInventory.getInstance().getCount(0) + "  闪电:"
                        + ItemInventory.getInstance().getCount(1) + "  加速:" + ItemInventory.getInstance().getCount(2),
                        400, 20, 18, 8);
                break;
            case SCREEN_GRAND_PRIX:
                SpriteDrawer.drawGlText(gl, "最高分:" + GameFacade.getGrandMaxScore() + "  今日次数:"
                        + GameFacade.getGrandPrixCount(), 250, 200, 20, 8);
                break;
            case SCREEN_RANK:
                // Tab 0 reads GameData's getCoupons and tab 1 its getBannerList; both must hold
                // LadderChallenge entries, and at most eight rows are drawn, 38 apart.
                List list = rankTab == 0 ? GameData.getInstance().getCoupons() : GameData.getInstance().getBannerList();
                for (int i = 0; list != null && i < list.size() && i < 8; i++) {
                    LadderChallenge c = (LadderChallenge) list.get(i);
                    SpriteDrawer.drawGlText(gl, (i + 1) + ". " + c.getNickName() + "  Lv" + c.getRivalUserLevel(),
                            120, 100 + i * 38, 18, 8);
                }
                break;
            case SCREEN_PVP:
                User user = GameSessionManager.getInstance().getAccount();
                if (user != null) {
                    SpriteDrawer.drawGlText(gl, "段位:" + user.getLadderLevel() + "  积分:" + user.getLadderScore()
                            + "  胜场:" + user.getPvpWin(), 200, 200, 20, 8);
                }
                break;
            // At most ten reward lines, 26 apart from y 140; any element that is not a Racer is
            // cast to Gift.
            case SCREEN_LOTTERY:
            case SCREEN_DRIVER_STORE:
            case SCREEN_DAILY:
                // Draws give racers; the daily reward gives gifts.
                for (int i = 0; rewards != null && i < rewards.size() && i < 10; i++) {
                    Object reward = rewards.get(i);
                    SpriteDrawer.drawGlText(gl, reward instanceof Racer ? ((Racer) reward).getName()
                            : ((Gift) reward).getName() + " x" + ((Gift) reward).getValue(), 200, 140 + i * 26, 18, 8);
                }
                break;
        }
    }

    /**
     * Searches from the last box back, so the topmost drawn box wins; returns null when no active
     * box contains the point.
     */
    private static Box find(float x, float y) {
        List<Box> shown = boxes;
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).contains(x, y)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Back goes to the screen the current one was opened from; from the index it exits. */
    private static void back() {
        // Sub-screens return to their parent (stage to career, rank to PvP, driver store to
        // racers). Settings goes to the lobby only after menuReady, because it can also be opened
        // from the index.
        switch (mode) {
            case SCREEN_INDEX:
                MainActivity.scheduleExit();
                break;
            case SCREEN_LOBBY:
                switchScene(SCREEN_INDEX);
                break;
            case SCREEN_SETTINGS:
                switchScene(menuReady ? SCREEN_LOBBY : SCREEN_INDEX);
                break;
            case SCREEN_STAGE:
                switchScene(SCREEN_CAREER);
                break;
            case SCREEN_RANK:
                switchScene(SCREEN_PVP);
                break;
            case SCREEN_DRIVER_STORE:
                switchScene(SCREEN_RACERS);
                break;
            default:
                switchScene(SCREEN_LOBBY);
                break;
        }
    }

    /**
     * Most actions end in switchScene or reloadConfig, so the next drawFrame shows the change.
     */
    private static void act(int action, int arg) {
        switch (action) {
            case A_GO:
                switchScene(arg);
                break;
            case A_BACK:
                back();
                break;
            case A_START:
                // Not logged in re-runs the login check at once. Logged in but without menu
                // textures, it asks DialogHandler 1 and leaves SCREEN_LOBBY for drawFrame.
                // Otherwise the lobby opens directly.
                if (!loggedIn) {
                    // Login failed or is still running: ask again.
                    LoadingTip.show(MainActivity.appContext, "加载中！");
                    // Removing first keeps an already pending delayed check from running a second
                    // time.
                    refreshTarget.loginHandler.removeCallbacks(refreshTarget.loginCheck);
                    refreshTarget.loginHandler.post(refreshTarget.loginCheck);
                } else if (!menuReady) {
                    pendingAction = SCREEN_LOBBY;
                    uiHandler.sendEmptyMessage(1);
                } else {
                    switchScene(SCREEN_LOBBY);
                }
                break;
            case A_EXIT:
                MainActivity.scheduleExit();
                break;
            case A_CHAPTER:
                // Taps on locked chapters are ignored, using the same first-course rule as the
                // lock icons.
                if (stageOpen(arg * 10 + 1)) {
                    chapter = arg;
                    switchScene(SCREEN_STAGE);
                }
                break;
            case A_STAGE:
                level = arg;
                // Solo races always use the default tuning, replacing any values a PvP answer
                // left.
                baseSpeed = Double.valueOf(5.0);
                distanceScale = 167.0;
                accelFactor = Double.valueOf(0.08);
                startGame(ResultScreen.MODE_SOLO);
                break;
            case A_CAR:
                // An unowned car is only shown, which brings up the buy box; an owned one also
                // becomes the current car. Either way the garage is rebuilt.
                shownCar = arg;
                if (CarManager.getInstance().getCarById(arg) != null) {
                    selectedCarIndex = arg;
                    setCarIndex(arg);
                }
                screenLoaded = false;
                break;
            case A_BUY_CAR:
                selectPayItem(shownCar);
                break;
            case A_UPGRADE:
                // The account is re-read whatever the result; only the toast code depends on it.
                int result = GameFacade.upgradeCar(shownCar);
                refreshHandler.sendEmptyMessage(result == 1 ? 9 : result == 2 ? 4 : 5);
                reloadConfig();
                break;
            case A_BUY_PROP:
                // Only the balance is checked here. arg 0..3 picks the GameFacade setter, with
                // counts 10, 10, 10 and 5 as in PROP_NAMES.
                if (spendDiamonds(PROP_PRICES[arg])) {
                    if (arg == 0) {
                        GameFacade.setPropLimit(10);
                    } else if (arg == 1) {
                        GameFacade.setBonusLimit(10);
                    } else if (arg == 2) {
                        GameFacade.setLimitTen(10);
                    } else {
                        GameFacade.setLevelFive(5);
                    }
                    reloadConfig();
                } else {
                    refreshHandler.sendEmptyMessage(0);
                }
                break;
            case A_BUY_GOLD:
                // For example, the 50 box checks for 50 diamonds and passes 50 to
                // buyGoldWithDiamond.
                if (spendDiamonds(arg)) {
                    GameFacade.buyGoldWithDiamond(arg);
                    reloadConfig();
                } else {
                    refreshHandler.sendEmptyMessage(0);
                }
                break;
            case A_BUY_STRENGTH:
                // Both strength boxes check a flat 200 diamonds; arg, 500 or 1000, is passed as
                // the amount.
                if (spendDiamonds(200)) {
                    GameFacade.buyStrengthWithDiamond(0, arg);
                    reloadConfig();
                } else {
                    refreshHandler.sendEmptyMessage(0);
                }
                break;
            case A_TOP_UP:
                // arg is a PriceTable index taken from TOP_UP_ITEMS, so names and categories need
                // entries up to index 10.
                DiamondPurchase.getInstance().purchaseItem(PriceTable.names[arg], arg, PriceTable.categories[arg]);
                break;
            case A_GIFT:
                uiHandler.sendEmptyMessage(16);
                break;
            case A_LOTTERY:
                // rewards is replaced even by null, which clears the list shown and sends
                // ToastHandler message 4.
                rewards = GameFacade.drawLottery(arg);
                if (rewards == null) {
                    refreshHandler.sendEmptyMessage(4);
                }
                reloadConfig();
                break;
            case A_UNLOCK_ALL:
                if (spendDiamonds(1000)) {
                    // stageOpen treats every course as open once the account reports isDirty.
                    GameFacade.postUnlockTask(1000);
                    reloadConfig();
                } else {
                    refreshHandler.sendEmptyMessage(0);
                }
                break;
            case A_GRAND_PRIX:
                baseSpeed = Double.valueOf(5.0);
                distanceScale = 167.0;
                accelFactor = Double.valueOf(0.08);
                // The grand prix uses the same default tuning as solo races.
                startGame(ResultScreen.MODE_TOURNAMENT);
                break;
            case A_PVP:
                progressTitle = "竞技场";
                progressMessage = "正在匹配对手...";
                // The progress texts are set before message 6; startPvp later sends 7 if a
                // progressDialog exists.
                uiHandler.sendEmptyMessage(6);
                GameFacade.requestProfile();
                break;
            case A_RANKINGS:
                // The list is drawn from GameData on every frame, so the request can be sent while
                // the screen switches.
                GameFacade.requestRanking();
                switchScene(SCREEN_RANK);
                break;
            case A_RANK_TAB:
                // No rebuild is needed, since only drawTexts reads rankTab.
                rankTab = arg;
                break;
            case A_RACER:
                RacerManager.getInstance().setActiveRacer(arg);
                break;
            case A_RECRUIT:
                // A single racer draw; drawTexts shows the result from rewards on the driver store
                // screen.
                rewards = GameFacade.getLotteryRacers(1);
                reloadConfig();
                break;
            case A_TILT:
                gravityControl = !gravityControl;
                // Stored in the preferences and mirrored into GameState.carLevel: 1 with tilt on,
                // 0 with it off.
                AppHelper.putBoolPref("Is_ZhongliPre", gravityControl);
                GameState.carLevel = gravityControl ? 1 : 0;
                screenLoaded = false;
                break;
            case A_VIBRATE:
                vibrateEnabled = !vibrateEnabled;
                // Stored in the preferences and mirrored into AppHelper.vibrateEnabled.
                AppHelper.putBoolPref("Is_ZhendongPre", vibrateEnabled);
                AppHelper.vibrateEnabled = vibrateEnabled;
                screenLoaded = false;
                break;
            case A_MUSIC:
                // The rebuild lets the music box show GameState.isSoundOn after the toggle.
                ResultScreen.toggleMusic();
                screenLoaded = false;
                break;
            case A_DAILY_CLAIM:
                // The server granted the reward before showing it.
                switchScene(SCREEN_LOBBY);
                break;
        }
    }
}
