/*
 * Bottom-anchored dialog that lists the coupons of one package and lets the user claim them.
 * show() either renders an already loaded list or fetches the list for packageId, and the render
 * that completes that request opens the window. The showPending flag links the two steps, since
 * loading is asynchronous. Later refetches, after a claim through receiveCoupon or after a
 * LoginEvent while the window is attached, rebuild the rows in place without reopening the window.
 * setPackageId must be called before show() while no list is loaded, or show() does nothing.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.RedPacketTplVO;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponBottomDialog extends NoTitleDialog {
	
	@Bind(R.id.ll_coupon_wrapper)
	LinearLayout ll_coupon_wrapper;
	
	/**
	 * Package whose coupons are fetched. While it is empty and no list is loaded, show() returns
	 * without doing anything.
	 */
	private String packageId;
	
	/** Set by show() so that only the render it asked for opens the window. */
	private boolean showPending;
	
	/**
	 * Holds the coupons of the last successful fetch. Each loadCoupons success replaces the
	 * contents, and renderCoupons reads them.
	 */
	private ArrayList<RedPacketTplVO> coupons = new ArrayList<>(5);

	public CouponBottomDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_coupon_bottom);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Because registration happens here and unregistration on detach, LoginEvents arrive only
		// while the dialog's window is attached.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}
	
	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}
	
	@Override
	public void show() {
		// With neither a cached list nor a package to fetch there is nothing to display, so
		// showPending is left as it was.
		if (CollectionUtils.isListEmpty(coupons) && TextUtils.isEmpty(packageId)) {
			return;
		}
		showPending = true;
		// An empty list triggers a fetch whose success callback renders the rows and then opens
		// the window. A non-empty list is rendered and opened at once, with no refetch.
		if (CollectionUtils.isListEmpty(coupons)) {
			if (!TextUtils.isEmpty(packageId)) {
				loadCoupons(packageId);
			}
		} else {
			renderCoupons();
		}
	}
	
	@Subscribe
	public void onEvent(LoginEvent event) {
		// The user id is part of the request, so after a login the list is fetched again. The
		// window opens only if a show() is still pending.
		if (!TextUtils.isEmpty(packageId)) {
			loadCoupons(packageId);
		}
	}

	@OnClick(R.id.ib_close)
	public void close() {
		dismiss();
	}
	
	/**
	 * Claims one coupon template, then refetches the whole package so the row shows its new count
	 * and button state. A null result leaves the rows as they were.
	 */
	public void receiveCoupon(String couponId) {
		ApiClient.getInstance().getFuserApi().getPackets(couponId)
			.enqueue(new ApiCallback<JsonObject>(getContext()) {

			@Override
			public void onSuccess(JsonObject result) {
				if (result != null) {
					loadCoupons(packageId);
				}
			}
		});
	}

	private void loadCoupons(String packageId) {
		Location location = HuijiaApplication.getInstance().getLocation();
		User user = HuijiaApplication.getInstance().getCurrentUser();
		// With no current user, an empty string is sent as the user id; the city code comes from
		// the application's current location.
		ApiClient.getInstance().getFuserApi().getOrderPackets(packageId,
				location.getCityCode(), user == null ? "" : user.getUserId())
				.enqueue(new ApiCallback<ArrayList<RedPacketTplVO>>(getContext()) {

					@Override
					public void onSuccess(ArrayList<RedPacketTplVO> result) {
						// Clearing first keeps repeated fetches from piling up duplicate coupons.
						coupons.clear();
						coupons.addAll(result);
						renderCoupons();
					}
		});
	}
	
	private void renderCoupons() {
		// Rows are rebuilt from scratch on every call, so no row from an earlier fetch remains.
		ll_coupon_wrapper.removeAllViews();
		for (final RedPacketTplVO coupon : coupons) {
			View itemView = LayoutInflater.from(getContext())
					.inflate(R.layout.item_coupon_center, null);
			TextView tv_coupon_name = (TextView) itemView.findViewById(R.id.tv_coupon_name);
			TextView tv_effect_time = (TextView) itemView.findViewById(R.id.tv_effect_time);
			TextView tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
			TextView tv_coupon_price = (TextView) itemView.findViewById(R.id.tv_coupon_price);
			TextView tv_limit_amount = (TextView) itemView.findViewById(R.id.tv_limit_amount);
			View layout_coupon_right_wrapper = itemView.findViewById(R.id.layout_coupon_right_wrapper);
			View layout_disable = itemView.findViewById(R.id.layout_disable);
			View iv_no_coupon = itemView.findViewById(R.id.iv_no_coupon);
			Button btn_get = (Button) itemView.findViewById(R.id.btn_get);
			TextView tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
			ImageView iv_tag = (ImageView) itemView.findViewById(R.id.iv_tag);
			tv_coupon_name.setText(coupon.getPacketName());
			tv_coupon_price.setText(NumberUtils.formatCentsSmart(coupon.getAmount()));
			tv_effect_time.setText("有效期至：" + coupon.getEndTime());
			tv_limit_amount.setText(String.valueOf(coupon.getCount()));
			// Each row is freshly inflated, so an empty description leaves tv_comment with the
			// layout's own text.
			if (!TextUtils.isEmpty(coupon.getPacketDesc())) {
				tv_comment.setText("(" + coupon.getPacketDesc() + ")");
			}
			layout_disable.setVisibility(View.GONE);
			// Worked cases: isGet true with count 3 is enabled and gets a listener. isGet true
			// with count 0 and isGet false with count 0 are grey with the sold-out image visible.
			// isGet false with count 2 is grey with that image hidden.
			if (coupon.isGet() && coupon.getCount() != 0) {
				btn_get.setEnabled(true);
				layout_coupon_right_wrapper.setBackgroundResource(R.drawable.coupon_right_bg);
				btn_get.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						receiveCoupon(coupon.getTplId());
					}
				});
			} else {
				layout_coupon_right_wrapper.setBackgroundResource(R.drawable.coupon_right_gray_bg);
				btn_get.setEnabled(false);
				if (coupon.getCount() == 0) {
					iv_no_coupon.setVisibility(View.VISIBLE);
				} else {
					iv_no_coupon.setVisibility(View.INVISIBLE);
				}
			}
			// This second check sets the final button text, color and enabled state, overriding
			// what the branch above set. A sold-out row keeps this text, greyed and disabled, as
			// the branch above gave it no click listener.
			if (coupon.isGet() || coupon.getCount() <= 0) {
				// Same test as the first branch, so the enabled state matches whether a click
				// listener was attached.
				boolean claimable = coupon.isGet() && coupon.getCount() != 0;
				btn_get.setEnabled(claimable);
				btn_get.setText("立即领取");
				btn_get.setTextColor(getContext().getResources().getColor(claimable ? R.color.colorPrimary : R.color.gray_ccc));
			} else {
				// Reached only when isGet is false and the count is positive, for example 2. The
				// row gets the claimed text and stays disabled.
				btn_get.setText("已领取");
				btn_get.setEnabled(false);
				btn_get.setTextColor(getContext().getResources().getColor(R.color.gray_ccc));
			}
			// Each row starts with the orange corner label visible; the switch may turn it green
			// or hide it.
			iv_tag.setVisibility(View.VISIBLE);
			iv_tag.setImageResource(R.drawable.corner_label_oringe);
			switch (coupon.getPacketType()) {
			case "1":
				tv_tag.setText("限时");
				break;
			case "2":
				tv_tag.setText("限量");
				break;
			case "3":
				tv_tag.setText("每日");
				iv_tag.setImageResource(R.drawable.corner_label_green);
				break;
			case "4":
			case "5":
				tv_tag.setText("分享");
				iv_tag.setVisibility(View.GONE);
				break;
			// Any other type keeps the orange label and whatever tag text the layout defines.
			default:
				break;
			}
			ll_coupon_wrapper.addView(itemView);
		}
		// Only a render requested by show() opens the window. Later renders update the rows in place.
		if (!isShowing() && showPending) {
			// Clearing the flag before opening means later refetches skip this block, even after
			// the dialog has been dismissed.
			showPending = false;
			showWindow();
		}
	}
	
	private void showWindow() {
		Window window = getWindow(); 
		// Gravity and animation are set before super.show(), so the window opens at the bottom
		// with that animation.
		window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
		window.setWindowAnimations(R.style.dialog_bottom);  //添加动画
		super.show();
		// Applied after super.show(), these stretch the window to the full screen width while its
		// height follows the rows.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AndroidUtils.getScreenWidth(getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
	}
}
