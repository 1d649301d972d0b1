// Stand-in for the NetEase NIM UIKit (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nim.uikit.common.ui.dialog;

/**
 * The UI kit's progress dialog.
 */
public class DialogMaker {

    /**
     * Dismisses the kit's progress dialog. This app never shows one through DialogMaker, so there
     * is none to dismiss.
     */
    public static void dismissProgressDialog() {
    }
}
