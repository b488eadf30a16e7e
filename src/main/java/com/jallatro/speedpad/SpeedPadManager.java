/*
 * Places speed pads and pickup arrows along a racing line and applies their effects when racers
 * drive over them. Waypoints go into a PathFollower through setStartPoint and addWaypoint. Each
 * spawn method moves the follower's current index to a chosen point, reads the previous, current
 * and next points to orient a PathTrack, adds it to the World and records it in speedPads.
 * checkCollisions tests the actors registered with addActor against nearby pads and writes the
 * results into static race state in ResultScreen, RaceScreen, GameConfig and GameState. Waypoints
 * must be added before spawning: with zero points, the index arithmetic takes a modulo by zero and
 * throws ArithmeticException.
 */
package com.jallatro.speedpad;

import android.util.Log;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.manager.GrandPrixItems;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.log.LogUtil;
import com.jallatro.race.ResultScreen;
import com.jallatro.race.RaceScreen;
import com.jallatro.race.TimeTrialScreen;
import com.jallatro.race.GameConfig;
import com.jallatro.carmodel.Fighter;
import com.jallatro.tools.GameState;
import com.jallatro.tools.PathFollower;
import com.jallatro.tools.SceneMath;

import java.util.ArrayList;
import java.util.Random;

public final class SpeedPadManager {
    /**
     * Every pad created by the spawn methods, cast to PathTrack wherever it is read;
     * checkCollisions removes entries from it when certain pads are collected.
     */
    public ArrayList speedPads = null;
    /**
     * Racers checked by checkCollisions, cast to Fighter on each access.
     */
    ArrayList actors = null;
    /**
     * Holds the racing-line points, and its current index is a shared cursor: every spawn method
     * repositions it before reading points.
     */
    PathFollower track = null;
    World world = null;

    public SpeedPadManager(World world) {
        this.world = world;
        speedPads = new ArrayList();
        actors = new ArrayList();
        track = new PathFollower();
    }

    public final void reset() {
        Log.w("reset", "!!!!!!!!!!!!!!!!!");
        for (int i = 0; i < speedPads.size(); i++) {
            // Only pads whose nodes list exists have their nodes shown again.
            if (((PathTrack) speedPads.get(i)).nodes != null)
                ((PathTrack) speedPads.get(i)).showNodes();
        }
    }

    public final void spawnSpeedPads(int startOffset, int count) {
        // The pads are spread evenly, so the track is split into count + 1 segments and pad i sits
        // near the end of segment i + 1.
        int trackSize = track.getPointCount();
        int segment = trackSize / (count + 1);

        LogUtil.warn("KAI", "一共多少个点" + trackSize + "几个加速带:" + count);
        LogUtil.warn("KAI", "平均多少个点" + segment);

        for (int i = 0; i < count; i++) {
            // The random term nextInt(6) - 10 lies in -10..-5, so each pad lands a little before
            // its slot. Example: 100 points, count 4 and startOffset 0 give segment 20, so the
            // first pad falls on index 10..15. The modulo wraps indices that pass the end of the
            // track.
            int index = ((i + 1) * segment + (new Random().nextInt(6) + 0 - 10) + startOffset)
                    % trackSize;
            track.setCurrentIndex(index);

            SimpleVector pos = (SimpleVector) track.getCurrentPoint();
            SimpleVector half = (SimpleVector) track.getPreviousPoint();
            SimpleVector min = (SimpleVector) track.getNextPoint();

            boolean spawned = false;
            // A point is usable only if its previous, current and next points all have a nonzero x
            // or z, which keeps points at the origin from orienting or placing a pad.
            if ((half.x != 0 || half.z != 0) && (min.x != 0 || min.z != 0) && half != null
                    && min != null && (pos.x != 0 || pos.z != 0) && pos != null) {

                // The first and third angles are the heading from the previous point to the
                // current one, turned half a circle. The second is the heading from the next point
                // to the current one. rotateParts takes them in that order.
                float angle = SceneMath.headingBetween((SimpleVector) track.getPreviousPoint(),
                        (SimpleVector) track.getCurrentPoint()) + (float) Math.PI;
                float scaleY = SceneMath.headingBetween((SimpleVector) track.getNextPoint(),
                        (SimpleVector) track.getCurrentPoint());
                float angleY = SceneMath.headingBetween((SimpleVector) track.getPreviousPoint(),
                        (SimpleVector) track.getCurrentPoint()) + (float) Math.PI;

                PathTrack pad = new PathTrack();
                pad.setStage(index);
                pad.rotateParts(angle, scaleY, angleY);
                // The height is fixed at -0.2 and the waypoint's own y is dropped, so every pad
                // sits at the same level.
                SimpleVector vector = new SimpleVector(pos.x, -0.2f, pos.z);
                pad.placeRandom(vector);
                // The pad enters the scene before it is recorded in speedPads, so every listed pad
                // is already in the World.
                pad.addToWorld(world);
                speedPads.add(pad);
                spawned = true;
            }

            // unusable track point: retry this slot with a new random offset
            if (!spawned) {
                LogUtil.warn("KAI", "加速带生成失败了：" + index);
                // Decrementing i makes the loop's increment revisit the same slot, so exactly
                // count pads are added, each retry drawing a new random offset.
                i--;
            }
            LogUtil.warn("KAI", "生成的点为：" + index);
        }
    }

