package com.sellalin.consult.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sellalin.consult.R;

/**
 * Title-bar overflow menu with "分享" and "收藏". A tap on an item dismisses the menu and reports
 * the item to the listener.
 */
public class MoreMenuPopup extends PopupWindow implements View.OnClickListener {
    private OnMenuClickListener listener;

    public MoreMenuPopup(Activity activity, OnMenuClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_more_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        // A background lets outside taps and the back key dismiss the menu.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_share).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_collect).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_share) {
            listener.onShare();
        } else if (v.getId() == R.id.tv_collect) {
            listener.onCollect();
        }
    }

    public interface OnMenuClickListener {
        void onShare();

        void onCollect();
    }
}
