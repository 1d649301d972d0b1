// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.fragment;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.joybar.librarycalendar.cache.ScheduleCache;
import com.joybar.librarycalendar.model.Schedule2;
import com.joybar.librarycalendar.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One month: a Sunday-first grid of its days, marking the days ScheduleCache.scheduleListMap holds,
 * and under it the schedules of the tapped day, each with a delete button. Delete goes to the host
 * (parent fragment or activity) if it is an OnScheduleDeleteListener; the host removes the schedule
 * from ScheduleCache and calls notifyDataSetChanged() on the adapter it got, which refreshes the
 * list and the marks. In single choice mode one day is selected at a time; otherwise taps toggle
 * days.
 */
public class CalendarViewFragment extends Fragment {
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_CHOICE_MODEL_SINGLE = "choice_mode_single";
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF2FDFBD;

    private int year;
    private int month;
    private boolean isChoiceModelSingle;
    private final Set<Long> selectedDays = new HashSet<>();
    /**
     * The day whose schedules are listed, or -1.
     */
    private long shownDay = -1;
    private final TextView[] cells = new TextView[42];
    private ScheduleAdapter adapter;

    /**
     * Marker for hosts that handle date cancels; the calendar calls nothing on it.
     */
    public interface OnDateCancelListener {
    }

    /**
     * Marker for hosts that handle date clicks; the calendar calls nothing on it.
     */
    public interface OnDateClickListener {
    }

    public interface OnScheduleDeleteListener {
        void onScheduleDelete(BaseAdapter adapter, Schedule2 schedule);
    }

    /**
     * month is 1-12.
     */
    public static CalendarViewFragment newInstance(int year, int month, boolean isChoiceModelSingle) {
        CalendarViewFragment fragment = new CalendarViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putBoolean(ARG_CHOICE_MODEL_SINGLE, isChoiceModelSingle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar today = Calendar.getInstance();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        year = args.getInt(ARG_YEAR, today.get(Calendar.YEAR));
        month = args.getInt(ARG_MONTH, today.get(Calendar.MONTH) + 1);
        isChoiceModelSingle = args.getBoolean(ARG_CHOICE_MODEL_SINGLE, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout week = new LinearLayout(getContext());
        for (String day : WEEK_DAYS) {
            TextView label = new TextView(getContext());
            label.setText(day);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xFF999999);
            week.addView(label, new LinearLayout.LayoutParams(0, dp(32), 1f));
        }
        root.addView(week);

        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int column = 0; column < 7; column++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(40), 1f);
                params.setMargins(dp(2), dp(2), dp(2), dp(2));
                line.addView(cell, params);
                cells[row * 7 + column] = cell;
            }
            root.addView(line);
        }

        adapter = new ScheduleAdapter();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateCells();
            }
        });
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        updateCells();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache may have changed while this page was away.
        adapter.notifyDataSetChanged();
    }

    private void updateCells() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        long today = DateUtils.getTodayMillis();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            final int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setBackgroundDrawable(null);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            final long dayMillis = DateUtils.getDayMillis(year, month, day);
            boolean selected = selectedDays.contains(dayMillis);
            List<Schedule2> schedules = ScheduleCache.scheduleListMap.get(dayMillis);
            boolean marked = schedules != null && !schedules.isEmpty();
            cell.setText(String.valueOf(day));
            cell.setTypeface(null, dayMillis == today ? Typeface.BOLD : Typeface.NORMAL);
            cell.setTextColor(selected ? Color.WHITE : 0xFF333333);
            if (selected || marked) {
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                background.setColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
                background.setStroke(dp(1), SELECTED_COLOR);
                cell.setBackgroundDrawable(background);
            } else {
                cell.setBackgroundDrawable(null);
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(dayMillis);
                }
            });
        }
    }

    private void onDayClick(long dayMillis) {
        if (isChoiceModelSingle) {
            selectedDays.clear();
            selectedDays.add(dayMillis);
            shownDay = dayMillis;
        } else if (selectedDays.remove(dayMillis)) {
            shownDay = shownDay == dayMillis ? -1 : shownDay;
        } else {
            selectedDays.add(dayMillis);
            shownDay = dayMillis;
        }
        adapter.notifyDataSetChanged();
    }

    private OnScheduleDeleteListener findDeleteListener() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof OnScheduleDeleteListener) {
                return (OnScheduleDeleteListener) parent;
            }
        }
        if (getActivity() instanceof OnScheduleDeleteListener) {
            return (OnScheduleDeleteListener) getActivity();
        }
        return null;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The shown day's schedules, read from ScheduleCache on each change.
     */
    private class ScheduleAdapter extends BaseAdapter {
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

        private List<Schedule2> schedules() {
            return ScheduleCache.scheduleListMap.get(shownDay);
        }

        @Override
        public int getCount() {
            List<Schedule2> schedules = schedules();
            return schedules == null ? 0 : schedules.size();
        }

        @Override
        public Schedule2 getItem(int position) {
            return schedules().get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getReservationId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Schedule2 schedule = getItem(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(10), dp(16), dp(10));

            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView time = new TextView(parent.getContext());
            time.setText(timeFormat.format(new Date(schedule.getStartTimeStamp())) + " - "
                    + timeFormat.format(new Date(schedule.getEndTimeStamp())));
            time.setTextColor(0xFF999999);
            texts.addView(time);
            TextView text = new TextView(parent.getContext());
            text.setText(schedule.getSchedule());
            text.setTextColor(0xFF333333);
            texts.addView(text);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            TextView delete = new TextView(parent.getContext());
            delete.setText("删除");
            delete.setTextColor(0xFFF23030);
            delete.setPadding(dp(12), dp(6), 0, dp(6));
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnScheduleDeleteListener listener = findDeleteListener();
                    if (listener != null) {
                        listener.onScheduleDelete(ScheduleAdapter.this, schedule);
                    }
                }
            });
            row.addView(delete);
            return row;
        }
    }
}
