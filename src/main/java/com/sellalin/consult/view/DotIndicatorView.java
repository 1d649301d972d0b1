/*
 * Horizontal, centred row of dot views supplied by the caller and used as a page indicator. Dots
 * added with addDot start faded, setCurrent marks one as selected at full opacity, and clearDots
 * removes them all.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots. The current dot is drawn solid and selected, the others faded.
 */
public class DotIndicatorView extends LinearLayout {
    private static final float FADED = 0.3f;

    public DotIndicatorView(Context context) {
        this(context, null);
    }

    public DotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * An index outside 0 to childCount - 1 leaves every dot unselected and faded instead of
     * failing.
     */
    public void setCurrent(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            dot.setSelected(i == index);
            dot.setAlpha(i == index ? 1f : FADED);
        }
    }

    public void clearDots() {
        removeAllViews();
    }

    public void addDot(View dot) {
        dot.setAlpha(FADED);
        addView(dot);
    }
}
