/*
 * Watches the touches passing through this layout with a GestureDetector and reports a fling that
 * is mostly horizontal, long enough and fast enough as a left or right swipe. Events are only
 * observed in onInterceptTouchEvent, so children still get their taps and scrolls.
 * selectTabsOnSwipe installs a listener that moves a TabLayout's selection by one tab, clamped at
 * both ends.
 */
package com.draravel.webbiebase.gui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * A layout that reports a horizontal fling over it (to move between tabs) to its OnSwipeListener.
 */
public class SwipeLayout extends LinearLayout {

    public interface OnSwipeListener {
        void onSwipeLeft();

        void onSwipeRight();
    }

    /**
     * Both thresholds are raw pixels: the fling must cover more than 120 in x, at more than 200
     * pixels per second horizontally.
     */
    private static final int MIN_DISTANCE = 120;
    private static final int MIN_VELOCITY = 200;

    private final GestureDetector detector;
    private OnSwipeListener listener;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The detector can pass a null start event when it did not see the down event;
                // without a listener there is nothing to report.
                if (start == null || listener == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // A fling counts only when it moves more sideways than up or down, so vertical
                // scrolling is not taken as a swipe; dx -150 and dy 40 at 500 px/s give a left
                // swipe.
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > MIN_DISTANCE && Math.abs(velocityX) > MIN_VELOCITY) {
                    if (dx < 0) {
                        listener.onSwipeLeft();
                    } else {
                        listener.onSwipeRight();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * A fling to the left selects the next of the tabs, to the right the one before.
     */
    public void selectTabsOnSwipe(TabLayout tabs) {
        setOnSwipeListener(new OnSwipeListener() {
            @Override
            public void onSwipeLeft() {
                // The index is clamped to the last tab, so a left swipe there selects that same
                // tab again; a right swipe on the first tab works the same way.
                tabs.selectTab(tabs.getTabAt(Math.min(tabs.getSelectedTabPosition() + 1, tabs.getTabCount() - 1)));
            }

            @Override
            public void onSwipeRight() {
                tabs.selectTab(tabs.getTabAt(Math.max(tabs.getSelectedTabPosition() - 1, 0)));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Feeding the detector here lets it see events bound for children, and returning the
        // parent's answer leaves the gesture with those children.
        detector.onTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }
}
