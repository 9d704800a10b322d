/*
 * Builds MyWebView from an intent carrying title, url and theme_type extras and checks what the
 * screen does with them. open() is how each test makes a screen. bridge() fetches the object the
 * screen registered under the JavaScript name AndroidJs, and tests call its methods directly, as
 * page script would. The tests cover the header and theme colours, the WebView's file-access
 * setting and geolocation prompt, back handling through the page history, and bridge calls that
 * retitle the screen, close it, or send an expired session to LoginActivity.
 */
package com.lormeria.yunma.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lormeria.yunma.LoginActivity;
import com.lormeria.yunma.R;
import com.lormeria.yunma.Stand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web tool screen, its themes, back and the AndroidJs bridge. */
@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

    @Before
    public void setUp() {
        Stand.server();
    }

    private static MyWebView open(String theme) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebView.class)
                .putExtra("title", "报价评估").putExtra("url", "http://tools.test/a").putExtra("theme_type", theme);
        return Robolectric.buildActivity(MyWebView.class, intent).setup().get();
    }

    private static TextView title(MyWebView page) {
        return page.findViewById(R.id.header_title_tv);
    }

    private static MyWebView.AndroidJs bridge(MyWebView page) {
        // The cast fails if anything other than MyWebView.AndroidJs is registered under that name.
        return (MyWebView.AndroidJs) shadowOf((WebView) page.findViewById(R.id.mywebview)).getJavascriptInterface("AndroidJs");
    }

    @Test
    public void showsTitleAndThemeColours() {
        MyWebView purse = open("purse");
        // The title is expected padded with four spaces on each side.
        assertEquals("    报价评估    ", title(purse).getText().toString());
        assertEquals(Color.WHITE, title(purse).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF625AFC"), ((ColorDrawable) purse.findViewById(R.id.title_rea_bg).getBackground()).getColor());
        MyWebView green = open("green");
        assertEquals(Color.parseColor("#FF59BA5E"), ((ColorDrawable) green.findViewById(R.id.status_bar).getBackground()).getColor());
        assertEquals("http://tools.test/a", ((WebView) green.findViewById(R.id.mywebview)).getUrl());
    }

    @Test
    public void pageGetsNoUniversalFileAccessAndLocationOnlyOnItsOwnSite() {
        WebView web = open(null).findViewById(R.id.mywebview);
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        // An array, since a lambda can't assign a local variable but can write into an array it
        // holds.
        boolean[] allowed = new boolean[2];
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://tools.test/", (o, allow, keep) -> allowed[0] = allow);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://elsewhere.test/", (o, allow, keep) -> allowed[1] = allow);
        assertTrue(allowed[0]);
        assertFalse(allowed[1]);
    }

    @Test
    public void backGoesBackInThePageHistoryThenCloses() {
        MyWebView page = open(null);
        WebView web = page.findViewById(R.id.mywebview);
        // With /b current and /a behind it, the header back goes back one page, to /a, without
        // finishing.
        shadowOf(web).pushEntryToHistory("http://tools.test/a");
        shadowOf(web).pushEntryToHistory("http://tools.test/b");
        page.findViewById(R.id.back_linear).performClick();
        assertEquals("http://tools.test/a", web.getUrl());
        assertFalse(page.isFinishing());
        // With no earlier page left, the back key finishes the screen.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void lastPageFlagMakesBackClose() {
        MyWebView page = open(null);
        // History is forced to say it can go back, so closing after the bridge call shows the
        // last-page flag outranks history.
        shadowOf((WebView) page.findViewById(R.id.mywebview)).setCanGoBack(true);
        bridge(page).isLastJsToAndroid();
        page.findViewById(R.id.back_linear).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeSetsTitleClosesAndSendsExpiredTokenToLogin() {
        MyWebView page = open(null);
        bridge(page).doorTitleJsToAndroid("闸机");
        // The title change is posted to the main looper, so it is drained before the title is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("闸机", title(page).getText().toString());
        bridge(page).infoComJsToAndroid();
        assertTrue(page.isFinishing());

        MyWebView expired = open(null);
        // An expired token must both start LoginActivity and finish this screen.
        bridge(expired).tokenExpireJsToAndroid();
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertTrue(expired.isFinishing());
    }
}
