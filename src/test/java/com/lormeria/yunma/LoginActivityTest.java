/*
 * Drives the login screen end to end against the test server: a valid login with a remembered
 * password, a wrong password, missing input or agreement, and no network. Each test starts with
 * privacy consent stored so the first-run dialog does not cover the screen. open fills the fields
 * and optionally ticks the agreement; click performs a click and drains the main looper; logins
 * counts the toolLogin/login requests the server has received, so a test can prove nothing was
 * sent.
 */
package com.lormeria.yunma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.lormeria.yunma.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login through LoginActivity, DataRepository and RemoteSingleton against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;

    @Before
    public void setUp() {
        Stand.server();
        app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "privacy_prolicy_new_yunma", true);
    }

    private LoginActivity open(String name, String password, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edit_name.setText(name);
        login.edit_pw.setText(password);
        if (agree) {
            // The agreement is an image that is clicked to tick it.
            click(login.login_img_xieyi);
        }
        return login;
    }

    private static void click(View view) {
        view.performClick();
        // Runs the main-looper work the click posted, so its effects are visible to the asserts
        // that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logins() {
        // Only login requests are counted, so other traffic doesn't disturb before-and-after
        // comparisons.
        return (int) Stand.server().paths().stream().filter("toolLogin/login"::equals).count();
    }

    @Test
    public void loginStoresSessionOpensHomeAndRemembersPassword() {
        LoginActivity login = open("zhangsan", "zs123456", true);
        // Turns remember-password on before logging in.
        click(login.findViewById(R.id.linear_pw_rem));
        assertTrue(login.tv_login.isSelected());
        click(login.tv_login);
        // The screen finishes only after the server replies, hence the wait instead of a single
        // idle.
        Stand.waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyApplication.isLogin);
        assertEquals(MyApplication.token, SPUtils.get(app, "token", ""));
        // The server hands out a 32-character token, which the app keeps both in MyApplication and
        // in preferences under token.
        assertEquals(32, MyApplication.token.length());
        assertEquals("张三", MyApplication.manager.getUserName());
        assertEquals(true, SPUtils.get(app, "islogin", false));
        assertEquals("zhangsan", SPUtils.get(app, "login_name", ""));

        // A new screen reads the remembered name and password back from preferences.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangsan", next.edit_name.getText().toString());
        assertEquals("zs123456", next.edit_pw.getText().toString());
        assertTrue(next.tv_login.isSelected());

        // Turning remember-password off and logging in again clears the password stored under
        // pw_account plus the login name.
        click(next.findViewById(R.id.linear_pw_rem));
        click(next.login_img_xieyi);
        click(next.tv_login);
        Stand.waitFor(next::isFinishing);
        assertEquals("", SPUtils.get(app, "pw_accountzhangsan", ""));
        assertEquals("", Robolectric.buildActivity(LoginActivity.class).setup().get().edit_pw.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = open("zhangsan", "wrong", true);
        click(login.tv_login);
        // The toast text comes from the server reply, so the test waits for it to appear.
        Stand.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginNeedsBothFieldsAndTheAgreement() {
        int before = logins();
        LoginActivity login = open("zhangsan", "", false);
        assertFalse(login.tv_login.isSelected());
        click(login.tv_login);
        // An empty password stops the click with no toast and no request.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        login.edit_pw.setText("zs123456");
        click(login.tv_login);
        assertEquals("请先同意隐私政策", ShadowToast.getTextOfLatestToast());
        assertEquals(before, logins());
    }

    @Test
    public void offlineLoginShowsNetworkErrorAndSendsNothing() {
        int before = logins();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetUtils.isConnected returns false, so the login fails locally
        // and the server sees no request.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = open("zhangsan", "zs123456", true);
        click(login.tv_login);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
        assertEquals(before, logins());
    }
}
