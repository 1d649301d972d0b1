/*
 * Connects MainFragment's view fields and click handlers to the views under a given root view, and
 * later undoes that connection. The constructor looks up each required view by id, writes typed
 * views into the fragment's fields, and gives each clickable view a ButterKnife
 * DebouncingOnClickListener that forwards the click to a fragment method. The eleven clickable
 * views are also kept in this object so that unbind can find them again. unbind may run only once
 * per binding: it clears the fragment's fields, detaches every listener and drops the stored
 * views, and a second call throws.
 */
package com.sellalin.consult.ui.main.fm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.main.CheckScrollLayout;
import com.sellalin.consult.view.ScrollListenerScrollView;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MainFragment target;

  /**
   * Each clickable view is stored in a field of its own only so that unbind can remove its
   * listener. For click-only views these fields are the sole reference this class keeps.
   */
  private View viewCommunity;

  private View viewEvaluation;

  private View viewHealth;

  private View viewRescue;

  private View viewCooperUnit;

  private View viewTeam;

  private View viewDaily;

  private View viewRecommendCheck;

  private View viewLookafterCheck;

  private View viewLectureCheck;

  private View viewOnline;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error message.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", CheckScrollLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollListenerScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // tv_community is both a field and a click target, so it is looked up once untyped, cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity' and method 'onCommunity'");
    target.tvCommunity = Utils.castView(view, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    viewCommunity = view;
    // Each listener is an anonymous class that captures the final target parameter, so while it
    // stays attached the view keeps the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommunity(v);
      }
    });
    target.rvLookAfter = Utils.findRequiredViewAsType(source, R.id.rv_lookafter, "field 'rvLookAfter'", RecyclerView.class);
    target.rvLecture = Utils.findRequiredViewAsType(source, R.id.rv_lecture, "field 'rvLecture'", RecyclerView.class);
    target.tvDailyText = Utils.findRequiredViewAsType(source, R.id.tv_daily_text, "field 'tvDailyText'", TextView.class);
    target.ivDailyImage = Utils.findRequiredViewAsType(source, R.id.iv_daily_image, "field 'ivDailyImage'", ImageView.class);
    // From here on the views exist only as click targets. Nothing is written into the fragment for
    // them; the lookup still fails if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "method 'onEvaluation'");
    viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvaluation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health, "method 'onHealth'");
    viewHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealth(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rescue, "method 'onRescue'");
    viewRescue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRescue(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cooper_unit, "method 'onCooperUnit'");
    viewCooperUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCooperUnit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'onTeam'");
    viewTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTeam(v);
      }
    });
    // rl_daily calls onCheckDaily, while tv_recommend_check below calls onDaily. The id names and
    // handler names do not pair up one to one, so check both when renaming.
    view = Utils.findRequiredView(source, R.id.rl_daily, "method 'onCheckDaily'");
    viewDaily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckDaily(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_check, "method 'onDaily'");
    viewRecommendCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDaily(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookafter_check, "method 'onLookafter'");
    viewLookafterCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLookafter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lecture_check, "method 'onLecture'");
    viewLectureCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLecture(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online, "method 'onOnline'");
    viewOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnline(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind, or one after the target was cleared, ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above fires on any later call even if the steps
    // below throw part way.
    this.target = null;

    target.flRoot = null;
    target.mScrollView = null;
    target.mBanner = null;
    target.tvCommunity = null;
    target.rvLookAfter = null;
    target.rvLecture = null;
    target.tvDailyText = null;
    target.ivDailyImage = null;

    // Detaching the listeners drops the captured fragment reference from each view. Nulling the
    // stored view afterwards lets this binding release the views as well.
    viewCommunity.setOnClickListener(null);
    viewCommunity = null;
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;
    viewHealth.setOnClickListener(null);
    viewHealth = null;
    viewRescue.setOnClickListener(null);
    viewRescue = null;
    viewCooperUnit.setOnClickListener(null);
    viewCooperUnit = null;
    viewTeam.setOnClickListener(null);
    viewTeam = null;
    viewDaily.setOnClickListener(null);
    viewDaily = null;
    viewRecommendCheck.setOnClickListener(null);
    viewRecommendCheck = null;
    viewLookafterCheck.setOnClickListener(null);
    viewLookafterCheck = null;
    viewLectureCheck.setOnClickListener(null);
    viewLectureCheck = null;
    viewOnline.setOnClickListener(null);
    viewOnline = null;
  }
}
