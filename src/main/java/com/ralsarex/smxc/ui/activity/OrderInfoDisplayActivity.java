/*
 * Renders one order on screen: progress icons, a product row, deduction rows, totals, a worker
 * card, order text fields, car info, three photo grids and any extra-payment rows. onCreate sets
 * the layout and creates the three photo adapters. A caller then passes the order to
 * bindOrderDetail, which marks the progress icons through showOrderDetail and fills each section.
 * It inflates rows into wrapper layouts and sizes each grid with adjustGridHeight so the grid can
 * sit inside the scroll view. Tapping a photo opens ImageDisplayActivity on that grid's list, and
 * tapping the contact icon opens CallServiceActivity with the worker phone taken from the
 * orderDetail field.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.bean.DeductionVO;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.CallServiceActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.WcwDifferencesPriceOrder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示订单详情信息
 */
public class OrderInfoDisplayActivity extends HuijiaActivity {

    @Bind(R.id.tv_order_total_price)
    TextView mTvOrderTotalPrice;
    @Bind(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @Bind(R.id.tv_worker_name)
    TextView mTvWorkerName;
    @Bind(R.id.tv_satisfy)
    TextView tv_satisfy;
    @Bind(R.id.tv_service_car)
    TextView tv_service_car;
    @Bind(R.id.ll_product_wrapper)
    ViewGroup ll_product_wrapper;
    @Bind(R.id.ll_deduction_wrapper)
    ViewGroup ll_deduction_wrapper;
    @Bind(R.id.layout_extra_pay)
    View ll_extra_pay;
    @Bind(R.id.layout_extra_pay_wrapper)
    LinearLayout layout_extra_pay_wrapper;
    @Bind(R.id.ll_service_before)
    View ll_service_before;
    @Bind(R.id.gv_service_before)
    GridView gv_service_before;
    @Bind(R.id.ll_service_after)
    View ll_service_after;
    @Bind(R.id.gv_service_after)
    GridView gv_service_after;
    @Bind(R.id.ll_service_destory)
    View ll_service_destory;
    @Bind(R.id.gv_service_destory)
    GridView gv_service_destory;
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
    @Bind(R.id.iv_step_2)
    ImageView iv_step_2;
    @Bind(R.id.iv_step_3)
    ImageView iv_step_3;
    @Bind(R.id.iv_step_4)
    ImageView iv_step_4;
    @Bind(R.id.iv_step_5)
    ImageView iv_step_5;
    @Bind(R.id.iv_step_6)
    ImageView iv_step_6;
    @Bind(R.id.iv_step_7)
    ImageView iv_step_7;

    @Bind(R.id.iv_dash_1)
    ImageView iv_dash_1;
    @Bind(R.id.iv_dash_2)
    ImageView iv_dash_2;
    @Bind(R.id.iv_dash_3)
    ImageView iv_dash_3;
    @Bind(R.id.iv_dash_4)
    ImageView iv_dash_4;
    @Bind(R.id.iv_dash_5)
    ImageView iv_dash_5;
    @Bind(R.id.iv_dash_6)
    ImageView iv_dash_6;

    @Bind(R.id.scroll_content)
    ScrollView scroll_content;
    @Bind(R.id.layout_meicheshi_info)
    View layout_meicheshi_info;

    /**
     * contactWorker reads the worker phone from this field, so it must be non-null before the
     * contact icon is tapped. bindOrderDetail takes its order as a parameter and does not store it
     * here.
     */
    protected SmxcOrderDetailVO orderDetail;
    /**
     * There is one adapter per photo grid. They are created once in onCreate and refilled through
     * replaceAll on every bindOrderDetail call.
     */
    private OrderLogAdapter beforePicAdapter;
    private OrderLogAdapter afterPicAdapter;
    private OrderLogAdapter destroyPicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId lets a subclass swap the layout, but that layout must still contain every
        // bound id, or the binder throws.
        setContentView(getLayoutId());
        beforePicAdapter = new OrderLogAdapter(this);
        afterPicAdapter = new OrderLogAdapter(this);
        destroyPicAdapter = new OrderLogAdapter(this);
    }

    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Must run after onCreate and after view injection, since it uses the adapters and the bound
     * widgets. Product rows are cleared and rebuilt, so each call leaves exactly one product row.
     */
    public void bindOrderDetail(SmxcOrderDetailVO orderDetail) {
        showOrderDetail(orderDetail);
        ll_product_wrapper.removeAllViews();
        addProductItem(orderDetail.getProductPic(),
                orderDetail.getProductName(), orderDetail.getSalePrice(),
                orderDetail.getCount());
        // Deduction rows are cleared only when the new list is non-empty. With a null or empty
        // list, rows from an earlier call stay in place.
        if (!CollectionUtils.isListEmpty(orderDetail.getDeductionDetail())) {
            ll_deduction_wrapper.removeAllViews();
            for (DeductionVO deductionVO : orderDetail.getDeductionDetail()) {
                addDeductionItem(deductionVO.getName(),
                        deductionVO.getAmount());
            }
        }
        mTvPriceLabel.setText(String.format("共%d件商品    小计：",
                orderDetail.getCount()));
        // A pay status of exactly "0" shows getPayAmount and leaves the pay-way text as it was.
        // Any other value, including null, shows the pay way and getRealPayAmount.
        if ("0".equals(orderDetail.getPayStatus())) {
            mTvOrderTotalPrice.setText(NumberUtils.formatCentsFixed(orderDetail
                    .getPayAmount()));
        } else {
            mTvPayWay.setText(orderDetail.getPayWay());
            mTvOrderTotalPrice.setText(NumberUtils
                    .formatCentsFixed(orderDetail.getRealPayAmount()));
        }
        // The worker card is hidden when no worker id is set. Otherwise the icon is loaded only
        // when a URL exists, so an empty URL keeps whatever image the view already had.
        if (TextUtils.isEmpty(orderDetail.getWorkerId())) {
            layout_meicheshi_info.setVisibility(View.GONE);
        } else {
            layout_meicheshi_info.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderDetail.getWorkerIcon()))
                ImageLoaderHelper.getInstance().displayImage(
                        orderDetail.getWorkerIcon(), mIvPhoto);
            mTvWorkerName.setText(orderDetail.getWorderName());
            tv_satisfy.setText("满意度 " + "99%");
        }

        mTvOrderId.setText(orderDetail.getOrderId());
        mTvServiceAddress.setText(orderDetail.getLocation());
        mTvOrderTime.setText(orderDetail.getOrderTime());
        mTvAppointTime.setText(orderDetail.getAppointTime());
        mTvComment.setText(orderDetail.getRemark());

        // Only the first space-separated word of the car info is shown: "A B C" gives "A". A
        // string of only spaces splits to an empty array, so the whole string is shown. A null or
        // empty value leaves the text unchanged.
        String carModelInfo = orderDetail.getCarInfo();
        if (!TextUtils.isEmpty(carModelInfo)) {
            String[] carInfoSplit = carModelInfo.split(" ");
            if (!CollectionUtils.isArrayEmpty(carInfoSplit)) {
                tv_service_car.setText(carInfoSplit[0]);
            } else {
                tv_service_car.setText(carModelInfo);
            }
        }

        setupPicGrid(ll_service_before, gv_service_before, beforePicAdapter,
                orderDetail.getServiceBeforePics());

        setupPicGrid(ll_service_after, gv_service_after, afterPicAdapter,
                orderDetail.getServiceAfterPics());

        setupPicGrid(ll_service_destory, gv_service_destory,
                destroyPicAdapter, orderDetail.getServiceDamagedPics());

        // Each extra-payment entry inflates one item_extra_pay row holding its content, its amount
        // with a yen sign and its pay type. The wrapper is cleared first, so repeat calls do not
        // duplicate rows. The whole section is hidden when the list is empty.
        if (!CollectionUtils.isListEmpty(orderDetail.getDifferencesPriceOrders())) {
            ll_extra_pay.setVisibility(View.VISIBLE);
            layout_extra_pay_wrapper.removeAllViews();
            for (WcwDifferencesPriceOrder differencesPriceOrder : orderDetail
                    .getDifferencesPriceOrders()) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View root = inflater.inflate(R.layout.item_extra_pay,
                        layout_extra_pay_wrapper, false);
                ((TextView) root.findViewById(R.id.tv_pay_comment)).setText(differencesPriceOrder.getDifferencesPriceContent());
                ((TextView) root.findViewById(R.id.tv_pay_amount)).setText(NumberUtils.formatCentsWithYenSign(differencesPriceOrder.getDifferencesPayAmount()));
                ((TextView) root.findViewById(R.id.tv_pay_way)).setText(differencesPriceOrder.getPayType());
                layout_extra_pay_wrapper.addView(root);
            }
        } else {
            ll_extra_pay.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one photo section. A null or empty list hides the container; otherwise the grid is
     * filled and sized, and each tap opens the image viewer.
     */
    private void setupPicGrid(View layout,
                              GridView gridView,
                              final OrderLogAdapter picAdapter,
                              List<SmxcOrderDetailVO.OrderOperateLog> pictureList) {
        if (CollectionUtils.isListEmpty(pictureList)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            gridView.setAdapter(picAdapter);
            picAdapter.replaceAll(pictureList);
            // The height must be set after replaceAll, because adjustGridHeight counts the
            // adapter's items. The scroll view's relayout is posted so it runs after the current
            // pass and picks up the new grid height.
            adjustGridHeight(gridView);
            scroll_content.post(new Runnable() {
                @Override
                public void run() {
                    scroll_content.requestLayout();
                }
            });
            // URLs are collected in list order, so a tapped position indexes the same photo in
            // image_list. The 5 is only the starting capacity.
            final ArrayList<String> picUrls = new ArrayList<>(5);
            for (SmxcOrderDetailVO.OrderOperateLog picInfo : pictureList) {
                picUrls.add(picInfo.getPic());
            }
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reports the click to the GrowingIO agent before handling it.
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    Intent i = new Intent(OrderInfoDisplayActivity.this, ImageDisplayActivity.class);
                    // Passes the tapped adapter item as url, the full URL list and the index, so
                    // the viewer can open at that photo.
                    i.putExtra("url", (Serializable) picAdapter.getItem(position));
                    i.putStringArrayListExtra("image_list", picUrls);
                    i.putExtra("position", position);
                    startIntent(i);
                }
            });
        }
    }

    /**
     * Marks the progress icons by order status. Statuses 10, 20, 22, 23, 30 and 40 select a
     * growing prefix of icons; for example, 22 selects steps 2–4 and dashes 2–4. Statuses 90–92
     * deselect the icons they list, while 00 and unknown values change nothing, so icons selected
     * by an earlier call stay selected. A null status throws NullPointerException from the String
     * switch.
     */
    private void showOrderDetail(SmxcOrderDetailVO orderDetailVO) {
        // 根据订单状态设置进度步骤的选中状态
        String orderStatus = orderDetailVO.getOrderStatus();
        switch (orderStatus) {
            case "90":
            case "91":
            case "92":
                // Dashes 1, 4 and 5 are not in this list, so they keep their current state.
                setViewsSelected(false, iv_step_2, iv_step_3, iv_step_4,
                        iv_step_5, iv_step_6, iv_step_7, iv_dash_2, iv_dash_3,
                        iv_dash_6);
                break;
            case "10":
                setViewsSelected(true, iv_step_2, iv_dash_2);
                break;
            case "20":
                setViewsSelected(true, iv_step_2, iv_dash_2, iv_step_3,
                        iv_dash_3);
                break;
            case "22":
                setViewsSelected(true, iv_step_2, iv_dash_2, iv_step_3,
                        iv_dash_3, iv_step_4, iv_dash_4);
                break;
            case "23":
                setViewsSelected(true, iv_step_2, iv_dash_2, iv_step_3,
                        iv_dash_3, iv_step_4, iv_dash_4, iv_step_5, iv_dash_5);
                break;
            case "30":
                setViewsSelected(true, iv_step_2, iv_dash_2, iv_step_3,
                        iv_dash_3, iv_step_4, iv_dash_4, iv_step_5, iv_dash_5,
                        iv_step_6, iv_dash_6);
                break;
            // Step 7 has no following dash, so 40 selects steps 2–7 and dashes 2–6. Dash 1 is
            // never selected by any status.
            case "40":
                setViewsSelected(true, iv_step_2, iv_dash_2, iv_step_3,
                        iv_dash_3, iv_step_4, iv_dash_4, iv_step_5, iv_dash_5,
                        iv_step_6, iv_dash_6, iv_step_7);
                break;
            case "00":
            default:
                break;
        }
    }

    /**
     * Applies one selected state to every view given. A null or empty array does nothing.
     */
    private void setViewsSelected(boolean selected, View... views) {
        if (views == null || views.length <= 0)
            return;
        for (View v : views) {
            v.setSelected(selected);
        }
    }

    /**
     * Appends one deduction row showing the name and the amount formatted with a yen sign,
     * preceded by a minus sign.
     */
    private void addDeductionItem(String type, double amount) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View root = inflater.inflate(R.layout.item_smxc_deduction,
                ll_deduction_wrapper, false);

        TextView tv_discount_type = (TextView) root
                .findViewById(R.id.tv_discount_type);
        TextView tv_discount_amount = (TextView) root
                .findViewById(R.id.tv_discount_amount);

        tv_discount_type.setText(type);
        tv_discount_amount.setText("-"
                + NumberUtils.formatCentsWithYenSign(amount));

        ll_deduction_wrapper.addView(root);
    }

    /**
     * Appends one product row. The view with id tv_product_price shows the price, and the view
     * with id tv_product_amount shows the count as " X" plus the number, e.g. " X2" for a count of
     * 2.
     */
    private void addProductItem(String productIconUrl, String productName,
                                double salePrice, int count) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View root = inflater.inflate(R.layout.item_smxc_product,
                ll_product_wrapper, false);

        ImageView iv_product_icon = (ImageView) root
                .findViewById(R.id.iv_product_image);
        TextView tv_product_name = (TextView) root
                .findViewById(R.id.tv_product_name);
        TextView tv_product_amount = (TextView) root
                .findViewById(R.id.tv_product_price);
        TextView tv_product_count = (TextView) root
                .findViewById(R.id.tv_product_amount);

        ImageLoaderHelper.getInstance().displayImage(productIconUrl,
                iv_product_icon);
        tv_product_name.setText(productName);
        tv_product_amount
                .setText(NumberUtils.formatCentsWithYenSign(salePrice));
        tv_product_count.setText(" X" + count);

        ll_product_wrapper.addView(root);

    }

    /**
     * Called through the binder's debounced listener. It reads orderDetail, so a tap before that
     * field is set throws NullPointerException.
     */
    @OnClick(R.id.iv_contact_worker)
    public void contactWorker() {
        Intent i = new Intent(this, CallServiceActivity.class);
        i.putExtra("service_number", orderDetail.getWorkerPhone());
        startIntent(i);
    }

    /**
     * 根据item总数设置GridView的高度
     */
    public void adjustGridHeight(GridView gridView) {
        // Sets the height to rows × item size plus one vertical spacing per row. Items are treated
        // as square, each one third of the screen width minus 48dp. Example: a 1080px screen where
        // 48dp is 144px, with 5 items in 3 columns, gives width (1080−144)/3 = 312 and rows 5/3 =
        // 1, plus 1 for the remainder = 2, so the height is 624 + 2 × spacing. Without an adapter
        // nothing changes, so call this after setAdapter.
        ListAdapter adapter = gridView.getAdapter();
        if (adapter != null) {
            int gridPadding = AndroidUtils.dipToPx(16 + 16 + 16);
            int itemWidth = (AndroidUtils.getScreenWidth((Context) this) - gridPadding) / 3;
            int itemCount = adapter.getCount() / gridView.getNumColumns();
            if (adapter.getCount() % gridView.getNumColumns() != 0)
                itemCount++;
            int itemTotalHeight = 0;
            for (int i = 0; i < itemCount; i++) {
                itemTotalHeight += itemWidth;
            }
            // 设置GridView的高度
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = itemTotalHeight
                    + (gridView.getVerticalSpacing() * itemCount);
            gridView.setLayoutParams(params);
        }
    }

}
