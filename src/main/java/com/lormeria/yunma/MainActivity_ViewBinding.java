/*
 * Connects MainActivity's status_bar and mine_tab fields and routes debounced clicks from five
 * views to mine, caiji, assi, gate and sale. Each clicked view is kept in a field so unbind can
 * detach its listener. unbind clears the fields and throws IllegalStateException if called again.
 */
package com.lormeria.yunma;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewMineTab;
  private View viewReaCaiji;
  private View viewReaAssi;
  private View viewReaGate;
  private View viewReaSale;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    // mine_tab is both a field and the click target for mine(), so it is looked up once and then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.mine_tab, "field 'mine_tab' and method 'mine'");
    target.mine_tab = Utils.castView(view, R.id.mine_tab, "field 'mine_tab'", LinearLayout.class);
    viewMineTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine();
      }
    });
    // The rea_* tiles have no fields; each is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rea_caiji, "method 'caiji'");
    viewReaCaiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caiji();
      }
    });
    view = Utils.findRequiredView(source, R.id.rea_assi, "method 'assi'");
    viewReaAssi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rea_gate, "method 'gate'");
    viewReaGate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rea_sale, "method 'sale'");
    viewReaSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sale();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.status_bar = null;
    target.mine_tab = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    viewMineTab.setOnClickListener(null);
    viewMineTab = null;
    viewReaCaiji.setOnClickListener(null);
    viewReaCaiji = null;
    viewReaAssi.setOnClickListener(null);
    viewReaAssi = null;
    viewReaGate.setOnClickListener(null);
    viewReaGate = null;
    viewReaSale.setOnClickListener(null);
    viewReaSale = null;
  }
}
