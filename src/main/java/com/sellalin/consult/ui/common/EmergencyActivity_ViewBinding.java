/*
 * Connects EmergencyActivity's ButterKnife fields to the views in its layout and routes clicks on
 * the emergency call button to emergencyCall. The constructor fills every field after the base
 * class binds its own views. unbind clears those fields and the listener, so the activity holds no
 * view references afterward.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class EmergencyActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private EmergencyActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View emergencyCallView;

  @UiThread
  public EmergencyActivity_ViewBinding(final EmergencyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at bind time if the layout has no view with that id.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    View view;
    target.btnEmergencyCall = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_emergency_call, "field 'btnEmergencyCall' and method 'emergencyCall'"), R.id.btn_emergency_call, "field 'btnEmergencyCall'", Button.class);
    emergencyCallView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach emergencyCall.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emergencyCall(v);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.timer, "field 'time'", Chronometer.class);
    target.timerTip = Utils.findRequiredViewAsType(source, R.id.timer_tip, "field 'timerTip'", TextView.class);
    target.timerTipContainer = Utils.findRequiredViewAsType(source, R.id.timer_tip_container, "field 'timerTipContainer'", LinearLayout.class);
    target.audioRecordBtn = Utils.findRequiredViewAsType(source, R.id.audioRecordBtn, "field 'audioRecordBtn'", Button.class);
    target.audioAnimLayout = Utils.findRequiredView(source, R.id.layoutPlayAudio, "field 'audioAnimLayout'");
  }

  @Override
  public void unbind() {
    EmergencyActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.btnEmergencyCall = null;
    target.time = null;
    target.timerTip = null;
    target.timerTipContainer = null;
    target.audioRecordBtn = null;
    target.audioAnimLayout = null;

    emergencyCallView.setOnClickListener(null);
    emergencyCallView = null;

    super.unbind();
  }
}
