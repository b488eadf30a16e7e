package com.jallatro.race;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.manager.ResultStore;
import com.game.data.catalog.CarCatalog;
import com.game.model.ladder.LadderChallenge;
import com.game.model.task.Goal;
import com.game.model.track.CourseEntry;
import com.game.model.track.RaceRecord;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.Texture;
import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.diamondpay.PayDispatcher;
import com.jallatro.diamondpay.PriceTable;
import com.jallatro.log.LogUtil;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.data.ItemGrantor;
import com.jallatro.data.RaceDataStore;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;
import java.util.Random;

public class ResultScreen extends BaseScene {

    // ========== 结果界面静态区 ==========
    public static FrameBuffer frameBuffer;
    static boolean sceneLoaded;     // 场景是否已加载
    static Long recordTime;         // 记录时间
    static int finishLap;
    static float[][] rewardTable;
    public static int gameMode;
    public static int gameMode2;
    static String currentSceneTag;
    static int[] rankThresholds;    // 排名阈值
    static int resultRank;          // 成绩排名
    public static LadderChallenge callback;
    public static boolean finished = false;
    public static boolean raceStarted = false;
    public static boolean bonusActive = false;
    public static int gameState = 0;
    public static Object3D previewModel = null;
    public static long startMillis = System.currentTimeMillis();
    public static int counter = 0;
    static int tick = 0;
    static boolean purchasePending = false;
    static int position = 8;
    public static int MODE_ACT = 3;
    public static boolean active = false;
    private static boolean discountShown = false;
    private static boolean buttonFiveHeld = false;
    public static boolean buyMenuShown = false;
    public static int buyIndex = 0;
    public static boolean resultReady = false;
    public static int rewardCount = 0;
    public static boolean detailShown = false;
    public static boolean confirmShown = false;
    public static boolean exitDialogShown = false;
    public static int dialogType = 0;
    public static int carIndex2 = 1;
    public static int costRatio = 9;
    protected static int hits = 0;
    protected static int animFrame = 0;
    protected static int goldShown = 0;
    protected static int starsShown = 0;
    protected static boolean lostFlag = false;
    protected static boolean resultHandled = false;
    protected static boolean exitRequested = false;
    protected static int buttonY = 505;
    protected static boolean hasTarget = false;
    protected static boolean showResult = false;
    protected static boolean hasBonus = false;
    protected static boolean panelsReady = false;
    protected static boolean slideIn = false;
    protected static int animFrame2 = 0;
    protected static boolean animDone = false;
    protected static boolean hintShown = false;
    static int panelX = 79;
    static int panelY2 = 268;
    static int panelYAlt = 268;
    static int countdown2 = 8;
    static boolean showReward = false;
    public static int buttonGap = 60;
    public static int dialogX = 150;
    public static int bottomRowY = 50;
    public static int buttonTop = 100;
    public static int okButtonX = 350;
    public static int buttonRightX = 620;
    public static boolean buttonPressed = false;
    public static boolean buttonReleased = false;

    // ========== 结果界面实例区 ==========
    Thread worker = new Thread();
    Object3D sceneModel = null;

    public static void setMode(int mode) {
        gameMode = mode;
    }

    public static void setState(int state) {
        gameState = state;
    }

    /**
     * Always forces state 5 and opens the buy menu. In MODE_ACT the stage is stored zero-based
     * (stage 1 becomes index 0); in other modes it is kept as given.
     */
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

