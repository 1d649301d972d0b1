/*
 * Binds EntryInfoActivity's fields to its layout views and wires two click handlers. The birthday
 * text opens the date picker through onBirth, and the commit button submits through onCommit. The
 * two clickable views are kept so that unbind can detach their listeners after clearing the
 * fields.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class EntryInfoActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private EntryInfoActivity target;

  private View birthView;

  private View commitView;

  @UiThread
  public EntryInfoActivity_ViewBinding(final EntryInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The birthday view is both a field and a click target, so a single lookup serves both.
    target.tvBirth = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onBirth'"), R.id.tv_birth, "field 'tvBirth'", TextView.class);
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBirth(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // The commit button is only a click target, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntryInfoActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBirth = null;
    target.etName = null;
    target.rgSex = null;
    target.etMobile = null;

    birthView.setOnClickListener(null);
    birthView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
