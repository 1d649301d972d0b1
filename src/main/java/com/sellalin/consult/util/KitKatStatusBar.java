/*
 * Colors the status bar area by adding a plain view, sized to the system status bar height, to the
 * window's decor view; each call adds another view.
 */
package com.sellalin.consult.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 4.4 上用一个状态栏高度的 View 给状态栏着色。
 */
public class KitKatStatusBar {
    private final Activity activity;

    public KitKatStatusBar(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarColor(int color) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int height = 0;
        // The height is looked up from the platform dimen by name; if it is not found, the view is
        // added with height 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        View statusBarView = new View(activity);
        statusBarView.setBackgroundColor(color);
        decorView.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
