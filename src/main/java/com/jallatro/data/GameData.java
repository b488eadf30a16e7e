/*
 * Keeps one lazily created shared instance that holds lists of banners, ranks, orders, goods and
 * coupons, plus the current order's number, product name, description and amount. Setters store
 * the caller's list reference itself, and getters return that same reference, so a change made
 * through any holder is seen by every other caller.
 */
package com.jallatro.data;

import java.util.ArrayList;
import java.util.List;

/** 游戏数据 */
public final class GameData {

    public static GameData getInstance() {
        if (instance == null) {
            instance = new GameData();
        }
        return instance;
    }

    /**
     * Every list starts as an empty ArrayList, so the getters return an empty list rather than
     * null before any setter runs. goods has no setter, so it always stays this list.
     */
    private List bannerList = new ArrayList();
    private List rankList = new ArrayList();
    private List orderList = new ArrayList();
    private List goods = new ArrayList();
    private List coupons = new ArrayList();

	private static GameData instance;


    private String orderNo;
    private String productName;
    private String productDesc;
    private int amount;

    public final void setRankList(List list) {
        rankList = list;
    }

    /**
     * Replaces the order list and all four order fields in one call, so together they describe a
     * single order.
     */
    public final void setOrderInfo(List list, String orderNo, String productName, String productDesc, int amount) {
        orderList = list;
        this.orderNo = orderNo;
        this.productName = productName;
        this.productDesc = productDesc;
        this.amount = amount;
    }

    public  final List getOrderList() {
        return orderList;
    }

    public final void setBannerList(List list) {
        bannerList = list;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final void setCoupons(List list) {
        coupons = list;
    }

    public final String getProductName() {
        return productName;
    }

    public final String getProductDesc() {
        return productDesc;
    }

    public final int getAmount() {
        return amount;
    }

    public final List getRankList() {
        return rankList;
    }

    public final List getBannerList() {
        return bannerList;
    }

    public final List getCoupons() {
        return coupons;
    }

    public final List getGoods() {
        return goods;
    }




}
