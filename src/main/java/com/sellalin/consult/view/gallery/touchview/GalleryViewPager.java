package com.sellalin.consult.view.gallery.touchview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages. A zoomed page keeps the gesture by asking the pager not to
 * intercept, so swiping to the next page works only at the fitted size.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewPager throws "pointerIndex out of range" when a pinch ends inside a page; such an
        // event is simply not intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
