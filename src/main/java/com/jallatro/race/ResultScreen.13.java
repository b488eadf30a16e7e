package com.jallatro.race;

import android.content.Context;
import android.util.Log;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.manager.GrandPrixItems;
import com.game.manager.ItemInventory;
import com.game.items.shop.DiamondShop;
import com.game.model.level.RaceRecord;
import com.threed.jpct.World;
import com.threed.jpct.util.MemoryHelper;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.device.DeviceInfo;
import com.jallatro.carmodel.Fighter;
import com.jallatro.car3d4.EventNames;
import com.jallatro.data.AppHelper;
import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;

public class ResultScreen extends BaseScene {

	public static Context context;

	public static World world;
	public static World skyWorld;

	public static Fighter player;

	public static int gameMode;
	public static int subMode;
	public static boolean autoPlay = false;
	/**
	 * 1 takes in-race input, 2 and 3 take result-screen input, and 5 is the state guide steps
	 * require.
	 */
	public static int gameState = 0;
	static boolean levelRunning = false;
	/**
	 * Ranks of 4 or more offer replay instead of the next level.
	 */
	static int rank = 8;
	public static int MODE_SOLO = 1, MODE_BATTLE = 2,
			MODE_TOURNAMENT = 3;
	static boolean swipeLeftPending = false;
	static boolean anyPressed = false;
	public static int bombCount=0, skill2Count=0, boostCount=0;

	/**
	 * Time in gameTime units before which item taps are ignored.
	 */
	static Long nextPurchaseTime=0L;
	public static boolean 
			buttonOneVisible=false, buttonTwoVisible=false, buttonThreeVisible=false, extraPending=false, buttonFourVisible=false;
	public static int itemTimer=0;
	public static float itemProgress=0.0f;
	public static boolean 
			cameraFollow=false, buyMenuShown=false;
	public static int buyIndex=0;
	public static boolean 
			hasBoxGift=false, hasTopButton=false,
																detailShown=false, confirmShown=false, exitDialogShown=false;
	public static int buttonPhase=0;
	protected static int buttonY = 505, buttonX = 90;
	protected static boolean slideIn = false, animDone=false, resultShown = false;
	public static int buttonGap= 60, bottomRowY=50, buttonTop = 100, okButtonX=350, buttonRightX=620;
	public static boolean buttonPressed=false, buttonReleased=false;
	public static int bottomY = 190, bottomOffset = 80;

	boolean introStarted = false;	
	boolean 
			introSkipped = false, helpActive = false, boostHelpShown=false, pathAOpen=false, overtakeHelpShown=false;
	long skill4Start=0L, skill3Start=0L;
	int ramHelpStep=1, overtakeHelpStep=1;

