/*
 * Second step of adding a car. It reads the brand id, name and icon passed in the intent, shows
 * the name and logo, then asks the server for that brand's car series and lists them. Picking a
 * row opens MyAddCarThreeActivity with the series name and id plus the same three brand extras.
 * The series list is held in carSeries, which the request callback fills just before
 * CarSeriesAdapter is created. An expandable list of fixed brand and model names has its own
 * adapter and click handling in setupModelList, and a ChooseBrandEvent closes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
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
import com.ralsarex.huijia.bean.CarSeriesBean;
import com.ralsarex.huijia.event.ChooseBrandEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyAddCarTwoActivity extends HuijiaActivity {
    @Bind(R.id.e_listview)
    ExpandableListView e_listview;
    @Bind(R.id.iv_car_logo)
    ImageView iv_car_logo;
    @Bind(R.id.tv_car_name)
    TextView tv_car_name;
    @Bind(R.id.listview)
    ListView listview;
    private String brandId;
    private String brandName;
    private String brandIcon;

/**
 * Group labels for the expandable list; index i here is group i and selects row i of modelNames.
 */
public  String[] brandNames={"北京奔驰","福建奔驰","奔驰(进口)","梅赛德斯-AMG","梅赛德斯-迈巴赫"};
    /**
     * Child labels per group, row-aligned with brandNames: five rows of 4, 3, 7, 5 and 1 entries,
     * so group 4 has a single child. Adding a brand needs a row here at the same index, or
     * getChildrenCount and the child click lookup index past the end.
     */
    public  String[][] modelNames={
           {"奔驰C级","奔驰E级","奔驰GLC","奔驰GLA"},
            {"威霆","奔驰V级","凌特"},
           {"奔驰A级(进口)","奔驰G级","奔驰CLA级","奔驰S级","奔驰GLE","奔驰CLS","奔驰GLS"},
            {"奔驰G级AMG","奔驰GLC AMG","AMG GT","奔驰S级AMG","奔驰A级AMG"},
            {"迈巴赫S级"}

    };

    /**
     * Series returned by the server; null until the request succeeds, and list positions index
     * straight into it.
     */
    private List<CarSeriesBean.DataBean> carSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_car_two2);
        // Runs after setContentView because it writes to the bound name and logo views.
        readIntentData();
    }

    private void readIntentData() {
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        brandIcon = getIntent().getStringExtra("brandIcon");

        tv_car_name.setText(brandName);
        ImageLoaderHelper.getInstance().displayImage(brandIcon, iv_car_logo);
        requestCarSeries();
    }

    private void requestCarSeries() {
        // The request runs asynchronously and onSuccess runs later with the parsed response, so
        // nothing after this call may rely on carSeries being set yet.
        ApiClient.getInstance().getFuserApi().getCarSeriesByBrand(brandId).enqueue(new ApiCallback<CarSeriesBean>(this) {
            @Override
            public void onSuccess(CarSeriesBean data) {
                // Skips the update when AndroidUtils.isActivityValid reports the activity is no
                // longer usable.
                if (AndroidUtils.isActivityValid(MyAddCarTwoActivity.this)) {
                    carSeries = data.getData();
                    showCarSeries();
                }
            }
        });
    }

    private void showCarSeries() {
        // A fresh adapter on each response replaces whatever the list showed before.
        listview.setAdapter(new CarSeriesAdapter());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(MyAddCarTwoActivity.this, MyAddCarThreeActivity.class);
                // position comes from the adapter, whose items are carSeries in order, so the
                // tapped row and the series sent match.
                intent.putExtra("carName", carSeries.get(position).getName());
                intent.putExtra("carId", carSeries.get(position).getId());
                intent.putExtra("brandId", brandId);
                intent.putExtra("brandName", brandName);
                intent.putExtra("brandIcon", brandIcon);

                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onChooseBrandEvent(ChooseBrandEvent event) {
        // Closes this step when a ChooseBrandEvent arrives on the event bus.
        finish();
    }

    /**
     * Fills the expandable list with the fixed brand and model names, opens every group, and wires
     * clicks so a model choice moves on to MyAddCarThreeActivity.
     */
    private void setupModelList() {
        e_listview.setAdapter(new ModelExpandableAdapter());
        // Expands groups 0 through brandNames.length - 1, which matches getGroupCount, so all five
        // start open.
        for (int i = 0; i < brandNames.length; i++) {
            e_listview.expandGroup(i);
        }

        e_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                VdsAgent.handleClickResult(new Boolean(true));
                // Returning true marks the group click as handled, so ExpandableListView does not
                // toggle the group and every group stays open.
                return true;
            }
        });
        e_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @Instrumented
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
                // Sends the model label under the key name instead of a series id, then finishes
                // so back navigation skips this screen.
                Intent intent = new Intent(MyAddCarTwoActivity.this, MyAddCarThreeActivity.class);
                intent.putExtra("name", modelNames[groupPosition][childPosition]);
                intent.putExtra("brandId", brandId);
                intent.putExtra("brandName", brandName);
                intent.putExtra("brandIcon", brandIcon);
                startActivity(intent);
                finish();
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
    }


    /**
     * Serves brandNames as groups and modelNames as children; group and child ids are just their
     * positions.
     */
    class ModelExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return brandNames.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return modelNames[groupPosition].length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return brandNames[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return modelNames[groupPosition][childPosition];
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder viewHolder;
            // Reuses a recycled row when one is given; the holder stored as the view tag avoids
            // repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyAddCarTwoActivity.this).inflate(R.layout.item_expand_group, parent, false);
                viewHolder = new GroupViewHolder();
                viewHolder.label = (TextView) convertView.findViewById(R.id.label_expand_group);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupViewHolder) convertView.getTag();
            }
            viewHolder.label.setText(brandNames[groupPosition]);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MyAddCarTwoActivity.this).inflate(R.layout.item_expand_child, parent, false);
                viewHolder = new ChildViewHolder();
                viewHolder.label = (TextView) convertView.findViewById(R.id.label_expand_child);
                viewHolder.underlineNormal = convertView.findViewById(R.id.underline_normal);
                viewHolder.underlineLast = convertView.findViewById(R.id.underline_last);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildViewHolder) convertView.getTag();
            }
            viewHolder.label.setText(modelNames[groupPosition][childPosition]);
            // True only for the last child of its group, which then shows underlineLast instead of
            // underlineNormal. In group 1 (three models) child 2 is last; in group 4 the only
            // child, index 0, is last.
            Boolean showUnderline = childPosition == modelNames[groupPosition].length - 1;
            viewHolder.underlineNormal.setVisibility(showUnderline ? View.GONE : View.VISIBLE);
            viewHolder.underlineLast.setVisibility(showUnderline ? View.VISIBLE : View.GONE);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class GroupViewHolder {
            TextView label;
        }

        class ChildViewHolder {
            TextView label;
            View underlineNormal;
            View underlineLast;
        }
    }

    /**
     * Lists carSeries by name for the series ListView; the row count is carSeries.size().
     */
    class CarSeriesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return carSeries.size();
        }

        @Override
        public Object getItem(int position) {
            return carSeries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CarItemViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MyAddCarTwoActivity.this).inflate(R.layout.choose_car_item, parent, false);
                viewHolder = new CarItemViewHolder();
                viewHolder.label = (TextView) convertView.findViewById(R.id.tv_item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CarItemViewHolder) convertView.getTag();
            }
            viewHolder.label.setText(carSeries.get(position).getName());
            return convertView;
        }

        class CarItemViewHolder {
            TextView label;
        }

    }
}
