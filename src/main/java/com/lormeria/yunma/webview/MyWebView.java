/*
 * Shows one web page inside an activity: the launching intent supplies the address, an optional
 * header title, a type tag and an optional colour theme, and the activity styles its header,
 * configures the WebView and loads the address. Links followed in the page load into the same
 * view, loading progress drives a progress bar, and location requests are granted only to the host
 * of the starting address. Page scripts call back through the object registered as "AndroidJs" to
 * set the title, close the page, return to login, or mark the last step. Marking the last step
 * sets flag_pinggu, which the header back button and the hardware back key read to close the
 * activity instead of stepping back through page history.
 */
package com.lormeria.yunma.webview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lormeria.yunma.BaseActivity;
import com.lormeria.yunma.LoginActivity;
import com.lormeria.yunma.MainActivity;
import com.lormeria.yunma.R;
import com.lormeria.yunma.mine.PersonActivity;
import com.lormeria.yunma.mine.PriceLogActivity;
import com.lormeria.yunma.mine.SaleLogActivity;
import com.lormeria.yunma.mine.ShareActivity;
import com.lormeria.yunma.util.ActivityStackManager;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.util.PermissionUtils;
import com.lormeria.yunma.util.UtilsStyle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MyWebView extends BaseActivity {

    private WebView mWebView;
    private ProgressBar progressBar;
    /**
     * Filled from intent extras in initView; url is read again by the chrome client whenever a
     * page asks for location.
     */
    private String url, title, urlType;

    private View status_bar;
    private LinearLayout back_linear;
    private RelativeLayout title_rea;
    private ImageView header_title_back;
    private RelativeLayout title_rea_bg;
    private TextView header_title_tv;

    /**
     * Starts empty so that a missing extra skips all header styling; getStringExtra can still
     * store null here, which the check below also handles.
     */
    private String theme = "";
    private String titleNo = "";


    int flaggingWidth = 200;
    GestureDetector mGestureDetector;//手势


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and initView must run before
        // initSet because initSet loads the url that initView reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Location permissions are requested because the page is given geolocation access in
        // initSet.
        PermissionUtils.addPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION});
        //设置状态栏颜色
        setThemeBarBlack(this);

        initView();
        initSet();
    }

    private void initView() {
        status_bar = findViewById(R.id.status_bar);
        back_linear = findViewById(R.id.back_linear);
        header_title_back = findViewById(R.id.header_title_back);
        title_rea_bg = findViewById(R.id.title_rea_bg);
        title_rea = findViewById(R.id.header_title_rea);
        header_title_tv = findViewById(R.id.header_title_tv);
        mWebView = findViewById(R.id.mywebview);
        progressBar = findViewById(R.id.progressBar);
        url = getIntent().getStringExtra("url");
        L.e("url-///-///-" + url);
        title = getIntent().getStringExtra("title");
        if (title != null) {
            // The title is padded with four spaces on each side; a later doorTitleJsToAndroid call
            // replaces it without padding.
            header_title_tv.setText("    " + title + "    ");
        }
        if (getIntent().hasExtra("urlType")) {
            urlType = getIntent().getStringExtra("urlType");
        }
        if (getIntent().hasExtra("theme_type")) {
            theme = getIntent().getStringExtra("theme_type");
        }

        // Only "purse" and "green" change anything; any other value keeps the layout's default
        // header. Both branches take the same steps with a different colour: they adjust the
        // status bar, paint the status bar strip and header background, and switch the title text
        // and back icon to white.
        if (theme != null && !theme.equals("")) {
            if (theme.equals("purse")) {
                //设置状态栏颜色
                status_bar = findViewById(R.id.status_bar);
                UtilsStyle.setTranslateStatusBar(this);
                UtilsStyle.setStatusBarMode(this, false);
                status_bar.setBackgroundColor(Color.parseColor("#FF625AFC"));

                title_rea_bg.setBackgroundColor(Color.parseColor("#FF625AFC"));
                header_title_tv.setTextColor(Color.parseColor("#ffffff"));
                header_title_back.setBackgroundResource(R.mipmap.header_back_white);
            }
            if (theme.equals("green")) {
                //设置状态栏颜色
                status_bar = findViewById(R.id.status_bar);
                UtilsStyle.setTranslateStatusBar(this);
                UtilsStyle.setStatusBarMode(this, false);
                status_bar.setBackgroundColor(Color.parseColor("#FF59BA5E"));

                title_rea_bg.setBackgroundColor(Color.parseColor("#FF59BA5E"));
                header_title_tv.setTextColor(Color.parseColor("#ffffff"));
                header_title_back.setBackgroundResource(R.mipmap.header_back_white);
            }
        }

        // With page history and no last-step flag this steps back one page; with the flag set it
        // clears the flag and closes even though history remains; with no history it closes.
        back_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()) {
                    if (flag_pinggu) {
                        flag_pinggu = false;
                        finish();
                    } else {
                        mWebView.goBack();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Set only by the page through isLastJsToAndroid and cleared only by the header back button.
     */
    private boolean flag_pinggu = false;


    private void initSet() {
        WebSettings webSettings = mWebView.getSettings();
        // TEXT_AUTOSIZING is used from Android 4.4 onward and NORMAL on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 判断安卓版本4.4
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //定位相关设置---------------------------------------------------------
        webSettings.setGeolocationEnabled(true);

        //关闭内置缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowContentAccess(true);                        // 开启js访问原生contentprovider
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        // A private app directory named "database", used below as the geolocation database path.
        String dir = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);                        // 启用地理定位
        webSettings.setGeolocationDatabasePath(dir);                    // 设置定位的数据库路径
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);                         //开启缓存

        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollbarOverlay(true);   //垂直可以显示
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Returning true after loading the address into the same view keeps every followed link
        // inside this activity instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.e("shouldOverrideUrlLoading url---" + url);
                //在应用内加载页面
                view.loadUrl(url);
                return true;
            }
        });
        L.i("url:" + url);
        L.i("urlType:" + urlType);
        mWebView.loadUrl(url);
        // The page reaches the methods of AndroidJs through a global named "AndroidJs".
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJs");

        // The setter is looked up by reflection and passed false; any failure is printed and
        // ignored, so the settings applied above stay in force.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = mWebView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs",
                        boolean.class);
                if (method != null) {
                    method.invoke(mWebView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        L.i("keyCode：" + keyCode);
        // When the flag is set, the back key closes the activity; the block below still runs for
        // the same event.
        if (flag_pinggu && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // A repeat count of zero means a held key acts only once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
        // Every back key event is reported as handled, repeats included, so the default back
        // handling never runs; other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // The bar is hidden once loading reaches 100, and nothing here shows it again for
            // later pages.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Only the tool's own site gets the location, not other sites it navigates to.
            String own = Uri.parse(url).getAuthority();
            // Access is granted only when the requesting origin has the same authority, host plus
            // port, as the starting url: "shop:8080" against "shop" differs and is denied. The
            // final false means the choice is not kept, so later requests ask again.
            callback.invoke(origin, own != null && own.equals(Uri.parse(origin).getAuthority()), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }


    /**
     * Methods marked with JavascriptInterface are called from the WebView's own thread rather than
     * the UI thread, so view changes must be posted with runOnUiThread.
     */
    public class AndroidJs {

        //弹出提示并返回固定字符串
        @JavascriptInterface
        public String showToast() {
            // Shows a fixed toast and returns a fixed string to the calling script.
            Toast.makeText(MyWebView.this, "hello", Toast.LENGTH_SHORT).show();
            L.i("js调用Android");
            return "js调用Android";
        }

        //token过期
        @JavascriptInterface
        public void tokenExpireJsToAndroid() {
            // Closes each tracked activity of the listed classes through the stack manager, opens
            // the login screen, then finishes this activity.
            Toast.makeText(MyWebView.this, "token已过期", Toast.LENGTH_SHORT).show();
            ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
            ActivityStackManager.getInstance().finishActivity(ShareActivity.class);
            ActivityStackManager.getInstance().finishActivity(SaleLogActivity.class);
            ActivityStackManager.getInstance().finishActivity(PriceLogActivity.class);
            ActivityStackManager.getInstance().finishActivity(MainActivity.class);
            ActivityStackManager.getInstance().finishActivity(PersonActivity.class);
            Intent intent = new Intent(MyWebView.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

        //到最后一个页面时，点击返回回到首页
        @JavascriptInterface
        public void isLastJsToAndroid() {
            L.i("报价评估界面--到最后一个页面了，点击返回回到首页");
            // Only records the state; the next back press through either path reads it.
            flag_pinggu = true;
        }

        //关闭当前页面
        @JavascriptInterface
        public void infoComJsToAndroid() {
            finish();
        }


        //设置标题
        @JavascriptInterface
        public void doorTitleJsToAndroid(final String title) {
            L.i("title：" + title);
            // Posted to the UI thread because the title view may only be changed there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    header_title_tv.setText(title);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        // Both lifecycle overrides only call the superclass.
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
