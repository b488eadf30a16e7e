/*
 * Persists the player's owned cars in the car4_car preferences file as indexed keys carId<i>,
 * carStatus<i>, carLevel<i> and isMaxLevel<i>, with carSize as the count, and mirrors each change
 * into CarManager. Storage index i is expected to match the car's position in CarManager, so
 * unlockCar and grantCar write at CarManager's size or index, and restoreCars rebuilds CarManager
 * from storage in index order. unlockCar and upgradeCar return 1 on success, 2 when diamonds or
 * gold are short, 3 for an unknown car, and 4 when the car is already owned or at max level. The
 * selected car is the index whose carStatus is 1.
 */
package com.app.userdata;

import com.game.core.GameSessionManager;
import com.game.manager.CarManager;
import com.game.model.car.CarCatalog;
import com.game.model.car.Car;
import com.game.upgrade.CarUpgrade;
import com.game.reward.RewardTable;

import java.util.ArrayList;
import java.util.List;

public final class CarStore extends PrefsBase {
    private CarStore() {
        super("car4_car");
    }

    public static CarStore getInstance() {
        return _instance;
    }

    /**
     * Each index whose carId matches gets status 1 and every other index gets 0; if no index
     * matches, all become 0.
     */
    public final void selectCar(int carId) {
        int carCount = getInt("carSize");
        for (int i = 0; i < carCount; i++) {
            if (getInt(("carId" + i)) == carId) {
                putInt(("carStatus" + i), 1);
                continue;
            }
            putInt(("carStatus" + i), 0);
        }
    }

    /**
     * Checks run in order: catalog, then diamonds, then ownership. So an owned car the player
     * cannot afford returns 2, not 4. For example, with a price of 50 and 40 diamonds the result
     * is 2.
     */
    public final int unlockCar(int carId) {
        Car car;
        car = CarCatalog.getInstance().getCarById(carId);
        if (car == null) {
            return 3;
        }

        if (UserDataStore.getInstance().getDiamond() < car
                .getPrice()) {
            return 2;
        }
        if (CarManager.getInstance().getCarById(carId) != null) {
            return 4;
        }

        // Diamonds are taken by adding the negated price, and event "6" logs "carId;price".
        UserDataStore.getInstance().addDiamonds(0 - car.getPrice());
        LogStore.getInstance().logEventWithString("6",
                (carId + ";" + car.getPrice()));
        // Read before addCar, so this is the new car's index in CarManager and its storage slot.
        // With 3 cars owned, the new car lands at index 3 and carSize goes to 4, provided carSize
        // matched CarManager.
        int carCount = CarManager.getInstance().getCars().size();
        CarUpgrade newCar = new CarUpgrade();
        newCar.setCarId(carId);
        newCar.setSlot(1);
        CarManager.getInstance().addCar(newCar);
        putInt(("carId" + carCount), carId);
        putInt(("carStatus" + carCount), 1);
        putInt(("carLevel" + carCount), 0);
        putInt("carSize", getInt("carSize") + 1);
        // The new car becomes active both in memory and in storage.
        CarManager.getInstance().selectCar(carId);
        selectCar(carId);
        return 1;

    }

    /**
     * carStatus is loaded into the slot, so the selected car gets slot 1. isMaxLevel becomes the
     * enabled flag, and recalculate runs only after all fields are set. The result replaces
     * CarManager's whole list.
     */
    public final void restoreCars() {
        int carCount = getInt("carSize");
        List cars = new ArrayList();
        for(int i=0;i<carCount;i++){
            CarUpgrade car = new CarUpgrade();
            int curCarId = getInt(("carId"+i));
            int curCarSlot = getInt(("carStatus"+i));
            int curCarLevel = getInt(("carLevel"+i));
            boolean isMaxLevel = getBoolean(("isMaxLevel"+i), false);
            car.setCarId(curCarId);
            car.setSlot(curCarSlot);
            car.setLevel(curCarLevel);
            car.setEnabled(isMaxLevel);
            car.recalculate();
            cars.add(car);
        }
        CarManager.getInstance().setCars(cars);
    }

