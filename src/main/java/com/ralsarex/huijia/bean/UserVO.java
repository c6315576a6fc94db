/*
 * Holds a snapshot of one user's account as a mutable bean extending BaseBean: profile text,
 * balances, counts of cards and coupons, level and experience figures, membership flags, a default
 * car, and one car's insurance and renewal data. Every member is a private field with a plain
 * getter and setter. Two nested static beans, MemberLevelBean and RecommendMemberLevelBean, carry
 * the current and the suggested membership tier and declare the same fourteen fields. Setters
 * store what they receive without checks or conversion. getOrderName and getSex are the only
 * getters that turn null into an empty string, and fields never set keep Java defaults: 0, false
 * or null.
 */
package com.ralsarex.huijia.bean;

/**
 * 用户信息
 */

public class UserVO extends BaseBean {

    /**
     * A double kept apart from coin; no method here derives one from the other, so each has to be
     * set on its own and the two can differ.
     */
    private double totalHuiJiaCoin;
    private String sex; // 性别
    private String orderName; // 订单联系人姓名
    private String memberName; // 用户名称
    private String nickName; // 昵称
    private String phone; // 手机号
    private String icon; // 头像
    /**
     * Held as a String although it is an amount, so any sum or comparison needs the caller to
     * parse it, and when never set it reads back as null, not zero.
     */
    private String redPacketAmount; // 红包总额

    /**
     * 汇车币余额
     */
    private double coin;

    /**
     * 汇车币余额（字符串）
     */
    private String coinNotTX;

    /** 会员等级 */
    private MemberLevelBean memberLevel;
    /**
     * Typed as RecommendMemberLevelBean, not MemberLevelBean, although both declare the same
     * fields, so a value can't be assigned across between memberLevel and recommendMemberLevel;
     * moving data means copying it field by field.
     */
    private RecommendMemberLevelBean recommendMemberLevel; // 推荐的会员等级

    /**
     * Text, not a number, like redPacketAmount; an unset balance is null rather than 0, so callers
     * that parse it must handle null.
     */
    private String point; // 积分余额
    /**
     * A String here while MemberLevelBean.level is an int, so comparing this user's level with a
     * tier's level takes a conversion, and a non-numeric value would make that conversion fail.
     */
    private String level; // 等级
    private String previousLevel; // 上一等级
    private String nextLevel; // 下一等级

    /**
     * exp, nextExp and previousExp are separate ints; no setter checks one against another, so
     * nothing here keeps exp between previousExp and nextExp, and no progress value is computed in
     * this class.
     */
    private int exp; // 经验
    private int nextExp; // 升级所需经验数量
    private int previousExp; // 前一等级所需经验值

    /**
     * As a primitive boolean it reads false when never set, which looks the same as an explicit
     * "not effective".
     */
    private boolean memberEffective; // 会员是否生效，true 有效 false无效
    /**
     * Defaults to false when never set, so a missing value reads as "no invite code filled in".
     */
    private boolean inviteCodeUsed; // 是否填写了邀请码，true 已经填了 false 没填

    private int bankCardNum; // 银行卡数量
    /**
     * The one count kept as a String; the neighbouring counts are ints that default to 0, while
     * this one defaults to null.
     */
    private String exchangeCouponNum; // 兑换券
    private int couponNum; // 优惠券数量
    private int rescuecardNum; // 救援卡数量
    private int commodityCount; // 商品数量，兑换商品数量
    private int vipCount; // vip卡数量
    private int shopCount; // 特惠精品数量
    /**
     * An int rather than a boolean, and the setter accepts any value; for a value such as 2 a test
     * for 1 says "not bound" while a test for non-zero says "bound", so the 1/0 meaning holds only
     * if the sender keeps to it.
     */
    private int isBindWeChat; // qq或者微信是否绑定了手机号 1：是 0:否

    private int washcardCalcTimesNum; // 计次洗车卡数量
    /**
     * An int, so it holds whole units only; a fractional balance can't be stored in this field.
     */
    private int washCardBalance; // 储值账户余额
    private int washCarCouponNum; // 洗车券的数量
    private int wcwCalcTimesNum; // 无忧计次卡数量
    private int wcwCouponNum; // 无忧卡优惠券数量

