/*
 * Tests the start path through LoginActivity: the Application restoring a saved login from
 * preferences, the manifest's launcher, and the privacy dialog that shows until consent is stored
 * under privacy_prolicy_new_yunma. Each test builds the screen with Robolectric and inspects the
 * latest dialog and the intents the screen started.
 */
package com.lormeria.yunma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lormeria.yunma.util.SPUtils;
import com.lormeria.yunma.webview.MyWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app start and the first-run privacy dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Application app;

    @Before
    public void setUp() {
        // Started before each test so that requests from the screens have a server to reach.
        Stand.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startRestoresLoginAndOpensLauncherLoginScreen() {
        SPUtils.put(app, "islogin", true);
        SPUtils.put(app, "login_name", "zhangsan");
        SPUtils.put(app, "token", "t-1");
        // Robolectric has already run onCreate before the test, so it is called again by hand to
        // read the preferences just written into the static fields.
        app.onCreate();
        assertTrue(MyApplication.isLogin);
        assertEquals("zhangsan", MyApplication.login_name);
        assertEquals("t-1", MyApplication.token);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // The restored login name is filled into the name field.
        assertEquals("zhangsan", login.edit_name.getText().toString());
        assertNotNull(login.tv_login);
    }

    @Test
    public void agreeingStoresConsentAndIsNotAskedAgain() {
        // Robolectric gives each test empty preferences, so no consent is stored and the dialog
        // appears.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_private_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(true, SPUtils.get(app, "privacy_prolicy_new_yunma", false));

        // Clears the record of shown dialogs, so a null latest dialog proves the second start
        // showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheScreenAndPolicyLinksOpenThePage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_private_prolicy).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));

        // tv_pri is the policy link on the login screen itself; idling lets any work posted by the
        // click run before the next started intent is read.
        login.findViewById(R.id.tv_pri).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("隐私政策", shadowOf(login).getNextStartedActivity().getStringExtra("title"));

        ((TextView) dialog.findViewById(R.id.tv_private_cancel)).performClick();
        // Declining finishes LoginActivity and stores nothing, so reading with a false default
        // returns false.
        assertTrue(login.isFinishing());
        assertEquals(false, SPUtils.get(app, "privacy_prolicy_new_yunma", false));
    }
}
