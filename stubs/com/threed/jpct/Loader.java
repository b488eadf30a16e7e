package com.threed.jpct;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for jPCT-AE's Loader: reads the whole stream (any bytes; the model files are
 * placeholders) and answers one plain Object3D. A null stream throws a NullPointerException, as
 * reading it would in the real Loader.
 */
public class Loader {
	public static Object3D loadSerializedObject(InputStream is) {
		readAll(is);
		return new Object3D();
	}

	/**
	 * The scale is ignored here, and a single object always comes back; jPCT scales what it loads.
	 */
	public static Object3D[] load3DS(InputStream stream, float scale) {
		readAll(stream);
		return new Object3D[] { new Object3D() };
	}

	public static void clearCache() {
	}

	private static void readAll(InputStream is) {
		byte[] buf = new byte[4096];
		try {
			while (is.read(buf) != -1) {
			}
			is.close();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read file from InputStream", e);
		}
	}
}
