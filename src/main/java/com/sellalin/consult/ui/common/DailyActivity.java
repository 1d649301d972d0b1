/*
 * Shows a paged list of daily recommendations. A tap fetches that item's detail behind a loading
 * dialog and opens the first detail entry in WebShareActivity. A failed call, an unsuccessful
 * response, empty data or empty content each end in a toast instead.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Daily;
import com.sellalin.consult.data.model.response.DailyDetailRsp;
import com.sellalin.consult.presenter.DailyPresenter;
import com.sellalin.consult.ui.adapter.DailyAdapter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.ToastUtil;

public class DailyActivity extends BasePullRefreshTitleActivity<Daily, DailyPresenter> {
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.daily_recommend));
        super.initView(savedInstanceState);
    }

    @Override
    protected EntityAdapter<Daily> createAdapter() {
        final DailyAdapter adapter = new DailyAdapter(R.layout.item_daily);
        addItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                final Daily daily = (Daily) adapter.getData().get(position);
                // The dialog is dismissed in both callbacks, so it closes on success and on error
                // alike.
                showLoadingDialog();
                mPresenter.loadDailyDetail(daily.id, new DailyPresenter.DailyCallback() {
                    @Override
                    public void onDailyDetail(DailyDetailRsp rsp) {
                        dismissLoadingDialog();
                        // success is compared as the string "true"; any other value, including
                        // null, shows the server's message.
                        if (!"true".equals(rsp.success)) {
                            ToastUtil.showToast(DailyActivity.this, rsp.message);
                            return;
                        }

                        if (rsp.data == null || rsp.data.size() == 0) {
                            ToastUtil.showToast(DailyActivity.this, "内容为空");
                            return;
                        }

                        // Only the first entry of the detail list is used.
                        DailyDetailRsp.DailyDetail item = rsp.data.get(0);
                        if (TextUtils.isEmpty(item.content)) {
                            ToastUtil.showToast(DailyActivity.this, "内容为空");
                        } else {
                            // item.id is parsed with Long.valueOf, so a non-numeric id throws
                            // NumberFormatException.
                            WebShareActivity.start(DailyActivity.this, Long.valueOf(item.id), item.title,
                                    item.content, "3", true);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(DailyActivity.this, error);
                    }
                });
            }
        });
        return adapter;
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        // Forwards the base class's page and pageSize unchanged.
        mPresenter.loadDailies(page, pageSize, getCallback(refresh));
    }
}
