/*
 * Shows a paged list of cooperating units, with paging driven by the base class through loadData.
 * Tapping an item opens its content in WebActivity under its title, or shows a toast when there is
 * no content.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Cooper;
import com.sellalin.consult.presenter.CooperPresenter;
import com.sellalin.consult.ui.adapter.CooperAdapter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.ToastUtil;

public class CooperationActivity extends BasePullRefreshTitleActivity<Cooper, CooperPresenter> {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.cooper_unit));
        super.initView(savedInstanceState);
    }

    @Override
    protected EntityAdapter createAdapter() {
        final CooperAdapter adapter = new CooperAdapter(R.layout.item_cooper);
        // The listener reads the tapped item from the adapter captured here, which is why the
        // adapter is final.
        addItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Cooper cooper = (Cooper) adapter.getData().get(position);
                // Null or empty content gives a toast instead of opening an empty page.
                if (TextUtils.isEmpty(cooper.content)) {
                    ToastUtil.showToast(CooperationActivity.this, "内容为空");
                    return;
                }
                WebActivity.start(CooperationActivity.this, cooper.title, cooper.content);
            }
        });
        return adapter;
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        // Forwards the base class's page and pageSize unchanged, with the callback chosen by the
        // refresh flag.
        mPresenter.loadCooperators(page, pageSize, getCallback(refresh));
    }
}
