/*
 * Dialog fragment for typing an annotation. newInstance puts the starting text in the fragment
 * arguments and keeps the callback in a plain field. onCreateDialog then builds an AlertDialog
 * around a single EditText filled with that text, and its send button hands the trimmed text to
 * the CommentListener.
 */
package com.sellalin.consult.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.sellalin.consult.R;

/**
 * 批注输入框：输入框预填传入的文字，点发送时把非空的输入回调给 onComment。
 */
public class CommentInputDialog extends DialogFragment {
    private static final String KEY_TEXT = "text";
    private CommentListener listener;

    public static CommentInputDialog newInstance(String text, CommentListener listener) {
        CommentInputDialog dialog = new CommentInputDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, text);
        dialog.setArguments(args);
        // The listener lives only in this field, not in the arguments, so a fragment the system
        // recreates has a null listener and send then reports nothing.
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout's root must itself be an EditText because it is cast directly; it is inflated
        // without a parent because the AlertDialog supplies the container.
        final EditText etComment = (EditText) getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_comment_input, null);
        etComment.setText(getArguments().getString(KEY_TEXT));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.report_comment)
                .setView(etComment)
                .setPositiveButton(R.string.report_send, (dialog, which) -> {
                    // Trimming makes a comment of only spaces count as empty.
                    String comment = etComment.getText().toString().trim();
                    // 空批注不提交
                    if (listener != null && !TextUtils.isEmpty(comment)) {
                        listener.onComment(comment);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public interface CommentListener {
        void onComment(String comment);
    }
}
