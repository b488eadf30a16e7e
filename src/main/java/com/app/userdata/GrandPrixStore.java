/*
 * Keeps grand-prix state in the car4_grandPrix preferences file: prop counts under
 * propsId<i>/num<i> with propsSize, the score and max score, and a run counter tied to a date
 * string. Every prop change is written to storage and applied to GrandPrixItems by the same delta,
 * and saveProps reloads GrandPrixItems entirely from storage. purchaseProp spends diamonds through
 * UserDataStore and copies the new balance into the session account.
 */
package com.app.userdata;

import com.game.core.GameSessionManager;
import com.game.manager.GrandPrixItems;
import com.app.model.User;
import com.app.model.item.ItemCount;
import com.game.reward.RewardTable;

import java.util.ArrayList;
import java.util.List;

public final class GrandPrixStore extends PrefsBase {
	private GrandPrixStore() {
		super("car4_grandPrix");
	}

	public static GrandPrixStore getInstance() {
		return _instance;
	}

	/**
	 * Linear scan where the first matching index wins; returns -1 when the prop was never stored.
	 */
	private int findPropIndex(int propId) {
		int propCount = getInt("propsSize");
		for (int i = 0; i < propCount; i++){
            if(getInt(("propsId" + i)) == propId){
                return i;
            }
        }
		return -1;
	}

	public final void setGrandScore(int score) {
		putInt("grandScore", score);
	}

	/**
	 * An unseen id is appended at index propsSize. For example, with propsSize 2 the new keys are
	 * propsId2 and num2, and propsSize becomes 3. A known id adds count to its stored number.
	 */
	public final void addProp(int propId, int count) {
		int index = findPropIndex(propId);
		if (index < 0) {
			int propCount = getInt("propsSize");
			putInt(("propsId" + propCount), propId);
			putInt(("num" + propCount), count);
			putInt("propsSize", propCount + 1);
		} else {
			int propCount = getInt(("num" + index));
			propCount += count;
			putInt(("num" + index), propCount);
		}
		GrandPrixItems.getInstance().addCount(propId, count);
	}

	public final int getGrandPrixCount() {
		return getIntOrDefault("grandPrixCount", 0);
	}

	public final void setGrandMaxScore(int score) {
		putInt("grandMaxScore", score);
	}

	/**
	 * The price is baseRatio(propId) times 10, so a ratio of 3 costs 30 diamonds. A successful
	 * purchase always adds 10 props. When diamonds are short, nothing changes and nothing is
	 * logged.
	 */
	public final void purchaseProp(int propId, int count) {
		int price = RewardTable.baseRatio(propId) * 10;
		User account = GameSessionManager.getInstance().getAccount();
		if (UserDataStore.getInstance().getDiamond() >= price) {
			UserDataStore.getInstance().addDiamonds(0 - price);
			LogStore.getInstance().logEventWithInt("23", price);
			account.setDiamond(UserDataStore.getInstance().getDiamond());
			addProp(propId, 10);
		}

	}

	/**
	 * A null or blank date is ignored. A first or different date is stored and resets
	 * grandPrixCount to 0, so the counter counts runs per date string.
	 */
	public final void updatePrixDate(String date) {
		boolean flag = false;
		if (date == null || date.trim().length() == 0)
			flag = true;
		if (!flag) {
			String s = getString("prixdate", null);
			if (s == null || !date.equals(s)) {
				putString("prixdate", date);
				putInt("grandPrixCount", 0);
			}
		}
	}

	public final void incrementGrandPrixCount() {
		putInt("grandPrixCount", getIntOrDefault("grandPrixCount", 0) + 1);
	}

	/**
	 * Decrements only while the count is above 0, so stored counts never go negative, and
	 * GrandPrixItems gets -1 in the same step.
	 */
	public final void useProp(int prop_id) {
		int prop_index = findPropIndex(prop_id);
		int cnt = getInt(("num" + prop_index));
		if (cnt > 0) {
			cnt--;
			putInt(("num" + prop_index), cnt);
			GrandPrixItems.getInstance().addCount(prop_id, -1);
		}
	}

	public final int getGrandMaxScore() {
		return getIntOrDefault("grandMaxScore", 0);
	}

	/**
	 * Builds one ItemCount per stored index and replaces GrandPrixItems' list; storage is only
	 * read here.
	 */
	public final void saveProps() {
		int s = getInt("propsSize");
		List list = new ArrayList();
		for (int i = 0; i < s; i++) {
			ItemCount itemcount = new ItemCount();
			itemcount.setId(getInt(("propsId" + i)));
			itemcount.setCount(getInt(("num" + i)));
			list.add(itemcount);
		}

		GrandPrixItems.getInstance().setItems(list);
	}

	private static  GrandPrixStore _instance;

	static {
		_instance = new GrandPrixStore();
	}
}
