// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added to a RecyclerView with addOnItemTouchListener, it reports a tap on a data row as
 * onSimpleItemClick(adapter, rowView, dataPosition). Taps on a view that has its own click listener
 * (helper.addOnClickListener(id)) are left to that view.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onTap(e.getX(), e.getY());
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(float x, float y) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        View row = recyclerView.findChildViewUnder(x, y);
        if (row == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(row);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        position -= adapter.getHeaderLayoutCount();
        // Header, empty view and footer rows are not data rows.
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        if (hitsClickableView(row, x - row.getX(), y - row.getY())) {
            return;
        }
        onSimpleItemClick(adapter, row, position);
    }

    private static boolean hitsClickableView(View view, float x, float y) {
        // Any clickable child with a click listener under the tap blocks the row click here, while
        // the library skips only taps on the view ids registered through addOnClickListener.
        if (view.isClickable() && view.hasOnClickListeners()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE
                        && x >= child.getX() && x < child.getX() + child.getWidth()
                        && y >= child.getY() && y < child.getY() + child.getHeight()
                        && hitsClickableView(child, x - child.getX(), y - child.getY())) {
                    return true;
                }
            }
        }
        return false;
    }
}
