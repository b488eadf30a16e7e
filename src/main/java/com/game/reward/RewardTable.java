/*
 * Holds static lookup tables and small formulas that turn a level, tier or type code into
 * quantities, costs, weights and curve values, and builds reward lists of Gift objects. The list
 * builders create fresh Gift entries and give each an id (3, 4 or 9 in the shown code), a value
 * and a display name that starts with the quantity. Each entry goes into a new raw List returned
 * to the caller. randomRewards maps a level to a tier with tierIndex, then reads the four-entry
 * per-tier arrays coinRewardBase, multiplierTable and gemRewardBase. buildRewards and
 * randomRewards take item details from the DiamondShop singleton; there is no instance state, so
 * results depend only on arguments, the static arrays, random draws and what the shop returns.
 */
package com.game.reward;

import com.game.manager.shop.DiamondShop;
import com.app.model.gift.Gift;
import com.game.model.item.Item;
import com.game.util.CurveMath;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 奖励生成模块
 *
 * 各关卡的奖励数据生成。包含固定奖励(sequential)、随机奖励(random)、
 * 掉落解析器(buildRewards, coinRewards, chestRewards)及其辅助查找表。
 */
abstract public class RewardTable {

    // 按章节档位的基础奖励基础值
    private static final int[] baseValuesA = {71, 148, 235, 446};
    /**
     * tierValue indexes this by level - 1, so only levels 1 to 4 are accepted; it reads this array
     * only for tier 2, while tiers 0 and 1 both read baseValuesA.
     */
    private static final int[] baseValuesB = {95, 197, 313, 594};
    // 按章节档位的奖励步长
    private static final int[] growthA = {21, 27, 30, 40};
    /**
     * Paired element for element with the base arrays: tierValue adds growth[level - 1] * step, so
     * tier 2, level 3, step 2 gives 313 + 40 * 2 = 393.
     */
    private static final int[] growthB = {28, 35, 40, 53};
    // scaledReward 在 2~5 级时使用的固定值
    private static final int[] tierBonuses = {100, 150, 200, 250};
    // 经验/金币里程碑值
    public static final int[] expThresholds = {0, 100, 300, 500, 1000, 2000};

    public static final int[] coinThresholds = {0, 100, 125, 150, 175, 200,
            500, 600, 700, 800, 1000, 1500, 2000, 3000, 5000};

    // 累积经验表
    public static final int[] cumulativeExp = {0, 0, 0, 0, 1582, 1974,
            2366, 2758, 3645, 4533, 4926, 5320};

    // 关卡加成
    public static final int[] bonusByLevel = {0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 5, 10, 15};
    // 累积&弹出&更换加成
    public static final int[] levelBonus = {0, 0, 0, 0, 0, 2, 3,
            4, 5, 6, 7, 8, 9};
    // 费用表
    public static final int[] costTable = {50000, 40000, 30000, 26000, 25000,
            24000, 23000, 22000, 21000, 20000};

    // 折扣概率表
    public static final int[] discountTable = {100, 80, 60, 50, 45, 40,
            35, 30, 25, 20};

    // 冷却时间表
    public static final int[] cooldownTable = {200, 150, 125, 100, 90, 80,
            70, 60, 50, 40};

    // 道具ID列表
    public static final int[] typeCodes = {0, 1, 2, 3, 4, 10};
    // 按数量档位的金币奖励模板
    public static final int[] coinRewardBase = {2000, 3000, 4000, 5000};
    // 按数量档位的倍率
    public static final double[] multiplierTable = {1, 1.25, 1.5, 1.75};
    // 按数量档位的钻石奖励模板
    public static final int[] gemRewardBase = {5, 5, 10, 10};
    // 费率表
    public static final int[] slotCounts = {2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 5};
    // 升级费表
    public static final int[] upgradeCosts = {500, 500, 841, 1140, 1414, 1672,
                                                1917, 2152, 2378, 2598, 2812};

    // 费率信息表
    public static final double[] rateTable = {0.32, 0.22, 0.24, 0.25,
                        0.18, 0.19, 0.2, 0.17, 0.17, 0.18, 0.21};

    // ======================================================================
    // Difficulty & scaling
    // ======================================================================

