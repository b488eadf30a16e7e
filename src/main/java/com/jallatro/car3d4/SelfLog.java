/*
 * log accepts a message and discards it; nothing is written.
 */
package com.jallatro.car3d4;

public class SelfLog {
	public static void log(String msg) {
	}
}
