/*
 * Hosts a single ProductHomeFragment for a product category, inside a RichLayout that can show an
 * error state and offers retry. onCreate hands the intent's category code to the fragment before
 * reload adds it. Retry, a successful evaluation and an order-cancel code event each call reload
 * again. OrderPresenter stays attached for the activity's lifetime. Its callbacks either swap the
 * fragment in or show the error state. Order and payment events close the screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.OrderPresenter;
import com.ralsarex.huijia.ui.support.FragmentBackHelper;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.fragment.ProductHomeFragment;

import org.greenrobot.eventbus.Subscribe;

public class ProductHomeActivity extends HuijiaActivity implements OrderPresenter.OrderView {

    @Bind(R.id.layout_rich) RichLayout layout_rich;

    private Fragment currentFragment;
    /**
     * One fragment instance lives as long as the activity, so the isAdded check in
     * showProductFragment sees it.
     */
    private ProductHomeFragment productFragment = new ProductHomeFragment();
    private OrderPresenter presenter = new OrderPresenter();

    private String categoryCode,url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_home);
        presenter.attach(this);

        categoryCode = getIntent().getStringExtra("categoryCode");//获取产品分类
        // Set before reload adds the fragment, so the category is known when the fragment is first
        // shown.
        productFragment.setCategoryCode(categoryCode);
        url=getIntent().getStringExtra("url");

        reload();

        layout_rich.setOnRetryListener(new RichLayout.RetryListener() {
            @Override
            public void onRetry() {
                reload();
            }
        });

    }

    private void reload() {
        showProductFragment();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }


    private void showProductFragment() {
        // Adding an already added fragment throws, so a repeat reload does nothing while the
        // fragment is attached. commitAllowingStateLoss lets the transaction run even after state
        // has been saved, at the cost of losing that change on restore.
        if (!productFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container, productFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onLatestOrder(boolean hasOrder, SmxcOrderListVO order) {
        layout_rich.hideAll();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, productFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showError(String errorMsg) {
        // The message is dropped; the error view's retry leads back to reload.
        layout_rich.showError();
    }


    @Subscribe
    public void onEvaluateEvent(EvaluateEvent event) {
        if (event.code == EvaluateEvent.EVALUATE_SUCCESS) {
            reload();
        }
    }

    @Override
    public void onEvent(CodeEvent event) {
        if (event.code == CodeEvent.SMXC_ORDER_CANCEL_SUCCESS) {
            reload();
        }
    }

    @Subscribe
    public void onEvent(SmxcOrderEvent event) {
        finish();
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        finish();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {

    }


    @Override
    public void onBackPressed() {
        // The default back handling runs only when FragmentBackHelper.handleBack returns false.
        if (!FragmentBackHelper.handleBack(this)) {
            super.onBackPressed();
        }
    }

}
