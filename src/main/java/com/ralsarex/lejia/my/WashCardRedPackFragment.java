/*
 * Dialog that lists red-pack coupons in an XListView so one can be picked. Callers configure it
 * through its setters before showing it: a preset coupon list, the selected coupon, a position, a
 * CouponSelectListener and an AmountItem as rateSource. onCreate reads the stored
 * WASHCAR_COUPON_USE_RATE into useRate. onCreateView builds the list, then either shows the preset
 * coupons or queries them through PaymentApi with a CouponCallback, and computes amount when both
 * rateSource and useRate exist. Pull-to-refresh reloads through the same query, and item clicks,
 * back, help and scrolling go to separate listener classes built on this fragment.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.api.PaymentApi;
import com.ralsarex.lejia.bean.xiche.responsebean.CouponVO;
import com.ralsarex.lejia.pub.utils.AppUtils;
import com.ralsarex.lejia.pub.utils.PreferenceUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;

import java.util.ArrayList;

public class WashCardRedPackFragment extends DialogFragment implements XListViewListener {
	ArrayList<CouponVO> coupons = new ArrayList<CouponVO>();
	CouponVO selectedCoupon;
	private PaymentApi paymentApi;
	/**
	 * Set in onCreateView to the base amount times useRate times 10000, truncated to int. It stays
	 * 0 when rateSource or useRate is missing.
	 */
	protected int amount;
	/**
	 * Boxed, so a missing or unparsable preference leaves it null, and the amount calculation is
	 * then skipped.
	 */
	Double useRate;
	XListView listView;
	CouponAdapter adapter;
	CouponSelectListener listener;
	int position;
	int pageNumber;
	int pageSize;

	@Override
	public void onRefresh() {
		loadCoupons();
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSelectedCoupon(CouponVO selectedCoupon) {
		this.selectedCoupon = selectedCoupon;
	}

	public void setRateSource(AmountItem rateSource) {
		this.rateSource = rateSource;
	}

	public void setListener(CouponSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onLoadMore() {

	}

	public CouponVO getSelectedCoupon() {
		return selectedCoupon;
	}

	public ArrayList<CouponVO> getCoupons() {
		return coupons;
	}

	public void setCoupons(ArrayList<CouponVO> coupons) {
		this.coupons = coupons;
	}

	protected void showNoRedpackTip() {
		AppUtils.showEmptyTip(getActivity(), listView, getResources()
				.getString(R.string.has_no_wash_redpack));
	}

	private AmountItem rateSource;

	/**
	 * Binds the current coupons to the adapter, enables pull-to-refresh and load-more, and ends
	 * any refresh or load-more state the list is showing.
	 */
	public void showCoupons() {
		listView.setPullRefreshEnable(true);
		adapter.setData(coupons);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL,
				android.R.style.Theme_Black_NoTitleBar);
		String str_rate = PreferenceUtils.getString("WASHCAR_COUPON_USE_RATE",
				"");
		// Any parse failure, including the empty default that Double.valueOf rejects, is
		// swallowed, and useRate stays null.
		try {
			useRate = Double.valueOf(str_rate);
		} catch (Exception e) {
		}
		// Created here because onCreate runs before onCreateView, which may call loadCoupons right
		// away.
		paymentApi = new PaymentApi(getActivity());
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Gives the window a transparent background, removes the title feature, and centers the
		// window.
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View contentView = inflater.inflate(R.layout.fragment_wash_redpack,
				null);
		contentView.findViewById(R.id.btn_title_btn_back_layout)
				.setOnClickListener(new BackClickListener(this));
		((TextView) contentView.findViewById(R.id.tv_title_name))
				.setText("红包券");
		((TextView) contentView.findViewById(R.id.tv_help))
				.setOnClickListener(new HelpClickListener(this));
		listView = (XListView) contentView.findViewById(R.id.redpack_list);
		listView.initFooter(2);
		listView.setPullLoadEnable(true);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setXListViewListener(this);
		listView.setOnScrollListener(scrollListener);
		adapter = new CouponAdapter(this, getActivity());
		// A non-empty list supplied through setCoupons is shown without a request; an empty list
		// triggers loadCoupons.
		if (!getCoupons().isEmpty()) {
			showCoupons();
		} else {
			loadCoupons();
		}
		if (rateSource != null && useRate != null) {
			// A pay amount of exactly 0 falls back to the total amount. For example, totalAmount
			// 30, payAmount 0 and useRate 0.5 give 30 × 0.5 × 100 × 100 = 150000.
			if (rateSource.getPayAmount() == 0) {
				amount = (int) (rateSource.getTotalAmount() * useRate * 100 * 100);
			} else {
				amount = (int) (rateSource.getPayAmount() * useRate * 100 * 100);
			}
		}
		// Item clicks are handled by ItemClickListener, which is given this fragment.
		listView.setOnItemClickListener(new ItemClickListener(this));
		return contentView;
	}

	/**
	 * This field initializer runs when the fragment is constructed, so the listener exists before
	 * onCreateView hands it to the list.
	 */
	private AbsListView.OnScrollListener scrollListener = new ScrollListener(this);

	/**
	 * Queries with false as the first argument and passes the results to a CouponCallback built on
	 * this fragment. Pull-to-refresh calls this too.
	 */
	private void loadCoupons() {
		paymentApi.queryCoupons(false,new CouponCallback(this));
	}

}
