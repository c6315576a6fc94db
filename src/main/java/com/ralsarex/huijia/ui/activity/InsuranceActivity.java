/*
 * Shows a list of insurance options fetched from the server and returns the one that is tapped to
 * the caller. onCreate sets the layout, attaches an EmptyPresenter with this activity as its view,
 * and requests the list. On success the data is stored in insurances, and an adapter and click
 * handler are installed that both read it. A tap puts the item's name and id into an OK result and
 * finishes the activity.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.InsuranceBean;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.EmptyPresenter;

import java.util.List;

public class InsuranceActivity extends HuijiaActivity implements EmptyPresenter.EmptyView {

    @Bind(R.id.listview)
    ListView listview;
    /**
     * Set only when the load succeeds; the adapter and the click handler read it directly on every
     * call.
     */
    private List<InsuranceBean.DataBean> insurances;
    private EmptyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        presenter = new EmptyPresenter();
        // The activity acts as the presenter's EmptyView.
        presenter.attach(this);
        loadInsurances();

    }

    private void loadInsurances() {
        ApiClient.getInstance().getFuserApi().getInsuranceList().enqueue(new ApiCallback<InsuranceBean>(this) {
            @Override
            public void onSuccess(InsuranceBean insuranceBean) {
                // Skips all work when the activity has gone away before the response arrives.
                if (AndroidUtils.isActivityValid(InsuranceActivity.this)) {
                    insurances = insuranceBean.getData();
                    showInsurances();
                }
            }
        });
    }

    private void showInsurances() {
        listview.setAdapter(new InsuranceAdapter());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent();
                // The caller receives the extras "name" and "id"; position indexes straight into
                // insurances, since item ids equal positions.
                intent.putExtra("name", insurances.get(position).getName());
                intent.putExtra("id",  insurances.get(position).getId());
                // The result is set before finish so that it reaches the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    class InsuranceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return insurances.size();
        }

        @Override
        public Object getItem(int position) {
            return insurances.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: the logo and name views are found once in the ViewHolder constructor
            // and kept in the tag. Recycled rows reuse them, and both fields are rebound on every
            // call so no stale item shows.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(InsuranceActivity.this, R.layout.insurance_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameText.setText(insurances.get(position).getName());
            ImageLoaderHelper.getInstance().displayImage(insurances.get(position).getLogo(), holder.logo);
            return convertView;
        }

        class ViewHolder {
            private ImageView logo;
            private TextView nameText;

            public ViewHolder(View view) {
                logo = (ImageView) view.findViewById(R.id.iv_logo);
                nameText = (TextView) view.findViewById(R.id.tv_name);
            }
        }
    }
}
