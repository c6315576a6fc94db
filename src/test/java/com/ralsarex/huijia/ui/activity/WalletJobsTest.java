/*
 * Exercises wallet screens, and the @Before logs a user in for each test. The wallet must show two
 * items that open the rescue card and voucher screens, and a new user's rescue card list is empty.
 * A bank card is added through AddBankCardActivity, which hands off to a web page; a reopened list
 * then shows the card masked, and it is removed in delete mode through a confirm dialog. A wash
 * card created by the backend's /__test/card call is activated by password and must then appear in
 * the recharge record list with its amount and date.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.WashCardIncomeVO;
import com.ralsarex.huijia.ui.view.WalletItemLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.server.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 钱包：钱包页列出救援卡和消费券并打开它们；绑定一张银行卡后在银行卡列表里看到它，再删除它；
 * 绑了一张储值洗车卡后，洗车卡充值记录列出它。
 * 用户先登录；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void login() throws Exception {
        HuijiaSession.login();
    }

    @Test
    public void walletListsCardsAndOpensThem() throws Exception {
        final MyWalletActivity wallet = Steps.open(MyWalletActivity.class);
        final WalletItemLayout items = wallet.findViewById(R.id.wil_item);
        // Exactly two items are waited for, since the test clicks child 0 and child 1.
        Steps.await("wallet items", () -> items.getChildCount() == 2);
        items.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call yields the
        // voucher screen's intent.
        Intent rescueCards = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyRescueCardActivity.class.getName(), rescueCards.getComponent().getClassName());
        items.getChildAt(1).performClick();
        assertEquals(MyVoucherActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        // 新用户没有救援卡
        final MyRescueCardActivity cards = Steps.open(MyRescueCardActivity.class, rescueCards);
        Steps.await("empty card list", () -> cards.findViewById(R.id.tv_no_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bindsAndDeletesABankCard() throws Exception {
        MyBankCardActivity bankCards = Steps.open(MyBankCardActivity.class);
        Steps.click(bankCards, R.id.btn_add);
        Intent toAdd = shadowOf(bankCards).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), toAdd.getComponent().getClassName());

        // The add screen is opened from the recorded intent with an empty ArrayList added under
        // "data_object".
        final AddBankCardActivity add = Steps.open(AddBankCardActivity.class, toAdd.putExtra("data_object", new ArrayList<>()));
        ((EditText) add.findViewById(R.id.et_card_no)).setText("6222021234567890");
        Steps.click(add, R.id.btn_next);
        // Next must hand off to a web page, and the list opened after it is expected to contain
        // the card.
        assertEquals(SynCookieWebActivity.class.getName(), Steps.awaitStarted(add).getComponent().getClassName());

        final MyBankCardActivity list = Steps.open(MyBankCardActivity.class);
        final ListView cards = list.findViewById(R.id.srv_list);
        Steps.await("card listed", () -> cards.getAdapter().getCount() == 1);
        // Passing null as convertView makes the adapter build a fresh row from its current data.
        View row = cards.getAdapter().getView(0, null, cards);
        // Only the last four digits stay: 6222021234567890 ends in 7890, shown after three masked
        // groups of four.
        assertEquals("**** **** **** 7890", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());

        // btn_opera makes each row show its delete button; the row is built again so it reflects
        // the changed state.
        Steps.click(list, R.id.btn_opera);
        row = cards.getAdapter().getView(0, null, cards);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_delete).getVisibility());
        row.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deletion goes through the latest dialog's confirm button, and the list must then drop to
        // zero cards.
        confirm.findViewById(R.id.tbtn_confirm).performClick();
        Steps.await("card deleted", () -> cards.getAdapter().getCount() == 0);
    }

    @Test
    public void washCardRechargeRecordListsTheBoundCard() throws Exception {
        // The backend call creates a wash card with 0 times and amount 20000 and answers JSON
        // holding its password; the record later shows +200.00, which is 20000 divided by 100.
        String password = new JsonParser().parse(Backend.get("/__test/card?kind=wash&times=0&amount=20000"))
                .getAsJsonObject().get("password").getAsString();
        // Only the HTTP status is checked here; the record list is what shows the activation took
        // effect.
        assertEquals(200, ApiClient.getInstance().getFuserApi().activateWashingCard(password).execute().code());

        MyWashCardRechargeRecordActivity records = Steps.open(MyWashCardRechargeRecordActivity.class);
        final RecyclerView list = Steps.find(records.getWindow().getDecorView(), RecyclerView.class);
        Steps.await("records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = Steps.row(list, 0);
        assertEquals("+200.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        // 日期是后台答的激活时间（yyyy-MM-dd HH:mm:ss）那一天
        String created = ((BaseRecyclerAdapter<WashCardIncomeVO>) list.getAdapter()).getItem(0).getCreateTime();
        // The expected date is taken from the record's own createTime and reformatted from
        // yyyy-MM-dd HH:mm:ss to yyyy年MM月dd日, so the check holds on whatever day the card was
        // activated. Both formats use the default time zone.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created)),
                ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
    }
}
