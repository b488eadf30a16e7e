package com.threed.jpct;

/** Stand-in for jPCT-AE's Polyline: keeps its points, colour, width and transparency mode. */
public class Polyline {
	private final SimpleVector[] points;
	private final RGBColor color;
	private float width = 1f;
	private int transparencyMode;

	public Polyline(SimpleVector[] points, RGBColor color) {
		this.points = points;
		this.color = color;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setTransparencyMode(int mode) {
		transparencyMode = mode;
	}
}
