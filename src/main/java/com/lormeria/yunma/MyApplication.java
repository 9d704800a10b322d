/*
 * Copies login state from shared preferences into static fields when the process starts and starts
 * Bugly crash reporting; other code reads these globals.
 */
package com.lormeria.yunma;

import android.app.Application;

import com.lormeria.yunma.data.entity.Manager;
import com.lormeria.yunma.util.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

    /*全局变量-是否登录*/
    public static boolean isLogin;
    public static String login_name;
    /*登录Token*/
    public static String token;

    /*隐私协议更新标识*/
    public static boolean PRIVACY_PROLICY_NEW;

    /*登录实体类*/
    public static Manager manager;
    public static String sessionId;

    @Override
    public void onCreate() {
        super.onCreate();

        //获取是否登录标识
        isLogin= (Boolean) SPUtils.get(getApplicationContext(),"islogin",false);
        //获取当前登录名
        login_name = (String) SPUtils.get(getApplicationContext(),"login_name","");
        //登录Token
        token = (String) SPUtils.get(getApplicationContext(),"token","");

        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

    }
}
