/*
 * Shows the service home screen: a menu banner, one radio tab per main catalog and a toggle for an
 * optional extra catalog, then starts an order from the chosen ones. Cached menu and catalogs are
 * rendered first, and the presenter is asked for fresh data, which arrives through the SmxcView
 * methods showAppMenu and showCatalogs and rebuilds the same views. addCatalogTabs decides which
 * catalog is the extra, tab selection sets mainCatalog, and btn_extra's selected state decides
 * whether the extra goes along. Ordering needs a login, then a car and address check whose answer,
 * via navigateAfterCheck, opens either the info page or OrderReservationActivity.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.App;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.PrefUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.event.AddCardAndAddressEvent;
import com.ralsarex.huijia.ui.presenter.SmxcPresenter;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.view.EasyRadioGroup;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.ui.activity.AddCarAndAddressInfoActivity;
import com.ralsarex.smxc.ui.activity.OrderReservationActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class SmxcFragment extends HuijiaFragment implements SmxcPresenter.SmxcView {

    SmxcPresenter presenter;

    @Bind(R.id.layout_menu_banner_2)
    LoopBanner layout_menu_banner_2;
    @Bind(R.id.btn_extra)
    TextView btn_extra;
    @Bind(R.id.easy_rg)
    EasyRadioGroup easyRadioGroup;

    /**
     * Holds the last non-empty catalog list that was shown; it stays null until then, and while
     * null the tab listener ignores selections.
     */
    List<CatalogVO> catalogs;

    /**
     * 选中的主产品
     */
    CatalogVO mainCatalog;

    /**
     * 额外的产品
     */
    CatalogVO extraCatalog;

    /**
     * The presenter is built and attached here, before onViewCreated asks it to load, and it is
     * detached again in onDestroy.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SmxcPresenter();
        presenter.attach(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smxc, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached values render at once; a null from the cache is skipped by both show methods, and
        // the loads below replace the views with fresh data.
        AppMenuVO appMenu = (AppMenuVO) CacheManager.getInstance().get("61");
        showAppMenu(appMenu);
        List<CatalogVO> cachedCatalogs = (List<CatalogVO>) CacheManager.getInstance().get("smxc_service");
        showCatalogs(cachedCatalogs);

        //请求最新数据
        presenter.loadAppMenu();
        presenter.loadCatalogs();

        // 切换类型
        easyRadioGroup.setOnTabSelectListener(new EasyRadioGroup.OnTabSelectListener() {
            // The selected tab's tag is the CatalogVO stored by addCatalogTab, so it becomes the
            // main catalog and the extra toggle is refreshed.
            @Override public void onTabSelect(View view, int position) {
                if (catalogs != null) {
                    mainCatalog = (CatalogVO) view.getTag();
                    updateExtraText();
                }
            }
        });

        //显示提示页
        int showCount = PrefUtils.getInt("", 0);
        // Post-increment compares the old count: stored values 0, 1 and 2 pass and write 1, 2 and
        // 3; once 3 is stored, 3 < 3 fails and the tip is neither shown nor written again.
        if (showCount++ < 3) {
            PrefUtils.putInt("", showCount);
            // The child fragment manager places the tip inside this fragment's frag_smxc_tip
            // container; commitAllowingStateLoss avoids an exception if state was already saved.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.frag_smxc_tip,
                    Fragment.instantiate(getActivity(), SmxcTipFragment.class.getName()));

            transaction.commitAllowingStateLoss();
        }

        //显示附加选项
        Drawable drawable = App.getInstance().getResources().getDrawable(R.drawable.check_selector);
        // setCompoundDrawables uses the drawable's own bounds, which start empty, so they are set
        // to a 28dp square first or the check icon would have no size.
        drawable.setBounds(0, 0, ToastUtils.dpToPx(28), ToastUtils.dpToPx(28));
        btn_extra.setCompoundDrawables(null, null, drawable, null);
        // Starts selected, so the extra service is included in an order unless the user taps it
        // off.
        btn_extra.setSelected(true);
    }

    @Override public void showAppMenu(AppMenuVO appMenu) {
        if (appMenu != null) {
            layout_menu_banner_2.refresh();
            layout_menu_banner_2.bindMenu(appMenu);
        }
    }

    @OnClick(R.id.btn_extra) public void extraClick() {
        // Only flips the selected state; startOrderReservation reads it when building the intent.
        btn_extra.setSelected(!btn_extra.isSelected());
    }

    @OnClick(R.id.btn_order) public void order() {
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            presenter.checkCarAndAddress();
        } else {
            HuijiaUtils.startLoginActivity(getActivity());
        }
    }

    @Override public void navigateAfterCheck(boolean needAddCar) {
        // When a car or address is still needed the user fills it in first; the
        // AddCardAndAddressEvent handler below then continues to the reservation.
        if (needAddCar) {
            startPage(AddCarAndAddressInfoActivity.class);
        } else {
            startOrderReservation();
        }
    }

    private void startOrderReservation() {
        Intent intent = new Intent(getActivity(), OrderReservationActivity.class);
        // mainCatalog is the last selected tab's catalog and is null if no tab was selected; the
        // extra catalog is added only while btn_extra is selected.
        intent.putExtra("catalog_main", mainCatalog);
        if (btn_extra.isSelected()) {
            intent.putExtra("catalog_extra", extraCatalog);
        }
        startActivity(intent);
    }

    @Subscribe public void onEvent(AddCardAndAddressEvent event) {
        //完善资料或信息后直接跳转到服务预定页面
        startOrderReservation();
    }

    private void updateExtraText() {
        // 没有附加服务时不显示附加选项
        btn_extra.setVisibility(extraCatalog == null ? View.GONE : View.VISIBLE);
        if (extraCatalog == null) {
            return;
        }
        // The label is the extra's name followed by its formatted sale price.
        String text = extraCatalog.getCatalogName() + PriceFormatter.format(
                extraCatalog.getSalePrice())  + "";
        btn_extra.setText(text);
    }

    @Override public void showCatalogs(List<CatalogVO> catalogs) {
        // A null or empty list leaves the current tabs, catalogs and selections in place.
        if (!CollectionUtils.isListEmpty(catalogs)) {
            this.catalogs = catalogs;
            addCatalogTabs(catalogs);

            // Checks the first tab so a main catalog is preselected; getChildAt returns null when
            // the list held no main catalog and so no tab was added.
            View child = easyRadioGroup.getChildAt(0);
            easyRadioGroup.setChecked(child, true);
        }
    }

    private void addCatalogTabs(List<CatalogVO> catalogs) {
        // Tabs are rebuilt from scratch on each call, so a fresh list from the presenter replaces
        // the cached one shown earlier.
        easyRadioGroup.removeAllViews();
        // 新的套餐表没有附加服务时不留上一次的
        extraCatalog = null;
        for (int i = 0; i < catalogs.size(); i++) {
            CatalogVO item = catalogs.get(i);
            String name = item.getCatalogName();
            // Non-main items get no tab; if there are several, the last one becomes extraCatalog.
            if (!item.isMain()) {
                extraCatalog = item;
            } else {
                // Null names become empty so the name checks below cannot throw; the branch taken
                // only chooses the tab's icon.
                if (name == null) {
                    name = "";
                }
                if (name.contains("")) {
                    addCatalogTab(catalogs.get(i), R.drawable.smxc_seven_suv_selector);
                } else if (name.contains("")) {
                    addCatalogTab(catalogs.get(i), R.drawable.smxc_car_selector);
                } else {
                    addCatalogTab(catalogs.get(i), R.drawable.smxc_five_suv_selector);
                }
            }
        }
    }

    private void addCatalogTab(CatalogVO item, int checkedDrawableResId) {
        // Inflated with attachToRoot false and then added explicitly, so each tab gets layout
        // params from easyRadioGroup.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.smxc_layout_home_sevice, easyRadioGroup, false);
        TextView nameView = (TextView) view.findViewById(R.id.tv_productName);
        TextView priceView = (TextView) view.findViewById(R.id.tv_salePrice);
        ImageView iv = (ImageView) view.findViewById(R.id.tv_product);

        nameView.setText(item.getCatalogName());
        priceView.setText(PriceFormatter.format(item.getSalePrice()));
        iv.setImageResource(checkedDrawableResId);
        // The tag carries the CatalogVO that the tab listener reads back as mainCatalog.
        view.setTag(item);

        easyRadioGroup.addView(view);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
