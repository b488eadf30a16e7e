/*
 * Keeps one shared texture and reports its size, either raw or multiplied by a GameState factor;
 * every getter returns 0 while texture is null.
 */
package com.jallatro.carmodel;

import com.threed.jpct.Texture;
import com.jallatro.tools.GameState;

public final class TextureSize {
	public Texture texture = null;
	private static TextureSize instance = null;

	public static TextureSize getInstance() {
		if (instance == null) {
			instance = new TextureSize();
		}
		return instance;
	}

	public int getScaledWidth() {
		// The int cast truncates, so a width of 100 with a factor of 0.75 gives 75.
		return texture != null ? (int) (texture.getWidth() * GameState.brakeFactor) : 0;
	}

	public int getScaledHeight() {
		return texture != null ? (int) (texture.getHeight() * GameState.gripFactor) : 0;
	}

	public int getWidth() {
		return texture != null ? texture.getWidth() : 0;
	}

	public int getHeight() {
		return texture != null ? texture.getHeight() : 0;
	}
}
