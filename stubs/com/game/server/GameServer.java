/*
 * Answers client requests in the app's process, choosing a helper by the request's type. Each
 * helper changes the player's stores and the session's User, then writes a reply with PacketWriter
 * in the field order the client's readers expect. After each change the account copies the store's
 * value (gold, strength), so the client sees the figures the stores hold. The one instance, made
 * by getInstance, holds a single Random used only for PvP starts. A SharedPreferences file named
 * game_server remembers the day the daily reward was last given.
 */
package com.game.server;

import android.content.SharedPreferences;

import com.app.data.loader.GameDataLoader;
import com.app.model.User;
import com.app.userdata.PropsStore;
import com.app.userdata.TrackStore;
import com.app.userdata.UserDataStore;
import com.game.core.GameFacade;
import com.game.core.GameSessionManager;
import com.game.core.message.MessageType;
import com.game.core.message.Request;
import com.game.core.message.login.DeviceLoginRequest;
import com.game.core.message.pvp.CarStateRequest;
import com.game.core.message.race.CarSyncRequest;
import com.game.core.message.pvp.GameStateRequest;
import com.game.core.message.record.GameRecordRequest;
import com.game.core.message.shop.PurchaseRequest;
import com.game.core.message.user.CarLevelRequest;
import com.game.core.message.user.CheckUpdateRequest;
import com.game.core.message.user.NicknameRequest;
import com.game.core.message.user.TextRequest;
import com.game.manager.CarManager;
import com.game.manager.CourseProgress;
import com.game.manager.catalog.RacerCatalog;
import com.game.manager.catalog.TrackList;
import com.game.manager.shop.DiamondShop;
import com.game.model.car.CarCatalog;
import com.game.model.track.RaceRecord;
import com.game.racer.Racer;
import com.game.reward.RewardTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Stands in for the game server (a remote server in the original, not in the checkout; nothing
 * reaches GameFacade.serverUrl). It runs in the app's process: com.game.core.net.ErrorHandler hands
 * it each request and reads the reply packets it returns (see PacketWriter). The player's record
 * is the game's own stores, so the server reads and writes those. It answers:
 * - device login and login: the stored player is loaded into the session (GameFacade
 *   .getUserLevelData). A login is accepted with today's date and the day's gift pack cap (one
 *   more pack than bought so far); the first login of a day also earns the daily reward: the
 *   stores' daily reward (100 diamonds, 10000 gold, one each of props 0 to 2) and strength refilled
 *   to the maximum.
 * - check update: the catalogs are loaded and sent again (reload).
 * - purchase, which carries the PvE result (course id, time, place): place 1 to 3 gives 3 to 1
 *   stars and the course record is saved in TrackStore; a finish earns the course's first, second
 *   or third gold reward and its experience (the course catalog); the reply is the UserState.
 * - car state, the PvP result: a win earns 30 ladder points, 1000 gold and 30 experience, a loss
 *   10, 200 and 10; the ladder level rises when the points reach the next level's score (150 per
 *   level).
 * - game state 1 (start game): a PvP start on a random course against a racer from the racer
 *   catalog, driving the player's car at a power within 10% of the player's; the battle consumes
 *   strength (UserDataStore.consumeStrength: 100 while the balance covers it). Game state 2 (stop)
 *   is only accepted.
 * - car sync: the king ranking (the racers of the top group) and the top ranking (all racers),
 *   ranked by their power, taken as 100 times the sum of power, endurance and intelligence.
 * - nickname: code -1 saves the name, any other code saves it as the avatar id; both accepted.
 * - car level, an item used in a race: the item is spent from the player's props (PropsStore
 *   .consumeProp: one held is used, or its diamond price is paid when none is held); no reply.
 * - game record, the grand prix score: recorded (the best score is kept in the game's own
 *   GrandPrixStore), the rank reply says so.
 * - anything else, statistics included: accepted, no reply.
 * No box gift is ever given (box type -1).
 */
public final class GameServer {
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static GameServer instance = null;
    /**
     * Unseeded, so the PvP rival, its power spread and the course differ from run to run.
     */
    private Random random = new Random();

    public static GameServer getInstance() {
        if (instance == null) {
            instance = new GameServer();
        }
        return instance;
    }

