package com.threed.jpct;

/** Stand-in for jPCT-AE's Mesh: holds no geometry; compress() does nothing and returns this. */
public class Mesh {
	Mesh() {
	}

	public Mesh compress() {
		return this;
	}
}
