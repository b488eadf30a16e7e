/*
 * A GL view that routes key, touch and tilt input by viewMode: 0 goes to the static menu and 1 to
 * the static race screen. Touch positions are rescaled to the 800×480 layout before forwarding.
 * When race input is enabled and carLevel is 1, tilt readings nudge the player's x by at most one
 * step per race frame and can advance the tutorial from step 117. Both menu and game are used
 * without null checks, so they must be set before input arrives.
 */
package com.jallatro.race;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;

/**
 * 游戏的 GL 视图，把按键、触摸和重力感应输入分发给菜单或赛道
 */

public final class GameSurfaceView extends GLSurfaceView implements
		SensorEventListener, SurfaceHolder.Callback {

	private Context context;
	public  static int viewMode = 0;
	public static ResultScreen game = null;
	public static GameConfig menu = null;

	public GameSurfaceView(Context context, int mScreenWidth,
			int mScreenSheight) {
		super(context);
		this.context = context;
		this.setKeepScreenOn(true);

	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean k = true;
		// Volume keys fall through to default handling so system volume still works. Every other
		// key is reported as handled, even when viewMode is neither 0 nor 1.
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
			return super.onKeyDown(keyCode, event);
		}
		if (viewMode == 0) {
			menu.keyPressed(keyCode);
		} else if (viewMode == 1) {
			game.onKeyDown(keyCode);
		}
		return k;

	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		if (viewMode == 0) {
			menu.keyReleased(keyCode);
		} else if (viewMode == 1) {
			game.onKeyEvent(keyCode);
		}

		return true;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		synchronized (this) {

			if (game.isInputEnabled()) {
				// tilted is set when the lateral reading is at least 1 in either direction, and is
				// always set in battle mode.
				if(Math.abs(event.values[1]) >= 1 || ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE){
					ResultScreen.tilted = true;
				}else{
					ResultScreen.tilted = false;
				}
				
				// 重力感应操控
				if(GameState.carLevel == 1){
					// Only one steering step is taken per race frame (alive). The flag is cleared even when
					// frame is 0 or the reading is inside ±0.01, so the game must set it again
					// first.
					if((ResultScreen.gameTime > 0) && (!ResultScreen.finishedLap) && game.alive) {
						if (ResultScreen.frame > 0) {
							if(event.values[1] > 0.01f){
								// Net effect: with autoMove on, a right tilt always moves. With
								// autoMove off, it moves only when moveDirection is currently
								// dirLeft, and then switches it to dirRight. The left branch below
								// mirrors this.
								if(ResultScreen.autoMove || game.moveDirection != game.dirLeft){	
									if(ResultScreen.autoMove){
										// The step is 0.001 plus a hundredth of the reading,
										// capped at 0.2. A reading of 5 moves 0.051, and any
										// reading from 19.9 up moves 0.2.
										ResultScreen.player.x += Math.min(0.001f + Math.abs(event.values[1]) / 100, 0.2f);
										game.moveDirection = game.dirRight;
									}
								}else{
									ResultScreen.player.x += Math.min(0.001f + Math.abs(event.values[1]) / 100, 0.2f);
									game.moveDirection = game.dirRight;
								}

							}else if(event.values[1] < -0.01f){
								if(ResultScreen.autoMove || game.moveDirection != game.dirRight){
									if(ResultScreen.autoMove){
										ResultScreen.player.x -= Math.min(0.001f + Math.abs(event.values[1]) / 100, 0.2f);
										game.moveDirection = game.dirLeft;
									}
								}else{
									ResultScreen.player.x -= Math.min(0.001f + Math.abs(event.values[1]) / 100, 0.2f);
									game.moveDirection = game.dirLeft;
								}
								
							}
						}
						
						game.alive= false;
					}
					// Tutorial step 117 on difficulty 0 waits for a tilt above 2 either way, then
					// sets state 1 and moves to step 118. This check runs even when the steering
					// block above is skipped.
					if(GameState.difficulty == 0 && ResultScreen.pendingEvents == 117){
						if(Math.abs(event.values[1]) > 2.0f){
							ResultScreen.setState(1);
							ResultScreen.pendingEvents = 118;
						}
					}
				}
				
			}
		}
		
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		
		int action = event.getAction();
		LogUtil.warn("i-----",action+"");
		// 触摸坐标换算到 800*480 的逻辑分辨率
		if (action == MotionEvent.ACTION_DOWN) {
			float touchX = event.getX();
			float touchY = event.getY();
			// speedFactor and turnFactor act as the screen's width and height here. With
			// speedFactor 1600, a touch at x 400 maps to 200.
			touchX =  touchX * 800f / GameState.speedFactor;
			touchY =  touchY * 480f / GameState.turnFactor;
			if (viewMode == 0) {
				menu.onTouchDown(touchX, touchY);
			} else if (viewMode == 1) {
				game.onTouchDown(touchX, touchY);
			}
		}
		if (action == MotionEvent.ACTION_MOVE) {
			float touchX = event.getX();
			float touchY = event.getY();
			touchX =  touchX *800f / GameState.speedFactor;
			touchY =  touchY * 480f / GameState.turnFactor;
			if (viewMode == 0) {
				menu.onTouchMove(touchX, touchY);
			} else if (viewMode == 1) {
				game.onTouchMove(touchX, touchY);
			}
		}
		if (action == MotionEvent.ACTION_UP) {
			float touchX = event.getX();
			float touchY = event.getY();
			touchX =  touchX * 800f / GameState.speedFactor;
			touchY =  touchY * 480f / GameState.turnFactor;
			if (viewMode == 0) {
				menu.onTouchUp(touchX, touchY);
			} else if (viewMode == 1) {
				// Actions other than down, move and up, such as cancel, are consumed without being
				// forwarded.
				game.handleTouch(touchX, touchY);
			}
		}
		return true;
	}
}
