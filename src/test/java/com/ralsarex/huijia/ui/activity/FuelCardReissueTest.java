/*
 * Opens the reissue form directly and checks that confirming the area dialog without moving the
 * wheels fills the area row with the default province, city and district from the bundled area
 * data.
 */
package com.ralsarex.huijia.ui.activity;

import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * 加油卡补办：点省市区一栏，滚轮列出随应用带的地区，确定后这一栏显示选中的省市区。
 */
@RunWith(RobolectricTestRunner.class)
public class FuelCardReissueTest {

    @Test
    public void areaPickerListsAreas() {
        FuelCardReissueActivity reissue = Steps.open(FuelCardReissueActivity.class,
                Steps.intent(FuelCardReissueActivity.class).putExtra("checkCode", "1"));
        Steps.click(reissue, R.id.rl_pcd);
        // No wheel is turned, so the expected text is the dialog's initial selection.
        Steps.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("江苏省南京市玄武区", ((TextView) reissue.findViewById(R.id.tv_pcd)).getText().toString());
    }
}
