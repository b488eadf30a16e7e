package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Baidu Mobile Statistics (StatService): records the calls in memory, sends nothing. */
public class StatService {
	public static final List<String> calls = new ArrayList<String>();

	public static void setAppKey(String appKey) {
		calls.add("setAppKey " + appKey);
	}

	public static void setAppChannel(String channel) {
		calls.add("setAppChannel " + channel);
	}

	public static void setSessionTimeOut(int seconds) {
		calls.add("setSessionTimeOut " + seconds);
	}

	/**
	 * The Context is ignored here; Baidu's SDK uses it to store and send the event.
	 */
	public static void onEvent(Context context, String eventId, String label, int acc) {
		calls.add("onEvent " + eventId + " " + label + " " + acc);
	}

	public static void onPause(Context context) {
		calls.add("onPause");
	}

	public static void onResume(Context context) {
		calls.add("onResume");
	}
}
