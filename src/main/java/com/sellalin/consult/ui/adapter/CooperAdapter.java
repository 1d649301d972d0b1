/*
 * Binds Cooper rows by loading the item's uploaded image from the server and filling in the title
 * and content text.
 */
package com.sellalin.consult.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Cooper;
import com.sellalin.consult.util.GlideImageLoader;

public class CooperAdapter extends EntityAdapter<Cooper> {

    public CooperAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cooper item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // For example, a filePath of "a.png" becomes SERVER + "/uploadfile/a.png"; there is no
        // empty check, so an empty path still triggers a load.
        String imgUrl = RetrofitClient.SERVER + "/uploadfile/" + item.filePath ;
        GlideImageLoader.loadImage(helper.itemView.getContext(), imgUrl, ivIcon);

        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_content,item.content);

    }
}
