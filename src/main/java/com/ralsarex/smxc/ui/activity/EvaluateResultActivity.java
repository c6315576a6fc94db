/*
 * Shows the rating a user gave for an order: worker photo and name, three category ratings, an
 * overall grade with a text label, the written comment, and as many photos as the image row has
 * slots for. onCreate reads the order id and an image list from the intent and shows those images
 * at once. It then asks the presenter for the appraisal and, separately, fetches a share config.
 * The presenter answers through the OrderAppraiseView callbacks. showAppraise stores the worker
 * id, which both the add button and the presenter's check rely on. onOrderFinished locks the add
 * button, and showResult calls it when the check returns true.
 */
package com.ralsarex.smxc.ui.activity;

import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.ShareHelper;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.widget.FreeRatingBar;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.OrderAppraiseQueryDTO;
import com.ralsarex.smxc.ui.presenter.OrderAppraisePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class EvaluateResultActivity extends HuijiaActivity implements
        OrderAppraisePresenter.OrderAppraiseView {

    @Bind(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @Bind(R.id.tv_worker_name)
    TextView mTvWorkerName;
    @Bind(R.id.rb_evaluate_on_time)
    FreeRatingBar mRbEvaluateOnTime;
    @Bind(R.id.rb_evaluate_quality)
    FreeRatingBar mRbEvaluateQuality;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.rb_evaluate_attitude)
    FreeRatingBar mRbEvaluateAttitude;
    @Bind(R.id.rb_total_evaluate)
    FreeRatingBar rb_total_evaluate;
    @Bind(R.id.tv_total_evaluate)
    TextView tv_total_evaluate;
    @Bind(R.id.ll_evaluate_image_wrapper)
    LinearLayout ll_evaluate_image_wrapper;
    @Bind(R.id.btn_share)
    TextView mBtnShare;
    @Bind(R.id.fl_share_wrapper)
    View fl_share_wrapper;
    @Bind(R.id.tv_add_meicheshi)
    TextView tv_add_meicheshi;

    private String intentSource;
    private String orderId;
    /**
     * Stays empty until showAppraise runs; addMeicheshi refuses to act while it is empty.
     */
    private String workerId;
    /**
     * Set only through showLinkId. It is passed to the share web page and appended to share urls,
     * so it is still null if a share click comes before the presenter reports it.
     */
    private String linkId;

    /**
     * Set only by a successful coupon_pkg config load. Null means that load failed, returned
     * nothing or has not finished, and the share click then falls back to a different config.
     */
    private UrlConfig shareConfig;

    private OrderAppraisePresenter presenter;

    //当前的状态,是否为常使用美车师
    private boolean commonWorker;

    /**
     * The presenter exists from construction, but it only receives this view once onCreate
     * attaches it.
     */
    public EvaluateResultActivity() {
        presenter = new OrderAppraisePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_result);
        // Attached before loadAppraise, so the presenter has a view to report to.
        presenter.attach(this);
        intentSource = getIntent().getStringExtra("intent_source");
        orderId = getIntent().getStringExtra("order_id");

        ArrayList<String> intentImages = getIntent().getStringArrayListExtra("image_list");
        // Intent images are shown right away. showAppraise later replaces them with the
        // appraisal's own images, but only when that list is non-empty. A null or empty list
        // leaves the row as the layout defines it.
        loadImages(intentImages);   //先加载一次
        // Without an order id, neither the appraisal nor the share config is loaded. The share
        // section then keeps its layout state and workerId stays empty.
        if (TextUtils.isEmpty(orderId)) {
            AndroidUtils.showToast("系统异常");
        } else {
            presenter.loadAppraise(orderId);    //加载评价数据
            loadShareConfig();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before the base teardown, mirroring the attach in onCreate.
        presenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.layout_share)
    public void onViewClicked() {
        //友盟事件,分享成功
        MobclickAgent.onEvent(EvaluateResultActivity.this, "share_comment_success");
        // The analytics event above is logged on every click, before any config check. With a
        // loaded coupon_pkg config, the click opens its url in SynCookieWebActivity together with
        // linkId; an empty url does nothing.
        if (shareConfig != null) {
            String url = shareConfig.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent i = new Intent(this, SynCookieWebActivity.class);
                i.putExtra("url", url);
                i.putExtra("link_id", linkId);
                startActivity(i);
            }
        } else {
            // Otherwise the wlwc_fx config is fetched again on each click, never stored, and
            // shared through ShareHelper.
            CommonDataRepository.getInstance().loadUrlConfig(this,
                    "wlwc_fx", new ApiCallback<UrlConfig>(getContext(), false) {
                        @Override
                        public void onSuccess(UrlConfig config) {
                            if (config != null) {
                                String url = config.getUrl();
                                // A url such as a?id= ends in a query parameter awaiting a value,
                                // so linkId is appended: with linkId 42 it becomes a?id=42. A url
                                // lacking ? or not ending in = is shared unchanged.
                                if (!TextUtils.isEmpty(url) && url.contains("?") && url.endsWith("=")) {
                                    url += linkId;
                                }
                                ShareHelper.create(EvaluateResultActivity.this).shareLink(config.getTitle(),
                                        config.getSubTitle(), url, config.getPic());
                            }
                        }
                    });
        }
    }

    @Override
    public void showLinkId(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public void onRedPacketChecked() {

    }

    @Override
    public void showAppraise(OrderAppraiseQueryDTO result) {
        // Stored before the check so addMeicheshi can use it. The check answers through
        // showResult.
        this.workerId = result.getWorkerId();
        presenter.checkAppraiseResult(workerId);    //判断该美车师是否已经被设定为常用美车师
        //设置评价的图片
        loadImages(result.getAppraiseImageList());
        // Without an icon url, the layout's default image stays.
        if (!TextUtils.isEmpty(result.getWorkerIcon())) {
            ImageLoaderHelper.getInstance().displayImage(result.getWorkerIcon(), mIvPhoto);
        }
        mTvWorkerName.setText(result.getWorkerName());
        mRbEvaluateOnTime.setRating(result.getEfficiency());
        mRbEvaluateQuality.setRating(result.getQuality());
        mRbEvaluateAttitude.setRating(result.getManner());

        //总的评价
        int grade = result.getGlobalAppraise();
        rb_total_evaluate.setRating(grade);
        // Grades 1 to 5 each get a label (very poor, average, satisfied, very satisfied,
        // flawless). Any other value still sets the bar but leaves the label text as the layout
        // had it.
        if (grade == 1) {
            tv_total_evaluate.setText("很差");
        } else if (grade == 2) {
            tv_total_evaluate.setText("一般");
        } else if (grade == 3) {
            tv_total_evaluate.setText("满意");
        } else if (grade == 4) {
            tv_total_evaluate.setText("非常满意");
        } else if (grade == 5) {
            tv_total_evaluate.setText("无可挑剔");
        }
        // An empty comment shows a placeholder sentence instead of a blank line.
        if (TextUtils.isEmpty(result.getAppraiseText())) {
            mTvContent.setText("该用户没有填写评价");
        } else {
            mTvContent.setText(result.getAppraiseText());
        }
    }

    /**
     * Fills the ImageViews already inside ll_evaluate_image_wrapper, in order. With 3 urls and 4
     * children, children 0 to 2 show images and child 3 turns INVISIBLE, keeping its space. Urls
     * beyond the child count are ignored. Every child must be an ImageView or the cast fails. A
     * null or empty list changes nothing, so earlier images stay.
     */
    private void loadImages(ArrayList<String> res) {
        // 加载图片
        if (!CollectionUtils.isListEmpty(res)) {
            for (int i = 0; i < ll_evaluate_image_wrapper.getChildCount(); i++) {
                ImageView childAt = (ImageView) ll_evaluate_image_wrapper.getChildAt(i);
                if (i < res.size()) {
                    childAt.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImage(res.get(i), childAt);
                    // A final copy of i is needed for the listener. Each tap opens
                    // ImageDisplayActivity with that slot's url.
                    final int index = i;
                    childAt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent(EvaluateResultActivity.this,ImageDisplayActivity.class);
                            intent.putExtra("url",res.get(index));
                            startIntent(intent);
                        }
                    });
                } else {
                    childAt.setVisibility(View.INVISIBLE);
                }
            }
            if (!CollectionUtils.isListEmpty(res)) {
                // The row is only ever made visible here, never hidden.
                ll_evaluate_image_wrapper.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.tv_add_meicheshi)
    public void addMeicheshi() {
        // workerId is empty until showAppraise has run, so a tap before the appraisal arrives
        // shows an error toast instead of the dialog.
        if (!TextUtils.isEmpty(workerId)) {
            final AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.setMessageSize(14);
            alertDialog.showWithTitle("添加为常用美车师？", "添加该美车师为您的常用美车师后，可在“我的-设置”模块中进行统一管理，系统派单时会优先安排您的常用美车师为您服务。");
            alertDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The dialog closes right away. The button itself changes only when
                    // onOrderFinished is called.
                    presenter.finishOrder(workerId);
                    alertDialog.dismiss();
                }
            });

        } else {
            AndroidUtils.showToast("系统异常");
        }
    }

    @Override
    public void onOrderFinished() {
        // Marks the worker as added: the text changes, the background turns gray, and
        // setClickable(false) blocks further taps on the button.
        commonWorker = true;
        tv_add_meicheshi.setText("已设为常用美车师");
        tv_add_meicheshi.setBackground(getResources().getDrawable(R.drawable.circle_h_gray));
        tv_add_meicheshi.setClickable(false);
    }

    @Override
    public void showResult(boolean grade) {
        // A false result only stores the flag and leaves the button untouched, so it stays usable.
        this.commonWorker = grade;
        if (commonWorker) {
            onOrderFinished();
        }
    }

    /**
     * Success with a config stores it and puts its title on the share button. A null config or an
     * error hides the whole share section instead.
     */
    private void loadShareConfig() {
        CommonDataRepository.getInstance().loadUrlConfig(this,
                "coupon_pkg",
                new ApiCallback<UrlConfig>(getContext(), false) {
                    @Override
                    public void onSuccess(UrlConfig config) {
                        if (config != null) {
                            shareConfig = config;
                            mBtnShare.setText(config.getTitle());
                        } else {
                            fl_share_wrapper.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void handleError(String errorCode, String msg) {
                        Logger.error(msg);
                        fl_share_wrapper.setVisibility(View.GONE);
                    }
                });
    }
}
