package com.jallatro.race;

import com.jallatro.carmodel.Fighter;
import com.jallatro.tools.GameState;
import com.jallatro.ui.UiFactory;

/**
 * 游戏场景：处理玩家转向以及界面按钮的触屏/按键输入。
 */
public class ResultScreen extends BaseScene {
	/** 玩家车辆对象 */
	public static Fighter player;
	public static int gameMode;
	public static int gameMode2;
	static UiFactory messageBox;

	public static int gameState;
	public static int frameCount;
	static int frame;
	static int level;

	public static int MODE_BATTLE;
	public static int MODE_TOURNAMENT;

	static boolean autoMove;
	static boolean swipeLeftPending;
	static boolean anyPressed;

	static int pendingEvents;
	static boolean inputLocked;

	public static boolean buttonOneVisible;
	public static boolean buttonTwoVisible;
	public static boolean buttonThreeVisible;
	public static boolean buttonFourVisible;
	
	private static boolean discountShown ;
	private static boolean buttonFiveHeld;
	
	public static boolean buyMenuShown;
	
	public static boolean hasTopButton;
	
	public static boolean detailShown;
	public static boolean confirmShown;
	public static boolean exitDialogShown;
	public static int buttonPhase;
	protected static int buttonY;
	protected static int buttonX;
	
	public static int buttonGap;
	
	public static int buttonTop;
	
	public static int okButtonX;
	
	public static int buttonRightX;
	
	public static boolean buttonPressed;
	public static boolean buttonReleased;
    public static int bottomY;
    
    
	public static int bottomOffset;

	
	static {
		// These fields are static, so they are set once at class load and shared by every
		// instance. Creating a new ResultScreen does not reset them.
		messageBox = new UiFactory();


		gameState = 0;
		frameCount = 0;
		frame = 0;
		level = 8;

		MODE_BATTLE = 2;
		MODE_TOURNAMENT = 3;

		autoMove = false;
		swipeLeftPending = false;
		anyPressed = false;

		pendingEvents = 0;
		inputLocked = false;

		buttonOneVisible = false;
		buttonTwoVisible = false;
		buttonThreeVisible = false;
		buttonFourVisible = false;
				
		discountShown = false;
		buttonFiveHeld = false;
		
		buyMenuShown = false;
		
		hasTopButton = false;
		detailShown = false;
		confirmShown = false;
		exitDialogShown = false;
		buttonPhase = 0;
		buttonY = 505;
		buttonX = 90;
		
		buttonGap = 60;	
		buttonTop = 100;		
		okButtonX = 350;
		
		buttonRightX = 620;
				
		buttonPressed = false;
		buttonReleased = false;
	    bottomY = 190;
	    
	    bottomOffset = 80;

	}

	int moveDirection;
	int moveDelay;
	int dirLeft;
	int dirRight;
	boolean cameraVisible;
	boolean helpVisible;

	public ResultScreen() {
		this.moveDirection = 0;
		this.moveDelay = 40;
		this.dirLeft = 1;
		this.dirRight = 2;
		this.cameraVisible = true;
		this.helpVisible = false;
	}

	/**
	 * 触屏移动事件，用于按左/右改变玩家角度。
	 */
	public final void onTouchMove(final float x, final float y) {
		if (!this.isInputEnabled()) return;
		if (!this.isPositionFree(x, y)) return;
		if (GameState.carLevel != 0) return;
		// moveDelay must stay within 1..60. 60 / moveDelay is integer division, so 40 gives 1 and
		// the modulo is always 0, while a value above 60 divides by zero.
		if (frame > moveDelay && frameCount % (60 / moveDelay) != 0) return;

		// A touch at exactly x = 400 turns neither way.
		if (x < 400.0f) {
			// Turns alternate. A side only applies when the last turn went the other way or
			// autoMove is set. moveDirection starts at 0, so without autoMove neither side turns
			// until something else sets it.
			if (autoMove || moveDirection == dirRight) {
				// 0.008726646 is pi/360, so each touch move turns half a degree in radians.
				player.x -= 0.008726646f;
				moveDirection = dirLeft;
			}
		} else if (x > 400.0f) {
			if (autoMove || moveDirection == dirLeft) {
				player.x += 0.008726646f;
				moveDirection = dirRight;
			}
		}
	}

