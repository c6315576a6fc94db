/*
 * Tests the area wheels of ChooseWheelDialog against a small tree built with area: two provinces,
 * each with two cities of one or two counties. setUp shows the dialog preselected at 江苏, 苏州, 吴中,
 * with a listener that stores a confirmed triple in picked. drag moves a wheel with a synthetic
 * touch gesture. The tests cover preselection and confirm, dragging that stops at the first item,
 * lower wheels going back to their first item when a higher one changes, and closing without a
 * selection.
 */
package com.ralsarex.huijia.ui.dialog;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.KeyValueBean;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 省市区滚轮的选择：预选、拖动切换、上级改变时下级回到第一项、确定时交出所选三项。
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseWheelDialogTest {

    private ChooseWheelDialog dialog;
    /**
     * Stays null unless onSelected runs, which the close test relies on.
     */
    private KeyValueBean[] picked;

    private static KeyValueBean area(String name, KeyValueBean... children) {
        // The name serves as both key and value, and the children go in as a resizable ArrayList.
        return new KeyValueBean(name, name, new ArrayList<>(Arrays.asList(children)));
    }

    @Before
    public void setUp() {
        ArrayList<KeyValueBean> provinces = new ArrayList<>(Arrays.asList(
                area("广东", area("广州", area("天河"), area("越秀")), area("深圳", area("南山"), area("福田"))),
                area("江苏", area("南京", area("玄武")), area("苏州", area("姑苏"), area("吴中")))));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new ChooseWheelDialog(activity, provinces);
        // 江苏 is index 1 among provinces, 苏州 index 1 in 江苏 and 吴中 index 1 in 苏州, so all three
        // wheels start at 1.
        dialog.setSelectedArea("江苏", "苏州", "吴中");
        dialog.setListener(new ChooseWheelDialog.AreaSelectListener() {
            @Override
            public void onSelected(KeyValueBean province, KeyValueBean city, KeyValueBean county) {
                picked = new KeyValueBean[]{province, city, county};
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        // Running the main looper lays out the dialog so the wheels have sizes before any drag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ChooseWheelView wheel(int id) {
        return (ChooseWheelView) dialog.findViewById(id);
    }

    // 在滚轮上竖直拖动 dy 像素后松手
    private static void drag(ChooseWheelView wheel, float dy) {
        // Presses at the wheel's centre, moves in four equal steps 10 ms apart and lifts at 50 ms.
        // For dy = 100 the moves land at y + 25, y + 50, y + 75 and y + 100.
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void preselectsTheGivenAreaAndConfirmsIt() {
        assertEquals(1, wheel(R.id.wv_1).getCurrentItem());
        assertEquals(1, wheel(R.id.wv_2).getCurrentItem());
        assertEquals(1, wheel(R.id.wv_3).getCurrentItem());

        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("江苏", picked[0].getValue());
        assertEquals("苏州", picked[1].getValue());
        assertEquals("吴中", picked[2].getValue());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void draggingTheProvinceResetsCityAndCounty() {
        ChooseWheelView provinceWheel = wheel(R.id.wv_1);
        // The test takes one item's height as a sixth of the wheel's height.
        int itemHeight = provinceWheel.getHeight() / 6;
        // 向下拖过一项多一点：上一项（广东）到中间
        drag(provinceWheel, itemHeight * 1.2f);
        assertEquals(0, provinceWheel.getCurrentItem());
        assertEquals(0, wheel(R.id.wv_2).getCurrentItem());
        assertEquals(0, wheel(R.id.wv_3).getCurrentItem());

        // 已在第一项时再向下拖不再移动
        drag(provinceWheel, itemHeight * 3);
        assertEquals(0, provinceWheel.getCurrentItem());

        // 城市改为深圳，区县回到第一项
        drag(wheel(R.id.wv_2), -itemHeight);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("广东", picked[0].getValue());
        assertEquals("深圳", picked[1].getValue());
        assertEquals("南山", picked[2].getValue());
    }

    @Test
    public void closeCancelsWithoutSelection() {
        // Closing must dismiss the dialog without calling onSelected.
        dialog.findViewById(R.id.ib_close).performClick();
        assertNull(picked);
        assertFalse(dialog.isShowing());
    }
}
