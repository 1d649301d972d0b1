/*
 * Reports the vertical scroll offset to a listener while the user touches the view. After the
 * finger lifts, it keeps polling every 5 ms until two readings of getScrollY match, then reports a
 * stop. lastScrollY is shared between the touch handler and the polling handler.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 增加了多个监听功能
 */
public class ScrollListenerScrollView extends ScrollView {

    private int lastScrollY;

    private ScrollListener listener;

    public ScrollListenerScrollView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ScrollListenerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(ScrollListener listener){
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null) {
            lastScrollY = this.getScrollY();
            listener.onScroll(lastScrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Polling starts only when the finger lifts, because a fling keeps moving the view
            // after that.
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, normally the
     * UI thread.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean stopped = false;
            int scrollY = getScrollY();
            //此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            } else {
                // Two equal readings 5 ms apart count as stopped, and then no further message is
                // posted.
                stopped = true;
            }
            if (listener == null) {
                return;
            }
            if (stopped) {
                listener.onScrollStopped();
            } else {
                listener.onScroll(scrollY);
            }
        }
    };

    public interface ScrollListener {
        void onScroll(int scrollY);
        void onScrollStopped();
    }
}
