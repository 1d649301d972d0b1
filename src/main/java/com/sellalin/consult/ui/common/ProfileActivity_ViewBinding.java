/*
 * Binds ProfileActivity's view fields and click handlers to its inflated layout, and releases them
 * again. The constructor looks up each field's view by id and assigns it into the activity. For
 * the avatar and the six row containers it installs a debounced listener that calls the matching
 * handler, and keeps each clicked view in its own field. unbind nulls the activity's fields,
 * detaches every listener it installed and then lets the base binding clean up its part; it may
 * run only once.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ProfileActivity target;

  /**
   * Kept so unbind can remove the listener added to it, and the same holds for each view field
   * below.
   */
  private View viewHead;

  private View viewName;

  private View viewIdCard;

  private View viewMobile;

  private View viewJob;

  private View viewParentMobile;

  private View viewParentJob;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    // The base binding runs first and binds what BaseTitleActivity declares, before this class
    // binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvParentMobile = Utils.findRequiredViewAsType(source, R.id.tv_parent_mobile, "field 'tvParentMobile'", TextView.class);
    target.tvParentJob = Utils.findRequiredViewAsType(source, R.id.tv_parent_job, "field 'tvParentJob'", TextView.class);
    // The avatar is both a field and a click target, so the view is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHeadIcon' and method 'onHead'");
    target.ivHeadIcon = Utils.castView(view, R.id.iv_head, "field 'ivHeadIcon'", ImageView.class);
    viewHead = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHead(v);
      }
    });
    // Row containers only need a click handler, so they are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onName'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card, "method 'onIdCard'");
    viewIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdCard(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onMobile'");
    viewMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMobile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "method 'onJob'");
    viewJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJob(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent_mobile, "method 'onParentMobile'");
    viewParentMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParentMobile(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent_job, "method 'onParentJob'");
    viewParentJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParentJob(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rgSex = null;
    target.tvIdCard = null;
    target.tvMobile = null;
    target.tvJob = null;
    target.tvParentMobile = null;
    target.tvParentJob = null;
    target.ivHeadIcon = null;

    // Listeners are removed so the views no longer call back into the released activity.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewIdCard.setOnClickListener(null);
    viewIdCard = null;
    viewMobile.setOnClickListener(null);
    viewMobile = null;
    viewJob.setOnClickListener(null);
    viewJob = null;
    viewParentMobile.setOnClickListener(null);
    viewParentMobile = null;
    viewParentJob.setOnClickListener(null);
    viewParentJob = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
