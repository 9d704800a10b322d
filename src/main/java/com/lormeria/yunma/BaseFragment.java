/*
 * An abstract fragment base that keeps its root view across view recreation. The first
 * onCreateView inflates rootLayout(), binds ButterKnife, then calls initView and after it
 * initViewMap. Later calls detach the cached view from its old parent and return it, so the init
 * methods run once per fragment instance. showFailMsg reads "code:message" failures. Codes 501,
 * 505 or 506, or a message containing the current MyApplication.sessionId in brackets, trigger
 * appFlush and clear the sessionId.
 */
package com.lormeria.yunma;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormeria.yunma.data.entity.Manager;
import com.lormeria.yunma.data.source.DataRepository;
import com.lormeria.yunma.data.source.DataSource;
import com.lormeria.yunma.data.source.remote.RemoteSingleton;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.util.NetUtils;
import com.lormeria.yunma.util.ToastUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * Checked for null in onDestroyView before unbinding.
     */
    private Unbinder unbinder;
    public View rootView;
    public DataSource dataSource;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reassigned on every onCreateView, so it is null only before the first view is created.
        dataSource = DataRepository.getINSTANCE(RemoteSingleton.getINSTANCE());
        // rootView is never cleared in onDestroyView, so a fragment coming back from the back
        // stack reuses the same view and bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(rootLayout(), container, false);
            // Binding comes before initView so the annotated view fields are set when the init
            // methods run.
            ButterKnife.bind(this, rootView);
            initView();
            initViewMap(savedInstanceState);
        } else {
            // A view can have only one parent, so the cached view is removed from its old
            // container before the framework adds it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


    /**
     * The layout given by layoutId must contain tv_null, or setTextColor throws a
     * NullPointerException.
     */
    public View getEmptyView(Context context, int layoutId, String msg){
        LayoutInflater inflater=LayoutInflater.from(context);
        View emptyView = inflater.inflate(layoutId, null);

        ImageView emptyImage = emptyView.findViewById(R.id.img_null);
        TextView tvtNull = emptyView.findViewById(R.id.tv_null);

        tvtNull.setTextColor(Color.parseColor("#231815"));
        tvtNull.setText(msg);
        return emptyView;
    }

    /**
     * @return 当前界面的布局
     */
    protected abstract @LayoutRes
    int rootLayout();

    /**
     * 需要加载bundle的页面用这个方法
     * 用于初始化View和数据
     *
     * @param bundle
     */
    protected abstract void initViewMap(Bundle bundle);

    /**
     * 不需要加载bundle的页面用这个方法
     * 用于初始化View和数据
     */
    protected abstract void initView();

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * 请求数据失败的回调
     */
    public void showFailMsg(String msg) {
        L.i("onfail....." +msg);
        if(msg==null)
            return;
        // Unlike the activity version, "timeout" also counts here. Any message containing "404"
        // shows the connection toast before the message is split.
        if(msg.contains("timeout")||msg.contains("failed to connect")||msg.contains("Failed to connect")){
            ToastUtil.show("服务器异常");
        }else if(msg.contains("404")){
            ToastUtil.show("服务器连接异常");
        }else if(msg!=null){
            String[] split = msg.split(":");
            if(split.length==2){
                String errCode = split[0];
                String errMsg = split[1];
                // There is no return after this block, so "501:expired" shows the invalid-login
                // toast and then also shows "expired" through the generic branch below.
                if(errCode.equals("501")||errCode.equals("505")||errCode.equals("506")){//单点登录被踢掉
                    appFlush();
                    Toast.makeText(getContext(), "登录已失效", Toast.LENGTH_SHORT).show();
                    MyApplication.sessionId=null;
                }
                if(errCode!=null&&errMsg!=null&&!errCode.equals("")&&!errMsg.equals("")){
                    if(errCode.contains("Exception")){

                    }else{//显示服务器发来的错误代码
                        Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else  if((errCode==null||errCode.equals(""))&&errMsg!=null&&!errMsg.equals("")){
                    if(errMsg.contains("["+MyApplication.sessionId+"]")){
                        appFlush();
                        Toast.makeText(getContext(), "登录已失效", Toast.LENGTH_SHORT).show();
                        MyApplication.sessionId=null;
                    }
                }
            }else if(split.length==1&&(split[0].equals("8080")||split[0].equals("404")||split[0].equals("8084"))){
                ToastUtil.show(msg);
            }
        }
    }

    /**
     * Skipped when offline. A failure goes back into showFailMsg, except 501, 505 or 506, which
     * would call appFlush again.
     */
    private void appFlush() {
        if(!netTip()){
            dataSource.appFlush(new DataSource.GetDataCallback<Manager>() {
                @Override
                public void onSuccess(Manager manager) {
                    L.i("");
                }
                @Override
                public void onFailed(String msg) {
                    // matches needs the whole string to fit the pattern, so "505:x" is dropped
                    // while "x505:y" is passed on. A null msg is passed on and showFailMsg returns
                    // early.
                    if (msg == null || !msg.matches("50[156]:.*")) {
                        showFailMsg(msg);
                    }
                }
            });
        }
    }

    public Boolean netTip(){
        // Returns true when offline, after showing a toast. appFlush calls the server only on
        // false.
        if (!NetUtils.isConnected(getContext())) {
            Toast.makeText(getContext(),"网络连接异常",Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 得到自定义的加载dialog
     */
    public static Dialog createLoadingDialogWarp(Context context, String msg) {
        // Works like the white variant in BaseActivity, but inflates dialog_loading_warp.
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

    /**
     * These overrides only delegate. A subclass overriding them must still call super, because
     * Fragment throws SuperNotCalledException otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
