/*
 * Lists learning content entries for one category and opens LearningActivity for a tapped entry.
 * initView reads the category from the "type" argument, attaches a private adapter backed by the
 * contents list, and then asks LearnPresenter for data. A tap passes the category and the entry's
 * types string on as KEY_TYPE and KEY_SUB_TYPE, which LearningActivity reads back.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.LearnContent;
import com.sellalin.consult.presenter.LearnPresenter;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.ui.base.BaseFragment;
import com.sellalin.consult.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LearnContentFragment extends BaseFragment<LearnPresenter> {

    public final static String TAG = "LearnContentFragment";

    private int type;
    private LearnContentAdapter adapter;
    private List<LearnContent> contents = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without arguments, type stays 0 and that value is what gets sent to the presenter.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LearnContentAdapter(R.layout.item_learn_content, contents);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's own adapter field through LearnContentFragment.this,
                // because the listener's adapter parameter shadows it.
                LearnContent content = (LearnContent) LearnContentFragment.this.adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), LearningActivity.class);
                intent.putExtra("KEY_TYPE", type);
                intent.putExtra("KEY_SUB_TYPE", content.types);
                startActivity(intent);
            }
        });

        loadContents();
    }

    private class LearnContentAdapter extends BaseQuickAdapter<LearnContent, BaseViewHolder> {

        public LearnContentAdapter(int layoutResId, @Nullable List<LearnContent> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LearnContent item) {
            // Each row shows the entry's label and creation date.
            helper.setText(R.id.tv_title, item.label);
            helper.setText(R.id.tv_date, item.createDate);
        }
    }

    private void loadContents() {
        presenter.loadLearnContent(type, new ListCallback<LearnContent>() {
            @Override
            public void onList(List<LearnContent> list) {
                // A null or empty response leaves the current data untouched, so an empty reply
                // never clears entries already shown.
                if (list != null && list.size() > 0) {
                    adapter.setNewData(list);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors only produce a toast; the list keeps whatever it had.
                ToastUtil.showError(getActivity(), msg);
            }
        });
    }
}
