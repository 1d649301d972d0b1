/*
 * Lists the messages of one community in a pull-to-refresh list. It takes the community id from
 * the launching intent and passes it to the presenter with the page and page size given by the
 * base class.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.TrendService;
import com.sellalin.consult.data.model.TrendMessage;
import com.sellalin.consult.ui.adapter.TrendMessageAdapter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;

/**
 * 消息动态
 */
public class TrendMessageActivity extends BasePullRefreshTitleActivity<TrendMessage, TrendService> {

    private long communityId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.trend_message));
        // This is -1 when the intent has no community id, and loadData sends it unchecked.
        communityId = getIntent().getLongExtra("KEY_COMMUNITY_ID", -1);
        super.initView(savedInstanceState);
    }

    @Override
    protected EntityAdapter<TrendMessage> createAdapter() {
        return new TrendMessageAdapter(R.layout.item_trend_message);
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        mPresenter.loadTrendMessages(communityId, page, pageSize, getCallback(refresh));
    }

}
