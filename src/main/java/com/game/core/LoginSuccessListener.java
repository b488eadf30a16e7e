/*
 * Handles a login success pushed by the server. It records the flag in GameConfig.serverLoginFlag,
 * logs the account and its cars, posts UI message 10 and asks the host GameFacade for user level
 * data. It then gathers racers, courses and items, sets GameConfig.loggedIn and hands the account
 * and lists to RaceDataStore. Unlike LoginResultListener it has no failure branch, and it is the
 * only listener here that calls into its host.
 */
package com.game.core;

import com.game.core.callback.user.LoginSuccessCallback;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.RacerManager;
import com.game.manager.catalog.SkillList;
import com.game.upgrade.CarUpgrade;
import com.game.model.track.CourseEntry;
import com.app.model.item.ItemCount;
import com.jallatro.race.GameConfig;
import com.jallatro.data.RaceDataStore;

import java.util.List;

final class LoginSuccessListener implements LoginSuccessCallback {
    final GameFacade host;

    LoginSuccessListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onLoginSuccess(boolean loggedIn) {
        GameConfig.serverLoginFlag = loggedIn;
        com.app.model.User account = GameFacade.client.getAccount();
        System.out.println("login_success_byserver");
        System.out.println(account.toString());
        GameConfig.uiHandler.sendEmptyMessage(10);
        List cars = CarManager.getInstance().getCars();
        for (CarUpgrade userCar : (List<CarUpgrade>) cars) {
            System.out.println("userCar.toString()" + userCar.toString());
        }
        // The host must be non-null here; the other listeners only store it.
        this.host.getUserLevelData();
        List racers = RacerManager.getInstance().getRacers();
        // The racers are read before this refresh, and that earlier list is what reaches
        // setInitialData.
        SkillList.getInstance().refresh();
        List courses = CourseProgress.getInstance().getCourses();
        List items = ItemInventory.getInstance().getItems();
        for (ItemCount item : (List<ItemCount>) items) {
            System.out.println("props.toString()" + item.toString());
        }
        // getCourses is called a second time only for logging; the list passed to setInitialData
        // is the one read above.
        for (CourseEntry course : (List<CourseEntry>) CourseProgress.getInstance().getCourses()) {
            System.out.println(course.toString());
        }
        GameConfig.loggedIn = true;
        RaceDataStore.getInstance().setCallback(account);
        RaceDataStore.getInstance().setInitialData(racers, cars, courses, items);
    }
}
