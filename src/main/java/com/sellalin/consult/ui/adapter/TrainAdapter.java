/*
 * Binds Train items into rows with a server-hosted icon, a title and a price.
 */
package com.sellalin.consult.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Train;
import com.sellalin.consult.util.GlideImageLoader;

public class TrainAdapter extends EntityAdapter<Train> {

    public TrainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Train item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // The URL is always built, even when filePath is null or empty, and is passed to the
        // loader unchecked.
        String url = RetrofitClient.SERVER + "/uploadfile/" + item.filePath;
        GlideImageLoader.loadImage(helper.itemView.getContext(), url, imageView);

        helper.setText(R.id.tv_title, item.title);
        // price is converted with String.valueOf, so no currency symbol or rounding is applied.
        helper.setText(R.id.tv_price, String.valueOf(item.price));
    }
}
