/*
 * Binds Learn rows by setting the title, showing the part of updateDate before the first space,
 * and loading the uploaded image when filePath is present. When filePath is absent, the image is
 * cleared. The row content and the collect icon both report clicks through the child-click
 * listener.
 */
package com.sellalin.consult.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Learn;
import com.sellalin.consult.util.GlideImageLoader;

public class LearnAdapter extends EntityAdapter<Learn> {

    /**
     * The stored context is used for image loads in convert.
     */
    private Context context;

    public LearnAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Learn item) {

        helper.setText(R.id.tv_title,item.title);
        // Keeps the text before the first space; a non-empty updateDate without a space is shown
        // whole.
        helper.setText(R.id.tv_date,
                !TextUtils.isEmpty(item.updateDate)
                        ? (item.updateDate.indexOf(" ") < 0 ? item.updateDate
                        : item.updateDate.substring(0, item.updateDate.indexOf(" "))).trim() : "");

        // The image is cleared when filePath is empty, so a recycled row does not keep an earlier
        // item's picture.
        if(!TextUtils.isEmpty(item.filePath)){
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            String imgUrl = RetrofitClient.SERVER + "/uploadfile/" + item.filePath ;
            GlideImageLoader.loadImage(context,imgUrl,ivIcon);
        } else {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            ivIcon.setImageDrawable(null);
        }

        // Both the rl_content and iv_collect clicks arrive at the adapter's child-click listener,
        // where the host tells them apart by view id.
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.iv_collect);


    }
}
