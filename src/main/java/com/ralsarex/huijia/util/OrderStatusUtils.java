/*
 * Turns order codes into status checks and display labels for two code schemes. Integer type plus
 * subStatus pairs feed the is* predicates and buildOrderStatusText. String status plus payStatus
 * codes feed isFinished and getOrderStatusText. The remaining helpers total order lines and map
 * numeric delivery, payment and discount codes to labels, while isCarWash checks for a valid order
 * id before reading its category code.
 */
package com.ralsarex.huijia.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;

import com.ralsarex.framework.exception.ApiException;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.bean.OrderVO;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.callback.ServiceConstants;

public class OrderStatusUtils implements ServiceConstants{

	/**
	 * Only subStatus decides here; type is accepted but unused, as in isInProgress and isSettled.
	 */
	public static boolean isCancelled(int type, int subStatus) {
		return subStatus == 610 || subStatus == 650 || subStatus == 600;
	}

	/**
	 * 未开始和进行中的订单
	 * 
	 * @return
	 */
	public static boolean isInProgress(int type, int subStatus) {
		// Any subStatus below 300 qualifies, so 100 also counts as in progress even though
		// isAwaitingPayment claims it first in buildOrderStatusText when type is 10.
		return subStatus < 300 || subStatus == 200;
	}

	/**
	 * 是否待支付
	 * 
	 * @param type
	 * @param subStatus
	 * @return
	 */
	public static boolean isAwaitingPayment(int type, int subStatus) {
		return type == 10 && subStatus == 100;
	}

	/**
	 * 已发货
	 * 
	 * @param type
	 * @param subStatus
	 * @return
	 */
	public static boolean isShipped(int type, int subStatus) {
		return type == 30 && subStatus == 300;
	}

	/**
	 * 是否已完成
	 * 
	 * @param type
	 * @param subStatus
	 * @return
	 */
	public static boolean isCompleted(int type, int subStatus) {
		return type == 30 && subStatus == 400;
	}

	/**
	 * 是否已交易清算完毕
	 * 
	 * @param type
	 * @param subStatus
	 * @return
	 */
	public static boolean isSettled(int type, int subStatus) {
		return subStatus == 700;
	}

	/**
	 * 得到订单状态
	 * 
	 * @param type
	 * @param subStatus
	 * @return
	 */
	public static SpannableString buildOrderStatusText(int deliveryType,
			int type, int subStatus) {
		// Each matching check overwrites ss, so later branches win. Type 10 with 100 gives red
		// "待支付". Another type with 150 gives green "已付款" for deliveryType 2, or "待发货" otherwise.
		// Codes that no branch matches return an empty span.
		SpannableString ss = new SpannableString("");
		if (isAwaitingPayment(type, subStatus)) {
			ss = StringUtils.foregroundColorText("待支付", Color.RED);
		} else if (isInProgress(type, subStatus)) {
			ss = StringUtils.foregroundColorText(
					deliveryType == 2 ? "已付款" : "待发货",
					Color.parseColor("#53A000"));
		}
		if (isCompleted(type, subStatus)) {
			ss = StringUtils.foregroundColorText("交易完成",
					Color.parseColor("#53A000"));
		}
		if (isShipped(type, subStatus)) {
			ss = StringUtils.foregroundColorText("已发货", Color.parseColor("#53A000"));
		}

		// The cancel, refund and received branches cover subStatus values the earlier colored
		// checks never match; all of them use plain spans except the rejected-refund case, which
		// is red.
		if (isCancelled(type, subStatus)) {
			ss = new SpannableString("已取消");
		}
		if (subStatus == 510 || subStatus == 500 || subStatus == 530) {
			ss = new SpannableString("退款中");
		}
		if (subStatus == 520) {
			ss = StringUtils.foregroundColorText("退款审核不通过", Color.RED);
		}
		if (subStatus == 590) {
			ss = new SpannableString("已退款");
		}

		if (subStatus == 550) {
			ss = new SpannableString("商家已收货");
		}
		return ss;
	}

	/**
	 * 统计订单商品总数和合计金额
	 * 
	 * @param orders
	 * @return
	 */
	public static int[] sumOrderTotals(OrderVO[] orders) {
		// Returns null, not zeros, for a null or empty array; otherwise [total quantity, sum of
		// quantity × unitPrice], e.g. lines of 2 × 150 and 1 × 300 give [3, 600].
		int totals[] = null;
		// 商品的数量和总金额
		if (!CollectionUtils.isArrayEmpty(orders)) {
			totals = new int[2];
			int quantity = 0;
			int price = 0;
			for (OrderVO order : orders) {
				quantity += order.getQuantity();
				int unitPrice = order.getUnitPrice();
				price += order.getQuantity() * unitPrice;
			}
			totals[0] = quantity;
			totals[1] = price;
		}
		return totals;

	}

