package com.threed.jpct;

/** Stand-in for jPCT-AE's CollisionListener (the stand-in never fires it). */
public interface CollisionListener {
	void collision(CollisionEvent ce);

	boolean requiresPolygonIDs();
}
