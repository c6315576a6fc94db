/*
 * Exercises the "my wash cards" screen end to end. A fresh card password is made, and the bind
 * screen is reached from the list screen's button and driven until it finishes. The list must then
 * show exactly that one card with its remaining count. Clicking the card starts the order submit
 * screen, and the test checks which product it carries.
 */
package com.ralsarex.smxc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.activity.AddSmxcWashCardActivity;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.ui.activity.MySmxcWashCardActivity;
import com.ralsarex.smxc.ui.activity.OrderSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 计次卡列表：在“我的计次卡”页绑定一张计次卡后，它出现在“可用”列表里；点它去下上门洗车的订单。
 * 需要后端替身（stubs/server）认得这张卡的密码并返回计次卡列表。
 */
@RunWith(RobolectricTestRunner.class)
public class WashCardListTest {

    @Test
    public void boundCardShowsInAvailableList() throws Exception {
        HuijiaSession.login();
        // The password is fetched before the screen opens, so binding can start as soon as the
        // bind screen is built.
        String password = SmxcSteps.newWashCardPassword();
        final MySmxcWashCardActivity cards = Robolectric.buildActivity(MySmxcWashCardActivity.class).setup().get();
        Steps.click(cards.findViewById(R.id.layout_bind_card));
        // The bind screen is started plainly, not for a result, so getNextStartedActivity is used.
        Intent toBind = shadowOf(cards).getNextStartedActivity();
        assertEquals(AddSmxcWashCardActivity.class.getName(), toBind.getComponent().getClassName());

        final AddSmxcWashCardActivity bind = Robolectric.buildActivity(AddSmxcWashCardActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(R.id.et_pwd)).setText(password);
        Steps.click(bind.findViewById(R.id.btn_bind));
        // The bind screen finishes after a successful bind, which is the signal to look at the
        // list again.
        Steps.await("card bound", bind::isFinishing);

        final RecyclerView[] list = new RecyclerView[1];
        Steps.await("card list", () -> {
            list[0] = Steps.find(cards.getWindow().getDecorView(), RecyclerView.class);
            // Exactly one card is expected, the one just bound.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        TextView times = Steps.row(list[0], 0).findViewById(R.id.tv_times);
        // Shows 10 because newWashCardPassword asks for a card with times=10.
        assertEquals("10", times.getText().toString());

        // 点这张卡，去下它能抵扣的上门洗车
        Steps.click(Steps.row(list[0], 0));
        final Intent[] toSubmit = new Intent[1];
        // The assignment inside the condition keeps the started intent once it appears.
        Steps.await("order submit", () -> (toSubmit[0] = Steps.started(cards, OrderSubmitActivity.class)) != null);
        // The product handed to the submit screen must be the one with id P101.
        assertEquals("P101", ((ProductVO) toSubmit[0].getSerializableExtra("product_vo")).getProductId());
    }
}
