package com.jallatro.race;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.model.ladder.LadderChallenge;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.carmodel.Fighter;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.HudPanel;
import com.jallatro.ui.UiFactory;

import javax.microedition.khronos.opengles.GL10;

/**
 * Scene whose drawHud paints the in-race HUD (gauges, skill counts, clock, mini-map, tutorial
 * overlays) and the item purchase panel onto the static frameBuffer. Most state here is static, so
 * every instance shares it.
 */
public class ResultScreen extends BaseScene {
    boolean helpVisible = false;
    public static FrameBuffer frameBuffer;// 3d前端渲染器，主要用于绘制图片
    public static Fighter player;// 玩家的战车
    public static Fighter[] cars;// AI战车
    static int round0;// 总圈数
    public static CarConfig carModel;
    public static Object3D marker;
    public static int gameMode2;// 游戏模式

    public static LadderChallenge callback;
    static HudPanel hud;
    static UiFactory messageBox = new UiFactory();

    private void drawHud(GL10 gl) {
        // player.update() runs once per HUD draw, before anything reads speed or position. This
        // method also changes race state (car reset, gameState 5 in tutorials), so it does more
        // than draw.
        player.update();
        SpriteDrawer.drawImage(frameBuffer, "jiasu_back", 2, 4, 0, 0, 255,
                false, null);
        SpriteDrawer.drawImage(frameBuffer, "meinv_head_"
                + GameSessionManager.getInstance().getAccount().getHeadIndex(), 2, 4, 0, 0,
                255, false, null);
        // Segment i lights once speed reaches i tenths of maxSpeed * timeScale. Segment 0 has
        // threshold 0, so it shows at any non-negative speed. With maxSpeed 200 and timeScale 1,
        // segment 3 needs speed 60.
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
                dTime = guardTimeout - currentTime;
            }
            if (dTime > 0) {
                // dTime is split using carInterval per second. With the default 1000, a dTime of
                // 75300 gives mm 1, ss 15, hms 3, shown as "1:15:3". Fields are not zero-padded,
                // so 65300 shows "1:5:3".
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
            // This also holds once dTime is zero or negative, so the warning stays up. Its number
            // is dTime/1000 truncated, so 5999 shows 5.
            if (dTime < 6000) {
                SpriteDrawer.drawImage(frameBuffer, "time_tishi", 350, 100, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, dTime / 1000 + "", 522, 108, "djsh_", 12);
            }
            if (gameMode2 == 2) {
                SpriteDrawer.drawSpacedText(frameBuffer, (cars.length - carIndex) + "/" + countdown, 234, 94, "game_quan_num", 12);
            } else if (gameMode2 == 6) {
                // While bestTime is ahead of currentTime the bonus tag blinks, visible in the
                // second half of each second. bonusTime is shown in whole units of carInterval, so
                // 5000 gives "+5".
                if (bestTime > currentTime) {
                    if (System.currentTimeMillis() % 1000 > 500) {
                        SpriteDrawer.drawImage(frameBuffer, "time_jia", 222, 74, 0, 0, 255, false, null);
                        SpriteDrawer.drawSpacedText(frameBuffer, "+" + bonusTime / carInterval, 247, 86, "djsh_", 12);
                    }
                }
            }
        } else {
            // Outside the countdown modes the clock is built from timeMinutes, timeSeconds and the
            // last digit of timeTenths.
            time = timeMinutes + ":" + timeSeconds + ":" + timeTenths % 10;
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
        // The speedLimit terms cancel, so the reading is maxShowSpeed * speed / maxSpeed,
        // truncated to int. With maxShowSpeed 300, speed 50 and maxSpeed 100 it shows 150.
        int carShowSpeed = (int) (GameConfig.maxShowSpeed
                * (player.getSpeed() / player.getSpeedLimit()) * (player
                .getSpeedLimit() / player.getMaxSpeed()));
        // A negative speed would give a negative reading, so it is shown as 0. No upper bound is
        // applied here.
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

        // carLevel 0 adds the on-screen turn buttons in the bottom corners.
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

            // The lap counter is hidden when round0 is 100 or more. Math.min keeps it from showing
            // round0+1 after the last lap.
            if (round0 < 100) {
                SpriteDrawer.drawImage(frameBuffer, "quanshu", 635, 0, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, Math.min(player.getLap() + 1, round0) + "/"
                        + round0, 715, 15, "game_quan_num", 16);
            }

        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 691, 272, 0, 0,
                255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0,
                255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, boostCount + "", 740, 328,
                "game_quan_num", 12);
        // mini_map
        SpriteDrawer.drawImage(frameBuffer, "mini_map_" + carModel.getTrackIndex(),
                CarConfig.positionTable[carModel.getTrackIndex()][0],
                CarConfig.positionTable[carModel.getTrackIndex()][1] + 29,
                CarConfig.sizeTable[carModel.getTrackIndex()][0],
                CarConfig.sizeTable[carModel.getTrackIndex()][1],
                255, false, null);
        // Mini-map dots map world x,z at 1/40 scale: screen x = 65 + offsetX - x/40 (mirrored),
        // screen y = offsetY + 45 + z/40 + 29. The +29 matches the +29 on the map image. A point
        // at x 400, z -800 lands 10 px left of and 20 px above the origin point.
        SimpleVector sp1 = marker.getTransformedCenter();

