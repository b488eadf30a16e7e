/*
 * Static facade the game UI calls: it reads and writes local player data through store singletons
 * (UserDataStore, GrandPrixStore, TaskStore, CarStore, PropsStore, RankManager, LogStore) and
 * sends requests through the shared GameSessionManager held in client. getInstance builds that
 * client once, sets its mode from the device platform code, and registers a listener object for
 * each server callback, each listener holding the facade. Server replies come back through those
 * listeners. Several methods update both a store and the session's User account so the two stay in
 * step, and those need an account loaded by getUserLevelData first. appId is refreshed from the
 * pay SDK while it is 0 or 1000 and is sent with login, score, order and device-login requests.
 */
package com.game.core;

import com.game.reward.RewardTable;
import com.app.userdata.CarStore;
import com.app.userdata.GrandPrixStore;
import com.app.userdata.LogStore;
import com.app.userdata.PropsStore;
import com.app.userdata.RankManager;
import com.app.userdata.TaskStore;
import com.app.userdata.UserDataStore;
import com.game.manager.CompensationManager;
import com.game.manager.PendingSync;
import com.app.model.User;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.car4.pay.PaySdk;
import com.jallatro.data.PendingItem;
import com.jallatro.device.DeviceInfo;
import com.jallatro.log.LogUtil;
import com.jallatro.race.GameConfig;
import com.jallatro.tools.GameState;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * Static entry point over the user stores and one shared GameSessionManager. The client field stays
 * null until getInstance() first runs, so every method that uses client needs getInstance() to
 * have been called first.
 */
public final class GameFacade {
   /**
    * Package-private so the listener classes in this package reach the session through
    * GameFacade.client, as NicknameChangeListener does for the account nickname and avatar.
    */
   static GameSessionManager client;
   private static GameFacade instance = null;
   public static String serverUrl = "http://203.0.113.10:2202/Gamecenter/index.jsp";
   /**
    * Read from the device only when the first instance is built, then handed to the client through
    * setCurrentMode; later getInstance calls do not re-read it.
    */
   private static int platformCode = 0;
   public static int appId = 0;
   /**
    * Shared with ReconnectListener, which allows an automatic re-login only while this is zero or
    * less and raises it before trying.
    */
   public static int reconnectCount = 0;

   public static int getUseCarId() {
      return UserDataStore.getInstance().getUseCarId();
   }

   public static List drawLottery(int count) {
      return UserDataStore.getInstance().drawLottery(count);
   }

   public static List getLotteryRacers(int count) {
      UserDataStore.getInstance();
      return UserDataStore.getLotteryRacers(1);
   }

   public static void refreshUserCompensation() {
      System.out.println("getUserCompen");
      CompensationManager.getInstance();
      CompensationManager.grantCompensation();
   }

   public static boolean isTrialActive() {
      return UserDataStore.getInstance().isFirstPunch();
   }

   public static boolean isItemUnlocked(int index) {
      return UserDataStore.getInstance().isDaojuFlag(index);
   }

   public static void resetUserStats() {
      UserDataStore.getInstance().setFirstPunch();
   }

   public static void unlockItem(int index) {
      UserDataStore.getInstance().setDaojuFlag(index);
   }

   public static void shutdownClient() {
      client.logoutSilently();
   }

   public static void useGrandProp(int propId) {
      System.out.println("useGrandProps" + propId);
      GrandPrixStore.getInstance().useProp(propId);
   }

   public static double getRoundedCoinValue() {
      UserDataStore.getInstance();
      // Car rank goes through difficultyCurve and is then rounded to a whole number, half up: 12.5
      // gives 13.0 and 12.49 gives 12.0. new BigDecimal(double) keeps the exact binary value, so a
      // result that prints as x.5 but is stored just under it rounds down.
      double value = RewardTable.difficultyCurve((double)UserDataStore.getCarRank());
      // rounding mode 4 is ROUND_HALF_UP
      return (new BigDecimal(value)).setScale(0, 4).doubleValue();
   }

   public static void setGrandScore(int score) {
      GrandPrixStore.getInstance().setGrandScore(score);
   }

