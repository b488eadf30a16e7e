/*
 * Builds the game's fixed catalogues from string rows kept in static arrays: cars, racers, skills,
 * items, tracks, hint texts, random racer names, ranking, task and match goals, and two shop
 * lists. Each loader adds its rows to a list in a fixed order and walks them with a column cursor.
 * The cursor parses the cells in a set order into a new model object, and some fields are filled
 * from RewardTable instead of from the row. Nothing is cached: every call re-parses the same
 * arrays and returns new objects, so loaders can be called in any order and any number of times. A
 * row must match its loader's column order and count, or a numeric cell fails with
 * NumberFormatException or a short row with ArrayIndexOutOfBoundsException.
 */
package com.game.reward;

import com.app.model.ShopProduct;
import com.game.model.item.Item;
import com.game.model.task.Goal;
import com.game.model.track.RaceRecord;
import com.game.model.skill.Skill;
import com.game.racer.Racer;
import com.game.model.car.Car;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Declared abstract and made up only of static row arrays and static loaders, so it is used
 * through the class name and keeps no per-instance state. The row arrays are the only shared data;
 * the loaders read them and never write to them.
 */
public abstract class RaceDataLoader {

    // ===== 塞入车数据表 =====
    private static final String[] carRow0 = { "0", "宝马i8BVBMWi8BestVersion", "宝马", "2009年于车展上亮相的概念型跑车，经重新设计后推出的经济版。", "1", "185", "5.55",
            "465",
            "16", "5000", "0" };
    /**
     * Car rows as loadCars reads them: id, full name, short name, description, quality, a skipped
     * cell, acceleration, top speed, gear count, competitive force and price, eleven cells in all.
     * Ids run 0 to 10 in row order and match each car's position in the returned list.
     */
    private static final String[] carRow1 = { "1", "保时捷911", "保时捷", "由保时捷公司设计生产的包车，诞生于1963年，是保时捷乃至整个德国最传奇的车型之一。", "2", "201", "5.27", "482",
            "20",
            "7000", "200" };
    private static final String[] carRow2 = { "2", "奥迪R8", "奥迪", "绰号“机械公敌”的奥迪系跑车，具有极高的稳定性，能够应对赛手的各种极限操作。",
            "2", "218", "5.02", "521", "32", "10069", "500" };
    private static final String[] carRow3 = { "3", "迈凯轮MP4", "迈凯轮", "迈凯轮MP4车系中的跑车品牌，平地速度和瞬间加速能力极其强悍。", "2", "234", "3.85",
            "568",
            "45", "14634", "800" };
    private static final String[] carRow4 = { "4", "捷豹XJ220", "捷豹", "外貌并不张扬，但在当时是拥有世界第一急速的跑车。至停产前仅生产了220辆。",
            "3", "249", "3.18", "616", "70", "20516",
            "1000" };
    private static final String[] carRow5 = { "5", "法拉利F430", "法拉利", "法拉利公司为纪念旗下车队赢得第16个F1总冠军而推出的特别版本。", "3", "264", "2.91",
            "698",
            "81", "29019", "1500" };
    private static final String[] carRow6 = { "6", "阿斯顿马丁DBS", "阿斯顿马丁", "阿斯顿·马丁旗下的最新车系，融合了最新科技工艺和空气动力学设计思想的超级跑车。", "3",
            "280",
            "2.56", "756", "92", "38911", "2000" };
    private static final String[] carRow7 = { "7", "法拉利Enzo", "法拉利",
            "以法拉利创始人命名，将最先进的F1赛车技术概念贯穿于街道量产车的开发中而诞生出的超级跑车。", "4", "305", "2.36", "862", "103", "50121", "3600" };
    private static final String[] carRow8 = { "8", "兰博基尼", "兰博基尼",
            "兰博基尼·盖拉多是兰博基尼历史上产量最高的车型，更是世界上最成功的高性能跑车之一。", "4", "330", "2.25", "980", "122",
            "64744", "7600" };
    private static final String[] carRow9 = { "9", "帕加尼Zonda", "帕加尼", "车身以全碳纤维打造，整车做工完美并具超强动力性能，至停产前仅在全球生产106辆。", "4", "356",
            "2.09", "1120",
            "151", "80807", "10800" };
    private static final String[] carRow10 = { "10", "布加迪威龙", "布加迪威龙",
            "全名为布加迪威龙16.4 Grand Sport Vitesse传奇限量版。如同名称一样，本车可谓是王者和传奇的象征，世界顶尖超级跑车的代名词。", "5", "408", "1.76",
            "1500",
            "168", "98264", "13880" };

    // ===== 赛车手数据表 =====
    private static final String[] driverRow0 = { "0", "森罗君主·静", "0", "1", "200", "D", "63", "44", "51", "0", "4", "8",
            "0", "新秀车手，有着值得期待的潜力" };
    /**
     * Racer rows hold fourteen cells: id, name, type, type group, price, quality letter, power,
     * endurance, intelligence, point gold, three skill numbers and a description. Each name fills
     * three consecutive rows with type 0, 1 and 2 and its three stat cells rotated, for example
     * 63/44/51, 51/44/63 and 44/63/51 for the first name.
     */
    private static final String[] driverRow1 = { "1", "森罗君主·静", "1", "1", "200", "D", "51", "44", "63", "0", "4", "8",
            "0", "新秀车手，有着值得期待的潜力" };
    private static final String[] driverRow2 = { "2", "森罗君主·静", "2", "1", "200", "D", "44", "63", "51", "0", "4", "8",
            "0", "新秀车手，有着值得期待的潜力" };
    private static final String[] driverRow3 = { "3", "夺命妖姬·兰", "0", "2", "630", "C", "131", "92", "105", "0", "5", "9",
            "1", "虽年轻但却实战经验丰富的车手" };
    private static final String[] driverRow4 = { "4", "夺命妖姬·兰", "1", "2", "630", "C", "105", "92", "131", "0", "5", "9",
            "1", "虽年轻但却实战经验丰富的车手" };
    private static final String[] driverRow5 = { "5", "夺命妖姬·兰", "2", "2", "630", "C", "92", "131", "105", "0", "5", "9",
            "1", "虽年轻但却实战经验丰富的车手" };
    private static final String[] driverRow6 = { "6", "玉面修罗·腾", "0", "3", "1058", "B", "209", "146", "167", "0", "6", "10",
            "2", "刚刚豪取50连胜的车手，夺冠热门" };
    private static final String[] driverRow7 = { "7", "玉面修罗·腾", "1", "3", "1058", "B", "167", "146", "209", "0", "6", "10",
            "2", "刚刚豪取50连胜的车手，夺冠热门" };
    private static final String[] driverRow8 = { "8", "玉面修罗·腾", "2", "3", "1058", "B", "146", "209", "167", "0", "6", "10",
            "2", "刚刚豪取50连胜的车手，夺冠热门" };
    private static final String[] driverRow9 = { "9", "忘情罗刹·柏", "0", "4", "2880", "A", "396", "277", "317", "0", "7", "11",
            "3", "去年锦标赛的冠军，为人神秘莫测" };
    private static final String[] driverRow10 = { "10", "忘情罗刹·柏", "1", "4", "2880", "A", "317", "277", "396", "0", "7",
            "11", "3", "去年锦标赛的冠军，为人神秘莫测" };
    private static final String[] driverRow11 = { "11", "忘情罗刹·柏", "2", "4", "2880", "A", "277", "396", "317", "0", "7",
            "11", "3", "去年锦标赛的冠军，为人神秘莫测" };

