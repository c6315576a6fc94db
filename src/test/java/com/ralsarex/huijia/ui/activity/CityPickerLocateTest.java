/*
 * Checks the locate row at the top of the city list. With no device fix it must read the failure
 * text. After a fix near Nanjing is set and the row is tapped, it must read 南京.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.R;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 选城市页的“定位”：设备没有定位结果时显示“定位失败”；设备 GPS 有了南京附近的定位后，
 * 点“定位失败”重新定位，显示南京。需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerLocateTest {

    private ListView list;

    /**
     * A ListView has no child views until it is measured and laid out, so this lays it out at
     * 1080×1920 before taking child 0, the locate row.
     */
    private View locateRow() {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    private String located() {
        return ((TextView) locateRow().findViewById(R.id.tv_located_city)).getText().toString();
    }

    @Test
    public void locatesTheCityOfTheDevicesFix() throws Exception {
        Backend.start();
        CityPickerActivity picker = Steps.open(CityPickerActivity.class);
        list = (ListView) picker.findViewById(R.id.listview_all_city);
        Steps.await("定位失败", () -> list.getCount() > 0 && "定位失败".equals(located()));

        Steps.fix(32.03, 118.73);
        Steps.click(locateRow().findViewById(R.id.layout_locate));
        Steps.await("南京", () -> "南京".equals(located()));
    }
}
