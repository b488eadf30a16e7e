/*
 * Static helpers for the pay code: cutting strings, reading the device id, URL encoding, MD5 hex
 * digests and lenient JSON parsing. The encoding, digest and parsing helpers never throw; they
 * fall back to an empty string or null, so callers must check the result.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.MessageDigest;

public class PubUtils {

	/** s cut to at most len characters. */
	public static String strLen2(String s, int len) {
		// s must not be null, and len must not be negative, since substring(0, len) throws then.
		return s.length() > len ? s.substring(0, len) : s;
	}

	/** The device id, or "" when there is none. */
	public static String getImei(Context context) {
		String imei = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		return imei == null ? "" : imei;
	}

	public static String urlEncodeUTF(String s) {
		try {
			// A null s is encoded as the empty string; URLEncoder's form encoding turns spaces
			// into +.
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/** Lower-case hex MD5 of the UTF-8 bytes of s. */
	public static String MD5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The mask gives 0..255 and %02x prints exactly two lower-case hex digits per
				// byte, so the 16-byte MD5 digest always yields 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** The reply as JSON, or null when there is none or it is not JSON. */
	public static JSONObject parseJson(String s) {
		if (s == null) {
			return null;
		}
		try {
			return new JSONObject(s);
		} catch (Exception e) {
			PayLog.Log("PubUtils", "not json:" + s);
			return null;
		}
	}
}
