/*
 * Shows a cursor of media rows in a grid: capture rows become a capture tile and all other rows
 * become selectable media tiles. Selection state lives in the MediaLoader passed in. Each bind
 * reads it to set the tile's check box, and each click or check change writes to it and then posts
 * a refresh. That refresh rebinds the grid and notifies the GridItemCallback. The context and
 * callback are held weakly, and the context also handles capture when it implements
 * CaptureCallback.
 */
package picker.prim.com.primpicker_core.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import picker.prim.com.primpicker_core.R;
import picker.prim.com.primpicker_core.callback.CaptureCallback;
import picker.prim.com.primpicker_core.entity.MediaItem;
import picker.prim.com.primpicker_core.entity.MediaLoader;
import picker.prim.com.primpicker_core.entity.PickerConfig;
import picker.prim.com.primpicker_core.ui.view.CaptureView;
import picker.prim.com.primpicker_core.ui.view.MediaGridView;
import picker.prim.com.primpicker_core.ui.view.PrimCheckBox;

public class MediaGridAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> implements MediaGridView.MediaGridListener {
    private MediaLoader selection;
    private WeakReference<Context> contextRef;
    private WeakReference<GridItemCallback> callbackRef;
    private PickerConfig config;
    /**
     * Tile side in pixels, computed on first use and then reused; zero means not yet computed.
     */
    private int cachedItemSize;
    private RecyclerView recyclerView;

    public MediaGridAdapter(Context context, RecyclerView recyclerView, MediaLoader selection) {
        // Starts without a cursor; rows appear once one is supplied to the base class.
        super(null);
        contextRef = new WeakReference<Context>(context);
        config = PickerConfig.getInstance();
        this.recyclerView = recyclerView;
        this.selection = selection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // view type 2: media grid item, view type 1: capture item
        if (i == 2) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_grid_item_layout, viewGroup, false);
            return new MediaGridViewHolder(itemView);
        } else if (i == 1) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_capture_item_layout, viewGroup, false);
            return new CaptureViewHolder(itemView);
        }
        return null;
    }

    @Override
    protected int getItemViewType(int position, Cursor cursor) {
        // A capture row yields type 1 and any other row yields type 2, matching the layouts chosen
        // in onCreateViewHolder.
        MediaItem item = MediaItem.valueOf(cursor);
        return item.isCapture() ? 1 : 2;
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor, int position) {
        if (viewHolder instanceof MediaGridViewHolder) {
            MediaGridViewHolder holder = (MediaGridViewHolder) viewHolder;
            MediaItem mediaItem = MediaItem.valueOf(cursor);
            holder.gridView.setOnMediaGridItemClick(this);
            // The size is given before the media so the tile can size its thumbnail, and the
            // holder lets clicks report its adapter position.
            holder.gridView.preBindMedia(new MediaGridView.PreBindInfo(
                    getItemSize(contextRef.get()), null, viewHolder));
            holder.gridView.bindMedia(mediaItem);
            updateCheckState(mediaItem, holder.gridView);
        } else if (viewHolder instanceof CaptureViewHolder) {
            CaptureViewHolder holder = (CaptureViewHolder) viewHolder;
            holder.captureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contextRef.get() instanceof CaptureCallback)
                        ((CaptureCallback) contextRef.get()).onCapture();
                }
            });
        }
    }

    /**
     * A selected item gets a checked box with setCheckBox(true). An unselected item gets an
     * unchecked box, with setCheckBox(true) while more may be chosen and setCheckBox(false) once
     * maxSelectableReached is true.
     */
    private void updateCheckState(MediaItem mediaItem, MediaGridView gridView) {
        if (selection.isSelected(mediaItem)) {
            gridView.setCheckBox(true);
            gridView.setChecked(true);
        } else {
            if (selection.maxSelectableReached()) {
                gridView.setCheckBox(false);
                gridView.setChecked(false);
            } else {
                gridView.setCheckBox(true);
                gridView.setChecked(false);
            }
        }
    }

    /**
     * Splits the screen width, less the gaps between columns, evenly among the spans, then scales
     * by thumbnailScale and keeps an int. Example: 1080 px, 4 spans and 4 px spacing give (1080 -
     * 12) / 4 = 267, and a scale of 0.5 gives 133. The layout manager must be a GridLayoutManager
     * or the cast throws.
     */
    private int getItemSize(Context context) {
        if (cachedItemSize == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int gridSpace = context.getResources().getDimensionPixelSize(R.dimen.grid_spacing) * (spanCount - 1);
            cachedItemSize = (screenWidth - gridSpace) / spanCount;
            cachedItemSize *= config.thumbnailScale;
        }
        return cachedItemSize;
    }


    @Override
    public void onGridItemClick(ImageView clickedImageView, PrimCheckBox primCheckBox, MediaItem item, RecyclerView.ViewHolder holder) {
        // With both previewEnabled and clickToPreview on, a click only asks the callback to
        // preview; otherwise it toggles selection.
        if (PickerConfig.getInstance().previewEnabled && PickerConfig.getInstance().clickToPreview) {
            if (callbackRef != null && callbackRef.get() != null)
                callbackRef.get().onItemClicked(clickedImageView, item, holder.getAdapterPosition());
        } else {
            // Integer.MAX_VALUE from checkedNumOf marks the item as unselected, so it is added;
            // any other value means it is removed.
            if (selection.checkedNumOf(item) == Integer.MAX_VALUE) {
                primCheckBox.setChecked(true);
                selection.add(item);
                refreshAfterChange();
            } else {
                primCheckBox.setChecked(false);
                selection.remove(item);
                refreshAfterChange();
            }
        }
    }

    @Override
    public void onCheckBoxChanged(boolean isChecked, PrimCheckBox primCheckBox, MediaItem item, RecyclerView.ViewHolder holder) {
        // isChecked is not consulted; the selection's own state decides add or remove, with the
        // same test as a click.
        if (selection.checkedNumOf(item) == Integer.MAX_VALUE) {
            selection.add(item);
            refreshAfterChange();
        } else {
            selection.remove(item);
            refreshAfterChange();
        }
    }

    private void refreshAfterChange() {
        // Posting defers the refresh until the current callback returns, and it needs a looper on
        // the calling thread. The full rebind lets updateCheckState change every tile's box once
        // the limit is reached or freed.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                if (callbackRef != null && callbackRef.get() != null)
                    callbackRef.get().onSelectionChanged();
            }
        });
    }

    public void setCallback(GridItemCallback callback) {
        // Held weakly, so reports stop silently once the callback is collected.
        callbackRef = new WeakReference<>(callback);
    }

    public void clearCallback() {
        callbackRef = null;
    }

    public interface GridItemCallback {
        void onItemClicked(View clickedImageView, MediaItem item, int adapterPosition);

        void onSelectionChanged();
    }

    private static class MediaGridViewHolder extends RecyclerView.ViewHolder {
        private MediaGridView gridView;

        public MediaGridViewHolder(View itemView) {
            super(itemView);
            gridView = (MediaGridView) itemView;
        }
    }

    private static class CaptureViewHolder extends RecyclerView.ViewHolder {
        private CaptureView captureView;

        public CaptureViewHolder(View itemView) {
            super(itemView);
            captureView = (CaptureView) itemView;
        }
    }
}
