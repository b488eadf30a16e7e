/*
 * Starts diamond and item purchases through PaySdk, choosing a PriceTable index from the requested
 * diamond count or from an explicit item id. Each call attaches a callback object that holds this
 * instance. Those callbacks post result tasks to the handler field, and the tasks credit diamonds,
 * restore the result screen and call checkPendingPay. Non-Alipay paths call
 * ResultScreen.setState(5) before opening the SDK, and the PayResultCallback tasks later set state
 * 1.
 */
package com.jallatro.diamondpay;

import android.os.Handler;

import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.jallatro.device.DeviceInfo;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.car4.pay.PaySdk;
import com.jallatro.race.GameConfig;
import com.jallatro.race.GameSurfaceView;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.GameState;

public final class DiamondPurchase {
    /**
     * Lazily created singleton. It is not synchronized, so getInstance is expected to be called
     * from one thread.
     */
    public static DiamondPurchase instance;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this instance, so
     * every posted result task runs on that thread.
     */
    Handler handler = new Handler();

    public static DiamondPurchase getInstance() {
        if (instance == null) {
            instance = new DiamondPurchase();
        }
        return instance;
    }

    // Maps a pay tier number to its index in PriceTable.
    private static int mapIndex(int i) {
        // Tier 2 and every number outside 1..5 fall back to index 1; for example, 3 maps to 2, and
        // both 2 and 7 map to 1.
        int result = 1;
        switch (i) {
            case 1:
                result = 0;
                break;
            case 3:
                result = 2;
                break;
            case 4:
                result = 3;
                break;
            case 5:
                result = 4;
                break;
        }
        return result;
    }

    /**
     * Settles guide state after an Alipay cancel or failure, or after a PayResultCallback cancel
     * or failure. In both view modes an unfinished guide is marked finished. Any viewMode other
     * than 0 or 1 leaves everything unchanged.
     */
    public static void checkPendingPay() {
        if (GameSurfaceView.viewMode == 0) {
            GameFacade.getInstance();
            if (!GameFacade.isGuideFinished()) {
                GameConfig.guidePending = true;
                // Sends message 16 to the UI handler after 100 ms. The early return skips the
                // reset of guidePending to false.
                GameConfig.uiHandler.sendEmptyMessageDelayed(16, 100L);
                GameFacade.getInstance();
                GameFacade.finishGuide();
                return;
            }
            GameConfig.guidePending = false;
        } else if (GameSurfaceView.viewMode == 1) {
            GameFacade.getInstance();
            if (!GameFacade.isGuideFinished()) {
                ResultScreen.autoPlay = true;
                GameFacade.getInstance();
                GameFacade.finishGuide();
            } else {
                ResultScreen.autoPlay = false;
            }
        }
    }

    /**
     * Picks the smallest of three tiers whose diamond amount covers the request. A request above
     * diamondAmounts[5] (3666) starts no purchase at all.
     */
    public final void purchaseByAmount(int diamond) {
        System.out.println("Diammod" + diamond);
        System.out.println("GameClient.getInstance().getUser().getChargeTimes()" + GameSessionManager.getInstance().getAccount().getRankScore());
        // If getRaceCount is not positive, tier 2 is used, which maps to index 1 (650 diamonds,
        // price 600).
        int count1 = 2;
        GameFacade.getInstance();
        if (GameFacade.getRaceCount() > 0) {
            GameFacade.getInstance();
            count1 = GameFacade.getRaceCount();
        }
        // If getRaceTotal is not positive, tier 5 is used, which maps to index 4 (2200 diamonds,
        // price 1900).
        int count2 = 5;
        GameFacade.getInstance();
        if (GameFacade.getRaceTotal() > 0) {
            GameFacade.getInstance();
            count2 = GameFacade.getRaceTotal();
        }
        int idx1 = mapIndex(count1);
        int idx2 = mapIndex(count2);
        // With the defaults, a request of 1000 fails this test (1000 > 650) but passes the next
        // one (1000 ≤ 2200), so index 4 is bought.
        if (diamond <= PriceTable.diamondAmounts[idx1]) {
            String category = PriceTable.categories[0];
            ResultScreen.setState(5);
            int price = PriceTable.prices[idx1];
            PaySdk.showPaySDK(PaySdk.getAppid(), price, category, new PayResultCallback(this, idx1));
        } else if (diamond <= PriceTable.diamondAmounts[idx2]) {
            String category2 = PriceTable.categories[0];
            ResultScreen.setState(5);
            int price2 = PriceTable.prices[idx2];
            PaySdk.showPaySDK(PaySdk.getAppid(), price2, category2, new PayResultCallback(this, idx2));
        } else if (diamond <= PriceTable.diamondAmounts[5]) {
            // Network type 3 together with an initialized GameState routes to the Alipay SDK with
            // an AlipayIndexCallback. That branch skips ResultScreen.setState(5).
            if (DeviceInfo.getNetworkType(MainActivity.appContext) == 3 && GameState.isInitialized) {
                String category3 = PriceTable.categories[0];
                int price3 = PriceTable.prices[5];
                PaySdk.showPaySDK4Alipay(PaySdk.getAppid(), price3, category3, new AlipayIndexCallback(this, 5));
            } else {
                String category4 = PriceTable.categories[0];
                ResultScreen.setState(5);
                int price4 = PriceTable.prices[5];
                PaySdk.showPaySDK(PaySdk.getAppid(), price4, category4, new PayResultCallback(this, 5));
            }
        }
    }

