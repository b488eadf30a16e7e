/*
 * Main game activity. onCreate sets up, in order: a fullscreen window, reporting and payment
 * hooks, the GL view with its renderer and screens, a player identity, and settings read from
 * preferences. The identity comes from the device ID, falling back to an ID kept in car3d.txt on
 * external storage, which appendToSdFile writes and readSdFile reads. Lifecycle callbacks pause
 * and resume music, the payment SDK, the GL view and the accelerometer listener in pairs.
 * scheduleExit, exitTask and mainHandler together end the process after a short delay.
 */
package com.jallatro.car3d4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.game.core.GameFacade;
import com.threed.jpct.Config;
import com.threed.jpct.Logger;
import com.threed.jpct.Virtualizer;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.device.DeviceInfo;
import com.jallatro.car4.pay.PaySdk;
import com.jallatro.data.AppHelper;
import com.jallatro.net.sender.NetworkSender;
import com.jallatro.text.AssetPath;
import com.jallatro.text.TextRenderer;
import com.jallatro.log.LogUtil;
import com.jallatro.race.GameConfig;
import com.jallatro.race.GameRenderer;
import com.jallatro.race.GameRenderer2;
import com.jallatro.race.GameSurfaceView;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.AssetLoader;
import com.jallatro.tools.GameState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

public class MainActivity extends Activity {
	private GameSurfaceView glView;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	/**
	 * Mirrors the last onWindowFocusChanged value; it is static, so it reflects whichever instance
	 * last changed focus.
	 */
	public static boolean windowFocused;
	public static DisplayMetrics displayMetrics;
	/**
	 * Path relative to the external storage root; readSdFile is static and spells the same path
	 * out, so the two must stay in step.
	 */
	final String saveFileName = "/car3d.txt";
	private GameRenderer dataHolder = null;

	public static MainActivity getInstance() {
		return instance;
	}

	/**
	 * Set at the start of onCreate and read by ExitRunnable to finish the activity; it is null
	 * until the first onCreate.
	 */
	public static MainActivity instance = null;
	public static Context appContext;

	private static boolean useGles2 = false;
	public static MainActivity masterActivity = null;

	public static NetworkSender sender;