    // ===== 技能数据表 =====
    private static final String[] skillRow0 = { "0", "机械加速", "0", "30000", "3000", "0", "提高赛车的速度" };
    /**
     * Skill rows hold seven cells: id, name, type, cd time, pve time, add time and description.
     * Ids 0 to 3 have type 0, ids 4 to 7 type 1 and ids 8 to 11 type 2, so each type forms a block
     * of four rows.
     */
    private static final String[] skillRow1 = { "1", "引擎超载", "0", "30000", "3000", "0", "暂时提高引擎功率" };
    private static final String[] skillRow2 = { "2", "液氮冲刺", "0", "30000", "3000", "0", "驱动赛车进行冲刺" };
    private static final String[] skillRow3 = { "3", "涡轮增压", "0", "30000", "3000", "0", "极限提升引擎功率" };
    private static final String[] skillRow4 = { "4", "钢铁护盾", "1", "15000", "2000", "0", "防御对手的攻击" };
    private static final String[] skillRow5 = { "5", "钛金护盾", "1", "15000", "2000", "0", "缓冲对手的攻击" };
    private static final String[] skillRow6 = { "6", "全息护盾", "1", "15000", "2000", "0", "给予车体全面防护" };
    private static final String[] skillRow7 = { "7", "离子护盾", "1", "15000", "2000", "0", "无效化所有攻击" };
    private static final String[] skillRow8 = { "8", "火箭弹", "2", "20000", "200", "500", "发射追踪导弹" };
    private static final String[] skillRow9 = { "9", "热能爆破", "2", "20000", "500", "500", "使对手引擎过热" };
    private static final String[] skillRow10 = { "10", "冰霜震击", "2", "20000", "3000", "3000", "冻结赛道上的对手" };
    private static final String[] skillRow11 = { "11", "闪电风暴", "2", "20000", "2000", "1000", "使用雷电横扫对手" };

    // ===== 道具数据表 =====
    private static final String[] itemRow0 = { "2", "0", "冲刺", "冲刺", "20" };
    /**
     * Item rows hold id, skill type, name, description and price. The id cell is not the row
     * position: the first row has id 2, so items are found by getId() rather than by list index.
     */
    private static final String[] itemRow1 = { "0", "1", "导弹", "导弹", "20" };
    private static final String[] itemRow2 = { "1", "2", "闪电", "闪电", "35" };

