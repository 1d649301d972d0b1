/*
 * Wires LoginFragment to its layout with ButterKnife. The constructor finds each required view in
 * source, fills the fragment's view fields, and attaches debouncing click listeners that call the
 * fragment's handlers with the clicked view. unbind nulls those fields and detaches each listener,
 * and it throws if called a second time.
 */
package com.sellalin.consult.ui.login.fm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Views with click listeners are kept so unbind can detach them; the forgot-password and
   * register views have no fragment field and are held only here.
   */
  private View viewForgetPassword;

  private View viewLogin;

  private View viewRegister;

  private View viewPasswordToggle;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw, with the quoted text naming the
    // field or method in the message.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(v);
      }
    });
    // The checkbox is bound as a field only; its change listener is attached in
    // LoginFragment.initView, not here.
    target.cbAuto = Utils.findRequiredViewAsType(source, R.id.cb_auto, "field 'cbAuto'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_password_toggle, "field 'ivPasswordToggle' and method 'passwordToggle'");
    target.ivPasswordToggle = Utils.castView(view, R.id.iv_password_toggle, "field 'ivPasswordToggle'", ImageView.class);
    viewPasswordToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.passwordToggle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'getPasswordOrRegist'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPasswordOrRegist(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'regist'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.regist(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.cbAuto = null;
    target.ivPasswordToggle = null;

    // Detaching the listeners drops the views' references to the fragment's handlers.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewPasswordToggle.setOnClickListener(null);
    viewPasswordToggle = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
