package com.jallatro.race;

import com.core.logic.GarageManager;
import com.game.manager.TrackManager;
import com.core.logic.shop.DiamondShop;
import com.core.model.car.CarInfo;
import com.game.model.ladder.LadderChallenge;
import com.game.racer.Racer;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.jallatro.carmodel.Fighter;
import com.jallatro.data.RaceDataStore;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;

@SuppressWarnings("unused")
public class ResultScreen extends BaseScene {
    /**
     * Set to 5 by the timed dialog steps. The nightStep layer is hidden while it is 2 or 3.
     */
    public static int gameState = 0;

    int elapsedSeconds = 0;
    /**
     * Selects the overlay when difficulty is 0.
     */
    static int pendingEvents = 0;
    /**
     * Selects the overlay when difficulty is -2. Values of 34 and above also drive the layer drawn
     * before the step switch.
     */
    static int nightStep = 0;
    /**
     * Millisecond timestamp compared with System.currentTimeMillis() by the timed steps 16, 17, 36
     * and 37.
     */
    static long lastCheck = 0;
    public static FrameBuffer frameBuffer;
    public static Fighter player;
    public static LadderChallenge callback;
    public static int itemTimer = 0;
    /**
     * Shown in PvP step 10.
     */
    public static int boostCount = 0;
    /**
     * Frame count for the nightStep 34 intro. It is only ever incremented here.
     */
    public static int frameCounter = 0;