    // ===== 轨道数据表 =====
    private static final String[] trackRow0 = { "1", "3", "夜都巡游", "99999", "2000", "300", "500", "350", "250", "200", "0",
            "320", "1", "2", "7", "0", "0", "2" };
    /**
     * Track rows hold eighteen cells, read in order as id, track type, name, times, competitive
     * force, experience, first, second and third reward, score, weather, pad type, sign, lap
     * count, pad count, scene id, registration and car id. Ids run 1 to 50, so a track sits at
     * list position id minus 1.
     */
    private static final String[] trackRow1 = { "2", "3", "高原公路", "99999", "3000", "300", "500", "350", "250", "200", "0",
            "20", "1", "1", "10", "2", "0", "2" };
    private static final String[] trackRow2 = { "3", "3", "雪原疾行", "99999", "5000", "300", "500", "350", "250", "200", "0",
            "20", "1", "1", "8", "2", "3", "2" };
    private static final String[] trackRow3 = { "4", "3", "春季小镇", "99999", "7000", "300", "500", "350", "250", "200", "0",
            "19", "1", "2", "10", "10", "0", "2" };
    private static final String[] trackRow4 = { "5", "2", "山麓风情", "99999", "7375", "300", "500", "350", "250", "200", "0",
            "490", "1", "2", "8", "3", "0", "2" };
    private static final String[] trackRow5 = { "6", "3", "蔚蓝港湾", "99999", "7750", "300", "500", "350", "250", "200", "0", "0",
            "1", "3", "8", "4", "1", "2" };
    private static final String[] trackRow6 = { "7", "3", "玛雅遗迹", "99999", "8125", "300", "500", "350", "250", "200", "0",
            "80", "1", "2", "9", "1", "0", "2" };
    private static final String[] trackRow7 = { "8", "3", "暗月山谷", "99999", "10069", "300", "500", "350", "250", "200", "0",
            "540", "1", "3", "8", "3", "1", "2" };
    private static final String[] trackRow8 = { "9", "3", "英伦小镇", "99999", "10699", "300", "500", "350", "250", "200", "0",
            "215", "1", "2", "10", "10", "3", "2" };
    private static final String[] trackRow9 = { "10", "1", "决战都市", "99999", "11330", "300", "500", "350", "250", "200", "0",
            "470", "1", "2", "7", "0", "0", "2" };
    private static final String[] trackRow10 = { "11", "3", "冰雪苔原", "99999", "11961", "350", "580", "410", "290", "230", "0",
            "370", "1", "3", "10", "2", "1", "2" };
    private static final String[] trackRow11 = { "12", "3", "扬沙镇", "99999", "14634", "350", "580", "410", "290", "230", "0",
            "355", "1", "2", "9", "1", "0", "3" };
    private static final String[] trackRow12 = { "13", "3", "201山路", "99999", "15489", "350", "580", "410", "290", "230", "0",
            "328", "1", "2", "8", "3", "3", "3" };
    private static final String[] trackRow13 = { "14", "3", "半岛峡湾", "99999", "16343", "350", "580", "410", "290", "230", "0",
            "60", "1", "2", "8", "4", "0", "3" };
    private static final String[] trackRow14 = { "15", "2", "环形高速路", "99999", "17198", "350", "580", "410", "290", "230", "0",
            "215", "1", "3", "10", "10", "1", "3" };
    private static final String[] trackRow15 = { "16", "3", "琉璃之城", "99999", "20515", "350", "580", "410", "290", "230", "0",
            "470", "1", "2", "7", "0", "0", "4" };
    private static final String[] trackRow16 = { "17", "3", "深冬雪路", "99999", "21929", "350", "580", "410", "290", "230", "0",
            "275", "1", "2", "10", "2", "0", "4" };
    private static final String[] trackRow17 = { "18", "3", "蔚蓝三角洲", "99999", "23344", "350", "580", "410", "290", "230", "0",
            "360", "1", "2", "8", "4", "3", "4" };
    private static final String[] trackRow18 = { "19", "3", "辉煌夜都", "99999", "24758", "350", "580", "410", "290", "230", "0",
            "249", "1", "2", "7", "0", "0", "4" };
    private static final String[] trackRow19 = { "20", "1", "集训闭幕式", "99999", "29019", "350", "580", "410", "290", "230", "0",
            "134", "1", "2", "10", "10", "0", "5" };
    private static final String[] trackRow20 = { "21", "3", "常青山脉", "99999", "30691", "390", "650", "460", "330", "260", "0",
            "200", "1", "3", "8", "3", "1", "5" };
    private static final String[] trackRow21 = { "22", "3", "燥热盆地", "99999", "32362", "390", "650", "460", "330", "260", "0",
            "355", "1", "2", "9", "1", "0", "5" };
    private static final String[] trackRow22 = { "23", "3", "清凉海港", "99999", "34034", "390", "650", "460", "330", "260", "0",
            "60", "1", "2", "8", "4", "0", "5" };
    private static final String[] trackRow23 = { "24", "3", "雪瀑丘陵", "99999", "38911", "390", "650", "460", "330", "260", "0",
            "582", "1", "2", "10", "2", "3", "6" };
    private static final String[] trackRow24 = { "25", "2", "迷情不夜城", "99999", "40828", "390", "650", "460", "330", "260", "0",
            "120", "1", "2", "7", "0", "0", "6" };
    private static final String[] trackRow25 = { "26", "3", "昏暗沙漠", "99999", "42745", "390", "650", "460", "330", "260", "0",
            "70", "1", "2", "9", "1", "0", "6" };
    private static final String[] trackRow26 = { "27", "3", "丰收节小镇", "99999", "44661", "390", "650", "460", "330", "260", "0",
            "19", "1", "3", "10", "10", "1", "6" };
    private static final String[] trackRow27 = { "28", "3", "水上剧场", "99999", "50121", "390", "650", "460", "330", "260", "0",
            "360", "1", "2", "8", "4", "0", "7" };
    private static final String[] trackRow28 = { "29", "3", "逆风山道", "99999", "52810", "390", "650", "460", "330", "260", "0",
            "588", "1", "2", "8", "3", "0", "7" };
    private static final String[] trackRow29 = { "30", "1", "初春雪原", "99999", "55500", "390", "650", "460", "330", "260", "0",
            "275", "1", "2", "10", "2", "3", "7" };
    private static final String[] trackRow30 = { "31", "3", "黄沙戈壁", "99999", "58190", "440", "730", "510", "370", "290", "0",
            "70", "1", "2", "9", "1", "0", "7" };
    private static final String[] trackRow31 = { "32", "3", "新绿镇", "99999", "64743", "440", "730", "510", "370", "290", "0",
            "636", "1", "2", "10", "10", "0", "8" };
    private static final String[] trackRow32 = { "33", "3", "苍蓝港", "99999", "67716", "440", "730", "510", "370", "290", "0",
            "360", "1", "3", "8", "4", "1", "8" };
    private static final String[] trackRow33 = { "34", "3", "望星山", "99999", "70689", "440", "730", "510", "370", "290", "0",
            "0", "1", "2", "8", "3", "0", "8" };
    private static final String[] trackRow34 = { "35", "2", "梦之都", "99999", "73662", "440", "730", "510", "370", "290", "0",
            "320", "1", "2", "7", "0", "0", "8" };
    private static final String[] trackRow35 = { "36", "3", "冻土", "99999", "80807", "440", "730", "510", "370", "290", "0", "20",
            "1", "2", "10", "2", "3", "9" };
    private static final String[] trackRow36 = { "37", "3", "钢铁峡湾", "99999", "84054", "440", "730", "510", "370", "290", "0",
            "60", "1", "2", "8", "4", "0", "9" };
    private static final String[] trackRow37 = { "38", "3", "极昼", "99999", "87302", "440", "730", "510", "370", "290", "0",
            "370", "1", "2", "10", "2", "0", "9" };
    private static final String[] trackRow38 = { "39", "3", "流星山谷", "99999", "90549", "440", "730", "510", "370", "290", "0",
            "328", "1", "3", "8", "3", "1", "9" };
    private static final String[] trackRow39 = { "40", "1", "失落遗迹", "99999", "98264", "440", "730", "510", "370", "290", "0",
            "355", "1", "2", "9", "1", "0", "10" };
    private static final String[] trackRow40 = { "41", "3", "乡村小镇", "99999", "101778", "480", "800", "560", "400", "320", "0",
            "215", "1", "2", "10", "10", "0", "10" };
    private static final String[] trackRow41 = { "42", "3", "纯洁冰原", "99999", "105293", "480", "800", "560", "400", "320", "0",
            "275", "1", "2", "10", "2", "3", "10" };
    private static final String[] trackRow42 = { "43", "3", "山脊之心", "99999", "108808", "480", "800", "560", "400", "320", "0",
            "200", "1", "2", "8", "3", "0", "10" };
    private static final String[] trackRow43 = { "44", "3", "黄昏戈壁", "99999", "112000", "480", "800", "560", "400", "320", "0",
            "70", "1", "2", "9", "1", "0", "10" };
    private static final String[] trackRow44 = { "45", "2", "悠闲城", "99999", "116000", "480", "800", "560", "400", "320", "0",
            "120", "1", "3", "10", "10", "1", "10" };
    private static final String[] trackRow45 = { "46", "3", "雪森", "99999", "120000", "480", "800", "560", "400", "320", "0", "0",
            "1", "3", "8", "2", "0", "10" };
    private static final String[] trackRow46 = { "47", "3", "喧闹之都", "99999", "125000", "480", "800", "560", "400", "320", "0",
            "320", "1", "2", "7", "0", "0", "10" };
    private static final String[] trackRow47 = { "48", "3", "港湾剧院", "99999", "130000", "480", "800", "560", "400", "320", "0",
            "360", "1", "2", "8", "4", "3", "10" };
    private static final String[] trackRow48 = { "49", "3", "寂静砂原", "99999", "135000", "480", "800", "560", "400", "320", "0",
            "355", "1", "3", "9", "1", "1", "10" };
    private static final String[] trackRow49 = { "50", "1", "最后的避风港", "99999", "140000", "480", "800", "560", "400", "320", "0",
            "200", "1", "2", "8", "3", "0", "10" };

    // ===== 提示数据表 =====
    private static final String[] tipText0 = { "2", "比赛排名越好，获得的奖励越多。" };
    /**
     * Tip rows are a type code and a text; loadTipMap keeps only rows whose code is 2, and every
     * row here has that code.
     */
    private static final String[] tipText1 = { "2", "参加各种比赛都能获得经验值，每次升级都能获得奖品哟！" };
    private static final String[] tipText2 = { "2", "加速板可以瞬间提高赛车的速度。" };
    private static final String[] tipText3 = { "2", "比赛结算时，获得至少一颗星就能解锁下一条赛道。" };
    private static final String[] tipText4 = { "2", "冲刺能大幅提高赛车速度。开局立即用冲刺有奇效哦！" };
    private static final String[] tipText5 = { "2", "闪电风暴能够击昏全屏敌人，是逆转取胜的利器！" };
    private static final String[] tipText6 = { "2", "重力操作的感应是很灵敏的。晃动手机的幅度不要过大哦！" };
    private static final String[] tipText7 = { "2", "在竞技场比赛中会消耗体力，每天第一次登陆会补满！" };
    private static final String[] tipText8 = { "2", "在「竞技比赛」中对战并获胜，能获得丰厚奖励！" };
    private static final String[] tipText9 = { "2", "每完成一个赛事站的最后一关都有奖品等您来拿！" };
    private static final String[] tipText10 = { "2", "完成任务能够获得金币，道具和钻石！" };
    private static final String[] tipText11 = { "2", "经常关注活动，我们会不时放出惊喜哦~" };
    private static final String[] tipText12 = { "2", "获得兑换码时，可以点击主页的“礼包兑换”进行换取。" };
    private static final String[] tipText13 = { "2", "月卡实惠又超值，能够累计获得6倍的钻石哦！" };
    private static final String[] tipText14 = { "2", "发生追尾时，后方的赛车会严重降速。利用这一点卡住对手！" };
    private static final String[] tipText15 = { "2", "发动冲刺时，能够穿过对手的赛车！" };
    private static final String[] tipText16 = { "2", "加速板和冲刺不能同时生效。" };
    private static final String[] tipText17 = { "2", "超车时避免追尾。尝试从边侧挤开对手！" };

