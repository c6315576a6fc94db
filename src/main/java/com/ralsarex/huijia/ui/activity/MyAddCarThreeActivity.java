/*
 * Shows the third step of adding a car. It reads the chosen car and brand from the starting
 * intent, shows the car name and logo, then asks the server for the displacements of that series
 * and lists them. Tapping a row starts the fourth step, passing on every incoming extra plus the
 * chosen displacement's name and id. The list, its click handler and the adapter all read the
 * shared displacements field, which is set only when the request succeeds. A delivered
 * ChooseBrandEvent finishes the screen.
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
import com.ralsarex.huijia.bean.CarDisplacementBean;
import com.ralsarex.huijia.event.ChooseBrandEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
 * 添加车辆第三步
 */
public class MyAddCarThreeActivity extends HuijiaActivity {
    /**
     * The generated ViewBinder fills these fields by assigning them directly, so they must stay
     * visible within the package.
     */
    @Bind(R.id.listview)
    ListView listview;    //listview显示
    @Bind(R.id.tv_car_name)
    TextView tv_car_name;//车辆名称
    @Bind(R.id.iv_car_logo)
    ImageView iv_car_logo;//车辆logo

    /**
     * Values from the starting intent; apart from carName and brandIcon, which are also shown,
     * they are only passed on to the next step.
     */
    private String carName;
    private String carId;
    private String brandId;
    private String brandName;
    private String brandIcon;

    /**
     * Stays null until the displacement request succeeds; the adapter calls size on it, so the
     * adapter is attached only after this is assigned.
     */
    private List<CarDisplacementBean.DataBean> displacements;//排量数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before loadCarInfo writes to tv_car_name and iv_car_logo.
        setContentView(R.layout.activity_my_add_car_three);
        loadCarInfo();
    }

    private void loadCarInfo() {
        Intent intent = getIntent();
        carName = intent.getStringExtra("carName");
        carId = intent.getStringExtra("carId");
        brandId = intent.getStringExtra("brandId");
        brandName = intent.getStringExtra("brandName");
        brandIcon = intent.getStringExtra("brandIcon");
        tv_car_name.setText(carName);    //显示车名称
        ImageLoaderHelper.getInstance().displayImage(brandIcon, iv_car_logo); //显示车logo
        loadDisplacements();//请求排量数据
    }

    private void loadDisplacements() {
        // carId selects the series; the call is asynchronous, so the list stays empty until
        // onSuccess runs.
        ApiClient.getInstance().getFuserApi().getCarDisplacementBySeries(carId).enqueue(new ApiCallback<CarDisplacementBean>(this) {
            @Override
            public void onSuccess(CarDisplacementBean response) {
                // The response may arrive after the user has left, so the list is touched only
                // when AndroidUtils.isActivityValid accepts this activity.
                if (AndroidUtils.isActivityValid(MyAddCarThreeActivity.this)) {
                    displacements = response.getData();
                    showList();
                }
            }
        });
    }

    private void showList() {
        setupList();
    }

    private void setupList() {
        // Each successful load sets a fresh adapter and listener, replacing any earlier ones.
        listview.setAdapter(new DisplacementAdapter());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(MyAddCarThreeActivity.this, MyAddCarFourActivity.class);
                intent.putExtra("carName", carName);
                intent.putExtra("carId", carId);
                intent.putExtra("brandId", brandId);
                intent.putExtra("brandName", brandName);
                intent.putExtra("brandIcon", brandIcon);
                // position indexes displacements directly because the adapter shows the items in
                // list order.
                intent.putExtra("ccName", displacements.get(position).getName());
                intent.putExtra("ccId", displacements.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Closes this step when a brand is chosen, removing it from the back stack.
     */
    @Subscribe
    public void onChooseBrandEvent(ChooseBrandEvent event) {
        finish();
    }

    /**
     * Renders each displacement name as one choose_car_item row, keeping a ViewHolder in the row's
     * tag.
     */
    class DisplacementAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return displacements.size();
        }

        @Override
        public Object getItem(int position) {
            return displacements.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only a newly inflated row does the findViewById lookup; a recycled row reuses the
            // holder in its tag and only gets its text reset.
            if (convertView == null) {
                convertView = View.inflate(MyAddCarThreeActivity.this, R.layout.choose_car_item, null);
                holder = new ViewHolder();
                holder.itemText = ((TextView) convertView.findViewById(R.id.tv_item));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.itemText.setText(displacements.get(position).getName());
            return convertView;
        }

        class ViewHolder {
            private TextView itemText;
        }
    }
}