    public final void spawnFixedPads(int startOffset, int count, int trackId) {
        int trackSize = track.getPointCount();
        int segment = trackSize / 6;

        // The count argument is replaced, so this method always tries five pads.
        count = 5;
        LogUtil.warn("KAI", "一共多少个点" + trackSize + "几个加速带:" + count);
        LogUtil.warn("KAI", "平均多少个点" + segment);

        for (int i = 0; i < count; i++) {
            // Every iteration targets point 20, wrapped by the point count, so all five pads share
            // one stage index and one track position.
            int index = (0 + 20) % trackSize;
            track.setCurrentIndex(index);

            SimpleVector pos = (SimpleVector) track.getCurrentPoint();
            SimpleVector half = (SimpleVector) track.getPreviousPoint();
            SimpleVector min = (SimpleVector) track.getNextPoint();

            boolean spawned = false;
            if ((half.x != 0 || half.z != 0) && (min.x != 0 || min.z != 0) && half != null
                    && min != null && (pos.x != 0 || pos.z != 0) && pos != null) {

                float angle = SceneMath.headingBetween((SimpleVector) track.getPreviousPoint(),
                        (SimpleVector) track.getCurrentPoint()) + (float) Math.PI;
                float angleY = SceneMath.headingBetween((SimpleVector) track.getNextPoint(),
                        (SimpleVector) track.getCurrentPoint());
                float scaleY = SceneMath.headingBetween((SimpleVector) track.getPreviousPoint(),
                        (SimpleVector) track.getCurrentPoint()) + (float) Math.PI;

                PathTrack pad = new PathTrack();
                pad.setStage(index);
                // Here the second heading is bound to angleY and the third to scaleY; the values
                // passed match those in spawnSpeedPads.
                pad.rotateParts(angle, angleY, scaleY);
                SimpleVector vector = new SimpleVector(pos.x, -0.2f, pos.z);
                // The loop counter goes to placeAt, so the five pads at one point receive 0
                // through 4 as that argument.
                pad.placeAt(vector, i);
                pad.addToWorld(world);
                speedPads.add(pad);
                spawned = true;
            }

            if (!spawned) {
                LogUtil.warn("KAI", "加速带生成失败了：" + index);
                // Unlike the random spawners, a rejected point ends the loop, because a retry
                // would test the same point again.
                break;
            }
            LogUtil.warn("KAI", "生成的点为：" + index);
        }
    }