    // ===== 随机赛车手名数据表 =====
    private static final String[] nameOption0 = { "鱼尾巴" };
    /**
     * Name rows hold a single cell, and randomName reads only the first cell of each row.
     */
    private static final String[] nameOption1 = { "海星" };
    private static final String[] nameOption2 = { "蚕宝宝" };
    private static final String[] nameOption3 = { "梦蝴蝶" };
    private static final String[] nameOption4 = { "稚雅" };
    private static final String[] nameOption5 = { "安琪儿" };
    private static final String[] nameOption6 = { "逐浪客" };
    private static final String[] nameOption7 = { "飚风天使" };
    private static final String[] nameOption8 = { "复仇天使" };
    private static final String[] nameOption9 = { "折翼天使" };

    // ===== 排行数据表 =====
    private static final String[] rangeRow0 = { "1", "1-2", "2", "2" };
    /**
     * The range text in the second cell is stored as the goal description and never parsed; only
     * the first, third and fourth cells are read as numbers.
     */
    private static final String[] rangeRow1 = { "2", "1-3", "3", "2" };
    private static final String[] rangeRow2 = { "3", "1-4", "4", "2" };
    private static final String[] rangeRow3 = { "4", "1-5", "5", "1" };
    private static final String[] rangeRow4 = { "5", "1-10", "10", "1" };
    private static final String[] rangeRow5 = { "6", "2-5", "15", "1" };
    private static final String[] rangeRow6 = { "7", "2-10", "20", "1" };
    private static final String[] rangeRow7 = { "8", "3-5", "25", "1" };
    private static final String[] rangeRow8 = { "9", "3-10", "30", "1" };
    private static final String[] rangeRow9 = { "10", "4-5", "35", "1" };
    private static final String[] rangeRow10 = { "11", "4-10", "40", "1" };
    private static final String[] rangeRow11 = { "12", "5-5", "45", "1" };
    private static final String[] rangeRow12 = { "13", "5-10", "50", "1" };

    // ===== 任务数据表 =====
    private static final String[] championGoal0 = { "1", "赛道冠军2次", "2", "3", "1" };
    /**
     * Task rows hold id, description, target, stage and type. Champion and task rows share one id
     * sequence with gaps (1 to 7, then 13, then 16 to 27), so ids cannot be derived from positions
     * in the returned list.
     */
    private static final String[] championGoal1 = { "2", "赛道冠军3次", "3", "3", "1" };
    private static final String[] championGoal2 = { "3", "赛道冠军5次", "5", "2", "1" };
    private static final String[] championGoal3 = { "4", "赛道胜利3次", "3", "3", "2" };
    private static final String[] championGoal4 = { "5", "赛道胜利5次", "5", "3", "2" };
    private static final String[] championGoal5 = { "6", "赛道胜利10次", "10", "2", "2" };
    private static final String[] taskGoal0 = { "7", "攻击命中1次", "1", "2", "3" };
    private static final String[] taskGoal1 = { "13", "使用冲刺1次", "1", "2", "5" };
    private static final String[] taskGoal2 = { "16", "行驶20公里", "20000", "3", "6" };
    private static final String[] taskGoal3 = { "17", "行驶30公里", "30000", "3", "6" };
    private static final String[] taskGoal4 = { "18", "行驶50公里", "50000", "2", "6" };
    private static final String[] taskGoal5 = { "19", "踩加速板20次", "20", "3", "7" };
    private static final String[] taskGoal6 = { "20", "踩加速板30次", "30", "3", "7" };
    private static final String[] taskGoal7 = { "21", "踩加速板50次", "50", "2", "7" };
    private static final String[] taskGoal8 = { "22", "超车20次", "20", "3", "8" };
    private static final String[] taskGoal9 = { "23", "超车30次", "30", "3", "8" };
    private static final String[] taskGoal10 = { "24", "超车50次", "50", "2", "8" };
    private static final String[] taskGoal11 = { "25", "完成比赛5次", "5", "3", "9" };
    private static final String[] taskGoal12 = { "26", "完成比赛10次", "10", "3", "9" };
    private static final String[] taskGoal13 = { "27", "完成比赛20次", "20", "2", "9" };

    // ===== 竞技数据表 =====
    private static final String[] matchGoal0 = { "1", "比赛3次", "3", "3", "9" };
    /**
     * Match rows use the same five-cell layout as task rows, with ids 1 to 15 in row order.
     */
    private static final String[] matchGoal1 = { "2", "比赛5次", "5", "3", "9" };
    private static final String[] matchGoal2 = { "3", "比赛10次", "10", "2", "9" };
    private static final String[] matchGoal3 = { "4", "胜利2次", "2", "3", "1" };
    private static final String[] matchGoal4 = { "5", "胜利3次", "3", "3", "1" };
    private static final String[] matchGoal5 = { "6", "胜利5次", "5", "2", "1" };
    private static final String[] matchGoal6 = { "7", "攻击命中3次", "3", "3", "3" };
    private static final String[] matchGoal7 = { "8", "攻击命中5次", "5", "3", "3" };
    private static final String[] matchGoal8 = { "9", "攻击命中10次", "10", "2", "3" };
    private static final String[] matchGoal9 = { "10", "防御成功3次", "3", "3", "4" };
    private static final String[] matchGoal10 = { "11", "防御成功5次", "5", "3", "4" };
    private static final String[] matchGoal11 = { "12", "防御成功10次", "10", "2", "4" };
    private static final String[] matchGoal12 = { "13", "冲刺3次", "3", "3", "5" };
    private static final String[] matchGoal13 = { "14", "冲刺5次", "5", "3", "5" };
    private static final String[] matchGoal14 = { "15", "冲刺10次", "10", "2", "5" };

