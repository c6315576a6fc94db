/*
 * Shows an order in progress: a header image chosen from the order status, the worker's name,
 * rating, icon, appointment time and address, and below them either a single status card or a step
 * list fragment. status is read from the hosting activity's intent in onCreate and draws the
 * header at once; onOrderDetailLoaded then fills the views from the loaded detail and picks the
 * lower section from status. A card with a cancel button covers statuses 10 and 20, other statuses
 * get SmxcServingStatusListFragment, whose finish callback reloads the detail, and the call button
 * offers to dial the worker once orderDetail is present.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.PhoneDialer;
import com.ralsarex.huijia.contract.OrderDetailView;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.dialog.BottomDialog;
import com.ralsarex.huijia.ui.view.EasyRatingBar;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.StepResponseVO;
import com.ralsarex.smxc.ui.activity.CancelOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class SmxcServingFragment extends BaseOrderStatusFragment implements OrderDetailView {

    @Bind(R.id.iv_serving_head)
    ImageView imageView;
    @Bind(R.id.tv_worker)
    TextView tv_worker;
    @Bind(R.id.er_wroker)
    EasyRatingBar ratingBar;
    @Bind(R.id.iv_wroker_icon)
    ImageView iv_wroker_icon;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.ll_worker)
    LinearLayout ll_worker;

    SmxcServingStatusListFragment statusListFragment;

    /**
     * Created on the first call tap and reused afterwards, so its single button is added only
     * once.
     */
    private BottomDialog bottomDialog;
    int imageResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the activity's intent, falling back to 20 when there is no status extra, so the
        // header can be drawn before any detail loads.
        status = getActivity().getIntent().getIntExtra("status", 20);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.smxc_fragment_serving, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateHeaderImage(status);

    }

    @OnClick(R.id.btn_smxc_call)
    public void onCall() {
        // Taps before the order detail arrives do nothing. The dial listener reads orderDetail
        // when pressed, so a reloaded detail supplies the current worker phone.
        if (orderDetail != null) {

            if (bottomDialog == null) {
                bottomDialog = new BottomDialog(getContext());
                bottomDialog.addButton("\u8054\u7cfb\u6d17\u8f66\u5c0f\u54e5", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneDialer.call(getActivity(), orderDetail.getWorkerPhone());
                    }
                });
            }
            bottomDialog.show();
        }
    }

    private void updateHeaderImage(int status) {

        // Statuses 10 and 20 share the accepted image and 30 shows the serving image; any other
        // status keeps imageResId from the previous call, which starts at 0.
        switch (status) {
            case 20:
            case 10:
                imageResId = R.drawable.img_smxc_accept_order;
                break;
            case 30:
                /**显示服务状态*/
                imageResId = R.drawable.img_smxc_serving;
                break;
        }
        imageView.setImageResource(imageResId);
    }

    @Override
    public void onOrderDetailLoaded(SmxcOrderDetailVO result) {
        // The callback can land after the fragment is detached, when the bound views can no longer
        // be used, so it returns early.
        if (!isAdded()) {
            return;
        }
        final SmxcOrderDetailVO detail = result;
        // The worker score must be a numeric string: parseFloat throws on null or non-numeric
        // text.
        ratingBar.setRating(Float.parseFloat(result.getWorkerScore()));

        // 技师信息
        tv_worker.setText(result.getWorderName() + " / " + result.getWorkerTotalNum()
                + "");

        // 时间
        String appointTime = result.getAppointTime();
        // Values longer than 16 characters keep only their first 16, so a 19-character time drops
        // its last 3; null, empty or shorter values are shown unchanged.
        if (!TextUtils.isEmpty(appointTime) && appointTime.length() > 16) {
            appointTime = appointTime.substring(0, 16) + "";
        }
        tv_date.setText(appointTime);

        tv_address.setText(result.getLocation());

        ImageLoaderHelper.getInstance().displayImage(result.getWorkerIcon(), iv_wroker_icon);
        // The header follows the loaded order status, but the branch below tests the status field
        // set in onCreate.
        updateHeaderImage(Integer.parseInt(result.getOrderStatus()));
        // Status 10 hides the worker row and replaces the views in frag_serving with a single
        // status card whose cancel button opens CancelOrderActivity for this order.
        if (status == 10) {
            ll_worker.setVisibility(View.GONE);
            FrameLayout frameLayout = ((FrameLayout) getView().findViewById(R.id.frag_serving));
            frameLayout.removeAllViews();

            LayoutInflater.from(getActivity())
                    .inflate(R.layout.smxc_list_item_status, frameLayout, true);
            View iv_order_status = frameLayout.findViewById(R.id.iv_order_status);
            iv_order_status.setVisibility(View.GONE);
            TextView textView = (TextView) frameLayout.findViewById(R.id.tv_status_title);
            textView.setText("");

            textView = (TextView) frameLayout.findViewById(R.id.tv_order_status_message);
            textView.setText(result.getUpdateTime());

            //订单未开始前，再显示取消订单
            View cancelBtn = frameLayout.findViewById(R.id.btn_smxc_cancel_order);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CancelOrderActivity.start(getActivity(), detail.getOrderId());
                }
            });
        } else {
            ll_worker.setVisibility(View.VISIBLE);
            // Status 20 shows the same card without rewriting its title; every other status hands
            // frag_serving to the step list fragment.
            if (status == 20) {
                FrameLayout frameLayout = ((FrameLayout) getView().findViewById(R.id.frag_serving));
                frameLayout.removeAllViews();

                LayoutInflater.from(getActivity())
                        .inflate(R.layout.smxc_list_item_status, frameLayout, true);
                View iv_order_status = frameLayout.findViewById(R.id.iv_order_status);
                iv_order_status.setVisibility(View.GONE);
                TextView textView = (TextView) frameLayout.findViewById(R.id.tv_order_status_message);
                textView.setText(result.getUpdateTime());

                //订单未开始前，再显示取消订单
                View cancelBtn = frameLayout.findViewById(R.id.btn_smxc_cancel_order);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CancelOrderActivity.start(getActivity(), detail.getOrderId());
                    }
                });
            } else {
                showStatusList();
            }
        }

    }

    private void showStatusList() {
        // Reads the inherited orderDetail rather than the result passed to onOrderDetailLoaded,
        // and does nothing while it is null.
        if (orderDetail != null) {
            Bundle args = new Bundle();
            List<StepResponseVO> list = orderDetail.getStepQuery();

            if (list == null) {
                list = new ArrayList<StepResponseVO>();
            }

            // One more entry, with step number -1 and the order's update time, is appended; a null
            // step list becomes a list holding only this entry.
            StepResponseVO tmp = new StepResponseVO();
            tmp.setCreateTime(orderDetail.getUpdateTime());
            tmp.setStepNo(-1); // 处理第一条项 状态
            list.add(tmp);

            args.putParcelableArrayList("data_object", (ArrayList) list);
            args.putString("", orderDetail.getOrderId()); // 订单id
            args.putInt("status", Integer.parseInt(orderDetail.getOrderStatus())); // 状态
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            statusListFragment = (SmxcServingStatusListFragment) Fragment.instantiate(getActivity(),
                    SmxcServingStatusListFragment.class.getName(), args);

            statusListFragment.setListener(new SmxcServingStatusListFragment.OnFinishListener() {
                @Override
                public void onFinish() {
                    //重新加载，刷新状态
                    loadOrderDetail();
                }
            });
            transaction.replace(R.id.frag_serving, statusListFragment);
            // commitAllowingStateLoss lets the replace go through even after the host has saved
            // its state.
            transaction.commitAllowingStateLoss();
        }
    }
}
