/*
 * Builds one user's view of a racer from stored counters. Setters load the raw values: base level,
 * copy count, slot levels, bonus stats and experience. recalculate then looks the racer up in
 * RacerCatalog and derives the level, level cap, experience bounds, three skill slots, levelled
 * stats and total competitive force. The derived getters hold these values once recalculate has
 * run. If the catalog has no racer for racerId, recalculate stores the null racer and leaves every
 * derived value as it was.
 */
package com.game.racer;

import com.game.reward.RewardTable;
import com.game.manager.catalog.RacerCatalog;
import com.game.model.skill.SkillSlot;

import java.util.ArrayList;
import java.util.List;

public final class UserRacer {
    private int userId;
    private int racerId;
    private int curExp;
    private int racerLevel;
    /**
     * Multiplies RewardTable.slotsForTier when raising racerLevel and also picks the tieredCost
     * cap, so more copies give both a higher level and a higher cap.
     */
    private int countRacer;
    private int experience;
    private int curLvExperience;
    private int baseLevel;
    private int addPower;
    private int addIntelligence;
    private int addEndurance;
    private int addCompetitive;
    /**
     * Kept between calls, because recalculate reads it as the previous total before overwriting
     * it.
     */
    private int totalCompetitiveForce;
    private int pointGold;
    private int power;
    private int intelligence;
    private int endurance;
    /**
     * Raw slot levels as stored; addSkillSlot clamps them to the cap when it builds the slots.
     */
    private int skillSlot1Level;
    private int skillSlot2Level;
    private int skillSlot3Level;
    private int skillBonus = 0;
    private int racerStatus;
    private int maxLevel;
    private List skillList = new ArrayList();
    private Racer racer;

    // slot level is capped at the racer's max level
    private void addSkillSlot(int maxLevel, int skillId, int slotLevel, int index, boolean unused) {
        // Below the cap, the level, value, cost and range all use slotLevel. At or above the cap,
        // level and value use maxLevel, but cost and range use maxLevel - 1. For example, cap 10
        // and slot level 12 give level 10, cost at 9 and range 9 to 10.
        SkillSlot slot = new SkillSlot();
        slot.setSkillId(skillId);
        if(slotLevel < maxLevel) {
            slot.setLevel(slotLevel);
            slot.setValue(this.racer.getTypeGroup(), slotLevel);
            slot.setCost(this.racer.getTypeGroup(), slotLevel);
            slot.setRange(slotLevel, maxLevel);
            // Inserting at an index acts as an append, because recalculate clears the list and
            // then adds indexes 0, 1 and 2 in order.
            this.skillList.add(index, slot);
        } else {
            slot.setLevel(maxLevel);
            slot.setValue(this.racer.getTypeGroup(), maxLevel);
            slot.setCost(this.racer.getTypeGroup(), maxLevel - 1);
            slot.setRange(maxLevel - 1, maxLevel);
            this.skillList.add(index, slot);
        }

    }

    public final int getRacerId() {
        return this.racerId;
    }

    public final void setRacerId(int racerId) {
        this.racerId = racerId;
    }

    public final int getCurExp() {
        return this.curExp;
    }

    public final void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public final int getRacerLevel() {
        return this.racerLevel;
    }

    public final void setCountRacer(int countRacer) {
        this.countRacer = countRacer;
    }

    public final int getCountRacer() {
        return this.countRacer;
    }

    public final void setAddPower(int addPower) {
        this.addPower = addPower;
    }

    public final int getExperience() {
        return this.experience;
    }

    public final void setAddIntelligence(int addIntelligence) {
        this.addIntelligence = addIntelligence;
    }

    public final int getAddPower() {
        return this.addPower;
    }

    public final void setAddEndurance(int addEndurance) {
        this.addEndurance = addEndurance;
    }

    public final int getAddIntelligence() {
        return this.addIntelligence;
    }

    public final void setRacerStatus(int racerStatus) {
        this.racerStatus = racerStatus;
    }

    public final int getAddEndurance() {
        return this.addEndurance;
    }

    public final void setBaseLevel(int baseLevel) {
        this.baseLevel = baseLevel;
    }

    public final int getPower() {
        return this.power;
    }

    public final void setSkillSlot1Level(int skillSlot1Level) {
        this.skillSlot1Level = skillSlot1Level;
    }

    public final int getIntelligence() {
        return this.intelligence;
    }

    public final void setSkillSlot2Level(int skillSlot2Level) {
        this.skillSlot2Level = skillSlot2Level;
    }

    public final int getEndurance() {
        return this.endurance;
    }

    public final void setSkillSlot3Level(int skillSlot3Level) {
        this.skillSlot3Level = skillSlot3Level;
    }

    public final int getRacerStatus() {
        return this.racerStatus;
    }

    public final int getTotalCompetitiveForce() {
        return this.totalCompetitiveForce;
    }

    public final int getPointGold() {
        return this.pointGold;
    }

    public final List getSkillList() {
        return this.skillList;
    }

    public final int getAddCompetitive() {
        return this.addCompetitive;
    }

    public final int getMaxLevel() {
        return this.maxLevel;
    }

