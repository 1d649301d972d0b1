/*
 * A standalone activity that pages through all reservations with no date filter. Tapping a row
 * opens a chat, but only while the current time lies between the reservation's begin and end. The
 * right title action switches to ScheduleActivity and closes this list.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.presenter.ReservationPresenter;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.ReservationAdapter2;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.joybar.librarycalendar.utils.DateUtils;

import demo.Account;
import demo.session.SessionHelper;

/**
 * 日程提醒表单独列表
 */
public class ScheduleListActivity extends BasePullRefreshTitleActivity<Reservation, ReservationPresenter> {

    @Override
    protected EntityAdapter<Reservation> createAdapter() {
        ReservationAdapter2 adapter = new ReservationAdapter2(R.layout.item_reservation, mPresenter.isEvaluatorUser());
        // A whole-row click listener is used here, so any tap on a row goes through the same
        // time-window check.
        addItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Reservation reservation = (Reservation) adapter.getData().get(position);
                long begin = DateUtils.stringToMillis(reservation.reservation_begin_time, null);
                long end = DateUtils.stringToMillis(reservation.reservation_end_time, null);

                // The branches are exclusive. Before the window or after it, a toast is shown.
                // Inside the window, the session opens only when an account exists.
                if (System.currentTimeMillis() < begin) {
                    ToastUtil.show(ScheduleListActivity.this,
                            getString(R.string.reservation_time_not_arrived));
                } else if (System.currentTimeMillis() > end) {
                    ToastUtil.show(ScheduleListActivity.this,
                            getString(R.string.reservation_time_over));
                } else if (!TextUtils.isEmpty(Account.getAccount())) {
                    // The chat partner here is always evaluator_id, whatever the user's role.
                    SessionHelper.startSession(ScheduleListActivity.this, reservation.evaluator_id);
                } else {
                    ToastUtil.show(ScheduleListActivity.this,
                            getString(R.string.prompt_no_account));
                }
            }
        });
        return adapter;
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        // 预约记录
        mPresenter.loadReservations(page, pageSize, null, null, getCallback(refresh));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.schedule_reminder_list));
        setRightText(getString(R.string.exchange), new BaseTitleActivity.OnRightClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScheduleListActivity.this, ScheduleActivity.class);
                // The list finishes right after starting ScheduleActivity, so switching views does
                // not leave this screen on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        // The title and right action are set before the base set-up runs.
        super.initView(savedInstanceState);
    }
}
