/*
 * Connects ScheduleActivity's root view and date header to its fields and clears them on unbind.
 * No click listeners are bound here.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class ScheduleActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private ScheduleActivity target;

    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
        super(target, source);
        this.target = target;
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    /**
     * Nulls the target first so a second unbind throws, then clears both fields and defers to the
     * base binding.
     */
    @Override
    public void unbind() {
        ScheduleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.root = null;
            target.tvDate = null;
            super.unbind();
        }
    }
}
