/*
 * Shows one wash card per row: remaining uses, uses available now and the validity period. Tapping
 * the QR-code view opens QrCodePayActivity with the whole card object attached.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVO;
import com.ralsarex.huijia.ui.activity.QrCodePayActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.util.HuijiaUtils;

class WashCarCardAdapter extends BaseRecyclerAdapter<WashcardCalcTimesInfoVO> {

    @Override
    protected void bindItem(BaseViewHolder h, final WashcardCalcTimesInfoVO info) {
        ViewHolder holder = (ViewHolder) h;
        // Counts are converted with String.valueOf, so they appear as digits only, e.g. 5 becomes
        // "5".
        holder.tv_card_num.setText(String.valueOf(info.getRemainTimes()));
        holder.tv_card_now_num.setText(String.valueOf(info.getCanUseNowNum()));
        // Fills the validity text with the start and end times, in that order.
        holder.tv_usable_date.setText(String.format("使用期限：%s - %s", info.getEffectTime(), info.getEndTime()));
        final Context context = holder.itemView.getContext();
        // The listener is replaced on every bind, so a reused holder always opens the card it
        // currently shows.
        holder.view_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, QrCodePayActivity.class);
                // QrCodePayActivity receives the card under the extra key "data_object".
                intent.putExtra("data_object", info);
                HuijiaUtils.startActivity(context, intent);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_my_wash_card_card_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_card_num)
        TextView tv_card_num;
        @Bind(R.id.tv_card_now_num)
        TextView tv_card_now_num;
        @Bind(R.id.view_qr_code)
        View view_qr_code;
        @Bind(R.id.tv_usable_date)
        TextView tv_usable_date;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
