/*
 * Robolectric tests that build each dialog on a freshly set-up activity, show it, check the text
 * or child views it was given, and then confirm it is showing once the main looper has run its
 * pending tasks. A second test drives the payment-password dialog through its confirm and cancel
 * buttons and records what its StringCallback receives. assertShowing dismisses every dialog after
 * checking it, so dialogs do not pile up on the shared activity.
 */
package com.ralsarex.huijia.ui.dialog;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.MenuRow;
import com.ralsarex.huijia.bean.RescueChargeVO;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.ui.support.StringCallback;
import com.ralsarex.huijia.ui.widget.GridPasswordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 各对话框能打开并显示其内容；支付密码框确认时交出输入的密码。
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Host for every dialog; setUp rebuilds it before each test, so no dialog state carries from
     * one test to the next.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Idles the main looper first, so posted show or layout work has run before isShowing is read;
     * the dialog's simple class name is the failure message, which names the culprit inside the
     * loop below.
     */
    private static void assertShowing(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getClass().getSimpleName(), dialog.isShowing());
        dialog.dismiss();
    }

    /**
     * The cast throws if the id names a view that is not a TextView, and an id absent from the
     * dialog gives a NullPointerException rather than an assertion failure.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachDialogOpens() {
        AlertDialog alert = new AlertDialog(activity);
        alert.showMessage("抱歉，您目前定位的城市尚未开通服务");
        assertEquals("抱歉，您目前定位的城市尚未开通服务", text(alert, R.id.tv_message));
        assertShowing(alert);

        BottomDialog bottom = new BottomDialog(activity);
        bottom.show();
        // The button is added after show, and the dialog must still be showing afterwards.
        bottom.addButton("拍照", null);
        assertShowing(bottom);

        // These dialogs need nothing but show; GraphCodeDialog gets the argument 1 and the date
        // picker starts on 1 May 2017 with a listener that ignores selections.
        for (Dialog d : new Dialog[]{new CarDetailInputDialog(activity), new ChoosePicDialog(activity),
                new PayPasswordErrorDialog(activity), new SampleLicenseDialog(activity),
                new GraphCodeDialog(activity, 1),
                new DatePickerDialog2(activity, new DatePickerDialog2.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
                    }
                }, 2017, Calendar.MAY, 1)}) {
            d.show();
            assertShowing(d);
        }

        // showLoading shows its dialog itself and returns it, so no separate show call is made;
        // two LoadingDialog classes exist, hence the fully qualified second one.
        assertShowing(LoadingDialog.showLoading(activity));
        assertShowing(com.ralsarex.huijia.ui.widget.LoadingDialog.createCancelable(activity, null));

        RecommendDialog recommend = new RecommendDialog(activity);
        recommend.show();
        // The code is set after show and must still reach tv_message.
        recommend.setCode("AB1234");
        assertEquals("AB1234", text(recommend, R.id.tv_message));
        assertShowing(recommend);

        ListPickerDialog picker = new ListPickerDialog(activity);
        picker.setItems(Arrays.asList("5万", "10万"));
        picker.show();
        assertShowing(picker);

        ShopListVO shop = new ShopListVO();
        shop.setName("城东洗车店");
        shop.setAddress("中山路1号");
        MapShopInfoDialog shopInfo = new MapShopInfoDialog(activity);
        // showShop both fills and shows the dialog; the shop name lands in tv_shop_name.
        shopInfo.showShop(shop);
        assertEquals("城东洗车店", text(shopInfo, R.id.tv_shop_name));
        assertShowing(shopInfo);

        RescueChargeVO charge = new RescueChargeVO();
        charge.setProductName("拖车");
        charge.setValidPeriod("一年");
        RescueConfirmDialog rescue = new RescueConfirmDialog(activity);
        rescue.show();
        // One charge in the list must yield exactly one child row under ll_item.
        rescue.showCharges(new ArrayList<>(Arrays.asList(charge)));
        assertEquals(1, ((android.view.ViewGroup) rescue.findViewById(R.id.ll_item)).getChildCount());
        assertShowing(rescue);

        MenuCell cell = new MenuCell();
        cell.setMenuTitle("加油优惠");
        MenuRow row = new MenuRow();
        // The same cell object is used twice; the title counts cells, so two cells in one row give
        // "共有2个活动".
        row.setCells(new MenuCell[]{cell, cell});
        AppMenuVO menu = new AppMenuVO();
        menu.setRows(new MenuRow[]{row});
        VerticalBannerDialog banner = new VerticalBannerDialog(activity);
        // showMenu runs before show here, unlike the other content setters above.
        banner.showMenu(menu);
        banner.show();
        assertEquals("共有2个活动", text(banner, R.id.tv_title));
        assertShowing(banner);
    }

    @Test
    public void passwordDialogHandsOverTheTypedPassword() {
        PasswordDialog dialog = new PasswordDialog(activity);
        // One-element array so the anonymous callback can write to it; it stays null until
        // onResult is called.
        final String[] result = {null};
        dialog.setListener(new StringCallback() {
            @Override
            public void onResult(String value) {
                result[0] = value;
            }
        });
        dialog.showTip("请输入6位支付密码");

        // 未输入时确认无结果
        dialog.findViewById(R.id.tbtn_confirm).performClick();
        assertNull(result[0]);

        GridPasswordView password = (GridPasswordView) dialog.findViewById(R.id.gpv_password);
        // Takes the last EditText child of the password view; if there is none, input stays null
        // and setText throws.
        EditText input = null;
        for (int i = 0; i < password.getChildCount(); i++) {
            if (password.getChildAt(i) instanceof EditText) {
                input = (EditText) password.getChildAt(i);
            }
        }
        // Seven digits are typed but the view keeps only six, so getPassWord returns "123456".
        input.setText("1234567");
        assertEquals("123456", password.getPassWord());
        dialog.findViewById(R.id.tbtn_confirm).performClick();
        assertEquals("123456", result[0]);
        // Confirming hands over the password without closing the dialog; only cancel closes it.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tbtn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
