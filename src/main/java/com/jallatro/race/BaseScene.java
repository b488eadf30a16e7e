/*
 * Keeps a shared, pause-aware game clock as static fields for all scenes. updateGameTime reads the
 * wall clock and subtracts a base time that grows by every paused interval. It only advances
 * gameTime while the state from ResultScreen is 1, then splits the result into minute, second and
 * tenth counters.
 */
package com.jallatro.race;

/**
 * 基本场景
 */
public abstract class  BaseScene  extends BaseRenderer {

    public static int skillA = 0;
    public static int skillB = 0;
    public static int statValue = 0;
    public static long lastSaveTime = 0;
    public static int skillC = 1000;
    public static int skillD = 0;
    public static int power = -1;
    public static float frameScale;
    public static long loadTime = System.currentTimeMillis();
    public static long lastFrameTime = System.currentTimeMillis();
    public static long frameDelta = 0l;
    protected static long pauseBase = 0;
    public static long gameTime = 0;
    protected static int gameMinutes = 0;
    protected static int gameSeconds = 0;
    protected static int gameTenths = 0;
    protected static long pauseStart =  - 1;

    /**
     * 更新游戏时间
     */
    public static void updateGameTime() {
        // The first call, or any call after pauseBase is cleared to 0, starts the clock at the
        // current time and forgets any pause in progress.
        if (pauseBase == 0) {
            pauseStart = -1;
            pauseBase = System.currentTimeMillis();
        }
        long now = System.currentTimeMillis();

        // State 5 marks the pause start once. Back in state 1, the paused span is added to the
        // base, so a 2000 ms pause adds 2000 to pauseBase and gameTime does not jump.
        if (ResultScreen.getGameState() == 5 && pauseStart < 0) pauseStart = System.currentTimeMillis();
        else if (ResultScreen.getGameState() == 1 && pauseStart > 0) {
            pauseBase += System.currentTimeMillis() - pauseStart;
            pauseStart = -1;
        }
        if (ResultScreen.getGameState() == 1) gameTime = now - pauseBase;

        // For example, gameTime 125300 gives gameMinutes 2 and gameSeconds 5, while gameTenths is
        // the total count of tenths, 1253.
        gameMinutes = (int) (gameTime / 1000 / 60.0);  //Game time in minutes, seconds and 10ths format.
        gameSeconds = (int) (gameTime / 1000.0) % 60;
        gameTenths = (int) (gameTime / 100.0);
    }

}
