/*
 * Draws the race HUD and turns screen touches into race actions, working on static state inherited
 * from ResultScreen. isPositionFree handles a tap by gameState: the shield button during its
 * prompt, the sound and control toggles and the dash skill in state 1, and the reward and result
 * buttons in states 2 and 3. updateTouchHover sets the pressed flags for those result buttons.
 * drawScreen, run for each frame drawn, draws the speed, time, rank and skill gauges, advances the
 * shield prompt's timer bar, posts the end panel, and resets the car after a spin.
 */
package com.jallatro.race;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.racer.Racer;
import com.threed.jpct.util.MemoryHelper;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.carmodel.CarModels;
import com.jallatro.data.AppHelper;
import com.jallatro.data.RaceDataStore;
import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;

// 赛车比赛界面
public final class RaceScreen extends ResultScreen {
    /**
     * True while the shield prompt is up; only then does drawScreen run the timer bar and
     * isPositionFree accept a shield tap.
     */
    public static boolean shieldPrompt;
    /**
     * Shared by the dash guide and the shield guide in drawScreen, so whichever fires first clears
     * it for both.
     */
    public static boolean firstGuide = true;//第一次使用技能
    /**
     * Charge level the dash needs; it is also the full mark for the skill gauge frames.
     */
    public static int skillThreshold = 200;
    // Hit count seen on the last frame; a rise shakes the phone.
    static int lastHitCount = 0;
    // Length of the shield bar in itemTimer steps. The 72–128 window sits in its middle.
    static int speedSampleMs = 200;
    // Frames-per-second correction for the shield bar, 60 / frame.
    static int slowdownFactor = 1;
    // Set for a revenge match: the revenge badge shows and no end panel is posted.
    static boolean defense = false;

