/*
 * Lists the user's coupons for one status in a paging list, loaded through RedPacketListPresenter.
 * newInstance puts the status and position into the arguments; onCreate reads them, attaches this
 * fragment to the presenter and builds the adapter. Refresh and load-more requests go to the
 * presenter with that status. The presenter answers through showRedPackets, which replaces the
 * rows shown. A CouponEvent that reports a successful add triggers a refresh, and tapping an
 * unused coupon opens its product page through a route.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.huijia.event.CouponEvent;
import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.ui.presenter.RedPacketListPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SmxcCouponFragment extends ListFragment
        implements ServiceConstants, OnItemClickListener, RedPacketListPresenter.RedPacketListView {

    private CouponAdapter adapter;
    private RedPacketListPresenter presenter;
    private int couponStatus;
    private int position = 0;
    /**
     * The adapter's rows, refilled in place by showRedPackets.
     */
    private ArrayList<RedPacketVO> coupons = new ArrayList<>();

    /**
     * Only couponStatus and position are written to the arguments. onCreate reads them back, so
     * the fragment has to be created through this method.
     */
    public static SmxcCouponFragment newInstance(int couponStatus, boolean hasSearch, int position) {
        SmxcCouponFragment fragment = new SmxcCouponFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("couponStatus", couponStatus);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    public SmxcCouponFragment() {
        // The presenter is created with the fragment rather than in onCreate, so the object
        // already exists before onCreate attaches this fragment to it.
        presenter = new RedPacketListPresenter();
    }

    public void filterCoupons(String keyword){
        // Only passes the keyword to the presenter; this method starts no reload itself.
        presenter.setKeyword(keyword);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        couponStatus = getArguments().getInt("couponStatus");
        // position defaults to 0 when its key is missing, and couponStatus reads as 0 in the same
        // case.
        position = getArguments().getInt("position", 0);

        presenter.attach(this);
        adapter = new CouponAdapter(couponStatus);
        // Row taps come back to this fragment's onItemClick.
        adapter.setOnItemClickListener(this);

    }

    @Subscribe
    public void onCouponEvent(CouponEvent couponEvent) {
        // Only a successful-add event reloads the list from the first page; every other code is
        // ignored.
        if (couponEvent.code == CouponEvent.CODE_ADD_SECCESS) {
            onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.ralsarex.lejia.R.layout.fragment_smxc_coupon;
    }

    @Override
    protected boolean shouldAddDecoration() {
        return false;
    }

    @Override
    public void onLoadMore(int currentPage, int pageSize, int totalCount) {
        // The paging values from the list are not passed on. The presenter is asked for the next
        // page of this fragment's status.
        presenter.loadNextPage(couponStatus);
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage(couponStatus);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemClick(int position) {
        // only unused coupons open the product page
        if (couponStatus == 1) {
            // The route is the fixed product prefix followed by the tapped coupon's catalogue
            // code. If parsing it throws ClassNotFoundException, the stack trace is printed and no
            // page opens.
            String url = RouteUtils.productHomeRoute + adapter.getItem(position).getCatelogCode();
            try {
                startIntent(RouteUtils.parseRouteIntent(getActivity(), url));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showRedPackets(ArrayList<RedPacketVO> redPackets) {
        // The list is cleared and refilled rather than appended to, so each call shows exactly the
        // items passed in.
        coupons.clear();
        coupons.addAll(redPackets);
        adapter.setItems(coupons);
    }


    /**
     * Keeps its own copy of the status because the row backgrounds depend on it.
     */
    class CouponAdapter extends BaseRecyclerAdapter<RedPacketVO> implements ServiceConstants {

        private int couponStatus;

        private static final int VIEW_TYPE_PLAIN = 0;
        private static final int VIEW_TYPE_OTHER = 1;

        public CouponAdapter(int couponStatus) {
            this.couponStatus = couponStatus;
        }

        @Override
        protected int getItemLayoutId() {
            return com.ralsarex.lejia.R.layout.smxc_coupon_list_item_new;
        }

        @Override
        public int getItemViewType(int position) {
            // A packet type of "0" gives VIEW_TYPE_PLAIN; any other value, including null, gives
            // VIEW_TYPE_OTHER.
            if ("0".equals(items.get(position).getPacketType())) {
                return VIEW_TYPE_PLAIN;
            } else {
                return VIEW_TYPE_OTHER;
            }
        }

        @Override
        protected void onBindItem(BaseViewHolder itemHolder, RedPacketVO coupon) {
            ViewHolder holder = (ViewHolder) itemHolder;
            // The background is chosen first by status, then by obtain type. Types "04", "06" and
            // "07" each have their own drawable for each status, and every other type gets the
            // normal one; for example, status 2 with type "06" gives coupons_bg_jiangsu_guoqi. A
            // status other than 1, 2 or 3 leaves the recycled row's background unchanged.
            String obtainType = coupon.getObtainType();
            // 1: unused, 2: expired, 3: used
            if (couponStatus == 2) {
                if (obtainType.equals("04")) {
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_yinlian_guoqi);
                } else if(obtainType.equals("06")){
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_jiangsu_guoqi);
                } else if(obtainType.equals("07")){
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_xinren_guoqi);
                } else {
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_normal_guoqi);
                }
            } else if (couponStatus == 3) {
                if (obtainType.equals("04")) {
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_yinlian_yongwan);
                } else if(obtainType.equals("06")){
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_jiangsu_yongwan);
                } else if(obtainType.equals("07")){
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_xinren_yongwan);
                } else {
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_normal_yongwan);
                }
            } else if (couponStatus == 1) {
                if (obtainType.equals("04")) {
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_yinlian);
                } else if(obtainType.equals("06")){
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_jiangsu);
                } else if(obtainType.equals("07")){
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_xinren);
                } else {
                    holder.ll_coupon_wrapper.setBackgroundResource(com.ralsarex.lejia.R.drawable.coupons_bg_normal);
                }
            }

            // The same three obtain types hide both the amount and its unit, and any other type
            // shows them. The amount text below is set even when it is hidden.
            holder.tv_coupon_money.setVisibility(obtainType.equals("04") || obtainType.equals("06") || obtainType.equals("07") ? View.GONE : View.VISIBLE);
            holder.tv_coupon_unit.setVisibility(obtainType.equals("04")  || obtainType.equals("06") || obtainType.equals("07") ? View.GONE : View.VISIBLE);
            holder.tv_coupon_money.setText(NumberUtils.formatCentsSmart(coupon.getAmount()));
            // The deadline follows a fixed "valid until" label.
            holder.tv_dead_time.setText("有效期至" + coupon.getDeadTime());

            String remark = coupon.getRemark();
            // A null or empty remark clears the name text.
            if(!TextUtils.isEmpty(remark)) {
                // Only the first "(" and the first ")" are used. For "Gift(new)", start is 4 and
                // end is 8, so "Gift" gets 15dp and indexes 4 to 8, "(new)", get 12dp. Text after
                // ")" keeps the view's own size, and a remark that lacks either bracket is shown
                // without styling.
                int start = remark.indexOf("(");
                int end = remark.indexOf(")");
                if(start != -1 && end != -1) {
                    Spannable processedDesc = new SpannableString(remark);
                    processedDesc.setSpan(new AbsoluteSizeSpan(15, true), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    processedDesc.setSpan(new AbsoluteSizeSpan(12, true), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tv_coupon_name.setText(processedDesc);
                } else {
                    holder.tv_coupon_name.setText(remark);
                }
            } else {
                holder.tv_coupon_name.setText("");
            }


            // A null or empty use description hides the rule line, so no blank row is left.
            if(!TextUtils.isEmpty(coupon.getUseDesc())){
                holder.tv_use_rule.setVisibility(View.VISIBLE);
                holder.tv_use_rule.setText(coupon.getUseDesc());
            } else {
                holder.tv_use_rule.setVisibility(View.GONE);
            }
        }

        @Override
        protected BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        class ViewHolder extends BaseViewHolder {
            @Bind(com.ralsarex.lejia.R.id.tv_dead_time)
            TextView tv_dead_time;

            @Bind(com.ralsarex.lejia.R.id.tv_coupon_money)
            TextView tv_coupon_money;

            @Bind(com.ralsarex.lejia.R.id.tv_coupon_unit)
            TextView tv_coupon_unit;

            @Bind(com.ralsarex.lejia.R.id.tv_coupon_name)
            TextView tv_coupon_name;

            @Bind(com.ralsarex.lejia.R.id.tv_use_rule)
            TextView tv_use_rule;

            @Bind(com.ralsarex.lejia.R.id.ll_coupon_wrapper)
            View ll_coupon_wrapper;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

}
