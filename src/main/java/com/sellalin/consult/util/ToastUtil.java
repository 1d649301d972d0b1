/*
 * Static helpers that show a Toast with a message. show, showShort, showToast and showMessage use
 * the short duration, while showLong, showError and showErrorToast use the long one. Every helper
 * goes through one private method, so a change to how toasts are built is made there.
 */
package com.sellalin.consult.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具：短提示与长提示。
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showError(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showErrorToast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Creates and shows a new Toast on each call; no earlier toast is kept or cancelled here.
     */
    private static void toast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
