/*
 * Lists companies in item_menu_text rows and highlights one chosen row: selectItem records the
 * company at an index and redraws every row, so bindViewHolder marks only that one as selected.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.WcwCompany;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;

/**
 * 企业列表适配器
 */
class CompanyListAdapter extends BaseRecyclerAdapter<WcwCompany> {
	private WcwCompany selectedCompany;

	public void selectItem(int selectedIndex) {
		this.selectedCompany = getItem(selectedIndex);
		// A full refresh is needed because the previously selected row must also be redrawn to
		// clear its highlight.
		notifyDataSetChanged();
	}

	@Override
	protected void bindViewHolder(BaseViewHolder baseHolder, WcwCompany company) {
		ViewHolder holder=(ViewHolder) baseHolder;
		holder.tv_name.setText(company.getCompanyName());
		// Matching is by reference, so once setData supplies new objects, the old selection
		// highlights nothing.
		if (selectedCompany != null && company == selectedCompany) {
			holder.tv_name.setSelected(true);
		} else {
			holder.tv_name.setSelected(false);
		}
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_menu_text;
	}

	@Override
	protected BaseViewHolder createViewHolder(View rootView) {
		return new ViewHolder(rootView);
	}

	class ViewHolder extends BaseViewHolder {
		@Bind(R.id.tv_name)
		TextView tv_name;

		public ViewHolder(View rootView) {
			super(rootView);
		}
	}
}
