/*
 * Block of recommended goods. The constructors inflate a wrapper layout and keep its inner list
 * container in listWrapper. createItemView turns one commodity into a clickable row.
 * setGuessLayout creates a GuessLikeLoader whose GuessDataListener callback holds this layout. All
 * three constructors chain to the three-argument one, so the wrapper is inflated once per
 * instance.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.PriceUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.loader.GuessLikeLoader;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

/**
 * GuessYouLikeLayout
 */


public class GuessYouLikeLayout extends LinearLayout {


    /**
     * Inner LinearLayout of the wrapper, found by id during initViews.
     */
    LinearLayout listWrapper;

    public GuessYouLikeLayout(Context context) {
        this(context, null);
    }


    /**
     * 根据CommodityListVO创建Item
     *
     * @param commodity
     * @return
     */
    final View createItemView(CommodityListVO commodity) {

        // Inflated with no parent, so the returned row is not attached to anything yet.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.home_guess_item, null);

        ImageView ivIcon = (ImageView) item.findViewById(R.id.iv_icon);
        ImageLoader2.getInstance().display(commodity.getThumbnailImage(), ivIcon);

        TextView tvName = (TextView) item.findViewById(R.id.tv_name);
        tvName.setText(commodity.getName());

        TextView tvComment = (TextView) item.findViewById(R.id.tv_comment);
        tvComment.setText(commodity.getNameAssist());

        TextView tvPrice = (TextView) item.findViewById(R.id.tv_price);
        tvPrice.setText("￥" + PriceUtils.formatPrice(commodity.getPrice()));

        TextView tvOldPrice = (TextView) item.findViewById(R.id.tv_old_price);
        // setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing
        // has to be turned back on afterwards.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.getPaint().setAntiAlias(true); // 设置中划线并加清晰
        tvOldPrice.setText(PriceUtils.formatPrice(commodity.getOriginalPrice()));

        int distance = commodity.getDistance();
        TextView tvDistance = (TextView) item.findViewById(R.id.tv_distance);
        // Values under 1000 are shown as is with m. From 1000 up they are divided by 1000 and
        // shown to two places: 850 gives 850m and 1234 gives 1.23km. String.format uses the
        // default locale, so the decimal separator can vary.
        if (distance < 1000) {
            tvDistance.setText(commodity.getDistance() + "m");
        } else {
            double kmDistance = distance * 1.0 / 1000;
            String km = String.format("%.2f", kmDistance) + "km";
            tvDistance.setText(km);
        }


        // The listener receives this layout and the commodity for this row.
        item.setOnClickListener(new ItemClickListener(this, commodity));
        return item;
    }

    private void initViews() {

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.widget_guess_layout, null, false);
        listWrapper = (LinearLayout) contentView.findViewById(R.id.ll_guess_wrapper);
        addView(contentView);


    }


    public GuessYouLikeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Construct a new LinearLayout with the given context's theme, the
     * supplied attribute set, and default style.
     *
     * @param context The Context the view is running in, through which it can access the
     *                current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view
     */
    public GuessYouLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    GuessLikeLoader guessLoader;

    /**
     * 猜你喜欢
     */
    private void loadGuessData() {
        // Each call builds a new loader and replaces the previous reference.
        guessLoader = new GuessLikeLoader(getContext());
        guessLoader.setCallback(new GuessDataListener(this));
    }


    public void setGuessLayout() {
        loadGuessData();
    }
}
