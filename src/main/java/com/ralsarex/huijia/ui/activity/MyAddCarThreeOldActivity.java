/*
 * Lets the user pick a design on the left wheel and one of its models on the right wheel, as the
 * older third step of adding a car. onCreate reads earlier selections from the intent and requests
 * the designs for typeId. On success the response replaces designs, buildWheelData turns it into
 * brandNames and the parallel modelNames rows, and setupWheels fills both wheels and adds
 * listeners so that moving the left wheel rebinds the right one. Confirm maps both wheel positions
 * back into designs and starts the fourth step with all earlier extras plus the chosen design and
 * model. Either subscribed event finishes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.lejia.bean.my.responsebean.DesignSerVO;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.event.UpdateCarDetailEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.choosewheel.AbstractWheelAdapter;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelChangedListener;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyAddCarThreeOldActivity extends HuijiaActivity {
    @Bind(R.id.brand_name)
    ChooseWheelView wv_left;
    @Bind(R.id.model_name)
    ChooseWheelView wv_right;
    @Bind(R.id.confirm)
    Button btn_confirm;
    /**
     * Selections from earlier steps; typeId also keys the design request, and the rest are only
     * passed on by onConfirmClick.
     */
    private String brandId;
    private String brandName;
    private String factoryId;
    private String factoryName;
    private String typeId;
    private String typeName;
    /**
     * brandNames[i] and modelNames[i] both describe designs.get(i), so one left-wheel position
     * indexes all three; buildWheelData rebuilds them together.
     */
    private String[] brandNames;
    private String[][] modelNames;//车辆类型名称
    private String brandIcon;
    /**
     * True while the left wheel is being scrolled; change callbacks then skip rebinding, and the
     * right wheel is rebound once when scrolling finishes rather than for every item passed.
     */
    private boolean ignoreWheelChange = false;
    /**
     * Positions the wheels are moved to when first filled; both start at 0.
     */
    public int selectedBrand = 0;
    public int selectedModel = 0;

    /**
     * Created here and only cleared and refilled in place, so the isEmpty checks can rely on it.
     */
    private List<DesignSerVO> designs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_car_two);
        btn_confirm.setText("下一步");
        setAppBarTitle("车型选择(3/5)");
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandId");
        brandName = intent.getStringExtra("brandName");
        factoryId = intent.getStringExtra("factoryId");
        factoryName = intent.getStringExtra("factoryName");
        typeId = intent.getStringExtra("typeId");
        typeName = intent.getStringExtra("typeName");
        brandIcon = intent.getStringExtra("brandIcon");
        loadDesigns();

    }

    private void loadDesigns() {
        String attr = typeId;
        // The response arrives asynchronously; onSuccess swaps the whole list and rebuilds the
        // wheels from it.
        ApiClient.getInstance().getAppApi().getAutoBrandSeries(attr).enqueue(new ApiCallback<ArrayList<DesignSerVO>>(this, true) {
            @Override

            public void onSuccess(ArrayList<DesignSerVO> response) {

                // Clearing first keeps a repeated load from appending duplicate designs.
                designs.clear();
                designs.addAll(response);
                setupWheels();
            }
        });

    }

    /**
     * Shows one design's models on the wheel, makes all of them visible and starts in the middle;
     * for 5 models, 5 rows show with index 2 current, and an empty row gets index 0 since 0 / 2 is
     * 0.
     */
    private void bindWheel(ChooseWheelView wheel, String[][] models, int brandPosition) {
        wheel.setViewAdapter(new ModelWheelAdapter(this, models[brandPosition]));
        wheel.setVisibleItems(models[brandPosition].length);
        wheel.setCurrentItem(models[brandPosition].length / 2);
    }

    private void setupWheels() {
        // The arrays are rebuilt before the empty check, so after an empty response they are empty
        // too and the wheels are left as they were.
        buildWheelData();
        if (designs.isEmpty()) {
            return;
        }
        // Every design is visible on the left wheel at once.
        wv_left.setVisibleItems(brandNames.length);
        wv_left.setViewAdapter(new BrandWheelAdapter(this, brandNames));
        if (designs == null) {
            bindWheel(wv_right, modelNames, wv_left.getCurrentItem());
            wv_left.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(ChooseWheelView wheel, int oldValue, int newValue) {
                    if (!ignoreWheelChange) {
                        bindWheel(wv_right, modelNames, newValue);
                    }
                }

            });
            wv_left.addScrollingListener(new OnWheelScrollListener() {

                public void onScrollingStarted(ChooseWheelView wheel) {
                    ignoreWheelChange = true;
                }

                public void onScrollingFinished(ChooseWheelView wheel) {
                    ignoreWheelChange = false;
                    bindWheel(wv_right, modelNames, wv_left.getCurrentItem());
                }
            });
            wv_left.setCurrentItem(0);
        } else {
            // The right wheel first shows the models of the left wheel's current design, filled
            // through BrandWheelAdapter.
            BrandWheelAdapter modelWheelAdapter = new BrandWheelAdapter(this, modelNames[ wv_left.getCurrentItem()]);
            wv_right.setViewAdapter(modelWheelAdapter);
            wv_right.setCurrentItem(selectedModel);
            // This runs before any change listener is added, so moving the left wheel here does
            // not trigger a rebind of the right wheel.
            wv_left.setCurrentItem(selectedBrand);
            wv_left.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(ChooseWheelView wheel, int oldValue, int newValue) {
                    if (!ignoreWheelChange) {
                        bindWheel(wv_right, modelNames, newValue);
                    }
                }
            });
            // Scroll start suppresses change callbacks; scroll end rebinds the right wheel once
            // for the item the left wheel settled on.
            wv_left.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(ChooseWheelView wheel) {
                    ignoreWheelChange = true;
                }

                public void onScrollingFinished(ChooseWheelView wheel) {
                    ignoreWheelChange = false;
                    bindWheel(wv_right, modelNames, wv_left.getCurrentItem());
                }
            });
        }

    }

    /**
     * Copies each design's attribute into brandNames and its models' attributes into the matching
     * modelNames row; designs [A with models x,y; B with none] give brandNames {A, B} and
     * modelNames {{x, y}, {}}.
     */
    private void buildWheelData() {
        brandNames = new String[designs.size()];
        for (int i = 0; i < designs.size(); i++) {
            brandNames[i] = designs.get(i).getAttribute();
        }

        modelNames = new String[designs.size()][];

        for (int i = 0; i < designs.size(); i++) {
            // A design whose model list is null or empty gets an empty row.
            if (designs.get(i).getAutoInfo() == null || designs.get(i).getAutoInfo().isEmpty()) {
                modelNames[i] = new String[0];
            } else {
                modelNames[i] = new String[designs.get(i).getAutoInfo().size()];
                for (int j = 0; j < designs.get(i).getAutoInfo().size(); j++) {
                    modelNames[i][j] = designs.get(i).getAutoInfo().get(j).getAttribute();
                }
            }
        }
    }

    //管理model条目的wheel的Adapter
    private class ModelWheelAdapter extends AbstractWheelAdapter {

        /**
         * Replaced by the constructor argument; getItemsCount, getItem and getItemText all index
         * this array, so wheel indexes must stay below its length.
         */
        String[] models = new String[0];
        private int selectedIndex = 0;

        protected ModelWheelAdapter(Context context, String[] models) {
           super(context, R.layout.model_layout, 0);
            this.models = models;

        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            // The text is set here on model_name1 rather than through an item text resource.
            TextView tv =(TextView) view.findViewById(R.id.model_name1);
            // The highlight is worked out on every getItem call: the item at selectedIndex gets
            // 20sp accent text and any other gets 16sp grey, so a recycled view loses an earlier
            // highlight.
            if (index == selectedIndex) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tv.setTextColor(Color.parseColor("#51c4d4"));
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(MyAddCarThreeOldActivity.this.getResources().getColor(R.color.grey_666));
            }
            tv.setText(models[index]);
            return view;
        }

        @Override
        public int getItemsCount() {
            return models.length;
        }

        protected CharSequence getItemText(int index) {
            return models[index];
        }

        @Override
        public void setSelectedItem(int index) {
            // Only the highlighted index changes; notifyDataChanged is then called so the wheel's
            // items reflect it.
            selectedIndex = index;
            notifyDataChanged();
        }

    }

    //管理品牌条目的wheel的Adapter
    private class BrandWheelAdapter extends AbstractWheelAdapter {

        /**
         * Same rendering and highlight rules as ModelWheelAdapter, but with brand_layout and the
         * brand_name text view, which is also registered as the item text resource.
         */
        String[] brands = new String[0];
        private int selectedIndex = 0;

        protected BrandWheelAdapter(Context context, String[] names) {
            super(context, R.layout.brand_layout, 0);
            setItemTextResource(R.id.brand_name);
            brands = names;

        }

        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            TextView tv =(TextView) view.findViewById(R.id.brand_name);
            if (index == selectedIndex) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tv.setTextColor(Color.parseColor("#51c4d4"));
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(MyAddCarThreeOldActivity.this.getResources().getColor(R.color.grey_666));
            }
            tv.setText(brands[index]);
            return view;
        }

        @Override
        public int getItemsCount() {
            return brands.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return brands[index];
        }

        @Override
        public void setSelectedItem(int index) {
            selectedIndex = index;
            notifyDataChanged();
        }
    }

    @OnClick(R.id.confirm)   //点击事件
    public void onConfirmClick() {
        Intent intent = new Intent();
        int leftIndex = wv_left.getCurrentItem();
        int rightIndex = wv_right.getCurrentItem();
        // The designs check comes first so modelNames, which stays null until a load succeeds, is
        // never read before then; a design with no models also ends the click with no navigation.
        if (designs.isEmpty() || modelNames[leftIndex].length == 0) {
            return;
        }
        // leftIndex picks the design and rightIndex its model; for example, left 1 and right 0
        // send the first model of the second design.
        String dischargeLid = designs.get(leftIndex).getId();
        String dischargeLName = designs.get(leftIndex).getAttribute();
        String typeNameId = designs.get(leftIndex).getAutoInfo().get(rightIndex).getId();
        String salesName = designs.get(leftIndex).getAutoInfo().get(rightIndex).getAttribute();
        intent.putExtra("brandId", brandId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("factoryId", factoryId);
        intent.putExtra("factoryName", factoryName);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        intent.putExtra("dischargeLId", dischargeLid);
        intent.putExtra("dischargeLName", dischargeLName);
        intent.putExtra("salesNameId", typeNameId);
        intent.putExtra("salesName", salesName);
        intent.putExtra("brandIcon", brandIcon);
        intent.setClass(this, MyAddCarFourOldActivity.class);
        startActivity(intent);
    }

    /**
     * Either event closes this step: a car list refresh or a car detail update removes it from the
     * back stack.
     */
    @Subscribe
    public void onEvent(RefreshCarListEvent event) {   //关闭本页面
        finish();
    }

    @Subscribe
    public void onEvent(UpdateCarDetailEvent event) {//关闭本页面
        finish();
    }

}
