/*
 * Dialog fragment showing one message and a confirm button that only closes it. newInstance stores
 * the message in the arguments, so a recreated fragment still shows it.
 */
package com.sellalin.consult.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.sellalin.consult.R;

/**
 * 提示对话框：只显示一条消息和一个确定按钮，确定后关闭。
 */
public class AlertDialog extends DialogFragment {
    private static final String KEY_MESSAGE = "message";

    public static AlertDialog newInstance(String message) {
        AlertDialog dialog = new AlertDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fully qualified because this class's own name hides the support AlertDialog.
        return new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(KEY_MESSAGE))
                .setPositiveButton(R.string.confirm, null)
                .create();
    }
}
