/*
 * Fills the calculator with a car price and three covers and checks each premium field after
 * calculate. It then switches to the larger seat class and adds passenger cover.
 */
package com.ralsarex.huijia.ui.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * 保险计算器：交强险按座位数（6座以下950、以上1100），三者险（默认20万档）按座位数取价，
 * 车损险为车价的1.2%，不计免赔为车损与三者之和的20%。
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceCalculatorTest {

    private static String text(CalculateInsuranceActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void premiumFollowsSeatsPriceAndCovers() {
        CalculateInsuranceActivity calc = Steps.open(CalculateInsuranceActivity.class);
        ((EditText) calc.findViewById(R.id.car_price)).setText("100000");
        ((CheckBox) calc.findViewById(R.id.check1)).setChecked(true);
        ((CheckBox) calc.findViewById(R.id.check2)).setChecked(true);
        ((CheckBox) calc.findViewById(R.id.check6)).setChecked(true);
        Steps.click(calc, R.id.calculate);
        // For a price of 100000: damage 1.2% is 1200, third party 1270, no-deductible 20% of 2470
        // is 494, commercial 2964, and the total with 950 is 3914.
        assertEquals("950", text(calc, R.id.compulsory_insurance));
        assertEquals("1270", text(calc, R.id.third_insurance));
        assertEquals("1200", text(calc, R.id.loss_insurance));
        assertEquals("494", text(calc, R.id.no_insurance));
        assertEquals("2964", text(calc, R.id.business_total));
        assertEquals("3914", text(calc, R.id.total));

        Steps.click(calc, R.id.six_more_seats);
        Steps.click(calc, R.id.calculate);
        assertEquals("1100", text(calc, R.id.compulsory_insurance));
        // With six or more seats: third party 1131, no-deductible 20% of 2331 rounds to 466,
        // commercial 2797, and the total with 1100 is 3897.
        assertEquals("1131", text(calc, R.id.third_insurance));
        assertEquals("2797", text(calc, R.id.business_total));
        assertEquals("3897", text(calc, R.id.total));

        // 车上人员险每人50；清空人数后，合计里也去掉这一项
        ((CheckBox) calc.findViewById(R.id.check8)).setChecked(true);
        ((EditText) calc.findViewById(R.id.car_mumber_num)).setText("2");
        // Passenger cover for two adds 100 with no further tap on calculate, so the totals follow
        // the typed count; an empty count drops the cover out again.
        assertEquals("2897", text(calc, R.id.business_total));
        ((EditText) calc.findViewById(R.id.car_mumber_num)).setText("");
        assertEquals("2797", text(calc, R.id.business_total));
        assertEquals("3897", text(calc, R.id.total));
    }
}