    /**
     * Handles one tap at x, y in the same 800 by 480 space that drawScreen fills with black_bg. A
     * shield tap may set gameState to 1, so the same tap then runs the state-1 checks, though none
     * of their boxes overlaps the shield box.
     */
    public static void isPositionFree(float x, float y) {

        // Shield button box is x 10–85, y 280–340. It responds only while the prompt is pending
        // and gameTime is positive.
        if (shieldPrompt && x >= 10 && x <= 85 && y >= 280 && y <= 340
                && gameTime > 0) {
            if (guardActive) {//已激活，不再提示
                return;
            }
            // Acts only while the shield model is hidden. A tap with itemTimer at 100 applies the
            // shield and schedules the next heal; a tap at 50 still ends the prompt but gives
            // nothing. Either way the bar resets and play resumes in state 1.
            if (!player.getShield().getVisibility()) {
                if (itemTimer >= 72 && itemTimer <= 128) {
                    player.applyEffect(player.getLevelA(), player.getDuration());
                    player.setNextHeal(gameTime + player.getLastAttack().longValue());
                }
                shieldPrompt = false;
                itemTimer = 0;
                itemProgress = 0;
                gameState = 1;
            }
        }
        if (gameState == 1) {
            /**
             * 声音与操控方式切换
             */
            if (y < 50) {
                // The sound box spans x 298–370 and the control box x 400–488, matching the icons
                // drawn at x 300 and 405 on drawScreen's top row.
                if (x > 298 && x < 370) {//声音
                    toggleMusic();
                } else if (x > 400 && x < 488) {//操控方式
                    // The choice is saved as a preference and mirrored into carLevel, 1 for
                    // gravity and 0 for touch; drawScreen reads carLevel to pick the control icon
                    // and whether to draw the turn arrows.
                    GameConfig.gravityControl = !GameConfig.gravityControl;
                    AppHelper.putBoolPref("Is_ZhongliPre", GameConfig.gravityControl);
                    if (GameConfig.gravityControl) {
                        GameState.carLevel = 1;
                    } else {
                        GameState.carLevel = 0;
                    }
                }
            }
            /**
             * 冲刺技能
             */
            if (x >= 700 && x <= 770 && y >= 280 && y <= 340
                    && gameTime > 0) {
                if (gameState == 1) {
                    // The dash fires only once the level reaches skillThreshold: it applies the
                    // boost, adds one power step and sets the next guard time, and the level drops
                    // to 0 so it must recharge. With lifeCount at 5 it also calls
                    // incrementTaskCount(1).
                    if (player.getLevel() >= skillThreshold) {
                        player.applyEffect(player.getSkillB(), player.getSkillD());//玩家使用技能后使喷气
                        player.addPower(1);
                        player.setNextGuard(gameTime + player.getCooldownInterval().longValue());
                        if (GameState.lifeCount == 5) {
                            GameState.incrementTaskCount(1);
                        }
                        player.setLevel(0);
                    }
                }
            }
        } else if (gameState == 3 || gameState == 2) {
            // While the reward offer is up, the OK box costs 200 diamonds. If spendDiamonds(200)
            // succeeds, the offer closes, the facade total drops by 200 and the target refreshes;
            // if not, a 200-diamond purchase starts and the offer stays open.
            if (showReward) {
                if (x >= okButtonX && x <= okButtonX + 120
                        && y >= buttonTop + buttonGap + 40
                        && y <= buttonTop + buttonGap + 40 + 50) {
                    if (com.jallatro.race.GameConfig.spendDiamonds(200)) {
                        showReward = false;
                        GameFacade.getInstance().addDiamond(-200);
                        com.jallatro.race.GameConfig.refreshTarget.refresh();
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
                // The 40-wide close box gives up the offer: it sets lostFlag and uploads the PvP
                // result for the current level.
                if (x >= buttonRightX
                        && x <= buttonRightX + 40
                        && y >= bottomRowY + 10
                        && y <= bottomRowY + 10 + 50) {
                    lostFlag = true;
                    uploadPvpResult(level);
                    showReward = false;
                }
                buttonReleased = false;
            } else {
                System.out.println("Is_Click_Over" + animDone);
                // Once the result animation has finished, the next tap only plays a sound and
                // starts the slide-in, clearing animDone; taps after that reach the button checks
                // below.
                if (animDone) {//动画播完再点
                    if (GameState.isSoundOn) {
                        SoundManager2.soundPool.play((Integer) SoundManager2.sounds.get(SoundManager.OVER_SHOUYINJI), 1, 1, 0, 0, 1);
                    }
                    slideIn = true;
                    animDone = false;
                } else {
                    // With a box gift the tap only plays the money sound. Otherwise a shown top
                    // button is closed by a tap in its box, and with neither a top button nor a
                    // shown result the tap is ignored.
                    if (hasBoxGift) {
                        SoundManager2.playMusic(SoundManager.GET_MONEY);
                    } else {
                        if (hasTopButton) {
                            if (x >= okButtonX + 120
                                    && x <= okButtonX + 120 + 120
                                    && y >= buttonTop + buttonGap + 20
                                    && y <= buttonTop + buttonGap + 20 + 50) {
                                hasTopButton = false;
                                buttonPressed = false;
                            } else {
                                buttonPressed = false;
                            }
                        } else if (!resultShown) {
                            return;
                        }
                    }
                    // Restart box: sends message 0 for loading, empties the world, compacts
                    // memory, reloads the car models, sets the view mode to 0, and then sends
                    // message 3, which closes loading and resets totalScore.
                    if (x >= buttonX + 222 && x <= buttonX + 222 + 140
                            && y >= 390 && y <= 470) {
                        startGameMode();
                        uiHandler.sendEmptyMessage(0);
                        world.removeAll();
                        GameState.totalScore += 10;
                        MemoryHelper.compact();
                        GameState.totalScore += 20;
                        CarModels.getInstance().getCars();
                        GameSurfaceView.viewMode = 0;
                        uiHandler.sendEmptyMessage(3);
                    }
                    backPressed = false;
                }
            }
        }
    }

    /**
     * The guide and shield steps below set gameState and tip flags before the result panel and
     * end-panel checks further down read them in the same frame.
     */
    public static void drawScreen() {
        // Shows the dash guide after path point 10 in battle mode while task 11 reads false: it
        // pauses in state 5 with tip 17, and because firstGuide is cleared it does so only once.
        if (player.getPathIndex() > 10
                && !GameSessionManager.getInstance().getAccount().getTaskStates().get(11)
                && gameMode == MODE_BATTLE && firstGuide) {
            firstGuide = false;
            gameState = 5;
            GameConfig.tipShowing = true;
            GameConfig.tipId = 17;
        }
        if (gameMode == MODE_BATTLE && lastHitCount < player.getHitCount()) {//对战模式受攻击时震动
            AppHelper.vibrate();
        }
        lastHitCount = player.getHitCount();
        if (GameState.isSoundOn) {
            SpriteDrawer.drawImage(frameBuffer, "shengyin_kai",
                    300, 0, 0, 0, 255, false, null);// 声音开启
        } else {
            SpriteDrawer.drawImage(frameBuffer, "shengyin_guan",
                    300, 0, 0, 0, 255, false, null);// 声音关闭
        }

        if (GameState.carLevel == 0) {
            SpriteDrawer.drawImage(frameBuffer, "caokong_chuping",
                    405, 0, 0, 0, 255, false, null);// 触屏操控
            SpriteDrawer.drawImage(frameBuffer, "turn_left",
                    100, 350, 0, 0, 255, false, null);// 左转弯
            SpriteDrawer.drawImage(frameBuffer, "turn_right",
                    600, 350, 0, 0, 255, false, null);// 右转弯
        } else {
            SpriteDrawer.drawImage(frameBuffer, "caokong_zhongli",
                    405, 0, 0, 0, 255, false, null);
        }

        SpriteDrawer.drawImage(frameBuffer, "jiasu_back", 2,
                4, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "meinv_head_" + GameSessionManager.getInstance().getAccount().getAvatarImg(),
                2, 4, 0, 0, 255, false, null);// 女孩表情
        // Segment i lights when speed reaches i tenths of maxSpeed times timeScale; with a max of
        // 100 and timeScale 1, speed 45 lights segments 0–4. Segment 0 lights for any speed of 0
        // or more.
        for (int i = 0; i < 10; i++) {
            if (player.getSpeed() >= player.getMaxSpeed() * GameState.timeScale / 10.0F * i) {
                SpriteDrawer.drawImage(frameBuffer, "jiasu_" + i, 2,
                        4, 0, 0, 255, false, null);
            }
        }
        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", 114,
                84, 0, 0, 255, false, null);

        // The last field shows only the final digit of gameTenths.
        String s1 = gameMinutes + ":" + gameSeconds + ":" + gameTenths % 10;

        SpriteDrawer.drawSpacedText(frameBuffer, s1, 137, 91,
                "game_quan_num", 12);

        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", 80,
                124, 0, 0, 255, false, null);
        // The limits cancel, leaving distanceScale * speed / maxSpeed, so with distanceScale 167 a
        // car at full speed shows 167. A negative speed shows as 0.
        int j = (int) (GameConfig.distanceScale * player.getSpeed() / player.getSpeedLimit()
                * (player.getSpeedLimit() / player.getMaxSpeed()));
        if (j < 0) {
            j = 0;
        }
        int k = 0;
        // When maxSpeed is above the base value, the bonus k = distanceScale * (max − base) / max
        // is shown as "+k" and added to the main figure; 167 * (120 − 100) / 120 truncates to 27.
        if (player.getMaxSpeed() > player
                .getBaseValue()) {
            k = (int) (GameConfig.distanceScale * (player.getMaxSpeed() - player
            .getBaseValue())
                    / player.getSpeedLimit()
                    * (player.getSpeedLimit() / player.getMaxSpeed()));
            SpriteDrawer.drawSpacedText(frameBuffer, "+" + k
                    + "k", 185, 129, "djsh_", 12);
        }
        SpriteDrawer.drawSpacedText(frameBuffer, "" + (k + j),
                112, 131, "game_quan_num", 12);
        SpriteDrawer.drawImage(frameBuffer, "game_km", 152, 131, 0, 0,
                255, false, null);

        SpriteDrawer.drawImage(frameBuffer, "game_mc_num" + level,
                150, 46, 0, 0, 255, false, null);

        if (defense) {
            SpriteDrawer.drawImage(frameBuffer, "pvp_fuchou",
                    15, 209, 0, 0, 255, false, null);
        }

        SpriteDrawer.drawImage(frameBuffer, "game_mc_num" + level,
                150, 46, 0, 0, 255, false,
                null);

        SpriteDrawer.drawImage(frameBuffer, "game_quan_num" + "/",
                177, 64, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "game_quan_num" + (carIndex + 1),
                192, 64, 0, 0, 255, false, null);

        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back",
                582, 35, 192, 52, 255, false, null);

