/*
 * Lazily built singleton holding the game's car list. setCars refills it, getCarById scans it, and
 * getList returns the live list itself.
 */
package com.game.model.car;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cars of the game (RaceDataLoader.loadCars, or the list RaceDataStore saved). A car's id is
 * its position in the table.
 */
public final class CarCatalog {
    private static CarCatalog instance = null;
    private List cars = new ArrayList();

    public static CarCatalog getInstance() {
        if(instance == null) {
            instance = new CarCatalog();
        }

        return instance;
    }

    /**
     * Null for an id the catalog does not hold.
     */
    public final Car getCarById(int carId) {
        // Linear scan by carId. The first match wins when ids repeat, and an empty catalog always
        // answers null.
        Iterator it = this.cars.iterator();

        while(it.hasNext()) {
            Car car = (Car)it.next();
            if(car.getCarId() == carId) {
                return car;
            }
        }

        return null;
    }

    public final List getList() {
        return this.cars;
    }

    public final void setCars(List cars) {
        // Clearing and refilling keeps the same list object, so a list obtained earlier from
        // getList sees the new cars.
        this.cars.clear();
        this.cars.addAll(cars);
    }

    public final void clear() {
        this.cars.clear();
    }
}
