package com.ralsarex.smxc;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.activity.AddMeicheshiActivity;
import com.ralsarex.smxc.ui.activity.MeicheshiDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * 添加专属美车师：输入美车师的手机号，找不到时提示服务器的消息，找到后打开他的详情页。需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class AddTechnicianTest {

    @Test
    public void findsTechnicianByPhoneAndShowsHim() throws Exception {
        HuijiaSession.login();
        AddMeicheshiActivity add = Steps.open(AddMeicheshiActivity.class);
        ((EditText) add.findViewById(R.id.tv_phone)).setText("13900009999");
        ShadowToast.reset();
        Steps.click(add, R.id.btn_next);
        Steps.await("未找到该美车师", () -> "未找到该美车师".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) add.findViewById(R.id.tv_phone)).setText("13900000001");
        Steps.click(add, R.id.btn_next);
        Intent toDetail = Steps.awaitStarted(add);
        assertEquals(MeicheshiDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        final MeicheshiDetailActivity detail = Steps.open(MeicheshiDetailActivity.class, toDetail);
        Steps.await("technician", () -> "张师傅".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
    }
}