	/**
	 * Touches are routed by the first matching branch of the if-else chain, in this priority:
	 * guide help, buy menu, tutorial difficulty, tip dialogs, battle, tournament, sub-modes,
	 * in-race input, then the result screen. The exit dialog block above the chain is not part of
	 * it, so the same touch is also passed on to the chain after that block runs.
	 */
	public final void handleTouch(float x, float y) {
		// Press flags are cleared on every touch before routing.
		swipeLeftPending = false;

		anyPressed = false;

		if (exitDialogShown) {
			// "Yes" area is x 460–580 and y 270–320 with the default field values.
			if (x >= okButtonX + 110
					&& x <= okButtonX + 120 + 110
					&& y >= bottomY + bottomOffset
					&& y <= bottomY
							+ bottomOffset
							+ 50) {
				buttonPressed = false;
				exitDialogShown = false;

				// Scene teardown runs before backToMenu: the sky light is cleared, the world
				// emptied and memory compacted.
				skyWorld.setAmbientLight(0, 0, 0);
				world.removeAll();
				MemoryHelper.compact();
				ScreenState.viewMode = 0;
				backToMenu();
				// During auto play the quit flag is set, message 16 is sent after 100 ms, and the
				// guide is marked finished.
				if(autoPlay){
					GameConfig.quitting = true;
					GameConfig.handler.sendEmptyMessageDelayed(16, 100);
					GameFacade.getInstance().finishGuide();
				}

			}else{
                buttonPressed = false;
            }
			// 点击否
			if (x >= buttonRightX - 420
					&& x <= buttonRightX + 120 - 420
					&& y >= bottomY + bottomOffset
					&& y <= bottomY
							+ bottomOffset
							+ 50) {
				buttonReleased = false;
				exitDialogShown = false;
				// 回到游戏
				gameState = 1;
			}else{
                buttonReleased = false;
            }
		}

		if (helpActive) {
		if(boostHelpShown && x >= 700 && x <= 770 && y >= 280 && y <= 340 && gameState == 5){
			gameState = 1;
			GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "2");
				// A boost tap is ignored while the boost effect is visible, so boosts never stack.
				// In the guide the boost fires even with zero stock. The count is only
				// decremented, and addPveNum only called, when a stocked boost was spent.
				if(!player.getBoostEffect().getVisibility()){
				if (ResultScreen.boostCount>0) {
					ResultScreen.boostCount--;
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getBoostType(), player.getBoostTime());
					cameraFollow = true;
					if (GameState.coinCount == 5) {
						GameState.addPveNum(1);
					}
				} else {
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getBoostType(), player.getBoostTime());
					cameraFollow = true;
				}
			}
			// These lines run on every hit of the boost area, including when the boost was skipped
			// because one was already active.
			gameState = 1;
			introStarted = false;
			boostHelpShown = false;
			helpActive = false;
			introSkipped = true;
			GameFacade.getInstance().unlockCar(1);

		}else if(pathAOpen && gameState == 5){
			// Ram help sequence is 1 → 2 → 3 → 4 → 0. Steps 1 and 2 fire a missile whether or not
			// bombs are in stock.
			if (ramHelpStep == 1 && x >= 10 && x <= 85 && y >= 165 && y <= 245) {
				gameState = 1;
				if (ResultScreen.bombCount>0) {
					ResultScreen.bombCount--;
					GameFacade.getInstance().requestItem(0);
				}
				nextPurchaseTime = gameTime + 1000L;
				// The missile takes a copy of the body's orientation before the effect starts, so
				// it leaves along the car's current heading.
				player.getMissile().getOrientation().setTo(player.getBody().getOrientation().copy());
				player.applyEffect(8, player.getMissileTime());
				gameState = 1;
				ramHelpStep = 2;
				skill3Start = gameTime;

			}else if(ramHelpStep == 2 && x >= 10 && x <= 85 && y >= 165 && y <= 245) {
				gameState = 1;
				if (ResultScreen.bombCount>0) {
					ResultScreen.bombCount--;
					GameFacade.getInstance().requestItem(0);
				}
				nextPurchaseTime = gameTime + 1000L;
				player.getMissile().getOrientation().setTo(player.getBody().getOrientation().copy());
				player.applyEffect(8, player.getMissileTime());
				gameState = 1;
				ramHelpStep = 3;
				skill3Start = gameTime;

			} else if (ramHelpStep == 3 && x >= 700 && x <= 770 && y >= 280 && y <= 340) {
				gameState = 1;
				GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "2");
				if(!player.getBoostEffect().getVisibility()){
				if (ResultScreen.boostCount>0) {
					ResultScreen.boostCount--;
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getBoostType(), player.getBoostTime());
					cameraFollow = true;
					if (GameState.coinCount == 5) {
						GameState.addPveNum(1);
					}
				} else {
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getBoostType(), player.getBoostTime());
					cameraFollow = true;
				}
			}
				// The step advances even when the boost was skipped because one was already
				// active.
				gameState = 1;
				ramHelpStep = 4;
				skill3Start = gameTime;

			} else if (ramHelpStep == 4 && x >= 410 && x <= 529 && y >= 290 && y <= 340) {
				gameState = 1;
				ramHelpStep = 0;
				skill3Start = 0L;
				helpActive = false;
				introSkipped = false;
				introStarted = false;
				pathAOpen = false;
				helpActive = false;
				introSkipped = true;
				GameFacade.getInstance().unlockCar(2);

			}

		}else if(overtakeHelpShown && gameState == 5){
			// Overtake help sequence is 1 → 2 → 3 → 0. Lightning fires even with no stock, and the
			// last step unlocks car 3.
			if (overtakeHelpStep == 1 && x >= 10 && x <= 85 && y >= 265 && y <= 345) {
				gameState = 1;
				if (ResultScreen.skill2Count>0) {
					ResultScreen.skill2Count--;
					GameFacade.getInstance().requestItem(1);
				}
				useLightning();
				gameState = 1;
				overtakeHelpStep = 2;
				skill4Start = gameTime;

			}else if(overtakeHelpStep == 2 && x >= 700 && x <= 770 && y >= 280 && y <= 340) {
				gameState = 1;
				GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "2");
				if(!player.getBoostEffect().getVisibility()){
				if (ResultScreen.boostCount>0) {
					ResultScreen.boostCount--;
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getBoostType(), player.getBoostTime());
					cameraFollow = true;
					if (GameState.coinCount == 5) {
						GameState.addPveNum(1);
					}
				} else {
					GameFacade.getInstance().requestItem(2);
					player.applyEffect(player.getBoostType(), player.getBoostTime());
					cameraFollow = true;
				}
			}
				gameState = 1;
				overtakeHelpStep = 3;
				skill4Start = gameTime;

			}  else if (overtakeHelpStep == 3 && x >= 410 && x <= 529 && y >= 290 && y <= 340) {
				gameState = 1;
				overtakeHelpStep = 0;
				skill4Start = 0L;
				overtakeHelpShown = false;
				helpActive = false;
				introStarted = false;
				introSkipped = true;
				GameFacade.getInstance().unlockCar(3);

			}
		}
		}else if (buyMenuShown) {
			System.out.println("is_ShowBuyITem");

			// Buy button is x 350–470 and y 280–330 with the default field values.
			if (x >= okButtonX
					&& x <= okButtonX + 120 && y >= buttonTop + 180
					&& y <= buttonTop + 180 + 50) { // 购买
				// Indices 0–2 use the normal inventory and 3–5 the grand prix inventory. Prices
				// are 200 / 350 / 200 for missile, lightning and boost. After a successful spend,
				// the count is re-read from the inventory instead of being incremented.
				switch (buyIndex) {
					case 0:
						if (GameConfig.spendDiamonds(200)) {
							System.out.println("买导弹");
							GameFacade.getInstance().setPropLimit(10);
							bombCount = ItemInventory.getInstance().getCount(0);
							buyMenuShown = false;
							gameState = 1;
						} else {
							// If diamonds are short, the purchase flow is requested for the same
							// amount and the menu stays open. The purchase object is created only
							// on first need.
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(200);
						}
						break;
					case 1:
						if (GameConfig.spendDiamonds(350)) {
							System.out.println("买闪电");
							GameFacade.getInstance().setBonusLimit(10);
							skill2Count = ItemInventory.getInstance().getCount(1);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(350);
						}
						break;
					case 2:
						if (GameConfig.spendDiamonds(200)) {
							System.out.println("买加速");
							GameFacade.getInstance().setLimitTen(10);
							boostCount = ItemInventory.getInstance().getCount(2);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(200);
						}
						break;
					case 3:
						if (GameConfig.spendDiamonds(200)) {
							System.out.println("买导弹dj");
							GameFacade.getInstance().
							setGrandPropCount(0, 10);
							bombCount = GrandPrixItems.getInstance().getCount(0);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(200);
						}
						break;
					case 4:
						if (GameConfig.spendDiamonds(350)) {
							System.out.println("买闪电dj");
							GameFacade.getInstance().
							setGrandPropCount(1, 10);
							skill2Count = GrandPrixItems.getInstance().getCount(1);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(350);
						}
						break;
					case 5:
						if (GameConfig.spendDiamonds(200)) {
							System.out.println("买加速dj");
							GameFacade.getInstance().
							setGrandPropCount(2, 10);
							boostCount = GrandPrixItems.getInstance().getCount(2);
							buyMenuShown = false;
							gameState = 1;
						} else {
							if (DiamondPurchase.instance == null) {
								DiamondPurchase.instance = new DiamondPurchase();
							}
							DiamondPurchase.instance.purchaseByAmount(200);
						}
						break;
					default:
						break;
				}
				buttonPressed = false;
			}else{
                buttonPressed = false;
            }

			// 关闭
			if (x >= buttonRightX
					&& x <= buttonRightX + 40
					&& y >= bottomRowY + 10 && y <= bottomRowY + 10 + 40) {

                buyMenuShown = false;
                gameState = 1;

            }
			buttonReleased = false;

		} else if (GameState.difficulty<2) {
			// Shared "continue" area, x 410–529 and y 290–340, used by most guide steps.
			boolean hCameraFollowCondition = x >= 410
					&& x <= 529 && y >= 290 && y <= 340;
			if (GameState.difficulty == 0) {
				if (GameHud.tutorialStep == 12 && hCameraFollowCondition) {
					GameHud.tutorialStep = 13;
					gameState = 1;
					GameHud.touchMode = -4;
					// The camera is placed from the player's corner points at offsets 50 and 20,
					// lowered by 10, then aimed at the car's centre.
					GameHud.camera.setPosition(SceneMath.cornerPoints(GameHud.player, 50.0F)[0].x,
							SceneMath.cornerPoints(GameHud.player, 20.0F)[0].y - 10.0F,
							SceneMath.cornerPoints(GameHud.player, 50.0F)[0].z);
					GameHud.camera.lookAt(GameHud.player.getTransformedCenter());

				} else if (GameHud.tutorialStep == 14 && hCameraFollowCondition) {
					GameHud.tutorialStep = 9;

				} else if (GameHud.tutorialStep == 9 && x >= 600 && x <= 725 && y >= 360 && y <= 460) {
					gameState = 1;
					GameHud.tutorialStep = 15;

				} else if (GameHud.tutorialStep == 16 && gameState == 5 && hCameraFollowCondition) {
					gameState = 1;
					GameHud.tutorialStep = 17;
					GameHud.opponents[0].getMissile().getOrientation().setTo(GameHud.opponents[0].getBody().getOrientation().copy());
					GameHud.opponents[0].applyEffect(8, 20000);
					GameHud.tipTime = System.currentTimeMillis();

				} else if (GameHud.tutorialStep == 17 && gameState == 5 && hCameraFollowCondition) {
					GameHud.tutorialStep = 18;

				} else if (x >= 10 && x <= 85 && y >= 165
								&& y <= 245 && GameHud.tutorialStep == 18 && gameState == 5) {
					gameState = 1;
					GameHud.missileTipShown = false;
					GameHud.player.applyEffect(4, 10000);
					GameHud.tutorialStep = 19;

				} else if (GameHud.tutorialStep == 111 && gameState == 5 && hCameraFollowCondition) {
					GameHud.opponents[0].setEnabled(false);
					GameHud.tutorialStep = 112;

				} else if (GameHud.tutorialStep == 112 && gameState == 5 && hCameraFollowCondition) {
					GameHud.tutorialStep = 113;

				} else if (x >= 700 && x <= 770 && y >= 280
								&& y <= 340 && GameHud.tutorialStep == 113
								&& gameState == 5) {
					gameState = 1;
					GameHud.player.applyEffect(0, 5000);
		            cameraFollow = true;
		            // Boost is held until gameTime plus 36,000,000 ms, which is ten hours, so it
		            // stays on for the rest of this tutorial race.
		            GameHud.player.setBoostUntil(Long.valueOf(gameTime + 36000000L));
					GameHud.tutorialStep = 114;

				} else if ( GameHud.tutorialStep == 115 && gameState == 5 && hCameraFollowCondition) {
					GameHud.tutorialStep = 116;

				} else if (x > 400 && x < 488 && y < 50 && GameHud.tutorialStep == 116 && gameState == 5) {
					AppHelper.putBoolPref("Is_ZhongliPre", true);
					GameState.carLevel = 1;
		            GameHud.tutorialStep = 117;

				} else if (GameHud.tutorialStep == 119) {

				} else if (GameHud.tutorialStep == 121 && gameState == 5 && hCameraFollowCondition) {
					GameHud.tutorialStep = 122;

				} else if (x >= 10 && x <= 85 && y >= 265
								&& y <= 345 && GameHud.tutorialStep == 122 && gameState == 5) {
					gameState = 1;

					GameHud.player.getMissile().getOrientation().setTo(
							GameHud.player.getBody().getOrientation().copy());	
					GameHud.player.applyEffect(11, 20000);
					GameHud.lightningTipShown = false;
					GameHud.tutorialStep = 123;

				}
				// The race-over exit is posted to the handler after 10 ms. The 3D scene is torn
				// down here in the meantime.
				if ((gameState == 3 || gameState == 2)
								&& x >= 338 && x <= 480 && y >= 405 && y <= 460) {
					GameHud.handler.postDelayed(GameHud.exitTask, 10);

					GameHud.exitRace();
					GameHud.skyWorld.setAmbientLight(0, 0, 0);
					GameHud.world.removeAll();
					MemoryHelper.compact();
					ScreenState.viewMode = 0;
					GameHud.tutorialStep = 126;
				}
				// This only applies while touchMode is above -4. Tutorial step 12 sets it to -4,
				// which stops this area from responding.
				if (x > 329 && x <= 496
								&& y >= 400 && y <= 455 && GameHud.touchMode > -4) {
					AppHelper.putBoolPref("Is_ZhongliPre", true);
					GameState.carLevel = 1;
					GameHud.touchMode = 5;
					GameHud.gameTime = 5L;
					GameHud.rank = 1;
					gameState = 3;
					GameHud.tutorialStep = 127;
				}
			} else if (GameState.difficulty == 1) {
				if (GameConfig.guideStep == 28 && hCameraFollowCondition) {
					GameConfig.guideStep = 29;

				} else if (GameConfig.guideStep == 29 && hCameraFollowCondition) {
					GameConfig.guideStep = 210;
					gameState = 1;
					GameHud.touchMode = -3;

				} else if (GameConfig.guideStep == 211 && hCameraFollowCondition) {
					GameConfig.guideStep = 212;
					gameState = 1;
				}
				if ((gameState == 3 || gameState == 2)
								&& y >= 405 && y <= 460 && x >= 338	&& x <= 480) {
					GameHud.levelRunning = false;
					Log.w("-------", "下一关");
					GameHud.skyWorld.setAmbientLight(0, 0, 0);
					GameHud.world.removeAll();
					GameConfig.cameraDistance = 5.0;
					GameConfig.cameraHeight = 167.0;
					GameConfig.cameraSmoothing = 0.08;
					// The stage stops at 9. Levels are keyed by chapter * 10 + stage, so chapter 2
					// stage 3 loads level 23.
					if (GameConfig.stage < 9) {
						GameConfig.stage++;
					}
					GameState.currentMap = GameState.mapLoader.load(((RaceRecord) GameState.levels.get(GameConfig.chapter * 10
							+ GameConfig.stage)).getMapId());
					// Difficulty is reloaded from the account before the next race starts, which
					// leaves this tutorial branch.
					GameState.difficulty = GameSessionManager.getInstance().getAccount().getDifficulty();
					GameConfig.startRace(MODE_SOLO);
				}
			}
		} else if (GameState.difficulty == -2) {
			if (GameHud.modeTutorialStep == 31) {

			} else if (GameHud.modeTutorialStep == 32 && x >= 410
							&& x <= 529 && y >= 290 && y <= 340) {
				GameHud.modeTutorialStep = 33;

			} else if (GameHud.modeTutorialStep == 33) {
				GameHud.modeTutorialStep = 34;
				gameState = 1;

			} else if (GameHud.modeTutorialStep == 34 || GameHud.modeTutorialStep == 35){

			} else if (GameHud.modeTutorialStep == 36 && x >= 410
							&& x <= 529 && y >= 290 && y <= 340) {
				GameHud.modeTutorialStep = 37;
				GameHud.opponents[6].setEnabled(true);
				GameHud.tipTime = System.currentTimeMillis();

			} else if (GameHud.modeTutorialStep == 37 && x >= 410
							&& x <= 529 && y >= 290 && y <= 340) {
				GameHud.tipTime = System.currentTimeMillis();
				GameHud.modeTutorialStep = 38;

			} else if (GameHud.modeTutorialStep == 38
							&& (System.currentTimeMillis() - GameHud.tipTime) / 1000 > 1) {
				GameHud.modeTutorialStep = 39;

			} else if (x >= 10 && x <= 85
							&& y >= 165 && y <= 245 && GameHud.modeTutorialStep == 39 && gameState == 5) {
				gameState = 1;
				GameHud.missileTipShown = false;
				GameHud.player.applyEffect(4, 20000);
				GameHud.tipTime = System.currentTimeMillis();
				GameHud.modeTutorialStep = 310;

			} else if (GameHud.modeTutorialStep == 315 && x >= 410
							&& x <= 529 && y >= 290 && y <= 340) {
				GameHud.modeTutorialStep = 316;

			} else if (GameHud.modeTutorialStep == 316) {
				GameHud.modeTutorialStep = 317;

			} else if (GameHud.modeTutorialStep == 317) {
				GameHud.modeTutorialStep = 318;
				gameState = 1;

			}

			if ((gameState == 3 || gameState == 2)
							&& y >= 405 && y <= 460 && x >= 142 && x <= 288) {
				GameHud.exitRace();
				GameHud.skyWorld.setAmbientLight(0, 0, 0);
				GameHud.world.removeAll();
				MemoryHelper.compact();
				ScreenState.viewMode = 0;
			}

		} else if (GameConfig.tipShowing) {
			boolean hClickCondition = x >= 470 && x <= 589 && y >= 290 && y <= 340;
			switch (GameConfig.tipId) {

			case 10:
				if (hClickCondition) {
					GameConfig.tipShowing = false;
					gameState = 1;
					GameFacade.getInstance().markTeachItem(7);
				}
				break;
			case 11:
				if (hClickCondition) {
					GameFacade.getInstance().markTeachItem(8);
					GameConfig.tipShowing = false;
					gameState = 1;
				}
				break;
			case 12:
				if (hClickCondition) {
					GameFacade.getInstance().markTeachItem(9);
					GameConfig.tipShowing = false;
					gameState = 1;
				}
				break;
			case 17:
				 GameFacade.getInstance().markTeachItem(11);
				 GameConfig.tipShowing = false;
				 RaceScreen.firstGuide = true;
				 gameState = 1;
				 break;
			case 18:
				 GameFacade.getInstance().markTeachItem(11);
				 GameConfig.tipShowing = false;
				 RaceScreen.firstGuide = true;
				 gameState = 1;
				 break;
			case 19:
				if (x >= 470 && x <= 589 && y >= 320	&& y <= 370) {
					GameConfig.tipId = 20;
				 }
				 break;
			case 20:
				 GameConfig.tipShowing = false;
				 GameFacade.getInstance().markTeachItem(12);
				 gameState = 1;
				 break;
			case 21:
				 if (x >= 10 && x <= 85
							&& y >= 245 && y <= 325) {
							// The timed effect applies only when itemTimer is within 72–128
							// inclusive. A tap in the button area outside that window still closes
							// the tip and resets the timer.
							if(itemTimer>=72 && itemTimer<=128){
							 player.applyEffect(
									 player.getTimedEffect(), player.getTimedEffectTime());
							 player.setTimedEffectUntil(Long.valueOf(gameTime
										+ player.getTimedEffectDuration().longValue()));
							}
							 GameFacade.getInstance().markTeachItem(13);
					    	RaceScreen.timingGuide = false;
		                    itemTimer = 0;
		                    itemProgress = 0.0f;
		                    gameState = 1;	
		                    if((Boolean) GameSessionManager.getInstance().getAccount().getTaskFlags().get(14)){
		                    	GameFacade.getInstance().setTaskFlag(13, false);
		                    }
							GameConfig.tipShowing = false;
						}
						break;
			case 22:
				if (hClickCondition) {
					GameFacade.getInstance().markTeachItem(14);
					GameFacade.getInstance().setTaskFlag(13, false);
					RaceScreen.firstGuide = true;
					gameState = 1;
					GameConfig.tipShowing = false;
				}
				break;
			case 23:
				 GameConfig.tipShowing = false;
				 GameFacade.getInstance().markTeachItem(15);
				break;
			case 25:
				if (x >= 470 && x <= 589 && y >= 290 && y <= 340) {
					gameState = 1;	
		            GameConfig.tipShowing = false;
					AppHelper.putBoolPref("isFirstUseItem", true);
		          }
				break;
			case 28:
				if (x >= 470 && x <= 589 && y >= 290 && y <= 340) {
					GameFacade.getInstance().markTeachItem(17);
                	GameConfig.tipShowing = false;
                	RaceScreen.firstGuide = true;
                	gameState = 1;	
				}
				break;
			case 29:
				if (x >= 470 && x <= 589 && y >= 290 && y <= 340) {
					GameFacade.getInstance().markTeachItem(18);
						GameConfig.tipShowing = false;
						RaceScreen.firstGuide = true;
	                	gameState = 1;	
				}
				break;
				default:
					break;
			}				

		} else if (gameMode == MODE_BATTLE) {

		    	RaceScreen.isPositionFree(x, y);

		} else if (gameMode == MODE_TOURNAMENT) {
			ScoreScreen.handleTouch2(x, y);

		} else if (subMode == 1){

		    	TimeTrialScreen.isPositionFree(x, y);

		} else if (subMode == 3 && gameState == 5){

		    	ItemManager.isPositionFree(x, y);

		}
		else if (gameState == 1) {
			// Top bar: pause is x 299–369 and the gravity toggle x 401–487. The toggle is saved to
			// preferences, and carLevel follows it as 1 or 0.
			if (y < 50) {
				if (x > 298 && x < 370) {
					pauseGame();
				} else if (x > 400 && x < 488) {
					GameConfig.gravityControl = !GameConfig.gravityControl;
					AppHelper.putBoolPref("Is_ZhongliPre", GameConfig.gravityControl);
					if (GameConfig.gravityControl) {
						GameState.carLevel = 1;
					} else {
						GameState.carLevel = 0;
					}
				}
			}

			if (x >= 10 && x <= 85) {
				boolean hit = false;

				if (y >= 165 && y <= 245 && gameTime > 0) {
					GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "0");
					// Item taps before nextPurchaseTime are ignored. Only a missile sets it, to
					// 1000 ms ahead, and the lightning row checks it too.
					if (nextPurchaseTime < gameTime) {
						LogUtil.warn("price", GameSessionManager
								.getInstance().getAccount().getBalance()
								+ "--"
								+ DiamondShop.getInstance().getItem(0)
										.getPrice());
						// With no stock the item index is passed to setStage instead of firing.
						if (bombCount>0) {
								bombCount--;
								// Tournament races spend from the grand prix inventory, and other
								// modes spend through requestItem.
								if (gameMode==MODE_TOURNAMENT) {
									GameFacade.getInstance().useGrandProp(0);
								}else{
									GameFacade.getInstance().requestItem(0);
								}
								hit = true;
							} else {
								setStage(0);
							}
					}
					if (hit) {
						nextPurchaseTime = gameTime + 1000L;
						player.getMissile().getOrientation().setTo(player.getBody().getOrientation().copy());
						player.applyEffect(8, player.getMissileTime());
					}
				} else if (y >= 265 && y <= 345 && gameTime > 0) {
					GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "1");
					if (nextPurchaseTime < gameTime) {
						LogUtil.warn("price", GameSessionManager
								.getInstance().getAccount().getBalance()
								+ "--"
								+ DiamondShop.getInstance().getItem(1)
										.getPrice());
						if (skill2Count > 0) {
								skill2Count--;
								if (gameMode==MODE_TOURNAMENT) {
									GameFacade.getInstance().useGrandProp(1);
								}else{
									GameFacade.getInstance().requestItem(1);
								}
								hit = true;
							} else {
								setStage(1);
							}
					}
					if (hit) {
						useLightning();
					}
				}

			}

			if (x >= 700 && x <= 770 && y >= 280 && y <= 340 && gameTime > 0) {
				GameFacade.getInstance().reportEvent(EventNames.clickItem, new StringBuilder().append(DeviceInfo.getDeviceId(context)).toString(), "2");
				if(!player.getBoostEffect().getVisibility()){
				if (boostCount > 0) {
						boostCount--;
						if (gameMode==MODE_TOURNAMENT) {
							GameFacade.getInstance().useGrandProp(2);
						}else{
							GameFacade.getInstance().requestItem(2);
						}
						player.applyEffect(player.getBoostType(), player.getBoostTime());
						cameraFollow = true;
						if (GameState.coinCount == 5) {
							GameState.addPveNum(1);
						}
				} else {
					setStage(2);
				}
				}
			}

		} else if (gameState == 3 || gameState == 2) {
			System.out.println("Is_Click_Over" + animDone);

			if(subMode == 3 && gameState == 2 && ItemManager.dialogOpen){

					ItemManager.isPositionFree(x, y);
			} else if (hasBoxGift) {
				SoundManager2.playMusic(SoundManager.GET_MONEY);
			} else if (hasTopButton) {
				// Button at x 470–590 and y 180–230 with the default gap of 60.
				if (x >= okButtonX + 120
						&& x <= okButtonX + 120 + 120
						&& y >= buttonTop + buttonGap + 20
						&& y <= buttonTop + buttonGap + 20
								+ 50) {
					hasTopButton = false;
					buttonPressed = false;
				}else{
                    buttonPressed = false;
                }
			} else if (detailShown) {
				onTouch(x, y);
			} else if (confirmShown) {
				if (x >= okButtonX
						&& x <= okButtonX + 120 && y >= buttonTop
						+ buttonGap + 5
						&& y <= buttonTop + buttonGap + 5 + 50) {
					confirmShown = false;
					buttonPressed = false;

				}else{
                    buttonPressed = false;
                }

			} else {
				// The first tap after the result animation only plays the cash sound and starts
				// the slide-in. Buttons respond from the next tap onward.
				if (animDone) {

					if(GameState.soundEnabled){
						SoundManager2.soundPool.play(
							(Integer) SoundManager2.sounds.get(
									SoundManager.OVER_SHOUYINJI), 1.0F, 1.0F, 0, 0, 1.0F);
					}

					slideIn = true;
					animDone=false;
					GameFacade.getInstance().sendMessage(true);

				} else if (resultShown) {
					// Result buttons sit on one row at buttonX, +222 and +444, each 140 wide and
					// 55 high. With defaults that is x 90–230, 312–452 and 534–674 at y 505–560.
					if (x >= buttonX
							&& x <= buttonX + 140
							&& y >= buttonY
							&& y <= buttonY + 55) {
						skyWorld.setAmbientLight(0, 0, 0);
						world.removeAll();
						MemoryHelper.compact();
						ScreenState.viewMode = 0;
						buttonOneVisible = false;
						backToMenu();
					} else {
						buttonOneVisible = false;
					}
					// A rank of 4 or worse offers replay. Better ranks offer the next level,
					// except at chapter 4, stage 9 (key 49).
					if (rank >= 4) {
						if (extraPending) {
							if (x >= buttonX + 222
									&& x <= buttonX + 222 + 140
									&& y >= buttonY &&  y<=buttonY + 55) {
								buttonPhase = 2;
								// The middle button switches to the detail view with a wider gap.
								// Later taps then go to onTouch.
								buttonGap = 100;
								detailShown = true;
							}
							buttonFourVisible = false;
						}

						if (x >= buttonX + 444
								&& x <= buttonX + 444 + 140
								&& y >= buttonY
								&& y <= buttonY + 55
								) { // 重玩
							levelRunning = false;
							replayLevel();
							LogUtil.warn("-------", "重玩");
						}
						buttonThreeVisible = false;
					} else {
						if (GameConfig.chapter*10+GameConfig.stage != 49) {
							if ( x >= buttonX + 444
									&& x <= buttonX + 444 + 140
									&& y >= buttonY
									&& y <= buttonY + 55) { // 下一关
								levelRunning = false;
								LogUtil.warn("-------", "下一关");
								nextLevel();
								buttonTwoVisible = false;
							}else{
                                buttonTwoVisible = false;
                            }
						}
					}
				}

			}

		}

	}

}
