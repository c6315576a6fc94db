/*
 * Drives fuel card binding for a personal card and an enterprise card against the backend. fill()
 * is the shared step: it types the card, holder name and ID number into the bind screen, taps bind
 * and returns the in-page prompt text. Valid input makes the bind screen start the card info
 * screen, which each test opens from that intent. The enterprise test goes on through loss
 * reporting with an SMS code to the reissue form and the success screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 绑定加油卡（个人卡）：卡号须为 16 位、身份证号须合格式，否则在页内提示；
 * 合格的卡绑定后打开加油卡信息页，显示这张卡，标题左边的返回键关闭此页。企业卡的信息页显示所绑的卡类型，挂失后可填地址补卡。
 * 用户先登录；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class FuelCardBindTest {

    /**
     * Each test sets this before calling fill(), which reads its views.
     */
    private FuelCardBindActivity bind;

    private String fill(String card, String idNumber) {
        ((EditText) bind.findViewById(R.id.et_oilcardnum)).setText(card);
        ((EditText) bind.findViewById(R.id.et_idcardname)).setText("张三");
        ((EditText) bind.findViewById(R.id.et_idcardnum)).setText(idNumber);
        Steps.click(bind, R.id.btn_bind);
        return ((TextView) bind.findViewById(R.id.tv_prompt)).getText().toString();
    }

    @Test
    public void bindsAValidCardAndRefusesBadInput() throws Exception {
        HuijiaSession.login();
        bind = Steps.open(FuelCardBindActivity.class,
                Steps.intent(FuelCardBindActivity.class).putExtra("oilCardType", FuelCardBindSelectActivity.TYPE_PERSONAL));
        // Builds a 16-digit number from "1000" plus a random value below 10^9 padded to 12 digits;
        // e.g. 42 gives 1000000000000042, so runs seldom reuse a card number.
        String card = "1000" + String.format("%012d", (long) new Random().nextInt(1000000000));

        // Dropping the first digit leaves 15 digits, which must bring up the length prompt even
        // with a well-formed ID number.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_oilcardnum_over_len),
                fill(card.substring(1), "320102199001011234"));
        // A 14-character ID number fails the format check.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_invalid_personalidnum),
                fill(card, "32010219900101"));
        // Neither refused attempt may start another screen.
        assertNull(shadowOf(bind).peekNextStartedActivity());

        fill(card, "320102199001011234");
        Intent toInfo = Steps.awaitStarted(bind);
        assertEquals(FuelCardInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        final FuelCardInfoActivity info = Steps.open(FuelCardInfoActivity.class, toInfo);
        Steps.await("card shown", () -> card.equals(((TextView) info.findViewById(R.id.tv_oilcardnum)).getText().toString()));
        // 返回键在标题左边，点了关闭页面
        assertTrue(info.findViewById(R.id.back).getRight() <= info.findViewById(R.id.tv_title).getLeft());
        // The back key must lie left of the title, and tapping it finishes the info screen.
        Steps.click(info, R.id.back);
        assertTrue(info.isFinishing());
    }

    @Test
    public void bindsAnEnterpriseCardThenReportsItLost() throws Exception {
        final String phone = HuijiaSession.login().getPhone();
        bind = Steps.open(FuelCardBindActivity.class,
                Steps.intent(FuelCardBindActivity.class).putExtra("oilCardType", FuelCardBindSelectActivity.TYPE_ENTERPRISE));
        String card = "1000" + String.format("%012d", (long) new Random().nextInt(1000000000));
        // The enterprise card is bound with an 18-character code in the ID field; the returned
        // prompt is not checked here.
        fill(card, "913201001234567890");
        final FuelCardInfoActivity info = Steps.open(FuelCardInfoActivity.class, Steps.awaitStarted(bind));
        Steps.await("card shown", () -> card.equals(((TextView) info.findViewById(R.id.tv_oilcardnum)).getText().toString()));
        assertEquals("企业卡", ((TextView) info.findViewById(R.id.tv_cardtype)).getText().toString());

        // 挂失：短信验证后填寄送新卡的地址
        Steps.click(info, R.id.btn_loss);
        FuelCardLossActivity loss = Steps.open(FuelCardLossActivity.class, Steps.awaitStarted(info));
        Steps.click(loss, R.id.btn_gain_code);
        ((EditText) loss.findViewById(R.id.et_verify_code)).setText(Steps.smsCode(phone));
        Steps.click(loss, R.id.btn_next);
        FuelCardReissueActivity reissue = Steps.open(FuelCardReissueActivity.class, Steps.awaitStarted(loss));
        ((EditText) reissue.findViewById(R.id.et_name)).setText("张三");
        ((EditText) reissue.findViewById(R.id.et_phonenum)).setText(phone);
        ((EditText) reissue.findViewById(R.id.et_detail_address)).setText("江东中路1号");
        Steps.click(reissue, R.id.btn_submit);
        assertEquals(FuelCardSuccessActivity.class.getName(), Steps.awaitStarted(reissue).getComponent().getClassName());
    }
}