   public static double getCoinRate() {
      UserDataStore.getInstance();
      // Same difficultyCurve value as getRoundedCoinValue, left unrounded and passed through
      // growthFactor.
      return RewardTable.growthFactor(RewardTable.difficultyCurve((double)UserDataStore.getCarRank()));
   }

   public static void setGrandMaxScore(int score) {
      GrandPrixStore.getInstance().setGrandMaxScore(score);
   }

   public static double getRawCoinValue() {
      UserDataStore.getInstance();
      // Applies rateCurve to the car rank directly, with no difficultyCurve step and no rounding.
      return RewardTable.rateCurve((double)UserDataStore.getCarRank());
   }

   public static void setBestCarRecomm(int carId) {
      UserDataStore.getInstance().setBestCarRecomm(carId);
   }

   public static int getGrandPrixCount() {
      return GrandPrixStore.getInstance().getGrandPrixCount();
   }

   public static boolean hasPropAt(int index) {
      return UserDataStore.getInstance().isCrazyDiscountUsed(index);
   }

   public static void incrementGrandPrixCount() {
      GrandPrixStore.getInstance().incrementGrandPrixCount();
   }

   public static void setDiamondCount(int index) {
      UserDataStore.getInstance().setCrazyDiscountUsed(index);
   }

   public static int getGrandMaxScore() {
      return GrandPrixStore.getInstance().getGrandMaxScore();
   }

   public static int getItemCountByType(int type) {
      return CarStore.getInstance().grantCar(type);
   }

   public static int getBestCarRecomm() {
      return UserDataStore.getInstance().getBestCarRecomm();
   }

   public static void setPlayerScore(int value) {
      UserDataStore.getInstance().setSkipDiscountNum(value);
   }

   public static int getSignInDays() {
      return UserDataStore.getInstance().getSkipDiscountNum();
   }

   public static boolean isTypeEnabled(int type) {
      return UserDataStore.getInstance().isTypeEnabled(type);
   }

   public static void clearTypeFlag(int type) {
      UserDataStore.getInstance().clearTypeFlag(type);
   }

   public static boolean isAutoRepair() {
      return UserDataStore.getInstance().isReinforceYd();
   }

   public static void resetDailyTasks() {
      UserDataStore.getInstance().setReinforceYd();
   }

   public static boolean isGuideFinished() {
      return UserDataStore.getInstance().isYueKaToday();
   }

   public static void finishGuide() {
      UserDataStore.getInstance().setYueKaToday();
   }

   public static GameFacade getInstance() {
      // Checked on every call, not only the first: while appId is 0 or 1000 it is re-read from the
      // pay SDK, so a value that stays 1000 is parsed again each time. Integer.parseInt throws
      // NumberFormatException for a non-numeric id, before any instance is built.
      if(appId == 0 || appId == 1000) {
         appId = Integer.parseInt(PaySdk.getAppid());
      }

      if(instance == null) {
         // Runs only on the first call; the instance is assigned before the listeners are built
         // because each listener receives it.
         platformCode = DeviceInfo.getPlatformCode(MainActivity.getInstance());
         System.out.println("CODE" + platformCode);
         instance = new GameFacade();
         // The client must be created and initialised before setCurrentMode and the registrations
         // below, which all act on it.
         client = GameSessionManager.getInstance().init();
         client.setCurrentMode(platformCode);
         // register all server callbacks on the shared client
         client.registerLoginSuccessListener(new LoginSuccessListener(instance));
         client.registerLoginResultListener(new LoginResultListener(instance));
         client.registerMatchListener(new RaceStartListener(instance));
         client.registerResultListener(new ProfileSyncListener(instance));
         client.registerNicknameListener(new NicknameChangeListener(instance));
         client.registerNetworkErrorCallback(new NetworkErrorListener(instance));
         client.registerDisconnectCallback(new ReconnectListener(instance));
         client.registerStatusCallback(new StatusListener(instance));
         client.registerReloadCallback(new ReloadListener(instance));
         client.registerCarBuyListener(new CarBuyListener(instance));
         client.registerDailyRewardListener(new DailyRewardListener(instance));
         client.registerHallListener(new RankListener(instance));
         client.registerKingRankingListener(new KingRankingListener(instance));
         client.registerTopRankingListener(new TopRankingListener(instance));
         client.registerExtraListener(new ExpListener(instance));
         client.registerPvpStartListener(new PvpStartListener(instance));
         client.registerBattleEndListener(new BattleEndListener(instance));
         client.registerStrengthCallback(new StrengthListener(instance));
         client.registerItemListener(new PropListener(instance));
         client.registerCarStateListener(new CarStateListener(instance));
         client.registerMessageListener(new MailListener(instance));
         client.registerFlagListener(new ShopListener(instance));
         client.registerNoticeListener(new NoticeListener(instance));
         client.registerEventListener(new ActivityListener(instance));
         client.registerTaskListener(new TaskListener(instance));
         client.registerServerEventListener(new TeachListener(instance));
         client.registerControlListener(new PveFinishListener(instance));
         // Registration method names and listener classes do not line up by name (the reconnect
         // slot gets SignInListener, chat gets ItemUseListener, timer gets LotteryListener), so
         // trace a server event by the pairing written here.
         client.registerReconnectListener(new SignInListener(instance));
         client.registerChatListener(new ItemUseListener(instance));
         client.registerNetworkListener(new ChargeListener(instance));
         client.registerTimerListener(new LotteryListener(instance));
      }

      return instance;
   }

