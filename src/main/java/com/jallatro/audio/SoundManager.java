/*
 * Registers the game's sound effects: each load method opens audio files from the app's assets and
 * stores whatever SoundManager2.soundPool.load returns in the static SoundManager2.sounds map,
 * under an int key taken from the constants below. getInstance creates one shared instance lazily.
 * Its constructor builds the SoundManager2 helper, keeps the Resources used to reach the assets,
 * and loads the two button sounds at once. Callers then add the other groups through loadUiSounds,
 * loadItemSounds and loadCarSounds. A key loaded by more than one of these methods ends up holding
 * the result of whichever load ran last.
 */
package com.jallatro.audio;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.jallatro.tools.GameState;

import java.io.IOException;
import java.util.HashMap;

/**
 * The constructor is private, so getInstance is the only way to get an object, and every caller
 * shares the one stored in instance.
 */
public final class SoundManager {
	/**
	 * Each constant serves twice: as the key in SoundManager2.sounds, and as the second argument
	 * to soundPool.load. The values are not contiguous; 5, 6, 15, 22, 63, 64, 73 and 74 are
	 * unused. A new constant must not reuse a value that is already loaded, because HashMap.put
	 * would replace the earlier entry.
	 */
	public static int CAR3D_1 = 1;
	public static int CAR3D_2 = 2;
	public static int CAR3D_3 = 3;
	public static int CAR3D_START = 4;
	/**
	 * Declared beside CAR3D_1 to CAR3D_START but valued 58, just after LOSE_4. Only the values
	 * matter, not the order of declaration.
	 */
	public static int CAR3D_FINAL = 58;
	public static int OVER_PAIXINGXING = 59;
	public static int OVER_SHOUYINJI = 60;
	public static int OVER_SHUJUSHENG = 61;
	public static int OVER_PAIXINGXING_START = 62;
	public static int BOOST = 7;
	public static int BOMB = 8;
	public static int WAIT = 9;
	public static int GUARD = 10;
	public static int MISSILE = 11;
	public static int BUTTON1 = 12;
	public static int BUTTON2 = 13;
	public static int SPARE_SOUND = 14;

	public static int WIN = 16;
	public static int LOSE = 17;
	public static int SHACHE = 18;
	public static int CHANGE_LANE = 19;
	public static int JUEXING = 20;
	public static int BUY_SUCCESS = 21;

	public static int GET_MONEY = 23;
	public static int SHANDIAN = 24;
	public static int WELCOME_1 = 25;
	public static int WELCOME_2 = 26;
	public static int WCAR_1 = 27;
	public static int WCAR_2 = 28;
	public static int VDRIVER_1 = 29;
	public static int VDRIVER_2 = 30;
	public static int BUY_CAR_1 = 31;
	public static int BUY_CAR_2 = 32;
	public static int BUY_DRIVER_1 = 33;
	public static int BUY_DRIVER_2 = 34;
	public static int UP_DRIVER_1 = 35;
	public static int UP_DRIVER_2 = 36;
	public static int UP_DRIVER_3 = 37;

	public static int USEITEM_MISSILE = 38;
	public static int USEITEM_HOT = 39;
	public static int WARNING_ICE = 40;
	public static int USEITEM_ICE = 41;
	public static int USEITEM_FLASH = 42;
	public static int USEITEM_SAY_1 = 43;
	public static int USEITEM_SAY_2 = 44;
	public static int DEF_1 = 45;
	public static int DEF_2 = 46;
	public static int DEF_3 = 47;
	public static int SURPASS_1 = 48;
	public static int SURPASS_2 = 49;
	public static int SURPASS_3 = 50;

	public static int WIN_1 = 51;
	public static int WIN_2 = 52;
	public static int WIN_3 = 53;
	public static int LOSE_1 = 54;
	public static int LOSE_2 = 55;
	public static int LOSE_3 = 56;
	public static int LOSE_4 = 57;

	public static int ZHUAN_OUT = 65;
	
