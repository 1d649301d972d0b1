/*
 * Binds MajorMessage rows as either a comment or a like, then shows the creator's name and time.
 */
package com.sellalin.consult.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.MajorMessage;

public class MajorMessageAdapter extends EntityAdapter<MajorMessage> {
    public MajorMessageAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MajorMessage item) {
        // Only type "2" shows the message text; any other type, including null, shows the like
        // icon instead.
        if(String.valueOf(2).equals(item.type)){
            helper.setVisible(R.id.iv_like, false);
            helper.setVisible(R.id.tv_message, true);
            helper.setText(R.id.tv_message,item.content);
        }else{
            helper.setVisible(R.id.iv_like, true);
            helper.setVisible(R.id.tv_message, false);
        }
        // The real name is shown when present, otherwise the account name.
        helper.setText(R.id.tv_create_name,
                TextUtils.isEmpty(item.creater_real_name)
                        ? item.creater_name : item.creater_real_name);
        helper.setText(R.id.tv_create_date,item.creater_time);
    }


}
