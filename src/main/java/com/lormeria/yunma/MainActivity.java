/*
 * Home screen after login. It requests camera, storage and location permissions on creation and
 * re-checks location on every resume. Each tool tile starts a web view activity with a title, an
 * optional theme_type and a URL ending in the current MyApplication.token; the mine tab opens
 * PersonActivity. onResume also closes LoginActivity through ActivityStackManager. Back must be
 * pressed twice within two seconds to exit.
 */
package com.lormeria.yunma;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormeria.yunma.mine.PersonActivity;
import com.lormeria.yunma.util.ActivityStackManager;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.util.PermissionUtils;
import com.lormeria.yunma.webview.MyLocationWebView;
import com.lormeria.yunma.webview.MyWebView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    @BindView(R.id.status_bar) View status_bar;
    @BindView(R.id.mine_tab) LinearLayout mine_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Camera and storage are requested in one batch, and the two location permissions in a
        // separate one below.
        setThemeBarHome(this);
        //检查所需全限
        //1.摄像头
        //2.文件读写
        PermissionUtils.addPermissions(this,new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        //3.定位
        PermissionUtils.addPermissions(this,new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Only logs when both location permissions are granted; if either is missing, both are
     * requested again. Because onResume calls this, a denial brings the request back on every
     * return to this screen.
     */
    private void checkLocalPer(){
        if (PermissionUtils.getCheckPerssion(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtils.getCheckPerssion(this,Manifest.permission.ACCESS_COARSE_LOCATION)) {
            L.i("含有定位权限");
        } else {
            //没有定位权限，重新申请
            L.i("无权限");
            PermissionUtils.addPermissions(this,new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }
    @OnClick(R.id.rea_caiji)
    public void caiji() {
        // This tile uses MyLocationWebView; the other tiles open MyWebView.
        Intent intent = new Intent(MainActivity.this, MyLocationWebView.class);
        intent.putExtra("title", "车场采集");
        // The token is read at tap time, so the page gets whatever value the last login set.
        intent.putExtra("url", "http://yunma-tools.example/outlinePay/tool/index.html#/parking/information?token=" + MyApplication.token);
        startActivity(intent);
    }
    @OnClick(R.id.rea_assi)
    public void assi() {
        Intent intent = new Intent(MainActivity.this, MyWebView.class);
        intent.putExtra("title", "报价评估");
        // Only this tile and sale pass theme_type ("purse" and "green"); caiji and gate omit it.
        intent.putExtra("theme_type", "purse");
        intent.putExtra("url", "http://yunma-tools.example/outlinePay/tool/index.html#/offer/device?token=" + MyApplication.token);
        startActivity(intent);
    }
    @OnClick(R.id.rea_gate)
    public void gate() {
        Intent intent = new Intent(MainActivity.this, MyWebView.class);
        intent.putExtra("title", "摆闸助手");
        intent.putExtra("url", "http://yunma-tools.example/outlinePay/tool/index.html#/tool/selectSite?token=" + MyApplication.token);
        startActivity(intent);
    }
    @OnClick(R.id.rea_sale)
    public void sale() {
        Intent intent = new Intent(MainActivity.this, MyWebView.class);
        intent.putExtra("title", "售后回执单");
        intent.putExtra("theme_type", "green");
        intent.putExtra("url", "http://yunma-tools.example/outlinePay/tool/index.html#/receipt?token=" + MyApplication.token);
        startActivity(intent);
    }
    @OnClick(R.id.mine_tab)
    public void mine() {
        startActivity(new Intent(MainActivity.this, PersonActivity.class));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Closes the login screen if it is still on the stack.
        ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
        checkLocalPer();
    }

    /**
     * True means the next back press only shows the warning; it is false for the two seconds after
     * that.
     */
    boolean isState=true;
    @Override
    public void onBackPressed() {

        if(isState){
            isState = false;
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // A new Timer is made for each warning; its task restores isState and cancels its own
            // timer, so that timer's thread ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isState = true;
                    timer.cancel();
                }
            }, 2000);
        }else{
            // The second press inside the window finishes every tracked activity and this one,
            // then System.exit(0) ends the process.
            ActivityStackManager.getInstance().finishAllActivity();
            finish();

            System.exit(0);
        }
    }

}
