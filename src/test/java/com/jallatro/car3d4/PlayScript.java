/*
 * Launches the game and plays a step file: comments are removed, each line is split on whitespace,
 * and the first word picks a GameHost call; blank lines are skipped. After every step the status
 * line and the last frame's blits are printed to the stream saved before launch, so the run reads
 * as a trace of the game's screens and states.
 */
package com.jallatro.car3d4;

import com.jallatro.race.GameSurfaceView;
import com.jallatro.race.ResultScreen;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays a script: mvn -q test -Dtest=PlayScript -Dscript=play/career.txt
 * (see README). One step a line: "frames N", "drive N" (N frames steering along the racing
 * line), "tap X Y", "down X Y", "move X Y", "up X Y", "key CODE", "tilt X Y Z"; "#" starts a
 * comment. X and Y are in the game's 800x480 space.
 * After each step it prints where the game is and the textures the last frame drew.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScript {

    @Test
    public void play() throws Exception {
        // MainActivity silences println on System.out; the script's report keeps the real stream.
        PrintStream out = System.out;
        GameHost host = GameHost.launch();
        out.println("started: " + GameHost.status());
        // The script system property gives the path, play/career.txt by default, relative to the
        // working directory.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script", "play/career.txt")))) {
            // The comment is removed first, so a comment-only line becomes empty; splitting an
            // empty string gives one empty word, which is skipped below.
            String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
            if (w[0].isEmpty()) {
                continue;
            }
            switch (w[0]) {
                case "frames": host.frames(Integer.parseInt(w[1])); break;
                case "drive": drive(host, Integer.parseInt(w[1])); break;
                case "tap": host.tap(f(w[1]), f(w[2])); break;
                // The raw codes 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and
                // ACTION_MOVE.
                case "down": host.touch(0, f(w[1]), f(w[2])); break;
                case "up": host.touch(1, f(w[1]), f(w[2])); break;
                case "move": host.touch(2, f(w[1]), f(w[2])); break;
                case "key": host.key(Integer.parseInt(w[1])); break;
                case "tilt": host.tilt(f(w[1]), f(w[2]), f(w[3])); break;
                // An unknown first word stops the script here; a missing argument stops it
                // earlier, with an index error.
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            out.println("> " + line.trim() + "\n  " + GameHost.status() + "\n  drew: " + GameHost.drew());
        }
    }

    /** n frames in which the player steers along the car's racing line, as a player keeps to the road. */
    private static void drive(GameHost host, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            // Outside a race, or before its player car exists, drive only draws frames.
            if (GameSurfaceView.viewMode == 1 && ResultScreen.player != null) {
                // The steering is set before each paced frame, which then moves the car.
                ResultScreen.player.autoDrive(1.0f);
            }
            host.frames(1);
        }
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }
}
