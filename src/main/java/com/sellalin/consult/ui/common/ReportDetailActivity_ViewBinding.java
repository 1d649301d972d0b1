/*
 * Binds ReportDetailActivity's fields and click handlers to its layout and clears them again. The
 * constructor looks up each field view by id. For the edit, share and delete icons and the two
 * bottom buttons, it installs a debounced listener that calls the matching handler and keeps each
 * clicked view in a field. unbind nulls the activity's fields, removes those listeners and then
 * releases the base binding; calling it twice throws.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class ReportDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it first, so a second call is detected.
   */
  private ReportDetailActivity target;

  private View viewChangeReport;

  private View viewShare;

  private View viewDelete;

  private View viewConsultConfirm;

  private View viewDoubt;

  @UiThread
  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.templateParent = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'templateParent'", LinearLayout.class);
    // The two button bars are bound as plain View, so no cast is needed and the activity only
    // changes their visibility.
    target.lyUserButtons = Utils.findRequiredView(source, R.id.ly_user_buttons, "field 'lyUserButtons'");
    target.lyTeachButtons = Utils.findRequiredView(source, R.id.ly_teach_buttons, "field 'lyTeachButtons'");
    // Each icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_change_report, "field 'ivChangeReport' and method 'changeReport'");
    target.ivChangeReport = Utils.castView(view, R.id.iv_change_report, "field 'ivChangeReport'", ImageView.class);
    viewChangeReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeReport(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'shareReport'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareReport(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'deleteReport'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteReport(v);
      }
    });
    // The confirm and doubt buttons have handlers but no fields, so only their views are kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_consult_confirm, "method 'consultConfirm'");
    viewConsultConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.consultConfirm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_doubt, "method 'doubt'");
    viewDoubt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doubt(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportName = null;
    target.templateParent = null;
    target.lyUserButtons = null;
    target.lyTeachButtons = null;
    target.ivChangeReport = null;
    target.ivShare = null;
    target.ivDelete = null;

    // Each listener is removed so the views no longer call into the released activity.
    viewChangeReport.setOnClickListener(null);
    viewChangeReport = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewConsultConfirm.setOnClickListener(null);
    viewConsultConfirm = null;
    viewDoubt.setOnClickListener(null);
    viewDoubt = null;

    super.unbind();
  }
}
