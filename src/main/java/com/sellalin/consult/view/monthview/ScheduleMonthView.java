/*
 * Hosts a month title and a MonthView and acts as that MonthView's adapter, supplying one inflated
 * day cell that is rebound for every date. setDate records the year and month, updates the title
 * and resets the adapter so the grid is rebuilt. Selection and listener calls are passed on to the
 * inner MonthView. Each cell shows the day number, a label chosen from solar term, festivals or
 * lunar date, and a mark when the ScheduleCalendarAdapter reports reservations.
 */
package com.sellalin.consult.view.monthview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.adapter.ScheduleCalendarAdapter;
import com.sellalin.consult.util.DensityUtil;

import java.util.Date;
import java.util.Locale;

public class ScheduleMonthView extends LinearLayout implements MonthView.MonthAdapter {
    private int year;
    private int month;
    private int columnPadding;
    private int rowPadding;
    /**
     * The single cell view from getItemView, which MonthView measures, binds and draws for each
     * day without attaching it.
     */
    private View dayItemView;
    private TextView dayText;
    private TextView lunarText;
    private ImageView markIcon;

    private TextView titleView;
    private MonthView monthView;

    private ScheduleCalendarAdapter calendarAdapter;

    public ScheduleMonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_schedule_month, this, true);
        //创建视图
        titleView = (TextView) findViewById(R.id.tv_month);
        monthView = (MonthView) findViewById(R.id.v_month);
        // Cell gaps from 10 dp and 5 dp. MonthView reserves eight column gaps and rowCount + 1 row
        // gaps from these.
        columnPadding = DensityUtil.dip2px(context, 10);
        rowPadding = DensityUtil.dip2px(context, 5);
        dayItemView = LayoutInflater.from(context).inflate(R.layout.gvitem_calendar, null);
        dayItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 40)));
        dayText = (TextView) dayItemView.findViewById(R.id.tv_day);
        lunarText = (TextView) dayItemView.findViewById(R.id.tv_lunar_day);
        markIcon = (ImageView) dayItemView.findViewById(R.id.iv_mark);
    }

    /**
     * 设置日期
     */
    public void setDate(Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        year = c.get(java.util.Calendar.YEAR);
        // Calendar months are zero-based, so the stored month is shifted to one-based.
        month = c.get(java.util.Calendar.MONTH) + 1;
        titleView.setText(String.format(Locale.CHINA, "", year, month));

        // Clearing first gets past MonthView's same-adapter check, so setting this again rebuilds
        // the days and row count for the new month.
        monthView.setAdapter(null);
        monthView.setAdapter(this);
    }

    /**
     * 设置选中日期
     */
    public void setSelectedDate(Date date) {
        monthView.setSelectedDate(date);
    }

    /**
     * 设置日期选择监听器
     */
    public void setOnItemSelectListener(MonthView.OnItemSelectListener listener){
        monthView.setOnItemSelectListener(listener);
    }

    /**
     * 设置日历适配器
     */
    public void setCalendarAdapter(ScheduleCalendarAdapter adapter){
        calendarAdapter = adapter;
    }

    @Override
    public View getItemView() {
        return dayItemView;
    }

    /**
     * The one view keeps whatever the previous cell left, so every branch sets text, colours,
     * background and visibility.
     */
    @Override
    public void bindItemView(View view, Calendar item, boolean isSelected) {
        dayText.setText(String.format(Locale.CHINA, "", item.getDay()));
        String lunar;
        // Label priority is solar term, then Gregorian festival, then traditional festival; the
        // lunar date is used only when all three are empty.
        if (!TextUtils.isEmpty(item.getSolarTerm())) {
            lunar = item.getSolarTerm();
        } else if (!TextUtils.isEmpty(item.getGregorianFestival())) {
            lunar = item.getGregorianFestival();
        } else if (!TextUtils.isEmpty(item.getTraditionFestival())) {
            lunar = item.getTraditionFestival();
        } else {
            lunar = item.getLunar();
        }
        lunarText.setText(lunar);
        // calendarAdapter is used without a null check, so setCalendarAdapter has to come before
        // the grid is drawn.
        markIcon.setVisibility(calendarAdapter.hasReservations(year, month, item) ? VISIBLE : INVISIBLE);
        dayItemView.setVisibility(item.isCurrentMonth() ? VISIBLE : INVISIBLE);
        //设置当前日，加载样式
        if (item.isCurrentDay()) {
            // Today is white when selected and keeps its own colour otherwise, with a matching
            // background.
            dayText.setTextColor(isSelected ? 0xffffffff : 0xfffd481f);
            lunarText.setTextColor(isSelected ? 0xffffffff : 0xfffd481f);
            int resId = isSelected ? R.drawable.bkg_calendar_day_current_selected : R.drawable.bkg_calendar_day_current_unselected;
            dayItemView.setBackgroundResource(resId);
        } else {
            // Other days are white when selected, grey on weekends and black otherwise. Background
            // 0 clears any background an earlier cell left.
            dayText.setTextColor(isSelected ? 0xffffffff : item.isWeekend() ? 0xff888888 : 0xff000000);
            lunarText.setTextColor(isSelected ? 0xffffffff : 0xff888888);
            int resId = isSelected ? R.drawable.bkg_calendar_day_selected : 0;
            dayItemView.setBackgroundResource(resId);
        }
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public int getColumnPadding() {
        return columnPadding;
    }

    @Override
    public int getRowPadding() {
        return rowPadding;
    }

    /**
     * Always true, so only the month's own days are drawn and selectable, and MonthView uses just
     * the rows the month needs.
     */
    @Override
    public boolean isOnlyCurrentMonth() {
        return true;
    }

    /**
     * Sunday is the first column.
     */
    @Override
    public boolean isSundayFirst() {
        return true;
    }
}
