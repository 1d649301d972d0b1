/*
 * Binds each ItemEntry row by writing its text into tv_title and putting two drawables around that
 * title.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.ui.common.item.ItemEntry;

import java.util.List;

public class ChooseItemAdapter
        extends BaseQuickAdapter<ItemEntry, BaseViewHolder> {
    public ChooseItemAdapter(int layoutResId, @Nullable List<ItemEntry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemEntry item) {
        TextView titleView = helper.getView(R.id.tv_title);
        titleView.setText(item.text);
        // item.position is passed as the left drawable resource id, and R.mipmap.arrow is the
        // right drawable; the zeros leave the top and bottom empty.
        titleView.setCompoundDrawablesWithIntrinsicBounds(item.position, 0, R.mipmap.arrow, 0);
    }
}