    // ===== 商店数据表 =====
    private static final String[] shopRow0 = { "1", "奥迪R8", "5", "2", "0", "100", "2" };
    /**
     * Shop rows hold seven cells read as product id, name, type, amount, price, discount and
     * description. The discount cell is parsed as a double, and the description cell is kept as
     * text, including slash-separated values such as 4/15.
     */
    private static final String[] shopRow1 = { "2", "保时捷911", "5", "1", "0", "350", "10" };
    private static final String[] shopRow2 = { "3", "1火箭弹", "9", "1", "0", "6000", "4/15" };
    private static final String[] shopRow3 = { "4", "1闪电", "9", "1", "1", "1000", "7/9" };
    private static final String[] shopRow4 = { "5", "1冲刺", "9", "1", "2", "1000", "13" };
    private static final String[] shopRow5 = { "6", "20000金币", "3", "20000", "0", "2000", "1" };
    private static final String[] shopRow6 = { "7", "12000金币", "3", "12000", "0", "2000", "3/6/11" };
    private static final String[] shopRow7 = { "8", "6000金币", "3", "6000", "0", "20000", "5/12/14" };
    private static final String[] shopRow8 = { "9", "4000金币", "3", "4000", "0", "5000", "8/16" };

    // ===== 钻石商店数据表 =====
    private static final String[] gemRow0 = { "1", "100钻石", "4", "100", "0", "4950", "2/8/11/14" };
    /**
     * Gem rows use the shop row layout and are parsed by loadGemProducts with the same code path.
     */
    private static final String[] gemRow1 = { "2", "1000钻石", "4", "1000", "0", "40", "7/15" };
    private static final String[] gemRow2 = { "3", "10000钻石", "4", "10000", "0", "5", "4" };
    private static final String[] gemRow3 = { "4", "100000金币", "3", "100000", "0", "4950", "3/5/12/16" };
    private static final String[] gemRow4 = { "5", "1000000金币", "3", "1000000", "0", "50", "9/13" };
    private static final String[] gemRow5 = { "6", "10000000金币", "3", "10000000", "0", "5", "6" };
    private static final String[] gemRow6 = { "7", "50元话费", "100", "12000", "0", "0", "1" };
    private static final String[] gemRow7 = { "8", "100元话费", "100", "6000", "0", "0", "10" };

    //=======================查询所有赛车列表========================
    public static List loadCars()
    {
		// Rows are added in id order, so list position i holds the car whose id cell is i; adding
		// a row out of order breaks that match.
		List dataList = new ArrayList();
		dataList.add(carRow0);
		dataList.add(carRow1);
		dataList.add(carRow2);
		dataList.add(carRow3);
		dataList.add(carRow4);
		dataList.add(carRow5);
		dataList.add(carRow6);
		dataList.add(carRow7);
		dataList.add(carRow8);
		dataList.add(carRow9);
		dataList.add(carRow10);

		List carList = new ArrayList();

		String[] arr = null;
		int p = 0;
		Car car = null;
		// One Car is built per row; unlike the other loaders there is no inner while loop, so each
		// row is parsed exactly once by construction.
		for(int i = 0;i < dataList.size();i++)
		{
			car = new Car();
			arr = (String[]) dataList.get(i);
			// The cursor must restart at 0 for every row; left at 11 from the previous row, it
			// would index past the end of the next row at once.
			p = 0;
			// Cells are consumed strictly left to right with p++, so the setter order is the
			// column order; swapping two setters swaps the cells they receive.
			car.setCarId(Integer.parseInt(arr[p++]));
			car.setName(arr[p++]);
			car.setShortName(arr[p++]);
			car.setDesc(arr[p++]);
			// Quality is an integer that never falls as the car id rises, from 1 for id 0 up to 5
			// for id 10.
			car.setQuality(Integer.parseInt(arr[p++]));

			// 第6列不读取
			p++;
			// Without the skip above, acceleration would parse the 185 cell and each later setter
			// would take its neighbour's value, with the last read running past the end of the
			// 11-column row. For row 0 this gives acceleration 5.55, top speed 465, gear count 16,
			// competitive force 5000 and price 0.
			car.setAcceleration(Double.parseDouble(arr[p++]));

			car.setTopSpeed(Integer.parseInt(arr[p++]));
			car.setGearCount(Integer.parseInt(arr[p++]));
			car.setCompetitiveForce(Integer.parseInt(arr[p++]));
			// Price is the eleventh and last cell, so after this read p equals 11, the row length;
			// for row 0 the price is 0.
			car.setPrice(Integer.parseInt(arr[p++]));
			// Max speed is computed from the competitive force, not stored in the row, so editing that cell
			// also changes max speed. The cast truncates the result to int.
			car.setMaxSpeed((int)RewardTable.difficultyCurveRounded(car.getCompetitiveForce()));
			// Each row gets a new Car, so list entries share no state with each other or with
			// objects from earlier calls; only the immutable name strings are shared with the row
			// arrays.
			carList.add(car);
		}
		// Prints the list size to standard output on every call; with the current rows it prints
		// 11.
		System.out.println("------赛车的列表-----"+carList.size());
		return carList;
	}
    //======================查询所有赛车手列表====================
    public static List loadDrivers()
    {
    	// Racer rows are added in id order, so list position i holds racer id i, from 0 to 11.
    	List dataList = new ArrayList();
    	dataList.add(driverRow0);
    	dataList.add(driverRow1);
    	dataList.add(driverRow2);
    	dataList.add(driverRow3);
    	dataList.add(driverRow4);
    	dataList.add(driverRow5);
    	dataList.add(driverRow6);
    	dataList.add(driverRow7);
    	dataList.add(driverRow8);
    	dataList.add(driverRow9);
    	dataList.add(driverRow10);
    	dataList.add(driverRow11);

    	List driverList = new ArrayList();

    	String[] arr = null;
		int p = 0;
    	Racer racer = null;

    	for(int i = 0;i < dataList.size();i++)
    	{
    		racer = new Racer();
    		arr = (String[]) dataList.get(i);
    		p = 0;
    		// The body reads all fourteen cells, which leaves p equal to arr.length, so this loop
    		// runs exactly once per row. A row with fewer cells throws
    		// ArrayIndexOutOfBoundsException partway through, before the racer is added.
    		while(p < arr.length)
    		{
    			racer.setRacerId(Integer.parseInt(arr[p++]));
    			racer.setName(arr[p++]);
    			racer.setType(Integer.parseInt(arr[p++]));
    			racer.setTypeGroup(Integer.parseInt(arr[p++]));
    			racer.setPrice(Integer.parseInt(arr[p++]));
    			racer.setQuality(arr[p++]);
    			racer.setPower(Integer.parseInt(arr[p++]));
    			racer.setEndurance(Integer.parseInt(arr[p++]));
    			racer.setIntelligence(Integer.parseInt(arr[p++]));
    			racer.setPointGold(Integer.parseInt(arr[p++]));
    			//这里获取接下来三个值创建技能列表
    			List skillList = new ArrayList();
    			skillList.add(Integer.parseInt(arr[p++]));
    			skillList.add(Integer.parseInt(arr[p++]));
    			skillList.add(Integer.parseInt(arr[p++]));
    			racer.setSkillList(skillList);
    			racer.setDescription(arr[p++]);
    			//创建星级等级信息
    			List starLvList = new ArrayList();
    			// Builds five thresholds as multiples of RewardTable.slotsForTier(typeGroup): if
    			// that call returns s, the list is s, 2s, 3s, 4s and 5s. The value depends on the
    			// type group, so setTypeGroup must run before this loop.
    			for(int j = 1;j <= 5;j++)
    				starLvList.add(j * RewardTable.slotsForTier(racer.getTypeGroup()));
    			racer.setStarLvList(starLvList);
    			// Max level also comes from the type group, through RewardTable.tieredCost with a
    			// second argument of 0, and not from any row cell.
    			racer.setMaxLevel(RewardTable.tieredCost(racer.getTypeGroup(),0));
    		}
    		// The racer is added after the while loop ends, once per row; a row that threw earlier
    		// never reaches this line.
    		driverList.add(racer);
    	}
    	// Prints the racer count, 12 with the current rows.
    	System.out.println("------赛车手列表-----"+driverList.size());
    	return driverList;
	}

