/*
 * Runs the time-trial race screen as static state layered on ResultScreen. drawScreen loads a
 * track's star times and lap bonus and resets the per-race flags; after that, drawTimeTrial runs
 * every frame. Each frame it counts down timeLimit minus elapsedTime, grants lap bonuses through
 * onTimeUpdate and sets gameState to 2 on a timeout or 3 when all laps are done. onTouchDown2 and
 * onTouchUp share the result-button flags: a press marks which button is held and a lift acts on
 * it. gameState 5 shows tutorial overlays chosen by mode, which drawTimeTrial and drawHud draw and
 * onTouchUp dismisses.
 */
package com.jallatro.race;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.manager.CourseProgress;
import com.game.manager.ResultStore;
import com.game.manager.shop.DiamondShop;
import com.game.model.task.Goal;
import com.game.model.track.CourseEntry;
import com.game.model.track.RaceRecord;
import com.threed.jpct.Interact2D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.util.MemoryHelper;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.car3d4.EventNames;
import com.jallatro.data.AppHelper;
import com.jallatro.data.RaceDataStore;
import com.jallatro.device.DeviceInfo;
import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.log.LogUtil;
import com.jallatro.speedpad.PathTrack;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * All state lives in static fields, many inherited from ResultScreen (gameState, level, timeLimit,
 * elapsedTime, player and the button flags), so there is one time trial at a time and drawScreen
 * has to run before each race for these values to be fresh.
 */
public final class TimeTrialScreen extends ResultScreen {
    /**
     * Loaded from raceConfig by drawScreen; drawTimeTrial reads the three star times as printed
     * labels and bonusSeconds as whole seconds, multiplied by carInterval at each lap change.
     */
    public static int bestTimeA;
    public static int threeStarSeconds;
    public static int twoStarSeconds;
    public static int oneStarSeconds;
    public static int bestTimeB;
    public static int bestTimeC;
    public static int bonusSeconds;
    public static int bestTimeD;
    /**
     * True from drawScreen until the close box is tapped; while it is true in gameState 2,
     * drawTimeTrial shows the revive dialog instead of the results, and onTouchUp routes touches
     * only to the dialog's two buttons.
     */
    private static boolean reviveDialogShown;
    /**
     * Armed per race by drawScreen; each lets its warning banner slide in, and drawTimeTrial
     * clears it when the slide ends.
     */
    public static boolean showSpeedHint;
    public static boolean showHurryHint;
    /**
     * hintX slides the banner image in from the left, starting at -144, and hintSlideX slides the
     * caption in from the right, starting at 480; both head for hintTargetX.
     */
    public static int hintX;
    public static int hintSlideX;
    public static int hintY;
    public static int speedTextY;
    public static int hintTargetX;
    /**
     * Set when a slide-in finishes; it starts the pulse that draws both images at hintTargetX
     * until flashPhase comes back to 0.
     */
    public static boolean speedHintDone;
    public static boolean hurryHintDone;
    private static boolean hintVisible;
    /**
     * Last accepted time change in milliseconds. A value of 1000 or more shows a rising plus
     * popup, -1000 or less a falling minus popup, and anything in between shows nothing.
     */
    private static long hintValue;
    /**
     * Frames since the popup appeared; the popup moves hintTimer / 2 pixels and hides at 60, so it
     * travels at most 29 pixels.
     */
    private static int hintTimer;
    /**
     * Pulse counter shared by both banners: it climbs by flashStep from 0 to 40, flashStep flips
     * to -1, and it falls back to 0, 80 frames in all; the drawn width flashPhase / 2 + 256
     * therefore ranges from 256 to 276.
     */
    public static int flashPhase;
    public static int flashStep;
    /**
     * Remaining milliseconds as of the previous frame; a drop from 10000 or more to below 10000
     * re-arms the hurry banner.
     */
    private static long prevPosition;
    /**
     * Picks which of the two revive-button images is drawn; the paid revive sets it to false.
     */
    private static boolean reviveUsed;
    /**
     * Cleared only by drawScreen, so after any tap on the revive button the star block stays at
     * one star for the rest of the race.
     */
    private static boolean reviveFlag;
    /**
     * Which tutorial overlay is up during gameState 5; compared with modeWelcome, modeDanger and
     * modeAddTime, and set back to modeNone (-1) when dismissed.
     */
    static int mode;
    public static int modeNone;
    public static int modeWelcome;
    public static int modeDanger;
    public static int modeAddTime;
    public static int modeFour;
    public static int modeFive;
    public static int unsetValue;
    private static boolean bFirstFlush;
    /**
     * Wall-clock time of the last accepted onTimeUpdate; drawScreen zeroes it, so the first change
     * in a race always passes the one-second throttle.
     */
    public static long lastTickMillis;
    private static boolean bFirstShow;
    // The player's lap as last seen by drawTimeTrial.
    private static int lapIndex;

    /**
     * Passes null for both ResultScreen arguments; the screen itself is driven through its static
     * methods.
     */
    protected TimeTrialScreen() {
        super(null, null);
    }

