/*
 * Runs the destruction-race mode on top of ResultScreen's shared static state. drawItemHud is the
 * per-frame pass: it decays the combo, draws the HUD, opens hint dialogs by setting dialogKind and
 * pausing with state 5, and ends the race with state 2 (revive) or 3 (settlement). handleItemTouch
 * answers taps on those revive and hint dialogs. drawDialogText draws the matching dialog text
 * through GL. addCombo and setExtra feed combo and destroyed-car counts from play, and reset must
 * run before a race to re-arm the revive dialog and the hints.
 */
package com.jallatro.race;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Texture;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.device.DeviceInfo;
import com.jallatro.car3d4.EventNames;
import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * 破坏赛模式的界面与操作处理
 */
public final class ItemManager extends ResultScreen {
    /**
     * Cars destroyed so far, compared with rankThresholds for stars, the revive decision and the
     * early finish.
     */
    static int extra = 0; //破坏数量
    static int comboCount = 0;//连击数字
    static int comboLevel = 0;
    /**
     * Once gameTime passes comboDeadline, comboCount drops to 0. Once it passes comboExpire,
     * comboLevel falls by one step every 2 s.
     */
    static Long comboDeadline = 0l, comboExpire = 0l;
    static boolean showRevive = true;
    /**
     * Reassigned to 2 and 4 at the start of every drawItemHud call, so changes elsewhere last only
     * until the next frame.
     */
    static int baseX = 2, baseY = 4;
    static String timeText = "";

    public static void handleItemTouch(float x, float y) {//处理点击
        // Pending press flags are cleared on every tap, whatever the tap hits.
        anyPressed = swipeLeftPending = false;
        // The revive dialog takes all taps while it is shown in state 2, and no hint dialog can
        // react then.
        if (showRevive && ResultScreen.gameState == 2) {//关于复活界面的功能处理
            LogUtil.warn("touch", "f2:--" + x + ">=" + okButtonX + "&&" + "<=" + (okButtonX + 140) + "f3>=" + y + "--" + buttonTop + buttonGap + "185" + "&&" + "<=" + (buttonTop + buttonGap + 185 + 50));

            // This rectangle covers the close icon drawn at (620,108). Hiding the dialog makes
            // drawItemHud draw the settlement screen instead.
            if (x >= 620 && x <= 652 && y >= 108 && y <= 140) {
                showRevive = false; //关闭按钮
            } else if (x >= okButtonX && x <= okButtonX + 140 && y >= 345 && y <= 345 + 50) {
                // On a paid revive, 30 × carInterval ms is added past the current gameTime. With
                // carInterval 1000 that is 30000 ms, and bestTime = gameTime + 5000 makes the
                // "+30" bonus flash for 5 s in drawItemHud.
                if (GameConfig.spendDiamonds(200)) {
                    GameFacade.getInstance().addDiamond(-200);
                    ResultScreen.gameState = 1;
                    ResultScreen.resetRace();
                    reviveUsed = true;
                    rankBonusTime = 30l * carInterval;
                    missionTime = ResultScreen.gameTime + rankBonusTime;
                    ResultScreen.bestTime = ResultScreen.gameTime + 5000;
                    reviveAlt = false;
                } else {
                    // If the diamonds can't be spent, the purchase helper is created on first use
                    // and asked for 200.
                    if (DiamondPurchase.instance == null) {//判断实例是否为空
                        DiamondPurchase.instance = new DiamondPurchase();
                    }
                    DiamondPurchase.instance.purchaseByAmount(200);//（要扣的钻钱数字）
                }
            }
        } else {//非复活，其他界面的点击处理
            // The shared continue area 410–600 × 280–360 surrounds the duihua_jixu button drawn at
            // (440,300).
            boolean touchDialogButton = (x >= 410 && x <= 600 && y >= 280 && y <= 360);
            if (ResultScreen.gameState == 5 && extraEnabled) {
                // In the boost hint, any tap closes the dialog. Only a tap on the boost slot at
                // (700,280) with gameTime > 0 also fires a boost.
                if (dialogKind == _102_dialogKind) {
                    if (x >= 700 && x <= 770 && y >= 280 && y <= 340 && gameTime > 0) {
                        GameFacade.getInstance();
                        GameFacade.reportEvent(EventNames.clickItem, DeviceInfo.getDeviceId(context) + "", 2 + "");
                        // The boost is applied only while the guard is hidden. The stored count
                        // falls and the server request is sent only when at least one boost is
                        // held.
                        if (!player.getGuard().getVisibility()) {//使用冲刺
                            player.applyEffect(player.getSkillB(), player.getSkillD());
                            boostSlot++;
                            cameraFollow = true;
                            if (GameState.coinCount == 5) {
                                GameState.addPveNum(1);
                            }
                            // boostCount stays at 0 or above; requestItem(2) is sent only when one
                            // was taken.
                            if (boostCount > 0) {//冲刺次数减1
                                boostCount--;
                                GameFacade.getInstance();
                                GameFacade.requestItem(2);
                            }
                        }
                    }
                    // After the boost hint, stageDeadline is set 3 s ahead. When gameTime passes
                    // it, drawItemHud opens dialog 4 and the boost hint's condition, stageDeadline
                    // < 0, stops matching.
                    stageDeadline = ResultScreen.gameTime + 3 * 1000;//时间+3秒；
                    ResultScreen.gameState = 1;   //回到对战场景
                    dialogKind = -1;
                } else if (touchDialogButton) {
                    // Dialog 4 is the last hint. Clearing type flag 3 and extraEnabled stops every
                    // further hint dialog in this and later races, because reset reads the flag
                    // back.
                    if (dialogKind == _104_dialogKind) {
                        dialogKind = -1;
                        GameFacade.getInstance().clearTypeFlag(3);
                        extraEnabled = false;
                        ResultScreen.gameState = 1;  //回到游戏
                    } else {
                        ResultScreen.gameState = 1;
                        dialogKind = -1;
                    }
                }
            }
        }
    }

