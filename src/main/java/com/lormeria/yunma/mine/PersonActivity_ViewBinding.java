/*
 * ButterKnife binder for PersonActivity. The constructor looks up each view in source. It assigns
 * the five view fields and attaches debouncing click listeners that forward to back, picUp,
 * phoneCall, tvCall, priceLog, saleLog, share and logout. Every clickable view is kept in its own
 * field so unbind can detach its listener. unbind then clears the activity's view fields and can
 * succeed only once.
 */
package com.lormeria.yunma.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormeria.yunma.R;

public class PersonActivity_ViewBinding implements Unbinder {
    private PersonActivity target;

    private View perBackLinearView;
    private View picView;
    private View phoneLinearView;
    private View tvCallView;
    private View linearPriceView;
    private View linearSaleLogView;
    private View linearShareView;
    private View tvLogoutView;

    public PersonActivity_ViewBinding(PersonActivity target) {
        // Searches the activity's whole window by passing its decor view as the source.
        this(target, target.getWindow().getDecorView());
    }

    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.per_back_linear, "field 'per_back_linear' and method 'back'");
        target.per_back_linear = Utils.castView(view, R.id.per_back_linear, "field 'per_back_linear'", LinearLayout.class);
        perBackLinearView = view;
        // The listeners capture the final target parameter, so they keep calling this activity
        // until unbind detaches them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // pic is both a bound field and a click target, so it gets a cast field and a listener
        // like per_back_linear.
        view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'picUp'");
        target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
        picView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picUp();
            }
        });
        // These three views take no click, so findRequiredViewAsType finds and casts them in one
        // step, and no view reference is kept.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_ver = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tv_ver'", TextView.class);
        // Method-only bindings such as this one keep the view for unbind but assign no field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.phone_linear, "method 'phoneCall'");
        phoneLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phoneCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'tvCall'");
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_price, "method 'priceLog'");
        linearPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.priceLog();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_sale_log, "method 'saleLog'");
        linearSaleLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saleLog();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_share, "method 'share'");
        linearShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
    }


    @Override
    public void unbind() {
        PersonActivity target = this.target;
        // The field is nulled right after this check, so a second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field that the constructor set on the activity.
        target.per_back_linear = null;
        target.pic = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_ver = null;

        // Each listener is removed while its view is still referenced, then the reference is
        // dropped.
        perBackLinearView.setOnClickListener(null);
        perBackLinearView = null;
        picView.setOnClickListener(null);
        picView = null;
        phoneLinearView.setOnClickListener(null);
        phoneLinearView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        linearPriceView.setOnClickListener(null);
        linearPriceView = null;
        linearSaleLogView.setOnClickListener(null);
        linearSaleLogView = null;
        linearShareView.setOnClickListener(null);
        linearShareView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;

    }
}
