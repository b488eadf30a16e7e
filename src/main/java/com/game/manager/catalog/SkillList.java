/*
 * Holds the skills in one list object that is refilled in place, either by setSkillList or by
 * refresh, which reads RaceDataLoader.loadSkills.
 */
package com.game.manager.catalog;

import com.game.reward.RaceDataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog of racer skills (Skill).
 */
public final class SkillList {
    private static SkillList instance = null;
    private List skills = new ArrayList();

    public static SkillList getInstance() {
        if(instance == null) {
            instance = new SkillList();
        }

        return instance;
    }

    public final List getList() {
        return this.skills;
    }

    /**
     * The list object stays the same, so references from getList see the new skills.
     * setSkillList(getList()) ends empty, because clear runs before addAll.
     */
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
