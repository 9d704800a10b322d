/*
 * Drives MainActivity under Robolectric, with a new activity built before every test after the
 * shared server is started and a known token is stored in MyApplication.token. The click helper
 * presses a view, drains the main looper and hands back the intent that press started. assertTool
 * then checks that intent's target class, title and theme extras and the route and token at the
 * end of its url. The other tests check which runtime permissions the screen requests, and the
 * two-press back exit, whose System.exit call is caught so the JVM keeps running.
 */
package com.lormeria.yunma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.lormeria.yunma.mine.PersonActivity;
import com.lormeria.yunma.webview.MyLocationWebView;
import com.lormeria.yunma.webview.MyWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The home screen's tiles, profile tab, permissions and double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rebuilt by setUp for every test, so each test starts from a screen that has never been
     * clicked or backed.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        // Starts the server once per sandbox and sets the yunma.server.url property before any
        // screen is built.
        Stand.server();
        // assertTool expects every tool url to end in token=tok-5.
        MyApplication.token = "tok-5";
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started, or null if nothing started.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The url is checked only by its end, so the base part may vary; for route "receipt" it must
     * end in "#/receipt?token=tok-5". A null theme passes only when the extra is missing or null.
     */
    private static void assertTool(Intent intent, Class<?> screen, String title, String theme, String route) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(theme, intent.getStringExtra("theme_type"));
        assertTrue(intent.getStringExtra("url").endsWith("#/" + route + "?token=tok-5"));
    }

    @Test
    public void tilesOpenTheirToolsWithTheTokenAndMineTabOpensProfile() {
        Intent site = click(R.id.rea_caiji);
        assertTool(site, MyLocationWebView.class, "车场采集", null, "parking/information");
        // Building the site page from the tile's intent makes it request permissions, and fine
        // location must sit at index 1 of that request, not merely be present in it.
        MyLocationWebView sitePage = Robolectric.buildActivity(MyLocationWebView.class, site).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(sitePage).getLastRequestedPermission().requestedPermissions[1]);
        assertTool(click(R.id.rea_assi), MyWebView.class, "报价评估", "purse", "offer/device");
        assertTool(click(R.id.rea_gate), MyWebView.class, "摆闸助手", null, "tool/selectSite");
        assertTool(click(R.id.rea_sale), MyWebView.class, "售后回执单", "green", "receipt");
        assertEquals(PersonActivity.class.getName(), click(R.id.mine_tab).getComponent().getClassName());
    }

    @Test
    public void homeAsksOnlyForPermissionsNotGranted() {
        // Four of the five permissions are granted, so a fresh screen must request exactly the one
        // left.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A second instance is needed because the request that home made at setup was made before
        // these grants.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(again).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsExits() {
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // The second press should call System.exit. A SecurityManager whose checkExit throws turns
        // that call into an exception carrying the status. Its empty checkPermission lets every
        // other check pass while it is installed.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onBackPressed();
            fail("did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The old manager is put back even when an assertion fails, so later tests run without
            // this one.
            System.setSecurityManager(previous);
        }
        // The exit threw inside onBackPressed, so a finishing screen shows that finish ran before
        // System.exit was reached.
        assertTrue(home.isFinishing());
    }
}