    /**
     * Handles a finger lift in screen coordinates, in priority order: tutorial overlay (gameState
     * 5), revive dialog, in-race buttons (gameState 1), then result buttons (gameState 2 or 3).
     * onTouchDown2 marks a button as held; here a lift inside the same rectangle commits the
     * action and a lift elsewhere only clears the highlight.
     */
    public static void onTouchUp(float x, float y) {
        // Any lift ends a hold and cancels a pending swipe before the touch is routed.
        anyPressed = false;
        swipeLeftPending = false;
        // While a tutorial is up and type 1 is enabled, every touch is consumed here; only a lift
        // inside the 410..600 by 280..380 box closes it and returns play to gameState 1.
        if (gameState == 5) {
            GameFacade.getInstance();
            if (GameFacade.isTypeEnabled(1)) {
                if (mode == modeWelcome) {
                    if (x >= 410.0F && x <= 600.0F && y >= 280.0F && y <= 380.0F) {
                        gameState = 1;
                        mode = modeNone;
                        return;
                    }
                } else if (mode == modeDanger) {
                    if (x >= 410.0F && x <= 600.0F && y >= 280.0F && y <= 380.0F) {
                        gameState = 1;
                        mode = modeNone;
                        return;
                    }
                } else if (mode == modeAddTime && x >= 410.0F && x <= 600.0F && y >= 280.0F && y <= 380.0F) {
                    gameState = 1;
                    mode = modeNone;
                    GameFacade.getInstance();
                    GameFacade.clearTypeFlag(1);
                    LogUtil.verbose("jishisai", "CarClientManager.getInstance().updateGameTypeYD(Commons.GAME_TYPE_TIME);");
                    return;
                }

                return;
            }
        }

        // The revive dialog takes every touch while it is up in gameState 2; a touch outside its
        // two buttons does nothing, because the else branch below is skipped.
        if (reviveDialogShown && gameState == 2) {
            // Close box at 620..652 by 108..140; once it is closed, drawTimeTrial draws the
            // results instead of the dialog.
            if (x >= 620.0F && x <= 652.0F && y >= 108.0F && y <= 140.0F) {
                reviveDialogShown = false;
                return;
            }

            // If 200 diamonds are affordable, they are deducted and the race resumes with 30 *
            // carInterval (30 seconds) counted from gameTime. Otherwise the 200-diamond purchase
            // flow opens and the dialog stays up. reviveFlag is set in both cases, which holds the
            // star rating at one.
            if (x >= okButtonX && x <= okButtonX + 140 && y >= 345.0F && y <= 395.0F) {
                if (GameConfig.spendDiamonds(200)) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-200);
                    gameState = 1;
                    // resetRace runs before the new limit is set, and the allowance counts from
                    // the current gameTime: with gameTime 80000 and carInterval 1000, timeLimit
                    // becomes 110000.
                    resetRace();
                    timeLimitB = 30L * carInterval;
                    timeLimit = gameTime + timeLimitB;
                    bestTime = gameTime + 5000L;
                    reviveUsed = false;
                } else {
                    // The purchase helper is created on first need and kept in its static instance
                    // for later taps.
                    if (DiamondPurchase.instance == null) {
                        DiamondPurchase.instance = new DiamondPurchase();
                    }

                    DiamondPurchase.instance.purchaseByAmount(200);
                }

                reviveFlag = true;
                return;
            }
        } else {
            // In-race controls, hit-tested in the 800x480 layout that drawTimeTrial draws to.
            if (gameState == 1) {
                // Top strip: the pause button, then the control toggle. The toggle is saved under
                // Is_ZhongliPre and mirrored into GameState.carLevel, which is 1 with
                // gravityControl on and 0 otherwise; drawTimeTrial draws the turn buttons only
                // when carLevel is 0.
                if (y < 50.0F) {
                    if (x > 298.0F && x < 370.0F) {
                        pauseGame();
                    } else if (x > 400.0F && x < 488.0F) {
                        GameConfig.gravityControl = !GameConfig.gravityControl;
                        AppHelper.putBoolPref("Is_ZhongliPre", GameConfig.gravityControl);
                        if (GameConfig.gravityControl) {
                            GameState.carLevel = 1;
                        } else {
                            GameState.carLevel = 0;
                        }
                    }
                }

                if (x >= 10.0F && x <= 85.0F) {
                    // Item slots work only while the race clock runs (gameTime > 0). Slots 0 and
                    // 1 share a one-second cooldown through nextPurchaseTime, which moves only
                    // when an item is actually used. An empty slot goes to setStage with the slot
                    // index. Tournament mode spends through useGrandProp, and other modes use
                    // requestItem.
                    if (y >= 165.0F && y <= 245.0F && gameTime > 0L) {
                        GameFacade.getInstance();
                        // Every tap on a slot is reported with the device id and slot number,
                        // before the cooldown and stock checks.
                        GameFacade.reportEvent(EventNames.clickItem, "" + DeviceInfo.getDeviceId(context), "0");
                        boolean itemUsed = false;
                        if (nextPurchaseTime < gameTime) {
                            LogUtil.warn("price", GameSessionManager.getInstance().getAccount().getNickname() + "--" + DiamondShop.getInstance().getItem(0).getPrice());
                            if (bombCount > 0) {
                                --bombCount;
                                if (gameMode == MODE_TOURNAMENT) {
                                    GameFacade.getInstance();
                                    GameFacade.useGrandProp(0);
                                } else {
                                    GameFacade.getInstance();
                                    GameFacade.requestItem(0);
                                }
                                itemUsed = true;
                            } else {
                                setStage(0);
                            }
                        }

                        // Only a used slot-0 item moves the cooldown and fires. The missile gets a
                        // copy of the player's rotation matrix from cloneMatrix, so later steering
                        // doesn't turn it, and then effect 8 is applied with getSkillC().
                        if (itemUsed) {
                            nextPurchaseTime = gameTime + 1000L;
                            player.getMissile().setRotationMatrix(player.getRotationMatrix().cloneMatrix());
                            player.applyEffect(8, player.getSkillC());
                        }
                    } else if (y >= 265.0F && y <= 345.0F && gameTime > 0L) {
                        GameFacade.getInstance();
                        GameFacade.reportEvent(EventNames.clickItem, "" + DeviceInfo.getDeviceId(context), "1");
                        boolean itemUsed = false;
                        if (nextPurchaseTime < gameTime) {
                            LogUtil.warn("price", GameSessionManager.getInstance().getAccount().getNickname() + "--" + DiamondShop.getInstance().getItem(1).getPrice());
                            if (skill2Count > 0) {
                                --skill2Count;
                                if (gameMode == MODE_TOURNAMENT) {
                                    GameFacade.getInstance();
                                    GameFacade.useGrandProp(1);
                                } else {
                                    GameFacade.getInstance();
                                    GameFacade.requestItem(1);
                                }
                                itemUsed = true;
                            } else {
                                setStage(1);
                            }
                        }

                        // This branch sets no nextPurchaseTime, so using slot 1 starts no cooldown
                        // of its own; useLightning does the work.
                        if (itemUsed) {
                            useLightning();
                        }
                    }
                }

                // Right-hand slot: it has no cooldown, but it is ignored while the player's guard
                // object is visible.
                if (x >= 700.0F && x <= 770.0F && y >= 280.0F && y <= 340.0F && gameTime > 0L) {
                    GameFacade.getInstance();
                    GameFacade.reportEvent(EventNames.clickItem, "" + DeviceInfo.getDeviceId(context), "2");
                    if (!player.getGuard().getVisibility()) {
                        if (boostCount > 0) {
                            --boostCount;
                            if (gameMode == MODE_TOURNAMENT) {
                                GameFacade.getInstance();
                                GameFacade.useGrandProp(2);
                            } else {
                                GameFacade.getInstance();
                                GameFacade.requestItem(2);
                            }

                            // The effect uses getSkillB() and getSkillD() and turns on
                            // cameraFollow; when GameState.coinCount is 5, each use adds 1 to the
                            // PVE count.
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
            }

            // Result screens. Only the first true flag in the chain hasBoxGift, hasTopButton,
            // detailShown, confirmShown, animDone, resultShown is handled for a given lift.
            if (gameState == 3 || gameState == 2) {
                System.out.println("Is_Click_Over" + animDone);
                if (hasBoxGift) {
                    SoundManager2.playMusic(SoundManager.GET_MONEY);
                } else if (hasTopButton) {
                    // A lift on the top button closes it; any lift clears the held state.
                    if (x >= okButtonX + 120 && x <= okButtonX + 120 + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                        hasTopButton = false;
                        buttonPressed = false;
                    } else {
                        buttonPressed = false;
                    }
                } else if (detailShown) {
                    onTouch(x, y);
                } else if (confirmShown) {
                    if (x >= okButtonX && x <= okButtonX + 120 && y >= buttonTop + buttonGap + 5 && y <= buttonTop + buttonGap + 5 + 50) {
                        confirmShown = false;
                        buttonPressed = false;
                    } else {
                        buttonPressed = false;
                    }
                } else if (animDone) {
                    if (GameState.isSoundOn) {
                        SoundManager2.soundPool.play((Integer) SoundManager2.sounds.get(SoundManager.OVER_SHOUYINJI),
                                1.0F, 1.0F, 0, 0, 1.0F);
                    }

                    slideIn = true;
                    animDone = false;
                    GameFacade.getInstance();
                    GameFacade.setFirstHand(true);
                } else if (resultShown) {
                    // Leftmost button (buttonX, 140x55): tears the scene down (ambient light off,
                    // world emptied, memory compacted) and starts the game mode again.
                    if (x >= buttonX && x <= buttonX + 140 && y >= buttonY && y <= buttonY + 55) {
                        skyWorld.setAmbientLight(0, 0, 0);
                        world.removeAll();
                        MemoryHelper.compact();
                        GameSurfaceView.viewMode = 0;
                        buttonOneVisible = false;
                        startGameMode();
                    } else {
                        buttonOneVisible = false;
                    }

                    // level here is the star rating written by drawTimeTrial (4 after a timeout),
                    // not GameConfig.level. With stars, the right button at buttonX + 444 moves to
                    // the next track, except on track number 49 (chapter * 10 + level, e.g.
                    // chapter 4, level 9).
                    if (level < 4) {
                        if (GameConfig.chapter * 10 + GameConfig.level != 49) {
                            if (x >= buttonX + 444 && x <= buttonX + 444 + 140 && y >= buttonY && y <= buttonY + 55) {
                                adShown = false;
                                LogUtil.warn("-------", "下一关");
                                advanceTrack();
                                buttonTwoVisible = false;
                            } else {
                                buttonTwoVisible = false;
                            }
                        }
                    } else {
                        // After a timeout, the middle button opens the detail panel in phase 2
                        // with a gap of 100, but only when extraPending; the right button replays
                        // the track.
                        if (extraPending) {
                            if (x >= buttonX + 222 && x <= buttonX + 222 + 140 && y >= buttonY && y <= buttonY + 55) {
                                buttonPhase = 2;
                                buttonGap = 100;
                                detailShown = true;
                            }

                            buttonFourVisible = false;
                        }

                        if (x >= buttonX + 444 && x <= buttonX + 444 + 140 && y >= buttonY && y <= buttonY + 55) {
                            adShown = false;
                            replayLevel();
                            LogUtil.warn("-------", "重玩");
                        }

                        buttonThreeVisible = false;
                    }
                }
            }

        }
    }

    /**
     * Adds deltaMs to timeLimit and starts the popup: positive values are bonuses, zero and
     * negative ones penalties. It acts only when gameMode2 is 1 and at least 1000 ms have passed
     * since the last accepted change, and a call inside that window is dropped whole. Example: a
     * lap bonus of 5 with carInterval 1000 adds 5000 ms and shows a plus 5 popup.
     */
    public static void onTimeUpdate(long deltaMs) {
        if (gameMode2 == 1) {
            if (System.currentTimeMillis() - lastTickMillis < 1000L) {
                return;
            }

            if (deltaMs > 0L) {
                // A bonus records its size in timeLimitB and sets bestTime 5000 ms past the
                // current gameTime, as the paid revive does.
                timeLimitB = deltaMs;
                bestTime = gameTime + 5000L;
                SoundManager2.playMusicDelayed(SoundManager.GAME_GET_ITEM, Long.valueOf(0L));
            } else {
                // The first penalty taken before the first lap opens the danger tutorial. This
                // happens at most once per race, since bFirstShow is cleared here and set again
                // only by drawScreen; a zero delta counts as a penalty too.
                if (bFirstShow && lapIndex == 0) {
                    GameFacade.getInstance();
                    if (GameFacade.isTypeEnabled(1)) {
                        bFirstShow = false;
                        mode = modeDanger;
                        gameState = 5;
                    }
                }

                SoundManager2.playMusicDelayed(SoundManager.GAME_TIME_OUT, Long.valueOf(0L));
            }

            timeLimit += deltaMs;
            hintVisible = true;
            hintTimer = 0;
            hintValue = deltaMs;
            lastTickMillis = System.currentTimeMillis();
        }

    }

    /**
     * Resets the per-race hint, revive and timer state, and reloads the star targets and lap bonus
     * from the current track (raceConfig). reviveUsed and bFirstFlush are left as they are.
     */
    public static void drawScreen() {
        showSpeedHint = true;
        speedHintDone = false;
        showHurryHint = true;
        hurryHintDone = false;
        hintX = -144;
        hintSlideX = 480;
        flashPhase = 0;
        flashStep = 1;
        reviveDialogShown = true;
        reviveFlag = false;
        hintVisible = false;
        // Zero guarantees that the first onTimeUpdate of the race passes the one-second throttle.
        lastTickMillis = 0L;
        bFirstShow = true;
        // With lapIndex at 0, the first segment change that drawTimeTrial sees counts as the first
        // lap and can open the add-time tutorial.
        lapIndex = 0;
        // The time-trial columns of the current track: start time, star times, seconds per time
        // pad (bestTimeC), time pads per lap (bestTimeB), lap bonus and laps (bestTimeD).
        bestTimeA = raceConfig.getTime1();
        threeStarSeconds = raceConfig.getThreeStar1();
        twoStarSeconds = raceConfig.getTwoStar1();
        oneStarSeconds = raceConfig.getOneStar1();
        bestTimeB = raceConfig.getCheckpoint1();
        bestTimeC = raceConfig.getAddScore1();
        bonusSeconds = raceConfig.getAddTime1();
        bestTimeD = raceConfig.getLapCount();
        unsetValue = -1;
    }

    /**
     * Press-side partner of onTouchUp for the result screens. It only sets highlight flags
     * (buttonPressed, buttonReleased and the buttonNVisible set) for the rectangle under the
     * finger, using the same boxes and the same level and track-49 rules as the lift handler.
     */
    public static void onTouchDown2(float x, float y) {
        if (gameState == 3 || gameState == 2) {
            System.out.println("dotouchdown2");
            if (hasTopButton) {
                System.out.println("dotouchdown3");
                if (x >= okButtonX + 120 && x <= okButtonX + 120 + 120 && y >= buttonTop + buttonGap + 40 && y <= buttonTop + buttonGap + 40 + 50) {
                    System.out.println("dotouchdown" + buttonPressed);
                    buttonPressed = true;
                } else {
                    buttonPressed = false;
                }
            }

            // Without the detail panel, the confirm dialog's OK box takes precedence; otherwise
            // each bottom-row button is tested on its own, so pressing outside it clears its
            // highlight.
            if (!detailShown) {
                if (confirmShown) {
                    if (x >= okButtonX && x <= okButtonX + 120 && y >= buttonTop + buttonGap + 5 && y <= buttonTop + buttonGap + 5 + 50) {
                        buttonPressed = true;
                    } else {
                        buttonPressed = false;
                    }
                } else {
                    if (x >= buttonX && x <= buttonX + 140 && y >= buttonY && y <= buttonY + 55) {
                        buttonOneVisible = true;
                    } else {
                        buttonOneVisible = false;
                    }

                    if (level < 4) {
                        if (GameConfig.chapter * 10 + GameConfig.level != 49) {
                            if (x >= buttonX + 444 && x <= buttonX + 444 + 140 && y >= buttonY && y <= buttonY + 55) {
                                buttonTwoVisible = true;
                            } else {
                                buttonTwoVisible = false;
                            }
                        }
                    } else {
                        if (x >= buttonX + 222 && x <= buttonX + 222 + 140 && y >= buttonY && y <= buttonY + 55) {
                            buttonFourVisible = true;
                        } else {
                            buttonFourVisible = false;
                        }

                        if (x >= buttonX + 444 && x <= buttonX + 444 + 140 && y >= buttonY && y <= buttonY + 55) {
                            buttonThreeVisible = true;
                        } else {
                            buttonThreeVisible = false;
                        }
                    }
                }
            } else {
                // Every buttonPhase value runs the same two tests, the OK box at okButtonX and the
                // right box at buttonRightX, both 120x50 at buttonTop + buttonGap + 20; cases 2
                // and 3 carry on into the cases below and repeat the tests with the same result.
                switch (buttonPhase) {
                    case 0:
                    case 1:
                        if (x >= okButtonX && x <= okButtonX + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                            buttonPressed = true;
                        } else {
                            buttonPressed = false;
                        }

                        if (x >= buttonRightX && x <= buttonRightX + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                            buttonReleased = true;
                        } else {
                            buttonReleased = false;
                        }
                        break;
                    case 2:
                        if (x >= okButtonX && x <= okButtonX + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                            buttonPressed = true;
                        } else {
                            buttonPressed = false;
                        }

                        if (x >= buttonRightX && x <= buttonRightX + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                            buttonReleased = true;
                        } else {
                            buttonReleased = false;
                        }
                    case 3:
                        if (x >= okButtonX && x <= okButtonX + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                            buttonPressed = true;
                        } else {
                            buttonPressed = false;
                        }

                        if (x >= buttonRightX && x <= buttonRightX + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                            buttonReleased = true;
                        } else {
                            buttonReleased = false;
                        }
                    default:
                        if (x >= okButtonX && x <= okButtonX + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                            buttonPressed = true;
                        } else {
                            buttonPressed = false;
                        }

                        if (x >= buttonRightX && x <= buttonRightX + 120 && y >= buttonTop + buttonGap + 20 && y <= buttonTop + buttonGap + 20 + 50) {
                            buttonReleased = true;
                        } else {
                            buttonReleased = false;
                        }
                }
            }

        }
    }

    /**
     * Draws the two text lines of the active tutorial at (180, 210) and (180, 240) while gameState
     * is 5 and type 1 is enabled; the dimmed backdrop and images for these overlays come from
     * drawTimeTrial.
     */
    public static void drawHud(GL10 gl) {
        if (gameState == 5) {
            GameFacade.getInstance();
            if (GameFacade.isTypeEnabled(1)) {
                if (mode == modeWelcome) {
                    SpriteDrawer.drawGlText(gl, "欢迎来到计时赛！", 180, 210, 20, 8);
                    SpriteDrawer.drawGlText(gl, "请在时间结束前，完成指定圈数即可获得胜利！", 180, 240, 20, 8);
                } else if (mode == modeDanger) {
                    SpriteDrawer.drawGlText(gl, "当心！碰撞失误会扣除一定的秒数！", 180, 210, 20, 8);
                    SpriteDrawer.drawGlText(gl, "小心避开他们，或使用道具来帮助自己吧！", 180, 240, 20, 8);
                } else if (mode == modeAddTime) {
                    SpriteDrawer.drawGlText(gl, "每次您完成一圈赛道，都将获得一定的加时！", 180, 210, 20, 8);
                    SpriteDrawer.drawGlText(gl, "吃到秒表道具也能获得加时哦！", 180, 240, 20, 8);
                }

                return;
            }
        }

    }

    /**
     * Per-frame HUD and rules of the time trial, in an order that matters. The countdown, stars
     * and warnings are drawn from remaining = timeLimit - elapsedTime; then lap changes add time;
     * then the timeout and finish checks change gameState. After that, the revive dialog or the
     * results are drawn over everything, with the tutorial overlay last. It also writes level, the
     * star rating that the result screens read.
     */
    public static void drawTimeTrial() {
        SpriteDrawer.drawImage(frameBuffer, "jiasu_back", 2, 4, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "meinv_head_" + GameSessionManager.getInstance().getAccount().getAvatarImg(),
                2, 4, 0, 0, 255, false, null);

        // Ten speed segments: segment i lights when speed is at least i tenths of maxSpeed *
        // GameState.timeScale. With maxSpeed 100, timeScale 1 and speed 45, segments 0 to 4 light.
        for (int i = 0; i < 10; ++i) {
            if (player.getSpeed() >= player.getMaxSpeed() * GameState.timeScale / 10.0F * i) {
                SpriteDrawer.drawImage(frameBuffer, "jiasu_" + i, 2, 4, 0, 0, 255, false, null);
            }
        }

        if (bonusFlag) {
            SpriteDrawer.drawImage(frameBuffer, "shijia", 655, 130, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "car_iconpre_" + carIndex2, 660, 125, 0, 0, 255, false, null);
        }

        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 6, 162, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_daodan", 22, 179, 0, 0, 255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, "" + bombCount, 55, 218, "game_quan_num", 12);
        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 6, 262, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_shandian", 22, 280, 0, 0, 255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, "" + skill2Count, 55, 318, "game_quan_num", 12);
        SpriteDrawer.drawImage(frameBuffer, "jineng_kuang_g1", 691, 272, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "jineng_chongci", 700, 280, 0, 0, 255, false, null);
        SpriteDrawer.drawSpacedText(frameBuffer, "" + boostCount, 740, 328, "game_quan_num", 12);
        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", 114, 84, 0, 0, 255, false, null);
        // remaining is in timeLimit's units; the clock below treats carInterval as units per
        // second.
        Long remaining = timeLimit - elapsedTime;
        if (remaining > 0L) {
            // Formats minutes:seconds:tenths without zero padding: remaining 75000 with
            // carInterval 1000 gives 1:15:0, and 65300 gives 1:5:3.
            String clock = (int) (remaining / carInterval / 60.0) + ":" + (int) ((double) remaining / carInterval) % 60 + ":" + (int) ((double) remaining / (carInterval / 10L)) % 10;
            SpriteDrawer.drawSpacedText(frameBuffer, clock, 139, 94, "game_quan_num", 12);
        } else {
            SpriteDrawer.drawSpacedText(frameBuffer, "0:0:0", 139, 94, "game_quan_num", 12);
        }

        // Under six seconds a badge shows whole seconds; it also runs when remaining is negative,
        // where -400 shows 0 because long division truncates toward zero.
        if (remaining < 6000L) {
            SpriteDrawer.drawImage(frameBuffer, "time_tishi", 350, 100, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, "" + remaining / 1000L, 522, 108, "djsh_", 12);
        }

        SpriteDrawer.drawImage(frameBuffer, "time_level_bk", 604, 36, 0, 0, 255, false, null);
        // The lap counter is capped at finishLap, so a finished three-lap race shows 3/3 rather
        // than 4/3.
        SpriteDrawer.drawSpacedText(frameBuffer, Math.min(player.getSegment() + 1, finishLap) + "/" + finishLap, 704, 86, "pz_mb_num", 20);
        // The star thresholds are fixed in milliseconds; the track's star times are only printed.
        // remaining 12000 gives level 1 with three stars, 7000 gives level 2, 3000 gives level 3,
        // and below zero level is left as it was.
        if (reviveFlag) {
            SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, threeStarSeconds + "s", 704, 48, "pz_mb_num", 20);
            level = 3;
        } else {
            if (remaining >= 10000L) {
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 639, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 674, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, oneStarSeconds + "s", 704, 48, "pz_mb_num", 20);
                level = 1;
            } else if (remaining >= 5000L) {
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 639, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, twoStarSeconds + "s", 704, 48, "pz_mb_num", 20);
                level = 2;
            } else if (remaining >= 0L) {
                SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, threeStarSeconds + "s", 704, 48, "pz_mb_num", 20);
                level = 3;
            }
        }

        SpriteDrawer.drawImage(frameBuffer, "time_time_watch", 250, 375, 0, 0, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "time_time_bk", 330, 430, 0, 0, 255, false, null);
        int barWidth;
        // Time bar: 154 px stands for 60 seconds or more and scales linearly below that, so 30000
        // remaining with carInterval 1000 gives 154 * 30000 / 60000 = 77 px; widths 1 to 6 draw
        // only the two end caps.
        if (timeLimit > 0L) {
            if (remaining >= 60L * carInterval) {
                barWidth = 154;
            } else {
                barWidth = (int) (154L * remaining / (60L * carInterval));
            }
        } else {
            barWidth = 0;
        }

        if (barWidth > 0 && barWidth <= 6) {
            SpriteDrawer.drawImage(frameBuffer, "time_scale_left", 332, 432, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "time_scale_right", 335, 432, 0, 0, 255, false, null);
        } else if (barWidth >= 6) {
            SpriteDrawer.drawImage(frameBuffer, "time_scale_left", 332, 432, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "time_scale", 335, 432, barWidth, 16, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "time_scale_right", barWidth + 335 - 1, 432, 0, 0, 255, false, null);
        }

        // The popup advances only while racing, so it hides and pauses during overlays. Two-digit
        // bonuses start at x 233 instead of 263 to make room for the extra digit.
        if (hintVisible && gameState == 1) {
            if (hintValue >= 1000L) {
                if (hintValue / 1000L >= 10L) {
                    SpriteDrawer.drawImage(frameBuffer, "time_add_+", 233, 428 - hintTimer / 2, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "time_add_sec", 300, 425 - hintTimer / 2, 0, 0, 255, false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, "" + hintValue / 1000L, 250, 425 - hintTimer / 2, "time_add_", 24);
                } else {
                    SpriteDrawer.drawImage(frameBuffer, "time_add_+", 263, 428 - hintTimer / 2, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "time_add_sec", 300, 425 - hintTimer / 2, 0, 0, 255, false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, "" + hintValue / 1000L, 280, 425 - hintTimer / 2, "time_add_", 24);
                }
            } else if (hintValue <= -1000L) {
                SpriteDrawer.drawImage(frameBuffer, "time_dec_-", 265, hintTimer / 2 + 430, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_dec_sec", 300, hintTimer / 2 + 425, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, "" + -hintValue / 1000L, 280, hintTimer / 2 + 425, "time_dec_", 24);
            }

            ++hintTimer;
            if (hintTimer >= 60) {
                hintVisible = false;
                hintTimer = 0;
            }
        }

        // Countdown colour and warnings come in bands: 30 s or more is green, 11 s up to 30 s is
        // yellow with the speed-up banner, and under 10 s is red with the hurry banner.
        if (remaining >= 30000L) {
            SpriteDrawer.drawSpacedText(frameBuffer, "" + remaining / 1000L, 375, 405, "time_green", 28);
        } else if (remaining >= 11000L && remaining < 30000L) {
            if (showSpeedHint && gameState == 1) {
                SpriteDrawer.drawImage(frameBuffer, "time_hint1", hintX, hintY, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_speed_up", hintSlideX, speedTextY, 0, 0, 255, false, null);
                // Slide-in: hintX gains 16 and hintSlideX loses 8 per frame; starting from -144
                // and 480, both reach 272 after 26 frames, which ends the slide and starts the
                // pulse.
                if (hintX < hintTargetX && hintSlideX > hintTargetX) {
                    hintX += 16;
                    hintSlideX -= 8;
                } else {
                    hintX = -144;
                    hintSlideX = 480;
                    speedHintDone = true;
                    showSpeedHint = false;
                    flashPhase = 0;
                    flashStep = 1;
                }
            }

            if (speedHintDone && gameState == 1) {
                SpriteDrawer.drawImage(frameBuffer, "time_hint1", hintTargetX, hintY, flashPhase / 2 + 256, 128, 255,
                        false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_speed_up", hintTargetX, speedTextY, flashPhase / 2 + 256,
                        128, 255, false, null);
                flashPhase += flashStep;
                // When the pulse is back at 0 it ends for good, since showSpeedHint is already
                // false, so the speed banner runs once per race.
                if (flashPhase == 0) {
                    speedHintDone = false;
                    flashStep = 1;
                } else if (flashPhase == 40) {
                    flashStep = -1;
                }
            }

            SpriteDrawer.drawSpacedText(frameBuffer, "" + remaining / 1000L, 375, 405, "time_yellow", 28);
        } else if (remaining >= 0L && remaining < 10000L) {
            // Each drop from 10 s or more to below 10 s, including one after a bonus lifted the
            // clock above 10 s, resets the slide positions and re-arms the hurry banner.
            if (prevPosition >= 10000L) {
                hintX = -144;
                hintSlideX = 480;
                hurryHintDone = false;
                showHurryHint = true;
            }

            if (showHurryHint && gameState == 1) {
                SpriteDrawer.drawImage(frameBuffer, "time_hint2", hintX, hintY, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_hurry_up", hintSlideX, speedTextY, 0, 0, 255, false, null);
                if (hintX < hintTargetX && hintSlideX > hintTargetX) {
                    hintX += 16;
                    hintSlideX -= 8;
                } else {
                    hintX = -144;
                    hintSlideX = 480;
                    hurryHintDone = true;
                    showHurryHint = false;
                    flashPhase = 0;
                    flashStep = 1;
                }
            }

            if (hurryHintDone && gameState == 1) {
                SpriteDrawer.drawImage(frameBuffer, "time_hint2", hintTargetX, hintY, flashPhase / 2 + 256, 128, 255,
                        false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_hurry_up", hintTargetX, speedTextY, flashPhase / 2 + 256,
                        128, 255, false, null);
                flashPhase += flashStep;
                // flashStep isn't reset here; the end of the next slide-in sets it to 1 before the
                // following pulse.
                if (flashPhase == 0) {
                    hurryHintDone = false;
                } else if (flashPhase == 40) {
                    flashStep = -1;
                }
            }

            SpriteDrawer.drawSpacedText(frameBuffer, "" + remaining / 1000L, 375, 405, "time_red", 28);
        }

        // Stored after all the band checks, so the next frame compares against this frame's value.
        prevPosition = remaining;
        // Lap handling runs only while racing. A change in player.getSegment() adds bonusSeconds *
        // carInterval, removes the type-9 models and places new pads. On the first change it also
        // opens the add-time tutorial.
        if (gameState == 1) {
            if (lapIndex != player.getSegment()) {
                onTimeUpdate(bonusSeconds * carInterval);
                removeLapMarkers();
                spawnRandomPads();
                if (lapIndex == 0) {
                    GameFacade.getInstance();
                    if (GameFacade.isTypeEnabled(1)) {
                        mode = modeAddTime;
                        gameState = 5;
                    }
                }
            }

            // Updated on every racing frame, so each segment change is handled once, even when
            // onTimeUpdate drops the bonus.
            lapIndex = player.getSegment();
        }

        // The timeout is tested before the finish, so a frame where both hold counts as a loss;
        // level 4 marks the loss for the result screens.
        if (elapsedTime > timeLimit) {
            gameState = 2;
            level = 4;
        } else if (player.getSegment() >= finishLap) {
            gameState = 3;
        }

        SpriteDrawer.drawImage(frameBuffer, "sudu_text_back", 80, 124, 0, 0, 255, false, null);
        GameFacade.getInstance();
        // The shown speed is GameFacade.getRoundedCoinValue() scaled by speed / maxSpeed. The
        // middle factor is 1 for a nonzero speed; at speed 0 it is 0/0, a NaN that the int cast
        // turns into 0, and the clamp keeps negative results at 0.
        int speed = (int) (GameFacade.getRoundedCoinValue() *
                (player.getSpeed() / player.getSpeed()) *
                (player.getSpeed() / player.getMaxSpeed()));
        if (speed <= 0) {
            speed = 0;
        }

        SpriteDrawer.drawSpacedText(frameBuffer, "" + speed, 112, 132, "game_quan_num", 12);
        SpriteDrawer.drawImage(frameBuffer, "game_km", 152, 132, 0, 0, 255, false, null);
        if (GameState.isSoundOn) {
            SpriteDrawer.drawImage(frameBuffer, "shengyin_kai", 300, 0, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "shengyin_guan", 300, 0, 0, 0, 255, false, null);
        }

        if (GameState.carLevel == 0) {
            SpriteDrawer.drawImage(frameBuffer, "caokong_chuping", 405, 0, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "turn_left", 100, 350, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "turn_right", 600, 350, 0, 0, 255, false, null);
        } else {
            SpriteDrawer.drawImage(frameBuffer, "caokong_zhongli", 405, 0, 0, 0, 255, false, null);
        }

        // On every frame, a car whose centre is below y -2.6 is raised by 0.25 units.
        for (int i = 0; i < cars.length; ++i) {
            if (cars[i].getTransformedCenter().y < -2.6D) {
                cars[i].translate(0.0F, 0.25F, 0.0F);
            }
        }

        // After a timeout the revive dialog covers the screen until it is closed; from then on, as
        // after a finish, drawResultScreen runs every frame.
        if (gameState == 2 || gameState == 3) {
            if (gameState == 2) {
                if (reviveDialogShown) {
                    SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "c_tankuang_1_lite", dialogX, 102, 512, 46, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "c_tankuang_2_lite", dialogX, 150, 512, 190, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "c_tankuang_3_lite", dialogX, 339, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "time_fuhuo_title", dialogX + 80, 97, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "set_closed_lite", 620, 108, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "time_fuhuo_text", dialogX + 15, 173, 0, 0, 255, false, null);
                    if (reviveUsed) {
                        SpriteDrawer.drawImage(frameBuffer, "fuhuo_go_on1", okButtonX, 345, 0, 0, 255, false, null);
                    } else {
                        SpriteDrawer.drawImage(frameBuffer, "fuhuo_go_on", okButtonX, 345, 0, 0, 255, false, null);
                    }
                } else {
                    drawResultScreen();
                }
            } else if (gameState == 3) {
                drawResultScreen();
            }
        }

        if (buyMenuShown) {
            drawGiftPanel();
        }

        // Between raceProgress 2 and 5 a warning image blinks, shown in the second half of each
        // wall-clock second. At 5 or more the car is put back on its path's current point, facing
        // the next point, stopped and handed to autoMove, and raceProgress drops to spinReset.
        if (raceProgress > 2.0F && raceProgress < 5.0F && System.currentTimeMillis() % 1000L > 500L) {
            SpriteDrawer.drawImage(frameBuffer, "paofan_tishi", 329, 100, 0, 0, 255, false, null);
        }

        if (raceProgress >= 5.0F) {
            player.clearRotation();
            player.x = 0.0F;
            player.clearTranslation();
            // Rotation and translation were cleared first, so the new position and heading replace
            // the old ones rather than add to them.
            float heading = SceneMath.headingBetween((SimpleVector) player.getPath().getNextPoint(),
                    (SimpleVector) player.getPath().getCurrentPoint());
            LogUtil.warn("roty", "" + heading);
            player.translate((SimpleVector) player.getPath().getCurrentPoint());
            player.rotateY(heading);
            player.rotation = heading;
            raceProgress = spinReset;
            player.setSpeed(0.0F);
            autoMove = true;
        }

        // The welcome overlay appears only before the race clock starts (power 0 and gameTime <=
        // 0). bFirstFlush is private and never set back to true, so the overlay shows once per
        // class load, not once per race.
        if (bFirstFlush && power == 0 && gameTime <= 0L) {
            GameFacade.getInstance();
            if (GameFacade.isTypeEnabled(1)) {
                mode = modeWelcome;
                gameState = 5;
                bFirstFlush = false;
            }
        }

        // When mode equals modeWelcome, the timer panel is redrawn over a dimmed
        // backdrop. The star block repeats the one above, so level is set the same way here.
        GameFacade.getInstance();
        if (GameFacade.isTypeEnabled(1)) {
            if (mode == modeWelcome) {
                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 150, 160, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 440, 300, 0, 0, 255, false, null);
                remaining = timeLimit - elapsedTime;
                SpriteDrawer.drawImage(frameBuffer, "time_level_bk", 604, 36, 0, 0, 255, false, null);
                if (reviveFlag) {
                    SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, threeStarSeconds + "s", 704, 48, "pz_mb_num", 20);
                    level = 3;
                } else {
                    if (remaining >= 10000L) {
                        SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 639, 16, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 674, 16, 0, 0, 255, false, null);
                        SpriteDrawer.drawSpacedText(frameBuffer, oneStarSeconds + "s", 704, 48, "pz_mb_num", 20);
                        level = 1;
                    } else if (remaining >= 5000L) {
                        SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 639, 16, 0, 0, 255, false, null);
                        SpriteDrawer.drawSpacedText(frameBuffer, twoStarSeconds + "s", 704, 48, "pz_mb_num", 20);
                        level = 2;
                    } else if (remaining >= 0L) {
                        SpriteDrawer.drawImage(frameBuffer, "pz_mb_star", 604, 16, 0, 0, 255, false, null);
                        SpriteDrawer.drawSpacedText(frameBuffer, threeStarSeconds + "s", 704, 48, "pz_mb_num", 20);
                        level = 3;
                    }
                }

                SpriteDrawer.drawSpacedText(frameBuffer, Math.min(player.getSegment() + 1, finishLap) + "/" + finishLap, 704, 86, "pz_mb_num", 20);
                SpriteDrawer.drawImage(frameBuffer, "time_time_watch", 250, 375, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_time_bk", 330, 430, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, remaining / 1000L + "", 375, 405, "time_green", 28);
                if (timeLimit > 0L) {
                    if (remaining >= 60L * carInterval) {
                        barWidth = 154;
                    } else {
                        barWidth = (int) (154L * remaining / (60L * carInterval));
                    }
                } else {
                    barWidth = 0;
                }

                if (barWidth > 0 && barWidth <= 6) {
                    SpriteDrawer.drawImage(frameBuffer, "time_scale_left", 332, 432, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "time_scale_right", 335, 432, 0, 0, 255, false, null);
                } else if (barWidth >= 6) {
                    SpriteDrawer.drawImage(frameBuffer, "time_scale_left", 332, 432, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "time_scale", 335, 432, barWidth, 16, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "time_scale_right", barWidth + 335 - 1, 432, 0, 0, 255, false, null);
                }
            } else if (mode == modeDanger) {
                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 150, 160, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 440, 300, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_time_watch", 250, 375, 0, 0, 255, false, null);
                if (hintValue <= -1000L) {
                    SpriteDrawer.drawImage(frameBuffer, "time_dec_-", 265, hintTimer / 2 + 430, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "time_dec_sec", 300, hintTimer / 2 + 425, 0, 0, 255, false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, "" + -hintValue / 1000L, 280, hintTimer / 2 + 425, "time_dec_", 24);
                }
            } else if (mode == modeAddTime) {
                SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_bg", 150, 160, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "duihua_jixu", 440, 300, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_time_watch", 250, 375, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_add_+", 233, 428 - hintTimer / 2, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "time_add_sec", 300, 425 - hintTimer / 2, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, "" + bonusSeconds, 250, 425 - hintTimer / 2, "time_add_", 24);
            }
        }

        // Cars the player has passed (lower path index) whose centres projectCenter3D2D can't
        // place on screen (it returns null) are hidden.
        for (int i = 0; i < cars.length; ++i) {
            if (player.getPathIndex() > cars[i].getPathIndex() && Interact2D
                    .projectCenter3D2D(frameBuffer, cars[i]) == null && cars[i].getVisibility()) {
                cars[i].hide();
            }
        }

    }

    /**
     * Draws the end-of-race screen on every frame. The first call while sceneLoaded is false does
     * the one-time work: it captures gameTime and the star level, picks the music and uploads the
     * result. It also sets hasTarget, showResult and hasBonus for the three task panels, and
     * sceneLoaded then keeps this work from repeating.
     */
    private static void drawResultScreen() {
        if (!sceneLoaded) {
            active = true;
            animFrame = 0;
            resetState();
            rewardCount = 0;
            recordTime = gameTime;
            hits = 0;
            SoundManager2.stopMusic();
            // resultRank starts as the star level; on a loss, a rank below 4 becomes 10.
            resultRank = level;
            if (!GameState.hasBoost && GameState.difficulty >= 2) {
                // With no boost and GameState.difficulty at 2 or more, empty message 19 is posted
                // to the UI handler after 100 ms.
                GameConfig.uiHandler.sendEmptyMessageDelayed(19, 100L);
            }

            if (GameState.coinCount == 9) {
                GameState.addPveNum(1);
            }

            // With coinCount 6 the PVE count grows by waypoints times laps times 5, so 4 waypoints
            // and 3 laps add 60.
            if (GameState.coinCount == 6) {
                GameState.addPveNum(waypointData.length * finishLap * 5);
            }

            // A finish with level 1 to 3 picks new_win_1 to new_win_3, and anything higher falls
            // back to new_win_1. new_win_1 plays WIN_2, new_win_2 plays WIN_3 and the rest play
            // WIN_1.
            if (gameState == 3) {
                if (level <= 3) {
                    currentSceneTag = "new_win_" + level;
                } else {
                    currentSceneTag = "new_win_1";
                }

                SoundManager2.playSound(SoundManager.WIN, 0.4F, 0, Long.valueOf(0L));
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
                currentSceneTag = "lost";
                if (resultRank < 4) {
                    resultRank = 10;
                }

                SoundManager2.playSound(SoundManager.LOSE, 0.4F, 0, Long.valueOf(0L));
                // nextInt(5) gives 0 to 4, so LOSE_1 to LOSE_3 each play 1 time in 5, while LOSE_4
                // covers 3 and 4, 2 times in 5.
                switch (new Random().nextInt(5)) {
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

            // The upload uses track number chapter * 10 + GameConfig.level + 1, while the track
            // list is indexed without the + 1: chapter 2, level 3 uploads track 24 with the score
            // of list entry 23.
            uploadPveResult(GameConfig.chapter * 10 + GameConfig.level + 1, recordTime.longValue(), resultRank,
                    ((RaceRecord) RaceDataStore.getInstance().getTrackList().get(
                            GameConfig.chapter * 10 + GameConfig.level)).getScore());
            hasTarget = false;
            showResult = false;
            hasBonus = false;
            // Goal 0 is met when this track number reaches its target and the race earned stars
            // (level up to 3). The task advances only when the course exists and its status is
            // above 0.
            if (GameConfig.chapter * 10 + GameConfig.level + 1 >= ((Goal) GameState.raceRecords.get(0)).getTarget()
                    && level <= 3) {
                System.out.println("Is_TaskOver1");
                hasTarget = true;
                CourseEntry course = CourseProgress.getInstance().getCourse(GameConfig.chapter * 10 + GameConfig.level + 1);
                int progress = 0;
                if (course != null) {
                    progress = course.getStatus();
                }

                System.out.println("Commons.sd_shuju" + progress);
                System.out.println("track" + course);
                LogUtil.warn("taskOld", GameState.raceRecords.toString());
                if (progress > 0) {
                    System.out.println("updatepveTaskLists");
                    GameFacade.getInstance();
                    GameFacade.advanceTask(0);
                }

                LogUtil.warn("tasknew", GameState.raceRecords.toString());
            }

            LogUtil.warn("taskpve", GameState.getPveNum() + "::" + ((Goal) GameState.raceRecords.get(1)).getTarget());
            // Goal 1 compares the running PVE count with its target, and goal 2 checks the
            // account's level-up flag; each sets the flag that lifts its panel during the slide.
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

        SpriteDrawer.drawImage(frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
        if (gameState == 2) {
            SpriteDrawer.drawImage(frameBuffer, "new_lost", 220, 15, 0, 0, 255, false, null);
            lostFlag = true;
        } else {
            SpriteDrawer.drawImage(frameBuffer, "new_win_back", 205, 15, 0, 0, 255, false, null);
        }

        ++animFrame;
        drawStarAnimation(animFrame);
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text_back", 80, 215, 630, 64, 255, false, null);
        SpriteDrawer.drawImage(frameBuffer, "new_mubiao_text", 80, 225, 0, 0, 255, false, null);
        drawResultPanel(0, 209, 168);
        // Slide: panelY2 moves by countdown2 on each frame. Once it passes 480 moving down, it
        // turns to move up 8 per frame and raceRecords is reloaded from ResultStore. At 268 it
        // stops, processPurchase runs and exitRequested is set.
        if (slideIn) {
            panelY2 += countdown2;
            if (panelY2 > 480 && countdown2 > 0) {
                countdown2 = -8;
                GameState.raceRecords = ResultStore.getInstance().getPrimary();
            }

            if (panelY2 <= 268 && countdown2 < 0) {
                panelY2 = 268;
                countdown2 = 0;
                processPurchase();
                exitRequested = true;
            }

            // Only panels whose flag is set follow panelY2; the others stay at panelYAlt.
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
            drawRewardPanel(0, GameState.raceRecords, panelX, panelY2);
            drawResult(0, GameState.raceRecords, panelX + 220, panelY2);
            drawResultPanel(GameState.raceRecords, panelX + 440, panelY2);
            // Until the first-hand flag is set, a three-frame pointer cycles every 200 ms at the
            // centre of the jineng_fanhudun texture, offset by (390, 190) and moved 15 px up and
            // left.
            if (animDone) {
                GameFacade.getInstance();
                if (!GameFacade.isFirstHand()) {
                    Texture texture = SpriteDrawer.textures.getTexture("jineng_fanhudun");
                    SpriteDrawer.drawImage(frameBuffer, "shoushi_" + System.currentTimeMillis() / 200L % 3L, texture.getWidth() / 2 + 390 - 15, texture.getHeight() / 2 + 190 - 15, 0, 0, 255, false, null);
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

    // Removes every track model of type 9, rescanning the list after each removal.
    private static void removeLapMarkers() {
        boolean done = false;

        scan:
        while (!done) {
            // Removing an entry shifts later entries down one index, so restarting from 0 avoids
            // skipping the one that moved into the gap. A pass with no match, including one over
            // an empty list, ends the loop.
            for (int index = 0; index < scoreManager.speedPads.size(); ++index) {
                if (((PathTrack) scoreManager.speedPads.get(index)).getArrowType() == 9) {
                    ((PathTrack) scoreManager.speedPads.get(index)).removeArrow(world);
                    scoreManager.speedPads.remove(index);
                    done = false;
                    continue scan;
                }
            }

            done = true;
        }

    }

    static {
        // Starting values for a fresh class load. drawScreen resets most of them per race, while
        // hintY, speedTextY, hintTargetX, the mode numbers and bFirstFlush are set only here.
        reviveDialogShown = true;
        showSpeedHint = true;
        showHurryHint = true;
        hintX = -144;
        hintSlideX = 480;
        hintY = 285;
        speedTextY = 340;
        hintTargetX = 272;
        speedHintDone = false;
        hurryHintDone = false;
        hintVisible = false;
        hintValue = 0L;
        hintTimer = 0;
        flashPhase = 0;
        flashStep = 1;
        prevPosition = 0L;
        reviveUsed = false;
        reviveFlag = false;
        mode = -1;
        modeNone = -1;
        modeWelcome = 1;
        modeDanger = 2;
        modeAddTime = 3;
        modeFour = 4;
        modeFive = 5;
        unsetValue = -1;
        bFirstFlush = true;
        lastTickMillis = 0L;
        bFirstShow = true;
    }
}
