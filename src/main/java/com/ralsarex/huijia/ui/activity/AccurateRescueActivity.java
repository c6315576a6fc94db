/*
 * Lets a user pick a rescue type on a map screen and submit a rescue order. Coordinates start from
 * the application's stored location and then follow the user's marker drags. The map is added
 * right away when logged out, or after the presenter returns the user's cars through
 * showUserAutos. Tapping a type fills the shared rescueOrder with car, coordinates and rescue way,
 * then loadCharges leads to showCharges, whose confirm dialog adds the contact phone and calls
 * createOrder, ending in onOrderCreated. Login and car-change events reload the car list, which
 * refreshes the map's info window.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.Marker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.RescueChargeVO;
import com.ralsarex.huijia.bean.RescueOrderVO;
import com.ralsarex.huijia.bean.RescueTypeBean;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.RescueConfirmDialog;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.presenter.RescueOrderPresenter;
import com.ralsarex.huijia.ui.view.MenuPopupWindow;
import com.ralsarex.huijia.ui.view.OverlayFloatWindow;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.ui.activity.LoginActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AccurateRescueActivity extends HuijiaActivity implements ServiceConstants, RescueOrderPresenter.RescueOrderView, OnItemClickListener {
    @Bind(R.id.ib_service)
    ImageButton ib_service;

    /**
     * Built on the first logged-in tap of ib_service and reused afterwards.
     */
    private MenuPopupWindow servicePopup;

    private RescueTypeAdapter rescueTypeAdapter;
    @Bind(R.id.rv_rescue_type)
    RecyclerView rv_rescue_type;
    /**
     * Filled once by initRescueTypes; its indexes are the adapter positions that onItemClick
     * receives.
     */
    private ArrayList<RescueTypeBean> rescueTypes = new ArrayList<>();

    private RescueOrderPresenter presenter;
    /**
     * One order object reused across taps: each tap overwrites car, location and rescue way, and
     * the contact phone is set only when the dialog is confirmed.
     */
    private RescueOrderVO rescueOrder;
    /**
     * Never reassigned in this class, so createOrder always receives an empty id from here.
     */
    private String orderId = "";
    /**
     * Null until showUserAutos finds at least one car; an empty list leaves the previous value.
     */
    private UserAutoVO defaultCar;
    private User user;
    private String phone;

    /**
     * Kept as strings because the order setters take them that way; marker drags replace both.
     */
    private String latitude;
    private String longitude;

    private MapFragment mapFragment;
    /**
     * The info view most recently inflated by the map, which showUserAutos refills once the map is
     * already added.
     */
    private View popView;

    /**
     * Set only by showUserAutos, so before the first car load it stays false and a tap falls
     * through to the defaultCar null check instead.
     */
    private boolean hasNoCar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accurate_rescue);

        presenter = new RescueOrderPresenter();
        presenter.attach(this);
        // The same key is later used by openInstruction to open its web page.
        OverlayFloatWindow.create(this, "jy_jsh").show();

        Location location = HuijiaApplication.getInstance().getLocation();

        // Concatenating with an empty string gives the plain decimal form, for example 31.2
        // becomes "31.2".
        latitude = location.getLatitude() + "";
        longitude = location.getLongitude() + "";

        // When logged in, the map waits for the car list so its info window can show the plate;
        // when logged out it is added at once.
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            this.user = HuijiaApplication.getInstance().getCurrentUser();
            phone = user.getPhone();
            presenter.loadUserAutos();
        } else {
            initMap();
        }

        rescueOrder = new RescueOrderVO();
        rescueTypeAdapter = new RescueTypeAdapter();
        initRescueTypes();

        // Three columns, so the six rescue types fill two rows.
        rv_rescue_type.setLayoutManager(new GridLayoutManager(this, 3));
        rv_rescue_type.setAdapter(rescueTypeAdapter);
        // Runs after initRescueTypes so the adapter receives the filled list.
        rescueTypeAdapter.setData(rescueTypes);
        rescueTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter replies from reaching this destroyed screen.
        presenter.detach();
    }

    private void initMap() {
        // The fragment is kept across calls; showUserAutos calls this method only while the
        // fragment is not yet added.
        if (mapFragment == null) {
            mapFragment = new MapFragment();
        }
        // A new info view is inflated on each request and remembered in popView so later car loads
        // can refill it.
        mapFragment.setInfoWindowProvider(new MapFragment.InfoWindowProvider() {
            @Override
            public View createInfoView(Marker marker) {
                popView = getLayoutInflater().inflate(R.layout.rescue_pop_window,
                        null);
                fillPopView(popView);
                return popView;
            }
        });

        mapFragment.showSingleMarkerInfo(true, AndroidUtils.dipToPx(-80));

        // Dragging writes the new coordinates into latitude and longitude, which the next
        // onItemClick copies into the order.
        mapFragment.setDragEnabled(true);
        mapFragment
                .setOnMarkerDragListener(new MapFragment.OnMarkerDragPositionListener() {
                    @Override
                    public void onMarkerDragged(double latitude,
                                                double longitude) {
                        AccurateRescueActivity.this.latitude = latitude + "";
                        AccurateRescueActivity.this.longitude = longitude + "";
                    }
                });

        // Adding happens once per fragment because showUserAutos checks isAdded before calling
        // initMap again.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_map, mapFragment)
                .commit();
    }

    @OnClick({R.id.ib_service, R.id.tv_year_card, R.id.tv_half_year_card, R.id.tv_instant_card})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ib_service:
                // The service menu needs a login; otherwise the login page opens instead.
                if (HuijiaApplication.getInstance().isLoggedIn()) {
                    // Items are added only when the popup is first built, so repeated taps do not
                    // duplicate them.
                    if (servicePopup == null) {
                        servicePopup = new MenuPopupWindow(this);
                        servicePopup.addItem(R.drawable.pop_rescue_record, "救援记录",
                                new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        startPage(RescueRecordActivity.class);
                                    }
                                });

                        servicePopup.addItem(R.drawable.pop_rescue_card, "我的救援卡",
                                new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        startPage(MyRescueCardActivity.class);
                                    }
                                });
                    }
                    // When the popup is a PopupWindow it is shown through VdsAgent so the
                    // analytics agent records it; otherwise it is shown directly.
                    if (!(servicePopup instanceof PopupWindow)) {
                        servicePopup.showAsDropDown(ib_service);
                    } else {
                        VdsAgent.showAsDropDown((PopupWindow) servicePopup, ib_service);
                    }
                } else {
                    startPage(LoginActivity.class);
                }
                break;

            // Each card button loads a web address by its own key and opens it in
            // SynCookieWebActivity under the "url" extra.
            case R.id.tv_year_card:
                CommonDataRepository.getInstance().loadUrl(this, "jy_nkgm", new ApiCallback<String>(this, false) {
                    @Override
                    public void onSuccess(String url) {
                        Intent intent = new Intent(AccurateRescueActivity.this, SynCookieWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
                break;

            case R.id.tv_half_year_card:
                CommonDataRepository.getInstance().loadUrl(this, "jy_bnkgm", new ApiCallback<String>(this, false) {
                    @Override
                    public void onSuccess(String url) {
                        Intent intent = new Intent(AccurateRescueActivity.this, SynCookieWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
                break;

            case R.id.tv_instant_card:
                CommonDataRepository.getInstance().loadUrl(this, "jy_jmj", new ApiCallback<String>(this, false) {
                    @Override
                    public void onSuccess(String url) {
                        Intent intent = new Intent(AccurateRescueActivity.this, SynCookieWebActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    private void initRescueTypes() {
        // Needs at least six entries in the array, or the indexing below throws; each bean's third
        // argument equals its list index, 0 to 5.
        String[] types = getResources().getStringArray(R.array.rescue_type_array);
        RescueTypeBean t1 = new RescueTypeBean(types[0], R.drawable.resuce_kuidian, 0);
        RescueTypeBean t2 = new RescueTypeBean(types[1], R.drawable.rescue_wuyou, 1);
        RescueTypeBean t3 = new RescueTypeBean(types[2], R.drawable.resuce_baotai, 2);
        RescueTypeBean t4 = new RescueTypeBean(types[3], R.drawable.rescue_tuoche, 3);
        RescueTypeBean t5 = new RescueTypeBean(types[4], R.drawable.resuce_kunjing, 4);
        RescueTypeBean t6 = new RescueTypeBean(types[5], R.drawable.rescue_qita, 5);
        rescueTypes.add(t1);
        rescueTypes.add(t2);
        rescueTypes.add(t3);
        rescueTypes.add(t4);
        rescueTypes.add(t5);
        rescueTypes.add(t6);
    }

    @Override
    public void onItemClick(int position) {
        // Checks run in order: login, then the car flag, then defaultCar, and only after all pass
        // is the order filled.
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            if (hasNoCar) {
                AndroidUtils.showToast("请添加您的爱车");
            } else {
                // rescueOrder is read only when the dialog is confirmed, so the fields set below
                // are in place by then.
                // Without a default car only a toast is shown and nothing more is done with the
                // order.
                if (defaultCar != null) {
                    rescueOrder.setCarId(defaultCar.getAutoId());
                } else {
                    AndroidUtils.showToast("获取车辆信息异常");
                    return;
                }
                rescueOrder.setLocationWay("0");
                rescueOrder.setLat(latitude);
                rescueOrder.setLng(longitude);
                // Indexing rescueTypes directly is valid because the adapter was given this same
                // list in onCreate.
                RescueTypeBean rescueTypeBean = rescueTypes.get(position);
                rescueOrder.setRescueWay(rescueTypeBean.getRescueWay());
                // The charges come back through showCharges, which asks for confirmation before
                // any order is sent.
                presenter.loadCharges();
            }
        } else {
            startPage(LoginActivity.class);
        }
    }

    @Override
    public void showCharges(ArrayList<RescueChargeVO> charges) {
        RescueConfirmDialog dialog = new RescueConfirmDialog(this);
        // Same analytics branch as for the popup: a Dialog is shown through VdsAgent.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // The dialog is already showing when charges and phone are filled in.
        dialog.showCharges(charges);
        // Prefills the phone taken from the user at onCreate or on the last LoginEvent.
        dialog.fillPhone(phone);
        dialog.setListener(new RescueConfirmDialog.RescueConfirmListener() {
            @Override
            public void onConfirm(String rescuePhone) {
                // The phone returned by the dialog replaces the prefilled one, since the user may
                // have edited it.
                rescueOrder.setRescueContactPhone(rescuePhone);
                presenter.createOrder(orderId, rescueOrder);
            }
        });
    }

    @Override
    public void onOrderCreated() {
        AndroidUtils.showToast("救援请求提交成功，请耐心等候救援");
        // After success the user is taken to the rescue record list.
        startPage(RescueRecordActivity.class);
    }

    @Override
    public void showUserAutos(ArrayList<UserAutoVO> autos) {
        // An empty list sets hasNoCar and leaves defaultCar untouched.
        if (!CollectionUtils.isListEmpty(autos)) {
            hasNoCar = false;
            int size = autos.size();
            // The first car with isDefault "1" wins; until one is found defaultCar holds the first
            // car. For cars A (not default) and B (default): i=0 sets A, i=1 sets B and stops;
            // with no default car the result is A.
            for (int i = 0; i < size; i++) {
                UserAutoVO item = autos.get(i);
                if ("1".equals(item.getIsDefault())) {
                    defaultCar = autos.get(i);
                    break;
                } else {
                    defaultCar = autos.get(0);
                }
            }
        } else {
            hasNoCar = true;
        }

        // The first load adds the map; later loads only refresh the info view it already shows.
        if (mapFragment == null || !mapFragment.isAdded()) {
            initMap();
        } else {
            fillPopView(popView);
        }
    }

    private void fillPopView(View popView) {
        TextView carNo = (TextView) popView.findViewById(R.id.tv_car_no);
        TextView time = (TextView) popView.findViewById(R.id.tv_time);
        TextView address = (TextView) popView.findViewById(R.id.tv_address);
        TextView type = (TextView) popView.findViewById(R.id.tv_type);
        // The type line is always hidden in this info view.
        type.setVisibility(View.GONE);

        // Three states: logged out shows a fixed label, no car shows a clickable prompt to add
        // one, and a known car shows its plate.
        if (user != null) {
            if (hasNoCar) {
                carNo.setText("请添加您的爱车");
                carNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        startPage(EditCarActivity.class);
                    }
                });
                carNo.setTextColor(Color.parseColor("#0099ee"));
            } else if (defaultCar != null) {
                carNo.setText("车牌：" + defaultCar.getAutoTag());
                // The listener is cleared because a refill of the same view may follow an earlier
                // no-car state that set one.
                carNo.setOnClickListener(null);
                carNo.setTextColor(Color.parseColor("#666666"));
            }

        } else {
            carNo.setText("未登录");
            carNo.setClickable(false);
            carNo.setTextColor(Color.parseColor("#666666"));
        }

        // The time shown is the moment of filling, not of any order.
        time.setText("时间：" + StringUtils.currentTimeString());

        // Without a stored location the address line keeps only its label.
        if (HuijiaApplication.getInstance().getLocation() != null) {
            address.setText("地址："
                    + HuijiaApplication.getInstance().getLocation()
                    .getAddress());
        } else {
            address.setText("地址：");
        }

    }

    @OnClick(R.id.ib_instruction)
    public void openInstruction() {
        CommonDataRepository.getInstance().openWebPage(this, "jy_jsh");
    }


    @Subscribe
    public void onEvent(RefreshCarListEvent event) {
        // CAR_INFO_UPDATE_SUCCESS is also handled by onEvent(CodeEvent) below, which reloads the cars.
        PubEventBus.getInstance().post(new CodeEvent(CodeEvent.CAR_INFO_UPDATE_SUCCESS));
        presenter.loadUserAutos();
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        // Refreshes user and phone so the next confirm dialog prefills the new phone, then reloads
        // cars, which fills the info window of a map added while logged out.
        this.user = HuijiaApplication.getInstance().getCurrentUser();
        phone = user.getPhone();
        presenter.loadUserAutos();
    }

    @Subscribe
    @Override
    public void onEvent(CodeEvent event) {
        // Other codes are ignored here.
        if (event.code == CodeEvent.CAR_INFO_UPDATE_SUCCESS) {
            presenter.loadUserAutos();
        }
    }

    /**
     * Binds each rescue type's name and icon into a grid cell; the icon is set as the image view's
     * background.
     */
    class RescueTypeAdapter extends BaseRecyclerAdapter<RescueTypeBean> {

        @Override
        protected void bindData(BaseViewHolder holder, RescueTypeBean data) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_type.setText(data.getTypeName());
            viewHolder.iv_icon.setBackgroundResource(data.getResourceId());
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.activity_accurate_resuce_item;
        }

        @Override
        protected BaseViewHolder createHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Its fields are the ones that
         * AccurateRescueActivity$RescueTypeAdapter$ViewHolder$$ViewBinder fills and clears.
         */
        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.tv_type)
            TextView tv_type;
            @Bind(R.id.iv_icon)
            ImageView iv_icon;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
