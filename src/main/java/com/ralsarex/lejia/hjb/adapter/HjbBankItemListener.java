/*
 * Receives the tapped delete view and the bean of the row it belongs to.
 */
package com.ralsarex.lejia.hjb.adapter;

import android.view.View;

import com.ralsarex.lejia.bean.hjb.HjbBankBean;

/**
 * 银行卡列表里的删除按钮
 */
public interface HjbBankItemListener {
	void onDeleteClick(View view, HjbBankBean bank);
}
