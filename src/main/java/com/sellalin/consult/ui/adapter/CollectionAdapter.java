/*
 * Binds Collection rows by showing the title and creation time, turning the numeric
 * collection_type code into a fixed Chinese label, and reporting clicks on the row content.
 */
package com.sellalin.consult.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Collection;

public class CollectionAdapter extends EntityAdapter<Collection> {
    public CollectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection item) {
        // Clicks on rl_content go to the adapter's child-click listener instead of the plain
        // item-click listener.
        helper.addOnClickListener(R.id.rl_content);
        helper.setText(R.id.tv_title,item.collection_title);
        helper.setText(R.id.tv_time, item.creater_time);
        // Only the codes "1" to "4" set tv_type; for any other value the view keeps whatever text
        // it already had.
        switch (item.collection_type){
            case "1":
                helper.setText(R.id.tv_type,"社区动态");
                break;
            case "2":
                helper.setText(R.id.tv_type,"专业社区");
                break;
            case "3":
                helper.setText(R.id.tv_type,"每日推荐");
                break;
            case "4":
                helper.setText(R.id.tv_type,"学习资料");
                break;
        }
    }
}