    //======================查询所有技能列表====================
    public static List loadSkills()
    {
    	List dataList = new ArrayList();
    	dataList.add(skillRow0);
    	dataList.add(skillRow1);
    	dataList.add(skillRow2);
    	dataList.add(skillRow3);
    	dataList.add(skillRow4);
    	dataList.add(skillRow5);
    	dataList.add(skillRow6);
    	dataList.add(skillRow7);
    	dataList.add(skillRow8);
    	dataList.add(skillRow9);
    	dataList.add(skillRow10);
    	dataList.add(skillRow11);

    	List skillList = new ArrayList();

    	String[] arr = null;
    	Skill skill = null;
    	int p = 0;
    	for(int i = 0; i < dataList.size(); i++)
    	{
    		// Each row gets a fresh Skill; the ids 0 to 11 match the list positions because rows
    		// are added in id order.
    		skill = new Skill();
    		arr = (String[])dataList.get(i);
    		p = 0;
    		// The seven reads consume the whole row, so the loop runs once; the three time cells
    		// are stored as the plain integers given, with no unit conversion.
    		while(p < arr.length)
    		{
    			skill.setSkillId(Integer.parseInt(arr[p++]));
    			skill.setName(arr[p++]);
    			skill.setType(Integer.parseInt(arr[p++]));
    			skill.setCdTime(Integer.parseInt(arr[p++]));
    			skill.setPveTime(Integer.parseInt(arr[p++]));
    			skill.setAddTime(Integer.parseInt(arr[p++]));
    			skill.setDescription(arr[p++]);
    		}
    		skillList.add(skill);
    	}
    	System.out.println("---技能列表-----"+skillList.size());
    	return skillList;
	}

    //=========================查询所有道具列表=======================
    public static List loadItems()
    {
    	// Rows are added with ids 2, 0 and 1, so list position and item id differ, while skill
    	// type runs 0, 1 and 2 with position.
    	List dataList = new ArrayList();
    	dataList.add(itemRow0);
    	dataList.add(itemRow1);
    	dataList.add(itemRow2);

    	List itemList = new ArrayList();

    	String[] arr = null;
    	Item item = null;
    	int p = 0;
    	for(int i = 0; i < dataList.size(); i++)
    	{
    		item = new Item();
    		arr = (String[])dataList.get(i);
    		p = 0;
    		// Five reads consume each five-cell row, so this loop body runs once per item.
    		while(p< arr.length)
    		{
    			item.setId(Integer.parseInt(arr[p++]));
    			item.setSkillType(Integer.parseInt(arr[p++]));
    			item.setName(arr[p++]);
    			item.setDescribe(arr[p++]);
    			item.setPrice(Integer.parseInt(arr[p++]));
    		}
    		itemList.add(item);
    	}
    	System.out.println("----道具列表-----"+itemList.size());
    	// Besides the size, prints every item through its toString on each call; the cast to
    	// List<Item> is unchecked but holds, since only Item objects were added.
    	for(Item it : (List<Item>)itemList)
    		System.out.println(it.toString());
    	return itemList;
	}

  //=========================查询所有赛道列表=======================
    public static List loadTracks()
    {
    	// Fifty rows are added with ids 1 to 50 in order, so the list keeps id order.
    	List dataList = new ArrayList();
    	dataList.add(trackRow0);
    	dataList.add(trackRow1);
    	dataList.add(trackRow2);
    	dataList.add(trackRow3);
    	dataList.add(trackRow4);
    	dataList.add(trackRow5);
    	dataList.add(trackRow6);
    	dataList.add(trackRow7);
    	dataList.add(trackRow8);
    	dataList.add(trackRow9);
    	dataList.add(trackRow10);
    	dataList.add(trackRow11);
    	dataList.add(trackRow12);
    	dataList.add(trackRow13);
    	dataList.add(trackRow14);
    	dataList.add(trackRow15);
    	dataList.add(trackRow16);
    	dataList.add(trackRow17);
    	dataList.add(trackRow18);
    	dataList.add(trackRow19);
    	dataList.add(trackRow20);
    	dataList.add(trackRow21);
    	dataList.add(trackRow22);
    	dataList.add(trackRow23);
    	dataList.add(trackRow24);
    	dataList.add(trackRow25);
    	dataList.add(trackRow26);
    	dataList.add(trackRow27);
    	dataList.add(trackRow28);
    	dataList.add(trackRow29);
    	dataList.add(trackRow30);
    	dataList.add(trackRow31);
    	dataList.add(trackRow32);
    	dataList.add(trackRow33);
    	dataList.add(trackRow34);
    	dataList.add(trackRow35);
    	dataList.add(trackRow36);
    	dataList.add(trackRow37);
    	dataList.add(trackRow38);
    	dataList.add(trackRow39);
    	dataList.add(trackRow40);
    	dataList.add(trackRow41);
    	dataList.add(trackRow42);
    	dataList.add(trackRow43);
    	dataList.add(trackRow44);
    	dataList.add(trackRow45);
    	dataList.add(trackRow46);
    	dataList.add(trackRow47);
    	dataList.add(trackRow48);
    	dataList.add(trackRow49);

    	List trackList = new ArrayList();

    	RaceRecord track = null;

    	String[] arr = null;
    	int p = 0;
    	for(int i = 0; i < dataList.size(); i++)
    	{
    		track = new RaceRecord();
    		arr = (String[])dataList.get(i);
    		p = 0;
    		// Eighteen reads plus the derived fields below run once per row; the derived fields
    		// need the id and type, which are read first.
    		while(p < arr.length)
    		{
    			track.setTrackId(Integer.parseInt(arr[p++]));
        		track.setTrackType(Integer.parseInt(arr[p++]));
        		track.setTrackName(arr[p++]);
        		track.setTrackTimes(Integer.parseInt(arr[p++]));
        		track.setCompetitiveForce(Integer.parseInt(arr[p++]));
        		track.setExperience(Integer.parseInt(arr[p++]));
        		track.setFirstReward(Integer.parseInt(arr[p++]));
        		track.setSecondReward(Integer.parseInt(arr[p++]));
        		track.setThirdReward(Integer.parseInt(arr[p++]));
        		track.setScore(Integer.parseInt(arr[p++]));
        		track.setWeather(Integer.parseInt(arr[p++]));
        		track.setPadType(Integer.parseInt(arr[p++]));
        		track.setSign(Integer.parseInt(arr[p++]));
        		track.setLapCount(Integer.parseInt(arr[p++]));
        		track.setPadCount(Integer.parseInt(arr[p++]));
        		track.setSceneId(Integer.parseInt(arr[p++]));
        		track.setRegistration(Integer.parseInt(arr[p++]));
        		track.setCarId(Integer.parseInt(arr[p++]));
        		// The gift description comes from RewardTable.messageFor keyed by track id, not
        		// from a row cell, so it must follow setTrackId.
        		track.setGiftDesc(RewardTable.messageFor(track.getTrackId()));
        		// The type cell picks which extra fields are set. In these rows, ids that are
        		// multiples of 10 have type 1, ids 5, 15, 25, 35 and 45 have type 2, and every
        		// other id has type 3; a type outside 1 to 3 would leave all of these fields
        		// unset.
        		if(track.getTrackType() == 2)
        		{
        			// Type 2 tracks get fixed pit values of 5 laps, 8 stops and a time of 20, the
        			// same for every such track.
        			track.setPitLaps(5);
        			track.setPitStops(8);
        			track.setPitTime(20);
        		}
        		else if(track.getTrackType() == 1)
        		{
        			// Type 1 tracks take time1 from RewardTable.spawnWeight(trackId); star
        			// thresholds are fixed at 0, 10 and 20, with add time 2, add score 3 and
        			// checkpoint 20.
        			track.setTime1(RewardTable.spawnWeight(track.getTrackId()));
        			track.setOneStar1(0);
        			track.setTwoStar1(10);
        			track.setThreeStar1(20);
        			track.setAddTime1(2);
        			track.setAddScore1(3);
        			track.setCheckpoint1(20);
        		}
        		else if(track.getTrackType() == 3)
        		{
        			// Type 3 tracks get a time limit of 60, and their low, mid and top scores come
        			// from RewardTable.unitCost(trackId, level) with levels 1, 2 and 3. Their
        			// index bounds are 40 and 80, and their NPC speed factor is 0.5.
        			track.setTimeLimit(60);
        			track.setLowScore(RewardTable.unitCost(track.getTrackId(),1));
        			track.setMidScore(RewardTable.unitCost(track.getTrackId(),2));
        			track.setTopScore(RewardTable.unitCost(track.getTrackId(),3));
        			track.setMinIndex(40);
        			track.setMaxIndex(80);
        			track.setNpcSpeedFactor(0.5);
        		}
    		}
    		// The track is added once per row, after its branch-specific fields are filled.
    		trackList.add(track);
    	}
    	System.out.println("----赛道列表------"+trackList.size());
    	return trackList;
	}

