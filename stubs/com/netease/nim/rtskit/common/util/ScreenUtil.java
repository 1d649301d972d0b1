// Stand-in for the NetEase NIM rtskit (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nim.rtskit.common.util;

import android.content.res.Resources;

public class ScreenUtil {

    /**
     * dp to px with the screen's density, rounded to the nearest pixel.
     */
    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
