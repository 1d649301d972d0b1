/*
 * Wires the settings screen's logout row to SettingActivity.logout on top of the base title
 * bindings, and undoes that wiring on unbind. A debouncing listener collapses rapid repeated taps.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private SettingActivity target;
    private View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target,
            View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView fails with an exception naming the 'logout' method if the layout has no
        // ly_logout view.
        view = Utils.findRequiredView(source, R.id.ly_logout, "method 'logout'");
        // The view is kept so unbind can remove its listener later.
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.logout(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that were already cleared, so a second unbind throws
        // instead of failing on null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        logoutView.setOnClickListener(null);
        logoutView = null;

        // This class's listener is released before the base bindings are cleared.
        super.unbind();
    }
}
