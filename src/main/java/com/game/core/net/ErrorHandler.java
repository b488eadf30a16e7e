/*
 * Each request goes to GameServer inside a Runnable posted to the main looper. Every byte array
 * the server returns is read by dispatch, which maps the leading short to a MessageType, decodes
 * that type's fields in a fixed order, then calls one registry's callback. This class and all the
 * registries are lazily created singletons, so the only state shared between sender and receivers
 * is the callbacks those registries hold. A callback must be registered before its reply type
 * arrives: the getters return null until then, and calling a method on null throws
 * NullPointerException inside the posted Runnable.
 */
package com.game.core.net;

import android.os.Handler;
import android.os.Looper;

import com.app.model.gift.Gift;
import com.app.model.gift.TaskProgress;
import com.app.net.PacketReader;
import com.app.userdata.GrandPrixStore;
import com.app.userdata.UserDataStore;
import com.game.core.GameSessionManager;
import com.game.core.message.MessageType;
import com.game.core.message.Request;
import com.game.core.registry.hall.HallRegistry;
import com.game.core.registry.network.ErrorRegistry;
import com.game.core.registry.pvp.EventRegistry;
import com.game.core.registry.pvp.PvpRegistry;
import com.game.core.registry.pvp.SyncClient;
import com.game.core.registry.pvp.TimerRegistry;
import com.game.core.registry.reload.ReloadRegistry;
import com.game.core.registry.result.ResultRegistry;
import com.game.core.registry.user.LoginSuccessRegistry;
import com.game.core.registry.user.NicknameRegistry;
import com.game.model.ladder.LadderChallenge;
import com.game.server.GameServer;
import com.game.user.UserState;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection to the game server. send hands a request to the server; its reply packets come
 * back on the main thread after send has returned, as replies from the network would, and each is
 * read here and passed to the callback its registry holds. handle reports an error code to the
 * network error callback.
 */
public final class ErrorHandler {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ErrorHandler instance = null;
    /**
     * Bound to the main looper, so posted Runnables run on the main thread one at a time, in the
     * order they were posted; replies to two sends are therefore handled in send order.
     */
    private Handler replies = new Handler(Looper.getMainLooper());

    public static ErrorHandler getInstance() {
        if (instance == null) {
            instance = new ErrorHandler();
        }
        return instance;
    }

    /**
     * The request is captured in the Runnable. The server only sees it when the Runnable runs, so
     * nothing is handled before send returns.
     */
    public static void send(final Request request) {
        getInstance().replies.post(new Runnable() {
            public void run() {
                // One request can produce several packets; each element is cast to byte[] and
                // dispatched in list order.
                List packets = GameServer.getInstance().handle(request);
                for (int i = 0; i < packets.size(); i++) {
                    // Each packet gets its own reader, so a short or long read in one packet
                    // cannot shift the fields of the next.
                    getInstance().dispatch(new PacketReader((byte[]) packets.get(i)));
                }
            }
        });
    }

    public final void handle(int code) {
        // Passes the code on unchanged, with no null check on the callback.
        ErrorRegistry.getInstance().getCallback().onNetworkError(code);
    }

