/*
 * Binds TemplateDetailActivity's view fields and click handlers to the views in its inflated
 * layout, after the base class has bound its own title views. The constructor finds each required
 * view by id, casts it to the field's type and stores it on the activity. The five clickable views
 * are also kept here so that unbind can detach their listeners. unbind must run exactly once after
 * construction: it clears the activity's fields and listeners, then lets the base class clean up.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class TemplateDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Held only so that unbind can detect a second call; it is cleared first thing in unbind.
     */
    private TemplateDetailActivity target;

    /**
     * These are the views that received click listeners, kept so unbind can remove the listeners,
     * each of which captures the activity.
     */
    private View viewCustomerInfo;
    private View viewStartTime;
    private View viewEndTime;
    private View viewSaveDraft;
    private View viewSaveUpload;

    @UiThread
    public TemplateDetailActivity_ViewBinding(final TemplateDetailActivity target, View source) {
        // The base class binds the shared title views first, so its fields are set before this
        // class's fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.ed_template_name, "field 'etTemplateName'", EditText.class);
        target.templateParent = Utils.findRequiredViewAsType(source, R.id.ly_template, "field 'templateParent'", ViewGroup.class);
        target.lyInfo = Utils.findRequiredViewAsType(source, R.id.ly_info, "field 'lyInfo'", ViewGroup.class);
        // A view that carries both a field and a handler is looked up once, cast for the field,
        // and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_customer_info, "field 'tvCustomerInfo' and method 'selectCustomer'");
        target.tvCustomerInfo = Utils.castView(view, R.id.tv_customer_info, "field 'tvCustomerInfo'", TextView.class);
        viewCustomerInfo = view;
        // DebouncingOnClickListener drops further clicks until the current one has been processed,
        // so a quick double tap reaches selectCustomer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectCustomer(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consult_start_time, "field 'tvConsultStartTime' and method 'onStartTime'");
        target.tvConsultStartTime = Utils.castView(view, R.id.tv_consult_start_time, "field 'tvConsultStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartTime(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consult_end_time, "field 'tvConsultEndTime' and method 'onEndTime'");
        target.tvConsultEndTime = Utils.castView(view, R.id.tv_consult_end_time, "field 'tvConsultEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEndTime(clickedView);
            }
        });
        target.etConsultLength = Utils.findRequiredViewAsType(source, R.id.et_consult_length, "field 'etConsultLength'", EditText.class);
        target.checkBoxShareCustomer = Utils.findRequiredViewAsType(source, R.id.checkBox_share_customer, "field 'checkBoxShareCustomer'", CheckBox.class);
        target.checkBoxShareGuardian = Utils.findRequiredViewAsType(source, R.id.checkBox_share_guardian, "field 'checkBoxShareGuardian'", CheckBox.class);
        // The save buttons have no field on the activity; only their handlers are bound.
        view = Utils.findRequiredView(source, R.id.btn_save_draft, "method 'saveDraft'");
        viewSaveDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.saveDraft(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_upload, "method 'saveUpload'");
        viewSaveUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.saveUpload(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TemplateDetailActivity target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the view hierarchy.
        target.etTemplateName = null;
        target.templateParent = null;
        target.lyInfo = null;
        target.tvCustomerInfo = null;
        target.tvConsultStartTime = null;
        target.tvConsultEndTime = null;
        target.etConsultLength = null;
        target.checkBoxShareCustomer = null;
        target.checkBoxShareGuardian = null;

        // The listeners are removed because each anonymous listener holds the activity through the
        // captured target.
        viewCustomerInfo.setOnClickListener(null);
        viewCustomerInfo = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSaveDraft.setOnClickListener(null);
        viewSaveDraft = null;
        viewSaveUpload.setOnClickListener(null);
        viewSaveUpload = null;

        // Base cleanup runs last, in the reverse of the constructor's order.
        super.unbind();
    }
}
