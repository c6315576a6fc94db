package com.ralsarex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.register.manager.RegisterManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Needs the backend replacement (stubs/server): the older program's request layer reaches it
 * over plain http through the build's host setting and keeps the session cookie it sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class OlderBackendWiringTest {

    @BeforeClass
    public static void startServer() {
        Backend.start();
    }

    /** Waits on the main looper until the listener has its answer, and returns it. */
    static final class Answer<T> implements RequestListener<T> {
        T value;
        String error;
        boolean done;

        @Override
        public void onSuccess(Request<T> request, Response<T> response) {
            value = response.getT();
            done = true;
        }

        @Override
        public void onError(Request<T> request, RequestError e) {
            error = String.valueOf(e);
            done = true;
        }

        @Override
        public void onFailure(Request<T> request, int type) {
            error = "failure " + type;
            done = true;
        }

        T await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(null, error);
            return value;
        }
    }

    @Test
    public void signsUpLogsInAndLoadsTheUserWithItsSession() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String phone = String.format("136%08d", System.currentTimeMillis() % 100000000L);
        Answer<String> sent = new Answer<>();
        RegisterManager.getInstance().sendVerifyCode(activity, "1", phone, "", sent);
        sent.await();
        Answer<String> registered = new Answer<>();
        RegisterManager.getInstance().register(activity, phone, "pw123456", Backend.smsCode(phone), "车主", registered);
        registered.await();

        LoginAccount account = new LoginAccount();
        account.setLoginName(phone);
        account.setPassword("pw123456");
        Answer<LoginUser> login = new Answer<>();
        LoginManager.getInstance().login(account, activity, login, false, login);
        assertEquals(phone, login.await().getPhone());

        Answer<User> user = new Answer<>();
        UserModel.getInstance().getUserInfo(user, user);
        assertNotNull(user.await());
        assertEquals(phone, user.value.getPhone());
    }
}
