/*
 * Shows a two-level service catalogue: a vertical list of root categories on the left and a
 * three-column grid of the selected root's children on the right, with an optional banner above.
 * ServiceListPresenter loads the data once the view exists and hands it back through showServices.
 * showServices selects the first root and installs a click listener that switches the banner and
 * the grid to the tapped root. selectCategory lets callers change category by simulating a tap on
 * a left-hand item.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiService;
import com.ralsarex.huijia.bean.ServiceRoot;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.adapter.ServiceChildAdapter;
import com.ralsarex.huijia.ui.adapter.ServiceRootAdapter;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.presenter.ServiceListPresenter;

import java.util.ArrayList;

/**
 * 描述: 服务第一级界面
 */
public class ServiceFragment extends HuijiaFragment implements ServiceListPresenter.ServiceListView {
    public static final String SERVICE_TITLE = "服务";
    @Bind(R.id.left_rec)
    RecyclerView mLeftRec;
    @Bind(R.id.right_rec)
    RecyclerView mRightRec;
    @Bind(R.id.layout_banner_wrapper)
    View layout_banner_wrapper;//广告位容器
    @Bind(R.id.banner_top)
    ImageView banner_top;//广告位图片
    protected ApiService apiService = ApiClient.getInstance().getFuserApi();
    private ServiceListPresenter presenter;
    private ServiceChildAdapter childAdapter;
    private ServiceRootAdapter categoryAdapter;

    public void selectCategory(int idx) {
        // findViewByPosition returns null for an item that is not laid out, so idx must be a
        // position currently shown in the left list.
        mLeftRec.getLayoutManager().findViewByPosition(idx).performClick();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_service, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLeftRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRightRec.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        presenter = new ServiceListPresenter();
        // Attached before loading so that the result can reach showServices.
        presenter.attach(this);
        presenter.loadServices();
    }

    @Override
    public void showServices(final ArrayList<ServiceRoot> roots) {
        mLeftRec.setAdapter(categoryAdapter = new ServiceRootAdapter(getActivity(), roots));
        categoryAdapter.setSelectedPosition(0);
        // Requires a non-empty list, since roots.get(0) throws on an empty one.
        final ServiceRoot root = roots.get(0);

        // The banner is shown only when the root has an image URL; otherwise the container is
        // hidden so it takes no space.
        if (!TextUtils.isEmpty(root.getAdImageUrl())) {
            layout_banner_wrapper.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().displayImage(root.getAdImageUrl(), banner_top);
        } else {
            layout_banner_wrapper.setVisibility(View.GONE);
        }
        mRightRec.setAdapter(childAdapter = new ServiceChildAdapter(getActivity(), root.getChildCategory()));

        categoryAdapter.setOnRootClickListener(new ServiceRootAdapter.OnRootClickListener() {
            @Override
            public void onRootClick(View itemView, final int position) {
                // roots is the list passed to showServices and captured by the listener, so
                // position indexes the same list the left adapter shows.
                ServiceRoot root = roots.get(position);
                if (!TextUtils.isEmpty(root.getAdImageUrl())) {
                    layout_banner_wrapper.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.getInstance().displayImage(root.getAdImageUrl(), banner_top);
                } else {
                    layout_banner_wrapper.setVisibility(View.GONE);
                }
                // The grid's new children are set through mRightRec's message queue, so they apply
                // after the current click is handled, while the banner and the selection change
                // right away.
                mRightRec.post(new Runnable() {
                    @Override
                    public void run() {
                        childAdapter.setChildren(roots.get(position).getChildCategory());
                    }
                });
                categoryAdapter.setSelectedPosition(position);
            }
        });
    }
}
