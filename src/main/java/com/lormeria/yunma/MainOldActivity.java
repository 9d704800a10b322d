/*
 * Hosts a two-tab screen whose bottom bar switches between a home fragment and a "my" fragment
 * inside one container. onCreate binds views, recovers any fragments the fragment manager kept
 * under the tags "home" and "my", wires both tab rows to one click listener and selects the home
 * tab. Each tab change runs changeSelect to restyle the bar and changeFragment to swap the visible
 * fragment and restyle the status bar. currentId records the visible tab, and the back key needs
 * two presses within two seconds to exit.
 */
package com.lormeria.yunma;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormeria.yunma.fragment.HomeFragment;
import com.lormeria.yunma.fragment.MyFragment;
import com.lormeria.yunma.util.ActivityStackManager;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.util.UtilsStyle;

import java.util.Timer;
import java.util.TimerTask;

public class MainOldActivity extends BaseFragmentActivity {

    @BindView(R.id.main_container)
    FrameLayout main_container;
    @BindView(R.id.tab_linear)
    LinearLayout tab_linear;
    @BindView(R.id.tv_tab_01)
    TextView tv_tab_01;
    @BindView(R.id.img_tab_01)
    ImageView img_tab_01;
    @BindView(R.id.tv_tab_03)
    TextView tv_tab_03;
    @BindView(R.id.img_tab_03)
    ImageView img_tab_03;

    @BindView(R.id.linear_tab_01)
    LinearLayout linear_tab_01;
    @BindView(R.id.linear_tab_03)
    LinearLayout linear_tab_03;

    @BindView(R.id.status_bar)
    View status_bar;

    private HomeFragment homeFragment;
    private MyFragment myFragment;

    /**
     * Holds the view id of the selected tab row; the click listener compares against it so tapping
     * the visible tab skips the fragment transaction.
     */
    private int currentId=R.id.linear_tab_01;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // After recreation the fragment manager may still hold fragments added earlier, and
        // finding them by the same tags used in changeFragment keeps them from being added twice;
        // on a first launch both lookups give null.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("my");

        /**阴影兼容*/
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // Shadow colour setters exist only from API 28, so older devices keep the default
            // shadow.
            tab_linear.setOutlineAmbientShadowColor(Color.parseColor("#99B0B0B0"));
            tab_linear.setOutlineSpotShadowColor(Color.parseColor("#99B0B0B0"));
        }
        /*初始化点击事件*/
        linear_tab_01.setOnClickListener(tabClickListener);
        linear_tab_03.setOnClickListener(tabClickListener);

        /*---------主页点亮------*/
        currentId=R.id.linear_tab_01;
        // Both calls always use the home id, so home is the tab shown after onCreate even if
        // another tab was visible before recreation.
        changeSelect(R.id.linear_tab_01);
        changeFragment(R.id.linear_tab_01);

    }

    /**
     * hideFragments runs first so only the chosen fragment is visible after commit; each fragment
     * is created on its first selection and reused afterwards, and any other id just hides
     * everything.
     */
    private void changeFragment(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (id == R.id.linear_tab_01) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.main_container, homeFragment, "home");
            } else {
                transaction.show(homeFragment);
            }

            setThemeBarHome();

        } else if (id == R.id.linear_tab_03) {
            if (myFragment == null) {
                myFragment = new MyFragment();
                transaction.add(R.id.main_container, myFragment, "my");
            } else {
                transaction.show(myFragment);
            }

            setThemeBarMine();
        }
        transaction.commit();
    }

    /*设置主题切换*/
    private void setThemeBarHome() {
        // Home and mine styling differ only in the flag passed to setStatusBarMode (false here,
        // true for mine) and the colour painted on the status bar strip.
        status_bar = findViewById(R.id.status_bar);
        UtilsStyle.setTranslateStatusBar(MainOldActivity.this);
        UtilsStyle.setStatusBarMode(MainOldActivity.this, false);
        status_bar.setBackgroundColor(Color.parseColor("#FF3E7CFF"));
    }

    private void setThemeBarMine() {
        status_bar = findViewById(R.id.status_bar);
        UtilsStyle.setTranslateStatusBar(MainOldActivity.this);
        UtilsStyle.setStatusBarMode(MainOldActivity.this, true);
        status_bar.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * 隐藏所有Fragment，避免fragment混乱
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * Resets both tabs to the unselected colour and icon, then highlights only the row whose id
     * matches, so an unknown id leaves both unselected.
     */
    private void changeSelect(int i) {
        tv_tab_01.setTextColor(Color.parseColor("#FF9FA1A6"));
        img_tab_01.setBackgroundResource(R.mipmap.icon_tab_01);
        tv_tab_03.setTextColor(Color.parseColor("#FF9FA1A6"));
        img_tab_03.setBackgroundResource(R.mipmap.icon_tab_03);

        switch (i) {
            case R.id.linear_tab_01:
                tv_tab_01.setTextColor(Color.parseColor("#FF0D36CD"));
                img_tab_01.setBackgroundResource(R.mipmap.icon_tab_01_sel);
                break;
            case R.id.linear_tab_03:
                tv_tab_03.setTextColor(Color.parseColor("#FF0D36CD"));
                img_tab_03.setBackgroundResource(R.mipmap.icon_tab_03_sel);
                break;
        }
    }
    /**
     * View ids double as tab identifiers, which is why changeSelect and changeFragment switch on
     * the row ids.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            L.i("tabClickListener--------------------------------------------"+ view.getId());
            if (view.getId()!=currentId){
                changeSelect(view.getId());
                changeFragment(view.getId());
                currentId = view.getId();

            }
        }
    };

    /*---------两次退出程序事件开始----------*/
    boolean isState=true;
    @Override
    public void onBackPressed() {
        // The first press clears isState, shows a toast and starts a timer that restores isState
        // after 2000 ms on its own thread and then cancels itself; a press while isState is false
        // closes every activity tracked by ActivityStackManager, this one, and the process.
        if (isState) {
            isState = false;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isState = true;
                    timer.cancel();
                }
            }, 2000);
        } else {
            ActivityStackManager.getInstance().finishAllActivity();
            finish();
            System.exit(0);
        }
    }
    /*---------两次退出程序事件结束----------*/
}
