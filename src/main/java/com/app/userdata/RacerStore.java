package com.app.userdata;

import com.game.manager.RacerManager;
import com.game.racer.UserRacer;

import java.util.ArrayList;
import java.util.List;

public final class RacerStore extends PrefsBase {

    private RacerStore() {
        super("car4_racer");
    }

    public static RacerStore getInstance() {
        return _instance;
    }

    /**
     * Rebuilds the racer list from racerId<i> and its sibling keys for i in [0, racerSize). Absent
     * keys read as 0. recalculate runs only after every field is set, and the list goes to
     * RacerManager.setRacers.
     */
    public final void saveRacers() {
        List racers = new ArrayList();
        int racer_count = getInt("racerSize");
        for (int i = 0; i < racer_count; i++) {
            UserRacer userRacer = new UserRacer();
            userRacer.setRacerId(getInt(("racerId" + i)));
            userRacer.setBaseLevel(getInt(("expLv" + i)));
            userRacer.setCountRacer(getInt(("countRacer" + i)));
            userRacer.setCurExp(getInt(("curExp" + i)));
            userRacer.setAddPower(getInt(("addPower" + i)));
            userRacer.setAddIntelligence(getInt(("addIntelligence" + i)));
            userRacer.setAddEndurance(getInt(("addEndurance" + i)));

            userRacer.setRacerStatus(getInt(("racerStatus" + i)));
            userRacer.setSkillSlot1Level(getInt(("skill1Level" + i)));
            userRacer.setSkillSlot2Level(getInt(("skill2Level" + i)));
            userRacer.setSkillSlot3Level(getInt(("skill3Level" + i)));

            userRacer.recalculate();
            racers.add(userRacer);
        }
        RacerManager.getInstance().setRacers(racers);
    }

    /**
     * A racer already owned counts once more (countRacer rises by 1); a new one takes the next
     * slot at level 0. Call saveRacers to see the change in RacerManager.
     */
    public final void addRacer(int racerId) {
        int racer_count = getInt("racerSize");
        for (int i = 0; i < racer_count; i++) {
            if (getInt(("racerId" + i)) == racerId) {
                putInt(("countRacer" + i), getInt(("countRacer" + i)) + 1);
                return;
            }
        }
        putInt(("racerId" + racer_count), racerId);
        putInt("racerSize", racer_count + 1);
    }

    private static RacerStore _instance = new RacerStore();
}
