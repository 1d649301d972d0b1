/*
 * Builds a focusable popup with one tappable row per number. Each row dismisses the popup and then
 * passes its pvalue to the listener, and a cancel row only dismisses. An empty list leaves just
 * the cancel row.
 */
package com.sellalin.consult.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.CustomerTel;

import java.util.List;

/**
 * 求助电话选择：每个号码一行（名称 + 号码），点中一行后关闭并回调该号码。
 */
public class CallPopupWindow extends PopupWindow {

    public CallPopupWindow(Activity activity, List<CustomerTel> customerTels, final PhoneSelectListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_call, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View contentView = getContentView();
        LinearLayout lyPhones = (LinearLayout) contentView.findViewById(R.id.ly_phones);
        // tel is final so each row's click handler captures its own entry, not the last one in the
        // loop.
        for (final CustomerTel tel : customerTels) {
            // Inflating against lyPhones without attaching gives the row that parent's layout
            // params; addView below does the attaching.
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_call_phone, lyPhones, false);
            row.setText(tel.pname + " " + tel.pvalue);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing comes first, so the popup is already closed when the listener
                    // acts on the number.
                    dismiss();
                    listener.onPhoneSelected(tel.pvalue);
                }
            });
            lyPhones.addView(row);
        }
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 有背景时点击外部才会关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public interface PhoneSelectListener {
        void onPhoneSelected(String phone);
    }
}
