package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for jPCT-AE's FrameBuffer: draws nothing. It records the names of the textures each
 * frame blits, in order; clear() starts a frame and display() ends it, and getLastFrameBlits()
 * answers the list of the last completed frame (for the launcher to print). A null texture is
 * accepted and draws nothing.
 */
public class FrameBuffer {
	private final int width;
	private final int height;
	private List<String> frame = new ArrayList<String>();
	private List<String> lastFrame = new ArrayList<String>();

	public FrameBuffer(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
	}

	int getWidth() {
		return width;
	}

	int getHeight() {
		return height;
	}

	public void clear(RGBColor col) {
		if (!frame.isEmpty()) {
			display();
		}
	}

	public void blit(Texture src, int srcX, int srcY, int destX, int destY, int sourceWidth,
			int sourceHeight, int destWidth, int destHeight, int transValue, boolean additive,
			RGBColor addColor) {
		if (src != null) {
			frame.add(src.name);
		}
	}

	public void display() {
		lastFrame = frame;
		frame = new ArrayList<String>();
	}

	public void dispose() {
	}

	/** A buffer is ready for drawing once it is made. */
	public boolean isInitialized() {
		return true;
	}

	/** The texture names blitted by the last completed frame, in order. */
	public List<String> getLastFrameBlits() {
		return lastFrame;
	}
}
