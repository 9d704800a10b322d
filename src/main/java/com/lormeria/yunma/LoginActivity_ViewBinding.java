/*
 * Connects LoginActivity's annotated fields and click handlers to views found under a root view,
 * and undoes this in unbind. The constructor resolves each id, casting where the field has a
 * specific type. It keeps every clicked view in its own field so unbind can later detach the
 * listener. Both login_img_xieyi and login_xieyi_linear route to xieyi(). unbind works once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.lormeria.yunma;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvLogin;
  private View viewLoginImgXieyi;
  private View viewLinearPwRem;
  private View viewLoginXieyiLinear;
  private View viewTvPri;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id cannot be found or
    // has the wrong type.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_pw = Utils.findRequiredViewAsType(source, R.id.edit_pw, "field 'edit_pw'", EditText.class);
    target.xian_name = Utils.findRequiredView(source, R.id.xian_name, "field 'xian_name'");
    target.xian_pw = Utils.findRequiredView(source, R.id.xian_pw, "field 'xian_pw'");
    target.img_pw_rem = Utils.findRequiredViewAsType(source, R.id.img_pw_rem, "field 'img_pw_rem'", ImageView.class);
    target.tv_pw_rem = Utils.findRequiredViewAsType(source, R.id.tv_pw_rem, "field 'tv_pw_rem'", TextView.class);
    // This view is both the tv_login field and the login() click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'login'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewTvLogin = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on the button
    // starts one login() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_img_xieyi, "field 'login_img_xieyi' and method 'xieyi'");
    target.login_img_xieyi = Utils.castView(view, R.id.login_img_xieyi, "field 'login_img_xieyi'", ImageView.class);
    viewLoginImgXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    // No field exists for this row; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.linear_pw_rem, "method 'pwRem'");
    viewLinearPwRem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwRem();
      }
    });
    // A second route to xieyi(): tapping the icon or this row each flips the agreement state once.
    view = Utils.findRequiredView(source, R.id.login_xieyi_linear, "method 'xieyi'");
    viewLoginXieyiLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pri, "method 'priDetail'");
    viewTvPri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priDetail();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.edit_name = null;
    target.edit_pw = null;
    target.xian_name = null;
    target.xian_pw = null;
    target.img_pw_rem = null;
    target.tv_pw_rem = null;
    target.tv_login = null;
    target.login_img_xieyi = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewLoginImgXieyi.setOnClickListener(null);
    viewLoginImgXieyi = null;
    viewLinearPwRem.setOnClickListener(null);
    viewLinearPwRem = null;
    viewLoginXieyiLinear.setOnClickListener(null);
    viewLoginXieyiLinear = null;
    viewTvPri.setOnClickListener(null);
    viewTvPri = null;
  }
}
