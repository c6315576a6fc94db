/*
 * Hosts a service order flow and chooses the fragment shown in frag_container. onCreate reads the
 * categoryCode, url and type extras. It then shows SmxcFragment at once, asks SmxcOrderPresenter
 * for the current order, or falls back. The presenter answers through onOrderListLoaded, which
 * either shows a fragment picked by the numeric order status or calls showFallback. The refresh
 * frame, login, payment, order and push events all call loadOrder again, so the screen follows the
 * order's status. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.view.OrderDetailView;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.ResendOrderEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.ui.presenter.SmxcOrderPresenter;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.fragment.SmxcCarPayFragment;
import com.ralsarex.smxc.ui.fragment.SmxcFragment;
import com.ralsarex.smxc.ui.fragment.SmxcServingFragment;
import com.ralsarex.smxc.ui.fragment.SynCookieWebFragment;

import org.greenrobot.eventbus.Subscribe;

public class SmxcHomeActivity extends SmxcActivity implements OrderDetailView, SmxcOrderPresenter.View {

    @Bind(R.id.fl_refresh)
    FrameLayout fl_refresh;

    private SmxcOrderPresenter presenter;
    private String categoryCode;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smxc_home_activty);

        presenter = new SmxcOrderPresenter();
        presenter.attach(this);

        categoryCode = this.getIntent().getStringExtra("categoryCode");
        webUrl = this.getIntent().getStringExtra("url");

        // A null or empty category becomes "carwash", so the later equality checks and every
        // loadOrder call use a non-empty code.
        if (TextUtils.isEmpty(categoryCode)) {
            categoryCode = "carwash";
        }

        // Only the carwash category with type exactly "1" skips the order lookup and opens the
        // booking fragment directly.
        if ("carwash".equals(categoryCode) && "1".equals(getIntent().getStringExtra("type"))) {
            Fragment fragment = Fragment.instantiate(this, SmxcFragment.class.getName());
            replaceFragment(fragment);
        } else if (HuijiaApplication.getInstance().isLoggedIn()) {
            presenter.loadOrder(categoryCode);
        } else {
            showFallback();
        }
    }

    private void showFallback() {
        // With a web URL, the page opens in the cookie-syncing web fragment and refresh is hidden.
        // Without one, OrderReservationActivity opens with the same category and this activity
        // finishes, so the user does not return to an empty host.
        if (!TextUtils.isEmpty(webUrl)) {
            SynCookieWebFragment cookieWebFragment = new SynCookieWebFragment();
            cookieWebFragment.setUrl(webUrl);
            replaceFragment(cookieWebFragment);
            fl_refresh.setVisibility(View.GONE);
        } else {
            Intent intent = new Intent(this, OrderReservationActivity.class);
            intent.putExtra("categoryCode", categoryCode);
            startIntent(intent);
            finish();
        }
    }

    /**
     * Loading changes are ignored, and no progress indicator is shown by this activity.
     */
    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @OnClick(R.id.fl_refresh)
    public void onClick() {
        presenter.loadOrder(categoryCode);
    }

    @Subscribe
    public void onEvent(SmxcOrderEvent event) {
        // For carwash opened with a web URL, an order event closes the screen instead of reloading
        // the order.
        if ("carwash".equals(this.categoryCode) && !TextUtils.isEmpty(webUrl)) {
            finish();
        } else {
            presenter.loadOrder(this.categoryCode);
        }
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        presenter.loadOrder(this.categoryCode);
    }

    @Override
    public void onOrderListLoaded(boolean visible, SmxcOrderListVO data) {
        // Refresh is made visible first. Statuses 40 and 90 hide it again inside
        // showStatusFragment.
        if (visible) {
            fl_refresh.setVisibility(View.VISIBLE);
            Bundle args = new Bundle();
            args.putSerializable("data_object", data);
            // The status string must parse as an int. For example, "40" selects the pay fragment,
            // while a non-numeric status throws NumberFormatException.
            showStatusFragment(Integer.parseInt(data.getOrderStatus()), args);
        } else {
            // When the presenter reports no visible order, the same fallback as a logged-out start
            // is used.
            showFallback();
        }
    }

    @Override
    public void onAddressLoaded(AddressVO addressVO) {
    }

    @Subscribe
    public void onEvent(ResendOrderEvent event) {
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        presenter.loadOrder(this.categoryCode);
    }

    /**
     * Only the status-changed push and a successful cancel reload the order; any other code is
     * ignored.
     */
    @Override
    public void onEvent(CodeEvent event) {
        // 重新获取订单状态
        if (event.code == CodeEvent.JPUSH_SMXC_ORDER_STATUS_CHANGED) {
            presenter.loadOrder(this.categoryCode);
        } else if (event.code == CodeEvent.SMXC_ORDER_CANCEL_SUCCESS) {
            // 取消订单
            ToastUtils.showToast("订单已经取消");

            // The order is reloaded after the toast, so the status fragment reflects the cancelled
            // order.
            presenter.loadOrder(this.categoryCode);
        }
    }

    private void showStatusFragment(int status, Bundle args) {
        // The status is also put into the fragment's arguments. The fragments that share one class
        // are told apart only by this value.
        args.putInt("status", status);

        // Statuses 10, 20, 30, 50, 60 and 91 all show SmxcServingFragment. 40 hides refresh and
        // shows SmxcCarPayFragment. 90 hides refresh and shows SmxcFragment. Any other status
        // leaves the current fragment in place.
        switch (status) {
            case 10:
            case 91:
                Fragment fragment = Fragment.instantiate(this, SmxcServingFragment.class.getName(), args);
                replaceFragment(fragment);
                break;
            case 20:
            case 30:
                Fragment servingFragment = Fragment.instantiate(this, SmxcServingFragment.class.getName(), args);
                replaceFragment(servingFragment);
                break;
            case 40:
                fl_refresh.setVisibility(View.GONE);
                Fragment carPayfragment = Fragment.instantiate(this, SmxcCarPayFragment.class.getName(), args);
                replaceFragment(carPayfragment);
                break;
            case 50:
                Fragment evaluatefragment = Fragment.instantiate(this, SmxcServingFragment.class.getName(), args);
                replaceFragment(evaluatefragment);
                break;
            case 60:
                Fragment orderfragment = Fragment.instantiate(this, SmxcServingFragment.class.getName(), args);
                replaceFragment(orderfragment);
                break;
            case 90:
                fl_refresh.setVisibility(View.GONE);
                Fragment smxcFragment = Fragment.instantiate(this, SmxcFragment.class.getName(), args);
                replaceFragment(smxcFragment);
                break;
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frag_container, fragment);
        // commitAllowingStateLoss lets the replace go through even after the activity state is
        // saved, for example when a reload returns while the activity is in the background. The
        // cost is that the change may be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attach in onCreate, so the presenter no longer holds this activity as its
        // view.
        presenter.detach();
    }

    @Override
    public Context getContext() {
        // The presenter and callbacks get the activity itself as their Context.
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
