/*
 * Bottom dialog for choosing what to order from a list of products, with a live total price.
 * setProducts picks the mode from the first product. A "carwash" category splits that product's
 * catalogs into main tabs and toggleable extras, while any other category with several products
 * offers them as main services. Each selection callback (the tab listener, the main-service
 * listener, and this class's onToggle for extras) stores the choice and calls updatePrice, which
 * sums member or sale prices and multiplies the sum by amount. show hides empty sections and
 * restyles the dialog for VIP members, and onConfirmClick hands the selection to the
 * ConfirmListener.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DualImageLoader;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.support.ToggleCallback;
import com.ralsarex.huijia.ui.view.EasyRadioGroup;
import com.ralsarex.huijia.ui.widget.RadioLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.ProductVO;

import java.util.ArrayList;

public class ProductDialog extends NoTitleDialog implements ToggleCallback {

    @Bind(R.id.layout_main_service)
    RadioLayout layout_main_service;

    @Bind(R.id.layout_extra_service)
    RadioLayout layout_extra_service;

    @Bind(R.id.layout_car_model_wrapper)
    View layout_car_model_wrapper;

    @Bind(R.id.layout_main_service_wrapper)
    View layout_main_service_wrapper;

    @Bind(R.id.layout_extra_service_wrapper)
    View layout_extra_service_wrapper;

    @Bind(R.id.layout_amount_wrapper)
    View layout_amount_wrapper;

    @Bind(R.id.tv_amount)
    TextView tv_amount;

    @Bind(R.id.tv_vip_price)
    TextView tv_vip_price;


    @Bind(R.id.layout_main_product)
    EasyRadioGroup layout_main_product;

    @Bind(R.id.iv_product)
    ImageView iv_product;

    @Bind(R.id.tv_product_name)
    TextView tv_product_name;

    @Bind(R.id.tv_product_price)
    TextView tv_product_price;

    @Bind(R.id.btn_ok)
    Button btn_ok;

    /**
     * Receives the selection on confirm. catalogVO stays null in the main-services mode, and
     * productVO stays null in the carwash mode. extra is the dialog's own selectedExtras list, and
     * amount is the current count.
     */
    public static interface ConfirmListener {
        void onConfirm(CatalogVO catalogVO, ProductVO productVO, ArrayList<CatalogVO> extra, int amount);
    }

    /**
     * Main services used in the non-carwash mode; positions match those in layout_main_service.
     */
    private ArrayList<ProductVO> productList;
    /**
     * Extras filled by setupExtraServices; positions match the layout_extra_service positions that
     * onToggle receives.
     */
    private ArrayList<CatalogVO> extraCatalogs;
    /**
     * Main catalogs in tab order, so a tab position indexes this list directly.
     */
    private ArrayList<CatalogVO> mainCatalogs;
    private CatalogVO selectedCatalog;
    private ProductVO selectedProduct;
    private ArrayList<CatalogVO> selectedExtras;
    /**
     * Order count, starting at 1 and changed only by the plus and minus buttons; it multiplies the
     * summed price.
     */
    private int amount = 1;
    /**
     * Member prices apply only when both isMember and isVip are true.
     */
    private boolean isMember;
    private boolean isVip;
    /**
     * First product from setProducts. It supplies the fallback price and isCountRequire, so
     * setProducts must get a non-empty list before show or updatePrice run.
     */
    private ProductVO product;
    private ConfirmListener confirmListener;
    private Context context;

    public ProductDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_product);
        productList = new ArrayList<ProductVO>(3);
        extraCatalogs = new ArrayList<CatalogVO>(3);
        mainCatalogs = new ArrayList<CatalogVO>(3);
        selectedExtras = new ArrayList<CatalogVO>(3);
    }

    /**
     * Stores the argument in isVip; the Boolean is unboxed, so it must not be null.
     */
    public void setVipMode(Boolean isMember) {
        this.isVip = isMember;
    }

    public void setMemberMode(boolean isMember) {
        this.isMember = isMember;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        layout_main_service.setSelectMode(0);
        layout_extra_service.setDefaultSelection(-1);
    }

    /**
     * Shows only the first picture of the first product. A single non-carwash product sets up
     * neither section, leaving the fallback product price as the only price.
     */
    public void setProducts(ArrayList<ProductVO> productList) {
        if (!CollectionUtils.isListEmpty(productList)) {
            if (!CollectionUtils.isListEmpty(productList.get(0).getProductPics())) {
                ImageLoaderHelper.getInstance().displayImage(productList.get(0).getProductPics().get(0), iv_product);
            }
            product = productList.get(0);
            if ("carwash".equals(product.getCategoryCode())) {
                setupCatalogs(product.getCatalogInfos());
            } else if(productList.size() > 1) {
                setupMainServices(productList);
            }
        }
    }

    private void setupMainServices(ArrayList<ProductVO> mainProducts) {
        productList.addAll(mainProducts);
        ArrayList<String> mainProductNames = new ArrayList<String>(productList.size());
        for (ProductVO productVO : productList) {
            mainProductNames.add(productVO.getProductName());
        }
        layout_main_service.setDataList(mainProductNames);
        // position indexes productList, in the same order as the names passed to setDataList;
        // isSelected is ignored, so every event selects that product.
        layout_main_service.setOnSelectChangedListener(new ToggleCallback() {
            @Override
            public void onToggle(int position, boolean isSelected) {
                selectedProduct = productList.get(position);
                tv_product_name.setText(selectedProduct.getProductName());
                updatePrice();
            }
        });
    }

    private void setupExtraServices(ArrayList<CatalogVO> extras) {
        extraCatalogs.addAll(extras);
        ArrayList<String> extraItemList = new ArrayList<String>(extraCatalogs.size());
        for (CatalogVO catalogVO : extraCatalogs) {
            extraItemList.add(catalogVO.getCatalogName());
        }
        layout_extra_service.setDataList(extraItemList);
        // The dialog itself handles extra toggles in onToggle.
        layout_extra_service.setOnSelectChangedListener(this);
    }

    private void setupCatalogs(ArrayList<CatalogVO> catalogs) {
        if (!CollectionUtils.isListEmpty(catalogs)) {
            layout_main_product.removeAllViews();
            layout_main_product.setSelectedPosition(0);
            mainCatalogs.clear();
            // Local list that shadows the field; setupExtraServices copies its entries into the
            // field.
            ArrayList<CatalogVO> extraCatalogs = new ArrayList<CatalogVO>(2);
            if (!CollectionUtils.isListEmpty(catalogs)) {
                for (CatalogVO catalogVO : catalogs) {
                    // Example: catalogs [A main, B extra, C main] give tabs A and C, mainCatalogs
                    // [A, C] and extras [B].
                    if (catalogVO.isMain()) {
                        addMainProductTab(catalogVO);
                        mainCatalogs.add(catalogVO);
                    } else {
                        extraCatalogs.add(catalogVO);
                    }
                }
                setupExtraServices(extraCatalogs);
            }
            // Preselects the first main catalog, if any, matching tab 0 selected above.
            selectedCatalog = mainCatalogs.isEmpty() ? null : mainCatalogs.get(0);
            // Computed once here so the first tab's price shows before any tab is tapped.
            updatePrice();
            layout_main_product.setOnTabSelectListener(new EasyRadioGroup.OnTabSelectListener() {
                @Override
                public void onTabSelected(View tab, int position) {
                    selectedCatalog = mainCatalogs.get(position);
                    tv_product_name.setText(selectedCatalog.getCatalogName());
                    updatePrice();
                }
            });
        }
    }

    /**
     * True when there is something to choose or count: main catalogs, main products, or a product
     * that requires a count. A single non-carwash product with no count requirement gives false.
     */
    public boolean needsSelection() {
        return !CollectionUtils.isListEmpty(mainCatalogs) || !CollectionUtils.isListEmpty(productList)
                || (product != null && product.isCountRequire());
    }

    private void addMainProductTab(CatalogVO mainCatalog) {
        View productView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_main_product, layout_main_product, false);
        TextView tv_product_name = (TextView) productView.findViewById(R.id.tv_product_name);
        ImageView iv_product = (ImageView) productView.findViewById(R.id.iv_product);
        tv_product_name.setText(mainCatalog.getCatalogName());
        String normalPicUrl = mainCatalog.getNormalPic();
        String selectedPicUrl = mainCatalog.getSelectedPic();
        DualImageLoader imageLoader = new DualImageLoader(iv_product);
        imageLoader.loadImages(normalPicUrl, selectedPicUrl);
        // Zero width with weight 1 gives each tab an equal share of the group's width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        layout_main_product.addView(productView, layoutParams);
    }

    @Override
    public void onToggle(int position, boolean isSelected) {
        CatalogVO extraCatalog = extraCatalogs.get(position);
        if (isSelected) {
            if (!selectedExtras.contains(extraCatalog)) {
                selectedExtras.add(extraCatalog);
            }

        } else {
            if (selectedExtras.contains(extraCatalog)) {
                selectedExtras.remove(extraCatalog);
            }
        }
        updatePrice();
    }

    /**
     * Adds the selected catalog, each selected extra and the selected product, using member prices
     * only when isVip and isMember are both true. If that sum is exactly zero, the first product's
     * price is used instead. Example: sale prices of 3000 for the catalog and 500 for one extra,
     * with amount 2, give (3000 + 500) × 2 = 7000, which is passed to the formatter.
     */
    private void updatePrice() {
        double price = 0;
        if (selectedCatalog != null) {
            if (isVip && isMember) {
                price += selectedCatalog.getMemberPrice();
            } else {
                price += selectedCatalog.getSalePrice();
            }
        }
        for (CatalogVO extra : selectedExtras) {
            if (isVip && isMember) {
                price += extra.getMemberPrice();
            } else {
                price += extra.getSalePrice();
            }
        }
        if (selectedProduct != null) {
            if (isVip && isMember) {
                price += selectedProduct.getMemberPrice();
            } else {
                price += selectedProduct.getSalePrice();
            }
        }
        // Covers the state before anything is selected, e.g. a single non-carwash product with no
        // sections.
        if(price == 0.0) {
            if (isVip && isMember) {
                price = product.getMemberPrice();
            } else {
                price = product.getSalePrice();
            }
        }
        tv_product_price.setText(NumberUtils.formatCentsWithYenSign(price * amount));
    }

    @OnClick(R.id.btn_ok)
    public void onConfirmClick() {
        // The dialog is dismissed before the listener runs, and the listener gets the live
        // selectedExtras list, not a copy.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(selectedCatalog, selectedProduct, selectedExtras, amount);
        }
    }

    @OnClick({R.id.btn_minus, R.id.btn_plus})
    public void onAmountChangeButtonClick(View button) {
        // Minus compares the count shown on screen rather than the field, and decrements only
        // above 1; plus has no upper limit here.
        if (button.getId() == R.id.btn_minus) {
            if (Integer.valueOf(tv_amount.getText().toString()) > 1) {
                amount--;
            }
        } else {
            amount++;
        }
        // The label and price are refreshed after either button, even when minus leaves the count
        // unchanged.
        tv_amount.setText(String.valueOf(amount));
        updatePrice();
    }

    @Override
    public void show() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_bottom);
        // Each section is hidden when it has no data; nothing here makes a section visible again,
        // so it stays hidden on later show calls to the same instance.
        if (CollectionUtils.isListEmpty(productList)) {
            layout_main_service_wrapper.setVisibility(View.GONE);
        }
        if (CollectionUtils.isListEmpty(extraCatalogs)) {
            layout_extra_service_wrapper.setVisibility(View.GONE);
        }
        if (CollectionUtils.isListEmpty(mainCatalogs)) {
            layout_car_model_wrapper.setVisibility(View.GONE);
        }
        if (!product.isCountRequire()) {
            layout_amount_wrapper.setVisibility(View.GONE);
        }
        // Recomputed so the price reflects the mode flags set since the last selection.
        updatePrice();
        // VIP members see the VIP price label and the member-styled confirm button; everyone else
        // gets the primary-colored button.
        if (isVip && isMember) {
            tv_vip_price.setVisibility(View.VISIBLE);
            btn_ok.setText("会员下单");
            btn_ok.setBackgroundColor(ContextCompat.getColor(context, R.color.open_vip));
            btn_ok.setTextColor(ContextCompat.getColor(context, R.color.silver_vip));
        } else {
            tv_vip_price.setVisibility(View.GONE);
            btn_ok.setText("立即下单");
            btn_ok.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btn_ok.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        super.show();
        // Set after super.show(): full screen width and a height that wraps the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AndroidUtils.getScreenWidth(getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

}