    /**
     * Returns the reply packets for one request, in the order the client reads them.
     */
    public List handle(Request request) {
        // Empty when a request needs no reply (device login, car level, a stop, anything unknown);
        // login may add two packets and rankings always adds two.
        List replies = new ArrayList();
        if (request instanceof DeviceLoginRequest) {
            // Device login only loads the player into the session and sends no packet.
            GameFacade.getInstance().getUserLevelData();
        } else if (request instanceof TextRequest) {
            login(replies);
        } else if (request instanceof CheckUpdateRequest) {
            GameDataLoader.getInstance();
            GameDataLoader.load();
            // The reload packet holds only its code, with no body.
            replies.add(new PacketWriter(MessageType.RELOAD.getCode()).toBytes());
        } else if (request instanceof PurchaseRequest) {
            replies.add(raceResult((PurchaseRequest) request));
        } else if (request instanceof CarStateRequest) {
            replies.add(battleEnd((CarStateRequest) request));
        } else if (request instanceof GameStateRequest && ((GameStateRequest) request).getState() == 1) {
            replies.add(pvpStart());
        } else if (request instanceof CarSyncRequest) {
            rankings(replies);
        } else if (request instanceof NicknameRequest) {
            replies.add(nickname((NicknameRequest) request));
        } else if (request instanceof CarLevelRequest) {
            // getLevel carries the item id here, and no packet answers.
            PropsStore.getInstance().consumeProp(((CarLevelRequest) request).getLevel());
        } else if (request instanceof GameRecordRequest) {
            // The reply is a RANK packet holding the single byte 1, whatever the request carried.
            replies.add(new PacketWriter(MessageType.RANK.getCode()).writeByte(1).toBytes());
        }
        return replies;
    }

    private void login(List replies) {
        GameFacade.getInstance().getUserLevelData();
        UserDataStore store = UserDataStore.getInstance();
        // The date goes into the login reply and also decides the once-a-day reward, so both
        // change at local midnight.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The cap is the stored c01num plus one: with 2 packs already bought, the client is told
        // 3.
        replies.add(new PacketWriter(MessageType.LOGIN.getCode()).writeByte(1).writeString(today)
                .writeInt(store.getInt("c01num") + 1).toBytes());
        SharedPreferences prefs = GameSessionManager.getInstance().getContext().getSharedPreferences("game_server", 0);
        // If the stored date is today's, only the login reply goes out, with no reward packet.
        if (today.equals(prefs.getString("rewardDate", null))) {
            return;
        }
        // The date is committed before the grant, so the reward cannot be given twice in a day
        // even if a later step throws.
        prefs.edit().putString("rewardDate", today).commit();
        User account = GameSessionManager.getInstance().getAccount();
        store.claimDailyReward();
        // strength is the shortfall: a maximum of 200 with 150 held gives 50, which is refilled
        // and sent in the packet.
        int strength = account.getMaxStrength() - store.getStrength();
        store.refillStrength(strength);
        account.setStrength(store.getStrength());
        // writeCount(5) announces the gifts that follow: two here and three props in the loop.
        PacketWriter packet = new PacketWriter(MessageType.DAILY_REWARD.getCode()).writeInt(strength).writeCount(5);
        // Each gift is a type byte, an amount and the label the client shows.
        writeGift(packet, 4, 100, "100钻石");
        writeGift(packet, 3, 10000, "10000金币");
        for (int propId = 0; propId < 3; propId++) {
            writeGift(packet, 9, 1, "1" + DiamondShop.getInstance().getItem(propId).getName());
        }
        replies.add(packet.toBytes());
    }

    private byte[] raceResult(PurchaseRequest request) {
        // A purchase request carries the race result: the item id holds the course, the quantity
        // the place and the amount the time.
        int courseId = request.getItemId();
        int place = request.getQuantity();
        // Place 1 gives 3 stars, 2 gives 2 and 3 gives 1; place 0 or 4 gives 0 stars, so no gold
        // and no experience.
        int stars = place >= 1 && place <= 3 ? 4 - place : 0;
        TrackStore tracks = TrackStore.getInstance();
        // A course without progress gets a new track record; otherwise its existing record is
        // updated.
        if (CourseProgress.getInstance().getCourse(courseId) == null) {
            tracks.addTrack(courseId, stars, (int) request.getAmount());
        } else {
            tracks.updateTrackRecord(courseId, stars, (int) request.getAmount());
        }
        tracks.saveTracks();
        int gold = 0;
        int exp = 0;
        RaceRecord course = TrackList.getInstance().getTrack(courseId);
        // An unknown course id also pays nothing, though its record was still saved above.
        if (stars > 0 && course != null) {
            gold = stars == 3 ? course.getFirstReward() : stars == 2 ? course.getSecondReward() : course.getThirdReward();
            exp = course.getExperience();
        }
        // Runs even with 0 gold and 0 experience, so the account's gold is refreshed from the
        // store in every case.
        User account = reward(gold, exp);
        PacketWriter packet = new PacketWriter(MessageType.RESULT.getCode());
        // The fields must follow the client's result reader in order; the zeros fill fields this
        // code never sets.
        packet.writeInt(courseId).writeInt(account.getLevel()).writeInt((int) account.getGold()).writeInt(exp)
                .writeShort(0).writeInt(account.getStrength()).writeInt(place).writeLong(request.getAmount())
                .writeInt(account.getLevelUpFlag()).writeVarInt(0).writeShort(0).writeInt(gold).writeInt(stars);
        writeNoBox(packet);
        return packet.toBytes();
    }

