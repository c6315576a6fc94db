/*
 * Hosts two tabs for one order, order status and order detail, and shows an evaluate menu item
 * only when the loaded order detail has status "60". setOrderId passes the ID to both tab
 * fragments and should come before the view is created, because onViewCreated starts the detail
 * load only for a non-empty ID. The load result sets the menu's visibility, and tapping the menu
 * opens the evaluation result screen.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.ui.fragment.HuijiaTabFragment;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.activity.EvaluateResultActivity;

public class OrderStatusAndDetailFragment extends HuijiaTabFragment{
  /**
   * Both child fragments are created with this fragment and reused by getTabMenus, so an ID set
   * through setOrderId reaches the same instances the tabs show.
   */
  private OrderStatusFragment statusFragment = new OrderStatusFragment();
  private OrderDetailFragment detailFragment = new OrderDetailFragment();
  @Bind(R.id.tv_menu_evaluate) View tv_menu_evaluate;
  private int selectedTab2;
  private String orderId;
  private TabMenu[] tabMenus;
  private SmxcOrderDetailVO orderDetail;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.activity_order_status_and_detail, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (!TextUtils.isEmpty(orderId)) {
      loadOrderDetail(orderId);
    }
  }

  public void setOrderId(String orderId){
    this.orderId = orderId;
    statusFragment.setOrderId(this.orderId);
    detailFragment.setOrderId(this.orderId);
  }

  private void updateEvaluateVisibility() {
    if ("60".equals(orderDetail.getOrderStatus())) {
      tv_menu_evaluate.setVisibility(View.VISIBLE);
    } else {
      tv_menu_evaluate.setVisibility(View.GONE);
    }
  }

  @Override
  protected TabMenu[] getTabMenus() {
    // Built once and cached, so repeated calls return the same tab array and fragments.
    if (tabMenus == null) {
      tabMenus = new TabMenu[] {
          new TabMenu("订单状态", statusFragment), new TabMenu("订单详情", detailFragment)
      };
    }

    return tabMenus;
  }

  @OnClick(R.id.tv_menu_evaluate)
  public void onViewClick() {
    Intent intent = new Intent(getActivity(), EvaluateResultActivity.class);
    // The extras carry the order ID and the fixed source tag "order_detail".
    intent.putExtra("order_id", orderId);
    intent.putExtra("intent_source", "order_detail");
    startIntent(intent);
  }

  public void loadOrderDetail(String orderId) {
    ApiClient.getInstance().getFuserApi().getOrderDetail(orderId)
        .enqueue(new ApiCallback<SmxcOrderDetailVO>(getContext()) {
          @Override
          public void onSuccess(SmxcOrderDetailVO result) {
            // A result that arrives while the fragment is not visible, or a null result, is
            // dropped and leaves the menu as it was.
            if (!isVisible() || result == null) {
              return;
            }

            orderDetail = result;
            updateEvaluateVisibility();
          }
        });
  }
}
