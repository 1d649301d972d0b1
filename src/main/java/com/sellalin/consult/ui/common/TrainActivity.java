/*
 * Lists training items page by page on a pull-to-refresh screen, with a header row above the list,
 * and opens the detail screen for a tapped item. The base activity drives paging through loadData.
 * The adapter built in createAdapter displays the results.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Train;
import com.sellalin.consult.presenter.TrainService;
import com.sellalin.consult.ui.adapter.TrainAdapter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;

public class TrainActivity extends BasePullRefreshTitleActivity<Train, TrainService> {

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is set before the base setup runs.
        setTitle(getString(R.string.training));
        super.initView(savedInstanceState);
    }

    @Override
    protected EntityAdapter createAdapter() {
        final TrainAdapter adapter = new TrainAdapter(R.layout.item_train);
        adapter.addHeaderView(inflateItemView(R.layout.head_train_view));
        addItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped Train's id is sent as KEY_TRAIN_ID, the same key TrainDetailActivity
                // reads back in initView.
                Train train = (Train) adapter.getData().get(position);
                Intent intent = new Intent(TrainActivity.this, TrainDetailActivity.class);
                intent.putExtra("KEY_TRAIN_ID", train.id);
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected void loadData(boolean clean, int pageNum, int pageSize) {
        // clean is passed on to getCallback, and that callback receives the page fetched by
        // loadTrains.
        mPresenter.loadTrains(pageNum, pageSize, getCallback(clean));
    }
}
