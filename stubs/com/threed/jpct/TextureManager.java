package com.threed.jpct;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for jPCT-AE's TextureManager: a name-to-Texture map; addTexture tells the texture its name. */
public class TextureManager {
	private static final TextureManager instance = new TextureManager();

	private final Map<String, Texture> textures = new HashMap<String, Texture>();

	private TextureManager() {
	}

	public static TextureManager getInstance() {
		return instance;
	}

	/**
	 * Here a name added twice simply replaces the old texture; jPCT reports that as an error.
	 */
	public void addTexture(String name, Texture tex) {
		textures.put(name, tex);
		tex.name = name;
	}

	public boolean containsTexture(String name) {
		return textures.containsKey(name);
	}

	public Texture getTexture(String name) {
		return textures.get(name);
	}

	public int getTextureCount() {
		return textures.size();
	}
}
