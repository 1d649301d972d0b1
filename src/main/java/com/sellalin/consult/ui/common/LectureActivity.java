/*
 * Paged, pull-to-refresh list of lectures. loadData forwards the paging values and the callback
 * from getCallback to LecturePresenter. Tapping a row opens its content in WebActivity.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Lecture;
import com.sellalin.consult.presenter.LecturePresenter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.LectureAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;

public class LectureActivity extends BasePullRefreshTitleActivity<Lecture, LecturePresenter> {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.lecture));

        // The title is set before the base setup runs.
        super.initView(savedInstanceState);
    }

    @Override
    protected EntityAdapter<Lecture> createAdapter() {
        final LectureAdapter adapter = new LectureAdapter(R.layout.item_lecture);

        addItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                final Lecture lecture = (Lecture) adapter.getData().get(position);

                // A lecture with empty content is ignored silently; LearningActivity shows a toast
                // in that case.
                if (!TextUtils.isEmpty(lecture.content)) {
                    WebActivity.start(LectureActivity.this, lecture.title, lecture.content);
                }
            }
        });

        return adapter;
    }

    @Override
    protected void loadData(boolean pullToRefresh, int pages, int rows) {
        mPresenter.loadLectures(pages, rows, getCallback(pullToRefresh));
    }
}