    // 绘制各模式的新手引导层
    private void drawScreen() {
        if (GameState.difficulty == 0) {
            switch (pendingEvents) {
                case 9: {
                    // black_bg is stretched over the whole 800x480 frame, while the other images
                    // pass 0,0 for width and height.
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "turn_left", 50, 350, 0, 0, 255, false, null);
                    // millis%1000 > 500 holds for 501..999, so the blinking image shows for about
                    // half of each second.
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
                    // Integer division truncates, so "> 1" needs at least 2000 ms since lastCheck.
                    // For example, 1999 ms gives 1 and nothing is drawn yet.
                    elapsedSeconds = (int) ((System.currentTimeMillis() - lastCheck) / 1000);
                    if (elapsedSeconds > 1) {
                        // Setting gameState here is a side effect of drawing. It happens on every
                        // frame once the delay has passed, not only on the first.
                        gameState = 5;
                        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                        SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    }
                    break;
                case 17:
                    // This step waits strictly over 500 ms, unlike the whole-second check used by
                    // step 16.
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
                    // Frame index millis/200%3 cycles through 0, 1, 2, changing every 200 ms. The
                    // position is the icon's centre minus 15 on each axis, which centres a
                    // 30-pixel gesture image. For example, a 60x60 icon at (15,170) puts the
                    // gesture at (30,185).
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
                    // Same centring as step 18, using the jineng_chongci icon at (700,280).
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
                    // The gesture position always uses the caokong_chuping size, whichever image
                    // carLevel picked above.
                    Texture t_caozuo1 = SpriteDrawer.textures.getTexture("caokong_chuping");
                    SpriteDrawer.drawImage(frameBuffer,
                            "shoushi_" + (System.currentTimeMillis() / 200 % 3),
                            395 + t_caozuo1.getWidth() / 2 - 15, 0 + t_caozuo1.getHeight() / 2 - 15, 0, 0, 255,
                            false, null);
                    break;
                case 117: {
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);

                    // Alternates between index 0 and 1 every 500 ms.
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
                    // Same centring, using the jineng_shandian icon at (22,280).
                    Texture t_shandian = SpriteDrawer.textures.getTexture("jineng_shandian");
                    SpriteDrawer.drawImage(frameBuffer,
                            "shoushi_" + (System.currentTimeMillis() / 200 % 3),
                            22 + t_shandian.getWidth() / 2 - 15, 280 + t_shandian.getHeight() / 2 - 15, 0, 0, 255,
                            false, null);
                    break;
            }

        } else if (GameState.difficulty == 1) {
            // In this mode the step comes from GameConfig.ladderGuideStep, not from a field of
            // this class.
            switch (GameConfig.ladderGuideStep) {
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
            // While gameState is 2 or 3 this whole layer is skipped, including the frameCounter
            // increment, so the intro pauses instead of running unseen.
            if (gameState != 2 && gameState != 3) {
                // 力量
                if (nightStep == 34) {
                    //每帧画动画
                    if (++frameCounter >= 100) {
                        nightStep = 35;
                    } else {
                        // Because of the pre-increment the first frame uses frameCounter 1. The y
                        // position then runs from 1/4-20 = -20 up to 99/4-20 = 4, and the next
                        // step holds it at 5.
                        SpriteDrawer.drawImage(frameBuffer, "liliang", 80, (frameCounter / 4 - 20), 0, 0, 255,
                                false, null);
                        // The x position slides from 800-2 = 798 to 800-198 = 602, and the steady
                        // state at nightStep above 34 holds it at 600.
                        SpriteDrawer.drawImage(frameBuffer, "zhilixing_ye", 800 - frameCounter * 2, 150, 200, 42, 255,
                                false, null);

                    }

                } else if (nightStep > 34) {
                    SpriteDrawer.drawImage(frameBuffer, "liliang", 80, 5, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "zhilixing_ye", 600, 150, 200, 42, 255, false, null);

                }
                // From nightStep 318 onward this "5" stays on screen at the same spot that step
                // 317 draws it.
                if (nightStep >= 318) {
                    SpriteDrawer.drawSpacedText(frameBuffer, "5", 755, 320, "game_quan_num", 12);

                }
            }
            // This switch runs after the layer above, so each step's full-screen black_bg and
            // dialog are drawn on top of it.
            switch (nightStep) {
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
                    // Same delay rule as step 16: a truncated second count above 1 means at least
                    // 2000 ms, and gameState is then set to 5 on every frame.
                    elapsedSeconds = (int) ((System.currentTimeMillis() - lastCheck) / 1000);
                    if (elapsedSeconds > 1) {
                        gameState = 5;
                        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 125, 160, 0, 0, 255, false, null);

                        SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                    }
                    break;
                case 37:
                    // Same rule as step 17: more than 500 ms since lastCheck before the dialog
                    // appears and gameState becomes 5.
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
        // This block is not part of the difficulty chain, so while pvpGuideActive is set its
        // overlays are drawn on top of whatever difficulty overlay was drawn above.
        if (GameConfig.pvpGuideActive && GameConfig.pvpGuideActive) {
            switch (GameConfig.pvpGuideStep) {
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
                    // The cost shown is read from DiamondShop on every frame, so it follows any
                    // change to skill 1's cost.
                    SpriteDrawer.drawSpacedText(frameBuffer, DiamondShop.getInstance().getSkill(1).getCost() + "", 48, 316,
                            "game_quan_num", 12);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang0", 691, 272, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 691, 272, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0, 255, false, null);
                    // boostCount is drawn as plain digits beside the jineng_chongci icon.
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
                    // The player's racer is looked up by racer id in the list from RaceDataStore.
                    // A nature outside 0-2 draws no icon.
                    int playerRole = ((Racer) (RaceDataStore.getInstance().getRacers().get(TrackManager.getInstance().getPlayer().getRacerId
                            ()))).getNature();
                    // The icon sits at the player's side on the left. The opponent's icon below
                    // uses the same mapping at (750,58).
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
                    // The level falls back to 0 when no current car is set.
                    RaceDataStore.getInstance().ensureLoaded();
                    CarInfo currentCar = GarageManager.getInstance().getCurrentCar();
                    int carLevelPvP = (currentCar == null ? 0 : currentCar.getLevel());
                    SpriteDrawer.drawSpacedText(frameBuffer, "" + carLevelPvP, 50, 171, "show2_num",
                            10);
                    SpriteDrawer.drawImage(frameBuffer, "jiasu_back_text", 582, 35, 192, 52, 255,
                            false, null);
                    SpriteDrawer.drawImage(frameBuffer,
                            "ds_girlreal_" + (((Racer) (RaceDataStore.getInstance().getRacers().get(callback.getOpponentId()))).getPortraitId() - 1), 686, 26, 96
                            , 96,
                            255, false, null);
                    // The opponent is looked up by the id held in callback, so callback must be
                    // set before this step is drawn.
                    int enemyRole = ((Racer) (RaceDataStore.getInstance().getRacers().get(callback.getOpponentId()))).getNature();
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


                    // slideOffset is forced back to 0 on every frame while steps 19 and 20 are
                    // shown.
                    RaceScreen.slideOffset = 0;
                    break;
                case 20:
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 185, 190, 0, 0, 255, false, null);

                    SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 475, 330, 0, 0, 255, false, null);

                    RaceScreen.slideOffset = 0;
                    SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg0", 300, 179, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg1", 372, 179, 0, 0, 255, false, null);
                    // itemTimer shifts only this layer horizontally. For example, an itemTimer of
                    // 10 puts it at x=300.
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

                    // Same centring as step 18, with the icon moved to y=280.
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
                    int speedStage = player.getSpeedLevel() / 3 + 1;
                    SpriteDrawer.drawImage(frameBuffer, "game_speed_" + speedStage, 250, 410, 0, 0, 255,
                            false, null);
                    // Ten ticks spaced 18 px apart, from x=315 to x=477. Tick i is lit when the
                    // speed level is above i, so level 4 lights ticks 0-3 and any level of 10 or
                    // more lights all ten.
                    for (int i = 0; i < 10; i++) {
                        String jiashu_biao = (player.getSpeedLevel() > i) ? "game_speed_biao_2" :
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
                    int speedStage_pvp = player.getSpeedLevel() / 3 + 1;
                    SpriteDrawer.drawImage(frameBuffer, "game_speed_" + speedStage_pvp, 250, 410, 0, 0, 255,
                            false, null);
                    for (int i = 0; i < 10; i++) {
                        String jiashu_biao = (player.getSpeedLevel() > i) ? "game_speed_biao_2" :
                                "game_speed_biao_1";
                        SpriteDrawer.drawImage(frameBuffer, jiashu_biao, 315 + 18 * i, 420, 0, 0, 255,
                                false, null);

                    }
                    break;


            }


        }

    }
}