    /**
     * Each call raises comboLevel by one, capped at 10, and pushes both combo timers forward. The
     * count only grows if the previous combo is still alive: if it already expired, this hit
     * resets the count to 0 instead of adding num.
     */
    public static void addCombo(int num, boolean bol) {//增加连击数，num增加几个combo,bol为真时加速几乎不过期
        if (comboCount > 0 && ResultScreen.gameTime > comboDeadline) {//combo不为0，超过设定时间
            comboCount = 0;
        } else {
            comboCount += num;
        }
        comboLevel++;
        if (comboLevel > 10) comboLevel = 10;
        if (comboLevel < 0) comboLevel = 0;
        // With bol, comboExpire is set 200,000,000 ms ahead, so the level effectively does not
        // decay, and the count survives 4 s. Otherwise both timers get 3 s.
        if (bol) {
            comboDeadline = ResultScreen.gameTime + 4000 + 0l;
            comboExpire = ResultScreen.gameTime + 200000000;
        } else {
            comboDeadline = ResultScreen.gameTime + 3000 + 0l;
            comboExpire = ResultScreen.gameTime + 3000 + 0l;
        }
        // effectIndex picks one of three random pz_combo_info images per band: count ≤2 gives 0–2,
        // count 3–14 gives 3–5, and count above 14 gives 6–8. For example, a count of 7 yields 3,
        // 4 or 5.
        int k = comboCount;
        if (k <= 2) {
            k = new Random().nextInt(3) + 0;
        } else if (k > 2 && k <= 14) {
            k = new Random().nextInt(3) + 3;
        } else if (k > 14) {
            k = new Random().nextInt(3) + 6;
        }
        effectIndex = k;
        player.setSpeed(player.getBaseValue() * (1 + 0.03f * comboLevel));//每级连击提速3%
        player.setSpeed(player.getMaxSpeed());
    }

