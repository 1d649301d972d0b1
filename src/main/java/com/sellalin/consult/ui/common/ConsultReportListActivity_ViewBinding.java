/*
 * Attaches ConsultReportListActivity's bottom bar and its create and delete buttons from a layout
 * source, and sends clicks on those buttons to the activity's create and delete methods. unbind
 * undoes every assignment and listener, and then lets the base binding clear its own views.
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

public class ConsultReportListActivity_ViewBinding extends BasePullRefreshTitleActivity_ViewBinding {

    /**
     * Holds the activity until unbind; null means the bindings were already cleared.
     */
    private ConsultReportListActivity target;

    private View createView;
    private View deleteView;

    @UiThread
    public ConsultReportListActivity_ViewBinding(ConsultReportListActivity target, View source) {
        // The base binding attaches the inherited list views before this class attaches its own.
        super(target, source);

        this.target = target;

        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        // findRequiredView throws if the layout has no tv_create; the message names the field and
        // the method that need it.
        View createView = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'create'");
        target.tvCreate = Utils.castView(createView, R.id.tv_create, "field 'tvCreate'", TextView.class);
        this.createView = createView;
        // The debouncing listener ignores clicks that come in quick succession, then calls create.
        createView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.create(v);
            }
        });
        View deleteView = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
        target.tvDelete = Utils.castView(deleteView, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultReportListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flBottom = null;
        target.tvCreate = null;
        target.tvDelete = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listeners hold.
        this.createView.setOnClickListener(null);
        this.createView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;

        super.unbind();
    }
}
