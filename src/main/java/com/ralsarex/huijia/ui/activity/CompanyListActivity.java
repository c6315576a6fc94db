/*
 * Lets the user pick a company to pay for the order given by the order_id extra. onCreate sets up
 * the list and calls getValetCompanies only when the id is present. Tapping a row highlights it in
 * the adapter and remembers it here, and the confirm button submits the choice through
 * payByCompany, then posts a PaySuccessEvent and closes.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.WcwCompany;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.ListDividerDecoration;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业列表界面
 */
public class CompanyListActivity extends HuijiaActivity implements OnItemClickListener {
	@Bind(R.id.rv_company)
	RecyclerView rv_company;

	private CompanyListAdapter adapter = new CompanyListAdapter();
	private String orderId;
	private WcwCompany selectedCompany;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_list);
		orderId = getIntent().getStringExtra("order_id");
		// With no order id the screen stays open with a list that has no adapter, and nothing is
		// loaded.
		if (TextUtils.isEmpty(orderId)) {
			AndroidUtils.showToast("异常 请重试");
		} else {
			rv_company.setLayoutManager(new LinearLayoutManager(getContext()));
			rv_company.setAdapter(adapter);
			rv_company.addItemDecoration(new ListDividerDecoration(getContext(), 0, AndroidUtils.dipToPx(1), getContext().getResources().getColor(R.color.line)));
			adapter.setOnItemClickListener(this);
			loadCompanies();
		}
	}

	@Override
	public void onItemClick(int position) {
		adapter.selectItem(position);
		// The activity keeps its own copy of the selection for submitting; the adapter's copy only
		// drives highlighting.
		selectedCompany = adapter.getItem(position);
	}

	private void loadCompanies() {
		ApiClient.getInstance().getFuserApi().getValetCompanies(orderId).enqueue(new ApiCallback<ArrayList<WcwCompany>>(getContext()) {
			@Override
			public void onSuccess(ArrayList<WcwCompany> companies) {
				// A null list is ignored, leaving any rows already shown.
				if (companies != null) {
					showCompanies(companies);
				}
			}
		});
	}

	private void submitCompany() {
		ApiClient.getInstance().getFuserApi().payByCompany(orderId, selectedCompany.getCompanyCode())
				.enqueue(new ApiCallback<JsonObject>(CompanyListActivity.this) {
					@Override
					public void onSuccess(JsonObject data) {
						// Posted on EventBus's default bus, so only subscribers registered there
						// receive it.
						EventBus.getDefault().post(new PaySuccessEvent(PaySuccessEvent.APPLY_COMPANY_PAY));
						finish();
					}
				});
	}

	private void showCompanies(ArrayList<WcwCompany> companies) {
		adapter.setData(companies);
	}

	@OnClick(R.id.btn_ok)
	public void onCancel() {
		// Submitting requires an earlier row tap; without one only a toast appears.
		if (selectedCompany == null) {
			AndroidUtils.showToast("请选择企业");
		} else {
			submitCompany();
		}
	}
}
