// Stand-in for the NetEase NIM UIKit (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Simple OK / Cancel dialogs.
 */
public class EasyAlertDialogHelper {

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /**
     * Builds (does not show) a dialog with the message and OK / Cancel buttons; an empty title
     * leaves the dialog without one.
     */
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, final OnDialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doOkAction();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.doCancelAction();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