    /**
     * The fields of each branch must be read in exactly the order the server wrote them. A type
     * with no branch here is skipped, and the rest of its packet is left unread.
     */
    private void dispatch(PacketReader reader) {
        // The first short of every packet selects the branch; getCarById is the lookup from that
        // id to a MessageType.
        MessageType type = GameSessionManager.getInstance().getCarById(reader.readShort());
        if (type == MessageType.LOGIN) {
            // Only a byte of exactly 1 counts as accepted; 0 or any other value is passed on as
            // false.
            boolean accepted = reader.readByte() == 1;
            String date = reader.readString();
            int packCap = reader.readInt();
            // The server's date starts a new day of grand prix runs and of the gift pack.
            GrandPrixStore.getInstance().updatePrixDate(date);
            UserDataStore.getInstance().recordDailyCounter(date, packCap);
            // Runs after both stores are updated, so the callback already sees the new date and
            // daily counter.
            LoginSuccessRegistry.getInstance().getCallback().onLoginSuccess(accepted);
        } else if (type == MessageType.DAILY_REWARD) {
            // The layout is an int strength, then a count, then that many gifts. Each Gift reads
            // its own fields, so Gift.loadFields defines how far the reader moves per gift.
            int strength = reader.readInt();
            List gifts = new ArrayList();
            int count = reader.readCount();
            for (int i = 0; i < count; i++) {
                Gift gift = new Gift();
                gift.loadFields(reader);
                gifts.add(gift);
            }
            // getUploader returns the DailyRewardCallback. The success flag is always true on this
            // path.
            TimerRegistry.getInstance().getUploader().onDailyReward(true, strength, gifts);
        } else if (type == MessageType.RELOAD) {
            ReloadRegistry.getInstance().getCallback().onReload();
        } else if (type == MessageType.RESULT) {
            // UserState consumes the rest of the packet itself.
            UserState state = new UserState();
            state.readFrom(reader);
            ResultRegistry.getInstance().getCallback().onResult(state);
        } else if (type == MessageType.BATTLE_END) {
            // The mode is read as a varint, unlike the fixed ints after it, so it must match the
            // server's encoding of that field.
            int mode = reader.readVarInt();
            String msg = reader.readString();
            int gold = reader.readInt();
            int score = reader.readInt();
            int exp = reader.readInt();
            int upLevel = reader.readInt();
            int nextScore = reader.readInt();
            // The task progress follows the seven scalar fields and is read by TaskProgress
            // itself.
            TaskProgress progress = new TaskProgress();
            progress.readFrom(reader);
            EventRegistry.getInstance().getBattleEndCallback().onBattleEnd(mode, msg, gold, score, exp, upLevel, nextScore, progress);
        } else if (type == MessageType.PVP_START) {
            int mode = reader.readInt();
            // The three speed values arrive as strings. A string Double.parseDouble cannot parse
            // throws NumberFormatException out of the Runnable, and the remaining packets of that
            // reply are not dispatched.
            double mySpeed = Double.parseDouble(reader.readString());
            double showSpeed = Double.parseDouble(reader.readString());
            double acceleration = Double.parseDouble(reader.readString());
            int trackId = reader.readInt();
            String msg = reader.readString();
            // The challenge is the last part of the packet and reads its own fields.
            LadderChallenge challenge = new LadderChallenge();
            challenge.readFrom(reader);
            PvpRegistry.getInstance().getCallback().onPvpStart(mode, mySpeed, showSpeed, acceleration, trackId, msg, challenge);
        } else if (type == MessageType.KING_RANKING) {
            // King and top rankings share one layout, so both go through readChallenges and differ
            // only in the callback called.
            SyncClient.getInstance().getSyncer().onKingRanking(readChallenges(reader));
        } else if (type == MessageType.TOP_RANKING) {
            SyncClient.getInstance().getTopCallback().onTopRanking(readChallenges(reader));
        } else if (type == MessageType.NICKNAME) {
            // The int result is read in its own statement so that it comes before the nickname
            // string.
            int result = reader.readInt();
            NicknameRegistry.getInstance().getCallback().onNicknameChanged(result, reader.readString());
        } else if (type == MessageType.RANK) {
            // A byte of 1 means the score upload was accepted.
            HallRegistry.getInstance().getCallback().onScoreUploaded(reader.readByte() == 1);
        }
    }

    /**
     * Reads a count, then that many LadderChallenge records, each reading its own fields. A count
     * of 0 gives an empty list, never null.
     */
    private List readChallenges(PacketReader reader) {
        List challenges = new ArrayList();
        int count = reader.readCount();
        for (int i = 0; i < count; i++) {
            LadderChallenge challenge = new LadderChallenge();
            challenge.readFrom(reader);
            challenges.add(challenge);
        }
        return challenges;
    }
}
