/*
 * Paged, pull-to-refresh list of Learn items for one category, created through newInstance. The
 * category comes from the "type" argument and is read in onAttach, before the view exists.
 * loadData asks LearnPresenter for a page and hands it the callback from getCallback. Tapping a
 * row's collect icon opens a reusable popup that books the item through the presenter. Tapping the
 * row body opens its content in WebShareActivity.
 */
package com.sellalin.consult.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Learn;
import com.sellalin.consult.presenter.LearnPresenter;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.LearnAdapter;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.base.BasePullRefreshFragment;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.popup.CollectPopupWindow;

public class LearnFragment extends BasePullRefreshFragment<Learn, LearnPresenter> {

    public final static String TAG = "LearnFragment";

    private int type;
    private CollectPopupWindow collectPopup;

    /**
     * The type is stored in the arguments bundle rather than a field, so the framework can restore
     * it when it recreates the fragment.
     */
    public static LearnFragment newInstance(int type) {
        LearnFragment fragment = new LearnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach runs before the view is built, so type is set before any loading; with no
        // arguments it stays 0.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected EntityAdapter<Learn> createAdapter() {
        final LearnAdapter adapter = new LearnAdapter(getContext(), R.layout.item_learn);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Reads through the final local adapter; the quickAdapter parameter is not used.
                final Learn learn = (Learn) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.iv_collect:
                        showCollectPopup(view, learn);
                        break;

                    case R.id.rl_content:
                        // Empty content shows a toast and does not navigate.
                        if (TextUtils.isEmpty(learn.content)) {
                            ToastUtil.show(getActivity(), "内容为空");
                        } else {
                            // The literal "4" is passed as given; bookConsult below receives the
                            // same value.
                            WebShareActivity.start(getActivity(), learn.id, learn.title, learn.content, "4", true);
                        }

                        break;
                }
            }
        });

        return adapter;
    }

    @Override
    protected void loadData(boolean pullToRefresh, int pages, int rows) {
        // The page size is fixed at 10 whatever rows the base class passes, and the sub-type is
        // null, so there is no sub-category filter.
        presenter.loadLearns(type, pages, 10, null, getCallback(pullToRefresh));
    }

    private void showCollectPopup(View anchor, final Learn learn) {
        // Created lazily on the first tap and reused for later taps.
        if (collectPopup == null) {
            collectPopup = new CollectPopupWindow(getActivity());
        }

        // The listener is replaced on every show so it captures the Learn item that was just
        // tapped.
        collectPopup.setOnCollectListener(new CollectPopupWindow.OnCollectListener() {
            @Override
            public void onCollect() {
                // The loading dialog only appears when the host is a BaseActivity; the same check
                // guards the dismiss, so the two calls stay paired.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingDialog();
                }

                presenter.bookConsult(learn.id, learn.title, "4", new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingDialog();
                        }

                        ToastUtil.show(getActivity(), msg);
                    }
                });

                // Cleared right after the request starts, not when its result arrives, so a
                // further collect action does nothing until the popup is set up again.
                collectPopup.setOnCollectListener(null);
            }
        });

        collectPopup.showAsDropDown(anchor);
    }
}
