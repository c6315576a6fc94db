/*
 * Shows the progress of one order as a chain of flow nodes, with pay, evaluate or cancel buttons
 * chosen from the current status. The order ID must be set before the view is created;
 * onViewCreated then builds one map view and one image adapter and asks the presenter for the
 * order flow and detail. Those results come back through showOrderFlow and showOrderDetail.
 * showOrderFlow derives the current status, picks the buttons and builds one view per node with
 * createFlowNodeView, which may place the shared map in a node and set the worker position. Push,
 * evaluation and payment events all trigger the same reload, and the fragment's lifecycle calls
 * are passed on to the map view.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ralsarex.framework.image.ImageLoaderHolder;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.widget.viewpager.LoopViewPager;
import com.ralsarex.framework.widget.viewpager.ListPagerAdapter;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.dialog.BottomDialog;
import com.ralsarex.huijia.ui.view.NodeProgressLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.OrderFlowVO;
import com.ralsarex.smxc.ui.activity.CancelOrderActivity;
import com.ralsarex.smxc.ui.activity.EvaluateSubmitActivity;
import com.ralsarex.smxc.ui.activity.ImageDisplayActivity;
import com.ralsarex.smxc.ui.activity.MeicheshiLocationActivity;
import com.ralsarex.smxc.ui.activity.SmxcPayActivity;
import com.ralsarex.smxc.ui.dialog.CompanyPayWaitingDialog;
import com.ralsarex.smxc.ui.presenter.OrderDetailPresenter2;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderStatusFragment extends HuijiaFragment implements OrderDetailPresenter2.OrderDetailView {
    /**
     * Attached to this view in onViewCreated and detached in onDestroy; its load results arrive
     * through the OrderDetailView callbacks below.
     */
    private OrderDetailPresenter2 orderPresenter = new OrderDetailPresenter2();
    @Bind(R.id.node_layout) NodeProgressLayout node_layout;
    @Bind(R.id.btn_pay) Button btn_pay;
    @Bind(R.id.btn_evaluate) Button btn_evaluate;
    @Bind(R.id.btn_cancel_order) Button btn_cancel_order;
    private String orderId;
    private SmxcOrderDetailVO orderDetail;
    private BottomDialog bottomDialog;
    private ImagePagerAdapter imagePagerAdapter;
    private CompanyPayWaitingDialog payWaitingDialog;
    /**
     * Set by showOrderFlow before any node is built, because createFlowNodeView reads it to decide
     * whether a node shows the map.
     */
    private String orderStatus;//当前订单状态

    //定位 地图控件
    private SimpleMapFragment mapFragment;
    private MapView mapView;
    private AMap aMap;
    private UiSettings uiSettings;// 定制化属性的设置类（定制编辑地图）
    /**
     * Set inside createFlowNodeView from a node's coordinates. It is read after all nodes are
     * built to place the marker, and again by the map click handler.
     */
    private LatLng workerLocation;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching comes before refreshOrder so that load results have a view to reach.
        orderPresenter.attach(this);

        // Without an ID no map view is created, so mapView stays null and the lifecycle methods
        // further down skip it.
        if (TextUtils.isEmpty(orderId)) {
            AndroidUtils.showToast("订单ID为空");
        } else {
            // 订单状态布局里面的所有子地图控件都用同一个地图对象
            mapView = (MapView)LayoutInflater.from(getContext()).inflate(R.layout.node_order_status_map, null);
            // onCreate gets the saved state here, to match the onResume, onPause, onDestroy and
            // onSaveInstanceState calls made further down. The view is inflated without a parent
            // so it can later be put into whichever node needs it.
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            // One adapter is shared by every node's pager, and it must exist before refreshOrder
            // because createFlowNodeView sets it on each pager.
            imagePagerAdapter = new ImagePagerAdapter(getActivity());
            refreshOrder();
        }
    }
    
    /**
     * 禁用地图交互
     */
    private void disableMapInteraction() {
        // Called each time the map is placed in a node, so every placement turns the same controls
        // and gestures off.
        uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        uiSettings.setCompassEnabled(false);// 设置指南针是否显示
        uiSettings.setZoomControlsEnabled(false);// 设置是否显示缩放按钮
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setAllGesturesEnabled(false);// 禁用所有手势
        aMap.setMyLocationEnabled(false);// 不触发定位
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * Adds a marker with the red marker drawable at latlng and returns it. When the flag is true
     * the icon is anchored at its center (0.5, 0.5); otherwise the library's default anchor
     * applies.
     */
    public Marker addMarker(LatLng latlng, boolean aoDefaultIcon) {
        MarkerOptions options = new MarkerOptions();
        options.position(latlng);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_red));
        if (aoDefaultIcon) {
            options.anchor(0.5f, 0.5f);
        }
        return aMap.addMarker(options);
    }


    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy runs.
        orderPresenter.detach();
        super.onDestroy();
    }

    private void refreshOrder() {
        // Both requests go out together and their results return separately. Every event handler
        // reuses this method to reload.
        if (!TextUtils.isEmpty(orderId)) {
            orderPresenter.loadOrderFlow(orderId);
            orderPresenter.loadOrderDetail(orderId);
        }
    }

    /**
     * Only stores the ID; it has to be called before onViewCreated, which starts the first load.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void showOrderDetail(SmxcOrderDetailVO result) {
        this.orderDetail = result;
    }

    @Override
    public void showOrderFlow(ArrayList<OrderFlowVO> orderFlowList) {
        // 流程导航列表不能为空
        Log.e("list==>>", orderFlowList.toString());
        // An empty list leaves the buttons and nodes as they were.
        if (CollectionUtils.isListEmpty(orderFlowList)) {
            return;
        }

        // Cancel is hidden first and only turned back on in the final branch, for "10" or "20".
        btn_cancel_order.setVisibility(View.GONE);
        int nodeAmount = orderFlowList.size();
        // The current status is taken from the last node; if that is empty and there are at least
        // two nodes, the node before it is used. Example: statuses "10", "20", "" give "20", so
        // pay and evaluate are hidden and cancel is shown.
        orderStatus = orderFlowList.get(nodeAmount - 1).getStatus();
        if (TextUtils.isEmpty(orderStatus) && orderFlowList.size() >= 2) {
            orderStatus = orderFlowList.get(nodeAmount - 2).getStatus();
        }

        // 根据订单状态显示支付、评价或取消按钮
        if ("40".equals(orderStatus)) {
            btn_pay.setVisibility(View.VISIBLE);
            btn_evaluate.setVisibility(View.GONE);
        } else if (("50".equals(orderStatus))) {
            btn_pay.setVisibility(View.GONE);
            btn_evaluate.setVisibility(View.VISIBLE);
        } else {
            btn_pay.setVisibility(View.GONE);
            btn_evaluate.setVisibility(View.GONE);
            if ("10".equals(orderStatus) || "20".equals(orderStatus) ){
                btn_cancel_order.setVisibility(View.VISIBLE);
            }
        }

        // The second argument is true only when the current status is "60".
        if ("60".equals(orderStatus)) {
            node_layout.setTotalNodeAmount(nodeAmount, true);
        } else {
            node_layout.setTotalNodeAmount(nodeAmount, false);
        }

        // Nodes are built in list order after orderStatus is set, since createFlowNodeView reads
        // it. A node may also set workerLocation, which is why the marker is only added after the
        // loop.
        View[] nodeView = new View[nodeAmount];
        for (int i = 0; i < nodeAmount; i++) {
            nodeView[i] = createFlowNodeView(orderFlowList.get(i));
        }
        node_layout.setNodeView(nodeView);

        // The marker is centered on the worker position, and the camera jumps there at zoom level
        // 12.
        if (aMap != null && workerLocation != null) {
            addMarker(workerLocation, true);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(workerLocation, 12));
        }

    }

    /**
     * 创建订单流程节点view
     */
    private View createFlowNodeView(final OrderFlowVO orderFlow) {
        View rootLayout = LayoutInflater.from(getActivity()).inflate(R.layout.node_order_status,
                null);
        LinearLayout ll_order_phone = (LinearLayout) rootLayout.findViewById(R.id.ll_order_phone);
        TextView tv_order_status = (TextView) rootLayout.findViewById(R.id.tv_order_status_desc);
        TextView tv_date_time = (TextView) rootLayout.findViewById(R.id.tv_date_time);
        TextView tv_comment = (TextView) rootLayout.findViewById(R.id.tv_comment);
        LinearLayout ll_status_worker = (LinearLayout) rootLayout.findViewById(R.id.ll_status_worker);
        TextView tv_name = (TextView) rootLayout.findViewById(R.id.tv_name);
        TextView tv_phone = (TextView) rootLayout.findViewById(R.id.tv_phone);
        FrameLayout fl_wrapper = (FrameLayout) rootLayout.findViewById(R.id.fl_wrapper);

        LoopViewPager pager_image = (LoopViewPager) rootLayout.findViewById(R.id.view_pager);
        // Every node's pager shares the one adapter. A tap opens the image display with the
        // adapter's item at the tapped position.
        pager_image.setAdapter(imagePagerAdapter);
        pager_image.setOnItemClickListener(new LoopViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ImageDisplayActivity.class);
                intent.putExtra("url", imagePagerAdapter.getItem(position));
                startIntent(intent);
            }
        });

        // Node status "20" shows the worker's name and phone instead of the comment and images.
        if ("20".equals(orderFlow.getStatus())) {
            // 已分配
            pager_image.setVisibility(View.GONE);
            //工人信息显示，故评论一栏不予显示
            tv_comment.setVisibility(View.GONE);
            ll_status_worker.setVisibility(View.VISIBLE);
            tv_order_status.setText(orderFlow.getOrderStatus());
            tv_date_time.setText(orderFlow.getOrderFlowTime());
            tv_name.setText(orderFlow.getWorkName() + ":");
            tv_phone.setText(orderFlow.getPhone());

            // Tapping the phone row opens a bottom dialog that is built on the first tap and
            // reused after that. Its button dismisses the dialog and opens the dialer with a tel:
            // URI.
            ll_order_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {                    
                    if (bottomDialog == null) {
                        bottomDialog = new BottomDialog(getActivity());
                        bottomDialog.addButton("拨打电话:" + orderFlow.getPhone(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + orderFlow.getPhone()));
                                startActivity(intent);
                            }
                        });
                    }
                    bottomDialog.show();
                }
            });
            // The map appears only when the order's current status is also "20" and the node
            // carries exactly two coordinates.
            if ("20".equals(orderStatus)) {
                double[] coordinates = orderFlow.getCoordinates();
                if (coordinates != null && coordinates.length == 2   ) {
                    fl_wrapper.setVisibility(View.VISIBLE);
                    // The wrapper is emptied, and the shared map view is taken out of the node it
                    // was last added to, before it is added here.
                    fl_wrapper.removeAllViews();
                    if (mapView.getParent() != null) {
                        ((ViewGroup) mapView.getParent()).removeView(mapView);
                    }
                    fl_wrapper.addView(mapView);

                    disableMapInteraction();                    
                    // Coordinates are read longitude first, latitude second: {120.5, 30.2} gives
                    // latitude 30.2 and longitude 120.5.
                    workerLocation = new LatLng(coordinates[1], coordinates[0]);

                    // 为map添加点击事件
                    aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                        @Override
						public void onMapClick(LatLng latLng) {
                            // The location screen gets the worker's position, name and phone.
                            // workerLocation is read at tap time, so it holds the last value set.
                            Intent intent = new Intent(getActivity(), MeicheshiLocationActivity.class);
                            intent.putExtra("lat", workerLocation.latitude);
                            intent.putExtra("lng", workerLocation.longitude);
                            intent.putExtra("worker_name", orderFlow.getWorkName());
                            intent.putExtra("worker_phone", orderFlow.getPhone());
                            startIntent(intent);
                        }
                    });
                }

            }
        } else if ("30".equals(orderFlow.getStatus())) {
            // 服务中
            tv_order_status.setText(orderFlow.getOrderStatus());
            tv_date_time.setText(orderFlow.getOrderFlowTime());
            tv_comment.setText(orderFlow.getOrderStatusDes());
            // The pager appears only when the node has pictures, and those pictures are handed to
            // this node's pager.
            if (CollectionUtils.isListEmpty(orderFlow.getPics())) {
                pager_image.setVisibility(View.GONE);
            } else {
                pager_image.setVisibility(View.VISIBLE);
                pager_image.setList(orderFlow.getPics());
            }
        } else {
            // 通用界面
            pager_image.setVisibility(View.GONE);
            tv_order_status.setText(orderFlow.getOrderStatus());
            tv_date_time.setText(orderFlow.getOrderFlowTime());
            tv_comment.setText(orderFlow.getOrderStatusDes());
            // A status "60" node gets the primary theme color and hides its comment.
            if ("60".equals(orderFlow.getStatus())) {
                // 评价状态用主题色显示
                tv_order_status.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_comment.setVisibility(View.GONE);
            }
        }

        return rootLayout;
    }

    @OnClick(R.id.btn_evaluate)
    public void gotoEvaluate() {
        Intent intent = new Intent(getActivity(), EvaluateSubmitActivity.class);
        intent.putExtra("order_id", orderId);
        startIntent(intent);
    }

    @OnClick(R.id.btn_pay)
    public void gotoPay() {
        Intent intent = new Intent(getActivity(), SmxcPayActivity.class);
        intent.putExtra("order_id", orderId);
        startIntent(intent);
    }

    @OnClick(R.id.btn_cancel_order)
    public void cancelOrder(){
        // CancelOrderActivity.start opens the screen itself, while the two handlers above build an
        // intent with the order ID and pass it to startIntent.
        CancelOrderActivity.start(getActivity(), orderId);
    }

    @Override
    public void onEvent(CodeEvent codeEvent) {
        // Only the push code for a changed order status reloads; any other code is ignored.
        if (codeEvent.code == CodeEvent.JPUSH_SMXC_ORDER_STATUS_CHANGED) {
            refreshOrder();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvaluateEvent(EvaluateEvent event) {
        // A successful evaluation reloads the order so the buttons and nodes follow the new
        // status.
        if (event.code == EvaluateEvent.EVALUATE_SUCCESS) {
            refreshOrder();
        }
    }

    /**
     * Priority 15 makes EventBus deliver this before lower-priority subscribers on the posting
     * thread. A company-pay request shows a waiting dialog, which is created once and then reused;
     * any other payment code reloads the order.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 15)
    public void onEvent(PaySuccessEvent event) {
        if (event.code == PaySuccessEvent.APPLY_COMPANY_PAY) {
            if (payWaitingDialog == null) {
                payWaitingDialog = new CompanyPayWaitingDialog(getActivity());
            }
            payWaitingDialog.show();
        } else {
            refreshOrder();
        }
    }

    /**
     * These three OrderDetailView callbacks are left empty, so menus, loading state and
     * cancellation change nothing on this screen.
     */
    @Override
    public void showAppMenu(AppMenuVO appMenu) {

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is null when no order ID was set at view creation, so each lifecycle forward
        // checks it first.
        if (mapView != null) {
            mapView.onResume();
        }
      
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }


    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView runs.
        if (mapView != null){
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mapView!=null){
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Supplies pages of image URLs to the flow-node pagers. It reuses convertView and shows a
     * 1-based position label.
     */
    class ImagePagerAdapter extends ListPagerAdapter<String> {
        public ImagePagerAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.pager_item_image, parent, false);
            }

            ImageView iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            TextView tv_position = (TextView) convertView.findViewById(R.id.tv_position);
            // getRealPosition maps the looping pager position to an index in items, and an empty
            // URL loads no image.
            String url = items.get(getRealPosition(position));
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderHolder.getInstance().displayImage(url, iv_image);
            }

            // Example: the second of five images shows "2/5".
            tv_position.setText((getRealPosition(position) + 1) + "/" + getDataSize());

            return convertView;
        }
    }
}