	public static int GAME_PENGZHUANG_0 = 66;
	public static int GAME_PENGZHUANG_1 = 67;
	public static int GAME_GET_ITEM = 68;
	public static int GAME_FUHUO = 69;
	public static int GAME_WARNING_0 = 70;
	public static int GAME_WARNING_1 = 71;
	public static int GAME_COMBO = 72;
	public static int GAME_TIME_OUT = 75;
	public static int GAME_PENGZHUANG_2 = 76;
	public static int GAME_PENGZHUANG_3 = 77;
	/**
	 * Holds the SoundManager2 built from the Activity in the constructor. The loads in this class
	 * go through SoundManager2's static soundPool and sounds rather than through this reference.
	 */
	SoundManager2 soundHelper = null;
	public Context context = null;
	/**
	 * Assigned once in the constructor and read by every load method to reach the asset manager,
	 * so none of them can run before getInstance has built the object.
	 */
	public Resources resources = null;
	/**
	 * Null until the first getInstance call and never reset in this class. From then on it keeps
	 * the Resources and helper taken from the first Activity passed in.
	 */
	public static SoundManager instance = null;

	private SoundManager(Activity context) {
		// The helper is built first; the Activity's Resources are then kept for the asset lookups
		// that follow.
		soundHelper = new SoundManager2(context);
		resources = context.getResources();
		
		// One try block covers both button sounds, so if button1.ogg fails to open, button2.ogg is
		// skipped as well. The IOException is printed rather than rethrown, so construction still
		// returns an object that has no button sounds.
		try {
			AssetFileDescriptor afd=resources.getAssets().openFd("sounds/button1.ogg");
			// The id returned by load is stored under BUTTON1. The same constant is also passed as
			// load's second argument, which is the pattern every load in this class follows.
			SoundManager2.sounds.put(BUTTON1,SoundManager2.soundPool.load(afd, BUTTON1));
			
			AssetFileDescriptor afd2=resources.getAssets().openFd("sounds/button2.ogg");
			SoundManager2.sounds.put(BUTTON2,SoundManager2.soundPool.load(afd2, BUTTON2));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lazy creation: the activity matters only on the first call, and later calls return the
	 * existing instance and ignore the argument. A null activity on that first call fails with a
	 * NullPointerException at context.getResources().
	 */
	public static SoundManager getInstance(Activity activity) {
		if (instance == null) {
			instance = new SoundManager(activity);
		}
		// Logs the instance on every call, not only when it is created.
		System.out.println("AddMusic Instance"+instance);
		return instance;
	}

	/**
	 * Loads seven interface sounds. OVER_SHUJUSHENG is loaded again by loadItemSounds, so after
	 * both have run the map holds the id from whichever ran later.
	 */
	public void loadUiSounds() {
		// All seven loads share one try block. A missing asset stops the rest of the method, while
		// the entries already put stay in the map.
		try {
			AssetFileDescriptor afd=resources.getAssets().openFd("sounds/juexing.ogg");
			SoundManager2.sounds.put(JUEXING,SoundManager2.soundPool.load(afd, JUEXING));
			
			AssetFileDescriptor afd2=resources.getAssets().openFd("sounds/buysuccess.ogg");
			SoundManager2.sounds.put(BUY_SUCCESS,SoundManager2.soundPool.load(afd2, BUY_SUCCESS));
			
			AssetFileDescriptor afdm=resources.getAssets().openFd("sounds/getmoney.ogg");
			SoundManager2.sounds.put(GET_MONEY,SoundManager2.soundPool.load(afdm, GET_MONEY));
			
			//欢迎
			AssetFileDescriptor welcome1 = resources.getAssets().openFd("sounds/sfx_welcom1.ogg");
			SoundManager2.sounds.put(WELCOME_1,SoundManager2.soundPool.load(welcome1, WELCOME_1));
			
			AssetFileDescriptor welcome2 = resources.getAssets().openFd("sounds/sfx_welcom2.ogg");
			SoundManager2.sounds.put(WELCOME_2,SoundManager2.soundPool.load(welcome2,WELCOME_2));
			
			AssetFileDescriptor over_shujusheng = resources.getAssets().openFd("sounds/over_shujusheng.ogg");
			SoundManager2.sounds.put(OVER_SHUJUSHENG,SoundManager2.soundPool.load(over_shujusheng,OVER_SHUJUSHENG));
			
			AssetFileDescriptor zhuan_out = resources.getAssets().openFd("sounds/zhuan_out.ogg");
			SoundManager2.sounds.put(ZHUAN_OUT,SoundManager2.soundPool.load(zhuan_out,ZHUAN_OUT));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Loads the largest group, 49 assets: most are .ogg files directly under sounds/, and the last
	 * ten are .mp3 files under sounds/game/. GameState.addTotal(1) runs 27 times in a full pass,
	 * placed between some loads but not after every one. The total it feeds therefore grows by 27,
	 * not by the number of sounds, and adding a load changes it only if an addTotal call is added
	 * too.
	 */
	public void loadItemSounds() {
		// The placement of each addTotal call matters when an asset fails to open. Calls that ran
		// before the IOException stay counted, and every load and call after it is skipped.
		try {
			AssetFileDescriptor shandian=resources.getAssets().openFd("sounds/shandian.ogg");
			SoundManager2.sounds.put(SHANDIAN,SoundManager2.soundPool.load(shandian, SHANDIAN));
			// Here addTotal follows the put, so it counts only after shandian.ogg has opened and
			// been loaded.
			GameState.addTotal(1);
			
			AssetFileDescriptor useitem_missile = resources.getAssets().openFd("sounds/sfx_useitem_missle.ogg");
			// From here on, several addTotal calls sit between openFd and load. That means the
			// count is taken once the file opens, before load is called.
			GameState.addTotal(1);
			SoundManager2.sounds.put(USEITEM_MISSILE,SoundManager2.soundPool.load(useitem_missile,USEITEM_MISSILE));
			
			AssetFileDescriptor useitem_hot = resources.getAssets().openFd("sounds/sfx_useitem_hot.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(USEITEM_HOT,SoundManager2.soundPool.load(useitem_hot,USEITEM_HOT));
			
			AssetFileDescriptor warning_ice = resources.getAssets().openFd("sounds/sfx_warning_ice.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(WARNING_ICE,SoundManager2.soundPool.load(warning_ice,WARNING_ICE));
			
			AssetFileDescriptor useitem_ice = resources.getAssets().openFd("sounds/sfx_useitem_ice.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(USEITEM_ICE,SoundManager2.soundPool.load(useitem_ice,USEITEM_ICE));
			
			AssetFileDescriptor useitem_flash = resources.getAssets().openFd("sounds/sfx_useitem_flash.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(USEITEM_FLASH,SoundManager2.soundPool.load(useitem_flash,USEITEM_FLASH));
			
			AssetFileDescriptor useitem_say1 = resources.getAssets().openFd("sounds/sfx_useitem_say1.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(USEITEM_SAY_1,SoundManager2.soundPool.load(useitem_say1,USEITEM_SAY_1));
			
			// This call runs before openFd, so it counts even if sfx_useitem_say2.ogg then fails
			// to open.
			GameState.addTotal(1);
			AssetFileDescriptor useitem_say2 = resources.getAssets().openFd("sounds/sfx_useitem_say2.ogg");
			SoundManager2.sounds.put(USEITEM_SAY_2,SoundManager2.soundPool.load(useitem_say2,USEITEM_SAY_2));
			
			// DEF_1 has no addTotal call of its own; the next one comes after def_2 is opened.
			AssetFileDescriptor def_1 = resources.getAssets().openFd("sounds/sfx_def_1.ogg");
			SoundManager2.sounds.put(DEF_1,SoundManager2.soundPool.load(def_1,DEF_1));
			
			AssetFileDescriptor def_2 = resources.getAssets().openFd("sounds/sfx_def_2.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(DEF_2,SoundManager2.soundPool.load(def_2,DEF_2));
			
			AssetFileDescriptor def_3 = resources.getAssets().openFd("sounds/sfx_def_3.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(DEF_3,SoundManager2.soundPool.load(def_3,DEF_3));
			
			AssetFileDescriptor surpass_1 = resources.getAssets().openFd("sounds/sfx_surpass1.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(SURPASS_1,SoundManager2.soundPool.load(surpass_1,SURPASS_1));
			
			AssetFileDescriptor surpass_2 = resources.getAssets().openFd("sounds/sfx_surpass2.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(SURPASS_2,SoundManager2.soundPool.load(surpass_2,SURPASS_2));
			
			AssetFileDescriptor surpass_3 = resources.getAssets().openFd("sounds/sfx_surpass3.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(SURPASS_3,SoundManager2.soundPool.load(surpass_3,SURPASS_3));
			
			AssetFileDescriptor win_1 = resources.getAssets().openFd("sounds/sfx_win1.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(WIN_1,SoundManager2.soundPool.load(win_1,WIN_1));
			
			AssetFileDescriptor win_2 = resources.getAssets().openFd("sounds/sfx_win2.ogg");
			// WIN_2 gets no call right after its load; the one before the WIN_3 openFd follows it.
			SoundManager2.sounds.put(WIN_2,SoundManager2.soundPool.load(win_2,WIN_2));
			
			GameState.addTotal(1);
			AssetFileDescriptor win_3 = resources.getAssets().openFd("sounds/sfx_win3.ogg");
			SoundManager2.sounds.put(WIN_3,SoundManager2.soundPool.load(win_3,WIN_3));
			
			GameState.addTotal(1);
			AssetFileDescriptor lose_1 = resources.getAssets().openFd("sounds/sfx_lose1.ogg");
			SoundManager2.sounds.put(LOSE_1,SoundManager2.soundPool.load(lose_1,LOSE_1));
			
			AssetFileDescriptor lose_2 = resources.getAssets().openFd("sounds/sfx_lose2.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(LOSE_2,SoundManager2.soundPool.load(lose_2,LOSE_2));
			
			AssetFileDescriptor lose_3 = resources.getAssets().openFd("sounds/sfx_lose3.ogg");
			SoundManager2.sounds.put(LOSE_3,SoundManager2.soundPool.load(lose_3,LOSE_3));
			
			AssetFileDescriptor lose_4 = resources.getAssets().openFd("sounds/sfx_lose4.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(LOSE_4,SoundManager2.soundPool.load(lose_4,LOSE_4));
			
			// CAR3D_FINAL is loaded without a paired addTotal call; the next call precedes the
			// over_paixingxing load.
			AssetFileDescriptor car3d_final = resources.getAssets().openFd("sounds/car3d_zuihouyiquan.ogg");
			SoundManager2.sounds.put(CAR3D_FINAL,SoundManager2.soundPool.load(car3d_final,CAR3D_FINAL));
			
			GameState.addTotal(1);
			AssetFileDescriptor over_paixingxing = resources.getAssets().openFd("sounds/over_paixingxing.ogg");
			SoundManager2.sounds.put(OVER_PAIXINGXING,SoundManager2.soundPool.load(over_paixingxing,OVER_PAIXINGXING));
			
			GameState.addTotal(1);
			AssetFileDescriptor over_paixingxing_start = resources.getAssets().openFd("sounds/over_paixingxing_start.ogg");
			SoundManager2.sounds.put(OVER_PAIXINGXING_START,SoundManager2.soundPool.load(over_paixingxing_start,OVER_PAIXINGXING_START));
			
			GameState.addTotal(1);
			// OVER_SHOUYINJI is also loaded by loadCarSounds. Whichever of the two methods runs
			// later decides the id kept under this key.
			AssetFileDescriptor over_shouyinji = resources.getAssets().openFd("sounds/over_shouyinji.ogg");
			SoundManager2.sounds.put(OVER_SHOUYINJI,SoundManager2.soundPool.load(over_shouyinji,OVER_SHOUYINJI));
			
			GameState.addTotal(1);
			// This is the second load of over_shujusheng.ogg across the class. The put replaces
			// any id that loadUiSounds stored under OVER_SHUJUSHENG.
			AssetFileDescriptor over_shujusheng = resources.getAssets().openFd("sounds/over_shujusheng.ogg");
			SoundManager2.sounds.put(OVER_SHUJUSHENG,SoundManager2.soundPool.load(over_shujusheng,OVER_SHUJUSHENG));
			
			//3DCAR
			GameState.addTotal(1);
			// The addTotal just above is the only one for CAR3D_1 to CAR3D_3; the next runs after
			// CAR3D_START.
			AssetFileDescriptor car3d_1 = resources.getAssets().openFd("sounds/car3d_1.ogg");
			SoundManager2.sounds.put(CAR3D_1,SoundManager2.soundPool.load(car3d_1,CAR3D_1));
			
			AssetFileDescriptor car3d_2 = resources.getAssets().openFd("sounds/car3d_2.ogg");
			SoundManager2.sounds.put(CAR3D_2,SoundManager2.soundPool.load(car3d_2,CAR3D_2));
			
			AssetFileDescriptor car3d_3 = resources.getAssets().openFd("sounds/car3d_3.ogg");
			SoundManager2.sounds.put(CAR3D_3,SoundManager2.soundPool.load(car3d_3,CAR3D_3));
			
			AssetFileDescriptor car3d_start = resources.getAssets().openFd("sounds/car3d_start.ogg");
			SoundManager2.sounds.put(CAR3D_START,SoundManager2.soundPool.load(car3d_start,CAR3D_START));
			GameState.addTotal(1);
			
			// BOOST, WAIT, GUARD, MISSILE, LOSE and CHANGE_LANE are loaded without an addTotal
			// call of their own.
			AssetFileDescriptor boost=resources.getAssets().openFd("sounds/boost.ogg");
			SoundManager2.sounds.put(BOOST,SoundManager2.soundPool.load(boost, BOOST));
			
			AssetFileDescriptor bomb=resources.getAssets().openFd("sounds/bomb.ogg");
			GameState.addTotal(1);
			SoundManager2.sounds.put(BOMB,SoundManager2.soundPool.load(bomb, BOMB));
			
			AssetFileDescriptor wait=resources.getAssets().openFd("sounds/wait.ogg");
			SoundManager2.sounds.put(WAIT,SoundManager2.soundPool.load(wait, WAIT));
			
			AssetFileDescriptor guard=resources.getAssets().openFd("sounds/guard.ogg");
			SoundManager2.sounds.put(GUARD,SoundManager2.soundPool.load(guard, GUARD));
			
			AssetFileDescriptor missile=resources.getAssets().openFd("sounds/missile.ogg");
			SoundManager2.sounds.put(MISSILE,SoundManager2.soundPool.load(missile, MISSILE));
			
			AssetFileDescriptor win=resources.getAssets().openFd("sounds/win.ogg");
			SoundManager2.sounds.put(WIN,SoundManager2.soundPool.load(win, WIN));
			GameState.addTotal(1);
			
			AssetFileDescriptor lose=resources.getAssets().openFd("sounds/lose.ogg");
			SoundManager2.sounds.put(LOSE,SoundManager2.soundPool.load(lose, LOSE));
			
			AssetFileDescriptor shache=resources.getAssets().openFd("sounds/shache.ogg");
			SoundManager2.sounds.put(SHACHE,SoundManager2.soundPool.load(shache, SHACHE));
			GameState.addTotal(1);
			
			AssetFileDescriptor c_qiehuan = resources.getAssets().openFd("sounds/c_qiehuan.ogg");
			SoundManager2.sounds.put(CHANGE_LANE,SoundManager2.soundPool.load(c_qiehuan, CHANGE_LANE));
			
			// The remaining ten loads read .mp3 files from the sounds/game/ subfolder, and none of
			// them is followed by an addTotal call.
			AssetFileDescriptor game_combo = resources.getAssets().openFd("sounds/game/game_combo.mp3");
			SoundManager2.sounds.put(GAME_COMBO,SoundManager2.soundPool.load(game_combo, GAME_COMBO));
			
			AssetFileDescriptor game_fuhuo = resources.getAssets().openFd("sounds/game/game_fuhuo.mp3");
			SoundManager2.sounds.put(GAME_FUHUO,SoundManager2.soundPool.load(game_fuhuo, GAME_FUHUO));
			
			AssetFileDescriptor game_get_item = resources.getAssets().openFd("sounds/game/game_get_item.mp3");
			SoundManager2.sounds.put(GAME_GET_ITEM,SoundManager2.soundPool.load(game_get_item, GAME_GET_ITEM));
			
			AssetFileDescriptor game_pengzhuang_0 = resources.getAssets().openFd("sounds/game/game_pengzhuang0.mp3");
			SoundManager2.sounds.put(GAME_PENGZHUANG_0,SoundManager2.soundPool.load(game_pengzhuang_0, GAME_PENGZHUANG_0));
			
			AssetFileDescriptor game_pengzhuang_1 = resources.getAssets().openFd("sounds/game/game_pengzhuang1.mp3");
			SoundManager2.sounds.put(GAME_PENGZHUANG_1,SoundManager2.soundPool.load(game_pengzhuang_1, GAME_PENGZHUANG_1));
			
			AssetFileDescriptor game_time_out = resources.getAssets().openFd("sounds/game/game_time_out.mp3");
			SoundManager2.sounds.put(GAME_TIME_OUT,SoundManager2.soundPool.load(game_time_out, GAME_TIME_OUT));
			
			AssetFileDescriptor game_warning_0 = resources.getAssets().openFd("sounds/game/game_warning0.mp3");
			SoundManager2.sounds.put(GAME_WARNING_0,SoundManager2.soundPool.load(game_warning_0, GAME_WARNING_0));
			
			AssetFileDescriptor game_warning_1 = resources.getAssets().openFd("sounds/game/game_warning1.mp3");
			SoundManager2.sounds.put(GAME_WARNING_1,SoundManager2.soundPool.load(game_warning_1, GAME_WARNING_1));
			
			AssetFileDescriptor game_pengzhuang_2 = resources.getAssets().openFd("sounds/game/game_pengzhuang2.mp3");
			SoundManager2.sounds.put(GAME_PENGZHUANG_2,SoundManager2.soundPool.load(game_pengzhuang_2, GAME_PENGZHUANG_2));
			
			AssetFileDescriptor game_pengzhuang_3 = resources.getAssets().openFd("sounds/game/game_pengzhuang3.mp3");
			SoundManager2.sounds.put(GAME_PENGZHUANG_3,SoundManager2.soundPool.load(game_pengzhuang_3, GAME_PENGZHUANG_3));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads twelve sounds. The last, OVER_SHOUYINJI, is also loaded in loadItemSounds, so the map
	 * keeps the id from whichever of the two ran later.
	 */
	public void loadCarSounds() {
		try {
			AssetFileDescriptor wcar_1 = resources.getAssets().openFd("sounds/sfx_wcar1.ogg");
			SoundManager2.sounds.put(WCAR_1,SoundManager2.soundPool.load(wcar_1, WCAR_1));
			
			AssetFileDescriptor wcar_2 = resources.getAssets().openFd("sounds/sfx_wcar2.ogg");
			SoundManager2.sounds.put(WCAR_2,SoundManager2.soundPool.load(wcar_2, WCAR_2));
			
			AssetFileDescriptor vdriver_1 = resources.getAssets().openFd("sounds/sfx_v_driver1.ogg");
			SoundManager2.sounds.put(VDRIVER_1,SoundManager2.soundPool.load(vdriver_1, VDRIVER_1));
			
			AssetFileDescriptor vdriver_2 = resources.getAssets().openFd("sounds/sfx_v_driver2.ogg");
			SoundManager2.sounds.put(VDRIVER_2,SoundManager2.soundPool.load(vdriver_2, VDRIVER_2));
			
			AssetFileDescriptor buy_car_1 = resources.getAssets().openFd("sounds/sfx_buy_car1.ogg");
			SoundManager2.sounds.put(BUY_CAR_1,SoundManager2.soundPool.load(buy_car_1, BUY_CAR_1));
			
			AssetFileDescriptor buy_car_2 = resources.getAssets().openFd("sounds/sfx_buy_car2.ogg");
			SoundManager2.sounds.put(BUY_CAR_2,SoundManager2.soundPool.load(buy_car_2, BUY_CAR_2));
			
			AssetFileDescriptor buy_driver_1 = resources.getAssets().openFd("sounds/sfx_buy_driver1.ogg");
			SoundManager2.sounds.put(BUY_DRIVER_1,SoundManager2.soundPool.load(buy_driver_1, BUY_DRIVER_1));
			
			AssetFileDescriptor buy_driver_2 = resources.getAssets().openFd("sounds/sfx_buy_driver2.ogg");
			SoundManager2.sounds.put(BUY_DRIVER_2,SoundManager2.soundPool.load(buy_driver_2, BUY_DRIVER_2));
			
			AssetFileDescriptor up_driver_1 = resources.getAssets().openFd("sounds/sfx_up_driver1.ogg");
			SoundManager2.sounds.put(UP_DRIVER_1,SoundManager2.soundPool.load(up_driver_1, UP_DRIVER_1));
			
			AssetFileDescriptor up_driver_2 = resources.getAssets().openFd("sounds/sfx_up_driver2.ogg");
			SoundManager2.sounds.put(UP_DRIVER_2,SoundManager2.soundPool.load(up_driver_2, UP_DRIVER_2));
			
			AssetFileDescriptor up_driver_3 = resources.getAssets().openFd("sounds/sfx_up_driver3.ogg");
			SoundManager2.sounds.put(UP_DRIVER_3,SoundManager2.soundPool.load(up_driver_3, UP_DRIVER_3));
			
			AssetFileDescriptor over_shouyinji = resources.getAssets().openFd("sounds/over_shouyinji.ogg");
			SoundManager2.sounds.put(OVER_SHOUYINJI,SoundManager2.soundPool.load(over_shouyinji, OVER_SHOUYINJI));
			// The method's only addTotal call runs after the twelfth load, so it is skipped if any
			// of the twelve assets fails to open.
			GameState.addTotal(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