        SpriteDrawer.drawImage(
                frameBuffer,
                "start_dot",
                65
                        + CarConfig.offsetTable[carModel.getTrackIndex()][0]
                        - (int) (sp1.x / 40.0f),
                CarConfig.offsetTable[carModel.getTrackIndex()][1] + 45
                        + (int) (sp1.z / 40.0f) + 29, 0, 0, 255, false,
                null);

        // AI dots mark each car's current waypoint, not its body position. They are drawn before
        // the player's dot so the red one stays on top.
        for (int i = 0; i < cars.length; i++) {
            SpriteDrawer.drawImage(
                    frameBuffer,
                    "yellow",
                    65
                            + CarConfig.offsetTable[carModel.getTrackIndex()][0]
                            - (int) (((SimpleVector) cars[i].getWaypoint().getPosition()).x
                            / 40.0f),
                    CarConfig.offsetTable[carModel.getTrackIndex()][1]
                            + 45
                            + (int) ((SimpleVector) cars[i].getWaypoint().getPosition()).z
                            / 40 + 29, 0, 0, 255, false, null);
        }
        // This uses 40 where the AI dots use 45, so the player dot sits 5 px higher than an AI dot
        // at the same point. x and z are cast to int before the division by 40.
        SpriteDrawer.drawImage(
                frameBuffer,
                "red",
                65
                        + CarConfig.offsetTable[carModel.getTrackIndex()][0]
                        - (int) ((SimpleVector) player.getWaypoint().getPosition()).x / 40,
                40
                        + CarConfig.offsetTable[carModel.getTrackIndex()][1]
                        + (int) ((SimpleVector) player.getWaypoint().getPosition()).z / 40 + 29,
                0, 0, 255, false, null);
        // Settlement and gift panel are drawn after the HUD so they cover it. The panel comes last
        // and sits above the settlement.
        if (gameState == 2 || gameState == 3) {
            drawSettlement();
        }
        if (buyMenuShown) {
            drawGiftPanel();
        }

