/*
 * Fills the title TextView and the RecyclerView fields of PriceLogActivity by id from a root view,
 * and nulls them on unbind, where a second call throws IllegalStateException. The one-argument
 * constructor searches the decor view of the activity's window, so the layout must already be set,
 * because a required view that is absent makes the lookup fail.
 */
package com.lormeria.yunma.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormeria.yunma.R;

public class PriceLogActivity_ViewBinding implements Unbinder {
  private PriceLogActivity target;

  public PriceLogActivity_ViewBinding(PriceLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceLogActivity_ViewBinding(PriceLogActivity target, View source) {
    this.target = target;

    target.header_title_tv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'header_title_tv'", TextView.class);
    target.rcyLog = Utils.findRequiredViewAsType(source, R.id.rcyLog, "field 'rcyLog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriceLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_title_tv = null;
    target.rcyLog = null;
  }
}
