// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Popup with one schedule: its time range and its text, closed by its button or a tap outside.
 */
public class SchedulePopup extends PopupWindow {

    public SchedulePopup(Context context, String content, long startMillis, long endMillis) {
        super(context);
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        root.setBackgroundDrawable(background);

        TextView title = new TextView(context);
        title.setText("日程提醒");
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView time = new TextView(context);
        time.setText(formatRange(startMillis, endMillis));
        time.setTextColor(0xFF666666);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        time.setPadding(0, padding / 2, 0, 0);
        root.addView(time);

        TextView text = new TextView(context);
        text.setText(content);
        text.setTextColor(0xFF333333);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(text);

        TextView close = new TextView(context);
        close.setText("知道了");
        close.setTextColor(0xFF2FDFBD);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, padding / 2, 0, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(close);

        setContentView(root);
        setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * "yyyy-MM-dd HH:mm - HH:mm", with the end's date too when it is on another day.
     */
    private static String formatRange(long startMillis, long endMillis) {
        SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINA);
        Date start = new Date(startMillis);
        Date end = new Date(endMillis);
        boolean sameDay = day.format(start).equals(day.format(end));
        return dateTime.format(start) + " - " + (sameDay ? time.format(end) : dateTime.format(end));
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
