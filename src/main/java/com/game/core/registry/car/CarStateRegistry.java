/*
 * Lazily created singleton holding one CarStateCallback. A later register call replaces the
 * earlier one, and passing null clears it.
 */
package com.game.core.registry.car;

import com.game.core.callback.car.CarStateCallback;

public final class CarStateRegistry {
    private static CarStateRegistry instance = null;
    private CarStateCallback carStateCallback;

    public static CarStateRegistry getInstance() {
        if (instance == null) {
            instance = new CarStateRegistry();
        }
        return instance;
    }

    public final void register(CarStateCallback carStateCallback) {
        this.carStateCallback = carStateCallback;
    }
}
