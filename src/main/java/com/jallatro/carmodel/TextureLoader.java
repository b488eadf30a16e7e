/*
 * Reads image files from the app's textures asset folder and registers each one in jPCT's shared
 * TextureManager under a string key, with one static method per screen or race phase. Every group
 * method funnels its images through loadTexture, which skips keys already present, so the first
 * successful registration of a key wins and repeating a group costs only lookups. Between the
 * loads, the groups call GameState.addTotal with fixed arguments and GameConfig.logStep with fixed
 * labels, and neither depends on what actually loaded. loadIndexTextures also runs
 * loadMainTextures and sound loading, loadGameTextures runs loadGameOverTextures, and each
 * setClamping call needs the loadTexture for its key to run first.
 */
package com.jallatro.carmodel;

import android.content.Context;
import android.content.res.Resources;

import com.game.core.GameSessionManager;
import com.threed.jpct.RGBColor;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.log.LogUtil;
import com.jallatro.audio.SoundManager;
import com.jallatro.race.GameConfig;
import com.jallatro.race.GameSurfaceView;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SpriteDrawer;

import java.io.IOException;

/**
 * A final class whose state is all static. The constructor captures Resources and sets
 * SpriteDrawer.layout. Every loader is static and takes its own Resources or Context as an
 * argument, so the loaders can run without an instance having been built.
 */
public final class TextureLoader {
    /**
     * jPCT's process-wide TextureManager singleton, fetched once when the class initialises. Every
     * loadTexture call and every setClamping lookup below goes through it, so a key registered
     * here is the same key any other caller of TextureManager.getInstance() sees.
     */
    public static TextureManager textureManager = TextureManager.getInstance();
    /**
     * Set only by the constructor, from the Context it receives. The static loaders in this class
     * read Resources from their own parameters instead of this field.
     */
    public static Resources resources = null;
    /**
     * Holds the Texture most recently built by loadTexture. It changes only when a new Texture is
     * constructed. After a cache hit, or after an IOException from opening the asset, it still
     * refers to the previous texture, not to the key just requested.
     */
    public static Texture lastTexture = null;

    /**
     * Stores the Context's Resources in the static field and installs TextureSize.getInstance() as
     * SpriteDrawer.layout. Both targets are static, so each new instance overwrites what an
     * earlier one set.
     */
    public TextureLoader(Context context) {
        resources = context.getResources();
        SpriteDrawer.layout = TextureSize.getInstance();
    }

    /**
     * Loads the main-menu batch in a fixed order: menu, PvP and hint images, then
     * loadMainTextures, then UI and car sounds, then confirm-dialog and exchange art, then the
     * grand-prix screen. Because the sounds load in the middle, the confirm and grand-prix
     * textures exist only after both sound loads have returned. Any key already registered by
     * loadOtherTextures or by an earlier run is skipped, not replaced.
     */
    public static void loadIndexTextures(Context context) {
        // Passes the label that marks the start of this batch. The other labels in this class are
        // "others", "Add_Comfirm", "indexlogo_7" and "Load_Index0", all in loadOtherTextures.
        GameConfig.logStep("Load_Index");
        // Resources is fetched once here and reused for the first stretch of calls. Later
        // stretches fetch it again from the same Context into resources3 and resources4.
        Resources resources2 = context.getResources();
        loadTexture(resources2, "pvp_black_bg", "pvp_lite/pvp_black_bg.png", true);
        loadTexture(resources2, "pvp_black_bg1", "pvp_lite/pvp_black_bg1.png", true);
        loadTexture(resources2, "pvp_car_bg", "pvp_lite/pvp_car_bg.png", true);
        loadTexture(resources2, "lottery_btn1", "main_lite/lottery_btn1.png", true);
        loadTexture(resources2, "lottery_btn2", "main_lite/lottery_btn2.png", true);
        loadTexture(resources2, "m_icon_coin", "main_lite/m_icon_coin.png", true);
        loadTexture(resources2, "luxury_package_lite", "main_lite/luxury_package.png", true);
        loadTexture(resources2, "luxury_package2_lite", "main_lite/luxury_package2.png", true);
        loadTexture(resources2, "back_anxia_lite", "main_lite/back_anxia.png", true);
        loadTexture(resources2, "back_lite", "main_lite/back.png", true);
        loadTexture(resources2, "bg_lite", "main_lite/bg.png", true);
        loadTexture(resources2, "buy_anxia_lite", "main_lite/buy_anxia.png", true);
        loadTexture(resources2, "buy_lite", "main_lite/buy.png", true);
        loadTexture(resources2, "a_lite", "main_lite/a.png", true);
        loadTexture(resources2, "b_lite", "main_lite/b.png", true);
        loadTexture(resources2, "c_lite", "main_lite/c.png", true);
        loadTexture(resources2, "d_lite", "main_lite/d.png", true);
        loadTexture(resources2, "s_lite", "main_lite/s.png", true);
        loadTexture(resources2, "suoding_lite", "main_lite/suoding.png", true);
        loadTexture(resources2, "car_xinxi_bg_lite", "main_lite/car_xinxi_bg.png", true);
        loadTexture(resources2, "car_xinxitiao_lite", "main_lite/car_xinxitiao.png", true);
        loadTexture(resources2, "dajiangsai_lite", "main_lite/dajiangsai.png", true);
        loadTexture(resources2, "dajiangsai2_lite", "main_lite/dajiangsai2.png", true);
        loadTexture(resources2, "dajiangsai3_lite", "main_lite/dajiangsai3.png", true);
        loadTexture(resources2, "gaizaowanbi_lite", "main_lite/gaizaowanbi.png", true);
        loadTexture(resources2, "huodong_lite", "main_lite/huodong.png", true);
        // Five keys, huodong0 to huodong4, each read from main_lite/huodong<i>.png. Unlike the
        // entries around them, these keys carry no _lite suffix.
        for (int i = 0; i < 5; i++) {
            loadTexture(resources2, "huodong" + i, "main_lite/huodong" + i + ".png", true);
        }
        loadTexture(resources2, "huodonganxia_lite", "main_lite/huodonganxia.png", true);
        // Eleven car portraits, cheku_car_0 to cheku_car_10, from game/gameover. loadGameTextures
        // and loadSelectCarTextures request the same keys and paths, so whichever method runs
        // first does the decoding and the others only hit the cache.
        for (int i2 = 0; i2 < 11; i2++) {
            loadTexture(resources2, "cheku_car_" + i2, "game/gameover/cheku_car_" + i2 + ".png", true);
        }
        // Six keys, duobao_btn0 to duobao_btn5, whose index matches the file number.
        for (int i3 = 0; i3 < 6; i3++) {
            loadTexture(resources2, "duobao_btn" + i3, "main_lite/duobao_btn" + i3 + ".png", true);
        }
        // Here car_iconpre_0 to car_iconpre_10 come from main_lite, while loadSelectCarTextures
        // uses the same keys for selectcar/car_iconpre_<i>.png. An existing key is never replaced,
        // so these main_lite images stay behind those keys whenever this method runs first. The
        // selectcar files are used only if that method ran earlier.
        for (int i4 = 0; i4 < 11; i4++) {
            loadTexture(resources2, "car_iconpre_" + i4, "main_lite/car_iconpre_" + i4 + ".png", true);
        }
        loadTexture(resources2, "jindutiao_lite", "main_lite/jindutiao.png", true);
        loadTexture(resources2, "jindutiao2_lite", "main_lite/jindutiao2.png", true);
        loadTexture(resources2, "jindutiap_lite", "main_lite/jindutiap.png", true);
        loadTexture(resources2, "jingji_anxia_lite", "main_lite/jingji_anxia.png", true);
        loadTexture(resources2, "jingji_weikaiqi_lite", "main_lite/jingji_weikaiqi.png", true);
        loadTexture(resources2, "jingji_lite", "main_lite/jingji.png", true);
        loadTexture(resources2, "libao_lite", "main_lite/libao.png", true);
        loadTexture(resources2, "libaoanxia_lite", "main_lite/libaoanxia.png", true);
        loadTexture(resources2, "lock_lite", "main_lite/lock.png", true);
        loadTexture(resources2, "lv_lite", "main_lite/lv.png", true);
        loadTexture(resources2, "point_lite", "main_lite/point.png", true);
        loadTexture(resources2, "point2_lite", "main_lite/point2.png", true);
        loadTexture(resources2, "qianghua_anxia_lite", "main_lite/qianghua_anxia.png", true);
        loadTexture(resources2, "qianghua_lite", "main_lite/qianghua.png", true);
        // This is the second request for s_lite in this method, with the same path. loadTexture
        // returns as soon as the key exists, so this call is only a lookup unless the first load
        // threw an IOException, in which case it tries the file again.
        loadTexture(resources2, "s_lite", "main_lite/s.png", true);
        loadTexture(resources2, "shop_lite", "main_lite/shop.png", true);
        loadTexture(resources2, "shopanxai_lite", "main_lite/shopanxai.png", true);
        loadTexture(resources2, "shouchong", "main_lite/shouchong.png", true);
        loadTexture(resources2, "shouchong1", "main_lite/shouchong1.png", true);
        loadTexture(resources2, "xinxi_lite", "main_lite/xinxi.png", true);
        loadTexture(resources2, "you_lite", "main_lite/you.png", true);
        loadTexture(resources2, "zhiyeshengya_lite", "main_lite/zhiyeshengya.png", true);
        loadTexture(resources2, "zhiyeshengya_anxia_lite", "main_lite/zhiyeshengya_anxia.png", true);
        loadTexture(resources2, "zuo_lite", "main_lite/zuo.png", true);
        // Second request for c_lite in this method, same path. It only reads the file if the
        // earlier c_lite call failed.
        loadTexture(resources2, "c_lite", "main_lite/c.png", true);
        loadTexture(resources2, "qianghua_yindao", "main_lite/qianghua_yindao.png", true);
        loadTexture(resources2, "qianghua_hint", "main_lite/qianghua_hint.png", true);
        loadTexture(resources2, "qianghua_sudu", "main_lite/qianghua_sudu.png", true);
        // shoushi_0 to shoushi_2 read the files shoushi_1 to shoushi_3, so each key index is the
        // file number minus one. loadGameTextures requests the same three keys and paths again.
        loadTexture(resources2, "shoushi_0", "game/shoushi_1.png", true);
        loadTexture(resources2, "shoushi_1", "game/shoushi_2.png", true);
        loadTexture(resources2, "shoushi_2", "game/shoushi_3.png", true);
        loadTexture(resources2, "obj_jiantou", "game/obj_jiantou.png", true);
        loadTexture(resources2, "obj_jiantou1", "game/obj_jiantou1.png", true);
        loadTexture(resources2, "time_fuhuo_title", "game_lite/jishi/fuhuo_title.png", true);
        loadTexture(resources2, "time_fuhuo_text", "game_lite/jishi/fuhuo_text.png", true);
        // loadMainTextures is private and this is its only caller in the class. Its number
        // families, per-level car textures and driver-store art therefore become available only
        // through this main-menu load.
        loadMainTextures(context.getResources());
        // UI and car sounds load after the main textures and before the confirm-dialog art.
        // loadMyInfoTextures makes the same loadCarSounds call, so car sounds are requested by
        // either path.
        SoundManager.getInstance(null).loadUiSounds();
        SoundManager.getInstance(null).loadCarSounds();
        Resources resources3 = context.getResources();
        // Confirm and purchase dialog art. The dialog buttons, frames and tishi_lite registered
        // here also appear in loadOtherTextures with identical keys and paths, so only the earlier
        // of the two methods reads those files.
        loadTexture(resources3, "join_game1", "comfirm_lite/join_game1.png", true);
        loadTexture(resources3, "join_game2", "comfirm_lite/join_game2.png", true);
        loadTexture(resources3, "buy_ticket_top", "comfirm_lite/buy_ticket_top.png", true);
        loadTexture(resources3, "buy_ticket_content", "comfirm_lite/buy_ticket_content.png", true);
        loadTexture(resources3, "c_btn_queding_1_lite", "comfirm_lite/c_btn_queding_1.png", true);
        loadTexture(resources3, "c_btn_queding_2_lite", "comfirm_lite/c_btn_queding_2.png", true);
        loadTexture(resources3, "c_btn_quxiao_1_lite", "comfirm_lite/c_btn_quxiao_1.png", true);
        loadTexture(resources3, "c_btn_quxiao_2_lite", "comfirm_lite/c_btn_quxiao_2.png", true);
        loadTexture(resources3, "c_tankuang_1_lite", "comfirm_lite/c_tankuang_1.png", true);
        loadTexture(resources3, "c_tankuang_2_lite", "comfirm_lite/c_tankuang_2.png", true);
        loadTexture(resources3, "c_tankuang_3_lite", "comfirm_lite/c_tankuang_3.png", true);
        loadTexture(resources3, "skill_1_introduce_lite", "comfirm_lite/skill_1_introduce.png", true);
        loadTexture(resources3, "skill_2_introduce_lite", "comfirm_lite/skill_2_introduce.png", true);
        loadTexture(resources3, "skill_3_introduce_lite", "comfirm_lite/skill_3_introduce.png", true);
        // skill_4 to skill_6 read files whose names already end in _introduce_lite, while skill_1
        // to skill_3 read files without that suffix. The keys follow one pattern for all six.
        loadTexture(resources3, "skill_4_introduce_lite", "comfirm_lite/skill_4_introduce_lite.png", true);
        loadTexture(resources3, "skill_5_introduce_lite", "comfirm_lite/skill_5_introduce_lite.png", true);
        loadTexture(resources3, "skill_6_introduce_lite", "comfirm_lite/skill_6_introduce_lite.png", true);
        loadTexture(resources3, "c_cut_line_lite", "comfirm_lite/c_cut_line.png", true);
        loadTexture(resources3, "text_multiply_ten_lite", "comfirm_lite/text_multiply_ten.png", true);
        loadTexture(resources3, "props_gift_packs_lite", "comfirm_lite/props_gift_packs.png", true);
        loadTexture(resources3, "jinbi_duihuan_back_1_lite", "comfirm_lite/jinbi_duihuan_back_1.png", true);
        loadTexture(resources3, "jinbi_duihuan_back_2_lite", "comfirm_lite/jinbi_duihuan_back_2.png", true);
        loadTexture(resources3, "jinbi_1_lite", "comfirm_lite/jinbi_1.png", true);
        loadTexture(resources3, "jinbi_2_lite", "comfirm_lite/jinbi_2.png", true);
        loadTexture(resources3, "jinbi_3_lite", "comfirm_lite/jinbi_3.png", true);
        loadTexture(resources3, "btn_duihuan2_1_lite", "comfirm_lite/btn_duihuan2_1.png", true);
        loadTexture(resources3, "btn_duihuan2_2_lite", "comfirm_lite/btn_duihuan2_2.png", true);
        loadTexture(resources3, "tishi_lite", "comfirm_lite/tishi.png", true);
        loadTexture(resources3, "biaoti_gmtl_lite", "comfirm_lite/biaoti_gmtl.png", true);
        loadTexture(resources3, "text_duihuan_lite", "comfirm_lite/text_duihuan.png", true);
        loadTexture(resources3, "fuchoubg_lite", "comfirm_lite/fuchou.png", true);
        loadTexture(resources3, "tili_500_lite", "comfirm_lite/tili_500.png", true);
        loadTexture(resources3, "tili_1000_lite", "comfirm_lite/tili_1000.png", true);
        loadTexture(resources3, "haocheshiyong_lite", "comfirm_lite/haocheshiyong.png", true);
        loadTexture(resources3, "bt_hchtj_lite", "comfirm_lite/bt_hchtj.png", true);
        loadTexture(resources3, "hctj_text_lite", "comfirm_lite/hctj_text.png", true);
        loadTexture(resources3, "btn_goumai_jjsh2_lite", "comfirm_lite/btn_goumai_jjsh2.png", true);
        loadTexture(resources3, "btn_goumai_jjsh_lite", "comfirm_lite/btn_goumai_jjsh.png", true);
        loadTexture(resources3, "yueka_shopSuccess_lite", "comfirm_lite/yueka_shopSuccess.png", true);
        loadTexture(resources3, "btn_xufei_1_lite", "comfirm_lite/btn_xufei_1.png", true);
        loadTexture(resources3, "btn_xufei_2_lite", "comfirm_lite/btn_xufei_2.png", true);
        // tishi (from comfirm) and tishi_lite (from comfirm_lite) are different keys backed by
        // different files, so both images exist in the manager side by side.
        loadTexture(resources3, "tishi", "comfirm/tishi.png", true);
        loadTexture(resources3, "jinbi_tubiao", "comfirm/jinbi_tubiao.png", true);
        loadTexture(resources3, "zuanshi_duihuan", "comfirm/zuanshi_duihuan.png", true);
        Resources resources4 = context.getResources();
        // Grand-prix screen art, the last group here. Nothing follows it, so these are the final
        // keys registered by a full index load.
        loadTexture(resources4, "gp_top", "grand_prix/gp_top.png", true);
        loadTexture(resources4, "gp_bg1", "grand_prix/gp_bg1.png", true);
        loadTexture(resources4, "gp_bg2", "grand_prix/gp_bg2.png", true);
        loadTexture(resources4, "gp_bg3", "grand_prix/gp_bg3.png", true);
        loadTexture(resources4, "gp_start_btn1", "grand_prix/gp_start_btn1.png", true);
        loadTexture(resources4, "gp_start_btn2", "grand_prix/gp_start_btn2.png", true);
    }

