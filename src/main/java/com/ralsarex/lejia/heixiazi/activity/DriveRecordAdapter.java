/*
 * List adapter for DriveRecordActivity's trips. Each row shows the time range, distance and score,
 * and has a delete button laid out off screen to the right; tapping it stores the row index on the
 * activity and opens the delete dialog, which DeleteConfirmListener then acts on.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;

/**
 * 行程列表：起止时间、里程与评分；向左滑出删除按钮
 */
class DriveRecordAdapter extends ArrayListAdapter<DrivingReportVOBean> {

	private final DriveRecordActivity activity;

	DriveRecordAdapter(DriveRecordActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are reused; views are looked up again through ViewHolder.get on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hxz_drive_record_item, parent, false);
		}
		DrivingReportVOBean record = mList.get(position);
		TextView time = ViewHolder.get(convertView, R.id.tv_record_time);
		TextView miles = ViewHolder.get(convertView, R.id.tv_record_miles);
		TextView score = ViewHolder.get(convertView, R.id.tv_record_score);
		View delete = ViewHolder.get(convertView, R.id.tv_record_delete);
		// Both times are put into one formatted string resource.
		time.setText(mContext.getString(R.string.hxz_record_period, record.getStartTime(), record.getStopTime()));
		miles.setText(mContext.getString(R.string.drive_daily_travel_km, record.getDriveMiles()));
		score.setText(record.getDriveScore());
		// 删除按钮在行的右侧屏幕外，宽度与列表可滑开的宽度相同
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) delete.getLayoutParams();
		// The button width follows the list's swipe width, so a full swipe shows exactly the
		// button.
		lp.width = activity.listView.getRightViewWidth();
		delete.setLayoutParams(lp);
		// A recycled row may have been left swiped open; scrolling back to 0 shows it closed.
		convertView.scrollTo(0, 0);
		// A new listener is set on every bind so it holds this row's position, not the one the
		// view had before reuse.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index must be set before the dialog opens, since DeleteConfirmListener reads
				// it.
				activity.selectedIndex = position;
				activity.showDeleteDialog();
			}
		});
		return convertView;
	}
}
