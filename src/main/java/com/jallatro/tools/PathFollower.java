/*
 * Stores waypoints in the order they are added, with one cursor over them. Every point lookup goes
 * through getPoint's wrap, so the previous, current and next points stay valid at either end of
 * the loop. advance moves the cursor and the unwrapped step count together, and rank is kept for
 * callers to set and read.
 */
package com.jallatro.tools;

import com.threed.jpct.SimpleVector;

import java.util.ArrayList;

/**
 * The racing line as a closed loop of waypoints, with a cursor on the current point. Indices wrap
 * around the loop, so index -1 is the last point. pathIndex counts every step the cursor has
 * taken since the start, laps included, and serves as the progress along the race.
 */
public final class PathFollower {
	ArrayList<SimpleVector> points = new ArrayList<SimpleVector>();
	int index = 0;
	int pathIndex = 0;
	int rank = 0;
	boolean active = false;
	SimpleVector startPoint = null;

	public final void addPoint(SimpleVector point) {
		points.add(point);
	}

	public final int getPointCount() {
		return points.size();
	}

	// Wraps i into the loop. Example: with 100 points, -1 gives 99 and 100 gives 0.
	public final SimpleVector getPoint(int i) {
		int count = points.size();
		// With no points, count is 0 and the modulo throws ArithmeticException.
		return points.get(((i % count) + count) % count);
	}

	public final void setCurrentIndex(int i) {
		// Uses the same wrap as getPoint: on 100 points, setCurrentIndex(100) lands on 0 and -1
		// lands on 99.
		index = ((i % points.size()) + points.size()) % points.size();
	}

	public final int getIndex() {
		return index;
	}

	public final SimpleVector getCurrentPoint() {
		return getPoint(index);
	}

	public final SimpleVector getPreviousPoint() {
		return getPoint(index - 1);
	}

	public final SimpleVector getNextPoint() {
		return getPoint(index + 1);
	}

	public final int getPathIndex() {
		return pathIndex;
	}

	/**
	 * Moves the cursor one point along the loop and counts the step.
	 */
	public final void advance() {
		setCurrentIndex(index + 1);
		// pathIndex never wraps: after two laps of 100 points it reads 200 while index is back at
		// 0.
		pathIndex++;
	}

	public final int getRank() {
		return rank;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final void setStartPoint(SimpleVector startPoint) {
		this.startPoint = startPoint;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}
}
