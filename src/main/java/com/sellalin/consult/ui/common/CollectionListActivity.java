/*
 * Lists the user's saved items in a pull-to-refresh page and opens the matching screen for each.
 * The base activity pages the list through loadData and the callback from getCallback. A tap on an
 * item's content area is routed by collection_type. Types "1" and "2" open the trend and community
 * detail screens with the item id. Types "3" and "4" first fetch the text through the presenter
 * behind a loading dialog, then show it in WebActivity. Any other type does nothing.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Collection;
import com.sellalin.consult.data.model.response.DailyDetailRsp;
import com.sellalin.consult.presenter.CollectionPresenter;
import com.sellalin.consult.presenter.DailyPresenter;
import com.sellalin.consult.presenter.LearnPresenter;
import com.sellalin.consult.ui.adapter.CollectionAdapter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.ToastUtil;

public class CollectionListActivity extends BasePullRefreshTitleActivity<Collection, CollectionPresenter> {
    @Override
    protected EntityAdapter<Collection> createAdapter() {
        // Child clicks reach this listener only for views that are set up as clickable children,
        // and rl_content is the only id handled.
        CollectionAdapter adapter = new CollectionAdapter(R.layout.item_collection);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_content:
                        Collection collection = (Collection) adapter.getData().get(position);
                        // The type is a string code, so the cases compare text; an unknown code
                        // matches no case and the tap is ignored.
                        switch (collection.collection_type) {
                            case "1":
                                Intent intent = new Intent(CollectionListActivity.this, TrendDetailActivity1.class);
                                // SINGLE_TOP reuses the detail screen when it is already on top
                                // instead of stacking a second copy.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                // The two detail screens take the same collection id under
                                // different keys, KEY_TREND_ID here and KEY_MAJOR_ID below.
                                intent.putExtra("KEY_TREND_ID", collection.collection_id);
                                startActivity(intent);
                                break;
                            case "2":
                                Intent intent1 = new Intent(CollectionListActivity.this, CommunityDetailActivity.class);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent1.putExtra("KEY_MAJOR_ID", collection.collection_id);
                                startActivity(intent1);
                                break;
                            case "3":
                                // Both callback paths dismiss the dialog, so it does not stay on
                                // screen after the request ends either way.
                                showLoadingDialog();
                                mPresenter.loadDailyDetail(collection.collection_id, new DailyPresenter.DailyCallback() {
                                    @Override
                                    public void onDailyDetail(DailyDetailRsp infoRsp) {
                                        dismissLoadingDialog();
                                        // success is a string flag; comparing from the literal
                                        // side also handles a missing field without a null
                                        // pointer.
                                        if ("true".equals(infoRsp.success)) {
                                            // Only the first detail in the list is shown. A null
                                            // list, an empty list and a first entry with empty
                                            // content all give the same empty-content toast.
                                            if (infoRsp.data != null && infoRsp.data.size() != 0) {
                                                DailyDetailRsp.DailyDetail detail = infoRsp.data.get(0);
                                                if (TextUtils.isEmpty(detail.content)) {
                                                    ToastUtil.show(CollectionListActivity.this, "内容为空");
                                                } else {
                                                    WebActivity.start(CollectionListActivity.this, detail.title, detail.content);
                                                }
                                            } else {
                                                ToastUtil.show(CollectionListActivity.this, "内容为空");
                                            }
                                        } else {
                                            ToastUtil.show(CollectionListActivity.this, infoRsp.message);
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        dismissLoadingDialog();
                                        ToastUtil.show(CollectionListActivity.this, msg);
                                    }
                                });
                                break;
                            case "4":
                                showLoadingDialog();
                                // The learn callback already hands over title and content, so only
                                // the empty check is left, unlike the response unpacking for type
                                // "3".
                                mPresenter.loadLearnDetail(collection.collection_id, new LearnPresenter.LearnCallback() {
                                    @Override
                                    public void onLearn(String title, String content) {
                                        dismissLoadingDialog();
                                        if (TextUtils.isEmpty(content)) {
                                            ToastUtil.show(CollectionListActivity.this, "内容为空");
                                        } else {
                                            WebActivity.start(CollectionListActivity.this, title, content);
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        dismissLoadingDialog();
                                        ToastUtil.show(CollectionListActivity.this, msg);
                                    }
                                });
                                break;
                        }
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is set before the base setup in super.initView runs.
        setTitle(getString(R.string.collect));
        super.initView(savedInstanceState);
    }

    @Override
    protected void loadData(boolean refresh, int page, int limit) {
        // The callback from getCallback carries the refresh flag, so the base list knows on
        // arrival whether the result starts a new list or adds a page.
        mPresenter.loadCollections(page, 10, getCallback(refresh));
    }

    /**
     * The two margin overrides give the list divider a start inset of 15 and an end inset of 30,
     * as read by the base list.
     */
    @Override
    public int getDividerStartMargin() {
        return 15;
    }

    @Override
    public int getDividerEndMargin() {
        return 30;
    }
}
