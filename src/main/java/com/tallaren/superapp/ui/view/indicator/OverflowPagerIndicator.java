package com.tallaren.superapp.ui.view.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tallaren.superapp.R;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.Arrays;

/**
 * Row of dots, one per adapter item. With more than 8 items only a window of 8 is shown and the
 * dots near its edges shrink.
 */
public class OverflowPagerIndicator extends LinearLayout {

    private RecyclerView recyclerView;
    private AdapterObserver adapterObserver;
    private int itemCount;
    private int selectedIndex;

    private int dotSize;
    private int dotMargin;
    private int selectedColor;
    private int normalColor;
    private int dotStrokeWidth = Math.round(3.0F * Resources.getSystem().getDisplayMetrics().density);
    private Drawable dotDrawable;
    private Drawable selectedDotDrawable;

    public OverflowPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes also builds both dot drawables from the colors it settles.
        readAttributes(context, attrs);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Each dot is a 15dp square with 5dp margins on both sides.
        dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        dotMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        adapterObserver = new AdapterObserver(this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        selectedColor = ContextCompat.getColor(context, R.color.videoColorSelect);
        normalColor = ContextCompat.getColor(context, R.color.videoColorNormal);

        // Built only after both colors are final, since each drawable takes its color when it is
        // created.
        dotDrawable = getDotDrawable();
        selectedDotDrawable = getDotDrawableSelected();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recyclerView != null) {
            // Any exception, including one from a missing adapter, is swallowed so that
            // super.onDetachedFromWindow always runs.
            try {
                recyclerView.getAdapter().unregisterAdapterDataObserver(adapterObserver);
            } catch (Exception e) {
            }
        }
        super.onDetachedFromWindow();
    }

    public void onPageSelected(int position) {
        // This threshold must match the one in addDots: more than 8 items get the windowed layout.
        if (itemCount > 8) {
            applyWindowedLayout(position);
        } else {
            setSelectedDot(position);
        }
    }

    /**
     * The RecyclerView must already have an adapter, or the register call throws.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.getAdapter().registerAdapterDataObserver(adapterObserver);
        rebuildDots();
    }

    /**
     * Rebuilds only when the item count changed. attachToRecyclerView must have been called
     * first.
     */
    void onAdapterChanged() {
        if (itemCount != recyclerView.getAdapter().getItemCount()) {
            rebuildDots();
        }
    }

    private void rebuildDots() {
        // Reset to -1 so that setSelectedDot does not try to restore a dot that removeAllViews
        // just dropped.
        selectedIndex = -1;
        itemCount = recyclerView.getAdapter().getItemCount();
        addDots(dotSize, dotMargin);
        onPageSelected(0);
    }

    public void setSelectedDot(int position) {
        //Deselect previous item
        if (selectedIndex != -1) {
            View oldDot = getChildAt(selectedIndex);
            if (oldDot != null) {
                oldDot.setBackground(dotDrawable);
                scaleDot(oldDot, 0.6f);
            }
        }

        //Select new item
        View newDot = getChildAt(position);
        // getChildAt returns null outside the dot range, so such positions change nothing but are
        // still stored.
        if (newDot != null) {
            newDot.setBackground(selectedDotDrawable);
            scaleDot(newDot, 1f);
        }

        selectedIndex = position;
    }

    private void applyWindowedLayout(int position) {
        if (itemCount == 0) {
            return; // Nothing to do
        }
        if (position < 0 || position > itemCount) {
            return;
        }

        int dotsInViewPort = 8;

        TransitionSet tSet = new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(new ChangeBounds())
                .addTransition(new Fade());
        // Started before the sizes change, so hiding, showing and moving dots animate as one.
        TransitionManager.beginDelayedTransition(this, tSet);

        // The one spare slot means position == itemCount, which the guard admits, can still be
        // written. Entries left at 0 become GONE.
        float[] sizes = new float[itemCount + 1];
        Arrays.fill(sizes, 0f);

        // Figure out the leftmost dot that should be visible
        int leftIndex = Math.max(0, position - dotsInViewPort + 4);

        // Near the end the window is pinned to the last 8 dots. Example: 20 items and position 18
        // give leftIndex 12.
        if (leftIndex + dotsInViewPort > itemCount) {
            leftIndex = itemCount - dotsInViewPort;
            sizes[itemCount - 1] = 0.6f;
            sizes[itemCount - 2] = 0.6f;
        } else {
            if (leftIndex + dotsInViewPort - 2 < itemCount) //two items before end
            {
                sizes[leftIndex + dotsInViewPort - 2] = 0.4f;
            }

            if (leftIndex + dotsInViewPort - 1 < itemCount) //one before end
            {
                sizes[leftIndex + dotsInViewPort - 1] = 0.2f;
            }
        }

        // Example: 20 items and position 10 give dots 6 to 11 at 0.6, then 12 at 0.4 and 13 at
        // 0.2.
        for (int i = leftIndex; i < leftIndex + dotsInViewPort - 2; i++) {
            sizes[i] = 0.6f;
        }

        // Shrink the dots at the left edge
        if (position > 5) {
            sizes[leftIndex] = 0.2f;
            sizes[leftIndex + 1] = 0.4f;
        } else if (position == 5) {
            sizes[leftIndex] = 0.4f;
        }

        sizes[position] = 1.0f;

        applyDotStates(sizes);
        selectedIndex = position;
    }

    private void applyDotStates(float[] sizes) {
        // Assumes one child per item. The spare slot in sizes is never read.
        for (int i = 0; i < itemCount; i++) {
            View dot = getChildAt(i);
            float size = sizes[i];

            if (size == 0f) {
                dot.setVisibility(View.GONE);
            } else {
                dot.setVisibility(View.VISIBLE);
                // Only an exact 1f marks the selected dot.
                if (size == 1f) {
                    dot.setBackground(selectedDotDrawable);
                } else {
                    dot.setBackground(dotDrawable);
                }

                scaleDot(dot, size);
            }
        }
    }

    private void addDots(int dotSize, int dotMargin) {
        removeAllViews();

        // Nothing to do for 1 or fewer items
        if (itemCount <= 1) {
            return;
        }

        for (int i = 0; i < itemCount; i++) {
            addDot(itemCount > 8, dotSize, dotMargin);
        }
    }

    private void addDot(boolean isWindowed, int dotSize, int dotMargin) {
        View dot = new View(getContext());
        dot.setBackground(dotDrawable);

        if (isWindowed) {
            scaleDot(dot, 0.2f);
        } else {
            scaleDot(dot, 0.6f);
        }

        ViewGroup.MarginLayoutParams dotParams = new ViewGroup.MarginLayoutParams(dotSize, dotSize);
        dotParams.leftMargin = dotMargin;
        dotParams.rightMargin = dotMargin;
        addView(dot, dotParams);
    }

    private Drawable getDotDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.LINE);
        gd.setColor(selectedColor);
        gd.setStroke(dotStrokeWidth, selectedColor);
        return gd;
    }

    private Drawable getDotDrawableSelected() {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.LINE);
        gd.setColor(normalColor);
        gd.setStroke(dotStrokeWidth, normalColor);
        return gd;
    }

    private void scaleDot(View v, float size) {
        if (v == null) {
            return;
        }

        v.animate().scaleX(1f).scaleY(1f);
    }

    private static class AdapterObserver extends RecyclerView.AdapterDataObserver {
        private final OverflowPagerIndicator indicator;

        AdapterObserver(OverflowPagerIndicator indicator) {
            this.indicator = indicator;
        }

        @Override
        public void onChanged() {
            indicator.onAdapterChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            indicator.onAdapterChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            indicator.onAdapterChanged();
        }
    }
}
