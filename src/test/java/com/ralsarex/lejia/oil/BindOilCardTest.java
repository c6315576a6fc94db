package com.ralsarex.lejia.oil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Random;

/**
 * 绑定加油卡（个人卡）：卡号不是16位时在提示区说明，不提交；填对后绑定成功，页面带着成功结果关闭。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class BindOilCardTest {

	@Test
	public void bindsAPersonalCard() throws Exception {
		LejiaSession.logIn();
		Intent open = new Intent(VehicleApp.getInstance(), BindOilCardActivity.class);
		open.putExtra("type", 1);
		final BindOilCardActivity bind = Robolectric.buildActivity(BindOilCardActivity.class, open).setup().get();

		bind.oilCardNumEdit.setText("12345");
		bind.nameEdit.setText("张三");
		bind.idNumEdit.setText("110101199003074514");
		bind.findViewById(R.id.btn_bind).performClick();
		assertEquals(View.VISIBLE, bind.promptLayout.getVisibility());
		assertEquals(bind.getString(R.string.tip_oilcardnum_over_len), bind.promptText.getText().toString());

		bind.oilCardNumEdit.setText("9" + String.format("%015d", Math.abs(new Random().nextLong()) % 1000000000000000L));
		bind.findViewById(R.id.btn_bind).performClick();
		Steps.await("card bound", bind::isFinishing);
		assertTrue(bind.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
	}
}
