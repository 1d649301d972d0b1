/*
 * Connects ReservationActivity's layout views to its fields and routes taps on the two time fields
 * and the commit button to the activity's handlers. The constructor finds each required view,
 * casts it, and attaches a debouncing click listener. unbind reverses all of this and then defers
 * to the base binding.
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

public class ReservationActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private ReservationActivity target;

    /**
     * These views are kept so unbind can detach their listeners; commitView has no matching
     * activity field, since it exists only for its click.
     */
    private View startTimeView;
    private View endTimeView;
    private View commitView;

    @UiThread
    public ReservationActivity_ViewBinding(ReservationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // One lookup serves both the field and the click handler, so the same view is cast into
        // the field and given the listener.
        View startTimeInvokeView = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onStartTime'");
        target.tvStartTime = Utils.castView(startTimeInvokeView, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        this.startTimeView = startTimeInvokeView;
        // Taps go through a debouncing listener, so the handler is invoked with the tapped view
        // rather than the original click.
        this.startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartTime(v);
            }
        });

        View endTimeInvokeView = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onEndTime'");
        target.tvEndTime = Utils.castView(endTimeInvokeView, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        this.endTimeView = endTimeInvokeView;
        this.endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndTime(v);
            }
        });

        View commitInvokeView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
        this.commitView = commitInvokeView;
        this.commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommit(v);
            }
        });
    }

    /**
     * Clears every field and listener this binding set, then calls the base unbind. A second call
     * finds target already null and throws.
     */
    @Override
    public void unbind() {
        ReservationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is nulled before anything else, so any later unbind call fails fast
            // instead of clearing the fields twice.
            this.target = null;
            target.etContent = null;
            target.tvStartTime = null;
            target.tvEndTime = null;
            startTimeView.setOnClickListener(null);
            this.startTimeView = null;
            endTimeView.setOnClickListener(null);
            this.endTimeView = null;
            commitView.setOnClickListener(null);
            this.commitView = null;
            super.unbind();
        }
    }
}
