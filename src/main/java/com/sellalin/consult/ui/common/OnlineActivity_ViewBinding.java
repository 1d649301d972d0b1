/*
 * Extends the base title binding. The constructor calls super first so the base views are bound,
 * then binds the consult-time text, the recycler view and the free-consult button. unbind clears
 * this class's fields and click listener, then calls super.unbind, which is the reverse of the
 * constructor's order.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class OnlineActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private OnlineActivity target;

  private View freeConsultView;

  @UiThread
  public OnlineActivity_ViewBinding(final OnlineActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tvConsultTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_free_consult, "method 'freeConsult'");
    freeConsultView = view;
    // Debounced, so a quick double tap calls freeConsult only once and does not start two
    // sessions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.freeConsult(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineActivity target = this.target;
    // The guard uses this class's own target copy; a second unbind throws here, before the base
    // class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsultTime = null;
    target.recyclerView = null;

    freeConsultView.setOnClickListener(null);
    freeConsultView = null;

    // Called last, so the subclass fields are released before the base bindings.
    super.unbind();
  }
}
