/*
 * Fills the card-info page from the MyOilCard reply of OilCardApi.getCardInfo. Every field comes
 * from the nested OilCard object. A card type of "1" marks a personal card and anything else a
 * company card. A loss flag of "1" marks the card as lost and hides the loss button. The holder
 * labels switch between personal and company wording with the card type.
 */
package com.ralsarex.lejia.oil;

import android.content.Context;
import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.oil.responsebean.MyOilCard;
import com.ralsarex.lejia.bean.oil.responsebean.OilCard;

/**
 * 取到我的加油卡：卡号、卡种、状态（已挂失时不能再挂失）、优惠与产品说明、持卡人；
 * 个人卡显示姓名与身份证号，企业卡显示企业名称与证件号
 */
class CardInfoCallback implements RequestListener<MyOilCard> {

	final Context context;
	private final OilCardInfoActivity activity;

	CardInfoCallback(Context context, OilCardInfoActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<MyOilCard> request, Response<MyOilCard> response) {
		MyOilCard myCard = response.getT();
		OilCard card = myCard == null ? null : myCard.getOilCardVO();
		// A null reply, or a reply without the nested card, returns before any view is touched, so
		// the page keeps whatever it showed before.
		if (card == null) {
			return;
		}
		// Only an exact "1" counts as personal, so a card type of "2" or null is shown as a
		// company card.
		boolean personal = "1".equals(card.getCardType());
		boolean lost = "1".equals(card.getGuaShi());
		activity.cardNumText.setText(card.getCardNum());
		activity.cardTypeText.setText(personal ? "个人卡" : "企业卡");
		activity.cardStatusText.setText(lost ? "已挂失" : "正常");
		activity.lossButton.setVisibility(lost ? View.GONE : View.VISIBLE);
		activity.privilegeText.setText(card.getPrivilegeDesc());
		activity.productText.setText(card.getProductDesc());
		activity.idCardNameTipText.setText(personal ? "持卡人姓名" : "企业名称");
		activity.idCardNameText.setText(card.getName());
		activity.idCardNumTipText.setText(personal ? "身份证号" : "证件号");
		activity.idCardNumText.setText(card.getIdNumber());
	}
}
