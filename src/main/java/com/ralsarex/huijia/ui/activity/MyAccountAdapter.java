/*
 * Renders coin log entries in the account list. The BaseRecyclerAdapter base inflates rows from
 * getItemLayoutId and wraps them with createViewHolder, then bindViewHolder fills the icon, date,
 * description and signed amount for each entry.
 */
package com.ralsarex.huijia.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.HuiCoinLogVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;

class MyAccountAdapter extends BaseRecyclerAdapter<HuiCoinLogVO> {

    @Override
    protected void bindViewHolder(BaseViewHolder baseHolder, HuiCoinLogVO data) {
        ViewHolder holder = (ViewHolder) baseHolder;
        ImageLoaderHelper.getInstance().displayImage(data.getIcon(),holder.iv_icon);
        holder.tv_date.setText(data.getDate());
        // Prefers detail, and falls back to description when detail is null or empty.
        holder.tv_desc.setText(TextUtils.isEmpty(data.getDetail()) ? data.getDescription() : data.getDetail());
        // Only positive amounts get an added "+", so a row for 500 shows "+" before the formatted
        // value; zero and negative amounts get no added prefix.
        holder.tv_num.setText((data.getMoney() > 0 ? "+" : "") + NumberUtils.formatCentsFixed(data.getMoney()));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.activity_my_account_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder{

        @Bind(R.id.tv_num)
        TextView tv_num;

        @Bind(R.id.tv_desc)
        TextView tv_desc;

        @Bind(R.id.tv_date)
        TextView tv_date;

        @Bind(R.id.iv_icon)
        ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
