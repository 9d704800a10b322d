/*
 * Binds the fragment's tvv field to the TextView with id tvv under the given root view, and nulls
 * it again on unbind, which may run only once.
 */
package com.lormeria.yunma.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.yunma.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvv = Utils.findRequiredViewAsType(source, R.id.tvv, "field 'tvv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvv = null;
  }
}