    public final Racer getRacer() {
        return this.racer;
    }

    public final int getSkillSlot1Level() {
        return this.skillSlot1Level;
    }

    public final int getSkillSlot2Level() {
        return this.skillSlot2Level;
    }

    @Override
    public final String toString() {
        return "UserRacer [userId=" + this.userId + ", racerId=" + this.racerId + ", curExp=" + this.curExp + ", racerLevel=" + this.racerLevel + ", countRacer=" + this.countRacer + ", experience=" + this.experience + ", addPower=" + this.addPower + ", addIntelligence=" + this.addIntelligence + ", addEndurance=" + this.addEndurance + ", totalCompetitiveForce=" + this.totalCompetitiveForce + ", pointGold=" + this.pointGold + ", power=" + this.power + ", intelligence=" + this.intelligence + ", endurance=" + this.endurance + ", racerStatus=" + this.racerStatus + ", maxLevel=" + this.maxLevel + ", skillList=" + this.skillList + ",addCompetitive=" + this.addCompetitive + ",curLvexperience=" + this.curLvExperience + "]";
    }

    public final int getSkillSlot3Level() {
        return this.skillSlot3Level;
    }

    public final void recalculate() {
        // Fetched again on each call; a null result skips every step below.
        this.racer = RacerCatalog.getInstance().getRacerById(this.racerId);
        if(this.racer != null) {
            int typeGroup = this.racer.getTypeGroup();
            // Example with assumed table values: baseLevel 8, countRacer 2 and slotsForTier 5 give
            // 18, and if tieredCost returns 15 the level is clamped to 15.
            this.racerLevel = this.baseLevel + this.countRacer * RewardTable.slotsForTier(typeGroup);
            if(this.racerLevel > RewardTable.tieredCost(typeGroup, this.countRacer)) {
                this.racerLevel = RewardTable.tieredCost(typeGroup, this.countRacer);
            }

            // The same tieredCost call serves as the racer level cap, the skill slot cap and the
            // stat growth limit.
            this.maxLevel = RewardTable.tieredCost(this.racer.getTypeGroup(), this.countRacer);
            int group = this.racer.getTypeGroup();
            int nextLevel = this.baseLevel + 1;
            // The experience bounds use baseLevel, not the clamped racerLevel.
            int currentLevelPower = RewardTable.levelPower(this.baseLevel, group);
            int nextLevelPower = RewardTable.levelPower(nextLevel, group);
            int levelCap = RewardTable.upgradeCost(group);
            if(nextLevel <= levelCap) {
                // Below the cap, the bar runs from the current level's threshold to the next
                // level's threshold.
                this.experience = nextLevelPower;
                this.curLvExperience = currentLevelPower;
            } else {
                // Past the cap, all three values, curExp included, are pinned to the cap level's
                // threshold, so progress reads as full.
                this.experience = RewardTable.levelPower(levelCap, group);
                this.curExp = this.experience;
                this.curLvExperience = this.experience;
            }

            int slotMaxLevel = RewardTable.tieredCost(this.racer.getTypeGroup(), this.countRacer);
            // Without clearing, each call would add three more slots and push the old ones along.
            this.skillList.clear();
            // Throws if the catalog racer has fewer than three skill entries or if any of them is
            // not an Integer.
            this.addSkillSlot(slotMaxLevel, ((Integer)this.racer.getSkillList().get(0)).intValue(), this.skillSlot1Level, 0, true);
            this.addSkillSlot(slotMaxLevel, ((Integer)this.racer.getSkillList().get(1)).intValue(), this.skillSlot2Level, 1, true);
            this.addSkillSlot(slotMaxLevel, ((Integer)this.racer.getSkillList().get(2)).intValue(), this.skillSlot3Level, 2, true);
            int levelLimit = RewardTable.tieredCost(this.racer.getTypeGroup(), this.countRacer);
            int[] growth = RewardTable.slotLayout(this.racer.getType(), this.racer.getTypeGroup());
            // When growth[0] is 0 or the level is above the limit, power, intelligence, endurance
            // and pointGold keep their previous values, which are 0 on a first call.
            if(growth[0] != 0 && this.racerLevel <= levelLimit) {
                this.power = this.racer.getPower() + growth[0] * this.racerLevel;
                this.intelligence = this.racer.getIntelligence() + growth[1] * this.racerLevel;
                this.endurance = this.racer.getEndurance() + growth[2] * this.racerLevel;
                this.pointGold = this.racer.getPointGold() + this.racerLevel * 1;
            }

            int previousTotal = this.totalCompetitiveForce;
            // The total is base stats plus bonus stats plus each slot's competitive value. For
            // example, 130+90+110 with bonuses totalling 20 and slots of 15+15+20 gives 400.
            int total = this.power + this.intelligence + this.endurance + this.addPower + this.addIntelligence + this.addEndurance;
            for(SkillSlot slot : (List<SkillSlot>)this.skillList) {
                total = slot.getCompetitive() + total;
            }

            this.totalCompetitiveForce = total;
            this.addCompetitive = this.totalCompetitiveForce - previousTotal;
            this.addCompetitive = 0;
        }
    }
}
