/*
 * Step that lists production years for a chosen car. It reads seven string extras, shows the car
 * name, the ccName text and the brand icon, requests the years for carId and ccId, and fills a
 * list with them. Tapping a year starts MyAddCarFiveActivity with the same extras plus that year.
 * The screen closes itself whenever a ChooseBrandEvent reaches it.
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
import com.ralsarex.huijia.bean.YearBean;
import com.ralsarex.huijia.event.ChooseBrandEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyAddCarFourActivity extends HuijiaActivity {

    @Bind(R.id.iv_car_logo)
    ImageView iv_car_logo;
    @Bind(R.id.tv_car_name)
    TextView tv_car_name;
    @Bind(R.id.tv_step)
    TextView tv_step;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * 年款列表
     */
    private List<YearBean.DataBean> years;

    /**
     * Each value may be null if its extra is missing; they are passed on unchanged to the next
     * step.
     */
    private String carName, carId, brandId, brandName, brandIcon, ccName, ccId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_car_four);

        // Binding the extras also starts the network request, so the years load begins during
        // onCreate.
        bindIntentData();

    }


    /**
     * 绑定传入的车型数据
     */
    private void bindIntentData() {
        carName = getIntent().getStringExtra("carName");
        carId = getIntent().getStringExtra("carId");
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        brandIcon = getIntent().getStringExtra("brandIcon");
        ccName = getIntent().getStringExtra("ccName");
        ccId = getIntent().getStringExtra("ccId");
        tv_car_name.setText(carName);
        tv_step.setText(ccName);

        ImageLoaderHelper.getInstance().displayImage(brandIcon, iv_car_logo);

        loadYears();
    }

    private void loadYears() {
        ApiClient.getInstance().getFuserApi().getCarProductionYears(carId, ccId)
                .enqueue(new ApiCallback<YearBean>(this) {
                    @Override
                    public void onSuccess(YearBean model) {
                        // A response that arrives after the activity is no longer valid is
                        // dropped, so views are not touched after the activity closes.
                        if (AndroidUtils.isActivityValid(MyAddCarFourActivity.this)) {
                            years = model.getData();
                            onYearsLoaded();
                        }
                    }
                });
    }

    private void onYearsLoaded() {
        setupYearList();
    }


    private void setupYearList() {
        // A new adapter is installed on each successful load rather than notifying the old one.
        listview.setAdapter(new YearAdapter());

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(MyAddCarFourActivity.this, MyAddCarFiveActivity.class);
                intent.putExtra("carName", carName);
                intent.putExtra("carId", carId);
                intent.putExtra("brandId", brandId);
                intent.putExtra("brandName", brandName);
                intent.putExtra("brandIcon", brandIcon);
                intent.putExtra("ccName", ccName);
                intent.putExtra("ccId", ccId);
                // The list has no headers, so the clicked position is also the index into years.
                intent.putExtra("years", years.get(position).getYear());
                startActivity(intent);
            }
        });
    }


    /**
     * Reads the outer years list directly on every call, so changing years needs a new adapter or
     * a data-change notification.
     */
    class YearAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return years.size();
        }

        @Override
        public Object getItem(int position) {
            return years.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are reused: only a new row is inflated and given a holder, and a recycled
            // row gets its holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(MyAddCarFourActivity.this, R.layout.choose_car_item, null);
                holder = new ViewHolder();
                holder.itemText = (TextView) convertView.findViewById(R.id.tv_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A year of "2016" is shown as "2016年产".
            holder.itemText.setText(years.get(position).getYear() + "年产");
            return convertView;
        }

        class ViewHolder {
            private TextView itemText;
        }
    }


    @Subscribe
    public void onChooseBrandEvent(ChooseBrandEvent event) {
        // Closes this step whenever a ChooseBrandEvent is delivered to it.
        finish();
    }
}
