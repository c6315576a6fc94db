/*
 * Shows DiscoverArticle items as list rows with a title, a category name, an upload date and a
 * thumbnail. BaseRecyclerAdapter asks this adapter for the row layout, then for a holder for each
 * inflated row, and then asks it to bind each article into a holder. Only the first picture of an
 * article is shown.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.DiscoverArticle;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;

class DiscoverAdapter extends BaseRecyclerAdapter<DiscoverArticle> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, DiscoverArticle data) {
        // The cast holds because createViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.tv_title.setText(data.getContentTitle());
        viewHolder.tv_type.setText(data.getCatalogName());
        viewHolder.tv_time.setText(data.getUploadDate());
        // The first picture source is shown when CollectionUtils reports the list non-empty.
        if(!CollectionUtils.isEmpty(data.getContentPictureSrc()))
            ImageLoaderHelper.getInstance().displayImage(data.getContentPictureSrc().get(0),viewHolder.iv_photo);
        else
            viewHolder.iv_photo.setImageDrawable(null);

    }

    class ViewHolder extends BaseViewHolder{

        @Bind(R.id.tv_title)
        TextView tv_title;

        @Bind(R.id.iv_photo)
        ImageView iv_photo;

        @Bind(R.id.tv_type)
        TextView tv_type;

        @Bind(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
