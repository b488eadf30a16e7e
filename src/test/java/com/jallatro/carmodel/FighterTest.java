/*
 * Loads the assets and car templates, builds car 0 in a new jPCT World, and puts a 120-point
 * circle of radius 300 into both the car's path and a SpeedPadManager that spawns five pads. Each
 * step then moves the car as the race loop moves a CPU car: autoDrive steers, the rotation is
 * rebuilt, the car moves its speed along the negative Z axis, the speed grows by the acceleration,
 * and setPath updates the progress. The loop stops after one lap or 1000 steps. The test checks
 * that the guard first showed near pad 20 and that the top speed rose from 5 to 7.5.
 */
package com.jallatro.carmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.jallatro.car3d4.CarConfig;
import com.jallatro.race.ResultScreen;
import com.jallatro.speedpad.PathTrack;
import com.jallatro.speedpad.SpeedPadManager;
import com.jallatro.tools.AssetLoader;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A race car built from the loaded templates drives its racing line the way the race loop moves a
 * CPU car, and the speed pad the pad manager put on that line boosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class FighterTest {

    @Test
    public void carFollowsItsPathTakesTheSpeedPadAndCountsTheLap() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        new AssetLoader(res);
        CarModels.getInstance().loadItems(res);
        World world = new World();
        // ResultScreen's statics are set here so that no world or player car left by an earlier
        // test takes part.
        ResultScreen.world = world;
        ResultScreen.player = null;
        Fighter car = CarModels.getInstance().createCar(0, world, new CarConfig().selectFrame(0));
        assertNotNull("createCar attaches the boost guard", car.getGuard());

        // The racing line: a closed circle of 120 waypoints, as setupRace hands them to the car
        // route and the pad manager.
        car.createPath();
        SpeedPadManager pads = new SpeedPadManager(world);
        PathTrack.markers = new ArrayList<>();
        int count = 120;
        for (int i = 0; i < count; i++) {
            // Waypoint i's angle. With 120 points each step is 3 degrees, every point lies 300
            // units from the origin at height -2, and neighbours are 2·300·sin(1.5°) ≈ 15.7 apart.
            double a = 2 * Math.PI * i / count;
            SimpleVector p = new SimpleVector(300 * Math.cos(a), -2.0, 300 * Math.sin(a));
            car.getPath().addPoint(p);
            pads.addWaypoint(p);
        }
        pads.addActor(car);
        // Five pads result, and the first boost is expected near waypoint 20.
        pads.spawnFixedPads(20, 0, 5);
        assertEquals(5, pads.speedPads.size());

        car.autoMode = true;
        car.setMaxSpeed(5.0f);
        car.setBaseValue(5.0f);
        car.setAcceleration(0.05f);
        car.setSpeed(5.0f);
        // Starts on waypoint 0, the point (300, -2, 0).
        car.setTranslation(car.getPath().getPoint(0));

        int boostedAt = -1;
        for (int step = 0; step < 1000 && car.getSegment() < 1; step++) {
            car.autoDrive(1.0f);
            // The rotation is cleared before rotateY, so the heading is set to car.rotation
            // instead of added to the previous one.
            car.clearRotation();
            car.rotateY(car.rotation);
            SimpleVector z = car.getZAxis();
            // The car moves its speed in units along the negative Z axis.
            z.scalarMul(-car.getSpeed());
            car.translate(z);
            car.setSpeed(car.getSpeed() + car.getAcceleration());
            car.setPath(car.getPath());
            // The car keeps to the racing line.
            assertTrue(car.getTransformedCenter().distance(car.getPath().getCurrentPoint()) < 15);
            if (boostedAt < 0) {
                // Until the first pad hit the guard must stay hidden, so its first showing marks
                // the boost.
                assertFalse(car.getGuard().getVisibility());
            }
            pads.checkCollisions();
            // Keeps the path index of the first step on which the guard shows.
            if (boostedAt < 0 && car.getGuard().getVisibility()) {
                boostedAt = car.getPath().getIndex();
            }
        }

        // The boost came from the pad at waypoint 20 and raised the top speed by half.
        assertTrue("boosted at " + boostedAt, boostedAt >= 11 && boostedAt <= 20);
        // 5.0 raised by half: 5.0 × 1.5 = 7.5.
        assertEquals(7.5f, car.getMaxSpeed(), 0.001f);
        // One lap later the lap counter has moved on, and progress counts every waypoint passed.
        assertEquals(1, car.getSegment());
        // getPathIndex goes past 119 instead of wrapping, so one lap reaches at least 120.
        assertTrue(car.getPathIndex() >= count);
    }
}
