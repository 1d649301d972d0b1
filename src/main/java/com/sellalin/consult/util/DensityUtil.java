/*
 * Converts dp to pixels with rounding, hides the soft keyboard for a view, and briefly disables a
 * view against repeat taps; the alternate names simply forward to these.
 */
package com.sellalin.consult.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * dp 与 px 的换算，以及输入法和重复点击的处理。
 */
public class DensityUtil {
    // 防重复点击的间隔
    private static final long CLICK_INTERVAL = 1000;

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 42 dp at density
        // 2.75 is 115.5, plus 0.5 gives 116.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void preventDoubleClick(final View view) {
        // The view is re-enabled 1000 ms later by a runnable posted to its own queue.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_INTERVAL);
    }
}
