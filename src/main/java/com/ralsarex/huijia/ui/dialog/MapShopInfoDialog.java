/*
 * Pops up a bottom-anchored card with a shop's thumbnail, name, address and phone. onCreate sets
 * the layout and shapes the window: full width, content height, a transparent background, no
 * dimming and a 16dp margin. showShop both shows the dialog and fills the views from a ShopListVO.
 */
package com.ralsarex.huijia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.util.StringUtils;

public class MapShopInfoDialog extends NoTitleDialog {

    @Bind(R.id.iv_shop)
    ImageView iv_shop;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_shop_address)
    TextView tv_shop_address;
    @Bind(R.id.tv_shop_phone)
    TextView tv_shop_phone;

    public MapShopInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_shop_info);
        Window mWindow = getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // MATCH_PARENT width combined with the horizontal margin below leaves a gap at the sides
        // instead of letting the card touch the screen edges.
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics mMetrics = getContext().getResources().getDisplayMetrics();
        // horizontalMargin and verticalMargin are fractions of the screen, not pixels, so the 16dp
        // value is divided by the screen size. For example, if dipToPx(16) gives 48 on a
        // 1080px-wide screen, the margin is 48 / 1080 ≈ 0.044. The float cast keeps integer
        // division from rounding the fraction down to 0.
        mLayoutParams.horizontalMargin = AndroidUtils
                .dipToPx(16) / (float) mMetrics.widthPixels;
        mLayoutParams.verticalMargin = AndroidUtils
                .dipToPx(16) / (float) mMetrics.heightPixels;
        // FLAG_DIM_BEHIND is set, but with dimAmount 0 the content behind stays undimmed.
        mLayoutParams.dimAmount = 0;
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setAttributes(mLayoutParams);
        // Tapping outside the card, in the undimmed area, cancels it.
        setCanceledOnTouchOutside(true);
    }

    public void showShop(ShopListVO shop) {
        if (!(this instanceof Dialog)) {
            super.show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
        ImageLoaderHelper.getInstance().displayCardImage(shop.getThumbnailImage()
                , iv_shop);
        tv_shop_name.setText(shop.getName());
        tv_shop_address.setText(shop.getAddress());
        // The fixed telephone is passed first and the phone second to StringUtils.firstNonEmpty,
        // so the fixed one is the preferred value.
        tv_shop_phone.setText(StringUtils.firstNonEmpty(shop.getFixedTel(), shop.getPhone
                ()));
    }

}
