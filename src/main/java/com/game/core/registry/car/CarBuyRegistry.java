/*
 * Lazily created singleton holding one CarBuyCallback. Each register call replaces the previous
 * one, and register(null) clears it.
 */
package com.game.core.registry.car;

import com.game.core.callback.car.CarBuyCallback;

public final class CarBuyRegistry {
    private static CarBuyRegistry instance = null;
    private CarBuyCallback carBuyCallback;

    public static CarBuyRegistry getInstance() {
        if (instance == null) {
            instance = new CarBuyRegistry();
        }
        return instance;
    }

    public final void register(CarBuyCallback carBuyCallback) {
        this.carBuyCallback = carBuyCallback;
    }
}
