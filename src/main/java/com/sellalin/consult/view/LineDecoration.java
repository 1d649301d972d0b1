/*
 * RecyclerView item decoration that reserves lineWidth pixels below every item and paints a solid
 * bar of the given colour into that gap. The width and margins are converted from dp once in the
 * constructor. onDraw spans each bar from the left padding plus startMargin to the width minus the
 * right padding and endMargin.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellalin.consult.util.DensityUtil;

/**
 * 列表项之间的分割线，宽度与两端缩进以 dp 计。
 */
public class LineDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int lineWidth;
    private final int startMargin;
    private final int endMargin;

    public LineDecoration(Context context, float width, int color, int startMargin, int endMargin) {
        // Floored at one pixel so a thin width that dp2px turns into zero still draws a line.
        this.lineWidth = Math.max(1, DensityUtil.dp2px(context, width));
        this.startMargin = DensityUtil.dp2px(context, startMargin);
        this.endMargin = DensityUtil.dp2px(context, endMargin);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last one included, gets the bottom offset, so a line also follows the
        // final row.
        outRect.set(0, 0, 0, lineWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + startMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - endMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + lineWidth, paint);
        }
    }
}