    /**
     * The value is stored as given, with no check against gameTime.
     */
    public static void setComboDeadline(Long paramLong) {//设定combo的时间
        comboDeadline = paramLong;
    }

    /**
     * The order matters: combo decay comes first so the bar and level icons use the current level,
     * and the end-of-race checks come after the dialogs so state 2 or 3 overrides a pause set in
     * the same frame.
     */
    public static void drawItemHud() {//破坏赛的画面显示
        // One level is lost per 2 s past comboExpire. For example, level 5 drops to 4 now and to 3
        // two seconds later unless addCombo refreshes it.
        if (comboExpire < ResultScreen.gameTime && comboLevel > 0) {//如果combo时间过期
            comboExpire = ResultScreen.gameTime + 2 * 1000;
            comboLevel--;
            if (comboLevel > 10) comboLevel = 10;
            if (comboLevel < 0) comboLevel = 0;
        }
        if (bonusFlag) {
            SpriteDrawer.drawImage(frameBuffer, "shijia", 655, 130, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "car_iconpre_" + carIndex2, 660, 125, 0, 0, 255, false, null);
        }
        baseX = 2;
        baseY = 4;
        SpriteDrawer.drawImage(frameBuffer, "jiasu_back", baseX, baseY, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "meinv_head_" + GameSessionManager.getInstance().getAccount().getAvatarImg(), baseX, baseY, 0, 0, 255, false, null);
        // Segment i is drawn when speed ≥ maxSpeed × timeScale × i / 10. With timeScale 1 and
        // speed at 55% of max, segments 0–5 are drawn.
        for (int i = 0; i < 10; i++) {
            if (player.getSpeed() >= player.getMaxSpeed() * GameState.timeScale / 10 * i)
                SpriteDrawer.drawImage(frameBuffer, "jiasu_" + i, baseX, baseY, 0, 0, 255, false, null);
        }
        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", baseX + 78, baseY + 120, 0, 0, 255, false, null);

        // The shown speed is baseSpeed scaled by 3% per combo level and by speed/max. For example,
        // baseSpeed 200, level 5 and half speed give 200 × 1.15 × 0.5 = 115. Negative results show
        // as 0.
        int speedNum = (int) ((GameConfig.baseSpeed * (1 + 0.03f * comboLevel)) * (player.getSpeed() / player.getMaxSpeed()) * (player.getMaxSpeed() / player.getMaxSpeed()));
        if (speedNum <= 0) {
            speedNum = 0;
        }
        SpriteDrawer.drawSpacedText(frameBuffer, speedNum + "", baseX + 110, baseY + 128, "game_quan_num", 12);
        SpriteDrawer.drawImage(frameBuffer, "game_km", baseX + 150, baseY + 128, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", baseX + 112, baseY + 80, 0, 0, 255, false, null);
        Long timeX = 0l;
        // Remaining mission time in ms. elapsedTime and missionTime come from ResultScreen, and
        // missionTime grows on a revive.
        timeX = missionTime - elapsedTime;

        timeText = "";
        if (timeX > 0) {
            // Minutes, seconds and tenths are taken in carInterval units with no zero padding.
            // With carInterval 1000, 75400 ms becomes "1:15:4".
            timeText = (int) (timeX / carInterval / 60.0) + ":" + (int) (timeX / carInterval.doubleValue()) % 60 + ":" + (int) (timeX.doubleValue() / (carInterval / 10L)) % 10;
            SpriteDrawer.drawSpacedText(frameBuffer, timeText, baseX + 132 + 5, baseY + 90, "game_quan_num", 12);
        } else {
            SpriteDrawer.drawSpacedText(frameBuffer, "0:0:0", baseX + 132 + 5, baseY + 90, "game_quan_num", 12);
        }

        // Below 6 s left, including zero or negative, the countdown overlay shows. The alert sound
        // plays once each time the whole second changes; for example, 4300 ms shows 4.
        if (timeX < 6000) {
            SpriteDrawer.drawImage(frameBuffer, "time_tishi", 350, 100, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, timeX / 1000 + "", 522, 108, "djsh_", 12);
            if (lastCountdownSecond != (int) (timeX / 1000)) {
                SoundManager2.playMusicDelayed(SoundManager.GAME_TIME_OUT, 0l);
                lastCountdownSecond = (int) (timeX / 1000);
            }
        }

        if (GameState.isSoundOn) {
            SpriteDrawer.drawImage(frameBuffer, "shengyin_kai", 300, 0, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "shengyin_guan", 300, 0, 0, 0, 255, false, null);
        }
        // carLevel 0 gets the touch-steering icon and the on-screen left and right arrows; any
        // other value gets the alternate control icon.
        if (GameState.carLevel == 0) {
            SpriteDrawer.drawImage(frameBuffer, "caokong_chuping", 405, 0, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "turn_left", 100, 350, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "turn_right", 600, 350, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "caokong_zhongli", 405, 0, 0, 0, 255, false, null);
        }
        if (comboCount > 0) {
            SpriteDrawer.drawImage(frameBuffer, "pz_combo_info" + effectIndex, 167, 110, 0, 0, 255, false, null);
        }
        // Item slots show bombCount, skill2Count and boostCount. The boost slot position is reset
        // to (700,280) each frame, and handleItemTouch tests that spot with fixed numbers.
        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 6, 162, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_daodan", 22, 179, 0, 0, 255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, "" + bombCount, 55, 218, "game_quan_num", 12);

        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 6, 262, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_shandian", 22, 280, 0, 0, 255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, "" + skill2Count, 55, 318, "game_quan_num", 12);

        boostX = 700;
        boostY = 280;
        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", boostX - 9, boostY - 8, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", boostX, boostY, 0, 0, 255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, "" + boostCount, boostX + 40, boostY + 48, "game_quan_num", 12);


        // The "+N" time bonus flashes during the second half of each wall-clock second while
        // bestTime is still ahead of gameTime.
        if (bestTime > gameTime && System.currentTimeMillis() % 1000 > 500l) {
            SpriteDrawer.drawImage(frameBuffer, "time_jia", baseX + 120 + 100, baseY + 70, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, "+" + rankBonusTime / carInterval, baseX + 145 + 100, baseY + 82, "djsh_", 12);
        }
        // A car behind the player on the path, off screen (no 2D projection) and still visible is
        // respawned.
        for (int i = 0; i < cars.length; i++) {  //被超过且不在屏幕内的车重新出现
            if (player.getPathIndex() > cars[i].getPathIndex() && Interact2D.projectCenter3D2D(frameBuffer, cars[i]) == null && cars[i].getVisibility())
                cars[i].respawn();
        }
        drawRankPanel();
        speedPanelX = 260;
        speedPanelY = 380;
        barHalfWidth = 0;
        barWidth = 0;
        // The bar is 14 px per combo level. In the last 2 s before comboExpire, the top level's
        // share shrinks at 0.007 px per ms; for example, level 3 with 1000 ms left gives 7 + 28 =
        // 35 px.
        if (comboLevel > 0) {
            if (comboExpire - ResultScreen.gameTime < 2 * 1000) {   //连击到期前两秒内速度条逐渐缩短
                barWidth = (int) ((comboExpire - ResultScreen.gameTime) * 0.007F) + (comboLevel - 1) * 14;
            } else
                barWidth = comboLevel * 14;
        }
        if (ResultScreen.gameTime > comboDeadline) comboCount = 0;
        drawSpeedPanel();
        if (raceProgress > 2 && raceProgress < 5) {
            if (System.currentTimeMillis() % 1000 > 500l) {
                SpriteDrawer.drawImage(frameBuffer, "paofan_tishi", 329, 100, 0, 0, 255, false, null);
            }
        }
        // At progress 5 or more, the player is put back on the current path point facing the next
        // one. The player is stopped, autoMove is set, and progress returns to spinReset.
        if (raceProgress >= 5) {
            player.clearRotation();
            player.x = 0;
            player.clearTranslation();
            float f = SceneMath.headingBetween(player.getPath().getNextPoint(), player.getPath().getCurrentPoint());
            LogUtil.warn("roty", f + "");
            player.translate(player.getPath().getCurrentPoint());
            player.rotateY(f);
            player.rotation = f;
            raceProgress = spinReset;
            player.setSpeed(0);
            autoMove = true;
        }
        // The intro hint opens once before the clock starts, because introPending is cleared here
        // and set again only by reset.
        if (power == 0 && gameTime <= 0 && extraEnabled && introPending) {
            dialogKind = _101_dialogKind;
            ResultScreen.gameState = 5;
            introPending = false;
        }

        if (extraEnabled) {
            // The boost hint fires when power reaches 30 within the first 60 s. It can only happen
            // before stageDeadline is set when that hint is dismissed.
            if (stageDeadline < 0 && power == 30 && ResultScreen.gameTime < 60000) {
                dialogKind = _102_dialogKind;
                ResultScreen.gameState = 5; //进入暂停
            } else if (stageDeadline > 0 && stageDeadline < ResultScreen.gameTime) {
                dialogKind = _104_dialogKind;
                ResultScreen.gameState = 5;
            }
            // Only the dialog frames are drawn here. drawDialogText draws the text for the same
            // dialogKind values.
            if (dialogKind == _101_dialogKind) {
                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 150, 160, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 440, 300, 0, 0, 255, false, null);
                //后面计时界面的样式，和计时的时候一样
                SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", baseX + 112, baseY + 80, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, timeText, baseX + 132 + 5, baseY + 90, "game_quan_num", 12);
                drawRankPanel();
            } else if (dialogKind == _103_dialogKind) {
                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 150, 160, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 440, 300, 0, 0, 255, false, null);
                drawRankPanel();
                drawSpeedPanel();
            } else if (dialogKind == _102_dialogKind) {
                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 150, 160, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "jineng_chongci_dj", boostX, boostY, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, "" + boostCount, boostX + 35, boostY + 48, "game_quan_num", 12);
                Texture texture = SpriteDrawer.textures.getTexture("jineng_chongci");
                // The hand icon cycles through three frames every 200 ms, placed 15 px up and left
                // of the boost icon's centre.
                SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3, texture.getWidth() / 2 + 700 - 15, texture.getHeight() / 2 + 280 - 15, 0, 0, 255, false, null);
            } else if (dialogKind == _104_dialogKind) {
                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 150, 160, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 440, 300, 0, 0, 255, false, null);
            }
        }

        if (ResultScreen.gameState == 5 && buyMenuShown) {
            drawGiftPanel();
        }

        // These checks run every frame. A timeout with fewer than rankThresholds[2] cars gives
        // state 2 (revive); otherwise it gives 3. After a revive, reaching that target ends the
        // race at once with state 3.
        if (elapsedTime > missionTime) {
            if (extra < rankThresholds[2])
                ResultScreen.gameState = 2; //弹出复活，计时结束&排名落后
            else
                ResultScreen.gameState = 3; //弹出3颗星星，计时结束&排名靠前
        } else if (reviveUsed && extra >= rankThresholds[2]) {
            ResultScreen.gameState = 3;
        }
        if (ResultScreen.gameState == 2 || ResultScreen.gameState == 3) {
            // After the player closes the revive dialog, state 2 draws the settlement screen
            // instead.
            if (showRevive && ResultScreen.gameState == 2) {   //复活界面
                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, 102, 512, 46, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, 150, 512, 190, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, 339, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_fuhuo_title", dialogX + 80, 97, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", 620, 108, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_fuhuo_text", dialogX + 15, 173, 0, 0, 255, false, null);
                if (reviveAlt) {
                    SpriteDrawer.drawImage(frameBuffer, "fuhuo_go_on1", okButtonX, 345, 0, 0, 255, false, null);
                } else
                    SpriteDrawer.drawImage(frameBuffer, "fuhuo_go_on", okButtonX, 345, 0, 0, 255, false, null);
            } else
                drawSettlement();
        }
    }

    public static void handleTouchUp(float x, float y) {
    }

    public static void setComboExpire(Long paramLong) {//设置combo时间，同comboDeadline
        comboExpire = paramLong;
    }

    /**
     * Draws the text with the same state 5, extraEnabled and dialogKind conditions that
     * drawItemHud uses for the dialog frames.
     */
    public static void drawDialogText(GL10 gl) {//弹出框文字
        if (ResultScreen.gameState == 5 && extraEnabled) {
            if (dialogKind == _101_dialogKind) {
                SpriteDrawer.drawGlText(gl, "欢迎来到破坏赛！", 230, 210, 20, 8);
                SpriteDrawer.drawGlText(gl, "请在时间结束前，撞毁指定数量的赛车！", 230, 240, 20, 8);
            } else if (dialogKind == _103_dialogKind) {
                SpriteDrawer.drawGlText(gl, "干的漂亮！", 230, 190, 20, 8);
                SpriteDrawer.drawGlText(gl, "破坏赛车能够提升怒气值，", 230, 220, 20, 8);
                SpriteDrawer.drawGlText(gl, "怒气值越高，赛车速度越快！", 230, 250, 20, 8);
            } else if (dialogKind == _102_dialogKind) {
                SpriteDrawer.drawGlText(gl, "使用冲刺可以连续撞毁更多的赛车哦！", 230, 220, 20, 8);
            } else if (dialogKind == _104_dialogKind) {
                SpriteDrawer.drawGlText(gl, "酷！", 230, 190, 20, 8);
                SpriteDrawer.drawGlText(gl, "使用道具也能有效地摧毁赛车，", 230, 220, 20, 8);
                SpriteDrawer.drawGlText(gl, "别忘了用用它们哦！", 230, 250, 20, 8);
            }
        }
    }

    /**
     * Anding with 0 gives 0 whatever i is, so the count is set to zero.
     */
    public static void resetComboCount(int i) {
        comboCount = (i & 0);
    }

    public static void resetComboLevel(int i) {
        comboLevel = (i & 0);
    }

    /**
     * Only a change from zero or less to a positive count, with hints enabled, opens dialog 2 and
     * pauses. For example, 0→1 opens it and 1→2 does not.
     */
    public static void setExtra(int extra) {//设置extra破坏数字
        if (ItemManager.extra <= 0 && extra > 0 && extraEnabled) {
            dialogKind = _103_dialogKind;//弹出提示
            ResultScreen.gameState = 5; //进入游戏暂停
        }
        ItemManager.extra = extra;
    }

    /**
     * Re-arms the revive dialog and the intro hint. It also sets stageDeadline to −1 so the boost
     * hint can fire again, and reads hint availability from type flag 3.
     */
    public static void reset() {//重置extra相关数字
        showRevive = true;
        reviveUsed = false;
        extraEnabled = GameFacade.getInstance().isTypeEnabled(3);
        stageDeadline = -1l;
        introPending = true;
    }

    public static int getExtra() {
        return extra;
    }

    /**
     * Uses barWidth computed in drawItemHud. The right cap sits at 51 + barWidth so it meets the
     * end of the stretched line. Level icons step at 0, 1–3, 4–6, 7–9 and 10, and the label reads
     * level × 3, so level 10 shows "+30%".
     */
    private static void drawSpeedPanel() {
        SpriteDrawer.drawImage(frameBuffer, "pz_speed_bg", speedPanelX, speedPanelY, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "pz_speed_line_left", speedPanelX + 42, speedPanelY + 36, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "pz_speed_line", speedPanelX + 52, speedPanelY + 38, barWidth, 64, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "pz_speed_line_right", speedPanelX + 51 + barWidth, speedPanelY + 38, 0, 0, 255, false, null);
        if (comboLevel == 0) {
            SpriteDrawer.drawImage(frameBuffer, "pz_combo_nu0", 477, 392, 0, 0, 255, false, null);
        } else if (comboLevel > 0 && comboLevel <= 3) {
            SpriteDrawer.drawImage(frameBuffer, "pz_combo_nu1", 477, 392, 0, 0, 255, false, null);
        } else if (comboLevel > 3 && comboLevel <= 6) {
            SpriteDrawer.drawImage(frameBuffer, "pz_combo_nu2", 477, 392, 0, 0, 255, false, null);
        } else if (comboLevel > 6 && comboLevel <= 9) {
            SpriteDrawer.drawImage(frameBuffer, "pz_combo_nu3", 477, 392, 0, 0, 255, false, null);
        } else if (comboLevel > 9) {
            SpriteDrawer.drawImage(frameBuffer, "pz_combo_nu4", 477, 392, 0, 0, 255, false, null);
        }
        SpriteDrawer.drawImage(frameBuffer, "pz_speed_numt", 325, 392, 0, 0, 255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, "+" + comboLevel * 3 + "%", 410, 392, "pz_speed_num", 14);
    }

    /**
     * rankThresholds[2], [1] and [0] serve as the one-, two- and three-star targets. For example,
     * with {30,20,10} and extra 15, target 20 is shown with one star.
     */
    private static void drawRankPanel() {
        SpriteDrawer.drawImage(frameBuffer, "pz_mb_bg", 604, 36, 0, 0, 255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, extra + "", 714, 86, "pz_mb_num", 20);
        if (extra < rankThresholds[2]) {
            SpriteDrawer.drawSpacedText(frameBuffer, rankThresholds[2] + "", 714, 48, "pz_mb_num", 20);
        } else if (extra >= rankThresholds[2] && extra < rankThresholds[1]) {
            SpriteDrawer.drawSpacedText(frameBuffer, rankThresholds[1] + "", 714, 48, "pz_mb_num", 20);
            SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
        } else if (extra >= rankThresholds[1]) {
            if (extra >= rankThresholds[1] && extra < rankThresholds[0]) {
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 639, 16, 0, 0, 255, false, null);
            } else if (extra >= rankThresholds[0]) {
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 639, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 674, 16, 0, 0, 255, false, null);
            }
            SpriteDrawer.drawSpacedText(frameBuffer, rankThresholds[0] + "", 714, 48, "pz_mb_num", 20);
        }
    }

    /**
     * The class is used only through static members; the constructor passes nulls to ResultScreen.
     */
    protected ItemManager() {
        super(null, null);
    }

    static int speedPanelX = 260;
    static int speedPanelY = 380;
    static int barHalfWidth = 0;
    static int barWidth = 0;
    static boolean introPending;
    static int boostX = 700; //boost slot coordinates
    static int boostY = 280;
    /**
     * dialogKind is compared with these values; −1 or 0 means no hint dialog.
     */
    static public int _101_dialogKind = 1;
    static public int _103_dialogKind = 2;
    static public int _102_dialogKind = 3;
    static public int _104_dialogKind = 4;
    static public int _105_dialogKind = 5;
    static int effectIndex = 0;
    // The whole second of the last countdown alert.
    static int lastCountdownSecond = 0;

    /**
     * Picks the alternate revive button image. A paid revive sets it to false.
     */
    private static boolean reviveAlt = false;
    static boolean reviveUsed = false;
    static boolean extraEnabled = false;
    /**
     * Stays −1 until the boost hint is dismissed, then holds the gameTime at which dialog 4 opens.
     */
    static Long stageDeadline = -1l;
    static int dialogKind = 0;
}
