/*
 * Builds one row per CarFaultTypeVO with the type name as its title. When the type's fault list is
 * non-empty, the row shows a red point, a count line such as "3项检查异常" and one inflated child line
 * per fault name inside a container. An empty or null list hides all three.
 */
package com.ralsarex.lejia.heixiazi.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.CarFaultTypeVO;
import com.ralsarex.lejia.bean.heixiazi.FaultDetailVO;

import java.util.List;

/**
 * @description   结果界面列表adapter
 */
public class CheckResultListAdapter extends ArrayListAdapter<CarFaultTypeVO> {
	private Activity context;

	public CheckResultListAdapter(Activity context) {
		super(context);
		this.context = context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.hxz_car_check_fault_list_item, parent, false);

		}
		CarFaultTypeVO type = (CarFaultTypeVO) getItem(position);
		List<FaultDetailVO> list = type.getList();
		LinearLayout ll_item = ViewHolder.get(convertView,R.id.fault_item_layout);
		TextView tv_title = ViewHolder.get(convertView, R.id.fault_title);
		ImageView iv_red_point = ViewHolder.get(convertView, R.id.red_point);
		TextView tv_content = ViewHolder.get(convertView, R.id.fault_content);
		tv_title.setText(type.getFaultTypeName());
		// A recycled row still holds the child lines of the item it showed before. Clearing them
		// first stops fault names from piling up across items.
		ll_item.removeAllViews();
		if (list != null && list.size() > 0) {
			// The list is already known to be non-null here, so no is just its size; two faults
			// give "2项检查异常".
			int no =list!=null?list.size():0;
			String noStr=String.valueOf(no);
			tv_content.setText(noStr + "项检查异常");
			iv_red_point.setVisibility(View.VISIBLE);
			tv_content.setVisibility(View.VISIBLE);
			ll_item.setVisibility(View.VISIBLE);
			for (int i = 0; i < list.size(); i++) {
				// The child line is inflated with no parent, so addView attaches it with the
				// container's default layout params.
				View view = LayoutInflater.from(context).inflate(
						R.layout.hxz_car_check_fault_item_detail, null);
				TextView tv_detail=(TextView) view.findViewById(R.id.fault_item_detail);
				tv_detail.setText(list.get(i).getFaultName());
				ll_item.addView(view);
			}

		} else {
			iv_red_point.setVisibility(View.GONE);
			tv_content.setVisibility(View.GONE);
			ll_item.setVisibility(View.GONE);
		}
		return convertView;
	}

}
