/*
 * Binds TrendMessage entries, either comments or likes, into rows showing an author name and a
 * time. The type field selects the layout: comments show their text, and every other type shows a
 * like icon.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.TrendMessage;

public class TrendMessageAdapter extends EntityAdapter<TrendMessage> {

    public TrendMessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendMessage item) {
        // Only type "2" is treated as a comment. Any other value, including null, takes the like
        // branch and hides the message text.
        if (String.valueOf(2).equals(item.type)) {
            helper.setVisible(R.id.iv_like, false);
            helper.setVisible(R.id.tv_message, true);
            helper.setText(R.id.tv_message, item.content);
        } else {
            helper.setVisible(R.id.iv_like, true);
            helper.setVisible(R.id.tv_message, false);
        }
        // 姓名
        helper.setText(R.id.tv_create_name, TextUtils.isEmpty(item.creater_real_name) ? item.creater_name : item.creater_real_name);
        helper.setText(R.id.tv_create_date, item.creater_time);
    }
}
