/*
 * Drives the menu through GameHost taps and keys in the 800x480 game space and checks game
 * statics, the user stores and the session account after each step. Each test starts from
 * Play.launch(2), a player past the tutorial, and most of them reach the lobby through
 * Play.toLobby. Purchases and draws are checked in both UserDataStore and the session account,
 * because the two must agree. Payment, ranking and dialog steps need the main looper idled or the
 * wall clock awaited, since their results arrive through the main looper and are not returned by
 * the calls.
 */
package com.jallatro.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.userdata.RacerStore;
import com.app.userdata.UserDataStore;
import com.game.core.GameSessionManager;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.RacerManager;
import com.game.model.car.CarCatalog;
import com.game.model.ladder.LadderChallenge;
import com.game.racer.Racer;
import com.game.racer.UserRacer;
import com.game.upgrade.CarUpgrade;
import com.jallatro.car3d4.GameHost;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.data.AppHelper;
import com.jallatro.data.GameData;
import com.jallatro.tools.GameState;
import com.jallatro.ui.TipDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The menu as the player drives it, from the game's start (GameHost: MyLogo, MainActivity, the
 * renderer's callbacks) past login; touches (800x480) go through GameSurfaceView.
 */
@RunWith(RobolectricTestRunner.class)
public class GameConfigTest {
    /**
     * Replaced in the settings test when the game is launched a second time.
     */
    private GameHost host;

    @Before
    public void start() {
        // A player past the tutorial: the login ends in the menu, not in the tutorial race.
        host = Play.launch(2);
    }

    @Test
    public void dailyRewardComesWithTheFirstLoginOfTheDayAndIsClaimed() {
        // A new day for the server (it keeps the day it last gave the reward).
        GameSessionManager.getInstance().getContext().getSharedPreferences("game_server", 0).edit()
                .remove("rewardDate").commit();
        // Up to 300 frames until the menu is ready and no loading overlay shows; frameUntil
        // returns as soon as both conditions hold.
        assertTrue(host.frameUntil(() -> GameConfig.menuReady && !GameConfig.loadingShown, 300));
        assertEquals(GameConfig.SCREEN_DAILY, GameConfig.mode);
        // login_rcv among the last frame's blits shows the reward screen was drawn, not only
        // selected.
        assertTrue(GameHost.drew().contains("login_rcv"));
        // Granted by the server before it was shown: 100 diamonds, 10000 gold, one of each prop.
        assertEquals(UserDataStore.getInstance().getDiamond(), GameSessionManager.getInstance().getAccount().getDiamond());
        assertTrue(UserDataStore.getInstance().getDiamond() >= 100);
        assertTrue(UserDataStore.getInstance().getGold() >= 10000L);
        assertTrue(ItemInventory.getInstance().getCount(0) >= 1);
        // A tap draws two frames, so the mode has changed by the time tap returns.
        host.tap(400, 395); // claim
        assertEquals(GameConfig.SCREEN_LOBBY, GameConfig.mode);
    }

    @Test
    public void shopSellsPropsGoldAndStrengthForDiamonds() {
        Play.toLobby(host);
        host.tap(100, 330); // lobby: shop
        // The shop draws with the textures its loader registered.
        assertTrue(GameHost.drew().contains("shop_back"));
        assertTrue(GameHost.drew().contains("duihuan_0"));
        // An exact amount makes each cost below exact: 1000 − 200 = 800, 800 − 10 = 790, 790 − 200
        // = 590.
        Play.setDiamonds(1000);
        int missiles = ItemInventory.getInstance().getCount(0);
        host.tap(100, 110); // missiles x10 for 200
        assertEquals(missiles + 10, ItemInventory.getInstance().getCount(0));
        assertEquals(800, UserDataStore.getInstance().getDiamond());
        assertEquals(800, GameSessionManager.getInstance().getAccount().getDiamond());

        long gold = UserDataStore.getInstance().getGold();
        host.tap(100, 220); // 10 diamonds: 10000 gold
        assertEquals(gold + 10000L, UserDataStore.getInstance().getGold());
        assertEquals(gold + 10000L, GameSessionManager.getInstance().getAccount().getGold());
        assertEquals(790, UserDataStore.getInstance().getDiamond());

        // Strength is set only in the store; after the 500 bought, both the store and the account
        // must read 100 + 500 = 600.
        UserDataStore.getInstance().putInt("strength", 100);
        host.tap(550, 220); // 200 diamonds: 500 strength
        assertEquals(600, UserDataStore.getInstance().getStrength());
        assertEquals(600, GameSessionManager.getInstance().getAccount().getStrength());
        assertEquals(590, GameSessionManager.getInstance().getAccount().getDiamond());
    }

