/*
 * Custom ViewGroup that shows one ImageView per URL in a three-column grid of square cells with a
 * 4 dp gap. setImages reuses or trims children, loads each URL through GlideImageLoader and
 * requests layout. onMeasure gives every child the same square size and derives the height from
 * the row count. onLayout places child i at column i % 3 and row i / 3.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellalin.consult.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of square picture thumbnails, three to a row. A tap on a thumbnail hands the listener all
 * the URLs (as an ArrayList) and the index tapped.
 */
public class ImageGalleryView extends ViewGroup {
    private static final int COLUMNS = 3;

    private final int spacing;
    /**
     * Holds the current URLs, which the click handlers read at tap time. A reused cell therefore
     * previews the list from the latest setImages call, passed as a copy.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private OnPreviewListener listener;

    public ImageGalleryView(Context context) {
        this(context, null);
    }

    public ImageGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, rounded to the nearest; at density 3 this is 4 * 3 + 0.5 = 12.5, giving
        // 12.
        spacing = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows one thumbnail per URL. Cells from an earlier list are reused, extra ones removed.
     */
    public void setImages(List<String> urls) {
        images.clear();
        images.addAll(urls);
        while (getChildCount() > images.size()) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView;
            if (i < getChildCount()) {
                imageView = (ImageView) getChildAt(i);
            } else {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A new cell captures its own position. Reused cells keep that position, which
                // stays correct because children are only ever removed from the end.
                final int index = i;
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPreview(new ArrayList<>(images), index);
                        }
                    }
                });
                addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            GlideImageLoader.loadImage(getContext(), images.get(i), imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cell side is the inner width minus the two gaps, split three ways and floored at 0.
        // Example: width 330, no padding and spacing 12 give (330 - 24) / 3 = 102.
        int cell = Math.max((width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * spacing) / COLUMNS, 0);
        int count = getChildCount();
        // Rows round up: 4 images give (4 + 2) / 3 = 2 rows, and 0 images give 0 rows, so the
        // height is padding only.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(rows - 1, 0) * spacing;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface OnPreviewListener {
        void onPreview(List<String> urls, int index);
    }
}
