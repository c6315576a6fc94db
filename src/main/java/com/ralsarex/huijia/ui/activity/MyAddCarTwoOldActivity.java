/*
 * Older second step of adding a car, with two linked wheels. It fetches the entries for the brand
 * from the app API, flattens them into factoryNames and typeNames, and shows them on the left
 * wheel and the right wheel. The right wheel shows the models of the left wheel's current item.
 * Changing the left wheel rebinds the right one, except during a scroll, when the
 * leftWheelScrolling flag holds rebinding until the scroll finishes. Confirm reads both wheel
 * positions and opens MyAddCarThreeOldActivity with the brand, factory and type ids and names. A
 * RefreshCarListEvent or UpdateCarDetailEvent closes the screen.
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

public class MyAddCarTwoOldActivity extends HuijiaActivity{
    @Bind(R.id.brand_name)
    ChooseWheelView wv_left;
    @Bind(R.id.model_name)
    ChooseWheelView wv_right;
    @Bind(R.id.confirm)
    Button btn_confirm;

    /**
     * True from onScrollingStarted to onScrollingFinished on the left wheel. While it is set, the
     * change listener skips rebinding the right wheel, and the finish callback rebinds once for
     * the final position.
     */
    private boolean leftWheelScrolling = false;

    private String[] factoryNames;
    private String[][] typeNames;
    /**
     * Entries from the server response. Index i here is index i in factoryNames and typeNames, and
     * onConfirmClick reads ids from it by wheel position.
     */
    private List<DesignSerVO> factories = new ArrayList<>();

    /**
     * Starting positions applied to the left and right wheels in setupWheels.
     */
    public int selectedFactory = 0;
    public int selectedType = 0;

    private String brandId;
    private String brandName;
    private String brandIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_add_car_two);

        btn_confirm.setText("下一步");

        // Brand extras from the previous step, passed on unchanged to the next one.
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        brandIcon = getIntent().getStringExtra("brandIcon");

        requestFactories();
    }

    private void requestFactories() {
        // onSuccess replaces factories with clear then addAll, so a second response does not
        // append duplicates, and then rebuilds both wheels.
        ApiClient.getInstance().getAppApi().getAutoBrandSeries(brandId).enqueue(new ApiCallback<ArrayList<DesignSerVO>>(this, true) {
            @Override
            public void onSuccess(ArrayList<DesignSerVO> data) {
                factories.clear();
                factories.addAll(data);

                setupWheels();
            }
        });
    }

    /**
     * Shows the models of one factory on the given wheel, all visible at once, with the middle one
     * current. For 5 models the current item is 5 / 2 = 2; for 4 models it is also 2; for an empty
     * row it is 0.
     */
    private void bindTypeWheel(ChooseWheelView wheel, String[][] types, int factoryIndex) {
        wheel.setViewAdapter(new ModelWheelAdapter(this, types[factoryIndex]));
        wheel.setVisibleItems(types[factoryIndex].length);
        wheel.setCurrentItem(types[factoryIndex].length / 2);
    }

    private void setupWheels() {
        // Must run first, because both wheels and their listeners read the factoryNames and
        // typeNames arrays built here.
        parseFactoryData();
        //设置品牌model
        wv_left.setVisibleItems(factoryNames.length);
        wv_left.setViewAdapter(new BrandWheelAdapter(this, factoryNames));
        // With no factories the left wheel stays empty, and the method returns before the right
        // wheel gets an adapter or any listener is added, so typeNames is not indexed when it has
        // no rows.
        if (factoryNames.length == 0) {
            return;
        }

        if (factories != null) {

            //设置品牌child的model
            BrandWheelAdapter brandWheelAdapter = new BrandWheelAdapter(this, typeNames[wv_left.getCurrentItem()]);
            wv_right.setViewAdapter(brandWheelAdapter);
            wv_right.setCurrentItem(selectedType);
            wv_left.setCurrentItem(selectedFactory);
            // 添加change事件
            wv_left.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(ChooseWheelView wheel, int oldValue,
                              int newValue) {
                    // Step-by-step changes during a scroll are ignored here and
                    // onScrollingFinished rebinds once; changes outside a scroll rebind at once.
                    if (!leftWheelScrolling) {
                        bindTypeWheel(wv_right, typeNames, newValue);
                    }
                }
            });
            // 添加滚动事件
            wv_left.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(ChooseWheelView wheel) {
                    leftWheelScrolling = true;
                }

                @Override
                public void onScrollingFinished(ChooseWheelView wheel) {
                    leftWheelScrolling = false;

                    // Rebinds from the wheel's settled position rather than from the last
                    // onChanged value.
                    bindTypeWheel(wv_right, typeNames, wv_left.getCurrentItem());
                }
            });
        } else {
            bindTypeWheel(wv_right, typeNames, wv_left.getCurrentItem());

            // 添加change事件
            wv_left.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(ChooseWheelView wheel, int oldValue,
                              int newValue) {
                    if (!leftWheelScrolling) {
                        bindTypeWheel(wv_right, typeNames, newValue);

                    }
                }
            });
            // 添加滚动事件
            wv_left.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(ChooseWheelView wheel) {
                    leftWheelScrolling = true;

                }

                @Override
                public void onScrollingFinished(ChooseWheelView wheel) {
                    leftWheelScrolling = false;
                        bindTypeWheel(wv_right, typeNames, wv_left.getCurrentItem());
                }
            });
            wv_left.setCurrentItem(0);
        }
    }

    /**
     * Wheel adapter that draws each name from items into brand_layout. The item at
     * selectedPosition is drawn at 20sp in the highlight colour and every other item at 16sp grey.
     * setSelectedPosition triggers a redraw through notifyDataChanged.
     */
    private class BrandWheelAdapter extends AbstractWheelAdapter {
        String[] items = new String[0];
        private int selectedPosition = 0;

        protected BrandWheelAdapter(Context context, String[] items) {
            super(context, R.layout.brand_layout, 0);

            // Tells the base adapter which text view in brand_layout carries the item text.
            setItemTextResource(R.id.brand_name);

            this.items = items;
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            View view = super.getItemView(index, cachedView, parent);
            TextView label = (TextView) view.findViewById(R.id.brand_name);

            // 当前选中项使用较大字号和高亮颜色
            if (index == selectedPosition) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                label.setTextColor(Color.parseColor("#51c4d4"));
            } else {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                label.setTextColor(MyAddCarTwoOldActivity.this.getResources().getColor(R.color.grey_666));
            }
            label.setText(items[index]);

            return view;
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items[index];
        }

        @Override
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;

            notifyDataChanged();
        }

    }

    /**
     * Same rendering rules as BrandWheelAdapter, but it inflates model_layout, writes into
     * model_name1, and sets no item text resource on the base adapter.
     */
    private class ModelWheelAdapter extends AbstractWheelAdapter {
        String[] items = new String[0];
        private int selectedPosition = 0;

        protected ModelWheelAdapter(Context context, String[] items) {
            super(context, R.layout.model_layout, 0);

            this.items = items;
        }

        @Override
        public View getItemView(int index, View cachedView, ViewGroup parent) {
            View view = super.getItemView(index, cachedView, parent);
            TextView label = (TextView) view.findViewById(R.id.model_name1);

            // 当前选中项使用较大字号和高亮颜色
            if (index == selectedPosition) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                label.setTextColor(Color.parseColor("#51c4d4"));
            } else {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                label.setTextColor(MyAddCarTwoOldActivity.this.getResources().getColor(R.color.grey_666));
            }
            label.setText(items[index]);

            return view;
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items[index];
        }

        @Override
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;

            notifyDataChanged();
        }

    }

    //获取厂商
    private void parseFactoryData() {
        // Flattens factories into parallel arrays: factoryNames[i] is entry i's attribute, and
        // typeNames[i] holds the attributes of its autoInfo list. Example: three entries where the
        // second has no autoInfo give typeNames rows of lengths n, 0 and m.
        int factoryCount = factories.size();
        factoryNames = new String[factoryCount];
        for (int i = 0; i < factoryCount; i++) {
            factoryNames[i] = factories.get(i).getAttribute();
        }

        //获取各厂商下的车型，没有车型的厂商使用空数组
        typeNames = new String[factoryCount][];
        // A null or empty autoInfo gets a zero-length row, so later code checks the length instead
        // of testing for null.
        for (int i = 0; i < factoryCount; i++) {
            if (factories.get(i).getAutoInfo() == null
                    || factories.get(i).getAutoInfo().isEmpty()) {
                typeNames[i] = new String[0];
                continue;
            }
            int typeCount = factories.get(i).getAutoInfo().size();
            typeNames[i] = new String[typeCount];
            for (int j = 0; j < typeCount; j++) {
                typeNames[i][j] = factories.get(i).getAutoInfo().get(j).getAttribute();
            }
        }
    }

    @OnClick(R.id.confirm)
    public void onConfirmClick() {
        Intent intent = new Intent();
        int index_left = wv_left.getCurrentItem();
        int index_right = wv_right.getCurrentItem();
        // Does nothing when there are no factories or the chosen factory has no models, since
        // there is then no type id to send.
        if (factories.isEmpty() || typeNames[index_left].length == 0) {
            return;
        }

        String factoryId = factories.get(index_left).getId();
        String factoryName = factories.get(index_left).getAttribute();

        // index_right indexes this factory's autoInfo, which is in the same order as
        // typeNames[index_left] shown on the right wheel.
        String typeId = factories.get(index_left).getAutoInfo().get(index_right).getId();
        String typeName = factories.get(index_left).getAutoInfo().get(index_right).getAttribute();

        intent.putExtra("brandId", brandId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("factoryId", factoryId);
        intent.putExtra("factoryName", factoryName);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        intent.putExtra("brandIcon", brandIcon);

        // Starts the next step without finishing; this screen closes later through the events
        // below.
        intent.setClass(this, MyAddCarThreeOldActivity.class);
        startActivity(intent);
    }

    /**
     * Either event closes this screen.
     */
    @Subscribe
    public void onEvent(RefreshCarListEvent event){
        finish();
    }

    @Subscribe
    public void onEvent(UpdateCarDetailEvent event){
        finish();
    }
}
