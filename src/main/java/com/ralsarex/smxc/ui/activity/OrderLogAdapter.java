/*
 * Shows one image per order operate log by loading each entry's getPic() into a row through
 * ImageLoaderHelper. The ImageView found when the row is inflated is kept in the row's tag, so
 * recycled rows reuse it.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.lejia.R;

class OrderLogAdapter extends BaseListAdapter<SmxcOrderDetailVO.OrderOperateLog>  {

    public OrderLogAdapter(Context context) {
        super();
        // The no-argument super constructor is used, so the inherited context field is set here
        // before getView needs it for inflating.
        this.context = context;
    }

    class ImageHolder {
        ImageView image;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageHolder holder;
        if (convertView == null) {
            holder = new ImageHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_image, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_step_img);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the ImageHolder stored at inflation, so the view lookup is
            // skipped.
            holder = (ImageHolder) convertView.getTag();
        }

        // A position past the end of the list skips loading and returns the row unchanged.
        if (position < items.size()) {
            ImageLoaderHelper.getInstance().displayImage(items.get(position).getPic(), holder.image);
        }

        return convertView;
    }

}
