/*
 * Lists wash card recharge records delivered by a WashCardIncomePresenter. A refresh loads the
 * first page and load-more loads the next one, and each page arrives in showIncomes and is handed
 * to the adapter. The inner adapter renders each record in the item_pay_record row as a formatted
 * creation date, a signed amount and a valid-until line.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.WashCardIncomeVO;
import com.ralsarex.huijia.ui.presenter.WashCardIncomePresenter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.util.StringUtils;

import java.util.ArrayList;

public class MyWashCardRechargeRecordFragment extends ListFragment implements WashCardIncomePresenter.WashCardIncomeView {

    private WashCardIncomePresenter presenter;
    /**
     * Created in onCreate together with the presenter, so getAdapter returns null if it is asked
     * before onCreate.
     */
    private WashCardIncomeAdapter adapter;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Sets no arguments; nothing in this fragment reads any.
     */
    public static MyWashCardRechargeRecordFragment newInstance() {
        return new MyWashCardRechargeRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WashCardIncomeAdapter();
        presenter = new WashCardIncomePresenter();
        presenter.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showIncomes(ArrayList<WashCardIncomeVO> incomes) {
        adapter.setData(incomes);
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

    class WashCardIncomeAdapter extends BaseRecyclerAdapter<WashCardIncomeVO> {
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_pay_record;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void bindItem(BaseViewHolder holder_, WashCardIncomeVO data) {
            ViewHolder holder = (ViewHolder) holder_;
            holder.tv_date.setText(StringUtils.formatChineseDate(data.getCreateTime()));
            // A positive amount gets a leading plus, and zero or negative amounts get none. So 500
            // shows as "+" followed by formatCentsFixed(500), and 0 shows formatCentsFixed(0)
            // alone.
            holder.tv_money.setText((data.getAmount() > 0 ? "+" : "") + NumberUtils.formatCentsFixed(data.getAmount()));
            // The date from StringUtils.formatDate follows the valid-until label with no space
            // between them.
            holder.tv_validity.setText("有效期至" + StringUtils.formatDate(data.getDeadTime()));
        }

        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.tv_date)
            TextView tv_date;
            @Bind(R.id.tv_money)
            TextView tv_money;
            @Bind(R.id.tv_validity)
            TextView tv_validity;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