   public static void sendCommand(int command) {
      // Shares sendNickname with sendMessage: here the nickname and third argument are empty and
      // command fills the int slot, while sendMessage sends the nickname with -1.
      client.sendNickname("", command, "");
   }

   public static void onUnusedEvent(int first, int second) {
   }

   public static void addRankEntry(int typeId, int amount, int extra) {
      PendingItem item = new PendingItem();
      item.typeId = typeId;
      item.amount = amount;
      item.extra = extra;
      // Items with both amount and extra zero are dropped: (7, 0, 0) is not queued, while (7, 0,
      // 2) is added to GameState.pendingItems.
      if(amount != 0 || extra != 0) {
         System.out.println(item.typeId);
         System.out.println(item.amount);
         System.out.println(item.extra);
         GameState.pendingItems.add(item);
      }

   }

   public static void uploadScore(int score, int detail1, int detail2, int detail3, int detail4) {
      System.out.println("----上传积分---" + score);
      // Sends the code 1028 that sendAchievement and loadAllData also pass, with appId as last set
      // by getInstance, so getInstance must have run for a non-zero id.
      client.sendGameRecord(1028, appId, score, detail1, detail2, detail3, detail4);
   }

   public static void sendRecord(int type, long amount, int count, int extra) {
      client.sendPurchase(type, amount, count, extra);
   }

   public static void setFlag(int carId, boolean state) {
      client.sendCarState(carId, state);
   }

   public static void sendMessage(String nickname) {
      client.sendNickname(nickname, -1, "");
   }

   public static void sendWithCoinCheck(String action, int type) {
      int diamond = UserDataStore.getInstance().getDiamond();
      // Only types 1 and 11 are ever sent, gated on the stored diamond total without deducting it:
      // with 500 diamonds type 1 is sent and type 11 is dropped, and any other type is dropped.
      if(type == 1) {
         if(diamond >= 100) {
            client.sendAction(action, type);
         }
      } else if(type == 11 && diamond >= 1000) {
         client.sendAction(action, type);
      }

   }

   public static void login(String name, String password) {
      GameConfig.logStep("login_before_");
      // Argument order is name, appId, password; ReconnectListener calls login with the stored
      // player name and title to log in again.
      client.sendTextWithCode(name, appId, password);
   }

   public static void reportEvent(String first, String second, String third) {
      LogStore.getInstance().recordLog(first, second, third);
   }

   public static void setFirstHand(boolean enabled) {
      UserDataStore.getInstance().setFirstHand(true);
   }

   public static User getPlayerState() {
      return client.getAccount();
   }

   /**
    * Loads the stored player (level, currencies, guide flags, cars, courses, props) into the
    * session, once per login: an account already held is kept, so its load is not repeated.
    */
   public void getUserLevelData() {
      if(client.getAccount() == null) {
         client.setAccount(UserDataStore.getInstance().loadUserData());
      }

   }

   public static void clearPendingTip(int index) {
   }