        // The rival's head is the one of its racer's group, as in the battle guide's portrait.
        SpriteDrawer.drawImage(frameBuffer,
                "head" + (((Racer) RaceDataStore.getInstance().getRacerList().get(callback.getRacerId())).getTypeGroup() - 1), 686, 18, 128, 128, 255, false, null);

        // cars[0]'s speed, drawn beside the rival head, uses the same formula as the player's but
        // is scaled by rankFactor instead of distanceScale.
        int page = (int) (rankFactor * cars[0].getSpeed()
                / cars[0].getSpeedLimit() * (cars[0].getSpeedLimit() / cars[0].getMaxSpeed()));
        if (page < 0) {
            page = 0;
        }
        SpriteDrawer.drawSpacedText(frameBuffer, page + "",
                607, 65, "game_quan_num", 12);

        SpriteDrawer.drawImage(frameBuffer, "game_km", 647, 65, 0,
                0, 255, false, null);

        if (cars[0].getPower() > 0) {
            SpriteDrawer.drawSpacedText(frameBuffer, cars[0].getPower()
                    + "j", 610, 42, "show2_num", 12);
        }

        // The frame index is level / threshold * 10, since halving both sides keeps the ratio;
        // level 130 of 200 gives 6.5, truncated to frame 6.
        if (player.getLevel() < skillThreshold) {
            int knum = (int) (player.getLevel() / 2.0F / (skillThreshold / 2.0F) * 10.0F);
            SpriteDrawer.drawImage(frameBuffer, "jineng_kuang" + knum,
                    691, 272, 0, 0, 255, false, null);

            SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1",
                    691, 272, 0, 0, 255, false, null);

