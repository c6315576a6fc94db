/*
 * Bottom-anchored picker with two linked wheels: days, and the time slots of the selected day.
 * Callers supply days, slot rows and optionally a title, then call show(); the wheels are filled
 * when onCreate runs on the first show. onSelect keeps dayIndex and timeIndex in step with the
 * wheels and refills the time wheel whenever the day changes. confirmSelect hands both indexes to
 * the callback and then dismisses.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.exception.ApiException;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.widget.WheelView;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.support.VarargCallback;
import com.ralsarex.lejia.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class BottomPickerDialog extends NoTitleDialog implements WheelView.OnSelectListener {

    @Bind(R.id.picker_day)
    WheelView picker_day;

    @Bind(R.id.picker_time)
    WheelView picker_time;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * These hold the current selections; they change only through onSelect, and confirmSelect
     * reports them as they are.
     */
    private int dayIndex = 0;
    private int timeIndex = 0;

    private VarargCallback<Integer> callback;

    private String[] days;

    /**
     *  默认的选择index
     */
    private int defaultIndex = 0;

    /**
     * times[i] holds the slot labels for days[i], so there must be a row for every day index
     * onSelect can report.
     */
    private String[][] times;

    /**
     * 创建dialog时暂存的标题
     */
    private String pendingTitle;

    public BottomPickerDialog(Context context) {
        super(context);
    }

    /**
     * setDisplayDays and setDisplayTimes must run before the first show; days and times are read
     * here without checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_picker);

        // A null pendingTitle keeps whatever title text the layout defines.
        tv_title.setText(pendingTitle == null ? tv_title.getText() : pendingTitle);

        setCanceledOnTouchOutside(true);

        picker_day.setData(Arrays.asList(days));
        picker_time.setData(Arrays.asList(times[defaultIndex]));

        // The listeners are attached before the setDefault calls so that the initial selections
        // reach dayIndex and timeIndex through onSelect.
        picker_day.setOnSelectListener(this);
        picker_time.setOnSelectListener(this);

        picker_day.setDefault(defaultIndex);
        // When the first day is today, the time wheel starts at index 2 instead of defaultIndex.
        if (isToday(days[0])) {
            picker_time.setDefault(2);
        } else {
            picker_time.setDefault(defaultIndex);
        }

    }

    public void setCallback(VarargCallback<Integer> callback) {
        this.callback = callback;
    }

    @OnClick(R.id.tv_action1)
    public void confirmSelect() {

        if (this.callback != null) {
            // dayIndex indexes the days passed to setDisplayDays, and timeIndex indexes that day's
            // row of times.
            this.callback.onItems(new Integer[]{dayIndex, timeIndex});
        }

        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    @Override
    public void cancel() {

        // Dialog routes back presses and outside touches through cancel(), so with this override
        // they dismiss without calling any cancel listener.
        dismiss();
    }

    public void setDisplayDays(String[] values) {

        if (CollectionUtils.isArrayEmpty(values)) {
            throw new ApiException("setDisplayDays() param values can not be empty");
        }

        String[] result = new String[values.length];
        for (int i = 0; i < values.length; ++i) {
            // Each value loses its first five characters, so a "yyyy年MM月dd日" string becomes
            // "MM月dd日", the form isToday compares. A value shorter than five characters throws
            // StringIndexOutOfBoundsException.
            result[i] = values[i].substring(5);
        }

        this.days = result;
    }

    public void setDisplayTimes(String[][] text) {

        if (CollectionUtils.isArrayEmpty(text)) {
            throw new ApiException("setDisplayTimes() param values can not be empty");
        }

        this.times = text;
    }

    public void setDialogTitle(String title) {
        // The title is read only in onCreate, so setting it after the first show does not change
        // the displayed title.
        this.pendingTitle = title;
    }

    @Override
    public void onSelect(WheelView view, int index, String text) {

        if (view.getId() == R.id.picker_day) {
            dayIndex = index;
            // Changing the day swaps in that day's slots and resets the time wheel. setDefault
            // reports the slot it selects through onSelect; an index past the day's slots selects
            // nothing, and the first slot stays.
            picker_time.refreshData(Arrays.asList(times[index]));
            timeIndex = defaultIndex;

            if (index == 0) {
                if (isToday(text)) {
                    picker_time.setDefault(2);
                } else {
                    picker_time.setDefault(defaultIndex);
                }
            } else {
                picker_time.setDefault(defaultIndex);
            }
        } else {
            timeIndex = index;
        }


    }

    @Override
    public void show() {

        // 以下两行设置dialog的显示效果
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom);

        super.show();

        // Width and height are set after super.show(), once the first show has run onCreate. They
        // make the sheet span the screen width and wrap its content height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AndroidUtils.getScreenWidth(getContext());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

    }

    /**
     * Matches only strings in the trimmed "MM月dd日" form produced by setDisplayDays.
     */
    private boolean isToday(String date) {

        boolean result = false;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String preDay = formatter.format(currentTime);
        // Removing the four-digit year and "年" leaves "MM月dd日", using the device's default time
        // zone.
        String day = preDay.substring(5);
        if (day.equals(date)) {
            Logger.log("THE RESULT IS TRUE!!!!!!!!");
            result = true;
        }

        return result;
    }

}
