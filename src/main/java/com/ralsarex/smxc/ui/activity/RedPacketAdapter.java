/*
 * Renders red packet entries as coupon rows. getItemViewType picks one of two layouts by packet
 * type. getView inflates a layout only when no row is recycled, then fills the row from the packet
 * at that position: deadline, formatted amount, styled name, obtain label and usage rule.
 */
package com.ralsarex.smxc.ui.activity;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.huijia.util.RecyclerItemHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.RedPacketVO;

class RedPacketAdapter extends BaseListAdapter<RedPacketVO> {

    public RedPacketAdapter(Activity context) {
        super(context);
    }

    /**
     * Type 0 is for a packet whose getPacketType() is exactly "0", and type 1 is for any other
     * value, including null. An empty list also yields 0 without reading items.
     */
    @Override
    public int getItemViewType(int position) {
        return CollectionUtils.isListEmpty(items) ? 0 :
                ("0".equals((items.get(position)).getPacketType()) ? 0 : 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // The type decides the layout only when inflating; a recycled convertView keeps the
            // layout it was created with.
            if (getItemViewType(position) == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.smxc_coupon_list_item,
                        parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.smxc_coupon_list_item_0,
                        parent, false);
            }
        }

        // Views are looked up by id on every bind, so both coupon layouts must contain each id
        // read below.
        TextView tvDeadTime = RecyclerItemHolder.findViewCached(convertView, R.id.tv_dead_time);
        TextView tvCouponMoney = RecyclerItemHolder.findViewCached(convertView,
                R.id.tv_coupon_money);
        ImageView iv_coupon_choose = RecyclerItemHolder.findViewCached(convertView,
                R.id.iv_coupon_choose);
        TextView tv_coupon_name = RecyclerItemHolder.findViewCached(convertView,
                R.id.tv_coupon_name);
        ImageView iv_label = RecyclerItemHolder.findViewCached(convertView, R.id.iv_label);
        TextView tv_label_text = RecyclerItemHolder.findViewCached(convertView, R.id.tv_label_text);
        TextView tv_use_rule = RecyclerItemHolder.findViewCached(convertView, R.id.tv_use_rule);
        RecyclerItemHolder.findViewCached(convertView, R.id.ll_coupon_wrapper);

        RedPacketVO packet = items.get(position);
        // A null entry returns the row without rebinding any field.
        if (packet == null) {
            return convertView;
        }

        // The deadline follows a fixed text prefix, and the amount goes through
        // NumberUtils.formatCentsGrouped.
        tvDeadTime.setText("有效期至" + packet.getDeadTime());
        tvCouponMoney.setText(NumberUtils.formatCentsGrouped(packet.getAmount()));

        // When the remark contains "(" and ")", the text before "(" is drawn at 16dp and "("
        // through ")" at 12dp; for "Wash(weekday)" that is "Wash" and "(weekday)". An empty remark
        // clears the text.
        String remark = packet.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            int begin = remark.indexOf("(");
            int end = remark.indexOf(")");
            // With only one of the brackets present, the whole remark is shown unstyled.
            if (begin != -1 && end != -1) {
                Spannable sp = new SpannableString(remark);
                sp.setSpan(new AbsoluteSizeSpan(16, true), 0, begin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(12, true), begin, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_coupon_name.setText(sp);
            } else
                tv_coupon_name.setText(remark);
        } else
            tv_coupon_name.setText("");

        // An empty obtainDesc hides the icon and clears tv_label_text.
        if (!TextUtils.isEmpty(packet.getObtainDesc())) {
            iv_label.setVisibility(View.VISIBLE);
            tv_label_text.setText(packet.getObtainDesc());
        } else {
            iv_label.setVisibility(View.GONE);
            tv_label_text.setText("");
        }

        // An empty useDesc hides tv_use_rule but leaves its old text, which the next non-empty
        // bind replaces.
        if (!TextUtils.isEmpty(packet.getUseDesc())) {
            tv_use_rule.setVisibility(View.VISIBLE);
            tv_use_rule.setText(packet.getUseDesc());
        } else
            tv_use_rule.setVisibility(View.GONE);

        return convertView;
    }

}
