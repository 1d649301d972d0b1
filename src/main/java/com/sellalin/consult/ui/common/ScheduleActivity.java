/*
 * Loads the user's reservations, turns each into a Schedule, and fills the shared static
 * ScheduleCache maps before showing a calendar fragment. Once loading finishes, it shows a popup
 * for the first schedule dated today or later and sets the header to the current year and month.
 * Deleting a schedule from the calendar cancels its reservation through the presenter and, on
 * success, removes it from the cached per-date list and refreshes the adapter. A title-bar action
 * swaps this screen for the list view.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.data.model.Schedule;
import com.sellalin.consult.presenter.ReservationPresenter;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.joybar.librarycalendar.cache.ScheduleCache;
import com.joybar.librarycalendar.fragment.CalendarViewFragment;
import com.joybar.librarycalendar.fragment.CalendarViewPagerFragment;
import com.joybar.librarycalendar.model.Schedule2;
import com.joybar.librarycalendar.utils.DateUtils;
import com.joybar.librarycalendar.view.SchedulePopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ScheduleActivity extends BaseTitleActivity<ReservationPresenter> implements
        CalendarViewPagerFragment.OnPageChangeListener,
        CalendarViewFragment.OnDateCancelListener,
        CalendarViewFragment.OnDateClickListener,
        CalendarViewFragment.OnScheduleDeleteListener {
    @BindView(R.id.root)
    View root;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @Override
    public int getContentView() {
        return R.layout.activity_schedule;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.schedule_reminder));
        // The list screen is started as single-top and this one finishes, so switching views
        // replaces the screen instead of stacking another copy.
        setRightText(getString(R.string.exchange), new BaseTitleActivity.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ScheduleActivity.this, ScheduleListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        loadReservations();
    }

    private void loadReservations() {
        showLoadingDialog();
        // A single request for page 1 with up to 1000 entries and no filters fetches the
        // reservations in one call.
        mPresenter.loadReservations(1, 1000, null, null, new ListCallback<Reservation>() {
            @Override
            public void onList(List<Reservation> data) {
                final List<Schedule> schedules = new ArrayList<>();
                // A null or empty result still renders an empty cache and shows the calendar,
                // rather than being treated as an error.
                if (data != null && data.size() != 0) {
                    for (Reservation reservation : data) {
                        schedules.add(reservation.convert());
                    }
                }

                // The cache is filled before the fragment is created, so the fragment is only
                // added after the maps already hold this load's data.
                renderSchedules(schedules);
                showCalendarFragment();

                // 延后到下一次消息循环再弹出日程提示
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        showUpcomingSchedulePopup(schedules);
                    }
                });
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so 1 is added and the result zero-padded; a MONTH
                // value of 2 shows as "03".
                tvDate.setText(String.format(Locale.CHINA, "%s年%02d月", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
                dismissLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                ToastUtil.show(ScheduleActivity.this, msg);
            }
        });
    }

    // 缓存日程数据
    private void renderSchedules(List<Schedule> data) {
        // Both maps are cleared even for empty data, so a reload with no reservations leaves no
        // entries from an earlier load.
        ScheduleCache.scheduleMap.clear();
        ScheduleCache.scheduleListMap.clear();
        if (data == null || data.size() == 0) {
            return;
        }

        for (Schedule schedule : data) {
            Schedule2 schedule2 = new Schedule2(schedule.reservationId, schedule.date, schedule.schedule, schedule.startTimeStamp, schedule.endTimeStamp);

            // 按日期记录日程
            ScheduleCache.scheduleMap.put(schedule.date, schedule2);

            // 将数据对日期进行分组
            if (!ScheduleCache.scheduleListMap.containsKey(schedule.date)) {
                List<Schedule2> list = new ArrayList<>();
                list.add(schedule2);
                ScheduleCache.scheduleListMap.put(schedule.date, list);
            } else {
                ScheduleCache.scheduleListMap.get(schedule.date).add(schedule2);
            }
        }
    }

    // 显示一个日程提示
    private void showUpcomingSchedulePopup(List<Schedule> data) {
        // Each schedule's date is compared with today's millis; if every schedule is earlier, no
        // popup is shown.
        long today = DateUtils.getTodayMillis();
        for (int i = 0; i < data.size(); i++) {
            Schedule schedule = data.get(i);
            if (schedule.date >= today) {
                // 显示列表中第一个不早于今天的日程
                SchedulePopup popup = new SchedulePopup(this, schedule.schedule, schedule.startTimeStamp, schedule.endTimeStamp);
                // The popup is centred over the root view, which is why this runs through the
                // posted Runnable after the calendar is set up.
                popup.showAtLocation(root, Gravity.CENTER, 0, 0);
                break;
            }
        }
    }

    // 展示日历界面
    private void showCalendarFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so each reload swaps in a new calendar instead of stacking
        // fragments in fl_content.
        transaction.replace(R.id.fl_content, CalendarViewPagerFragment.newInstance(true));
        transaction.commit();
    }

    @Override
    public void onPageChange(int year, int month) {
        // The page listener supplies year and month, which are formatted through the year_month
        // string resource.
        tvDate.setText(getString(R.string.year_month, year, month));
    }

    @Override
    public void onScheduleDelete(final BaseAdapter adapter, final Schedule2 schedule) {
        showLoadingDialog();
        // The cancel request is sent by reservation id; the cache is only changed after the server
        // reports success.
        mPresenter.cancelReservation(schedule.getReservationId(), new ResultCallback() {
            @Override
            public void onResult(boolean isOK, String msg) {
                dismissLoadingDialog();
                if (isOK) {
                    long key = schedule.getDate();
                    // Entries are grouped by the schedule's date, so the same date is used as the
                    // key to find the list and to drop the key once the list is empty.
                    List<Schedule2> list = ScheduleCache.scheduleListMap.get(key);
                    for (Schedule2 schedule2 : list) {
                        if (schedule2.getReservationId() == schedule2.getReservationId()) {
                            list.remove(schedule);
                            if (list.size() == 0) {
                                ScheduleCache.scheduleListMap.remove(key);
                            }
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // The server message is shown whether or not cancellation succeeded.
                ToastUtil.show(ScheduleActivity.this, msg);
            }
        });
    }
}