    private byte[] battleEnd(CarStateRequest request) {
        // State 1 is a win; any other state counts as a loss.
        boolean won = request.getState() == 1;
        int score = won ? 30 : 10;
        int gold = won ? 1000 : 200;
        int exp = won ? 30 : 10;
        UserDataStore store = UserDataStore.getInstance();
        User account = reward(gold, exp);
        // The account and the store each add the score themselves, so both rise by the same
        // amount.
        account.setLadderScore(account.getLadderScore() + score);
        store.addLadderScore(score);
        int upLevel = 0;
        // At most one level per battle: level 1 with a target of 150 and 140 points held, plus a
        // win (30), reaches 170, so the level becomes 2 and the target 300.
        if (account.getLadderScore() >= account.getLadderNextLevelScore()) {
            upLevel = 1;
            account.setLadderLevel(account.getLadderLevel() + 1);
            account.setLadderNextLevelScore(150 * account.getLadderLevel());
            store.putInt("ladderLevel", account.getLadderLevel());
            store.putInt("ladderNextLevelScore", account.getLadderNextLevelScore());
            // The new level is compared with the store's best, not the account's.
            if (account.getLadderLevel() > store.getInt("bestLadderLevel")) {
                account.setBestLadderLevel(account.getLadderLevel());
                store.putInt("bestLadderLevel", account.getLadderLevel());
            }
        }
        if (won) {
            account.setPvpWin(account.getPvpWin() + 1);
        }
        // The store gets the whole ladder state at once, whether or not a level was gained.
        store.recordPvpWin(account.getLadderLevel(), account.getLadderScore(), account.getLadderNextLevelScore(),
                store.getInt("bestLadderLevel"), account.getPvpWin());
        PacketWriter packet = new PacketWriter(MessageType.BATTLE_END.getCode());
        packet.writeVarInt(1).writeString(won ? "胜利" : "失败").writeInt(gold).writeInt(score).writeInt(exp)
                .writeInt(upLevel).writeInt(account.getLadderNextLevelScore());
        writeNoBox(packet);
        return packet.toBytes();
    }

    private byte[] pvpStart() {
        User account = GameSessionManager.getInstance().getAccount();
        List racers = RacerCatalog.getInstance().getList();
        Racer racer = (Racer) racers.get(this.random.nextInt(racers.size()));
        UserDataStore store = UserDataStore.getInstance();
        // Strength is spent as the battle starts; the account then copies the store's balance.
        store.consumeStrength(100);
        account.setStrength(store.getStrength());
        int power = UserDataStore.getCarRank();
        // A draw of 0 to 20 gives 90 to 110 percent in integer math: power 1000 with a draw of 5
        // gives 1000 * 95 / 100 = 950.
        int rivalPower = power * (90 + this.random.nextInt(21)) / 100;
        PacketWriter packet = new PacketWriter(MessageType.PVP_START.getCode());
        // The course number runs from 1 to the number of tracks, because nextInt counts from 0.
        packet.writeInt(1).writeString("" + speed(power)).writeString("" + RewardTable.difficultyCurveRounded(power))
                .writeString("" + RewardTable.rateCurve(power)).writeInt(1 + this.random.nextInt(TrackList.getInstance().getList().size()))
                .writeString("");
        // The rival is sent with the player's level, car and ladder level; only its power differs.
        writeChallenge(packet, racer, account.getLevel(), CarManager.getInstance().getSelectedCar().getCarId(),
                rivalPower, account.getLadderLevel());
        return packet.toBytes();
    }

