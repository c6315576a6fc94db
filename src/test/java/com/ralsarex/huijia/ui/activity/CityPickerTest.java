/*
 * Starts the backend, opens the city picker and checks that the hot-city grid shows exactly the
 * backend's two hot cities, in order.
 */
package com.ralsarex.huijia.ui.activity;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.R;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * 选城市：列表头上的热门城市格子列出后端（stubs/server）标为热门的城市。
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Test
    public void showsTheHotCities() throws Exception {
        Backend.start();
        final CityPickerActivity picker = Steps.open(CityPickerActivity.class);
        final ListView list = picker.findViewById(R.id.listview_all_city);
        // Waiting for more than two items makes sure the list has loaded and position 1 exists;
        // that position holds the hot-city grid, found inside its row view.
        Steps.await("cities", () -> list.getAdapter().getCount() > 2);
        GridView hot = Steps.find(list.getAdapter().getView(1, null, list), GridView.class);
        assertEquals(2, hot.getAdapter().getCount());
        assertEquals("南京", Steps.find(hot.getAdapter().getView(0, null, hot), TextView.class).getText().toString());
        assertEquals("上海", Steps.find(hot.getAdapter().getView(1, null, hot), TextView.class).getText().toString());
    }
}