            SpriteDrawer.drawImage(frameBuffer, "jineng_chongci",
                    700, 280, 0, 0, 255, false, null);
        } else {
            // In battle mode a full gauge raises the skill guide, tip 29, and pauses in state 5;
            // nothing here marks task 18 done, so this repeats on each frame while task 18 reads
            // false.
            if (!(boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(18)
                    && gameMode == MODE_BATTLE) {
                System.out.println("getGuideMap().get(18)--");
                gameState = 5;
                GameConfig.tipShowing = true;
                GameConfig.tipId = 29;
            }
            SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g2",
                    691, 272, 0, 0, 255, false, null);

            // Blinks the glow, drawn during the second half of each wall-clock second.
            if (System.currentTimeMillis() % 1000 > 500) {
                SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g22",
                        691, 272, 0, 0, 255, false, null);
            }
            SpriteDrawer.drawImage(frameBuffer, "jineng_kuang9",
                    691, 272, 0, 0, 255, false, null);

            SpriteDrawer.drawImage(frameBuffer, "jineng_chongci",
                    700, 280, 0, 0, 255, false, null);
        }
        if (skillActive) {
            SpriteDrawer.drawImage(frameBuffer,
                    "pvp_chjchc_text_back", 690, 344, 0, 0, 255, false, null);
        }

        if (player.getPower() > 0) {
            SpriteDrawer.drawImage(frameBuffer, "game_speed_up", 500,
                    400, 0, 0, 255, false, null);
        }
        // The gear icon is power + 1 capped at 4: power 0 shows game_speed_1, and power 3 or more
        // shows game_speed_4.
        int ts = player.getPower() + 1;
        if (ts > 4) {
            ts = 4;
        }
        SpriteDrawer.drawImage(frameBuffer, "game_speed_" + ts, 250,
                410, 0, 0, 255, false, null);

        // Ten pips 18 px apart starting at x 315; the first power of them are lit, so power 3
        // lights three.
        for (int i1 = 0; i1 < 10; i1++) {
            String s2;
            if (player.getPower() > i1) {
                s2 = "game_speed_biao_" + 2;
            } else {
                s2 = "game_speed_biao_" + 1;
            }
            SpriteDrawer.drawImage(frameBuffer, s2, i1 * 18 + 315,
                    420, 0, 0, 255, false, null);
        }

        // While the shield prompt is up the screen is dimmed, gameState is held at 5 and a timer
        // bar runs; a tap while the bar is in the 72–128 window earns the shield in
        // isPositionFree.
        if (shieldPrompt) {//道具爆炸引导
            if (!GameSessionManager.getInstance().getAccount().getTaskStates().get(12)
                    && firstGuide) {
                firstGuide = false;
                GameConfig.tipShowing = true;
                GameConfig.tipId = 19;
            }
            // While task 13 reads false, its guide pins the bar at 85, inside the window, and
            // raises tip 21 on each frame.
            if (!GameSessionManager.getInstance().getAccount().getTaskStates().get(13)
                    && itemTimer >= 85) {
                itemTimer = 85;
                GameConfig.tipShowing = true;
                GameConfig.tipId = 21;
            }
            SpriteDrawer.drawImage(frameBuffer, "black_bg", 0,0,800, 480, 255, false, null);
            gameState = 5;
            SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg0",
                    300, 179, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg1",
                    372, 179, 0, 0, 255, false, null);
            // The bar's pace comes from 12000 / frame, divided as integers (frame 50 gives 240).
            // It is halved when playerRating is more than 10% above npcRating, kept within 10%
            // above, doubled within 10% below, and multiplied by 5 beyond that. Equal ratings
            // match no branch and keep the base value.
            float lapDuration = 12000 / frame;
            if (playerRating > npcRating * 1.1f) {
                lapDuration = lapDuration * 0.5f;
            } else if (npcRating < playerRating && playerRating <= npcRating * 1.1f) {
                lapDuration = lapDuration * 1.0f;
            } else if (playerRating < npcRating && npcRating <= playerRating * 1.1f) {
                lapDuration = lapDuration * 2.0f;
            } else if (npcRating > playerRating * 1.1f) {
                lapDuration = lapDuration * 5.0f;
            }

            // At frame 30, slowdownFactor is 2 and lapDuration 400 with equal ratings. The step
            // threshold is 200 / 400 = 0.5, so each call passes it, itemProgress resets to 2 % 3 =
            // 2, and itemTimer gains 400 / 200 = 2. A frame of 1 or less ends the prompt at once,
            // as a full bar does.
            if (itemTimer < speedSampleMs && frame > 1) {//未填满时
                // Capping at 60 keeps slowdownFactor = 60/frame at 1 or more.
                if (frame > 60) {
                    frame = 60;
                }
                slowdownFactor = 60 / frame;
                itemProgress = itemProgress + slowdownFactor;
                if (itemProgress >= speedSampleMs / lapDuration) {
                    itemProgress = itemProgress % 3;
                    // Each step adds 1 while lapDuration is under 200, otherwise lapDuration /
                    // 200.
                    if (speedSampleMs > lapDuration) {
                        itemTimer++;
                    } else {
                        itemTimer += lapDuration / speedSampleMs;
                    }
                }
                // With the guard active, the shield applies as soon as the bar enters the window
                // and the prompt ends without a tap.
                if (itemTimer >= 72 && itemTimer <= 128) {//爆炸
                    if (guardActive) {//防护中时，爆炸道具消失
                        player.applyEffect(player.getLevelA(), player.getDuration());
                        player.setNextHeal(gameTime
                                + player.getLastAttack().longValue());
                        shieldPrompt = false;
                        itemTimer = 0;
                        itemProgress = 0;
                        gameState = 1;
                    }
                }

            } else {//填满时
                // Reaching speedSampleMs means the window was missed, so the prompt ends without a
                // shield.
                itemTimer = 0;
                itemProgress = 0;
                shieldPrompt = false;
                gameState = 1;
            }
            // The marker moves one pixel right per itemTimer step, starting at x 290.
            SpriteDrawer.drawImage(frameBuffer, "pvp_fy_bg2", itemTimer + 290,
                    172, 0, 0, 255, false, null);
            LogUtil.warn("fps",itemTimer +"::"+ speedSampleMs +"//"+ lapDuration + "::" +frame);
            LogUtil.warn("ftimeT",itemTimer +"::"+ speedSampleMs +"//"+ lapDuration);
            LogUtil.warn("lapsLimit", "" + finishLap);
        }
        if (!shieldPrompt) {
            SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1",
                    6, 272, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "jineng_fanhudun",
                    15, 280, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g2",
                    6, 272, 0, 0, 255, false, null);
            if (System.currentTimeMillis() % 1000 > 500) {
                SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g22",
                        6, 272, 0, 0, 255, false, null);
            }
            SpriteDrawer.drawImage(frameBuffer, "jineng_kuang9", 6,
                    272, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "jineng_fanhudun",
                    15, 280, 0, 0, 255, false, null);
        }
        if (guardActive) {
            SpriteDrawer.drawImage(frameBuffer, "pvp_zdfy_text_back", 5,
                    344, 0, 0, 255, false, null);
        }

        // States 2 and 3 are the result states that isPositionFree and updateTouchHover also test.
        if (gameState == 2 || gameState == 3) {
            drawResult();
        }
        // Sent every frame while gameTime is negative. MessageHandler's case 6 checks and sets
        // finishedLap, so one panel opens.
        if (!finishedLap && gameTime < 0
                && !defense) {
            uiHandler.sendEmptyMessage(6);
        }
        // A pending skillActive is used up when power is 0 or more: it shows the hit effect for
        // 3000 ms, adds 3 power, applies a 3000 ms boost, and clears the flag.
        if (power >= 0 && skillActive) {
            hitEffectName = "tsh_chjjs";
            effectEndTime = gameTime + 3000;
            player.addPower(3);
            player.applyEffect(player.getSkillB(), 3000);
            skillActive = false;
        }

        // A warning image blinks while raceProgress is above 2 and below 5.
        if (raceProgress > 2 && raceProgress < 5
                && System.currentTimeMillis() % 1000 > 500) {
            SpriteDrawer.drawImage(frameBuffer, "paofan_tishi", 329,
                    100, 0, 0, 255, false, null);
        }
        // At 5 or more the car is reset: its rotation, translation and x are cleared, it is placed
        // at the current path point and turned by the heading between the next and current points,
        // stopped, and autoMove is switched on, with raceProgress set back to spinReset.
        if (raceProgress >= 5) {
            player.clearRotation();
            player.x = 0;
            player.clearTranslation();
            float roty = 0;
            roty = SceneMath.headingBetween(player.getPath().getNextPoint(), player
                    .getPath().getCurrentPoint());
            LogUtil.warn("roty", roty + "");
            player.translate(player.getPath().getCurrentPoint());
            player.rotateY(roty);
            player.rotation = roty;
            raceProgress = spinReset;
            player.setSpeed(0);
            autoMove = true;
        }
    }

    /**
     * Sets buttonPressed and buttonReleased for the reward offer's OK and close boxes, or
     * backPressed for the restart box in states 2 and 3. This restart box spans y 370–450, while
     * isPositionFree tests 390–470; isPositionFree clears these flags after it handles a tap.
     */
    public static void updateTouchHover(float x, float y) {
        if (showReward) {
            if (x >= okButtonX && x <= okButtonX + 120
                    && y >= buttonTop + buttonGap + 40
                    && y <= buttonTop + buttonGap + 40 + 50) {
                buttonPressed = true;
            } else {
                buttonPressed = false;
            }
            if (x >= buttonRightX && x <= buttonRightX + 40
                    && y >= bottomRowY + 10
                    && y <= bottomRowY + 10 + 50) {
                buttonReleased = true;
            } else {
                buttonReleased = false;
            }
        } else if (gameState == 3 || gameState == 2) {
            if (x >= buttonX + 222 && x <= buttonX + 222 + 140
                    && y >= 370 && y <= 450) {
                backPressed = true;
            } else {
                backPressed = false;
            }
        }
    }

    /**
     * Passes nulls to ResultScreen; every member of this class is static.
     */
    protected RaceScreen() {
        super(null, null);
    }
}
