/*
 * Binds the activity's annotated view fields to views found by id and releases them again. The
 * single-argument constructor searches the window's decor view, the two-argument one any given
 * root, so all nine ids must exist under that root or binding fails. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.lormeria.yunma;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainOldActivity_ViewBinding implements Unbinder {
  private MainOldActivity target;

  public MainOldActivity_ViewBinding(MainOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainOldActivity_ViewBinding(MainOldActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // class, and the quoted field name appears in that error message.
    target.main_container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'main_container'", FrameLayout.class);
    target.tab_linear = Utils.findRequiredViewAsType(source, R.id.tab_linear, "field 'tab_linear'", LinearLayout.class);
    target.tv_tab_01 = Utils.findRequiredViewAsType(source, R.id.tv_tab_01, "field 'tv_tab_01'", TextView.class);
    target.tv_tab_03 = Utils.findRequiredViewAsType(source, R.id.tv_tab_03, "field 'tv_tab_03'", TextView.class);
    target.img_tab_01 = Utils.findRequiredViewAsType(source, R.id.img_tab_01, "field 'img_tab_01'", ImageView.class);
    target.img_tab_03 = Utils.findRequiredViewAsType(source, R.id.img_tab_03, "field 'img_tab_03'", ImageView.class);
    target.linear_tab_01 = Utils.findRequiredViewAsType(source, R.id.linear_tab_01, "field 'linear_tab_01'", LinearLayout.class);
    target.linear_tab_03 = Utils.findRequiredViewAsType(source, R.id.linear_tab_03, "field 'linear_tab_03'", LinearLayout.class);
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
  }

  @Override
  public void unbind() {
    MainOldActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_container = null;
    target.tab_linear = null;
    target.tv_tab_01 = null;
    target.tv_tab_03 = null;
    target.img_tab_01 = null;
    target.img_tab_03 = null;
    target.linear_tab_01 = null;
    target.linear_tab_03 = null;
    target.status_bar = null;
  }
}
