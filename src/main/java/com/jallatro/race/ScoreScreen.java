/*
 * Runs the score layer of a race: it keeps a running score with a short list of recent bonus
 * entries, draws the in-race HUD, the end-of-race revive offer and the result overlay, and turns
 * touches into item use, revives, replays and exits. All state is static and shared with
 * ResultScreen, which supplies the frame buffer, world, player, game state and timers. Each call
 * to drawHud both draws and advances state: it awards track, checkpoint, lap, time and overtaking
 * points through addScore, and runs the one-time result setup when gameState is 2 or 3. onHover
 * sets highlight flags that drawHud reads, and onTouchUp acts on the same hit boxes and clears
 * them.
 */
package com.jallatro.race;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.manager.shop.DiamondShop;
import com.app.userdata.LogStore;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.car3d4.EventNames;
import com.jallatro.data.AppHelper;
import com.jallatro.device.DeviceInfo;
import com.jallatro.diamondpay.DiamondPurchase;
import com.jallatro.speedpad.PathTrack;
import com.jallatro.log.LogUtil;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;
import com.threed.jpct.Interact2D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.util.MemoryHelper;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The class is final, has a protected constructor and only static members, so it is used through
 * its static methods and the static state it shares with ResultScreen.
 */
public final class ScoreScreen extends ResultScreen {

	/**
	 * While true and gameState is 2 or 3, the revive offer is drawn instead of the result overlay;
	 * reset sets it true and only the offer's close box clears it.
	 */
	static boolean showRevive = true;
	
	/**
	 * Running race score, kept at zero or above because addScore clamps it; it feeds the padded
	 * HUD counter, the result overlay and uploadScore.
	 */
	static int score = 0;
	
	/**
	 * Path index seen on the last scored frame; drawHud awards track points only when the player's
	 * current index differs from it.
	 */
	static int lastDistance = 0;
	
	/**
	 * Bonus type codes passed to addScore. Type 1 changes only the score, while 2 to 10 also add
	 * an entry to the recent-bonus list; the type picks the image drawn for that entry, with 2, 3
	 * and 4 sharing one.
	 */
	static int bonusType1 = 1;
	
	static int bonusType2 = 2;
	
	static int bonusType3 = 3;
	
	static int bonusType4 = 4;
	
	static int bonusType5 = 5;
	
	static int bonusType6 = 6;
	
	static int bonusType7 = 7;
	
	static int bonusType8 = 8;
	
	static int bonusType9 = 9;
	
	/**
	 * Game time of the last periodic 200-point award; drawHud pays again once gameTime is at least
	 * 10000 past it.
	 */
	public static Long lastBonusTime = 0L;
	
	/**
	 * Type 10 entries are drawn with the blue minus images instead of the plus images.
	 */
	public static int bonusTypeTen = 10;
	
	/**
	 * Three parallel lists holding the type, absolute amount and game time of each recent bonus as
	 * strings; addScore appends to all three together and drawHud trims all three together, so one
	 * index names the same entry in each.
	 */
	static List scoreLabels = new ArrayList();
	
	static List scoreValues = new ArrayList();
	
	static List scoreTimes = new ArrayList();
	
	/**
	 * True while the newest bonus entry slides into place; addScore sets it and drawHud clears it
	 * when the offsets run out.
	 */
	static boolean showingBonus = false;
	
	/**
	 * Slide offsets for the bonus list: X shifts the newest entry left and Y lifts the older rows.
	 * addScore sets them to 128 and 32, and drawHud lowers them by 4 and 1 per frame.
	 */
	static int bonusOffsetX = 64;
	
	static int bonusOffsetY = 32;
	
	/**
	 * Set during result setup when the score beats the stored best; it makes the overlay draw the
	 * record badge.
	 */
	static boolean recordShown = false;
	
	/**
	 * Frame counters for the result overlay: animTick picks one of five sparkle layouts every 10
	 * frames, and shineTick one of seven spinner images while an upload runs.
	 */
	static long animTick = 0L;
	
	static long shineTick = 0L;
	
	/**
	 * Final score and gold reward as text, filled in during result setup; the count-up parses them
	 * back on every frame.
	 */
	static String scoreText = "123456789";
	
	static String priceText = "123456780";
	
	/**
	 * Numbers shown while the result values count up; setup starts both at 0.
	 */
	static String countText1 = "0";
	
	static String countText2 = "0";
	
	/**
	 * Number of frames the count-up takes: each frame adds the target divided by this value, so 60
	 * steps reach the target.
	 */
	static int countStep = 60;
	
	static boolean spareFlag = false;
	
	/**
	 * Draw flag for the highlighted revive button, set by hovering over its box and cleared after
	 * a paid revive.
	 */
	static boolean canRevive = false;
	
	/**
	 * Highlight flag for the replay button. onHover sets it only while no upload is running, and
	 * onTouchUp clears it after any touch on the overlay.
	 */
	static boolean replayHover = false;
	
	/**
	 * Recomputed from uploading on every overlay frame, together with backEnabled; when false, the
	 * greyed replay and back images are drawn.
	 */
	static boolean rowActive = false;
	
	static boolean backHover = false;
	
	static boolean backEnabled = false;
	
	/**
	 * Starts true at setup and is cleared at once when there is nothing to upload; while true, the
	 * spinner shows and both overlay buttons ignore touches. uploadOk picks replay or re-upload
	 * for the right button, and for the back button whether to leave at once or ask first.
	 */
	public static boolean uploading = true;
	
	public static boolean uploadOk = true;
	
	/**
	 * Exit confirmation dialog, opened by the back button after a failed upload; while it or the
	 * ticket dialog is open, touches reach only the dialog's buttons.
	 */
	static boolean showExitDialog = false;
	
	/**
	 * Ticket purchase dialog, opened when a replay is asked for while getGrandPrixCount() is 3 or
	 * more.
	 */
	public static boolean showBuyTicketDialog = false;
	
	/**
	 * Highlight flags for the dialog OK and cancel buttons; both dialogs use the same pair.
	 */
	static boolean okHover = false;
	
	static boolean cancelHover = false;
	
	/**
	 * While true and gameState is 5, drawHud covers the screen with the guide image, hover is
	 * ignored, and the next touch dismisses the guide and sets gameState to 1.
	 */
	static boolean showTutorial = false;
	
	/**
	 * Number of paid revives in this race. It sets the next revive price (0 gives 50, 1 gives 100,
	 * 2 or more give 200) and is passed to uploadScore.
	 */
	static int reviveCount = 0;
	
	/**
	 * True while the result numbers count up; setup sets it, and the count stops as soon as either
	 * number reaches its target.
	 */
	static boolean countingUp = true;
	
