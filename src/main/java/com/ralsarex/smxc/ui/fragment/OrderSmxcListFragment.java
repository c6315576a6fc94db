/*
 * Shows one filtered set of orders in a list, loading through OrderListPresenter and displaying
 * through OrderSmxcAdapter. onCreate wires the presenter, the adapter and the delete callback, and
 * reads the filter from the arguments set by newInstance. Refresh and load-more pass that filter
 * to the presenter, which hands rows back through showOrders. Bus events for login, logout,
 * cancellation, status pushes, order changes, payment and evaluation reload the first page. One
 * payment code opens a waiting dialog instead.
 */
package com.ralsarex.smxc.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.LogoutEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.support.StringCallback;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter2;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.activity.OrderDetailActivity;
import com.ralsarex.smxc.ui.dialog.CompanyPayWaitingDialog;
import com.ralsarex.smxc.ui.presenter.OrderListPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSmxcListFragment extends ListFragment implements OnItemClickListener, OrderListPresenter.OrderListView {

    private OrderListPresenter presenter;
    private OrderSmxcAdapter adapter;
    /**
     * Filter value sent to the presenter; it stays 0 until onCreate reads it from the arguments.
     */
    private int orderStatus = 0;
    /**
     * Created on the first company-pay event and reused after that.
     */
    private CompanyPayWaitingDialog payWaitingDialog;

    /**
     * Returns null until onCreate has built the adapter.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
       return getOrderAdapter();
    }

    /**
     * Stores the filter under order_status. The fragment needs these arguments, because onCreate
     * reads them without a null check.
     */
    public static OrderSmxcListFragment newInstance(int orderStatus) {
        OrderSmxcListFragment fragment = new OrderSmxcListFragment();
        Bundle args = new Bundle();
        args.putInt("order_status", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    protected BaseRecyclerAdapter2 getOrderAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderListPresenter();
        // The presenter is attached before any load can be requested, since onRefresh and
        // onLoadMore call it directly.
        presenter.attach(this);
        adapter = new OrderSmxcAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        // Confirmed deletions from a row reach the presenter as the order id.
        adapter.setDeleteListener(new StringCallback() {
            @Override
            public void onResult(String r) {
                presenter.deleteOrder(r);
            }
        });
        orderStatus = getArguments().getInt("order_status");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected boolean shouldAddDecoration() {
        return false;
    }

    @Override
    public void onItemClick(int pos) {
        SmxcOrderListVO order = adapter.getItem(pos);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("order_id", order.getOrderId());
        // Here order_status carries the order's own status code string, not the integer list
        // filter this fragment keeps under the same key.
        intent.putExtra("order_status", order.getOrderStatus());
        startIntent(intent);
    }

    @Override
    public void showOrders(ArrayList<SmxcOrderListVO> orders) {
        adapter.setData(orders);
    }

    /**
     * Only the filter goes to the presenter. The page counts are not used here.
     */
    @Override
    public void onLoadMore(int currentPage, int totalItemsCount, int newItemCount) {
        presenter.loadNextPage(orderStatus);
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage(orderStatus);
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        // Shows the loading state before reloading after login.
        showLoading();
        onRefresh();
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        // Requests a reload and also clears the list right away by handing null to the adapter.
        onRefresh();
        showOrders((ArrayList<SmxcOrderListVO>) null);
    }

    @Override
    public void onEvent(CodeEvent event) {
        // Only a cancellation success or a pushed status change reloads; any other code is
        // ignored.
        if(event.code == CodeEvent.SMXC_ORDER_CANCEL_SUCCESS || event.code == CodeEvent.JPUSH_SMXC_ORDER_STATUS_CHANGED){
            onRefresh();
        }
    }

    @Subscribe
    public void onEvent(SmxcOrderEvent event){
        onRefresh();
    }

    /**
     * Runs on the posting thread. Priority 5 puts it ahead of lower-priority subscribers for the
     * same event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 5)
    public void onEvent(PaySuccessEvent event) {
        if (event.code == PaySuccessEvent.APPLY_COMPANY_PAY) {
            // Keeping one dialog means repeated events show the same window.
            if (payWaitingDialog == null) {
                payWaitingDialog = new CompanyPayWaitingDialog(getActivity());
            }
            CompanyPayWaitingDialog dialog = payWaitingDialog;
            // When the dialog is a Dialog it is shown through VdsAgent.showDialog, otherwise
            // through its own show.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        } else {
            onRefresh();
        }
    }

    @Subscribe
    public void onEvaluateEvent(EvaluateEvent event){
        // Any other evaluation code leaves the list unchanged.
        if (event.code == EvaluateEvent.EVALUATE_SUCCESS) {
            onRefresh();
        }
    }
}