    /**
     * Boolean getters here and for the has* flags below use the is prefix, giving names such as
     * isHavePayKey and isHasCncp.
     */
    private boolean havePayKey;

    /**
     * These six flags are independent primitives; each defaults to false when not set, and none is
     * derived from the counts above.
     */
    private boolean hasSetMeal;
    private boolean hasFreeRescue;
    private boolean hasCncp;
    private boolean hasFeeAccount;
    private boolean hasHui;
    private boolean hasWashCard;

    /**
     * Returns an empty string in place of null, so callers can call String methods on the result
     * without a null check; a stored empty name and a missing one look the same to them.
     */
    public String getOrderName() {
        return orderName == null ? "" : orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * Same null-to-empty rule as getOrderName.
     */
    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Unlike getOrderName and getSex, returns the field as stored, so the result may be null; the
     * remaining String getters behave the same way.
     */
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(int bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    /**
     * Returns the double as stored; being binary floating point, a value such as 0.1 is not held
     * exactly, so display code has to round it.
     */
    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    /**
     * The text form of the coin balance; it is set apart from coin, so it may not match getCoin
     * and is null if never set.
     */
    public String getCoinNotTX() {
        return coinNotTX;
    }

    public void setCoinNotTX(String coinNotTX) {
        this.coinNotTX = coinNotTX;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * Returns a String, not an int like getCouponNum, so callers doing arithmetic must parse it
     * and handle null.
     */
    public String getExchangeCouponNum() {
        return exchangeCouponNum;
    }

    public void setExchangeCouponNum(String exchangeCouponNum) {
        this.exchangeCouponNum = exchangeCouponNum;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public boolean isHasCncp() {
        return hasCncp;
    }

    public void setHasCncp(boolean hasCncp) {
        this.hasCncp = hasCncp;
    }

    public boolean isHasFeeAccount() {
        return hasFeeAccount;
    }

    public void setHasFeeAccount(boolean hasFeeAccount) {
        this.hasFeeAccount = hasFeeAccount;
    }

    public boolean isHasFreeRescue() {
        return hasFreeRescue;
    }

    public void setHasFreeRescue(boolean hasFreeRescue) {
        this.hasFreeRescue = hasFreeRescue;
    }

    public boolean isHasHui() {
        return hasHui;
    }

    public void setHasHui(boolean hasHui) {
        this.hasHui = hasHui;
    }

    public boolean isHasSetMeal() {
        return hasSetMeal;
    }

    public void setHasSetMeal(boolean hasSetMeal) {
        this.hasSetMeal = hasSetMeal;
    }

    public boolean isHasWashCard() {
        return hasWashCard;
    }

    public void setHasWashCard(boolean hasWashCard) {
        this.hasWashCard = hasWashCard;
    }

    public boolean isHavePayKey() {
        return havePayKey;
    }

    public void setHavePayKey(boolean havePayKey) {
        this.havePayKey = havePayKey;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isInviteCodeUsed() {
        return inviteCodeUsed;
    }

    public void setInviteCodeUsed(boolean inviteCodeUsed) {
        this.inviteCodeUsed = inviteCodeUsed;
    }

    /**
     * Hands back the raw int; the name suggests a boolean, but any int passed to the setter comes
     * back unchanged.
     */
    public int getIsBindWeChat() {
        return isBindWeChat;
    }

    public void setIsBindWeChat(int isBindWeChat) {
        this.isBindWeChat = isBindWeChat;
    }

    /**
     * May return null; no numeric level is kept here, see memberLevel for an int level.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isMemberEffective() {
        return memberEffective;
    }

    public void setMemberEffective(boolean memberEffective) {
        this.memberEffective = memberEffective;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned bean are visible
     * in this UserVO, and the setter likewise keeps the caller's object rather than a copy.
     */
    public MemberLevelBean getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(MemberLevelBean memberLevel) {
        this.memberLevel = memberLevel;
    }

    public int getNextExp() {
        return nextExp;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getPreviousExp() {
        return previousExp;
    }

    public void setPreviousExp(int previousExp) {
        this.previousExp = previousExp;
    }

    public String getPreviousLevel() {
        return previousLevel;
    }

    public void setPreviousLevel(String previousLevel) {
        this.previousLevel = previousLevel;
    }

    /**
     * Returns the stored reference as is, null until set; like getMemberLevel, no copy is made
     * either way.
     */
    public RecommendMemberLevelBean getRecommendMemberLevel() {
        return recommendMemberLevel;
    }

    public void setRecommendMemberLevel(RecommendMemberLevelBean recommendMemberLevel) {
        this.recommendMemberLevel = recommendMemberLevel;
    }

    public String getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(String redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public int getRescuecardNum() {
        return rescuecardNum;
    }

    public void setRescuecardNum(int rescuecardNum) {
        this.rescuecardNum = rescuecardNum;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    /**
     * A separate double from getCoin; this class adds nothing up, so the total is only what was
     * last set.
     */
    public double getTotalHuiJiaCoin() {
        return totalHuiJiaCoin;
    }

    public void setTotalHuiJiaCoin(double totalHuiJiaCoin) {
        this.totalHuiJiaCoin = totalHuiJiaCoin;
    }

    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public int getWashCarCouponNum() {
        return washCarCouponNum;
    }

    public void setWashCarCouponNum(int washCarCouponNum) {
        this.washCarCouponNum = washCarCouponNum;
    }

    /**
     * Whole units only, as an int; 0 can mean either an empty balance or a value never set.
     */
    public int getWashCardBalance() {
        return washCardBalance;
    }

    public void setWashCardBalance(int washCardBalance) {
        this.washCardBalance = washCardBalance;
    }

    public int getWashcardCalcTimesNum() {
        return washcardCalcTimesNum;
    }

    public void setWashcardCalcTimesNum(int washcardCalcTimesNum) {
        this.washcardCalcTimesNum = washcardCalcTimesNum;
    }

    public int getWcwCalcTimesNum() {
        return wcwCalcTimesNum;
    }

    public void setWcwCalcTimesNum(int wcwCalcTimesNum) {
        this.wcwCalcTimesNum = wcwCalcTimesNum;
    }

    public int getWcwCouponNum() {
        return wcwCouponNum;
    }

    public void setWcwCouponNum(int wcwCouponNum) {
        this.wcwCouponNum = wcwCouponNum;
    }

    /**
     * 会员等级
     */
    public static class MemberLevelBean {

        /**
         * An int id that defaults to 0 when not set, so 0 can't be told apart from a missing id.
         */
        private int id;
        private String name; // 名称
        /**
         * An int here, unlike UserVO.level, which is a String.
         */
        private int level;
        private String icon;
        /**
         * salePrice and originPrice are ints, so prices are whole units; no setter checks that
         * salePrice stays at or below originPrice.
         */
        private int salePrice;// 售价
        private int originPrice; // 原价
        /**
         * An int with no range check, default 0 when unset.
         */
        private int recommendLevel; // 推荐级别

        /**
         * Front and back icons are two independent Strings; either may be null while the other is
         * set.
         */
        private String recommendLevelFrontIcon; // 推荐级别图标
        private String recommendLevelBackIcon; // 推荐级别图标
        private String memberDesc; // 会员内容描述
        private String memberUpgradeDesc; // 升级福利描述
        private String memberUrl; // 会员页面跳转地址
        private String recommendUrl; // 推荐商品跳转地址
        /**
         * An int duration with no unit given in this class; 0 when never set.
         */
        private int term; // 时长

        public String getMemberUpgradeDesc() {
            return memberUpgradeDesc;
        }

        public void setMemberUpgradeDesc(String memberUpgradeDesc) {
            this.memberUpgradeDesc = memberUpgradeDesc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRecommendLevelFrontIcon() {
            return recommendLevelFrontIcon;
        }

        public void setRecommendLevelFrontIcon(String recommendLevelFrontIcon) {
            this.recommendLevelFrontIcon = recommendLevelFrontIcon;
        }

        public String getRecommendLevelBackIcon() {
            return recommendLevelBackIcon;
        }

        public void setRecommendLevelBackIcon(String recommendLevelBackIcon) {
            this.recommendLevelBackIcon = recommendLevelBackIcon;
        }

        public String getMemberUrl() {
            return memberUrl;
        }

        public void setMemberUrl(String memberUrl) {
            this.memberUrl = memberUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMemberDesc() {
            return memberDesc;
        }

        public void setMemberDesc(String memberDesc) {
            this.memberDesc = memberDesc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public int getRecommendLevel() {
            return recommendLevel;
        }

        public void setRecommendLevel(int recommendLevel) {
            this.recommendLevel = recommendLevel;
        }

        public String getRecommendUrl() {
            return recommendUrl;
        }

        public void setRecommendUrl(String recommendUrl) {
            this.recommendUrl = recommendUrl;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }
    }

    /**
     * 推荐的会员等级
     */
    public static class RecommendMemberLevelBean {

        /**
         * Declares the same fourteen field names and types as MemberLevelBean, in a different
         * order; the two classes share no supertype besides Object, so one can't stand in for the
         * other.
         */
        private int id;
        private String name;
        private int level;
        private String icon;
        /**
         * Prices are ints here as in MemberLevelBean, whole units with no check between sale and
         * origin price.
         */
        private int originPrice;
        private int salePrice;
        private String memberDesc;
        private String memberUpgradeDesc;
        /**
         * Default 0 when never set, like every int field in this bean.
         */
        private int recommendLevel;
        private String recommendLevelFrontIcon;
        private String recommendLevelBackIcon;
        private String memberUrl;
        private String recommendUrl;
        /**
         * An int duration with no unit given here.
         */
        private int term;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRecommendLevelFrontIcon() {
            return recommendLevelFrontIcon;
        }

        public void setRecommendLevelFrontIcon(String recommendLevelFrontIcon) {
            this.recommendLevelFrontIcon = recommendLevelFrontIcon;
        }

        public String getRecommendLevelBackIcon() {
            return recommendLevelBackIcon;
        }

        public void setRecommendLevelBackIcon(String recommendLevelBackIcon) {
            this.recommendLevelBackIcon = recommendLevelBackIcon;
        }

        public String getMemberUrl() {
            return memberUrl;
        }

        public void setMemberUrl(String memberUrl) {
            this.memberUrl = memberUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMemberDesc() {
            return memberDesc;
        }

        public void setMemberDesc(String memberDesc) {
            this.memberDesc = memberDesc;
        }

        public String getMemberUpgradeDesc() {
            return memberUpgradeDesc;
        }

        public void setMemberUpgradeDesc(String memberUpgradeDesc) {
            this.memberUpgradeDesc = memberUpgradeDesc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public int getRecommendLevel() {
            return recommendLevel;
        }

        public void setRecommendLevel(int recommendLevel) {
            this.recommendLevel = recommendLevel;
        }

        public String getRecommendUrl() {
            return recommendUrl;
        }

        public void setRecommendUrl(String recommendUrl) {
            this.recommendUrl = recommendUrl;
        }

        public int getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(int salePrice) {
            this.salePrice = salePrice;
        }

        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }
    }

    /**
     * 默认车型
     */
    private String memberCarBrand;
    /**
     * Default car brand, model and plate are three Strings not linked to autoBrand, autoModelName
     * or autoId below; setting one group leaves the other untouched.
     */
    private String memberCarModel;
    private String memberLicensePlateNumber;

    public String getMemberCarBrand() {
        return memberCarBrand;
    }

    public void setMemberCarBrand(String memberCarBrand) {
        this.memberCarBrand = memberCarBrand;
    }

    public String getMemberCarModel() {
        return memberCarModel;
    }

    public void setMemberCarModel(String memberCarModel) {
        this.memberCarModel = memberCarModel;
    }

    public String getMemberLicensePlateNumber() {
        return memberLicensePlateNumber;
    }

    public void setMemberLicensePlateNumber(String memberLicensePlateNumber) {
        this.memberLicensePlateNumber = memberLicensePlateNumber;
    }

    private String autoPic; // 车辆图片地址
    /**
     * Held as text, so callers compare it with "1".equals(...) rather than as a number; null, the
     * default, matches neither "0" nor "1".
     */
    private String autoTag; // 汇车标识 0的话就是没有汇车标识 1的话有汇车标识
    private String autoColor; // 车身颜色
    private String autoBrand; // 品牌
    private String autoModelName; // 车型
    /**
     * A String rather than a boolean, so yes and no depend on the text the sender uses, and null
     * when never set.
     */
    private String autoIfHaveCard; // 是否有洗车月卡
    private String autoSaleName; // 户名
    /**
     * Both autoCarId and autoId are kept; nothing here relates them, and each has its own getter
     * and setter.
     */
    private String autoCarId; // 车辆Id
    private String autoInsuranceName; // 保险名称
    private String autoImagePath; // 车型图片
    /**
     * The colour id is kept apart from autoColor; setting one does not update the other.
     */
    private String autoColorId; // 颜色
    /**
     * A String id; no check ties it to autoModelName or autoImagePath.
     */
    private String autoStandardCarId; // 车型id 又名：标准车型，车辆标准id
    private String autoId; // 车辆id

    //保险相关
    private String autoInsuranceCompanyId;//保险公司id
    /**
     * Dates are plain Strings with no format enforced here, so parsing and ordering them is left
     * to the caller, and an unset date is null.
     */
    private String autoInsuranceDeadTime;//保险到期时间
    private String autoRoadTime;//上路时间

    //续保相关
    private String autoVinCode;//vin码
    /**
     * Plain String with no length or character check; the setter stores whatever it is given.
     */
    private String autoEngineCode;//发动机号

    public String getAutoPic() {

        return autoPic;
    }

    public void setAutoPic(String autoPic) {
        this.autoPic = autoPic;
    }

    public String getAutoTag() {
        return autoTag;
    }

    public void setAutoTag(String autoTag) {
        this.autoTag = autoTag;
    }

    public String getAutoColor() {
        return autoColor;
    }

    public void setAutoColor(String autoColor) {
        this.autoColor = autoColor;
    }

    public String getAutoBrand() {
        return autoBrand;
    }

    public void setAutoBrand(String autoBrand) {
        this.autoBrand = autoBrand;
    }

    public String getAutoModelName() {
        return autoModelName;
    }

    public void setAutoModelName(String autoModelName) {
        this.autoModelName = autoModelName;
    }

    public String getAutoIfHaveCard() {
        return autoIfHaveCard;
    }

    public void setAutoIfHaveCard(String autoIfHaveCard) {
        this.autoIfHaveCard = autoIfHaveCard;
    }

    public String getAutoSaleName() {
        return autoSaleName;
    }

    public void setAutoSaleName(String autoSaleName) {
        this.autoSaleName = autoSaleName;
    }

    public String getAutoCarId() {
        return autoCarId;
    }

    public void setAutoCarId(String autoCarId) {
        this.autoCarId = autoCarId;
    }

    public String getAutoInsuranceName() {
        return autoInsuranceName;
    }

    public void setAutoInsuranceName(String autoInsuranceName) {
        this.autoInsuranceName = autoInsuranceName;
    }

    public String getAutoImagePath() {
        return autoImagePath;
    }

    public void setAutoImagePath(String autoImagePath) {
        this.autoImagePath = autoImagePath;
    }

    public String getAutoColorId() {
        return autoColorId;
    }

    public void setAutoColorId(String autoColorId) {
        this.autoColorId = autoColorId;
    }

    public String getAutoStandardCarId() {
        return autoStandardCarId;
    }

    public void setAutoStandardCarId(String autoStandardCarId) {
        this.autoStandardCarId = autoStandardCarId;
    }

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getAutoInsuranceCompanyId() {
        return autoInsuranceCompanyId;
    }

    public void setAutoInsuranceCompanyId(String autoInsuranceCompanyId) {
        this.autoInsuranceCompanyId = autoInsuranceCompanyId;
    }

    public String getAutoInsuranceDeadTime() {
        return autoInsuranceDeadTime;
    }

    public void setAutoInsuranceDeadTime(String autoInsuranceDeadTime) {
        this.autoInsuranceDeadTime = autoInsuranceDeadTime;
    }

    public String getAutoRoadTime() {
        return autoRoadTime;
    }

    public void setAutoRoadTime(String autoRoadTime) {
        this.autoRoadTime = autoRoadTime;
    }

    public String getAutoVinCode() {
        return autoVinCode;
    }

    public void setAutoVinCode(String autoVinCode) {
        this.autoVinCode = autoVinCode;
    }

    public String getAutoEngineCode() {
        return autoEngineCode;
    }

    public void setAutoEngineCode(String autoEngineCode) {
        this.autoEngineCode = autoEngineCode;
    }
}
