/*
 * Wires the share screen's views. The constructor finds the report name and content views in
 * source, stores them in the activity's fields, and links a debounced click on the report name to
 * openReport. unbind clears all of these, then the base bindings.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class CommunityShareActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    private CommunityShareActivity target3;

    private View reportNameView;

    @UiThread
    public CommunityShareActivity_ViewBinding(CommunityShareActivity target, View source) {
        super(target, source);
        target3 = target;

        View rptName = Utils.findRequiredView(source, R.id.tv_report_name, "field 'tvReportName' and method 'openReport'");
        target.tvReportName = Utils.castView(rptName, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
        reportNameView = rptName;
        // The debouncing listener drops rapid repeat taps, so the report picker is not started
        // twice by one quick double tap.
        rptName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openReport(view);
            }
        });

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        CommunityShareActivity target = this.target3;
        // A second unbind throws, since target3 is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.tvReportName = null;
        target.etContent = null;

        // The listener is removed from the stored view so the view no longer holds the activity.
        reportNameView.setOnClickListener(null);
        reportNameView = null;

        super.unbind();
    }
}
