/*
 * Stores the four channels, with alpha defaulting to 255, but has no method that reads them back.
 */
package com.threed.jpct;

/** Stand-in for jPCT-AE's RGBColor: holds red, green, blue and alpha (0-255). */
public class RGBColor {
	public static final RGBColor WHITE = new RGBColor(255, 255, 255);
	public static final RGBColor BLACK = new RGBColor(0, 0, 0);

	private final int red;
	private final int green;
	private final int blue;
	private final int alpha;

	public RGBColor() {
		this(0, 0, 0);
	}

	public RGBColor(int red, int green, int blue) {
		this(red, green, blue, 255);
	}

	public RGBColor(int red, int green, int blue, int alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}
}
