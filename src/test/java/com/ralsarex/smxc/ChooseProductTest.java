/*
 * Drives the product screens on Robolectric. Each screen is opened through a route, and its
 * header, tabs, label, subtitle and detail page are checked. The order button is then followed
 * through the package dialog into order submission. The wash tabs and the evaluation filter are
 * exercised as well. openProductHome logs in and returns only once the product name is laid out,
 * and several tests pin the screen size so pixel measurements repeat. Orders and evaluations are
 * set up directly through the API and Backend calls.
 */
package com.ralsarex.smxc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.server.Backend;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.EvaluateVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.ui.activity.OrderSubmitActivity;
import com.ralsarex.smxc.ui.activity.ProductHomeActivity;
import com.ralsarex.smxc.ui.activity.SmxcHomeActivity;
import com.ralsarex.smxc.ui.dialog.ProductDialog;
import com.ralsarex.smxc.ui.fragment.SmxcFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 选择商品：首页菜单的路由打开上门洗车商品页（显示好评率；标题栏的商品、详情、评价三个标签分开，
 * 选中的“商品”下有主色条），点“立即下单”在弹窗中确认主套餐，
 * 进入提交订单页。商品的标签（热销）在商品名那一行的开头；“详情”标签打开商品的详情页。
 * 需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseProductTest {

    /** 标签下的色条的颜色，没有颜色时为 0 */
    private static int stripColor(ProductHomeActivity home, int strip) {
        // getCurrent returns the drawable the background shows in the view's present state. A
        // state-list background therefore yields its checked or unchecked layer, not the list
        // itself.
        Drawable shown = home.findViewById(strip).getBackground().getCurrent();
        // Any drawable that is not a plain colour counts as 0, which the callers read as a fully
        // transparent strip.
        return shown instanceof ColorDrawable ? ((ColorDrawable) shown).getColor() : 0;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void choosesMainCatalogAndGoesToOrderSubmit() throws Exception {
        final ProductHomeActivity home = openCarWash();
        // 还没有评价时好评率是 100%
        Steps.await("praise", () -> !((TextView) home.findViewById(R.id.tv_evaluate_percent)).getText().toString().isEmpty());
        // The rate is filled in after loading, hence the wait above for any text before this exact
        // comparison.
        assertEquals("100%", ((TextView) home.findViewById(R.id.tv_evaluate_percent)).getText().toString());
        // 每个标签都比它的字宽出一倍，字与字分开
        for (int id : new int[] {R.id.tab_left, R.id.tab_middle, R.id.tab_right}) {
            RadioButton tab = home.findViewById(id);
            // measureText gives the label's pixel width. Requiring each tab to be at least twice
            // as wide keeps the three labels apart at the pinned 360dp width.
            assertTrue(tab.getWidth() >= 2 * tab.getPaint().measureText(tab.getText().toString()));
        }
        // 选中的“商品”下是看得见的主色条，另两个没有
        assertTrue(((RadioButton) home.findViewById(R.id.tab_left)).isChecked());
        // A zero height would hide the strip even with the right colour, so the height is checked
        // first.
        assertTrue(home.findViewById(R.id.tab_left_strip).getHeight() > 0);
        assertEquals(home.getResources().getColor(R.color.colorPrimary), stripColor(home, R.id.tab_left_strip));
        // Shifting the ARGB value right by 24 leaves only the alpha byte. A result of 0 means the
        // strip paints nothing, whether it holds a transparent colour or a non-colour drawable.
        assertEquals(0, stripColor(home, R.id.tab_middle_strip) >>> 24);
        assertEquals(0, stripColor(home, R.id.tab_right_strip) >>> 24);

        Steps.click(home.findViewById(R.id.btn_ok));
        // The condition clicks the order button again on every check. A click that landed before
        // the product data arrived is therefore retried until the latest dialog is a
        // ProductDialog.
        Steps.await("product dialog", () -> {
            Steps.click(home.findViewById(R.id.btn_ok));
            return ShadowDialog.getLatestDialog() instanceof ProductDialog;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_ok is looked up inside the dialog, not on the screen, even though both use the same
        // id.
        Steps.click(dialog.findViewById(R.id.btn_ok));

        // Confirming in the dialog must start OrderSubmitActivity directly, since the next started
        // activity is read right after the click.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
        ProductVO product = (ProductVO) next.getSerializableExtra("product_vo");
        // 选中的主套餐成为订单商品：名称、价格（分）和套餐编号
        assertEquals("外观清洗", product.getProductName());
        assertEquals(2500, product.getSalePrice());
        assertEquals("K1", product.getCategoryId());
        // The category code travels as a separate string extra and must match the carwash code
        // from the route.
        assertEquals("carwash", next.getStringExtra("categoryCode"));
    }

    @Test
    public void carWashWithOnlyExtraCatalogsOpensItsDialog() {
        // 上门洗车商品的套餐全是附加服务、没有主套餐：弹窗照样打开，价格是商品价
        ProductVO product = new Gson().fromJson("{categoryCode:'carwash',salePrice:3000,"
                + "catalogInfos:[{catalogId:'K9',catalogName:'内饰清洁',main:false,salePrice:1500}]}", ProductVO.class);
        // A bare Activity hosts the dialog, so the dialog is tested apart from the product screen
        // and its loading.
        ProductDialog dialog = new ProductDialog(Steps.open(Activity.class));
        dialog.setProducts(new ArrayList<>(Collections.singletonList(product)));
        dialog.show();
        assertTrue(dialog.isShowing());
        // The product's salePrice of 3000 renders as ¥30.00, not the 1500 of its only catalog.
        assertEquals("¥30.00", ((TextView) dialog.findViewById(R.id.tv_product_price)).getText().toString());
    }

    @Test
    public void washTabOrdersItsOwnMainCatalog() throws Exception {
        // 附加服务（K2）排在两个主套餐（K1、K3）之间：点第二个标签，预约的主套餐是 K3
        SmxcHomeActivity home = Steps.open(SmxcHomeActivity.class, Steps.intent(SmxcHomeActivity.class).putExtra("type", "1"));
        SmxcFragment wash = (SmxcFragment) home.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        final ViewGroup tabs = home.findViewById(R.id.easy_rg);
        Steps.await("tabs", () -> tabs.getChildCount() == 2);
        Steps.click(tabs.getChildAt(1));
        // navigateAfterCheck is called on the fragment directly, and the intent it starts carries
        // the chosen main catalog under catalog_main.
        wash.navigateAfterCheck(false);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("K3", ((CatalogVO) next.getSerializableExtra("catalog_main")).getCatalogId());
    }

    @Test
    public void washTabWithoutExtraCatalogCanBeChosen() throws Exception {
        // 新的套餐表只有主套餐、没有附加服务：选中它，预约不带附加服务
        SmxcHomeActivity home = Steps.open(SmxcHomeActivity.class, Steps.intent(SmxcHomeActivity.class).putExtra("type", "1"));
        SmxcFragment wash = (SmxcFragment) home.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        final ViewGroup tabs = home.findViewById(R.id.easy_rg);
        Steps.await("tabs", () -> tabs.getChildCount() == 2);
        // The catalogs are replaced only after the server's two tabs appear. This keeps that
        // earlier response from overwriting the single-catalog list.
        wash.showCatalogs(new ArrayList<>(Collections.singletonList(new Gson().fromJson(
                "{catalogId:'K3',catalogName:'精致洗车',main:true,salePrice:4500}", CatalogVO.class))));
        wash.navigateAfterCheck(false);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("K3", ((CatalogVO) next.getSerializableExtra("catalog_main")).getCatalogId());
        // With no extra service chosen, the catalog_extra extra is absent and getSerializableExtra
        // returns null.
        assertNull(next.getSerializableExtra("catalog_extra"));
    }

    @Test
    public void evaluateTabShowsOnlyTheChosenFilter() throws Exception {
        final ProductHomeActivity home = openCarWash();
        // 一单评价过的上门洗车（没有图）
        String orderId = SmxcSteps.placeOrder(SmxcSteps.addCar());
        Backend.pay(orderId);
        Backend.advance(orderId, "50");
        EvaluateVO evaluate = new EvaluateVO();
        evaluate.setOrderId(orderId);
        evaluate.setScore(5);
        evaluate.setContent("很好");
        assertEquals(200, SmxcSteps.api().submitEvaluate(evaluate).execute().code());
        // withImage is the size of the first page (page 0, size 10) of hot carwash evaluations
        // with images, read through the API. The screen's list must settle on exactly that count.
        final int withImage = SmxcSteps.api().getHotEvaluatePage("carwash", true, 0, 10).execute().body().getContent().size();
        // 评价页先列出全部热评，换到“带图热评”后只剩带图的
        Steps.click(home.findViewById(R.id.tab_right));
        final View tabs = home.findViewById(R.id.rg_tab_menu);
        // The list is found from the tab bar's parent, so the lookup stays inside the evaluation
        // tab's layout.
        final RecyclerView.Adapter rows = ((SuperRecyclerView) ((View) tabs.getParent()).findViewById(R.id.super_recycler_view)).getAdapter();
        Steps.await("all evaluations", () -> rows.getItemCount() > 0);
        Steps.click(tabs.findViewById(R.id.rb_1));
        // The wait passes only when the adapter count equals the API's with-image count. A count
        // of 0 is also valid if no evaluation has an image.
        Steps.await("evaluations with images", () -> rows.getItemCount() == withImage);
    }

    private static ProductHomeActivity openCarWash() throws Exception {
        return openProductHome("carwash");
    }

    /**
     * Logs in and builds the product-home intent from the route prefix plus the category code. It
     * returns once the name view has non-blank text and a finished layout, because later tests
     * measure text positions from that layout.
     */
    private static ProductHomeActivity openProductHome(String categoryCode) throws Exception {
        HuijiaSession.login();
        Intent route = RouteUtils.parseRouteIntent(HuijiaApplication.getInstance(), RouteUtils.productHomeRoute + categoryCode);
        final ProductHomeActivity home = Robolectric.buildActivity(ProductHomeActivity.class, route).setup().get();
        Steps.await("product", () -> {
            TextView name = home.findViewById(R.id.tv_product_name);
            // Right after text arrives, getLayout can be null and a layout can still be requested.
            // Both are checked, so getPrimaryHorizontal and getLineBottom are read from a settled
            // layout.
            return name != null && !name.getText().toString().trim().isEmpty() && name.getLayout() != null
                    && !name.isLayoutRequested();
        });
        return home;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tagShowsBeforeProductName() throws Exception {
        ProductHomeActivity home = openCarWash();
        TextView name = home.findViewById(R.id.tv_product_name);
        TextView label = home.findViewById(R.id.tv_label);
        assertTrue(label.isShown());
        assertEquals("热销", label.getText().toString());
        // 标签落在名称第一行开头空出的地方，名称的字从标签右边开始
        String text = name.getText().toString();
        int[] at = new int[2], labelAt = new int[2];
        name.getLocationOnScreen(at);
        label.getLocationOnScreen(labelAt);
        // The name starts with padding spaces. Length minus trimmed length is the index of the
        // first visible character; for example, three leading spaces give index 3. Its horizontal
        // offset, plus the view's screen x and left padding, is where the glyph starts.
        float firstChar = at[0] + name.getTotalPaddingLeft()
                + name.getLayout().getPrimaryHorizontal(text.length() - text.trim().length());
        assertTrue(label.getWidth() > 0 && labelAt[0] + label.getWidth() <= firstChar);
        assertTrue(labelAt[1] >= at[1] && labelAt[1] < at[1] + name.getTotalPaddingTop() + name.getLayout().getLineBottom(0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void productScreenShowsItsNameAndSubtitle() throws Exception {
        // 商品名一行是商品的名称，下面一行是它的副标题
        String[][] shown = {{"carwash", "标准洗车", "外观清洗+轮毂清洁"}, {"maintain", "小保养", "机油+机滤更换"}};
        for (String[] s : shown) {
            ProductHomeActivity home = openProductHome(s[0]);
            assertEquals(s[1], ((TextView) home.findViewById(R.id.tv_product_name)).getText().toString().trim());
            assertEquals(s[2], ((TextView) home.findViewById(R.id.tv_comment)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailTabShowsProductPage() throws Exception {
        ProductHomeActivity home = openCarWash();
        Steps.click(home.findViewById(R.id.tab_middle));
        final WebView web = home.findViewById(R.id.web_view);
        Steps.await("detail page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The test fetches the WebView's last loaded URL itself over HTTP and requires a 200
        // answer.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token, so contains
            // checks the full page body.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("标准洗车"));
        }
    }
}
