/*
 * Tracks how far one car has been upgraded and works out that level's figures. upgrade raises the
 * level by one, up to RewardTable.slotCounts[carId], and then recalculates. recalculate sets
 * power, price, acceleration value and the next gold cost from the catalog car and the per-car
 * RewardTable arrays. carId is an index into those arrays, so it must stay within their bounds.
 */
package com.game.upgrade;

import com.game.reward.RewardTable;
import com.game.model.car.Car;
import com.game.model.car.CarCatalog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CarUpgrade {
    private int carId;
    private boolean enabled = false;
    private int level;
    private int power;
    private int price;
    private double value;
    private int gold;
    private int slot;

    public final int getCarId() { return this.carId; }

    public final void setCarId(int carId) { this.carId = carId; }

    public final void setEnabled(boolean enabled) { this.enabled = enabled; }

    public final int getSlot() { return this.slot; }

    public final void setSlot(int slot) { this.slot = slot; }

    public final int getLevel() { return this.level; }

    public final void setLevel(int level) { this.level = level; }

    public final boolean isEnabled() { return this.enabled; }

    public final int getPower() { return this.power; }

    public final int getPrice() { return this.price; }

    public final double getValue() { return this.value; }

    public final int getGold() { return this.gold; }

    public final void upgrade() {
        int maxLevel = RewardTable.slotCounts[this.carId];
        // At the cap, nothing changes and no recalculation happens.
        if(this.level < maxLevel) {
            ++this.level;
            this.recalculate();
        }
    }

    public final void recalculate() {
        Car car = CarCatalog.getInstance().getCarById(this.carId);
        int costPerLevel = RewardTable.upgradeCosts[this.carId];
        Car baseCar = CarCatalog.getInstance().getCarById(this.carId);
        // A car missing from the catalog counts as base 0. For example, base 200 with 30 per level
        // at level 3 gives 290.
        this.power = (baseCar == null?0:baseCar.getCompetitiveForce()) + costPerLevel * this.level;
        this.price = (int)RewardTable.difficultyCurveRounded((double)this.power);
        double rate = RewardTable.rateTable[this.carId];
        // Acceleration drops by rate for each level.
        double value = (car == null?0:car.getAcceleration()) - rate * this.level;
        // rounded to two decimals, half up
        this.value = new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
        int maxLevel = RewardTable.slotCounts[this.carId];
        // At the cap, gold is not reassigned and keeps its previous value.
        if(this.level < maxLevel) {
            // gold cost doubles with each level
            this.gold = (int)Math.pow(2.0, this.level) * ((this.carId + 1) * 5000);
        }
    }

    public final int getBaseValue() {
        Car car = CarCatalog.getInstance().getCarById(this.carId);
        return car == null?0:car.getCompetitiveForce();
    }
}
