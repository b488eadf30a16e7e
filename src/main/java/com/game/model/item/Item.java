/*
 * Plain holder of one shop prop, filled through setters; DiamondShop.getItem locates a prop by
 * comparing its id field.
 */
package com.game.model.item;

/**
 * A prop of the shop: id 0 is 导弹, 1 闪电, 2 冲刺; price is in diamonds.
 */
public final class Item {
    /**
     * Matched by DiamondShop.getItem. When two props share an id, only the first in the shop's
     * list is reachable by id.
     */
    private int id;
    private int skillType;
    private String name;
    private String describe;
    /**
     * Stored unchecked, so a zero or negative price passes through as set.
     */
    private int price;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getSkillType() {
        return this.skillType;
    }

    public final void setSkillType(int skillType) {
        this.skillType = skillType;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescribe() {
        return this.describe;
    }

    public final void setDescribe(String describe) {
        this.describe = describe;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void setPrice(int price) {
        this.price = price;
    }
}