   public static void sendPair(int first, int second) {
      client.sendSelectCar(first, second);
   }

   public static void sendFlagWithType(int carId, boolean state) {
      client.sendCarStateWithMode(carId, state, 2);
   }

   public static void sendNamedEvent(String order) {
      client.sendItemOrder(appId, order);
   }

   public static String generateUuid() {
      // randomUUID's 36-character form loses its four hyphens, leaving 32 hex characters.
      String uuid = UUID.randomUUID().toString();
      uuid = uuid.replace("-", "");
      return uuid;
   }

   public static void sendAchievement(String version) {
      // Same sendCheckUpdate request as loadAllData, with the given version in place of the player
      // name.
      client.sendCheckUpdate(version, 1028);
   }

   /**
    * Asks the server for the catalogs, as the launch handshake does with the same device id. The
    * server's reload reply saves them locally (ReloadListener).
    */
   public static void loadAllData() {
      client.sendCheckUpdate(GameState.playerName, 1028);
   }

   public static void sendIdRequest(int id) {
      client.sendRaceStart(id);
   }

   public static void setTaskFlag(int index, boolean done) {
      User user = client.getAccount();
      user.setTaskState(13, false);
      UserDataStore store = UserDataStore.getInstance();
      store.setGuideFlag(13, false);
   }

   public static void setSkillLevel(int propId, int count) {
      PropsStore.getInstance().addProp(propId, 5);
   }

   public static void syncData() {
      client.sendPing();
   }

   public static void requestInfo(int carId) {
      client.sendCarUpdate(carId);
   }

   public static void buyStrengthWithDiamond(int first, int amount) {
      UserDataStore.getInstance().buyStrengthWithDiamond(200, amount);
   }

   public static void sendHeartbeat() {
      client.sendRaceResult(0, 0);
   }

   public static void requestType1(int result) {
      client.sendRaceResult(result, 1);
   }

   public static void purchaseGrandProp(int propId, int count) {
      GrandPrixStore.getInstance().purchaseProp(propId, 10);
   }

   public static void flushNetwork() {
      client.sendSettlement();
   }

   public static void requestType2(int result) {
      client.sendRaceResult(result, 2);
   }

   public static void addGrandProp(int propId, int count) {
      GrandPrixStore.getInstance().addProp(propId, 1);
   }

   public static void requestRanking() {
      client.sendCarSync();
   }

   public static void onEmptyIndex(int index) {
   }

   public static void requestProfile() {
      client.sendStartGame();
   }

   public static void requestItem(int carId) {
      client.sendCarLevel(carId);
   }

   public static void reloadData() {
      PendingSync.getInstance().submitPending();
   }

   public static void addDiamond(int amount) {
      LogUtil.warn("addDiamond", "" + amount);
      UserDataStore.getInstance().addDiamonds(amount);
      UserDataStore.getInstance().addChargeTimes();
      int diamond = UserDataStore.getInstance().getDiamond();
      // The account gets the store's new total, not the amount added: a store at 50 with amount 20
      // sets the account to 70. A null account throws here after the store has already been
      // credited.
      client.getAccount().setDiamond(diamond);
      LogStore.getInstance().logEventWithInt("4", amount);
   }

   public static void updateTeachProgress() {
      System.out.println("update_teach");
      client.sendAccountSync();
   }

   public static void addGold(int amount) {
      UserDataStore.getInstance().addGold(amount);
      long gold = UserDataStore.getInstance().getGold();
      // Same pattern as addDiamond: the store's gold total after the add is copied into the
      // account as a long, so a loaded account is needed.
      client.getAccount().setGold(gold);
   }

   public static String getSessionKey() {
      return GameSessionManager.getSessionKey();
   }

   public static void advanceTask(int value) {
      TaskStore.getInstance().advanceTask(value);
   }

   public static void exitGame() {
      // Logs out only with an account loaded; shutdownClient instead calls logoutSilently without
      // this check.
      if(client.getAccount() != null) {
         System.out.println("退出---");
         client.logout();
      }

   }

   public static void advancePvpTask(int value) {
      TaskStore.getInstance().advancePvpTask(value);
   }

   public static int getDiamondCount() {
      return UserDataStore.getInstance().getDiamond();
   }