    /**
     * 难度曲线计算
     * 公式: f(x) = 120 + |x-1000|^0.5165
     */
    public static double difficultyCurve(double x) {
        // At x = 1000 the power term is 0, so 120 is the minimum. The absolute value makes the
        // curve symmetric about 1000 and keeps Math.pow from getting a negative base with a
        // fractional exponent, which would return NaN.
        return 120 + Math.pow(Math.abs(x - 1000), 0.5165);
    }

    /**
     * 难度曲线(四舍五入)
     */
    public static double difficultyCurveRounded(double x) {
        double result = 120 + Math.pow(Math.abs(x - 1000), 0.5165);
        // new BigDecimal(double) takes the exact binary value, and HALF_UP to zero decimals rounds
        // a .5 fraction upward, because the value is never below 120.
        return new BigDecimal(result)
                .setScale(0, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 增长系数计算
     * 公式: g(x) = 0 + |x-0|^0.3369
     */
    public static double growthFactor(double x) {
        // The 0 offset and the x - 0 shift leave this as |x|^0.3369, so g(0) = 0, g(1) = 1, and a
        // negative x gives the same result as its absolute value.
        double result = 0 + Math.pow(Math.abs(x - 0), 0.3369);
        // Rounded to six decimal places with HALF_UP before converting back to double, so tiny
        // binary noise in the power result is cut off.
        return new BigDecimal(result)
                .setScale(6, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 费率计算
     * 公式: r(x) = 0.08 + |x-1000|^0.125 * 0.01
     */
    public static double rateCurve(double x) {
        // At x = 1000 the result is exactly 0.08; at x = 1256 the term is 256^0.125 = 2, giving
        // 0.08 + 0.02 = 0.1 before rounding to six decimals.
        double result = 0.08 + Math.pow(Math.abs(x - 1000), 0.125) * 0.01;
        return new BigDecimal(result)
                .setScale(6, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    // ======================================================================
    // Resource & bonus lookups
    // ======================================================================

    /**
     * 按章节档位查找基础数值
     */
    public static int tierValue(int tier, int level, int step) {
        // Stays 0 for any tier outside 0 to 2, since the switch has no default.
        int result = 0;
        // Tiers 0 and 1 run the same formula on the A arrays. level must be 1 to 4, or the array
        // read throws ArrayIndexOutOfBoundsException.
        switch (tier) {
            case 0:
                // Example: tier 0, level 1, step 3 gives 71 + 21 * 3 = 134.
                result = baseValuesA[level - 1] + growthA[level - 1] * step;
                break;
            case 1:
                result = baseValuesA[level - 1] + growthA[level - 1] * step;
                break;
            case 2:
                result = baseValuesB[level - 1] + growthB[level - 1] * step;
                break;
        }
        return result;
    }

    /**
     * 按模式和下标返回三个槽位的数值
     */
    public static int[] slotLayout(int dex, int mode) {
        // Starts as {0, 0, 0}, and that is what comes back when mode is not 1 to 4 or dex is not 0
        // to 2.
        int[] result = new int[3];
        // Each mode owns one triple of values. dex 0 orders them largest, middle, smallest; dex 1
        // swaps the first two; dex 2 puts the largest last and the smallest first. For example,
        // mode 2 with dex 1 gives {19, 24, 17}.
        if (mode == 0x01) {
            switch (dex) {
                case 0:
                    result[0] = 19; result[1] = 15; result[2] = 13;
                    break;
                case 1:
                    result[0] = 15; result[1] = 19; result[2] = 13;
                    break;
                case 2:
                    result[0] = 13; result[1] = 15; result[2] = 19;
                    break;
            }
        } else if (mode == 0x02) {
            switch (dex) {
                case 0:
                    result[0] = 24; result[1] = 19; result[2] = 17;
                    break;
                case 1:
                    result[0] = 19; result[1] = 24; result[2] = 17;
                    break;
                case 2:
                    result[0] = 17; result[1] = 19; result[2] = 24;
                    break;
            }
        } else if (mode == 0x03) {
            switch (dex) {
                case 0:
                    result[0] = 27; result[1] = 21; result[2] = 19;
                    break;
                case 1:
                    result[0] = 21; result[1] = 27; result[2] = 19;
                    break;
                case 2:
                    result[0] = 19; result[1] = 21; result[2] = 27;
                    break;
            }
        } else if (mode == 0x04) {
            switch (dex) {
                case 0:
                    result[0] = 36; result[1] = 29; result[2] = 25;
                    break;
                case 1:
                    result[0] = 29; result[1] = 36; result[2] = 25;
                    break;
                case 2:
                    result[0] = 25; result[1] = 29; result[2] = 36;
                    break;
            }
        }
        return result;
    }

    /**
     * 推断当前关卡所属档位
     */
    private static int tierIndex(int level) {
        // Negative levels match no branch and keep this 0, the same tier as levels 0 to 4.
        int result = 0;
        // The ranges 0-4, 5-10, 11-18 and 19 upward map to tiers 0 to 3, which index the
        // four-entry per-tier arrays. Level 12 gives tier 2 and a coin base of 4000.
        if (level >= 0 && level <= 4) {
            result = 0;
        } else if (level >= 5 && level <= 10) {
            result = 1;
        } else if (level >= 11 && level <= 18) {
            result = 2;
        } else if (level >= 19) {
            result = 3;
        }
        return result;
    }

    // ======================================================================
    // Encyclopedia & reference data
    // ======================================================================

    /**
     * 赛事站首次完成奖励的提示文字
     */
    public static String messageFor(int level) {
        // Stays null for every level other than 10, 20, 30, 40 and 50, so callers must handle a
        // null result.
        String result = null;

        switch (level) {
            case 10:
                result = "首次完成本赛事站可获得50钻石,1个冲刺";
                break;
            case 20:
                result = "首次完成本赛事站可获得15000金币,1个闪电";
                break;
            case 30:
                result = "首次完成本赛事站可获得25000金币,1个闪电";
                break;
            case 40:
                result = "首次完成本赛事站可获得35000金币,1个闪电";
                break;
            case 50:
                result = "首次完成本赛事站可获得50000金币,1个闪电";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 固定计数查表
     */
    public static int fixedCount(int op) {
        // Returns 2 whatever op is.
        return 2;
    }

    /**
     * 按类型查表
     */
    public static int resourceLimit(int pos) {
        // The codes 0 to 4 and 10 are the same six values held in typeCodes and accepted by
        // isValidCode; any other code gives 0.
        int result = 0;

        switch (pos) {
            case 0:
                result = 320;
                break;
            case 1:
                result = 70;
                break;
            case 2:
                result = 582;
                break;
            case 3:
                result = 60;
                break;
            case 4:
                result = 588;
                break;
            case 10:
                result = 19;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 默认计数查表
     */
    public static int defaultCount(int id) {
        // Returns 1 for every id.
        return 1;
    }

    // ======================================================================
    // Reward builders -- sequential / random / chest
    // ======================================================================

    /**
     * 按关卡获取固定奖励
     */
    public static List buildRewards(int idx, int serial) {
        // Builds up to three Gifts in this order: coins, one item, then diamonds. The item entry
        // is always added, so the list holds one to three elements.
        List result = new ArrayList();

        // 金币
        int qty = idx * 1000;
        // Multiples of 5 get no coins whichever inner branch runs; other indices get idx * 1000,
        // so idx 7 gives 7000. A zero or negative idx gives no coin Gift because of the qty > 0
        // check below.
        if(idx % 5 == 0){
            if(idx % 10 == 0){
                qty = 0;
            }
            else{
                qty = 0;
            }
        }

        // 钻石
        int diamondQty = 0;
        // Diamonds appear only on multiples of 5, at idx * 10: idx 15 gives 150 and idx 20 gives
        // 200.
        if(idx % 5 == 0){
            diamondQty = idx * 10;
        }
        // 道具
        int itemQty = 1;
        // The item count is 2 on multiples of 10 and 1 on every other index.
        if(idx % 5 == 0){
            if(idx % 10 == 0){
                itemQty = 2;
            }
            else{
                itemQty = 1;
            }
        }

        //添加金币
        if(qty > 0){
            // Across this class, id 3 marks a coin Gift, id 4 a diamond Gift and id 9 an item Gift
            // whose typeId carries the item's own id.
            Gift coin =  new Gift();
            coin.setId(3);
            coin.setValue(qty);
            coin.setName(qty + "金币");
            result.add(coin);
        }

        // 添加道具
        Gift item = new Gift();
        item.setId(9); // 道具
        // 随机获取道具
        Item it = null;
        // A serial below 2 always takes shop item 0 and skips the random draw.
        if(serial < 2){
            it = DiamondShop.getInstance().getItem(0);
        }
        else{
            // The draw is uniform over 0 to 99. On a multiple of 5, index is 1 for 0-49 and 2 for
            // 50-99, so each has equal odds. The multiple-of-10 branch applies the same split to
            // the same draw, so the outcome is identical either way.
            int random = new Random().nextInt(100);
            int index = 0;
            if(idx % 5 == 0){
                if(random >=0 && random <= 49){
                    index = 1;
                }
                else{
                    index = 2;
                }
                if(idx % 10 == 0){
                    if(random >=0 && random <= 49){
                        index = 1;
                    }
                    else{
                        index = 2;
                    }
                }
            }
            else{
                index = 0;
            }
            // Indices that are not multiples of 5 use shop item 0, the same item the low-serial
            // path takes.
            it = DiamondShop.getInstance().getItem(index);
        }

        // The name joins the count and the item's name, so on idx 20 it is 2 followed by the name
        // of item 1 or 2.
        item.setTypeId(it.getId());
        item.setValue(itemQty);
        item.setName(itemQty + it.getName());
        result.add(item);

        // 添加钻石
        if(diamondQty > 0){
            Gift diamond = new Gift();
            diamond.setId(4);
            diamond.setValue(diamondQty);
            diamond.setName(diamondQty + "钻石");
            result.add(diamond);
        }

        return result;
    }

    /**
     * 按关卡获取金币奖励
     */
    public static List coinRewards(int level) {
        // Always returns exactly one coin Gift: 3000 for level 2, 1500 for level 3, and a Gift
        // with value 0 for any other level.
        List result = new ArrayList();
        Gift coins =new Gift();
        int qty =0;
        if(level ==2){
            qty =3000;
        }else if(level ==3){
            qty =1500;
        }
        coins.setId(3);
        coins.setValue(qty);
        coins.setName(qty + "金币");
        result.add(coins);
        return result;
    }

    /**
     * 获取加倍的金币奖励
     */
    public static List premiumCoinRewards(int pub) {
        // Gives double the coinRewards amounts for the same codes: 6000 for 2, 3000 for 3 and 0
        // otherwise, still as a single Gift.
        List result = new ArrayList();
        Gift coins =new Gift();
        int qty =0;
        if(pub ==2){
            qty =6000;
        }else if(pub ==3){
            qty =3000;
        }
        coins.setId(3); // 金币
        coins.setValue(qty);
        coins.setName(qty + "金币");
        result.add(coins);
        return result;
    }

    /**
     * 生成随机奖励
     */
    public static List randomRewards(int level) {
        // One draw from 0 to 99 selects exactly one branch below. The ranges 0-74, 75-94 and 95-99
        // are disjoint and cover every value, so the returned list always holds one Gift.
        int random = new Random().nextInt(100);
        // 按概率掉落不同类型的随机奖励
        List result = new ArrayList();
        // 75% 几率提供金币
        if(random >=0 && random <= 74){
            Gift coins = new Gift();
            coins.setId(3); // 金币
            int count = 0;
            // The coin count is base + nextInt(base * 0.2), which ranges from base to 1.2 * base -
            // 1. Tier 0 gives 2000 to 2399 and tier 3 gives 5000 to 5999.
            int tier = RewardTable.tierIndex(level);
            // 固定奖励 + 随机浮动
            count = RewardTable.coinRewardBase[tier] + new Random().nextInt((int)(RewardTable.coinRewardBase[tier] * 0.2));
            coins.setName(count + "金币");
            coins.setValue(count);
            result.add(coins);
        }
        // 20% 几率随机道具 75-94
        if(random >=75 && random <= 94){
            Gift items = new Gift();
            items.setId(9); // 道具
            // 随机获取道具
            Item  it = DiamondShop.getInstance().randomItem();
            items.setTypeId(it.getId());
            int count = 0;
            // Count is multiplier + nextInt((int)(multiplier * 1.5)), truncated to int. Tier 0
            // gives 1 + nextInt(1) = 1; tier 1 gives 1.25 + nextInt(1), which truncates to 1. Tier
            // 2 gives 1.5 + nextInt(2) and tier 3 gives 1.75 + nextInt(2), both 1 or 2.
            int tier = RewardTable.tierIndex(level);
            // 固定奖励 + 随机浮动
            count =(int)(RewardTable.multiplierTable[tier] + new Random().nextInt((int)(RewardTable.multiplierTable[tier]*1.5)));
            items.setValue(count);
            items.setName(count + it.getName());
            result.add(items);
        }
        // 5%掉落钻石
        if(random >=95 && random <= 99){
            Gift diamonds = new Gift();
            diamonds.setId(4); // 钻石
            int count = 0;
            // The diamond count is fixed per tier with no random spread: 5 for tiers 0 and 1 and
            // 10 for tiers 2 and 3.
            int tier = RewardTable.tierIndex(level);
            count = (int)RewardTable.gemRewardBase[tier];
            diamonds.setName(count + "钻石");
            diamonds.setValue(count);
            result.add(diamonds);
        }

        return result;
    }

    /**
     * 升级费用上限
     * 公式: curve(curve(1500, curve(level, 0.4)) + 200, curve(level, 0.15))
     */
    public static int upgradeLimit(int level) {
        int result = 0;

        // Both exponents used in the outer calls come from CurveMath.curve applied to the level.
        // The first result gets 200 added before the second call, and the final double is
        // truncated toward zero by the int cast, not rounded.
        double p = CurveMath.curve(level,0.4);
        double p2= CurveMath.curve(level,0.15);
        double extra =  CurveMath.curve(1500.0,p) + 200.0;
        result =(int) CurveMath.curve(extra,p2);

        return result;
    }

    /**
     * 升级费用上限
     * 公式: curve(curve(1500, curve(level, 0.4)) + 200, curve(level, 0.2))
     */
    public static int upgradeLimitAlt(int level) {
        int result = 0;

        // Differs from upgradeLimit only in the 0.2 argument that produces p2.
        double p = CurveMath.curve(level,0.4);
        double p2= CurveMath.curve(level,0.2);
        double extra =  CurveMath.curve(1500.0,p) + 200.0;
        result =(int) CurveMath.curve(extra,p2);

        return result;
    }

    /**
     * 基础比例查表
     */
    public static int baseRatio(int i) {
        // Index 1 gives 35; every other value, negatives included, gives 20.
        int result = 20;

        switch (i) {
            case 1:
                result = 35;
                break;
            default:
                result = 20;
                break;
        }
        return result;
    }

    /**
     * 掉落权重查表
     */
    public static int spawnWeight(int i) {
        // Ten listed indices have their own weights, and every other index falls back to 50. For
        // example, spawnWeight(7) is 50 while spawnWeight(8) is 109.
        int result = 50;

        switch (i) {
            case 6:
                result = 77;
                break;
            case 8:
                result = 109;
                break;
            case 11:
                result = 117;
                break;
            case 15:
                result = 113;
                break;
            case 21:
                result = 86;
                break;
            case 27:
                result = 96;
                break;
            case 33:
                result = 29;
                break;
            case 39:
                result = 69;
                break;
            case 45:
                result = 80;
                break;
            case 49:
                result = 17;
                break;
            default:
                result = 50;
                break;
        }
        return result;
    }

    /**
     * 固定奖励 - 按关卡区分
     */
    public static List chestRewards(int times) {
        // Both Gift objects are created up front, but they are added only for times 2, 3, 4, 5, 10
        // and 15 through 50 in steps of 5; any other value returns an empty list.
        List result = new ArrayList();
        Gift coins =new Gift();
        Gift items =new Gift();

        // Each case adds the currency Gift first and the item Gift second. Cases 5 and 10 put a
        // diamond Gift (id 4) into the coins variable.
        switch (times) {
            case 2: {
                coins.setId(3); // 金币
                coins.setValue(5000);
                coins.setName("5000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(2); // 冲刺
                items.setValue(1);
                items.setName("1" + "冲刺");
                result.add(items);
                break;
            }
            case 3: {
                coins.setId(3); // 金币
                coins.setValue(5000);
                coins.setName("5000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(2); // 冲刺
                items.setValue(1);
                items.setName("1" + "冲刺");
                result.add(items);
                break;
            }
            case 4: {
                coins.setId(3); // 金币
                coins.setValue(5000);
                coins.setName("5000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(0); // 火箭弹
                items.setValue(1);
                items.setName("1" + "火箭弹");
                result.add(items);
                break;
            }
            case 5: {
                coins.setId(4); // 钻石
                coins.setValue(50);
                coins.setName("50" + "钻石");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(2); // 冲刺
                items.setValue(1);
                items.setName("1" + "冲刺");
                result.add(items);
                break;
            }
            case 10: {
                coins.setId(4); // 钻石
                coins.setValue(50);
                coins.setName("50" + "钻石");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(1); // 闪电
                items.setValue(1);
                items.setName("1" + "闪电");
                result.add(items);
                break;
            }
            // From 15 upward the coin amount climbs 10000, 15000, 20000, 25000, 30000, 35000 and
            // 40000 at 15 through 45, then 50000 at 50. The item alternates between typeId 2 on
            // odd multiples of 5 and typeId 1 on multiples of 10.
            case 15:{
                coins.setId(3);
                coins.setValue(10000);
                coins.setName("10000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(2); // 冲刺
                items.setValue(1);
                items.setName("1" + "冲刺");
                result.add(items);
                break;
            }
            case 20:{
                coins.setId(3);
                coins.setValue(15000);
                coins.setName("15000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(1); // 闪电
                items.setValue(1);
                items.setName("1" + "闪电");
                result.add(items);
                break;
            }
            case 25:{
                coins.setId(3);
                coins.setValue(20000);
                coins.setName("20000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(2); // 冲刺
                items.setValue(1);
                items.setName("1" + "冲刺");
                result.add(items);
                break;
            }
            case 30:{
                coins.setId(3);
                coins.setValue(25000);
                coins.setName("25000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(1); // 闪电
                items.setValue(1);
                items.setName("1" + "闪电");
                result.add(items);
                break;
            }
            case 35:{
                coins.setId(3);
                coins.setValue(30000);
                coins.setName("30000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(2); // 冲刺
                items.setValue(1);
                items.setName("1" + "冲刺");
                result.add(items);
                break;
            }
            case 40:{
                coins.setId(3);
                coins.setValue(35000);
                coins.setName("35000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(1); // 闪电
                items.setValue(1);
                items.setName("1" + "闪电");
                result.add(items);
                break;
            }
            case 45:{
                coins.setId(3);
                coins.setValue(40000);
                coins.setName("40000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(2); // 冲刺
                items.setValue(1);
                items.setName("1" + "冲刺");
                result.add(items);
                break;
            }
            case 50:{
                coins.setId(3);
                coins.setValue(50000);
                coins.setName("50000" + "金币");
                result.add(coins);

                items.setId(9); // 道具
                items.setTypeId(1); // 闪电
                items.setValue(1);
                items.setName("1" + "闪电");
                result.add(items);
                break;
            }
        }

        return result;
    }

    /**
     * 经验曲线计算
     * 公式: exp(level, tier) = level + (level - tier)^1.35
     */
    public static double experienceNeeded(int level, int tier) {
        // level == tier gives exactly level, so (5, 5) is 5, and (9, 1) is 9 + 8^1.35, about 9 +
        // 16.6. When level is below tier the base is negative, and Math.pow with the fractional
        // exponent returns NaN.
        return level + Math.pow(level - tier, 1.35);
    }

    // ======================================================================
    // Validation
    // ======================================================================

    /**
     * 校验类型ID是否合法
     */
    public static int isValidCode(int cond) {
        int result;

        // Returns the int flag 1 for the six codes 0, 1, 2, 3, 4 and 10, and 0 for anything else.
        switch (cond) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 10: {
                result = 1;
                break;
            }
            default: {
                result = 0;
                break;
            }

        }

        return result;
    }

    /**
     * 按类型查找尺寸
     */
    public static int sizeFor(int cond) {
        int result;

        // Codes 0, 1 and 3 map to 12, codes 2, 4 and 10 map to 16, and unknown codes map to 0,
        // over the same code set as isValidCode.
        switch (cond) {
            case 0:
                result = 12;
                break;
            case 1:
                result = 12;
                break;
            case 2:
                result = 16;
                break;
            case 3:
                result = 12;
                break;
            case 4:
                result = 16;
                break;
            case 10:
                result = 16;
                break;
            default:
                result = 0;
                break;
        }

        return result;
    }

    /**
     * 单位价格查表
     */
    public static int unitCost(int rcode, int tierIdx) {
        // 51 is returned for any rcode or tierIdx not listed. That includes tierIdx 3 for rcode 9,
        // whose row has only columns 1 and 2.
        int result = 51;

        // The outer switch picks a row by rcode and the inner switch a column by tierIdx, so
        // unitCost(24, 2) is 64 and unitCost(24, 4) falls back to 51.
        switch(rcode) {
            case 9:
                switch(tierIdx) {
                    case 1:
                        result = 32;
                        break;
                    case 2:
                        result = 44;
                        break;
                }
                break;
            case 18:
                switch(tierIdx) {
                    case 1:
                        result = 41;
                        break;
                    case 2:
                        result = 55;
                        break;
                    case 3:
                        result = 64;
                        break;
                }
                break;
            case 24:
                switch(tierIdx) {
                    case 1:
                        result = 49;
                        break;
                    case 2:
                        result = 64;
                        break;
                    case 3:
                        result = 75;
                        break;
                }
                break;
            case 30:
                switch(tierIdx) {
                    case 1:
                        result = 54;
                        break;
                    case 2:
                        result = 72;
                        break;
                    case 3:
                        result = 83;
                        break;
                }
                break;
            case 36:
                switch(tierIdx) {
                    case 1:
                        result = 61;
                        break;
                    case 2:
                        result = 80;
                        break;
                    case 3:
                        result = 93;
                        break;
                }
                break;
            case 42:
                switch(tierIdx) {
                    case 1:
                        result = 66;
                        break;
                    case 2:
                        result = 87;
                        break;
                    case 3:
                        result = 101;
                        break;
                }
                break;
            case 48:
                switch(tierIdx) {
                    case 1:
                        result = 70;
                        break;
                    case 2:
                        result = 92;
                        break;
                    case 3:
                        result = 107;
                        break;
                }
                break;
            case 3:
                switch(tierIdx) {
                    case 1:
                        result = 25;
                        break;
                    case 2:
                        result = 34;
                        break;
                    case 3:
                        result = 40;
                        break;
                }
                break;
            case 13:
                switch(tierIdx) {
                    case 1:
                        result = 36;
                        break;
                    case 2:
                        result = 49;
                        break;
                    case 3:
                        result = 57;
                        break;
                }
        }

        return result;
    }

    /**
     * 计算强化容量
     */
    public static int slotsForTier(int tier) {
        // Tiers 1 to 4 give 2, 4, 10 and 20; anything else gives 0, which also zeroes the slot
        // term in tieredCost.
        int result = 0;

        switch(tier) {
            case 1:
                result = 2;
                break;
            case 2:
                result = 4;
                break;
            case 3:
                result = 10;
                break;
            case 4:
                result = 20;
                break;
            default:
                result = 0;
                break;
        }

        return result;
    }

    /**
     * 升级费用查表
     */
    public static int upgradeCost(int tier) {
        int result = 0;

        switch(tier) {
            case 1:
                result = 30;
                break;
            case 2:
                result = 50;
                break;
            case 3:
                result = 70;
                break;
            case 4:
                result = 100;
                break;
            default:
                result = 0;
                break;
        }

        return result;
    }

    /**
     * 费用计算
     * 公式: tieredCost(tier, n) = slotsForTier(tier) * n + upgradeCost(tier)
     */
    public static int tieredCost(int n1, int n2) {
        // Example: tier 3 with n2 = 5 gives 10 * 5 + 70 = 120. An unknown tier gives 0 * n2 + 0 =
        // 0.
        return RewardTable.slotsForTier(n1) * n2 + RewardTable.upgradeCost(n1);
    }

    /**
     * 等级战力计算
     * 公式: ((level * 120) * 5)^0.85 - 200, 再乘以 tier 对应的系数, 四舍五入
     */
    public static int levelPower(int level, int tier) {
        int result = 0;
        // Level 0 returns 0 at once. The pow(..., 1.0) and + 0 leave base equal to level * 120.
        if (level != 0) {
            double base = Math.pow(level * 120.0, 1.0) + 0;
            // For level 1 this is 600^0.85 - 200, about 229.85 - 200 = 29.85. A negative level
            // makes the base negative, Math.pow returns NaN, and new BigDecimal(NaN) below throws
            // NumberFormatException.
            double curved = Math.pow((base * 5), 0.85) + -200;
            double patterns;
            switch(tier) {
                case 0x01:
                    patterns = 2d;
                    break;
                case 0x02:
                    patterns = 1.2d;
                    break;
                case 0x03:
                    patterns = 1.1d;
                    break;
                case 0x04:
                    patterns = 1d;
                    break;
                default:
                    // An unknown tier multiplies by 0, so the result is 0 for every non-zero
                    // level.
                    patterns = 0d;
                    break;
            }
            curved = curved * patterns;
            // Rounds HALF_UP to a whole number, then converts through double to int. Level 1 with
            // tier 1 gives 29.85 * 2 = 59.7, which rounds to 60.
            result = (int)new BigDecimal(curved).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return result;
    }

    /**
     * 奖励数量计算
     * 公式: rewardAmount(level, norms) = (level * 1500 * 0.4 - 200) * percent / 100, percent 由 norms 决定
     */
    public static int rewardAmount(int level, int norms) {
        int percent = 30;
        int result = 0;
        if (level != 0) {
            // Simplifies to level * 600 - 200. Norms 0 and 1 keep 30 percent, norms 2 uses 40, and
            // any other norms gives 0 percent.
            double base = Math.pow(-200.0 + (level * 1500 + 0) * 0.4, 1.0) * 1.0;
            switch (norms) {
                case 0:
                case 1:
                    break;
                case 2:
                    percent = 40;
                    break;
                default:
                    percent = 0;
                    break;
            }
            // Example: level 2 with norms 2 gives (1200 - 200) * 40 / 100 = 400, and level 1 with
            // norms 0 gives 400 * 30 / 100 = 120.
            result = (int)new BigDecimal(base * percent / 100.0).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return result;
    }

    /**
     * 折扣衰减系数查表
     */
    public static double decayFactor(int discount) {
        // Discounts 0 to 6 map to factors that fall from 1.0 to 0.32. Any other value, negatives
        // included, leaves 0, because there is no default case.
        double result = 0;
        switch(discount) {
            case 0:
                result = 1.0;
                break;
            case 1:
                result = 0.94;
                break;
            case 2:
                result = 0.82;
                break;
            case 3:
                result = 0.72;
                break;
            case 4:
                result = 0.6;
                break;
            case 5:
                result = 0.46;
                break;
            case 6:
                result = 0.32;
                break;
        }
        return result;
    }

    /**
     * 按等级计算奖励: 1 级为 0, 2~5 级查表, 其余为 (300 * level * 0.074)^1.5 + 500
     */
    public static int scaledReward(int level) {
        int result = 0;

        // Level 1 returns 0, and levels 2 to 5 read tierBonuses at level - 2, so level 3 gives
        // 150.
        if (level != 1) {
            if(level >= 2 && level <= 5){
                result = RewardTable.tierBonuses[level-2];
            } else {
                // Every other level, 0 and negatives included, uses the curve. Level 10 gives 300
                // * 10 * 0.074 = 222; 222^1.5 is about 3307.7, plus 500 is 3807.7, which rounds to
                // 3808. Level 0 gives 500, and a negative level gives NaN, which makes new
                // BigDecimal throw NumberFormatException.
                double base = 300.0 * level * 0.074;
                double curved = Math.pow(base , 1.5) + 500;
                result = (int)new BigDecimal(curved).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }

        return result;
    }

}