	/**
	 * Copies, by reflection, each field declared by obj's own class, static ones included; fields
	 * inherited from Activity are left alone. Any failure, such as obj being of another class, is
	 * rethrown as a RuntimeException.
	 */
	private void copyFieldsFrom(Object obj) {
		try {
			Logger.log("Copying data from master Activity!");
			Field[] fs = obj.getClass().getDeclaredFields();
			for (Field f : fs) {
				f.setAccessible(true);
				f.set(this, f.get(obj));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean verbose = false;
	/**
	 * Set false in onResume and true in onPause.
	 */
	public static boolean paused = false;
	double accumulator = 0;

	public static boolean releaseBuild = false;
	

	/**
	 * Appends str at the end of car3d.txt, creating the file if it is missing, and writes no
	 * separator. It returns true only when the write finishes. An unmounted card shows a toast,
	 * and any exception prints a trace; both return false.
	 */
	private boolean appendToSdFile(String str) {
		boolean writeFlag = false;
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File sdcardDir = Environment.getExternalStorageDirectory();
				File saveFile = new File(sdcardDir.getCanonicalPath()
						+ saveFileName);

				RandomAccessFile randomFile = new RandomAccessFile(saveFile,"rw");
				long fileLength = saveFile.length();
				randomFile.seek(fileLength);
				randomFile.write(str.getBytes());
				randomFile.close();
				writeFlag = true;
			} else {
				Toast.makeText(this, "读取SD卡失败！", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return writeFlag;
	}

	/**
	 * Any exception from the GameFacade exit call is ignored, so exitTask is always posted; it
	 * runs 350 ms later on mainHandler.
	 */
	public static void scheduleExit() {
		try {
			GameFacade.getInstance();
			GameFacade.exitGame();
		} catch (Exception e) {
		}
		mainHandler.postDelayed(exitTask, 350L);
	}

	/**
	 * Joins every line of car3d.txt with no separator, because readLine drops line ends. It
	 * returns null when storage is not mounted, the file is missing or reading fails, and an empty
	 * string for an empty file.
	 */
	private static String readSdFile() {
		String content = null;
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File sdcardDir = Environment.getExternalStorageDirectory();

				FileInputStream fis = new FileInputStream(
						sdcardDir.getCanonicalPath()+ "/car3d.txt");
				BufferedReader br = new BufferedReader(new InputStreamReader(fis));
				StringBuilder sb = new StringBuilder("");
				while ((content = br.readLine()) != null) {
					sb.append(content);
				}
				content = sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			content = null;
		}
		return content;

	}

	@Override
	protected void onCreate(Bundle savedIstanceState) {
		super.onCreate(savedIstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		MainActivity.instance = this;

		appContext = this;
		GameFacade.getInstance();
		GameFacade.sendAchievement(((TelephonyManager) appContext
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		LogUtil.warn("mac", "" + ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());// 设备串号
		GameConfig.LoadingTip.show(appContext, "加载中！");

		// While releaseBuild stays false, stdout and stderr are both replaced by
		// SilentPrintStream, which drops println calls.
		if (!releaseBuild) {
			SilentPrintStream ps = new SilentPrintStream(System.out);
			System.setOut(ps);
			System.setErr(ps);
		}

		PaySdk.initPay(this);

		LogUtil.warn("activity", "oncreate::" + PaySdk.getAppid());

		GameFacade.getInstance();
		GameFacade.sendDeviceLogin(DeviceInfo.collect(appContext));

		AppHelper.init(instance);

		sender = new NetworkSender(MainActivity.this, new Handler());

		// When masterActivity is set, its fields are copied before the GL view is built, and the
		// assignments below then overwrite the ones they touch.
		if (masterActivity != null) {
			copyFieldsFrom(masterActivity);
		}

		// One Virtualizer per process, kept in GameState, so later onCreate calls reuse it.
		if (GameState.virtualizer == null) {
			GameState.virtualizer = new Virtualizer();
			GameState.virtualizer.setContext(this);
		}

		this.glView = new GameSurfaceView(appContext, 0, 0);


		new AssetLoader(getResources());

		if (!useGles2) {
			glView.setEGLConfigChooser(new ConfigChooser(MainActivity.this));
		}
		else {
			glView.setEGLContextClientVersion(2);
		}

		Config.glDebugLevel = 0; 
		Config.glTransparencyMul = 0.1F;
		Config.glTransparencyOffset = 0.1F; 
		Config.glUseIgnorantBlits = true;
		Config.useVBO = true;
		Config.internalMipmapCreation = false;


		Config.glDither = false;

		if (!releaseBuild) {
			Logger.setLogLevel(Logger.LL_ONLY_ERRORS);
		}

		this.glView.setRenderer(new GameRenderer2(this.getBaseContext(), glView));
		GameSurfaceView.game = new ResultScreen(this.getBaseContext(), this.glView); 
		GameSurfaceView.menu = new GameConfig(this.getBaseContext(), this.glView);

		setContentView(this.glView);

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		String subscriberId = tm.getSubscriberId();
		GameState.playerName = imei;
		GameState.playerAvatar = subscriberId;
		// The subscriber ID prefix picks playerLevel: 46000, 46002 or 46007 give 0, 46001 gives 1,
		// 46003 gives 2, and any other prefix or a null ID gives 3. For example, "46003..." gives
		// 2.
		if (subscriberId != null) {
			if (subscriberId.startsWith("46000")|| subscriberId.startsWith("46002")|| subscriberId.startsWith("46007")) {
				GameState.playerLevel = 0;
			} else {
				if (subscriberId.startsWith("46001"))
					GameState.playerLevel = 1;
				else {
					if (subscriberId.startsWith("46003"))
						GameState.playerLevel = 2;
					else
						GameState.playerLevel = 3;
				}
			}
		} else {
			GameState.playerLevel = 3;
		}

		// With no device ID, the ID comes from car3d.txt. On a first run, the file is missing, so
		// readSdFile returns null, a new UUID is appended and then read back. If the append fails,
		// playerName keeps the null or empty value.
		if (GameState.playerName == null) {

			try {
				GameState.playerName = readSdFile();
			} catch (Exception e) {
				GameState.playerName = null;
			}
			if (GameState.playerName == null|| GameState.playerName.equals("")) {
				GameFacade.getInstance();
				String uuid = GameFacade.generateUuid();
				if (appendToSdFile(uuid)) {
					GameState.playerName = readSdFile();

				}
			}
		}
		GameState.playerTitle = Build.MODEL;
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Raw pixel sizes, plus ratios against 800 and 480; a 1280 by 720 display gives
		// brakeFactor 1.6 and gripFactor 1.5.
		GameState.speedFactor = displayMetrics.widthPixels;
		GameState.turnFactor = displayMetrics.heightPixels;
		GameState.brakeFactor = GameState.speedFactor / 800.0F;
		GameState.gripFactor = GameState.turnFactor / 480.0F;

		AssetPath.init(this);

		AppHelper.init(MainActivity.this);
		// The loaded flag keeps the font from being loaded a second time when the activity is
		// created again.
		if (!TextRenderer.loaded) {
			TextRenderer.load(new AssetPath("car3d_ziti.ttf"),new AssetPath("car3d_ziti.ttf"));
		}

		GameConfig.logStep("oncrete_start");
		SoundManager.getInstance((Activity) MainActivity.appContext);

		GameConfig.logStep("oncrete_start1");

		// The stored preferences are applied after initDefaults, so they win over anything it
		// assigned to the same fields.
		GameState.initDefaults();
		GameState.isSoundOn = AppHelper.getBoolPref("musicOn", false);
		GameConfig.gravityControl = AppHelper.getBoolPref("Is_ZhongliPre", false);
		GameConfig.vibrateEnabled = AppHelper.getBoolPref("Is_ZhendongPre", false);
		AppHelper.vibrateEnabled = GameConfig.vibrateEnabled;
		// carLevel is 1 with gravity control on, otherwise 0.
		if (GameConfig.gravityControl) {
			GameState.carLevel = 1;
		} else {
			GameState.carLevel = 0;
		}
		GameConfig.logStep("oncreate_Over");
	}

	// Results of activities started for a payment go back to the pay SDK.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PaySdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.warn("activity", "onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// The GL view's return value decides whether the key counts as handled.
		return this.glView.onKeyDown(keyCode, msg);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return glView.onKeyUp(keyCode, msg);
	}

	@Override
	protected void onPause() {
		super.onPause();

		SoundManager2.pauseMusic();

		paused = true;

		PaySdk.onPause(this);

		LogUtil.warn("activity", "onPause");

		this.glView.onPause();

		// In view mode 1, the running game is also paused.
		if (GameSurfaceView.viewMode == 1){
			ResultScreen.pauseGame();
		}
		// Pairs with the registration in onResume, so the accelerometer feeds the GL view only
		// while the activity is resumed.
		sensorManager.unregisterListener(this.glView);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtil.warn("activity", "onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		PaySdk.onResume(this);

		paused = false;
		LogUtil.warn("activity", "onResume");

		glView.onResume();
		// Music restarts only when the stored sound setting is on.
		if (GameState.isSoundOn) {
			SoundManager2.resumeMusic();
			SoundManager2.getMediaPlayer().start();
		}

		// Rate 1 is SensorManager.SENSOR_DELAY_GAME.
		this.sensorManager.registerListener(this.glView, this.accelerometer,1);
	}

	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	

	@Override
	protected void onStop() {
		super.onStop();
		LogUtil.warn("activity", "onStop");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			windowFocused = true;
		} else {
			windowFocused = false;
		}
	}

	public static Runnable exitTask = new ExitRunnable();

	/**
	 * A Handler built with no looper argument binds to the looper of the thread that first
	 * initializes MainActivity's static fields.
	 */
	public static Handler mainHandler = new MainHandler();
}
