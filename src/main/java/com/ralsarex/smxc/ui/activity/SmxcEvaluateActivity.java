/*
 * Shows the worker of an order and lets the user rate the order with stars, a free-text note and
 * tag chips, then submits an EvaluateVO through the presenter. onCreate reads the order id from
 * the "id" extra, attaches the presenter, builds the chips and requests the order detail, which
 * comes back in showOrderDetail. Each chip stores its selected state in its view tag, and the
 * submit handler reads those tags to build the label string. On success the share screen opens for
 * the same order and this screen finishes.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.view.FlowLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.EvaluateVO;
import com.ralsarex.smxc.ui.presenter.EvaluatePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SmxcEvaluateActivity extends SmxcActivity implements EvaluatePresenter.EvaluateView {

    String            orderId;
    EvaluatePresenter presenter;

    @Bind(R.id.btn_submit)     Button            btn_submit;
    @Bind(R.id.et_momo)     EditText		et_momo;
    @Bind(R.id.flowlayout) FlowLayout 	mFlowLayout;
    @Bind(R.id.rb_evaluate)   RatingBar         rb_evaluate;
    @Bind(R.id.tv_worker)   TextView         tv_worker;
    @Bind(R.id.iv_photo)     CircleImageView		iv_photo;

    /**
     * Chip texts come from R.array.evaluate_tips; tipViews holds the chips in that same order,
     * which is also the order in which labels are joined.
     */
    private String[]		evaluateTips;
    private ArrayList<TextView>	tipViews	= new ArrayList<TextView>();

    private String   momo;
    private ArrayList<String> selectedLabels;
    private EvaluateVO evaluate;
    private SmxcOrderDetailVO orderDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smxc_evaluate);

        orderId = getIntent().getStringExtra("id");
        presenter = new EvaluatePresenter();
        presenter.attach(this);

        initTipViews();
        presenter.loadOrderDetail(orderId);

    }

    private void initTipViews() {
        evaluateTips = this.getResources().getStringArray(R.array.evaluate_tips);
        // One shared layout params object gives every chip a 5 dp margin on each side inside the
        // flow layout.
        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(

                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ToastUtils.dpToPx(5), ToastUtils.dpToPx(5), ToastUtils.dpToPx(5),
                ToastUtils.dpToPx(5));


        for (int i = 0; i < evaluateTips.length; i++) {

            // 创建TextView

            TextView tv = new TextView(this);

            tv.setText(evaluateTips[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
            tv.setBackgroundResource(R.drawable.shape_rect_frame);
            tv.setPadding(ToastUtils.dpToPx(8), ToastUtils.dpToPx(5), ToastUtils.dpToPx(8),
                    ToastUtils.dpToPx(5));

            // A null tag marks an unselected chip; getSelectedLabels relies on this.
            tv.setTag(null);
            tv.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // A tap toggles the tag between null and 1: selected chips get white text on
                    // green, and unselected chips go back to the framed background.
                    if (v.getTag() == null) {

                        v.setTag(1);
                        ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                        v.setBackgroundColor(getResources().getColor(R.color.smxcPrimaryGreen));
                    } else {
                        v.setTag(null);
                        ((TextView) v).setTextColor(getResources()
                                                            .getColor(R.color.primaryTextColor));
                        v.setBackgroundResource(R.drawable.shape_rect_frame);
                    }
                }
            });

            tipViews.add(tv);


            mFlowLayout.addView(tv, params);
        }
    }


    @Override
    public void showOrderDetail(SmxcOrderDetailVO orderDetail) {
        this.orderDetail = orderDetail;
        if (!TextUtils.isEmpty(orderDetail.getWorkerIcon())) {
            ImageLoaderHelper.getInstance().displayImage(orderDetail.getWorkerIcon(), iv_photo);
        }
        // Shown as name, " / ", order count and "单", e.g. name "A" with 12 orders gives "A / 12单".
        tv_worker.setText(orderDetail.getWorderName() + " / " + orderDetail.getWorkerTotalNum() + "单");
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        presenter.detach();
    }

    private String getSelectedLabels()
    {
        // selectedLabels is rebuilt on every call: tips shorter than 10 characters are inserted at
        // the front and longer ones are appended.
        selectedLabels = new ArrayList<>();
        String joinedTips = "";
        int size = tipViews.size();
        for (int i = 0; i < size; i++)
        {
            if (tipViews.get(i).getTag() != null)
            {
                String tip = tipViews.get(i).getText().toString();
                if (!TextUtils.isEmpty(tip))
                {
                    if (tip.length() < 10)
                    {
                        selectedLabels.add(0, tip);
                    } else
                    {
                        selectedLabels.add(tip);
                    }
                    // The separator goes only between tips, e.g. selected "A" and "B" give "A&&B";
                    // with no selection the result is an empty string.
                    if (!TextUtils.isEmpty(joinedTips))
                    {
                        joinedTips += "&&";
                    }
                    joinedTips += tip;
                }
            }
        }
        return joinedTips;
    }


    @OnClick(R.id.btn_submit)
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_submit:
                momo = et_momo.getEditableText().toString();
                evaluate = new EvaluateVO();
                evaluate.setOrderId(orderId);
                // The rating is truncated to an int, so 3.5 stars are sent as 3.
                evaluate.setScore((int) rb_evaluate.getRating());
                evaluate.setContent(momo);
                // Labels come from the chips' current tags, so this relies on the chips built in
                // onCreate.
                evaluate.setLabel(getSelectedLabels());

                presenter.submitEvaluate(evaluate);
                break;

            default:
                break;
        }
    }

    @Override
    public void onEvaluateSuccess()
    {
        // The share screen gets the same order id under "id".
        Intent intent = new Intent(this, SmxcEvaluateShareActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
        this.finish();
    }
}
