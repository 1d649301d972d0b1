/*
 * Bottom message box built as a DialogFragment with a custom view instead of onCreateDialog.
 * newInstance stores the InputListener in a field, and onCreate closes a recreated instance that
 * has lost it. onCreateView inflates the layout and wires the send button, and onStart sizes and
 * places the window once it is showing.
 */
package com.sellalin.consult.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.sellalin.consult.R;

/**
 * 留言输入框：底部输入一条留言，点发送时回调 sendMessage 并关闭。
 */
public class MessageInputDialog extends DialogFragment {
    public static final String TAG = "MessageInputDialog";
    /**
     * Not kept in the arguments, so only instances built through newInstance have it.
     */
    private InputListener listener;

    public static MessageInputDialog newInstance(InputListener listener) {
        MessageInputDialog dialog = new MessageInputDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener; it closes rather than take a
        // message that would go nowhere.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested here because DialogFragment creates the dialog before onCreateView and sets
        // the returned view as its content afterwards, and a window feature must be requested
        // before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_message_input, container, false);
        EditText etMessage = view.findViewById(R.id.et_message);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            // Not trimmed, so a message of only spaces counts as non-empty and is sent as typed.
            String message = etMessage.getText().toString();
            // Nothing is sent for an empty box; the dialog stays open.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            dismiss();
            if (listener != null) {
                listener.sendMessage(message);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom, with the keyboard up.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public interface InputListener {
        void sendMessage(String message);
    }
}
