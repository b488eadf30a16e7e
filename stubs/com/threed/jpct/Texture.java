package com.threed.jpct;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for jPCT-AE's Texture: decodes no pixels but knows the width and height of its image,
 * read from the PNG or JPEG header of the stream. TextureManager.addTexture gives it its name, so
 * FrameBuffer can record what was blitted.
 */
public class Texture {
	private final int width;
	private final int height;
	String name;
	private boolean clamping;

	public Texture(InputStream is, boolean useAlpha) {
		byte[] b = readAll(is);
		int[] size = pngSize(b);
		if (size == null) {
			size = jpegSize(b);
		}
		if (size == null) {
			throw new RuntimeException("Texture: not a PNG or JPEG image");
		}
		width = size[0];
		height = size[1];
	}

	/**
	 * The colour is ignored here; jPCT fills the new texture with it.
	 */
	public Texture(int width, int height, RGBColor col) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void compress() {
	}

	public void setClamping(boolean clamping) {
		this.clamping = clamping;
	}

	private static byte[] readAll(InputStream is) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try {
			for (int n; (n = is.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			is.close();
		} catch (IOException e) {
			throw new RuntimeException("Texture: couldn't read the stream", e);
		}
		return out.toByteArray();
	}

	private static int u8(byte[] b, int i) {
		return b[i] & 0xff;
	}

	private static int u16(byte[] b, int i) {
		return (u8(b, i) << 8) | u8(b, i + 1);
	}

	// PNG: 8-byte signature, then the IHDR chunk with width and height as big-endian ints.
	private static int[] pngSize(byte[] b) {
		if (b.length < 24 || u8(b, 0) != 0x89 || b[1] != 'P' || b[2] != 'N' || b[3] != 'G') {
			return null;
		}
		return new int[] { (u16(b, 16) << 16) | u16(b, 18), (u16(b, 20) << 16) | u16(b, 22) };
	}

	// JPEG: walk the marker segments to the first start-of-frame (SOF0-SOF15 but DHT, JPG, DAC).
	private static int[] jpegSize(byte[] b) {
		if (b.length < 4 || u8(b, 0) != 0xFF || u8(b, 1) != 0xD8) {
			return null;
		}
		int i = 2;
		while (i + 9 < b.length) {
			if (u8(b, i) != 0xFF) {
				return null;
			}
			int marker = u8(b, i + 1);
			if (marker == 0xFF) {
				i++;
				continue;
			}
			if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
				return new int[] { u16(b, i + 7), u16(b, i + 5) };
			}
			i += 2 + u16(b, i + 2);
		}
		return null;
	}
}
