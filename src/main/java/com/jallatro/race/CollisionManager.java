/*
 * Keeps every registered car in allCars and, on each update(), first resolves missile hits between
 * cars. It then gathers the cars whose path index lies within 5000 points of the first listed car
 * and tests those pairs by center distance. A pair closer than 20 goes to bounceApart, which
 * compares front corners to choose which car gets applyCollisionEffect and which gets
 * handleCoinCollision: vibration, side effects, speed changes, sounds and mode-specific scoring or
 * timing. nearbyCars lives for one update only, and collidedCars is rebuilt on every
 * findCollidingCars call. sortByRank writes each car's rank into its path and findCarByRank reads
 * it back, so ranks are only as fresh as the last sort.
 */
package com.jallatro.race;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.carmodel.CarModels;
import com.jallatro.carmodel.Fighter;
import com.jallatro.data.AppHelper;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;

import java.util.ArrayList;
import java.util.Random;

/**
 * 车体碰撞管理器
 */
public final class CollisionManager {
    // 该链表存放着所有的车辆
    ArrayList allCars = null;
    // 与首车处于同一距离范围内、需要做车间碰撞检测的车辆
    ArrayList nearbyCars = null;
    private final int cellCount = 8;
    /**
     * Holds the result of the last findCollidingCars call; that same list object is returned and
     * then emptied by the next call, so a caller must not keep it across calls.
     */
    ArrayList collidedCars = null;
    /**
     * Wall-clock timestamps written at the start and end of update(), so their difference is the
     * duration of the latest run.
     */
    long updateStartTime = System.currentTimeMillis();
    long updateEndTime = System.currentTimeMillis();

    /**
     * 构造函数：初始化
     */
    public CollisionManager() {
        allCars = new ArrayList();
        nearbyCars = new ArrayList();
        collidedCars = new ArrayList();
    }

    /**
     * 取碰撞车四个角点中离另一辆车中心最近的角点下标
     * 
     * @param car
     *            碰撞车
     * @param target
     *            另一辆车
     * @return 最近角点的下标（0～3）
     */
    private static int nearestCornerIndex(Fighter car, Fighter target) {
        int c = 0;
        // 碰撞车辆边缘的四个碰撞点
        SimpleVector corner4 = SceneMath.cornerPoints(car, 10.0f)[4];
        SimpleVector corner0 = SceneMath.cornerPoints(car, 10.0f)[0];
        SimpleVector corner6 = SceneMath.cornerPoints(car, 10.0f)[6];
        SimpleVector corner2 = SceneMath.cornerPoints(car, 10.0f)[2];
        // bodyTs为另一辆车的中心点坐标
        SimpleVector bodyTs = target.getTransformedCenter();
        // 碰撞车四个角到另一辆车的距离
        float[] distances = { 0.0f, 0.0f, 0.0f, 0.0f };
        // Result slots 0 to 3 stand for cornerPoints entries 4, 0, 6 and 2 in that order, so
        // callers read the returned index in this order, not as a cornerPoints index.
        distances[0] = corner4.distance(bodyTs);
        distances[1] = corner0.distance(bodyTs);
        distances[2] = corner6.distance(bodyTs);
        distances[3] = corner2.distance(bodyTs);
        // 取最小值的下标，距离相等时取靠后的下标
        for (int o = 1; o < 4; ++o) {
            if (!(distances[c] >= distances[o]))
                continue;
            c = o;
        }
        return c;
    }

