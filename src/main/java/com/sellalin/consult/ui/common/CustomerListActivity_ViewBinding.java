/*
 * Attaches CustomerListActivity's recycler view from a layout source, and clears it again in
 * unbind after the base binding's views.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class CustomerListActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private CustomerListActivity target;

    @UiThread
    public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no recycler_view, so the activity never runs with a null list.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomerListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
