/*
 * Shows a pull-to-refresh, paged list of reservations and lets a row's child view open a chat
 * session with the other party. Paging comes from the base class, which calls loadData with the
 * page, the page size, and a callback that feeds the adapter. Tapping a row child parses the
 * booked begin and end strings into millis and checks that the current time lies inside that
 * window. It also requires a non-empty account before starting the session.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.presenter.ReservationPresenter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.ReservationAdapter2;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.joybar.librarycalendar.utils.DateUtils;

import demo.Account;
import demo.session.SessionHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReservationListActivity extends BasePullRefreshTitleActivity<Reservation, ReservationPresenter> {
    /**
     * Not read anywhere in this class.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String keyword;
    private String category;

    @Override
    protected EntityAdapter<Reservation> createAdapter() {
        // The adapter is told whether the current user is an evaluator, the same flag that later
        // picks whose name the session uses.
        ReservationAdapter2 adapter = new ReservationAdapter2(R.layout.item_reservation, mPresenter.isEvaluatorUser());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tapped row is read back from the adapter's data by position, and its time
                // strings are parsed with DateUtils.stringToMillis.
                final Reservation reservation = (Reservation) adapter.getData().get(position);
                long startTime = DateUtils.stringToMillis(reservation.reservation_begin_time, null);
                long endTime = DateUtils.stringToMillis(reservation.reservation_end_time, null);

                // Outside the booked window only a toast is shown and the session is not opened.
                if (System.currentTimeMillis() < startTime) {
                    ToastUtil.show(ReservationListActivity.this, getString(R.string.reservation_time_not_arrived));
                    return;
                } else if (System.currentTimeMillis() > endTime) {
                    ToastUtil.show(ReservationListActivity.this, getString(R.string.reservation_time_over));
                    return;
                }

                String account = Account.getAccount();
                if (!TextUtils.isEmpty(account)) {
                    // An evaluator chats with the reservation's customer_name, and any other user
                    // chats with its evaluator_name, so each side opens a session with its
                    // counterpart.
                    SessionHelper.startSession(ReservationListActivity.this, mPresenter.isEvaluatorUser() ? reservation.customer_name : reservation.evaluator_name);
                } else {
                    ToastUtil.show(ReservationListActivity.this, getString(R.string.prompt_no_account));
                }
            }
        });
        return adapter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("预约");
        // The title is set before the base initView runs.
        super.initView(savedInstanceState);
    }

    @Override
    protected void loadData(boolean isPullRefresh, int page, int pageSize) {
        // keyword and category are sent as the presenter's filter arguments alongside the page
        // values from the base class.
        mPresenter.loadReservations(page, pageSize, keyword, category, getCallback(isPullRefresh));
    }
}