    /**
     * 处理一辆车的碰撞效果：震动、侧面碰撞特效，对战模式下设置受撞状态并播放撞击音效
     * 
     * @param theCarOnCoinBox
     *            被处理的车
     * @param index
     *            该车离另一辆车最近的角点下标
     * @param theCarBeShot
     *            另一辆车
     */
    private static void applyCollisionEffect(Fighter theCarOnCoinBox,
            int index, Fighter theCarBeShot) {

        // Slots 0 and 1 only vibrate; slots 2 and 3 also show a side effect, but only when the two
        // centers are closer than 15, so a far side corner does nothing in this block.
        if (index != 2 && index != 3) {
            if (theCarOnCoinBox.muted) {
                AppHelper.vibrate();
            }
        } else if (theCarOnCoinBox.getTransformedCenter().distance(
                theCarBeShot.getTransformedCenter()) < 15) {
            if (theCarOnCoinBox.muted) {
                AppHelper.vibrate();
            }

            if (index == 2) {
                // The fade is reset to 0 before the effect is shown so that it restarts on every
                // hit instead of continuing an older fade.
                theCarOnCoinBox.getEffectA().resetFade(0.0f);
                theCarOnCoinBox.getEffectA().setVisibility(true);
            } else if (index == 3) {
                theCarOnCoinBox.getEffectB().resetFade(0.0f);
                theCarOnCoinBox.getEffectB().setVisibility(true);
            }
        }
        // In mode 3 an unshielded car touched by a muted car on any slot except 0 enters firing
        // state 2 with a hit sound; this runs whatever the distance test above decided.
        if (ResultScreen.getGameMode2() == 3
                && !theCarOnCoinBox.shielded && theCarBeShot.muted
                && (index == 2 || index == 3 || index == 1)) {
            theCarOnCoinBox.setStateFiring(2);
            playHitSound();
        }
        if (ResultScreen.getGameMode2() == 6
                && !theCarOnCoinBox.shielded) {
            boolean beShotMuted = theCarBeShot.muted;
        }
    }

