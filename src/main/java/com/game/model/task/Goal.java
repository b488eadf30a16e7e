/*
 * Plain holder of one task goal, filled through setters with no validation. target is a bare int
 * whose meaning depends on which task uses the goal, so the same number can be a course id for one
 * goal and a count for another.
 */
package com.game.model.task;

import java.util.ArrayList;
import java.util.List;

/**
 * One task goal: the main track tasks, the random PvE and PvP tasks and the level-up task. target
 * is what the goal asks for (a course id, a count, metres or a level); gifts are paid through
 * ResultStore.applyRewards when it is met.
 */
public final class Goal {
    private int id;
    private String name;
    private String description;
    private int target;
    /**
     * stage and type are stored unchecked; no ranges are enforced here.
     */
    private int stage;
    private int type;
    private int category;
    private int count;
    private int status;
    /**
     * Starts as an empty list, so getGifts returns an empty list rather than null until setGifts
     * runs.
     */
    private List gifts = new ArrayList();

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getTarget() {
        return this.target;
    }

    public final void setTarget(int target) {
        this.target = target;
    }

    public final int getStage() {
        return this.stage;
    }

    public final void setStage(int stage) {
        this.stage = stage;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final List getGifts() {
        return this.gifts;
    }

    public final void setGifts(List gifts) {
        // Keeps the caller's list itself, not a copy, so later changes by either side are shared.
        // Passing null makes getGifts return null.
        this.gifts = gifts;
    }
}