    /**
     * Scans stored statuses only up to CarManager's car count and stops at the first index with
     * status 1. It returns that car's power from CarManager, not the stored level. If no index is
     * selected, carId stays 0 and the lookup for id 0 decides the result, which is 0 when no car
     * is found.
     */
    public final int getSelectedCarLevel() {
        int level = 0;
        int carId = 0;
        List cars = CarManager.getInstance().getCars();
        int i = 0;
        boolean haveFlag = false;
        while (i < cars.size() && !haveFlag) {
            if(getInt(("carStatus"+i)) == 1){
                carId = getInt(("carId"+i));
                haveFlag = true;
            }
            i++;
        }
        CarUpgrade car = null;
        car = CarManager.getInstance().getCarById(carId);
        if(car != null){
            level = car.getPower();
        }else{
            level = 0;
        }
        return level;
    }

    public final int upgradeCar(int car_id) {
        Car car;
        CarUpgrade car_upgrade;
        long player_gold;
        int max_level;
        int car_index;
        car = CarCatalog.getInstance().getCarById(car_id);
        if(car == null)
            return 3;

        player_gold = UserDataStore.getInstance().getGold();
        car_upgrade = CarManager.getInstance().getCarById(car_id);
        if(car_upgrade == null) return 3;
        // The max level is indexed by car id, so the id must lie within RewardTable.slotCounts.
        max_level = RewardTable.slotCounts[car_id];
        if (car_upgrade.getLevel() >= max_level){
            return 4;
        }

        // The cost is the car's current getGold, read before upgrade changes it.
        if (player_gold < car_upgrade.getGold()){
            return 2;
        }
        UserDataStore.getInstance().addGold(0 - car_upgrade.getGold());
        // The gold is re-read after the deduction and copied to the session account so both hold
        // the same balance.
        player_gold = UserDataStore.getInstance().getGold();
        GameSessionManager.getInstance().getAccount().setGold(player_gold);
        car_index = CarManager.getInstance().indexOfCar(car_id);
        car_upgrade.upgrade();
        // Reaching max level persists isMaxLevel so that restoreCars sets enabled again on the
        // next load.
        if (car_upgrade.getLevel() >= max_level) {
            car_upgrade.setEnabled(true);
            putBoolean(("isMaxLevel" + car_index), true);
        }
        putInt(("carLevel" + car_index), car_upgrade.getLevel());
        CarManager.getInstance().selectCar(car_id);
        selectCar(car_id);
        return 1;
    }

    /**
     * Gives a car for free without selecting it (slot and status 0). Returns 2 if the car is
     * already owned, 1 when it is added, and 0 when the catalog has no such id. The storage index
     * is taken after addCar so it matches CarManager.
     */
    public final int grantCar(int car_id) {
        int carIndex;
        if(CarManager.getInstance().getCarById(car_id) != null){
            return 2;
        }
        else if(CarCatalog.getInstance().getCarById(car_id) != null){
            CarUpgrade car = new CarUpgrade();
            car.setCarId(car_id);
            car.setSlot(0);
            CarManager.getInstance().addCar(car);
            carIndex = CarManager.getInstance().indexOfCar(car_id);
            putInt(("carId" + carIndex), car_id);
            putInt(("carStatus" + carIndex), 0);
            putInt(("carLevel" + carIndex), 0);
            putInt("carSize", getInt("carSize") + 1);
            return 1;
        }
        return 0;
    }

    /**
     * Writes the first catalog car at index 0 as selected and level 0. carSize is incremented
     * rather than set to 1, so this expects an empty store.
     */
    public final void initDefaultCar() {
        putInt("carId0",
                ((Car) CarCatalog.getInstance().getList()
                        .get(0)).getCarId());
        putInt("carStatus0", 1);
        putInt("carLevel0", 0);
        putInt("carSize", getInt("carSize") + 1);
    }

    /**
     * Reads isHaveCarDb, which setHaveCarFlag sets to 1.
     */
    public final int getHaveCarFlag() {
        return getIntOrDefault("isHaveCarDb", 0);
    }

    public final void setHaveCarFlag(int flag) {
        putInt("isHaveCarDb", 1);
    }

    private static CarStore _instance = new CarStore();
}