    /**
     * 处理另一辆车的碰撞效果：震动、特效、减速，被碰车静止时把该车弹开，并按模式刷新数据
     * 
     * @param theCarOnCoinBox
     *            被处理的车
     * @param cornerIdx
     *            该车离另一辆车最近的角点下标
     * @param theCarBeShot
     *            另一辆车
     */
    private static void handleCoinCollision(Fighter theCarOnCoinBox,
            int cornerIdx, Fighter theCarBeShot) {

        // Slots 0 and 1 take the speed and bounce handling below; slots 2 and 3 are handled
        // further down only when the centers are within 15.
        if (cornerIdx != 2 && cornerIdx != 3) {
            // In mode 3 a muted car gets vibration and a sound, while any other car loses speed by
            // a factor of 1.5, e.g. 30 becomes 20.
            if (ResultScreen.getGameMode2() == 3) {
                if (theCarOnCoinBox.muted) {
                    AppHelper.vibrate();
                    if (ResultScreen.getGameMode2() == 3) {
                        playHitSound();
                    }
                } else {
                    theCarOnCoinBox.setSpeed(theCarOnCoinBox.getSpeed() / 1.5f);
                }
            } else {
                if (ResultScreen.getGameMode2() != 6) {
                    // 如果被碰车速度为0，碰撞车子瞬间离开
                    if (theCarBeShot.getSpeed() == 0.0f) {
                        // When the other car stands still, this car is moved to its own
                        // cornerPointsAt entry 0 with y fixed at -2, and its speed is reversed and
                        // halved before the 1.5 cut below: 30 becomes -15, then -10.
                        SimpleVector cornerPoint = new SimpleVector();
                        cornerPoint = SceneMath.cornerPointsAt(theCarOnCoinBox,
                                10f, theCarOnCoinBox.getTransformedCenter())[0];
                        cornerPoint.y = -2f;
                        theCarOnCoinBox.clearTranslation();
                        theCarOnCoinBox.setTranslation(cornerPoint);
                        theCarOnCoinBox
                                .setSpeed((-theCarOnCoinBox.getSpeed() / 2.0f));
                    }
                    theCarOnCoinBox.setSpeed(theCarOnCoinBox.getSpeed() / 1.5f);
                } else if (ResultScreen.getGameMode2() == 6) {
                    // 如果被碰车速度为0，碰撞车子瞬间离开
                    if (theCarBeShot.getSpeed() == 0.0f) {
                        // Same stand-still bounce as in the branch above, kept for mode 6.
                        SimpleVector cornerPoint = new SimpleVector();
                        cornerPoint = SceneMath.cornerPointsAt(theCarOnCoinBox,
                                10f, theCarOnCoinBox.getTransformedCenter())[0];
                        cornerPoint.y = -2f;
                        theCarOnCoinBox.clearTranslation();
                        theCarOnCoinBox.setTranslation(cornerPoint);
                        theCarOnCoinBox
                                .setSpeed((-theCarOnCoinBox.getSpeed() / 2.0f));
                    }
                    theCarOnCoinBox.setSpeed(theCarOnCoinBox.getSpeed() / 1.5f);
                }
                if (theCarOnCoinBox.muted) {
                    AppHelper.vibrate();
                }
            }
            // In mode 3 a car that is not muted also gets a hit sound and firing state 2.
            if (!theCarOnCoinBox.muted && ResultScreen.getGameMode2() == 3) {
                playHitSound();
                theCarOnCoinBox.setStateFiring(2);
            }
        } else if (theCarOnCoinBox.getTransformedCenter().distance(
                theCarBeShot.getTransformedCenter()) < 15) {

            if (theCarOnCoinBox.muted) {
                AppHelper.vibrate();
                if (ResultScreen.getGameMode2() == 3) {
                    playHitSound();
                }
            }

            // Unlike applyCollisionEffect, the effect is made visible here without resetting its
            // fade.
            if (cornerIdx == 2) {
                theCarOnCoinBox.getEffectA().setVisibility(true);
            } else {
                if (cornerIdx == 3) {
                    Fighter theCarBeHit = theCarOnCoinBox;
                    theCarBeHit.getEffectB().setVisibility(true);

                }
            }

            // 对战模式下碰撞不减速
            if (ResultScreen.getGameMode2() != 3) {
                theCarOnCoinBox.setSpeed(theCarOnCoinBox.getSpeed() / 1.5f);

            }
            // 如果被碰车速度为0，碰撞车子瞬间离开
            if (theCarBeShot.getSpeed() == 0.0f) {
                SimpleVector cornerPoint = new SimpleVector();
                cornerPoint = SceneMath.cornerPointsAt(theCarOnCoinBox,
                        10f, theCarOnCoinBox.getTransformedCenter())[0];
                cornerPoint.y = -2f;
                theCarOnCoinBox.clearTranslation();
                theCarOnCoinBox.setTranslation(cornerPoint);
                theCarOnCoinBox
                        .setSpeed((-theCarOnCoinBox.getSpeed() / 2.0f));

            }
        }
         
        // 模式6下，撞车会扣分
        if (ResultScreen.getGameMode2() == 6
                && ResultScreen.lastSpawnTime < ResultScreen.gameTime) {
            // Runs after either corner branch, whichever it was; lastSpawnTime is pushed 1000
            // ahead of gameTime, so the -100 penalty is charged at most once per 1000 of game time
            // however many contacts occur.
            ScoreScreen.addScore(ScoreScreen.bonusTypeTen, -100);
            ScoreScreen.lastBonusTime = ResultScreen.gameTime;

            ResultScreen.lastSpawnTime = ResultScreen.gameTime
                    + (1 * 1000);
        }

        // 模式1下，刷新计时数据
        if (ResultScreen.getGameMode2() == 1 && ResultScreen.lastEventTime <
                ResultScreen.gameTime) {
            // Mode 1 reports unsetValue times carInterval to the time-trial screen and then blocks
            // further reports until carInterval more game time has passed.
            long time = TimeTrialScreen.unsetValue * ResultScreen.carInterval.longValue();
            TimeTrialScreen.onTimeUpdate(time);
            ResultScreen.lastEventTime = ResultScreen.gameTime + (1L * ResultScreen.carInterval);
        }

    }

