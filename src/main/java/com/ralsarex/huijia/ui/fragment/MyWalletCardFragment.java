/*
 * Shows the wallet coupons for one coupon type string through a CouponListPresenter, and can also
 * act as a picker. newInstance puts the type into the arguments, onCreate reads it back and
 * attaches the presenter, and the presenter pushes pages into showCoupons, which hands them to the
 * inner adapter. The adapter colors each row by availability and coupon type, and marks coupons
 * found in selectedCoupons. Once a callback is set, row taps deliver the tapped coupon and the
 * paging gestures are off.
 */
package com.ralsarex.huijia.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.ui.presenter.CouponListPresenter;
import com.ralsarex.huijia.ui.support.ValueCallback2;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;

public class MyWalletCardFragment extends ListFragment
        implements CouponListPresenter.CouponListView {
    /**
     * Read from the "couponType" argument in onCreate. It stays null when the fragment has no
     * arguments, and it is the value currentUserId hands back to the presenter.
     */
    private String couponType;
    private CouponListPresenter presenter;
    /**
     * Built at construction, so the adapter exists for every method here whatever the lifecycle
     * state.
     */
    private WalletCardAdatper walletCardAdapter = new WalletCardAdatper();
    // 已选中的卡券，列表中以勾选标记显示
    private ArrayList<CouponVO> selectedCoupons;

    /**
     * Stores the type under the "couponType" key that onCreate reads. Creating the fragment any
     * other way leaves couponType null.
     */
    public static MyWalletCardFragment newInstance(String couponType) {
        MyWalletCardFragment exchagneCashCardFragment = new MyWalletCardFragment();
        Bundle args = new Bundle();
        args.putString("couponType", couponType);
        exchagneCashCardFragment.setArguments(args);
        return exchagneCashCardFragment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return walletCardAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CouponListPresenter();
        presenter.attach(this);
        if (getArguments() != null) {
            couponType = getArguments().getString("couponType");
        }
    }

    /**
     * Keeps the caller's list reference and rebinds every row so the check marks follow the new
     * selection. Passing null clears all marks.
     */
    public void setSelectedCoupons(ArrayList<CouponVO> coupons) {
        this.selectedCoupons = coupons;
        walletCardAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by coupon id only. A selected entry with a null id never matches, and a row coupon
     * with a null id never matches either, because a non-null id never equals null. A null or
     * empty selection gives false.
     */
    private boolean isSelected(CouponVO vo) {
        if (selectedCoupons != null) {
            for (CouponVO selected : selectedCoupons) {
                if (selected.getCouponId() != null && selected.getCouponId().equals(vo.getCouponId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dereferences super_recycler_view, so the list view must exist when this is called. Taps hand
     * the adapter item at the tapped position to the callback, and a null callback makes taps do
     * nothing.
     */
    public void setCouponCallback(final ValueCallback2<CouponVO> callback) {
        super_recycler_view.setPullToRefreshEnable(false);
        super_recycler_view.setLoadMoreEnable(false);
        walletCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (callback != null) {
                    callback.onValue(walletCardAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    public void hideLoading() {
        showLoading();
        showNoMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showCoupons(ArrayList<CouponVO> couponList) {
        walletCardAdapter.setData(couponList);
    }

    @Override
    public String currentUserId() {
        return couponType;
    }

    /**
     * bindItem calls isSelected and getContext on the enclosing fragment, so rows can only be
     * bound while the fragment is attached.
     */
    class WalletCardAdatper extends BaseRecyclerAdapter<CouponVO> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_exchange_card;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void bindItem(BaseViewHolder holder_, CouponVO vo) {
            ViewHolder holder = (ViewHolder) holder_;
            // The check mark is set on every bind, so a recycled row never keeps a stale mark.
            holder.iv_choose.setVisibility(isSelected(vo) ? View.VISIBLE : View.GONE);
            // 可用
            if (vo.getStatus() == 0 && !vo.isOverdue()) {
                // Type "6" gets orange styling with the money caption hidden, and type "4" gets
                // blue styling with the caption shown. Any other type skips both, so those views
                // keep whatever a recycled row last set.
                if ("6".equals(vo.getCouponType())) {
                    holder.tv_money.setTextColor(getContext().getResources().getColor(R.color.exchange_monty_orange));
                    holder.tv_monty_desc.setVisibility(View.GONE);
                    holder.v_divider.setImageResource(R.drawable.exchange_dash_orange);
                    holder.tv_validity.setTextColor(getContext().getResources().getColor(R.color.exchange_monty_orange));
                    holder.ll_bg.setBackgroundResource(R.drawable.llchangcardbgorange);
                } else if ("4".equals(vo.getCouponType())) {
                    holder.tv_money.setTextColor(getContext().getResources().getColor(R.color.vouchers_item_money));
                    holder.tv_monty_desc.setTextColor(getContext().getResources().getColor(R.color.vouchers_item_money));
                    holder.tv_monty_desc.setVisibility(View.VISIBLE);
                    holder.v_divider.setImageResource(R.drawable.voucher_dash_blue);
                    holder.tv_validity.setTextColor(getContext().getResources().getColor(R.color.vouchers_item_money));
                    holder.ll_bg.setBackgroundResource(R.drawable.ll_daijin_bg_blue);
                }
                holder.tv_desc.setVisibility(View.VISIBLE);
                holder.tv_name.setTextColor(Color.parseColor("#4c4c4c"));
                holder.tv_desc.setTextColor(Color.parseColor("#b7b7b7"));
                String line1 = "有效期至 ";
                // Only the text before the first space is shown, so a deadTime of "A B" shows the
                // valid-until label followed by A. getDeadTime must not be null here.
                String deadTime = vo.getDeadTime().split(" ")[0];
                String line2 = deadTime;
                holder.tv_validity.setText(line1 + line2);
            } //不可用
            else {
                holder.tv_monty_desc.setTextColor(getContext().getResources().getColor(R.color.exchange_monty_gray));
                holder.tv_money.setTextColor(getContext().getResources().getColor(R.color.exchange_monty_gray));
                holder.v_divider.setImageResource(R.drawable.exchange_dash_gray);
                holder.tv_name.setTextColor(getContext().getResources().getColor(R.color.exchange_monty_gray));
                holder.tv_validity.setTextColor(getContext().getResources().getColor(R.color.exchange_monty_gray));
                holder.tv_desc.setTextColor(getContext().getResources().getColor(R.color.exchange_monty_gray));
                // Type "6" keeps the description visible and type "4" hides it. Other types leave
                // these views as last bound.
                if ("6".equals(vo.getCouponType())) {
                    holder.tv_monty_desc.setVisibility(View.GONE);
                    holder.ll_bg.setBackgroundResource(R.drawable.llchangcardbgbggray);
                    holder.tv_desc.setVisibility(View.VISIBLE);
                } else if ("4".equals(vo.getCouponType())) {
                    holder.tv_monty_desc.setVisibility(View.VISIBLE);
                    holder.ll_bg.setBackgroundResource(R.drawable.ll_daijin_bg_gray);
                    holder.tv_desc.setVisibility(View.GONE);
                }

                String deadTime = vo.getDeadTime();
                // A non-null usedTime marks the coupon as used, and its date part is shown with
                // the used label; an empty usedTime is kept as is, giving just the label.
                // Otherwise the coupon counts as expired and shows the date part of deadTime.
                if (vo.getUsedTime() != null) {// 已使用
                    String usedTime = vo.getUsedTime();
                    if (!TextUtils.isEmpty(usedTime)) {
                        usedTime = usedTime.split(" ")[0];
                    }
                    String line2 = usedTime;
                    holder.tv_validity.setText(line2 + " 已使用");
                } else {// 已过期
                    String line2 = deadTime.split(" ")[0];
                    holder.tv_validity.setText(line2 + " 已过期");
                }
            }
                // Both branches end here. An amount of 0 shows the free label, and any other
                // amount goes through NumberUtils.formatCentsFixed.
                if ((vo.getAmount())==0) {
                    holder.tv_money.setText("免费");
                }else {
                    holder.tv_money.setText(NumberUtils.formatCentsFixed(vo.getAmount()));
                }
                holder.tv_name.setText(vo.getCouponName());
                // An empty or null description writes an empty string, so a recycled row does not
                // keep the previous coupon's text.
                if (!TextUtils.isEmpty(vo.getDescribe())) {
                    holder.tv_desc.setText(vo.getDescribe() + "");
                } else {
                    holder.tv_desc.setText("");
                }
        }

        /**
         * The generated ViewBinder assigns these fields by name, so their names and types must
         * match it.
         */
        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.tv_money)
            TextView tv_money;
            @Bind(R.id.tv_monty_desc)
            TextView tv_monty_desc;
            @Bind(R.id.v_divider)
            ImageView v_divider;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_validity)
            TextView tv_validity;
            @Bind(R.id.tv_desc)
            TextView tv_desc;
            @Bind(R.id.iv_choose)
            ImageView iv_choose;
            @Bind(R.id.ll_bg)
            LinearLayout ll_bg;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
