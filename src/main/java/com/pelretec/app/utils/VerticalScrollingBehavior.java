/*
 * Turns CoordinatorLayout's nested-scroll callbacks for one child view into callbacks tagged with
 * a direction, which subclasses implement. The coordinator first asks onStartNestedScroll, which
 * accepts only vertical scrolls. Each pre-scroll, leftover scroll and fling is then marked
 * SCROLL_DIRECTION_UP for a positive dy or velocity and SCROLL_DIRECTION_DOWN for a negative one,
 * and handed to the matching abstract method. The leftover scroll that the target did not consume
 * is summed in two shared fields, and the sum restarts whenever the direction changes.
 */
package com.pelretec.app.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int SCROLL_DIRECTION_UP = 1;
    public static final int SCROLL_DIRECTION_DOWN = -1;
    public static final int SCROLL_NONE = 0;

    /**
     * Direction of the current run of leftover scroll. It starts at SCROLL_NONE, so the first
     * nonzero leftover always counts as a change and resets the total.
     */
    private int overScrollDirection = SCROLL_NONE;
    /**
     * Signed sum of dyUnconsumed since the direction last changed, so it stays negative while
     * scrolling down.
     */
    private int totalOverScroll = 0;

    public VerticalScrollingBehavior() {
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, V child, int direction, int currentOverScroll, int totalOverScroll);

    public abstract void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int scrollDirection);

    protected abstract boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int scrollDirection);

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning false for a scroll without the vertical axis means the coordinator sends this
        // behavior no further callbacks for that scroll.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A scroll the target consumed fully leaves no leftover, so it is ignored and the
        // direction and total stay as they were.
        if (dyUnconsumed == 0) {
            return;
        }
        int direction = dyUnconsumed > 0 ? SCROLL_DIRECTION_UP : SCROLL_DIRECTION_DOWN;
        // Example: leftovers of 5 and then 7 give totals of 5 and 12. A following -3 flips the
        // direction, resets the sum, and reports a total of -3.
        if (direction != overScrollDirection) {
            overScrollDirection = direction;
            totalOverScroll = 0;
        }
        totalOverScroll += dyUnconsumed;
        onNestedVerticalOverScroll(coordinatorLayout, child, overScrollDirection, dyUnconsumed, totalOverScroll);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        if (dy == 0) {
            return;
        }
        // A zero dy is skipped so subclasses never get a pre-scroll without a direction. The
        // consumed array is passed on, so a subclass can fill it to take part of the scroll before
        // the target does.
        onDirectionNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, dy > 0 ? SCROLL_DIRECTION_UP : SCROLL_DIRECTION_DOWN);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        // The test is strictly greater than zero, so a velocityY of exactly 0 is reported as
        // SCROLL_DIRECTION_DOWN. The subclass's return value goes back to the coordinator as
        // whether the fling was consumed.
        return onNestedDirectionFling(coordinatorLayout, child, target, velocityX, velocityY, velocityY > 0 ? SCROLL_DIRECTION_UP : SCROLL_DIRECTION_DOWN);
    }
}
