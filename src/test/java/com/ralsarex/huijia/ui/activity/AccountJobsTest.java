/*
 * Drives two account screens against the backend, after a login that runs before each test. The
 * username test opens the rename screen with a current nickname. It checks that a too-short name
 * is refused with a toast while the screen stays open. It then checks that a valid name finishes
 * the screen and is the nickname the backend returns. The logout test taps logout in settings and
 * expects the session gone and the main screen started.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 账户：改用户名（长度 4 到 30，中文算两个）；在设置页退出登录。
 * 用户先登录；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void login() throws Exception {
        HuijiaSession.login();
    }

    @Test
    public void changesUsernameOfAllowedLength() throws Exception {
        final MyUsernameActivity name = Steps.open(MyUsernameActivity.class,
                Steps.intent(MyUsernameActivity.class).putExtra("nickname", "惠驾用户"));
        EditText input = name.findViewById(R.id.et_username);

        // 选中原名字整段换成新名字，按换后的长度算（12 个汉字计 24）
        input.getText().replace(0, input.length(), "南京鼓楼区的惠驾车主小王");
        assertEquals("南京鼓楼区的惠驾车主小王", input.getText().toString());

        // Three Latin letters count 3, below the minimum of 4, so submit must show the length tip
        // and leave the screen open.
        input.setText("abc");
        Steps.click(name, R.id.btn_submit);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_wrong_username_length),
                ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        // Two Chinese characters count 4, the lowest allowed length, so this name is saved and the
        // screen finishes.
        input.setText("车主");
        Steps.click(name, R.id.btn_submit);
        Steps.await("saved", name::isFinishing);
        // The nickname is read back from the backend rather than from the screen, so the assertion
        // proves the change was stored.
        assertEquals("车主", ApiClient.getInstance().getAppApi().getUser().execute().body().getNickName());
    }

    @Test
    public void logsOutFromSettings() throws Exception {
        final SettingActivity settings = Steps.open(SettingActivity.class);
        Steps.click(settings, R.id.btn_logout);
        Steps.await("logged out", settings::isFinishing);
        assertFalse(HuijiaApplication.getInstance().isLoggedIn());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
