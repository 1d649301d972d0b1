// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import picker.prim.com.primpicker_core.R;
import picker.prim.com.primpicker_core.engine.ImageEngine;
import picker.prim.com.primpicker_core.entity.MediaItem;
import picker.prim.com.primpicker_core.entity.PickerConfig;

/**
 * Square grid cell: the thumbnail (R.id.media_thumbnail) and a PrimCheckBox (R.id.media_check),
 * both from media_grid_item_layout. Taps go to the MediaGridListener.
 */
public class MediaGridView extends FrameLayout {
    private ImageView thumbnail;
    private PrimCheckBox checkBox;
    private MediaItem media;
    private PreBindInfo preBindInfo;
    private MediaGridListener listener;

    public MediaGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        thumbnail = (ImageView) findViewById(R.id.media_thumbnail);
        checkBox = (PrimCheckBox) findViewById(R.id.media_check);
        thumbnail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGridItemClick(thumbnail, checkBox, media, preBindInfo.viewHolder);
                }
            }
        });
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckBoxChanged(!checkBox.isChecked(), checkBox, media, preBindInfo.viewHolder);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setOnMediaGridItemClick(MediaGridListener listener) {
        this.listener = listener;
    }

    public void preBindMedia(PreBindInfo info) {
        this.preBindInfo = info;
    }

    /** Shows the item's thumbnail at the pre-bound size. */
    public void bindMedia(MediaItem item) {
        this.media = item;
        ImageEngine engine = PickerConfig.getInstance().imageEngine;
        if (item.isGif()) {
            engine.loadGifThumbnail(getContext(), preBindInfo.resize, preBindInfo.placeholder, thumbnail, item.getContentUri());
        } else {
            engine.loadThumbnail(getContext(), preBindInfo.resize, preBindInfo.placeholder, thumbnail, item.getContentUri());
        }
    }

    /** A disabled check box (selection full) takes no taps and is drawn faded. */
    public void setCheckBox(boolean enabled) {
        checkBox.setEnabled(enabled);
        checkBox.setAlpha(enabled ? 1f : 0.5f);
    }

    /** Sets the check state without reporting it as a change. */
    public void setChecked(boolean checked) {
        checkBox.setCheckedAnimated(checked, false);
    }

    public static class PreBindInfo {
        int resize;
        Drawable placeholder;
        RecyclerView.ViewHolder viewHolder;

        public PreBindInfo(int resize, Drawable placeholder, RecyclerView.ViewHolder viewHolder) {
            this.resize = resize;
            this.placeholder = placeholder;
            this.viewHolder = viewHolder;
        }
    }

    public interface MediaGridListener {
        void onGridItemClick(ImageView imageView, PrimCheckBox checkBox, MediaItem item, RecyclerView.ViewHolder holder);

        void onCheckBoxChanged(boolean isChecked, PrimCheckBox checkBox, MediaItem item, RecyclerView.ViewHolder holder);
    }
}