    /**
     * Loads the player-info screen after first requesting car sounds: frames, item icons, the
     * eleven car_iconpre_<i>_lite icons and four head portraits. Its two GameState.addTotal(2)
     * calls run unconditionally, so each call of this method passes a total of 4 to addTotal even
     * when every texture was already cached.
     */
    public static void loadMyInfoTextures(Resources resources2) {
        SoundManager.getInstance(null).loadCarSounds();
        loadTexture(resources2, "my_info_frame_lite", "myinfo_lite/my_info_frame.png", true);
        loadTexture(resources2, "car_icon_frame_lite", "myinfo_lite/car_icon_frame.png", true);
        loadTexture(resources2, "my_info_lock_lite", "myinfo_lite/my_info_lock.png", true);
        loadTexture(resources2, "my_info_close_lite", "myinfo_lite/my_info_close.png", true);
        loadTexture(resources2, "level_item_lite", "myinfo_lite/level_item.png", true);
        loadTexture(resources2, "heart_item_lite", "myinfo_lite/heart_item.png", true);
        loadTexture(resources2, "money_item_lite", "myinfo_lite/money_item.png", true);
        loadTexture(resources2, "diamond_item_lite", "myinfo_lite/diamond_item.png", true);
        loadTexture(resources2, "my_info_had_lite", "myinfo_lite/my_info_had.png", true);
        loadTexture(resources2, "head_back_1_lite", "myinfo_lite/head_back_1.png", true);
        loadTexture(resources2, "head_back_ax_lite", "myinfo_lite/head_back_ax.png", true);
        loadTexture(resources2, "change_head_lite", "myinfo_lite/change_head.png", true);
        // The _lite suffix keeps these keys apart from the car_iconpre_<i> keys loaded from
        // main_lite and selectcar. loadGameTextures asks for these same eleven keys and paths
        // again near its end.
        loadTexture(resources2, "car_iconpre_0_lite", "myinfo_lite/car_iconpre_0.png", true);
        loadTexture(resources2, "car_iconpre_1_lite", "myinfo_lite/car_iconpre_1.png", true);
        loadTexture(resources2, "car_iconpre_2_lite", "myinfo_lite/car_iconpre_2.png", true);
        loadTexture(resources2, "car_iconpre_3_lite", "myinfo_lite/car_iconpre_3.png", true);
        loadTexture(resources2, "car_iconpre_4_lite", "myinfo_lite/car_iconpre_4.png", true);
        loadTexture(resources2, "car_iconpre_5_lite", "myinfo_lite/car_iconpre_5.png", true);
        loadTexture(resources2, "car_iconpre_6_lite", "myinfo_lite/car_iconpre_6.png", true);
        loadTexture(resources2, "car_iconpre_7_lite", "myinfo_lite/car_iconpre_7.png", true);
        loadTexture(resources2, "car_iconpre_8_lite", "myinfo_lite/car_iconpre_8.png", true);
        loadTexture(resources2, "car_iconpre_9_lite", "myinfo_lite/car_iconpre_9.png", true);
        loadTexture(resources2, "car_iconpre_10_lite", "myinfo_lite/car_iconpre_10.png", true);
        GameState.addTotal(2);
        // head0 to head3 here read myinfo/head<i>.png, but loadMainTextures uses the same keys for
        // driverstore/head<i>.png. Later calls never replace a key, so whichever method runs first
        // decides which file backs these four keys.
        loadTexture(resources2, "head0", "myinfo/head0.png", true);
        loadTexture(resources2, "head1", "myinfo/head1.png", true);
        loadTexture(resources2, "head2", "myinfo/head2.png", true);
        loadTexture(resources2, "head3", "myinfo/head3.png", true);
        GameState.addTotal(2);
    }

