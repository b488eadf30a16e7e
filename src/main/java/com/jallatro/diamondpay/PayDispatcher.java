/*
 * Acts on completed payments passed back by a pay ID, as a PayResultListener. Each ID either
 * requests an in-game item and applies an effect, selects a pay item, sets a level, pays for a car
 * with diamonds, or doubles a diamond pack. The result argument is never read, so callers must
 * only call this on success; AlipaySuccessTask always passes 0.
 */
package com.jallatro.diamondpay;

import com.game.core.GameFacade;
import com.jallatro.data.AppHelper;
import com.jallatro.data.ItemGrantor;
import com.jallatro.net.sender.NetworkSender;
import com.jallatro.race.GameConfig;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.GameState;
import com.game.manager.CarManager;
import com.game.model.car.CarCatalog;

public final class PayDispatcher implements PayResultListener {
    public static PayDispatcher instance;
    /**
     * PriceTable index used by pay ID 22. Left at 0, it credits 200 × 2 = 400 diamonds.
     */
    public static int selectedIndex = 0;

    public static PayDispatcher getInstance() {
        if (instance == null) {
            instance = new PayDispatcher();
        }
        return instance;
    }

    /**
     * Every branch keys only on payId. IDs 3, 15 to 21, and anything above 31 or below 0 fall to
     * the default and do nothing.
     */
    @Override
    public final void onPayFinished(int payId, int result) {
        System.out.println("PayID\u56de\u8c03--------" + payId);
        switch (payId) {
            case 0: {
                GameFacade.getInstance();
                GameFacade.requestItem(0);
                // Applies effect 8 to the result-screen player with its skill C value, after item
                // 0 is requested.
                ResultScreen.player.applyEffect(8, ResultScreen.player.getSkillC());
                break;
            }
            case 1: {
                GameFacade.getInstance();
                GameFacade.requestItem(1);
                ResultScreen.useLightning();
                break;
            }
            case 2: {
                GameFacade.getInstance();
                GameFacade.requestItem(2);
                // Effect parameters come from the player's skill B and D values.
                ResultScreen.player.applyEffect(ResultScreen.player.getSkillB(), ResultScreen.player.getSkillD());
                // One PvE run is added only when GameState.coinCount is exactly 5 at this moment.
                if (GameState.coinCount == 5) {
                    GameState.addPveNum(1);
                }
                break;
            }
            case 4: {
                // IDs 4 to 13 all map to selectPayItem(payId - 3), so 4 selects item 1 and 13
                // selects item 10.
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 5: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 6: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 7: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 8: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 9: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 10: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 11: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 12: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 13: {
                GameConfig.selectPayItem(payId - 3);
                break;
            }
            case 14: {
                GameFacade.getInstance();
                // Calls setLevelFive with the value 5.
                GameFacade.setLevelFive(5);
                break;
            }
            // Car purchase for type and car id 2; IDs 23 to 31 map to ids 2 to 10 (payId − 21).
            // The cost is the car price × costRatio / 10 with integer division, so price 5000 at
            // ratio 8 costs 4000 diamonds. Diamonds are deducted and the car applied only when the
            // item count is exactly 1. The player score is reset to 0 either way.
            case 23: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(2);
                int price = CarCatalog.getInstance().getCarById(2).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Same flow as ID 23 for type and car id 3.
            case 24: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(3);
                int price = CarCatalog.getInstance().getCarById(3).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Same flow for type and car id 4.
            case 25: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(4);
                int price = CarCatalog.getInstance().getCarById(4).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Same flow for type and car id 5.
            case 26: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(5);
                int price = CarCatalog.getInstance().getCarById(5).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Same flow for type and car id 6.
            case 27: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(6);
                int price = CarCatalog.getInstance().getCarById(6).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Same flow for type and car id 7.
            case 28: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(7);
                int price = CarCatalog.getInstance().getCarById(7).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Same flow for type and car id 8.
            case 29: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(8);
                int price = CarCatalog.getInstance().getCarById(8).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Same flow for type and car id 9.
            case 30: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(9);
                int price = CarCatalog.getInstance().getCarById(9).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Same flow for type and car id 10, the highest car ID handled.
            case 31: {
                GameFacade.getInstance();
                int count = GameFacade.getItemCountByType(10);
                int price = CarCatalog.getInstance().getCarById(10).getPrice() * ResultScreen.costRatio / 10;
                if (count == 1) {
                    GameFacade.getInstance();
                    GameFacade.addDiamond(-price);
                    GameConfig.selectedCarIndex = ResultScreen.carIndex2;
                    GameConfig.setCarIndex(ResultScreen.carIndex2);
                    ItemGrantor.getInstance().grant(CarManager.getInstance().getCars());
                }
                GameFacade.getInstance();
                GameFacade.setPlayerScore(0);
                break;
            }
            // Credits double the PriceTable amount at selectedIndex. Index 8 would give 15600.
            case 22: {
                int diamondAmount = PriceTable.diamondAmounts[selectedIndex];
                GameFacade.getInstance();
                GameFacade.addDiamond(diamondAmount * 2);
                // Stores a true flag keyed by the id of NetworkSender.view. That view must be set,
                // or this line throws.
                AppHelper.putBoolPref("isActivity" + NetworkSender.view.getId(), true);
                // The result screen returns to state 1 only on this path; the other IDs leave it
                // as it is.
                ResultScreen.setState(1);
                break;
            }
            default:
                break;
        }
    }
}
