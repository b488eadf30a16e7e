/*
 * Reacts to a car state change by logging the code and message, then every car CarManager holds;
 * it changes no state itself.
 */
package com.game.core;

import com.game.core.callback.car.CarStateCallback;
import com.game.manager.CarManager;
import com.game.upgrade.CarUpgrade;

import java.util.List;

final class CarStateListener implements CarStateCallback {
    final GameFacade host;

    CarStateListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onCarStateChanged(int code, String msg) {
        System.out.println("------改变车的状态-------:" + code + "----" + msg);
        List cars = CarManager.getInstance().getCars();
        // The raw list is cast element by element to CarUpgrade, so it must hold only CarUpgrade
        // objects.
        for (CarUpgrade car : (List<CarUpgrade>) cars) {
            System.out.println(car.toString());
        }
    }
}
