/*
 * Target type for parsing the card-list response. BankListCallback reads bankAcctDtos and treats
 * null the same as an empty list, sending the user to add a card.
 */
package com.ralsarex.lejia.hjb;

import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;

import java.util.List;

/**
 * 已绑定的银行卡列表
 */
public class HjbListBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private List<HjbBankBean> bankAcctDtos;

	public List<HjbBankBean> getBankAcctDtos() {
		return bankAcctDtos;
	}

	public void setBankAcctDtos(List<HjbBankBean> bankAcctDtos) {
		this.bankAcctDtos = bankAcctDtos;
	}
}