  //=========================查询所有提示列表=======================
    public static Map loadTipMap()
    {
    	List dataList = new ArrayList();
    	dataList.add(tipText0);
    	dataList.add(tipText1);
    	dataList.add(tipText2);
    	dataList.add(tipText3);
    	dataList.add(tipText4);
    	dataList.add(tipText5);
    	dataList.add(tipText6);
    	dataList.add(tipText7);
    	dataList.add(tipText8);
    	dataList.add(tipText9);
    	dataList.add(tipText10);
    	dataList.add(tipText11);
    	dataList.add(tipText12);
    	dataList.add(tipText13);
    	dataList.add(tipText14);
    	dataList.add(tipText15);
    	dataList.add(tipText16);
    	dataList.add(tipText17);

    	List tipList = new ArrayList();
    	Map tipMap = new HashMap();
    	int type = 0;String text = null;
    	String[] arr = null;
    	for(int i = 0; i < dataList.size(); i++)
    	{
    		arr = (String[])dataList.get(i);
    		// Reads two cells per pass: the j++ in the body moves from the type cell to the text,
    		// and the loop's own j++ then steps past it. For a two-cell row, j goes 0, 1, 2, so
    		// the loop ends after one pass with that row's type and text.
    		for(int j = 0; j < arr.length; j++)
    		{
    			type = Integer.parseInt(arr[j++]);
    			text = arr[j];
    		}
    		// Only code 2 rows are kept; all eighteen rows carry 2, so the list holds all eighteen
    		// texts in row order.
    		if(type == 2)
    			tipList.add(text);
    		// The reset keeps a zero-cell row from reusing the previous row's values: such a row
    		// leaves type at 0 and is skipped.
    		type = 0;
    		text = null;
    	}
    	// The key 2 is autoboxed to Integer, so callers must look it up with an Integer 2; the map
    	// holds that single entry.
    	tipMap.put(2, tipList);
    	return tipMap;
	}

    //===================================随机赛车名===================================
    public static String randomName()
    {
    	List dataList = new ArrayList();
    	dataList.add(nameOption0);
    	dataList.add(nameOption1);
    	dataList.add(nameOption2);
    	dataList.add(nameOption3);
    	dataList.add(nameOption4);
    	dataList.add(nameOption5);
    	dataList.add(nameOption6);
    	dataList.add(nameOption7);
    	dataList.add(nameOption8);
    	dataList.add(nameOption9);

    	List nameList = new ArrayList();
    	String name = "";
    	String[] arr = null;
    	for(int i = 0; i < dataList.size(); i++)
    	{
    		arr = (String[])dataList.get(i);
    		// The inner loop assigns arr[0] once per cell, so afterwards name is the row's first
    		// cell. A zero-cell row would add the previous row's name again, or the empty starting
    		// value for the first row.
    		for(int j = 0; j < arr.length; j++)
    			name = arr[0];
    		nameList.add(name);
    	}
    	// 随机选取一个赛车名字
    	int size = nameList.size();
    	// A new Random is created on every call, and nextInt(size) picks each of the ten names
    	// with equal chance.
    	Random rand = new Random();
    	String nn = "";
    	// The size check keeps nextInt from throwing on an empty list; with no names the method
    	// returns the empty string set above.
    	if(size > 0)
    	{
    		nn = (String)nameList.get(rand.nextInt(size));
    	}
    	return nn;
	}
    //==========================初始化排行信息行============================
    public static List loadRangeRows()
    {
    	// Range rows have four columns: id, a range text such as 1-2, a target course id and a stage.
    	List dataList = new ArrayList();
    	dataList.add(rangeRow0);
    	dataList.add(rangeRow1);
    	dataList.add(rangeRow2);
    	dataList.add(rangeRow3);
    	dataList.add(rangeRow4);
    	dataList.add(rangeRow5);
    	dataList.add(rangeRow6);
    	dataList.add(rangeRow7);
    	dataList.add(rangeRow8);
    	dataList.add(rangeRow9);
    	dataList.add(rangeRow10);
    	dataList.add(rangeRow11);
    	dataList.add(rangeRow12);

    	Goal goal = null;
    	int p = 0;
    	String[] arr = null;
    	List rangeList = new ArrayList();

    	for(int i = 0;i < dataList.size(); i++)
    	{
    		goal = new Goal();
    		arr = (String[])dataList.get(i);
    		p = 0;
    		// Four reads consume each four-cell row, so this loop body runs once per goal.
    		while(p < arr.length)
    		{
    			goal.setId(Integer.parseInt(arr[p++]));
    			goal.setDescription(arr[p++]);
    			goal.setTarget(Integer.parseInt(arr[p++]));
    			goal.setStage(Integer.parseInt(arr[p++]));
    			// Range goals start at status 0, while task and match goals start at 1; range
    			// goals never have their type set.
    			goal.setStatus(0);
    			// Gifts are chosen by the target cell through RewardTable.chestRewards, so this
    			// must follow setTarget; the first row has target 2, which gives chestRewards(2).
    			goal.setGifts(RewardTable.chestRewards(goal.getTarget()));
    		}
    		rangeList.add(goal);
    	}
    	return rangeList;
	}

