/*
 * Binds OnlineStudentActivity's views by id onto its fields, connects five clickable views to its
 * handler methods, and undoes all of this in unbind. The base-class constructor runs first, so the
 * inherited fields are bound before this class's fields. Lookups use ButterKnife's required-view
 * helpers, which throw if a view is missing or has the wrong type. Clicks go through
 * DebouncingOnClickListener, which ignores repeat taps made in quick succession. unbind clears
 * this class's fields and listeners before calling the base unbind.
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

public class OnlineStudentActivity_ViewBinding extends BasePullRefreshTitleActivity_ViewBinding {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private OnlineStudentActivity target;

  /**
   * Views that carry a click handler are kept here only so unbind can detach their listeners.
   */
  private View viewRvAll;

  private View viewFreeConsult;

  private View viewFlAll;

  private View viewFlField;

  private View viewFlWay;

  @UiThread
  public OnlineStudentActivity_ViewBinding(final OnlineStudentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tvConsultTime'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.ivField = Utils.findRequiredViewAsType(source, R.id.iv_field, "field 'ivField'", ImageView.class);
    target.ivWay = Utils.findRequiredViewAsType(source, R.id.iv_way, "field 'ivWay'", ImageView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    // rv_all is both a field and a click target, so it is looked up once and then cast, with the
    // description naming both uses.
    view = Utils.findRequiredView(source, R.id.rv_all, "field 'rvAll' and method 'onAll'");
    target.rvAll = Utils.castView(view, R.id.rv_all, "field 'rvAll'", FrameLayout.class);
    viewRvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAll(v);
      }
    });
    target.rvField = Utils.findRequiredViewAsType(source, R.id.rv_field, "field 'rvField'", RecyclerView.class);
    target.rvWay = Utils.findRequiredViewAsType(source, R.id.rv_way, "field 'rvWay'", RecyclerView.class);
    // vLayer is declared as a plain View, so no cast is needed.
    target.vLayer = Utils.findRequiredView(source, R.id.v_layer, "field 'vLayer'");
    // The free-consult button is not stored on the activity; it is only wired to freeConsult.
    view = Utils.findRequiredView(source, R.id.btn_free_consult, "method 'freeConsult'");
    viewFreeConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.freeConsult(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_all, "method 'onAllPopup'");
    viewFlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllPopup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_field, "method 'onField'");
    viewFlField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onField(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_way, "method 'onWay'");
    viewFlWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWay(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineStudentActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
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

    // Detaching each listener drops the views' references to the activity through the anonymous
    // handlers.
    viewRvAll.setOnClickListener(null);
    viewRvAll = null;
    viewFreeConsult.setOnClickListener(null);
    viewFreeConsult = null;
    viewFlAll.setOnClickListener(null);
    viewFlAll = null;
    viewFlField.setOnClickListener(null);
    viewFlField = null;
    viewFlWay.setOnClickListener(null);
    viewFlWay = null;

    // The base bindings are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
