package com.threed.jpct.util;

import com.threed.jpct.World;

/** Stand-in for jPCT-AE's util.SkyBox: keeps its own World (with a Camera); draws nothing. */
public class SkyBox {
	private final World world = new World();

	/**
	 * The texture names and size are ignored here.
	 */
	public SkyBox(String left, String front, String right, String back, String up, String down, float size) {
	}

	public World getWorld() {
		return world;
	}
}
