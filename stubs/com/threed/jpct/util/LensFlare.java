package com.threed.jpct.util;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

/** Stand-in for jPCT-AE's util.LensFlare: keeps the light position and settings; draws nothing. */
public class LensFlare {
	private final SimpleVector lightPos;
	private boolean direction;
	private boolean hiding;
	private float maxDistance;
	private int transparency;
	private float globalScale = 1f;

	/**
	 * The four texture names are ignored here; jPCT's LensFlare draws with those textures.
	 */
	public LensFlare(SimpleVector lightPos, String burst, String halo1, String halo2, String halo3) {
		this.lightPos = new SimpleVector(lightPos);
	}

	public void setDirection(boolean direction) {
		this.direction = direction;
	}

	public void setHiding(boolean hiding) {
		this.hiding = hiding;
	}

	public void setMaximumDistance(float maxDistance) {
		this.maxDistance = maxDistance;
	}

	public void setTransparency(int trans) {
		transparency = trans;
	}

	public void setGlobalScale(float scale) {
		globalScale = scale;
	}

	public void update(FrameBuffer buffer, World world) {
	}

	public void render(FrameBuffer buffer) {
	}
}
