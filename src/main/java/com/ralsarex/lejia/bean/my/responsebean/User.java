/*
 * Carries a snapshot of one user's account: shop, commodity and VIP counts with a commodity list,
 * points, experience with previous and next thresholds and levels, coins, coupon counts, several
 * feature flags, red packet amount, wash card balance and profile fields such as nickname, phone
 * and icon. Every field is set and read through plain accessors, and no method derives one value
 * from another. The int fields start at 0 and the booleans at false, so a value that was never set
 * looks the same as a real zero or false. toString prints only part of the state.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.huijia.bean.CommodityListVO;

import java.util.List;

public class User extends BaseBean {

	private int shopCount;

	private int commodityCount;

	/**
	 * The list reference is stored and returned as given, so callers share one list with this
	 * bean.
	 */
	private List<CommodityListVO> commodityListVOs;
	private int vipCount;
	private int point;
	/**
	 * exp, previousExp and nextExp are independent ints; nothing here checks that previousExp <=
	 * exp <= nextExp or computes the progress between them.
	 */
	private int exp;
	private int previousExp;

	/**
	 * previousLevel and nextLevel are Strings, while the experience thresholds are ints, so level
	 * names are never derived from experience here.
	 */
	private String previousLevel;
	private int nextExp;

	private String nextLevel;
    private int exchangeCouponNum;
	private int coin;
	/**
	 * Defaults to false when never set, so a user whose pay-key state is unknown reads as having
	 * none.
	 */
	private boolean havePayKey;
	private String nickName;
	private String phone;
	private String level;
	private String icon;

	/**
	 * couponNum, gfCouponNum and exchangeCouponNum are separate counters, and no total across them
	 * is computed here.
	 */
	private int couponNum;
	private int gfCouponNum;

	/**
	 * Each has-flag is a separate boolean that defaults to false; none depends on another or on
	 * any count field.
	 */
	private boolean hasCncp;
	private boolean hasFeeAccount;
	private boolean hasFreeRescue;
	private boolean hasHui;
	private boolean hasSetMeal;

	/**
	 * An int with no unit defined here; values pass through unchanged.
	 */
	private int redPacketAmount;
	/**
	 * Held as an int, so any fractional balance cannot be represented in this field.
	 */
	private int washCardBalance;
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getWashCardBalance() {
		return washCardBalance;
	}

	public void setWashCardBalance(int washCardBalance) {
		this.washCardBalance = washCardBalance;
	}

	public int getCouponNum() {
			return couponNum;
		}

		public void setCouponNum(int couponNum) {
			this.couponNum = couponNum;
		}

	public int getGfCouponNum() {
			return gfCouponNum;
		}

		public void setGfCouponNum(int gfCouponNum) {
			this.gfCouponNum = gfCouponNum;
		}

	public int getCoin() {
		return coin;
	}

	public int getCommodityCount() {
		return commodityCount;
	}

	public List<CommodityListVO> getCommodityListVOs() {
		return commodityListVOs;
	}


	public int getExchangeCouponNum() {
			return exchangeCouponNum;
		}

		public void setExchangeCouponNum(int exchangeCouponNum) {
			this.exchangeCouponNum = exchangeCouponNum;
		}



	public int getExp() {
		return exp;
	}

	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @return the level
	 */
	public String getLevel() {
		return level;
	}

	public int getNextExp() {
		return nextExp;
	}

	/**
	 * @return the nextLevel
	 */
	public String getNextLevel() {
		return nextLevel;
	}

	/**
	 * @return the nickName
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @return the point
	 */
	public int getPoint() {
		return point;
	}

	public int getPreviousExp() {
		return previousExp;
	}

	/**
	 * @return the previousLevel
	 */
	public String getPreviousLevel() {
		return previousLevel;
	}

	public int getRedPacketAmount() {
		return redPacketAmount;
	}

	public int getShopCount() {
		return shopCount;
	}

	public int getVipCount() {
		return vipCount;
	}

	public boolean isHasCncp() {
		return hasCncp;
	}

	
	public boolean isHasFeeAccount() {
		return hasFeeAccount;
	}

	
	public boolean isHasFreeRescue() {
		return hasFreeRescue;
	}

	
	public boolean isHasHui() {
		return hasHui;
	}

	
	public boolean isHasSetMeal() {
		return hasSetMeal;
	}

	/**
	 * @return the havePayKey
	 */
	public boolean isHavePayKey() {
		return havePayKey;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public void setCommodityCount(int commodityCount) {
		this.commodityCount = commodityCount;
	}

	public void setCommodityListVOs(List<CommodityListVO> commodityListVOs) {
		this.commodityListVOs = commodityListVOs;
	}


	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setHasCncp(boolean hasCncp) {
		this.hasCncp = hasCncp;
	}

	
	public void setHasFeeAccount(boolean hasFeeAccount) {
		this.hasFeeAccount = hasFeeAccount;
	}

	
	public void setHasFreeRescue(boolean hasFreeRescue) {
		this.hasFreeRescue = hasFreeRescue;
	}

	
	public void setHasHui(boolean hasHui) {
		this.hasHui = hasHui;
	}

	
	public void setHasSetMeal(boolean hasSetMeal) {
		this.hasSetMeal = hasSetMeal;
	}

	/**
	 * @param havePayKey
	 *            the havePayKey to set
	 */
	public void setHavePayKey(boolean havePayKey) {
		this.havePayKey = havePayKey;
	}

	/**
	 * @param icon
	 *            the icon to set
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @param level
	 *            the level to set
	 */
	public void setLevel(String level) {
		this.level = level;
	}

	public void setNextExp(int nextExp) {
		this.nextExp = nextExp;
	}

	/**
	 * @param nextLevel
	 *            the nextLevel to set
	 */
	public void setNextLevel(String nextLevel) {
		this.nextLevel = nextLevel;
	}

	/**
	 * @param nickName
	 *            the nickName to set
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @param point
	 *            the point to set
	 */
	public void setPoint(int point) {
		this.point = point;
	}

	public void setPreviousExp(int previousExp) {
		this.previousExp = previousExp;
	}

	/**
	 * @param previousLevel
	 *            the previousLevel to set
	 */
	public void setPreviousLevel(String previousLevel) {
		this.previousLevel = previousLevel;
	}

	public void setRedPacketAmount(int redPacketAmount) {
		this.redPacketAmount = redPacketAmount;
	}

	public void setShopCount(int shopCount) {
		this.shopCount = shopCount;
	}

	public void setVipCount(int vipCount) {
		this.vipCount = vipCount;
	}

	@Override
	public String toString() {
		// Omits userId, the commodity list, the coupon counts, the has-flags, redPacketAmount and
		// washCardBalance. phone and nickName do appear, so anything that logs this string
		// includes them.
		return "User [shopCount=" + shopCount + ", commodityCount="
				+ commodityCount + ", vipCount=" + vipCount + ", point="
				+ point + ", exp=" + exp + ", previousExp=" + previousExp
				+ ", previousLevel=" + previousLevel + ", nextExp=" + nextExp
				+ ", nextLevel=" + nextLevel + ", coin=" + coin
				+ ", havePayKey=" + havePayKey + ", nickName=" + nickName
				+ ", phone=" + phone + ", level=" + level + ", icon=" + icon
				+ "]";
	}

}