    /**
     * 根据两车车头角点与两车中心的距离判断碰撞方向，并分别处理两辆车的碰撞效果
     * 
     * @param car1
     *            第一辆车
     * @param car2
     *            第二辆车
     */
    private static void bounceApart(Fighter car1, Fighter car2) {
        SimpleVector car1Center = car1.getTransformedCenter();
        SimpleVector car2Center = car2.getTransformedCenter();
        // 两辆车车头的角点
        SimpleVector car1Corner = SceneMath.cornerPoints(car1, 15.0f)[4];
        SimpleVector car2Corner = SceneMath.cornerPoints(car2, 15.0f)[4];

        // Each car's distance to both front corners; the car whose center is nearer to both
        // corners is passed to applyCollisionEffect and the other one to handleCoinCollision.
        float car1to1 = car1Center.distance(car1Corner);
        float car1to2 = car1Center.distance(car2Corner);
        float car2to1 = car2Center.distance(car1Corner);
        float car2to2 = car2Center.distance(car2Corner);
        // 两个车头角点都离car1中心更近
        if (car1to1 <= car2to1 && car1to2 <= car2to2) {
            // Ties in the distances count in favor of car1, because this first test uses <=.
            applyCollisionEffect(car1, nearestCornerIndex(car1, car2), car2);
            handleCoinCollision(car2, nearestCornerIndex(car2, car1), car1);
            return;
        }
        // 两个车头角点都离car2中心更近
        if (car1to1 > car2to1 && car1to2 > car2to2) {
            applyCollisionEffect(car2, nearestCornerIndex(car2, car1), car1);
            handleCoinCollision(car1, nearestCornerIndex(car1, car2), car2);
        }
    }

    /**
     * 清空碰撞车链表
     */
    private void clearCollided() {
        // Removing by rising index shifts later entries down, so this loop takes every other
        // entry; the clear() call afterwards is what leaves the list empty.
        for (int i = 0; i < collidedCars.size(); ++i) {
            collidedCars.remove(i);
        }
        collidedCars.clear();
    }

    /**
     * 碰撞检测（两两检查链表中的车辆，中心距离小于20时处理碰撞），结束后清空链表
     */
    private void checkCollisions() {
        // Size is read once, so the loops cover exactly the cars gathered by update() for this
        // frame.
        int nearbyCount = nearbyCars.size();

        for (int i = 0; i < nearbyCount; ++i) {

            // Mode 3 only requires the earlier car of a pair to be muted; the other modes also
            // require that its hit box is hidden.
            if (ResultScreen.getGameMode2() == 3) {
                if (((Fighter) nearbyCars.get(i)).muted) {
                    // Only later indices are paired with i, so each pair is tested once and always
                    // with the earlier-listed car as car1 of bounceApart.
                    for (int j = i + 1; j < nearbyCount; ++j) {

                        if (((Fighter) nearbyCars.get(i)).getTransformedCenter()
                                .distance(
                                        ((Fighter) nearbyCars.get(j))
                                                .getTransformedCenter()) < 20) {
                            // A pair is handled only when the second car's hit box is hidden, i.e.
                            // it is not carrying an active bomb.
                            if (!((Fighter) nearbyCars.get(j)).getHitBox()
                                    .getVisibility()) {
                                LogUtil.warn("coinn", !((Fighter) nearbyCars.get(j))
                                        .shielded
                                        + "--"
                                        + !((Fighter) nearbyCars.get(i))
                                                .shielded);
                                bounceApart(
                                        (Fighter) nearbyCars.get(i),
                                        (Fighter) nearbyCars.get(j));
                            }
                        }
                    }
                }
            } else {
                if (((Fighter) nearbyCars.get(i)).getHitBox()
                        .getVisibility() == false && ((Fighter) nearbyCars.get(i)).muted) {
                    for (int j = i + 1; j < nearbyCount; ++j) {

                            if (((Fighter) nearbyCars.get(i))
                                    .getTransformedCenter()
                                    .distance(
                                            ((Fighter) nearbyCars.get(j))
                                                    .getTransformedCenter()) < 20
                                    && (!((Fighter) nearbyCars.get(j)).getHitBox()
                                            .getVisibility() || ResultScreen
                                            .getGameMode2() == 3 || ResultScreen
                                            .getGameMode2() == 6)) {
                                // Whatever the mode test above allows, a pair still reaches
                                // bounceApart only when the second car's hit box is hidden.
                                if (!((Fighter) nearbyCars.get(j)).getHitBox()
                                        .getVisibility()) {
                                    LogUtil.warn("coinn", !((Fighter) nearbyCars.get(j))
                                            .shielded
                                            + "--"
                                            + !((Fighter) nearbyCars.get(i))
                                                    .shielded);
                                    bounceApart(
                                            (Fighter) nearbyCars.get(i),
                                            (Fighter) nearbyCars.get(j));
                                }

                            }
                        }
                    }
                }
            }
        // The list is emptied after every check, so update() must rebuild it before the next call.
        clearNearby();
    }

