/*
 * Lets a user rate an order's worker and submit a review with up to four photos. onCreate reads
 * the order id and asks the presenter for the order detail; once showOrderDetail stores it, the
 * worker can be added as a favourite. Submission gathers four star ratings and the text into one
 * UserOrderCommentDTO. When photos were picked, the presenter is asked to upload them, and
 * showUploadedImages attaches the uploaded list and then submits. onCommentSubmitted broadcasts
 * success, opens the result screen and closes this one.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.ImageSelectActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.widget.FreeRatingBar;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.UserOrderCommentDTO;
import com.ralsarex.smxc.ui.presenter.OrderCommentPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 评价提交
 */
public class EvaluateSubmitActivity extends HuijiaActivity implements OrderCommentPresenter.OrderCommentView {
    @Bind(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @Bind(R.id.tv_worker_name)
    TextView mTvWorkerName;
    @Bind(R.id.rb_evaluate_on_time)
    FreeRatingBar mRbEvaluateOnTime;
    @Bind(R.id.rb_evaluate_quality)
    FreeRatingBar mRbEvaluateQuality;
    @Bind(R.id.rb_evaluate_attitude)
    FreeRatingBar mRbEvaluateAttitude;
    @Bind(R.id.rb_total_evaluate)
    FreeRatingBar rb_total_evaluate;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_total_evaluate)
    TextView tv_total_evaluate;
    @Bind(R.id.tv_add_meicheshi)
    TextView tv_add_meicheshi;
    @Bind(R.id.layout_add_image)
    View mLayoutAddImage;
    @Bind(R.id.ll_evaluate_image_wrapper)
    LinearLayout ll_evaluate_image_wrapper;
    @Bind(R.id.layout_rating)
    View layout_rating;

