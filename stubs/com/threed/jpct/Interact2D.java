package com.threed.jpct;

/**
 * Stand-in for jPCT-AE's Interact2D: projects an object's centre with the camera of the last
 * World.renderScene. Answers null when there is no such camera or the point is behind the camera
 * or outside the frame.
 */
public class Interact2D {
	static Camera lastCamera;

	public static SimpleVector projectCenter3D2D(FrameBuffer buffer, Object3D obj) {
		if (lastCamera == null) {
			return null;
		}
		return lastCamera.project(obj.getTransformedCenter(), buffer.getWidth(), buffer.getHeight());
	}
}
