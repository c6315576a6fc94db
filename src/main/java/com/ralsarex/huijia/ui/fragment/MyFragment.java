/*
 * Shows the signed-in user's profile screen: name, avatar, membership badge, balance and card
 * counts, the default car, and a server-driven grid menu. A UserProfilePresenter does the loading
 * and calls back through the show* methods. Event-bus events and markResumed trigger fresh loads.
 * Because results can arrive after the view is torn down, each callback checks its bound views for
 * null first. Clicks either open other screens or send a login prompt when no user is present. The
 * last user and default car received are cached so later clicks can use them.
 */
package com.ralsarex.huijia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.ActivateInviteCodeEvent;
import com.ralsarex.huijia.event.ChangePasswordEvent;
import com.ralsarex.huijia.event.CitySwitchEvent;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.ui.activity.AccountRechargeActivity;
import com.ralsarex.huijia.ui.activity.CarFilesActivity;
import com.ralsarex.huijia.ui.activity.EditCarActivity;
import com.ralsarex.huijia.ui.activity.ImageSelectActivity;
import com.ralsarex.huijia.ui.activity.MyBankCardActivity;
import com.ralsarex.huijia.ui.activity.MyCarActivity;
import com.ralsarex.huijia.ui.activity.MyMessageActivity;
import com.ralsarex.huijia.ui.activity.MyPersonalInfoActivity;
import com.ralsarex.huijia.ui.presenter.UserProfilePresenter;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.view.AppBar;
import com.ralsarex.huijia.ui.view.GridMenuLayout;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.ui.activity.CouponHomeActivity;
import com.ralsarex.smxc.ui.activity.LoginActivity;
import com.ralsarex.smxc.ui.activity.MySmxcWashCardActivity;
import com.ralsarex.smxc.ui.activity.OrderHomeActivity;

import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, so the presenter's results come back through showUser,
 * showDefaultCar, showAppMenu and showExist.
 */
public class MyFragment extends HuijiaFragment implements UserProfilePresenter.UserProfileView {
    public static final String TITLE = "我的";

