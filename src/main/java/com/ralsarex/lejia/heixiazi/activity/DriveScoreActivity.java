/*
 * Shows the driving score and statistics of one report, passed in the intent as a serialized
 * DrivingReportVO. onCreate initialises the CarInfoHolder singleton, looks up the text views,
 * binds the report when present, and turns the top-right button into a share button backed by
 * ShareClickListener. bindReport writes each figure into a localized string and colours its
 * numeric part orange. The mileage row becomes clickable only when the report carries a positive
 * mileage, a car id and both times.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.db.util.TimeFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DrivingReportVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CarInfoHolder;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 驾驶评分
 */
public class DriveScoreActivity extends VehicleActivity {
    private CarInfoHolder carInfoHolder;
    DrivingReportVO report;
    private TextView scoreText, avgSpeedText, topSpeedText, mileageText,
            durationText, speedUpText, speedDownText, turnText;
    private RelativeLayout mileageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxz_drivescore);
        super.initTop();
        setTitle(getString(R.string.hxz_drivescore));
        // The holder gets the application context, not this activity, so the singleton is given no
        // reference to this screen.
        carInfoHolder = CarInfoHolder.getInstance();
        carInfoHolder.init(getApplicationContext());
        // A missing extra leaves report null; bindReport is then skipped and the views keep their
        // layout text, while the share button is still set up.
        report = (DrivingReportVO)getIntent().getSerializableExtra(
                "DrivingReportVO");
        // initViews must run before bindReport, which writes into the view fields it fills.
        initViews();
        if (report != null) {
            bindReport();
        }
        // btn_top_right belongs to the top bar that initTop prepared above; here it is made
        // visible and restyled as a share button.
        btn_top_right.setVisibility(View.VISIBLE);
        btn_top_right.setBackgroundResource(R.drawable.wb_selector_ljq_share);
        btn_top_right.setOnClickListener(new ShareClickListener(this));
    }

    private void initViews() {
        scoreText = (TextView)findViewById(R.id.my_dirve_score_textview);
        avgSpeedText = (TextView)findViewById(R.id.hxz_drive_avgspeedtext);
        topSpeedText = (TextView)findViewById(R.id.hxz_drive_topspeedtext);
        mileageText = (TextView)findViewById(R.id.hxz_drivescore_dirvemailage);
        mileageLayout = (RelativeLayout)findViewById(R.id.my_drive_mailage_layout);
        durationText = (TextView)findViewById(R.id.hxz_drivescore_dirvetimetake);
        speedUpText = (TextView)findViewById(R.id.hxz_drivescore_speeduptimes);
        speedDownText = (TextView)findViewById(R.id.hxz_drivescore_speeddowntimes);
        turnText = (TextView)findViewById(R.id.hxz_drivescore_turntimes);
    }

    private void bindReport() {
        // 分数
        scoreText.setText(report.getDriveScore() + "");
        // 平均速度 XXX km/h
        avgSpeedText.setText(getString(R.string.drive_daily_average_speed,
                CommonUtils.formatNumber(report.getAverageSpeed() + "")));
        // 最高速度 XXX km/h
        topSpeedText.setText(getString(R.string.drive_daily_max_speed,
                CommonUtils.formatNumber(report.getMaxSpeed() + "")));
        // 行驶里程 xx.xx km
        String mile = String.valueOf(report.getDriveMiles());
        // Only a positive mileage with non-empty carId, startTime and stopTime attaches
        // MileageClickListener; otherwise no listener is set and tapping the row does nothing.
        if (report.getDriveMiles() > 0 && !TextUtils.isEmpty(report.getCarId())
                && !TextUtils.isEmpty(report.getStartTime())
                && !TextUtils.isEmpty(report.getStopTime())) {
            mileageLayout.setOnClickListener(new MileageClickListener(this));
        }
        final Spannable mile_KMSpan = new SpannableString(getString(
                R.string.drive_daily_travel_km, mile));
        // Colours only the first mile.length() characters, so the format string must put the
        // number first; if mile is "12.5", characters 0 to 3 turn orange.
        mile_KMSpan.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.hxz_drivereport_orange)), 0, mile.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mileageText.setText(mile_KMSpan);
        // 行驶时间 xxh xxm
        String dutaion = TimeFormatter.formatDuration(report
                .getDriveTime());
        // A hour-marker index above 0 means hours lead the text, and the minute digits are taken
        // to start two characters after the marker.
        int index_H = dutaion.indexOf(getString(R.string.hour_str));
        int dutaion_M_start = 0;
        // For example, with the hour marker at index 2, characters 0 to 1 are coloured as hours
        // and minutes from index 4; with no hour part (index -1) minutes are coloured from index
        // 0.
        if (index_H > 0) {
            dutaion_M_start = index_H + 2;
        }
        int index_M = dutaion.indexOf(getString(R.string.minute_str));

        SpannableStringBuilder style = new SpannableStringBuilder(dutaion);
        if (index_H > 0) {
            style.setSpan(new ForegroundColorSpan(getResources().getColor(
                    R.color.hxz_drivereport_orange)), 0, index_H,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // The minute span ends at the minute marker, so only the digits before that marker turn
        // orange.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.hxz_drivereport_orange)), dutaion_M_start, index_M,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        durationText.setText(style);
        // 急加速 xx 次
        String speedupnum = String.valueOf(report.getAccelerationNum());
        // All three counts share the drive_daily_speed_count format and colour their leading
        // digits, so a count of 3 colours one character and 12 colours two.
        Spannable speedUp_timesSpan = new SpannableString(getString(
                R.string.drive_daily_speed_count, speedupnum));
        speedUp_timesSpan.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.hxz_drivereport_orange)), 0,
                speedupnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        speedUpText.setText(speedUp_timesSpan);
        // 急减速 xx 次
        String speeddownnum = String.valueOf(report.getDecelerationNum());
        Spannable speedDown_timesSpan = new SpannableString(getString(
                R.string.drive_daily_speed_count, speeddownnum));
        speedDown_timesSpan.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.hxz_drivereport_orange)), 0,
                speeddownnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        speedDownText.setText(speedDown_timesSpan);
        // 急转弯 xx 次
        String turnnum = String.valueOf(report.getTurningNum());
        Spannable turn_timesSpan = new SpannableString(getString(
                R.string.drive_daily_speed_count, turnnum));
        turn_timesSpan.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.hxz_drivereport_orange)), 0, turnnum.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        turnText.setText(turn_timesSpan);
    }
}
