/*
 * Shows the details of a card that was just bound. onCreate inflates the layout, then init finds
 * the views and routes the confirm button and the underlined rules text to onClick. initDate then
 * fills those views from a CardMemberCardVO passed in the launching Intent under "oilcarvo", and
 * any value that is empty keeps the text the layout already has. The confirm button and the back
 * key both open PerfectInfoActivity and close this screen, while the rules text opens
 * ZsyVipWebviewActivity on top of it.
 */
package com.ralsarex.lejia.my;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CardMemberCardVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.text.ParseException;

/**
 * 绑卡成功页面
 */

public class MyBindZsySuccessActivity extends VehicleActivity {

    /**
     * These views are filled by initDate, so init must find them first; this is why onCreate calls
     * init before initDate.
     */
    private TextView car_num, tv_cardType, tv_cardNo, tv_zysNo, tv_nickName,
            tv_oil_back, jiuyuan_starttime, jiuyuan_endtime, tv_guize;
    private Button btn_ok;

    /**
     * Bound card read from the Intent; if the extra is missing it is null and no view is filled.
     */
    private CardMemberCardVO oilCarVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_zsy_bind_success);
        init();
        initDate();
    }

    private void init() {
        super.initTop();

        btn_ok = (Button) findViewById(R.id.btn_ok);
        tv_guize = (TextView) findViewById(R.id.tv_guize);
        // Makes the underline flag the paint's whole flag set, so the rules text is drawn
        // underlined like a link.
        tv_guize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btn_ok.setOnClickListener(this);
        tv_guize.setOnClickListener(this);

        tv_cardType = (TextView) findViewById(R.id.tv_cardType);
        tv_nickName = (TextView) findViewById(R.id.tv_nickName);
        tv_cardNo = (TextView) findViewById(R.id.tv_cardNo);
        tv_zysNo = (TextView) findViewById(R.id.tv_zysNo);
        car_num = (TextView) findViewById(R.id.car_num);
        jiuyuan_starttime = (TextView) findViewById(R.id.jiuyuan_starttime);
        jiuyuan_endtime = (TextView) findViewById(R.id.jiuyuan_endtime);
        tv_oil_back = (TextView) findViewById(R.id.tv_oil_back);
    }

    /**
     * 初始化绑定成功数据
     */
    private void initDate() {
        oilCarVo = (CardMemberCardVO) getIntent().getSerializableExtra("oilcarvo");
        if (oilCarVo != null) {
            Log.e("devtag", String.valueOf(oilCarVo.getBeginDate()));
            // The date is reformatted by StringUtils.timeDayByDay. If parsing fails, the exception
            // is printed and beginTime still holds the raw string from the bean, so that raw text
            // is shown.
            if (!TextUtils.isEmpty(oilCarVo.getBeginDate())) {
                String beginTime = oilCarVo.getBeginDate();
                try {
                    beginTime = StringUtils.timeDayByDay(beginTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                jiuyuan_starttime.setText(beginTime);
            }
            if (!TextUtils.isEmpty(oilCarVo.getEndDate())) {
                String endTime = oilCarVo.getEndDate();
                try {
                    endTime = StringUtils.timeDayByDay(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                jiuyuan_endtime.setText(endTime);
            }
            // Each remaining field is trimmed before display and is only set when non-empty, so a
            // missing value leaves the layout's own text in place.
            if (!TextUtils.isEmpty(oilCarVo.getNickName()))
                tv_nickName.setText(oilCarVo.getNickName().trim());
            if (!TextUtils.isEmpty(oilCarVo.getUserIdentityName()))
                tv_cardType.setText(oilCarVo.getUserIdentityName().trim());
            // The card number goes into both tv_zysNo and car_num, while the member number goes
            // into tv_cardNo.
            if (!TextUtils.isEmpty(oilCarVo.getCardNo())) {
                tv_zysNo.setText(oilCarVo.getCardNo().trim());
                car_num.setText(oilCarVo.getCardNo().trim());
            }
            if (!TextUtils.isEmpty(oilCarVo.getMemberNo()))
                tv_cardNo.setText(oilCarVo.getMemberNo().trim());
            // An empty cashback day or "0" leaves the layout text unchanged. A value such as "15"
            // produces 每月返现将在15日返至您的油卡.
            if (!TextUtils.isEmpty(oilCarVo.getCashBackDate()) && !"0".equals(oilCarVo.getCashBackDate()))
                tv_oil_back.setText("每月返现将在" + oilCarVo.getCashBackDate() + "日返至您的油卡");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the confirm button, the back key also marks the shared user info as having free
        // rescue before it moves on. The method returns false for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VehicleApp.getInstance().getUserInfo().setHasFreeRescue(true);
            launch(PerfectInfoActivity.class);
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_ok:
                launch(PerfectInfoActivity.class);
                finish();
                break;
            // Opens the rules page without finishing, so going back returns here.
            case R.id.tv_guize:
                launch(ZsyVipWebviewActivity.class);
                break;
            default:
                break;
        }
    }
}