    /**
     * Built up across the flow: the order id in onCreate, the ratings and text in onViewClicked,
     * and the uploaded image list in showUploadedImages.
     */
    private UserOrderCommentDTO comment = new UserOrderCommentDTO();
    private OrderCommentPresenter presenter = new OrderCommentPresenter();
    private SmxcOrderDetailVO orderDetail;
    /**
     * Local file paths of picked photos, in slot order. The 4 is only an initial capacity; the
     * limit is kept by hiding the add control in refreshImageViews.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>(4);
    private String orderId;
    private boolean favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_submit);
        presenter.attach(this);
        orderId = getIntent().getStringExtra("order_id");
        // With no order id only a toast is shown, and the detail request, the photo slots and the
        // rating listener are all left unset.
        if (TextUtils.isEmpty(orderId)) {
            AndroidUtils.showToast("系统异常");
        } else {
            comment.setOrderId(orderId);
            presenter.loadOrderDetail(orderId);
            refreshImageViews();
            rb_total_evaluate.setOnRatingChangeListener(new FreeRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(float rate) {
                    // Only whole ratings from 1 to 5 get a label. A fractional value such as 2.5
                    // shows the rating row but leaves the label as it was, and 0 hides the row.
                    if (rate > 0) {
                        if(!layout_rating.isShown()) {
                            layout_rating.setVisibility(View.VISIBLE);
                        }
                        if (rate == 1.0f) {
                            tv_total_evaluate.setText("很差");
                        } else if (rate == 2.0f) {
                            tv_total_evaluate.setText("一般");
                        } else if (rate == 3.0f) {
                            tv_total_evaluate.setText("满意");
                        } else if (rate == 4.0f) {
                            tv_total_evaluate.setText("非常满意");
                        } else if (rate == 5.0f) {
                            tv_total_evaluate.setText("无可挑剔");
                        }
                    } else {
                        layout_rating.setVisibility(View.GONE);
                    }


                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showOrderDetail(SmxcOrderDetailVO orderDetail) {
        this.orderDetail = orderDetail;
        presenter.checkCommentResult(orderDetail.getWorkerId());
        // The avatar is loaded only when an icon address is present, so a missing icon keeps the
        // layout's own image.
        if (!TextUtils.isEmpty(orderDetail.getWorkerIcon())) {
            ImageLoaderHelper.getInstance().displayImage(orderDetail.getWorkerIcon(), mIvPhoto);
        }
        mTvWorkerName.setText(orderDetail.getWorderName());
    }

    @Override
    public void showResult(boolean favorite) {
        this.favorite = favorite;
        if (favorite) {
            onOrderFinished();
        }
    }

    @OnClick(R.id.tv_add_meicheshi)
    public void addMeicheshi() {
        // orderDetail supplies the worker id, so the dialog is offered only after showOrderDetail
        // has run. A tap before that just shows a toast.
        if (orderDetail != null) {
            final AlertDialog dialog = new AlertDialog(this);
            dialog.setMessageSize(14);
            dialog.showWithTitle("添加为常用美车师？", "添加该美车师为您的常用美车师后，" +
                    "可在“我的-设置”模块中进行统一管理，系统派单时会优先安排您的常用美车师为您服务。");
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.finishOrder(orderDetail.getWorkerId());
                    dialog.dismiss();
                }
            });
        } else {
            AndroidUtils.showToast("系统异常");
        }
    }


    @Override
    public void onOrderFinished() {
        favorite = true;
        tv_add_meicheshi.setText("已设为常用美车师");
        tv_add_meicheshi.setBackground(getResources().getDrawable(R.drawable.circle_h_gray));
        // Making the view unclickable after the binder attached its listener stops further taps
        // from reopening the dialog.
        tv_add_meicheshi.setClickable(false);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        float totalRate = rb_total_evaluate.getRating();
        float onTimeRate = mRbEvaluateOnTime.getRating();
        float qualityRate = mRbEvaluateQuality.getRating();
        float attitudeRate = mRbEvaluateAttitude.getRating();
        // All four ratings must be above zero. Any zero stops submission with a toast before
        // comment is touched.
        if (totalRate == 0 || onTimeRate == 0 || qualityRate == 0 || attitudeRate == 0) {
            AndroidUtils.showToast("亲，请给我们打分");
            return;
        }
        // Ratings are truncated to int, so a half star is dropped: 3.5 becomes 3.
        comment.setEfficiency((int) onTimeRate);
        comment.setQuality((int) qualityRate);
        comment.setManner((int) attitudeRate);
        comment.setGlobalAppraise((int) totalRate);
        comment.setAppraiseText(mEtContent.getText().toString());
        // With photos picked, the comment is sent later from showUploadedImages, once the uploaded
        // list is attached. Without photos it is submitted directly.
        if (!CollectionUtils.isListEmpty(imagePaths)) {
            presenter.uploadImages(imagePaths);
        } else {
            presenter.submitComment(comment);
        }
    }

    @Override
    public void showUploadedImages(ArrayList<String> uploadedImages) {
        // The uploaded list replaces whatever image list comment held, and then the same comment
        // object is submitted.
        comment.setAppraiseImages(uploadedImages);
        presenter.submitComment(comment);
    }

    @OnClick(R.id.layout_add_image)
    public void addImage() {
        startActivityForResult(new Intent(this, ImageSelectActivity.class), ImageSelectActivity.REQUEST_CODE_SELECT);
    }

    /**
     * Each child of ll_evaluate_image_wrapper is a slot whose child 0 is the preview ImageView and
     * whose child 1 is the delete control. Slot i shows imagePaths[i], and slots past the end of
     * the list are hidden.
     */
    private void refreshImageViews() {
        for (int i = 0; i < ll_evaluate_image_wrapper.getChildCount(); i++) {
            final ViewGroup imageLayout = (ViewGroup) ll_evaluate_image_wrapper.getChildAt(i);
            if (i < imagePaths.size()) {
                imageLayout.setVisibility(View.VISIBLE);
                final String imagePath = imagePaths.get(i);
                ImageLoaderHelper.getInstance().displayImage("file://" + imagePath,
                        (ImageView) imageLayout.getChildAt(0));
                imageLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EvaluateSubmitActivity.this, ImageDisplayActivity.class);
                        intent.putExtra("url", "file://" + imagePath);
                        startIntent(intent);
                    }
                });
                imageLayout.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the path captured when this slot was filled, matched by value,
                        // and hides only this slot. The remaining slots are not shifted until
                        // refreshImageViews runs again, and fewer than four paths are now left, so
                        // the add control is shown.
                        imagePaths.remove(imagePath);
                        imageLayout.setVisibility(View.GONE);
                        if (!mLayoutAddImage.isShown()) {
                            mLayoutAddImage.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                imageLayout.setVisibility(View.GONE);
            }
        }

        // Example: with 3 paths the add control stays visible, and after the fourth pick it is
        // hidden, which caps the list at four.
        if (imagePaths.size() < 4) {
            mLayoutAddImage.setVisibility(View.VISIBLE);
        } else {
            mLayoutAddImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the image picker with a non-empty data extra adds a path.
        // Cancellations and empty results change nothing.
        if (requestCode == ImageSelectActivity.REQUEST_CODE_SELECT && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("data");
            if (!TextUtils.isEmpty(path)) {
                imagePaths.add(path);
                refreshImageViews();
            }
        }
    }

    @Override
    public void onCommentSubmitted() {
        EventBus.getDefault().post(new EvaluateEvent(EvaluateEvent.EVALUATE_SUCCESS));
        Intent intent = new Intent(this, EvaluateResultActivity.class);
        intent.putExtra("order_id", orderId);
        // The result screen receives the local file paths, not the uploaded list.
        intent.putExtra("image_list", imagePaths);
        startIntent(intent);
        finish();
    }
}
