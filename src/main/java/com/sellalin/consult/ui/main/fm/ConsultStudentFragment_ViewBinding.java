/*
 * Connects ConsultStudentFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and wires five clickable views to fragment
 * handlers through debouncing listeners. Those five views are also kept here so unbind can detach
 * their listeners. unbind must follow construction and works only once: it clears the fragment's
 * fields and listeners, then passes control to the parent binding.
 */
package com.sellalin.consult.ui.main.fm;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BasePullRefreshFragment_ViewBinding;

public class ConsultStudentFragment_ViewBinding extends BasePullRefreshFragment_ViewBinding {
  private ConsultStudentFragment target;

  /**
   * These views are held only so unbind can remove their click listeners; rvAll is also a fragment
   * field, but the other four are not.
   */
  private View viewRvAll;

  private View viewFreeConsult;

  private View viewFlAll;

  private View viewFlField;

  private View viewFlWay;

  @UiThread
  public ConsultStudentFragment_ViewBinding(final ConsultStudentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type. A layout change therefore fails when the fragment is bound, rather than
    // later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tvConsultTime'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.ivField = Utils.findRequiredViewAsType(source, R.id.iv_field, "field 'ivField'", ImageView.class);
    target.ivWay = Utils.findRequiredViewAsType(source, R.id.iv_way, "field 'ivWay'", ImageView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    // rv_all is both a field and a click target, so it is found once as a plain View, cast to
    // FrameLayout for the field, and kept in viewRvAll for unbind.
    view = Utils.findRequiredView(source, R.id.rv_all, "field 'rvAll' and method 'onAll'");
    target.rvAll = Utils.castView(view, R.id.rv_all, "field 'rvAll'", FrameLayout.class);
    viewRvAll = view;
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap calls onAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAll(v);
      }
    });
    target.rvField = Utils.findRequiredViewAsType(source, R.id.rv_field, "field 'rvField'", RecyclerView.class);
    target.rvWay = Utils.findRequiredViewAsType(source, R.id.rv_way, "field 'rvWay'", RecyclerView.class);
    target.vLayer = Utils.findRequiredView(source, R.id.v_layer, "field 'vLayer'");
    // The free-consult button has a handler but no field on the fragment, so it is reachable only
    // through viewFreeConsult.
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
    ConsultStudentFragment target = this.target;
    // target is nulled before anything else, so a second unbind fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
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

    // The listeners capture target, so removing them stops the views from holding on to the
    // fragment after unbinding.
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

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