    public final void spawnPadsWithModel(int startOffset, int count, Object3D model,
            String modelName) {
        int trackSize = track.getPointCount();
        int segment = trackSize / (count + 1);

        for (int i = 0; i < count; i++) {
            // Same slot formula and random offset as in spawnSpeedPads.
            int index = ((i + 1) * segment + (new Random().nextInt(6) + 0 - 10) + startOffset)
                    % trackSize;
            track.setCurrentIndex(index);

            SimpleVector pos = (SimpleVector) track.getCurrentPoint();
            SimpleVector half = (SimpleVector) track.getPreviousPoint();
            SimpleVector min = (SimpleVector) track.getNextPoint();

            boolean spawned = false;
            if ((half.x != 0 || half.z != 0) && (min.x != 0 || min.z != 0) && half != null
                    && min != null && (pos.x != 0 || pos.z != 0) && pos != null) {

                float angle = SceneMath.headingBetween((SimpleVector) track.getPreviousPoint(),
                        (SimpleVector) track.getCurrentPoint()) + (float) Math.PI;
                SceneMath.headingBetween((SimpleVector) track.getNextPoint(),
                        (SimpleVector) track.getCurrentPoint());
                SimpleVector vector = new SimpleVector(pos.x, -0.2f, pos.z);
                // World, model, name, position and heading all go to the constructor, and no
                // separate addToWorld call is made here.
                PathTrack pad = new PathTrack(world, model, modelName, vector, angle);
                pad.setStage(index);
                speedPads.add(pad);
                spawned = true;
            }

            if (!spawned) {
                // Retries the slot with a fresh random offset, as in spawnSpeedPads.
                i--;
            }
        }
    }

    public final void setStartPoint(SimpleVector startPoint) {
        track.setStartPoint(startPoint);
    }

    // Appends a point of the racing line; pads are placed along these points.
    public final void addWaypoint(SimpleVector point) {
        track.addPoint(point);
    }

    public final void addActor(Fighter actor) {
        actors.add(actor);
    }

    public final void setTrackActive(boolean active) {
        track.setActive(true);
    }

    /**
     * Places one arrow pad at exactly startOffset with no random shift and returns true if it was
     * created, so the caller can pick another index when the point is rejected.
     */
    public final boolean spawnPad(int startOffset, int count, int type, Object3D model) {
        track.setCurrentIndex(startOffset);

        SimpleVector pos = (SimpleVector) track.getCurrentPoint();
        SimpleVector half = (SimpleVector) track.getPreviousPoint();
        SimpleVector min = (SimpleVector) track.getNextPoint();

        boolean spawned = false;
        if ((half.x != 0 || half.z != 0) && (min.x != 0 || min.z != 0) && half != null
                && min != null && (pos.x != 0 || pos.z != 0) && pos != null) {
            float angle = SceneMath.headingBetween((SimpleVector) track.getPreviousPoint(),
                    (SimpleVector) track.getCurrentPoint()) + (float) Math.PI;
            float scaleY = SceneMath.headingBetween((SimpleVector) track.getNextPoint(),
                    (SimpleVector) track.getCurrentPoint());
            float angleY = SceneMath.headingBetween((SimpleVector) track.getPreviousPoint(),
                    (SimpleVector) track.getCurrentPoint()) + (float) Math.PI;

            // This constructor takes the model and a type, and checkArrowHit later reports a type
            // for the pad, with 9 and 10 handled in checkCollisions.
            PathTrack pad = new PathTrack(model, type);
            pad.setStage(startOffset);
            pad.rotateArrow(angle, scaleY, angleY);
            SimpleVector vector = new SimpleVector(pos.x, -0.2f, pos.z);
            // Arrow pads use their own rotate, place and add calls in place of the part-based ones
            // used by the other spawners.
            pad.placeArrow(vector, 1);
            pad.addArrow(world);
            speedPads.add(pad);
            spawned = true;
        }

        return spawned;
    }

