package com.chinaMobile;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for China Mobile's statistics agent (MobileAgent): records the calls in memory, sends nothing. */
public class MobileAgent {
	public static final List<String> calls = new ArrayList<String>();

	public static void onPause(Context context) {
		calls.add("onPause");
	}

	public static void onResume(Context context) {
		calls.add("onResume");
	}
}
