/*
 * Wires ForgetPasswordFragment to its layout with ButterKnife. The constructor looks up each
 * required view in source, stores it in the fragment's fields, and attaches debouncing click
 * listeners that forward to the fragment's handler methods. unbind reverses this: it nulls the
 * fragment's view fields and detaches every listener, and it may run only once per binding.
 */
package com.sellalin.consult.ui.login.fm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  /**
   * Each clicked view is held here only so unbind can remove its listener; these fields are set in
   * the constructor and cleared in unbind.
   */
  private View viewPasswordToggle;

  private View viewPasswordConfirmToggle;

  private View viewGetAuthcode;

  private View viewClose;

  private View viewConfirm;

  @UiThread
  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted string names the field in that error.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authcode, "field 'etAuthCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // A view that is both a field and a click target is fetched once, cast for the field, then
    // given a listener that calls the fragment's method with the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_password_toggle, "field 'ivPasswordToggle' and method 'passwordToggle'");
    target.ivPasswordToggle = Utils.castView(view, R.id.iv_password_toggle, "field 'ivPasswordToggle'", ImageView.class);
    viewPasswordToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.passwordToggle(v);
      }
    });
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_confirm_toggle, "field 'ivPasswordConfirmToggle' and method 'passwordConfirmToggle'");
    target.ivPasswordConfirmToggle = Utils.castView(view, R.id.iv_password_confirm_toggle, "field 'ivPasswordConfirmToggle'", ImageView.class);
    viewPasswordConfirmToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.passwordConfirmToggle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_authcode, "field 'btnGetAuthCode' and method 'getAuthcode'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_authcode, "field 'btnGetAuthCode'", Button.class);
    viewGetAuthcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuthcode(v);
      }
    });
    // The close and confirm views have no field in the fragment, only a handler, so this class is
    // the only place that keeps them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // close takes no argument, so the clicked view is not passed on.
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etAuthCode = null;
    target.etPassword = null;
    target.ivPasswordToggle = null;
    target.etPasswordConfirm = null;
    target.ivPasswordConfirmToggle = null;
    target.btnGetAuthCode = null;

    // Removing the listeners drops the references from the views back to the fragment's handlers.
    viewPasswordToggle.setOnClickListener(null);
    viewPasswordToggle = null;
    viewPasswordConfirmToggle.setOnClickListener(null);
    viewPasswordConfirmToggle = null;
    viewGetAuthcode.setOnClickListener(null);
    viewGetAuthcode = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
