/*
 * Lays out picture thumbnails in a fixed-column grid, followed by an add tile that stays the last
 * child. addPicture and removePicture keep the pictures list and the child views in step, so a
 * picture's list index equals its child index. With skipLayout true they let a normal layout pass
 * run; otherwise they suppress requestLayout and measure and place only the affected children
 * themselves. Removed tiles are kept in a small pool and reused by later additions, and taps on
 * tiles, delete icons and the add tile go to an OnPictureListener.
 */
package com.sellalin.consult.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.sellalin.consult.R;
import com.sellalin.consult.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PicturesShowLayout extends ViewGroup {
    private int columns;
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Height-to-width factor of each tile: itemHeight is itemWidth times this, rounded.
     */
    private float ratio;
    /**
     * At this many pictures the add tile is hidden, and further additions only show a toast.
     */
    private int maxCount;
    /**
     * Upper bound on pooled tiles kept after removal.
     */
    private int maxRecycled;
    private OnPictureListener listener;
    /**
     * While true, requestLayout does nothing; addPicture and removePicture set it around their
     * manual layout.
     */
    private boolean suppressLayout;

    /**
     * Added first in the constructor, and every picture is inserted before it, so it is always the
     * last child.
     */
    private PictureView addFooter;
    private List<PictureView> recycledViews;
    private List<String> pictures;

    public PicturesShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        suppressLayout = false;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PicturesShowLayout);
        // Defaults when attributes are absent: 5 pictures, 3 columns, 10 px spacing each way,
        // ratio 1, and a pool of 3.
        maxCount = typedArray.getInt(0, 5);
        columns = typedArray.getInt(5, 3);
        horizontalSpacing = typedArray.getDimensionPixelSize(2, 10);
        verticalSpacing = typedArray.getDimensionPixelSize(3, 10);
        ratio = typedArray.getFloat(4, 1f);
        maxRecycled = typedArray.getInt(1, 3);
        typedArray.recycle();

        addFooter = new PictureView(getContext());
        addFooter.setAsAddFooter();
        addFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
        // These params do not decide size: onMeasure measures every child at exactly itemWidth by
        // itemHeight.
        addView(addFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recycledViews = new ArrayList<>();
        pictures = new ArrayList<>();
    }

    /**
     * Returns the live list itself, whose order matches the child order.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public void setOnPictureListener(OnPictureListener listener) {
        this.listener = listener;
    }

    /**
     * Computed in onMeasure and reused by addPicture and layoutChildren, so those place tiles
     * correctly only after a measure pass.
     */
    private int itemWidth;
    private int itemHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With zero columns the grid sizing is skipped, which avoids division by zero below.
        if (columns == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int noPaddingWidth = selfWidth - getPaddingLeft() - getPaddingRight();
        // Example: width 330, no padding, 3 columns and spacing 10 give (330 - 20) / 3 = 103, and
        // ratio 1 gives height (int)(103 + 0.5) = 103.
        itemWidth = (noPaddingWidth - (columns - 1) * horizontalSpacing) / columns;
        itemHeight = (int) (itemWidth * ratio + 0.5f);
        measureChildren(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));

        int childCount = getChildCount();
        // Rows round up: 4 children in 3 columns give 1 + 1 = 2 rows, so the height is 2 * 103 +
        // 10 = 216 plus padding.
        int rows = childCount / columns + (childCount % columns == 0 ? 0 : 1);
        int selfHeight = rows * itemHeight + (rows - 1) * verticalSpacing + getPaddingTop() + getPaddingBottom();

        int specModeY = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeY = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST caps the grid height, EXACTLY overrides it, and UNSPECIFIED keeps it.
        switch (specModeY) {
            case MeasureSpec.AT_MOST:
                selfHeight = Math.min(selfHeight, specSizeY);
                break;
            case MeasureSpec.EXACTLY:
                selfHeight = specSizeY;
                break;
            default:
        }

        setMeasuredDimension(selfWidth, selfHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (columns == 0) {
            return;
        }
        layoutChildren(0, getChildCount());
    }

    @Override
    public void requestLayout() {
        if (suppressLayout) {
            return;
        }
        super.requestLayout();
    }

    private void layoutChildren(int start, int end) {
        // An empty range or an end past the child count lays out nothing.
        if (start == end || end > getChildCount()) {
            return;
        }
        for (int i = start; i < end; i++) {
            View child = getChildAt(i);

            // Position comes from the child index: with 3 columns, index 4 sits at row 1, column
            // 1, so left = paddingLeft + 103 + 10.
            int row = i / columns;
            int column = i % columns;

            int childLeft = getPaddingLeft() + column * itemWidth + column * horizontalSpacing;
            int childTop = getPaddingTop() + row * itemHeight + row * verticalSpacing;
            int childRight = childLeft + itemWidth;
            int childBottom = childTop + itemHeight;
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }


    public void addPicture(String imageUrl, boolean skipLayout) {
        // Empty or null URLs are ignored.
        if(TextUtils.isEmpty(imageUrl)){
            return;
        }
        if(pictures.size() >= maxCount){
            Toast.makeText(getContext(),String.format(Locale.CHINA,"图片最多不能超过%d张",maxCount),Toast.LENGTH_SHORT).show();
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inserting at the child count minus one places the new tile just before the add tile.
        int index = getChildCount() - 1;
        boolean recycled = true;

        final PictureView pictureView;
        if (recycledViews.size() != 0) {
            // Reuses the most recently pooled tile, which keeps the click listener set when it was
            // created.
            pictureView = recycledViews.remove(recycledViews.size() - 1);
        } else {
            pictureView = null;
        }

        PictureView view = pictureView;

        if (view == null) {
            view = new PictureView(getContext());
            final PictureView newView = view;
            recycled = false;
            view.setInnerOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    // The index is looked up at click time, so it stays right after earlier tiles
                    // are removed; a tile that is no longer attached gives -1 and the click is
                    // dropped.
                    int position = findChildIndex(newView);
                    if (position == -1) {
                        return;
                    }
                    // One listener serves both images, told apart by view id; a delete tap only
                    // reports the position and URL and removes nothing here.
                    switch (v.getId()) {
                        case R.id.iv_delete:
                            listener.onDeleteClick(position, pictures.get(position));
                            break;
                        case R.id.iv_picture:
                            listener.onImageClick(pictures.get(position));
                            break;
                    }
                }
            });
        }
        view.setImageUrl(imageUrl);


        // With skipLayout true, addView requests a normal layout pass, which measures and places
        // every child.
        if (skipLayout) {
            pictures.add(imageUrl);
            if (pictures.size() >= maxCount) {
                addFooter.setVisibility(INVISIBLE);
            }
            addView(view, index, layoutParams);
            return;
        }


        // Set before setVisibility and addViewInLayout so neither triggers a full layout pass; the
        // new tile is measured and placed by hand.
        suppressLayout = true;//需要手动onLayout

        // Only new tiles are measured here; a pooled tile keeps the size it had when it was last
        // measured.
        if (!recycled) {
            view.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }

        pictures.add(imageUrl);
        if (pictures.size() >= maxCount) {
            addFooter.setVisibility(INVISIBLE);
        }
        addViewInLayout(view, index, layoutParams, false);
        // Tiles before the insert point keep their place, so only the new tile and those after it,
        // including the add tile, are laid out again.
        layoutChildren(index, getChildCount());
        invalidate();

        suppressLayout = false;
    }
    private int findChildIndex(PictureView view) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == view) {
                return i;
            }
        }
        return -1;
    }

    public void removePicture(int position, boolean skipLayout) {
        int count = getChildCount();
        // The last child is the add tile, so positions from the child count minus one upward are
        // rejected, along with negatives.
        if (position < 0 || position >= count - 1) {
            return;
        }
        PictureView pictureView = (PictureView) getChildAt(position);
        // Once the pool holds maxRecycled tiles, further removed tiles are not kept.
        if (recycledViews.size() < maxRecycled) {
            recycledViews.add(pictureView);
        }
        if (skipLayout) {
            removeView(pictureView);
            pictures.remove(position);
            if (pictures.size() < maxCount) {
                addFooter.setVisibility(VISIBLE);
            }
            return;
        }

        suppressLayout = true;
        // removeViewInLayout does not request layout; the children from position onward shift back
        // one slot and are placed again below.
        removeViewInLayout(pictureView);
        pictures.remove(position);
        if (pictures.size() < maxCount) {
            addFooter.setVisibility(VISIBLE);
        }
        layoutChildren(position, getChildCount());
        invalidate();
        suppressLayout = false;
    }

    @SuppressLint("ViewConstructor")
    public static class PictureView extends FrameLayout {
        private ImageView ivPicture;
        private ImageView ivDelete;

        public PictureView(@NonNull Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.layout_picture, this, true);
            ivPicture = findViewById(R.id.iv_picture);
            ivDelete = findViewById(R.id.iv_delete);
        }

        public void setImageUrl(String url) {
            GlideImageLoader.loadImage(getContext(),url,ivPicture);
        }

        private void setAsAddFooter() {
            ivPicture.setImageResource(R.mipmap.add_photo);
            ivPicture.setScaleType(ImageView.ScaleType.CENTER);
            ivDelete.setVisibility(INVISIBLE);
            setBackgroundResource(R.drawable.bkg_add_picture);
        }

        private void setInnerOnClickListener(OnClickListener onClickListener) {
            ivPicture.setOnClickListener(onClickListener);
            ivDelete.setOnClickListener(onClickListener);
        }
    }


    /**
     * Callbacks for a picture tap, a delete-icon tap with the picture's position, and an add-tile
     * tap.
     */
    public interface OnPictureListener {
        void onImageClick(String url);

        void onDeleteClick(int position, String url);

        void onAddClick();
    }
}
