/*
 * Looks up the title TextView and the RecyclerView of SaleLogActivity by id and stores them in its
 * fields; unbind nulls them and throws IllegalStateException when called a second time. Given only
 * the activity, the constructor searches the decor view of its window, so the layout has to be set
 * first, as onCreate does before ButterKnife.bind.
 */
package com.lormeria.yunma.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.yunma.R;

public class SaleLogActivity_ViewBinding implements Unbinder {
  private SaleLogActivity target;

  public SaleLogActivity_ViewBinding(SaleLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleLogActivity_ViewBinding(SaleLogActivity target, View source) {
    this.target = target;

    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    target.rcyLog = Utils.findRequiredViewAsType(source, R.id.rcyLog, "field 'rcyLog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_title_tv = null;
    target.rcyLog = null;
  }
}
