/*
 * Adjusts how the status and navigation bars look across Android versions: colored bars,
 * transparent bars with content drawn behind them, dark status-bar icons and the status bar
 * height. The two setters branch on the SDK level, using window flags, system UI visibility and
 * bar colors from API 21, and translucent flags with KitKatStatusBar on API 19 and 20.
 * setDarkStatusIcon tries setMiuiDarkStatusIcon, then setMeizuDarkStatusIcon, then the API 23
 * light-status-bar flag, stopping at the first that succeeds. The first two reach platform fields
 * and methods by reflection and report failure by returning false.
 */
package com.sellalin.consult.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemBarUtil {

    /**
     * Colors only the bars whose flag is true on API 21 and later, while on API 19 and 20 the
     * color goes to KitKatStatusBar regardless of fitStatusBar; topView is always marked to fit
     * system windows so its padding accounts for the bars.
     */
    public static void setStatusBarColor(Activity activity, View topView, boolean fitStatusBar,
                                         boolean fitNavigationBar, int color) {
        Window window = activity.getWindow();
        int api = Build.VERSION.SDK_INT;
        if (api >= 21) {    // 5.0 and later
            Window mWindow = activity.getWindow();
            // The translucent flags must be off for setStatusBarColor and setNavigationBarColor to
            // take effect, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS below must be on.
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These flags lay content out behind the status bar and as if the navigation bar were
            // hidden.
            mWindow.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (fitStatusBar)
                mWindow.setStatusBarColor(color);
            if (fitNavigationBar)
                mWindow.setNavigationBarColor(color);
        } else if (api >= 19) {    // 4.4 and later
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (fitStatusBar)
                attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (fitNavigationBar)
                attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            KitKatStatusBar kitkatStatusBar = new KitKatStatusBar(activity);
            kitkatStatusBar.setStatusBarColor(color);
        }
        topView.setFitsSystemWindows(true);
    }

    public static void setStatusBarTransparent(Activity activity, boolean fitNavigationBar, boolean useDarkIcon) {
        Window window = activity.getWindow();
        int api = Build.VERSION.SDK_INT;
        if (api >= 21) { // 5.0 and later
            // 去除半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 设置系统UI元素可见性
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Window需要重新绘制statusBar和navigationBar背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setSystemUiVisibility replaces the earlier flags rather than adding to them, so with
            // useDarkIcon only layout-fullscreen and the light status bar flag remain.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.TRANSPARENT);
                if (fitNavigationBar)
                    window.setNavigationBarColor(Color.TRANSPARENT);
                if (useDarkIcon) {
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else {    // 5.0 - 6.0
                // On API 21 and 22 dark icons depend on one of the reflection hooks; if none
                // succeeds, the bars get a partly transparent black instead of full transparency.
                if (useDarkIcon) {
                    boolean mIsSuccess = setDarkStatusIcon(window);
                    window.setStatusBarColor(mIsSuccess ? Color.TRANSPARENT : 0x2F000000);
                    if (fitNavigationBar)
                        window.setNavigationBarColor(mIsSuccess ? Color.TRANSPARENT : 0x2F000000);
                } else {
                    window.setStatusBarColor(Color.TRANSPARENT);
                    if (fitNavigationBar)
                        window.setNavigationBarColor(Color.TRANSPARENT);
                }

            }
        } else if (api >= 19) { // 4.4 - 5.0
            WindowManager.LayoutParams attrs = window.getAttributes();
            // 透明状态栏
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // 透明导航栏
            if (fitNavigationBar)
                attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            // On API 19 and 20 dark icons are tried whatever useDarkIcon says, and KitKatStatusBar
            // is given the partly transparent black only when no hook succeeds.
            boolean mIsSuccess = setDarkStatusIcon(window);
            if (!mIsSuccess) {  // 4.4
                KitKatStatusBar kitkatStatusBar = new KitKatStatusBar(activity);
                kitkatStatusBar.setStatusBarColor(0x2F000000);
            }
        }
    }

    /**
     * 使状态栏图标变成指定深色(可用于设置状态栏字体颜色变成黑色)
     */
    public static boolean setDarkStatusIcon(Window window) {
        // Below KitKat this reports success without changing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return true;

        // 小米
        if (setMiuiDarkStatusIcon(window, true))
            return true;
        // 魅族
        if (setMeizuDarkStatusIcon(window, true))
            return true;
        // android 6.0
        return setDarkStatusIconM(window);
    }

    /**
     * 适用于MIUI的修改状态栏颜色
     *
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    @SuppressLint("PrivateApi")
    public static boolean setMiuiDarkStatusIcon(Window window, boolean dark) {
        boolean result = false;
        try {
            Class clazz = window.getClass();
            // The dark-mode flag value is read from the MiuiWindowManager$LayoutParams class; if
            // that class, its field or setExtraFlags is absent, the exception is logged and false
            // is returned.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {    //状态栏亮色且黑色字体
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, while
                // passing 0 with the flag as mask, below, clears it.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {        //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {
            Log.e("SystemBarCompat", e.toString());
        }
        return result;
    }

    /**
     * 适用于魅族的修改状态栏颜色
     *
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private static boolean setMeizuDarkStatusIcon(Window window, boolean dark) {
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit comes from a static field, hence the null instance, while the flags word is
            // read from this window's LayoutParams, changed and written back through
            // setAttributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            Log.e("SystemBarCompat", e.toString());
        }
        return result;
    }

    /**
     * 适用于6.0以上的状态栏字体颜色设置方案
     */
    @TargetApi(23)
    private static boolean setDarkStatusIconM(Window window) {
        boolean result = false;
        // Only API 23 and later succeed; on API 21 and 22 this returns false, which
        // setStatusBarTransparent turns into the tinted fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            result = true;
        }
        return result;
    }

    public static int getStatusBarHeight(Resources resources) {
        int result;
        try {
            int resourcedId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimension does not exist.
            if (resourcedId > 0) {
                result = resources.getDimensionPixelSize(resourcedId);
                return result;
            }
        } catch (Exception e) {
            Log.e("getStatusBarHeight", e.toString());
        }

        // Fallback of 24 dp rounded to pixels, e.g. density 3.0 gives 24 * 3 + 0.5 = 72.5,
        // truncated to 72.
        result = (int) (24 * resources.getDisplayMetrics().density + 0.5f);
        return result;
    }
}
