/*
 * Lazily built singleton that stores the login lists and keeps an owned flag per car id. Setting
 * the racer or car list also runs grant over it, so the owned flags follow whatever those lists
 * contain; the track list is only stored.
 */
package com.jallatro.data;

import com.game.upgrade.CarUpgrade;
import com.jallatro.tools.GameState;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's own items as the login hands them over, and which cars the player owns, indexed
 * by car id.
 */
public final class ItemGrantor {
    private static ItemGrantor instance;
    private List racerList = new ArrayList();
    private List carList = new ArrayList();
    private List trackList = new ArrayList();
    /**
     * Sized by GameState.maxLevel, so every car id passed to grant must be below that or the write
     * throws ArrayIndexOutOfBoundsException.
     */
    private boolean[] ownedCars = new boolean[GameState.maxLevel];

    public static ItemGrantor getInstance() {
        if (instance == null) {
            instance = new ItemGrantor();
        }
        return instance;
    }

    /**
     * Marks every car in the list as owned. The game also passes its racer list here; entries
     * that are not cars mark nothing.
     */
    public final void grant(List items) {
        for (Object item : items) {
            if (item instanceof CarUpgrade) {
                // Flags are only ever set, never cleared, so replacing a list does not un-own cars
                // from an earlier one.
                ownedCars[((CarUpgrade) item).getCarId()] = true;
            }
        }
    }

    public final boolean[] getOwnedCars() {
        return ownedCars;
    }

    // The login lists are what the player owns, so the cars among them are marked owned too.
    public final void setRacerList(List list) {
        racerList = list;
        grant(list);
    }

    public final void setCarList(List list) {
        carList = list;
        grant(list);
    }

    public final void setTrackList(List list) {
        trackList = list;
    }
}
