/*
 * Serializable settings object for payments, holding switches that close each pay channel, app ids
 * and keys, and per-product lookups in string-keyed maps. Every product getter builds the same
 * price-and-code key, so a lookup only hits when both the price and the code type match an entry
 * exactly.
 */
package com.jallatro.pay;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The pay settings, read by Payment.initConfig from the asset xo.const.bin2. Product codes are
 * kept per price (in fen) and code type; a product with no entry answers null.
 */
public class Const implements Serializable {
	/**
	 * Java serialization compares this value with the one stored in the data; changing it makes
	 * data written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private boolean debug;
	private String gameName;
	private boolean closeMM;
	private boolean closeCT189;
	private boolean closeUnicomWo;
	private boolean closeCTEstore;
	private boolean closeAlipay;
	private String mmAppId;
	private String mmAppKey;
	/**
	 * In a newly constructed object the maps are empty, so every product lookup returns null until
	 * entries are loaded.
	 */
	private HashMap<String, String> mmProductCodes = new HashMap<String, String>();
	private HashMap<String, String> unicomWoProductCodes = new HashMap<String, String>();
	private HashMap<String, String> unicomWoProductNames = new HashMap<String, String>();
	private HashMap<String, String> unicomWoProductNums = new HashMap<String, String>();
	private String unicomWoPayClientNotifyUrl;
	private String unicomWoPayAppKey;
	private HashMap<String, String> ctEstoreProductNames = new HashMap<String, String>();
	private String ctEstoreAppChargeId;

	/**
	 * Joins price and code with a colon: key(600, "mm") gives "600:mm", so 600 fen under another
	 * code type is a different entry.
	 */
	private static String key(int rmb, String code) {
		return rmb + ":" + code;
	}

	public boolean isDebug() {
		return debug;
	}

	public String getGameName() {
		return gameName;
	}

	public boolean isCloseMM() {
		return closeMM;
	}

	public boolean isCloseCT189() {
		return closeCT189;
	}

	public boolean isCloseUnicomWo() {
		return closeUnicomWo;
	}

	public boolean isCloseCTEstore() {
		return closeCTEstore;
	}

	public boolean isCloseAlipay() {
		return closeAlipay;
	}

	public String getMMAPPID() {
		return mmAppId;
	}

	public String getMMAPPKEY() {
		return mmAppKey;
	}

	public String getMMProductCode(int rmb, String code) {
		return mmProductCodes.get(key(rmb, code));
	}

	public String getUnicomWoProductCode(int rmb, String code) {
		return unicomWoProductCodes.get(key(rmb, code));
	}

	public String getUnicomWoProductName(int rmb, String code) {
		return unicomWoProductNames.get(key(rmb, code));
	}

	public String getUnicomWoProductNum(int rmb, String code) {
		return unicomWoProductNums.get(key(rmb, code));
	}

	public String getUnicomWoPayClientNotifyUrl() {
		return unicomWoPayClientNotifyUrl;
	}

	public String getUnicomWoPayAppKey() {
		return unicomWoPayAppKey;
	}

	public String getCTEstroreProductName(int rmb, String code) {
		return ctEstoreProductNames.get(key(rmb, code));
	}

	public String getCTEstroreAPPCHARGEID() {
		return ctEstoreAppChargeId;
	}
}
