/*
 * Binds the report detail screen's views to an EvaluationReportDetailActivity and sends taps on
 * the edit and delete icons to its onEdit and onDelete methods. The constructor runs the parent
 * binding first. It then looks up each required view in the source hierarchy and fails if one is
 * missing. unbind reverses this: it clears the activity's fields and listeners, then hands off to
 * the parent. Each binding can be unbound only once, because the first call nulls the target.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class EvaluationReportDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields. It is null after unbind, which is what makes
     * a second unbind throw.
     */
    private EvaluationReportDetailActivity target;
    /**
     * Kept only so unbind can detach the listener set on the edit icon; viewDelete serves the same
     * purpose for the delete icon.
     */
    private View viewEdit;
    private View viewDelete;

    @UiThread
    public EvaluationReportDetailActivity_ViewBinding(final EvaluationReportDetailActivity activity, View source) {
        super(activity, source);
        target = activity;

        activity.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
        activity.llTemplate = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'llTemplate'", LinearLayout.class);
        activity.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);

        (viewEdit = Utils.findRequiredView(source, R.id.iv_edit, "method 'onEdit'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // The debouncing listener ignores further clicks until it re-enables itself,
                    // so a quick double tap calls onEdit only once.
                    @Override
                    public void doClick(View p0) {
                        activity.onEdit(p0);
                    }
                });

        (viewDelete = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDelete'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        activity.onDelete(p0);
                    }
                });
    }

    @Override
    public void unbind() {
        EvaluationReportDetailActivity target = this.target;
        // A null target means unbind already ran, and a repeated call fails loudly instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvReportName = null;
        target.llTemplate = null;
        target.llOperate = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps the activity reachable.
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;

        // The parent unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
