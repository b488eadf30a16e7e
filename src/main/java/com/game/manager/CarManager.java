/*
 * Holds the player's owned cars in one shared, lazily created instance, with an ordered list for
 * iteration and an id-keyed map for lookup. addCar, setCars and clear update both of them
 * together. The selected car is not stored here: it is whichever car has slot 1. selectCar moves
 * that slot and getSelectedCar searches for it, falling back to the first listed car. getBestCar
 * also consults the car catalog and skips cars the catalog does not know.
 */
package com.game.manager;

import com.game.model.car.CarCatalog;
import com.game.upgrade.CarUpgrade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CarManager {
   private static CarManager instance = null;
   private List cars = new ArrayList();
   private Map carsById = new HashMap();

   public static CarManager getInstance() {
      if(instance == null) {
         instance = new CarManager();
      }

      return instance;
   }

   /**
    * Nothing changes when the requested car is already selected. If the id is not owned, the old
    * car still loses slot 1, and getSelectedCar then falls back to the first car in the list.
    */
   public final void selectCar(int carId) {
      CarUpgrade currentCar = this.getSelectedCar();
      if(currentCar == null || currentCar.getCarId() != carId) {
         if(currentCar != null) {
            currentCar.setSlot(0);
         }

         CarUpgrade selectedCar = this.getCarById(carId);
         if(selectedCar != null) {
            selectedCar.setSlot(1);
         }
      }

   }

   /**
    * Only the first car added to an empty map gets slot 1, so it is selected by default. A car
    * whose id is already present replaces the map entry but is appended to the list a second time.
    */
   public final void addCar(CarUpgrade car) {
      car.recalculate();
      if(this.carsById.isEmpty()) {
         car.setSlot(1);
      }

      this.carsById.put(car.getCarId(), car);
      this.cars.add(car);
   }

   /**
    * Slots stay as the given cars carry them. The map is rebuilt from the same list, so lookups
    * and iteration see the same cars.
    */
   public final void setCars(List carList) {
      this.cars.clear();
      this.carsById.clear();
      this.cars.addAll(carList);
      Iterator it = carList.iterator();

      while(it.hasNext()) {
         CarUpgrade car = (CarUpgrade)it.next();
         this.carsById.put(car.getCarId(), car);
      }

   }

   public final CarUpgrade getCarById(int carId) {
      // Returns null for an id that is not owned.
      return this.carsById.containsKey(Integer.valueOf(carId))?(CarUpgrade)this.carsById.get(Integer.valueOf(carId)):null;
   }

   public final List getCars() {
      return this.cars;
   }

   /**
    * Returns 0 both for the first car and for an id that is not owned.
    */
   public final int indexOfCar(int carId) {
      for(int i = 0; i < this.cars.size(); ++i) {
         CarUpgrade car = (CarUpgrade)this.cars.get(i);
         if(car.getCarId() == carId) {
            return i;
         }
      }

      return 0;
   }

   public final CarUpgrade getSelectedCar() {
      Iterator it = this.cars.iterator();

      while(it.hasNext()) {
         CarUpgrade car = (CarUpgrade)it.next();
         if(car.getSlot() == 1) {
            return car;
         }
      }

      return this.cars.size() > 0?(CarUpgrade)this.cars.get(0):null;
   }

   /**
    * Ties keep the earlier car, because only strictly higher power replaces it. With no catalog
    * match the result is the car with id 0, or null if that car is not owned.
    */
   public final CarUpgrade getBestCar() {
      CarUpgrade bestCar = null;
      Iterator it = this.cars.iterator();

      // 只考虑图鉴中存在的车辆，取性能最高的一辆
      while(it.hasNext()) {
         CarUpgrade car = (CarUpgrade)it.next();
         if(CarCatalog.getInstance().getCarById(car.getCarId()) != null) {
            if(bestCar == null || bestCar.getPower() < car.getPower()) {
               bestCar = car;
            }
         }
      }

      return bestCar == null?this.getCarById(0):bestCar;
   }

   /**
    * For cars 3, 5 and 8 the builder holds "3:5:8:", and the trailing colon is cut to give
    * "3:5:8". With no cars the result is "".
    */
   public final String getCarIdsText() {
      StringBuilder result = new StringBuilder();

      for(int i = 0; i < this.cars.size(); ++i) {
         CarUpgrade car = (CarUpgrade)this.cars.get(i);
         result.append(car.getCarId()+ ":");
      }

      String str = result.toString();
      if(!(null == str || "".equals(str.trim()))) {
         str = str.substring(0, str.length() - 1);
      }

      return str;
   }

   public final void clear() {
      this.carsById.clear();
      this.cars.clear();
   }
}
