package com.threed.jpct;

/** Stand-in for jPCT-AE's Config: only the static settings the game writes; nothing reads them. */
public class Config {
	public static int glDebugLevel = 0;
	public static float glTransparencyMul = 0.06f;
	public static float glTransparencyOffset = 0.1f;
	public static boolean glUseIgnorantBlits = false;
	public static boolean useVBO = true;
	public static boolean internalMipmapCreation = false;
	public static boolean glDither = true;
}
