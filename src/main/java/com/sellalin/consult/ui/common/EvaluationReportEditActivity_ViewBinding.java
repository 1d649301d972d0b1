/*
 * Binds the edit screen's name field and template container to an EvaluationReportEditActivity and
 * sends taps on the draft and upload buttons to onDraft and onUpload. The constructor runs the
 * parent binding first, and any required view missing from the layout makes the lookup fail.
 * unbind clears the fields and listeners, then calls the parent, and it can run only once.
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

public class EvaluationReportEditActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private EvaluationReportEditActivity target;
    /**
     * Kept only so unbind can detach the listener on the draft button; viewUpload does the same
     * for the upload button.
     */
    private View viewDraft;
    private View viewUpload;

    @UiThread
    public EvaluationReportEditActivity_ViewBinding(final EvaluationReportEditActivity activity, View source) {
        super(activity, source);
        target = activity;

        activity.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", TextView.class);
        activity.llTemplate = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'llTemplate'", LinearLayout.class);

        (viewDraft = Utils.findRequiredView(source, R.id.tv_draft, "method 'onDraft'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // The debouncing listener drops a rapid second tap, so one quick double tap
                    // does not start two saves.
                    @Override
                    public void doClick(View p0) {
                        activity.onDraft(p0);
                    }
                });

        (viewUpload = Utils.findRequiredView(source, R.id.tv_upload, "method 'onUpload'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        activity.onUpload(p0);
                    }
                });
    }

    @Override
    public void unbind() {
        EvaluationReportEditActivity target = this.target;
        if (target == null) {
            // A null target means unbind has already run, so a second call throws instead of
            // passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etReportName = null;
        target.llTemplate = null;

        // Removing the listeners drops their references to the activity.
        viewDraft.setOnClickListener(null);
        viewDraft = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;

        // The parent unbind runs after this class's own fields are cleared.
        super.unbind();
    }
}