    private void rankings(List replies) {
        // Sorted as a copy, so the catalog's own list keeps its order.
        List racers = new ArrayList(RacerCatalog.getInstance().getList());
        // strongest first
        for (int i = 1; i < racers.size(); i++) {
            // Insertion sort by falling power; racers of equal power keep catalog order, because a
            // swap needs a strictly greater power.
            for (int j = i; j > 0 && power((Racer) racers.get(j)) > power((Racer) racers.get(j - 1)); j--) {
                // set returns the element it replaced, so this one line swaps positions j and j -
                // 1.
                racers.set(j - 1, racers.set(j, racers.get(j - 1)));
            }
        }
        // Takes the highest type group of any racer; its members form the king ranking, still in
        // power order.
        int topGroup = 0;
        for (int i = 0; i < racers.size(); i++) {
            topGroup = Math.max(topGroup, ((Racer) racers.get(i)).getTypeGroup());
        }
        List kings = new ArrayList();
        for (int i = 0; i < racers.size(); i++) {
            if (((Racer) racers.get(i)).getTypeGroup() == topGroup) {
                kings.add(racers.get(i));
            }
        }
        replies.add(ranking(MessageType.KING_RANKING, kings));
        replies.add(ranking(MessageType.TOP_RANKING, racers));
    }

    private byte[] ranking(MessageType type, List racers) {
        int cars = CarCatalog.getInstance().getList().size();
        PacketWriter packet = new PacketWriter(type.getCode()).writeCount(racers.size());
        for (int i = 0; i < racers.size(); i++) {
            Racer racer = (Racer) racers.get(i);
            // The car id is the racer id modulo the number of cars (racer 12 with 5 cars drives
            // car 2), and the rank is the position plus one, so the strongest is rank 1.
            writeChallenge(packet, racer, racer.getMaxLevel(), racer.getRacerId() % cars, power(racer), i + 1);
        }
        return packet.toBytes();
    }

    private byte[] nickname(NicknameRequest request) {
        User account = GameSessionManager.getInstance().getAccount();
        PacketWriter packet = new PacketWriter(MessageType.NICKNAME.getCode());
        // The code decides the case: -1 means a new nickname, and any other value is itself the
        // avatar id.
        if (request.getCode() == -1) {
            UserDataStore.getInstance().setNickname(request.getNickname());
            account.setNickname(request.getNickname());
            packet.writeInt(1).writeString(request.getNickname());
        } else {
            UserDataStore.getInstance().setAvatarImg(request.getCode());
            account.setAvatarImg(request.getCode());
            packet.writeInt(2).writeString("" + request.getCode());
        }
        return packet.toBytes();
    }

    // Gold and experience go to the stores and to the session's account alike.
    private User reward(int gold, int exp) {
        User account = GameSessionManager.getInstance().getAccount();
        UserDataStore store = UserDataStore.getInstance();
        store.addGold(gold);
        // The account's gold is replaced by the store's total rather than added to, so the two
        // cannot drift apart.
        account.setGold(store.getGold());
        store.updateExperience(exp);
        return account;
    }

    private int power(Racer racer) {
        // Power 5, endurance 3 and intelligence 2 give 100 * 10 = 1000.
        return 100 * (racer.getPower() + racer.getEndurance() + racer.getIntelligence());
    }

    private double speed(int power) {
        // The growth factor of the power's difficulty curve, used by both PvP starts and rankings.
        return RewardTable.growthFactor(RewardTable.difficultyCurve(power));
    }

    // The fields LadderChallenge.readFrom reads, in its order.
    private void writeChallenge(PacketWriter packet, Racer racer, int level, int carId, int power, int rank) {
        // Racer ids go out counted from one, and the rank is the last field.
        packet.writeInt(racer.getRacerId() + 1).writeString(racer.getName()).writeVarInt(level).writeVarInt(carId)
                .writeInt(power).writeString("" + RewardTable.rateCurve(power)).writeString("" + speed(power))
                .writeString("" + RewardTable.difficultyCurveRounded(power)).writeVarInt(0).writeVarInt(rank);
    }

    // The fields Gift.loadFields reads.
    private void writeGift(PacketWriter packet, int id, int value, String name) {
        packet.writeByte(id).writeInt(value).writeString(name);
    }

    // The fields TaskProgress.readFrom reads, for no box.
    private void writeNoBox(PacketWriter packet) {
        // Both the race result and the battle end packets close with this single int.
        packet.writeInt(-1);
    }
}
