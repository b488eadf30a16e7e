/*
 * Turns a reward category into grants in PropsStore and UserDataStore and returns the text shown
 * for it. Categories 1 to 7 give fixed bundles, any higher category gives a random prop with gold,
 * and 0 or below grants nothing.
 */
package com.game.manager;

import com.game.reward.RaceDataLoader;
import com.app.userdata.CarStore;
import com.app.userdata.LogStore;
import com.app.userdata.PropsStore;
import com.app.userdata.UserDataStore;
import com.game.model.car.CarCatalog;

import java.util.List;
import java.util.Random;

public final class RewardGranter {
   private static RewardGranter instance = null;

   public static RewardGranter getInstance() {
      if(instance == null) {
         instance = new RewardGranter();
      }
      return instance;
   }

   /**
    * 按领取类型发放奖励
    * @param cat 领取类型
    * @return 奖励描述，无奖励时为空串
    */
   public static String grantReward(int cat) {
      // Stays empty when cat is 0 or negative, since no branch matches.
      String itemName = "";
      if (cat == 1) {
         PropsStore.getInstance().addProp(0, 1);
         PropsStore.getInstance().addProp(2, 1);
         UserDataStore.getInstance().addGold(10000);
         itemName = "1火箭弹,1冲刺,10000金币!";

      } else if (cat == 2) {
         // The diamond grants in categories 2, 4 and 6 are each logged as event "17" with the
         // amount 50.
         UserDataStore.getInstance().addDiamonds(50);
         LogStore.getInstance().logEventWithInt("17", 50);
         PropsStore.getInstance().addProp(0, 1);
         PropsStore.getInstance().addProp(1, 1);
         itemName = "1火箭弹,1闪电,50钻石!";

      } else if (cat == 3) {
         UserDataStore.getInstance().addGold(30000);
         itemName = "30000金币!";

      } else if (cat == 4) {
         LogStore.getInstance().logEventWithInt("17", 50);
         UserDataStore.getInstance().addDiamonds(50);
         itemName = "50钻石!";

      } else if (cat == 5) {
         UserDataStore.getInstance().addGold(50000);
         itemName = "50000金币!";

      } else if (cat == 6) {
         LogStore.getInstance().logEventWithInt("17", 50);
         UserDataStore.getInstance().addDiamonds(50);
         itemName = "50钻石!";

      } else if (cat == 7) {
         // The car catalog and the owned cars are reloaded before the ownership check, so
         // getCarById sees current data. A player who already owns car 2 gets 100000 gold; anyone
         // else receives the car.
         List cars = RaceDataLoader.loadCars();
         CarCatalog.getInstance().setCars(cars);
         CarStore.getInstance().restoreCars();
         // 玩家已拥有此车
         if (CarManager.getInstance().getCarById(2) != null) {
            UserDataStore.getInstance().addGold(100000);
            itemName = "豪车奥迪R8!==若您已经获得该车，我们会额外送您十万金币哟!";
         } else {
            // 玩家未拥有此车
            CarStore.getInstance().grantCar(2);
            itemName = "奥迪R8!";
         }

      } else if (cat >= 8) {
         // nextInt(3) yields 0, 1 or 2, and each value has a name, so the text always lists 5000
         // gold plus the prop's name.
         Random random = new Random();
         int index = random.nextInt(3);
         PropsStore.getInstance().addProp(index, 1);
         UserDataStore.getInstance().addGold(5000);
         String tmpName = "";
         if (index == 0) {
            tmpName = "火箭弹!";
         } else if (index == 1) {
            tmpName = "闪电!";
         } else if (index == 2){
            tmpName = "冲刺!";
         }

         if (!tmpName.trim().isEmpty()) {
            itemName = "5000金币,1" + tmpName;
         }
      }

      return itemName;
   }

}
