/*
 * Handles the server's login result. A result of 0 only prints the message. Any other value is
 * taken as success: the account and its cars are logged, UI message 10 is posted and the skill
 * list is refreshed. It also sets GameConfig.loggedIn, then passes the account and the racer, car,
 * course and item lists to RaceDataStore.
 */
package com.game.core;

import com.game.core.callback.user.LoginResultCallback;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.manager.ItemInventory;
import com.game.manager.RacerManager;
import com.game.manager.catalog.SkillList;
import com.game.upgrade.CarUpgrade;
import com.jallatro.data.RaceDataStore;
import com.jallatro.race.GameConfig;

import java.util.List;

final class LoginResultListener implements LoginResultCallback {
    final GameFacade host;

    LoginResultListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onLoginResult(int result, String msg) {
        // Any nonzero result, not only 1, falls through to the success path.
        if (result == 0) {
            System.out.println("---" + msg);
            return;
        }
        // The account is read from GameFacade.client and must be non-null, since its toString is
        // logged.
        com.app.model.User account = GameFacade.client.getAccount();
        System.out.println("login_success_byserver");
        System.out.println(account.toString());
        GameConfig.uiHandler.sendEmptyMessage(10);
        List cars = CarManager.getInstance().getCars();
        for (CarUpgrade car : (List<CarUpgrade>) cars) {
            System.out.println("userCar.toString()" + car.toString());
        }
        List racers = RacerManager.getInstance().getRacers();
        SkillList.getInstance().refresh();
        List courses = CourseProgress.getInstance().getCourses();
        List items = ItemInventory.getInstance().getItems();
        GameConfig.loggedIn = true;
        // setCallback receives the account before setInitialData receives the lists.
        RaceDataStore.getInstance().setCallback(account);
        RaceDataStore.getInstance().setInitialData(racers, cars, courses, items);
    }
}
