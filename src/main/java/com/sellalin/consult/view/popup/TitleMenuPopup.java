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
 * Two-item menu shown below a title-bar button. A tap on an item dismisses the menu and reports
 * the item to the listener.
 */
public class TitleMenuPopup extends PopupWindow implements View.OnClickListener {
    private PopupListener listener;

    public TitleMenuPopup(Activity activity, PopupListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_title_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        // A background lets outside taps and the back key dismiss the menu.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_first_action).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_second_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_first_action) {
            listener.onFirstAction();
        } else if (v.getId() == R.id.tv_second_action) {
            listener.onSecondAction();
        }
    }

    public interface PopupListener {
        void onFirstAction();

        void onSecondAction();
    }
}
