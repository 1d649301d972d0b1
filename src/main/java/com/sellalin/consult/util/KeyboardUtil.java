/*
 * Sets an activity's soft-input mode and hides the keyboard for its focused view. It also checks
 * whether an account string is a mobile number or an email address against two fixed patterns. The
 * other check names forward to these.
 */
package com.sellalin.consult.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

/**
 * 输入法设置，以及账号（手机号或邮箱）的校验。
 */
public class KeyboardUtil {
    /**
     * Exactly eleven digits starting with 1; a leading + or any spaces fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static void initKeyboard(Activity activity) {
        // 进入页面时不弹出输入法，弹出时调整布局
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view the decor view's window token is used, so the call still
            // targets this window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 账号为手机号或邮箱
     */
    public static boolean isValidAccount(String account) {
        return isMobile(account) || isEmail(account);
    }

    public static boolean isMobile(String account) {
        return !TextUtils.isEmpty(account) && MOBILE.matcher(account).matches();
    }

    public static boolean isEmail(String account) {
        return !TextUtils.isEmpty(account) && EMAIL.matcher(account).matches();
    }

    public static boolean isPhoneNumber(String account) {
        return isMobile(account);
    }

    public static boolean isEmailAddress(String account) {
        return isEmail(account);
    }
}