    /**
     * Dispatches a touch by the open dialog type. Each branch hit-tests rectangles built from
     * okButtonX, buttonRightX, buttonTop and buttonGap, so moving a drawn button means changing
     * these fields. With the defaults, the OK row spans y 170 to 220. After the revenge dialog
     * sets buttonGap to 150, it spans 260 to 310.
     */
    public static void onTouch(float x, float y) {
        switch (dialogType) {
        case 0:
            if (x >= okButtonX && x <= okButtonX + 120
                    && y >= buttonTop + buttonGap + 10
                    && y <= buttonTop + buttonGap + 10 + 50) {
                exitRequested = true;
                // With 300 or more diamonds the action is applied directly. Otherwise a
                // 300-diamond purchase is started through PayDispatcher with id 14.
                if (GameSessionManager.getInstance().getAccount().getDiamonds() >= 300) {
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
            // A touch outside the OK rectangle returns early, so buttonReleased is left unchanged
            // in this case.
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
            refreshAfterDialog();
            buttonPressed = false;
            return;

        case 2:
            if (x >= okButtonX && x <= okButtonX + 105
                    && y >= buttonTop + buttonGap + 10
                    && y <= buttonTop + buttonGap + 10 + 50) {
                detailShown = false;
                GameConfig.confirmSelection(carIndex2);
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
                // The 200-diamond path and the close button both end by incrementing the car
                // counter and refreshing, so closing behaves like finishing the dialog.
                if (GameSessionManager.getInstance().getAccount().getDiamonds() >= 200) {
                    GameFacade.getInstance();
                    GameFacade.setLimitTen(10);
                    exitRequested = true;
                    detailShown = false;
                    purchasePending = false;
                    GameFacade.getInstance();
                    GameFacade.incrementCounter(carIndex2);
                    refreshAfterDialog();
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
                refreshAfterDialog();
                buttonPressed = false;
            } else {
                buttonReleased = false;
            }
            break;

        case 4: // 购买确认
            // While the discount overlay is up, only its own confirm and close areas react. Close
            // also hides the detail dialog, and every touch here clears buttonFiveHeld.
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
                    // The discounted car price uses integer math and truncates. With costRatio 9,
                    // a 1000 price becomes 900 and a 155 price becomes 139 (1395 / 10).
                    int price = (CarCatalog.getInstance().getCar(carIndex2).getPrice() * costRatio) / 10;
                    if (GameSessionManager.getInstance().getAccount().getDiamonds() >= price) {
                        // 钻石足够
                        GameFacade.getInstance();
                        // Diamonds are deducted and the car applied only when the item count for
                        // this car is exactly 1.
                        if (GameFacade.getItemCountByType(carIndex2) == 1) {
                            GameFacade.getInstance();
                            GameFacade.addDiamond(-price);
                            // The assignment inside the call sets selectedCarId before
                            // applySelectedCar reads it.
                            GameConfig.applySelectedCar(GameConfig.selectedCarId = carIndex2);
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
                        // The deficit is measured against GameFacade's diamond count, while the
                        // affordability check above reads the account's diamonds.
                        int deficit = price - GameFacade.getDiamondCount();
                        PayDispatcher payDispatcher = PayDispatcher.getInstance();
                        int itemId = carIndex2 + 11;
                        int tierIndex = 2;
                        // Picks the smallest pack tier whose diamond amount covers the deficit,
                        // checking tiers 2, 3, 4, 5, 8, 9 and 10 in that order; tiers 6 and 7 are
                        // never chosen. A deficit at or below diamondAmounts[2] keeps tier 2, and
                        // one above diamondAmounts[10] falls back to tier 0.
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
                        // through purchaseAlipayItemWithCallback. Both pass carIndex2 + 11 as the
                        // item id, so car 3 is bought as item 14.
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
                // The close area here opens the discount overlay instead of closing. A miss
                // returns before the shared buttonReleased reset below.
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
        // Reached only by branches that break. Early returns skip this reset.
        buttonReleased = false;
    }

    /**
     * 绘制比赛结果界面
     */
    static void drawResult() {
        if (!sceneLoaded) {
            sceneLoaded = true;
            resetState();

            // If any one of the five teach flags is unset, all five are marked together.
            if (!(boolean) GameSessionManager.getInstance().getAccount().getTeachFlags().get(18)
                    || !(boolean) GameSessionManager.getInstance().getAccount().getTeachFlags().get(17)
                    || !(boolean) GameSessionManager.getInstance().getAccount().getTeachFlags().get(12)
                    || !(boolean) GameSessionManager.getInstance().getAccount().getTeachFlags().get(13)
                    || !(boolean) GameSessionManager.getInstance().getAccount().getTeachFlags().get(14)) {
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

            // A lifeCount of 9 counts a task step for every result, and a lifeCount of 1 counts
            // only on a win.
            if (GameState.lifeCount == 9) {
                GameState.incrementTaskCount(1);
            }

            recordTime = currentTime;
            System.out.println("pos" + position);

            // A position below 2 counts as a win. The drawing code below tests position > 1 for
            // the lost banner, so the two checks must stay in step.
            if (position < 2) {
                currentSceneTag = "new_win_1";
                if (GameState.lifeCount == 1) {
                    GameState.incrementTaskCount(1);
                }
                SoundManager2.playMusic(SoundManager.WIN);
            } else {
                currentSceneTag = "new_lost";
                SoundManager2.playMusic(SoundManager.LOSE);
            }

            // On a loss without the bonus, setup stops here and the revenge dialog is shown on
            // later frames. A win, or any finish while the bonus is active, uploads the PVP result
            // instead.
            if (position >= 2 && !bonusActive) {
                showReward = true;
                return;
            } else {
                lostFlag = true;
                uploadPvpResult(position);
            }
        }

        // 绘制黑色背景
        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
        // 绘制失败/胜利文字
        if (position > 1) {
            SpriteDrawer.drawImage(frameBuffer, "new_lost", 220, 15, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "new_win_back", 255, 15, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, currentSceneTag, 142, 35, 0, 0, 255, false, null);
        }
        // 绘制目标文字背景
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text_back", 80, 215, 630, 64, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text", 80, 225, 0, 0, 255, false, null);

        if (resultReady) {
            drawTitlePanel(1, 209, 168);

            if (slideIn) {
                // 滑动动画中
                panelY2 += countdown2;
                if (panelY2 > 480 && countdown2 > 0) {
                    countdown2 = -8;
                    GameState.rewardList = ResultStore.getInstance().getSecondaryNames();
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
                    drawTaskPanel(1, GameState.rewardList, panelX + 220, panelY2);
                } else {
                    drawTaskPanel(1, GameState.rewardList, panelX + 220, panelYAlt);
                }
                if (hasBonus) {
                    drawBonusPanel(GameState.rewardList, panelX + 440, panelY2);
                } else {
                    drawBonusPanel(GameState.rewardList, panelX + 440, panelYAlt);
                }
            } else {
                // 面板已经到位
                drawRewardPanel(1, GameState.rewardList, panelX, panelY2);
                drawTaskPanel(1, GameState.rewardList, panelX + 220, panelY2);
                drawBonusPanel(GameState.rewardList, panelX + 440, panelY2);
                if (bonusActive && position < 2) {
                    SpriteDrawer.drawImage(frameBuffer, "jiangli_3bei", 40, 230, 0, 0, 255, false, null);
                }
            }

            drawButtons(1);
        }

        // 复仇提示框
        if (showReward) {
            // The revenge dialog pushes its button row down by widening buttonGap. onTouch reads
            // the same field, so the hit areas move with the drawing.
            buttonGap = 150;
            SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 128, false, null);
            // 面板背景
            SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, bottomRowY, 512, 50, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "fuchou_zuanshi_lite", dialogX + 360, bottomRowY + 15, 0, 0, 255, false, null);
            SpriteDrawer.drawNumber(frameBuffer, RaceDataStore.getInstance().getCallback().getDiamonds(), dialogX + 395, bottomRowY + 20, 1);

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
            recordTime = currentTime;
            hits = 0;
            SoundManager2.stopMusic();

            resultRank = position;

            // Message 19 is sent after 100 ms only without a boost and at difficulty 2 or above.
            if (!GameState.hasBoost) {
                if (GameState.difficulty >= 2) {
                    GameConfig.handler.sendEmptyMessageDelayed(19, 100L);
                }
            }

            if (GameState.coinCount == 9) {
                GameState.addPveNum(1);
            }
            if (GameState.coinCount == 6) {
                // Adds rows × laps × 5 to the PVE count, for example 4 reward rows and 3 laps give
                // 60.
                GameState.addPveNum(rewardTable.length * finishLap * 5);
            }

            if (gameState == 3) {
                if (gameMode2 == 3) {
                    // Rank comes from the score thresholds: at least rankThresholds[0] is 1st, at
                    // least rankThresholds[1] is 2nd, anything lower is 3rd. Position is
                    // overwritten to match, so the later position checks see the derived rank.
                    if (ItemManager.getScore() >= rankThresholds[0]) {
                        currentSceneTag = "new_win_1";
                        resultRank = 1;
                        position = 1;
                    } else if (ItemManager.getScore() >= rankThresholds[1]
                            && ItemManager.getScore() <= rankThresholds[0]) {
                        currentSceneTag = "new_win_2";
                        resultRank = 2;
                        position = 2;
                    } else {
                        currentSceneTag = "new_win_3";
                        resultRank = 3;
                        position = 3;
                    }
                } else {
                    if (position <= 3) {
                        currentSceneTag = "new_win_" + position;
                    } else {
                        currentSceneTag = "new_win_1";
                    }
                }

                SoundManager2.playSound(SoundManager.WIN, 0.4f, 0, 0L);
                if (currentSceneTag.equals("win_1")) {
                    SoundManager2.playMusic(SoundManager.WIN_2);
                } else if (currentSceneTag.equals("win_2")) {
                    SoundManager2.playMusic(SoundManager.WIN_3);
                } else {
                    SoundManager2.playMusic(SoundManager.WIN_1);
                }

                // A first place with coinCount 1, or any win with coinCount 2, adds 1 to the PVE
                // count.
                if (position == 1 && GameState.coinCount == 1) {
                    GameState.addPveNum(1);
                }

                if (GameState.coinCount == 2) {
                    GameState.addPveNum(1);
                }
            } else {
                // 失败
                currentSceneTag = "new_lost";
                // A loss never records a podium rank. Ranks 1 to 3 are raised to 10 before upload,
                // and ranks of 4 or more are kept.
                if (resultRank < 4) {
                    resultRank = 10;
                }
                SoundManager2.playSound(SoundManager.LOSE, 0.4f, 0, 0L);
                // nextInt(5) yields 0 to 4, and both 3 and 4 fall to the default branch, so LOSE_4
                // plays with 2/5 probability and each of the others with 1/5.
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
            uploadPveResult(GameConfig.chapterIndex * 10 + GameConfig.stageIndex + 1, recordTime, resultRank,
                    ((RaceRecord) RaceDataStore.getInstance().getTrackList2()
                            .get(GameConfig.chapterIndex * 10 + GameConfig.stageIndex)).getTrackId());

            hasTarget = false;
            showResult = false;
            hasBonus = false;

            // Goal 0 is met when the stage number reaches its target and the finish is 3rd or
            // better. The stage value is only refreshed when the course entry carries data above
            // 0.
            if (GameConfig.chapterIndex * 10 + GameConfig.stageIndex + 1 >= ((Goal) GameState.raceRecords.get(0)).getTarget()
                    && position <= 3) {
                System.out.println("Is_TaskOver1");
                hasTarget = true;
                CourseEntry track = CourseProgress.getInstance().getCourse(GameConfig.chapterIndex * 10 + GameConfig.stageIndex + 1);
                int sdShuju = 0;
                if (track != null) {
                    sdShuju = track.getData();
                }
                System.out.println("Commons.sd_shuju" + sdShuju);
                System.out.println("track" + track);
                LogUtil.warn("taskOld", GameState.raceRecords.toString());
                if (sdShuju > 0) {
                    System.out.println("updatepveTaskLists");
                    GameFacade.getInstance();
                    GameFacade.setTaskValue(0);
                }
                LogUtil.warn("tasknew", GameState.raceRecords.toString());
            }

            LogUtil.warn("taskpve", GameState.getPveNum() + "::"
                    + ((Goal) GameState.raceRecords.get(1)).getTarget());

            // Goal 1 is met once the PVE count reaches its target. Goal 2 is met whenever the
            // account has any bonus tasks.
            if (GameState.getPveNum() >= ((Goal) GameState.raceRecords.get(1)).getTarget()) {
                showResult = true;
                GameFacade.getInstance();
                GameFacade.setTaskValue(1);
            }
            if (GameSessionManager.getInstance().getAccount().getBonusTaskCount() > 0) {
                hasBonus = true;
                GameFacade.getInstance();
                GameFacade.setTaskValue(2);
            }
            // Setting this last makes the whole setup block run once per scene, until sceneLoaded
            // is cleared elsewhere.
            sceneLoaded = true;
        }

        // 绘制背景
        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

        // gameState 2 always shows the lost banner. In mode 3 the win layout shows only the back
        // plate, without a rank tag.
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
        drawResultAnimation(++animFrame);

        // 绘制目标背景
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text_back", 80, 215, 630, 64, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text", 80, 225, 0, 0, 255, false, null);

        drawTitlePanel(0, 209, 168);

        if (slideIn) {
            // 面板滑动入动画
            panelY2 += countdown2;
            if (panelY2 > 480 && countdown2 > 0) {
                countdown2 = -8;
                GameState.raceRecords = ResultStore.getInstance().getPrimaryNames();
            }
            if (panelY2 <= 268 && countdown2 < 0) {
                panelY2 = 268;
                countdown2 = 0;
                int state = gameState;
                onPanelsArrived();
                exitRequested = true;
            }
            // 绘制面板入场动画
            if (hasTarget) {
                drawRewardPanel(0, GameState.raceRecords, panelX, panelY2);
            } else {
                drawRewardPanel(0, GameState.raceRecords, panelX, panelYAlt);
            }
            if (showResult) {
                drawTaskPanel(0, GameState.raceRecords, panelX + 220, panelY2);
            } else {
                drawTaskPanel(0, GameState.raceRecords, panelX + 220, panelYAlt);
            }
            if (hasBonus) {
                drawBonusPanel(GameState.raceRecords, panelX + 440, panelY2);
            } else {
                drawBonusPanel(GameState.raceRecords, panelX + 440, panelYAlt);
            }
        } else {
            // 面板已经到位
            drawRewardPanel(0, GameState.raceRecords, panelX, panelY2);
            drawTaskPanel(0, GameState.raceRecords, panelX + 220, panelY2);
            drawBonusPanel(GameState.raceRecords, panelX + 440, panelY2);
            if (animDone) {
                // 手势提示
                GameFacade.getInstance();
                if (!GameFacade.isRaceActive()) {
                    Texture jinengBtn = SpriteDrawer.textures.getTexture("jineng_fanhudun");
                    // The frame index (millis / 200) % 3 cycles shoushi_0, 1 and 2, changing every
                    // 200 ms in a 600 ms loop.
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
            drawDetailDialog();
        }
        if (confirmShown) {
            drawConfirmDialog();
        }
    }

    public static void onKeyEvent(int keyCode) {
        switch (keyCode) {
        // Back opens the exit dialog only when input is not locked, no other overlay is open, and
        // difficulty is at least 2.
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
        panelsReady = false;
        slideIn = false;
        animFrame2 = 0;
        animDone = false;
        hintShown = false;
        panelX = 79;
        panelY2 = 268;
        panelYAlt = 268;
        countdown2 = 8;
    }
}
