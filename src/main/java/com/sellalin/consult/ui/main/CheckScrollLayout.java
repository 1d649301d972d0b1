/*
 * FrameLayout that reports when a touch gesture first moves at least the system touch slop away
 * from where it started. It watches events in both onInterceptTouchEvent and onTouchEvent but
 * always returns the result of super, so touch handling is unchanged. Both entry points share
 * downX, downY and scrolled: ACTION_DOWN resets them, and once scrolled becomes true later events
 * of the gesture are not checked again. As a result, the listener is called at most once per
 * gesture.
 */
package com.sellalin.consult.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 监听滑动
 */
public class CheckScrollLayout extends FrameLayout {

    private int downX;
    private int downY;
    /**
     * Distance in pixels, scaled for the screen density, that a finger must travel before it
     * counts as a scroll.
     */
    private int touchSlop;
    /**
     * Set when the slop is crossed or the gesture ends, and cleared only by the next ACTION_DOWN.
     */
    private boolean scrolled;

    private OnScrollListener scrollListener;

    public CheckScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // 手指按下时重置为 false
        if (action != MotionEvent.ACTION_DOWN && scrolled) {
            return super.onInterceptTouchEvent(ev);
        }
        checkScroll(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // 手指按下时重置为 false
        if (action != MotionEvent.ACTION_DOWN && scrolled) {
            return super.onTouchEvent(event);
        }
        checkScroll(event);
        return super.onTouchEvent(event);
    }

    private void checkScroll(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // The start point is stored as whole pixels, truncating the fractional part.
                downX = (int) event.getX();
                downY = (int) event.getY();
                scrolled = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // An ended or cancelled gesture is marked as scrolled, so any leftover events are
                // ignored until the next down.
                scrolled = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int movedX = (int) event.getX();
                int movedY = (int) event.getY();
                // Either axis alone is enough. With a slop of 16 and a down at (100,100), a move
                // to (110,117) gives dy = 17, which sets the flag.
                if (Math.abs(movedX - downX) >= touchSlop || Math.abs(movedY - downY) >= touchSlop)
                    scrolled = true;

                // The listener is optional. With none set, the flag still changes but nothing is
                // reported.
                if (scrolled && null != scrollListener)
                    scrollListener.onScroll();
                break;
            }
        }
    }

    public interface OnScrollListener {
        void onScroll();
    }

}
