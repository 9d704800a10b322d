/*
 * Shows a login form that pre-fills the saved account name and, when "remember password" was on,
 * the password stored under a per-account preference key. Text watchers keep the login button's
 * selected state in step with whether both fields hold text. login() goes on only when that state
 * is set and the agreement toggle is on. toLogin then sends the credentials through dataSource; on
 * success it writes the token, login flag, name and remember choice through SPUtils and moves to
 * MainActivity. Until the privacy dialog has been accepted once, onCreate shows it, and cancelling
 * it closes this screen.
 */
package com.lormeria.yunma;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormeria.yunma.data.entity.Manager;
import com.lormeria.yunma.data.source.DataSource;
import com.lormeria.yunma.dialog.DialogLoading;
import com.lormeria.yunma.dialog.DialogVersionPrivateNewTip;
import com.lormeria.yunma.mine.PriceLogActivity;
import com.lormeria.yunma.mine.SaleLogActivity;
import com.lormeria.yunma.mine.ShareActivity;
import com.lormeria.yunma.util.ActivityStackManager;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.util.PermissionUtils;
import com.lormeria.yunma.util.SPUtils;
import com.lormeria.yunma.util.ToastUtil;
import com.lormeria.yunma.webview.MyWebView;
import com.google.gson.JsonObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_name) EditText edit_name;
    @BindView(R.id.edit_pw) EditText edit_pw;
    @BindView(R.id.xian_name) View xian_name;
    @BindView(R.id.xian_pw) View xian_pw;
    @BindView(R.id.img_pw_rem) ImageView img_pw_rem;
    @BindView(R.id.tv_pw_rem) TextView tv_pw_rem;
    @BindView(R.id.tv_login) TextView tv_login;
    @BindView(R.id.login_img_xieyi) ImageView login_img_xieyi;
    /**
     * Current account and password: initView and the name watcher fill them from preferences,
     * toLogin overwrites them from the fields before the request, and the success callback
     * persists them.
     */
    private String loginName, passWord;
    /**
     * Loaded from "flag_pw_remeber" in initView and flipped by pwRem, but written back only after
     * a successful login, so a toggle without logging in is lost when the screen is recreated.
     */
    private boolean bb_pw_rem=false;//是否记住密码
    /**
     * Starts false on every creation and is never stored, so the agreement must be ticked again
     * each time before login() lets a request through.
     */
    boolean flag_xieyi = false;
    Dialog dialog;
    /**
     * Kept as a field so the click listeners set in checkVerPri can dismiss this same dialog
     * instance.
     */
    DialogVersionPrivateNewTip dialogVersionPrivateNewTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so the annotated views exist; initView below dereferences
        // them.
        ButterKnife.bind(this);
        setThemeBarBlack(this);
        initView();
        // The default false means a fresh install shows the privacy dialog; acceptance in
        // checkVerPri stores true, which is read here on the next creation.
        MyApplication.PRIVACY_PROLICY_NEW = (boolean)SPUtils.get(getApplicationContext(),"privacy_prolicy_new_yunma",false);
        L.i("PRIVACY_PROLICY_NEW："+MyApplication.PRIVACY_PROLICY_NEW);
        if(!MyApplication.PRIVACY_PROLICY_NEW){
            checkVerPri();
        }
    }

    private void checkPer(){
        //检查所需全限
        //1.摄像头
        //2.文件读写
        PermissionUtils.addPermissions(this,new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time this screen becomes visible, it asks ActivityStackManager to close these
        // activities, so none of them stay behind the login screen.
        ActivityStackManager.getInstance().finishActivity(ShareActivity.class);
        ActivityStackManager.getInstance().finishActivity(SaleLogActivity.class);
        ActivityStackManager.getInstance().finishActivity(PriceLogActivity.class);
        ActivityStackManager.getInstance().finishActivity(MainActivity.class);
        ActivityStackManager.getInstance().finishActivity(MyWebView.class);
    }
    private void initView() {
        // With the default "" the name field stays empty and the password lookup below is skipped.
        loginName = (String) SPUtils.get(this, "login_name", "");
        bb_pw_rem = (boolean)SPUtils.get(this,"flag_pw_remeber",false);
        L.i("是否记住密码 bb_pw_rem："+bb_pw_rem);
        edit_name.setText(loginName);
        edit_name.setSelection(edit_name.getText().length());
        // The password key is "pw_account" followed by the name, e.g. account "admin" reads
        // "pw_accountadmin"; it holds text only if remember was on at that account's last
        // successful login.
        if(loginName != null && !loginName.equals("") && bb_pw_rem){//记住密码并且登录账号存在，读取密码
            passWord = (String) SPUtils.get(this,
                    "pw_account" + loginName, "");
            edit_pw.setText(passWord);
            // Needed here because the text watchers are attached later in this method, so
            // restoring the password above does not update the button by itself.
            setLoginBg();
        }
        // Besides the remember icon, this also resets both underline colours to grey.
        setPwBg();
        // The focused field's underline turns purple and goes grey when focus leaves; edit_pw gets
        // the same handling below.
        edit_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                L.i("账号焦点："+hasFocus);
                if (hasFocus) {
                    xian_name.setBackgroundColor(Color.parseColor("#FF625AFC"));
                } else {
                    xian_name.setBackgroundColor(Color.parseColor("#FFD9D9D9"));
                }
            }
        });
        edit_pw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                L.i("密码焦点："+hasFocus);
                if (hasFocus) {
                    xian_pw.setBackgroundColor(Color.parseColor("#FF625AFC"));
                } else {
                    xian_pw.setBackgroundColor(Color.parseColor("#FFD9D9D9"));
                }
            }
        });
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every name edit re-evaluates the button. When remember is on, it also loads the
                // password saved for the new name; a name with no saved password sets edit_pw to
                // "", which wipes anything typed there.
                setLoginBg();
                loginName = edit_name.getText().toString();

                if(loginName != null && !loginName.equals("") && bb_pw_rem){
                    passWord = (String) SPUtils.get(LoginActivity.this,
                            "pw_account" + loginName, "");
                    // This setText also fires edit_pw's watcher, which calls setLoginBg again.
                    edit_pw.setText(passWord);
                    setLoginBg();
                }
            }
        });

        edit_pw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setLoginBg();
            }
        });
    }

    /**
     * The button's selected state is the only gate login() checks. It is true only when both
     * fields have at least one character, and spaces count.
     */
    private void setLoginBg() {
        if (edit_name.getText().length() > 0 && edit_pw.getText().length() > 0) {
            tv_login.setSelected(true);
        } else {
            tv_login.setSelected(false);
        }
    }

    @OnClick({R.id.linear_pw_rem})
    public void pwRem() {
        // Changes only the in-memory flag and the icon; the choice is stored after a successful
        // login.
        bb_pw_rem = !bb_pw_rem;//记住密码
        setPwBg();
    }

    private void setPwBg() {//设置记住密码背景--------
        // The underlines are reset to grey even if a field currently has focus.
        xian_name.setBackgroundColor(Color.parseColor("#FFD9D9D9"));
        xian_pw.setBackgroundColor(Color.parseColor("#FFD9D9D9"));
        if (bb_pw_rem) {
            img_pw_rem.setBackgroundResource(R.mipmap.login_pw_sel);
            tv_pw_rem.setTextColor(Color.parseColor("#FF625AFC"));
        } else {
            img_pw_rem.setBackgroundResource(R.mipmap.login_pw_no);
            tv_pw_rem.setTextColor(Color.parseColor("#505050"));
        }
    }

    @OnClick({R.id.login_img_xieyi,R.id.login_xieyi_linear})
    public void xieyi(){
        // Both the agreement icon and its surrounding row are bound here, so a tap on either flips
        // the state once.
        flag_xieyi = !flag_xieyi;//是否同意协议
        if (flag_xieyi) {
            login_img_xieyi.setBackgroundResource(R.mipmap.login_pw_sel);
        } else {
            login_img_xieyi.setBackgroundResource(R.mipmap.login_pw_no);
        }
    }
    @OnClick(R.id.tv_pri)
    public void priDetail(){
        // Opens the privacy policy page in MyWebView, passing title, url and urlType extras.
        Intent intent1 = new Intent(LoginActivity.this, MyWebView.class);
        intent1.putExtra("title", getResources().getString(R.string.app_private_title));
        intent1.putExtra("url", "http://yunma-tools.example/privacyPolicy/agreement.html?title=隐私政策&code=ymzs_privacy_policy");
        intent1.putExtra("urlType", "data");
        startActivity(intent1);
    }

    @OnClick(R.id.tv_login)
    public void login() {
        //登录
        xian_name.setBackgroundColor(Color.parseColor("#FFD9D9D9"));
        xian_pw.setBackgroundColor(Color.parseColor("#FFD9D9D9"));
        // When the button is not selected, the tap does nothing and shows no message.
        if (tv_login.isSelected()) {
            L.i("去登录---------------------");
            // The agreement is checked only after the fields are filled, so this toast appears
            // only when both have text.
            if(!flag_xieyi){
                ToastUtil.show("请先同意隐私政策");
                return;
            }
            toLogin();
        }
    }

    private void toLogin() {
        // Re-checks each field even though login() already gated on the button, giving a separate
        // message for an empty name or password.
        if (edit_name.getText().length() > 0) {
            loginName = edit_name.getText().toString();
        } else {
            ToastUtil.show("请输入用户名");
            return;
        }
        if (edit_pw.getText().length() > 0) {
            passWord = edit_pw.getText().toString();
        } else {
            ToastUtil.show("请输入密码");
            return;
        }
        JsonObject loginParam = new JsonObject();
        loginParam.addProperty("loginName",loginName);
        loginParam.addProperty("passWord",passWord);
        L.i("登录loginName:"+loginName);

        // Returns before the loading dialog is created, so no dialog is left open when netTip
        // reports a problem.
        if(netTip()){
            return;
        }
        // The loading dialog is closed on both the success and the failure path.
        loading = new DialogLoading(LoginActivity.this);
        loading.showDialogTip("");
        dataSource.login(loginParam, new DataSource.GetDataCallback<Manager>() {
            @Override
            public void onSuccess(Manager data) {
                L.i("登录成功suc-----------");
                closeLoadingDialog(loading);
                MyApplication.token = data.getToken();
                MyApplication.isLogin = true;
                MyApplication.manager = data;
                SPUtils.put(LoginActivity.this, "flag_pw_remeber", bb_pw_rem);
                // With remember off, "" is stored for this account, which overwrites any password
                // saved by an earlier login.
                SPUtils.put(LoginActivity.this, "pw_account" + loginName, bb_pw_rem ? passWord : "");
                SPUtils.put(LoginActivity.this, "islogin", true);
                SPUtils.put(LoginActivity.this, "login_name", loginName);
                SPUtils.put(LoginActivity.this, "token", MyApplication.manager.getToken());

                // MainActivity's onResume also asks ActivityStackManager to finish LoginActivity,
                // besides the finish() call here.
                Intent i = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(i);
                finish();

            }

            @Override
            public void onFailed(String msg) {
                // On failure the stored preferences stay untouched; only a message is shown and
                // the loading dialog closed.
                showFailMsg(msg);
                closeLoadingDialog(loading);
            }
        });
    }
    /**
     * If netTip reports a problem, no dialog appears and nothing is stored, so the check runs
     * again on the next creation.
     */
    public void checkVerPri() {
        if (netTip()) {
            return;
        }
        dialogVersionPrivateNewTip = new DialogVersionPrivateNewTip(this,"");
        dialogVersionPrivateNewTip.showDialogTip();
        dialogVersionPrivateNewTip.dialog.show();
        //同意隐私政策
        dialogVersionPrivateNewTip.tv_private_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVersionPrivateNewTip.dialog.dismiss();
                // Only acceptance stores true under the key onCreate reads;
                // MyApplication.PRIVACY_PROLICY_NEW itself is left unchanged here.
                SPUtils.put(getApplicationContext(),"privacy_prolicy_new_yunma",true);
            }
        });
        dialogVersionPrivateNewTip.tv_private_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVersionPrivateNewTip.dialog.dismiss();
                // Cancel closes the login screen without storing anything, so the dialog returns
                // on the next start.
                finish();
            }
        });

    }
}
