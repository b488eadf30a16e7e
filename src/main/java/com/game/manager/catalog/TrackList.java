/*
 * Holds the course list in one list object that is refilled in place. getTrack looks up a course
 * by id with a linear search. getPvpConfig uses that lookup with the course number from
 * GameConfig, and each time builds a fresh six-value list from RewardTable for the course's scene.
 */
package com.game.manager.catalog;

import com.game.model.track.RaceRecord;
import com.game.reward.RewardTable;
import com.jallatro.race.GameConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The catalog of courses (RaceRecord, ids 1 to 50).
 */
public final class TrackList {
    private static TrackList instance = null;
    private List tracks = new ArrayList();

    public static TrackList getInstance() {
        if(instance == null) {
            instance = new TrackList();
        }

        return instance;
    }

    public final List getList() {
        return this.tracks;
    }

    /**
     * Refills the same list object in place, so passing getList() itself leaves the catalog empty.
     */
    public final void setTrackList(List tracks) {
        this.tracks.clear();
        this.tracks.addAll(tracks);
    }

    /**
     * Null for an id the catalog does not hold.
     */
    public final RaceRecord getTrack(int trackId) {
        // Linear search in list order; for a duplicated id the first match is returned.
        Iterator it = this.tracks.iterator();

        while(it.hasNext()) {
            RaceRecord track = (RaceRecord)it.next();
            if(track.getTrackId() == trackId) {
                return track;
            }
        }

        return null;
    }

    /**
     * After reset every getTrack call returns null, so getPvpConfig falls back to map id 0.
     */
    public final void reset() {
        this.tracks.clear();
    }

    /**
     * The PvP race settings for the map of the course being raced (GameConfig's chapter and
     * level): map id, pad start point, laps, map valid (1 or 0), lightning pad count and speed pad
     * count, from RewardTable's tables by map.
     */
    public static List getPvpConfig() {
        // The course id is chapter times 10 plus level plus 1; for example, chapter 2 and level 3
        // give course 24, and chapter 0 and level 0 give course 1.
        RaceRecord track = getInstance().getTrack(GameConfig.chapter * 10 + GameConfig.level + 1);
        // When no course matches, the map id is 0 and the RewardTable lookups below are still made
        // for map 0.
        int mapId = track == null ? 0 : track.getSceneId();
        // Built anew from the current GameConfig values on every call, so nothing is cached
        // between calls.
        List config = new ArrayList();
        config.add(mapId);
        config.add(RewardTable.resourceLimit(mapId));
        config.add(RewardTable.fixedCount(mapId));
        config.add(RewardTable.isValidCode(mapId));
        config.add(RewardTable.defaultCount(mapId));
        config.add(RewardTable.sizeFor(mapId));
        return config;
    }
}
