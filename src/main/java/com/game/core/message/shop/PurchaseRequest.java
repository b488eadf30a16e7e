/*
 * Carries one purchase: user id, status, item id, amount, quantity, price, diamond count and an
 * items string. amount is the only long field, so it can hold values above 2147483647, the largest
 * int. Getters exist only for item id, amount and quantity, so callers can read back what was
 * bought and how much.
 */
package com.game.core.message.shop;

import com.game.core.message.Request;

public final class PurchaseRequest implements Request {
    private int userId;
    private int status;
    private int itemId;
    private long amount;
    private int quantity;
    private int price;
    private int diamond;
    private String items;

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final void setAmount(long amount) {
        this.amount = amount;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public final void setItems(String items) {
        this.items = items;
    }
}
