/*
 * Fills favourite voucher rows from CommodityListVO items: name, current price, original price,
 * sold count and thumbnail. Rows are reused when the list supplies a convertView, and each child
 * view is looked up through ViewHolder.get. The original price is struck through. The image view
 * is cleared and then handed to ImageLoader2 with the item's thumbnail address.
 */
package com.ralsarex.lejia.my.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

/**
 * ClassName:FavVoucherListAdapter
 */
public class FavVoucherListAdapter extends ArrayListAdapter<CommodityListVO> {
    private ListView listView;
    private Activity context;

    public FavVoucherListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    public FavVoucherListAdapter(Activity context, ListView listView) {
        super(context, listView);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            // Inflating against the parent with attachToRoot false gives the row the list's layout
            // params without adding it to the list twice.
            view = LayoutInflater.from(context).inflate(R.layout.my_fav_voucher_item, parent, false);
        }

        CommodityListVO commodityListVO = (CommodityListVO) getItem(position);
        ImageView iv_photo = ViewHolder.get(view, R.id.my_fav_photo);

        TextView tv_name = ViewHolder.get(view, R.id.fav_voucher_name);
        TextView tv_price_now = ViewHolder.get(view, R.id.fav_voucher_price_now);
        TextView tv_price_old = ViewHolder.get(view, R.id.fav_voucher_price_old);
        TextView tv_sold = ViewHolder.get(view, R.id.fav_voucher_sold);

        // The strike-through flag is OR-ed into the existing flags, so the other paint flags stay
        // set. Repeating this on a recycled row changes nothing.
        tv_price_old.getPaint().setFlags(tv_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //划线

        tv_name.setText(commodityListVO.getName());
        // Both prices are divided by 100 before display and shown after a ￥ sign.
        tv_price_now.setText("￥" + String.valueOf(commodityListVO.getPrice() / 100));
        tv_price_old.setText("￥" + String.valueOf(commodityListVO.getOriginalPrice() / 100));
        // A sale amount of 12, for example, is shown as 已售12张.
        tv_sold.setText("已售" + String.valueOf(commodityListVO.getSaleAmount()) + "张");

        // Clearing the bitmap first stops a recycled row from showing the previous item's picture
        // while the new one loads.
        iv_photo.setImageBitmap(null);
        ImageLoader2.getInstance().displayImage(commodityListVO.getThumbnailImage(), iv_photo);

        return view;
    }
}
