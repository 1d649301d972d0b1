/*
 * Binds Daily rows by loading the item's uploaded image, setting the title, and showing only the
 * leading part of updateDate.
 */
package com.sellalin.consult.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Daily;
import com.sellalin.consult.util.GlideImageLoader;

public class DailyAdapter extends EntityAdapter<Daily> {


    public DailyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Daily item) {

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The image URL is the server base plus "/uploadfile/" plus filePath, with no empty check
        // before the load.
        String imgUrl = RetrofitClient.SERVER + "/uploadfile/" + item.filePath ;
        // The image is loaded with the row view's context, so no context needs to be stored in the
        // adapter.
        GlideImageLoader.loadImage(helper.itemView.getContext(), imgUrl, ivIcon);

        helper.setText(R.id.tv_title,item.title);
        // Keeps only the part before the first space.
        // A value without a space is kept whole.
        helper.setText(R.id.tv_update_time,
                !TextUtils.isEmpty(item.updateDate)
                        ? item.updateDate.split(" ", 2)[0].trim() : "");

    }
}