    /**
     * Central loader used by every group. It returns at once when the key is null or already
     * registered. Otherwise it opens textures/<name>, builds a jPCT Texture with the boolean
     * passed through unchanged, may compress it, and adds it under textureName. The presence check
     * looks only at the key, so a second call with the same key and a different path is ignored.
     * For example, bg_lite loaded from main_lite/bg.png keeps that image when loadOtherTextures
     * later asks for main_lite/bg.jpg.
     */
    public static void loadTexture(Resources resources2, String textureName, String name, boolean filter) {
        // A null key cannot be stored, so the method returns without opening anything. The
        // containsTexture check makes each key load at most once: repeating a whole group costs
        // one lookup per entry and no decoding.
        if (textureName == null || textureManager.containsTexture(textureName)) {
            return;
        }
        try {
            // The asset path always gets the textures/ prefix, so name is relative to that folder.
            // A missing file makes open throw IOException, which skips the rest of the block and
            // leaves lastTexture unchanged.
            lastTexture = new Texture(resources2.getAssets().open("textures/" + name), filter);
            // Compression applies only when GameSurfaceView.viewMode equals 1 and the decoded
            // height is at least 128 pixels; width is never checked. In mode 1, a 256-wide by
            // 64-high image stays uncompressed because its height is 64, while a 64-wide by
            // 128-high image is compressed. In any other view mode nothing is compressed.
            if (GameSurfaceView.viewMode == 1 && lastTexture.getHeight() >= 128) {
                lastTexture.compress();
            }
            // Registration comes only after construction and the optional compression have
            // succeeded. A failed open therefore leaves the key absent, and a later call with the
            // same key tries the file again.
            textureManager.addTexture(textureName, lastTexture);
            // Logs at warn level under the tag TextureName, pairing the current
            // GameState.totalScore with the key; with a totalScore of 12 and key bg_lite the
            // message is 12::bg_lite. Only new registrations are logged, because cache hits return
            // before this line.
            LogUtil.warn("TextureName", GameState.totalScore + "::" + textureName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads login-reward art, the shared confirm dialog, the sky images, the built-in black_bg,
     * the title-screen buttons and the settings panel. Everything sits inside a check that
     * Resources is non-null, but the final logStep is outside it, so Load_Index0 is logged even
     * when nothing was loaded.
     */
    public static void loadOtherTextures(Context context) {
        GameConfig.logStep("others");
        if (context.getResources() != null) {
            loadTexture(context.getResources(), "login_title", "login/login_title.png", true);
            loadTexture(context.getResources(), "login_received", "login/login_received.png", true);
            loadTexture(context.getResources(), "login_received_1", "login/login_received_1.png", true);
            loadTexture(context.getResources(), "login_rcv", "login/login_rcv.png", true);
            loadTexture(context.getResources(), "login_rcv_1", "login/login_rcv_1.png", true);
            loadTexture(context.getResources(), "login1", "login/login1.png", true);
            loadTexture(context.getResources(), "login1_1", "login/login1_1.png", true);
            loadTexture(context.getResources(), "login2", "login/login2.png", true);
            loadTexture(context.getResources(), "login2_1", "login/login2_1.png", true);
            loadTexture(context.getResources(), "login3", "login/login3.png", true);
            loadTexture(context.getResources(), "login3_1", "login/login3_1.png", true);
            loadTexture(context.getResources(), "login4", "login/login4.png", true);
            loadTexture(context.getResources(), "login4_1", "login/login4_1.png", true);
            loadTexture(context.getResources(), "login5", "login/login5.png", true);
            loadTexture(context.getResources(), "login5_1", "login/login5_1.png", true);
            loadTexture(context.getResources(), "login6", "login/login6.png", true);
            loadTexture(context.getResources(), "login6_1", "login/login6_1.png", true);
            loadTexture(context.getResources(), "login7", "login/login7.png", true);
            loadTexture(context.getResources(), "login7_1", "login/login7_1.png", true);
            loadTexture(context.getResources(), "login_after", "login/login_after.png", true);
            loadTexture(context.getResources(), "login_after_1", "login/login_after_1.png", true);
            // Same keys and paths as the confirm stretch in loadIndexTextures. Whichever of the
            // two methods runs first reads the files, and the other's calls become cache hits.
            loadTexture(context.getResources(), "c_btn_queding_1_lite", "comfirm_lite/c_btn_queding_1.png", true);
            loadTexture(context.getResources(), "c_btn_queding_2_lite", "comfirm_lite/c_btn_queding_2.png", true);
            loadTexture(context.getResources(), "c_btn_quxiao_1_lite", "comfirm_lite/c_btn_quxiao_1.png", true);
            loadTexture(context.getResources(), "c_btn_quxiao_2_lite", "comfirm_lite/c_btn_quxiao_2.png", true);
            loadTexture(context.getResources(), "c_tankuang_1_lite", "comfirm_lite/c_tankuang_1.png", true);
            loadTexture(context.getResources(), "c_tankuang_2_lite", "comfirm_lite/c_tankuang_2.png", true);
            loadTexture(context.getResources(), "c_tankuang_3_lite", "comfirm_lite/c_tankuang_3.png", true);
            loadTexture(context.getResources(), "tishi_lite", "comfirm_lite/tishi.png", true);
            loadTexture(context.getResources(), "tishi", "comfirm/tishi.png", true);
            GameConfig.logStep("Add_Comfirm");
            // sky_0_other and sky_0_top sit directly in textures/, not in the sky subfolder that
            // the keys below use.
            loadTexture(context.getResources(), "sky_0_other", "sky_0_other.jpg", true);
            loadTexture(context.getResources(), "sky_0_top", "sky_0_top.jpg", true);
            // Four sky sets, indexed 0 to 3. All four skyUpDown keys read the same file,
            // sky/sky_1_top.jpg, yet each key gets its own Texture, because loadTexture constructs
            // a new one for every missing key. The file is therefore decoded and held four times.
            loadTexture(context.getResources(), "skySide0", "sky/cs_yj.jpg", true);
            loadTexture(context.getResources(), "skyUpDown0", "sky/sky_1_top.jpg", true);
            loadTexture(context.getResources(), "skySide1", "sky/sky_2_other.jpg", true);
            loadTexture(context.getResources(), "skyUpDown1", "sky/sky_1_top.jpg", true);
            loadTexture(context.getResources(), "skySide2", "sky/sky_3_other.jpg", true);
            loadTexture(context.getResources(), "skyUpDown2", "sky/sky_1_top.jpg", true);
            loadTexture(context.getResources(), "skySide3", "sky/sky_4_other.jpg", true);
            loadTexture(context.getResources(), "skyUpDown3", "sky/sky_1_top.jpg", true);
            // black_bg is built in code, not read from assets. It is a 2×2 texture filled with
            // RGBColor(0, 0, 0, 204): black with alpha 204 of 255, about 80 percent opaque. It
            // goes straight to SpriteDrawer.textures behind its own key check, so it bypasses the
            // compression rule and the log line.
            if (!SpriteDrawer.textures.containsTexture("black_bg")) {
                SpriteDrawer.textures.addTexture("black_bg", new Texture(2, 2, new RGBColor(0, 0, 0, 204)));
            }
            // back passes false as the Texture constructor's boolean. It is one of only two such
            // calls in the class; the other is qianchedeng in loadMainTextures, and every
            // remaining entry passes true.
            loadTexture(context.getResources(), "back", "index/back.jpg", false);
            // bg_lite is also requested in loadIndexTextures, but with main_lite/bg.png. Whichever
            // method runs first fixes the image: if this one runs first the key is backed by
            // bg.jpg and the index call is skipped, otherwise bg.png stays.
            loadTexture(context.getResources(), "bg_lite", "main_lite/bg.jpg", true);
            GameConfig.logStep("indexlogo_7");
            // exit here and exit1 below both read index/exit.png but are two keys, so the same
            // file becomes two separate Texture objects. set, help and about each pair with a
            // separate *1 file instead.
            loadTexture(context.getResources(), "exit", "index/exit.png", true);
            loadTexture(context.getResources(), "set", "index/set.png", true);
            loadTexture(context.getResources(), "help", "index/help.png", true);
            loadTexture(context.getResources(), "about", "index/about.png", true);
            loadTexture(context.getResources(), "index_huodong", "index/index_huodong.png", true);
            loadTexture(context.getResources(), "exit1", "index/exit.png", true);
            loadTexture(context.getResources(), "set1", "index/set1.png", true);
            loadTexture(context.getResources(), "start1", "index/start1.png", true);
            loadTexture(context.getResources(), "start2", "index/start2.png", true);
            // start_ani is backed by index/light_point.png, so this key does not follow its file
            // name.
            loadTexture(context.getResources(), "start_ani", "index/light_point.png", true);
            loadTexture(context.getResources(), "help1", "index/help1.png", true);
            loadTexture(context.getResources(), "about1", "index/about1.png", true);
            // Settings-panel art. All of these are _lite keys from set_lite, so they do not
            // collide with the index/ keys loaded above.
            loadTexture(context.getResources(), "help_bg_lite", "set_lite/help_bg.png", true);
            loadTexture(context.getResources(), "set_bg_lite", "set_lite/set_bg.png", true);
            loadTexture(context.getResources(), "setting_about_lite", "set_lite/setting_about.png", true);
            loadTexture(context.getResources(), "setting_chuping_lite", "set_lite/setting_chuping.png", true);
            loadTexture(context.getResources(), "setting_close_bg_lite", "set_lite/setting_close_bg.png", true);
            loadTexture(context.getResources(), "setting_close_text_lite", "set_lite/setting_close_text.png", true);
            loadTexture(context.getResources(), "setting_help_lite", "set_lite/setting_help.png", true);
            loadTexture(context.getResources(), "setting_open_bg_lite", "set_lite/setting_open_bg.png", true);
            loadTexture(context.getResources(), "setting_open_text_lite", "set_lite/setting_open_text.png", true);
            loadTexture(context.getResources(), "setting_setting_lite", "set_lite/setting_setting.png", true);
            loadTexture(context.getResources(), "setting_zhongli_lite", "set_lite/setting_zhongli.png", true);
            loadTexture(context.getResources(), "set_closed_lite", "set_lite/set_closed.png", true);
        }
        GameConfig.logStep("Load_Index0");
    }

    /**
     * Loads four rank-list images, two level labels and the zhanghao_num_0 to zhanghao_num_9
     * digits, interleaved with 26 GameState.addTotal(2) calls. Those calls do not depend on what
     * loadTexture does, so every call of this method passes a total of 52 to addTotal, whether the
     * textures were read fresh, already cached or failed.
     */
    public static void loadRankTextures(Resources resources2) {
        loadTexture(resources2, "rank_bai_lite", "ranklist_lite/rank_bai.png", true);
        loadTexture(resources2, "rank_sheng_lite", "ranklist_lite/rank_sheng.png", true);
        loadTexture(resources2, "rank_rank_line1_lite", "ranklist_lite/rank_rank_line1.png", true);
        loadTexture(resources2, "rank_rank_line2_lite", "ranklist_lite/rank_rank_line2.png", true);
        // Twenty consecutive addTotal(2) calls, 40 of the method's 52. They run after the four
        // _lite rank images and before the two ranklist labels.
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        loadTexture(resources2, "rank_lv_text", "ranklist/rank_lv_text.png", true);
        loadTexture(resources2, "rank_next_lv", "ranklist/rank_next_lv.png", true);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        // Ten digit keys, zhanghao_num_0 to zhanghao_num_9, each read from the file with the same
        // digit.
        for (int i = 0; i < 10; i++) {
            loadTexture(resources2, "zhanghao_num_" + i, "ranklist/zhanghao_num_" + i + ".png", true);
        }
        GameState.addTotal(2);
    }

    /**
     * Loads everything a race needs: dialog art for low-level accounts, difficulty-dependent hint
     * or track textures, effect and item art, HUD digits and symbols, skill frames, the countdown,
     * the game-over screens through loadGameOverTextures, car icons and grand-prix result art. Two
     * state reads steer it: the account level from GameSessionManager and GameState.difficulty.
     * Many keys repeat ones from other groups or from earlier in this method, and each repeat
     * costs only a lookup.
     */
    public static void loadGameTextures(Context context) {
        GameState.addTotal(2);
        // ResultScreen.menuLoaded guards the item-sound load. The first call that finds the flag
        // false loads item sounds and sets the flag, and later calls skip the load for as long as
        // it stays true.
        if (!ResultScreen.menuLoaded) {
            SoundManager.getInstance(null).loadItemSounds();
            ResultScreen.menuLoaded = true;
        }
        // Runs only when an account exists and its level is below 2. Levels 0 and 1, or any
        // negative value, load the dialog, level and teaching art; level 2 and above skip it. A
        // null account also skips it, with no NullPointerException, because && stops at the first
        // false test. getAccount() is called twice, so the check relies on it returning the same
        // account both times.
        if (GameSessionManager.getInstance().getAccount() != null && GameSessionManager.getInstance().getAccount().getLevel() < 2) {
            loadTexture(context.getResources(), "duihua_bg", "main/duihua_bg.png", true);
            loadTexture(context.getResources(), "duihua_jixu", "main/duihua_jixu.png", true);
            GameState.addTotal(2);
            loadTexture(context.getResources(), "ds_lv", "driverstore/ds_lv.png", true);
            loadTexture(context.getResources(), "ds_lv_next", "driverstore/ds_lv_next.png", true);
            GameState.addTotal(2);
            // Each of the ten show2_num digits is preceded by its own addTotal(1), so this loop
            // passes a total of 10. loadMainTextures and loadStageTextures request the same keys
            // and paths.
            for (int j = 0; j < 10; j++) {
                GameState.addTotal(1);
                loadTexture(context.getResources(), "show2_num" + j, "driverstore/show2_num" + j + ".png", true);
            }
            GameState.addTotal(2);
            loadTexture(context.getResources(), "stage_starback", "selectstage/stage_starback.png", true);
            loadTexture(context.getResources(), "stage_starreal", "selectstage/stage_starreal.png", true);
            loadTexture(context.getResources(), "jianying", "game/teach/jianying.png", true);
            GameState.addTotal(2);
            loadTexture(context.getResources(), "btn_tiaoguo", "game/teach/btn_tiaoguo.png", true);
        }
        // Difficulty 0 loads the control hints and the newcomer reward image. The branch further
        // down tests the opposite condition and loads the larger track set.
        if (GameState.difficulty == 0) {
            loadTexture(context.getResources(), "caozuotishi_0", "game/caozuotishi_1.png", true);
            loadTexture(context.getResources(), "caozuotishi_1", "game/caozuotishi_2.png", true);
            loadTexture(context.getResources(), "xinshoujiangli", "game/gameover/xinshoujiangli.png", true);
        }
        // From here the loads run for every account level, followed by the difficulty branches and
        // then the shared race art.
        loadTexture(context.getResources(), "burst", "game/burst.png", true);
        loadTexture(context.getResources(), "halo1", "game/halo1.png", true);
        loadTexture(context.getResources(), "halo2", "game/halo2.png", true);
        loadTexture(context.getResources(), "halo3", "game/halo3.png", true);
        loadTexture(context.getResources(), "start_line", "models/sd/start_line.jpg", true);
        GameState.addTotal(2);
        // yellow and red sit directly under textures/, with no subfolder.
        loadTexture(context.getResources(), "yellow", "yellow.png", true);
        loadTexture(context.getResources(), "red", "red.png", true);
        loadTexture(context.getResources(), "start_dot", "game/start_dot.png", true);
        GameState.addTotal(2);
        loadTexture(context.getResources(), "mini_map_10", "map/mini_map_10.png", true);
        loadTexture(context.getResources(), "tishi_lite", "comfirm_lite/tishi.png", true);
        // A non-zero difficulty sets ResultScreen.effectsLoaded before any of this branch's
        // textures load, so the flag is true even if some files fail to open. The branch then
        // loads mini-maps 0 to 4, the car portraits, the PvP backgrounds, the missile skill icon
        // and the track textures keyed by uppercase file names.
        if (GameState.difficulty != 0) {
            ResultScreen.effectsLoaded = true;
            loadTexture(context.getResources(), "mini_map_0", "map/mini_map_0.png", true);
            loadTexture(context.getResources(), "mini_map_1", "map/mini_map_1.png", true);
            loadTexture(context.getResources(), "mini_map_2", "map/mini_map_2.png", true);
            GameState.addTotal(2);
            loadTexture(context.getResources(), "mini_map_3", "map/mini_map_3.png", true);
            loadTexture(context.getResources(), "mini_map_4", "map/mini_map_4.png", true);
            for (int j2 = 0; j2 < 11; j2++) {
                loadTexture(context.getResources(), "cheku_car_" + j2, "game/gameover/cheku_car_" + j2 + ".png", true);
            }
            loadTexture(context.getResources(), "pvp_yindao_back", "game/pvp_yindao_back.png", true);
            // This cheku_car_ loop repeats the previous one with identical keys and paths. After
            // the first pass, the second only retries keys whose first load threw an IOException,
            // so normally it does eleven lookups and reads nothing.
            for (int j3 = 0; j3 < 11; j3++) {
                loadTexture(context.getResources(), "cheku_car_" + j3, "game/gameover/cheku_car_" + j3 + ".png", true);
            }
            loadTexture(context.getResources(), "pvp_fy_bg0", "game/pvp/pvp_fy_bg0.png", true);
            loadTexture(context.getResources(), "pvp_fy_bg1", "game/pvp/pvp_fy_bg1.png", true);
            loadTexture(context.getResources(), "pvp_fy_bg2", "game/pvp/pvp_fy_bg2.png", true);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            GameState.addTotal(2);
            loadTexture(context.getResources(), "jineng_daodan", "game/jineng_daodan.png", true);
            // These keys are uppercase file names with their extension, such as DMCS.JPG, while
            // the asset paths are lowercase; a lookup must match the key, not the path. Several
            // keys, including LOADING.JPG, ROAD.JPG and JZ_SD.JPG, appear more than once in this
            // branch, and only the first successful call reads the file.
            loadTexture(context.getResources(), "DMCS.JPG", "sd/texture/dmcs.jpg", true);
            loadTexture(context.getResources(), "JZ_SD.JPG", "sd/texture/jz_sd.jpg", true);
            loadTexture(context.getResources(), "LUBIAO.JPG", "sd/texture/lubiao.jpg", true);
            loadTexture(context.getResources(), "LOADING.JPG", "sd/texture/loading.jpg", true);
            loadTexture(context.getResources(), "ROAD.JPG", "sd/texture/road.jpg", true);
            loadTexture(context.getResources(), "X_YE_JZ.JPG", "sd/texture/x_ye_jz.jpg", true);
            loadTexture(context.getResources(), "CSYJ.PNG", "sd/texture/csyj.png", true);
            loadTexture(context.getResources(), "HULAN.JPG", "sd/texture/hulan.jpg", true);
            loadTexture(context.getResources(), "DI_NB2.JPG", "sd/texture/di_nb2.jpg", true);
            loadTexture(context.getResources(), "NB2_DONG.JPG", "sd/texture/nb2_dong.jpg", true);
            loadTexture(context.getResources(), "SHAN_NB2.JPG", "sd/texture/shan_nb2.jpg", true);
            loadTexture(context.getResources(), "LOADING.JPG", "sd/texture/loading.jpg", true);
            loadTexture(context.getResources(), "SM_DJ_TT.PNG", "sd/texture/sm_dj_tt.png", true);
            loadTexture(context.getResources(), "ROAD_NB2.JPG", "sd/texture/road_nb2.jpg", true);
            loadTexture(context.getResources(), "ZA_NB2.JPG", "sd/texture/za_nb2.jpg", true);
            loadTexture(context.getResources(), "MY_DONG.JPG", "sd/texture/my_dong.jpg", true);
            loadTexture(context.getResources(), "SHANSHI.JPG", "sd/texture/shanshi.jpg", true);
            loadTexture(context.getResources(), "XUEDI.JPG", "sd/texture/xuedi.jpg", true);
            loadTexture(context.getResources(), "XUELU.JPG", "sd/texture/xuelu.jpg", true);
            loadTexture(context.getResources(), "ZA_MIAO.JPG", "sd/texture/za_miao.jpg", true);
            loadTexture(context.getResources(), "ZW_TM.PNG", "sd/texture/zw_tm.png", true);
            loadTexture(context.getResources(), "CAO_FJS.JPG", "sd/texture/cao_fjs.jpg", true);
            loadTexture(context.getResources(), "HST.JPG", "sd/texture/hst.jpg", true);
            loadTexture(context.getResources(), "S1.JPG", "sd/texture/s1.jpg", true);
            loadTexture(context.getResources(), "ROAD.JPG", "sd/texture/road.jpg", true);
            loadTexture(context.getResources(), "JZ_SD.JPG", "sd/texture/jz_sd.jpg", true);
            // SD187.JPG, GEJUYUAN.JPG and HAIYANG.JPG read paths that keep uppercase letters,
            // unlike their neighbours. Android asset names are case-sensitive, so each path must
            // match the packaged file exactly.
            loadTexture(context.getResources(), "SD187.JPG", "sd/texture/SD187.jpg", true);
            loadTexture(context.getResources(), "SHUI.JPG", "sd/texture/shui.jpg", true);
            loadTexture(context.getResources(), "ZW_SD.PNG", "sd/texture/zw_sd.png", true);
            loadTexture(context.getResources(), "CAODI1.JPG", "sd/texture/caodi1.jpg", true);
            loadTexture(context.getResources(), "CITV_1.JPG", "sd/texture/citv_1.jpg", true);
            loadTexture(context.getResources(), "GEJUYUAN.JPG", "sd/texture/GEJUYUAN.jpg", true);
            loadTexture(context.getResources(), "HAIYANG.JPG", "sd/texture/HAIYANG.jpg", true);
            loadTexture(context.getResources(), "ROAD.JPG", "sd/texture/road.jpg", true);
            loadTexture(context.getResources(), "SD_HB.JPG", "sd/texture/sd_hb.jpg", true);
            loadTexture(context.getResources(), "SH_ST.JPG", "sd/texture/sh_st.jpg", true);
            loadTexture(context.getResources(), "SH_TM.PNG", "sd/texture/sh_tm.png", true);
            loadTexture(context.getResources(), "HHL.JPG", "sd/texture/hhl.jpg", true);
            loadTexture(context.getResources(), "zhyq", "pvp/zhyq.png", true);
        }
        // From here on the loads run for every difficulty. CAO_FJS.JPG, CITV_1.JPG, LOADING.JPG
        // and ROAD.JPG were already requested in the non-zero branch, so these repeats read files
        // only when difficulty is 0 or an earlier load failed.
        loadTexture(context.getResources(), "it_jiasu", "game/it_jiasu.png", true);
        loadTexture(context.getResources(), "it_jiasu_x", "game/it_item.png", true);
        loadTexture(context.getResources(), "CAO_FJS.JPG", "sd/texture/cao_fjs.jpg", true);
        loadTexture(context.getResources(), "CITV_1.JPG", "sd/texture/citv_1.jpg", true);
        loadTexture(context.getResources(), "CIVE_2.PNG", "sd/texture/cive_2.png", true);
        loadTexture(context.getResources(), "LV_J.PNG", "sd/texture/lv_j.png", true);
        loadTexture(context.getResources(), "SHI_F.JPG", "sd/texture/shi_f.jpg", true);
        loadTexture(context.getResources(), "LOADING.JPG", "sd/texture/loading.jpg", true);
        loadTexture(context.getResources(), "ROAD.JPG", "sd/texture/road.jpg", true);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        loadTexture(context.getResources(), "SHIFANG.PNG", "models/item/shifang.png", true);
        loadTexture(context.getResources(), "PENQI_A.PNG", "models/item/penqi_a.png", true);
        // penqi0 and penqi1 read penqi1.png and penqi2.png, so each key index is one below its
        // file number.
        loadTexture(context.getResources(), "penqi0", "models/item/penqi1.png", true);
        loadTexture(context.getResources(), "penqi1", "models/item/penqi2.png", true);
        loadTexture(context.getResources(), "pingzhang", "models/item2/pingzhang.png", true);
        loadTexture(context.getResources(), "zt_r", "models/item2/zt_r.png", true);
        // Seven keys, car_bomb0 to car_bomb6, from models/item2/bomb<i>.png. The key adds a car_
        // prefix that the file name lacks.
        for (int i2 = 0; i2 < 7; i2++) {
            loadTexture(context.getResources(), "car_bomb" + i2, "models/item2/bomb" + i2 + ".png", true);
        }
        loadTexture(context.getResources(), "shandian", "models/item/shandian.png", true);
        GameState.addTotal(2);
        loadTexture(context.getResources(), "BOMB.PNG", "models/item/bomb.png", true);
        // FLUI5.PNG is read from fluid5.png and LIGHT_C.PNG from linght_c.png, so these keys are
        // not simply their file names in uppercase.
        loadTexture(context.getResources(), "FLUI5.PNG", "models/item/fluid5.png", true);
        loadTexture(context.getResources(), "HUOHUA.PNG", "models/item/huohua.png", true);
        loadTexture(context.getResources(), "LIGHT_C.PNG", "models/item/linght_c.png", true);
        GameState.addTotal(2);
        loadTexture(context.getResources(), "car3d_yinying", "game/car3d_yinying.png", true);
        // These three keys keep the lowercase .png suffix, so they must be looked up exactly as
        // written, for example car_speed_flow_front.png.
        loadTexture(context.getResources(), "car_speed_flow_front.png", "models/item2/car_speed_flow_front.png", true);
        loadTexture(context.getResources(), "car_speed_flow_inner.png", "models/item2/car_speed_flow_inner.png", true);
        loadTexture(context.getResources(), "car_speed_flow_outer.png", "models/item2/car_speed_flow_outer.png", true);
        loadTexture(context.getResources(), "caokong_back", "game/caokong_back.png", true);
        loadTexture(context.getResources(), "caokong_chuping", "game/caokong_chuping.png", true);
        loadTexture(context.getResources(), "caokong_zhongli", "game/caokong_zhongli.png", true);
        loadTexture(context.getResources(), "turn_left", "game/turn_left.png", true);
        loadTexture(context.getResources(), "turn_right", "game/turn_right.png", true);
        // jiasu_0 to jiasu_9 map to jiasu_1.png to jiasu_10.png, again with the key index one
        // below the file number.
        loadTexture(context.getResources(), "jiasu_0", "game/jiasu_1.png", true);
        loadTexture(context.getResources(), "jiasu_1", "game/jiasu_2.png", true);
        loadTexture(context.getResources(), "jiasu_2", "game/jiasu_3.png", true);
        loadTexture(context.getResources(), "jiasu_3", "game/jiasu_4.png", true);
        loadTexture(context.getResources(), "jiasu_4", "game/jiasu_5.png", true);
        loadTexture(context.getResources(), "jiasu_5", "game/jiasu_6.png", true);
        loadTexture(context.getResources(), "jiasu_6", "game/jiasu_7.png", true);
        loadTexture(context.getResources(), "jiasu_7", "game/jiasu_8.png", true);
        loadTexture(context.getResources(), "jiasu_8", "game/jiasu_9.png", true);
        loadTexture(context.getResources(), "jiasu_9", "game/jiasu_10.png", true);
        loadTexture(context.getResources(), "jiasu_back", "game/jiasu_back.png", true);
        GameState.addTotal(2);
        loadTexture(context.getResources(), "jiasu_back_text", "game/otherside/pvp_sudu_text_back.png", true);
        GameState.addTotal(2);
        loadTexture(context.getResources(), "quanshu", "game/quanshu.png", true);
        loadTexture(context.getResources(), "meinv_head_0", "game/meinv_head_0.png", true);
        loadTexture(context.getResources(), "meinv_head_1", "game/meinv_head_1.png", true);
        loadTexture(context.getResources(), "meinv_head_2", "game/meinv_head_2.png", true);
        loadTexture(context.getResources(), "meinv_head_3", "game/meinv_head_3.png", true);
        loadTexture(context.getResources(), "shengyin_guan", "game/shengyin_guan.png", true);
        loadTexture(context.getResources(), "shengyin_kai", "game/shengyin_kai.png", true);
        // shengyin_guan and shengyin_kai are requested a second time with the same paths. This
        // pair is only a lookup unless the first pair failed to load.
        loadTexture(context.getResources(), "shengyin_guan", "game/shengyin_guan.png", true);
        loadTexture(context.getResources(), "shengyin_kai", "game/shengyin_kai.png", true);
        GameState.addTotal(2);
        loadTexture(context.getResources(), "boost0", "models/item/boost0.png", true);
        loadTexture(context.getResources(), "boost1", "models/item/boost1.png", true);
        loadTexture(context.getResources(), "boost2", "models/item/boost2.png", true);
        loadTexture(context.getResources(), "boost3", "models/item/boost3.png", true);
        // djsh_0 to djsh_9 plus djsh_+ form one family whose keys differ only in a final
        // character, either a digit or the plus sign. blue_djsh_ below follows the same scheme,
        // with its minus sign read from blue_djsh_jian.png.
        for (int i3 = 0; i3 < 10; i3++) {
            loadTexture(context.getResources(), "djsh_" + i3, "game/nums1/djsh_" + i3 + ".png", true);
        }
        loadTexture(context.getResources(), "djsh_+", "game/nums1/djsh_jia.png", true);
        for (int i4 = 0; i4 < 10; i4++) {
            loadTexture(context.getResources(), "blue_djsh_" + i4, "game/nums1/blue_djsh_" + i4 + ".png", true);
        }
        loadTexture(context.getResources(), "blue_djsh_-", "game/nums1/blue_djsh_jian.png", true);
        loadTexture(context.getResources(), "time_jia", "game/nums1/time_jia.png", true);
        loadTexture(context.getResources(), "time_tishi", "game/nums1/time_tishi.png", true);
        // Key game_quan_num<i> reads number_game_0 followed by i+1, so i=0 gives
        // number_game_01.png and i=4 gives number_game_05.png. The family is completed by
        // game_quan_num/ from number_game_11.png and game_quan_num: from number_game_12.png.
        for (int i5 = 0; i5 < 10; i5++) {
            loadTexture(context.getResources(), "game_quan_num" + i5, "game/number_game_0" + (i5 + 1) + ".png", true);
        }
        loadTexture(context.getResources(), "game_quan_num/", "game/number_game_11.png", true);
        // game_mc_num0 to game_mc_num9 use the same naming as the lap digits, reading
        // number_mingci_0 followed by i+1; game_mc_num2 reads number_mingci_03.png.
        for (int i6 = 0; i6 < 10; i6++) {
            loadTexture(context.getResources(), "game_mc_num" + i6, "game/number_mingci_0" + (i6 + 1) + ".png", true);
        }
        // This colon key extends the game_quan_num family, even though it sits after the
        // game_mc_num loop.
        loadTexture(context.getResources(), "game_quan_num:", "game/number_game_12.png", true);
        loadTexture(context.getResources(), "sudu_text_back", "game/sudu_text_back.png", true);
        loadTexture(context.getResources(), "game_km", "game/km.png", true);
        // jineng_kuang0 to jineng_kuang9 read jineng_kuang_<i>.png with the same index.
        for (int i7 = 0; i7 < 10; i7++) {
            loadTexture(context.getResources(), "jineng_kuang" + i7, "game/jineng_kuang_" + i7 + ".png", true);
        }
        loadTexture(context.getResources(), "jineng_kuang_g1", "game/jineng_kuang_g1.png", true);
        loadTexture(context.getResources(), "jineng_kuang_g2", "game/jineng_kuang_g2.png", true);
        // The red family is shifted by one: jineng_kuang_red0 reads jineng_kuang_red_1.png, and
        // the key jineng_kuang_red with no digit, loaded just after, is a separate image.
        for (int i8 = 0; i8 < 10; i8++) {
            loadTexture(context.getResources(), "jineng_kuang_red" + i8, "game/jineng_kuang_red_" + (i8 + 1) + ".png", true);
        }
        loadTexture(context.getResources(), "jineng_kuang_red", "game/jineng_kuang_red.png", true);
        loadTexture(context.getResources(), "jineng_kuang_g22", "game/jineng_kuang_g22.png", true);
        loadTexture(context.getResources(), "jineng_chongci_dj", "game_lite/dajiang/jineng_chongci_dj.png", true);
        loadTexture(context.getResources(), "jineng_daodan_dj", "game_lite/dajiang/jineng_daodan_dj.png", true);
        loadTexture(context.getResources(), "jineng_shandian_dj", "game_lite/dajiang/jineng_shandian_dj.png", true);
        // dajiang_num0 to dajiang_num9 come from game_lite/dajiang. dajiang_num_bak, loaded next
        // to them, is a distinct key.
        for (int i9 = 0; i9 < 10; i9++) {
            loadTexture(context.getResources(), "dajiang_num" + i9, "game_lite/dajiang/dajiang_num" + i9 + ".png", true);
        }
        loadTexture(context.getResources(), "dajiang_num_bak", "game_lite/dajiang/dajiang_num_bak.png", true);
        loadTexture(context.getResources(), "dajiang_cgmz", "game_lite/dajiang/dajiang_cgmz.png", true);
        loadTexture(context.getResources(), "dajiang_cycl", "game_lite/dajiang/dajiang_cycl.png", true);
        loadTexture(context.getResources(), "dajiang_hqdj", "game_lite/dajiang/dajiang_hqdj.png", true);
        loadTexture(context.getResources(), "dajiang_hqjs", "game_lite/dajiang/dajiang_hqjs.png", true);
        loadTexture(context.getResources(), "dajiang_hsqc", "game_lite/dajiang/dajiang_hsqc.png", true);
        loadTexture(context.getResources(), "dajiang_jcd", "game_lite/dajiang/dajiang_jcd.png", true);
        loadTexture(context.getResources(), "dajiang_jsb", "game_lite/dajiang/dajiang_jsb.png", true);
        loadTexture(context.getResources(), "dajiang_jscc", "game_lite/dajiang/dajiang_jscc.png", true);
        loadTexture(context.getResources(), "dajiang_pzsw", "game_lite/dajiang/dajiang_pzsw.png", true);
        loadTexture(context.getResources(), "dajiang_wmjs", "game_lite/dajiang/dajiang_wmjs.png", true);
        loadTexture(context.getResources(), "dajiang_yindao", "game_lite/dajiang/dajiang_yindao.jpg", true);
        loadTexture(context.getResources(), "yindao_xinxi_back_1", "game/yindao_xinxi_back_1.png", true);
        // go3 to go0 are registered in descending order, and each key digit matches its file
        // number.
        loadTexture(context.getResources(), "go3", "game/roadlight/daojishi3.png", true);
        loadTexture(context.getResources(), "go2", "game/roadlight/daojishi2.png", true);
        loadTexture(context.getResources(), "go1", "game/roadlight/daojishi1.png", true);
        loadTexture(context.getResources(), "go0", "game/roadlight/daojishi0.png", true);
        // Repeats of the shoushi keys and paths from loadIndexTextures. They read files here only
        // if that method has not run or failed on them.
        loadTexture(context.getResources(), "shoushi_0", "game/shoushi_1.png", true);
        loadTexture(context.getResources(), "shoushi_1", "game/shoushi_2.png", true);
        loadTexture(context.getResources(), "shoushi_2", "game/shoushi_3.png", true);
        GameState.addTotal(2);
        loadTexture(context.getResources(), "btn_chongwan", "game/gameover/btn_chongwan.png", true);
        loadTexture(context.getResources(), "btn_guanka", "game/gameover/btn_guanka.png", true);
        loadTexture(context.getResources(), "btn_next", "game/gameover/btn_next.png", true);
        loadTexture(context.getResources(), "btn_jixu_jjsh_1", "game/gameover/btn_jixu_jjsh_1.png", true);
        loadTexture(context.getResources(), "btn_fanhui_jjsh", "game/gameover/btn_fanhui_jjsh.png", true);
        GameState.addTotal(2);
        GameState.addTotal(2);
        // jinbi_num<i> reads jinbi_num_0 followed by i+1. loadMainTextures registers the same keys
        // and paths, so after a main-menu load this loop is ten lookups.
        for (int i10 = 0; i10 < 10; i10++) {
            loadTexture(context.getResources(), "jinbi_num" + i10, "game/gameover/images/jinbi_num_0" + (i10 + 1) + ".png", true);
        }
        // text_num0 to text_num9, plus the symbol keys text_num', text_num+, text_num: and
        // text_num% and the letters G and Z, share one prefix with a single trailing character.
        // With no underscore before the digit, they do not collide with the text_num_0 to
        // text_num_13 keys that loadSelectCarTextures and loadTrackTextures read from track/.
        for (int i11 = 0; i11 < 10; i11++) {
            loadTexture(context.getResources(), "text_num" + i11, "game/gameover/images/text_num_0" + (i11 + 1) + ".png", true);
        }
        loadTexture(context.getResources(), "text_num'", "game/gameover/images/text_num_11.png", true);
        loadTexture(context.getResources(), "text_num+", "game/gameover/images/text_num_12.png", true);
        loadTexture(context.getResources(), "text_num:", "game/gameover/images/text_num_13.png", true);
        loadTexture(context.getResources(), "text_num%", "game/gameover/images/text_num_14.png", true);
        loadTexture(context.getResources(), "text_numG", "game/gameover/jinbi.png", true);
        loadTexture(context.getResources(), "text_numZ", "game/newgameover/zuanshi_text.png", true);
        loadTexture(context.getResources(), "tsh_chjjs", "game/tsh_chjjs.png", true);
        loadTexture(context.getResources(), "tsh_chenggongmingzhong", "game/tsh_chenggongmingzhong.png", true);
        loadTexture(context.getResources(), "tsh_hengsaoquanchang", "game/tsh_hengsaoquanchang.png", true);
        loadTexture(context.getResources(), "tsh_shandianyujing", "game/tsh_shandianyujing.png", true);
        loadTexture(context.getResources(), "tsh_wanmeifanghu", "game/tsh_wanmeifanghu.png", true);
        loadTexture(context.getResources(), "tsh_renengyujing", "game/tsh_renengyujing.png", true);
        loadTexture(context.getResources(), "tsh_bingdong", "game/tsh_bingdong.png", true);
        loadTexture(context.getResources(), "paofan_tishi", "game/paofan_tishi.png", true);
        // The game-over and revenge screens load here, partway through, before the car icons and
        // grand-prix result art. This is the only call of the private loadGameOverTextures in the
        // class.
        loadGameOverTextures(context.getResources());
        // Same eleven car_iconpre_<i>_lite keys and paths as loadMyInfoTextures, so one of the two
        // methods reads them and the other only checks the manager.
        loadTexture(context.getResources(), "car_iconpre_0_lite", "myinfo_lite/car_iconpre_0.png", true);
        loadTexture(context.getResources(), "car_iconpre_1_lite", "myinfo_lite/car_iconpre_1.png", true);
        loadTexture(context.getResources(), "car_iconpre_2_lite", "myinfo_lite/car_iconpre_2.png", true);
        loadTexture(context.getResources(), "car_iconpre_3_lite", "myinfo_lite/car_iconpre_3.png", true);
        loadTexture(context.getResources(), "car_iconpre_4_lite", "myinfo_lite/car_iconpre_4.png", true);
        loadTexture(context.getResources(), "car_iconpre_5_lite", "myinfo_lite/car_iconpre_5.png", true);
        loadTexture(context.getResources(), "car_iconpre_6_lite", "myinfo_lite/car_iconpre_6.png", true);
        loadTexture(context.getResources(), "car_iconpre_7_lite", "myinfo_lite/car_iconpre_7.png", true);
        loadTexture(context.getResources(), "car_iconpre_8_lite", "myinfo_lite/car_iconpre_8.png", true);
        loadTexture(context.getResources(), "car_iconpre_9_lite", "myinfo_lite/car_iconpre_9.png", true);
        loadTexture(context.getResources(), "car_iconpre_10_lite", "myinfo_lite/car_iconpre_10.png", true);
        // Three digit-like families use similar prefixes: dajiang_num<i> from game_lite/dajiang,
        // and dajiang_number0 to 9 and dajiang_1 to 7 from game/gameover_dajiang. They are
        // different keys, so each lookup must use its exact prefix; the dajiang_<n> family stops
        // at 7.
        loadTexture(context.getResources(), "dajiang_+", "game/gameover_dajiang/dajiang_+.png", true);
        loadTexture(context.getResources(), "dajiang_1", "game/gameover_dajiang/dajiang_1.png", true);
        loadTexture(context.getResources(), "dajiang_2", "game/gameover_dajiang/dajiang_2.png", true);
        loadTexture(context.getResources(), "dajiang_3", "game/gameover_dajiang/dajiang_3.png", true);
        loadTexture(context.getResources(), "dajiang_4", "game/gameover_dajiang/dajiang_4.png", true);
        loadTexture(context.getResources(), "dajiang_5", "game/gameover_dajiang/dajiang_5.png", true);
        loadTexture(context.getResources(), "dajiang_6", "game/gameover_dajiang/dajiang_6.png", true);
        loadTexture(context.getResources(), "dajiang_7", "game/gameover_dajiang/dajiang_7.png", true);
        loadTexture(context.getResources(), "dajiang_again", "game/gameover_dajiang/dajiang_again.png", true);
        loadTexture(context.getResources(), "dajiang_again1", "game/gameover_dajiang/dajiang_again1.png", true);
        loadTexture(context.getResources(), "dajiang_again2", "game/gameover_dajiang/dajiang_again2.png", true);
        loadTexture(context.getResources(), "dajiang_back", "game/gameover_dajiang/dajiang_back.png", true);
        loadTexture(context.getResources(), "dajiang_back1", "game/gameover_dajiang/dajiang_back1.png", true);
        loadTexture(context.getResources(), "dajiang_back2", "game/gameover_dajiang/dajiang_back2.png", true);
        loadTexture(context.getResources(), "dajiang_number0", "game/gameover_dajiang/dajiang_number0.png", true);
        loadTexture(context.getResources(), "dajiang_number1", "game/gameover_dajiang/dajiang_number1.png", true);
        loadTexture(context.getResources(), "dajiang_number2", "game/gameover_dajiang/dajiang_number2.png", true);
        loadTexture(context.getResources(), "dajiang_number3", "game/gameover_dajiang/dajiang_number3.png", true);
        loadTexture(context.getResources(), "dajiang_number4", "game/gameover_dajiang/dajiang_number4.png", true);
        loadTexture(context.getResources(), "dajiang_number5", "game/gameover_dajiang/dajiang_number5.png", true);
        loadTexture(context.getResources(), "dajiang_number6", "game/gameover_dajiang/dajiang_number6.png", true);
        loadTexture(context.getResources(), "dajiang_number7", "game/gameover_dajiang/dajiang_number7.png", true);
        loadTexture(context.getResources(), "dajiang_number8", "game/gameover_dajiang/dajiang_number8.png", true);
        loadTexture(context.getResources(), "dajiang_number9", "game/gameover_dajiang/dajiang_number9.png", true);
        loadTexture(context.getResources(), "dajiang_record", "game/gameover_dajiang/dajiang_record.png", true);
        loadTexture(context.getResources(), "dajiang_reupload", "game/gameover_dajiang/dajiang_reupload.png", true);
        loadTexture(context.getResources(), "dajiang_reupload1", "game/gameover_dajiang/dajiang_reupload1.png", true);
        loadTexture(context.getResources(), "dajiang_shine", "game/gameover_dajiang/dajiang_shine.png", true);
        loadTexture(context.getResources(), "dajiang_star", "game/gameover_dajiang/dajiang_star.png", true);
        loadTexture(context.getResources(), "dajiang_title", "game/gameover_dajiang/dajiang_title.png", true);
        loadTexture(context.getResources(), "dajinag_icon", "game/gameover_dajiang/dajinag_icon.png", true);
        // The fuhuo_ keys here come from gameover_dajiang/fuhuo, while loadIndexTextures registers
        // time_fuhuo_title and time_fuhuo_text from game_lite/jishi. The different prefixes keep
        // the two sets apart.
        loadTexture(context.getResources(), "fuhuo_go_on", "game/gameover_dajiang/fuhuo/go_on.png", true);
        loadTexture(context.getResources(), "fuhuo_go_on1", "game/gameover_dajiang/fuhuo/go_on1.png", true);
        loadTexture(context.getResources(), "fuhuo_text_50", "game/gameover_dajiang/fuhuo/text_50.png", true);
        loadTexture(context.getResources(), "fuhuo_text_100", "game/gameover_dajiang/fuhuo/text_100.png", true);
        loadTexture(context.getResources(), "fuhuo_text_200", "game/gameover_dajiang/fuhuo/text_200.png", true);
        loadTexture(context.getResources(), "fuhuo_title", "game/gameover_dajiang/fuhuo/title.png", true);
        // The last two entries use the track textures' key style of uppercase file names:
        // DAJIANGSAI.PNG and DAJIANG_JIANCHAZ.PNG.
        loadTexture(context.getResources(), "DAJIANGSAI.PNG", "sd/texture/dajiangsai.png", true);
        loadTexture(context.getResources(), "DAJIANG_JIANCHAZ.PNG", "sd/texture/dajiang_jianchaz.png", true);
    }

    /**
     * Loads PvP list frames, win, lose and start-fight art, four score-tier icons, the speed gauge
     * set and a few HUD labels. Two addTotal(2) calls sit in the middle and run regardless of the
     * loads.
     */
    public static void loadPvpTextures(Resources resources2) {
        loadTexture(resources2, "pvp_list_frame1_lite", "pvp_lite/pvp_list_frame1.png", true);
        loadTexture(resources2, "pvp_list_frame2_lite", "pvp_lite/pvp_list_frame2.png", true);
        loadTexture(resources2, "pvp_win_lite", "pvp_lite/pvp_win.png", true);
        loadTexture(resources2, "pvp_lose_lite", "pvp_lite/pvp_lose.png", true);
        loadTexture(resources2, "pvp_start_fight1_lite", "pvp_lite/pvp_start_fight1.png", true);
        loadTexture(resources2, "pvp_start_fight2_lite", "pvp_lite/pvp_start_fight2.png", true);
        // tubiao_jifen_0 to tubiao_jifen_3 map, in that order, to files suffixed jin, yin, tong
        // and lan, so the numeric key index is what selects a tier.
        loadTexture(resources2, "tubiao_jifen_0", "game/pve/tubiao_jifen_jin.png", true);
        loadTexture(resources2, "tubiao_jifen_1", "game/pve/tubiao_jifen_yin.png", true);
        loadTexture(resources2, "tubiao_jifen_2", "game/pve/tubiao_jifen_tong.png", true);
        loadTexture(resources2, "tubiao_jifen_3", "game/pve/tubiao_jifen_lan.png", true);
        loadTexture(resources2, "pvp_top", "pvp_lite/pvp_top.png", true);
        loadTexture(resources2, "pvp_txt1", "pvp_lite/pvp_txt1.png", true);
        loadTexture(resources2, "pvp_txt2", "pvp_lite/pvp_txt2.png", true);
        loadTexture(resources2, "pvp_txt3", "pvp_lite/pvp_txt3.png", true);
        GameState.addTotal(2);
        GameState.addTotal(2);
        loadTexture(resources2, "pvp_back", "pvp/pvp_back_1.png", true);
        loadTexture(resources2, "game_speed_1", "pvp/speed/game_speed_1.png", true);
        loadTexture(resources2, "game_speed_2", "pvp/speed/game_speed_2.png", true);
        loadTexture(resources2, "game_speed_3", "pvp/speed/game_speed_3.png", true);
        loadTexture(resources2, "game_speed_4", "pvp/speed/game_speed_4.png", true);
        loadTexture(resources2, "game_speed_biao_1", "pvp/speed/game_speed_biao_1.png", true);
        loadTexture(resources2, "game_speed_biao_2", "pvp/speed/game_speed_biao_2.png", true);
        loadTexture(resources2, "game_speed_up", "pvp/speed/game_speed_up.png", true);
        loadTexture(resources2, "pvp_zdfy_text_back", "pvp/pvp_zdfy_text_back.png", true);
        loadTexture(resources2, "pvp_chjchc_text_back", "pvp/pvp_chjchc_text_back.png", true);
        // djsh_k and show2_numj each add one more trailing character to the djsh_ and show2_num
        // families, read from km_h.png and sudu_dengji_text.png.
        loadTexture(resources2, "djsh_k", "pvp/km_h.png", true);
        loadTexture(resources2, "show2_numj", "pvp/sudu_dengji_text.png", true);
        loadTexture(resources2, "pvp_fuchou", "pvp/pvp_fuchou.png", true);
    }

    /**
     * Loads the timed-race HUD. One loop registers fifty digit keys, ten each for time_add_,
     * time_dec_, time_green, time_red and time_yellow; then come symbols, labels, the progress
     * scale and the collision-target digits. It also configures time_scale_right itself after
     * loading it.
     */
    public static void loadTimeTextures(Resources resources2) {
        // Each pass registers digit i for all five families, so the families fill in parallel. A
        // failing file affects only its own key.
        for (int i = 0; i < 10; i++) {
            loadTexture(resources2, "time_add_" + i, "game_lite/jishi/time_add_" + i + ".png", true);
            loadTexture(resources2, "time_dec_" + i, "game_lite/jishi/time_dec_" + i + ".png", true);
            loadTexture(resources2, "time_green" + i, "game_lite/jishi/time_green" + i + ".png", true);
            loadTexture(resources2, "time_red" + i, "game_lite/jishi/time_red" + i + ".png", true);
            loadTexture(resources2, "time_yellow" + i, "game_lite/jishi/time_yellow" + i + ".png", true);
        }
        loadTexture(resources2, "time_add_+", "game_lite/jishi/time_add_+.png", true);
        loadTexture(resources2, "time_add_sec", "game_lite/jishi/time_add_sec.png", true);
        loadTexture(resources2, "time_dec_-", "game_lite/jishi/time_dec_-.png", true);
        loadTexture(resources2, "time_dec_sec", "game_lite/jishi/time_dec_sec.png", true);
        loadTexture(resources2, "time_hint1", "game_lite/jishi/time_hint1.png", true);
        loadTexture(resources2, "time_hint2", "game_lite/jishi/time_hint2.png", true);
        loadTexture(resources2, "time_hurry_up", "game_lite/jishi/time_hurry_up.png", true);
        loadTexture(resources2, "time_level_bk", "game_lite/jishi/time_level_bk.png", true);
        loadTexture(resources2, "time_speed_up", "game_lite/jishi/time_speed_up.png", true);
        loadTexture(resources2, "time_time_bk", "game_lite/jishi/time_time_bk.png", true);
        loadTexture(resources2, "time_scale", "game_lite/jishi/time_scale.png", true);
        loadTexture(resources2, "time_scale_left", "game_lite/jishi/time_scale_left.png", true);
        loadTexture(resources2, "time_scale_right", "game_lite/jishi/time_scale_right.png", true);
        // setClamping must come after loadTexture, because it acts on whatever the manager returns
        // for the key at that moment. If the key was already present from an earlier call, that
        // texture is simply clamped again. Only the right end of the scale is clamped here;
        // time_scale and time_scale_left are not.
        textureManager.getTexture("time_scale_right").setClamping(true);
        loadTexture(resources2, "time_time_watch", "game_lite/jishi/time_time_watch.png", true);
        for (int i2 = 0; i2 < 10; i2++) {
            // pz_mb_num0 to pz_mb_num9 are also loaded by loadCollisionTextures with the same
            // paths. The symbol key pz_mb_num/ reads pz_mb_num-.png, so the key character and the
            // file character differ.
            loadTexture(resources2, "pz_mb_num" + i2, "game_lite/pengzhuang/pz_mb_num" + i2 + ".png", true);
        }
        loadTexture(resources2, "pz_mb_nums", "game_lite/pengzhuang/pz_mb_nums.png", true);
        loadTexture(resources2, "pz_mb_num/", "game_lite/pengzhuang/pz_mb_num-.png", true);
        loadTexture(resources2, "pz_mb_star", "game_lite/pengzhuang/pz_mb_star.png", true);
    }

    /**
     * Loads the collision-race HUD: the speed bar with four clamped pieces, combo labels and three
     * digit families, speed digits with + and % and a text label, and the target digits and star.
     * Each setClamping call directly follows the loadTexture for its key, so the texture exists
     * when the manager is queried.
     */
    public static void loadCollisionTextures(Resources resources2) {
        loadTexture(resources2, "pz_speed_bg", "game_lite/pengzhuang/pz_speed_bg.png", true);
        loadTexture(resources2, "pz_speed_line", "game_lite/pengzhuang/pz_speed_line.png", true);
        // pz_speed_bg is the only piece of the speed bar left unclamped. The line and its left,
        // right and out parts are all clamped.
        textureManager.getTexture("pz_speed_line").setClamping(true);
        loadTexture(resources2, "pz_speed_line_left", "game_lite/pengzhuang/pz_speed_line_left.png", true);
        textureManager.getTexture("pz_speed_line_left").setClamping(true);
        loadTexture(resources2, "pz_speed_line_right", "game_lite/pengzhuang/pz_speed_line_right.png", true);
        textureManager.getTexture("pz_speed_line_right").setClamping(true);
        loadTexture(resources2, "pz_speed_line_out", "game_lite/pengzhuang/pz_speed_line_out.png", true);
        textureManager.getTexture("pz_speed_line_out").setClamping(true);
        loadTexture(resources2, "pz_combo", "game_lite/pengzhuang/pz_combo.png", true);
        // Nine combo info images, pz_combo_info0 to pz_combo_info8.
        for (int i = 0; i < 9; i++) {
            loadTexture(resources2, "pz_combo_info" + i, "game_lite/pengzhuang/pz_combo_info" + i + ".png", true);
        }
        for (int i2 = 0; i2 < 10; i2++) {
            loadTexture(resources2, "pz_combo_num" + i2, "game_lite/pengzhuang/pz_combo_num" + i2 + ".png", true);
        }
        // pz_combo_nu0 to pz_combo_nu4 form a separate five-image family, distinct from the ten
        // pz_combo_num keys above despite the similar prefix.
        for (int i3 = 0; i3 < 5; i3++) {
            loadTexture(resources2, "pz_combo_nu" + i3, "game_lite/pengzhuang/pz_combo_nu" + i3 + ".png", true);
        }
        // pz_combo_numc reads the same pz_combo.png as pz_combo. It produces a second Texture from
        // that file, under a key that fits the pz_combo_num family.
        loadTexture(resources2, "pz_combo_numc", "game_lite/pengzhuang/pz_combo.png", true);
        for (int i4 = 0; i4 < 10; i4++) {
            // Keys pz_speed_num<i> read files named pz_speed_nu<i>, so the key has an m that the
            // file name lacks. The symbol and text entries below use the same key prefix.
            loadTexture(resources2, "pz_speed_num" + i4, "game_lite/pengzhuang/pz_speed_nu" + i4 + ".png", true);
        }
        loadTexture(resources2, "pz_speed_numt", "game_lite/pengzhuang/pz_speed_text.png", true);
        loadTexture(resources2, "pz_speed_num+", "game_lite/pengzhuang/pz_speed_nu+.png", true);
        loadTexture(resources2, "pz_speed_num%", "game_lite/pengzhuang/pz_speed_nu%.png", true);
        // Same ten pz_mb_num keys and paths as in loadTimeTextures. Once either method has run,
        // the other's loop is lookups only.
        for (int i5 = 0; i5 < 10; i5++) {
            loadTexture(resources2, "pz_mb_num" + i5, "game_lite/pengzhuang/pz_mb_num" + i5 + ".png", true);
        }
        loadTexture(resources2, "pz_mb_bg", "game_lite/pengzhuang/pz_mb_bg.png", true);
        loadTexture(resources2, "pz_mb_star", "game_lite/pengzhuang/pz_mb_star.png", true);
    }

    /**
     * Loads the car-selection screen: the eleven cheku_car_ portraits, the car_iconpre_0 to 10
     * icons from selectcar, the text_num_0 to 13 digits from track and the purchase-success label.
     * Ten addTotal(2) calls, 20 in total, run between the loads whatever the loads do.
     */
    public static void loadSelectCarTextures(Resources resources2) {
        for (int i = 0; i < 11; i++) {
            loadTexture(resources2, "cheku_car_" + i, "game/gameover/cheku_car_" + i + ".png", true);
        }
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        loadTexture(resources2, "car_iconpre_0", "selectcar/car_iconpre_0.png", true);
        loadTexture(resources2, "car_iconpre_1", "selectcar/car_iconpre_1.png", true);
        loadTexture(resources2, "car_iconpre_2", "selectcar/car_iconpre_2.png", true);
        loadTexture(resources2, "car_iconpre_3", "selectcar/car_iconpre_3.png", true);
        loadTexture(resources2, "car_iconpre_4", "selectcar/car_iconpre_4.png", true);
        loadTexture(resources2, "car_iconpre_5", "selectcar/car_iconpre_5.png", true);
        GameState.addTotal(2);
        loadTexture(resources2, "car_iconpre_6", "selectcar/car_iconpre_6.png", true);
        loadTexture(resources2, "car_iconpre_7", "selectcar/car_iconpre_7.png", true);
        loadTexture(resources2, "car_iconpre_8", "selectcar/car_iconpre_8.png", true);
        GameState.addTotal(2);
        loadTexture(resources2, "car_iconpre_9", "selectcar/car_iconpre_9.png", true);
        loadTexture(resources2, "car_iconpre_10", "selectcar/car_iconpre_10.png", true);
        // Fourteen keys, text_num_0 to text_num_13. loadTrackTextures loads the same keys and
        // paths.
        for (int i2 = 0; i2 < 14; i2++) {
            loadTexture(resources2, "text_num_" + i2, "track/text_num_" + i2 + ".png", true);
        }
        loadTexture(resources2, "text_gmchg", "selectcar/buycar/text_gmchg.png", true);
    }

    /**
     * Loads the lottery screen's buttons, award backgrounds and prize images in one straight list,
     * with no branches and no addTotal calls. Calling it again after a full load only performs
     * lookups.
     */
    public static void loadLotteryTextures(Resources resources2) {
        loadTexture(resources2, "lottery_top", "lottery/lottery_top.png", true);
        loadTexture(resources2, "lottery_center", "lottery/lottery_center.png", true);
        loadTexture(resources2, "activity_lottery1", "lottery/activity_lottery1.png", true);
        loadTexture(resources2, "activity_lottery2", "lottery/activity_lottery2.png", true);
        loadTexture(resources2, "diamond_lottery1", "lottery/diamond_lottery1.png", true);
        loadTexture(resources2, "diamond_lottery2", "lottery/diamond_lottery2.png", true);
        loadTexture(resources2, "gold_lottery1", "lottery/gold_lottery1.png", true);
        loadTexture(resources2, "gold_lottery2", "lottery/gold_lottery2.png", true);
        loadTexture(resources2, "lottery_line", "lottery/lottery_line.png", true);
        loadTexture(resources2, "one_lottery1", "lottery/one_lottery1.png", true);
        loadTexture(resources2, "one_lottery2", "lottery/one_lottery2.png", true);
        loadTexture(resources2, "ten_lottery1", "lottery/ten_lottery1.png", true);
        loadTexture(resources2, "ten_lottery2", "lottery/ten_lottery2.png", true);
        loadTexture(resources2, "activity_lottery_btn11", "lottery/activity_lottery_btn11.png", true);
        loadTexture(resources2, "activity_lottery_btn12", "lottery/activity_lottery_btn12.png", true);
        loadTexture(resources2, "activity_lottery_btn21", "lottery/activity_lottery_btn21.png", true);
        loadTexture(resources2, "lottery_tips", "lottery/lottery_tips.png", true);
        loadTexture(resources2, "lottery_award_bg1", "lottery/lottery_award_bg1.png", true);
        loadTexture(resources2, "lottery_award_bg2", "lottery/lottery_award_bg2.png", true);
        loadTexture(resources2, "lottery_award_bg3", "lottery/lottery_award_bg3.png", true);
        loadTexture(resources2, "lottery_flicker", "lottery/lottery_flicker.png", true);
        loadTexture(resources2, "get_award_text", "lottery/get_award_text.png", true);
        loadTexture(resources2, "lottery_car_am", "lottery/lottery_car_am.png", true);
        loadTexture(resources2, "lottery_car_audi", "lottery/lottery_car_audi.png", true);
        loadTexture(resources2, "lottery_car_bugatti", "lottery/lottery_car_bugatti.png", true);
        loadTexture(resources2, "lottery_car_ferrae", "lottery/lottery_car_ferrae.png", true);
        loadTexture(resources2, "lottery_car_ferraf", "lottery/lottery_car_ferraf.png", true);
        loadTexture(resources2, "lottery_car_gallardo", "lottery/lottery_car_gallardo.png", true);
        loadTexture(resources2, "lottery_car_jaguar", "lottery/lottery_car_jaguar.png", true);
        loadTexture(resources2, "lottery_car_pors", "lottery/lottery_car_pors.png", true);
        loadTexture(resources2, "lottery_car_zonda", "lottery/lottery_car_zonda.png", true);
        loadTexture(resources2, "lottery_chongci", "lottery/lottery_chongci.png", true);
        loadTexture(resources2, "lottery_chongci3", "lottery/lottery_chongci3.png", true);
        loadTexture(resources2, "lottery_huojiandan", "lottery/lottery_huojiandan.png", true);
        loadTexture(resources2, "lottery_huojiandan3", "lottery/lottery_huojiandan3.png", true);
        loadTexture(resources2, "lottery_shandain", "lottery/lottery_shandain.png", true);
        loadTexture(resources2, "lottery_shandain3", "lottery/lottery_shandain3.png", true);
        // Prize images are keyed by the amount in their file names, such as lottery_gold_4000. The
        // million variants use words instead of digits in both key and path.
        loadTexture(resources2, "lottery_gold_4000", "lottery/lottery_gold_4000.png", true);
        loadTexture(resources2, "lottery_gold_6000", "lottery/lottery_gold_6000.png", true);
        loadTexture(resources2, "lottery_gold_12000", "lottery/lottery_gold_12000.png", true);
        loadTexture(resources2, "lottery_gold_20000", "lottery/lottery_gold_20000.png", true);
        loadTexture(resources2, "lottery_gold_100000", "lottery/lottery_gold_100000.png", true);
        loadTexture(resources2, "lottery_gold_120000", "lottery/lottery_gold_120000.png", true);
        loadTexture(resources2, "lottery_gold_150000", "lottery/lottery_gold_150000.png", true);
        loadTexture(resources2, "lottery_gold_million", "lottery/lottery_gold_million.png", true);
        loadTexture(resources2, "lottery_gold_10million", "lottery/lottery_gold_10million.png", true);
        loadTexture(resources2, "lottery_diamond_100", "lottery/lottery_diamond_100.png", true);
        loadTexture(resources2, "lottery_diamond_1000", "lottery/lottery_diamond_1000.png", true);
        loadTexture(resources2, "lottery_diamond_10000", "lottery/lottery_diamond_10000.png", true);
        loadTexture(resources2, "50_money", "lottery/50_money.png", true);
        loadTexture(resources2, "100_money", "lottery/100_money.png", true);
    }

    /**
     * Loads shop price tags, recharge and exchange buttons, exchange panels and the
     * shop_duihuan_no0 to 9 digits, with no addTotal calls and no branches.
     */
    public static void loadShopTextures(Resources resources2) {
        loadTexture(resources2, "10yuan", "shop/10yuan.png", true);
        loadTexture(resources2, "15yuan", "shop/15yuan.png", true);
        loadTexture(resources2, "19yuan", "shop/19yuan.png", true);
        loadTexture(resources2, "29yuan", "shop/29yuan.png", true);
        loadTexture(resources2, "2yuan", "shop/2yuan.png", true);
        loadTexture(resources2, "6yuan", "shop/6yuan.png", true);
        loadTexture(resources2, "500yuan", "shop/500yuan.png", true);
        loadTexture(resources2, "200yuan", "shop/200yuan.png", true);
        loadTexture(resources2, "60yuan", "shop/60yuan.png", true);
        loadTexture(resources2, "shop_back", "shop/shop_back.png", true);
        loadTexture(resources2, "btn_chongzhi_1", "shop/btn_chongzhi_1.png", true);
        loadTexture(resources2, "btn_chongzhi_2", "shop/btn_chongzhi_2.png", true);
        loadTexture(resources2, "btn_duihua_1", "shop/btn_duihua_1.png", true);
        loadTexture(resources2, "btn_duihua_2", "shop/btn_duihua_2.png", true);
        // There are three exchange families. duihuan_ax_<i> and duihuan_<i> read
        // duihuan_<i+1>_ax.png and duihuan_<i+1>.png, while duihuan<i> without the underscore
        // reads duihuan<i+1>.png. So duihuan_ax_0, duihuan_0 and duihuan0 come from three
        // different files.
        loadTexture(resources2, "duihuan_ax_0", "shop/duihuan_1_ax.png", true);
        loadTexture(resources2, "duihuan_ax_1", "shop/duihuan_2_ax.png", true);
        loadTexture(resources2, "duihuan_ax_2", "shop/duihuan_3_ax.png", true);
        loadTexture(resources2, "duihuan_ax_3", "shop/duihuan_4_ax.png", true);
        loadTexture(resources2, "duihuan_0", "shop/duihuan_1.png", true);
        loadTexture(resources2, "duihuan_1", "shop/duihuan_2.png", true);
        loadTexture(resources2, "duihuan_2", "shop/duihuan_3.png", true);
        loadTexture(resources2, "duihuan_3", "shop/duihuan_4.png", true);
        loadTexture(resources2, "duihuan0", "shop/duihuan1.png", true);
        loadTexture(resources2, "duihuan1", "shop/duihuan2.png", true);
        loadTexture(resources2, "duihuan2", "shop/duihuan3.png", true);
        loadTexture(resources2, "duihuan3", "shop/duihuan4.png", true);
        loadTexture(resources2, "shuangbei_text", "shop/shuangbei_text.png", true);
        loadTexture(resources2, "shuangbei", "shop/shuangbei.png", true);
        // 192yuan and 192yuanax are backed by yueka.png and yueka_2.png, so these keys do not
        // follow their file names.
        loadTexture(resources2, "192yuan", "shop/yueka.png", true);
        loadTexture(resources2, "192yuanax", "shop/yueka_2.png", true);
        for (int i = 0; i < 10; i++) {
            loadTexture(resources2, "shop_duihuan_no" + i, "shop/shop_duihuan_no" + i + ".png", true);
        }
    }

    /**
     * Loads no textures and never reads its argument. Its only effect is a single
     * GameState.addTotal(2).
     */
    public static void loadPlaceholderTextures(Resources resources2) {
        GameState.addTotal(2);
    }

    /**
     * Loads the stage-selection screen in _lite and plain pairs, plus the lap digits, skill icons,
     * the show2_num digits and level markers. Twelve GameState.addTotal(6) calls add 72 in total
     * regardless of the loads. Many keys here are also requested by other groups with the same
     * paths, including game_quan_num0 to 9, show2_num0 to 9, ds_lv, stage_starback and the jineng_
     * skill icons.
     */
    public static void loadStageTextures(Resources resources2) {
        loadTexture(resources2, "stage_back_lite", "selectstage_lite/stage_back.png", true);
        loadTexture(resources2, "saishi_1_lite", "selectstage_lite/saishi_1.png", true);
        loadTexture(resources2, "saishi_2_lite", "selectstage_lite/saishi_2.png", true);
        loadTexture(resources2, "saishi_3_lite", "selectstage_lite/saishi_3.png", true);
        loadTexture(resources2, "saishi_4_lite", "selectstage_lite/saishi_4.png", true);
        loadTexture(resources2, "saishi_5_lite", "selectstage_lite/saishi_5.png", true);
        loadTexture(resources2, "stage_line_0_lite", "selectstage_lite/stage_line_0.png", true);
        loadTexture(resources2, "stage_line_1_lite", "selectstage_lite/stage_line_1.png", true);
        loadTexture(resources2, "stage_line_2_lite", "selectstage_lite/stage_line_2.png", true);
        loadTexture(resources2, "stage_line_3_lite", "selectstage_lite/stage_line_3.png", true);
        loadTexture(resources2, "stage_line_4_lite", "selectstage_lite/stage_line_4.png", true);
        loadTexture(resources2, "stage_lock_lite", "selectstage_lite/stage_lock.png", true);
        loadTexture(resources2, "stage_lock_2_lite", "selectstage_lite/stage_lock_2.png", true);
        loadTexture(resources2, "stage_lock_3_lite", "selectstage_lite/stage_lock_3.png", true);
        // jiesuotu_lite reads selectstage_lite/jiesuo_tu.png, whose name has an underscore the key
        // lacks. The plain key jiesuo_tu below keeps the underscore.
        loadTexture(resources2, "jiesuotu_lite", "selectstage_lite/jiesuo_tu.png", true);
        loadTexture(resources2, "btn_jiesuogk_2_lite", "selectstage_lite/btn_jiesuogk_2.png", true);
        loadTexture(resources2, "btn_jiesuogk_lite", "selectstage_lite/btn_jiesuogk.png", true);
        loadTexture(resources2, "btn_know_2_lite", "selectstage_lite/btn_know_2.png", true);
        loadTexture(resources2, "btn_know_lite", "selectstage_lite/btn_know.png", true);
        for (int i = 0; i < 10; i++) {
            loadTexture(resources2, "game_quan_num" + i, "game/number_game_0" + (i + 1) + ".png", true);
        }
        loadTexture(resources2, "jiesuo_tu", "selectstage/jiesuo_tu.png", true);
        loadTexture(resources2, "stage_levelback", "selectstage/stage_levelback.png", true);
        loadTexture(resources2, "stage_circle0", "selectstage/stage_circle0.png", true);
        loadTexture(resources2, "stage_circle1", "selectstage/stage_circle1.png", true);
        GameState.addTotal(6);
        loadTexture(resources2, "stage_lock", "selectstage/stage_lock.png", true);
        loadTexture(resources2, "stage_lock_2", "selectstage/stage_lock_2.png", true);
        loadTexture(resources2, "stage_lock_3", "selectstage/stage_lock_3.png", true);
        GameState.addTotal(6);
        GameState.addTotal(6);
        GameState.addTotal(6);
        loadTexture(resources2, "fenye_1", "selectstage/fenye_1.png", true);
        loadTexture(resources2, "fenye_2", "selectstage/fenye_2.png", true);
        // jiangli_text_back_0 to jiangli_text_back_2 read files numbered 1 to 3.
        loadTexture(resources2, "jiangli_text_back_0", "selectstage/jiangli_text_back_1.png", true);
        loadTexture(resources2, "jiangli_text_back_1", "selectstage/jiangli_text_back_2.png", true);
        loadTexture(resources2, "jiangli_text_back_2", "selectstage/jiangli_text_back_3.png", true);
        GameState.addTotal(6);
        loadTexture(resources2, "stage_over", "selectstage/stage_over.png", true);
        loadTexture(resources2, "stage_starback", "selectstage/stage_starback.png", true);
        loadTexture(resources2, "stage_starreal", "selectstage/stage_starreal.png", true);
        loadTexture(resources2, "stage_starback_lite", "selectstage_lite/stage_starback.png", true);
        loadTexture(resources2, "stage_starreal_lite", "selectstage_lite/stage_starreal.png", true);
        GameState.addTotal(6);
        GameState.addTotal(6);
        loadTexture(resources2, "jineng_chongci", "game/jineng_chongci.png", true);
        loadTexture(resources2, "jineng_chongci_lite", "game_lite/jineng_chongci.png", true);
        loadTexture(resources2, "jineng_kuang", "game/jineng_kuang.png", true);
        loadTexture(resources2, "jineng_fanhudun", "game/jineng_fanhudun.png", true);
        // jineng_fanhudun_lite is backed by game_lite/jineng_huojiandan.png, while jineng_fanhudun
        // reads game/jineng_fanhudun.png, so the two forms of this icon come from differently
        // named files.
        loadTexture(resources2, "jineng_fanhudun_lite", "game_lite/jineng_huojiandan.png", true);
        GameState.addTotal(6);
        loadTexture(resources2, "jineng_shandian", "game/jineng_shandian.png", true);
        loadTexture(resources2, "jineng_shandian_lite", "game_lite/jineng_shandian.png", true);
        GameState.addTotal(6);
        GameState.addTotal(6);
        for (int i2 = 0; i2 < 10; i2++) {
            loadTexture(resources2, "show2_num" + i2, "driverstore/show2_num" + i2 + ".png", true);
        }
        GameState.addTotal(6);
        GameState.addTotal(6);
        loadTexture(resources2, "ds_lv", "driverstore/ds_lv.png", true);
        loadTexture(resources2, "ds_lv_next", "driverstore/ds_lv_next.png", true);
        loadTexture(resources2, "stage_yuan0", "selectstage/stage_yuan0.png", true);
        loadTexture(resources2, "stage_yuan1", "selectstage/stage_yuan1.png", true);
        loadTexture(resources2, "stage_yuan2", "selectstage/stage_yuan2.png", true);
    }

    /**
     * Loads the driver-info digits di_shownum0 to 9, four skill icons and the six yanhuoblue
     * images from driverinfo/texiao, with four addTotal(2) calls totalling 8. The jineng_ icons
     * share keys and paths with loadStageTextures and loadGameTextures, so whichever of those runs
     * first reads them.
     */
    public static void loadDriverInfoTextures(Resources resources2) {
        GameState.addTotal(2);
        GameState.addTotal(2);
        for (int i = 0; i < 10; i++) {
            loadTexture(resources2, "di_shownum" + i, "driverinfo/di_shownum" + i + ".png", true);
        }
        GameState.addTotal(2);
        loadTexture(resources2, "jineng_chongci", "game/jineng_chongci.png", true);
        loadTexture(resources2, "jineng_kuang", "game/jineng_kuang.png", true);
        loadTexture(resources2, "jineng_fanhudun", "game/jineng_fanhudun.png", true);
        GameState.addTotal(2);
        loadTexture(resources2, "jineng_shandian", "game/jineng_shandian.png", true);
        loadTexture(resources2, "jineng_daodan", "game/jineng_daodan.png", true);
        for (int i2 = 0; i2 < 6; i2++) {
            loadTexture(resources2, "yanhuoblue" + i2, "driverinfo/texiao/yanhuoblue" + i2 + ".png", true);
        }
    }

    /**
     * Loads the track-selection panel under Ti_ keys, the text_num_0 to 13 digits and six
     * mini-maps, 0 to 4 and 10. Its addTotal calls mix arguments: three of 4 and five of 2, so
     * each call of the method passes 22 in total.
     */
    public static void loadTrackTextures(Resources resources2) {
        GameState.addTotal(4);
        loadTexture(resources2, "Ti_gk_kuang_1_lite", "track_lite/gk_kuang_1.png", true);
        GameState.addTotal(4);
        GameState.addTotal(2);
        loadTexture(resources2, "Ti_guanbi_1_lite", "track_lite/guanbi_1.png", true);
        loadTexture(resources2, "Ti_jiangbei_1_lite", "track_lite/jiangbei_1.png", true);
        GameState.addTotal(4);
        loadTexture(resources2, "Ti_jiangbei_2_lite", "track_lite/jiangbei_2.png", true);
        GameState.addTotal(2);
        loadTexture(resources2, "Ti_jiangbei_3_lite", "track_lite/jiangbei_3.png", true);
        loadTexture(resources2, "Ti_kaishi_guanka_1_lite", "track_lite/kaishi_guanka_1.png", true);
        GameState.addTotal(2);
        loadTexture(resources2, "Ti_kaishi_guanka_2_lite", "track_lite/kaishi_guanka_2.png", true);
        GameState.addTotal(2);
        loadTexture(resources2, "Ti_tubiao_back", "track/tubiao_back.png", true);
        GameState.addTotal(2);
        // Ti_paiweisai_lite, Ti_jishisai_lite and Ti_pohuaisai_lite read files whose names already
        // start with Ti_, unlike the other Ti_ keys, whose files lack the prefix.
        loadTexture(resources2, "Ti_paiweisai_lite", "track_lite/Ti_paiweisai.png", true);
        loadTexture(resources2, "Ti_jishisai_lite", "track_lite/Ti_jishisai.png", true);
        loadTexture(resources2, "Ti_pohuaisai_lite", "track_lite/Ti_pohuaisai.png", true);
        for (int i = 0; i < 14; i++) {
            loadTexture(resources2, "text_num_" + i, "track/text_num_" + i + ".png", true);
        }
        // Same mini-map keys and paths as loadGameTextures, which loads mini_map_10 on every call
        // but maps 0 to 4 only for a non-zero difficulty. Running this method first makes all six
        // available regardless of difficulty.
        loadTexture(resources2, "mini_map_0", "map/mini_map_0.png", true);
        loadTexture(resources2, "mini_map_1", "map/mini_map_1.png", true);
        loadTexture(resources2, "mini_map_2", "map/mini_map_2.png", true);
        loadTexture(resources2, "mini_map_3", "map/mini_map_3.png", true);
        loadTexture(resources2, "mini_map_4", "map/mini_map_4.png", true);
        loadTexture(resources2, "mini_map_10", "map/mini_map_10.png", true);
    }

    /**
     * Loads the show2_num digits and the ds_lv level images, which loadMainTextures also registers
     * with the same paths. After a main-menu load, only its three addTotal(2) calls (6 in total)
     * do anything, unless an earlier read of one of these files failed.
     */
    public static void loadDriverStoreTextures(Resources resources2) {
        GameState.addTotal(2);
        for (int i = 0; i < 10; i++) {
            loadTexture(resources2, "show2_num" + i, "driverstore/show2_num" + i + ".png", true);
        }
        GameState.addTotal(2);
        loadTexture(resources2, "ds_lv", "driverstore/ds_lv.png", true);
        loadTexture(resources2, "ds_lv_next", "driverstore/ds_lv_next.png", true);
        GameState.addTotal(2);
    }

    /**
     * Private helper that only loadIndexTextures runs. It registers three ten-digit families, the
     * dialog art, car light and chassis textures, one texture per car level up to
     * GameState.maxLevel, driver heads, purchase glow frames and the driver-store level art. Its
     * addTotal calls pass a fixed 46 plus 2 for each car level, so a maxLevel of 5 makes the
     * method add 56 in total.
     */
    private static void loadMainTextures(Resources resources2) {
        // Counter for the while loop at the end of the method, where it runs from 0 to 10 to load
        // show2_num0 to show2_num9.
        int i = 0;
        // Each show1_num digit is followed by its own addTotal(1), so this loop contributes 10
        // whether or not the files load.
        for (int i2 = 0; i2 < 10; i2++) {
            loadTexture(resources2, "show1_num" + i2, "main/show1_num" + i2 + ".png", true);
            GameState.addTotal(1);
        }
        for (int i3 = 0; i3 < 10; i3++) {
            loadTexture(resources2, "jinbi_num" + i3, "game/gameover/images/jinbi_num_0" + (i3 + 1) + ".png", true);
        }
        // The _lite coin digits come from the shop folder's shop_djsh_ images with the same index;
        // jinbi_num_lite3 reads shop/shop_djsh_3.png.
        for (int i4 = 0; i4 < 10; i4++) {
            loadTexture(resources2, "jinbi_num_lite" + i4, "shop/shop_djsh_" + i4 + ".png", true);
        }
        if (GameSessionManager.getInstance().getAccount() != null) {
            GameSessionManager.getInstance().getAccount().getLevel();
        }
        loadTexture(resources2, "duihua_bg", "main/duihua_bg.png", true);
        loadTexture(resources2, "duihua_jixu", "main/duihua_jixu.png", true);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        loadTexture(resources2, "weideng", "models/car/weideng.jpg", true);
        GameState.addTotal(2);
        // qianchedeng passes false to the Texture constructor, while weideng just above passes
        // true, so the two light textures are built with different settings.
        loadTexture(resources2, "qianchedeng", "models/car/qianchedeng.jpg", false);
        GameState.addTotal(2);
        loadTexture(resources2, "dipan", "car/dipan.png", true);
        GameState.addTotal(2);
        // One key per car level: i5 runs from 0 to GameState.maxLevel minus 1, building key
        // car<i>t from car/car<i>.png; for example, car3t comes from textures/car/car3.png. An
        // addTotal(2) follows each load. A maxLevel of 0 or less loads no car textures and adds
        // nothing here.
        for (int i5 = 0; i5 < GameState.maxLevel; i5++) {
            loadTexture(resources2, "car" + i5 + "t", "car/car" + i5 + ".png", true);
            GameState.addTotal(2);
        }
        GameState.addTotal(2);
        // head0 to head3 from driverstore. loadMyInfoTextures uses the same keys for different
        // files, and whichever method loads first keeps its image.
        for (int i6 = 0; i6 < 4; i6++) {
            loadTexture(resources2, "head" + i6, "driverstore/head" + i6 + ".png", true);
        }
        // goumai_light_0 to goumai_light_7 read goumai_light_1 to goumai_light_8, with the key
        // index one below the file number.
        loadTexture(resources2, "goumai_light_0", "selectcar/buycar/goumai_light_1.png", true);
        loadTexture(resources2, "goumai_light_1", "selectcar/buycar/goumai_light_2.png", true);
        loadTexture(resources2, "goumai_light_2", "selectcar/buycar/goumai_light_3.png", true);
        loadTexture(resources2, "goumai_light_3", "selectcar/buycar/goumai_light_4.png", true);
        loadTexture(resources2, "goumai_light_4", "selectcar/buycar/goumai_light_5.png", true);
        loadTexture(resources2, "goumai_light_5", "selectcar/buycar/goumai_light_6.png", true);
        loadTexture(resources2, "goumai_light_6", "selectcar/buycar/goumai_light_7.png", true);
        loadTexture(resources2, "goumai_light_7", "selectcar/buycar/goumai_light_8.png", true);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        // Loads show2_num0 to show2_num9 through the counter declared at the top.
        // loadGameTextures, loadStageTextures and loadDriverStoreTextures request the same keys
        // and paths.
        while (i < 10) {
            loadTexture(resources2, "show2_num" + i, "driverstore/show2_num" + i + ".png", true);
            i++;
        }
        loadTexture(resources2, "ds_lv", "driverstore/ds_lv.png", true);
        loadTexture(resources2, "ds_lv_next", "driverstore/ds_lv_next.png", true);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
        GameState.addTotal(2);
    }

    /**
     * Private helper that only loadGameTextures calls. It registers the car-recommendation and
     * purchase offers, the revenge dialog in _lite and plain forms, the result-screen art, the
     * mubiao digit family with its symbols, and the result titles text_title1 to text_title9. It
     * has no addTotal calls and no branches.
     */
    private static void loadGameOverTextures(Resources resources2) {
        loadTexture(resources2, "haochetuijian_back_lite", "game_lite/newgameover/haochetuijian_back_lite.jpg", true);
        loadTexture(resources2, "shijia", "game_lite/shijia.png", true);
        loadTexture(resources2, "chjpch", "game_lite/newgameover/chjpch.png", true);
        loadTexture(resources2, "xzjiuqu_lite", "game_lite/newgameover/xzjiuqu.png", true);
        loadTexture(resources2, "xzjiuqu2_lite", "game_lite/newgameover/xzjiuqu2.png", true);
        // i from 0 to 7 yields keys che_tuijian_3 to che_tuijian_10, with the same number in key
        // and file; i=0 gives che_tuijian_3.png.
        for (int i = 0; i < 8; i++) {
            loadTexture(resources2, "che_tuijian_" + (i + 3), "game_lite/newgameover/che_tuijian_" + (i + 3) + ".png", true);
        }
        loadTexture(resources2, "goback", "game_lite/newgameover/goback.png", true);
        loadTexture(resources2, "goback1", "game_lite/newgameover/goback1.png", true);
        loadTexture(resources2, "buycar_now0", "game_lite/newgameover/buycar_now0.png", true);
        loadTexture(resources2, "buycar_now1", "game_lite/newgameover/buycar_now1.png", true);
        loadTexture(resources2, "buycarnow_title", "game_lite/newgameover/buycar_title.png", true);
        loadTexture(resources2, "buycar_nowback", "game_lite/newgameover/buycar_nowback.png", true);
        // buycarsale_ keys are registered here only for 3, 5, 8 and 9, so a lookup for any other
        // number finds nothing from this method.
        loadTexture(resources2, "buycarsale_3", "game_lite/newgameover/buycarsale_3.png", true);
        loadTexture(resources2, "buycarsale_5", "game_lite/newgameover/buycarsale_5.png", true);
        loadTexture(resources2, "buycarsale_8", "game_lite/newgameover/buycarsale_8.png", true);
        loadTexture(resources2, "buycarsale_9", "game_lite/newgameover/buycarsale_9.png", true);
        // The revenge dialog is loaded in two parallel sets: _lite keys from game_lite/newgameover
        // and plain keys from game/newgameover, each backed by its own file.
        loadTexture(resources2, "biaoti_fuchou_lite", "game_lite/newgameover/biaoti_fuchou.png", true);
        loadTexture(resources2, "btn_fuchou_1_lite", "game_lite/newgameover/btn_fuchou_1.png", true);
        loadTexture(resources2, "btn_fuchou_2_lite", "game_lite/newgameover/btn_fuchou_2.png", true);
        loadTexture(resources2, "btn_suanle_1_lite", "game_lite/newgameover/btn_suanle_1.png", true);
        loadTexture(resources2, "btn_suanle_2_lite", "game_lite/newgameover/btn_suanle_2.png", true);
        loadTexture(resources2, "fuchoubg_text_lite", "game_lite/newgameover/fuchou_text.png", true);
        loadTexture(resources2, "fuchou_zuanshi_lite", "game_lite/newgameover/fuchou_zuanshi.png", true);
        loadTexture(resources2, "jiangli_3bei", "game/newgameover/jiangli_3bei.png", true);
        loadTexture(resources2, "biaoti_fuchou", "game/newgameover/biaoti_fuchou.png", true);
        loadTexture(resources2, "btn_fuchou_1", "game/newgameover/btn_fuchou_1.png", true);
        loadTexture(resources2, "btn_fuchou_2", "game/newgameover/btn_fuchou_2.png", true);
        loadTexture(resources2, "btn_suanle_1", "game/newgameover/btn_suanle_1.png", true);
        loadTexture(resources2, "btn_suanle_2", "game/newgameover/btn_suanle_2.png", true);
        loadTexture(resources2, "fuchoubg", "game/newgameover/fuchou.png", true);
        loadTexture(resources2, "new_back_1", "game/newgameover/back_1.png", true);
        loadTexture(resources2, "new_back_2", "game/newgameover/back_2.png", true);
        loadTexture(resources2, "new_back_3", "game/newgameover/back_3.png", true);
        // zuanshi_duihuan is also requested by loadIndexTextures with the same path, so it is read
        // only once across both groups.
        loadTexture(resources2, "zuanshi_duihuan", "comfirm/zuanshi_duihuan.png", true);
        loadTexture(resources2, "new_gameover_exp", "game/newgameover/gameover_exp.png", true);
        loadTexture(resources2, "new_gameover_jifen", "game/newgameover/gameover_jifen.png", true);
        loadTexture(resources2, "new_gameover_jinbi", "game/newgameover/gameover_jinbi.png", true);
        loadTexture(resources2, "new_gameover_star_1", "game/newgameover/gameover_star_1.png", true);
        loadTexture(resources2, "new_gameover_star_2", "game/newgameover/gameover_star_2.png", true);
        loadTexture(resources2, "new_jinbi_num_+", "game/newgameover/jinbi_num_+.png", true);
        loadTexture(resources2, "new_lost", "game/newgameover/lost.png", true);
        loadTexture(resources2, "new_mubiao_text_back", "game/newgameover/mubiao_text_back.png", true);
        loadTexture(resources2, "new_mubiao_text", "game/newgameover/mubiao_text.png", true);
        loadTexture(resources2, "new_mubiaodacheng", "game/newgameover/mubiaodacheng.png", true);
        // Repeats the previous line exactly, so it reads the file only if the previous call
        // failed.
        loadTexture(resources2, "new_mubiaodacheng", "game/newgameover/mubiaodacheng.png", true);
        loadTexture(resources2, "new_text_gameover_1", "game/newgameover/text_gameover_1.png", true);
        loadTexture(resources2, "new_text_gameover_2", "game/newgameover/text_gameover_2.png", true);
        loadTexture(resources2, "new_text_gameover_dengji", "game/newgameover/text_gameover_dengji.png", true);
        loadTexture(resources2, "new_text_gameover_saidao", "game/newgameover/text_gameover_saidao.png", true);
        loadTexture(resources2, "new_text_mubiaojiangli", "game/newgameover/text_mubiaojiangli.png", true);
        loadTexture(resources2, "new_text_num_+", "game/newgameover/text_num_+.png", true);
        loadTexture(resources2, "new_win_1", "game/newgameover/win_1.png", true);
        loadTexture(resources2, "new_win_2", "game/newgameover/win_2.png", true);
        loadTexture(resources2, "new_win_3", "game/newgameover/win_3.png", true);
        loadTexture(resources2, "new_win_back", "game/newgameover/win_back.png", true);
        loadTexture(resources2, "new_B_text", "game/newgameover/B_text.png", true);
        loadTexture(resources2, "new_C_text", "game/newgameover/C_text.png", true);
        loadTexture(resources2, "new_cheshou_text", "game/newgameover/cheshou_text.png", true);
        loadTexture(resources2, "new_gameover_cheshou", "game/newgameover/gameover_cheshou.png", true);
        loadTexture(resources2, "new_gameover_jiazhi", "game/newgameover/gameover_jiazhi.png", true);
        loadTexture(resources2, "gameover_chc", "game/newgameover/gameover_chc.png", true);
        loadTexture(resources2, "gameover_fhzh", "game/newgameover/gameover_fhzh.png", true);
        loadTexture(resources2, "gameover_gongji", "game/newgameover/gameover_gongji.png", true);
        loadTexture(resources2, "gameover_daodan", "game/newgameover/gameover_daodan.png", true);
        loadTexture(resources2, "gameover_ljinbi", "game/newgameover/gameover_ljinbi.png", true);
        loadTexture(resources2, "gameover_lzuanshi", "game/newgameover/gameover_lzuanshi.png", true);
        loadTexture(resources2, "new_rybzh_text", "game/newgameover/rybzh_text.png", true);
        loadTexture(resources2, "new_text_gameover_cishu", "game/newgameover/text_gameover_cishu.png", true);
        loadTexture(resources2, "new_text_gameover_3", "game/newgameover/text_gameover_3.png", true);
        // new_num_mubiao_0 to 9 plus -, J, M and C form one family whose keys end in a single
        // character. M is read from text/text_gongli.png rather than from a num_mubiao_ file.
        for (int i = 0; i < 10; i++) {
            loadTexture(resources2, "new_num_mubiao_" + i, "game/newgameover/num_mubiao_" + i + ".png", true);
        }
        loadTexture(resources2, "new_num_mubiao_-", "game/newgameover/num_mubiao_fengexian.png", true);
        loadTexture(resources2, "new_num_mubiao_J", "game/newgameover/num_mubiao_ji.png", true);
        loadTexture(resources2, "new_num_mubiao_M", "game/newgameover/text/text_gongli.png", true);
        loadTexture(resources2, "new_num_mubiao_C", "game/newgameover/num_mubiao_ci.png", true);
        // text_title1 to text_title9 are numbered from 1, and each reads a differently named file
        // in newgameover/text, so the number is the only way to pick a title.
        loadTexture(resources2, "text_title1", "game/newgameover/text/text_gameover_guanjun.png", true);
        loadTexture(resources2, "text_title2", "game/newgameover/text/text_gameover_win.png", true);
        loadTexture(resources2, "text_title3", "game/newgameover/text/text_gameover_gjmzh.png", true);
        loadTexture(resources2, "text_title4", "game/newgameover/text/text_gameover_chgmzh.png", true);
        loadTexture(resources2, "text_title5", "game/newgameover/text/text_gameover_chongci.png", true);
        loadTexture(resources2, "text_title6", "game/newgameover/text/text_gameover_xingshi.png", true);
        loadTexture(resources2, "text_title7", "game/newgameover/text/text_gameover_jiasu.png", true);
        loadTexture(resources2, "text_title8", "game/newgameover/text/text_gameover_chaoche.png", true);
        loadTexture(resources2, "text_title9", "game/newgameover/text/text_gameover_saidao.png", true);
        loadTexture(resources2, "new_cheshou_up", "game/newgameover/cheshou_up.png", true);
        loadTexture(resources2, "new_wanjia_up", "game/newgameover/wanjia_up.png", true);
        loadTexture(resources2, "text_gameover_success_pvp", "game/newgameover/text/text_gameover_success_pvp.png", true);
        loadTexture(resources2, "gameover_buydaoju_lite", "game/newgameover/gameover_buydaoju.png", true);
        loadTexture(resources2, "zlyc_title", "game_lite/newgameover/zlyc_title.png", true);
        // zlyc_title is a PNG and zlyc a JPEG. Both go through the same loadTexture path, which
        // never looks at the file extension.
        loadTexture(resources2, "zlyc", "game_lite/newgameover/zlyc.jpg", true);
    }
}
