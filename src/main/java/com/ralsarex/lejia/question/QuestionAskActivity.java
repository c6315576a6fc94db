/*
 * Lets a user compose a question with a title, body and optional car series, and posts it as JSON.
 * onCreate loads the stored car list and creates an empty CarSeriesVO, then wires the views.
 * Tapping the car row opens MyCarActivity when cars exist, and a car delivered later through
 * onNewIntent is copied into that CarSeriesVO. Tapping send with a non-empty title serializes
 * title, content and the current series into the POST body, which is sent only when
 * CommonUtils.checkLogin passes.
 */
package com.ralsarex.lejia.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.log.LogUtil;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.question.responsebean.CarSeriesVO;
import com.ralsarex.lejia.bean.question.responsebean.QuestionVO;
import com.ralsarex.lejia.my.MyCarActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.ToastFinishCallback;

import java.util.List;

public class QuestionAskActivity extends VehicleActivity {

    private List<CarContentBean> carList;
    private TextView backButton, titleView;
    TextView sendButton;
    EditText titleEdit;
    private EditText contentEdit;
    private TextView selectCarView;
    private CarSeriesVO carSeries;

    /**
     * @Description:提交发起问题
     */
    private void submitQuestion() {
        // The series object is the one created in initData and filled by onNewIntent; if no car
        // was picked, it is sent with its fields unset.
        QuestionVO question = new QuestionVO();
        question.setTitle(titleEdit.getText().toString() + "");
        question.setContent(contentEdit.getText().toString() + "");
        question.setCarSeriesVO(carSeries);
        String path = "https://backend.example/user/v1/rest/questions/add";
        String quesQuestion = JSON.toJSONString(question);

        Request request = new Request<>();
        request.setUrl(path);
        request.setRequestType(Request.METHOD_POST);
        request.setBodyType(Request.CONTENT_JSON);
        request.setBody(quesQuestion);

        // The request is built first but only executed when checkLogin returns true; otherwise
        // nothing is sent and no callback runs.
        if (CommonUtils.checkLogin(this)) {

            ToastFinishCallback callback = new ToastFinishCallback(this, R.string.question_ask_success);
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, callback);
        }

    }

    private void initData() {
        // Read once at creation; the car-selection click relies on this snapshot to decide whether
        // to open MyCarActivity or show a toast.
        carList = afeiDb.findAll(CarContentBean.class);
        // Created empty here so submitQuestion and onNewIntent always have a non-null object to
        // send or fill.
        carSeries = new CarSeriesVO();
    }

    private void initViews() {
        backButton = (TextView) findViewById(R.id.tv_back);
        titleView = (TextView) findViewById(R.id.tv_title_name);
        sendButton = (TextView) findViewById(R.id.tv_send);
        titleEdit = (EditText) findViewById(R.id.et_title);
        contentEdit = (EditText) findViewById(R.id.et_content);
        selectCarView = (TextView) findViewById(R.id.tv_select_car);
        sendButton.setClickable(false);
        titleView.setText("我要提问");
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        selectCarView.setOnClickListener(this);
        titleEdit.addTextChangedListener(new TitleTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                // Only the title is checked, and it is not trimmed, so a title made of spaces
                // still submits; an empty body is allowed.
                if (!TextUtils.isEmpty(titleEdit.getText().toString())) {
                    submitQuestion();
                }
                break;
            case R.id.tv_select_car:
                if (carList != null && carList.size() > 0) {
                    Intent selectCar = new Intent(QuestionAskActivity.this, MyCarActivity.class);
                    // The FLAG extra tells the opened activity which caller it serves; with a null
                    // or empty list a toast is shown instead.
                    selectCar.putExtra("FLAG", "question_ask");
                    launch(selectCar);
                } else {
                    CommonUtils.showToast(QuestionAskActivity.this, "暂无车辆");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_ask);
        initData();
        initViews();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CarContentBean inCarInfoBean = (CarContentBean) intent.getSerializableExtra("CarContentBean");
        LogUtil.e("devuser", "inCarInfoBean is :" + inCarInfoBean);
        // Brand, factory and series ids and names are copied one by one into carSeries, so a later
        // send carries the chosen car; a null extra leaves any earlier choice in place.
        if (inCarInfoBean != null) {
            selectCarView.setText(inCarInfoBean.getCarSeries()+"");
            carSeries.setBrandId(inCarInfoBean.getBrandId());
            carSeries.setBrandName(inCarInfoBean.getCarBrand());
            carSeries.setFactoryId(inCarInfoBean.getFactoryId());
            carSeries.setFactoryName(inCarInfoBean.getCarFactory());
            carSeries.setSeriesId(inCarInfoBean.getSeriesId());
            carSeries.setSeriesName(inCarInfoBean.getCarSeries());
        }
    }
}