	/**
	 * Sets highlight flags from a pointer position. Layers are checked in priority order: the
	 * tutorial blocks everything, then the exit dialog, the ticket dialog, the revive offer, and
	 * last the replay and back buttons. The boxes match those in onTouchUp. The dialog flags are
	 * set and cleared here; the others are only set here and are cleared by onTouchUp or by a
	 * revive.
	 */
	public static void onHover(final float x, final float y) {
		if (!ScoreScreen.showTutorial || ResultScreen.gameState != 5) {
			if (ScoreScreen.showExitDialog) {
				if (x >= 460.0f && x <= 600.0f && y >= 294.0f && y <= 344.0f) {
					ScoreScreen.okHover = true;
				}
				else {
					ScoreScreen.okHover = false;
				}
				// The cancel box is 140 wide and starts 420 left of buttonRightX, the same offset
				// drawHud uses for the cancel image.
				if (x >= ResultScreen.buttonRightX - 420 && x <= ResultScreen.buttonRightX + 140 - 420 && y >= 294.0f && y <= 344.0f) {
					ScoreScreen.cancelHover = true;
				}
				else {
					ScoreScreen.cancelHover = false;
				}
			}
			else if (ScoreScreen.showBuyTicketDialog) {
				if (x >= 350.0f && x <= 490.0f && y >= 165.0f && y <= 215.0f) {
					ScoreScreen.okHover = true;
				}
				else {
					ScoreScreen.okHover = false;
				}
				// Close box of the ticket dialog: a 40 by 40 square at buttonRightX, 10 below
				// bottomRowY, where drawHud draws set_closed_lite.
				if (x >= ResultScreen.buttonRightX && x <= ResultScreen.buttonRightX + 40 && y >= ResultScreen.bottomRowY + 10 && y <= ResultScreen.bottomRowY + 10 + 40) {
					ScoreScreen.cancelHover = true;
				}
				else {
					ScoreScreen.cancelHover = false;
				}
			}
			else if (ScoreScreen.showRevive) {
				if (x >= 350.0f && x <= 490.0f && y >= 345.0f && y <= 395.0f) {
					ScoreScreen.canRevive = true;
				}
			}
			else if (x >= 530.0f && x <= 680.0f && y >= 410.0f && y <= 460.0f) {
				// The replay box spans 530 to 680 by 410 to 460; hovering there does nothing while
				// an upload runs.
				if (!ScoreScreen.uploading) {
					ScoreScreen.replayHover = true;
				}
			}
			else if (x >= 100.0f && x <= 250.0f && y >= 410.0f && y <= 460.0f && !ScoreScreen.uploading) {
				ScoreScreen.backHover = true;
			}
		}
	}
	
	/**
	 * Adds a signed amount to score and clamps the result at 0. For types 2 to 10 it also records
	 * a list entry and restarts the slide. Example: with score 150, addScore(10, -200) gives -50,
	 * which is clamped to 0, and it records "10", "200" and the current gameTime. Type 1, and any
	 * type outside 2 to 10, changes only the score.
	 */
	public static void addScore(final int type, final int amount) {
		// Both branches come to score += amount; an amount of zero changes nothing.
		if (amount > 0) {
			ScoreScreen.score += amount;
		}
		else if (amount < 0) {
			ScoreScreen.score -= Math.abs(amount);
		}
		if (ScoreScreen.score <= 0) {
			ScoreScreen.score = 0;
		}
		if (type > 1 && type <= 10) {
			ScoreScreen.bonusOffsetX = 128;
			ScoreScreen.bonusOffsetY = 32;
			ScoreScreen.showingBonus = true;
			// Entries are stored as strings; drawHud parses the label and the time back with
			// Integer.parseInt and draws the value as text.
			ScoreScreen.scoreLabels.add("" + type);
			// Only the absolute value is kept; drawHud draws a minus image for type 10 and a plus
			// image for every other type, whatever the sign.
			ScoreScreen.scoreValues.add("" + Math.abs(amount));
			ScoreScreen.scoreTimes.add("" + ResultScreen.gameTime);
			LogUtil.verbose("score", "" + amount);
		}
	}
	
	/**
	 * Restores the per-race revive and dialog state and empties the bonus lists. The score is left
	 * as it is; clearScore sets it to zero.
	 */
	public static void reset() {
		ScoreScreen.showRevive = true;
		ScoreScreen.showExitDialog = false;
		ScoreScreen.reviveCount = 0;
		ScoreScreen.scoreLabels.clear();
		ScoreScreen.scoreValues.clear();
		ScoreScreen.scoreTimes.clear();
	}
	
