/*
 * Runs the top-up flow three times on a launched game: an unpaid order, a repeat that the interval
 * check refuses, and a paid order after the interval is reset. confirmTopUp starts a purchase for
 * a diamond shortfall, reads the pay dialog's text and confirms it. awaitToast then waits on the
 * wall clock for the result toast that comes from the payer's thread. The static
 * PayTask.answerPaid chooses the payer's answer, and GameFacade.getDiamondCount is compared with
 * its value before each step.
 */
package com.jallatro.diamondpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.game.core.GameFacade;
import com.jallatro.car3d4.GameHost;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.pay.Payment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A diamond top-up as the game asks for it: DiamondPurchase picks the pack, Payment checks the
 * interval and asks the player, and the order goes to the Alipay stand-in (the SIM-less payer).
 */
@RunWith(RobolectricTestRunner.class)
public class DiamondPurchaseTest {

    @Test
    public void topUpGrantsDiamondsOnlyWhenPaid() throws Exception {
        // The game's own start: facade, pay SDK and config, device login, menu.
        MainActivity activity = GameHost.launch().activity;
        idle();
        // A baseline: every later check is relative to it, so diamonds left by earlier tests don't
        // matter.
        int before = GameFacade.getDiamondCount();

        // 100 diamonds short: the default tier is the 6-yuan pack of 650.
        PayTask.answerPaid = false;
        assertTrue(confirmTopUp(100).endsWith("购买钻石650"));
        assertEquals("支付失败！", awaitToast());
        assertEquals(before, GameFacade.getDiamondCount());

        // The same pack again at once is refused before any dialog.
        ShadowToast.reset();
        // Nothing is confirmed here; the refusal comes straight from the purchase call.
        DiamondPurchase.getInstance().purchaseByAmount(100);
        idle();
        assertEquals("支付太频繁！时间不够两秒", awaitToast());
        assertEquals(before, GameFacade.getDiamondCount());

        // Once the interval has passed, a paid order grants the pack, doubled for the first
        // top-up.
        Payment.getInstance(activity).updatePayTimes(0);
        idle();
        PayTask.answerPaid = true;
        confirmTopUp(100);
        assertEquals("支付成功！", awaitToast());
        // The 650 pack doubled: before + 1300.
        assertEquals(before + 650 * 2, GameFacade.getDiamondCount());
    }

    // Starts the purchase, checks the pay dialog is up, confirms it; returns the dialog's text.
    private static String confirmTopUp(int diamonds) {
        // Clears earlier toasts, so awaitToast waits for this purchase's answer.
        ShadowToast.reset();
        DiamondPurchase.getInstance().purchaseByAmount(diamonds);
        idle();
        // The newest AlertDialog is taken to be the pay dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The positive button confirms; the idle then runs what the click posted.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return text;
    }

    // The Alipay answer comes from a thread of its own and is handed back on the main looper.
    private static String awaitToast() throws InterruptedException {
        // Up to 5 s of wall time, with the main looper idled every 20 ms.
        GameHost.await(() -> ShadowToast.shownToastCount() > 0, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void idle() {
        // Runs only what is already due; no looper time passes.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
