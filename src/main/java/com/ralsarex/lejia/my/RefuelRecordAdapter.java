/*
 * Expandable-list adapter that reads the activity's records list live instead of holding a copy,
 * so the activity must call notifyDataSetChanged after changing it. Each group is a
 * ConsumeRecordVO showing its date and its formatted total. Its children are the entries of
 * getConsumeRecordSubVOLst. Each child shows a fixed oil-consume label, its own date and its
 * formatted amount. No row is selectable.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.ConsumeRecordSubVO;
import com.ralsarex.lejia.bean.home.responsebean.ConsumeRecordVO;

/**
 * 加油消费记录：每组为一个时段及其消费合计，组内为各笔消费
 */
class RefuelRecordAdapter extends BaseExpandableListAdapter {

	private final MyOilPayCardActivity activity;
	private final Context context;

	RefuelRecordAdapter(MyOilPayCardActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		// A null records list counts as no groups. The other methods index into the list without
		// this check.
		return activity.records == null ? 0 : activity.records.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ConsumeRecordVO record = activity.records.get(groupPosition);
		// A null sub-list counts as zero children, so the list never asks getChild for a child of
		// that group.
		return record.getConsumeRecordSubVOLst() == null ? 0 : record.getConsumeRecordSubVOLst().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.records.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.records.get(groupPosition).getConsumeRecordSubVOLst().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions and are not stable, so an id can point to a different record
		// after records are added or cleared.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates with attachToRoot false so the list attaches the row itself. A recycled row
			// is reused and its texts are overwritten.
			convertView = LayoutInflater.from(context).inflate(R.layout.my_record_group, parent, false);
		}
		ConsumeRecordVO record = activity.records.get(groupPosition);
		((TextView) convertView.findViewById(R.id.tv_group_date)).setText(record.getConsumeDate());
		((TextView) convertView.findViewById(R.id.tv_group_amount)).setText(
				AmountFormatter.formatMoney(record.getTotalConsumeAmount()));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_bao_detail, parent, false);
		}
		ConsumeRecordSubVO sub = (ConsumeRecordSubVO) getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.bao_detail_type)).setText(R.string.oil_consume);
		((TextView) convertView.findViewById(R.id.bao_detail_time)).setText(sub.getConsumeDate());
		((TextView) convertView.findViewById(R.id.bao_detail_money)).setText(
				AmountFormatter.formatMoney(sub.getConsumeAmount()));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
