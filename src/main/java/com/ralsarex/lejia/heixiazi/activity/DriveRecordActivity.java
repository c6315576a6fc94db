/*
 * Lists one car's driving reports for a date and lets the user open or delete them. onCreate sets
 * the layout and top bar, then initView reads date, carid and isDefaultCar from the intent and
 * configures the swipe list. initView then calls queryRecords, whose GET response goes through
 * DriveRecordQueryParser to DriveRecordListCallback. The package-private fields are the state
 * shared with the listeners and callbacks that are handed this activity. queryTrace and
 * showDeleteDialog are package-private and are not called inside this class.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportBean;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;
import com.ralsarex.lejia.heixiazi.dataparser.response.DriveRecordQueryParser;
import com.ralsarex.lejia.heixiazi.dataparser.response.RecordMapQueryParser;
import com.ralsarex.lejia.my.SwipeListView;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;

import java.util.ArrayList;
import java.util.HashMap;

public class DriveRecordActivity extends VehicleActivity {
    private String date;

    String carId;

    SwipeListView listView;

    DrivingReportBean report;

    ArrayList<DrivingReportVOBean> records = new ArrayList<DrivingReportVOBean>();

    int selectedIndex;

    /**
     * 起始时间
     */
    String startTime;

    /**
     * 结束时间
     */
    String stopTime;

    /**
     * 查询行车记录列表
     */
    private void queryRecords() {
        // carId goes both into the parameters and into the URL path, so a null carId makes the
        // path end in the text null.
        HashMap<String, String> map = new HashMap<String, String>();
        DriveRecordQueryParser parser = new DriveRecordQueryParser();
        Request request = new Request();
        request.setMethod(Request.METHOD_GET);
        request.setParser(parser);
        map.put("carId", carId);
        map.put("date", date);
        request.setUrl("https://app.carservice.example/user/v1/rest/cars/" + carId
                + "/drivingReports");
        request.setParams(map);
        // Without network no request is made and no callback runs, so the list stays as it was
        // laid out.
        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor executor = new RequestExecutor(this);
            // The progress indicator is hidden for this list load, while queryTrace keeps the
            // executor's default.
            executor.setShowProgress(false);
            executor.execute(request, new DriveRecordListCallback(this));
        }
    }

    DriveRecordAdapter adapter;

    /**
     * Hides the list and passes it to CommonUtils.showEmptyView with the no-record text, so the
     * empty message takes its place.
     */
    final void showEmptyRecord() {
        listView.setVisibility(View.GONE);
        CommonUtils.showEmptyView(this, listView,
                getResources().getString(R.string.hxz_no_record));
    }

    /**
     * Sends the trace query for whatever startTime and stopTime hold at call time; nothing in this
     * class assigns them, so the caller must set them first or null values go into the parameters.
     */
    final void queryTrace() {
        HashMap<String, String> map = new HashMap<String, String>();
        RecordMapQueryParser parser = new RecordMapQueryParser();
        Request request = new Request();
        request.setParser(parser);
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("stopTime", stopTime);
        request.setParams(map);
        // The URL and method are set only after the network check passes; without network the
        // request object is simply dropped.
        if (CommonUtils.isNetworkAvailable(this)) {
            request
                    .setUrl("https://app.carservice.example/user/v1/rest/terminals/trace/"
                            + carId);
            // This trace query uses METHOD_DELETE, while DriveMapActivity sends the same URL with
            // METHOD_GET.
            request.setMethod(Request.METHOD_DELETE);
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, new DriveRecordTraceCallback(this));
        }
    }

    /**
     * 删除确认对话框
     */
    final void showDeleteDialog() {
        View outerView = LayoutInflater.from(this).inflate(
                R.layout.cancel_dialog_tip, null, false);
        Dialog dialog = new Dialog(this, R.style.dialog_tip);
        // Touching outside closes the dialog without deleting. The confirm button hands both this
        // activity and the dialog to DeleteConfirmListener, while cancel only dismisses.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(outerView);
        dialog.show();
        TextView mcontent = (TextView)outerView
                .findViewById(R.id.cancel_content);
        TextView mcommit = (TextView)outerView.findViewById(R.id.commit_btn);
        TextView mcancle = (TextView)outerView.findViewById(R.id.cancel_btn);
        mcontent.setText(R.string.hxz_del_string);
        mcancle.setText(R.string.cancel);
        mcommit.setText(R.string.ok);
        mcommit.setOnClickListener(new DeleteConfirmListener(this, dialog));
        mcancle.setOnClickListener(new DialogDismissListener(dialog));
    }

    public void initView() {
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        // The key here is lowercase carid, unlike the carId key that DriveMapActivity reads.
        carId = intent.getStringExtra("carid");
        listView = (SwipeListView)findViewById(R.id.drive_list);
        // A missing extra counts as false, so the swipe area stays enabled. For the default car a
        // width of 0 leaves no right-side view to swipe in; otherwise it is 300 wide.
        Boolean isdefaultcar = intent.getBooleanExtra("isDefaultCar", false);
        if (isdefaultcar) {
            listView.setRightViewWidth(0);
        } else {
            listView.setRightViewWidth(300);
        }
        listView.setOnItemClickListener(new RecordItemClickListener(this));
        // Records are requested only after the list and its click listener are in place, so the
        // callback can fill a ready list.
        queryRecords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxz_drive_record);
        super.initTop();
        setTitle(R.string.hxz_driverecord);
        initView();
    }

}
