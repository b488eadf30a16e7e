/*
 * Keeps one shared client session for the game as a lazily created singleton. It builds request
 * objects from the logged-in account and from the car, pending-challenge and history managers,
 * then hands each to the ErrorHandler connection's send. Its static register methods only forward
 * each callback to its registry singleton. Calls need an order: getInstance, then init to set the
 * context, connection and lookup tables, then setAccount before the senders that read the account.
 * Both logout methods send a logout request, clear the cached managers and drop the account.
 */
package com.game.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.game.core.callback.pvp.BattleEndCallback;
import com.game.core.callback.pvp.DailyRewardCallback;
import com.game.core.callback.pvp.MatchCallback;
import com.game.core.callback.pvp.PvpStartCallback;
import com.game.core.callback.pvp.TopRankingCallback;
import com.game.core.callback.user.ExtraCallback;
import com.game.core.callback.user.NoticeCallback;
import com.game.core.callback.user.ServerEventCallback;
import com.game.core.callback.user.StrengthCallback;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.core.manager.EventLog;
import com.game.manager.ItemInventory;
import com.game.manager.PendingSync;
import com.game.core.manager.PendingUploader;
import com.game.core.manager.RankCache;
import com.game.manager.RecentHistory;
import com.game.core.manager.ShopCache;
import com.game.core.manager.TaskCache;
import com.game.model.car.CarCatalog;
import com.game.manager.catalog.TrackList;
import com.game.core.message.MessageType;
import com.game.core.message.action.ActionRequest;
import com.game.core.message.battle.BattleSettlementRequest;
import com.game.core.message.login.DeviceLoginRequest;
import com.game.core.message.login.LoginRequest;
import com.game.core.message.login.LoginWithNameRequest;
import com.game.core.message.login.RegisterRequest;
import com.game.core.message.order.ItemOrderRequest;
import com.game.core.message.ping.PingRequest;
import com.game.core.message.pvp.CarStateRequest;
import com.game.core.message.pvp.GameStateRequest;
import com.game.core.message.pvp.RaceResultRequest;
import com.game.core.message.pvp.SettlementRequest;
import com.game.core.message.race.CarSyncRequest;
import com.game.core.message.race.RaceStartRequest;
import com.game.core.message.record.GameRecordRequest;
import com.game.core.message.shop.CarRequest;
import com.game.core.message.shop.PurchaseRequest;
import com.game.core.message.user.AccountSyncRequest;
import com.game.core.message.user.CarLevelRequest;
import com.game.core.message.user.CheckUpdateRequest;
import com.game.core.message.user.LogoutRequest;
import com.game.core.message.user.NicknameRequest;
import com.game.core.message.user.TextRequest;
import com.game.upgrade.CarUpgrade;
import com.game.model.ladder.LadderChallenge;
import com.game.core.net.ErrorHandler;
import com.game.core.registry.pvp.EventRegistry;
import com.game.core.registry.pvp.TimerRegistry;
import com.game.core.registry.status.StatusRegistry;
import com.game.core.registry.user.ExtraRegistry;
import com.game.core.sync.SyncScheduler;
import com.app.userdata.LogStore;
import com.app.userdata.UserDataStore;
import com.app.timer.TimerManager;
import com.jallatro.car3d4.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class GameSessionManager {
    /**
     * Created on the first getInstance call and never reset, so logging out keeps the same object.
     */
    private static GameSessionManager instance = null;
    /**
     * The logged-in user, null before setAccount and after either logout; most senders read it and
     * need it set.
     */
    private com.app.model.User account = null;
    /**
     * Every request goes out through this ErrorHandler singleton's send; it stays null until init.
     */
    private ErrorHandler connection = null;
    /**
     * Taken from MainActivity.appContext in init and used to reach the telephony and connectivity
     * services.
     */
    private Context context;
    private int currentMode = 0;
    /**
     * Starts at 0 and is advanced only by nextSequence.
     */
    private int requestCounter;
    private int startTimeSeconds;
    /**
     * Maps a MessageType code to its constant; filled by init.
     */
    private Map carsById = new HashMap();
    /**
     * Integer codes checked by isSpecialCode; filled by init, so it is empty before then.
     */
    private List specialCodes = new ArrayList();
    private String pendingToken = null;
    /**
     * Read only inside init, so it must be set before init runs to keep SyncScheduler from
     * starting.
     */
    public static boolean autoSync = true;

    /**
     * Creates the instance lazily but does not run init; callers must call init before sending
     * anything.
     */
    public static GameSessionManager getInstance() {
        if (instance == null) {
            instance = new GameSessionManager();
        }
        return instance;
    }

    /**
     * Records the values in LogStore's recharge log; no request is sent over the connection.
     */
    public static void sendMessage(int code, int value, String text, int count, String extra) {
        LogStore.getInstance().recordRecharge(code, value, text, count, null);
    }

    /**
     * Each register method below only forwards the callback to the registry singleton for its
     * kind. Some kinds share one registry: daily reward and timer callbacks both go to
     * TimerRegistry, king and top ranking callbacks to SyncClient, and event and battle end
     * callbacks to EventRegistry.
     */
    public static void registerStatusCallback(com.game.core.callback.status.StatusCallback statusCallback) {
        StatusRegistry.getInstance().register(statusCallback);
    }

    public static void registerReloadCallback(com.game.core.callback.reload.ReloadCallback reloadCallback) {
        com.game.core.registry.reload.ReloadRegistry.getInstance().register(reloadCallback);
    }

    public static void registerCarBuyListener(com.game.core.callback.car.CarBuyCallback carBuyCallback) {
        com.game.core.registry.car.CarBuyRegistry.getInstance().register(carBuyCallback);
    }

    public static void registerCarStateListener(com.game.core.callback.car.CarStateCallback carStateCallback) {
        com.game.core.registry.car.CarStateRegistry.getInstance().register(carStateCallback);
    }

    public static void registerFlagListener(com.game.core.callback.flag.FlagCallback flagCallback) {
        com.game.core.registry.flag.FlagRegistry.getInstance().register(flagCallback);
    }

    public static void registerHallListener(com.game.core.callback.hall.HallCallback hallCallback) {
        com.game.core.registry.hall.HallRegistry.getInstance().register(hallCallback);
    }

    public static void registerEventListener(com.game.core.callback.pvp.EventCallback eventCallback) {
        EventRegistry.getInstance().register(eventCallback);
    }

    public static void registerTaskListener(com.game.core.callback.pvp.TaskCallback taskCallback) {
        com.game.core.registry.pvp.TaskRegistry.getInstance().register(taskCallback);
    }

    public static void registerDailyRewardListener(DailyRewardCallback dailyRewardCallback) {
        com.game.core.registry.pvp.TimerRegistry.getInstance().register(dailyRewardCallback);
    }

    public static void registerTimerListener(com.game.core.callback.pvp.TimerCallback timerCallback) {
        com.game.core.registry.pvp.TimerRegistry.getInstance().register(timerCallback);
    }

    public static void registerKingRankingListener(com.game.core.callback.pvp.KingRankingCallback kingRankingCallback) {
        com.game.core.registry.pvp.SyncClient.getInstance().register(kingRankingCallback);
    }

    public static void registerTopRankingListener(TopRankingCallback topRankingCallback) {
        com.game.core.registry.pvp.SyncClient.getInstance().register(topRankingCallback);
    }

    public static void registerPvpStartListener(PvpStartCallback pvpStartCallback) {
        com.game.core.registry.pvp.PvpRegistry.getInstance().register(pvpStartCallback);
    }

    public static void registerBattleEndListener(BattleEndCallback battleEndCallback) {
        EventRegistry.getInstance().register(battleEndCallback);
    }

    public static void registerMatchListener(MatchCallback matchCallback) {
        com.game.core.registry.pvp.MatchRegistry.getInstance().register(matchCallback);
    }

    public static void registerItemListener(com.game.core.callback.item.ItemCallback itemCallback) {
        com.game.core.registry.item.ItemRegistry.getInstance().register(itemCallback);
    }

    public static void registerChatListener(com.game.core.callback.chat.ChatCallback chatCallback) {
        com.game.core.registry.chat.ChatRegistry.getInstance().register(chatCallback);
    }

    public static void registerMessageListener(com.game.core.callback.chat.MessageCallback messageCallback) {
        com.game.core.registry.chat.MessageSender.getInstance().register(messageCallback);
    }

    public static void registerNetworkErrorCallback(com.game.core.callback.network.NetworkErrorCallback networkErrorCallback) {
        com.game.core.registry.network.ErrorRegistry.getInstance().register(networkErrorCallback);
    }

    public static void registerNetworkListener(com.game.core.callback.network.NetworkCallback networkCallback) {
        com.game.core.registry.network.NetworkRegistry.getInstance().register(networkCallback);
    }

    public static void registerResultListener(com.game.core.callback.result.ResultListener resultListener) {
        com.game.core.registry.result.ResultRegistry.getInstance().register(resultListener);
    }

    public static void registerControlListener(com.game.core.callback.result.ControlCallback controlCallback) {
        com.game.core.registry.result.ControlRegistry.getInstance().register(controlCallback);
    }

    public static void registerStrengthCallback(StrengthCallback strengthCallback) {
        com.game.core.registry.user.StrengthRegistry.getInstance().register(strengthCallback);
    }

    public static void registerNoticeListener(NoticeCallback noticeCallback) {
        com.game.core.registry.user.NoticeRegistry.getInstance().register(noticeCallback);
    }

    public static void registerNicknameListener(com.game.core.callback.user.NicknameListener nicknameListener) {
        com.game.core.registry.user.NicknameRegistry.getInstance().register(nicknameListener);
    }

    public static void registerDisconnectCallback(com.game.core.callback.user.DisconnectCallback disconnectCallback) {
        com.game.core.registry.user.DisconnectRegistry.getInstance().register(disconnectCallback);
    }

    public static void registerLoginResultListener(com.game.core.callback.user.LoginResultCallback loginResultCallback) {
        com.game.core.registry.user.LoginResultRegistry.getInstance().register(loginResultCallback);
    }

    public static void registerLoginSuccessListener(com.game.core.callback.user.LoginSuccessCallback loginSuccessCallback) {
        com.game.core.registry.user.LoginSuccessRegistry.getInstance().register(loginSuccessCallback);
    }

    public static void registerExtraListener(ExtraCallback extraCallback) {
        ExtraRegistry.getInstance().register(extraCallback);
    }

    public static void registerServerEventListener(ServerEventCallback serverEventCallback) {
        com.game.core.registry.user.DisconnectRegistry.getInstance().register(serverEventCallback);
    }

    public static void registerReconnectListener(com.game.core.callback.user.ReconnectCallback reconnectCallback) {
        com.game.core.registry.user.ReconnectRegistry.getInstance().register(reconnectCallback);
    }

    /**
     * Runs SessionKeyStore.init before every read, so each call for the key goes through init
     * first.
     */
    public static String getSessionKey() {
        com.game.core.sync.session.SessionKeyStore.init();
        return com.game.core.sync.session.SessionKeyStore.getKey();
    }

    /**
     * Clears the eight caches shared by both logout paths; the car catalog, track list and timers
     * are left to logout alone.
     */
    private static void releaseManagers() {
        CarManager.getInstance().clear();
        PendingSync.getInstance().clear();
        RecentHistory.getInstance().clear();
        CourseProgress.getInstance().clear();
        EventLog.getInstance().clear();
        ShopCache.getInstance().clear();
        RankCache.getInstance().clear();
        TaskCache.getInstance().clear();
    }

    /**
     * Looks up the MessageType whose getCode matches, returning null for an unknown code or before
     * init. If two constants shared a code, the one later in values() would have been kept by
     * init.
     */
    public final MessageType getCarById(int code) {
        return (MessageType) this.carsById.get(Integer.valueOf(code));
    }

    /**
     * Builds a type 0 CarRequest with the given car id and value; needs an account for the user
     * id.
     */
    public final void sendSelectCar(int carId, int value) {
        CarRequest request = new CarRequest();
        request.setUserId(this.account.getId());
        request.setType(0);
        request.setCarId(carId);
        request.setValue(value);
        this.connection.send(request);
    }

    public final void sendDeviceLogin(int kind, int status, int count) {
        DeviceLoginRequest request = new DeviceLoginRequest();
        // The device id comes from the telephony service of the context set in init.
        request.setDeviceId(((TelephonyManager) this.context.getSystemService("phone")).getDeviceId());
        request.setKind(kind);
        request.setStatus(0);
        request.setCount(count);
        this.connection.send(request);
    }

    /**
     * Needs an account for the user id; the kind argument goes out as the track id.
     */
    public final void sendGameRecord(int vm, int rank, int wins, int losses, int duration, int coins, int kind) {
        GameRecordRequest request = new GameRecordRequest();
        request.setUserId(this.account.getId());
        request.setRank(rank);
        request.setWins(wins);
        request.setLosses(losses);
        request.setDuration(duration);
        request.setCoins(coins);
        request.setTrackId(kind);
        this.connection.send(request);
    }

    /**
     * Besides the order fields, the request carries the account's current diamond count and the
     * whole item inventory as ItemInventory's save string.
     */
    public final void sendPurchase(int itemId, long amount, int quantity, int status) {
        PurchaseRequest request = new PurchaseRequest();
        request.setUserId(this.account.getId());
        request.setStatus(0);
        request.setItemId(itemId);
        request.setAmount(amount);
        request.setQuantity(quantity);
        request.setPrice(status);
        request.setDiamond(this.account.getDiamond());
        request.setItems(ItemInventory.getInstance().toSaveString());
        this.connection.send(request);
    }

    /**
     * Carries both the account id and its mac, so an account must be set.
     */
    public final void sendItemOrder(int itemId, String text) {
        ItemOrderRequest request = new ItemOrderRequest();
        request.setItemId(itemId);
        request.setText(text);
        request.setUserId(this.account.getId());
        request.setMac(this.account.getMac());
        this.connection.send(request);
    }

    /**
     * Updates the local pending challenge before sending. If PendingSync has a LadderChallenge for
     * rivalId, its rival state becomes 1 when state is true and 2 when false, while the request
     * itself carries state as 1 or 0.
     */
    public final void sendCarState(int rivalId, boolean state) {
        LadderChallenge item = PendingSync.getInstance().findItem(rivalId);
        if (item != null) {
            if (state) {
                item.setRivalState(1);
            } else {
                item.setRivalState(2);
            }
        }
        // Expects a selected car, because its id is read with no null fallback.
        CarUpgrade selectedCar = CarManager.getInstance().getSelectedCar();
        int carId = selectedCar.getCarId();
        LadderChallenge config = PendingSync.getInstance().getConfig();
        // pendingCarId falls back to the selected car when PendingSync has no config; for example,
        // with car 7 selected and no config, both car ids sent are 7.
        int pendingCarId = config != null ? config.getCarId() : carId;
        CarStateRequest request = new CarStateRequest();
        request.setRivalId(rivalId);
        request.setUserId(this.account.getId());
        request.setState(state ? 1 : 0);
        request.setCarId(carId);
        request.setPendingCarId(pendingCarId);
        this.connection.send(request);
    }

    /**
     * Follows the same steps as sendCarState and also sets the request mode.
     */
    public final void sendCarStateWithMode(int rivalId, boolean state, int mode) {
        LadderChallenge item = PendingSync.getInstance().findItem(rivalId);
        if (item != null) {
            if (state) {
                item.setRivalState(1);
            } else {
                item.setRivalState(2);
            }
        }
        CarUpgrade selectedCar = CarManager.getInstance().getSelectedCar();
        int carId = selectedCar.getCarId();
        LadderChallenge config = PendingSync.getInstance().getConfig();
        int pendingCarId = config != null ? config.getCarId() : carId;
        CarStateRequest request = new CarStateRequest();
        request.setRivalId(rivalId);
        request.setUserId(this.account.getId());
        request.setMode(2);
        request.setState(state ? 1 : 0);
        request.setCarId(carId);
        request.setPendingCarId(pendingCarId);
        this.connection.send(request);
    }

    /**
     * Only fills an empty slot: while an account is held, later calls are ignored, so a new user
     * can be set only after logout or logoutSilently has cleared it.
     */
    public final void setAccount(com.app.model.User user) {
        if (this.account == null) {
            this.account = user;
        }
    }

    public final void sendLogin(String token) {
        LoginRequest request = new LoginRequest();
        // With no account yet, the literal mac "no" is sent.
        request.setMac(this.account != null ? this.account.getMac() : "no");
        request.setFlag(true);
        request.setToken(token);
        this.connection.send(request);
    }

    /**
     * Needs no account, unlike most senders.
     */
    public final void sendAction(String text, int action) {
        ActionRequest request = new ActionRequest();
        request.setAction(action);
        request.setText(text);
        this.connection.send(request);
    }

    public final void sendTextWithCode(String text, int code, String extra) {
        TextRequest request = new TextRequest();
        request.setText(text);
        request.setCode(code);
        request.setExtra(extra);
        this.connection.send(request);
    }

    /**
     * Returns the current counter and then advances it, so the first call gives 0 and the next
     * gives 1; past Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
     */
    public final int nextSequence() {
        return this.requestCounter++;
    }

    public final void sendRaceResult(int resultCode, int place) {
        RaceResultRequest request = new RaceResultRequest();
        request.setResult(resultCode);
        request.setUserId(this.account.getId());
        request.setPlace(place);
        // Car id and level default to 0 when no car is selected; for example, a race with nothing
        // selected reports car 0 at level 0.
        int carId = 0;
        int level = 0;
        CarUpgrade selected = CarManager.getInstance().getSelectedCar();
        if (selected != null) {
            carId = selected.getCarId();
            level = selected.getLevel();
        }
        request.setCarId(carId);
        request.setCarLevel(level);
        this.connection.send(request);
    }

    public final void sendLoginWithName(String name) {
        LoginWithNameRequest request = new LoginWithNameRequest();
        request.setMac(this.account != null ? this.account.getMac() : "no");
        request.setFlag(true);
        request.setName(name);
        request.setLevel(this.account.getLevel());
        this.connection.send(request);
    }

    public final void sendCheckUpdate(String version, int platform) {
        CheckUpdateRequest request = new CheckUpdateRequest();
        request.setVersion(version);
        request.setPlatform(1028);
        this.connection.send(request);
    }

    /**
     * Needs an account; the signature argument is sent as the request note.
     */
    public final void sendNickname(String nickname, int code, String signature) {
        NicknameRequest request = new NicknameRequest();
        request.setUserId(this.account.getId());
        request.setNickname(nickname);
        request.setCode(code);
        request.setNote(signature);
        this.connection.send(request);
    }

    /**
     * True only for the codes added in init; before init the list is empty and every code gives
     * false.
     */
    public final boolean isSpecialCode(int code) {
        return this.specialCodes.contains(Integer.valueOf(code));
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setCurrentMode(int mode) {
        this.currentMode = mode;
    }

    public final void sendRegisterOrLogin(String data) {
        RegisterRequest request = new RegisterRequest();
        // Without an account, a fresh random UUID with its hyphens removed (32 hex characters) is
        // sent as the mac, and each call makes a new one.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        request.setMac(this.account != null ? this.account.getMac() : uuid);
        request.setData(data);
        this.connection.send(request);
    }

    /**
     * Needs an account for the user id.
     */
    public final void sendRaceStart(int trackId) {
        RaceStartRequest request = new RaceStartRequest();
        request.setUserId(this.account.getId());
        request.setTrackId(trackId);
        this.connection.send(request);
    }

    /**
     * Reports true only when the connectivity service exists, there is an active network, it
     * reports isConnected and its state is CONNECTED. Any exception, such as a null context before
     * init, is turned into false.
     */
    public final boolean isNetworkConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public final com.app.model.User getAccount() {
        return this.account;
    }

    /**
     * Sends only when a car is selected: the carId argument goes in the car field and the selected
     * car's id in the value field. Nothing happens otherwise.
     */
    public final void sendCarUpdate(int carId) {
        CarUpgrade selected = CarManager.getInstance().getSelectedCar();
        if (selected != null) {
            CarRequest request = new CarRequest();
            request.setUserId(this.account.getId());
            request.setType(0);
            request.setCarId(carId);
            request.setValue(selected.getCarId());
            this.connection.send(request);
        }
    }

    public final int getCurrentMode() {
        return this.currentMode;
    }

    /**
     * Needs an account for the user id.
     */
    public final void sendCarLevel(int level) {
        CarLevelRequest request = new CarLevelRequest();
        request.setUserId(this.account.getId());
        request.setLevel(level);
        this.connection.send(request);
    }

    /**
     * Must run before any sender. It sets the context, builds the code table and the special list,
     * binds the connection, and may start background sync and upload work.
     */
    public final GameSessionManager init() {
        this.context = MainActivity.appContext;
        // Every MessageType constant is indexed by its code here for getCarById.
        for (MessageType messageType : MessageType.values()) {
            this.carsById.put(Integer.valueOf(messageType.getCode()), messageType);
        }
        // These fixed codes are the ones isSpecialCode checks against.
        this.specialCodes.add(88);
        this.specialCodes.add(89);
        this.specialCodes.add(90);
        this.specialCodes.add(15);
        this.specialCodes.add(3);
        this.specialCodes.add(62);
        this.specialCodes.add(58);
        this.specialCodes.add(86);
        this.specialCodes.add(61);
        this.specialCodes.add(87);
        this.specialCodes.add(57);
        this.specialCodes.add(20);
        this.specialCodes.add(91);
        this.specialCodes.add(13);
        this.specialCodes.add(93);
        this.connection = ErrorHandler.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Seconds since midnight, built from the Calendar SECOND, MINUTE and HOUR_OF_DAY fields;
        // at 01:02:03 this is 3 + 2*60 + 1*3600 = 3723.
        this.startTimeSeconds = (calendar.get(13) + (calendar.get(12) * 60) + (calendar.get(11) * 3600));
        // SyncScheduler starts only if autoSync is still true at this point.
        if (autoSync) {
            SyncScheduler.getInstance().start();
        }
        // PendingUploader starts only when a network is up during init; this class does not start
        // it anywhere else.
        if (isNetworkConnected()) {
            PendingUploader.getInstance().start();
        }
        // Returns the static instance, which is this object when it was obtained through
        // getInstance.
        return instance;
    }

    /**
     * Sends the logout with the current user id before anything is cleared, so an account must be
     * set. Afterwards the managers, car catalog and track list are emptied, the timers stop and
     * the account is dropped so setAccount accepts the next user.
     */
    public final void logout() {
        LogoutRequest request = new LogoutRequest();
        request.setUserId(this.account.getId());
        this.connection.send(request);
        System.out.println("退出弱联网--");
        releaseManagers();
        CarCatalog.getInstance().clear();
        TrackList.getInstance().reset();
        TimerManager.getInstance().stopTimers();
        this.account = null;
    }

    /**
     * Sends the same logout request and clears the same managers, but keeps the car catalog, track
     * list and timers, and prints nothing.
     */
    public final void logoutSilently() {
        LogoutRequest request = new LogoutRequest();
        request.setUserId(this.account.getId());
        this.connection.send(request);
        releaseManagers();
        this.account = null;
    }

    /**
     * Carries no fields and needs no account.
     */
    public final void sendPing() {
        PingRequest request = new PingRequest();
        this.connection.send(request);
    }

    /**
     * Sends a settlement when the upload timer is idle or there is no recent history. Otherwise
     * the recent list goes to TimerRegistry's uploader through onDailyReward with false and 0, and
     * no request is sent; for example, with the upload running and three recent entries, only the
     * uploader call happens.
     */
    public final void sendSettlement() {
        List recent = RecentHistory.getInstance().getRecent();
        if (!TimerManager.getInstance().isUploadRunning() || recent.size() == 0) {
            SettlementRequest request = new SettlementRequest();
            request.setUserId(this.account.getId());
            request.setLevel(this.account.getLevel());
            request.setMac(this.account.getMac());
            request.setNickname(this.account.getNickname());
            request.setSignature(this.account.getSignature());
            request.setAvatar(this.account.getAvatarImg());
            // Expects a best car, because its fields are read without a null check; the selected
            // car, by contrast, falls back to 0 and 0.
            CarUpgrade bestCar = CarManager.getInstance().getBestCar();
            request.setBestCarId(bestCar.getCarId());
            request.setBestCarLevel(bestCar.getLevel());
            CarUpgrade selected = CarManager.getInstance().getSelectedCar();
            int carId = 0;
            int level = 0;
            if (selected != null) {
                carId = selected.getCarId();
                level = selected.getLevel();
            }
            request.setSelectedCarId(carId);
            request.setSelectedLevel(level);
            this.connection.send(request);
            return;
        }
        TimerRegistry.getInstance().getUploader().onDailyReward(false, 0, recent);
    }

    /**
     * Builds the same profile and car fields as the settlement branch of sendSettlement, but
     * always sends, with no upload or history check.
     */
    public final void sendBattleSettlement() {
        BattleSettlementRequest request = new BattleSettlementRequest();
        request.setUserId(this.account.getId());
        request.setLevel(this.account.getLevel());
        request.setMac(this.account.getMac());
        request.setNickname(this.account.getNickname());
        request.setSignature(this.account.getSignature());
        request.setAvatar(this.account.getAvatarImg());
        CarUpgrade bestCar = CarManager.getInstance().getBestCar();
        request.setBestCarId(bestCar.getCarId());
        request.setBestCarLevel(bestCar.getLevel());
        CarUpgrade selected = CarManager.getInstance().getSelectedCar();
        int carId = 0;
        int level = 0;
        if (selected != null) {
            carId = selected.getCarId();
            level = selected.getLevel();
        }
        request.setSelectedCarId(carId);
        request.setSelectedLevel(level);
        this.connection.send(request);
    }

    /**
     * State 1 marks the start; sendStopGame below sends state 2.
     */
    public final void sendStartGame() {
        GameStateRequest request = new GameStateRequest();
        request.setState(1);
        this.connection.send(request);
    }

    public final void sendStopGame() {
        GameStateRequest request = new GameStateRequest();
        request.setState(2);
        this.connection.send(request);
    }

    /**
     * Sends nothing when no car is selected.
     */
    public final void sendCarSync() {
        CarSyncRequest request = new CarSyncRequest();
        CarUpgrade selected = CarManager.getInstance().getSelectedCar();
        if (selected != null) {
            request.setUserId(this.account.getId());
            request.setCarId(selected.getCarId());
            this.connection.send(request);
        }
    }

    public final void sendAccountSync() {
        // The local teach state is increased, and stored, before sending. The request carries only
        // the user id.
        this.account.increaseTeachState();
        UserDataStore.getInstance().incrementTeachState();
        AccountSyncRequest request = new AccountSyncRequest();
        request.setUserId(this.account.getId());
        this.connection.send(request);
    }
}
