/*
 * Holds one product row as seven private fields set through final setters, with no getters in the
 * class. discount is the only double field, and any field never set keeps Java's default of 0, 0.0
 * or null.
 */
package com.app.model;

/**
 * A row of the coin shop or the diamond shop tables.
 */
public final class ShopProduct {
    private int productId;
    private String name;
    private int type;
    private int amount;
    private int price;
    private double discount;
    private String description;

    public final void setProductId(int productId) {
        this.productId = productId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
