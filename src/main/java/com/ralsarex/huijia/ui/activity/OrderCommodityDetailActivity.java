/*
 * Shows the detail of a physical-goods order. onCreate attaches an OrderDetailPresenter and asks
 * it to load the order whose id came in the "id" extra, and the presenter delivers the result
 * through showOrderDetail. That method appends titled info blocks, separated by dividers, to
 * ll_order_info_wrapper, then one row per ordered item, and finally writes the count/total line
 * and the price breakdown. createInfoItem and createDivider build the pieces being appended. Views
 * are only ever added here, so each call to showOrderDetail adds its blocks after whatever is
 * already there.
 */
package com.ralsarex.huijia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CardVO;
import com.ralsarex.huijia.bean.ContactOrderVO;
import com.ralsarex.huijia.bean.DiscountVO;
import com.ralsarex.huijia.bean.InvoiceOrderVO;
import com.ralsarex.huijia.bean.OrderDetailVO;
import com.ralsarex.huijia.bean.OrderVO;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.OrderDetailPresenter;
import com.ralsarex.huijia.util.OrderStatusUtils;
import com.ralsarex.huijia.util.StringUtils;

/**
 * 实物订单详情
 */
public class OrderCommodityDetailActivity extends HuijiaActivity implements ServiceConstants,
        OrderDetailPresenter.OrderDetailView
{

	/**
	 * Container that receives every info block, divider and item row, in the order showOrderDetail
	 * adds them.
	 */
	@Bind(R.id.ll_order_info_wrapper)
	LinearLayout	ll_order_info_wrapper;

	@Bind(R.id.tv_order_comment)
	TextView		tv_order_comment;

	@Bind(R.id.tv_price_detail)
	TextView		tv_price_detail;

	/**
	 * One presenter per activity instance. It is attached in onCreate, detached in onDestroy, and
	 * returns loaded data through showOrderDetail.
	 */
	private OrderDetailPresenter	presenter	= new OrderDetailPresenter();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_commodity_detail);
		presenter.attach(this);

		// A missing extra yields a null id, which is passed to the presenter unchanged.
		String orderId = getIntent().getStringExtra("id");
		presenter.loadOrderDetail(orderId);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		presenter.detach();
	}

	/**
	 * Builds the page from one OrderDetailVO. The order of the addView calls is the on-screen
	 * order: logistics, receiver, payment and delivery, invoice, order info, then the item rows.
	 */
	@Override
	public void showOrderDetail(OrderDetailVO orderDetail)
	{

		ContactOrderVO contactOrder = orderDetail.getContactOrderVO();

		// 物流信息
		if (orderDetail.getOrderCategory() != 2 && contactOrder != null)
		{
			// The logistics block appears only when the order category is not 2 and contact data
			// exists. nullToEmpty keeps missing company or waybill codes from printing as "null".
			ll_order_info_wrapper.addView(createInfoItem("物流信息", String.format("发货方式：%s\n物流公司：%s\n运单号码：%s",
				OrderStatusUtils.getShippingType(orderDetail.getDeliveryType()), StringUtils
					.nullToEmpty(orderDetail.getLogisticsCompanyCode()), StringUtils.nullToEmpty(orderDetail
					.getLogisticsCode()))));

			ll_order_info_wrapper.addView(createDivider());
		}

		// 收货信息
		if (contactOrder != null)
		{
			// The phone line is chosen from telephone and mobile through firstNonEmpty, and the
			// address goes through the same helper with an empty-string fallback.
			ll_order_info_wrapper.addView(createInfoItem("收货信息", String.format("收件人：%s\n联系电话：%s\n收货地址：%s",
				contactOrder.getContactName(), StringUtils.firstNonEmpty(contactOrder.getTelephone(),
					contactOrder.getMobile()), StringUtils.firstNonEmpty(contactOrder.getAddress(), ""))));

			ll_order_info_wrapper.addView(createDivider());
		}

		// 支付及配送方式
		if (orderDetail.getOrderCategory() != 2)
		{
			// Category 2 gets a payment-only block without the delivery line, matching the skipped
			// logistics block. Both branches share the divider added next.
			ll_order_info_wrapper.addView(createInfoItem(
				"支付及配送方式",
				String.format("支付方式：%s\n配送方式：%s", OrderStatusUtils.getPayType(orderDetail.getPayType()),
					OrderStatusUtils.getDeliveryType(orderDetail.getDeliveryType()))));
		}
		else
		{
			ll_order_info_wrapper.addView(createInfoItem("支付及配送方式",
				String.format("支付方式：%s", OrderStatusUtils.getPayType(orderDetail.getPayType()))));
		}

		ll_order_info_wrapper.addView(createDivider());


		// 发票信息
		InvoiceOrderVO invoiceOrder = orderDetail.getInvoiceOrderVO();
		// The invoice block and its divider are skipped when the order has no invoice data.
		if (invoiceOrder != null)
		{
			ll_order_info_wrapper.addView(createInfoItem("发票信息", String.format("发票抬头：%s\n发票内容：%s",
				invoiceOrder.getInvoiceTitle(), StringUtils.nullToEmpty(invoiceOrder.getInvoiceContent()))));

			ll_order_info_wrapper.addView(createDivider());
		}

		// 订单信息
		ll_order_info_wrapper.addView(createInfoItem("订单信息", String.format("订单编号：%s\n创建时间：%s",
			orderDetail.getOrderId(), orderDetail.getOrderTime())));

		// 订单商品列表
		for (OrderVO order : orderDetail.getOrderVOs())
		{
			// Each OrderVO gets its own inflated row, which is added to the wrapper only at the
			// end of the loop body.
			View orderItem = LayoutInflater.from(this).inflate(R.layout.fragment_order_commodity_list_item_sub, null);

			ImageView iv_commodity_icon = (ImageView) orderItem.findViewById(R.id.iv_commodity_icon);
			ImageLoaderHelper.getInstance().displayListImage(order.getCommodityPic(), iv_commodity_icon);

			TextView tv_commodity_name = (TextView) orderItem.findViewById(R.id.tv_commodity_name);
			tv_commodity_name.setText(order.getCommodityName());

			TextView tv_commodity_discount_price = (TextView) orderItem
				.findViewById(R.id.tv_commodity_discount_price);
			tv_commodity_discount_price.setText(NumberUtils.formatCentsWithYenSign(order.getUnitPrice()));

			TextView tv_commodity_price = (TextView) orderItem.findViewById(R.id.tv_commodity_price);
			tv_commodity_price.setText(NumberUtils.formatCentsWithYenSign(order.getOriginalPrice()));

			TextView tv_commodity_count = (TextView) orderItem.findViewById(R.id.tv_commodity_count);
			tv_commodity_count.setText(String.format("x%d", order.getQuantity()));

			LinearLayout ll_card_num_wrapper = (LinearLayout) orderItem.findViewById(R.id.ll_card_num_wrapper);
			// Card number and password lines are added in pairs, one pair per CardVO, at 14sp in
			// the primary text color. Rows with no cards leave their wrapper empty.
			if (!CollectionUtils.isListEmpty(order.getCardVOs()))
			{
				for (CardVO card : order.getCardVOs())
				{
					TextView tv_card_no = new TextView(this);
					tv_card_no.setTextColor(getResources().getColor(R.color.primaryTextColor));
					tv_card_no.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					tv_card_no.setText("卡号：" + card.getNo());

					TextView tv_card_password = new TextView(this);
					tv_card_password.setTextColor(getResources().getColor(R.color.primaryTextColor));
					tv_card_password.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					tv_card_password.setText("密码：" + card.getPasword());

					ll_card_num_wrapper.addView(tv_card_no);
					ll_card_num_wrapper.addView(tv_card_password);
				}
			}

			ll_order_info_wrapper.addView(orderItem);
		}

		// 在ui上显示金额明细
		int sumItem = 0;
		// Both totals stay 0 when sumOrderTotals returns null. The payable line then reflects only
		// delivery cost minus discounts, and the comment line is left untouched.
		int sumOriginalPrice = 0;
		StringBuffer priceDetailBuffer = new StringBuffer();

		// Index 0 is used as the item count and index 1 as the original-price total.
		int[] orderTotals = OrderStatusUtils.sumOrderTotals(orderDetail.getOrderVOs());
		if (orderTotals != null)
		{
			sumItem = orderTotals[0];
			sumOriginalPrice = orderTotals[1];

			priceDetailBuffer.append(String.format("商品金额总计：%s", NumberUtils.formatCentsWithYenSign(sumOriginalPrice)))
				.append("\n");
			long deliveryCost = orderDetail.getDeliveryCost();
			String comment = "";
			// With zero delivery cost, the summary says freight is excluded and the breakdown gets
			// no freight line. Otherwise freight is added in: goods of 10000 with freight of 500
			// give a total formatted from 10500, plus a "+运费" line.
			if (deliveryCost == 0)
			{
				comment = String.format("共%d件商品 合计：￥%s (不含运费)", sumItem,
					NumberUtils.formatCentsFixed(sumOriginalPrice));
			}
			else
			{
				comment = String.format("共%d件商品 合计：￥%s  (含运费 ￥%s)", orderTotals[0],
					NumberUtils.formatCentsFixed(sumOriginalPrice + deliveryCost),
					NumberUtils.formatCentsFixed(deliveryCost));

				priceDetailBuffer.append(String.format("+运费：%s", NumberUtils.formatCentsWithYenSign(deliveryCost)))
					.append("\n");
			}

			tv_order_comment.setText(comment);
		}

		DiscountVO[] discounts = orderDetail.getDiscountVOs();
		int totalDiscount = 0;
		// Each discount adds a "-type：amount" line and accumulates into totalDiscount. A null or
		// empty array adds nothing.
		if (!CollectionUtils.isArrayEmpty(discounts))
		{
			for (int i = 0; i < discounts.length; i++)
			{
				totalDiscount += discounts[i].getAmount();
				priceDetailBuffer.append("-").append(OrderStatusUtils.getDiscountType(discounts[i].getType()))
					.append("：").append(NumberUtils.formatCentsWithYenSign(discounts[i].getAmount())).append("\n");
			}
		}

		// Payable is the goods total plus delivery cost minus all discounts. For example, goods
		// 10000, delivery 500 and discounts 1000 give 9500, shown in red.
		SpannableString payableText = StringUtils.foregroundColorText(
			String.format("共需支付：%s",
				NumberUtils.formatCentsWithYenSign(sumOriginalPrice + orderDetail.getDeliveryCost() - totalDiscount)),
			Color.RED);

		tv_price_detail.setText(priceDetailBuffer.toString());
		// Appending after setText keeps the breakdown as plain text and places the red span after
		// it.
		tv_price_detail.append(payableText);
	}

	/**
	 * Full-width 4dp strip in the line color, used to separate info blocks.
	 */
	private View createDivider()
	{
		View divider = new View(this);
		divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils
			.dipToPx(4)));
		divider.setBackgroundColor(getResources().getColor(R.color.line));
		return divider;

	}

	/**
	 * Inflates with the wrapper as parent but without attaching. The item gets layout params
	 * suited to the wrapper, and the caller decides when to add it.
	 */
	private View createInfoItem(String title, String detail)
	{
		View item = LayoutInflater.from(this).inflate(R.layout.layout_order_detail_info_item,
			ll_order_info_wrapper, false);

		TextView tv_info_title = (TextView) item.findViewById(R.id.tv_info_title);
		tv_info_title.setText(title);

		TextView tv_info_detail = (TextView) item.findViewById(R.id.tv_info_detail);
		tv_info_detail.setText(detail);

		return item;
	}

}
