/*
 * Plain Dialog with title and content fields and cancel and confirm buttons, all wired in the
 * constructor. Confirm trims both fields and refuses an empty title by moving focus back to it.
 * Otherwise it dismisses and then hands title and content to the listener. show2 shows the dialog,
 * then stretches it to full width and asks for the keyboard.
 */
package com.sellalin.consult.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.sellalin.consult.R;

/**
 * 新增内容对话框：标题和内容两个输入栏，标题不为空时确定才回调 onConfirm 并关闭。
 */
public class EditTextDialog extends Dialog {
    private EditText etTitle;
    private EditText etContent;

    public EditTextDialog(Context context, final OnConfirmListener listener) {
        super(context);
        // Must come before setContentView, since Android rejects a window feature requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_text);
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etTitle.getText().toString().trim();
                // Trimming makes a title of only spaces count as empty, and the dialog stays open.
                if (TextUtils.isEmpty(title)) {
                    etTitle.requestFocus();
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onConfirm(title, etContent.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 显示对话框：宽度铺满屏幕，并弹出软键盘以便直接输入标题。
     */
    public void show2() {
        show();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etTitle.requestFocus();
    }

    public interface OnConfirmListener {
        void onConfirm(String title, String content);
    }
}