   public static void setTaskCount(int value) {
      TaskStore.getInstance().setPvpFinishValue(value);
   }

   public static int getTaskCount() {
      return TaskStore.getInstance().getPvpFinishValue();
   }

   public static void setPveNum(int value) {
      TaskStore.getInstance().setPveFinishValue(value);
   }

   public static int getPveNum() {
      return TaskStore.getInstance().getPveFinishValue();
   }

   public static void buyGoldWithDiamond(int amount) {
      UserDataStore.getInstance().buyGoldWithDiamond(amount, client.getAccount());
   }

   public static void finishTeachStage() {
      UserDataStore.getInstance().resetPeckPeriod();
      int channel = client.getAccount().getChannel();
      if(channel != 1 && channel != 3) {
         UserDataStore.getInstance().grantNewPlayerBonus(client.getAccount());
      }

      client.getAccount().setChannel(3);
      int peckDays = UserDataStore.getInstance().getPeckDays();
      // channelId is set to the peck day count read after resetPeckPeriod, and getPlayerRank
      // returns that value.
      client.getAccount().setChannelId(peckDays);
   }

   public static void markTeachItem(int index) {
      // Writes the same flag to the session account and to the store so the two agree.
      client.getAccount().setTaskState(index, true);
      UserDataStore.getInstance().setGuideFlag(index, true);
   }

   public static int getPlayerRank() {
      return client.getAccount().getChannelId();
   }

   public static void incrementCounter(int index) {
      User user = client.getAccount();
      // Reads the count from the account's list and writes count + 1 to both account and store: a
      // stored 2 becomes 3 in each. An index beyond the list throws IndexOutOfBoundsException and
      // a null entry throws on unboxing.
      int count = ((Integer)user.getTaskCounts().get(index)).intValue();
      user.setTaskCount(index, count + 1);
      UserDataStore.getInstance().setUserCar(index, count + 1);
   }

   public static int getCurrentState() {
      return client.getAccount().getChannel();
   }

   public static int getCounterValue(int index) {
      return ((Integer)client.getAccount().getTaskCounts().get(index)).intValue();
   }

   public static void setStateThree() {
      client.getAccount().setChannel(3);
   }

   public static void setLevelFive(int value) {
      UserDataStore.getInstance().unlockTracks(5);
   }

   public static void setPropLimit(int value) {
      UserDataStore.getInstance().payLadderFee(10);
   }

   public static boolean isTeachCarPending() {
      User user = client.getAccount();
      boolean result;
      // True only when teachState is 1 and task state 3 is still false; teachState 1 with task 3
      // done, or teachState 2, gives false.
      if(user.getTeachState() == 1 && !((Boolean)user.getTaskStates().get(3)).booleanValue()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static void setBonusLimit(int value) {
      UserDataStore.getInstance().payBestLadderFee(10);
   }

   public static boolean isTeachTrackPending() {
      User user = client.getAccount();
      boolean result;
      // Same test for the track step: teachState 2 with task state 5 still false.
      if(user.getTeachState() == 2 && !((Boolean)user.getTaskStates().get(5)).booleanValue()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static void setLimitTen(int value) {
      UserDataStore.getInstance().payChargeFee(10);
   }

   public static boolean isGameOver() {
      return UserDataStore.getInstance().isPeckActive();
   }

   public static void resetSession() {
      UserDataStore.getInstance().recordCarPurchase();
   }

   public static void postUnlockTask(int value) {
      UserDataStore.getInstance().postUnlockTask(1000);
   }

   public static int getRaceCount() {
      return RankManager.getInstance().getRaceCount();
   }

   public static void sendDeviceLogin(int deviceId) {
      // appId goes last, with a fixed 0 between it and the device id.
      client.sendDeviceLogin(deviceId, 0, appId);
   }

   public static int getRaceTotal() {
      return RankManager.getInstance().getRaceTotal();
   }

   public static void setUseCarId(int carId) {
      UserDataStore.getInstance().setUseCarId(carId);
   }

   public static int upgradeCar(int carId) {
      return CarStore.getInstance().upgradeCar(carId);
   }

   public static boolean isFirstHand() {
      return UserDataStore.getInstance().isFirstHand();
   }
}
