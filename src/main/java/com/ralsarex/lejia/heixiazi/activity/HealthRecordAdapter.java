/*
 * List adapter for HealthRecordsActivity: each row shows the record's category name, its time
 * formatted by the activity, its content and, when present, its fees.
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
import com.ralsarex.lejia.heixiazi.netbean.HealthRecordContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案列表：类别、时间、内容与费用
 */
class HealthRecordAdapter extends BaseAdapter {

	private final Context context;
	private final HealthRecordsActivity activity;
	/**
	 * Starts empty so getCount is 0 before setData is called.
	 */
	private List<HealthRecordContentBean> data = new ArrayList<HealthRecordContentBean>();

	HealthRecordAdapter(Context context, HealthRecordsActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void setData(List<HealthRecordContentBean> data) {
		// null becomes an empty list, so getCount never meets null; setData does not call
		// notifyDataSetChanged itself, so the caller must.
		this.data = data == null ? new ArrayList<HealthRecordContentBean>() : data;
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
		// The id is just the position, not an id from the record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.hxz_health_record_item, parent, false);
		}
		HealthRecordContentBean record = data.get(position);
		TextView type = ViewHolder.get(convertView, R.id.tv_record_type);
		TextView time = ViewHolder.get(convertView, R.id.tv_record_time);
		TextView content = ViewHolder.get(convertView, R.id.tv_record_content);
		TextView fees = ViewHolder.get(convertView, R.id.tv_record_fees);
		type.setText(typeName(record.getRecordType()));
		// The activity formats the time, so rows look the same as elsewhere on the screen.
		time.setText(activity.formatTime(record.getRecordTime()));
		content.setText(record.getRecordContent());
		// Null or empty fees hide the fees line.
		if (record.getFees() == null || record.getFees().length() == 0) {
			fees.setVisibility(View.GONE);
		} else {
			// Set visible again explicitly because a reused row may have been hidden for an
			// earlier record.
			fees.setVisibility(View.VISIBLE);
			fees.setText(context.getString(R.string.hxz_record_fees, record.getFees()));
		}
		return convertView;
	}

	/**
	 * 记录类别的名称：体检、保养、维修、美容
	 */
	private String typeName(String recordType) {
		// "maintain", "repair" and "beauty" have their own names; null or any other value falls
		// through to the examination name.
		if ("maintain".equals(recordType)) {
			return context.getString(R.string.hxz_record_maintain);
		} else if ("repair".equals(recordType)) {
			return context.getString(R.string.hxz_record_repair);
		} else if ("beauty".equals(recordType)) {
			return context.getString(R.string.hxz_record_beauty);
		}
		return context.getString(R.string.hxz_record_examination);
	}
}
