package com.threed.jpct.util;

/** Stand-in for jPCT-AE's util.MemoryHelper: compact() does nothing. */
public class MemoryHelper {
	public static void compact() {
	}
}
