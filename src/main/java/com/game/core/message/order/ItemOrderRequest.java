/*
 * Carries an item id, text, user id and mac as a Request. Each of the four final setters stores
 * one field, and no getter is offered.
 */
package com.game.core.message.order;

import com.game.core.message.Request;

public final class ItemOrderRequest implements Request {
    private int itemId;
    private String text;
    private int userId;
    private String mac;

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setMac(String mac) {
        this.mac = mac;
    }
}