    /**
     * 随机播放一种撞击音效
     */
    private static void playHitSound() {
        Random random = new Random();
        // nextInt(4) yields 0 to 3, so each of the four collision sounds is chosen with equal
        // chance and queued with a 200 delay.
        switch (random.nextInt(4) + 0) {
        case 0:
            SoundManager2.playMusicDelayed(SoundManager.GAME_PENGZHUANG_0,
                    200L);
            break;
        case 1:
            SoundManager2.playMusicDelayed(SoundManager.GAME_PENGZHUANG_1,
                    200L);
            break;
        case 2:
            SoundManager2.playMusicDelayed(SoundManager.GAME_PENGZHUANG_2,
                    200L);
            break;
        case 3:
            SoundManager2.playMusicDelayed(SoundManager.GAME_PENGZHUANG_3,
                    200L);
            break;
        default:
            SoundManager2.playMusicDelayed(SoundManager.GAME_PENGZHUANG_0,
                    200L);
            break;
        }
    }

    /**
     * 清空待检测车辆的链表
     */
    private void clearNearby() {

        // As in clearCollided, the index loop removes every other entry and clear() empties the
        // rest.
        for (int i = 0; i < nearbyCars.size(); ++i) {
            nearbyCars.remove(i);
        }
        nearbyCars.clear();
    }

    /**
     * 按名次查找车子
     * 
     * @param laneRank
     *            名次
     * @return 该名次的车子，找不到时为null
     */
    public final Fighter findCarByRank(int laneRank) {
        int allCarCount = allCars.size();
        Fighter o = null;
        // Linear scan that stops at the first car whose path rank matches; the log line runs for
        // every car passed over before the match.
        for (int i = 0; i < allCarCount; ++i) {
            if (((Fighter) allCars.get(i)).getPath().getRank() == laneRank) {
                o = (Fighter) allCars.get(i);
                break;
            }
            LogUtil.warn("SORT", "排序结果 ："
                    + ((Fighter) allCars.get(i)).getPathIndex());
        }

        return o;
    }

    /**
     * 查找与指定车辆处于同一距离范围内（取模后相差不超过5000）的其它车辆
     * 
     * @param myCar
     *            指定车辆
     * @return 找到的车辆链表，没有时为null
     */
    public final ArrayList findCollidingCars(Fighter myCar) {

        boolean findCollidedCars = false;
        int allCarCount = allCars.size();
        // Positions are compared modulo the path's point count, so only the position within the
        // current lap counts.
        int distance = myCar.getPathIndex();
        int laneCount = myCar.getPath().getPointCount();
        clearCollided();
        // The laneCount check keeps the modulo below from dividing by zero; with no cars or no
        // path points the result is null.
        if (allCarCount > 0 && laneCount > 0) {
            for (int i = 0; i < allCarCount; ++i) {
                // Example with 10000 points: myCar at 12000 gives 2000, a car at 6000 differs by
                // 4000 and is added, a car at 19500 gives 9500, differs by 7500 and is left out.
                int distanceOfFighter = ((Fighter) allCars.get(i)).getPathIndex();
                if (((Fighter) allCars.get(i)).equals(myCar)) {
                    LogUtil.warn("COLL", ""
                            + "自己就不在添加到链表中，这样就不会让自己也一起受到伤害了。。。");
                } else if (distanceOfFighter % laneCount - distance % laneCount < 5000
                        && distanceOfFighter % laneCount - distance % laneCount >= -5000) {
                    collidedCars.add(allCars.get(i));
                }
            }

            if (collidedCars.size() <= 0) {
                findCollidedCars = false;
            } else {
                findCollidedCars = true;
            }
        }
        // null rather than an empty list signals that no other car is near.
        return findCollidedCars ? collidedCars : null;
    }

