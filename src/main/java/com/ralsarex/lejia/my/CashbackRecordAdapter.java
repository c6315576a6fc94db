/*
 * Feeds an expandable list from the activity's records list: each CashbackRecordVO becomes a group
 * row showing its date and formatted total, and each entry of its sub-list becomes a child row
 * showing description, date and formatted amount. The adapter keeps no copy of the data and reads
 * activity.records on every call. Whoever changes that list must call notifyDataSetChanged
 * afterwards. Rows are inflated only when convertView is null and otherwise reused.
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
import com.ralsarex.lejia.bean.home.responsebean.CashbackRecordSubVO;
import com.ralsarex.lejia.bean.home.responsebean.CashbackRecordVO;

/**
 * 油卡返利记录：每组为一个时段及其返利合计，组内为各笔返利
 */
class CashbackRecordAdapter extends BaseExpandableListAdapter {

	private final MyOilFanliCardActivity activity;
	private final Context context;

	CashbackRecordAdapter(MyOilFanliCardActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		// A null records list counts as zero groups, so the list shows nothing rather than failing
		// before the first load; the other methods index records directly and are only asked for
		// positions below this count.
		return activity.records == null ? 0 : activity.records.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		CashbackRecordVO record = activity.records.get(groupPosition);
		// A group whose sub-list is null reports no children, so getChild and getChildView are
		// never asked for it.
		return record.getCashbackRecordSubVOLst() == null ? 0 : record.getCashbackRecordSubVOLst().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.records.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.records.get(groupPosition).getCashbackRecordSubVOLst().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups (the first child of every group is 0); hasStableIds
		// returning false keeps the list from relying on them between data changes.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_record_group, parent, false);
		}
		CashbackRecordVO record = activity.records.get(groupPosition);
		((TextView) convertView.findViewById(R.id.tv_group_date)).setText(record.getCashbackDate());
		((TextView) convertView.findViewById(R.id.tv_group_amount)).setText(
				AmountFormatter.formatMoney(record.getCashbackAmount()));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_bao_detail, parent, false);
		}
		// Goes through getChild so the row reads the same sub-list entry the adapter reports.
		CashbackRecordSubVO sub = (CashbackRecordSubVO) getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.bao_detail_type)).setText(sub.getDesc());
		((TextView) convertView.findViewById(R.id.bao_detail_time)).setText(sub.getCashbackDate());
		((TextView) convertView.findViewById(R.id.bao_detail_money)).setText(
				AmountFormatter.formatMoney(sub.getCashbackAmount()));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are display-only and cannot be selected.
		return false;
	}
}
