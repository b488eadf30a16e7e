/*
 * Holds the game's shared settings, tables and flags as static fields that other classes read and
 * write directly. The static block gives most fields their starting values when the class is first
 * loaded; fields it skips start at Java's zero, false or null, so lists such as raceRecords,
 * carList and rewardList are null until something assigns them. initDefaults seeds stored
 * preferences once per install, and the counter helpers either update totalScore here or read, add
 * to and write back counters held by the GameFacade singleton.
 */
package com.jallatro.tools;

import com.game.core.GameFacade;
import com.app.model.User;
import com.threed.jpct.RGBColor;
import com.threed.jpct.Virtualizer;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.data.AppHelper;

import java.util.ArrayList;
import java.util.List;

public final class GameState 
{
    public static boolean isInitialized;
    public static Virtualizer virtualizer;
    public static int difficulty;
    public static int bonusScore;
    public static int carLevel;
    public static float speedFactor;
    public static float turnFactor;
    public static float brakeFactor;
    public static float gripFactor;
    public static float timeScale;
    public static int levelIndex;
    /** The scene config tables, made once by the first race; currentScene is the scene last picked. */
    public static CarConfig sceneConfig;
    public static CarConfig currentScene;
    /** Set once the race-over sound has played. */
    public static boolean overSoundPlayed;
    public static List raceRecords;
    public static int rankIndex;
    public static int[] scoreThresholds;
    public static int modeIndex;
    public static boolean isSoundOn;
    public static int stateSetup;
    public static int stateRace;
    public static int stateResult;
    public static int statePause;
    public static int stateOver;
    public static String playerName;
    public static int playerLevel;
    public static String playerTitle;
    public static String playerAvatar;
    public static int lifeCount;
    public static String myCarObjName;
    public static String npcCarObjName;
    public static String millisonObjName;
    public static RGBColor tintColor;
    public static User renderer;
    public static int[][] carTable;
    public static int maxLevel;
    public static int trackCount;
    public static List carList;
    public static int coinCount;
    public static int trackIndex;
    public static int stageIndex;
    public static int totalScore;
    /**
     * playTimeMillis is a boxed Long; setting it to 0L here means it is non-null after class load.
     */
    public static Long playTimeMillis;
    public static int maxLives;
    public static boolean isDemoMode;
    public static boolean isMuted;
    public static boolean isLoaded;
    public static String buildDate;
    public static boolean isNightMode;
    public static boolean isRaining;
    public static boolean isTutorialDone;
    public static int sessionCount;
    public static List rewardList;
    public static List pendingItems;
    public static int maxSlots;
    public static boolean hasNitro;
    public static boolean hasShield;
    public static boolean hasTurbo;
    public static boolean hasRadar;
    public static boolean hasBoost;

    static {
        GameState.isInitialized = false;
        GameState.virtualizer = null;
        GameState.difficulty = 0;
        GameState.bonusScore = 0;
        GameState.carLevel = 1;
        GameState.speedFactor = 0.0f;
        GameState.turnFactor = 0.0f;
        GameState.brakeFactor = 0.0f;
        GameState.gripFactor = 0.0f;
        GameState.scoreThresholds = new int[] { 20, 14, 12 };
        GameState.modeIndex = 0;
        // The five state codes run from 1 to 5 and are distinct, so the zero default of an unset
        // int matches none of them.
        GameState.stateSetup = 1;
        GameState.stateRace = 2;
        GameState.stateResult = 3;
        GameState.statePause = 4;
        GameState.stateOver = 5;
        GameState.myCarObjName = "objname_mycar";
        GameState.npcCarObjName = "objname_npccar";
        GameState.millisonObjName = "objname_millison";
        GameState.tintColor = new RGBColor();
        GameState.renderer = null;
        // Eleven rows of five ints each; the row count equals maxLevel below, so an index from 0
        // to maxLevel - 1 selects a row.
        GameState.carTable = new int[][] { { 62, 30, 50, 20, 1 }, { 85, 40, 55, 35, 1 }, { 95, 50, 63, 50, 1 }, { 105, 60, 76, 65, 1 }, { 117, 80, 89, 85, 1 }, { 130, 100, 102, 100, 1 }, { 140, 110, 119, 120, 1 }, { 147, 120, 128, 130, 1 }, { 160, 130, 140, 140, 1 }, { 165, 148, 152, 150, 1 }, { 173, 160, 168, 165, 1 } };
        GameState.maxLevel = 11;
        GameState.trackCount = 4;
        GameState.totalScore = 0;
        GameState.playTimeMillis = 0L;
        GameState.maxLives = 5;
        GameState.isDemoMode = false;
        GameState.isMuted = false;
        GameState.isLoaded = false;
        GameState.buildDate = "2014-07-18";
        GameState.isNightMode = false;
        GameState.isRaining = false;
        GameState.isTutorialDone = false;
        GameState.sessionCount = 0;
        // pendingItems is the only list created here; the other List fields stay null until
        // assigned.
        GameState.pendingItems = new ArrayList();
        GameState.maxSlots = 3;
        GameState.hasNitro = false;
        GameState.hasShield = false;
        GameState.hasTurbo = false;
        GameState.hasRadar = false;
        GameState.hasBoost = false;
    }

    public static void initDefaults() {
    	// The value 10001 in "newGame" marks that defaults were written; any other value,
    	// including the 0 returned for a fresh install, writes the starting values below. Once the
    	// marker is stored, later calls do nothing, so saved money, unlocked tracks and item
    	// counts are not reset on each launch.
    	if(AppHelper.getIntPref("newGame",0) != 10001 )
    	{
	    	AppHelper.putBoolPref("musicOn",true);
	    	AppHelper.putIntPref("newGame",10001);
	    	AppHelper.putIntPref("fanghu_num",5);
	    	AppHelper.putIntPref("miss_num",5);
	    	AppHelper.putIntPref("boost_num",5);
	    	//初始解锁地图
	    	AppHelper.putIntPref("unlockedtracks", 1);
	    	AppHelper.putIntPref("pay_num",0);
	    	AppHelper.putIntPref("pay_rmb",0);
	    	//初始宝箱个数
	    	AppHelper.putIntPref("baoxiang_num", 0);
	    	//初始化现金
	    	AppHelper.putIntPref("money",250000);
	    	AppHelper.putIntPref("wintracks", 1);
	    	//初始为开启震动
	    	AppHelper.putBoolPref("Is_ZhendongPre",true);
    	}
    }

    public static void addTotal(final int n) {
        // Plain int addition, so a negative n lowers the total.
        final int totalScore = GameState.totalScore;
        GameState.totalScore = totalScore + n;
    }

    public static int getPveNum() {
        return GameFacade.getInstance().getPveNum();
    }

    public static void addPveNum(final int n) {
    	System.out.println("taskPveNumAdd------------"+n);
        // The count lives in the GameFacade singleton, so the update reads it, adds n and writes
        // the sum back to that object; n is printed to standard output first.
        GameFacade.getInstance().setPveNum(GameFacade.getInstance().getPveNum() + n);
    }

    public static int getTaskCount() {
        return GameFacade.getInstance().getTaskCount();
    }

    public static void incrementTaskCount(final int n) {
        // Same read, add and write-back on the GameFacade singleton as addPveNum, without the
        // print.
        GameFacade.getInstance().setTaskCount(GameFacade.getInstance().getTaskCount() + n);
    }
}
