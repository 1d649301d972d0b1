/*
 * Binds TeamActivity's views and click handlers from an inflated view tree, on top of the base
 * pull-refresh title binding. The constructor lets the base class bind first, then looks up each
 * required view by id, stores it in the activity's fields and attaches click listeners that
 * forward to activity methods. unbind reverses this: it clears the activity's fields, detaches
 * every listener and then lets the base class clean up. Construction is marked for the UI thread,
 * and unbind may run only once.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity_ViewBinding;

public class TeamActivity_ViewBinding extends BasePullRefreshTitleActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind to mark the bindings as
   * cleared.
   */
  private TeamActivity target;

  /**
   * Kept only so unbind can detach the click listeners attached in the constructor.
   */
  private View rvAllView;
  private View btnFreeConsultView;
  private View flAllView;
  private View flFieldView;
  private View flWayView;

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    // The base binding binds the inherited views before this class binds its own.
    super(target, source);

    this.target = target;

    // Throws if no view with this id exists or if it is not a TextView; the quoted text names the
    // field in that error.
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tvConsultTime'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.ivField = Utils.findRequiredViewAsType(source, R.id.iv_field, "field 'ivField'", ImageView.class);
    target.ivWay = Utils.findRequiredViewAsType(source, R.id.iv_way, "field 'ivWay'", ImageView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    // rv_all is both a field and a click target, so it is found once as a plain View, then cast to
    // FrameLayout and given a listener.
    rvAllView = Utils.findRequiredView(source, R.id.rv_all, "field 'rvAll' and method 'onAll'");
    target.rvAll = Utils.castView(rvAllView, R.id.rv_all, "field 'rvAll'", FrameLayout.class);
    // Each debounced listener ignores a click that arrives straight after another, so a quick
    // double tap calls the handler once.
    rvAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAll(p0);
      }
    });
    target.rvField = Utils.findRequiredViewAsType(source, R.id.rv_field, "field 'rvField'", RecyclerView.class);
    target.rvWay = Utils.findRequiredViewAsType(source, R.id.rv_way, "field 'rvWay'", RecyclerView.class);
    // Stored as a plain View, so no type check applies.
    target.vLayer = Utils.findRequiredView(source, R.id.v_layer, "field 'vLayer'");

    // Found only to attach a click handler; the activity has no field for it.
    btnFreeConsultView = Utils.findRequiredView(source, R.id.btn_free_consult, "method 'freeConsult'");
    btnFreeConsultView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.freeConsult(p0);
      }
    });

    flAllView = Utils.findRequiredView(source, R.id.fl_all, "method 'onAllPopup'");
    flAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAllPopup(p0);
      }
    });

    flFieldView = Utils.findRequiredView(source, R.id.fl_field, "method 'onField'");
    flFieldView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onField(p0);
      }
    });

    flWayView = Utils.findRequiredView(source, R.id.fl_way, "method 'onWay'");
    flWayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWay(p0);
      }
    });
  }

  @Override public void unbind() {
    TeamActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsultTime = null;
    target.ivAll = null;
    target.ivField = null;
    target.ivWay = null;
    target.tvField = null;
    target.tvWay = null;
    target.rvAll = null;
    target.rvField = null;
    target.rvWay = null;
    target.vLayer = null;

    // Detaching the listeners stops the released views from calling back into the activity.
    rvAllView.setOnClickListener(null);
    rvAllView = null;
    btnFreeConsultView.setOnClickListener(null);
    btnFreeConsultView = null;
    flAllView.setOnClickListener(null);
    flAllView = null;
    flFieldView.setOnClickListener(null);
    flFieldView = null;
    flWayView.setOnClickListener(null);
    flWayView = null;

    // The base class is unbound last, after this class has released its own views.
    super.unbind();
  }
}
