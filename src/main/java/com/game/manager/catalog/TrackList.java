package com.game.manager.catalog;

import com.game.reward.RaceDataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Despite its name, the catalog of racer skills (Skill); SkillList holds the tracks.
 */
public final class TrackList {
    private static TrackList instance = null;
    private List skills = new ArrayList();

    public static TrackList getInstance() {
        if(instance == null) {
            instance = new TrackList();
        }

        return instance;
    }

    public final List getList() {
        return this.skills;
    }

    public final void setSkillList(List skills) {
        this.skills.clear();
        this.skills.addAll(skills);
    }

    /**
     * Reloads the skills from the fixed table.
     */
    public final void refresh() {
        this.setSkillList(RaceDataLoader.loadSkills());
    }
}
