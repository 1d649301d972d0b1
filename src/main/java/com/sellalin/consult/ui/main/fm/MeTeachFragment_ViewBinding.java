/*
 * Looks up MeTeachFragment's views inside a given root view, stores six of them into the
 * fragment's fields and attaches debounced click handlers that forward to eight fragment methods.
 * Each clicked view is also kept in a field of this object so unbind can later detach its
 * listener. The constructor does all binding at once and unbind undoes it; unbind nulls the target
 * first, which makes it usable only once per instance.
 */
package com.sellalin.consult.ui.main.fm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class MeTeachFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as already unbound.
   */
  private MeTeachFragment target;

  /**
   * These eight view references exist only so unbind can clear their click listeners; the head
   * icon is also stored on the fragment.
   */
  private View viewIvHeadicon;

  private View viewTvEntryInfo;

  private View viewIvEntryInfo;

  private View viewLlWeekReservation;

  private View viewTvSetting;

  private View viewLlTrain;

  private View viewTvCollect;

  private View viewTvAbout;

  @UiThread
  public MeTeachFragment_ViewBinding(final MeTeachFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from source; the quoted text names
    // the field or method in that failure's message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The head icon is both a field and a click target, so it is found once as a plain View and
    // then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_headicon, "field 'ivHeadIcon' and method 'editHeader'");
    target.ivHeadIcon = Utils.castView(view, R.id.iv_headicon, "field 'ivHeadIcon'", ImageView.class);
    viewIvHeadicon = view;
    // DebouncingOnClickListener filters rapid repeated clicks before its doClick runs, and doClick
    // passes the clicked view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editHeader(p0);
      }
    });
    target.vLayoutTitle = Utils.findRequiredViewAsType(source, R.id.v_layout_title, "field 'vLayoutTitle'", ViewGroup.class);
    target.rvWeekReservation = Utils.findRequiredViewAsType(source, R.id.rv_week_reservation, "field 'rvWeekReservation'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Views bound only to a method are not written to the fragment; this object keeps the sole
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_entry_info, "method 'onCheckEntryInfo'");
    viewTvEntryInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEntryInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entry_info, "method 'onEditEntryInfo'");
    viewIvEntryInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEntryInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week_reservation, "method 'onOrder'");
    viewLlWeekReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'toSetting'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_train, "method 'toTrain'");
    viewLlTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTrain(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onCollect'");
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onAbout'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before any other work, so a second unbind call
    // reaches the exception below.
    MeTeachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.root = null;
    target.ivHeadIcon = null;
    target.vLayoutTitle = null;
    target.rvWeekReservation = null;
    target.tvUserName = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // holds the fragment as target.
    viewIvHeadicon.setOnClickListener(null);
    viewIvHeadicon = null;
    viewTvEntryInfo.setOnClickListener(null);
    viewTvEntryInfo = null;
    viewIvEntryInfo.setOnClickListener(null);
    viewIvEntryInfo = null;
    viewLlWeekReservation.setOnClickListener(null);
    viewLlWeekReservation = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewLlTrain.setOnClickListener(null);
    viewLlTrain = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
  }
}
