/*
 * Copies each table RaceDataLoader returns into its catalog singleton through one setter per
 * catalog, in a fixed order: cars, racers, skills, tracks, then diamond shop props. load is static
 * and never touches a GameDataLoader object, so getInstance only hands out a lazily made instance
 * that holds no state.
 */
package com.app.data.loader;

import com.game.manager.catalog.RacerCatalog;
import com.game.manager.catalog.TrackList;
import com.game.manager.catalog.SkillList;
import com.game.manager.shop.DiamondShop;
import com.game.model.car.CarCatalog;
import com.game.reward.RaceDataLoader;

/**
 * Fills the catalogs (cars, racers, skills, courses, props) from RaceDataLoader's tables. It runs
 * before the User is built, since the stores look cars, racers and props up in them.
 */
public final class GameDataLoader {
   private static GameDataLoader instance = null;

   public static GameDataLoader getInstance() {
      if(instance == null) {
         instance = new GameDataLoader();
      }

      return instance;
   }

   public static void load() {
      CarCatalog.getInstance().setCars(RaceDataLoader.loadCars());
      RacerCatalog.getInstance().setRacerList(RaceDataLoader.loadDrivers());
      SkillList.getInstance().setSkillList(RaceDataLoader.loadSkills());
      TrackList.getInstance().setTrackList(RaceDataLoader.loadTracks());
      DiamondShop.getInstance().setPropsList(RaceDataLoader.loadItems());
   }
}