    /**
     * These fields are filled by the generated binder when the view is created and set to null in
     * onDestroyView, so code that runs outside the view's lifetime must check them for null.
     */
    @Bind(R.id.app_bar)
    AppBar app_bar;
    @Bind(R.id.my_user_photo)
    CircleImageView civ_my_user_photo;
    @Bind(R.id.my_username)
    TextView tv_my_username;
    @Bind(R.id.iv_vip_level)
    ImageView iv_vip_level;
    @Bind(R.id.ll_vip_tip)
    LinearLayout ll_vip_tip;
    @Bind(R.id.tv_privilege)
    TextView tv_privilege;
    @Bind(R.id.tv_recommend_name)
    TextView tv_recommend_name;
    @Bind(R.id.tv_memberUpgradeDesc)
    TextView tv_memberUpgradeDesc;
    /**
     * Declared as a plain View because the code only toggles its visibility and handles its
     * clicks.
     */
    @Bind(R.id.tv_add_car)
    View tv_add_car;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.tv_vouchers)
    TextView tv_vouchers;
    @Bind(R.id.tv_smxc_cards)
    TextView tv_smxc_cards;
    @Bind(R.id.tv_bankcard)
    TextView tv_bankcard;
    @Bind(R.id.iv_car_brand)
    ImageView iv_car_brand;
    @Bind(R.id.tv_car_num)
    TextView tv_car_num;
    @Bind(R.id.tv_car_info)
    TextView tv_car_info;
    @Bind(R.id.tv_cars)
    TextView tv_cars;
    @Bind(R.id.ll_dynamic_menu_wrapper)
    GridMenuLayout ll_dynamic_menu_wrapper;

    /**
     * Created in onCreate and detached in onDestroy, so it outlives each view instance the
     * fragment inflates.
     */
    private UserProfilePresenter presenter;


    /**
     * Last non-null default car received. It is kept when a later load returns null, and it
     * supplies the id for opening the car file screen.
     */
    private UserAutoVO userAuto;
    /**
     * Last signed-in user shown. It is null while logged out, and gotoAccountView and the
     * membership tip read it.
     */
    private UserVO user;

    /**
     * The presenter is attached here, before any view exists, so its callbacks must cope with
     * unbound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserProfilePresenter();
        presenter.attach(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    /**
     * markResumed loads the user and default car first, then the menu is requested; all three
     * results arrive separately through the show* callbacks.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markResumed();
        presenter.loadAppMenu();
    }

    /**
     * After a car is edited, both the user and the default car are reloaded through markResumed.
     */
    @Subscribe
    public void onEvent(EditCarEvent event) {
        markResumed();
    }

    /**
     * Skips the result when the view has already been unbound.
     */
    @Override
    public void showAppMenu(AppMenuVO menu) {
        if (ll_dynamic_menu_wrapper == null) {
            return;
        }
        // Clearing first makes repeated loads, such as the one after CitySwitchEvent, replace the
        // menu items instead of adding more.
        ll_dynamic_menu_wrapper.removeAllViews();
        ll_dynamic_menu_wrapper.loadMenu(menu, R.layout.layout_menu_main);
    }

    /**
     * Each resume reloads the user and default car. The presenter check skips loading while it
     * does not yet exist.
     */
    @Override
    public void markResumed() {
        super.markResumed();
        if (presenter != null) {
            presenter.loadUser();
            presenter.loadDefaultCar();
        }
    }

    /**
     * Null guard: the result may arrive after onDestroyView has cleared the bound views.
     */
    @Override
    public void showDefaultCar(UserAutoVO auto) {
        if (tv_add_car == null) {
            return;
        }
        if (auto != null) {
            userAuto = auto;
            tv_add_car.setVisibility(View.GONE);
            ImageLoaderHelper.getInstance().displayImage(auto.getImagePath(), this.iv_car_brand);
            tv_car_num.setText(auto.getAutoTag());
            // With an empty sale name, brand "X" and color "white" give "X white". Otherwise the
            // model and sale names are joined with no space between them.
            if (TextUtils.isEmpty(auto.getSaleName())) {
                tv_car_info.setText(auto.getBrand() + " " + auto.getColor());
            } else {
                tv_car_info.setText(auto.getBrand() + " " + auto.getModelName() + auto.getSaleName());
            }
        } else {
            // The previous userAuto and the car views are left as they were; only the add-car
            // entry is shown.
            tv_add_car.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a non-null user needs bound views, so a null result still reaches showLoggedOut, which
     * clears the application's user even when no view is bound.
     */
    @Override
    public void showUser(UserVO user) {
        if (user != null && tv_my_username == null) {
            return;
        }
        if (user == null) {
            showLoggedOut();
        } else {
            this.user = user;
            showMemberLevel(user);
            // Shows the member name if set, otherwise the phone number.
            tv_my_username.setText(StringUtils.firstNonEmpty(user.getMemberName(), user.getPhone()));
            tv_account.setText(NumberUtils.formatCentsFixed(user.getCoin()));
            // The two coupon counts are added before conversion to text, so 2 and 3 display as
            // "5", not "23".
            tv_vouchers.setText((user.getWcwCouponNum() + user.getWashCarCouponNum()) + "");
            tv_smxc_cards.setText(user.getWcwCalcTimesNum() + "");
            tv_bankcard.setText(user.getBankCardNum() + "");
            // An empty icon leaves whatever image the avatar view currently shows.
            if (!TextUtils.isEmpty(user.getIcon())) {
                ImageLoaderHelper.getInstance().displayImage(user.getIcon(), civ_my_user_photo);
            }
        }
    }

    /**
     * The membership tip shows only while membership is not effective. The current-level bean is
     * read only in that effective case, and the recommended-level bean only in the other.
     */
    private void showMemberLevel(UserVO user) {
        boolean isEffective = user.isMemberEffective();
        UserVO.MemberLevelBean memberLevel = user.getMemberLevel();
        UserVO.RecommendMemberLevelBean recommendLevel = user.getRecommendMemberLevel();
        ll_vip_tip.setVisibility(isEffective ? View.GONE : View.VISIBLE);
        if (isEffective) {
            // Levels 0, 1 and 2 map to bronze, silver and gold. Any other level leaves the
            // previous badge image in place.
            if (memberLevel.getLevel() == 0) {
                iv_vip_level.setImageResource(R.drawable.vip_label_bronze);
            } else if (memberLevel.getLevel() == 1) {
                iv_vip_level.setImageResource(R.drawable.vip_label_silver);
            } else if (memberLevel.getLevel() == 2) {
                iv_vip_level.setImageResource(R.drawable.vip_label_gold);
            }
        } else {
            iv_vip_level.setImageResource(R.drawable.vip_label_bronze);
            tv_recommend_name.setText("开通会员");
            tv_memberUpgradeDesc.setText(recommendLevel.getMemberUpgradeDesc());
        }
    }

    /**
     * Required by the presenter view interface; nothing on this screen reacts to it.
     */
    @Override
    public void showExist(Boolean isExist) {
    }

    @OnClick(R.id.ib_setting)
    public void toSetting() {
        startPage(MyPersonalInfoActivity.class);
    }

    /**
     * The "position" extra selects the order tab: unpaid gives 1, serving 2, unevaluated 3. The
     * all-orders icon matches no case and keeps 0.
     */
    @OnClick({R.id.tv_order_unpay, R.id.tv_order_serving, R.id.tv_order_unevaluate, R.id.iv_order_all})
    public void onOrderMenuClick(View view) {
        int position = 0;
        switch (view.getId()) {
            case R.id.tv_order_unpay:
                position = 1;
                break;
            case R.id.tv_order_serving:
                position = 2;
                break;
            case R.id.tv_order_unevaluate:
                position = 3;
                break;
        }
        Intent intent = new Intent(getActivity(), OrderHomeActivity.class);
        intent.putExtra("position", position);
        startIntent(intent);
    }

    /**
     * Every id here first requires a signed-in user; without one, any of them opens login instead.
     */
    @OnClick({R.id.ib_message, R.id.my_user_photo, R.id.ll_vip_tip, R.id.layout_default_car_info, R.id.tv_car_list,
            R.id.tv_add_car, R.id.tv_cars})
    public void onViewClick(View view) {
        HuijiaApplication app = HuijiaApplication.getInstance();
        if (app.getCurrentUser() == null) {
            startPage(LoginActivity.class);
        } else {
            // Ids with no case below, such as tv_cars, do nothing once a user is signed in.
            switch (view.getId()) {
                case R.id.ib_message:
                    startPage(MyMessageActivity.class);
                    break;
                case R.id.my_user_photo:
                    // The request code must match the one checked in onActivityResult.
                    startActivityForResult(new Intent(getActivity(), ImageSelectActivity.class), ImageSelectActivity.REQUEST_CODE_SELECT);
                    break;
                case R.id.ll_vip_tip:
                    // Uses the cached user's recommended-level URL when one has been shown,
                    // otherwise falls back to the shared "vip_open" page.
                    if (user != null) {
                        HuijiaUtils.startWebActivity(getActivity(), user.getRecommendMemberLevel().getRecommendUrl());
                    } else {
                        CommonDataRepository.getInstance().openWebPage(getActivity(), "vip_open");
                    }
                    break;
                case R.id.tv_car_list:
                    startIntent(new Intent(getActivity(), MyCarActivity.class));
                    break;
                case R.id.tv_add_car:
                    Intent addCarIntent = new Intent(getActivity(), EditCarActivity.class);
                    addCarIntent.putExtra("type", "add");
                    startIntent(addCarIntent);
                    break;
                case R.id.layout_default_car_info:
                    Intent intent = new Intent(getActivity(), CarFilesActivity.class);
                    // Nothing opens until a default car has been received, because the screen
                    // needs its auto id.
                    if (userAuto != null) {
                        intent.putExtra("AUTO_ID", userAuto.getAutoId());
                        startIntent(intent);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.layout_user_info)
    public void gotoLogin() {
        if (HuijiaApplication.getInstance().getCurrentUser() == null) {
            startPage(LoginActivity.class);
        }
    }

    /**
     * Opens recharge with the cached coin value only when a user has been shown, but records the
     * entrance click either way.
     */
    @OnClick({R.id.account_layout, R.id.tv_account})
    public void gotoAccountView() {
        if (user != null) {
            Intent intent = new Intent(getActivity(), AccountRechargeActivity.class);
            intent.putExtra("amount", user.getCoin());
            startActivity(intent);
        }
        MobclickAgent.onEvent(getActivity(), "personal_entrance_click", TrackParams.create()
                .put("entrance_name", "zhanghu"));
    }

    @OnClick({R.id.voucher_layout, R.id.tv_vouchers})
    public void gotoVoucherView() {
        startIntent(new Intent(getActivity(), CouponHomeActivity.class));
    }

    @OnClick({R.id.bankcard_layout, R.id.tv_bankcard})
    public void gotoBankCardView() {
        startPage(MyBankCardActivity.class);
    }

    @OnClick({R.id.smxc_cards_layout, R.id.tv_smxc_cards})
    public void gotoSmxcCardView() {
        startPage(MySmxcWashCardActivity.class);
    }

    /**
     * Both this event and the invite-code event reload only the user, not the car or the menu.
     */
    @Subscribe
    public void onEvent(RefreshUserEvent event) {
        presenter.loadUser();
    }

    @Subscribe
    public void onEvent(ChangePasswordEvent event) {
        showLoggedOut();
    }

    @Subscribe
    public void onEvent(ActivateInviteCodeEvent event) {
        presenter.loadUser();
    }

    @Subscribe
    public void onEvent(CitySwitchEvent event) {
        presenter.loadAppMenu();
    }

    /**
     * Only codes 0 and 1 trigger a user reload; any other code is ignored.
     */
    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        if (event.code == 0 || event.code == 1) {
            presenter.loadUser();
        }
    }

    /**
     * The base handling runs first, and code 1002 additionally reloads the default car.
     */
    @Override
    public void onEvent(CodeEvent event) {
        super.onEvent(event);
        if (event.code == 1002) {
            presenter.loadDefaultCar();
        }
    }

    /**
     * Resets the cached user and the displayed counts to their logged-out values. The view reset
     * is skipped when views are unbound, but the application's current user is cleared in every
     * case.
     */
    private void showLoggedOut() {
        user = null;
        if (tv_my_username != null) {
            tv_my_username.setText("注册/登录");
            civ_my_user_photo.setImageResource(R.drawable.default_photo_yellow);
            tv_account.setText("0");
            tv_vouchers.setText("0");
            tv_smxc_cards.setText("0");
            tv_bankcard.setText("0");
            iv_vip_level.setImageResource(R.drawable.vip_label_bronze);
        }
        HuijiaApplication.getInstance().setUser((User) null);
    }

    /**
     * Only a successful image-selection result with data is handled. Its "data" extra holds a file
     * path, and an empty path uploads nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelectActivity.REQUEST_CODE_SELECT && resultCode == Activity.RESULT_OK &&
                data != null) {
            String path = data.getStringExtra("data");
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                presenter.uploadAvatar(file);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
