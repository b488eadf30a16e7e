package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for jPCT-AE's World: keeps its objects and owns a Camera; draws nothing.
 * renderScene records a copy of the camera for Interact2D.projectCenter3D2D, and
 * checkCameraCollisionEllipsoid moves the camera without any collision test.
 */
public class World {
	private final List<Object3D> objects = new ArrayList<Object3D>();
	private final Camera camera = new Camera();

	public World() {
	}

	public static void setDefaultThread(Thread def) {
	}

	/**
	 * In this stub, clear() only ends any frame that has blits pending; in jPCT, clear() fills the
	 * buffer with the colour and never ends a frame.
	 */
	public int addObject(Object3D obj) {
		objects.add(obj);
		return objects.size() - 1;
	}

	public void removeObject(Object3D obj) {
		objects.remove(obj);
	}

	public void removeAll() {
		objects.clear();
	}

	public Object3D getObjectByName(String name) {
		for (Object3D o : objects) {
			if (name.equals(o.getName())) {
				return o;
			}
		}
		return null;
	}

	public Camera getCamera() {
		return camera;
	}

	/** Moves the camera step along dir; never reports a collision. */
	public boolean checkCameraCollisionEllipsoid(SimpleVector direction, SimpleVector ellipsoid,
			float step, int recursionDepth) {
		camera.moveCamera(direction, step);
		return false;
	}

	public void renderScene(FrameBuffer buffer) {
		Interact2D.lastCamera = new Camera(camera);
	}

	public void draw(FrameBuffer buffer) {
	}

	public void setAmbientLight(int r, int g, int b) {
	}

	public void setFogging(int fog) {
	}

	public void setFogParameters(float distance, float red, float green, float blue) {
	}

	public void setClippingPlanes(float near, float far) {
	}

	public void buildAllObjects() {
	}

	public void compileAllObjects() {
	}

	public void removePolyline(Polyline line) {
	}
}
