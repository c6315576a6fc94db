/*
 * Shows a bottom-anchored, three-level wheel picker over a tree of KeyValueBean items, where each
 * item's getContainList holds the next level down (province, then city, then county). Callers may
 * call setSelectedArea and setTitleText, then show the dialog. Both values are read only in
 * onCreate, which runs on the first show, so later calls have no effect. When a wheel turns, its
 * listener rebuilds the adapters of the wheels below it and resets them to the first entry. OK or
 * close hands the result to an AreaSelectListener.
 */
package com.ralsarex.huijia.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.KeyValueBean;
import com.ralsarex.huijia.ui.adapter.KeyValueWheelAdapter;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.huijia.ui.widget.choosewheel.OnWheelChangedListener;

import java.util.ArrayList;

public class ChooseWheelDialog extends AlertDialog implements View.OnClickListener {
    private String title;
    private ArrayList<KeyValueBean> items;
    private KeyValueWheelAdapter provinceAdapter;
    private KeyValueWheelAdapter cityAdapter;
    private KeyValueWheelAdapter countyAdapter;
    private ChooseWheelView wheelProvince;
    private ChooseWheelView wheelCity;
    private ChooseWheelView wheelCounty;
    /**
     * Names matched against getKey when the wheels are first built; they are read nowhere else.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedCounty;
    private AreaSelectListener listener;
    /**
     * provinceIndex and cityIndex record the current path down the tree so the change listeners
     * can find the child lists; countyIndex is set only in onCreate.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;

    /**
     * Each level used must be non-empty: onCreate reads entry 0 even with no preselection, so an
     * empty province or city list throws IndexOutOfBoundsException.
     */
    public ChooseWheelDialog(Activity activity, ArrayList<KeyValueBean> items) {
        super( activity, R.style.dialog_order );
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.dialog_province_city_county_wheel );
        // Back and outside taps do not cancel; the back key is handled in onKeyDown instead.
        setCancelable( false );
        setCanceledOnTouchOutside( false );
        // 设置页面
        wheelProvince = (ChooseWheelView) findViewById( R.id.wv_1 );
        provinceAdapter = new KeyValueWheelAdapter( getContext(), items );
        wheelProvince.setViewAdapter( provinceAdapter );
        wheelProvince.setVisibleItems( 6 );
        // findIndex returns 0 when nothing matches, so an unknown or empty name starts the wheel
        // at its first entry.
        provinceIndex = findIndex( selectedProvince, items );
        wheelProvince.setCurrentItem( provinceIndex );

        wheelCity = (ChooseWheelView) findViewById( R.id.wv_2 );
        // City and county lists come from the preselected path, so all three wheels start
        // consistent, e.g. province 2 and city 1 show items[2].cities[1].counties.
        ArrayList<KeyValueBean> cityConcacts = items.get( provinceIndex ).getContainList();
        cityAdapter = new KeyValueWheelAdapter( getContext(), cityConcacts );
        wheelCity.setViewAdapter( cityAdapter );
        wheelCity.setVisibleItems( 6 );
        cityIndex = findIndex( selectedCity, cityConcacts );
        wheelCity.setCurrentItem( cityIndex );

        wheelCounty = (ChooseWheelView) findViewById( R.id.wv_3 );
        ArrayList<KeyValueBean> countyConcacts = cityConcacts.get( cityIndex ).getContainList();
        countyAdapter = new KeyValueWheelAdapter( getContext(), countyConcacts );
        wheelCounty.setViewAdapter( countyAdapter );
        wheelCounty.setVisibleItems( 6 );
        countyIndex = findIndex( selectedCounty, countyConcacts );
        wheelCounty.setCurrentItem( countyIndex );

        // On a province change, the city wheel is reloaded from the new province and the county
        // wheel from that province's first city, both reset to 0. For example, moving to province
        // 3 shows items[3]'s cities and items[3].cities[0]'s counties.
        wheelProvince.addChangingListener( new OnWheelChangedListener() {
            @Override
            public void onChanged(ChooseWheelView wheel, int oldValue, int newValue) {
                cityAdapter = new KeyValueWheelAdapter( getContext(), items.get( newValue ).getContainList() );
                wheelCity.setViewAdapter( cityAdapter );
                wheelCity.setCurrentItem( 0 );
                // Set before the county lookup on the next line, which reads it.
                provinceIndex = newValue;

                countyAdapter = new KeyValueWheelAdapter( getContext(), items.get( provinceIndex ).getContainList().get( 0 ).getContainList() );
                wheelCounty.setViewAdapter( countyAdapter );
                wheelCounty.setCurrentItem( 0 );
                cityIndex = 0;
            }
        } );
        // Relies on provinceIndex, which the province listener keeps current, to pick the right
        // city list.
        wheelCity.addChangingListener( new OnWheelChangedListener() {

            @Override
            public void onChanged(ChooseWheelView wheel, int oldValue, int newValue) {
                countyAdapter = new KeyValueWheelAdapter( getContext(), items.get( provinceIndex ).getContainList().get( newValue ).getContainList() );
                wheelCounty.setViewAdapter( countyAdapter );
                wheelCounty.setCurrentItem( 0 );

                cityIndex = newValue;
            }
        } );

        findViewById( R.id.btn_ok ).setOnClickListener( this );
        findViewById( R.id.ib_close ).setOnClickListener( this );

        // Only a title set before the first show appears; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty( title )) {
            ((TextView) findViewById( R.id.tv_title )).setText( title );
        }
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    public void show() {
        // Gravity is applied before each super.show(), so the dialog always opens at the bottom of
        // the window.
        getWindow().setGravity( Gravity.BOTTOM );
        super.show();
    }

    public void setListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedArea(String provinceName, String cityName, String countyName) {
        selectedProvince = provinceName;
        this.selectedCity = cityName;
        selectedCounty = countyName;
    }

    /**
     * Linear scan for the first entry whose key equals name; a duplicate key resolves to its first
     * position. For example, "B" in [A, B, C] gives 1, and a null or empty name gives 0.
     */
    private int findIndex(String name, ArrayList<KeyValueBean> contacts) {
        int index = 0;

        if (!TextUtils.isEmpty( name )) {
            int size = contacts.size();
            for (int i = 0; i < size; i++) {
                if (name.equals( contacts.get( i ).getKey() )) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before handling it.
        VdsAgent.onClick(this, v);
        // The dialog closes on either button even when no listener is set.
        dismiss();
        if (listener != null) {
            switch (v.getId()) {

                case R.id.btn_ok: {
                    // The result is read from the wheels' current positions rather than the index
                    // fields.
                    KeyValueBean province = this.items.get( wheelProvince.getCurrentItem() );
                    KeyValueBean city = province.getContainList().get( wheelCity.getCurrentItem() );
                    KeyValueBean county = city.getContainList().get( wheelCounty.getCurrentItem() );
                    listener.onSelected( province, city, county );
                    dismiss();
                    break;
                }
                case R.id.ib_close: {
                    listener.onCancel();
                    dismiss();
                    break;
                }
            }

        }
    }

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = true;
    // Back dismisses the dialog and consumes the key, but onCancel is not called.
    if(keyCode== KeyEvent.KEYCODE_BACK){
        result = true;
        this.dismiss();
    } else {
        result = super.onKeyDown(keyCode, event);
    }
    return result;
}

    /**
     * onSelected receives the chosen bean at each level; onCancel fires only from the close
     * button.
     */
    public static interface AreaSelectListener {
        void onSelected(KeyValueBean province, KeyValueBean city, KeyValueBean county);

        void onCancel();
    }
}
