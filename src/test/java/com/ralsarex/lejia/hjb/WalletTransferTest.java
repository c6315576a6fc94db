package com.ralsarex.lejia.hjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.order.OrderSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * 钱包（示例宝）转入与转出：从页面选卡、输入金额、提交。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 * 后台替身还没有钱包接口（https://jr.finance.example/halo/protected/…，已报告），
 * 所以两个测试都只走到服务器对提交的回答：有接口时转入弹出确认框、转出关闭页面；
 * 没有接口时页面提示服务器说的“接口不存在”，且提示里是该提交的路径。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class WalletTransferTest {

	private static ArrayList<HjbBankBean> oneCard() {
		HjbBankBean card = new HjbBankBean();
		card.setBankName("招商银行");
		card.setBankCardNo("6225880112345678");
		card.setCardType("1");
		card.setDefaultFlag("Y");
		ArrayList<HjbBankBean> cards = new ArrayList<HjbBankBean>();
		cards.add(card);
		return cards;
	}

	/** 最近一条提示是否说到了某个路径 */
	private static boolean toastNames(String path) {
		String text = ShadowToast.getTextOfLatestToast();
		return text != null && text.contains(path);
	}

	@Test
	public void transfersIn() throws Exception {
		OrderSession.logIn();
		Intent open = new Intent(VehicleApp.getInstance(), ZhuanRuActivity.class);
		open.putExtra("bank_list", oneCard());
		final ZhuanRuActivity in = Robolectric.buildActivity(ZhuanRuActivity.class, open).setup().get();

		// 选中的卡显示为尾号与卡种
		assertEquals("招商银行", ((TextView) in.findViewById(R.id.tv_bank_name)).getText().toString());
		assertEquals("尾号5678 借记卡", ((TextView) in.findViewById(R.id.tv_acount_abstract)).getText().toString());

		// 金额最多两位小数，按分计
		Button apply = (Button) in.findViewById(R.id.btn_apply);
		EditText amount = (EditText) in.findViewById(R.id.et_jine);
		amount.setText("100.456");
		assertEquals("100.45", amount.getText().toString());
		assertEquals(10045, in.amountFen);
		assertTrue(apply.isEnabled());

		apply.performClick();
		OrderSession.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return (in.turnInDialog != null && in.turnInDialog.isShowing()) || toastNames("/transferOrder");
			}
		});
		if (in.turnInDialog.isShowing()) {
			// 后台有接口时：记下订单号，确认框说明转入的卡与金额
			assertTrue(in.orderNumber != null);
			TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
			assertEquals("从招商银行转入100.45元", message.getText().toString());
		} else {
			assertTrue(ShadowToast.getTextOfLatestToast(), toastNames("/halo/protected/transferOrder"));
		}
	}

	@Test
	public void transfersOut() throws Exception {
		OrderSession.logIn();
		Intent open = new Intent(VehicleApp.getInstance(), ZhuanChuActivity.class);
		open.putExtra("bank_list", oneCard());
		open.putExtra("totalMoney", 50000d); // 余额 500 元（分）
		final ZhuanChuActivity out = Robolectric.buildActivity(ZhuanChuActivity.class, open).setup().get();
		assertEquals("招商银行", ((TextView) out.findViewById(R.id.tv_bank_name)).getText().toString());

		// 超出余额时不提交
		EditText amount = (EditText) out.findViewById(R.id.et_jine);
		amount.setText("600");
		out.findViewById(R.id.btn_apply).performClick();
		assertEquals("转出金额不能超出余额~", ShadowToast.getTextOfLatestToast());

		// 余额以内：确认框要支付密码，输完后提交转出
		amount.setText("200");
		out.findViewById(R.id.btn_apply).performClick();
		assertEquals(20000, out.amountCents);
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("从示例宝转出200.0元", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
		((EditText) dialog.findViewById(R.id.et_pay_pwd)).setText("135790");
		dialog.findViewById(R.id.btn_confirm).performClick();
		OrderSession.idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return out.isFinishing() || toastNames("/withdraw");
			}
		});
		if (!out.isFinishing()) {
			assertTrue(ShadowToast.getTextOfLatestToast(), toastNames("/halo/protected/withdraw"));
		}
	}
}
