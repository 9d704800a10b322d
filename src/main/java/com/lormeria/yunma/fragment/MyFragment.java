/*
 * A "mine" tab fragment built on BaseFragment with the fragment_mine layout. Its generated binding
 * routes the linear_log click to priceLinear, which opens PriceLogActivity. It routes the
 * tv_logout click to loginOut. onHiddenChanged records the latest hidden state in myHidden.
 */
package com.lormeria.yunma.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormeria.yunma.BaseFragment;
import com.lormeria.yunma.R;
import com.lormeria.yunma.mine.PriceLogActivity;
import com.lormeria.yunma.util.L;

public class MyFragment extends BaseFragment {
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    /**
     * Holds the last value passed to onHiddenChanged; it starts false.
     */
    boolean myHidden = false;

    @Override
    protected int rootLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewMap(Bundle mBundle) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.i("MyFragment hidden====" + hidden);
        myHidden = hidden;

    }



    @Override
    public void onResume() {
        super.onResume();
        L.i("MyFragment onResume");

    }

    @OnClick(R.id.linear_log)
    public void priceLinear(){
        startActivity(new Intent(getContext(),PriceLogActivity.class));
    }
    @OnClick(R.id.tv_logout)
    public void loginOut() {

    }


    private void logOut() {
        // Returns early when netTip() is true.
        if (netTip()) {
            return;
        }
    }

}
