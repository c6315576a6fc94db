/*
 * Hosts a product page with three title tabs: the first two show a preview child fragment and the
 * third the evaluation list. Loading runs as a chain through EvaluatePreviewPresenter:
 * onViewCreated asks for the evaluation preview and the user, showUser then asks for the products,
 * and showProducts hands them to the children, the selection dialog and the order buttons. The
 * order button either opens ProductDialog, whose confirm builds the final product and count, or
 * goes straight to OrderSubmitActivity with the current product. The member flags from the user
 * and the product decide prices and button styling.
 */
package com.ralsarex.smxc.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.view.TitleTabWithStripLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.EvaluatePreviewBean;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.ui.activity.OrderSubmitActivity;
import com.ralsarex.smxc.ui.dialog.ProductDialog;
import com.ralsarex.smxc.ui.presenter.EvaluatePreviewPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ProductHomeFragment extends HuijiaFragment implements EvaluatePreviewPresenter.EvaluatePreviewView {

    @Bind(R.id.title_tab)
    TitleTabWithStripLayout title_tab;

    @Bind(R.id.tv_title)
    View tv_title;

    @Bind(R.id.btn_open_vip)
    Button btn_open_vip;

    @Bind(R.id.btn_ok)
    Button btn_ok;

    private ProductVO product;

    /**
     * Both children are created with this fragment so the loaders can pass data to them before
     * they are added to the layout.
     */
    private ProductPreviewFragment previewFragment = new ProductPreviewFragment();
    private ProductEvaluateFragment evaluateFragment = new ProductEvaluateFragment();

    private ProductDialog dialog;
    private EvaluatePreviewPresenter presenter = new EvaluatePreviewPresenter();

    private int tabIndex;
    /**
     * The category used for loads and orders until setCategoryCode replaces it.
     */
    private String categoryCode = "carwash";


    /**
     * Set from the user in showUser and from the first product in showProducts; both must be true
     * for member prices and the member order button.
     */
    private boolean memberEffective;
    private boolean memberProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached here, before onViewCreated starts any load, and detached first
        // in onDestroy.
        presenter.attach(this);
        dialog = new ProductDialog(getActivity());
        dialog.setConfirmListener(new ProductDialog.ConfirmListener() {
            @Override
            public void onConfirm(CatalogVO catalog, ProductVO product, ArrayList<CatalogVO> extraCatalogs, int count) {
                // A chosen catalog plus the extra catalogs rewrite the current product, if there
                // is one. Without a catalog, the dialog's product replaces it when that product is
                // not null.
                if (catalog != null) {
                    ArrayList<CatalogVO> catalogs = new ArrayList<>(5);
                    catalogs.add(catalog);
                    catalogs.addAll(extraCatalogs);
                    if (ProductHomeFragment.this.product != null) {
                        ProductHomeFragment.this.product.setCatalogInfos(catalogs);
                        int old = 0;
                        String name = "";
                        String categoryId = "";
                        // Sum the prices and join the names and ids of all selected catalogs
                        for (int i = 0; i < catalogs.size(); i++) {
                            // Catalogs A and B with ids 1 and 2 and sale prices 30 and 20 give the
                            // name A+B, the category id 1,2 and the price 50; for a member on a
                            // member product the member prices are summed instead.
                            old += memberEffective && memberProduct ? catalogs.get(i).getMemberPrice() : catalogs.get(i).getSalePrice();
                            name += catalogs.get(i).getCatalogName();
                            categoryId += catalogs.get(i).getCatalogId();
                            if (i < catalogs.size() - 1) {
                                name += "+";
                                categoryId += ",";
                            }
                        }
                        ProductHomeFragment.this.product.setProductName(name);
                        ProductHomeFragment.this.product.setCategoryId(categoryId);
                        ProductHomeFragment.this.product.setSalePrice(old);
                    }
                } else if (product != null) {
                    ProductHomeFragment.this.product = product;
                }

                if (ProductHomeFragment.this.product != null) {
                    ProductHomeFragment.this.product.setCount(count);
                }
                // The order screen gets the product and the category code under the keys
                // product_vo and categoryCode, the same as in clickToNextStep.
                Intent intent = new Intent(getActivity(), OrderSubmitActivity.class);
                intent.putExtra("product_vo", ProductHomeFragment.this.product);
                intent.putExtra("categoryCode", categoryCode);
                startIntent(intent);
            }
        });
    }

    private void updateOrderButtons(boolean memberEffective, boolean memberProduct) {
        // A member on a member product gets the VIP button hidden and the member colours and
        // label. A non-member on a member product gets the VIP button shown and the normal label.
        // Any other case hides the VIP button and keeps the normal label.
        if (memberEffective && memberProduct) {
            btn_open_vip.setVisibility(View.GONE);
            btn_ok.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.open_vip));
            btn_ok.setTextColor(ContextCompat.getColor(getActivity(), R.color.silver_vip));
            btn_ok.setText("会员下单");
        } else if (!memberEffective && memberProduct) {
            btn_open_vip.setVisibility(View.VISIBLE);
            btn_ok.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            btn_ok.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            btn_ok.setText("立即下单");
        } else {
            btn_open_vip.setVisibility(View.GONE);
            btn_ok.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            btn_ok.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            btn_ok.setText("立即下单");
        }
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        // A dialog that is still showing is dismissed so it does not outlive the fragment.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(CodeEvent event) {
        // The detail code swaps the tab strip for the plain title only while the first tab is
        // active; the preview code always brings the tabs back.
        if (event.code == CodeEvent.PRODUCT_DETAIL && tabIndex == 0) {
            title_tab.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
        } else if (event.code == CodeEvent.PRODUCT_PREVIEW) {
            tv_title.setVisibility(View.GONE);
            title_tab.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(EvaluateEvent event) {
        if (event.code == EvaluateEvent.GOTO_EVALUATE_PAGE) {
            // Selects the evaluation tab, index 2, in the title strip.
            title_tab.setSelectTab(2);
        }
    }

    /**
     * The category code is handed to the evaluation tab as its category code. It must be set before
     * onViewCreated starts loading.
     */
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
        evaluateFragment.setCategoryCode(categoryCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title_tab.setLeftTab("商品", new TitleTabWithStripLayout.OnTabSelectedListener() {
            @Override
            public void onSelected() {
                switchTab(0);
            }
        });
        title_tab.setMiddleTab("详情", new TitleTabWithStripLayout.OnTabSelectedListener() {
            @Override
            public void onSelected() {
                switchTab(1);
            }
        });
        title_tab.setRightTab("评价", new TitleTabWithStripLayout.OnTabSelectedListener() {
            @Override
            public void onSelected() {
                switchTab(2);
            }
        });
        // Only the preview and the user are requested here; products follow from showUser, so the
        // member flag is known before the buttons are styled.
        presenter.loadPreview(categoryCode);
        presenter.loadUser();
    }

    @OnClick(R.id.btn_open_vip)
    public void open_vip() {
        CommonDataRepository.getInstance().openWebPage(getActivity(), "vip_open");
    }

    @OnClick(R.id.btn_ok)
    public void clickToNextStep() {
        MobclickAgent.onEvent(getActivity(), "SMXC_ORDER_NEXT");
        // When the dialog reports that a choice is still needed, it is shown and its confirm
        // listener starts the order. Otherwise the current product goes straight to the order
        // screen, and nothing happens before products have arrived.
        if (dialog.needsSelection()) {
            // An Android Dialog is shown through VdsAgent.showDialog, anything else through its
            // own show.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        } else if (product != null) {
            Intent intent = new Intent(getActivity(), OrderSubmitActivity.class);
            intent.putExtra("product_vo", product);
            intent.putExtra("categoryCode", categoryCode);
            startIntent(intent);
        }
    }

    @Override
    public void showPreview(EvaluatePreviewBean bean) {
        // The evaluation fragment reads the preview only when its view is created, so for the
        // preview to appear in that header it must arrive before the evaluation tab is first
        // opened.
        previewFragment.setEvaluatePreview(bean);
        evaluateFragment.setPreview(bean);
    }

    @Override
    public void showUser(UserVO user) {
        if (user != null) {
            memberEffective = user.isMemberEffective();
            dialog.setVipMode(memberEffective);
            previewFragment.setShowPromote(memberEffective);
        }
        // Products load whether or not a user came back; a null user leaves memberEffective false.
        presenter.loadProducts(categoryCode);
    }

    @Override
    public void showProducts(ArrayList<ProductVO> list) {
        // An empty list changes nothing.
        if (!CollectionUtils.isListEmpty(list)) {
            // Only the first product is tagged with the category code and becomes the current
            // product; the dialog and the preview get the whole list.
            list.get(0).setCategoryCode(categoryCode);
            dialog.setProducts(list);
            product = list.get(0);
            previewFragment.setProducts(list);
            evaluateFragment.setProduct(list);
            // The preview fragment is added once, on the first product result; later results only
            // update it.
            if (!previewFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().add(R.id.content, previewFragment).commitAllowingStateLoss();
            }
            memberProduct = product.isMemberProduct();
            dialog.setMemberMode(memberProduct);
            previewFragment.setVipPriceVisible(memberProduct);
            updateOrderButtons(memberEffective, memberProduct);
        }
    }

    // Tabs 0 and 1 show the preview fragment, tab 2 shows the evaluations
    private void switchTab(int index) {
        // Selecting the active tab again does nothing.
        if (tabIndex != index) {
            tabIndex = index;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            HuijiaFragment old, now;
            if (tabIndex == 0 || tabIndex == 1) {
                now = previewFragment;
                old = evaluateFragment;
            } else {
                now = evaluateFragment;
                old = previewFragment;
            }

            // Moving between tabs 0 and 1 keeps the visible preview fragment and only switches its
            // product page on or off. The evaluation fragment is added the first time its tab
            // opens and is then only shown or hidden.
            if (!now.isVisible()) {
                if (!now.isAdded()) {
                    ft.hide(old).add(R.id.content, now).commitAllowingStateLoss();
                } else {
                    ft.hide(old).show(now).commitAllowingStateLoss();
                }
            }
            if (tabIndex == 0) {
                previewFragment.enterProductPage();
            } else if (tabIndex == 1) {
                previewFragment.leaveProductPage();
            }
        }
    }

    @OnClick(R.id.back)
    public void onBackButtonPressed() {
        if (!onBackPressed()) {
            // Back returns to the first tab when another tab is open, and only closes the activity
            // from the first tab.
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (tabIndex != 0) {
            title_tab.setSelectTab(0);
            return true;
        }
        return false;
    }
}
