/*
 * Holds the player's result on one course. It is filled either through setters or from a network
 * packet by readFrom, and save registers it with the shared CourseProgress.
 */
package com.game.model.track;

import com.app.net.PacketReader;
import com.game.manager.CourseProgress;

/**
 * The player's record on one course (id 1 to 50): status is the best star count (1 to 3 means
 * finished), fastTime the best time.
 */
public final class CourseEntry {
    private int id;
    private int status;
    private long fastTime;
    private int finishCount;
    private int championNum;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setFastTime(long fastTime) {
        this.fastTime = fastTime;
    }

    public final void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public final void setChampionNum(int championNum) {
        this.championNum = championNum;
    }

    /**
     * Fields are read in a fixed order: int id, byte status, long fastTime, int finishCount, int
     * championNum. The packet must carry them in exactly this order or every later field is
     * misread.
     */
    public final void readFrom(PacketReader reader) {
        this.id = reader.readInt();
        this.status = reader.readByte();
        this.fastTime = reader.readLong();
        this.finishCount = reader.readInt();
        this.championNum = reader.readInt();
    }

    /**
     * Appends this entry to CourseProgress, so the next TrackStore.addTrack takes the next slot.
     */
    public final void save() {
        CourseProgress progress = CourseProgress.getInstance();
        // Both the course list and putCourse receive the same object, so later changes to this
        // entry show through either.
        progress.getCourses().add(this);
        progress.putCourse(this);
    }
}