    @Test
    public void shopSellsNothingWhenDiamondsAreShort() {
        Play.toLobby(host);
        host.tap(100, 330);
        // 199 is one short of the 200-diamond price, so the missile buy must change nothing.
        Play.setDiamonds(199);
        int missiles = ItemInventory.getInstance().getCount(0);
        host.tap(100, 110);
        assertEquals(missiles, ItemInventory.getInstance().getCount(0));
        assertEquals(199, UserDataStore.getInstance().getDiamond());
    }

    @Test
    public void shopTopUpIsAnsweredUnpaidAndGivesNothing() throws Exception {
        Play.toLobby(host);
        host.tap(100, 330);
        int diamonds = UserDataStore.getInstance().getDiamond();
        host.tap(80, 320); // the 2-yuan pack
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(pay);
        assertTrue(pay.isShowing());
        assertEquals("2元购买钻石200", message(pay));
        ShadowToast.reset();
        // Reset before confirming, so the wait is for this payment's toast.
        pay.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The payer (Alipay: the phone has no SIM) answers from a thread of its own.
        assertTrue(GameHost.await(() -> ShadowToast.shownToastCount() > 0, 5000));
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // An unpaid answer leaves the diamonds at the count read before the tap.
        assertEquals(diamonds, UserDataStore.getInstance().getDiamond());
    }