        // From 2 up to 5 the hint image blinks in the second half of each second. At 5 the car is
        // reset below.
        if (raceProgress >2.0f && raceProgress < 5.0F) {
            if (System.currentTimeMillis() % 1000 > 500) {
                SpriteDrawer.drawImage(frameBuffer, "paofan_tishi", 329, 100, 0, 0, 255, false, null);
            }
        }
        // Rotation and translation are cleared first so that translate and rotateY place the car
        // absolutely on its waypoint. The car then faces from the previous waypoint to the current
        // one; without the clears the move would add to the old pose. raceProgress goes back to
        // spinReset so this reset does not fire again next frame.
        if (raceProgress >= 5.0f) {
            // 把车放回路点，并朝向路点方向
            player.clearRotation();
            player.steerAngle =0;
            player.clearTranslation();
            float angleY = SceneMath
                    .headingBetween((SimpleVector) player.getWaypoint().getPrevPosition(),
                            (SimpleVector) player.getWaypoint().getPosition());
            LogUtil.warn("roty", "" + angleY);
            player.translate((SimpleVector) player.getWaypoint().getPosition());
            player.rotateY(angleY);
            player.heading =angleY;
            raceProgress = spinReset;
            player.setSpeed(0);
            autoMove = true;
        }
        // A power of 0 turns the tutorial on, and nothing in this method turns it off.
        if (power == 0) {
            introStarted = true;// 进入引导状态
        }
        // Tutorials wait until currentTime is positive and never run while the buy menu is open.
        if (introStarted && currentTime > 0 && !buyMenuShown) {
            // ets = chapter * 10 + stage, so chapter 0 stage 3 gives 3. Only 1, 3 and 4 have a
            // tutorial. Stage 1 checks its own unlock; stages 3 and 4 check the one before.
            int ets = GameConfig.chapter * 10 + GameConfig.stage;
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
                        // While a tutorial step shows, gameState is forced to 5 every frame and
                        // the screen is darkened. The highlighted skill icon blinks on top. The
                        // hand cycles shoushi_0 to shoushi_2, changing every 200 ms, at the icon
                        // centre minus 15 px; a 60 px wide icon at x 700 puts it at 715.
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
                        // Steps of this tutorial: step 1 shows at once, steps 2 and 3 only 2000 ms
                        // after skill3Start, and step 4 after 3000 ms with the continue image
                        // added. None of these step fields is advanced in this method.
                        if (ramHelpStep == 1) {
                            gameState = 5;
                            SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                            SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                            if (System.currentTimeMillis() % 1000 > 500) {
                                SpriteDrawer.drawImage(frameBuffer, "jineng_daodan", 22, 180, 0, 0,
                                        255, false, null);
                            }
                            Texture texture = SpriteDrawer.textures.getTexture("jineng_shandian");
                            SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3,
                                    texture.getWidth() / 2 + 22 - 15, texture.getHeight() / 2 + 180 - 15, 0, 0, 255,
                                    false, null);

                            pathAOpen = true;
                        } else if (ramHelpStep == 2) {
                            if (currentTime - skill3Start >= 2000) {
                                gameState = 5;
                                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                                if (System.currentTimeMillis() % 1000 > 500) {
                                    SpriteDrawer.drawImage(frameBuffer, "jineng_daodan", 22, 180, 0, 0,
                                            255, false, null);
                                }
                                Texture texture = SpriteDrawer.textures.getTexture("jineng_shandian");
                                SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200 % 3,
                                        texture.getWidth() / 2 + 22 - 15, texture.getHeight() / 2 + 180 - 15, 0, 0,
                                        255, false, null);

                            }
                        } else if (ramHelpStep == 3) {
                            if (currentTime - skill3Start >= 2000) {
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
                            if (currentTime - skill3Start >= 3000) {
                                gameState = 5;
                                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 205, 160, 0, 0, 255, false, null);
                                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 415, 300, 0, 0, 255, false, null);
                            }
                        }
                    } else if (ets == 4) {
                        // Same pattern for stage 4, timed from skill4Start: step 1 at once, step 2
                        // after 2000 ms, step 3 after 3000 ms with the continue image.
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
                            if (currentTime - skill4Start >= 2000) {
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
                            if (currentTime - skill4Start >= 3000) {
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

    /**
     * Draws the item purchase dialog over a half-transparent mask (alpha 125). The frame is three
     * slices: top 50 px at bottomRowY, middle 185 px at +50, bottom at +234, overlapping the
     * middle by 1 px. With the defaults the slices start at y 50, 100 and 284.
     */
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

        // buyIndex 0 to 5 picks the item icon and description. Any other value draws the dialog
        // with no item.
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
        // The OK button swaps to its pressed image while buttonPressed is set.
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

    Thread worker = new Thread();
    static float raceProgress;
    public static boolean bonusFlag = false;
    public static int gameState = 0;
    static int carIndex = 7;
    public static int frameCount = 0;
    static int level = 8;
    int countdown = 0;
    static boolean autoMove = false;
    static float spinReset = 0f;

    public static int bombCount = 0;
    public static int skill2Count = 0;
    public static int boostCount = 0;

    public static Long bestTime = -1L;
    static Long mode2Start = 0L;
    public static Long missionTime = 0L;
    public static Long guardTimeout = 0L;
    public static Long bonusTime = 0L;
    static Long elapsedTime = 0L;
    /**
     * Divisor that turns the Long time fields into displayed seconds. Tenths use carInterval / 10,
     * which is 100 with the default.
     */
    public static Long carInterval = 1000L;

    boolean introStarted = false;
    boolean introSkipped = false;
    public static boolean buyMenuShown = false;
    public static int buyIndex = 0; // 0-5 表示选中的是哪个道具
    public static int carIndex2 = 1;// 车辆下标

    public static int dialogX = 150;
    public static int bottomRowY = 50;
    public static int buttonTop = 100;
    public static int okButtonX = 350;// 确认按钮
    public static int buttonRightX = 620;// 关闭按钮
    public static boolean buttonPressed = false;
    public static boolean buttonReleased = false;
    boolean boostHelpShown = false;
    boolean pathAOpen = false;
    boolean overtakeHelpShown = false;
    long skill4Start = 0;
    long skill3Start = 0;
    /**
     * Tutorial steps count from 1, and step 1 shows without delay.
     */
    int ramHelpStep = 1;
    int overtakeHelpStep = 1;


}
