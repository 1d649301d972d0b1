// Stand-in for the NetEase NIM UIKit (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.UIKitOptions;

/**
 * Holds the UI kit's options.
 */
public class NimUIKitImpl {
    private static final UIKitOptions options = new UIKitOptions();

    public static UIKitOptions getOptions() {
        return options;
    }
}
