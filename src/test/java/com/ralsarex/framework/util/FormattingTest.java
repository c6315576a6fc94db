/*
 * Pins the output of the formatting and validation helpers with fixed inputs and expected strings
 * or flags. Amounts are given in fen: 1500 becomes "15" and 1550 becomes "15.50". The class runs
 * under the xhdpi qualifier, so the density conversions can assert exact pixel counts.
 */
package com.ralsarex.framework.util;

import android.graphics.drawable.GradientDrawable;

import com.ralsarex.framework.App;
import com.ralsarex.framework.db.util.TimeFormatter;
import com.ralsarex.framework.text.LengthInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.ParseException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The formatting rules the screens show: amounts in fen, phone masks, dates, durations,
 * densities, input lengths, rounded corners and card checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "xhdpi")
public class FormattingTest {

    @Test
    public void amounts() {
        // A whole amount loses its decimals, while 1550 keeps two; formatAmount keeps two even
        // when the amount is whole.
        assertEquals("15", AmountFormatter.format(1500));
        assertEquals("15.50", AmountFormatter.format(1550));
        assertEquals("15.50", AmountFormatter.formatAmount(1550));
        // The string overload treats "100" as an amount already in yuan, giving "100.00", not
        // "1.00".
        assertEquals("100.00", AmountFormatter.formatAmount("100"));
        // The int overload divides by 100 and groups thousands: 123456 becomes "1,234.56". The
        // double overload takes 1234.5 as it is and pads it to two places.
        assertEquals("1,234.56", AmountFormatter.formatMoney(123456));
        assertEquals("1,234.50", AmountFormatter.formatMoney(1234.5));
        // The rate is multiplied by 100: 0.0456 becomes "4.56%". The per-ten-thousand income keeps
        // four places, so 1.23456 is rounded to 1.2346.
        assertEquals("4.56%", AmountFormatter.formatRate(0.0456));
        assertEquals("1.2346", AmountFormatter.formatTenThousandIncome(1.23456));
        // Division rounds to two places: 1 / 3 gives "0.33".
        assertEquals("0.33", AmountFormatter.divide("1", "3"));
        assertEquals("85.00", AmountFormatter.multiply("100", "0.85"));
        assertEquals("15.50", PriceFormatter.format(1550));
        assertEquals("80", PriceFormatter.formatWhole(8000));
        // The distance is in metres: 1500 becomes "1.50km".
        assertEquals("1.50km", PriceFormatter.formatDistance(1500));
        assertEquals("15.50", StringUtils.decimalFormatPrice(1550));
    }

    @Test
    public void phonesAndTexts() {
        // Keeps the first three and last four digits of an 11-digit number and masks the four in
        // between.
        assertEquals("138****5678", AmountFormatter.maskPhone("13812345678"));
        assertEquals("6789", AmountFormatter.lastChars("6222021234566789", 4));
        assertTrue(AmountFormatter.isBlank("  "));
        // isBlank treats whitespace as blank, but isEmpty does not, so "  " is blank and still not
        // empty.
        assertFalse(AmountFormatter.isEmpty("  "));
        // Chinese characters count as 2 and Latin letters as 1: 2 + 1 + 1 + 2 = 6.
        assertEquals(6, LengthInputFilter.getLength("车ab主"));
    }

    @Test
    public void datesAndDurations() throws ParseException {
        // The date helpers cut a "yyyy-MM-dd HH:mm:ss" string down to the day or the minute, or
        // rewrite the day in Chinese date style.
        assertEquals("2016-05-01", StringUtils.timeByDay("2016-05-01 10:20:30"));
        assertEquals("2016-05-01 10:20", StringUtils.timeBymin("2016-05-01 10:20:30"));
        assertEquals("2016年05月01日", StringUtils.timeDayByDay("2016-05-01"));
        // The duration is in seconds: 1500 / 60 = 25 minutes, and 7500 s = 125 minutes = 2 h 5 m.
        assertEquals("25m", TimeFormatter.formatDuration(1500));
        assertEquals("2h 5m", TimeFormatter.formatDuration(7500));
    }

    @Test
    public void densities() {
        // xhdpi: density 2
        assertEquals(48, DensityUtils.dip2px(RuntimeEnvironment.getApplication(), 24));
        // ToastUtils uses the same density of 2, so 16 dp gives 32 px.
        assertEquals(32, ToastUtils.dpToPx(16));
    }

    @Test
    public void roundedTopCorners() {
        // The expected array below has GradientDrawable's corner order (top-left, top-right,
        // bottom-right, bottom-left, each as an x and y pair), so only the two top corners are
        // rounded, with radius 10.
        GradientDrawable d = (GradientDrawable) AndroidUtils.createRoundedDrawable(0, 0, 10, 0);
        assertArrayEquals(new float[]{10, 10, 10, 10, 0, 0, 0, 0}, d.getCornerRadii(), 0f);
    }

    @Test
    public void cardChecks() {
        // The two numbers differ only in the last character: X passes the check and 1 fails it.
        assertTrue(new IdCardValidator().validate("11010519491231002X"));
        assertFalse(new IdCardValidator().validate("110105194912310021"));
        // These bank card numbers also differ only in the last digit, and only the first passes.
        assertTrue(StringUtils.isValidBankCard("6222021234567890128"));
        assertFalse(StringUtils.isValidBankCard("6222021234567890129"));
        assertTrue(ValidateUtils.isValidMoney("12.5"));
        // An amount must be above zero and have at most two decimals, so "0" and "1.234" are both
        // rejected.
        assertFalse(ValidateUtils.isValidMoney("0"));
        assertFalse(ValidateUtils.isValidMoney("1.234"));
    }
}
