/*
 * Runs step four of five of adding a used car, which is choosing the design series for the series
 * picked earlier. onCreate copies the earlier choices from the intent extras, then requests the
 * design series for salesNameId; the response replaces designSeries and fills the left wheel with
 * each series' attribute. On confirm, the series under the wheel and all carried-over ids and
 * names go into an AutoVO. That AutoVO either starts MyAddCarFiveOldActivity or, in edit mode, is
 * posted as an UpdateCarDetailEvent before the screen closes. A sticky EditCarEvent switches on
 * edit mode, and a RefreshCarListEvent closes the screen.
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
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.lejia.bean.my.responsebean.DesignSerVO;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.event.UpdateCarDetailEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.choosewheel.AbstractWheelAdapter;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 二手车新车型选择
 */
public class MyAddCarFourOldActivity extends HuijiaActivity {
    @Bind(R.id.brand_name)
    ChooseWheelView wv_left;
    @Bind(R.id.model_name)
    ChooseWheelView wv_right;
    @Bind(R.id.confirm)
    Button btn_confirm;
    private boolean initialized = false;
    public int brandIndex = 0;
    public int modelIndex = 0;
    private String brandId;
    private String brandName;
    private String factoryId;
    private String factoryName;
    private String typeId;
    private String typeName;
    private String dischargeLId;
    private String dischargeLName;
    private String salesNameId;
    private String salesName;
    private String brandIcon;
    private String[] seriesNames;
    private String[][] modelNames;
    /**
     * Cleared and refilled on each successful load; its indices match the left wheel's item
     * indices, which onConfirmClick relies on.
     */
    private List<DesignSerVO> designSeries = new ArrayList<>();
    private boolean isEdit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_car_two);

        // The label follows isEdit as it stands when onCreate runs, so only an EditCarEvent
        // delivered before this point gives the save label.
        if (isEdit) {
            btn_confirm.setText("保存爱车");
        } else {
            btn_confirm.setText("下一步");
        }
        setAppBarTitle("车型选择(4/5)");
        // Only the left wheel is used on this screen; the right one stays hidden.
        wv_right.setVisibility(View.GONE);

        // Each extra is kept in a field because onConfirmClick copies them all into the AutoVO; a
        // missing extra just leaves its field null.
        brandId = getIntent().getStringExtra("brandId");//品牌id
        brandName = getIntent().getStringExtra("brandName");//品牌
        factoryId = getIntent().getStringExtra("factoryId");
        factoryName = getIntent().getStringExtra("factoryName");//厂商
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");
        dischargeLId = getIntent().getStringExtra("dischargeLId");
        dischargeLName = getIntent().getStringExtra("dischargeLName");

        salesNameId = getIntent().getStringExtra("salesNameId");//车系ID
        salesName = getIntent().getStringExtra("salesName");//车系
        brandIcon = getIntent().getStringExtra("brandIcon");

        loadDesignSeries();
    }


    private void loadDesignSeries() {
        // On success the list is replaced rather than appended to, so a repeated load does not
        // duplicate wheel entries.
        ApiClient.getInstance().getAppApi().getAutoBrandSeries(salesNameId).enqueue(new ApiCallback<ArrayList<DesignSerVO>>(this, true) {
            @Override
            public void onSuccess(ArrayList<DesignSerVO> response) {
                designSeries.clear();
                designSeries.addAll(response);
                showBrandWheel();
            }
        });
    }

    /**
     * Shows row index of items on wv, makes the whole row visible at once and starts on its middle
     * entry: a row of 5 names gives center 5 / 2 = 2, the third name. items[index] must not be
     * null.
     */
    private void setupWheel(final ChooseWheelView wv, final String[][] items, int index) {
        // Set adapter
        wv.setViewAdapter(new ModelWheelAdapter(this, items[index]));
        wv.setVisibleItems(items[index].length);
        int center = items[index].length / 2;
        wv.setCurrentItem(center);
    }

    private void showBrandWheel() {
        // seriesNames is rebuilt before the adapter is made, since the adapter keeps the array it
        // is given.
        buildSeriesLists();
        // Every series is visible at once, so the wheel's visible count grows with the size of the
        // response.
        wv_left.setVisibleItems(seriesNames.length);
        wv_left.setViewAdapter(new BrandWheelAdapter(this, seriesNames));

    }

    private void buildSeriesLists() {
        int size = designSeries.size();
        //设计车系
        seriesNames = new String[size];
        // seriesNames[i] is the label of designSeries[i], the same attribute that onConfirmClick
        // later sends as the year.
        for (int i = 0; i < size; i++) {
            seriesNames[i] = designSeries.get(i).getAttribute();
        }

        //设计车型

        modelNames = new String[size][];
        // Rows are filled in series order until the first series whose autoInfo is null or empty;
        // that row and every later one stay null. With three series where the second has no
        // autoInfo, only modelNames[0] is filled.
        for (int i = 0; i < size; i++) {
            if (designSeries.get(i).getAutoInfo() == null || designSeries.get(i).getAutoInfo().isEmpty())
                break;
            int modelSize = designSeries.get(i).getAutoInfo().size();
            modelNames[i] = new String[modelSize];
            for (int j = 0; j < modelSize; j++) {
                modelNames[i][j] = designSeries.get(i).getAutoInfo().get(j).getAttribute();
            }

        }
    }

    @OnClick(R.id.confirm)
    public void onConfirmClick() {

        Intent intent = new Intent();
        // Local variable hides the field of the same name; the wheel index maps one-to-one to
        // designSeries, and nothing happens while the list holds no entry for it.
        int brandIndex = wv_left.getCurrentItem();
        if (brandIndex < 0 || brandIndex >= designSeries.size()) {
            return;
        }

        // The id and the attribute of the same series go into the car as designSerId and year.
        String designSerId = designSeries.get(brandIndex).getId();
        String year = designSeries.get(brandIndex).getAttribute();
        AutoVO autoVO = new AutoVO();
        autoVO.setBrandId(brandId);
        autoVO.setBrand(brandName);
        autoVO.setFactoryId(factoryId);
        autoVO.setFactory(factoryName);
        autoVO.setTypeId(typeId);
        autoVO.setType(typeName);
        autoVO.setDischargeLId(dischargeLId);
        autoVO.setDischargeL(dischargeLName);
        autoVO.setSalesNameId(salesNameId);
        autoVO.setSalesName(salesName);

        autoVO.setDesignSerId(designSerId);
        autoVO.setYear(year);
        // A new car goes on to step five carrying the AutoVO and the brand icon; an edit instead
        // hands the AutoVO to subscribers of UpdateCarDetailEvent and closes this screen.
        if (!isEdit) {
            intent.putExtra("car", autoVO);
            intent.putExtra("brandIcon", brandIcon);
            intent.setClass(this, MyAddCarFiveOldActivity.class);
            startActivity(intent);
        } else {
            PubEventBus.getInstance().post(new UpdateCarDetailEvent(autoVO));
            finish();
        }


    }

    //刷新车列表
    @Subscribe
    public void onEvent(RefreshCarListEvent event) {
        // A car list refresh closes this step as well.
        finish();
    }

    //编辑车辆信息
    @Subscribe(sticky = true)
    public void onEvent(EditCarEvent event) {
        // Switches onConfirmClick to the edit branch; the event is then passed to
        // removeStickyEvent once it has been read.
        this.isEdit = true;
        PubEventBus.getInstance().removeStickyEvent(event);

    }

    /**
     * Models adapter
     */
    @SuppressWarnings("ucd")
    private class ModelWheelAdapter extends AbstractWheelAdapter {
        // Model names
        String[] items = new String[]{};
        /**
         * Index of the entry drawn highlighted; onItemSelected moves it and asks the wheel to
         * redraw.
         */
        private int selectedIndex = 0;

        /**
         * Constructor
         */
        protected ModelWheelAdapter(Context context, String[] items) {
            super(context, R.layout.model_layout, 0);
            this.items = items;
        }

        /**
         * Both branches set size and color on every call, so a reused row never keeps an old
         * highlight: 20sp teal for selectedIndex and 16sp grey for the rest.
         */
        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            TextView modelName = (TextView) view.findViewById(R.id.model_name1);
            if (index == selectedIndex) {
                modelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                modelName.setTextColor(Color.parseColor("#51c4d4"));
            } else {
                modelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                modelName.setTextColor(getResources().getColor(R.color.grey_666));
            }
            modelName.setText(items[index]);
            return view;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items[index];
        }

        @Override
        public void onItemSelected(int id) {
            selectedIndex = id;
            notifyDataChanged();

        }
    }

    /**
     * Uses the same highlight scheme as ModelWheelAdapter, here for the series names on the left
     * wheel. It also names R.id.brand_name as the item text view, and getItem writes the text into
     * that view itself.
     */
    private class BrandWheelAdapter extends AbstractWheelAdapter {
        // Brand names
        String[] items = new String[]{};
        private int selectedIndex = 0;

        protected BrandWheelAdapter(Context context, String iten[]) {
            super(context, R.layout.brand_layout, 0);
            setItemTextResource(R.id.brand_name);
            this.items = iten;

        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            TextView brandName = (TextView) view.findViewById(R.id.brand_name);
            if (index == selectedIndex) {
                brandName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                brandName.setTextColor(Color.parseColor("#51c4d4"));
            } else {
                brandName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                brandName.setTextColor(getResources().getColor(R.color.grey_666));
            }
            brandName.setText(items[index]);
            return view;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items[index];
        }

        @Override
        public void onItemSelected(int id) {
            selectedIndex = id;
            notifyDataChanged();
        }
    }

}
