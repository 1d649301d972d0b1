/*
 * Connects RegistActivity's iv_close view to close() through a debouncing click listener and
 * undoes that in unbind(). The constructor fails through Utils.findRequiredView when the view is
 * missing. unbind() may run only once; a second call throws.
 */
package com.sellalin.consult.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class RegistActivity_ViewBinding implements Unbinder {

    private RegistActivity target;

    private View closeView;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target, View source) {
        this.target = target;

        View view = null;

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() hit the check above, and removing the
        // listener stops the view from calling into the activity.
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
