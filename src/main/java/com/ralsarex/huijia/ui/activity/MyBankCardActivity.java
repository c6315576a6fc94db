/*
 * Shows the user's bound bank cards in a list with a management mode for deleting them, plus an
 * advertising banner built from a menu. The activity attaches itself to BankCardPresenter2 as its
 * BankCardView. It asks for data with loadBankMenu and loadBankCards and receives results through
 * showMenu and showBankCards, which store the cards and hand them to the inner adapter. editMode
 * is state shared by the activity and the adapter: opera flips it and redraws, and getView reads
 * it to show or hide each row's delete button.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.pay.BankNoVO;
import com.ralsarex.huijia.event.RefreshBankCardEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.BankCardPresenter2;
import com.ralsarex.huijia.ui.presenter.BankCardPresenter2.BankCardView;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.huijia.util.RecyclerItemHolder;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyBankCardActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener, BankCardView {

    @Bind(R.id.srv_list)
    ListView srvList;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.btn_opera)
    TextView btnOpera;
    @Bind(R.id.add_layout)
    LinearLayout addLayout;
    @Bind(R.id.layout_menu_adv)
    LoopBanner layout_menu_adv;
    @Bind(R.id.adv_layout)
    View adv_layout;

    /**
     * One confirmation dialog is shared by all rows, and each delete tap rebinds its buttons to
     * the card that was tapped.
     */
    SmxcAlertDialog dialog;

    BankCardAdapter adapter;
    /**
     * Starts false, so delete buttons are hidden and the add area shows until opera is first
     * called.
     */
    private boolean editMode;
    BankCardPresenter2 presenter = new BankCardPresenter2();
    //保存已绑卡信息对象
    private ArrayList<BankNoVO> bankCards;
    private AppMenuVO advMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        // The presenter is attached before any load request and detached again in onDestroy.
        presenter.attach(this);
        dialog = new SmxcAlertDialog(this);
        adapter = new BankCardAdapter(this);
        srvList.setAdapter(adapter);
        // Only the menu is requested here; cards are first loaded by onResume, which runs after
        // onCreate.
        presenter.loadBankMenu();
    }

    @Override
    public void onRefresh() {
        presenter.loadBankCards();
    }

    /**
     * Reloads the cards, then posts RefreshUserEvent on the default EventBus to pass the change on
     * to that event's subscribers.
     */
    @Subscribe
    public void onEvent(RefreshBankCardEvent event) {
        onRefresh();
        EventBus.getDefault().post(new RefreshUserEvent());
    }

    /**
     * bankCards is null until showBankCards has run, so an early tap sends null under data_object.
     */
    @OnClick(R.id.btn_add)
    public void add() {
        Intent intent = new Intent(this, AddBankCardActivity.class);
        intent.putExtra("data_object", bankCards);
        startActivity(intent);
    }

    /**
     * Entering management shows 完成 and hides the add area; leaving shows 管理 and restores it.
     * notifyDataSetChanged redraws every row so the delete buttons follow editMode.
     */
    @OnClick(R.id.btn_opera)
    public void opera() {
        if (editMode) {
            btnOpera.setText("管理");
            addLayout.setVisibility(View.VISIBLE);
            editMode = false;
        } else {
            btnOpera.setText("完成");
            addLayout.setVisibility(View.GONE);
            editMode = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showBankCards(ArrayList<BankNoVO> bankCards) {
        // The list is kept so add can forward it to the add-card screen.
        this.bankCards = bankCards;
        adapter.replaceAll(bankCards);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMenu(AppMenuVO menu) {
        // A null menu, or one whose rows are empty, hides the banner container, but the banner is
        // still refreshed and bound with that same menu.
        if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
            adv_layout.setVisibility(View.GONE);
        } else {
            adv_layout.setVisibility(View.VISIBLE);
        }
        advMenu = menu;
        layout_menu_adv.refresh();
        layout_menu_adv.bindMenu(menu);
    }

    class BankCardAdapter extends BaseListAdapter<BankNoVO> {

        public BankCardAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; item_my_bankcard is inflated only when no row is
            // supplied.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_my_bankcard, parent, false);
            }
            TextView tvNum = RecyclerItemHolder.findViewCached(convertView, R.id.tv_num);
            ImageView ivPhoto = RecyclerItemHolder.findViewCached(convertView, R.id.iv_photo);
            ImageView btnDelete = RecyclerItemHolder.findViewCached(convertView, R.id.btn_delete);
            TextView tvType = RecyclerItemHolder.findViewCached(convertView, R.id.tv_type);
            TextView tvName = RecyclerItemHolder.findViewCached(convertView, R.id.tv_name);
            final BankNoVO bankNo = items.get(position);
            // A null item skips all updates, so a reused row keeps whatever it last showed.
            if (bankNo != null) {
                String accNo = bankNo.getAccNo();
                // Only the last four digits are shown. For example, "6222021234567890" becomes
                // "**** **** **** 7890". An account of four characters or fewer clears tvNum
                // on this pass.
                if (!TextUtils.isEmpty(accNo) && accNo.length() > 4) {
                    tvNum.setText("**** **** **** " + accNo.substring(accNo.length() - 4, accNo.length()));
                } else {
                    tvNum.setText("");
                }
                ImageLoaderHelper.getInstance().displayImage(bankNo.getBankPic(), ivPhoto);
                tvName.setText(bankNo.getBankName());
                tvType.setText(bankNo.getAccAttr());
                // Visibility is set in both branches on every bind because rows are reused between
                // cards.
                if (editMode) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
                // The listener is replaced on each bind and captures this row's bankNo, so the
                // dialog acts on the card now shown rather than one bound earlier to the same
                // view.
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.showTitleMessage("是否删除此卡？", "被删除的银行卡将不可恢复");
                        // Confirm asks the presenter to delete that card and closes the dialog;
                        // cancel only closes it.
                        dialog.setConfirmButton("确定", new View.OnClickListener() {
                            @Instrumented
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                presenter.deleteBankCard(bankNo);
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelButton("取消", new View.OnClickListener() {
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
            return convertView;
        }
    }
}
