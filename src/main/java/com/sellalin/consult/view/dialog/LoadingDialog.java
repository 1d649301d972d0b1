/*
 * Untitled dialog whose only content is a ProgressBar on a transparent window background. The
 * caller chooses whether back cancels it, and a touch outside never does.
 */
package com.sellalin.consult.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中的模态对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
