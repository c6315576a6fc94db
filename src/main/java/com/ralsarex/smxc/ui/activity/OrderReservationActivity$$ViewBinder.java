/*
 * Connects an OrderReservationActivity to its inflated layout. bind looks up each required view by
 * id, casts it to the field's type and stores it on the target. It also gives nine clickable views
 * a listener that forwards to the target's single onClick. unbind clears the 17 view fields again,
 * so bind must run after the layout is set and before any field is read.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

/**
 * Generic over T so that any subclass of the activity can reuse this binder with its own target
 * type.
 */
public class OrderReservationActivity$$ViewBinder<T extends OrderReservationActivity>
	implements ButterKnife.ViewBinder<T>{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted description if the id is absent from the source,
		// so a removed or renamed view fails during bind rather than later as a null field.
		// castView then fails if the view is not of the field's declared type.
		target.iv_car_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_car_icon, "field 'iv_car_icon'"),R.id.iv_car_icon , "field 'iv_car_icon'");
		target.tv_car_no = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_no, "field 'tv_car_no'"),R.id.tv_car_no , "field 'tv_car_no'");
		target.tv_car_detail = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_detail, "field 'tv_car_detail'"),R.id.tv_car_detail , "field 'tv_car_detail'");
		// This view is both a field and a click target, so it is looked up once and the same
		// instance is used for the cast and for the listener.
		View changeCarView = (View) finder.findRequiredView(source, R.id.tv_change_car, "field 'tv_change_car' and method 'onClick'");
		target.tv_change_car = finder.castView(changeCarView,R.id.tv_change_car , "field 'tv_change_car'");
		 // DebouncingOnClickListener drops a further click that arrives before it re-enables
		 // itself, so a fast double tap reaches onClick once.
		 changeCarView.setOnClickListener(new DebouncingOnClickListener() {
			 @Override public void doClick(View v) {
				 target.onClick(v); 
			 }});
		target.tv_home_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_home_address, "field 'tv_home_address'"),R.id.tv_home_address , "field 'tv_home_address'");
		target.tv_company_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_address, "field 'tv_company_address'"),R.id.tv_company_address , "field 'tv_company_address'");
		target.tv_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"),R.id.tv_address , "field 'tv_address'");
		target.tv_complete_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_complete_time, "field 'tv_complete_time'"),R.id.tv_complete_time , "field 'tv_complete_time'");
		target.et_position_no = finder.castView((View) finder.findRequiredView(source, R.id.et_position_no, "field 'et_position_no'"),R.id.et_position_no , "field 'et_position_no'");
		target.tv_voucher_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_voucher_hint, "field 'tv_voucher_hint'"),R.id.tv_voucher_hint , "field 'tv_voucher_hint'");
		// Same pattern as tv_change_car: ll_voucher is stored on the target and also forwards its
		// clicks.
		View voucherView = (View) finder.findRequiredView(source, R.id.ll_voucher, "field 'll_voucher' and method 'onClick'");
		target.ll_voucher = finder.castView(voucherView,R.id.ll_voucher , "field 'll_voucher'");
		 voucherView.setOnClickListener(new DebouncingOnClickListener() {
			 @Override public void doClick(View v) {
				 target.onClick(v); 
			 }});
		target.tv_voucher = finder.castView((View) finder.findRequiredView(source, R.id.tv_voucher, "field 'tv_voucher'"),R.id.tv_voucher , "field 'tv_voucher'");
		target.ll_service_item = finder.castView((View) finder.findRequiredView(source, R.id.ll_service_item, "field 'll_service_item'"),R.id.ll_service_item , "field 'll_service_item'");
		target.et_remark = finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'"),R.id.et_remark , "field 'et_remark'");
		target.tv_total_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'"),R.id.tv_total_price , "field 'tv_total_price'");
		target.tv_original_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_original_price, "field 'tv_original_price'"),R.id.tv_original_price , "field 'tv_original_price'");
		target.tv_discount = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'"),R.id.tv_discount , "field 'tv_discount'");
		((View)finder.findRequiredView(source,R.id.ll_car_info, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
		    // Views bound only for clicks get no field. Every listener calls the same
		    // target.onClick, which tells the views apart by their id.
		    @Override public void doClick(android.view.View p0){ target.onClick(p0);};});
		((View)finder.findRequiredView(source,R.id.ll_set_home_address, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
			 @Override public void doClick(android.view.View p0){ target.onClick(p0);};});
		((View)finder.findRequiredView(source,R.id.ll_set_company_address, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
			 @Override public void doClick(android.view.View p0){ target.onClick(p0);};});
		((View)finder.findRequiredView(source,R.id.ll_address_detail, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
			 @Override public void doClick(android.view.View p0){ target.onClick(p0);};});
		((View)finder.findRequiredView(source,R.id.ll_complete_time, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
			 @Override public void doClick(android.view.View p0){ target.onClick(p0);};});
		((View)finder.findRequiredView(source,R.id.ll_order, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
			 @Override public void doClick(android.view.View p0){ target.onClick(p0);};});
		((View)finder.findRequiredView(source,R.id.tv_top_right, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){
			 @Override public void doClick(android.view.View p0){ target.onClick(p0);};});
		
	}
		/**
		 * Only the fields are cleared. The listeners set in bind stay on the views, and the
		 * click-only views are not touched here.
		 */
		@Override
		public void unbind(T target) {
			target.iv_car_icon =null;
			target.tv_car_no= null;
			target.tv_car_detail = null;
			target.tv_change_car = null;
			target.tv_home_address = null;
			target.tv_company_address = null;
			target.tv_address = null;
			target.tv_complete_time = null;
			target.et_position_no = null;
			target.tv_voucher_hint = null;
			target.ll_voucher = null;
			target.tv_voucher = null;
			target.ll_service_item = null;
			target.et_remark = null;
			target.tv_total_price = null;
			target.tv_original_price = null;
			target.tv_discount = null;
		};
}
