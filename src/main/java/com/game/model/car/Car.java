/*
 * Plain holder of one catalog car's stats, filled field by field through setters with no checks.
 * Unset ints read 0, the double 0.0 and strings null. Nothing here derives one field from another,
 * so maxSpeed stays whatever was set even if competitiveForce changes.
 */
package com.game.model.car;

/**
 * A car of the catalog (com.game.upgrade.CarUpgrade is the player's own car). competitiveForce is
 * the car's base power, maxSpeed the speed that power gives, price the cost in diamonds.
 */
public final class Car {
    /**
     * CarCatalog.getCarById finds a car by comparing this value, not its list position, so the car
     * is not found until this is set.
     */
    private int carId;
    private String name;
    private String shortName;
    private String desc;
    private int quality;
    /**
     * The only fractional stat; every other number on a car is an int.
     */
    private double acceleration;
    private int maxSpeed;
    private int competitiveForce;
    /**
     * Stored as given, so a zero or negative price is not rejected here.
     */
    private int price;
    private int topSpeed;
    private int gearCount;
    private int manipulation;
    /**
     * Kept apart from price; the shown code sets and reads both without relating them.
     */
    private int gold;
    private int level;
    private int earthquake;

    public final int getCarId() {
        return this.carId;
    }

    public final void setCarId(int carId) {
        this.carId = carId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final int getQuality() {
        return this.quality;
    }

    public final void setQuality(int quality) {
        this.quality = quality;
    }

    public final double getAcceleration() {
        return this.acceleration;
    }

    public final void setAcceleration(double acceleration) {
        this.acceleration = acceleration;
    }

    public final int getMaxSpeed() {
        return this.maxSpeed;
    }

    public final void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final int getCompetitiveForce() {
        return this.competitiveForce;
    }

    public final void setCompetitiveForce(int competitiveForce) {
        this.competitiveForce = competitiveForce;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setTopSpeed(int topSpeed) {
        this.topSpeed = topSpeed;
    }

    public final void setGearCount(int gearCount) {
        this.gearCount = gearCount;
    }

    public final int getManipulation() {
        return this.manipulation;
    }

    public final void setManipulation(int manipulation) {
        this.manipulation = manipulation;
    }

    public final int getGold() {
        return this.gold;
    }

    public final void setGold(int gold) {
        this.gold = gold;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getEarthquake() {
        return this.earthquake;
    }

    public final void setEarthquake(int earthquake) {
        this.earthquake = earthquake;
    }
}
