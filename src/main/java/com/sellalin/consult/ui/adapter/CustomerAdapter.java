/*
 * Binds Customer rows with the contact name and a round avatar, falling back to a placeholder
 * image, and always hides the unread-count badge.
 */
package com.sellalin.consult.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Customer;
import com.sellalin.consult.util.GlideImageLoader;

public class CustomerAdapter extends EntityAdapter<Customer> {
    /**
     * This context is given at construction and is used for every avatar load, not the row view's
     * own context.
     */
    private Context context;

    public CustomerAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {
        TextView nameView = helper.getView(R.id.tv_contact_name);
        nameView.setText(item.name);

        ImageView head = helper.getView(R.id.iv_head_icon);
        // Both branches set the image, so a recycled row never keeps another customer's avatar
        // when pic_url is null or empty.
        if (!TextUtils.isEmpty(item.pic_url)) {
            String headUrl = RetrofitClient.SERVER + "/uploadfile/" + item.pic_url;
            GlideImageLoader.loadRoundImage(context, headUrl, head);
        } else {
            head.setImageResource(R.mipmap.icon_photo);
        }
        // The unread count is hidden unconditionally for every row in this list.
        helper.getView(R.id.tv_unread_count).setVisibility(View.GONE);
    }
}