    /*
     * 按行驶距离从大到小排序，并设置各车名次
     */
    public final void sortByRank() {
        int i, j;

        // Exchange sort, largest path index first, with equal values keeping their order: [300,
        // 900, 500] becomes [900, 300, 500] and then [900, 500, 300], giving ranks 0, 1 and 2.
        for (i = 0; i < allCars.size(); i++) {
            for (j = i + 1; j < allCars.size(); j++) {
                if ((((Fighter) allCars.get(i)).getPathIndex() < ((Fighter) allCars
                        .get(j)).getPathIndex())) {
                    Fighter temp1 = ((Fighter) allCars.get(i));
                    Fighter temp2 = ((Fighter) allCars.get(j));
                    // The higher index j is removed first so that index i still points at the
                    // right entry; the two adds then put each car back into the other's slot.
                    allCars.remove(j);
                    allCars.remove(i);
                    allCars.add(i, temp2);
                    allCars.add(j, temp1);
                }
            }

            // 设置排名
            ((Fighter) allCars.get(i)).getPath().setRank(i);
            // Each position is final once its inner loop ends, so the rank set just above is the
            // car's final place, with 0 for the leader.
            LogUtil.warn("SORT", "排序结果 ："
                    + ((Fighter) allCars.get(i)).getPathIndex()
                    + "排行为：" + ((Fighter) allCars.get(i)).getPath().getRank());
        }
    }

