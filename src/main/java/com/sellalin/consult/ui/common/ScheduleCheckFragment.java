/*
 * Shows a paged list of reservations that can be limited to a date range, and lets the user open a
 * chat for a reservation from its row. A host calls setDateRange, which marks a reload only when
 * either bound moves to a different calendar day. The reload itself waits until onResume, or
 * onHiddenChanged reports the fragment visible again. At that point the loading dialog is shown
 * and refreshData runs, which reaches loadData with the bounds formatted as days. A row's chat is
 * only opened while the current time falls inside the booked window and an account is present.
 */
package com.sellalin.consult.ui.common;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.presenter.ReservationPresenter;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.ReservationAdapter2;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.base.BasePullRefreshFragment;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.joybar.librarycalendar.utils.DateUtils;

import demo.Account;
import demo.session.SessionHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleCheckFragment extends BasePullRefreshFragment<Reservation, ReservationPresenter> {

    /**
     * Has day precision only, so the time of day in startDate or endDate never reaches the title
     * or the request.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private Date startDate;
    private Date endDate;
    private boolean needReload;

    public void setDateRange(Date startDate, Date endDate) {
        // The comparison runs before the fields are overwritten, so the new bounds are checked
        // against the previous ones. Moving from null to a date sets the flag, and so does any
        // change of day. A new time on the same day, such as 09:00 to 18:00, leaves it false.
        needReload = !isSameDay(startDate, this.startDate) || !isSameDay(endDate, this.endDate);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the start day appears in the title. Without a range, the plain title is shown.
        if (getActivity() instanceof BaseTitleActivity) {
            BaseTitleActivity activity = (BaseTitleActivity) getActivity();
            if (startDate != null && endDate != null) {
                activity.setTitle(dateFormat.format(startDate) + "日程提醒表");
            } else {
                activity.setTitle("日程提醒表");
            }
        }
        // The flag is cleared before refreshing, so a later resume with unchanged bounds does not
        // load the list again.
        if (needReload) {
            needReload = false;
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showLoadingDialog();
            }
            refreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getActivity() instanceof BaseTitleActivity) {
            BaseTitleActivity activity = (BaseTitleActivity) getActivity();
            if (startDate != null && endDate != null) {
                activity.setTitle(dateFormat.format(startDate) + "日程提醒表");
            } else {
                activity.setTitle("日程提醒表");
            }
        }

        // The title is updated both when hiding and when showing, but data is only reloaded when
        // the fragment becomes visible.
        if (!hidden) {
            if (needReload) {
                needReload = false;
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingDialog();
                }
                refreshData();
            }
        }
    }

    @Override
    protected EntityAdapter<Reservation> createAdapter() {
        // The user's role decides both how rows are drawn and, below, which name becomes the chat
        // partner.
        ReservationAdapter2 adapter = new ReservationAdapter2(R.layout.item_reservation, presenter.isEvaluatorUser());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Reservation reservation = (Reservation) adapter.getData().get(position);
                // Both ends of the window are turned into epoch milliseconds so they can be
                // compared with the current clock.
                long begin = DateUtils.stringToMillis(reservation.reservation_begin_time, null);
                long end = DateUtils.stringToMillis(reservation.reservation_end_time, null);

                // Outside the booked window only a toast is shown and the session is not opened.
                if (System.currentTimeMillis() < begin) {
                    ToastUtil.show(getActivity(), getString(R.string.reservation_time_not_arrived));
                    return;
                } else if (System.currentTimeMillis() > end) {
                    ToastUtil.show(getActivity(), getString(R.string.reservation_time_over));
                    return;
                }

                // An evaluator user chats with the reservation's customer, and any other user
                // chats with its evaluator. Without an account, only a toast is shown.
                if (!TextUtils.isEmpty(Account.getAccount())) {
                    SessionHelper.startSession(getActivity(),
                            presenter.isEvaluatorUser() ? reservation.customer_name : reservation.evaluator_name);
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.prompt_no_account));
                }
            }
        });

        return adapter;
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        // A missing bound is sent as null. After setDateRange(null, null), the request carries no
        // date limits.
        presenter.loadReservations(page, pageSize, startDate == null ? null : dateFormat.format(startDate),
                endDate == null ? null : dateFormat.format(endDate), getCallback(refresh));
    }

    /**
     * Both null count as the same day, and exactly one null counts as different. Otherwise only
     * year, month and day of month are compared in the default calendar. So 08:00 and 23:59 on one
     * day match, while 23:59 and 00:01 the next day do not.
     */
    private boolean isSameDay(Date date1, Date date2) {
        if (date1 == null && date2 == null) {
            return true;
        }
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // 比较年月日
        calendar.setTime(date1);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(date2);
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);

        if (year1 != year2 || month1 != month2 || day1 != day2) {
            return false;
        }
        return true;
    }

    @Override
    public int getPageSize() {
        // Each page request asks the presenter for 10 reservations.
        return 10;
    }
}
