/*
 * Feeds a RecyclerView with tiles that each show one image and one name, taking the images either
 * from drawable resource ids or from file names on the file server. Each setter replaces the
 * names, fills one image array and nulls the other, then asks for a full rebind, so
 * onBindViewHolder can pick the source by checking which array is set. Every view holder tags its
 * item view with itself and uses the adapter as its click listener, so onClick can turn a tapped
 * view back into an adapter position. SpaceItemDecoration supplies the horizontal gaps between
 * tiles.
 */
package com.sellalin.consult.ui.main.fm;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.GlideImageLoader;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>
        implements View.OnClickListener {
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * names sets the item count, so whichever image array is in use needs at least as many entries
     * as names.
     */
    private int[] imageResIds;
    private String[] imageUrls;
    private String[] names;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setImageResources(String[] names, int[] imageResIds) {
        this.names = names;
        this.imageResIds = imageResIds;
        this.imageUrls = null;
        notifyDataSetChanged();
    }

    public void setImageUrls(String[] names, String[] imageUrls) {
        this.names = names;
        this.imageUrls = imageUrls;
        this.imageResIds = null;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_main_image, parent, false);
        return new ImageViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Server images win whenever imageUrls is set; a stored name such as a.jpg becomes
        // FILE_SERVER + "/uploadfile/a.jpg" and is center-cropped by loadImage.
        if (imageUrls != null) {
            GlideImageLoader.loadImage(context, RetrofitClient.FILE_SERVER + "/uploadfile/" + imageUrls[position], holder.imageView);
        } else {
            GlideImageLoader.loadImage(context, imageResIds[position], holder.imageView);
        }
        holder.nameView.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        // One of the setters must have run before the list is laid out, since names is read here
        // without a null check.
        return names.length;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag was set in the ImageViewHolder constructor, and getAdapterPosition reports
            // where the holder sits now rather than the position it was bound at.
            ImageAdapter.ImageViewHolder holder = (ImageAdapter.ImageViewHolder) v.getTag();
            itemClickListener.onItemClick(holder.getAdapterPosition());
        }
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int firstOffset;
        private int lastRightOffset;
        private int offset;

        /**
         * Offsets are given in dp and converted to pixels once here, so getItemOffsets works in
         * pixels.
         */
        SpaceItemDecoration(Context context, int firstOffset, int lastRightOffset, int offset) {
            this.firstOffset = DensityUtil.dp2px(context, firstOffset);
            this.lastRightOffset = DensityUtil.dp2px(context, lastRightOffset);
            this.offset = DensityUtil.dp2px(context, offset);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int postion = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
            if (postion == 0) {
                outRect.left = firstOffset;
            } else {
                // Pre-decrementing turns the count into the last index, e.g. 5 items gives 4, so
                // only the last tile also gets lastRightOffset; with a single item, position 0
                // takes the first branch and no right gap is added.
                if (postion == --itemCount) {
                    outRect.left = offset;
                    outRect.right = lastRightOffset;
                } else {
                    outRect.left = offset;
                }
            }
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            nameView = itemView.findViewById(R.id.tv_name);

            itemView.setTag(this);
            // The adapter itself handles clicks for every item and reaches the holder through the
            // tag set just above.
            itemView.setOnClickListener(ImageAdapter.this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
