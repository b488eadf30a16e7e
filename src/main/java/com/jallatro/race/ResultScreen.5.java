package com.jallatro.race;

import android.os.Handler;

import com.game.core.GameFacade;
import com.game.data.goal.Goal;
import com.game.model.ladder.LadderChallenge;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundPlayer;
import com.jallatro.carmodel.Fighter;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;
import java.util.List;

public class ResultScreen extends BaseScene {
    public static int gameMode;
    static int resultRank;
    public static FrameBuffer frameBuffer;
    public static boolean bonusActive = false;
    public static LadderChallenge callback;
    protected static boolean lostFlag = false;
    protected static int goalAnimFrame = 0;
    static int rewardCountdown = 8;
    protected static boolean animDone = false;
    protected static boolean hasTarget = false;
    protected static boolean goalAchieved = false;
    public static Handler uiHandler = new MessageHandler();

    // Earned stars fly in one after another over 30 frames each; the rest are drawn as empty stars.
    public static void drawStarAnimation(int i) {
        int i2;
        // Star row starts further left in modes 1 and 3; the three stars sit 50 px apart from this
        // base.
        if (gameMode == 3 || gameMode == 1) {
            i2 = 320;
        } else {
            i2 = 370;
        }
        if (resultRank == 1) {
            // Each fly-in shrinks from 364 px wide and 300 px up-left of its slot to 74 px and 10
            // px off (i=0 to i=29), then snaps to 64 px in place.
            if (i < 30) {
                // The chime plays once, on the last frame of each fly-in (29, 59, 89), as the star
                // lands.
                if (i == 29 && GameState.isSoundOn) {
                    SoundPlayer.soundPool.play(((Integer) SoundPlayer.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 - (300 - (i * 10)), 95 - (300 - (i * 10)), (300 - (i * 10)) + 64, (300 - (i * 10)) + 64, 255, false, null);
            } else {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2, 95, 64, 64, 255, false, null);
            }
            // At frame 30 the second star is not drawn at all, so there is a one-frame gap between
            // fly-ins.
            if (i > 30 && i < 60) {
                if (i == 59 && GameState.isSoundOn) {
                    SoundPlayer.soundPool.play(((Integer) SoundPlayer.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", (i2 + 50) - (300 - ((i - 30) * 10)), 100 - (300 - ((i - 30) * 10)), (300 - ((i - 30) * 10)) + 64, (300 - ((i - 30) * 10)) + 64, 255, false, null);
            } else if (i >= 60) {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 + 50, 100, 64, 64, 255, false, null);
            }
            if (i > 60 && i < 90) {
                if (i == 89 && GameState.isSoundOn) {
                    SoundPlayer.soundPool.play(((Integer) SoundPlayer.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", (i2 + 100) - (300 - ((i - 60) * 10)), 95 - (300 - ((i - 60) * 10)), (300 - ((i - 60) * 10)) + 64, (300 - ((i - 60) * 10)) + 64, 255, false, null);
            } else if (i >= 90) {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 + 100, 95, 64, 64, 255, false, null);
                // lostFlag is set only after every earned star has landed: frame 90 for rank 1, 60
                // for rank 2, 30 for rank 3.
                lostFlag = true;
            }
        } else if (resultRank == 2) {
            if (i < 30) {
                if (i == 29 && GameState.isSoundOn) {
                    SoundPlayer.soundPool.play(((Integer) SoundPlayer.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 - (300 - (i * 10)), 95 - (300 - (i * 10)), (300 - (i * 10)) + 64, (300 - (i * 10)) + 64, 255, false, null);
            } else {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2, 95, 64, 64, 255, false, null);
            }
            if (i > 30 && i < 60) {
                if (i == 59 && GameState.isSoundOn) {
                    SoundPlayer.soundPool.play(((Integer) SoundPlayer.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", (i2 + 50) - (300 - ((i - 30) * 10)), 100 - (300 - ((i - 30) * 10)), (300 - ((i - 30) * 10)) + 64, (300 - ((i - 30) * 10)) + 64, 255, false, null);
            } else if (i >= 60) {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 + 50, 100, 64, 64, 255, false, null);
                lostFlag = true;
            }
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", i2 + 100, 95, 64, 64, 255, false, null);
        } else if (resultRank == 3) {
            if (i < 30) {
                if (i == 29 && GameState.isSoundOn) {
                    SoundPlayer.soundPool.play(((Integer) SoundPlayer.sounds.get(SoundManager.OVER_PAIXINGXING)).intValue(), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2 - (300 - (i * 10)), 95 - (300 - (i * 10)), (300 - (i * 10)) + 64, (300 - (i * 10)) + 64, 255, false, null);
            } else {
                SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_2", i2, 95, 64, 64, 255, false, null);
                lostFlag = true;
            }
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", i2 + 50, 100, 64, 64, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", i2 + 100, 95, 64, 64, 255, false, null);
        } else {
            // Any rank other than 1 to 3 shows three empty stars at fixed x positions, ignoring
            // the per-mode base.
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", 330, 95, 64, 64, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", 380, 100, 64, 64, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, "new_gameover_star_1", 430, 95, 64, 64, 255, false, null);
        }
    }

    public static void drawRewardPanel(int i, List list, int i2, int i3) {
        String str;
        String str2;
        // Mode 0 needs a non-empty list, since the first goal supplies the target text; modes
        // other than 0 and 1 draw empty strings.
        if (i == 0) {
            str2 = ((Goal) list.get(0)).getTargetValue();
            str = "new_text_gameover_saidao";
        } else if (i == 1) {
            str = "text_gameover_success_pvp";
            str2 = "1C";
        } else {
            str = "";
            str2 = "";
        }
        // Three states: no target, target not yet met, and target met, which runs a timed badge
        // animation.
        if (!hasTarget) {
            SpriteDrawer.drawImage(frameBuffer, "new_back_1", i2, i3, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, str, i2 + 10, i3 + 10, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, str2, i2 + 20, i3 + 50, "new_num_mubiao_", 40);
        } else if (!goalAchieved) {
            SpriteDrawer.drawImage(frameBuffer, "new_back_2", i2, i3, 0, 0, 255, false, null);
            SpriteDrawer.drawImage(frameBuffer, str, i2 + 10, i3 + 10, 0, 0, 255, false, null);
            SpriteDrawer.drawSpacedText(frameBuffer, str2, i2 + 20, i3 + 50, "new_num_mubiao_", 40);
        } else {
            // goalAnimFrame advances once per call, so the animation speed follows the frame rate.
            int i4 = goalAnimFrame + 1;
            goalAnimFrame = i4;
            if (i4 < 20) {
                SpriteDrawer.drawImage(frameBuffer, "new_back_2", i2, i3, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, str, i2 + 10, i3 + 10, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, str2, i2 + 20, i3 + 50, "new_num_mubiao_", 40);
                // The badge shrinks in like the stars: at frame 1 it is 254 px wide and 190 px
                // up-left of its slot, at frame 19 it is 74 px wide and 10 px off.
                SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", (155 + i2) - (200 - (goalAnimFrame * 10)), i3 - (200 - (goalAnimFrame * 10)), 200 - (goalAnimFrame * 10) + 64, 200 - (goalAnimFrame * 10) + 64, 255, false, null);
                return;
            }
            // Frame 20 is drawn once; it sets animDone and shows the reward for the first goal.
            if (goalAnimFrame == 20) {
                animDone = true;
                SpriteDrawer.drawImage(frameBuffer, "new_back_2", i2, i3, 0, 0, 255, false, null);
                int i6 = i2 + 155;
                SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", i6, i3, 0, 0, 255, false, null);
                drawGoal((Goal) list.get(0), i6 - 125, i3 + 45);
                SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", i2 + 10, i3 + 10, 0, 0, 255, false, null);
                return;
            }
            // Pinning at 21 keeps the counter from growing on every later call and keeps this
            // branch selected.
            goalAnimFrame = 21;
            // rewardCountdown is only read here; while it stays above zero the reward panel
            // remains, and after that the plain target panel returns.
            if (rewardCountdown > 0) {
                SpriteDrawer.drawImage(frameBuffer, "new_back_3", i2, i3, 0, 0, 255, false, null);
                int i7 = i2 + 155;
                SpriteDrawer.drawImage(frameBuffer, "new_mubiaodacheng", i7, i3, 0, 0, 255, false, null);
                drawGoal((Goal) list.get(0), i7 - 125, i3 + 45);
                SpriteDrawer.drawImage(frameBuffer, "new_text_mubiaojiangli", i2 + 10, i3 + 10, 0, 0, 255, false, null);
            } else if (rewardCountdown <= 0) {
                SpriteDrawer.drawImage(frameBuffer, "new_back_1", i2, i3, 0, 0, 255, false, null);
                SpriteDrawer.drawImage(frameBuffer, str, i2 + 10, i3 + 10, 0, 0, 255, false, null);
                SpriteDrawer.drawSpacedText(frameBuffer, str2, i2 + 20, i3 + 50, "new_num_mubiao_", 40);
            }
        }
    }

    /**
     * Drops every link to models, weapons and neighbouring fighters so this fighter no longer
     * holds them.
     */
    private static void clearState(Fighter fighter) {
        fighter.setPathNodes(null);
        fighter.setHitTargets(null);
        fighter.setEffects(null);
        fighter.setModel((Object3D) null);
        fighter.setWeapons(null);
        fighter.setPrevious((Fighter) null);
        fighter.setNext((Fighter) null);
        fighter.setBullets(null);
        fighter.setLeader((Fighter) null);
        fighter.setFollower((Fighter) null);
        fighter.setTarget((Fighter) null);
        fighter.setAttacker((Fighter) null);
        fighter.setShadowModel((Object3D) null);
        fighter.setTrails(null);
        fighter.setOwner((Fighter) null);
    }

    public static LadderChallenge getResult() {
        return callback;
    }

    protected static void uploadPvpResult(int i) {
        // The UI message is sent before the upload is started.
        uiHandler.sendEmptyMessage(4);
        System.out.println("开始pvp上传  结算！");
        // Only rank 1 or lower counts as a win; any rank above 1 sends false.
        boolean z = true;
        if (i > 1) {
            z = false;
        }
        // bonusActive picks which facade call reports the result; both need callback to be set.
        if (bonusActive) {
            GameFacade.getInstance().sendFlagWithType(callback.getRivalId(), z);
        } else {
            GameFacade.getInstance().setFlag(callback.getRivalId(), z);
        }
    }
}