	/**
	 * Acts on a released touch. Exactly one of four branches runs: tutorial dismissal, the exit
	 * dialog, the ticket dialog, or the rest. In the rest, the revive offer or the result overlay
	 * is handled first, and the in-race controls follow when gameState is 1.
	 */
	public static void onTouchUp(final float x, final float y) {
		ResultScreen.anyPressed = false;
		ResultScreen.swipeLeftPending = false;
		if (ScoreScreen.showTutorial && ResultScreen.gameState == 5) {
			ScoreScreen.showTutorial = false;
			ResultScreen.gameState = 1;
		}
		else if (ScoreScreen.showExitDialog && (ResultScreen.gameState == 2 || ResultScreen.gameState == 3)) {
			// OK in the exit dialog tears down the race scene and returns to the game mode screen:
			// the sky world's light goes to zero, the world is emptied, memory is compacted,
			// viewMode is set to 0, and startGameMode runs. The cancel box only closes the dialog.
			if (x >= 460.0f && x <= 600.0f && y >= 294.0f && y <= 344.0f) {
				ScoreScreen.okHover = false;
				ScoreScreen.showExitDialog = false;
				ResultScreen.skyWorld.setAmbientLight(0, 0, 0);
				ResultScreen.world.removeAll();
				MemoryHelper.compact();
				GameSurfaceView.viewMode = 0;
				ResultScreen.startGameMode();
			}
			else {
				ScoreScreen.okHover = false;
			}
			if (x >= ResultScreen.buttonRightX - 420 && x <= ResultScreen.buttonRightX + 140 - 420 && y >= 294.0f && y <= 344.0f) {
				ScoreScreen.cancelHover = false;
				ScoreScreen.showExitDialog = false;
			}
			else {
				ScoreScreen.cancelHover = false;
			}
		}
		else if (ScoreScreen.showBuyTicketDialog) {
			// OK in the ticket dialog: when GameConfig.spendDiamonds(200) returns true, it deducts
			// 200 diamonds, counts one more grand prix, clears the world and resets adShown;
			// otherwise it starts a 200-diamond purchase, creating the DiamondPurchase instance on
			// first use. Either way the dialog closes.
			if (x >= 350.0f && x <= 490.0f && y >= 165.0f && y <= 215.0f) {
				if (GameConfig.spendDiamonds(200)) {
					GameFacade.getInstance().addDiamond(-200);
					GameFacade.getInstance().incrementGrandPrixCount();
					ResultScreen.world.removeAll();
					MemoryHelper.compact();
					ResultScreen.adShown = false;
				}
				else {
					if (DiamondPurchase.instance == null) {
						DiamondPurchase.instance = new DiamondPurchase();
					}
					DiamondPurchase.instance.purchaseByAmount(200);
				}
				ScoreScreen.okHover = false;
				ScoreScreen.showBuyTicketDialog = false;
			}
			else {
				ScoreScreen.okHover = false;
			}
			if (x >= ResultScreen.buttonRightX && x <= ResultScreen.buttonRightX + 40 && y >= ResultScreen.bottomRowY + 10 && y <= ResultScreen.bottomRowY + 10 + 40) {
				ScoreScreen.cancelHover = false;
				ScoreScreen.showBuyTicketDialog = false;
			}
			else {
				ScoreScreen.cancelHover = false;
			}
		}
		else {
			if (ScoreScreen.showRevive && (ResultScreen.gameState == 2 || ResultScreen.gameState == 3)) {
				// Close box of the revive offer: hiding the offer makes drawHud switch to the
				// result overlay and run its one-time setup.
				if (x >= 620.0f && x <= 652.0f && y >= ResultScreen.bottomRowY + 58 && y <= ResultScreen.bottomRowY + 58 + 32) {
					ScoreScreen.showRevive = false;
				}
				else if (x >= 350.0f && x <= 490.0f && y >= 345.0f && y <= 395.0f) {
					// Each revive costs more than the previous one
					int cost = 0;
					if (ScoreScreen.reviveCount == 0) {
						cost = 50;
					}
					else if (ScoreScreen.reviveCount == 1) {
						cost = 100;
					}
					else if (ScoreScreen.reviveCount >= 2) {
						cost = 200;
					}
					// A successful revive sets gameState back to 1, restarts through resetRace,
					// and grants 60 carInterval units of time by moving guardTimeout to gameTime
					// plus bonusTime. bestTime is set 5000 ahead, so drawHud blinks the "+60" hint
					// for that span. The cost is logged with event "25".
					if (GameConfig.spendDiamonds(cost)) {
						GameFacade.getInstance().addDiamond(-cost);
						LogStore.getInstance().logEventWithInt("25", cost);
						ResultScreen.gameState = 1;
						ResultScreen.resetRace();
						ResultScreen.bonusTime = 60L * ResultScreen.carInterval;
						ResultScreen.guardTimeout = ResultScreen.gameTime + ResultScreen.bonusTime;
						ResultScreen.bestTime = ResultScreen.gameTime + 5000L;
						ScoreScreen.canRevive = false;
						++ScoreScreen.reviveCount;
					}
					else {
						// When spendDiamonds refuses, a purchase for the current cost starts and
						// the revive offer stays open.
						if (DiamondPurchase.instance == null) {
							DiamondPurchase.instance = new DiamondPurchase();
						}
						DiamondPurchase.instance.purchaseByAmount(cost);
					}
				}
			}
			else if (ResultScreen.gameState == 2 || ResultScreen.gameState == 3) {
				if (x >= 530.0f && x <= 680.0f && y >= 410.0f && y <= 460.0f) {
					if (!ScoreScreen.uploading) {
						if (ScoreScreen.uploadOk) {
							// After a successful upload this button replays the race. The replay
							// is free while getGrandPrixCount() is below 3; otherwise the ticket
							// dialog opens. After a failed upload the button re-sends the score
							// instead, matching the reupload image drawn for it.
							if (GameFacade.getInstance().getGrandPrixCount() < 3) {
								GameFacade.getInstance().incrementGrandPrixCount();
								ResultScreen.world.removeAll();
								MemoryHelper.compact();
								ResultScreen.adShown = false;
							}
							else {
								showBuyTicketDialog = true;
							}
						}
						else {
							// Re-upload sets uploading again, so the spinner comes back and the
							// buttons lock; the score is stored with setGrandMaxScore before it is
							// sent.
							ScoreScreen.uploading = true;
							GameFacade.getInstance().setGrandMaxScore(ScoreScreen.score);
							GameFacade.getInstance().uploadScore(ScoreScreen.score, ScoreScreen.reviveCount, ResultScreen.guardSlot, ResultScreen.skillSlot, ResultScreen.boostSlot);
						}
					}
				}
				else if (x >= 100.0f && x <= 250.0f && y >= 410.0f && y <= 460.0f && !ScoreScreen.uploading) {
					// After a good upload, back leaves at once with the same teardown as the exit
					// dialog; after a failed upload it opens the exit dialog first.
					if (ScoreScreen.uploadOk) {
						ResultScreen.skyWorld.setAmbientLight(0, 0, 0);
						ResultScreen.world.removeAll();
						MemoryHelper.compact();
						GameSurfaceView.viewMode = 0;
						ResultScreen.startGameMode();
					}
					else {
						ScoreScreen.showExitDialog = true;
					}
				}
				// Any touch on the overlay clears both highlights, whether or not it hit a button.
				ScoreScreen.replayHover = false;
				ScoreScreen.backHover = false;
			}
			// A successful revive sets gameState to 1 earlier in this same call, so that touch
			// also reaches these checks. The revive box (350 to 490, 345 to 395) lies outside
			// every box below, so nothing fires.
			if (ResultScreen.gameState == 1) {
				// In the top strip, 298 to 370 toggles music and 400 to 488 switches the control
				// scheme.
				if (y < 50.0f) {
					if (x > 298.0f && x < 370.0f) {
						ResultScreen.toggleMusic();
					}
					else if (x > 400.0f && x < 488.0f) {
						// The flag is saved as a preference and copied into GameState.carLevel (1
						// when on, 0 when off); drawHud draws the turn buttons only when carLevel
						// is 0.
						GameConfig.gravityControl = !GameConfig.gravityControl;
						AppHelper.putBoolPref("Is_ZhongliPre", GameConfig.gravityControl);
						if (GameConfig.gravityControl) {
							GameState.carLevel = 1;
						}
						else {
							GameState.carLevel = 0;
						}
					}
				}
				// Item slots in the left column work only once gameTime is above 0; each tap is
				// reported with the device id and the slot number.
				if (x >= 10.0f && x <= 85.0f) {
					boolean used = false;
					if (y >= 165.0f && y <= 245.0f && ResultScreen.gameTime > 0L) {
						GameFacade.getInstance().reportEvent(EventNames.clickItem, "" + DeviceInfo.getDeviceId(ResultScreen.context), "0");
						// Slot 0 can be used only after nextPurchaseTime, which each use pushes
						// 1000 ahead. When the count is zero, setStage(4) runs instead. In
						// tournament mode the use goes through useGrandProp, otherwise through
						// requestItem.
						if (ResultScreen.nextPurchaseTime < ResultScreen.gameTime) {
							LogUtil.warn("price", GameSessionManager.getInstance().getAccount().getNickname() + "--" + DiamondShop.getInstance().getItem(0).getPrice());
							if (ResultScreen.bombCount > 0) {
								--ResultScreen.bombCount;
								if (ResultScreen.gameMode == ResultScreen.MODE_TOURNAMENT) {
									GameFacade.getInstance().useGrandProp(0);
								}
								else {
									GameFacade.getInstance().requestItem(0);
								}
								used = true;
							}
							else {
								ResultScreen.setStage(4);
							}
						}
						// A use moves the missile's path cursor to the player's path index,
						// applies effect 8, and counts the use in guardSlot, which uploadScore
						// later sends.
						if (used) {
							ResultScreen.nextPurchaseTime = ResultScreen.gameTime + 1000L;
							ResultScreen.player.getMissile().getPath().setCurrentIndex(ResultScreen.player.getPath().getIndex());
							ResultScreen.player.applyEffect(8, ResultScreen.player.getSkillC());
							++ResultScreen.guardSlot;
						}
					}
					else if (y >= 265.0f && y <= 345.0f && ResultScreen.gameTime > 0L) {
						GameFacade.getInstance().reportEvent(EventNames.clickItem, "" + DeviceInfo.getDeviceId(ResultScreen.context), "1");
						// Slot 1 uses the same time gate; in tournament mode it also pays a type 6
						// bonus of 2000. When the count is zero, setStage(5) runs.
						if (ResultScreen.nextPurchaseTime < ResultScreen.gameTime) {
							LogUtil.warn("price", GameSessionManager.getInstance().getAccount().getNickname() + "--" + DiamondShop.getInstance().getItem(1).getPrice());
							if (ResultScreen.skill2Count > 0) {
								--ResultScreen.skill2Count;
								if (ResultScreen.gameMode == ResultScreen.MODE_TOURNAMENT) {
									GameFacade.getInstance().useGrandProp(1);
									addScore(bonusType6, 2000);
								}
								else {
									GameFacade.getInstance().requestItem(1);
								}
								used = true;
							}
							else {
								ResultScreen.setStage(5);
							}
						}
						if (used) {
							useLightning();
							++ResultScreen.skillSlot;
						}
					}
				}
				// The right slot is gated by the guard not being visible rather than by
				// nextPurchaseTime. In tournament mode it pays a type 7 bonus of 1000, and when
				// the count is zero setStage(6) runs.
				if (x >= 700.0f && x <= 770.0f && y >= 280.0f && y <= 340.0f && ResultScreen.gameTime > 0L) {
					GameFacade.getInstance().reportEvent(EventNames.clickItem, "" + DeviceInfo.getDeviceId(ResultScreen.context), "2");
					if (!ResultScreen.player.getGuard().getVisibility()) {
						if (ResultScreen.boostCount > 0) {
							--ResultScreen.boostCount;
							if (ResultScreen.gameMode == ResultScreen.MODE_TOURNAMENT) {
								GameFacade.getInstance().useGrandProp(2);
								addScore(bonusType7, 1000);
							}
							else {
								GameFacade.getInstance().requestItem(2);
							}
							// Applies the boost effect, counts it in boostSlot for the upload, and
							// turns on cameraFollow; when GameState.coinCount is exactly 5, it
							// also calls addPveNum(1).
							ResultScreen.player.applyEffect(ResultScreen.player.getSkillB(), ResultScreen.player.getSkillD());
							++ResultScreen.boostSlot;
							ResultScreen.cameraFollow = true;
							if (GameState.coinCount == 5) {
								GameState.addPveNum(1);
							}
						}
						else {
							ResultScreen.setStage(6);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Draws the text layer in gameState 2 or 3: two lines while the exit dialog is open;
	 * otherwise, once the revive offer is gone, one status line chosen by uploading first and then
	 * uploadOk. Nothing is drawn during the revive offer or in other states.
	 */
	public static void drawText(final GL10 gl10) {
		if (ResultScreen.gameState == 2 || ResultScreen.gameState == 3) {
			if (ScoreScreen.showExitDialog) {
				SpriteDrawer.drawGlText(gl10, "\u60a8\u7684\u5206\u6570\u672a\u6210\u529f\u4e0a\u4f20,", 290, 210, 20, 8);
				SpriteDrawer.drawGlText(gl10, "\u786e\u5b9e\u8981\u8fd4\u56de\u6bd4\u8d5b\u5927\u5385\u4e48\uff01", 290, 240, 20, 8);
			}
			else if (!ScoreScreen.showRevive) {
				if (ScoreScreen.uploading) {
					SpriteDrawer.drawGlText(gl10, "\u8bf7\u7b49\u5f85\u63d0\u793a", 375, 375, 16, 8);
				}
				else if (ScoreScreen.uploadOk) {
					SpriteDrawer.drawGlText(gl10, "\u5206\u6570\u4e0a\u4f20\u5b8c\u6bd5\uff01", 360, 375, 16, 8);
				}
				else {
					SpriteDrawer.drawGlText(gl10, "\u5206\u6570\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u8054\u7f51", 310, 375, 16, 8);
				}
			}
		}
	}
	
	/**
	 * Sets score to zero; the argument has no effect on the result.
	 */
	public static void clearScore(final int value) {
		ScoreScreen.score = 0;
	}
	
	/**
	 * Draws the race HUD and, depending on gameState, the revive offer or the result overlay. It
	 * also advances the bonus slide offsets, animation ticks, count-up values, track scoring,
	 * passed cars, the countdown end and the off-track reset. All of this changes on each call, so
	 * extra calls in one frame speed these up.
	 */
	public static void drawHud() {
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "jiasu_back", 2, 4, 0, 0, 255, false, null);
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "meinv_head_" + GameSessionManager.getInstance().getAccount().getAvatarImg(), 2, 4, 0, 0, 255, false, null);
		// Speed bar: segment i lights when speed is at least i tenths of maxSpeed times timeScale.
		// With a scaled maximum of 100 and speed 45, segments 0 to 4 light; segment 0 lights at
		// any speed that is not negative.
		for (int i = 0; i < 10; ++i) {
			if (ResultScreen.player.getSpeed() >= ResultScreen.player.getMaxSpeed() * GameState.timeScale / 10.0f * i) {
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "jiasu_" + i, 2, 4, 0, 0, 255, false, null);
			}
		}
		if (ResultScreen.bonusFlag) {
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "shijia", 515, 10, 0, 0, 255, false, null);
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "car_iconpre_" + ResultScreen.carIndex2, 520, 5, 0, 0, 255, false, null);
		}
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "jineng_daodan_dj", 22, 179, 0, 0, 255, false, null);
		SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, "" + ResultScreen.bombCount, 57, 225, "game_quan_num", 12);
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "jineng_shandian_dj", 22, 280, 0, 0, 255, false, null);
		SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, "" + ResultScreen.skill2Count, 57, 328, "game_quan_num", 12);
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "jineng_chongci_dj", 700, 280, 0, 0, 255, false, null);
		SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, "" + ResultScreen.boostCount, 735, 328, "game_quan_num", 12);
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "sudu_text_back", 114, 84, 0, 0, 255, false, null);
		// With gameMode2 equal to 6, a countdown to guardTimeout is shown, along with a low-time
		// warning and overtaking bonuses; the timeout check below uses the same mode.
		if (ResultScreen.gameMode2 == 6) {
			// Remaining time. With carInterval 1000 and 75300 left, the text reads 1:15:3: 75.3
			// gives 1 minute, 75 % 60 gives 15 seconds, and 753 % 10 gives 3 tenths.
			final Long value = ResultScreen.guardTimeout - ResultScreen.gameTime;
			if (value > 0L) {
				// minutes:seconds:tenths of the remaining time
				final String timeText = (int)(value / ResultScreen.carInterval / 60.0) + ":" + (int)((double)value / ResultScreen.carInterval.longValue()) % 60 + ":" + (int)((double)value / (ResultScreen.carInterval / 10L)) % 10;
				SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, timeText, 139, 94, "game_quan_num", 12);
			}
			else {
				SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, "0:0:0", 139, 94, "game_quan_num", 12);
			}
			// The warning appears once less than 6000 remains, and the number shown is the
			// remaining value divided by 1000.
			if (value < 6000L) {
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "time_tishi", 350, 100, 0, 0, 255, false, null);
				SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, "" + value / 1000L, 522, 108, "djsh_", 12);
			}
			// Blinks the added time during the bestTime window after a revive; it is visible in
			// the second half of each wall-clock second.
			if (ResultScreen.bestTime > ResultScreen.gameTime && System.currentTimeMillis() % 1000L > 500L) {
				SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, "+" + ResultScreen.bonusTime.longValue() / ResultScreen.carInterval.longValue(), 247, 86, "djsh_", 12);
			}
			// A car counts as overtaken once the player is further along the path and the car no
			// longer projects onto the screen; markPassed makes the 100-point type 9 bonus pay
			// once per car.
			for (int j = 0; j < ResultScreen.cars.length; ++j) {
				if (ResultScreen.player.getPathIndex() > ResultScreen.cars[j].getPathIndex() && Interact2D.projectCenter3D2D(ResultScreen.frameBuffer, ResultScreen.cars[j]) == null && !ResultScreen.cars[j].isPassed()) {
					ResultScreen.cars[j].markPassed();
					addScore(bonusType9, 100);
				}
			}
		}
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "sudu_text_back", 80, 124, 0, 0, 255, false, null);
		// Shown speed figure: the coin value scaled by speed / baseValue and by baseValue /
		// maxSpeed, truncated and clamped at 0.
		int n = (int)(GameFacade.getInstance().getRoundedCoinValue() * (ResultScreen.player.getSpeed() / ResultScreen.player.getBaseValue()) * (ResultScreen.player.getBaseValue() / ResultScreen.player.getMaxSpeed()));
		if (n <= 0) {
			n = 0;
		}
		SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, "" + n, 112, 132, "game_quan_num", 12);
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "game_km", 152, 132, 0, 0, 255, false, null);
		if (GameState.isSoundOn) {
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "shengyin_kai", 300, 0, 0, 0, 255, false, null);
		}
		else {
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "shengyin_guan", 300, 0, 0, 0, 255, false, null);
		}
		// The turn buttons are drawn only with carLevel 0, the value the control toggle sets when
		// gravity control is off.
		if (GameState.carLevel == 0) {
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "caokong_chuping", 405, 0, 0, 0, 255, false, null);
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "turn_left", 100, 350, 0, 0, 255, false, null);
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "turn_right", 600, 350, 0, 0, 255, false, null);
		}
		else {
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "caokong_zhongli", 405, 0, 0, 0, 255, false, null);
		}
		if (ResultScreen.gameMode2 == 6) {
			// Ends the run by setting gameState to 3 once elapsedTime passes guardTimeout; a
			// revive moves guardTimeout forward.
			if (ResultScreen.elapsedTime > ResultScreen.guardTimeout) {
				ResultScreen.gameState = 3;
			}
			// Cars whose centre lies below y -2.6 are lifted by 0.25 per frame until they are
			// above it.
			for (int k = 0; k < ResultScreen.cars.length; ++k) {
				if (ResultScreen.cars[k].getTransformedCenter().y < -2.6) {
					ResultScreen.cars[k].translate(0.0f, 0.25f, 0.0f);
				}
			}
		}
		// The score is left-padded with zeros to 9 digits, so 1234 becomes 000001234; longer
		// scores are drawn as they are.
		String scoreDigits = "" + ScoreScreen.score;
		String padding = "";
		if (scoreDigits.length() < 9) {
			for (int l = 0; l < 9 - scoreDigits.length(); ++l) {
				padding += "0";
			}
		}
		SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_num_bak", 550, 15, 0, 0, 255, false, null);
		SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, padding + scoreDigits, 600, 29, "dajiang_num", 20);
		// Trims the bonus lists from the oldest end down to five entries, removing from all three
		// so they stay aligned.
		while (ScoreScreen.scoreLabels.size() > 5) {
			ScoreScreen.scoreLabels.remove(0);
			ScoreScreen.scoreValues.remove(0);
			ScoreScreen.scoreTimes.remove(0);
		}
		// Each entry younger than 5000 game time is drawn at row y = (size-1-l)*32 + 70. The
		// newest entry sits at 70 and each older one is 32 lower. Expired entries stay in the
		// lists until trimmed but are not drawn.
		for (int scoreLabelSize = ScoreScreen.scoreLabels.size(), l = 0; l < scoreLabelSize; ++l) {
			if (ResultScreen.gameTime - Integer.parseInt((String) ScoreScreen.scoreTimes.get(l)) <= 5000L) {
				final int bonusType = Integer.parseInt((String) ScoreScreen.scoreLabels.get(l));
				// During the slide, the newest entry is drawn bonusOffsetX left of its place,
				// starting at 580 - 128 = 452. Older entries are drawn bonusOffsetY above their
				// rows, starting one full row up, so they ease down into the slots they just moved
				// to.
				if (ScoreScreen.showingBonus) {
					if (l == scoreLabelSize - 1) {
						if (bonusType == 2 || bonusType == 3 || bonusType == 4) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_jcd", 580 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						}
						else if (bonusType == 5) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_cgmz", 580 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						}
						else if (bonusType == 6) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_hsqc", 580 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						}
						else if (bonusType == 7) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_jscc", 580 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						}
						else if (bonusType == 8) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_wmjs", 580 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						}
						else if (bonusType == 9) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_cycl", 580 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						}
						else if (bonusType == 10) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_pzsw", 580 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						}
						if (bonusType == 10) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "blue_djsh_-", 710 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
							SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, (String) ScoreScreen.scoreValues.get(l), 730 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, "blue_djsh_", 16);
						}
						else {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "djsh_+", 710 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
							SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, (String) ScoreScreen.scoreValues.get(l), 730 - ScoreScreen.bonusOffsetX, (scoreLabelSize - 1 - l) * 32 + 70, "djsh_", 16);
						}
					}
					else {
						if (bonusType == 2 || bonusType == 3 || bonusType == 4) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_jcd", 580, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
						}
						else if (bonusType == 5) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_cgmz", 580, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
						}
						else if (bonusType == 6) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_hsqc", 580, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
						}
						else if (bonusType == 7) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_jscc", 580, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
						}
						else if (bonusType == 8) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_wmjs", 580, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
						}
						else if (bonusType == 9) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_cycl", 580, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
						}
						else if (bonusType == 10) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_pzsw", 580, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
						}
						if (bonusType == 10) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "blue_djsh_-", 710, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
							SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, (String) ScoreScreen.scoreValues.get(l), 730, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, "blue_djsh_", 16);
						}
						else {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "djsh_+", 710, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, 0, 0, 255, false, null);
							SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, (String) ScoreScreen.scoreValues.get(l), 730, (scoreLabelSize - 1 - l) * 32 + 70 - ScoreScreen.bonusOffsetY, "djsh_", 16);
						}
					}
				}
				else {
					if (bonusType == 2 || bonusType == 3 || bonusType == 4) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_jcd", 580, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
					}
					else if (bonusType == 5) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_cgmz", 580, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
					}
					else if (bonusType == 6) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_hsqc", 580, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
					}
					else if (bonusType == 7) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_jscc", 580, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
					}
					else if (bonusType == 8) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_wmjs", 580, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
					}
					else if (bonusType == 9) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_cycl", 580, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
					}
					else if (bonusType == 10) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_pzsw", 580, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
					}
					if (bonusType == 10) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "blue_djsh_-", 710, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, (String) ScoreScreen.scoreValues.get(l), 730, (scoreLabelSize - 1 - l) * 32 + 70, "blue_djsh_", 16);
					}
					else {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "djsh_+", 710, (scoreLabelSize - 1 - l) * 32 + 70, 0, 0, 255, false, null);
						SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, (String) ScoreScreen.scoreValues.get(l), 730, (scoreLabelSize - 1 - l) * 32 + 70, "djsh_", 16);
					}
				}
			}
		}
		// The offsets step down once per frame: 128 in steps of 4 and 32 in steps of 1 both reach
		// 0 on the 32nd frame, which ends the slide.
		if (showingBonus) {
			bonusOffsetX -= 4;
			bonusOffsetY--;
			if (bonusOffsetX == 0 || bonusOffsetY == 0) {
				showingBonus = false;
			}
		}
		// In gameState 2 or 3, the revive offer fills the screen until it is dismissed; after
		// that, the result overlay is drawn.
		if (ResultScreen.gameState == 2 || ResultScreen.gameState == 3) {
			if (ScoreScreen.showRevive) {
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_1_lite", 150, ResultScreen.bottomRowY + 50, 512, 50, 255, false, null);
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_2_lite", 150, 150, 512, 190, 255, false, null);
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_3_lite", 150, 339, 0, 0, 255, false, null);
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "fuhuo_title", 230, ResultScreen.bottomRowY + 15, 0, 0, 255, false, null);
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "set_closed_lite", 620, ResultScreen.bottomRowY + 58, 0, 0, 255, false, null);
				// The price image follows the same reviveCount tiers as the cost charged in
				// onTouchUp.
				if (ScoreScreen.reviveCount == 0) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "fuhuo_text_50", 165, 173, 0, 0, 255, false, null);
				}
				else if (ScoreScreen.reviveCount == 1) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "fuhuo_text_100", 165, 173, 0, 0, 255, false, null);
				}
				else if (ScoreScreen.reviveCount >= 2) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "fuhuo_text_200", 165, 173, 0, 0, 255, false, null);
				}
				if (ScoreScreen.canRevive) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "fuhuo_go_on1", 350, 345, 0, 0, 255, false, null);
				}
				else {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "fuhuo_go_on", 350, 345, 0, 0, 255, false, null);
				}
			}
			else {
				// One-time setup when the result overlay first appears; sceneLoaded stops it from
				// running again each frame. The score is uploaded only when it beats
				// getGrandMaxScore(), which also turns on the record badge. Otherwise uploading
				// is cleared at once, so the buttons come up enabled.
				if (!ResultScreen.sceneLoaded) {
					ScoreScreen.animFrame = 0;
					ScoreScreen.animTick = 0L;
					ScoreScreen.shineTick = 0L;
					ScoreScreen.rowActive = false;
					ScoreScreen.backEnabled = false;
					ScoreScreen.uploading = true;
					ScoreScreen.uploadOk = true;
					ScoreScreen.showExitDialog = false;
					ScoreScreen.countingUp = true;
					ScoreScreen.countText1 = "0";
					ScoreScreen.countText2 = "0";
					ResultScreen.recordTime = ResultScreen.gameTime;
					SoundManager2.stopMusic();
					if (GameFacade.getInstance().getGrandMaxScore() < ScoreScreen.score) {
						ScoreScreen.recordShown = true;
						GameFacade.getInstance().setGrandMaxScore(ScoreScreen.score);
						GameFacade.getInstance().uploadScore(ScoreScreen.score, ScoreScreen.reviveCount, ResultScreen.guardSlot, ResultScreen.skillSlot, ResultScreen.boostSlot);
					}
					else {
						LogUtil.warn("jifen", "\u79ef\u5206\u672a\u4e0a\u4f20\uff01");
						ScoreScreen.uploading = false;
					}
					ScoreScreen.scoreText = "" + ScoreScreen.score;
					// Gold reward is floor((score * 0.2)^0.85). For score 6000 this is 1200^0.85,
					// about 414.5, so 414; it is added to gold and shown as the second number.
					final int exp = (int)Math.pow(ScoreScreen.score * 0.2, 0.85);
					ScoreScreen.priceText = "" + exp;
					GameFacade.getInstance().addGold(exp);
					ResultScreen.sceneLoaded = true;
				}
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_title", 50, 0, 670, 240, 255, false, null);
				// The sparkle layout changes every 10 frames and cycles through five cases.
				switch ((int)(ScoreScreen.animTick / 10L % 5L)) {
				case 0: {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 244, 22, 32, 32, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 360, 71, 8, 8, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 513, 46, 4, 4, 255, false, null);
					break;
				}
				case 1: {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 252, 30, 16, 16, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 362, 73, 4, 4, 255, false, null);
					break;
				}
				case 2: {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 256, 34, 8, 8, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 499, 32, 32, 32, 255, false, null);
					break;
				}
				case 3: {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 258, 36, 4, 4, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 348, 59, 32, 32, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 507, 40, 16, 16, 255, false, null);
					break;
				}
				case 4: {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 356, 67, 16, 16, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_shine", 511, 44, 8, 8, 255, false, null);
					break;
				}
				}
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_star", 240, 190, 0, 0, 255, false, null);
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_+", 300, 203, 0, 0, 255, false, null);
				GameFacade.getInstance().getGrandMaxScore();
				if (ScoreScreen.recordShown) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_record", 510, 190, 0, 0, 255, false, null);
				}
				if (ScoreScreen.countingUp) {
					// The count-up music plays only while GameState.isTutorialDone is false;
					// setting the flag makes later overlays skip it.
					if (!GameState.isTutorialDone) {
						SoundManager2.playMusic(SoundManager.OVER_SHUJUSHENG);
						GameState.isTutorialDone = true;
					}
					SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, ScoreScreen.countText1, 330, 197, "dajiang_number", 25);
					SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, ScoreScreen.countText2, 330, 271, "dajiang_number", 25);
					// Each frame adds 1/60 of each target, using integer division. With score 6000
					// and reward 414, the first number gains 100 and the second 6 per frame. After
					// 60 frames the first number reaches 6000, counting stops, and both final
					// values are drawn.
					ScoreScreen.countText1 = "" + (Integer.parseInt(ScoreScreen.countText1) + Integer.parseInt(ScoreScreen.scoreText) / ScoreScreen.countStep);
					ScoreScreen.countText2 = "" + (Integer.parseInt(ScoreScreen.countText2) + Integer.parseInt(ScoreScreen.priceText) / ScoreScreen.countStep);
					if (Integer.parseInt(ScoreScreen.countText1) >= Integer.parseInt(ScoreScreen.scoreText)) {
						ScoreScreen.countingUp = false;
					}
					if (Integer.parseInt(ScoreScreen.countText2) >= Integer.parseInt(ScoreScreen.priceText)) {
						ScoreScreen.countingUp = false;
					}
				}
				else {
					SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, ScoreScreen.scoreText, 330, 197, "dajiang_number", 25);
					SpriteDrawer.drawSpacedText(ResultScreen.frameBuffer, ScoreScreen.priceText, 330, 271, "dajiang_number", 25);
				}
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajinag_icon", 240, 265, 0, 0, 255, false, null);
				SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_+", 300, 277, 0, 0, 255, false, null);
				if (ScoreScreen.uploading) {
					// Spinner image index runs from 1 to 7, and each image is held for 10 frames.
					final int frame = (int)(ScoreScreen.shineTick / 10L % 7L + 1L);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_" + frame, 320, 360, 64, 64, 255, false, null);
				}
				if (ScoreScreen.uploading) {
					ScoreScreen.rowActive = false;
					ScoreScreen.backEnabled = false;
				}
				else {
					ScoreScreen.rowActive = true;
					ScoreScreen.backEnabled = true;
				}
				if (ScoreScreen.backEnabled) {
					if (ScoreScreen.backHover) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_back1", 100, 410, 0, 0, 255, false, null);
					}
					else {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_back", 100, 410, 0, 0, 255, false, null);
					}
				}
				else {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_back2", 100, 410, 0, 0, 255, false, null);
				}
				if (ScoreScreen.rowActive) {
					if (ScoreScreen.replayHover) {
						if (ScoreScreen.uploadOk) {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_again1", 530, 410, 0, 0, 255, false, null);
						}
						else {
							SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_reupload1", 530, 410, 0, 0, 255, false, null);
						}
					}
					else if (ScoreScreen.uploadOk) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_again", 530, 410, 0, 0, 255, false, null);
					}
					else {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_reupload", 530, 410, 0, 0, 255, false, null);
					}
				}
				else {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_again2", 530, 410, 0, 0, 255, false, null);
				}
				// These ticks advance only while the result overlay is drawn.
				++ScoreScreen.animTick;
				++ScoreScreen.shineTick;
				// Dialogs are drawn last, over the overlay; the exit dialog's frame sits 80 lower
				// than the ticket dialog's.
				if (ScoreScreen.showExitDialog) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_1_lite", ResultScreen.dialogX, ResultScreen.bottomRowY + 80, 512, 50, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_2_lite", ResultScreen.dialogX, ResultScreen.buttonTop + 80, 512, ResultScreen.buttonGap + 50, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_3_lite", ResultScreen.dialogX, ResultScreen.buttonTop + ResultScreen.buttonGap - 1 + 80 + 50, 0, 0, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "tishi_lite", ResultScreen.dialogX + 195, ResultScreen.bottomRowY + 5 + 80, 0, 0, 255, false, null);
					if (ScoreScreen.okHover) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_btn_queding_2_lite", ResultScreen.okButtonX + 110, ResultScreen.buttonTop + ResultScreen.buttonGap - 1 + 80 + 55, 0, 0, 255, false, null);
					}
					else {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_btn_queding_1_lite", ResultScreen.okButtonX + 110, ResultScreen.buttonTop + ResultScreen.buttonGap - 1 + 80 + 55, 0, 0, 255, false, null);
					}
					if (ScoreScreen.cancelHover) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_btn_quxiao_2_lite", ResultScreen.buttonRightX - 420, ResultScreen.buttonTop + ResultScreen.buttonGap - 1 + 80 + 55, 0, 0, 255, false, null);
					}
					else {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_btn_quxiao_1_lite", ResultScreen.buttonRightX - 420, ResultScreen.buttonTop + ResultScreen.buttonGap - 1 + 80 + 55, 0, 0, 255, false, null);
					}
				}
				else if (ScoreScreen.showBuyTicketDialog) {
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "black_bg", 0, 0, 800, 480, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_1_lite", ResultScreen.dialogX, ResultScreen.bottomRowY, 512, 50, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_2_lite", ResultScreen.dialogX, ResultScreen.buttonTop, 512, ResultScreen.buttonGap, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "c_tankuang_3_lite", ResultScreen.dialogX, ResultScreen.buttonTop + ResultScreen.buttonGap - 1, 0, 0, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "buy_ticket_top", ResultScreen.dialogX + 60, ResultScreen.bottomRowY - 60, 0, 0, 255, false, null);
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "buy_ticket_content", ResultScreen.dialogX + 25, ResultScreen.bottomRowY + 65, 0, 0, 255, false, null);
					if (ScoreScreen.okHover) {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "join_game2", ResultScreen.okButtonX, ResultScreen.buttonTop + ResultScreen.buttonGap + 5, 0, 0, 255, false, null);
					}
					else {
						SpriteDrawer.drawImage(ResultScreen.frameBuffer, "join_game1", ResultScreen.okButtonX, ResultScreen.buttonTop + ResultScreen.buttonGap + 5, 0, 0, 255, false, null);
					}
					final boolean cancelHover = ScoreScreen.cancelHover;
					SpriteDrawer.drawImage(ResultScreen.frameBuffer, "set_closed_lite", ResultScreen.buttonRightX, ResultScreen.bottomRowY + 10, 0, 0, 255, false, null);
				}
			}
		}
		if (ResultScreen.buyMenuShown) {
			ResultScreen.drawGiftPanel();
		}
		// The warning image blinks while raceProgress is above 2 and below 5.
		if (ResultScreen.raceProgress > 2.0f && ResultScreen.raceProgress < 5.0f && System.currentTimeMillis() % 1000L > 500L) {
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "paofan_tishi", 329, 100, 0, 0, 255, false, null);
		}
		if (ResultScreen.raceProgress >= 5.0f) {
			// Put the player back on the track, facing along it
			ResultScreen.player.clearRotation();
			ResultScreen.player.x = 0.0f;
			ResultScreen.player.clearTranslation();
			// The heading is computed from the next and current path points and is used for both
			// the model rotation and the stored rotation field.
			final float headingBetween = SceneMath.headingBetween((SimpleVector) ResultScreen.player.getPath().getNextPoint(), (SimpleVector) ResultScreen.player.getPath().getCurrentPoint());
			LogUtil.warn("roty", "" + headingBetween);
			ResultScreen.player.translate((SimpleVector) ResultScreen.player.getPath().getCurrentPoint());
			ResultScreen.player.rotateY(headingBetween);
			ResultScreen.player.rotation = headingBetween;
			// raceProgress returns to spinReset, so this reset happens only once and the
			// blinking warning stops.
			ResultScreen.raceProgress = ResultScreen.spinReset;
			ResultScreen.player.setSpeed(0.0f);
			ResultScreen.autoMove = true;
		}
		// Track scoring runs only on frames where the cursor index changed, and every step is
		// worth 10. Index 0 counts as a lap only once the score is above zero, so the starting
		// position does not pay. Indices 180 and 395 are checkpoints. setGrandScore runs after the
		// bonus, so the stored value includes it.
		if (ScoreScreen.lastDistance != ResultScreen.player.getPath().getIndex()) {
			final int scoreBefore = ScoreScreen.score;
			// Each index change pays 10 through type 1, which adds no list entry.
			addScore(ScoreScreen.bonusType1, 10);
			if (scoreBefore > 0 && ResultScreen.player.getPath().getIndex() == 0) {
				addScore(ScoreScreen.bonusType2, 300);
				GameFacade.getInstance().setGrandScore(ScoreScreen.score);
				// After a lap, every item of type 9 or 10 is removed before spawnRandomPads runs.
				removeSpecialItems();
				spawnRandomPads();
			}
			else if (ResultScreen.player.getPath().getIndex() == 180) {
				addScore(ScoreScreen.bonusType3, 300);
				GameFacade.getInstance().setGrandScore(ScoreScreen.score);
			}
			else if (ResultScreen.player.getPath().getIndex() == 395) {
				addScore(ScoreScreen.bonusType4, 500);
				GameFacade.getInstance().setGrandScore(ScoreScreen.score);
			}
			ScoreScreen.lastDistance = ResultScreen.player.getPath().getIndex();
			// The 200-point time bonus is checked only on frames where the index changed, so it
			// waits for movement; with lastBonusTime at 0, it first pays once gameTime reaches
			// 10000.
			if (ScoreScreen.lastBonusTime + 10000L <= ResultScreen.gameTime) {
				addScore(ScoreScreen.bonusType8, 200);
				ScoreScreen.lastBonusTime = ResultScreen.gameTime;
			}
		}
		// The guide image is drawn last, so it covers everything else on the screen.
		if (ScoreScreen.showTutorial && ResultScreen.gameState == 5) {
			SpriteDrawer.drawImage(ResultScreen.frameBuffer, "dajiang_yindao", 0, 0, 800, 514, 255, false, null);
		}
	}
	
	// Removes every item of type 9 or 10 from the world, rescanning after each removal
	private static void removeSpecialItems() {
		// type10 stays true only when a full pass finds nothing to remove, and that ends the loop;
		// an empty list ends after one pass.
		boolean type10 = false;
		while (!type10) {
			type10 = true;
			for (int i = 0; i < ResultScreen.scoreManager.speedPads.size(); ++i) {
				// removeArrow takes the item out of the world before it leaves the list.
				if (((PathTrack) ResultScreen.scoreManager.speedPads.get(i)).getArrowType() == 10 || ((PathTrack) ResultScreen.scoreManager.speedPads.get(i)).getArrowType() == 9) {
					((PathTrack) ResultScreen.scoreManager.speedPads.get(i)).removeArrow(ResultScreen.world);
					// Removing an item shifts the later items down, so the scan restarts from
					// index 0 instead of going on with a stale index.
					ResultScreen.scoreManager.speedPads.remove(i);
					type10 = false;
					break;
				}
			}
		}
	}
	
	/**
	 * Passes nulls to the superclass; every member here is static, so no instance state is set up.
	 */
	protected ScoreScreen() {
		super(null, null);
	}
}
