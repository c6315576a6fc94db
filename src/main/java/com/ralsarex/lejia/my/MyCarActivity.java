/*
 * Screen listing the user's cars in a swipe list. onCreate sets up the list and adapter, takes the
 * database from VehicleApp or creates its own, and loads the cars. onRestart loads them again, so
 * returning from the add/edit screen refreshes the list. Deletion takes two steps:
 * showDeleteDialog asks for confirmation and hands the chosen car to DeleteCarConfirmListener,
 * while deleteCar sends the DELETE request and reports to DeleteCarListener with that car.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.db.DatabaseManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.my.adapter.MyCarListAdapter;
import com.ralsarex.lejia.my.dataparser.CarQuerryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class MyCarActivity extends VehicleActivity {

    private TextView addCarView;
    MyCarListAdapter carAdapter;
    List<CarContentBean> cars;
    LinearLayout emptyLayout;
    SwipeListView carList;
    /**
     * Paging values are kept as strings because they go straight into the query parameter map. One
     * page of up to 100 cars is requested.
     */
    private String pageNo = "0";
    private String pageSize = "100";
    private final String listType = "1";
    Dialog deleteDialog;
    private VehicleApp app;
    DatabaseManager database;
    /**
     * Read from the "FLAG" intent extra in initViews.
     */
    String flag;

    private void initViews() {
        super.initTop();
        super.setTitle(getString(R.string.title_my_car));
        flag = getIntent().getStringExtra("FLAG");
        carList = (SwipeListView) findViewById(R.id.my_car_lv);
        emptyLayout = (LinearLayout) findViewById(R.id.no_data_layout);
        addCarView = (TextView) findViewById(R.id.add_car_tv);

        //添加新车
        addCarView.setOnClickListener(this);
        carList.setOnItemClickListener(new CarItemClickListener(this));
    }


    /**
     * @param position 汽车在汽车列表中的位置
     */
    void showDeleteDialog(int position) {
        //车牌信息
        final CarContentBean currentCarContentBean = cars.get(position);
        //弹出一个对话框
        View contentView = LayoutInflater.from(this).inflate(R.layout.cancel_dialog_tip, null, false);
        deleteDialog = new Dialog(this, R.style.dialog_tip);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setContentView(contentView);
        deleteDialog.show();

        TextView content = (TextView) contentView.findViewById(R.id.cancel_content);
        // 确定/取消
        TextView commitBtn = (TextView) contentView.findViewById(R.id.commit_btn);
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.cancel_btn);
        content.setText(R.string.dialog_delete_car);
        cancelBtn.setText(R.string.dialog_delete_cancel);
        commitBtn.setText(R.string.dialog_delete_ok);

        commitBtn.setOnClickListener(new DeleteCarConfirmListener(this, currentCarContentBean));
        cancelBtn.setOnClickListener(new DialogDismissListener(deleteDialog));
    }

    /**
     * The car's automobile id is appended to the cars path. When offline, no request is sent and
     * nothing is reported.
     */
    void deleteCar(CarContentBean carBean) {
        String url = "https://app.carservice.example/user/v1/rest/cars/" + carBean.getAutomobileId();
        Request request = new Request<>();
        request.setUrl(url);
        request.setMethod(Request.METHOD_DELETE);
        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, new DeleteCarListener(this, carBean));
        }
    }

    /**
     * Sends a GET with the page and size fields as query parameters and hands the response to
     * LoadCarsListener. When offline, nothing is sent.
     */
    private void loadCars() {

        CarQuerryParser parser = new CarQuerryParser();
        Request request = new Request<>();
        request.setMethod(Request.METHOD_GET);
        request.setParser(parser);

        String url = "https://app.carservice.example/user/v1/rest/cars";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", pageNo);
        params.put("size", pageSize);
        request.setUrl(url);
        request.setParams(params);
        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, new LoadCarsListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_car_tv: //添加新车
                MobclickAgent.onEvent(this, "CAR_add00");
                Intent intent = new Intent(this, MyAddOrEditCarActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_car);
        //初始化views
        initViews();

        //初始化列表
        carAdapter = new MyCarListAdapter(this, carList.getRightViewWidth());
        carAdapter.setOnRightItemClickListener(new CarSwipeListener(this));
        carList.setAdapter(carAdapter);
        app = VehicleApp.getInstance();
        database = app.getDatabase();
        // When the app holds no database, this screen opens its own with the same file name.
        if (database == null) {
            database = DatabaseManager.create(this, "MARACANA_DB.db", true);
        }

        //加载爱车列表
        loadCars();
    }


    /**
     * Runs when coming back from a stopped state, for example after the add/edit screen closes, so
     * the list shows any changes.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        //重启之后重新加载列表
        loadCars();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
