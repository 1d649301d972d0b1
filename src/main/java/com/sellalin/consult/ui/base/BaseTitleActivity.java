/*
 * Base activity whose title bar has a back area on the left, a title, and a right slot that shows
 * either text or an icon. Views are bound by annotation. onCreate applies the default colors and
 * divider visibility, which needs the views to be bound once super.onCreate returns. Subclasses
 * change the look by overriding the color and flag hooks.
 */
package com.sellalin.consult.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.util.SystemBarUtil;

public abstract class BaseTitleActivity<P extends ConsultRepository> extends BaseActivity<P> {
  @BindView(R.id.v_title_layout)
  protected       View      vTitleLayout;
  @BindView(R.id.iv_left)
  protected  ImageView ivLeft;
  @BindView(R.id.tv_title)
  protected TextView  tvTitle;
  @BindView(R.id.ly_left_close)
  protected View      vLeft;
  @BindView(R.id.ly_title_right)
  public    ViewGroup lyTitleRight;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.v_title_divider)
  View      vTitleDivider;
  /**
   * One callback shared by the text and icon modes; whichever of setRightText or setRightIcon ran
   * last sets it.
   */
  private OnRightClickListener rightClickListener;

  /**
   * Calls super.onBackPressed, so an onBackPressed override in a subclass does not run for this
   * tap.
   */
  @OnClick(R.id.ly_left_close)
  public void finishActivity(View v) {
    super.onBackPressed();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleBarColors(getDefaultBackgroundColor(), getDefaultTextColor());
    vTitleDivider.setVisibility(isTitleDividerVisible() ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean hasTitle() {
    return true;
  }

  public void setLeftIcon(int res) {
    ivLeft.setImageResource(res);
  }

  @OnClick(R.id.ly_title_right)
  public void rightClick(View v) {
    if (rightClickListener != null) {
      rightClickListener.onClick(v);
    }
  }

  /**
   * Replaces the listener set by the binding, so finishActivity no longer runs for this area.
   */
  public void setLeftClickListener(View.OnClickListener listener) {
    vLeft.setOnClickListener(listener);
  }

  public void setTitle(final String title) {
    tvTitle.setText(title);
  }

  /**
   * A null listener hides the right slot but keeps its space (INVISIBLE); otherwise the text shows
   * and the icon is hidden.
   */
  public void setRightText(String text, OnRightClickListener listener) {
    rightClickListener = listener;
    if (listener == null) {
      lyTitleRight.setVisibility(View.INVISIBLE);
      tvRight.setVisibility(View.GONE);
      ivRight.setVisibility(View.GONE);
    } else {
      lyTitleRight.setVisibility(View.VISIBLE);
      ivRight.setVisibility(View.GONE);
      tvRight.setVisibility(View.VISIBLE);
      tvRight.setText(text);
    }
  }

  public void setRightTextColor(int color) {
    tvRight.setTextColor(color);
  }

  /**
   * Same as setRightText but shows the icon and hides the text.
   */
  public void setRightIcon(int res, OnRightClickListener listener) {
    rightClickListener = listener;
    if (listener == null) {
      lyTitleRight.setVisibility(View.INVISIBLE);
      tvRight.setVisibility(View.GONE);
      ivRight.setVisibility(View.GONE);
    } else {
      lyTitleRight.setVisibility(View.VISIBLE);
      tvRight.setVisibility(View.GONE);
      ivRight.setVisibility(View.VISIBLE);
      ivRight.setImageResource(res);
    }
  }

  protected void setTitleBarColors(int bgColor, int textColor) {
    vTitleLayout.setBackgroundColor(bgColor);
    tvTitle.setTextColor(textColor);
    // Tints the status bar to the bar's background unless a subclass returns false from
    // isStatusBarEnabled.
    if (isStatusBarEnabled()) {
      SystemBarUtil.setStatusBarColor(this, getRootView(), true, false, bgColor);
    }
  }

  /**
   * @return 标题栏默认的颜色
   */
  protected int getDefaultBackgroundColor() {
    return ContextCompat.getColor(this, R.color.dark);

  }

  protected int getDefaultTextColor() {
    return ContextCompat.getColor(this, R.color.color_base);
  }

  public boolean isStatusBarEnabled() {
    return true;
  }

  /**
   * Read once in onCreate; the divider is hidden unless a subclass returns true.
   */
  public boolean isTitleDividerVisible() {
    return false;
  }

  public interface OnRightClickListener {
    void onClick(View v);
  }
}
