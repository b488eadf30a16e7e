package com.threed.jpct.util;

import com.threed.jpct.World;

/** Stand-in for jPCT-AE's util.Overlay: keeps its screen rectangle and settings; draws nothing. */
public class Overlay {
	private int upperLeftX;
	private int upperLeftY;
	private int lowerRightX;
	private int lowerRightY;
	private final String textureName;
	private boolean visible = true;
	private int transparency;
	private float depth;

	/**
	 * The world is ignored here; jPCT's Overlay adds an object to that world to show itself.
	 */
	public Overlay(World world, int upperLeftX, int upperLeftY, int lowerRightX, int lowerRightY, String textureName) {
		setNewCoordinates(upperLeftX, upperLeftY, lowerRightX, lowerRightY);
		this.textureName = textureName;
	}

	public void setNewCoordinates(int upperLeftX, int upperLeftY, int lowerRightX, int lowerRightY) {
		this.upperLeftX = upperLeftX;
		this.upperLeftY = upperLeftY;
		this.lowerRightX = lowerRightX;
		this.lowerRightY = lowerRightY;
	}

	public void setVisibility(boolean visible) {
		this.visible = visible;
	}

	public void setTransparency(int trans) {
		transparency = trans;
	}

	public void setDepth(float depth) {
		this.depth = depth;
	}
}