    // 先处理车上道具与其它车辆的命中，再把与首车处于同一距离范围内的车辆加入链表做车间碰撞检测
    public final void update() {

        // Phase one handles missile hits over all cars; phase two gathers nearby cars for the
        // car-to-car check.
        updateStartTime = System.currentTimeMillis();
        for (int everyCar = 0; everyCar < allCars.size(); ++everyCar) {

            // A car's missile is hidden as soon as it comes within 15 of any other car. Because
            // of that, it can register at most one hit until something makes it visible again.
            if (((Fighter) allCars.get(everyCar)).getMissile()
                    .getVisibility()) {
                // Every car, the shooter included, is scanned by index; the everyCar != other test
                // then excludes the shooter itself.
                for (int other = 0; other < allCars.size(); ++other) {
                    if (((Fighter) allCars.get(everyCar)).getMissile()
                            .getTransformedCenter()
                            .distance(
                                    ((Fighter) allCars.get(other)).getTransformedCenter()) < 15
                            && everyCar != other) {
                        ((Fighter) allCars.get(everyCar)).getMissile()
                                .setVisibility(false);

                        // A car with no shield object gets neither the shield nor the bomb
                        // handling below, only the vibration further down.
                        if (((Fighter) allCars.get(other)).getShield() != null) {
                            // 有护盾
                            if (((Fighter) allCars.get(other))
                                    .getShield().getVisibility()) {
                                // A shielded hit only changes state when the blocking car is the
                                // player: counters, a timed banner and a sound.
                                if (((Fighter) allCars.get(other))
                                        .equals(ResultScreen.player)) {
                                    if (GameState.coinCount == 4) {
                                        GameState.addPveNum(1);
                                    }
                                    if (GameState.lifeCount == 4) {
                                        GameState.incrementTaskCount(1);
                                    }
                                    ResultScreen.effectEndTime = ResultScreen.gameTime
                                            + ResultScreen.effectDuration;
                                    ResultScreen.hitEffectName = "tsh_wanmeifanghu";
                                    Fighter.playRandomSound();
                                }

                            } else {
                                // 没有护盾时在被击中的车上挂一个炸弹效果
                                Fighter hitCar = (Fighter) allCars.get(other);
                                // The old hit box object is cleared and replaced by a fresh bomb
                                // built from item model 14, attached to the hit car, added to the
                                // world and timed to expire 1000 after the current game time.
                                hitCar.getHitBox().clearObject();
                                hitCar.setHitBox(new Fighter(
                                        CarModels.getInstance().getItemModels()[14]
                                                .cloneObject(), GameState.modeIndex, "bomb"));
                                hitCar.getHitBox().setLevel(2);
                                hitCar.attachChild((Object3D) hitCar.getHitBox());
                                ResultScreen.world.addObject(hitCar.getHitBox());
                                hitCar.getHitBox().resetFade(0.0f);
                                hitCar.getHitBox().setExpireTime(1000L + ResultScreen.gameTime);
                                hitCar.getHitBox().setVisibility(true);
                                // 声音大小随远近播放
                                int volume = Math
                                        .abs(((Fighter) allCars.get(other))
                                                .getPathIndex()
                                                - ResultScreen.player
                                                        .getPathIndex());
                                LogUtil.warn("Volume", volume + "");

                                // Loudness falls with path distance from the player: a gap of 25
                                // gives volume 0.75, and a gap of 100 or more plays nothing.
                                if (volume < 100 && GameState.isSoundOn) {
                                    // 距离0～100转换为音量1～0
                                    SoundManager2.playSound(SoundManager.BOMB,
                                            (100 - volume) * 0.01f, 0, 0L);
                                }
                                // Hit rewards go only to a shooter that is muted or not under
                                // automatic control.
                                if (((Fighter) allCars.get(everyCar)).muted
                                        || !((Fighter) allCars.get(everyCar)).autoMode) {
                                    if (GameState.coinCount == 3) {
                                        GameState.addPveNum(1);
                                    }
                                    if (GameState.lifeCount == 3) {
                                        GameState.incrementTaskCount(1);
                                    }
                                    if (ResultScreen.getGameMode() == ResultScreen.MODE_TOURNAMENT) {
                                        ScoreScreen.addScore(ScoreScreen.bonusType5, 1000);
                                    }
                                    ResultScreen.effectEndTime = ResultScreen.gameTime
                                            + ResultScreen.effectDuration;
                                    ResultScreen.hitEffectName = "tsh_chenggongmingzhong";
                                    // In mode 3 the hit car also gets a random effect numbered 1
                                    // to 3, and the item manager gains 2 extra and one combo step.
                                    if (ResultScreen.getGameMode2() == 3) {
                                        ((Fighter) allCars.get(other)).applyEffect(
                                                new Random().nextInt(3) + 1,
                                                Fighter.effectTime);
                                        // 物品管理器属性设置
                                        ItemManager
                                                .setExtra(ItemManager.getExtra() + 2);
                                        ItemManager.addCombo(1, true);
                                    }
                                }
                            }
                        }
                        // Vibration follows the hit car and runs whether or not it was shielded.
                        if (((Fighter) allCars.get(other)).muted) {
                            AppHelper.vibrate();
                        }
                        // Stops at the first car within reach, so one missile affects only a
                        // single car.
                        break;
                    }
                }
            }
        }
        int carCount = allCars.size();
        // allCars must hold at least one car here, or get(0) throws; the first car's path supplies
        // the reference position and point count.
        int firstDistance = ((Fighter) allCars.get(0)).getPathIndex();
        int laneCount = ((Fighter) allCars.get(0)).getPath().getPointCount();
        nearbyCars.add(allCars.get(0));
        for (int car = 1; car < carCount; ++car) {
            int distance = ((Fighter) allCars.get(car)).getPathIndex();
            // Same lap-relative window as findCollidingCars, but with no zero check, so the path
            // must have points once a second car is compared.
            if (distance % laneCount - firstDistance % laneCount < 5000
                    && distance % laneCount - firstDistance % laneCount >= -5000) {
                nearbyCars.add(allCars.get(car));
            }
        }
        // At least two cars are needed to form a pair; otherwise the list is simply emptied for
        // the next update.
        if (nearbyCars.size() > 1) {
            checkCollisions();
        } else {
            clearNearby();
        }
        updateEndTime = System.currentTimeMillis();
    }

    /**
     * 添加碰撞车辆
     * 
     * @param car
     *            要添加的车辆
     */
    public final void addCar(Fighter car) {
        // No duplicate check is made, so the caller must add each car only once.
        allCars.add(car);
    }

    /**
     * 清空所有链表数据
     */
    public final void reset() {
        // Empties all three lists, so cars have to be added again before the next update().
        clearNearby();
        clearCollided();
        for (int i = 0; i < allCars.size(); i++) {
            allCars.remove(i);
        }
        allCars.clear();
    }
}
