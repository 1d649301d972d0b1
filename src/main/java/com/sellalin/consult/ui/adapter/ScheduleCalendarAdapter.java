/*
 * Acts as a list of months, each item being a Date drawn by a ScheduleMonthView that is given this
 * adapter. Reservations are grouped into a map keyed by "yyyy-MM-dd" day strings, and
 * hasReservations checks that map. When a day is picked, onDateSelected stores it, pushes it to
 * every month view on screen, and rebinds the others. It then passes that day's reservations to
 * the listener, but only when there are some.
 */
package com.sellalin.consult.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.ui.common.ScheduleCalendarFragment;
import com.sellalin.consult.view.monthview.Calendar;
import com.sellalin.consult.view.monthview.MonthView;
import com.sellalin.consult.view.monthview.ScheduleMonthView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScheduleCalendarAdapter extends EntityAdapter<Date>
        implements MonthView.OnItemSelectListener {

    /**
     * Begin times must match this pattern; a time that does not match is skipped by
     * addReservations.
     */
    private static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * The output of this format is the key used in reservationsByDay.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Each list holds every reservation whose begin time falls on that day, in the order they were
     * added.
     */
    private Map<String, List<Reservation>> reservationsByDay;
    private ScheduleCalendarFragment.OnDateReservationsListener listener;
    private Date selectedDate;

    public ScheduleCalendarAdapter() {
        super(R.layout.rvitem_schedule_calendar);
        this.reservationsByDay = new HashMap<>();
        // Until a day is picked, the current moment is treated as the selected date.
        this.selectedDate = new Date();
    }

    public void setListener(ScheduleCalendarFragment.OnDateReservationsListener listener) {
        this.listener = listener;
    }

    /**
     * Lists are appended to, not replaced, so passing the same reservations twice stores each one
     * twice in its day's list.
     */
    public void addReservations(List<Reservation> reservations) {
        if (reservations == null || reservations.size() == 0) {
            return;
        }
        for (Reservation reservation : reservations) {
            Date begin = null;
            try {
                begin = dateTimeFormat.parse(reservation.reservation_begin_time);
            } catch (ParseException ignore) {
            }
            if (begin == null) {
                continue;
            }
            // The key is the begin date formatted with dateFormat, so reservations at different
            // times on the same day share one key.
            String month = dateFormat.format(begin);
            List<Reservation> list = reservationsByDay.get(month);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(reservation);
            this.reservationsByDay.put(month, list);
        }
    }

    /**
     * month must be 1-based to match the key; for example, year Y, month 3 and a day of 7 build
     * the key "Y-03-07".
     */
    public boolean hasReservations(int year, int month, Calendar calendar) {
        return reservationsByDay.containsKey(
                String.format(Locale.CHINA, "%d-%02d-%02d", year, month, calendar.getDay())
        );
    }

    private List<Reservation> getReservationsOn(Date date) {
        String month = dateFormat.format(date);
        return reservationsByDay.get(month);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Date date) {
        ScheduleMonthView scheduleMonthView = (ScheduleMonthView) helper.itemView;
        // Each bind hands the view this adapter, the month to draw, this adapter as its select
        // listener, and the current selected date.
        scheduleMonthView.setCalendarAdapter(this);
        scheduleMonthView.setDate(date);
        scheduleMonthView.setOnItemSelectListener(this);
        scheduleMonthView.setSelectedDate(selectedDate);
    }

    @Override
    public void onDateSelected(Date date) {
        this.selectedDate = date;

        // Every position is visited: visible month views are updated in place, and missing holders
        // are rebound so convert passes them the new selectedDate.
        RecyclerView recyclerView = getRecyclerView();
        for (int i = 0; i < getItemCount(); ++i) {
            RecyclerView.ViewHolder viewHolder
                    = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder == null) {
                notifyItemChanged(i);
                continue;
            }
            if (!(viewHolder instanceof BaseViewHolder)) {
                continue;
            }
            BaseViewHolder helper = (BaseViewHolder) viewHolder;
            if (helper.itemView instanceof ScheduleMonthView) {
                ((ScheduleMonthView) helper.itemView).setSelectedDate(this.selectedDate);
            }
        }
        // The listener is not called for a day with no reservations, so the host keeps whatever it
        // showed last.
        List<Reservation> reservations = getReservationsOn(date);
        if (reservations == null || reservations.size() == 0) {
            return;
        }
        if (listener != null) {
            listener.onDateReservations(reservations, date);
        }
    }
}
