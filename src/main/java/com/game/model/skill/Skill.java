/*
 * Plain holder of one catalog skill. SkillSlot scans SkillList for a matching skillId and reads
 * type to choose its reward tables.
 */
package com.game.model.skill;

/**
 * A racer skill of the catalog. type is 0 for speed, 1 for shield and 2 for attack skills; the
 * times are in milliseconds.
 */
public final class Skill {
    /**
     * The key SkillSlot.getSkillType compares against its own skillId; the first catalog entry
     * with a matching id decides the type.
     */
    private int skillId;
    private String name;
    /**
     * SkillSlot passes this whole to RewardTable.tierValue and tests it against 2 to pick the
     * upgrade cost table.
     */
    private int type;
    private String description;
    /**
     * cdTime, pveTime and addTime are stored as given, with no unit conversion.
     */
    private int cdTime;
    private int pveTime;
    private int addTime;

    public final int getSkillId() {
        return this.skillId;
    }

    public final void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getCdTime() {
        return this.cdTime;
    }

    public final void setCdTime(int cdTime) {
        this.cdTime = cdTime;
    }

    public final int getPveTime() {
        return this.pveTime;
    }

    public final void setPveTime(int pveTime) {
        this.pveTime = pveTime;
    }

    public final int getAddTime() {
        return this.addTime;
    }

    public final void setAddTime(int addTime) {
        this.addTime = addTime;
    }
}
