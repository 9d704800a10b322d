/*
 * A FragmentActivity base. onCreate sets up dataSource and ToastUtil, then registers the activity
 * with ActivityStackManager. It offers an explicit-intent shortcut, a connectivity check, loading
 * dialog helpers and failure handling. Unlike the other two bases, showFailMsg here takes no
 * logout action for 501, 505 or 506. Those codes reach the generic toast, so "505:expired" shows
 * "expired".
 */
package com.lormeria.yunma;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lormeria.yunma.data.source.DataRepository;
import com.lormeria.yunma.data.source.DataSource;
import com.lormeria.yunma.data.source.remote.RemoteSingleton;
import com.lormeria.yunma.util.ActivityStackManager;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.util.NetUtils;
import com.lormeria.yunma.util.ToastUtil;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Null until onCreate runs.
     */
    public DataSource dataSource;

    public BaseFragmentActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSource = DataRepository.getINSTANCE(RemoteSingleton.getINSTANCE());
        ToastUtil.init(getApplicationContext());
        ActivityStackManager.getInstance().addActivity(this);
    }

    /**
     * a is used only as the Intent context, and this activity is the one that starts the new
     * screen.
     */
    public void startActivity(Activity a,Class cls){
        startActivity(new Intent(a,cls));
    }

    /**
     * 请求数据失败的回调
     */
    public void showFailMsg(String msg) {
        L.i("onfail....." +msg);
        if(msg==null)
            return;
        // Connection failures, then any message containing "404", are handled before the text is
        // split.
        if(msg.contains("failed to connect")||msg.contains("Failed to connect")){
             ToastUtil.show("服务器异常");
        }else if(msg.contains("404")){
            ToastUtil.show("服务器连接异常");
        }else if(msg!=null){
            // Two parts are needed, because split drops trailing empties. "400:" yields one part
            // and nothing is shown.
            String[] split = msg.split(":");
            if(split.length==2){
                String errCode = split[0];
                String errMsg = split[1];
                if(errCode.equals("501")||errCode.equals("505")){//单点登录被踢掉
                }else if(errCode.equals("506")){
                }
                // Any non-empty code without "Exception" shows its message text, including 501,
                // 505 and 506.
                if(errCode!=null&&errMsg!=null&&!errCode.equals("")&&!errMsg.equals("")){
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
     * Returns true when offline, after showing a toast. Callers go ahead only on false.
     */
    public Boolean netTip(){
        if (!NetUtils.isConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),"网络连接异常",Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 得到自定义的加载dialog
     */
    public static Dialog createLoadingDialogWarp(Context context, String msg) {
        // A null or empty msg is replaced by the default loading text. The dialog is cancellable
        // and is already showing when returned.
        if (msg == null||msg.equals("")) {
            msg = "加载中，请稍后...";
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading_warp, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);// 加载布局

        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.MyDialog2);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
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

}
