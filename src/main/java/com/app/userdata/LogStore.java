/*
 * Buffers analytics events and recharge records in the car4_log preferences file and sends them in
 * batches through GameSessionManager. recordLog stores events under type<i>, version<i> and
 * log<i>; once 10 are held, it joins them as type:version:value entries separated by "#", clears
 * the count and calls sendLogin. recordRecharge keeps the first type-0 recharge's diamond value
 * and player level. It sends the new record with any queued ones when online, or queues it under
 * rlog<i> when offline. logEventWithInt and logEventWithString supply the app version from
 * DeviceInfo.
 */
package com.app.userdata;

import com.game.core.GameSessionManager;
import com.jallatro.device.DeviceInfo;

public final class LogStore extends PrefsBase {
	private LogStore() {
		super("car4_log");
	}

	public static LogStore getInstance() {
		return _instance;
	}

	/**
	 * A record reads diamondCount:amount:tipCode:orderType:null, so 60 diamonds, amount 6, code A
	 * and type 0 give "60:6:A:0:null".
	 */
	public final void recordRecharge(int diamondCount, int amount, String tipCode,
			int orderType, String orderId) {
		int rechargeCount = getInt("rechargeSize");
		// The order id is not stored; the record always ends with "null".
		String recordData = diamondCount + ":" + amount + ":" + tipCode + ":"
				+ orderType + ":" + (String) null;
		// Only type-0 orders count, and only while firstRv is still 0, so later recharges never
		// overwrite the first one.
		if (orderType == 0) {
			int firstRechargeValue = getInt("firstRv");
			if (firstRechargeValue == 0) {
				putInt("firstRv",
						diamondCount);
				putInt("firstRl", GameSessionManager.getInstance().getAccount().getLevel());
				putInt("rechargeFirst", 1);
			}
		}
		// When online, the new record goes first, then each queued record. Every entry is followed
		// by "#", so two queued records give "new#r0#r1#". The count is reset before sending, and
		// the old rlog keys are simply overwritten later.
		if (GameSessionManager.getInstance().isNetworkConnected()) {
			StringBuilder rechargeLogBuilder = new StringBuilder();
			rechargeLogBuilder.append(recordData).append("#");
			for (int i = 0; i < rechargeCount; i++) {
				rechargeLogBuilder.append(getString(("rlog" + i), "0"));
				if (i < rechargeCount) {
					rechargeLogBuilder.append("#");
				}
			}
			putInt("rechargeSize", 0);

			String extraInfo = rechargeLogBuilder.toString();

			GameSessionManager.getInstance().sendLoginWithName(extraInfo);
		} else {
			// When offline, only type-0 records are queued; other types are dropped.
			if (orderType == 0) {
				putString(("rlog" + rechargeCount), recordData);
				putInt("rechargeSize", rechargeCount + 1);
			}
		}
	}

	public final void recordLog(String eventType, String version,
			String eventValue) {
		// Events of these types are never stored or sent.
		if ("use_sd".equals(eventType) || "click_item_PAY".equals(eventType)
				|| "click_pay_car_nomoney".equals(eventType)
				|| "click_pay_car_ok".equals(eventType)
				|| "click_pay".equals(eventType)) {
			return;
		}
		int logCount;

		try {
			// logSize is bumped before the entry keys are written, so logCount is the new entry's
			// index.
			logCount = getInt("logSize");
			putInt("logSize", logCount + 1);
			putString(("type" + logCount), eventType);
			putString(("version" + logCount),
					version);
			putString(("log" + logCount),
					eventValue);
			// Returns until 10 entries are held. For example, logCount 9 makes 10 entries, which
			// is not below the limit, so the batch is sent.
			if (logCount + 1 < LOG_BUFFER_LIMIT) {
				return;
			}

			StringBuilder eventLogBuilder;
			eventLogBuilder = new StringBuilder();
			for (int i = 0; i < (logCount + 1); i++) {
				eventLogBuilder.append(
						getString(("type" + i), "0") + ":").append(
						getString(("version" + i), "0") + ":");
				eventLogBuilder.append(getString(("log" + i), "0"));
				// "#" separates entries, with none after the last one.
				if (i < logCount) {
					eventLogBuilder.append("#");
				}
			}
			String extraInfo = eventLogBuilder.toString();
			// The count is cleared before sendLogin, so a batch whose send throws is still
			// dropped, because the catch ignores it.
			putInt("logSize", 0);

            GameSessionManager.getInstance().sendLogin(extraInfo);


		} catch (Exception exception) {
			// Failures while recording a log event are ignored.
		}
	}

	public final int getFirstRechargeLevel() {
		return getInt("firstRl");
	}

	public final int getFirstRechargeValue() {
		return getInt("firstRv");
	}

	public final void logEventWithInt(String eventType, int eventValue) {
		String valueStr = String.valueOf(eventValue);
		recordLog(eventType, ("" + DeviceInfo.getVersion(
				GameSessionManager.getInstance().getContext()
			)), valueStr);
	}

	public final void logEventWithString(String eventType, String eventValue) {
		recordLog(eventType, ("" + DeviceInfo.getVersion(
				GameSessionManager.getInstance().getContext()
			)), eventValue);
	}

	public final int getRechargeFirst() {
		return getInt("rechargeFirst");
	}

	public final void clearRechargeFirst() {
		putInt("rechargeFirst", 0);
	}


	private static final int LOG_BUFFER_LIMIT = 10;
	private static LogStore _instance = new LogStore();
}
