/*
 * List adapter for a vehicle's guard records, where each row shows the event type's name and the
 * formatted creation time. Type names come from comparing each event type with the type codes held
 * on CarGuardRecordActivity, so those fields must be set before rows are drawn. setData only swaps
 * the backing list, so callers must still notify the adapter to redraw.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.responsebean.CarTraceVO;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆异常记录：异常类别与发生时间
 */
class TraceAdapter extends BaseAdapter {

	private final Context context;
	private final CarGuardRecordActivity activity;
	private List<CarTraceVO> data = new ArrayList<CarTraceVO>();

	TraceAdapter(Context context, CarGuardRecordActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void setData(List<CarTraceVO> data) {
		// Null becomes an empty list, so getCount never dereferences null.
		this.data = data == null ? new ArrayList<CarTraceVO>() : data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is passed in. ViewHolder.get then fetches
		// the two text views from that row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.hxz_guard_record_item, parent, false);
		}
		CarTraceVO trace = data.get(position);
		TextView type = ViewHolder.get(convertView, R.id.tv_guard_type);
		TextView time = ViewHolder.get(convertView, R.id.tv_guard_time);
		type.setText(typeName(trace.getEventType()));
		time.setText(CommonUtils.formatTime(trace.getCreateTime()));
		return convertView;
	}

	/**
	 * 异常类别的名称：震动、倾覆（亏电）、拖车、危险驾驶
	 */
	private String typeName(int eventType) {
		// Codes are checked in order, and a code that matches none of the four gets the "other"
		// name.
		if (eventType == activity.vibrationType) {
			return context.getString(R.string.hxz_guard_zhendong);
		} else if (eventType == activity.rolloverType) {
			return context.getString(R.string.hxz_guard_kuidian);
		} else if (eventType == activity.towType) {
			return context.getString(R.string.hxz_guard_tuoche);
		} else if (eventType == activity.dangerType) {
			return context.getString(R.string.hxz_guard_danger);
		}
		return context.getString(R.string.hxz_guard_other);
	}
}
