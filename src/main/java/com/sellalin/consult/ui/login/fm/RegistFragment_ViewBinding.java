/*
 * Connects RegistFragment's @BindView fields and @OnClick methods to the views of its inflated
 * layout. The constructor looks up each required view by id, casts it, and stores it in the
 * fragment. For each of the four clickable views it also keeps a reference and installs a listener
 * that calls the matching fragment method. unbind undoes all of this and may run only once.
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

public class RegistFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private RegistFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewPasswordToggle;

  private View viewPasswordConfirmToggle;

  private View viewGetAuthCode;

  private View viewRegister;

  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife fails if the id is missing from the layout or the view has the wrong type. The
    // description string names the field in that error.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authcode, "field 'etAuthCode'", EditText.class);
    // The lookup and the cast are done as separate steps here because this view is used both as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_password_toggle, "field 'ivPasswordToggle' and method 'passwordToggle'");
    target.ivPasswordToggle = Utils.castView(view, R.id.iv_password_toggle, "field 'ivPasswordToggle'", ImageView.class);
    viewPasswordToggle = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled on the main thread.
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
    target.cbAuto = Utils.findRequiredViewAsType(source, R.id.cb_auto, "field 'cbAuto'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_get_authcode, "field 'btnGetAuthCode' and method 'getAuthCode'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_authcode, "field 'btnGetAuthCode'", Button.class);
    viewGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuthCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistFragment target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.etAuthCode = null;
    target.ivPasswordToggle = null;
    target.etPasswordConfirm = null;
    target.ivPasswordConfirmToggle = null;
    target.cbAuto = null;
    target.btnGetAuthCode = null;
    target.btnRegister = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    viewPasswordToggle.setOnClickListener(null);
    viewPasswordToggle = null;
    viewPasswordConfirmToggle.setOnClickListener(null);
    viewPasswordConfirmToggle = null;
    viewGetAuthCode.setOnClickListener(null);
    viewGetAuthCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
