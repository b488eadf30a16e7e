/*
 * Logging wrapper: log prints to standard output when enabled is true, and warn and verbose write
 * to the Android log only when MainActivity.releaseBuild is true.
 */
package com.jallatro.log;

import android.util.Log;

import com.jallatro.car3d4.MainActivity;

public final class LogUtil 
{
	/**
	 * Affects only log(); warn and verbose check MainActivity.releaseBuild instead.
	 */
	public static boolean enabled = true;

	public LogUtil() 
	{
		
	}
	
	public static void log(String message) 
	{
		if (enabled) 
		{
			System.out.println(message);
		}
	}
	
	public static void warn(String tag, String message) 
	{
		if (MainActivity.releaseBuild) 
		{
			Log.w (tag, message);
		}
	}
	
	public static void verbose(String tag, String message) 
	{
		if (MainActivity.releaseBuild) 
		{
			Log.v (tag, message);
		}
	}
}
