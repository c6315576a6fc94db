/*
 * Shows the last step of choosing a car. It reads the carName, carId, brand, ccName, ccId and
 * years extras from the intent, shows them in the header and requests the matching sale names from
 * the API. When the reply arrives while the activity is still valid, the names fill a list.
 * Tapping a row posts a ChooseBrandEvent carrying every earlier value plus the chosen sale name
 * and its id, then closes this screen. saleNames is shared by the adapter and the click handler
 * and is set only in the request callback.
 */
package com.ralsarex.huijia.ui.activity;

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
import com.ralsarex.huijia.bean.CarSaleNameBean;
import com.ralsarex.huijia.event.ChooseBrandEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAddCarFiveActivity extends HuijiaActivity {

    @Bind(R.id.iv_car_logo)
    ImageView iv_car_logo;
    @Bind(R.id.tv_car_name)
    TextView tv_car_name;
    @Bind(R.id.tv_step)
    TextView tv_step;
    @Bind(R.id.tv_step2)
    TextView tv_step2;

    @Bind(R.id.listview)
    ListView listview;
    /**
     * Set only in the request callback; the list view has no adapter before then.
     */
    private List<CarSaleNameBean.DataBean> saleNames;
    private String carName;
    private String carId;
    private String brandId;
    private String brandName;
    private String brandIcon;
    private String ccName;
    private String ccId;
    private String years;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_car_five2);
        loadCarInfo();
    }

    private void loadCarInfo() {
        carName = getIntent().getStringExtra("carName");
        carId = getIntent().getStringExtra("carId");
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        brandIcon = getIntent().getStringExtra("brandIcon");
        ccName = getIntent().getStringExtra("ccName");
        ccId = getIntent().getStringExtra("ccId");
        years = getIntent().getStringExtra("years");

        tv_car_name.setText(carName);
        tv_step.setText(ccName);
        tv_step2.setText(years);
        ImageLoaderHelper.getInstance().displayImage(brandIcon, iv_car_logo);
        // Called last because the request takes carId, ccId and years, read just above.
        loadSaleNames();
    }

    private void loadSaleNames() {
        ApiClient.getInstance().getFuserApi()
                .getCarSalesNames(carId, ccId, years)
                .enqueue(new ApiCallback<CarSaleNameBean>(this) {
                    @Override
                    public void onSuccess(CarSaleNameBean bean) {
                        // The reply may come after the screen has closed, so the result is dropped
                        // unless AndroidUtils.isActivityValid accepts this activity.
                        if (AndroidUtils.isActivityValid(MyAddCarFiveActivity.this)) {
                            saleNames = bean.getData();
                            showSaleNames();
                        }

                    }
                });
    }

    private void showSaleNames() {
        bindListView();

    }

    private void bindListView() {
        // A fresh adapter is set for each reply, and it reads saleNames directly, so the rows
        // always match the latest stored list.
        listview.setAdapter(new SaleNameAdapter());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Row i of the adapter is saleNames.get(i), so the tapped position indexes
                // saleNames directly. The event carries all intent values plus that row's sale
                // name and id, giving the receiver the full selection in one object.
                EventBus.getDefault().post(new ChooseBrandEvent(carName, carId, brandId, brandName, brandIcon, ccName, ccId, years, saleNames.get(position).getSale_name(), saleNames.get(position).getId()));
                finish();
            }
        });
    }

    class SaleNameAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return saleNames.size();
        }

        @Override
        public Object getItem(int position) {
            return saleNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SaleNameViewHolder holder = null;
            // Rows are recycled: a new row is inflated and its holder is stored in the tag, while
            // a reused row takes its holder back from the tag, so findViewById runs once per row
            // view.
            if (convertView == null) {
                convertView = View.inflate(MyAddCarFiveActivity.this, R.layout.choose_car_item, null);
                holder = new SaleNameViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_item);
                convertView.setTag(holder);
            } else {
                holder = (SaleNameViewHolder) convertView.getTag();
            }
            holder.nameView.setText(saleNames.get(position).getSale_name());
            return convertView;

        }

        class SaleNameViewHolder {
            private TextView nameView;
        }
    }
}
