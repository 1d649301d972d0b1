/*
 * Binds Trend posts into feed rows showing an author avatar, an optional type tag and text, a
 * name, a time, like and message counts, and the first attached picture. The owner passes in the
 * RecyclerView so that updateLikeCount and updateMessageCount can patch one visible counter
 * without rebinding the whole row. Both methods fall back to notifyItemChanged when the row isn't
 * on screen. removeItem deletes from the backing list and animates the row out. Taps on the row,
 * the picture, the counters and the arrow reach the owner as child clicks.
 */
package com.sellalin.consult.ui.adapter;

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
import com.sellalin.consult.util.GlideImageLoader;

public class TrendAdapter extends EntityAdapter<Trend> {

    /**
     * Held only to look up live view holders by adapter position for the in-place counter updates.
     */
    private RecyclerView recyclerView;

    public TrendAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.recyclerView = recyclerView;
    }

    public void updateLikeCount(int position, Trend trend) {
        // position is passed unchanged as an adapter position, with no header offset added. A row
        // that is off screen returns null, fails the instanceof check, and is rebound from its
        // data instead.
        RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForAdapterPosition(position);
        if (!(viewHolder instanceof BaseViewHolder)) {
            notifyItemChanged(position);
            return;
        }
        // Only the text is set here. The caller must already have updated counts_liked on the item
        // in the list, or the next rebind would show the old value.
        TextView tvLike = ((BaseViewHolder) viewHolder).getView(R.id.tv_like);
        if (tvLike == null) {
            notifyItemChanged(position);
            return;
        }
        tvLike.setText(String.valueOf(trend.counts_liked));
    }

    public void updateMessageCount(int position, Trend trend) {
        // Same lookup and fallback as updateLikeCount, applied to the message counter.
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
     * the removal, so the row animates out.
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

        // Visibility is set on both branches because rows are recycled and would otherwise keep an
        // earlier item's tag state.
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

        // Shows the real name when present and falls back to the account name otherwise.
        if (!TextUtils.isEmpty(item.creater_real_name)) {
            helper.setText(R.id.tv_name, item.creater_real_name);
        } else {
            helper.setText(R.id.tv_name, item.creater_name);
        }
        helper.setText(R.id.tv_like, String.valueOf(item.counts_liked));
        helper.setText(R.id.tv_msg, String.valueOf(item.counts_message));
        helper.setText(R.id.tv_time, item.creater_time);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        if (item.filePath != null && item.filePath.length() > 0) {
            ivPicture.setVisibility(View.VISIBLE);
            // Only the first comma-separated path is shown. For example, a filePath of a.jpg,b.jpg
            // loads only a.jpg, and the image is loaded uncropped.
            String url = RetrofitClient.SERVER + "/uploadfile/" + item.filePath.split(",")[0];
            GlideImageLoader.loadImageNoCrop(helper.itemView.getContext(), url, ivPicture);
        } else {
            ivPicture.setVisibility(View.GONE);
        }

        // Listeners are registered on every bind. The owner tells the five targets apart by view
        // id in its child-click handler.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.iv_picture)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.tv_msg)
                .addOnClickListener(R.id.iv_arrow);
    }
}
