/*
 * Lays out its children either in one left-to-right row or, when their combined width plus margins
 * and padding would exceed the available width, stacked top to bottom. onMeasure measures every
 * child, picks the arrangement and stores it in the horizontal field. onLayout reads that field,
 * so it depends on a measure pass having run first. Both passes add each child's MarginParams
 * margins around its measured size, and the params overrides turn any other params type into
 * MarginParams so the casts hold.
 */
package com.sellalin.consult.view.template;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoTinkerLayout extends ViewGroup {

    /**
     * Set by each onMeasure and read by the next onLayout; it is false until the first measure.
     */
    private boolean horizontal;

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createParams(attrs);
    }

    public AutoTinkerLayout(Context context,
                              @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width is always the spec's size, whatever its mode; only the height comes
        // from the children.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        int childWidthSum = 0;
        int maxChildHeight = 0;
        int heightSum = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            MarginParams childParams = (MarginParams) childView.getLayoutParams();
            // Each child may be as wide as the whole layout but gets unlimited height, so its
            // measured height is its natural height.
            childView.measure(
                    MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childWidthSum += childView.getMeasuredWidth()
                    + childParams.leftMargin
                    + childParams.rightMargin;
            int childHeight = childView.getMeasuredHeight()
                    + childParams.topMargin
                    + childParams.bottomMargin;
            maxChildHeight = Math.max(maxChildHeight, childHeight);
            heightSum += childHeight;
        }
        childWidthSum += getPaddingLeft() + getPaddingRight();
        maxChildHeight += getPaddingTop() + getPaddingBottom();
        heightSum += getPaddingTop() + getPaddingBottom();
        // Example: width 300, no padding, children 100 and 120 wide with 10 margins on each side
        // sum to 260, which fits. They go in one row as tall as the taller child. A third child 80
        // wide pushes the sum to 360 and switches to the stacked arrangement, whose height is the
        // sum of all heights.
        horizontal = childWidthSum <= widthSize;
        setMeasuredDimension(widthSize, horizontal ? maxChildHeight : heightSum);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Row mode: a running x cursor starts at the left padding and moves past each child's
        // right margin. Every child is top-aligned at the top padding plus its own top margin.
        if (horizontal) {
            int paddingLeft = getPaddingLeft();
            for (int i = 0; i < childCount; i++) {
                int paddingTop = getPaddingTop();
                View childView = getChildAt(i);
                MarginParams childParams = (MarginParams) childView.getLayoutParams();
                int left = paddingLeft + childParams.leftMargin;
                int top = paddingTop + childParams.topMargin;
                childView.layout(left,
                        top,
                        left + childView.getMeasuredWidth(),
                        top + childView.getMeasuredHeight());
                paddingLeft = left + childView.getMeasuredWidth() + childParams.rightMargin;
            }
        } else {
            // Stacked mode: the y cursor moves down past each child's bottom margin, and every
            // child starts at the left padding plus its left margin.
            int paddingTop = getPaddingTop();
            for (int i = 0; i < childCount; i++) {
                int paddingLeft = getPaddingLeft();
                View childView = getChildAt(i);
                MarginParams childParams = (MarginParams) childView.getLayoutParams();
                int left = paddingLeft + childParams.leftMargin;
                int top = paddingTop + childParams.topMargin;
                childView.layout(left,
                        top,
                        left + childView.getMeasuredWidth(),
                        top + childView.getMeasuredHeight());
                paddingTop = top + childView.getMeasuredHeight() + childParams.bottomMargin;
            }
        }
    }

    protected MarginParams createDefaultParams() {
        return new MarginParams(MarginParams.MATCH_PARENT, MarginParams.MATCH_PARENT);
    }

    public MarginParams createParams(AttributeSet attrs) {
        return new MarginParams(getContext(), attrs);
    }

    /**
     * Rejecting other params types makes ViewGroup convert them through
     * generateLayoutParams(LayoutParams), which keeps the MarginParams casts in onMeasure and
     * onLayout valid.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginParams(p);
    }

    public static class MarginParams extends MarginLayoutParams {
        public MarginParams(@NonNull Context c, @Nullable AttributeSet attrs) {
            super(c, attrs);
        }

        public MarginParams(int width, int height) {
            super(width, height);
        }

        public MarginParams(@NonNull LayoutParams source) {
            super(source);
        }
    }
}
