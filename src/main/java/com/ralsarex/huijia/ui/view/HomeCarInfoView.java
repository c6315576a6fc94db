/*
 * Builds a car card without being a View itself: with stores the context, bindCar inflates and
 * fills one of two layouts, and getView hands back the result. A car with an automobile id gets
 * the details card, which opens the car's detail page on tap. Anything else gets the add-car card,
 * which sends the user to add a car, or to log in first. Both layouts are bound with ButterKnife,
 * so their tv_my_car view opens the car list.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.MyAddCarOneActivity;
import com.ralsarex.huijia.ui.activity.MyCarActivity;
import com.ralsarex.huijia.ui.activity.MyCarDetailActivity;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;

public class HomeCarInfoView {

	private Context context;

	public static HomeCarInfoView with(Context context) {
		HomeCarInfoView view = new HomeCarInfoView();
		view.context = context;
		return view;
	}

	private View rootView;
	private AutoVO car;

	/**
	 * Null until bindCar has run.
	 */
	public View getView() {
		return rootView;
	}

	public HomeCarInfoView bindCar(AutoVO car) {
		// A car without an automobile id is treated as no car.
		if (car != null && !TextUtils.isEmpty(car.getAutomobileId())) {
			this.car = car;
			CarInfoClickListener clickListener = new CarInfoClickListener();

			// Inflated without a parent, so the root's layout params are not applied and the
			// caller must attach the view.
			rootView = LayoutInflater.from(context).inflate(R.layout.view_home_car_info, null);
			// Both layouts need a tv_my_car view, because the binder requires it.
			ButterKnife.bind(this, rootView);
			rootView.findViewById(R.id.ll_car_info).setOnClickListener(clickListener);
			rootView.findViewById(R.id.iv_brand).setOnClickListener(clickListener);

			ImageLoaderHelper.getInstance().displayImage(car.getPhoto(),
					(ImageView) rootView.findViewById(R.id.iv_brand));
			((TextView) rootView.findViewById(R.id.tv_car_num)).setText(StringUtils.firstNonEmpty(car.getAutoTag(),"请输入车牌号"));

			if (!TextUtils.isEmpty(car.getBrand())) {
				// For example, brand B, year 2015 and displacement 1.6 give "B\n2015年 1.6L";
				// either tail part is dropped when it is empty.
				StringBuffer sb = new StringBuffer(StringUtils.nullToEmpty(car.getBrand()))
						.append("\n");
				if (!TextUtils.isEmpty(car.getYear())) {
					sb.append(car.getYear()).append("年");
				}
				if (!TextUtils.isEmpty(car.getDischargeL())) {
					sb.append(" ").append(car.getDischargeL()).append("L");
				}
				((TextView) rootView.findViewById(R.id.tv_car_brand_type)).setText(sb.toString());
			} else {
				((TextView) rootView.findViewById(R.id.tv_car_brand_type)).setText("请选择车型");
			}
			TextView tvDriveDistance = (TextView) rootView.findViewById(R.id.tv_drive_distance);
			TextView tvDriveDate = (TextView) rootView.findViewById(R.id.tv_drive_date);
			// INVISIBLE rather than GONE keeps the card's spacing when mileage is 0 or the first
			// drive date is missing.
			if (0 == car.getMilage()) {
				tvDriveDistance.setVisibility(View.INVISIBLE);
			} else {
				tvDriveDistance.setText(car.getMilage() + "km");
			}
			if (TextUtils.isEmpty(car.getFirstDriveDate())) {
				tvDriveDate.setVisibility(View.INVISIBLE);
			} else {
				tvDriveDate.setText(car.getFirstDriveDate());
			}
		} else {
			AddCarClickListener clickListener = new AddCarClickListener();
			rootView = LayoutInflater.from(context).inflate(R.layout.view_home_add_car, null);
			ButterKnife.bind(this, rootView);
			// All three areas of the add-car card share one listener.
			rootView.findViewById(R.id.fl_drive_date).setOnClickListener(clickListener);
			rootView.findViewById(R.id.fl_driving_distance).setOnClickListener(clickListener);
			rootView.findViewById(R.id.tv_add_car).setOnClickListener(clickListener);
		}

		return this;
	}

	@OnClick(R.id.tv_my_car)
	public void gotoMyCar() {
		HuijiaUtils.startActivity(context, MyCarActivity.class);
	}

	/**
	 * Reads the car field at tap time, so it sends whichever car was last bound.
	 */
	class CarInfoClickListener implements View.OnClickListener {

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			Intent intent = new Intent(context, MyCarDetailActivity.class);
			intent.putExtra("autoVO", car);
			HuijiaUtils.startActivity(context, intent);
		}
	}

	class AddCarClickListener implements View.OnClickListener {

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			if (HuijiaApplication.getInstance().isLoggedIn()) {
				// 已经登录：跳转添加车辆
				HuijiaUtils.startActivity(context, MyAddCarOneActivity.class);
			} else {
				// 未登录：到登录页
				HuijiaUtils.startLoginActivity(context);
			}
		}
	}
}