    //==========================初始化任务信息行============================
    public static List loadTaskGoals()
    {
    	// Champion rows go first and task rows follow, giving twenty goals; position 6 holds id 7
    	// and position 7 holds id 13.
    	List dataList = new ArrayList();
    	dataList.add(championGoal0);
    	dataList.add(championGoal1);
    	dataList.add(championGoal2);
    	dataList.add(championGoal3);
    	dataList.add(championGoal4);
    	dataList.add(championGoal5);
    	dataList.add(taskGoal0);
    	dataList.add(taskGoal1);
    	dataList.add(taskGoal2);
    	dataList.add(taskGoal3);
    	dataList.add(taskGoal4);
    	dataList.add(taskGoal5);
    	dataList.add(taskGoal6);
    	dataList.add(taskGoal7);
    	dataList.add(taskGoal8);
    	dataList.add(taskGoal9);
    	dataList.add(taskGoal10);
    	dataList.add(taskGoal11);
    	dataList.add(taskGoal12);
    	dataList.add(taskGoal13);

    	List taskList = new ArrayList();
    	Goal goal = null;
    	String[] arr = null;
    	int p = 0;
    	for(int i = 0;i< dataList.size(); i++)
    	{
    		goal = new Goal();
    		arr = (String[])dataList.get(i);
    		p = 0;
    		while(p < arr.length)
    		{
    			goal.setId(Integer.parseInt(arr[p++]));
    			goal.setDescription(arr[p++]);
    			goal.setTarget(Integer.parseInt(arr[p++]));
    			// Target holds the count the goal asks for. Distance goals count metres: the 20 km
    			// goal stores 20000.
    			goal.setStage(Integer.parseInt(arr[p++]));
    			// Type is the last cell, and goals of the same type share a description pattern,
    			// such as type 6 for all three distance goals and type 9 for the three completion
    			// goals.
    			goal.setType(Integer.parseInt(arr[p++]));
    			goal.setStatus(1);
    			// Task gifts depend on the stage, not the target, through RewardTable.coinRewards;
    			// the first row has stage 3, which gives coinRewards(3).
    			goal.setGifts(RewardTable.coinRewards(goal.getStage()));
    		}
    		taskList.add(goal);
    	}
    	return taskList;
	}

    //==========================初始化竞技信息行============================
    public static List loadMatchGoals()
    {
    	List dataList = new ArrayList();
    	dataList.add(matchGoal0);
    	dataList.add(matchGoal1);
    	dataList.add(matchGoal2);
    	dataList.add(matchGoal3);
    	dataList.add(matchGoal4);
    	dataList.add(matchGoal5);
    	dataList.add(matchGoal6);
    	dataList.add(matchGoal7);
    	dataList.add(matchGoal8);
    	dataList.add(matchGoal9);
    	dataList.add(matchGoal10);
    	dataList.add(matchGoal11);
    	dataList.add(matchGoal12);
    	dataList.add(matchGoal13);
    	dataList.add(matchGoal14);

    	List matchList = new ArrayList();
    	Goal goal = null;
    	String[] arr = null;

    	for(int i = 0; i < dataList.size(); i++)
    	{
    		goal = new Goal();
    		arr = (String[])dataList.get(i);
    		// Here p is declared inside the row loop, so it starts at 0 for each row with no
    		// separate reset.
    		int p = 0;
    		while(p < arr.length)
    		{
    			goal.setId(Integer.parseInt(arr[p++]));
    			goal.setDescription(arr[p++]);
    			goal.setTarget(Integer.parseInt(arr[p++]));
    			goal.setStage(Integer.parseInt(arr[p++]));
    			goal.setType(Integer.parseInt(arr[p++]));
    			goal.setStatus(1);
    			// Match goals take gifts from RewardTable.premiumCoinRewards rather than
    			// coinRewards, still keyed by stage; the first match row has stage 3, which gives
    			// premiumCoinRewards(3).
    			goal.setGifts(RewardTable.premiumCoinRewards(goal.getStage()));

    		}
    		matchList.add(goal);
    	}
    	return matchList;
	}

    //==========================初始化商店信息行============================
    public static List loadShopProducts()
    {
    	List dataList = new ArrayList();
    	dataList.add(shopRow0);
    	dataList.add(shopRow1);
    	dataList.add(shopRow2);
    	dataList.add(shopRow3);
    	dataList.add(shopRow4);
    	dataList.add(shopRow5);
    	dataList.add(shopRow6);
    	dataList.add(shopRow7);
    	dataList.add(shopRow8);

    	List shopList = new ArrayList();
    	ShopProduct product = null;
    	String[] arr = null;

    	for(int i = 0; i < dataList.size(); i++)
    	{
    		product = new ShopProduct();
    		arr = (String[])dataList.get(i);
    		int p = 0;
    		// The seven reads consume each seven-cell row, so the loop runs once per product.
    		while(p < arr.length)
    		{
    			product.setProductId(Integer.parseInt(arr[p++]));
        		product.setName(arr[p++]);
        		product.setType(Integer.parseInt(arr[p++]));
        		product.setAmount(Integer.parseInt(arr[p++]));
        		product.setPrice(Integer.parseInt(arr[p++]));
        		// Double.parseDouble also accepts integer cells. For the first row the sixth cell,
        		// "100", becomes a discount of 100.0, and the price read just before comes from
        		// the "0" cell.
        		product.setDiscount(Double.parseDouble(arr[p++]));
        		product.setDescription(arr[p++]);
    		}
    		shopList.add(product);
    	}
    	return shopList;
	}

  //=======================初始化钻石商店信息行===================
    public static List loadGemProducts()
    {
    	// Uses the same layout and parsing as loadShopProducts; rows are added from gemRow0 onward
    	// in order, so each product id is its list position plus 1.
    	List dataList = new ArrayList();
    	dataList.add(gemRow0);
    	dataList.add(gemRow1);
    	dataList.add(gemRow2);
    	dataList.add(gemRow3);
    	dataList.add(gemRow4);
    	dataList.add(gemRow5);

    	List gemList = new ArrayList();
    	ShopProduct product = null;
    	String[] arr = null;

    	for(int i = 0; i < dataList.size(); i++)
    	{
    		product = new ShopProduct();
    		arr = (String[])dataList.get(i);
    		int p = 0;
    		while(p < arr.length)
    		{
    			product.setProductId(Integer.parseInt(arr[p++]));
        		product.setName(arr[p++]);
        		product.setType(Integer.parseInt(arr[p++]));
        		product.setAmount(Integer.parseInt(arr[p++]));
        		product.setPrice(Integer.parseInt(arr[p++]));
        		product.setDiscount(Double.parseDouble(arr[p++]));
        		product.setDescription(arr[p++]);
    		}
    		gemList.add(product);
    	}
    	return gemList;
	}

}
