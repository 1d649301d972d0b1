/*
 * Paged list of Learn items for one category and sub-category, reached from LearnContentFragment
 * taps. The category and sub-type come from the KEY_TYPE and KEY_SUB_TYPE extras and are passed to
 * every loadLearns call. Tapping a row opens its content in WebActivity, or shows a toast when the
 * content is empty.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Learn;
import com.sellalin.consult.presenter.LearnPresenter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.LearnAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.ToastUtil;

public class LearningActivity extends BasePullRefreshTitleActivity<Learn, LearnPresenter> {

    private int type;
    private String subType;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Falls back to category 1 when the extra is missing; the sub-type may be null.
        type = getIntent().getIntExtra("KEY_TYPE", 1);
        subType = getIntent().getStringExtra("KEY_SUB_TYPE");

        setTitle(getString(R.string.learning_resource));

        // Called last so type and subType are already set when the base setup runs.
        super.initView(savedInstanceState);
    }

    @Override
    protected EntityAdapter createAdapter() {
        final LearnAdapter adapter = new LearnAdapter(this, R.layout.item_learn);

        addItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                final Learn learn = (Learn) adapter.getData().get(position);

                if (TextUtils.isEmpty(learn.content)) {
                    ToastUtil.show(LearningActivity.this, "内容为空");
                } else {
                    WebActivity.start(LearningActivity.this, learn.title, learn.content);
                }
            }
        });

        return adapter;
    }

    @Override
    protected void loadData(boolean pullToRefresh, int pages, int rows) {
        // Unlike LearnFragment, this passes the base class's rows value and the sub-type filter.
        mPresenter.loadLearns(type, pages, rows, subType, getCallback(pullToRefresh));
    }
}
