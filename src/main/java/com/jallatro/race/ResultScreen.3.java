package com.jallatro.race;

import android.os.Handler;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.model.goal.Goal;
import com.game.model.ladder.LadderChallenge;
import com.app.model.gift.TaskProgress;
import com.game.user.UserState;
import com.game.manager.ResultStore;
import com.game.manager.TrackManager;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.Polyline;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.threed.jpct.util.LensFlare;
import com.threed.jpct.util.SkyBox;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.carmodel.CarModels;
import com.jallatro.carmodel.Fighter;
import com.jallatro.data.ItemGrantor;
import com.jallatro.log.LogUtil;
import com.jallatro.speedpad.PathTrack;
import com.jallatro.speedpad.SpeedPadManager;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.HudPanel;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ResultScreen extends BaseScene {

    public static Object3D sceneObject = null;
    public static World world;
    public static Fighter player;
    public static Fighter[] cars;
    public static FrameBuffer frameBuffer;
    public static SkyBox skyBox;
    public static CarConfig carConfig;
    public static int gameMode;
    public static int gameMode2;
    static String hitEffectName;
    static HudPanel hudPanel;
    public static int gameState = 0;
    public LensFlare lensFlare;

    public static float frameScale = 0.0F;
    static int level = 8;

    public static int MODE_BATTLE = 2;
    public static int MODE_TOURNAMENT = 3;

    public static ActorPool actorPool = null;
    public static SpeedPadManager scoreManager = null;
    public static Long effectDuration = 1000L;
    static Long effectEndTime = 0L;
    static long lastCheck = 0L;

    public static boolean cameraFollow = false;

    public static boolean resultReady = false;
    public static int starCount = 0;
    public static boolean hasBoxGift = false;
    protected static boolean hasTarget = false;
    protected static boolean showResult = false;
    protected static boolean hasBonus = false;
    protected static boolean bonusAnimation = false;
    protected static int animFrame2 = 0;
    protected static boolean animDone = false;
    static int countdown2 = 8;
    public static Handler uiHandler = new UiHandler();

    ArrayList effects;
    Object3D[] cloudPlanes;
    Matrix cloudMatrixA;
    Matrix cloudMatrixB;
    Matrix cloudMatrixC;
    Matrix cloudMatrixD;
    Thread worker = new Thread();
    Object3D pointerObject = null;
    Polyline trackLine = null;
    private Object3D overlayObject = null;
    int ownSide = 0;
    public SceneHost host;

    // Picks a car's speed relative to the player's from the table matching the given progress.
    private float calcUnitRange(final int side, final int carIndex, final int progress) {
        // Progress picks the table band: 0 to 5 uses the front table, 6 to 15 the inner table, and
        // 16 or more the outer table.
        float[][] table = null;
        if (progress >= 0 && progress <= 5) {
            table = this.scaleFrontData;
        } else if (progress >= 6 && progress <= 15) {
            table = this.scaleInnerData;
        } else if (progress >= 16) {
            table = this.scaleOuterData;
        }

        final float factor;
        if (side == this.ownSide) {
            // The row is the car's distance from index 6, so car 6 reads row 0 and cars 4 and 8
            // both read row 2. Column 0 is the factor for the own side, column 1 for the other
            // side, column 2 the accel level and column 3 the speed limit.
            factor = table[Math.abs(carIndex - 6)][0];
        } else {
            factor = table[Math.abs(carIndex - 6)][1];
        }

        cars[carIndex].setAccelLevel((int) table[Math.abs(carIndex - 6)][2]);
        cars[carIndex].setSpeedLimit((int) table[Math.abs(carIndex - 6)][3]);
        // Own-side cars are never slower than their own cruise speed, and other-side cars are
        // never faster. For example, with player cruise 20 and factor 1.1 the result is 22, but an
        // own-side car cruising at 25 keeps 25.
        float speed = player.getCruiseSpeed() * factor;
        if (side == this.ownSide) {
            if (!(speed > cars[carIndex].getCruiseSpeed())) {
                speed = cars[carIndex].getCruiseSpeed();
            }
        } else if (!(speed < cars[carIndex].getCruiseSpeed())) {
            speed = cars[carIndex].getCruiseSpeed();
        }
        return speed;
    }
    //region update unit
    private void updateUnit(final Fighter car) {
        // Each call animates every pad in battle and tournament modes, so pads advance once for
        // every car updated in a frame.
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
        // Guard takes precedence over shield, so at most one of them animates per call.
        if (car.getGuard().getVisibility()) {
            car.getGuard().animate(0.2F, 1, 1);
        } else if (car.getShield().getVisibility()) {
            car.getShield().animate(0.2F, 1, 1);
        }
        // The attack resolves only on the call where its animation reports true. It is then hidden
        // and removed below, whether or not anything was hit.
        if (car.getAttack().getVisibility() && car.getAttack().animate(0.04F, 0, 1)) {
            // Kind 3 hits a single target. In battle mode that is the player, or cars[0] when the
            // attacker is the player. In other modes it is player.getCarAt(9).
            if (car.getAttack().getKind() == 3) {
                Fighter target;
                if (gameMode == MODE_BATTLE) {
                    if (!car.equals(player)) {
                        target = player;
                    } else {
                        target = cars[0];
                    }
                } else {
                    target = player.getCarAt(9);
                }
                // Targets that already show a hit box are skipped, so a running hit is never
                // restarted, and the attacker never hits itself.
                if (target != null && !target.getHitBox().getVisibility() && target != car) {
                    // A player whose stun object is visible takes no hit box. The hit is absorbed
                    // with a banner, effects are cleared, and the counters advance only when their
                    // values are 4.
                    if (target.equals(player) && target.getStun().getVisibility()) {
                        effectEndTime = currentTime + effectDuration;
                        hitEffectName = "tsh_wanmeifanghu";
                        Fighter.clearEffects();
                        if (GameState.coinCount == 4) {
                            GameState.addPveNum(1);
                        }
                        if (GameState.lifeCount == 4) {
                            GameState.incrementTaskCount(1);
                        }
                        // While account flag 14 is unset, dialog 22 opens and gameState switches
                        // to 5.
                        if (!(Boolean) GameSessionManager.getInstance().getAccount().getFlagList().get(14)) {
                            GameConfig.showDialog = true;
                            GameConfig.dialogId = 22;
                            gameState = 5;
                        }
                    } else if (!target.getStun().getVisibility()) {
                        // The success banner and counter steps at value 3 apply only when the hit
                        // lands on a car other than the player.
                        if (!target.equals(player)) {
                            if (GameState.coinCount == 3) {
                                GameState.addPveNum(1);
                            }
                            if (GameState.lifeCount == 3) {
                                GameState.incrementTaskCount(1);
                            }
                            effectEndTime = currentTime + effectDuration;
                            hitEffectName = "tsh_chenggongmingzhong";
                        }
                        // The hit box is attached, added to the world and started at alpha 0
                        // before it is made visible. It expires at the attack's timestamp, which
                        // is checked further down.
                        target.attachChild(new Fighter(CarModels.getInstance().getItemModels()[9].cloneObject(), GameState.modeIndex, "bomb"));
                        target.getHitBox().setAdditionalColor(255, 255, 0);
                        target.getHitBox().setKind(car.getAttack().getKind());
                        target.attachMesh(target.getHitBox());
                        world.addObject(target.getHitBox());
                        target.getHitBox().setAlpha(0.0F);
                        target.getHitBox().setTimestamp(car.getAttack().getTimestamp());
                        target.getHitBox().setVisibility(true);
                    }
                }
            } else {
                // Any other attack kind hits every car colliding with the attacker. The banner
                // shows only for a human or non-auto attacker.
                effects = actorPool.findCollidingCars(car);
                if (effects != null && (car.isHuman || !car.autoMode) && effects.size() >= 0) {
                    // In battle mode the banner is suppressed when cars[0] shows its stun object.
                    if (gameMode == MODE_BATTLE) {
                        if (!cars[0].getStun().getVisibility()) {
                            if (GameState.lifeCount == 3) {
                                GameState.incrementTaskCount(1);
                            }
                            effectEndTime = currentTime + effectDuration;
                            hitEffectName = "tsh_hengsaoquanchang";
                        }
                    } else {
                        if (GameState.coinCount == 3) {
                            GameState.addPveNum(1);
                        }
                        // In gameMode2 3 an area hit adds 5 to the item count and sets item flag
                        // 7.
                        if (gameMode2 == 3) {
                            ItemManager.setCount(ItemManager.getCount() + 5);
                            ItemManager.setFlag(7, true);
                        }
                        effectEndTime = currentTime + effectDuration;
                        hitEffectName = "tsh_hengsaoquanchang";
                    }
                }
                if (effects != null) {
                    // At difficulty -2 the absorb banner fires and effects clear once per
                    // resolution. The hit loop below still runs afterwards.
                    if (GameState.difficulty == -2) {
                        effectEndTime = currentTime + effectDuration;
                        hitEffectName = "tsh_wanmeifanghu";
                        Fighter.clearEffects();
                        lastCheck = System.currentTimeMillis();
                    }
                    for (int effidx = 0; effidx < effects.size(); ++effidx) {
                        // This uses the same skip rule as the single-target hit: cars already hit,
                        // and the attacker itself.
                        if (!((Fighter) effects.get(effidx)).getHitBox().getVisibility() && !car.equals(effects.get(effidx))) {
                            // Cars with a visible stun object take no hit. Only the player among
                            // them triggers the banner and the counters at value 4.
                            if (((Fighter) effects.get(effidx)).getStun().getVisibility()) {
                                if (((Fighter) effects.get(effidx)).equals(player)) {
                                    if (GameState.coinCount == 4) {
                                        GameState.addPveNum(1);
                                    }
                                    if (GameState.lifeCount == 4) {
                                        GameState.incrementTaskCount(1);
                                    }
                                    effectEndTime = currentTime + effectDuration;
                                    hitEffectName = "tsh_wanmeifanghu";
                                    Fighter.clearEffects();
                                }
                            } else {
                                // Kind 0 adds a flash with a white tint, kind 1 adds ice with no
                                // tint change, and every other kind adds a bomb with a yellow
                                // tint.
                                switch (car.getAttack().getKind()) {
                                    case 0:
                                        ((Fighter) effects.get(effidx)).attachChild(new Fighter(CarModels.getInstance().getItemModels()[10].cloneObject(), GameState.modeIndex, "flash"));
                                        ((Fighter) effects.get(effidx)).getHitBox().setAdditionalColor(255, 255, 255);
                                        if (gameMode2 == 3) {
                                            ((Fighter) effects.get(effidx)).applyEffect(new Random().nextInt(3) + 1, Fighter.effectTime);
                                        }
                                        break;
                                    case 1:
                                        ((Fighter) effects.get(effidx)).attachChild(new Fighter(CarModels.getInstance().getItemModels()[8].cloneObject(), GameState.modeIndex, "ice"));
                                        break;
                                    default:
                                        ((Fighter) effects.get(effidx)).attachChild(new Fighter(CarModels.getInstance().getItemModels()[9].cloneObject(), GameState.modeIndex, "bomb"));
                                        ((Fighter) effects.get(effidx)).getHitBox().setAdditionalColor(255, 255, 0);
                                }
                                ((Fighter) effects.get(effidx)).getHitBox().setKind(car.getAttack().getKind());
                                ((Fighter) effects.get(effidx)).attachMesh(((Fighter) effects.get(effidx)).getHitBox());
                                world.addObject(((Fighter) effects.get(effidx)).getHitBox());
                                ((Fighter) effects.get(effidx)).getHitBox().setAlpha(0.0F);
                                ((Fighter) effects.get(effidx)).getHitBox().setTimestamp(car.getAttack().getTimestamp());
                                ((Fighter) effects.get(effidx)).getHitBox().setVisibility(true);
                            }
                        }
                    }
                }
            }
            car.getAttack().setVisibility(false);
            car.getAttack().clearObject();
            // The object is removed only when the world finds it by name, so a call for an object
            // no longer in the world is skipped.
            if (world.getObjectByName(car.getAttack().getName()) != null) {
                world.removeObject(car.getAttack());
            }
        }
        if (car.getHitBox().getVisibility()) {
            // The hit box stays until its timestamp passes. Until then, kinds 0 and 3 and all
            // unlisted kinds hold the car at speed 0 on every call.
            if (car.getHitBox().getTimestamp() <= currentTime) {
                car.getHitBox().setVisibility(false);
                car.getHitBox().clearObject();
                if (world.getObjectByName(car.getHitBox().getName()) != null) {
                    world.removeObject(car.getHitBox());
                }
            } else {
                switch (car.getHitBox().getKind()) {
                    case 0:
                        car.setSpeed(0.0F);
                        car.getHitBox().animate(0.2F, 100, 1);
                        break;
                    case 1:
                        // Kind 1 caps speed at 30% of max speed. For example, a max of 100 limits
                        // the car to 30, and slower cars keep their speed.
                        if (car.getSpeed() > car.getMaxSpeed() * 0.3F) {
                            car.setSpeed(car.getMaxSpeed() * 0.3F);
                        }
                        car.getHitBox().animate(0.02F, 100, 2);
                        break;
                    case 3:
                        car.setSpeed(0.0F);
                        car.getHitBox().animate(0.04F, 0, 1);
                        break;
                    default:
                        car.setSpeed(0.0F);
                        // The bomb texture changes every 50 ms and loops through six frames every
                        // 300 ms. For example, at 1234 ms the index is 24 % 6 = 0, giving
                        // "car_bomb0".
                        car.getHitBox().setTexture("car_bomb" + System.currentTimeMillis() / 50L % 6L);
                }
            }
        }
        if (car.getStun().getVisibility()) {
            car.getStun().animate(car.getStun().getPhase(), 100, car.getStun().getMode());
            // In mode 1 the stun switches to mode 2 and the car's angle resets once the animation
            // reports true.
            if (car.getStun().getMode() == 1) {
                if (car.getStun().animate(car.getStun().getPhase(), 0, car.getStun().getMode())) {
                    car.getStun().setVisibility(true);
                    car.setAngle(0.0F);
                    car.getStun().setMode(2);
                }
            } else if (car.getStun().getMode() == 2) {
                car.getStun().animate(car.getStun().getPhase(), 100, car.getStun().getMode());
            }
            // Stun expires only for timestamps above 1, so a timestamp of 0 or 1 never ends it
            // here.
            if (car.getStun().getTimestamp() <= currentTime && car.getStun().getTimestamp() > 1L) {
                car.getStun().setVisibility(false);
                car.getStun().clearObject();
                if (world.getObjectByName(car.getStun().getName()) != null) {
                    world.removeObject(car.getStun());
                }
                if (car.isHuman) {
                    LogUtil.warn("Guard", car.getStun().getTimestamp() + ":::::" + currentTime);
                }
            }
        }
        // Boost has ended only when its timestamp is non-negative and already reached. A negative
        // or future timestamp keeps the car boosted on every call.
        if (car.getCooldown().getTimestamp() <= currentTime && car.getCooldown().getTimestamp() >= 0L) {
            car.getCooldown().setVisibility(false);
            // The size is restored here and grows to 1.5 times the base while boosted. For
            // example, a base of 2 becomes 3.
            car.setSize(car.getBaseSize());
            if (car.equals(player) && gameMode != MODE_BATTLE) {
                for (int idx = 0; idx < cloudPlanes.length; ++idx) {
                    cloudPlanes[idx].setVisibility(false);
                }
            }
        } else {
            car.getCooldown().setVisibility(true);
            car.setSize(car.getBaseSize() * 1.5F);
            car.getCooldown().animate(0.02F, 100, 1);
            // The boost texture alternates between two frames every 50 ms.
            car.getCooldown().setTexture("penqi" + System.currentTimeMillis() / 50L % 2L);
            if (car.isHuman && gameMode != MODE_BATTLE && cameraFollow) {
                // The first cloud plane's visibility stands for all of them, so the planes must be
                // toggled together.
                if (!cloudPlanes[0].getVisibility()) {
                    for (int vidx = 0; vidx < cloudPlanes.length; ++vidx) {
                        cloudPlanes[vidx].setVisibility(true);
                    }
                }
                // The clouds scroll a fixed 0.02 per call: A and B along x, C and D along y. The
                // step is not scaled by frameScale.
                cloudMatrixA.translate(-0.02F, 0.0F, 0.0F);
                cloudMatrixB.translate(-0.02F, 0.0F, 0.0F);
                cloudMatrixC.translate(0.0F, 0.02F, 0.0F);
                cloudMatrixD.translate(0.0F, 0.02F, 0.0F);
            }
        }
        // A missile is in flight while its speed is above 0. It homes while its target is visible
        // and otherwise flies along its negative Z axis.
        if (car.getMissile().getSpeed() > 0.0F) {
            if (car.getTarget() != null && car.getTarget().getVisibility()) {
                car.getMissile().trackTarget(car.getTarget(), car.getMissile().getSpeed());
            } else {
                SceneMath.updateBounds(car);
                SimpleVector zAxis = car.getMissile().getZAxis();
                // The step is speed times frameScale. For example, speed 2 at frameScale 1.5 moves
                // 3 units.
                zAxis.scalarMul(-car.getMissile().getSpeed() * frameScale);
                car.getMissile().translate(zAxis);
                // Only an unguided missile times out. It is then parked hidden at y -50 with speed
                // 0.
                if (car.getMissile().getTimestamp() <= currentTime) {
                    car.getMissile().setSpeed(0.0F);
                    car.getMissile().setVisibility(false);
                    car.getMissile().setPosition(0.0F, -50.0F, 0.0F);
                }
            }
        }
        if (car.getMissile().getVisibility()) {
            car.getMissile().animate(0.04F, 50, 1);
        }
    }
    // endregion

    public static void drawResultPanel(final List list, final int x, final int y) {
        String pattern;
        int courseNumber;
        int offsetX;
        // The list must hold a Goal at index 2. Without a bonus only the plain summary on
        // "new_back_1" is drawn.
        if (hasBonus) {
            if (bonusAnimation) {
                // The frame counter is incremented before the checks, so the first drawn animation
                // frame is 1.
                ++animFrame2;
                if (animFrame2 < 20) {
                    SpriteDrawer.drawImage(frameBuffer, "new_back_2", x, y, 0, 0, 255, false, null);
                    // The badge shrinks by 10 per frame from its start offset. At frame 1 it is
                    // 254 wide, drawn at x + 155 - 190 and y - 190. At frame 19 it is 74 wide,
                    // drawn at x + 145 and y - 10.
                    SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", x + 155 - (200 - animFrame2 * 10), y - (200 - animFrame2 * 10), 200 - animFrame2 * 10 + 64, 200 - animFrame2 * 10 + 64, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_dengji", x + 10, y + 10, 0, 0, 255, false, null);
                    SpriteDrawer.drawSpacedText(frameBuffer, ((Goal) list.get(2)).getValue() + "J", x + 30, y + 50, "new_num_mubiao_", 40);
                    SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_2", x + 45, y + 100, 0, 0, 255, false, null);
                    pattern = "" + (GameSessionManager.getInstance().getAccount().getTotalValue() - GameSessionManager.getInstance().getAccount().getBaseValue());
                    courseNumber = pattern.length() * 4;
                    // The value is shifted left 4 per digit. For example, a difference of 350 has
                    // 3 digits and is drawn at x + 89.
                    offsetX = x + 77 + 24 - courseNumber;
                    SpriteDrawer.drawOffsetText(frameBuffer, pattern, offsetX, y + 100, "text_num", 8, 10, 24);
                } else if (animFrame2 == 20) {

                    // Frame 20 is the only frame that sets animDone.
                    animDone = true;
                    SpriteDrawer.drawImage(frameBuffer, "new_back_2", x, y, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", x + 155, y, 0, 0, 255, false, null);
                    SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", x + 10, y + 10, 0, 0, 255, false, null);
                    ResultScreen.drawGoalReward((Goal) list.get(2), x + 30, y + 45);

                } else {
                    // The counter is pinned at 21 so it stays in this branch and never grows.
                    animFrame2 = 21;
                    // While countdown2 is above 0 the reward panel stays up. After that the plain
                    // summary returns.
                    if (countdown2 > 0) {
                        SpriteDrawer.drawImage(frameBuffer, "new_back_3", x, y, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", x + 155, y, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", x + 10, y + 10, 0, 0, 255, false, null);
                        ResultScreen.drawGoalReward((Goal) list.get(2), x + 30, y + 45);
                    } else if (countdown2 <= 0) {
                        SpriteDrawer.drawImage(frameBuffer, "new_back_1", x, y, 0, 0, 255, false, null);
                        SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_dengji", x + 10, y + 10, 0, 0, 255, false, null);
                        SpriteDrawer.drawSpacedText(frameBuffer, ((Goal) list.get(2)).getValue() + "J", x + 30, y + 50, "new_num_mubiao_", 40);
                        SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_2", x + 45, y + 100, 0, 0, 255, false, null);
                        pattern = "" + (GameSessionManager.getInstance().getAccount().getTotalValue() - GameSessionManager.getInstance().getAccount().getBaseValue());
                        courseNumber = pattern.length() * 4;
                        offsetX = x + 77 + 24 - courseNumber;
                        SpriteDrawer.drawOffsetText(frameBuffer, pattern, offsetX, y + 100, "text_num", 8, 10, 24);
                    }
                }
            } else {
                SpriteDrawer.drawImage(frameBuffer, "new_back_2", x, y, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_dengji", x + 10, y + 10, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, ((Goal) list.get(2)).getValue() + "J", x + 30, y + 50, "new_num_mubiao_", 40);
                SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_2", x + 45, y + 100, 0, 0, 255, false, null);
                pattern = "" + (GameSessionManager.getInstance().getAccount().getTotalValue() - GameSessionManager.getInstance().getAccount().getBaseValue());
                courseNumber = pattern.length() * 4;
                offsetX = x + 77 + 24 - courseNumber;
                SpriteDrawer.drawOffsetText(frameBuffer, pattern, offsetX, y + 100, "text_num", 8, 10, 24);
            }
        } else {
            SpriteDrawer.drawImage(frameBuffer, "new_back_1", x, y, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_dengji", x + 10, y + 10, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, ((Goal) list.get(2)).getValue() + "J", x + 30, y + 50, "new_num_mubiao_", 40);
            SpriteDrawer.drawImage(frameBuffer, "new_text_gameover_2", x + 45, y + 100, 0, 0, 255, false, null);
            pattern = "" + (GameSessionManager.getInstance().getAccount().getTotalValue() - GameSessionManager.getInstance().getAccount().getBaseValue());
            courseNumber = pattern.length() * 4;
            offsetX = x + 77 + 24 - courseNumber;
            SpriteDrawer.drawOffsetText(frameBuffer, pattern, offsetX, y + 100, "text_num", 8, 10, 24);
        }
    }

    public static int pvpScore = 0;
    public static int pvpRank = 0;
    public static int pvpCoins = 0;
    public static int pvpExp = 0;
    public static LadderChallenge callback;

    public static void onPvpFinished(final boolean won, final int scoreGained, final int rankChange, final int starsEarned, final int expEarned, final int coinsEarned, final TaskProgress taskProgress) {
        System.out.println("pvp结算成功！ ");
        uiHandler.sendEmptyMessage(5);

        // Results are stored for the panel. The three flags are then reset before being set again
        // below.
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
        // With level starting at 8, this branch runs only after level drops below 2.
        if (level < 2) {
            GameFacade.getInstance().setTaskCount(0);
            hasTarget = true;
        }
        LogUtil.warn("taskpve", GameState.getTaskCount() + "::" + ((Goal) GameState.rewardList.get(1)).getValue());
        // rewardList must hold a Goal at index 1. Reaching its value sets showResult.
        if (GameState.getTaskCount() >= ((Goal) GameState.rewardList.get(1)).getValue()) {
            showResult = true;
            GameFacade.getInstance().setTaskCount(1);
        }
        // Any pending count above 0 enables the bonus panel in drawResultPanel.
        if (GameSessionManager.getInstance().getAccount().getPendingCount() > 0) {
            hasBonus = true;
            GameFacade.getInstance().setTaskValue(2);
        }
    }

    public static UserState finishInfo = null;
    public static boolean debugFlag = false;
    public static boolean bonusFlag = false;

    public static void onPveFinished(final boolean won, final UserState trackFinishInfo) {
        System.out.println("pve结算成功！ ");
        resultReady = true;
        finishInfo = trackFinishInfo;
        uiHandler.sendEmptyMessage(5);
        starCount = trackFinishInfo.getGold();
        System.out.println("trackFinishInfo.getBoxGift().getBoxType()" + trackFinishInfo.getTaskState().getBoxType());
        System.out.println(trackFinishInfo.toString());
        // A box type of -1 means no box. hasBoxGift is only ever set to true here.
        if (trackFinishInfo.getTaskState().getBoxType() != -1) {
            hasBoxGift = true;
            if (GameFacade.getInstance().isTeachCarDone()) {
                GameConfig.showDialog = true;
                GameConfig.dialogId = 6;
            }
            // This check comes second, so dialog 8 replaces dialog 6 when both teach flags are
            // done.
            if (GameFacade.getInstance().isTeachTrackDone()) {
                GameConfig.showDialog = true;
                GameConfig.dialogId = 8;
            }
        }
        // Items are granted whether or not a box was earned.
        ItemGrantor.getInstance().grant(TrackManager.getInstance().getTracks());
    }

    private static boolean isPositionFree(final float x, final float y) {
        final boolean free;
        // Four screen rectangles are blocked. The top band has strict bounds and the other three
        // are inclusive. For example, (300, 40) and (50, 200) are blocked, while (50, 250) is free
        // because it falls between 245 and 265.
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

}
