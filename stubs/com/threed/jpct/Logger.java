package com.threed.jpct;

/** Stand-in for jPCT-AE's Logger: prints each message at or under the log level to stdout. */
public class Logger {
	public static final int LL_ONLY_ERRORS = 0;
	private static final int MESSAGE = 2;

	private static int logLevel = 2;

	public static void setLogLevel(int level) {
		logLevel = level;
	}

	public static void log(String msg) {
		log(msg, MESSAGE);
	}

	public static void log(String msg, int type) {
		if (type <= logLevel) {
			System.out.println("[jPCT] " + msg);
		}
	}
}
