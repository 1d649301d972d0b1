package com.sellalin.consult.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sellalin.consult.R;

/**
 * Small "收藏" bubble shown below a row's collect icon. A tap dismisses it and reports to the
 * listener, which may be null.
 */
public class CollectPopupWindow extends PopupWindow {
    private OnCollectListener listener;

    public CollectPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_collect, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets outside taps and the back key dismiss the bubble.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCollect();
                }
            }
        });
    }

    public void setOnCollectListener(OnCollectListener listener) {
        this.listener = listener;
    }

    public interface OnCollectListener {
        void onCollect();
    }
}
