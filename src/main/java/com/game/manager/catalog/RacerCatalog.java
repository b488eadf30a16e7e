/*
 * Holds the racer list in one list object that is refilled in place. getRacerById is a linear
 * search that returns the first racer with a matching id.
 */
package com.game.manager.catalog;

import com.game.racer.Racer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The racers of the game (RaceDataLoader.loadDrivers, or the list RaceDataStore saved).
 */
public final class RacerCatalog {
    private static RacerCatalog instance = null;
    private List racers = new ArrayList();

    public static RacerCatalog getInstance() {
        if(instance == null) {
            instance = new RacerCatalog();
        }

        return instance;
    }

    /**
     * Null for an id the catalog does not hold.
     */
    public final Racer getRacerById(int racerId) {
        Iterator it = this.racers.iterator();

        while(it.hasNext()) {
            Racer racer = (Racer)it.next();
            if(racer.getRacerId() == racerId) {
                return racer;
            }
        }

        return null;
    }

    public final List getList() {
        return this.racers;
    }

    /**
     * Clear, then addAll, keeps the same list object, so a list earlier taken from getList sees
     * the new contents. Passing getList() itself clears it first and leaves it empty.
     */
    public final void setRacerList(List racers) {
        this.racers.clear();
        this.racers.addAll(racers);
    }
}
