/*
 * Hosts a calendar fragment and a reservation-list fragment in R.id.content, and toggles between
 * them by hiding one and showing the other. The right title action flips between the two. When the
 * list is reached this way, its date range is cleared so it shows everything. When the calendar
 * reports a chosen date, the activity switches to the list and gives it a one-day range. Shortly
 * after start-up, the first reservation for today is fetched and shown in a centred popup.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.sellalin.consult.R;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.presenter.ReservationPresenter;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.SystemBarUtil;
import com.joybar.librarycalendar.view.SchedulePopup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleManageActivity extends BaseTitleActivity<ReservationPresenter>
        implements ScheduleCalendarFragment.OnDateReservationsListener {

    /**
     * Index 0 is the calendar and index 1 is the list. The casts in this class depend on that
     * order.
     */
    private Fragment[] fragments;
    /**
     * -1 means no fragment has been shown yet, so switchTab has nothing to hide on its first call.
     */
    private int currentIndex = -1;

    @Override
    protected int getDefaultBackgroundColor() {
        return 0xFFF6F6F6;
    }

    @Override
    protected int getDefaultTextColor() {
        return ContextCompat.getColor(this, R.color.color_base);
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SystemBarUtil.setStatusBarTransparent(this, false, true);
        setTitle(getString(R.string.schedule_reminder));
        View rootView = getRootView();
        rootView.setFitsSystemWindows(true);
        rootView.setBackgroundColor(0xFFF6F6F6);

        // Both fragments are created once here and reused for every switch, so the list keeps its
        // date range and flag between switches.
        fragments = new Fragment[] { new ScheduleCalendarFragment(), new ScheduleCheckFragment() };
        setLeftIcon(R.mipmap.btn_del);
        setRightText(getString(R.string.exchange), new BaseTitleActivity.OnRightClickListener() {

            @Override
            public void onClick(View v) {
                // setDateRange is called after switchTab has committed. The commit is carried out
                // later, so the fragment sees the reload flag when it actually becomes visible.
                int index = currentIndex == 0 ? 1 : 0;
                switchTab(index);
                if (index == 1) {
                    ((ScheduleCheckFragment) fragments[1]).setDateRange(null, null);
                }
            }
        });
        // currentIndex is still -1 here, so the expression gives 0 and the calendar is shown
        // first.
        switchTab(currentIndex == 0 ? 1 : 0);

        // The lookup for today's reservation is posted 100 ms later, so it starts only after
        // initView has returned.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                showTodayReservation();
            }
        }, 100);
    }

    private void switchTab(int index) {
        // Asking for the tab already shown does nothing, which avoids a redundant transaction.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex != -1) {
            transaction.hide(fragments[currentIndex]);
        }
        // A fragment is added on its first use only. After that, it is just hidden and shown
        // again.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.content, fragments[index]);
        }
        transaction.show(fragments[index]);
        transaction.commit();
        fragments[index].setUserVisibleHint(true);
        currentIndex = index;
    }

    @Override
    public void onDateReservations(List<Reservation> reservations, Date date) {
        // The supplied reservations list is not used. Only the date matters, and it is turned into
        // a range for the list.
        int index = currentIndex == 0 ? 1 : 0;
        switchTab(index);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Date startDate = calendar.getTime();
        // The end bound is exactly one day after the start. Once the list formats both as
        // yyyy-MM-dd, a chosen day D becomes the bounds D and D+1.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date endDate = calendar.getTime();
        // If the list was already showing, index becomes 0 and the view switches back to the
        // calendar without touching the range.
        if (index == 1) {
            ((ScheduleCheckFragment) fragments[1]).setDateRange(startDate, endDate);
        }
    }

    private void showTodayReservation() {
        Calendar calendar = Calendar.getInstance();
        Date startDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date endDate = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Page 1 with size 1 asks for a single reservation between today and tomorrow.
        mPresenter.loadReservations(1, 1, dateFormat.format(startDate), dateFormat.format(endDate),
                new ListCallback<Reservation>() {

                    @Override
                    public void onList(List<Reservation> list) {
                        // With no reservation today, no popup appears.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        Reservation reservation = list.get(0);
                        SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        // A time string that cannot be parsed leaves its value at 0 and prints the
                        // stack trace. The popup is still shown.
                        long startTime = 0;
                        try {
                            startTime = isoDateFormat.parse(reservation.reservation_begin_time).getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        long endTime = 0;
                        try {
                            endTime = isoDateFormat.parse(reservation.reservation_end_time).getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SchedulePopup popup = new SchedulePopup(ScheduleManageActivity.this, reservation.reservation_content, startTime, endTime);
                        popup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }
}
