/*
 * Binds Trend posts like TrendAdapter does, except that every attached picture is handed to an
 * ImageGalleryView instead of only the first. The adapter listens to each gallery it binds. When a
 * picture is tapped, it opens PicturePreviewActivity with the full URL list and the tapped index.
 * updateLikeCount and updateMessageCount patch the visible counter through the RecyclerView passed
 * in at construction, and they fall back to a rebind when the row is off screen. removeItem
 * deletes from the backing list and animates the removal.
 */
package com.sellalin.consult.ui.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Trend;
import com.sellalin.consult.ui.common.PicturePreviewActivity;
import com.sellalin.consult.util.GlideImageLoader;
import com.sellalin.consult.view.ImageGalleryView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is the preview listener for every gallery it binds, so one instance handles picture
 * taps for all rows.
 */
public class TrendPreviewAdapter extends EntityAdapter<Trend> implements ImageGalleryView.OnPreviewListener {

    /**
     * Used only to find live view holders for the in-place counter updates.
     */
    private RecyclerView recyclerView;

    public TrendPreviewAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.recyclerView = recyclerView;
    }

    public void updateLikeCount(int position, Trend trend) {
        // position is used directly as an adapter position. If no BaseViewHolder is attached
        // there, the row is rebound from data via notifyItemChanged.
        RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForAdapterPosition(position);
        if (!(viewHolder instanceof BaseViewHolder)) {
            notifyItemChanged(position);
            return;
        }
        TextView tvLike = ((BaseViewHolder) viewHolder).getView(R.id.tv_like);
        if (tvLike == null) {
            notifyItemChanged(position);
            return;
        }
        // The item's counts_liked must already be updated in the list, because any later rebind
        // reads it from there.
        tvLike.setText(String.valueOf(trend.counts_liked));
    }

    public void updateMessageCount(int position, Trend trend) {
        // Mirrors updateLikeCount for the message counter and has the same fallback rules.
        RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForAdapterPosition(position);
        if (!(viewHolder instanceof BaseViewHolder)) {
            notifyItemChanged(position);
            return;
        }
        TextView tvMsg = ((BaseViewHolder) viewHolder).getView(R.id.tv_msg);
        if (tvMsg == null) {
            notifyItemChanged(position);
            return;
        }
        tvMsg.setText(String.valueOf(trend.counts_message));
    }

    /**
     * Positions outside the list from getData() are ignored. notifyItemRemoved uses the same index as
     * the removal.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        getData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Trend item) {
        ImageView headView = helper.getView(R.id.iv_head);
        if (TextUtils.isEmpty(item.creater_pic)) {
            headView.setImageResource(R.mipmap.icon_photo);
        } else {
            GlideImageLoader.loadRoundImage(helper.itemView.getContext(), RetrofitClient.SERVER + "/uploadfile/" + item.creater_pic, headView);
        }

        // Both branches set visibility so that recycled rows do not keep a stale tag.
        if (!TextUtils.isEmpty(item.creater_type)) {
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag, item.creater_type);
        } else {
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(item.content)){
            helper.getView(R.id.tv_text).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_text, item.content);
        }

        if (!TextUtils.isEmpty(item.creater_real_name)) {
            helper.setText(R.id.tv_name, item.creater_real_name);
        } else {
            helper.setText(R.id.tv_name, item.creater_name);
        }
        helper.setText(R.id.tv_like, String.valueOf(item.counts_liked));
        helper.setText(R.id.tv_msg, String.valueOf(item.counts_message));
        helper.setText(R.id.tv_time, item.creater_time);
        // Unlike the plain feed, the picture view here is a gallery that takes a list of URLs.
        ImageGalleryView ivPicture = helper.getView(R.id.iv_picture);
        if (item.filePath != null && item.filePath.length() > 0) {
            ivPicture.setVisibility(View.VISIBLE);
            // Each comma-separated path becomes one full URL. For example, a.jpg,b.jpg yields two
            // entries under the server's uploadfile path, in the same order.
            String[] images = item.filePath.split(",");
            List<String> previews = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                previews.add(RetrofitClient.SERVER + "/uploadfile/" + images[i]);
            }
            // When filePath is empty, the gallery is hidden but setImages is not called, so it may
            // still hold an earlier item's list.
            ivPicture.setImages(previews);
        } else {
            ivPicture.setVisibility(View.GONE);
        }
        // Set on every bind, whether or not the gallery is visible.
        ivPicture.setOnPreviewListener(this);
        // iv_picture is not registered as a child click here, because picture taps go through
        // onPreview instead.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.tv_msg)
                .addOnClickListener(R.id.iv_arrow);
    }

    @Override
    public void onPreview(List<String> images, int index) {
        // mContext is the context BaseQuickAdapter stores for this adapter, and the activity is
        // started from it.
        Intent intent = new Intent(mContext, PicturePreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The cast requires the gallery to pass an ArrayList; any other List type would throw
        // ClassCastException here.
        intent.putStringArrayListExtra("orign_files", (ArrayList<String>) images);
        intent.putExtra("file_index", index);
        mContext.startActivity(intent);
    }
}
