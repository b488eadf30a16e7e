/*
 * Works out an owned skill slot's power and next-upgrade cost from RewardTable. Both setValue and
 * setCost look the skill's type up in SkillList on every call, so setSkillId must come first and
 * the catalog must already be loaded. The level they use is their argument, not the level field.
 */
package com.game.model.skill;

import com.game.manager.catalog.SkillList;
import com.game.reward.RewardTable;

import java.util.Iterator;

/**
 * One of an owned racer's three skills at its level. The skill's type (from the skill catalog,
 * SkillList) picks the tables: attack skills (type 2) use RewardTable's B values and
 * upgradeLimitAlt, the others the A values and upgradeLimit.
 */
public final class SkillSlot {
    private int skillId;
    private int level;
    /**
     * Whatever the last setValue stored; 0 until setValue runs.
     */
    private int value;
    private int cost;
    private int fromLevel;
    private int toLevel;

    public final void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * The slot's power at this level for a racer of type group 1 to 4.
     */
    public final void setValue(int typeGroup, int level) {
        this.value = RewardTable.tierValue(this.getSkillType(), typeGroup, level);
    }

    /**
     * The gold it takes to raise the slot from this level to the next.
     */
    public final void setCost(int typeGroup, int level) {
        // Priced for the level being reached: at level 3 this is upgradeLimit(4), or
        // upgradeLimitAlt(4) for an attack skill.
        this.cost = this.getSkillType() == 2 ? RewardTable.upgradeLimitAlt(level + 1) : RewardTable.upgradeLimit(level + 1);
    }

    public final void setRange(int fromLevel, int toLevel) {
        this.fromLevel = fromLevel;
        this.toLevel = toLevel;
    }

    /**
     * What the slot adds to the racer's competitive force.
     */
    public final int getCompetitive() {
        return this.value;
    }

    private int getSkillType() {
        Iterator it = SkillList.getInstance().getList().iterator();

        while(it.hasNext()) {
            Skill skill = (Skill)it.next();
            if(skill.getSkillId() == this.skillId) {
                return skill.getType();
            }
        }

        // An id missing from the catalog counts as type 0, so it gets the non-attack tables.
        return 0;
    }
}
