/*
 * Connects ConsultFragment's fields and free-consult button to the inflated view, then detaches
 * them when unbound. The constructor looks up each view by id and fails if any is missing. unbind
 * clears the fields and the click listener, and may run only once.
 */
package com.sellalin.consult.ui.main.fm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

/**
 * Binds ConsultFragment's views and its free-consult click, in the form of the other
 * ButterKnife bindings of this package.
 */
public class ConsultFragment_ViewBinding implements Unbinder {
  private ConsultFragment target;

  private View viewFreeConsult;

  @UiThread
  public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tvConsultTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button view is kept so unbind can remove its listener; the debouncing listener drops
    // rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_free_consult, "method 'freeConsult'");
    viewFreeConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.freeConsult(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvConsultTime = null;
    target.recyclerView = null;

    viewFreeConsult.setOnClickListener(null);
    viewFreeConsult = null;
  }
}
