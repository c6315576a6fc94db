/*
 * Fills each fault row from a FaultDetailVO and always shows the fault name. Flag 1 gives the
 * warning look: warning icon and line, a red title and a visible description. Flag 0 gives the
 * normal look: normal icon and line, a grey title and a hidden detail layout.
 */
package com.ralsarex.lejia.heixiazi.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.FaultDetailVO;

/**
 * @description   车辆检测故障界面adapter
 */
@SuppressWarnings("unused")
public class CheckFaultListAdapter extends ArrayListAdapter<FaultDetailVO> {
	private Activity context;

	public CheckFaultListAdapter(Activity context) {
		super(context);
		this.context = context;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A non-null convertView is a recycled row, so the styling set below replaces whatever the
		// previous item left there.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hxz_fault_lit_item, parent, false);
		FaultDetailVO faultDetailVo = (FaultDetailVO) getItem(position);
		ImageView iv_fault_icon = ViewHolder.get(convertView, R.id.fault_icon);
		TextView tv_fault_title = ViewHolder.get(convertView, R.id.fault_title);
		ImageView iv_fault_line = ViewHolder.get(convertView, R.id.fault_line);
		LinearLayout ll_fault_detail = ViewHolder.get(convertView,
				R.id.fault_detail_layout);
		TextView tv_detail_content = ViewHolder.get(convertView,
				R.id.detail_content);
		tv_fault_title.setText(faultDetailVo.getFaultName());
		if (faultDetailVo.getFlag() == 1) {
			ll_fault_detail.setVisibility(View.VISIBLE);
			iv_fault_icon.setBackgroundResource(R.drawable.fault_warning_icon);
			iv_fault_line.setBackgroundResource(R.drawable.fault_warning_line);
			tv_fault_title.setTextColor(Color.parseColor("#f13f2f"));
			tv_detail_content.setText(faultDetailVo.getFaultDesc());
		} else if (faultDetailVo.getFlag() == 0) {
			iv_fault_icon.setBackgroundResource(R.drawable.fault_normal_icon);
			iv_fault_line.setBackgroundResource(R.drawable.fault_normal_line);
			ll_fault_detail.setVisibility(View.GONE);
			tv_fault_title.setTextColor(Color.parseColor("#545454"));
		}
		return convertView;
	}
}
