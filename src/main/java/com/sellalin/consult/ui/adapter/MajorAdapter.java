/*
 * Binds Major posts: the creator's avatar and tag, the optional content, the display name, like
 * and message counts, the time, and the template name of any linked case. The host calls
 * updateLikeCount and updateMessageCount after a count changes. Each one writes the new number
 * straight into the on-screen row when it can find it, and otherwise asks for that row to be
 * rebound. removeAt drops one entry and animates the removal.
 */
package com.sellalin.consult.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Major;
import com.sellalin.consult.util.GlideImageLoader;

public class MajorAdapter extends EntityAdapter<Major> {
    /**
     * This is the list this adapter is attached to; it is used to find the holder for a position
     * without rebinding the whole row.
     */
    private RecyclerView recyclerView;

    public MajorAdapter(RecyclerView recyclerView, int layoutResId) {
        super(layoutResId);
        this.recyclerView = recyclerView;
    }

    /**
     * The caller must already have updated entry.counts_liked, because this method only displays
     * that value.
     */
    public void updateLikeCount(int position, Major entry) {
        RecyclerView.ViewHolder viewHolder
                = recyclerView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a row that is off screen, and this
        // instanceof test then fails. Calling notifyItemChanged means convert will show the new
        // count when the row binds.
        if (!(viewHolder instanceof BaseViewHolder)) {
            notifyItemChanged(position);
            return;
        }
        BaseViewHolder helper = (BaseViewHolder) viewHolder;
        TextView likedView = helper.getView(R.id.tv_like);
        if (likedView == null) {
            notifyItemChanged(position);
        } else {
            // Setting only the count text avoids a full rebind, which would reload the avatar
            // image.
            likedView.setText(String.valueOf(entry.counts_liked));
        }
    }

    /**
     * This works the same way as updateLikeCount, but for counts_message and the tv_msg view.
     */
    public void updateMessageCount(int position, Major entry) {
        RecyclerView.ViewHolder viewHolder
                = recyclerView.findViewHolderForAdapterPosition(position);
        if (!(viewHolder instanceof BaseViewHolder)) {
            notifyItemChanged(position);
            return;
        }
        BaseViewHolder helper = (BaseViewHolder) viewHolder;
        TextView messageView = helper.getView(R.id.tv_msg);
        if (messageView == null) {
            notifyItemChanged(position);
        } else {
            messageView.setText(String.valueOf(entry.counts_message));
        }
    }

    public void removeAt(int position) {
        // Out-of-range positions are ignored; for example, with 3 items, position 3 or -1 returns
        // without changing anything.
        if (position < 0 || position >= getData().size()) {
            return;
        }

        // The entry is removed from the backing list before the notification, so the adapter's
        // count already matches when the RecyclerView asks for it.
        getData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Major item) {
        ImageView headView = helper.getView(R.id.iv_head);
        // An empty creater_pic shows the placeholder; otherwise the avatar loads round from the
        // upload folder.
        if (TextUtils.isEmpty(item.creater_pic)) {
            headView.setImageResource(R.mipmap.icon_photo);
        } else {
            GlideImageLoader.loadRoundImage(helper.itemView.getContext(),
                    RetrofitClient.SERVER + "/uploadfile/" + item.creater_pic, headView);
        }

        // The tag view is shown only when creater_type has text, and is fully removed from the
        // layout when it does not.
        if (!TextUtils.isEmpty(item.creater_type)) {
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag, item.creater_type);
        } else {
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.content)) {
            helper.getView(R.id.tv_text).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_text, item.content);
        }
        // creater_real_name is preferred, and creater_name is the fallback when the real name is
        // empty.
        if (!TextUtils.isEmpty(item.creater_real_name)) {
            helper.setText(R.id.tv_name, item.creater_real_name);
        } else {
            helper.setText(R.id.tv_name, item.creater_name);
        }
        helper.setText(R.id.tv_like, String.valueOf(item.counts_liked));
        helper.setText(R.id.tv_msg, String.valueOf(item.counts_message));
        helper.setText(R.id.tv_time, item.creater_time);
        // The case template name is shown only when both case_info and its record exist; otherwise
        // an empty string overwrites any recycled text.
        if(item.case_info!=null){
            if(item.case_info.record!=null){
                helper.setText(R.id.tv_case_info, item.case_info.record.template_name);
            }else{
                helper.setText(R.id.tv_case_info, "");
            }
        }else{
            helper.setText(R.id.tv_case_info, "");
        }

        // All five views report clicks through the child-click listener, so the host tells them
        // apart by view id.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_like).addOnClickListener(R.id.tv_msg)
                .addOnClickListener(R.id.iv_arrow)
                .addOnClickListener(R.id.tv_case_info);
    }
}
