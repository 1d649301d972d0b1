/*
 * Binds the detail screen's views and click handlers in the Butter Knife generated style. The
 * constructor runs the base binding first, then looks up each required view by id, stores it in
 * the activity's fields, and wraps five clickable views in DebouncingOnClickListener instances
 * that call the matching activity handlers. unbind undoes this in reverse: it clears the activity
 * fields, removes the listeners and then calls the base unbind.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class ConsultReportDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConsultReportDetailActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View editView;

  private View shareView;

  private View deleteView;

  private View confirmView;

  private View doubtView;

  @UiThread
  public ConsultReportDetailActivity_ViewBinding(final ConsultReportDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method if the layout lacks the id or the
    // view has the wrong type.
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.llTemplate = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'llTemplate'", LinearLayout.class);
    target.llEvaluatorOperate = Utils.findRequiredViewAsType(source, R.id.ll_evaluator_operate, "field 'llEvaluatorOperate'", LinearLayout.class);
    target.llStudentOperate = Utils.findRequiredViewAsType(source, R.id.ll_student_operate, "field 'llStudentOperate'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onEdit'");
    editView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one edit screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doubt, "method 'onDoubt'");
    doubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoubt(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultReportDetailActivity target = this.target;
    // Calling unbind twice throws instead of failing on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportName = null;
    target.llTemplate = null;
    target.llEvaluatorOperate = null;
    target.llStudentOperate = null;
    target.rlInfo = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    editView.setOnClickListener(null);
    editView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    doubtView.setOnClickListener(null);
    doubtView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
