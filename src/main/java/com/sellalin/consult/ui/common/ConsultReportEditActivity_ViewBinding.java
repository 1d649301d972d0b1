/*
 * Binds ConsultReportEditActivity's view fields and listeners to a layout, forwarding each text,
 * check and click event to the matching handler on the activity. The constructor looks each view
 * up by id, stores it on the target, and keeps its own reference so unbind can still detach the
 * listener after the target's fields are nulled. unbind can run once; a second call throws.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class ConsultReportEditActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private ConsultReportEditActivity target;

  /**
   * These references outlive the target's nulled fields so unbind can still remove each listener.
   */
  private View viewConsultLength;
  private TextWatcher consultLengthWatcher;
  private View viewShareToCustomer;
  private View viewShareToGuardian;
  private View viewDraft;
  private View viewUpload;
  private View viewChooseCustomer;
  private View viewStartTime;
  private View viewEndTime;

  @UiThread
  public ConsultReportEditActivity_ViewBinding(ConsultReportEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout, so dropping one of these
    // views fails at bind time rather than later.
    target.etReportName = Utils.findRequiredViewAsType(source, R.id.et_report_name, "field 'etReportName'", TextView.class);
    target.llTemplate = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'llTemplate'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvConsultStartTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_start_time, "field 'tvConsultStartTime'", TextView.class);
    target.tvConsultEndTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_end_time, "field 'tvConsultEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_consult_length, "field 'etConsultLength' and method 'onConsultLength'");
    target.etConsultLength = Utils.castView(view, R.id.et_consult_length, "field 'etConsultLength'", EditText.class);
    viewConsultLength = view;
    // Only onTextChanged is forwarded, matching the TEXT_CHANGED callback on onConsultLength; the
    // other two callbacks do nothing.
    consultLengthWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onConsultLength(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(consultLengthWatcher);
    // The check listeners forward every state change, including one caused by a setChecked call
    // from code.
    view = Utils.findRequiredView(source, R.id.cb_share_to_customer, "field 'cbShareToCustomer' and method 'onSharedToCustomer'");
    target.cbShareToCustomer = Utils.castView(view, R.id.cb_share_to_customer, "field 'cbShareToCustomer'", CheckBox.class);
    viewShareToCustomer = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSharedToCustomer(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_share_to_guardian, "field 'cbShareToGuardian' and method 'onSharedToGuardian'");
    target.cbShareToGuardian = Utils.castView(view, R.id.cb_share_to_guardian, "field 'cbShareToGuardian'", CheckBox.class);
    viewShareToGuardian = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSharedToGuardian(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "method 'onDraft'");
    viewDraft = view;
    // DebouncingOnClickListener drops clicks that come right after one it just passed on, which
    // keeps a double tap from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDraft(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onUpload'");
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpload(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_customer, "method 'onChooseCustomer'");
    viewChooseCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseCustomer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult_start_time, "method 'onChooseStartTime'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseStartTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult_end_time, "method 'onChooseEndTime'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseEndTime(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first, so a repeat call reaches the exception
    // instead of clearing again.
    ConsultReportEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReportName = null;
    target.llTemplate = null;
    target.tvCustomerName = null;
    target.tvConsultStartTime = null;
    target.tvConsultEndTime = null;
    target.etConsultLength = null;
    target.cbShareToCustomer = null;
    target.cbShareToGuardian = null;

    ((TextView) viewConsultLength).removeTextChangedListener(consultLengthWatcher);
    consultLengthWatcher = null;
    viewConsultLength = null;
    ((CompoundButton) viewShareToCustomer).setOnCheckedChangeListener(null);
    viewShareToCustomer = null;
    ((CompoundButton) viewShareToGuardian).setOnCheckedChangeListener(null);
    viewShareToGuardian = null;
    // Click listeners are cleared so the views stop calling into a target whose fields are gone.
    viewDraft.setOnClickListener(null);
    viewDraft = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewChooseCustomer.setOnClickListener(null);
    viewChooseCustomer = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
