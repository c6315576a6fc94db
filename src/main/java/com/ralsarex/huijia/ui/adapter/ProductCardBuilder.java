/*
 * Builds product cards directly into a given ViewGroup instead of serving an adapter; setProducts
 * stores the list and rebuilds the container with one card per product. Each card shows a picture,
 * name, subtitle, optional tag, sale price, struck-through original price, monthly sales and one
 * row per promotion. Tapping a card opens the product's src either as a web page or as an in-app
 * route. Prices arrive in cents, and formatPrice turns them into yuan text.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.smxc.bean.ProductActivityVO;
import com.ralsarex.smxc.bean.ProductVO;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProductCardBuilder {

	private Context context;
	private ViewGroup container;

	private ArrayList<ProductVO> products;

	public ProductCardBuilder(Context context, ViewGroup container) {
		this.context = context;
		this.container = container;
	}

	public void setProducts(ArrayList<ProductVO> products) {
		this.products = products;
		refreshViews();
	}

	/**
	 * A null list leaves the current cards in place; otherwise all children are removed first, so
	 * repeated calls do not stack cards.
	 */
	private void refreshViews() {
		if (this.products != null) {
			this.container.removeAllViews();

			for (final ProductVO product : this.products) {
				View view = createProductView(product);
				this.container.addView(view);
			}
		}
	}

	/**
	 * Inflates against the container without attaching to it, so the caller decides where the view
	 * goes; refreshViews adds it.
	 */
	public View createProductView(final ProductVO product) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_home_promote_product, container, false);

		TextView tvName = (TextView) view.findViewById(R.id.tv_product_name);
		TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
		TextView tvSalePrice = (TextView) view.findViewById(R.id.tv_product_sale_price);
		TextView tvOriginPrice = (TextView) view.findViewById(R.id.tv_product_original_price);
		TextView tvAmount = (TextView) view.findViewById(R.id.tv_sale_amount);
		TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
		ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
		final ViewGroup promoteContainer = (ViewGroup) view
                .findViewById(R.id.ll_promote_wrapper);

		if (product != null) {
			if (!TextUtils.isEmpty(product.getProductPic())) {
				ImageLoaderHelper.getInstance().displayImage(
						product.getProductPic(), iconView);
			}
			tvName.setText(product.getProductName());
			tvComment.setText(product.getProductSubtitle());

			// An empty tag hides the label; a non-empty tag sets the text but does not set
			// visibility, so the label relies on the layout's default.
			if (TextUtils.isEmpty(product.getTag())) {
				tvLabel.setVisibility(View.GONE);
			} else {
				tvLabel.setText(product.getTag());
			}

			tvSalePrice.setText(formatPrice(product.getSalePrice()));
			tvOriginPrice
					.setText("价格" + formatPrice(product.getOriginPrice()) + "元");
			// Sets both flags together, which replaces any earlier paint flags with strike-through
			// plus anti-aliasing.
			tvOriginPrice.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			tvAmount.setText("月售" + product.getSaleCount() + "份");

			ProductActivityVO[] descs = product.getDiscountDescs();

			// The promotion rows from the layout are cleared only when there is at least one
			// activity to show.
			if (!CollectionUtils.isArrayEmpty(descs)) {
				// 活动信息
				promoteContainer.removeAllViews();

				for (int index = 0; index < descs.length; index++) {
					View viewDesc = LayoutInflater.from(context).inflate(
                            R.layout.item_home_product_promote, promoteContainer, false);

					TextView desc = (TextView) viewDesc
							.findViewById(R.id.tv_content);
					desc.setText(descs[index].getActivityDesc());
					ImageView icon = (ImageView) viewDesc
							.findViewById(R.id.iv_icon);
					ImageLoaderHelper.getInstance().displayImage(
							descs[index].getActivityIcon(), icon);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
					// Each promotion row gets a 2 dp top margin so that the rows do not touch.
					params.setMargins(0, AndroidUtils.dipToPx(2), 0, 0);
					promoteContainer.addView(viewDesc, params);
				}
			}
		}

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				String src = product.getSrc();
				// A src starting with "http" opens in the web activity; any other non-empty value
				// is parsed as a route intent, and a route naming an unknown class is only logged.
				// An empty src does nothing.
				if (!TextUtils.isEmpty(src)) {
					if (src.startsWith("http")) {
						HuijiaUtils.startWebActivity(context, src);
					} else {
						try {
							Intent intent = RouteUtils.parseRouteIntent(
                                    context, src);
							context.startActivity(intent);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		return view;
	}

	/**
	 * Takes a price in cents and returns yuan with no decimals when the amount is whole, otherwise
	 * with two decimals and thousands grouping: 1200 gives "12", 1250 gives "12.50" and 123456
	 * gives "1,234.56". The whole-number branch has no grouping, so 120000 gives "1200".
	 */
	private static String formatPrice(double priceCent) {
		if (priceCent % 100 == 0) {
			return String.valueOf(((int) priceCent) / 100);
		} else {
			return new DecimalFormat("#,##0.00").format(priceCent / 100);
		}
	}

}
