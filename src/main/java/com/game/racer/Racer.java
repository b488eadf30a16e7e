/*
 * Plain data holder for one racer definition: setters fill the base attributes, price, description
 * and two lists, and getters hand them back. UserRacer.recalculate takes this object from the
 * catalog. It builds a user's levelled stats on top of its base power, intelligence, endurance,
 * pointGold, type, typeGroup and skill list.
 */
package com.game.racer;

import java.util.ArrayList;
import java.util.List;

public final class Racer {
    private int racerId;
    private String name;
    private String quality;
    private int type;
    /**
     * UserRacer passes this value to every RewardTable lookup and to each skill slot's value and
     * cost calculation.
     */
    private int typeGroup;
    private String description;
    private int price;
    /**
     * These are the base stats before levelling, and UserRacer adds per-level growth on top. For
     * example, power 100 with growth 3 at level 10 gives 130.
     */
    private int power;
    private int endurance;
    private int intelligence;
    /**
     * UserRacer adds one point to this base for each racer level.
     */
    private int pointGold;
    /**
     * Raw list that UserRacer reads by casting entries 0, 1 and 2 to Integer skill ids. It must
     * hold at least three Integer entries before recalculate runs.
     */
    private List skillList = new ArrayList();
    private List starLvList = new ArrayList();
    private int maxLevel;

    public final int getRacerId() {
        return this.racerId;
    }

    public final void setRacerId(int racerId) {
        this.racerId = racerId;
    }

    public final void setSkillList(List skillList) {
        // Stores the caller's list object itself, so later changes made through either reference
        // show up in both.
        this.skillList = skillList;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setStarLvList(List starLvList) {
        this.starLvList = starLvList;
    }

    public final void setQuality(String quality) {
        this.quality = quality;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setTypeGroup(int typeGroup) {
        this.typeGroup = typeGroup;
    }

    public final int getTypeGroup() {
        return this.typeGroup;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPower(int power) {
        this.power = power;
    }

    public final String getQuality() {
        return this.quality;
    }

    public final void setEndurance(int endurance) {
        this.endurance = endurance;
    }

    public final int getPower() {
        return this.power;
    }

    public final void setIntelligence(int intelligence) {
        this.intelligence = intelligence;
    }

    public final int getEndurance() {
        return this.endurance;
    }

    public final void setPointGold(int pointGold) {
        this.pointGold = pointGold;
    }

    public final int getIntelligence() {
        return this.intelligence;
    }

    public final void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public final int getPointGold() {
        return this.pointGold;
    }

    public final List getSkillList() {
        // Returns the stored list itself, so callers can change it in place.
        return this.skillList;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List getStarLvList() {
        return this.starLvList;
    }

    public final int getMaxLevel() {
        return this.maxLevel;
    }

    @Override
    public final String toString() {
        return "Racer [racerId=" + this.racerId + ", name=" + this.name + ", type=" + this.type + ", typeGroup=" + this.typeGroup + ", price=" + this.price + ", quality=" + this.quality + ", power=" + this.power + ", endurance=" + this.endurance + ", intelligence=" + this.intelligence + ", pointGold=" + this.pointGold + ", description=" + this.description + ", maxLevel=" + this.maxLevel + ", starLvList=" + this.starLvList + ", skillList=" + this.skillList + "]";
    }
}
