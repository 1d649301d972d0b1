/*
 * Confirmation dialog fragment. The message travels in the arguments, and the ConfirmListener sits
 * in a plain field set by newInstance. onCreate closes an instance whose listener is gone, and
 * onCreateDialog builds a dialog whose confirm button calls onConfirm and whose cancel button only
 * closes.
 */
package com.sellalin.consult.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.sellalin.consult.R;

/**
 * 确认对话框：确定时回调 onConfirm。
 */
public class ConfirmMessageDialog extends DialogFragment {
    public static final String TAG = "ConfirmMessageDialog";
    private static final String KEY_MESSAGE = "message";
    private ConfirmListener listener;

    public static ConfirmMessageDialog newInstance(String message, ConfirmListener listener) {
        ConfirmMessageDialog dialog = new ConfirmMessageDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        // Set directly on the new instance, so only fragments made through newInstance ever have a
        // listener.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener; it closes rather than offer
        // a confirm that would do nothing.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs the arguments bundle that newInstance sets; a fragment built any other way has
        // none.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(KEY_MESSAGE))
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
