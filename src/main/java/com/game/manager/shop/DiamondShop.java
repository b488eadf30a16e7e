/*
 * Keeps one shared list of diamond props behind a lazily built singleton. setPropsList refills
 * that list, getItem scans it for an id and randomItem draws from it. getList hands out the same
 * live list, so changes made through it show in later lookups.
 */
package com.game.manager.shop;

import com.game.model.item.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The props sold for diamonds (RaceDataLoader.loadItems, or the list RaceDataStore saved). Props
 * are looked up by id, which differs from their position.
 */
public final class DiamondShop {
    private static DiamondShop instance = null;
    private List props = new ArrayList();

    public static DiamondShop getInstance() {
        if(instance == null) {
            instance = new DiamondShop();
        }

        return instance;
    }

    /**
     * Null for an id the shop does not hold.
     */
    public final Item getItem(int id) {
        // Linear scan. If two props share an id, the first in list order is returned.
        Iterator it = this.props.iterator();

        while(it.hasNext()) {
            Item item = (Item)it.next();
            if(item.getId() == id) {
                return item;
            }
        }

        return null;
    }

    /**
     * Each prop is equally likely.
     */
    public final Item randomItem() {
        // The list must not be empty: Random.nextInt(0) throws IllegalArgumentException.
        return (Item)this.props.get(new Random().nextInt(this.props.size()));
    }

    public final List getList() {
        return this.props;
    }

    public final void setPropsList(List props) {
        this.props.clear();
        this.props.addAll(props);
    }
}
