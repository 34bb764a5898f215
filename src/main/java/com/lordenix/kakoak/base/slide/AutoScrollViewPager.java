/*
 * ViewPager that advances pages on a timer, sizes its height from its width, and reacts to drags
 * at the first and last page. startAutoScroll queues a handler message; each message scrolls one
 * page with the auto-scroll duration factor, switches back to the swipe factor and queues the next
 * step, until stopAutoScroll removes the pending message. A replacement scroller, installed by
 * reflection during construction, lets both factors scale the scroll duration. With
 * stopScrollWhenTouch set, a press pauses auto-scrolling and a release resumes it, and
 * slideBorderMode decides whether a drag past either end jumps to the mirrored page or goes to the
 * parent.
 */
package com.lordenix.kakoak.base.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import com.lordenix.kakoak.app.AppAttrs;
import com.lordenix.kakoak.base.utils.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {

    /**
     * Holds the pager weakly so a queued message does not keep the view reachable; a message that
     * arrives after the pager is gone does nothing.
     */
    private static class AutoScrollHandler extends Handler {
        private final WeakReference<AutoScrollViewPager> pagerRef;
        public AutoScrollHandler(AutoScrollViewPager pager) {
            pagerRef = new WeakReference<AutoScrollViewPager>(pager);
        }
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    AutoScrollViewPager pager = pagerRef.get();
                    if (pager != null) {
                        // The auto factor applies only to this programmatic scroll, and the swipe
                        // factor is restored right after so user drags use it.
                        pager.scroller.setScrollDurationFactor(pager.autoScrollDurationFactor);
                        pager.scrollToNext();
                        pager.scroller.setScrollDurationFactor(pager.swipeScrollDurationFactor);
                        // The next step waits the interval plus the scroller's reported duration,
                        // so the pause begins after the animation.
                        pager.scheduleNext(pager.interval + pager.scroller.getDuration());
                    }
                default:
                    break;
            }
        }
    }

    private final float defaultFactor = 1;

    private long interval = 1500L;
    // 0 scrolls to the left, any other value to the right
    private int direction = 1;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    // 0: none, 1: cycle at the border, 2: hand the touch to the parent at the border
    private int slideBorderMode = 0;
    private boolean borderAnimation = true;
    private double autoScrollDurationFactor = defaultFactor;
    private double swipeScrollDurationFactor = defaultFactor;

    private boolean autoScrolling = false;
    private boolean pausedByTouch = false;
    private float touchX = 0f, downX = 0f;

    private Handler scrollHandler;
    private ScrollerWithDuration scroller = null;
    private float aspectRatio = 1f;

    public AutoScrollViewPager(Context context) {
        super(context);
        initialize();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppAttrs.styleable.AutoScrollViewPager);
        // Width-to-height ratio taken from the first styled attribute, defaulting to 1.
        aspectRatio = typedArray.getFloat(0, 1);
        initialize();
    }

    private void initialize() {
        scrollHandler = new AutoScrollHandler(this);
        installScroller();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a width of 1080 with a ratio of 2 gives a height of 540; only the layout
        // params change, and the size measured by super stays for this pass.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
        getLayoutParams().height = height;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // With both factors at the default 1, the first step fires after the interval plus the
        // scroller's duration, matching the later steps.
        scheduleNext((long) (interval + scroller.getDuration() / autoScrollDurationFactor * swipeScrollDurationFactor));
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        scrollHandler.removeMessages(0);
    }

    public void setSwipeScrollDurationFactor(double factor) {
        swipeScrollDurationFactor = factor;
    }

    public void setAutoScrollDurationFactor(double factor) {
        autoScrollDurationFactor = factor;
    }

    private void scheduleNext(long delay) {
        // Removing first keeps at most one pending step in the queue.
        scrollHandler.removeMessages(0);
        scrollHandler.sendEmptyMessageDelayed(0, delay);
    }

    // replaces the pager's scroller and interpolator by reflection so the scroll duration can be scaled
    private void installScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("m");
            scrollerField.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField("f");
            interpolatorField.setAccessible(true);

            // The interpolator is read as a static field, and the new scroller is written into
            // this instance.
            scroller = new ScrollerWithDuration(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception exception) {
            // On failure only the error is logged, and scroller stays null.
            Logger.error("AutoScrollViewPager", exception);
        }
    }

    public void scrollToNext()
    {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        if (adapter == null)
            return;
        int count = adapter.getCount();
        // Zero or one page leaves nothing to scroll to.
        if (count <= 1)
            return;
        if (direction == 0)
            currentItem--;else
            currentItem++;

        // Past either end, a non-cycling pager stops and a cycling one wraps using
        // borderAnimation; for example, count 3 at item 2 going forward gives 3, which equals
        // count, so the pager wraps to 0.
        if (currentItem < 0) { if (!cycle)
            return; setCurrentItem(count - 1, borderAnimation);
        } else if (currentItem == count){
            if (!cycle)
                return;  setCurrentItem(0, borderAnimation);
        }
        else { setCurrentItem(currentItem, true);
    }}

    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        if (stopScrollWhenTouch) {
            // Action 0 is a press and 1 a release; a press during auto-scrolling pauses it, and a
            // release resumes it only when the pause came from a touch.
            if ((action == 0) && (autoScrolling)) {
                pausedByTouch = true;
                stopAutoScroll();
            }else if ((event.getAction() == 1) && (pausedByTouch)) {
                startAutoScroll();
            }
        }

        int currentItem;
        int count;

        if ((slideBorderMode == 2)|| (slideBorderMode == 1)) {
            touchX = event.getX();
            if (event.getAction() == 0)
                downX = touchX;

            currentItem = getCurrentItem();
            count = getAdapter() == null ? 0 : getAdapter().getCount();

            // True at the first page with the finger moving right or staying level, or at the last
            // page moving left or staying level, meaning the drag would go past the edge.
            if (((currentItem == 0) && (downX <= touchX)) || ((currentItem == count - 1) && (downX >= touchX))) {
                if (slideBorderMode == 2) {
                    // Lets the parent intercept so it can take the drag.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else {
                    // SlideBorderCycle mode is enabled, and count > 1
                    if (count > 1) {
                        // Jumps to the mirrored page: with count 5, item 0 goes to 4 and item 4
                        // goes to 0.
                        setCurrentItem(count - currentItem - 1, borderAnimation);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.dispatchTouchEvent(event);
            }
        }
        // Away from the edges, the pager keeps the touch from the parent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getDirection() {
        // Any nonzero direction is reported as 1.
        return direction == 0 ? 0 : 1;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch){this.stopScrollWhenTouch = stopScrollWhenTouch;}

    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    public void setSlideBorderMode(int slideBorderMode) { this.slideBorderMode = slideBorderMode; }

    public void setBorderAnimation(boolean borderAnimation) { this.borderAnimation = borderAnimation; }

}
