/*
 * Links a tab strip and a ViewPager of fragments so that selecting either one moves the other.
 * Subclasses supply the fragments, titles, tab layout, pager and, optionally, icon ids. initTab
 * reads these once, builds one tab entry per title, installs a fragment adapter and adds the two
 * listeners. setCurrentTab and showMsg use fields that initTab fills, so initTab must run first.
 * Titles, icon arrays and fragments are read at the same indices.
 */
package com.sellalin.consult.ui.base;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.sellalin.consult.presenter.base.ConsultRepository;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

@SuppressLint("Registered")
public abstract class BaseTabActivity<P extends ConsultRepository> extends BaseActivity<P> {
  private CommonTabLayout mTabLayout;
  private ViewPager       mViewPager;
  private ArrayList<Fragment>                mFragments;
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

  /**
   * Read once, in initTab; the list's order is the page order.
   */
  protected abstract ArrayList<Fragment> getFragments();

  /**
   * 如果是icon显示tab,除了getTitles还要重写这两个方法
   */
  protected int[] getIconSelectIds() {
    return null;
  }

  protected int[] getIconUnselectIds() {
    return null;
  }

  protected abstract String[] getTitles();

  protected abstract CommonTabLayout getTabLayout();

  protected abstract ViewPager getViewPager();

  public void setCurrentTab(int position) {
    mViewPager.setCurrentItem(position);
  }

  /**
   * A positive number shows a numeric badge on that tab; zero or a negative number shows a plain
   * dot instead.
   */
  public void showMsg(int position, int number) {
    if (number > 0) {
      mTabLayout.showMsg(position, number);
    } else {
      mTabLayout.showDot(position);
    }
  }

  /**
   * tab初始化(图片优先度高于文字)
   */
  protected boolean initTab() {
    mFragments = getFragments();
    mTabLayout = getTabLayout();
    // When the layout shows icons, both icon arrays are required; if either is null, initTab
    // returns false before it touches the tab data, the pager or the listeners.
    if (mTabLayout.isIconVisible()) {
      if (getIconSelectIds() == null || getIconUnselectIds() == null) {
        return false;
      }
    }
    // Entries are built before setTabData, which receives this same list.
    initTabEntities();
    mTabLayout.setTabData(mTabEntities);
    mViewPager = getViewPager();
    mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
    // Tab taps move the pager, and the page listener below moves the tab, so the two stay in step
    // in both directions.
    mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int i) {
      }

      @Override
      public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
      }
    });
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        mTabLayout.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Keeps every page alive: with 4 tabs the limit is 4, so swiping between them never drops a
    // fragment.
    mViewPager.setOffscreenPageLimit(mTabEntities.size());
    return true;
  }

  private void initTabEntities() {
    // If either icon array is missing, each tab gets 0 for both icons. Otherwise title i is paired
    // with the ith selected and unselected icon, so an icon array shorter than the titles throws
    // ArrayIndexOutOfBoundsException.
    if (getIconSelectIds() == null || getIconUnselectIds() == null) {
      for (int i = 0; i < getTitles().length; i++) {
        mTabEntities.add(new TabEntity(getTitles()[i], 0, 0));
      }
    } else {
      if (getIconSelectIds() != null && getIconUnselectIds() != null) {
        for (int i = 0; i < getTitles().length; i++) {
          mTabEntities.add(new TabEntity(getTitles()[i], getIconSelectIds()[i], getIconUnselectIds()[i]));
        }
      }
    }
  }

  /**
   * Holds the title and icon ids given to its constructor and returns them to the tab layout.
   */
  private static class TabEntity implements CustomTabEntity {
    public String title;
    public int    iconSelectId;
    public int    iconUnselectId;

    public TabEntity(String title, int iconSelectId, int iconUnselectId) {
      this.title = title;
      this.iconSelectId = iconSelectId;
      this.iconUnselectId = iconUnselectId;
    }

    @Override
    public String getTabTitle() {
      return title;
    }

    @Override
    public int getTabSelectedIcon() {
      return iconSelectId;
    }

    @Override
    public int getTabUnselectedIcon() {
      return iconUnselectId;
    }
  }

  /**
   * Serves pages straight from mFragments by position, with titles taken from getTitles at the
   * same index.
   */
  private class TabPagerAdapter extends FragmentPagerAdapter {
    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return getTitles()[position];
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }
  }
}
