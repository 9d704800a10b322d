/*
 * ButterKnife binder for MyFragment. The constructor finds tv_logout and linear_log in the source
 * view and assigns the tv_logout field. It attaches debouncing click listeners that call loginOut
 * and priceLinear. It keeps both views so unbind can remove those listeners and clear the field.
 */
package com.lormeria.yunma.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormeria.yunma.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    private View tvLogoutView;
    private View linearLogView;

    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source, and the quoted text names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'loginOut'");
        target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        tvLogoutView = view;
        // The listener captures the constructor's target parameter, not the field, so it keeps
        // calling that fragment until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_log, "method 'priceLinear'");
        linearLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.priceLinear();
            }
        });
    }


    @Override
    public void unbind() {
        MyFragment target = this.target;
        // this.target is set to null right after the check, so a second unbind call throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_logout = null;

        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        linearLogView.setOnClickListener(null);
        linearLogView = null;

    }
}
