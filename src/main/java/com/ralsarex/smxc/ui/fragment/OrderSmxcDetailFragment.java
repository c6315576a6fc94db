/*
 * Shows one car-wash order's detail. On view creation it takes the order id from the host
 * activity's intent, asks a presenter to load the detail and adds a hidden text button to the app
 * bar. When the presenter calls back, the numeric order status decides which sections are filled:
 * order info, a worker card and the step list, plus how many step indicators are selected. The
 * button cancels in statuses 10 and 20 and opens the evaluation in 60; status 40 also shows the
 * pay button. The presenter is detached when the view is destroyed.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.PhoneDialer;
import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.huijia.contract.OrderDetailView;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.dialog.BottomDialog;
import com.ralsarex.huijia.ui.view.AppBar;
import com.ralsarex.huijia.ui.view.EasyLineView;
import com.ralsarex.huijia.ui.view.EasyRatingBar;
import com.ralsarex.huijia.ui.widget.recyclerview.ButterKnifeViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.StepResponseVO;
import com.ralsarex.smxc.ui.presenter.OrderDetailPresenter;
import com.ralsarex.smxc.ui.activity.CancelOrderActivity;
import com.ralsarex.smxc.ui.activity.SmxcEvaluateShareActivity;
import com.ralsarex.smxc.ui.activity.SmxcFastPayActivity;
import com.ralsarex.smxc.ui.adapter.CatalogAdapter;

import java.util.List;

/**
 * 上门洗车订单详情界面
 */
public class OrderSmxcDetailFragment extends HuijiaFragment implements OrderDetailView, OrderDetailPresenter.OrderDetailCallback {
	/**
	 * Created and attached for each new view in onViewCreated and detached in onDestroyView.
	 */
	private OrderDetailPresenter presenter;
	@Bind(R.id.el_order_detail)
	EasyLineView easyLineView;
	/**
	 * Null until the first detail callback; pay() does nothing while it is null.
	 */
	private SmxcOrderDetailVO orderDetail;
	private String orderId;

	/**
	 * Built in code rather than taken from the layout; its text and click action depend on the
	 * order status.
	 */
	private TextView cancelButton;