    /**
     * Alipay-only purchase over the large tiers 8, 9 and 10. Every request resolves to some
     * purchase, because anything above 28800 buys index 10 (80000 diamonds, price 50000).
     */
    public final void purchaseAlipay(int diamond, PayResultListener listener, int payId) {
        // A request of 5000 buys index 8 (7800 diamonds); a request of 20000 fails this test and
        // buys index 9 (28800 diamonds).
        if (diamond <= PriceTable.diamondAmounts[8]) {
            String category = PriceTable.categories[0];
            int price = PriceTable.prices[8];
            PaySdk.showPaySDK4Alipay(PaySdk.getAppid(), price, category, new AlipayOrderCallback(this, 8, listener, payId));
        } else if (diamond <= PriceTable.diamondAmounts[9]) {
            String category2 = PriceTable.categories[0];
            int price2 = PriceTable.prices[9];
            PaySdk.showPaySDK4Alipay(PaySdk.getAppid(), price2, category2, new AlipayOrderCallback(this, 9, listener, payId));
        } else {
            int[] amounts = PriceTable.diamondAmounts;
            String categoryN = PriceTable.categories[0];
            int priceN = PriceTable.prices[10];
            PaySdk.showPaySDK4Alipay(PaySdk.getAppid(), priceN, categoryN, new AlipayOrderCallback(this, 10, listener, payId));
        }
    }

    /**
     * itemId is used directly as the PriceTable index and must be 0..10. The category is passed
     * through from the caller rather than taken from PriceTable.categories.
     */
    public final void purchaseAlipayItem(String name, int itemId, String category) {
        int price = PriceTable.prices[itemId];
        PaySdk.showPaySDK4Alipay(PaySdk.getAppid(), price, category, new AlipayIndexCallback(this, itemId));
    }

    /**
     * Same as purchaseAlipayItem, but the AlipayOrderCallback reports success to the listener with
     * payId.
     */
    public final void purchaseAlipayItemWithCallback(String name, int itemId, String category, PayResultListener listener, int payId) {
        int price = PriceTable.prices[itemId];
        PaySdk.showPaySDK4Alipay(PaySdk.getAppid(), price, category, new AlipayOrderCallback(this, itemId, listener, payId));
    }

    /**
     * Same tier selection as purchaseByAmount, but results reach listener with payId. The SDK
     * paths use PayResultHandler and the Alipay branch uses AlipayOrderCallback. Requests above
     * 3666 again start nothing, and the listener is never called.
     */
    public final void purchaseWithCallback(int diamond, PayResultListener listener, int payId) {
        System.out.println("Diammod" + diamond);
        System.out.println("GameClient.getInstance().getUser().getChargeTimes()" + GameSessionManager.getInstance().getAccount().getRankScore());
        int count1 = 2;
        GameFacade.getInstance();
        if (GameFacade.getRaceCount() > 0) {
            GameFacade.getInstance();
            count1 = GameFacade.getRaceCount();
        }
        int count2 = 5;
        GameFacade.getInstance();
        if (GameFacade.getRaceTotal() > 0) {
            GameFacade.getInstance();
            count2 = GameFacade.getRaceTotal();
        }
        int idx1 = mapIndex(count1);
        int idx2 = mapIndex(count2);
        if (diamond <= PriceTable.diamondAmounts[idx1]) {
            String category = PriceTable.categories[0];
            ResultScreen.setState(5);
            int price = PriceTable.prices[idx1];
            PaySdk.showPaySDK(PaySdk.getAppid(), price, category, new PayResultHandler(this, idx1, payId, listener));
        } else if (diamond <= PriceTable.diamondAmounts[idx2]) {
            String category2 = PriceTable.categories[0];
            ResultScreen.setState(5);
            int price2 = PriceTable.prices[idx2];
            PaySdk.showPaySDK(PaySdk.getAppid(), price2, category2, new PayResultHandler(this, idx2, payId, listener));
        } else if (diamond <= PriceTable.diamondAmounts[5]) {
            // Same network-type-3 and initialized test as purchaseByAmount; without it, index 5
            // goes through the regular SDK with a listener-aware handler.
            if (DeviceInfo.getNetworkType(MainActivity.appContext) == 3 && GameState.isInitialized) {
                String category3 = PriceTable.categories[0];
                int price3 = PriceTable.prices[5];
                PaySdk.showPaySDK4Alipay(PaySdk.getAppid(), price3, category3, new AlipayOrderCallback(this, 5, listener, payId));
            } else {
                String category4 = PriceTable.categories[0];
                ResultScreen.setState(5);
                int price4 = PriceTable.prices[5];
                PaySdk.showPaySDK(PaySdk.getAppid(), price4, category4, new PayResultHandler(this, 5, payId, listener));
            }
        }
    }

    /**
     * Sets result screen state 5 before the SDK opens. The PayResultCallback tasks set state 1
     * once the result arrives.
     */
    public final void purchaseItem(String name, int itemId, String category) {
        ResultScreen.setState(5);
        int price = PriceTable.prices[itemId];
        PaySdk.showPaySDK(PaySdk.getAppid(), price, category, new PayResultCallback(this, itemId));
    }

    /**
     * Like purchaseItem, but the result goes to a PayResultHandler carrying payId and listener.
     */
    public final void purchaseItemWithCallback(String name, int itemId, String category, PayResultListener listener, int payId) {
        ResultScreen.setState(5);
        int price = PriceTable.prices[itemId];
        PaySdk.showPaySDK(PaySdk.getAppid(), price, category, new PayResultHandler(this, itemId, payId, listener));
    }
}
