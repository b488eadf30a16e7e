/*
 * Persists per-track records in the car4_track preferences file under trackId<i>, maxStar<i>,
 * fastTime<i>, finishCount<i> and championNum<i>, with trackSize as the count. Index i is the
 * track's position in CourseProgress. addTrack appends at CourseProgress's current size,
 * updateTrackRecord looks up the track's index there, and saveTracks loads up to 50 entries back
 * into CourseProgress. Storage and CourseProgress must therefore keep the same order.
 */
package com.app.userdata;

import com.game.manager.CourseProgress;
import com.game.model.track.CourseEntry;

import java.util.ArrayList;
import java.util.List;

public final class TrackStore extends PrefsBase

{

    private TrackStore() {
        super("car4_track");
    }

    public static TrackStore getInstance() {
        return _instance;
    }

    public final void setTrackSize(int size) {
        putInt("trackSize", size);
    }

    /**
     * Zeroes the stars stored at the track's CourseProgress index.
     */
    public final void resetMaxStar(int trackId, int unused) {
        int trackIndex = CourseProgress.getInstance().indexOfCourse(trackId);
        putInt(("maxStar" + trackIndex), 0);
    }

    /**
     * The index is CourseProgress's size, so this must be called before the course is added there.
     * For example, maxStar 3 sets finishCount and championNum to 1, and maxStar 0 sets neither.
     */
    public final void addTrack(int trackId, int maxStar, int fastTime) {
        int i = CourseProgress.getInstance().getCourses().size();
        putInt(("trackId" + i), trackId);
        putInt(("maxStar" + i), maxStar);
        putInt(("fastTime" + i), fastTime);
        if (maxStar > 0 && maxStar <= 3)
            putInt(("finishCount" + i), 1);
        if (maxStar == 3)
            putInt(("championNum" + i), 1);
        putInt("trackSize", getInt("trackSize") + 1);
    }

    public final void saveTracks() {
        int trackCount = getInt("trackSize");
        List tracks = new ArrayList();
        // Entries past the cap are left in storage but not loaded, so trackSize 60 loads 50.
        int maxSize = trackCount <= MAX_TRACKS ? trackCount : MAX_TRACKS;

        for (int i = 0; i < maxSize; i++) {
            CourseEntry course = new CourseEntry();
            course.setId(getInt(("trackId" + i)));
            course.setStatus(getInt(("maxStar" + i)));
            // fastTime is stored as an int and widened to long here.
            course.setFastTime((long) getInt(("fastTime" + i)));
            course.setFinishCount(getInt(("finishCount" + i)));
            course.setChampionNum(getInt(("championNum" + i)));
            tracks.add(course);
        }

        CourseProgress.getInstance().setCourses(tracks);
    }

    /**
     * maxStar only rises, up to 3, and fastTime only falls; 0 is no time yet. Each 3-star run
     * adds a championship and each 1-to-3-star run adds a finish. Only storage changes, not
     * CourseProgress.
     */
    public final void updateTrackRecord(int trackId, int stars, int currentTime) {
        CourseProgress courseProgressmanager = CourseProgress
                .getInstance();
        int curIndex = courseProgressmanager.indexOfCourse(trackId);
        int maxStarValue = getInt(("maxStar" + curIndex));
        int pastFastTime = getInt(("fastTime" + curIndex));
        if (maxStarValue < stars && stars <= 3)
            putInt(("maxStar" + curIndex), stars);
        // With a stored time of 4500, a run of 4200 replaces it and a run of 4800 does not; a
        // stored 0 takes any time.
        if (pastFastTime == 0 || pastFastTime > currentTime)
            putInt(("fastTime" + curIndex), currentTime);
        if (stars == 3)
            putInt(("championNum" + curIndex),
                    getInt(("championNum" + curIndex)) + 1);
        if (stars > 0 && stars <= 3)
            putInt(("finishCount" + curIndex),
                    getInt(("finishCount" + curIndex)) + 1);
    }

    private static TrackStore _instance = new TrackStore();
    /**
     * Caps how many stored tracks saveTracks loads.
     */
    private static final int MAX_TRACKS = 50;
}
