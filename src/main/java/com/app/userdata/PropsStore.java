/*
 * Stores owned prop counts in the car4_props preferences file under propsId<i>/num<i> with
 * propsSize. On each use or addition, the ItemInventory count is changed by the same amount.
 * consumeProp spends a stored prop or, when none is left, charges the prop's DiamondShop price
 * instead. saveProps loads storage into ItemInventory; setPropCount writes storage only.
 */
package com.app.userdata;

import com.game.manager.ItemInventory;
import com.game.manager.shop.DiamondShop;
import com.app.model.item.ItemCount;

import java.util.ArrayList;
import java.util.List;

public final class PropsStore extends PrefsBase {

    private PropsStore() {
        super("car4_props");
    }

    public static PropsStore getInstance() {
        return _instance;
    }

    private int findPropIndex(int propId) {
        int propCount = getInt("propsSize");
        for(int i=0;i<propCount;i++) {
            if (getInt(("propsId" + i)) == propId) {
                return i;
            }
        }
         return -1;
    }

    /**
     * Returns 1 when a stored prop was used, 2 when the prop was paid for with diamonds, and 0
     * when neither is possible. For example, a count of 0, a price of 20 and 15 diamonds give 0. A
     * never-stored prop has index -1 and goes straight to the diamond path.
     */
    public final int consumeProp(int propId) {
        int i = findPropIndex(propId);
        int cnt = getInt(("num" + i));
        if (i >= 0 && cnt > 0) {
            cnt--;
            putInt(("num" + i), cnt);
            ItemInventory.getInstance().addCount(propId, -1);
            return 1;
        }

        int price = DiamondShop.getInstance().getItem(propId).getPrice();
        if (price > UserDataStore.getInstance().getDiamond()) {
            return 0;
        }

        // Paying with diamonds logs event "9" with the price and adds no prop to the stored
        // counts.
        UserDataStore.getInstance().addDiamonds(-price);
        LogStore.getInstance().logEventWithInt("9", price);
        return 2;
    }

    /**
     * An unseen id is appended at index propsSize; a known id adds addValue to its count.
     */
    public final void addProp(int prop_id, int addValue) {
        int propIndex = findPropIndex(prop_id);
        if (propIndex < 0) {
            int propSize = getInt("propsSize");
            putInt(("propsId" + propSize), prop_id);
            putInt(("num" + propSize), addValue);
            putInt("propsSize", propSize + 1);
        } else {
            int propValue = getInt("num" + propIndex);
            propValue += addValue;
            putInt(("num" + propIndex), propValue);
        }

        ItemInventory.getInstance().addCount(prop_id, addValue);
    }

    /**
     * Rebuilds ItemInventory's list from every stored index; storage is only read.
     */
    public final void saveProps() {
        int s = getInt("propsSize");
        List items = new ArrayList();
        for(int i=0;i<s;i++){
            ItemCount itemcount = new ItemCount();
            itemcount.setId(getInt(("propsId" + i)));
            itemcount.setCount(getInt(("num" + i)));
            items.add(itemcount);
        }
        ItemInventory.getInstance().setItems(items);
    }


    public final void markHavePropsDb(int flag) {
        putInt("isHavePropsDb", 1);
    }

    /**
     * Overwrites the count rather than adding to it. ItemInventory is not touched, so saveProps
     * must run for the change to show there.
     */
    public final void setPropCount(int propId, int num) {
        int propIndex = findPropIndex(propId);
        if(propIndex < 0){
            int propSize = getInt("propsSize");
            putInt(("propsId" + propSize), propId);
            putInt(("num" + propSize), num);
            putInt("propsSize", propSize + 1);
        }else{
            putInt(("num" + propIndex), num);
        }
    }

    /**
     * Reads isHavePropsDb, which markHavePropsDb sets to 1.
     */
    public final int getHavePropsFlag() {
        return getIntOrDefault("isHavePropsDb", 0);
    }

    private static PropsStore _instance = new PropsStore();
}
