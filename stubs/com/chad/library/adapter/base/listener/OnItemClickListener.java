// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.b.a_2;

/**
 * Item-touch listener reporting taps on data rows to onSimpleItemClick. It is the real-named
 * form of {@code b.a_2}, so it can be passed wherever an {@code a_2} is expected.
 */
public abstract class OnItemClickListener extends a_2 {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public void e(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }
}