    public final void checkCollisions() {
        System.currentTimeMillis();
        for (int k = 0; k < actors.size(); k++) {
            for (int i = 0; i < speedPads.size(); i++) {
                // Pads are tested only when the actor's path index is within 9 of the pad's stage.
                // Example: actor index 105 and stage 97 give a diff of 8, so that pad is checked.
                int diff = ((Fighter) actors.get(k)).getPath().getIndex()
                        - ((PathTrack) speedPads.get(i)).getStage();
                if ((diff > -10 && diff < 10)) {
                    // The prize and arrow tests use the centre of the first actor, whichever actor
                    // k set off the proximity check.
                    int prizeType = ((PathTrack) speedPads.get(i))
                            .hitNodeType(((Fighter) actors.get(0)).getTransformedCenter());
                    boolean isHit = false;
                    int padType = ((PathTrack) speedPads.get(i))
                            .checkArrowHit(((Fighter) actors.get(0)).getTransformedCenter());
                    if (padType > 0) {
                        // A type 9 arrow is removed from both the World and speedPads. In
                        // tournament mode it adds 5 × carInterval to guardTimeout and sets
                        // bestTime to gameTime + 5000; otherwise, when getGameMode2() is 1, it
                        // updates the time-trial clock.
                        if (9 == padType) {
                            ((PathTrack) speedPads.get(i)).removeArrow(world);
                            speedPads.remove(i);
                            if (ResultScreen.getGameMode() == ResultScreen.MODE_TOURNAMENT) {
                                ResultScreen.bonusTime = 5L * ResultScreen.carInterval;
                                ResultScreen.guardTimeout += ResultScreen.bonusTime;
                                ResultScreen.bestTime = ResultScreen.gameTime + 5000L;
                            } else if (ResultScreen.getGameMode2() == 1)
                                TimeTrialScreen.onTimeUpdate(TimeTrialScreen.bestTimeC
                                        * ResultScreen.carInterval.longValue());
                            LogUtil.warn("item", "踩着时间了");
                            // The method returns at once because speedPads was just shortened.
                            // Index i now points at the next pad, and the remaining pads and
                            // actors wait for the next call.
                            return;
                        } else if (10 == padType) {
                            ((PathTrack) speedPads.get(i)).removeArrow(world);
                            speedPads.remove(i);
                            // nextInt(3) picks item 0, 1 or 2. One of it is granted, then the
                            // three on-screen counters are reloaded from GrandPrixItems so they
                            // match the stored counts.
                            int num = new Random().nextInt(3) + 0;
                            GameFacade.getInstance().addGrandProp(num, 1);
                            ResultScreen.bombCount = GrandPrixItems.getInstance().getCount(0);
                            ResultScreen.skill2Count = GrandPrixItems.getInstance().getCount(1);
                            ResultScreen.boostCount = GrandPrixItems.getInstance().getCount(2);
                            LogUtil.warn("item", "踩着道具了");
                            return;
                        }
                    }

                    if (prizeType > 0) {
                        // Type 7 raises the player's level by 4. This check and the type 8 check
                        // have no removal, so they can fire again on later calls while the actor
                        // stays in range.
                        if (7 == prizeType) {
                            ResultScreen.player.setLevel(ResultScreen.player.getLevel() + 4);
                            LogUtil.warn("item", "踩着心形了");
                        } else if (8 == prizeType) {
                            // When skillA is 8 or 9, the missile's path cursor is moved to the
                            // player's current index and skillA becomes 9.
                            if (ResultScreen.player.getSkillA() == 8
                                    || ResultScreen.player.getSkillA() == 9) {
                                ResultScreen.player.getMissile().getPath().setCurrentIndex(
                                        ResultScreen.player.getPath().getIndex());
                                ResultScreen.player.setSkillA(9);
                            }
                            // flag is true only when a boost is active and skillA is 11, and it
                            // picks the longer boost duration below.
                            boolean flag = (!ResultScreen.boostActive || ResultScreen.player.getSkillA() != 11) ? false
                                    : true;
                            if (RaceScreen.currentSpeed > GameConfig.baseSpeed * 1.01F
                                    && RaceScreen.currentSpeed <= GameConfig.baseSpeed * 1.1F) {
                                // nextInt(4) gives 0..3 and three of those values pass, so between
                                // 1.01× and 1.1× base speed the first car's skillB is applied on 3
                                // of 4 tries. Above 1.1× it is always applied.
                                if (new Random().nextInt(4) + 0 <= 2)
                                    ResultScreen.cars[0].applyEffect(
                                            ResultScreen.cars[0].getSkillB(), 1000);
                            } else if (RaceScreen.currentSpeed > GameConfig.baseSpeed * 1.1F)
                                ResultScreen.cars[0].applyEffect(ResultScreen.cars[0].getSkillB(), 1000);
                            // During a boost, effect 11 runs for 5000 ms when flag holds and 3000
                            // ms otherwise. With no boost, skillA runs for skillC.
                            if (ResultScreen.boostActive)
                                if (flag)
                                    ResultScreen.player.applyEffect(11, 5000);
                                else
                                    ResultScreen.player.applyEffect(11, 3000);
                            else
                                ResultScreen.player.applyEffect(ResultScreen.player.getSkillA(),
                                        ResultScreen.player.getSkillC());
                            // Firing is locked until gameTime plus the player's cooldown.
                            ResultScreen.player.setNextFire(Long
                                    .valueOf(ResultScreen.gameTime
                                            + ResultScreen.player.getCooldown()
                                                    .longValue()));
                            LogUtil.warn("item", "踩着闪电了");
                        }
                    }
                    ((PathTrack) speedPads.get(i))
                            .isReversedHit(((Fighter) actors.get(k)).getTransformedCenter());
                    // Unlike the prize checks above, the speed-pad hit is tested against actor k's
                    // own centre.
                    isHit = ((PathTrack) speedPads.get(i))
                            .isHit(((Fighter) actors.get(k)).getTransformedCenter());
                    if (isHit) {
                        // An actor with a guard is affected only while the guard is hidden. A
                        // visible guard skips the whole effect, and an actor with no guard always
                        // takes it.
                        if (((Fighter) actors.get(k)).getGuard() != null) {
                            if (!((Fighter) actors.get(k)).getGuard().getVisibility()) {
                                if (GameState.coinCount == 7
                                        && ((Fighter) actors.get(k)).muted)
                                    GameState.addPveNum(1);
                                // In battle mode only muted actors get effect 2. In other modes
                                // every hitting actor gets it for 1000 ms and camera following is
                                // turned off.
                                if (ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE) {
                                    if (((Fighter) actors.get(k)).muted)
                                        ((Fighter) actors.get(k)).applyEffect(2, 1000);
                                } else {
                                    ((Fighter) actors.get(k)).applyEffect(2, 1000);
                                    ResultScreen.cameraFollow = (false);
                                }
                                if (((Fighter) actors.get(k)).muted
                                        && ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE) {
                                    // While task state 17 is false, a muted actor in battle
                                    // switches the screen to state 5 and shows tip 28.
                                    if (!(Boolean) GameSessionManager.getInstance().getAccount()
                                            .getTaskStates().get(17)
                                            && ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE) {
                                        System.out
                                                .println("getGuideMap().get(17)--");
                                        ResultScreen.setState(5);
                                        GameConfig.tipShowing = true;
                                        GameConfig.tipId = 28;
                                    }
                                    // A muted actor in battle also adds 40 to the player's level.
                                    ResultScreen.player
                                            .setLevel(ResultScreen.player.getLevel() + 40);
                                }
                                // At difficulty 1 a muted actor moves the guide to step 211 and
                                // switches the screen to state 5.
                                if (GameState.difficulty == 1
                                        && ((Fighter) actors.get(k)).muted) {
                                    GameConfig.guideStep = 211;
                                    ResultScreen.setState(5);
                                }
                                LogUtil.warn("BEN",
                                        "释放一次加速技能了------------------------------------------------");
                            }

                        } else {
                            if (GameState.coinCount == 7
                                    && ((Fighter) actors.get(k)).muted)
                                GameState.addPveNum(1);
                            if (ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE) {
                                if (((Fighter) actors.get(k)).muted) {
                                    // Same checks as the guarded case, but the task-state test
                                    // runs before effect 2 is applied, not after.
                                    if (!(Boolean) GameSessionManager.getInstance().getAccount().getTaskStates().get(17)
                                            && ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE) {
                                        System.out
                                                .println("getGuideMap().get(11)--");
                                        ResultScreen.setState(5);
                                        GameConfig.tipShowing = true;
                                        GameConfig.tipId = 28;
                                    }
                                    ((Fighter) actors.get(k)).applyEffect(2, 1000);
                                }
                            } else {
                                ((Fighter) actors.get(k)).applyEffect(2, 1000);
                                ResultScreen.cameraFollow = false;
                            }

                            if (((Fighter) actors.get(k)).muted
                                    && ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE) {
                                // Level bonus of 40 for a muted actor in battle, matching the
                                // guarded case.
                                ResultScreen.player.setLevel(ResultScreen.player.getLevel() + 40);
                            }
                            LogUtil.warn("BEN", "释放一次加速技能了------------------------------------------------");
                        }
                    }

                }
            }
        }
        System.currentTimeMillis();
    }
}
