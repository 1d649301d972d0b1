/*
 * Supplies a pull-to-refresh calendar where each page holds two consecutive month-start dates,
 * counted from two months before the fragment was set up. For each page it requests all
 * reservations between the first month's start and the start of the month after the page. The
 * reservations are passed to the adapter before the dates are delivered through the base class
 * callback. The host activity becomes the adapter's date listener when it implements
 * OnDateReservationsListener.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.presenter.ReservationPresenter;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.ScheduleCalendarAdapter;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.base.BasePullRefreshFragment;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.monthview.CalendarStyler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleCalendarFragment extends BasePullRefreshFragment<Date, ReservationPresenter> {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Anchor for paging: the current time moved back two months, fixed once in initView.
     */
    private long startMillis;
    private ScheduleCalendarAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // The title is only set when the host is a BaseTitleActivity, and is reapplied on every
        // resume.
        if (getActivity() instanceof BaseTitleActivity) {
            ((BaseTitleActivity) getActivity()).setTitle(getString(R.string.schedule_reminder));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_calendar;
    }

    @Override
    public boolean hasItemDecoration() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CalendarStyler.init(getActivity());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        // startMillis is computed before the base initView runs, because loadData bases every page
        // on it.
        startMillis = calendar.getTimeInMillis();
        super.initView(savedInstanceState);
    }

    @Override
    protected EntityAdapter<Date> createAdapter() {
        adapter = new ScheduleCalendarAdapter();
        if (getActivity() instanceof OnDateReservationsListener) {
            adapter.setListener((OnDateReservationsListener) getActivity());
        }
        return adapter;
    }

    @Override
    public int getPageSize() {
        // The base class is told one item per page; each page here actually delivers two month
        // dates.
        return 1;
    }

    @Override
    protected void loadData(final boolean isPullRefresh, int page, int pageSize) {
        Calendar calendar = Calendar.getInstance();
        final List<Date> dates = new ArrayList<>();
        // Three month starts are built at offsets (page - 1) * 2 + 0, 1 and 2 from startMillis.
        // For example, page 1 covers two months ago and last month, and page 2 covers this month
        // and next month, each with the following month as a bound.
        for (int i = 0; i <= 2; i++) {
            calendar.setTimeInMillis(startMillis);
            calendar.add(Calendar.MONTH, (page - 1) * 2 + i);
            // Each date is moved to the first day of its month, so the bounds fall on month
            // boundaries.
            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            dates.add(calendar.getTime());
        }

        Date fromDate = dates.get(0);
        Date toDate = dates.get(dates.size() - 1);

        // The third date only bounds the query and is removed, so each page shows exactly two
        // months.
        dates.remove(dates.size() - 1);

        // Page 1 with Integer.MAX_VALUE asks for every reservation in the range in one request;
        // the third and fourth arguments carry the from and to dates as yyyy-MM-dd strings.
        presenter.loadReservations(1, Integer.MAX_VALUE,
                dateFormat.format(fromDate), dateFormat.format(toDate),
                new ListCallback<Reservation>() {
                    @Override
                    public void onList(List<Reservation> data) {
                        // The reservations are added to the adapter before the dates are
                        // delivered, so the adapter already holds them when the new months reach
                        // the list.
                        adapter.addReservations(data);
                        getCallback(isPullRefresh).onList(dates);
                    }

                    @Override
                    public void onError(String msg) {
                        // On error the loading dialog is dismissed, a toast shown and the list
                        // callback told of the error. No dates are delivered for this page.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                        }
                        ToastUtil.show(getActivity(), msg);
                        getCallback(isPullRefresh).onError(msg);
                    }
                });

    }

    /**
     * Implemented by the host activity to receive the reservations of a date chosen in the
     * calendar adapter.
     */
    public interface OnDateReservationsListener {
        void onDateReservations(List<Reservation> reservations, Date date);
    }
}
