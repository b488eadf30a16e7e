/*
 * Turns a car purchase result code into a UI reaction: code 1 shows the purchased car, and codes
 * 0, 2, 3 and 4 each post a different empty message to the refresh handler. Every code is then
 * logged and GameConfig.refreshTarget is refreshed, including codes outside 0 to 4, which post
 * nothing.
 */
package com.game.core;

import com.game.core.callback.car.CarBuyCallback;
import com.jallatro.race.GameConfig;

final class CarBuyListener implements CarBuyCallback {
    final GameFacade host;

    CarBuyListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onCarBuyResult(int code, String message) {
        if (code == 1) {
            GameConfig.showCarPurchased();
        } else if (code == 0) {
            GameConfig.refreshHandler.sendEmptyMessage(6);
        } else if (code == 2) {
            GameConfig.refreshHandler.sendEmptyMessage(0);
        } else if (code == 3) {
            GameConfig.refreshHandler.sendEmptyMessage(2);
        } else if (code == 4) {
            GameConfig.refreshHandler.sendEmptyMessage(3);
        }
        System.out.println("----买赛车--stat------:" + code + "---msg----:" + message);
        GameConfig.refreshTarget.refresh();
    }
}
