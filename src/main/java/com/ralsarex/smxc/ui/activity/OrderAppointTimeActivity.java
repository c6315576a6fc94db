/*
 * Lets the user pick a service day and an hour slot, then returns the choice to the caller as a
 * result. onCreate requests service times using three intent extras. On success, while the
 * activity is still valid, the day list is stored, the day buttons are labelled and the first day
 * is selected. Selecting a day parses its date into year, month and day and rebuilds the grid
 * adapter from that day's slots. Tapping an available slot selects it. Confirm formats
 * request_time and display_time into the result and finishes. getView writes startHour and
 * endHour, and onConfirmClick reads them.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.AppointmentTimeBean;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约时间界面
 */
public class OrderAppointTimeActivity extends HuijiaActivity implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rg_day_wrapper)
    RadioGroup mRgDayWrapper;
    @Bind(R.id.rb_day_0)
    RadioButton rb_day_0;
    @Bind(R.id.rb_day_1)
    RadioButton rb_day_1;
    @Bind(R.id.rb_day_2)
    RadioButton rb_day_2;
    @Bind(R.id.rb_day_3)
    RadioButton rb_day_3;
    @Bind(R.id.rb_day_4)
    RadioButton rb_day_4;
    @Bind(R.id.gv_time)
    GridView mGvTime;

    /**
     * Holds one entry per day. showDayButtons indexes it by radio button position, so it needs an
     * entry for each of the five buttons.
     */
    private ArrayList<AppointmentTimeBean> dayList;
    private TimeAdapter timeAdapter;

    /**
     * Index of the chosen day in dayList, from 0 to 4. It keeps its old value if selectDay gets an
     * id that matches none of the buttons.
     */
    private int dayIndex;
    /**
     * Written by TimeAdapter.getView from the selected slot and read by onConfirmClick to build
     * both result strings.
     */
    private int startHour;
    private int endHour;
    /**
     * month is zero-based: the parsed month minus one.
     */
    private int year, month, day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_appoint_time);

        loadAppointTimes();
    }

    private void loadAppointTimes() {
        String catalog_list = getIntent().getStringExtra("catalog_list");
        String goods_list = getIntent().getStringExtra("productIds");
        String area_code = getIntent().getStringExtra("area_code");

        ApiClient.getInstance().getFuserApi().getServiceTimes(catalog_list, goods_list, area_code).enqueue(new ApiCallback<ArrayList<AppointmentTimeBean>>(this) {
            @Override
            public void onSuccess(ArrayList<AppointmentTimeBean> data) {
                // A response that arrives after AndroidUtils no longer finds the activity valid is
                // dropped without touching any views.
                if (AndroidUtils.isActivityValid(OrderAppointTimeActivity.this)) {
                    dayList = data;
                    onTimesLoaded();
                }
            }
        });
    }

    private void onTimesLoaded() {
        showDayButtons();
        onTimeListReady();
    }

    private void showDayButtons() {
        for (int i = 0; i < mRgDayWrapper.getChildCount(); i++) {
            RadioButton rb = (RadioButton) mRgDayWrapper.getChildAt(i);
            // Each label is the day string and the week string on two lines.
            rb.setText(dayList.get(i).getDay() + "\n" + dayList.get(i).getWeek());
        }
        // The first day is selected directly, and only then is the listener registered, so later
        // user checks reach selectDay through onCheckedChanged.
        selectDay(R.id.rb_day_0);
        mRgDayWrapper.setOnCheckedChangeListener(this);
    }

    private void onTimeListReady() {
    }

    /**
     * Sets the views' selected state, not the radio checked state, so exactly one of the five
     * buttons shows as selected.
     */
    private void selectDay(int dayId) {
        rb_day_0.setSelected(dayId == R.id.rb_day_0);
        rb_day_1.setSelected(dayId == R.id.rb_day_1);
        rb_day_2.setSelected(dayId == R.id.rb_day_2);
        rb_day_3.setSelected(dayId == R.id.rb_day_3);
        rb_day_4.setSelected(dayId == R.id.rb_day_4);

        if (dayId == R.id.rb_day_0) dayIndex = 0;
        if (dayId == R.id.rb_day_1) dayIndex = 1;
        if (dayId == R.id.rb_day_2) dayIndex = 2;
        if (dayId == R.id.rb_day_3) dayIndex = 3;
        if (dayId == R.id.rb_day_4) dayIndex = 4;

        // The day string is split on dashes in year-month-day order. For example, a month part of
        // 5 stores month 4.
        String[] dayArray = dayList.get(dayIndex).getDay().split("-");
        year = Integer.parseInt(dayArray[0]);
        month = Integer.parseInt(dayArray[1]) - 1;
        day = Integer.parseInt(dayArray[2]);

        showTimeSlots();
    }

    private void showTimeSlots() {
        // A fresh adapter is made on every day change, so selectedPosition starts at 0 again for
        // the new day.
        timeAdapter = new TimeAdapter(dayList.get(dayIndex).getTimeList());
        mGvTime.setAdapter(timeAdapter);
        timeAdapter.notifyDataSetChanged();
        mGvTime.setOnItemClickListener(this);
    }

    @OnClick(R.id.btn_ok)
    public void onConfirmClick() {
        // Returns without a result when there is no adapter, the day has no slots, or the slot at
        // selectedPosition is unavailable. If the user never tapped a slot, the first slot is used
        // when it is available.
        if (timeAdapter == null || timeAdapter.getCount() == 0
                || !"1".equals(((AppointmentTimeBean.TimeListBean) timeAdapter.getItem(timeAdapter.selectedPosition)).getAvailable())) {
            return;
        }
        Intent data = new Intent();

        // The request time uses the chosen date and start hour, with the minute fixed at zero.
        String request_time = DateUtils.formatDateTime(year, month, day, startHour, 0);
        // Start 9 and end 11 give the formatted month-day followed by " 9:00-11:00"; hours are not
        // zero-padded.
        String display_time = DateUtils.formatMonthDay(year, month, day) + " " +
                startHour + ":00-" + endHour + ":00";

        data.putExtra("request_time", request_time);
        data.putExtra("display_time", display_time);

        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        selectDay(checkedId);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Taps on unavailable slots are ignored, so the selection can only land on a slot marked
        // "1".
        if (!"1".equals(((AppointmentTimeBean.TimeListBean) timeAdapter.getItem(position)).getAvailable())) {
            return;
        }
        timeAdapter.setSelectedPosition(position);
        // The redraw updates the backgrounds and, through getView, refreshes startHour and endHour
        // from the new selection.
        timeAdapter.notifyDataSetChanged();
    }

    class TimeAdapter extends BaseAdapter {
        private List<AppointmentTimeBean.TimeListBean> timeList;
        /**
         * Defaults to 0 and changes only through setSelectedPosition.
         */
        private int selectedPosition;

        public TimeAdapter(List<AppointmentTimeBean.TimeListBean> timeList) {
            this.timeList = timeList;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public int getCount() {
            return timeList.size();
        }

        @Override
        public Object getItem(int position) {
            return timeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TimeViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(OrderAppointTimeActivity.this, R.layout.item_appoint_time, null);
                holder = new TimeViewHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_appoint_time);
                convertView.setTag(holder);
            } else {
                holder = (TimeViewHolder) convertView.getTag();
            }
            // A slot starting at 9 and ending at 10 reads "9:00-10:00".
            holder.timeView.setText(timeList.get(position).getStartTime() + ":00-" + timeList.get(position).getEndTime() + ":00");
            if ("1".equals(timeList.get(position).getAvailable())) {
                holder.timeView.setEnabled(true);
                holder.timeView.setTextColor(getResources().getColor(R.color.primaryTextColor));
                // The selected available slot gets the primary background; other available slots
                // get the red-gray selector.
                holder.timeView.setBackgroundResource(selectedPosition == position ? R.drawable.shape_rect_primary : R.drawable.sltr_rect_red_gray);
                // Every available row bound copies the hours of the slot at selectedPosition, not
                // this row's own hours, into the activity fields.
                startHour = timeList.get(selectedPosition).getStartTime();
                endHour = timeList.get(selectedPosition).getEndTime();
            } else {
                // Unavailable slots are disabled and drawn gray, and they never change startHour
                // or endHour.
                holder.timeView.setEnabled(false);
                holder.timeView.setBackgroundResource(R.drawable.sltr_gray_disable);
                holder.timeView.setTextColor(getResources().getColor(R.color.gray_ccc));
            }

            return convertView;
        }

        class TimeViewHolder {
            private TextView timeView;
        }
    }
}
