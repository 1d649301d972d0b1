/*
 * Binds the RecyclerView of a HealthManageActivity after the parent binding and clears it on
 * unbind. The view must exist in the layout, or the lookup fails.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class HealthManageActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private HealthManageActivity target;

    @UiThread
    public HealthManageActivity_ViewBinding(HealthManageActivity activity, View source) {
        super(activity, source);
        this.target = activity;

        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HealthManageActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
