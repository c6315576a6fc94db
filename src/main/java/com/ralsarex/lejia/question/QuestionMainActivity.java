/*
 * Builds the question home screen: a header card whose state depends on login and car data, a
 * top-right button that opens QuesSearchActivity, and a list of hot questions loaded once in
 * onCreate. loginState decides what tapping the header does. State 0 opens PhoneNumInputActivity,
 * 1 opens MyAddOrEditCarActivity, and 2 opens CarModelQuestionActivity for selectedCar. onResume
 * recomputes that state from the current user and the first stored car. If a car delivered through
 * onNewIntent has set carSelected, onResume skips this and the header keeps that car.
 */
package com.ralsarex.lejia.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.log.LogUtil;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.StringUtil;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.question.responsebean.QuestionVO;
import com.ralsarex.lejia.my.MyAddOrEditCarActivity;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: QuestionMainActivity
 * Function:  问答首页
 */
public class QuestionMainActivity extends VehicleActivity {
    private LinearLayout questionLayout, loginLayout;
    private TextView stateView, carNoView, carNameView;
    private ImageView userPhoto, askButton;

    ListView questionList;
    private QuestionListAdapter adapter;

    ArrayList<QuestionVO> questions;
    private List<CarContentBean> carList;
    private CarContentBean selectedCar;
    /**
     * 0 means no user info, 1 a user with no stored cars, and 2 a car chosen for the header; it is
     * set by onResume and onNewIntent.
     */
    private int loginState = 0;
    /**
     * Once onNewIntent sets this, onResume stops recomputing the header; this class never resets
     * it, so the delivered car stays shown for the life of the activity.
     */
    private boolean carSelected = false;

    /**
     * @Description: 初始化adapter
     */
    private void initAdapters() {
        questions = new ArrayList<QuestionVO>();
        adapter = new QuestionListAdapter(QuestionMainActivity.this, this);
    }

    /**
     * @Description: 初始化View
     */
    private void initViews() {
        carNameView = (TextView) findViewById(R.id.tv_carname);
        carNoView = (TextView) findViewById(R.id.tv_cano);
        stateView = (TextView) findViewById(R.id.tv_state);
        loginLayout = (LinearLayout) findViewById(R.id.ll_login);
        questionLayout = (LinearLayout) findViewById(R.id.ll_my_question);
        questionList = (ListView) findViewById(R.id.lv_question);
        askButton = (ImageView) findViewById(R.id.iv_ask);
        userPhoto = (ImageView) findViewById(R.id.my_user_photo);
        // btn_top_right is inherited from the base activity and is only made visible here, with
        // the search icon.
        btn_top_right.setVisibility(View.VISIBLE);
        btn_top_right.setBackgroundResource(R.drawable.question_search);
        loginLayout.setOnClickListener(this);
        questionLayout.setOnClickListener(this);
        askButton.setOnClickListener(this);
        questionList.setOnItemClickListener(new QuestionItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_top_right:
                //搜索问题按钮
                launch(QuesSearchActivity.class);
                break;
            case R.id.ll_login:
                if (loginState == 0) {
                    launch(PhoneNumInputActivity.class);
                } else if (loginState == 1) {
                    Intent mAddCar = new Intent(QuestionMainActivity.this, MyAddOrEditCarActivity.class);
                    // Both FLAG and flag extras are set, under keys that differ only by case, for
                    // MyAddOrEditCarActivity to read.
                    mAddCar.putExtra("FLAG", "question");
                    mAddCar.putExtra("flag", "1");
                    launch(mAddCar);
                } else if (loginState == 2) {
                    Intent carModel = new Intent(QuestionMainActivity.this, CarModelQuestionActivity.class);
                    carModel.putExtra("question_car_model", selectedCar);
                    launch(carModel);
                }
                break;
            case R.id.ll_my_question:
                // MyQuestionsActivity opens only when checkLogin passes, while iv_ask launches
                // QuestionAskActivity directly; that activity checks login only when sending.
                if (CommonUtils.checkLogin(this)) {
                    launch(MyQuestionsActivity.class);
                }
                break;
            case R.id.iv_ask:
                launch(QuestionAskActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * @Description: 获取热门问题
     */
    private void loadHotQuestions() {
        String jsonPath = "https://backend.example/user/v1/rest/hotquestions/query";
        // No login check and no query parameters: the hot list is requested whatever the login
        // state.
        QuestionPageParser parser = new QuestionPageParser();
        Request request = new Request<>();
        request.setRequestType(Request.METHOD_GET);
        request.setParser(parser);
        request.setUrl(jsonPath);

        HotQuestionsCallback callback = new HotQuestionsCallback(this);
        RequestExecutor executor = new RequestExecutor(this);
        executor.execute(request, callback);

    }

    /**
     * @Description: 更新热门问题列表
     */
    final void refreshList() {
        // The adapter is handed the questions list and set on the ListView again, so the rows are
        // rebuilt from it.
        adapter.setData(questions);
        questionList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_main);
        super.initTop();
        setTitle(getResources().getString(R.string.question));
        // initAdapters runs before initViews and the hot-questions load, so questions and adapter
        // exist before anything can call refreshList.
        initAdapters();
        initViews();
        loadHotQuestions();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CarContentBean inCarInfoBean = (CarContentBean) intent.getSerializableExtra("CarContentBean");
        LogUtil.e("devuser", "inCarInfoBean is :" + inCarInfoBean);
        if (inCarInfoBean != null) {
            // A delivered car replaces selectedCar and moves the header to state 2, so a later tap
            // opens CarModelQuestionActivity for this car.
            selectedCar = inCarInfoBean;
            loginState = 2;
            carNameView.setVisibility(View.VISIBLE);
            carNameView.setText(inCarInfoBean.getCarSeries() + "");
            carNoView.setText(inCarInfoBean.getAutoTag() + "");
            stateView.setText("同车型问题库");
            carSelected = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!carSelected) {
            // With no user info the header returns to the login prompt and the default photo, and
            // loginState goes back to 0.
            if (VehicleApp.getInstance().getUserInfo() == null) {
                carNameView.setVisibility(View.INVISIBLE);
                carNoView.setText("暂无车辆信息");
                stateView.setText("登录");
                userPhoto.setImageResource(R.drawable.user_photo);
                loginState = 0;
            } else {
                // An empty icon string falls back to the bundled default photo instead of loading
                // an image.
                if (!StringUtil.isEmpty(VehicleApp.getInstance().getUserInfo().getIcon())) {
                    ImageLoader2.getInstance()
                            .displayImage(VehicleApp.getInstance().getUserInfo().getIcon(), userPhoto);
                } else {
                    userPhoto.setImageResource(R.drawable.user_photo);
                }
                // The stored car list is re-read on every resume, so changes in afeiDb show up;
                // the first entry becomes the header car.
                carList = afeiDb.findAll(CarContentBean.class);

                if (carList != null && carList.size() > 0) {
                    selectedCar = carList.get(0);
                    loginState = 2;
                    carNameView.setVisibility(View.VISIBLE);
                    carNameView.setText(carList.get(0).getCarSeries() + "");
                    carNoView.setText(carList.get(0).getAutoTag() + "");
                    stateView.setText("同车型问题库");
                } else {
                    // No stored cars gives state 1, so tapping the header opens
                    // MyAddOrEditCarActivity.
                    loginState = 1;
                    carNameView.setVisibility(View.INVISIBLE);
                    carNoView.setText("暂无车辆信息");
                    stateView.setText("添加");
                }
            }
        }
    }
}