	/**
	 * 触屏按下事件，记录是否点击了某个按钮或触发 UI 状态。
	 */
	public final void onTouchDown(final float x, final float y) {
		if (this.isInputEnabled() && this.isPositionFree(x, y) && GameState.carLevel == 0
				&& (frame <= moveDelay || frameCount % (60 / moveDelay) == 0)) {
			if (x < 400.0f) {
				swipeLeftPending = true;
			} else if (x > 400.0f) {
				anyPressed = true;
			}
		}
		// The help overlay skips every button test below, but not the two swipe flags set above.
		if( this.helpVisible)return;
		if(exitDialogShown)
		{
			// With the default values the OK box spans x 460..580 and y 270..320, and the other
			// button spans x 200..320 at the same height.
			if ((x >= okButtonX+110 && x <= okButtonX+110+120) && (y >= bottomY+ bottomOffset&& y <= bottomY+bottomOffset+50))
			{
				buttonPressed=true;
			}else{
				buttonPressed=false;	
			}
			if ((x >= buttonRightX-420 && x <= buttonRightX+120-420) && (y >= bottomY+ bottomOffset&& y <= bottomY+bottomOffset+50))
			{
				buttonReleased = true;
			}else{
				buttonReleased = false;	
			}
			
		}
		// Later branches also write buttonPressed, so the last test reached decides its value.
		if(buyMenuShown)
		{
					if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+180 && y <= buttonTop+180+50))
					{
						buttonPressed=true;
					}else{
						buttonPressed=false;
					}
		}
		// gameMode2 is checked only when gameMode is neither battle nor tournament. The buttons
		// below are tested only when gameState is 2 or 3.
		if (gameMode == MODE_BATTLE) {
			RaceScreen.updateTouchHover(x, y);
		} else if (gameMode == MODE_TOURNAMENT) {
			ScoreScreen.isPositionFree(x, y);
		} else if (gameMode2 == 1) {
			TimeTrialScreen.onTouchDown2(x,y);
		} else if (gameMode2 == 3) {
			ItemManager.handleTouch(x, y);
		} else if((gameState==3)||(gameState==2)){
			System.out.println("dotouchdown2");
			if(hasTopButton){
				//顶部按钮点击检测
				System.out.println("dotouchdown3");
				if ((x >= okButtonX +120 && x <= okButtonX +240) && (y >= buttonTop+buttonGap+40 && y <= buttonTop+buttonGap+40+50))
				{
					System.out.println("dotouchdown"+buttonPressed);
					buttonPressed = true;
				}else{
					buttonPressed = false;
				}
			}
			if(detailShown)
			{
				//详情页：左右两个按钮
				if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))
				{
					buttonPressed = true;
				}else{
					buttonPressed = false;
				}
				if ((x >= buttonRightX && x <= buttonRightX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))					
				{
					buttonReleased = true;
				}else{
					buttonReleased = false;					
				}
				// Case 2 has no break and runs into case 3, which ends with the same two tests as
				// above. The only result that depends on the phase is buttonFiveHeld while
				// discountShown is set.
				switch(buttonPhase)
				{
					case 2:
					{
						
						if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))
						{
							buttonPressed = true;
						}else{
							buttonPressed = false;
						}
						if ((x >= buttonRightX && x <= buttonRightX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))					
						{
							buttonReleased = true;
						}else{
							buttonReleased = false;	
						}
	
					}
					case 3:
					{
						if(discountShown)
						{
							if ((x >= okButtonX && x <= okButtonX +140) && (y >= 345 && y <= 395))
							{
								buttonFiveHeld = true;
							}else{
								buttonFiveHeld = false;
							}
						}else{
							if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))
							{
								buttonPressed = true;
							}else{
								buttonPressed = false;
							}
							if ((x >= buttonRightX && x <= buttonRightX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))					
							{
								buttonReleased = true;
							}else{
								buttonReleased = false;	
							}
						}
					}
					if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))
					{
						buttonPressed = true;
					}else{
						buttonPressed = false;
					}
					if ((x >= buttonRightX && x <= buttonRightX +120) && (y >= buttonTop+buttonGap+20 && y <= buttonTop+buttonGap+20+50))					
					{
						buttonReleased = true;
					}else{
						buttonReleased = false;	
					}
				}
			}else if(confirmShown){
				//确认对话框
				if ((x >= okButtonX && x <= okButtonX +120) && (y >= buttonTop+buttonGap+5 && y <= buttonTop+buttonGap+5+50))
				{
					buttonPressed = true;
				}else{
					buttonPressed = false;
				}
			}else{
				 //底部按钮点击检测
				if ((x >= buttonX && x <= buttonX+140) && (y >= buttonY && y <= buttonY +55))
				{
					buttonOneVisible = true;
				}else{
					buttonOneVisible = false;	
				}
				// The bottom slots are 140x55 at x 90, 312 and 534, with y 505..560 by default.
				// Below level 4 only the first and third slots are tested, and the third is
				// skipped when stageMajor*10+stageMinor is 49.
				if( level < 4)
				{
					if( GameConfig.stageMajor * 10 + GameConfig.stageMinor != 49)
					{
					if ((x >= buttonX+444 && x <= buttonX+444+140) && (y >= buttonY && y <= buttonY +55))
					{
						buttonTwoVisible = true;
					}else{
						buttonTwoVisible = false;	
					}
					}
				}else{
					if ((x >= buttonX+222 && x <= buttonX+222+140) && (y >= buttonY && y <= buttonY +55))
					{
						buttonFourVisible = true;
					}else{
						buttonFourVisible = false;	
					}
					if ((x >= buttonX+444 && x <= buttonX+444+140) && (y >= buttonY && y <= buttonY +55))
					{
						buttonThreeVisible = true;
					}else{
						buttonThreeVisible = false;	
					}
				}
			}
		}	
	}

	/**
	 * 键盘按键事件处理：左右方向键转向。
	 */
	public final void onKeyDown(final int keyCode) {
		// This fires only when difficulty is 0 and pendingEvents is 117. Moving it on to 118 stops
		// it from firing again.
		if (GameState.difficulty == 0 && pendingEvents == 117) {
			gameState = 1;
			pendingEvents = 118;
		}
		// 21 and 22 are the Android DPAD_LEFT and DPAD_RIGHT key codes. A key turn is 0.04 rad,
		// much larger than a touch step.
		switch (keyCode) {
			case 21: {
				if (autoMove || moveDirection == dirRight) {
					player.x -= 0.04f;
					moveDirection = dirLeft;
				}
				break;
			}
			case 22: {
				if (autoMove || moveDirection == dirLeft) {
					player.x += 0.04f;
					moveDirection = dirRight;
				}
				break;
			}
		}
	}

	/**
	 * 输入是否被允许（由局内状态和外部锁定共同决定）。
	 */
	final boolean isInputEnabled() {
		boolean enabled = true;
		if (!this.cameraVisible) return false;
		if (GameState.difficulty == 0) {
			// With difficulty 0, pendingEvents of 15 and of 19 and above let input through, while
			// values below 15 and from 16 to 18 block it.
			if (pendingEvents < 15 || (pendingEvents >= 16 && pendingEvents < 19)) enabled = false;
			if (gameState == 5 && pendingEvents != 117) enabled = false;
		}
		// inputLocked blocks input at every difficulty.
		if (inputLocked) enabled = false;
		return enabled;
	}

	
}
