/*
 * Lists the comments of one post, found by the id in KEY_MAJOR_ID, paged through the base
 * pull-to-refresh list.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.MajorMessage;
import com.sellalin.consult.presenter.MajorPresenter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.MajorMessageAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;

public class CommunityMessageActivity extends BasePullRefreshTitleActivity<MajorMessage, MajorPresenter> {

    private long majorId;

    @Override
    protected EntityAdapter<MajorMessage> createAdapter() {
        return new MajorMessageAdapter(R.layout.item_major_message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.major_message));
        // -1 when the extra is missing.
        majorId = getIntent().getLongExtra("KEY_MAJOR_ID", -1);

        super.initView(savedInstanceState);
    }

    @Override
    protected void loadData(boolean refresh, int page, int limit) {
        // With the -1 default no request is sent at all.
        if (majorId != -1) {
            mPresenter.loadMajorMessages(majorId, page, limit, getCallback(refresh));
        }
    }
}
