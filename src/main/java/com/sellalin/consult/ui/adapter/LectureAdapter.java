/*
 * Binds Lecture rows by loading the uploaded picture and setting the title, the address, and the
 * part of time before its first space.
 */
package com.sellalin.consult.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Lecture;
import com.sellalin.consult.util.GlideImageLoader;

public class LectureAdapter extends EntityAdapter<Lecture> {

    public LectureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Lecture item) {
        ImageView ivIcon = helper.getView(R.id.iv_pic);
        // As in the other adapters, the URL is SERVER + "/uploadfile/" + filePath, and the load
        // runs even when filePath is empty.
        String imgUrl = RetrofitClient.SERVER + "/uploadfile/" + item.filePath ;
        GlideImageLoader.loadImage(helper.itemView.getContext(), imgUrl, ivIcon);

        helper.setText(R.id.tv_title,item.title);
        // The address is set as is, so a null address gives an empty TextView.
        helper.setText(R.id.tv_address,item.address);
        // Only the part of time before the first space is shown; a time without a space is shown
        // whole.
        helper.setText(R.id.tv_date,
                !TextUtils.isEmpty(item.time)
                        ? (item.time.indexOf(" ") < 0 ? item.time.trim()
                                : item.time.substring(0, item.time.indexOf(" ")).trim()) : "");

    }
}
