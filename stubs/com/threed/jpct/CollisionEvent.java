package com.threed.jpct;

/** Stand-in for jPCT-AE's CollisionEvent: the object hit and the source of the collision check. */
public class CollisionEvent {
	private final Object3D object;
	private final Object3D source;

	CollisionEvent(Object3D object, Object3D source) {
		this.object = object;
		this.source = source;
	}

	public Object3D getObject() {
		return object;
	}

	public Object3D getSource() {
		return source;
	}
}
