/*
 * Shows a finished service evaluation and lets the user share it. onCreate reads the "id" extra
 * and asks EvaluatePresenter2 for both the evaluation and a share parameter. The presenter answers
 * through showEvaluate, which fills the score, text, worker photo, worker line and label chips,
 * and through setShareParam, which stores the parameter. Tapping submit loads the "wlwc_fx" URL
 * config and shares it, adding shareParam to a URL that ends in "=".
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.resources.ShareHelper;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.view.FlowLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.EvaluateRespVO;
import com.ralsarex.smxc.ui.presenter.EvaluatePresenter2;

import java.util.ArrayList;

public class SmxcEvaluateShareActivity extends SmxcActivity implements EvaluatePresenter2.View{

    @Bind(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @Bind(R.id.btn_submit)
    LinearLayout btn_submit;
    @Bind(R.id.tv_momo)
    TextView tv_momo;
    @Bind(R.id.rb_score)
    RatingBar rb_score;
    @Bind(R.id.iv_photo)
    ImageView iv_photo;
    @Bind(R.id.tv_worker)
    TextView tv_worker;

    private String[] labels;
    /**
     * Each chip that showLabels creates is appended here. The list is never cleared or read in
     * this class.
     */
    private ArrayList<TextView> labelViews = new ArrayList<>();
    String evaluateId;
    EvaluatePresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smxc_evaluate_share);
        presenter = new EvaluatePresenter2();
        presenter.attach(this);
        // A missing extra gives a null id, which is passed to both loads unchanged.
        evaluateId = getIntent().getStringExtra("id");
        // The two requests are independent: each result arrives through its own callback,
        // showEvaluate or setShareParam.
        presenter.loadEvaluate(evaluateId);
        presenter.loadShareParam(evaluateId);
    }

    private void showLabels() {
        // One params object with 5dp margins on every side is shared by all chips, so they all get
        // the same spacing.
        ViewGroup.MarginLayoutParams lpMargin = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpMargin.setMargins(ToastUtils.dpToPx(5), ToastUtils.dpToPx(5), ToastUtils.dpToPx(5), ToastUtils.dpToPx(5));

        // An empty labels array skips the loop, so no chips are added. Chips are only appended to
        // mFlowLayout, never removed here.
        for (int i = 0; i < labels.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(labels[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundColor(getResources().getColor(R.color.smxcPrimaryGreen));
            textView.setPadding(ToastUtils.dpToPx(8), ToastUtils.dpToPx(5), ToastUtils.dpToPx(8), ToastUtils.dpToPx(5));
            textView.setTag(null);
            labelViews.add(textView);
            mFlowLayout.addView(textView, lpMargin);
        }
    }

    @OnClick({
        R.id.btn_submit,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The share title, subtitle, link and picture all come from the server config
                // stored under the key "wlwc_fx".
                CommonDataRepository.getInstance().loadUrlConfig(this, "wlwc_fx", new ApiCallback<UrlConfig>(getContext(), false) {
                    @Override
                    public void onSuccess(UrlConfig urlConfig) {
                        // A null config shares nothing, and the tap has no visible effect.
                        if (urlConfig != null) {
                            String url = urlConfig.getUrl();
                            // a share link ending in "key=" takes the share parameter as its value
                            if (!TextUtils.isEmpty(url) && url.contains("?") && url.endsWith("=")) {
                                url = url + shareParam;
                            }
                            ShareHelper.with(SmxcEvaluateShareActivity.this).share(urlConfig.getTitle()
                                    , urlConfig.getSubTitle(), url, urlConfig.getPic());
                        }
                    }
                });
                break;
        }
    }

    /**
     * The empty default makes the append in onClick add nothing until the presenter supplies a
     * value.
     */
    private String shareParam = "";

    @Override
    public void setShareParam(String shareParam) {
        // A null or empty value is ignored, so a value already stored is kept.
        if (!TextUtils.isEmpty(shareParam)) {
            this.shareParam = shareParam;
        }
    }

    @Override
    public void showEvaluate(EvaluateRespVO evaluateRespVO) {
        rb_score.setRating(evaluateRespVO.getScore());
        tv_momo.setText(evaluateRespVO.getContent());
        String icon = evaluateRespVO.getWorkerIcon();
        if (!TextUtils.isEmpty(icon)) {
            ImageLoaderHelper.getInstance().displayImage(icon, iv_photo);
        }
        // With a worker total of 12 the line reads "name / 12单". The name and the count are joined
        // by string concatenation, so a null shows up as "null".
        tv_worker.setText(evaluateRespVO.getWorkerName() + " / " + evaluateRespVO.getWorkerTotalNum() + "单");
        // Labels arrive as one string joined by "&&". "fast&&clean" gives two labels; a non-empty
        // string without "&&" gives one, and an empty string gives none.
        labels = TextUtils.isEmpty(evaluateRespVO.getLabel()) ? new String[0] : evaluateRespVO.getLabel().split("&&");
        showLabels();
    }
}
