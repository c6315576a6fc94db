/*
 * Shows one order's details and lets the user add the order's worker as a frequent worker.
 * setOrderId has to be called before the view is created; onViewCreated then attaches the
 * presenter and requests the detail. The fragment implements the presenter's view interface, whose
 * methods below take the results. showOrderDetail fills the text fields, rebuilds the price rows
 * and, when the order has a worker, starts a second request for that worker. Evaluation and
 * payment events from EventBus reload the same detail, so showOrderDetail must cope with running
 * many times.
 */
package com.ralsarex.smxc.ui.fragment;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.DeductionVO;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.OrderFlowVO;
import com.ralsarex.smxc.ui.dialog.CompanyPayWaitingDialog;
import com.ralsarex.smxc.ui.presenter.OrderDetailPresenter2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailFragment extends HuijiaFragment implements OrderDetailPresenter2.OrderDetailView {

    @Bind(R.id.layout_service_info)
    LinearLayout mLayoutServiceInfo;
    @Bind(R.id.tv_order_total_price)
    TextView mTvOrderTotalPrice;
    @Bind(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @Bind(R.id.tv_worker_name)
    TextView mTvWorkerName;
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.tv_service_address)
    TextView mTvServiceAddress;
    @Bind(R.id.tv_appoint_time)
    TextView mTvAppointTime;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.tv_pay_way)
    TextView mTvPayWay;
    @Bind(R.id.tv_price_label)
    TextView mTvPriceLabel;
    @Bind(R.id.layout_meicheshi_info)
    View layout_meicheshi_info;
    @Bind(R.id.tv_add_meicheshi)
    TextView tv_add_meicheshi;

    /**
     * Set through setOrderId. While it is null or empty, loadOrderDetail sends no request and the
     * screen stays unfilled.
     */
    private String orderId;
    /**
     * Copied from the latest detail. addMeicheshi only shows a toast while it is empty; otherwise
     * this id is passed to the presenter once the user confirms.
     */
    private String workerId;
    /**
     * Kept so addPriceItem can read the item count. It is null until the first detail arrives, and
     * addPriceItem checks for that.
     */
    private SmxcOrderDetailVO orderDetail;
    private OrderDetailPresenter2 presenter = new OrderDetailPresenter2();

    /**
     * Created on the first company-pay event and reused for later ones.
     */
    private CompanyPayWaitingDialog payWaitingDialog;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_detail, container, false);
    }

    /**
     * attach runs before loadOrderDetail, so the presenter already holds this fragment when the
     * first request starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);
        loadOrderDetail();
    }

    /**
     * Used for the first load and by both event handlers. With no order id it does nothing.
     */
    private void loadOrderDetail() {
        if (!TextUtils.isEmpty(orderId)) {
            presenter.loadOrderDetail(orderId);
        }
    }

    /**
     * Only an id set before onViewCreated triggers the first load. An id set later is used on the
     * next reload from an event.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Detaches here, the counterpart of attach in onViewCreated.
     */
    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    /**
     * vo must be non-null because its getters are called unconditionally. A later call replaces
     * the stored detail and worker id and rebuilds the price rows.
     */
    @Override
    public void showOrderDetail(SmxcOrderDetailVO vo) {
        orderDetail = vo;
        this.workerId = vo.getWorkerId();
        // With no worker the worker section is hidden and nothing more is requested. Otherwise the
        // section is shown and loadOrderResult is asked for that worker.
        if (TextUtils.isEmpty(workerId)) {
            layout_meicheshi_info.setVisibility(View.GONE);
        } else {
            layout_meicheshi_info.setVisibility(View.VISIBLE);
            presenter.loadOrderResult(workerId);
        }
        // The photo is replaced only when an icon url exists, so a reload without an icon keeps
        // the earlier image.
        if (!TextUtils.isEmpty(vo.getWorkerIcon())) {
            ImageLoaderHelper.getInstance().displayImage(vo.getWorkerIcon(), mIvPhoto);
        }
        mTvOrderId.setText(vo.getOrderId());
        mTvWorkerName.setText(vo.getWorderName());
        mTvServiceAddress.setText(vo.getLocation());
        mTvOrderTime.setText(vo.getOrderTime());
        mTvAppointTime.setText(vo.getAppointTime());
        mTvComment.setText(vo.getRemark());
        // Pay status "0" shows the total-price label with payAmount and leaves the pay-way text as
        // it was. Any other status, including null, shows the paid label with the pay way and
        // realPayAmount.
        if ("0".equals(vo.getPayStatus())) {
            mTvPriceLabel.setText("订单总价：");
            mTvOrderTotalPrice.setText(NumberUtils.formatCentsWithYenSign(vo.getPayAmount()));
        } else {
            mTvPriceLabel.setText("订单实付：");
            mTvPayWay.setText(vo.getPayWay());
            mTvOrderTotalPrice.setText(NumberUtils.formatCentsWithYenSign(vo.getRealPayAmount()));
        }
        // Without this, each reload would append a second copy of every row.
        mLayoutServiceInfo.removeAllViews();
        // Only "carwash" orders with a non-empty catalog list get one row per catalog item. Every
        // other order, including a carwash order with an empty list, gets a single product row.
        // Deductions then add one minus row each. For example, a carwash order with two catalog
        // items and one deduction ends with three rows.
        if ("carwash".equals(vo.getCategoryCode()) && !CollectionUtils.isListEmpty(vo.getCatalogVOs())) {
            for (CatalogVO item : vo.getCatalogVOs()) {
                addPriceItem(item.getCatalogName(), item.getSalePrice(), 1);
            }
        } else {
            addPriceItem(vo.getProductName(), vo.getSalePrice(), 1);
        }
        if (!CollectionUtils.isListEmpty(vo.getDeductionDetail())) {
            for (DeductionVO d : vo.getDeductionDetail()) {
                addPriceItem(d.getName(), d.getAmount(), 0);
            }
        }
    }

    /**
     * Inflates one row into mLayoutServiceInfo. Type 0 is a deduction shown with a leading minus;
     * any other type is a priced item. getActivity() must be non-null for the inflater, so it
     * needs an attached fragment.
     */
    private void addPriceItem(String name, double price, int type) {
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.smxc_service_item_detail, mLayoutServiceInfo, false);
        TextView priceItem = (TextView) item.findViewById(R.id.tv_service_item);
        TextView priceValue = (TextView) item.findViewById(R.id.tv_service_money);
        TextView tv_original_money = (TextView) item.findViewById(R.id.tv_original_money);
        // ORs in the strike-through flag so the other paint flags on the original-price text are
        // kept. This method never sets that text itself.
        tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceItem.setText(name);
        if (type == 0) {
            priceValue.setText("-" + NumberUtils.formatCentsWithYenSign(price));
        } else {
            priceValue.setText(NumberUtils.formatCentsWithYenSign(price));
            // When the order count is above 1, item rows get " X" and the count appended, so a
            // count of 3 shows "name X3". The suffix is added to every catalog row alike.
            if (orderDetail != null && orderDetail.getCount() > 1) {
                priceItem.setText(name + " X" + orderDetail.getCount());
            }
        }
        mLayoutServiceInfo.addView(item);
    }

    @Override
    public void showOrderFlow(ArrayList<OrderFlowVO> orderFlow) {
    }

    /**
     * Only EVALUATE_SUCCESS reloads the detail; other codes are ignored.
     */
    @Subscribe
    public void onEvaluateEvent(EvaluateEvent event) {
        if (event.code == EvaluateEvent.EVALUATE_SUCCESS) {
            loadOrderDetail();
        }
    }

    /**
     * A company-pay application shows the waiting dialog, created once and then reused. Every
     * other payment code reloads the detail. POSTING runs this on the thread that posted the
     * event, and priority 10 puts it ahead of lower-priority subscribers for the same event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    public void onEvent(PaySuccessEvent event) {
        if (event.code == PaySuccessEvent.APPLY_COMPANY_PAY) {
            if (payWaitingDialog == null) {
                payWaitingDialog = new CompanyPayWaitingDialog(getActivity());
            }
            // A Dialog is shown through VdsAgent.showDialog; anything else is shown by its own
            // show().
            if (!(payWaitingDialog instanceof Dialog)) {
                payWaitingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) payWaitingDialog);
            }
        } else {
            loadOrderDetail();
        }
    }

    /**
     * Needs the worker id from a loaded detail, otherwise only a toast appears. Nothing is sent
     * until the dialog's confirm button is pressed, and that press also dismisses the dialog.
     */
    @OnClick(R.id.tv_add_meicheshi)
    public void addMeicheshi() {
        if (!TextUtils.isEmpty(workerId)) {
            final AlertDialog dialog = new AlertDialog(getActivity());
            dialog.setMessageSize(14);
            dialog.showWithTitle("添加为常用美车师？", "添加该美车师为您的常用美车师后，可在“我的”模块中进行统一管理，系统派单时会优先安排您的常用美车师为您服务。");
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Passes the worker id, not the order id.
                    presenter.cancelOrder(workerId);
                    dialog.dismiss();
                }
            });

        } else {
            AndroidUtils.showToast("系统异常");
        }

    }

    /**
     * Puts the add button into its done state: new text, gray background, and not clickable, so
     * the add can't be repeated from this screen.
     */
    @Override
    public void onCancelled() {
        tv_add_meicheshi.setText("已添加为常用美车师");
        tv_add_meicheshi.setBackground(getResources().getDrawable(R.drawable.shape_gray));
        tv_add_meicheshi.setClickable(false);
    }

    @Override
    public void showAppMenu(AppMenuVO appMenu) {

    }

    /**
     * A true value puts the add button into its done state through onCancelled; false changes
     * nothing.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            onCancelled();
        }
    }
}
