/*
 * A FrameLayout whose size follows a width-to-height ratio: when one dimension is exact, the other
 * is derived from it, and both are then passed to FrameLayout as exact sizes. A ratio of 0 leaves
 * measurement to FrameLayout.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sellalin.consult.R;

/**
 * 可设置宽高比的组件
 */
public class RatioFrameLayout extends FrameLayout {
    /**
     * Width divided by height; starting at 0 lets the constructor's first setRatio pass the
     * unchanged check.
     */
    private float ratio = 0;//宽高比

    public RatioFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.ratio});
        // The ratio defaults to 1, which gives a square.
        setRatio(ta.getFloat(0, 1));
        ta.recycle();
    }

    public void setRatio(float ratio) {
        // Negative values and the current value are ignored, so no layout is requested for them.
        if (ratio < 0 || Float.compare(this.ratio, ratio) == 0) {
            return;
        }
        this.ratio = ratio;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Float.compare(ratio,0) == 0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            //如果宽度是固定值，则高度根据用户要求的宽高比自适应调整
            float rateOfHeight = ratio == 0 ? 0 : 1 / ratio;
            heightSize = widthSize == 0 ? 0 : (int) (widthSize * rateOfHeight + 0.5f);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            //如果高度是固定值，则宽度跟着调整
            widthSize = heightSize == 0 ? 0 : (int) (heightSize * ratio + 0.5f);
        } else {
            // With neither side exact there is nothing to derive from, so the view measures as 0
            // by 0.
            widthSize = 0;
            heightSize = 0;
        }
        int originWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        int originHeight = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);

        super.onMeasure(originWidth, originHeight);
    }
}
