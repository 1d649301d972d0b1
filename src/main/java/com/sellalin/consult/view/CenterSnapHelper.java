/*
 * Snaps a horizontal RecyclerView so that one item's leading edge lines up with the start of the
 * padded area. findSnapView picks that item: the first visible one if at least half of it still
 * shows, otherwise the next. calculateDistanceToFinalSnap turns the item into a horizontal pixel
 * offset. findTargetSnapPosition turns fling velocity into a jump of whole items, capped at how
 * many items fit across the width. The scroller from createSnapScroller then glides to the target
 * and slows down as it arrives. The horizontal OrientationHelper is built on first use and reused
 * for every later layout manager passed in.
 */
package com.sellalin.consult.view;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.DisplayMetrics;
import android.view.View;

public class CenterSnapHelper extends SnapHelper {

    /**
     * Kept from attachToRecyclerView because the snap scroller needs its Context and reads its
     * current layout manager when the target is found.
     */
    private RecyclerView recyclerView;
    private OrientationHelper horizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Stored before delegating so createSnapScroller can reach the view; a null argument
        // clears it along with the attachment.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * 根据 targetView 计算距离起始位置的位移
     *
     * @return 返回左右移动的距离
     */
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 1 (vertical) is never written and stays 0, so a snap only ever moves along x; for
        // a layout manager that cannot scroll horizontally both entries are 0 and no snap movement
        // happens.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceFromStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        return out;
    }

    private int distanceFromStart(View targetView, OrientationHelper helper) {
        // Example: left padding 16 and item decorated start 40 give 24, so scrolling by +24 moves
        // the item left until its edge meets the padding line; an item starting left of the
        // padding gives a negative value.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    @Nullable
    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null tells SnapHelper that no snap scroller exists, so the fling is not turned
        // into a snap.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // The distance is worked out again once the target view is laid out, so the final
                // motion uses its real position rather than an estimate.
                int[] snapDistance = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                int dx = snapDistance[0];
                int dy = snapDistance[1];
                // The time comes from the longer of the two axis distances; a zero time (no
                // distance left) skips update and leaves the scroller's default action in place.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is about 0.083 ms/px, so 1000 px take
                // about 83 ms before deceleration shaping; a larger constant gives a slower snap.
                return 40f / displayMetrics.densityDpi;
            }
        };
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        //当前停滞位置View
        View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }
        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // deltaJumps sign comes from the velocity which may not match the order of children in
        // the LayoutManager. To overcome this, we ask for a vector from the LayoutManager to
        // get the direction.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }
        // How many items as wide as the current one fit in the full layout width, using integer
        // division; e.g. a 1080 px list with 300 px items gives 3, so one fling never jumps more
        // than 3 items either way.
        int maxFirstVisibleCount = layoutManager.getWidth() / getHorizontalHelper(layoutManager).getDecoratedMeasurement(currentView);
        int distanceBasedJumps = 0;
        if (layoutManager.canScrollHorizontally()) {
            // velocityY is passed as 0, so only the horizontal part of the fling counts.
            distanceBasedJumps = estimateItemsToScroll(layoutManager, getHorizontalHelper(layoutManager), velocityX, 0);
            if (distanceBasedJumps > maxFirstVisibleCount) {
                distanceBasedJumps = maxFirstVisibleCount;
            }
            if (distanceBasedJumps < -maxFirstVisibleCount) {
                distanceBasedJumps = -maxFirstVisibleCount;
            }
            // A negative x for the last item means items run right-to-left (for example a reversed
            // layout), so the jump is flipped to follow item order instead of screen direction.
            if (vectorForEnd.x < 0) {
                distanceBasedJumps = -distanceBasedJumps;
            }
        }
        // With NO_POSITION SnapHelper does not handle the fling, and RecyclerView scrolls
        // normally; the snap to findSnapView's item is then made once scrolling settles.
        if (distanceBasedJumps == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Example: current position 5 plus 3 jumps gives 8; the result is then clamped to the
        // range 0 to itemCount - 1.
        int targetPosition = currentPosition + distanceBasedJumps;
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        if (targetPosition >= itemCount) {
            targetPosition = itemCount - 1;
        }

        return targetPosition;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
    }

    /**
     * Returns the first visible child if at least half of it is still shown, otherwise the next one.
     * Returns null when the last item is already completely visible.
     *
     * @param layoutManager The {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}.
     * @param helper        The relevant {@link OrientationHelper} for the attached
     *                      {@link RecyclerView.LayoutManager}.
     * @return the child view to snap to.
     */
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        // Other layout managers get null, which means no snap correction at all.
        if (!(layoutManager instanceof LinearLayoutManager)) return null;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstVisibilityPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibilityPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        int lastCompletePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // If the last item is fully visible, null is returned so the list stays at its end instead
        // of being pulled back to align an item's start.
        if (lastCompletePosition == layoutManager.getItemCount() - 1) {
            return null;
        }
        View child = layoutManager.findViewByPosition(firstVisibilityPosition);
        // Example: for a 300 px item, an end at 160 passes (160 >= 150) and this child is used; an
        // end at 100 fails and the next position is used. The second test rejects a child whose
        // end is at or before 0.
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                && helper.getDecoratedEnd(child) > 0) {
            return child;
        } else {
            // This can be null if the next position has no laid-out view, and then no snap is
            // made.
            return layoutManager.findViewByPosition(firstVisibilityPosition + 1);
        }
    }

    /**
     * Estimates a position to which SnapHelper will try to scroll to in response to a fling.
     *
     * @param layoutManager The {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}.
     * @param helper        The {@link OrientationHelper} that is created from the LayoutManager.
     * @return The diff between the target scroll position and the current position.
     */
    private int estimateItemsToScroll(RecyclerView.LayoutManager layoutManager,
                                      OrientationHelper helper,
                                      int velocityX,
                                      int velocityY) {
        // SnapHelper's calculateScrollDistance estimates how far, in pixels, a fling at this
        // velocity would travel.
        final int[] distances = calculateScrollDistance(velocityX, velocityY);
        float distancePerItem = computeAverageItemSize(layoutManager, helper);
        if (distancePerItem <= 0) {
            return 0;
        }
        // positive means scroll forward, negative to backward
        final float distance =
                distances[0] > 0 ? distances[0] : distances[0];
        // Floor for forward and ceil for backward both round toward zero, so a partly reached item
        // does not count; e.g. 750 px over 300 px items gives 2, and -750 px gives -2.
        return distance > 0
                ? (int) Math.floor(distance / distancePerItem)
                : (int) Math.ceil(distance / distancePerItem);
    }

    /**
     * Measures the span from the start of the lowest-position child to the end of the
     * highest-position child and divides it by the number of positions between them. Example:
     * positions 4 to 7 spanning 0 to 1200 px give 1200 / 4 = 300. It returns 1 when nothing can be
     * measured, so callers never divide by zero.
     */
    private float computeAverageItemSize(RecyclerView.LayoutManager layoutManager,
                                         OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return 1f;
        }
        View minPosView = null;
        View maxPosView = null;
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        for (int i = 0; i < childCount; ++i) {
            View child = layoutManager.getChildAt(i);
            int pos = layoutManager.getPosition(child);
            // Children without an adapter position are skipped so they do not distort the range.
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pos < minPos) {
                minPos = pos;
                minPosView = child;
            }
            if (pos > maxPos) {
                maxPos = pos;
                maxPosView = child;
            }
        }
        if (minPosView == null || maxPosView == null) {
            return 1f;
        }
        // min and max are taken because in a right-to-left arrangement the lowest position can sit
        // on the right.
        int start = Math.min(helper.getDecoratedStart(minPosView),
                helper.getDecoratedStart(maxPosView));
        int end = Math.max(helper.getDecoratedEnd(minPosView),
                helper.getDecoratedEnd(maxPosView));
        int distance = end - start;
        if (distance == 0) {
            return 1f;
        }
        return 1f * distance / ((maxPos - minPos) + 1);
    }

    /**
     * The first layout manager seen fixes the helper; later calls reuse it whatever manager they
     * pass.
     */
    private OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
