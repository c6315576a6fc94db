/*
 * Shows red-envelope rows from a list given to setDataList, which also sets one request status
 * that decides the style of every row. getCount and getView read the adapter's own datalist
 * instead of the base adapter's items, so no rows appear until setDataList is called. When
 * req_status is 2, rows use the "used" drawables, grey text and a visible status badge chosen by
 * each bean's status. Any other req_status uses the unused drawables and another fixed text color,
 * and hides the badge. The single-argument constructor loads the drawables once and all rows share
 * them.
 */
package com.ralsarex.lejia.my.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.HongbaoBean;

import java.text.ParseException;
import java.util.List;

/**
 * ClassName:HongbaoListAdapter
 */
public class HongbaoListAdapter extends ArrayListAdapter<HongbaoBean> {
    private ListView listView;
    private Activity context;
    /**
     * List shown by this adapter, kept apart from the base class's items. It is null until
     * setDataList is called, and getCount reports 0 while it is null.
     */
    private List<HongbaoBean> datalist;
    /**
     * Style switch for the whole list: 2 selects the used or expired look, and every other value
     * selects the unused look.
     */
    private int req_status;

    /**
     * Only the single-argument constructor fills these fields. After the two-argument constructor
     * they stay null, and rows then get null backgrounds.
     */
    private Drawable drawable_used_up = null;
    private Drawable drawable_time_up = null;
    private Drawable drawable_rl_layout_unused = null;
    private Drawable drawable_rl_layout_used = null;
    private Drawable drawable_ll_hongbao_item_icon_unused = null;
    private Drawable drawable_ll_hongbao_item_icon_used = null;
    private Drawable drawable_iv_hongbao_item_line_unused = null;
    private Drawable drawable_iv_hongbao_item_line_used = null;

    public HongbaoListAdapter(Activity context) {

        super(context);
        this.context = context;
        //图片的初始化,放在外面提前初始化
        Resources res = context.getResources();
        // Each Drawable instance is shared by every row that uses it, rather than being loaded
        // again for each row.
        drawable_used_up = res.getDrawable(R.drawable.hongbao_used_up);
        drawable_time_up = res.getDrawable(R.drawable.hongbao_timeup_bg);

        drawable_rl_layout_unused = res.getDrawable(R.drawable.hongbao_bg);
        drawable_rl_layout_used = res.getDrawable(R.drawable.used_hongbao_bg);

        drawable_ll_hongbao_item_icon_unused = res.getDrawable(R.drawable.hongbao_icon);
        drawable_ll_hongbao_item_icon_used = res.getDrawable(R.drawable.used_hongbao_icon);

        drawable_iv_hongbao_item_line_unused = res.getDrawable(R.drawable.hongbao_unused_line);
        drawable_iv_hongbao_item_line_used = res.getDrawable(R.drawable.used_hongbao_line);
    }

    public HongbaoListAdapter(Activity context, ListView listView) {
        super(context, listView);
        this.context = context;
    }

    /**
     * Stores the given list reference and the style switch together, then notifies the list so
     * every visible row is rebound in the new style.
     */
    public void setDataList(List<HongbaoBean> list, int req_status) {
        this.datalist = list;
        this.req_status = req_status;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datalist != null ? datalist.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.my_hongbao_list_item, parent, false);
        }
        LinearLayout rl_layout = ViewHolder.get(view, R.id.rl_layout);
        LinearLayout ll_hongbao_item_icon = ViewHolder.get(view, R.id.ll_hongbao_item_icon);

        TextView tv_hongbao_total_money = ViewHolder.get(view, R.id.tv1);
        TextView tv_hongbao_endtime = ViewHolder.get(view, R.id.tv_hongbao_item_endtime);
        TextView tv_hongbao_starttime = ViewHolder.get(view, R.id.tv_hongbao_item_starttime);
        TextView tv_hongbao_yue = ViewHolder.get(view, R.id.tv_hongbao_item_yue);
        TextView tv_hongbao_residue = ViewHolder.get(view, R.id.tv_hongbao_residue);
        ImageView iv_hongbao_line = ViewHolder.get(view, R.id.iv_hongbao_line);
        ImageView im_hongbao_status = ViewHolder.get(view, R.id.im_hongbao_status);

        // The position indexes datalist directly, which matches getCount being datalist's size.
        HongbaoBean bean = datalist.get(position);
        Log.e("devtag", "总金额：" + bean.getAmount());
        Log.e("devtag", "有效期：" + bean.getDeadTime());
        Log.e("devtag", "领取时间：" + bean.getGainTime());
        Log.e("devtag", "剩余金额：" + bean.getRemainAmount());
        Log.e("devtag", "红包状态：" + bean.getStatus());
        Log.e("devtag", "status：" + req_status);
        if (null != bean) {
            // The total amount is divided by 100 before display. The remaining amount goes through
            // StringUtils.decimalFormatPrice and has 元 appended.
            tv_hongbao_total_money.setText(bean.getAmount() / 100 + "");
            String deadTime = bean.getDeadTime();
            String gainTime = bean.getGainTime();
            // The two dates are parsed in separate try blocks: the dead time by day and the gain
            // time by minute. If one fails it keeps its raw string, and the other is still
            // formatted.
            try {
                deadTime = StringUtils.timeByDay(deadTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                gainTime = StringUtils.timeBymin(bean.getGainTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tv_hongbao_endtime.setText(deadTime + "到期");
            tv_hongbao_starttime.setText(gainTime + "领取");
            tv_hongbao_yue.setText(StringUtils.decimalFormatPrice(bean.getRemainAmount()) + "元");
            // Both branches set every background and text color, so a recycled row that changes
            // style keeps nothing from its previous look.
            if (req_status == 2) {

                rl_layout.setBackground(drawable_rl_layout_used);

                ll_hongbao_item_icon.setBackground(drawable_ll_hongbao_item_icon_used);

                iv_hongbao_line.setBackground(drawable_iv_hongbao_item_line_used);

                tv_hongbao_endtime.setTextColor(Color.parseColor("#959595"));
                tv_hongbao_starttime.setTextColor(Color.parseColor("#959595"));
                tv_hongbao_residue.setTextColor(Color.parseColor("#959595"));
                tv_hongbao_yue.setTextColor(Color.parseColor("#959595"));
                im_hongbao_status.setVisibility(View.VISIBLE);
                // Status "2" shows the used-up badge and "3" the timed-out badge. Any other status
                // leaves the badge visible with whatever background the recycled row last had.
                if (bean.getStatus().equals("2")) {
                    im_hongbao_status.setBackground(drawable_used_up);
                } else if (bean.getStatus().equals("3")) {
                    im_hongbao_status.setBackground(drawable_time_up);
                }
            } else {

                rl_layout.setBackground(drawable_rl_layout_unused);

                ll_hongbao_item_icon.setBackground(drawable_ll_hongbao_item_icon_unused);

                iv_hongbao_line.setBackground(drawable_iv_hongbao_item_line_unused);

                tv_hongbao_endtime.setTextColor(Color.parseColor("#a40303"));
                tv_hongbao_starttime.setTextColor(Color.parseColor("#a40303"));
                tv_hongbao_residue.setTextColor(Color.parseColor("#a40303"));
                tv_hongbao_yue.setTextColor(Color.parseColor("#a40303"));
                // GONE rather than INVISIBLE, so the hidden badge takes up no space in unused
                // rows.
                im_hongbao_status.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
