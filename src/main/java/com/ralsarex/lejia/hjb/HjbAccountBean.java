/*
 * Holds the account summary parsed from the platform, with a nested record for the account number
 * and market value. The boxed Double fields let a missing JSON value stay null instead of 0, so
 * callers must null-check before unboxing.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 惠家宝账户收益：金额单位为元，未返回时为null
 */
public class HjbAccountBean extends BaseBean {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private Double buyPrice; // 昨日收益
	private Double acctBalance; // 账户金额
	private Double tenthousandIncome; // 万份收益
	private Double incomeAmount; // 累计收益
	private HuijiaAcctDto huijiaAcctDto; // 账户

	public Double getBuyPrice() {
		return buyPrice;
	}

	public Double getAcctBalance() {
		return acctBalance;
	}

	public Double getTenthousandIncome() {
		return tenthousandIncome;
	}

	public Double getIncomeAmount() {
		return incomeAmount;
	}

	public HuijiaAcctDto getHuijiaAcctDto() {
		return huijiaAcctDto;
	}

	public void setBuyPrice(Double buyPrice) {
		this.buyPrice = buyPrice;
	}

	public void setAcctBalance(Double acctBalance) {
		this.acctBalance = acctBalance;
	}

	public void setTenthousandIncome(Double tenthousandIncome) {
		this.tenthousandIncome = tenthousandIncome;
	}

	public void setIncomeAmount(Double incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public void setHuijiaAcctDto(HuijiaAcctDto huijiaAcctDto) {
		this.huijiaAcctDto = huijiaAcctDto;
	}

	/**
	 * 账户号与可用金额
	 */
	public static class HuijiaAcctDto extends BaseBean {

		private static final long serialVersionUID = 1L;

		private String accountNo;
		/**
		 * Double rather than double, so an absent value stays null.
		 */
		private Double marketvalue;

		public String getAccountNo() {
			return accountNo;
		}

		public Double getMarketvalue() {
			return marketvalue;
		}

		public void setAccountNo(String accountNo) {
			this.accountNo = accountNo;
		}

		public void setMarketvalue(Double marketvalue) {
			this.marketvalue = marketvalue;
		}
	}
}