	/**
	 * 配送类型：1 到店自取,2 送货上门,3 电子消费券
	 * 
	 * @param deliveryType
	 * @return
	 */
	public static String getDeliveryType(int deliveryType) {
		// Unknown codes yield an empty string; getShippingType uses the same codes and differs
		// only in the label for 2.
		String deliveryTypeStr = "";
		switch (deliveryType) {
		case 1:
			deliveryTypeStr = "到店自取";
			break;
		case 2:
			deliveryTypeStr = "送货上门";
			break;
		case 3:
			deliveryTypeStr = "电子消费券";
			break;
		}
		return deliveryTypeStr;
	}

	/**
	 * 得到配送方式
	 * 
	 * 配送类型：1 到店自取,2 快递,3 电子消费券
	 * 
	 * @param deliveryType
	 * @return
	 */
	public static String getShippingType(int deliveryType) {
		String shippingType = "";
		switch (deliveryType) {
		case 1:
			shippingType = "到店自取";
			break;
		case 2:
			shippingType = "快递";
			break;
		case 3:
			shippingType = "电子消费券";
			break;
		}
		return shippingType;
	}

	/**
	 * 支付方式1 在线,2 货到付款
	 * 
	 * @param payType
	 * @return
	 */
	public static String getPayType(int payType) {
		String payTypeStr = "";
		switch (payType) {
		case 1:
			payTypeStr = "在线支付";
			break;
		case 2:
			payTypeStr = "线下支付\\货到付款";
			break;
		}
		return payTypeStr;
	}

	/**
	 * 营销类型：1 余额支付,2 洗车卡余额支付,3 优惠券抵扣
	 * 
	 * @param type
	 * @return
	 */
	public static String getDiscountType(int type) {
		// Unlike the other label mappers, an unknown type yields null rather than an empty string.
		String typeStr = null;
		switch (type) {
		case 1:
			typeStr = "御林珺币余额支付";
			break;
		case 2:
			typeStr = "洗车卡余额支付";
			break;
		case 3:
			typeStr = "优惠券抵扣";
			break;
		}
		return typeStr;
	}

	/**
	 * 是否已完成
	 * 
	 * @param status
	 * @param payStatus
	 * @return
	 */
	public static boolean isFinished(String status, String payStatus) {
		// "50" and "60" count as finished on their own, "40" only when payStatus is "1".
		return ("60".equals(status) || "50".equals(status) || ("40"
				.equals(status) && "1".equals(payStatus)));
	}

	/**
	 * 得到订单状态
	 * 
	 * @param orderStatus
	 * @param payStatus
	 * @return
	 */
	public static String getOrderStatusText(String orderStatus, String payStatus) {
		String statusText = "";
		// A null orderStatus throws NullPointerException from the string switch; unknown codes
		// give "". For "40", payStatus "0" shows as awaiting payment and every other value, null
		// included, as completed.
		switch (orderStatus) {
		case "00":
			statusText = "待支付";
			break;
		case "10":
			statusText = "待接单";
			break;
		case "20":
			statusText = "已接单";
			break;
		case "22":
			statusText = "已出发";
			break;
		case "23":
			statusText = "已到达";
			break;
		case "90":
			statusText = "已取消";
			break;
		case "91":
			statusText = "已取消";
			break;
		case "92":
			statusText = "已取消";
			break;
		case "50":
			statusText = "已完成";
			break;
		case "60":
			statusText = "已完成";
			break;
		case "30":
			statusText = "进行中";
			break;
		case "40":
			if ("0".equals(payStatus)) {
				statusText = "待支付";
			} else {
				statusText = "已完成";
			}
		}
		return statusText;
	}
	
	/**
	 * Throws ApiException for a null detail or blank order id instead of returning false; a null
	 * category code returns false.
	 */
	public static boolean isCarWash(SmxcOrderDetailVO orderDetail) {
		if (orderDetail == null || TextUtils.isEmpty(orderDetail.getOrderId())) {
			throw  new ApiException("订单无效");
		}
		return  orderDetail.getCategoryCode() != null && orderDetail.getCategoryCode().contains("carwash");
	}

	/**
	 * Delegates to isCarWash, so it throws on the same invalid input.
	 */
	public static boolean isCarWashOrder(SmxcOrderDetailVO orderDetail) {
		return isCarWash(orderDetail);
	}

}
