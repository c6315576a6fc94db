/*
 * Fills the goods order detail screen from one response: contact, delivery, payment, invoice,
 * order number and time, the goods list with its total count, the money lines and the logistics
 * block. It writes straight into the activity's views and into the activity's goods list. When the
 * order has a shipment code, it also asks the activity to load tracking. Failure callbacks leave
 * the screen as it was.
 */
package com.ralsarex.lejia.order;

import android.text.TextUtils;
import android.view.View;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.bean.order.responsebean.MallContactOrderVO;
import com.ralsarex.lejia.bean.order.responsebean.MallDiscountVO;
import com.ralsarex.lejia.bean.order.responsebean.MallInvoiceOrderVO;
import com.ralsarex.lejia.bean.order.responsebean.MallOrderDetailVO;
import com.ralsarex.lejia.bean.order.responsebean.MallOrderVO;

/**
 * 取到商品订单详情：显示收货、支付、发票与金额，列出商品；已发货时再查物流
 */
class OrderGoodsDetailCallback implements RequestCallback<MallOrderDetailVO> {

	private final OrderGoodsDetailActivity activity;

	OrderGoodsDetailCallback(OrderGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<MallOrderDetailVO> request, Response<MallOrderDetailVO> response) {
		MallOrderDetailVO detail = response.getT();
		// A missing body leaves every view unchanged.
		if (detail == null) {
			return;
		}
		MallContactOrderVO contact = detail.getContactOrderVO();
		activity.sendWayText.setText(detail.getDeliveryType());
		// A missing contact blanks the name, phone and address lines instead of throwing.
		activity.checkUsernameText.setText(contact == null ? "" : contact.getContactName());
		activity.checkUserPhoneText.setText(contact == null ? "" : contact.getContactPhone());
		activity.checkUserAddrText.setText(contact == null ? "" : contact.getAddress());
		activity.payWayText.setText(detail.getPayType());
		activity.deliveryTypeText.setText(detail.getDeliveryType());
		MallInvoiceOrderVO invoice = detail.getInvoiceOrderVO();
		// With no invoice object, the title shows the fixed no-invoice text and the content line
		// is empty.
		activity.invoiceThemeText.setText(invoice == null ? "不开发票" : invoice.getInvoiceTitle());
		activity.invoiceContentText.setText(invoice == null ? "" : invoice.getInvoiceContent());
		activity.orderIdText.setText(detail.getOrderId());
		activity.createTimeText.setText(detail.getOrderTime());

		// The list is cleared and then refilled, so a repeated response replaces the goods rather
		// than adding them twice. The adapter is notified afterwards.
		activity.orderGoodsList.clear();
		int count = 0;
		if (detail.getOrderVOs() != null) {
			activity.orderGoodsList.addAll(detail.getOrderVOs());
			for (MallOrderVO goods : detail.getOrderVOs()) {
				// Adds up the quantities with each one raised to at least zero. For example, "2"
				// and "3" give 5, and a parsed "-1" adds nothing.
				count += Math.max(0, activity.parseIntOrDefault(goods.getQuantity()));
			}
		}
		activity.orderAdapter.notifyDataSetChanged();
		activity.goodsNumText.setText(String.valueOf(count));
		// The sale, pay and real pay strings go through fen(). The delivery cost and the discounts
		// go to the formatter as they are.
		activity.totalPriceText.setText("￥" + AmountFormatter.formatAmount(fen(detail.getSaleAmount())));
		activity.orderTotalMoneyText.setText("￥" + AmountFormatter.formatAmount(fen(detail.getPayAmount())));
		activity.logisticsMoneyText.setText("￥" + AmountFormatter.formatAmount(detail.getDeliveryCost()));
		int cut = 0;
		if (detail.getDiscountVOs() != null) {
			for (MallDiscountVO discount : detail.getDiscountVOs()) {
				// Adds up every discount in the list. For example, 500 and 200 give 700, which is
				// shown with a leading minus.
				cut += discount.getDiscountAmount();
			}
		}
		activity.cutMoneyText.setText("-￥" + AmountFormatter.formatAmount(cut));
		activity.payInFactText.setText("￥" + AmountFormatter.formatAmount(fen(detail.getRealPayAmount())));

		// TextUtils.isEmpty treats null as empty, so a missing code also hides the block and skips
		// the tracking query.
		if (TextUtils.isEmpty(detail.getLogisticsCode())) {
			activity.logisticsLayout.setVisibility(View.GONE);
		} else {
			activity.logisticsLayout.setVisibility(View.VISIBLE);
			activity.logisticsCompanyText.setText(detail.getLogisticsCompanyCode());
			activity.logisticsNumberText.setText(detail.getLogisticsCode());
			// Tracking is sent the contact phone as well. Without a contact, an empty string is
			// sent.
			activity.loadLogistics(detail.getLogisticsCompanyCode(), detail.getLogisticsCode(),
					contact == null ? "" : contact.getContactPhone());
		}
	}

	/** 以分计的金额文字，不是数字时为0 */
	private int fen(String amount) {
		// A parsed negative becomes zero, so "-50" shows as 0. The fallback for text that isn't a
		// number comes from parseIntOrDefault.
		return Math.max(0, activity.parseIntOrDefault(amount));
	}

	@Override
	public void onFailure(Request<MallOrderDetailVO> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<MallOrderDetailVO> request) {
	}

	@Override
	public void onError(Request<MallOrderDetailVO> request, int errorCode) {
	}
}
