/*
 * A home tab fragment whose tvv text view opens MyWebView with a fixed title and page url.
 * BaseFragment drives setup through rootLayout, initViewMap and initView. The hidden-state changes
 * are only logged.
 */
package com.lormeria.yunma.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lormeria.yunma.BaseFragment;
import com.lormeria.yunma.R;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.webview.MyWebView;

public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.tvv)
    TextView tvv;

    @Override
    protected int rootLayout() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initViewMap(Bundle mBundle) {


    }

    @Override
    protected void initView() {
        // tvv is a ButterKnife-bound field; this listener needs it to be bound before initView
        // runs.
        tvv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //webview
                Intent intent_quest = new Intent(getContext(), MyWebView.class);
                intent_quest.putExtra("title", "测试webview加载");
                intent_quest.putExtra("url", "http://app.example/privacyPolicy/privacyPolicy.html");
                startActivity(intent_quest);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag reaches only the log; nothing else here reacts to it.
        L.i("onHiddenChanged--------------" + hidden);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
