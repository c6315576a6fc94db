/*
 * Lists the user's cars in a pull-to-refresh recycler list, where each row can be made the default
 * or deleted after confirmation, and an add button opens the car editor. When started with the
 * boolean extra "name" set, the screen acts as a picker: tapping a row posts CodeEvent 2002
 * carrying that car and finishes. Otherwise a tap opens the car's files. As UserAutoPresenter's
 * UserAutoView, the activity calls refresh and is answered through showUserAutos, showDefaultCar
 * and showCarDeleted. Default-car changes are cached under "default_car" and announced with
 * CodeEvent 1002.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.huijia.event.RefreshCarDetailEvent;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.UserAutoPresenter;
import com.ralsarex.huijia.ui.presenter.UserAutoPresenter.UserAutoView;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter2;
import com.ralsarex.huijia.ui.widget.recyclerview.ButterKnifeViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyCarActivity extends HuijiaActivity implements

        SwipeRefreshLayout.OnRefreshListener, UserAutoView, OnItemClickListener {

    private final static int TYPE_CAR = 1;
    private final static int TYPE_ADD = 2;
    ArrayList<UserAutoVO> autoList;

    private boolean selectMode = false;// 选择模式


    @Bind(R.id.srv_car_list)
    SuperRecyclerView srv_car_list;

    private UserAutoPresenter presenter;

    private MyCarListAdapter adapter;

    @Bind(R.id.add_car_layout)
    View add_car_layout;

    @Bind(R.id.rl_content)
    RelativeLayout rl_content;

    @Bind(R.id.btn_opera)
    TextView btn_opera;

    @Bind(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * True while not managing: opera, seeing true, switches the label to 完成 and hides
     * add_car_layout.
     */
    private boolean editMode = true;

    SmxcAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);

        dialog = new SmxcAlertDialog(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the extra is absent, so rows open car files instead of being
            // picked.
            selectMode = intent.getBooleanExtra("name", false);
        }

        presenter = new UserAutoPresenter();
        presenter.attach(this);
        adapter = new MyCarListAdapter();
        adapter.setOnItemClickListener(this);
        srv_car_list.setLayoutManager(new LinearLayoutManager(this));
        srv_car_list.setAdapter(adapter);
        srv_car_list.getRecyclerView().setHasFixedSize(true);
        // Ten dp, converted to pixels for this device, spaces the rows.
        srv_car_list.setDivider_height(this, AndroidUtils.dipToPx(10));
        srv_car_list.setOnRefreshListener(this);

        // The list loads once on creation; onResume does not reload, so later updates come from
        // the events handled below.
        onRefresh();

    }

    @OnClick(R.id.btn_opera)
    public void opera() {
        if (editMode) {
            btn_opera.setText("完成");
            add_car_layout.setVisibility(View.GONE);
            editMode = false;
        } else {
            btn_opera.setText("管理");
            add_car_layout.setVisibility(View.VISIBLE);

            editMode = true;
        }

        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.add_car)
    public void onAddClick() {
        Intent intent = new Intent(this, EditCarActivity.class);
        // The editor receives type "add" with no car data attached.
        intent.putExtra("type", "add");
        startIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onEvent(CodeEvent event) {
        if (event.code == 1002) {
            onRefresh();
        }
    }

    @Override
    public void showDefaultCar(UserAutoVO vo) {

        // The returned car replaces the cached default, and the 1002 post is the same code that
        // makes this screen reload.
        CacheManager.getInstance().put("default_car", vo);

        PubEventBus.getDefault().post(new CodeEvent(1002));
    }

    @Override
    public void showCarDeleted(UserAutoVO vo) {
        // The cached default is removed whichever car was deleted, the change is announced, and
        // the list reloads.
        CacheManager.getInstance().remove("default_car");
        PubEventBus.getDefault().post(new CodeEvent(1002));
        presenter.refresh();
    }

    @Override
    public void onItemClick(int position) {

        final UserAutoVO vo = adapter.getItem(position);

        if (!selectMode) {
            Intent intent = new Intent(this, CarFilesActivity.class);
            intent.putExtra("AUTO_ID", vo.getAutoId());
            startActivity(intent);
        } else {
            CodeEvent event = new CodeEvent(2002);
            event.setUserAutoVO(vo);
            PubEventBus.getDefault().post(event);
            finish();
        }


    }


    @Override
    public void showUserAutos(ArrayList<UserAutoVO> autos) {
        autoList = autos;
        // A null or empty result shows the no-data view and returns before touching the adapter,
        // so the adapter keeps its previous items while hidden.
        if (autos == null || autos.isEmpty()) {
            ll_no_data.setVisibility(View.VISIBLE);
            srv_car_list.setVisibility(View.GONE);
            return;
        }
        adapter.setData(autos);
        adapter.notifyDataSetChanged();
        srv_car_list.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
    }

    class MyCarListAdapter extends BaseRecyclerAdapter2<UserAutoVO> {


        @Override
        protected ButterKnifeViewHolder newHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.activity_my_car_item;
        }

        @Override
        protected void bindItem(ButterKnifeViewHolder itemHolder, final UserAutoVO itemData) {
            ViewHolder holder = (ViewHolder) itemHolder;
            // An empty image path skips loading, leaving the photo view as it was on this reused
            // row.
            if (!TextUtils.isEmpty(itemData.getImagePath())) {
                ImageLoaderHelper.getInstance().displayImage(itemData.getImagePath(), holder.iv_car_photo);
            }
            holder.tv_car_no.setText(itemData.getAutoTag());
            // Brand "A", model "B" and sale name "C" give "A BC": only brand and model are
            // separated by a space.
            holder.tv_car_type.setText(itemData.getBrand() + " " + itemData.getModelName() + itemData.getSaleName());

            // An isDefault of "1" marks the default car and clears the label's listener. Any other
            // value, null included, shows 设为默认 and sends a tap to presenter.removeCarByCode with
            // this car's autoId.
            if ("1".equals(itemData.getIsDefault())) {
                holder.tv_default.setText("√已设为默认");
                holder.tv_default.setOnClickListener(null);
            } else {
                holder.tv_default.setText("设为默认");
                holder.tv_default.setOnClickListener(new View.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        presenter.removeCarByCode(itemData.getAutoId());
                    }
                });
            }

            // The shared dialog is set up only when delete is tapped; confirm passes this row's
            // itemData to presenter.deleteCar and closes, while 我再想想 only closes.
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.showTitleMessage("温馨提示", "删除车型后，车型数据将不再保留，您确认删除吗？");
                    dialog.setConfirmButton("确认删除", new View.OnClickListener() {
                        @Instrumented
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            presenter.deleteCar(itemData);
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelButton("我再想想", new View.OnClickListener() {
                        @Instrumented
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                        }
                    });
                }
            });


        }

        /**
         * Its fields are populated by MyCarActivity$MyCarListAdapter$ViewHolder$$ViewBinder.
         */
        class ViewHolder extends ButterKnifeViewHolder {

            public ViewHolder(View viewRoot) {
                super(viewRoot);
            }

            @Bind(R.id.iv_car_photo)
            ImageView iv_car_photo;

            @Bind(R.id.ll_bg)
            LinearLayout ll_bg;
            @Bind(R.id.tv_car_no)
            TextView tv_car_no;
            @Bind(R.id.tv_car_type)
            TextView tv_car_type;
            @Bind(R.id.tv_default)
            TextView tv_default;
            @Bind(R.id.tv_delete)
            TextView tv_delete;
        }
    }


    /**
     * Shows the list container, hides the no-data view, announces CodeEvent 1002 and reloads.
     */
    @Subscribe
    public void onEvent(RefreshCarListEvent event) {
        rl_content.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        PubEventBus.getDefault().post(new CodeEvent(1002));
        presenter.refresh();
    }

    @Subscribe
    public void onEvent(RefreshCarDetailEvent event) {
        rl_content.setVisibility(View.VISIBLE);
        ll_no_data.setVisibility(View.GONE);
        PubEventBus.getDefault().post(new CodeEvent(1002));
        presenter.refresh();
    }

    @Subscribe
    public void onEvent(EditCarEvent event) {
        onRefresh();
    }

}
