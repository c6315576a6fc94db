/*
 * Shows a two-pane service catalogue: a vertical list of root categories on the left, a
 * three-column grid of the selected root's child categories on the right, and an optional banner
 * image above. onCreate sets up both lists and asks ServiceListPresenter to load data. The
 * presenter calls back into showServices, which builds both adapters, preselects the first root
 * and installs the click listener that later switches the banner and the grid.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiService;
import com.ralsarex.huijia.bean.ServiceRoot;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.adapter.ServiceChildAdapter;
import com.ralsarex.huijia.ui.adapter.ServiceRootAdapter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.ServiceListPresenter;
import com.ralsarex.huijia.ui.widget.recyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends HuijiaActivity implements ServiceListPresenter.ServiceListView {

  @Bind(R.id.left_rec) RecyclerView mLeftRec;
  @Bind(R.id.right_rec) RecyclerView mRightRec;
  @Bind(R.id.layout_banner_wrapper) View layout_banner_wrapper;
  @Bind(R.id.banner_top) ImageView banner_top;
  private List<ServiceRoot> serviceRoots;
  private ServiceRootAdapter leftAdapter;
  private ServiceChildAdapter rightAdapter;
  private ServiceListPresenter presenter;
  protected ApiService apiService = ApiClient.getInstance().getFuserApi();
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service);
    serviceRoots = new ArrayList<>();
    mLeftRec.setLayoutManager(new LinearLayoutManager(this));
    mRightRec.setLayoutManager(new GridLayoutManager(this, 3));
    presenter = new ServiceListPresenter();
    // Attach before loadServices so the presenter has a view to deliver the result to.
    presenter.attach(this);
    presenter.loadServices();
    mLeftRec.addItemDecoration(new DividerItemDecoration(this));
  }

  // Detach so a list that arrives after the screen is gone is not shown on it.
  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detach();
  }

  /**
   * Requires a non-empty list, because services.get(0) fills the initial banner and grid. Both
   * adapters are created anew on each call, and the listener keeps this same list, so the
   * positions it receives index into it.
   */
  @Override public void showServices(final ArrayList<ServiceRoot> services) {
    leftAdapter = new ServiceRootAdapter(this, services);
    mLeftRec.setAdapter(leftAdapter);
    leftAdapter.setSelectedPosition(0);
    final ServiceRoot serviceRoot = services.get(0);
    // An empty or null ad URL hides the whole banner wrapper instead of showing a blank image, and
    // each clicked root follows the same rule.
    if (!TextUtils.isEmpty(serviceRoot.getAdImageUrl())){
      layout_banner_wrapper.setVisibility(View.VISIBLE);
      ImageLoaderHelper.getInstance().displayImage(serviceRoot.getAdImageUrl(), banner_top);
    }else{
      layout_banner_wrapper.setVisibility(View.GONE);
    }
    rightAdapter = new ServiceChildAdapter(this, serviceRoot.getChildCategory());
    mRightRec.setAdapter(rightAdapter);
    leftAdapter.setOnRootClickListener(new ServiceRootAdapter.OnRootClickListener() {
      @Override public void onRootClick(View v, final int position) {
        ServiceRoot clickedRoot = services.get(position);
        if (!TextUtils.isEmpty(clickedRoot.getAdImageUrl())){
          layout_banner_wrapper.setVisibility(View.VISIBLE);
          ImageLoaderHelper.getInstance().displayImage(clickedRoot.getAdImageUrl(), banner_top);
        }else{
          layout_banner_wrapper.setVisibility(View.GONE);
        }
        // The grid's children are swapped in a Runnable posted to the right list, so the swap runs
        // on a later pass of the UI thread, while the banner and the selected position change at
        // once.
        mRightRec.post(new Runnable() {
          @Override public void run() {
            rightAdapter.setChildren(services.get(position).getChildCategory());
          }
        });
        leftAdapter.setSelectedPosition(position);
      }
    });
  }
}
