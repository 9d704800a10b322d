/*
 * A base activity. onCreate registers each instance with ActivityStackManager and takes a shared
 * DataSource from DataRepository, built over RemoteSingleton. It also offers helpers for status
 * bar styling, the dialer, connectivity checks, loading dialogs and empty-state views. showFailMsg
 * reads failure strings in the form "code:message". When the code is 501, 505 or 506 while
 * MyApplication.isLogin is set, it finishes every stacked activity and clears the login state.
 * Subclasses must call super.onCreate before touching dataSource.
 */
package com.lormeria.yunma;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lormeria.yunma.data.source.DataRepository;
import com.lormeria.yunma.data.source.DataSource;
import com.lormeria.yunma.data.source.remote.RemoteSingleton;
import com.lormeria.yunma.dialog.DialogLoading;
import com.lormeria.yunma.util.ActivityStackManager;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.util.NetUtils;
import com.lormeria.yunma.util.ToastUtil;
import com.lormeria.yunma.util.UtilsStyle;

public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs. After that it refers to the instance returned by
     * DataRepository.getINSTANCE.
     */
    public DataSource dataSource;
    public DialogLoading loading;
    public BaseActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is what lets finishAllActivity in showFailMsg close this screen too.
        ActivityStackManager.getInstance().addActivity(this);
        dataSource = DataRepository.getINSTANCE(RemoteSingleton.getINSTANCE());
        // ToastUtil is initialised with the application context before any later showFailMsg call
        // can reach ToastUtil.show.
        ToastUtil.init(getApplicationContext());
    }


    /**
     * 设置字体大小不受系统缩放的影响
     */
    public void setTvSize() {
        Resources res = super.getResources();
        // A fresh Configuration reset with setToDefaults has the default font scale of 1, so the
        // system font size setting no longer scales text.
        Configuration config = new Configuration();
        Log.i("why", "res.getDisplayMetrics().scaledDensity：" + res.getDisplayMetrics().scaledDensity);
        Log.i("why", "res.getDisplayMetrics()：" + res.getDisplayMetrics());
        config.setToDefaults();//设置默认
        DisplayMetrics metrics = res.getDisplayMetrics();
        // These writes change the DisplayMetrics object held by the resources, and
        // updateConfiguration then applies them together with the default configuration.
        metrics.density = 1f;
        metrics.densityDpi = 1;
        metrics.setTo(metrics);
        res.updateConfiguration(config, metrics);
    }


    /**设置主题样式为首页*/
    public void setThemeBarHome(Activity act){
        // The translucent status bar is applied to this activity, while the status bar mode is
        // applied to the act argument.
        UtilsStyle.setTranslateStatusBar(this);
        UtilsStyle.setStatusBarMode(act,false);
    }
    /**设置主题样式为我的*/
    public void setThemeBarMine(Activity act){
        // Makes the same call as setThemeBarBlack.
        UtilsStyle.setStatusBarMode(act,true);
    }
    /**设置主题样式为黑色字体*/
    public void setThemeBarBlack(Activity act){
        UtilsStyle.setStatusBarMode(act,true);
    }



    /**
     * 电话帮助
     *
     * @param mct 上下文
     */
    public void  phoneHelp(Context mct, String phone){
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed. For example, phone "123" becomes the URI "tel:123".
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Returns true when offline, after showing a toast, so callers go ahead only on false.
     */
    public Boolean netTip(){
        if (!NetUtils.isConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),"网络连接异常",Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }


    /**
     * 检测是否为wifi代理
     */
    private boolean isWifiProxy(Context context) {
        // From API 14 the proxy is read from the JVM properties http.proxyHost and http.proxyPort,
        // and a missing port counts as -1. A port string that is not numeric makes parseInt throw
        // NumberFormatException.
        boolean IS_ICE_CREAM_SANDWICH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICE_CREAM_SANDWICH) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");

            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        // Reports a proxy only when the host is non-empty and the port is not -1.
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
    }


    /**
     * 得到自定义的progressDialog（白色）
     */
    public static Dialog createLoadingDialogWarpWhite(Context context, String msg) {
        // A null or empty msg is replaced by the default loading text.
        if (msg == null||msg.equals("")) {
            msg = "加载中，请稍后...";
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without a parent, and only its inner dialog_loading_view layout
        // becomes the dialog content.
        View v = inflater.inflate(R.layout.dialog_loading_warp_white, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);// 加载布局

        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.MyDialog2);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        // Because the dialog can be cancelled by the back key or an outside touch, the caller's
        // reference may point to a dismissed dialog, which closeDialog allows for.
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        // The dialog is already showing when it is returned, and the caller keeps the reference in
        // order to close it.
        loadingDialog.show();

        return loadingDialog;

    }



    /**
     * Accepts null, and dismisses only a dialog that is still showing.
     */
    public static void closeDialog(Dialog mDialogUtils) {
        if (mDialogUtils != null && mDialogUtils.isShowing()){
            mDialogUtils.dismiss();

        }
    }
    /**
     * 关闭loading
     * @param mDialogLoading
     */
    public static void closeLoadingDialog(DialogLoading mDialogLoading) {
        // Checks both the wrapper and its dialog field before dismissing.
        if (mDialogLoading != null && mDialogLoading.dialog != null && mDialogLoading.dialog.isShowing()){
            mDialogLoading.dialog.dismiss();

        }
    }


    /**
     * 请求数据失败的回调
     */
    public void showFailMsg(String msg) {
        L.i("onfail....." +msg);
    if(msg==null)
    	return;
       // Connection failures are tested first. Any message containing "Failed to connect" or
       // "failed to connect" only shows the server error toast.
       if(msg.contains("Failed to connect")||msg.contains("failed to connect")){
           ToastUtil.show("服务器异常");
       }else if(msg.contains("Failed to connect to")){
       }else if(msg!=null){
           // split drops trailing empty strings, so "400:" gives ["400"] and goes to the length-1
           // branch. "500:a:b" gives three parts and shows nothing.
           String[] split = msg.split(":");
           if(split.length==2){
               String errCode = split[0];
               String errMsg = split[1];
               if(errCode.equals("501")||errCode.equals("505")||errCode.equals("506")){//单点登录被踢掉
                   // Acts only while logged in, so repeated 501, 505 or 506 failures after logout
                   // do nothing.
                   if(MyApplication.isLogin) {
                       ActivityStackManager.getInstance().finishAllActivity();
                       Toast.makeText(getApplicationContext(), "您的账号已在其他地方登录，已为您退出", Toast.LENGTH_SHORT).show();
                       L.i("挤掉baseActivity---退出登录成功");
                       MyApplication.token=null;
                       MyApplication.isLogin=false;
                   }

               }else if(errCode!=null&&errMsg!=null&&!errCode.equals("")&&!errMsg.equals("")){
                   if(errCode.contains("Exception")){
                   }else{//显示服务器发来的错误代码
                       Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                       return;
                   }
               }

           }else if(split.length==1){
               if(split[0].equals("8080")){
               }else if(split[0].equals("404")) {
               }else if(split[0].equals("8084")){
               }
           }
       }

    }

    /**
     * The layout given by layoutId must contain tv_null, or setTextColor throws a
     * NullPointerException. The text colour is fixed at #231815.
     */
    public View getEmptyView(Context context,int layoutId,String msg){
        LayoutInflater inflater=LayoutInflater.from(context);
        View emptyView = inflater.inflate(layoutId, null);

        ImageView emptyImage = emptyView.findViewById(R.id.img_null);
        TextView tvtNull = emptyView.findViewById(R.id.tv_null);

        tvtNull.setTextColor(Color.parseColor("#231815"));
        tvtNull.setText(msg);
        return emptyView;
    }
}
