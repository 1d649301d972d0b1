/*
 * Binds the list screen's bottom bar and its create and delete buttons to an
 * EvaluationReportListActivity, and sends their taps to create and delete. The two buttons are
 * both fields and click targets, so each is looked up once and then cast to its field's type.
 * unbind clears the three fields and the two listeners, then calls the parent, and it can run only
 * once.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity_ViewBinding;

public class EvaluationReportListActivity_ViewBinding extends BasePullRefreshTitleActivity_ViewBinding {
    private EvaluationReportListActivity target;
    private View viewCreate;
    private View viewDelete;

    @UiThread
    public EvaluationReportListActivity_ViewBinding(final EvaluationReportListActivity activity, View source) {
        super(activity, source);
        target = activity;

        activity.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        // The lookup fails if the view is missing. The description names both the field and the
        // method, so a failure message points at both uses.
        View createView = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'create'");
        // castView checks that the found view is a TextView before it is stored in tvCreate.
        activity.tvCreate = Utils.castView(createView, R.id.tv_create, "field 'tvCreate'", TextView.class);
        viewCreate = createView;
        // The debouncing listener drops a rapid second tap, so a double tap starts the create flow
        // only once.
        createView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        activity.create(p0);
                    }
                });

        View deleteView = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
        activity.tvDelete = Utils.castView(deleteView, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        activity.delete(p0);
                    }
                });
    }

    @Override
    public void unbind() {
        EvaluationReportListActivity target = this.target;
        if (target == null) {
            // A null target means unbind already ran, and a repeat call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flBottom = null;
        target.tvCreate = null;
        target.tvDelete = null;

        // Removing the listeners drops their references to the activity.
        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;

        super.unbind();
    }
}
