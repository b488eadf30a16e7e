package com.threed.jpct;

/** Stand-in for jPCT-AE's Primitives: getPlane answers a new plain Object3D (no geometry). */
public class Primitives {
	public static Object3D getPlane(int quads, float scale) {
		return new Object3D();
	}
}
