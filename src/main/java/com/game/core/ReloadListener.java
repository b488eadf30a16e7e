/*
 * Runs when the server's reload reply arrives: it reads the car, racer, skill, track and shop
 * lists from their catalog singletons, logs each size, and writes all five to RaceDataStore in one
 * saveData call between the write_before and write log steps.
 */
package com.game.core;

import com.game.core.callback.reload.ReloadCallback;
import com.game.model.car.CarCatalog;
import com.game.manager.shop.DiamondShop;
import com.game.manager.catalog.RacerCatalog;
import com.game.manager.catalog.TrackList;
import com.game.manager.catalog.SkillList;
import com.jallatro.data.RaceDataStore;
import com.jallatro.race.GameConfig;

import java.util.List;

final class ReloadListener implements ReloadCallback {
   final GameFacade facade;

   ReloadListener(GameFacade facade) {
      this.facade = facade;
   }

   /**
    * saveData gets the car, skill, racer, track and shop lists, in that order. A null list
    * throws at size(). A "write_before" step without a later "write" means the save did not
    * finish.
    */
   @Override
   public final void onReload() {
      // The lists are taken as the catalogs hold them at callback time, and saveData receives
      // these same list objects.
      List carList = CarCatalog.getInstance().getList();
      List racerList = RacerCatalog.getInstance().getList();
      List skillList = SkillList.getInstance().getList();
      List trackList = TrackList.getInstance().getList();
      List propsList = DiamondShop.getInstance().getList();
      // Sizes are printed before the save, so the log shows what was about to be written even if
      // saveData fails. The number is appended with no space, as in "doReload carList.size12".
      StringBuilder carLine = new StringBuilder("doReload carList.size");
      carLine.append(carList.size());
      System.out.println(carLine.toString());
      StringBuilder racerLine = new StringBuilder("doReload racerList.size");
      racerLine.append(racerList.size());
      System.out.println(racerLine.toString());
      StringBuilder skillLine = new StringBuilder("doReload skillList.size");
      skillLine.append(skillList.size());
      System.out.println(skillLine.toString());
      StringBuilder trackLine = new StringBuilder("doReload trackList.size");
      trackLine.append(trackList.size());
      System.out.println(trackLine.toString());
      StringBuilder propsLine = new StringBuilder("doReload propsList.size");
      propsLine.append(propsList.size());
      System.out.println(propsLine.toString());
      GameConfig.logStep("write_before");
      RaceDataStore.getInstance().saveData(carList, skillList, racerList, trackList, propsList);
      GameConfig.logStep("write");
   }
}
