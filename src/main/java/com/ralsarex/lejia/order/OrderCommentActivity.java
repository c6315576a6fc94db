/*
 * Shows the ordered item's seller, name, quantity and paid amount from the launching Intent, and
 * collects a review made of five star ratings and a free-text remark. onCreate sets the layout and
 * top bar before initViews, which reads the extras into fields and configures the five StarBarView
 * rows. The submit button goes through onClick to submitEvaluate. That method reads each bar's
 * current level and the remark into an EvaluateVO, posts it as JSON to the SKU's evaluates
 * endpoint and hands the reply to EvaluateCallback. A RESULT_OK return for request code 1 closes
 * the screen.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.exception.AppException;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.order.responsebean.EvaluateVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.lejia.pub.widget.StarBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 类的功能、用途说明 订单评论界面
 */
public class OrderCommentActivity extends VehicleActivity {



    // 五颗星
    private StarBarView evaluationStar;
    private StarBarView serviceQualityStar;
    private StarBarView serviceAttitudeStar;
    private StarBarView priceStar;
    private StarBarView environmentStar;



    /**
     * Identifiers taken from the Intent: lineitemId and shopId go into the review body, while
     * skuId only appears in the request path.
     */
    private String lineitemId,skuId,shopId;
    private EditText remarkText;