    @Test
    public void giftPackAndMonthCardAreOffered() {
        Play.toLobby(host);
        host.tap(690, 330); // lobby: gift pack
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof TipDialog);
        assertTrue(offer.isShowing());
        // The pack's picture, and two buttons with their words: the first buys, the second closes.
        ViewGroup panel = (ViewGroup) ((ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(panel.getChildAt(0) instanceof ImageView);
        ViewGroup buttons = (ViewGroup) panel.getChildAt(1);
        assertEquals("购买", ((TextView) buttons.getChildAt(0)).getText().toString());
        assertEquals("关闭", ((TextView) buttons.getChildAt(1)).getText().toString());
        buttons.getChildAt(1).performClick();
        // The close button dismisses at once, without idling.
        assertFalse(offer.isShowing());
        host.tap(690, 330);
        offer = ShadowDialog.getLatestDialog();
        buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) offer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Buy closes the offer and brings up the pay dialog; the looper is idled before either is
        // checked.
        buttons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(pay.isShowing());
        // The negative button dismisses without paying, so the shop can be opened next.
        pay.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        host.tap(100, 330); // shop
        host.tap(600, 410); // the month card
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("16元购买超值月卡", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void settingsAreKeptForTheNextStart() {
        Play.toLobby(host);
        host.tap(50, 440); // lobby: settings
        // A first start turns vibration (and music) on and tilt steering off.
        assertTrue(GameConfig.vibrateEnabled);
        assertFalse(GameConfig.gravityControl);
        host.tap(550, 150); // tilt steering
        host.tap(550, 230); // vibration
        assertTrue(GameConfig.gravityControl);
        // The tilt setting is saved under Is_ZhongliPre, and carLevel is set to 1.
        assertTrue(AppHelper.getBoolPref("Is_ZhongliPre", false));
        assertEquals(1, GameState.carLevel);
        assertFalse(GameConfig.vibrateEnabled);
        assertFalse(AppHelper.vibrateEnabled);
        // Vibration off is saved under Is_ZhendongPre and copied to AppHelper's flag.
        assertFalse(AppHelper.getBoolPref("Is_ZhendongPre", true));

        // The game starts again and reads the settings back.
        GameConfig.gravityControl = false;
        GameConfig.vibrateEnabled = true;
        GameState.carLevel = 0;
        host = Play.launch(2);
        assertTrue(GameConfig.gravityControl);
        assertEquals(1, GameState.carLevel);
        assertFalse(GameConfig.vibrateEnabled);
        assertFalse(AppHelper.vibrateEnabled);
    }

    @Test
    public void careerLockedStageDoesNotStart() {
        Play.toLobby(host);
        host.tap(100, 170); // lobby: career
        host.tap(100, 240); // chapter 1
        assertEquals(GameConfig.SCREEN_STAGE, GameConfig.mode);
        assertFalse(CourseProgress.getInstance().isUnlocked(2));
        // With 1-2 locked, viewMode stays 0, the menu, instead of a race starting.
        host.tap(255, 165); // stage 1-2 needs 1-1 finished
        assertEquals(0, GameSurfaceView.viewMode);
        host.tap(250, 240); // chapter 2 is locked too: the stage list stays
        assertEquals(GameConfig.SCREEN_STAGE, GameConfig.mode);
    }

    @Test
    public void garageBuysChoosesAndUpgradesCars() {
        Play.toLobby(host);
        // The car selected before the test, used for the upgrade later.
        int first = CarManager.getInstance().getSelectedCar().getCarId();
        int car = 1;
        // Finds the lowest id from 1 up that the player does not own; the catalog is expected to
        // hold that id.
        while (CarManager.getInstance().getCarById(car) != null) {
            car++;
        }
        int price = CarCatalog.getInstance().getCarById(car).getPrice();
        // The price plus 50, so exactly 50 diamonds remain after the purchase.
        Play.setDiamonds(price + 50);
        host.tap(300, 170); // lobby: garage
        // The garage grid has six cars a row, 125 wide from x = 30 and 100 high from y = 60, and
        // the tap lands at (55, 40) inside a cell. Car 7 is column 1, row 1: (210, 200).
        host.tap(30 + (car % 6) * 125 + 55, 60 + (car / 6) * 100 + 40); // the car
        host.tap(500, 410); // buy
        assertNotNull(CarManager.getInstance().getCarById(car));
        assertEquals(50, UserDataStore.getInstance().getDiamond());
        assertEquals(car, GameConfig.selectedCarIndex);
        assertEquals(car, CarManager.getInstance().getSelectedCar().getCarId());

        // The first car again: chosen, then upgraded with gold.
        host.tap(30 + (first % 6) * 125 + 55, 60 + (first / 6) * 100 + 40);
        assertEquals(first, GameConfig.selectedCarIndex);
        assertEquals(first, CarManager.getInstance().getSelectedCar().getCarId());
        CarUpgrade chosen = CarManager.getInstance().getCarById(first);
        int level = chosen.getLevel();
        long cost = chosen.getGold();
        // Gold is set to the upgrade cost plus 7 in both the store and the account, so exactly 7
        // should remain.
        UserDataStore.getInstance().setGold(cost + 7L);
        GameSessionManager.getInstance().getAccount().setGold(cost + 7L);
        host.tap(500, 410); // upgrade
        assertEquals(level + 1, CarManager.getInstance().getCarById(first).getLevel());
        assertEquals(7L, UserDataStore.getInstance().getGold());
        assertEquals(7L, GameSessionManager.getInstance().getAccount().getGold());
        // Too little gold for the next level: nothing changes.
        host.tap(500, 410);
        assertEquals(level + 1, CarManager.getInstance().getCarById(first).getLevel());
        assertEquals(7L, UserDataStore.getInstance().getGold());
    }

    @Test
    public void lotteryDrawGivesARacerForGold() {
        Play.toLobby(host);
        int racers = racerCount();
        // 15000 gold: one 10000 draw leaves 5000, too little for a second.
        UserDataStore.getInstance().setGold(15000L);
        GameSessionManager.getInstance().getAccount().setGold(15000L);
        host.tap(300, 330); // lobby: lottery
        host.tap(220, 370); // one draw for 10000 gold
        assertEquals(5000L, UserDataStore.getInstance().getGold());
        assertEquals(5000L, GameSessionManager.getInstance().getAccount().getGold());
        // The racer shown is stored in car4_racer and read back into the player's racers.
        List drawn = ReflectionHelpers.getStaticField(GameConfig.class, "rewards");
        assertEquals(1, drawn.size());
        Racer racer = (Racer) drawn.get(0);
        RacerStore.getInstance().saveRacers();
        assertEquals(racers + 1, racerCount());
        assertEquals(racer, RacerManager.getInstance().getRacerById(racer.getRacerId()).getRacer());
        host.tap(220, 370); // too little gold left: nothing is drawn
        assertNull(ReflectionHelpers.getStaticField(GameConfig.class, "rewards"));
        assertEquals(5000L, UserDataStore.getInstance().getGold());
        assertEquals(racers + 1, racerCount());

        // Eleven draws for 100000: a racer drawn again raises its count instead of taking a slot.
        UserDataStore.getInstance().setGold(100000L);
        GameSessionManager.getInstance().getAccount().setGold(100000L);
        int slots = RacerManager.getInstance().getRacers().size();
        host.tap(520, 370);
        assertEquals(11, ((List) ReflectionHelpers.getStaticField(GameConfig.class, "rewards")).size());
        assertEquals(0L, UserDataStore.getInstance().getGold());
        RacerStore.getInstance().saveRacers();
        // Eleven more on top of the first draw: racers + 12.
        assertEquals(racers + 12, racerCount());
        // A duplicate raises a count instead of taking a slot, so the slots grow by at most 11.
        assertTrue(RacerManager.getInstance().getRacers().size() <= slots + 11);
    }

    /** The racers the player holds, each counted as often as drawn. */
    private static int racerCount() {
        int total = 0;
        for (Object owned : RacerManager.getInstance().getRacers()) {
            // Each racer adds its count plus one: a racer with count 0 adds 1, and one with count
            // 2 adds 3.
            total += ((UserRacer) owned).getCountRacer() + 1;
        }
        return total;
    }

    @Test
    public void racersAreRecruitedAndOneIsChosen() {
        Play.toLobby(host);
        host.tap(500, 330); // lobby: racers
        assertEquals(GameConfig.SCREEN_RACERS, GameConfig.mode);
        int racers = racerCount();
        host.tap(400, 415); // the driver store
        host.tap(400, 370); // recruit
        // The recruit is the first entry of the same rewards list the lottery fills.
        Racer recruited = (Racer) ((List) ReflectionHelpers.getStaticField(GameConfig.class, "rewards")).get(0);
        assertEquals(racers + 1, racerCount());
        UserRacer owned = RacerManager.getInstance().getRacerById(recruited.getRacerId());
        // Back leaves the driver store for the racer screen; the frame below then draws the list
        // before the tap.
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals(GameConfig.SCREEN_RACERS, GameConfig.mode);
        host.frame();
        // The racer list (at most the catalog's 12 racers) shows the recruit; a tap chooses it.
        int i = RacerManager.getInstance().getRacers().indexOf(owned);
        // The racer grid has six a row, 125 wide from x = 30 and 150 high from y = 60, with the
        // tap at (55, 55) in a cell. i = 7 taps (210, 265).
        host.tap(30 + (i % 6) * 125 + 55, 60 + (i / 6) * 150 + 55);
        assertEquals(recruited.getRacerId(), RacerManager.getInstance().getActiveRacer().getRacerId());
    }

    @Test
    public void arenaShowsRankingsFromTheServer() {
        Play.toLobby(host);
        host.tap(690, 170); // lobby: arena
        host.tap(540, 380); // rankings
        // Idled so the server's ranking reply is handled before the mode is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GameConfig.SCREEN_RANK, GameConfig.mode);
        // The stand-in ranks the racer catalog by power: all 12 in the top list, the top group
        // in the king list.
        List top = GameData.getInstance().getBannerList();
        List kings = GameData.getInstance().getCoupons();
        assertEquals(12, top.size());
        assertTrue(kings.size() > 0 && kings.size() < top.size());
        // Each entry's power is no higher than the one above it, and from position 1 on every rank
        // is its position + 1.
        for (int i = 1; i < top.size(); i++) {
            LadderChallenge above = (LadderChallenge) top.get(i - 1);
            LadderChallenge below = (LadderChallenge) top.get(i);
            assertTrue(above.getCompetitiveForce() >= below.getCompetitiveForce());
            assertEquals(i + 1, below.getLadderRank());
        }
    }

    @Test
    public void backLeadsToTheStartScreenWhoseExitEndsTheGame() {
        Play.toLobby(host);
        host.tap(100, 330); // shop
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals(GameConfig.SCREEN_LOBBY, GameConfig.mode);
        host.key(KeyEvent.KEYCODE_BACK);
        assertEquals(GameConfig.SCREEN_INDEX, GameConfig.mode);
        host.frame();
        assertTrue(GameHost.drew().contains("exit"));
        // The exit tap logs out at once and posts exitTask on mainHandler.
        host.tap(745, 430); // exit
        // The player is logged out at once; the process ends 350 ms later.
        assertNull(GameSessionManager.getInstance().getAccount());
        assertTrue(MainActivity.mainHandler.hasCallbacks(MainActivity.exitTask));
        MainActivity.mainHandler.removeCallbacks(MainActivity.exitTask); // not this test's JVM
    }

    private static String message(AlertDialog dialog) {
        // Reads the dialog's standard message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