	/**
	 * Used by the step list adapter to inflate each row.
	 */
	LayoutInflater inflater;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The id comes from the host activity's intent extra "id", not from the fragment
		// arguments.
		orderId = getActivity().getIntent().getStringExtra("id");
		inflater = LayoutInflater.from(getActivity());
		presenter = new OrderDetailPresenter(orderId);
		// The fragment is attached before the load starts, so the presenter has a target for its
		// callback.
		presenter.attach(this);
		presenter.loadOrderDetail();
		cancelButton = new TextView(getActivity());
		cancelButton.setText("取消订单");
		cancelButton.setTextColor(Color.WHITE);
		// Assumes the app bar's first child is a FrameLayout. The button is placed at its right
		// edge and centred vertically.
		FrameLayout frameLayout = (FrameLayout) ((AppBar) getView().findViewById(R.id.app_bar)).getChildAt(0);
		// 8dp is converted to pixels for the right padding; at a density of 2.0 this gives 16px,
		// and the cast truncates any fraction.
		cancelButton.setPadding(0, 0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())), 0);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		cancelButton.setLayoutParams(layoutParams);
		frameLayout.addView(cancelButton);
		cancelButton.setVisibility(View.GONE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.smxc_fragmng_order_detail, container, false);
	}

	@Override
	public void onOrderDetailLoaded(final SmxcOrderDetailVO vo) {
		// Default action opens the cancel screen for this order; status 60 replaces it below.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CancelOrderActivity.start(getActivity(), vo.getOrderId());

			}
		});
		orderDetail = vo;

		//设置步骤条的状态
		ViewGroup container = (ViewGroup) getView().findViewById(R.id.layout_order_detail_status);
		// The status string must be numeric; anything else throws NumberFormatException from
		// parseInt.
		int i = Integer.parseInt(vo.getOrderStatus());
		// For example, status 20 selects indicators 0 and 1, adds the worker card, fills the order
		// info and greys the order-info point. A status not listed here fills nothing.
		switch (i) {
			case 10:
				cancelButton.setVisibility(View.VISIBLE);
				fillOrderInfo(vo);
				container.getChildAt(0).setSelected(true);
				break;
			case 20:
				cancelButton.setVisibility(View.VISIBLE);
				fillWorkerInfo(vo);
				fillOrderInfo(vo);
				getView().findViewById(R.id.ll_order_info).findViewById(R.id.fl_point_gray).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.ll_order_info).findViewById(R.id.fl_point).setVisibility(View.INVISIBLE);
				container.getChildAt(0).setSelected(true);
				container.getChildAt(1).setSelected(true);
				break;
			case 30:
				container.getChildAt(0).setSelected(true);
				container.getChildAt(1).setSelected(true);
				container.getChildAt(2).setSelected(true);
				fillWorkerInfo(vo);
				fillOrderInfo(vo);
				getView().findViewById(R.id.ll_order_info).findViewById(R.id.fl_point_gray).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.ll_order_info).findViewById(R.id.fl_point).setVisibility(View.INVISIBLE);
				fillStepList(vo);
				break;
			case 40:
				// Status 40 shows the pay button and, like 50 and 60, selects all four steps and
				// fills every section.
				getView().findViewById(R.id.btn_pay_order).setVisibility(View.VISIBLE);

				//设置步骤条的状态
				fillStatusViews(container, orderDetail);
				break;
			case 50:
				//设置步骤条的状态
				fillStatusViews(container, orderDetail);
				break;
			// The same app-bar button becomes a link to the evaluation screen, which is passed the
			// intent's orderId.
			case 60:
				cancelButton.setText("我的评价");
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), SmxcEvaluateShareActivity.class);
						intent.putExtra("id",orderId);
						startActivity(intent);
					}
				});
				//设置步骤条的状态
				fillStatusViews(container, orderDetail);
				break;
			// Statuses 90 and 91 show only the order info and hide the step bar and its dashed
			// line.
			case 90:
			case 91:
				fillOrderInfo(vo);
				container.setVisibility(View.GONE);
				getView().findViewById(R.id.dash_line).setVisibility(View.GONE);
		}

	}

	/**
	 * Shared by statuses 40, 50 and 60. It selects all four indicators, fills the worker card and
	 * order info, greys the order-info point and fills the step list.
	 */
	private void fillStatusViews(ViewGroup container , SmxcOrderDetailVO vo){
		container.getChildAt(0).setSelected(true);
		container.getChildAt(1).setSelected(true);
		container.getChildAt(2).setSelected(true);
		container.getChildAt(3).setSelected(true);
		fillWorkerInfo(vo);
		fillOrderInfo(vo);
		getView().findViewById(R.id.ll_order_info).findViewById(R.id.fl_point_gray).setVisibility(View.VISIBLE);
		getView().findViewById(R.id.ll_order_info).findViewById(R.id.fl_point).setVisibility(View.INVISIBLE);
		fillStepList(vo);
	}

	@OnClick(R.id.btn_pay_order)
	public void pay() {
		// Passes both the id and the whole detail to the fast-pay screen.
		if (orderDetail != null){
			Intent intent = new Intent(getActivity(), SmxcFastPayActivity.class);
			intent.putExtra("id", orderDetail.getOrderId());
			intent.putExtra("smxc_order_detailvo", orderDetail);
			startActivity(intent);
		}
	}

	/**
	 * Stores the detail and returns early if there are no steps. Otherwise it gives easyLineView
	 * an adapter that draws one row for each step.
	 */
	private void fillStepList(SmxcOrderDetailVO vo) {
		this.orderDetail = vo;
		final List<StepResponseVO> list = vo.getStepQuery();
		if (list == null || list.size() == 0) {
			return;
		}
		easyLineView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object getItem(int position) {
				return "";
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// convertView is ignored, so every call inflates a fresh row and binds a new
				// holder.
				View view = inflater.inflate(R.layout.smxc_list_item_status, null, false);
				StepResponseVO vo = list.get(position);
				StatusHolder holder = new StatusHolder(view);
				ImageLoaderHelper.getInstance().displayImage(vo.getPic(), holder.img);
				// The row title shows the step's creation time, and the image shows the step's
				// picture.
				holder.title.setText(vo.getCreateTime());
				// Default point state, which the position check below sets again in every case.
				holder.itemView.findViewById(R.id.fl_point_gray).setVisibility(View.INVISIBLE);
				holder.itemView.findViewById(R.id.fl_point).setVisibility(View.VISIBLE);
				holder.message.setVisibility(View.GONE);
				holder.btnCancel.setVisibility(View.GONE);
				// Only the first step gets the coloured point; later steps get the grey one. With
				// three steps, row 0 is coloured and rows 1 and 2 are grey.
				if (position == 0) {
					holder.itemView.findViewById(R.id.fl_point_gray).setVisibility(View.INVISIBLE);
					holder.itemView.findViewById(R.id.fl_point).setVisibility(View.VISIBLE);
				} else {
					holder.itemView.findViewById(R.id.fl_point_gray).setVisibility(View.VISIBLE);
					holder.itemView.findViewById(R.id.fl_point).setVisibility(View.INVISIBLE);
				}
				return view;
			}
		});
	}


	/**
	 * Holds one step row. The matching $$ViewBinder assigns these fields from the row view.
	 */
	class StatusHolder extends ButterKnifeViewHolder {

		@Bind(R.id.tv_status_title)
		TextView title;

		@Bind(R.id.iv_order_status)
		ImageView img;

		@Bind(R.id.tv_order_status_message)
		TextView message;

		@Bind(R.id.btn_smxc_cancel_order)
		View btnCancel;

		public StatusHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * The text fields are always filled. With no catalog items it returns before the service list
	 * and payment section, which then keep their layout defaults.
	 */
	private void fillOrderInfo(SmxcOrderDetailVO vo) {
		//订单号
		TextView orderId = (TextView) getView().findViewById(R.id.tv_order_id);
		orderId.setText(vo.getOrderId());
		//产品名字
		TextView productName = (TextView) getView().findViewById(R.id.tv_product_name);
		productName.setText(vo.getProductName());
		//下单时间
		TextView orderTime = (TextView) getView().findViewById(R.id.tv_order_time);
		orderTime.setText(vo.getOrderTime());
		//车辆
		TextView carTv = (TextView) getView().findViewById(R.id.tv_car);
		carTv.setText(vo.getCarInfo());
		//预约时间
		TextView appointTimetv = (TextView) getView().findViewById(R.id.tv_appointTime);
		appointTimetv.setText(vo.getAppointTime());
		//地址
		TextView addresstv = (TextView) getView().findViewById(R.id.tv_address);
		addresstv.setText(vo.getLocation());
		//服务 list
		List<CatalogVO> list = vo.getCatalogVOs();

		if (list == null || list.size() == 0) {
			return;
		}
		EasyLineView easyLineView = (EasyLineView) getView().findViewById(R.id.el_detail_service);
		CatalogAdapter adapter = new CatalogAdapter(getActivity(), vo);
		easyLineView.setAdapter(adapter);
		//代付款
		TextView needPay = (TextView) getView().findViewById(R.id.tv_pay_amount);
		needPay.setText(PriceFormatter.format(vo.getPayAmount()));
		View realPayWrapper = getView().findViewById(R.id.ll_real_pay_wrapper);
		TextView tv_pay_amount_label = (TextView) getView().findViewById(R.id.tv_pay_amount_label);
		View ll_pay_way_wrapper = getView().findViewById(R.id.ll_pay_way_wrapper);

		// A pay status of "0" labels the amount as unpaid and hides the real-pay and pay-way rows.
		// Any other value, including null, shows the real amount and pay way and sets the due
		// amount to 16sp.
		if ("0".equals(vo.getPayStatus())) {
			tv_pay_amount_label.setText("未付总价");
			realPayWrapper.setVisibility(View.GONE);
			ll_pay_way_wrapper.setVisibility(View.GONE);
		} else {
			tv_pay_amount_label.setText("应付总价");
			needPay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			realPayWrapper.setVisibility(View.VISIBLE);
			ll_pay_way_wrapper.setVisibility(View.VISIBLE);
			TextView realPay = (TextView) getView().findViewById(R.id.tv_real_pay);
			realPay.setText(PriceFormatter.format(vo.getRealPayAmount()));
			//支付方式
			TextView tx_pay_way = (TextView) getView().findViewById(R.id.tv_pay_way);
			tx_pay_way.setText(vo.getPayWay());
		}

	}

	/**
	 * Inflates the worker card and inserts it at index 1 of the detail content, so each call adds
	 * one more card. The score, name and icon are then looked up from the fragment's root view.
	 */
	private void fillWorkerInfo(final SmxcOrderDetailVO vo) {
		LinearLayout container = (LinearLayout) getView().findViewById(R.id.ll_detail_content);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.smxc_layout_worker, container, false);
		container.addView(view, 1);
		EasyRatingBar easyRatingBar = (EasyRatingBar) getView().findViewById(R.id.er_wroker);
		// The score string is parsed as a float; a non-numeric value throws NumberFormatException.
		easyRatingBar.setRating(Float.parseFloat(vo.getWorkerScore()));
		TextView workerName = (TextView) getView().findViewById(R.id.tv_worker);
		// Shows the name, then the total order count followed by 单; a count of 12 ends with " /
		// 12单".
		workerName.setText(vo.getWorderName() + " / " + vo.getWorkerTotalNum() + "单");
		ImageView iv_worker_icon = (ImageView) getView().findViewById(R.id.iv_wroker_icon);
		ImageLoaderHelper.getInstance().displayImage(vo.getWorkerIcon(), iv_worker_icon);


		// Past status 20, when at least one step exists, the worker card's point turns grey
		// because the step rows follow it.
		if (Integer.parseInt(vo.getOrderStatus()) > 20) {
			if (vo.getStepQuery() != null && vo.getStepQuery().size() > 0) {
				view.findViewById(R.id.fl_point_gray).setVisibility(View.VISIBLE);
				view.findViewById(R.id.fl_point).setVisibility(View.INVISIBLE);
			}
		}
		// The dialog is built on the first tap and reused after that. It dials the worker phone
		// taken from the detail that filled this card.
		getView().findViewById(R.id.btn_smxc_call).setOnClickListener(new View.OnClickListener() {
			BottomDialog dialog;

			@Override
			public void onClick(View v) {
				if (dialog == null) {
					dialog = new BottomDialog(getContext());
					dialog.addButton("联系洗车小哥", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PhoneDialer.call(getActivity(), vo.getWorkerPhone());
						}
					});
				}
				dialog.show();
			}
		});
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches so that presenter callbacks stop once the view is destroyed.
		presenter.detach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