    /**
     * 商品图标
     */
    private String commodityIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because every findViewById call there depends
        // on it.
        setContentView(R.layout.order_comment);
        super.initTop();
        setTitle(R.string.order_comment);
        initViews();
    }

    public void initViews() {
        ((Button) findViewById(R.id.order_comment_submit_btn))
                .setOnClickListener(this);
        ImageView pic = (ImageView) findViewById(R.id.pic_url);
        remarkText = (EditText) findViewById(R.id.remark);
        Intent intent = getIntent();
        lineitemId = intent.getStringExtra("lineitemId");
        skuId = intent.getStringExtra("skuId");
        shopId = intent.getStringExtra("shopId");
        commodityIcon = intent.getStringExtra("commodityIcon");
        String sellerName = intent.getStringExtra("sellerName");
        String commodityName = intent.getStringExtra("commodityName");
        // When the extra is absent the count defaults to 1, so the label reads "X 1".
        int saleVolume = intent.getIntExtra("saleVolume", 1);
        // Read as a String here, so it is appended to the price tip exactly as the caller
        // formatted it.
        String payAmount = intent.getStringExtra("payAmount");
        TextView seller = (TextView) findViewById(R.id.seller_name);
        TextView name = (TextView) findViewById(R.id.commodity_name);
        TextView saleVolumeTv = (TextView) findViewById(R.id.num);
        TextView priceTv = (TextView) findViewById(R.id.price);
        seller.setText(sellerName);
        name.setText(commodityName);
        saleVolumeTv.setText("X " + String.valueOf(saleVolume));
        priceTv.setText(getResources().getString(R.string.order_price_tip) + payAmount);
        // The image is requested only for a non-empty icon value; otherwise the ImageView keeps
        // whatever the layout gives it.
        if (!AmountFormatter.isEmpty(commodityIcon)) {
            ImageLoader2.getInstance().displayImage(commodityIcon, pic);
        }


        // The overall rating bar uses 20dp stars, while the four detail bars below use 18dp.
        evaluationStar = (StarBarView) findViewById(R.id.order_comment_star_bar);
        evaluationStar.setBgImgResId(R.drawable.wb_star,
                R.drawable.wb_star_blank);
        // setImgCount can throw AppException; it is caught and printed, so setFlag and initStars
        // still run for this bar.
        try {
            evaluationStar.setImgCount(5, 5);
        } catch (AppException e) {
            e.printStackTrace();
        }
        // 设置动态
        evaluationStar.setFlag(1);
        evaluationStar.initStars(this, CommonUtils
                .dipToPx(this, 20.0F), CommonUtils
                .dipToPx(this, 20.0F));

        // The four detail bars repeat the same setup. submitEvaluate maps them to service quality,
        // service attitude, price and environment, in that order.
        serviceQualityStar = (StarBarView) findViewById(R.id.star_one);
        serviceQualityStar.setBgImgResId(R.drawable.wb_star,
                R.drawable.wb_star_blank);
        try {
            serviceQualityStar.setImgCount(5, 5);
        } catch (AppException e) {
            e.printStackTrace();
        }
        // 设置动态
        serviceQualityStar.setFlag(1);
        serviceQualityStar.initStars(this, CommonUtils
                .dipToPx(this, 18.0F), CommonUtils
                .dipToPx(this, 18.0F));


        serviceAttitudeStar = (StarBarView) findViewById(R.id.star_two);
        serviceAttitudeStar.setBgImgResId(R.drawable.wb_star,
                R.drawable.wb_star_blank);
        try {
            serviceAttitudeStar.setImgCount(5, 5);
        } catch (AppException e) {
            e.printStackTrace();
        }
        // 设置动态
        serviceAttitudeStar.setFlag(1);
        serviceAttitudeStar.initStars(this, CommonUtils
                .dipToPx(this, 18.0F), CommonUtils
                .dipToPx(this, 18.0F));

        priceStar = (StarBarView) findViewById(R.id.star_three);
        priceStar.setBgImgResId(R.drawable.wb_star, R.drawable.wb_star_blank);
        try {
            priceStar.setImgCount(5, 5);
        } catch (AppException e) {
            e.printStackTrace();
        }
        // 设置动态
        priceStar.setFlag(1);
        priceStar.initStars(this, CommonUtils
                .dipToPx(this, 18.0F), CommonUtils
                .dipToPx(this, 18.0F));

        environmentStar = (StarBarView) findViewById(R.id.star_four);
        environmentStar.setBgImgResId(R.drawable.wb_star,
                R.drawable.wb_star_blank);
        try {
            environmentStar.setImgCount(5, 5);
        } catch (AppException e) {
            e.printStackTrace();
        }
        // 设置动态
        environmentStar.setFlag(1);
        environmentStar.initStars(this, CommonUtils
                .dipToPx(this, 18.0F), CommonUtils
                .dipToPx(this, 18.0F));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request code 1 finishes this screen; every other result
        // leaves it open.
        if (RESULT_OK == resultCode) {
            if (1 == requestCode) {
                finish();
            }
        }
    }

    /**
     * 提交评价
     */
    private void submitEvaluate() {
        // The analytics event is counted on every submit tap, even when no request follows because
        // the network is unavailable.
        MobclickAgent.onEvent(this,"SERVEPAY_evaluate");
        EvaluateVO vo = new EvaluateVO();
        vo.setLineitemId(lineitemId);
        vo.setShopId(shopId);
        vo.setEvaluateContent(remarkText.getText().toString());
        // Levels are read at submit time, so each value is the one the user last set on that bar.
        vo.setServiceQuality(serviceQualityStar.getStarLevel());
        vo.setServiceAttitude(serviceAttitudeStar.getStarLevel());
        vo.setPriceLeval(priceStar.getStarLevel());
        vo.setEnvironmentLeval(environmentStar.getStarLevel());
        vo.setEvaluationLeval(evaluationStar.getStarLevel());
        // The request body is the serialized EvaluateVO; the order line and SKU come from the
        // Intent extras read in initViews.
        String json = JSON.toJSONString(vo);
        Request request = new Request();
        request.setUrl("https://app.service.example/user/v1/rest/commodity/sku/" + skuId
                + "/evaluates");
        request.setRequestMethod(Request.METHOD_POST);
        request.setDataType(Request.CONTENT_JSON);
        request.setBody(json);
        // Without a network connection this method sends nothing and shows no message.
        if (CommonUtils.isNetworkAvailable(this)) {

            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, new EvaluateCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the submit action runs only for the submit
        // button's id.
        super.onClick(v);
        if (v.getId() == R.id.order_comment_submit_btn) {
            submitEvaluate();
        }
    }

}
