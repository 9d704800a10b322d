/*
 * Tests how showFailMsg on the screens' base classes reacts to different failure strings: a login
 * elsewhere ending the first session, a 501 reported from a fragment, and plain network errors.
 * Tests log in through Stand and read the request paths the server has received, and they wait on
 * conditions because replies arrive asynchronously.
 */
package com.lormeria.yunma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lormeria.yunma.mine.PriceLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** showFailMsg of BaseActivity, BaseFragmentActivity and BaseFragment. */
@RunWith(RobolectricTestRunner.class)
public class FailedRequestTest {

    @Before
    public void setUp() {
        Stand.server();
    }

    @Test
    public void loginElsewhereLogsTheFirstSessionOutOnce() {
        // The first login's token is put into MyApplication by hand; the second login of the same
        // account below makes requests with it fail.
        MyApplication.token = Stand.login("zhangsan", "zs123456");
        MyApplication.isLogin = true;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stand.login("zhangsan", "zs123456");

        // Opening the record list sends a request with that token, and its failure finishes both
        // this screen and home.
        PriceLogActivity records = Robolectric.buildActivity(PriceLogActivity.class).setup().get();
        Stand.waitFor(records::isFinishing);
        assertTrue(home.isFinishing());
        assertEquals("您的账号已在其他地方登录，已为您退出", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLogin);
        assertNull(MyApplication.token);

        // After logout the token is null; opening the list again neither finishes it nor adds a
        // toast, so the message shows once.
        PriceLogActivity again = Robolectric.buildActivity(PriceLogActivity.class).setup().get();
        Stand.waitForReply();
        assertFalse(again.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void fragmentLogoutCodeCallsAppFlush() {
        MyApplication.token = Stand.login("lisi", "ls123456");
        MainOldActivity old = Robolectric.buildActivity(MainOldActivity.class).setup().get();
        Fragment home = old.getSupportFragmentManager().getFragments().get(0);
        // The server's path count before the call, so the new request sits at this index.
        int count = Stand.server().paths().size();
        ((BaseFragment) home).showFailMsg("501:登录已失效");
        Stand.waitFor(() -> Stand.server().paths().size() > count);
        assertEquals("user/appFlush", Stand.server().paths().get(count));
        assertNull(MyApplication.sessionId);
        assertEquals(2, ShadowToast.shownToastCount());

        // A fresh login restores a valid session, and the repeated 501 must then cause exactly one
        // more request.
        Stand.login("lisi", "ls123456");
        int refused = Stand.server().paths().size();
        ((BaseFragment) home).showFailMsg("501:登录已失效");
        Stand.waitFor(() -> Stand.server().paths().size() > refused);
        // Waits a fixed 300 ms so that any extra request would have time to be counted.
        long end = System.currentTimeMillis() + 300;
        Stand.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(refused + 1, Stand.server().paths().size());
    }

    @Test
    public void messagesFollowEachScreensRules() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Of these three messages LoginActivity toasts only the first; the IOException text and
        // the two-colon form add none.
        login.showFailMsg("Failed to connect to /127.0.0.1:1");
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        login.showFailMsg("java.io.IOException:broken pipe");
        login.showFailMsg("500:a:b");
        assertEquals(1, ShadowToast.shownToastCount());

        MainOldActivity old = Robolectric.buildActivity(MainOldActivity.class).setup().get();
        // On MainOldActivity a 501 only shows its text and does not finish the screen, unlike the
        // fragment path above.
        old.showFailMsg("HTTP 404 Not Found");
        assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
        old.showFailMsg("501:登录已失效");
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(old.isFinishing());
    }
}
