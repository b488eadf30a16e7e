/*
 * Base for the car4_* stores. It opens a named SharedPreferences file through the session context
 * and keeps one Editor for all writes. Reads return 0 or the caller's default for absent keys.
 * Every put commits synchronously and, when commit reports failure, only prints the key and value
 * to stderr, so callers carry on. A store can be built only once GameSessionManager has a context.
 */
package com.app.userdata;

import android.content.SharedPreferences;

import com.game.core.GameSessionManager;

public abstract class PrefsBase {
	/**
	 * Mode 0 is Context.MODE_PRIVATE.
	 */
	public PrefsBase(String storeName) {
		prefs = GameSessionManager.getInstance().getContext()
				.getSharedPreferences(storeName, 0);
		editor = prefs.edit();
	}

	public final int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	// Always falls back to 0; defValue is not used.
	public final int getIntOrDefault(String key, int defValue) {
		return prefs.getInt(key, 0);
	}

	/**
	 * The Long default is unboxed by SharedPreferences.getLong, so a null default throws
	 * NullPointerException.
	 */
	public final Long getLong(String key, Long defValue) {
		return prefs.getLong(key, defValue);
	}

	public final String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public final boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	/**
	 * commit writes to disk before returning and reports success as a boolean.
	 */
	public final void putInt(String key, int value) {
		boolean flag = editor.putInt(key, value).commit();
		if (!flag) {
			System.err.println("----putintValue--key:" + key + " value:"
					+ value);
		}
	}

	public final void putLong(String key, Long value) {
		boolean flag = editor.putLong(key, value).commit();
		if (!flag) {
			System.err.println("----putLongValue--key:" + key + " value:"
					+ value);
		}
	}

	public final void putString(String key, String value) {
		boolean flag = editor.putString(key, value).commit();
		if (!flag) {
			System.err.println("----putStringValue--key:" + key + " value:"
					+ value);
		}
	}

	public final void putBoolean(String key, boolean value) {
		boolean flag = editor.putBoolean(key, value).commit();
		if (!flag) {
			System.err.println("----putbooleanValue--key:" + key + " value:"
					+ value);
		}
	}

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
}
