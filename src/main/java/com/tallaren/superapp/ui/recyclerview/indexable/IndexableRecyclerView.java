/*
 * Draws the adapter's sections as letters in a bar along the right edge and turns touches there
 * into scrolls. The section array is read only when an adapter is passed to setAdapter or
 * changeAdapter, and it lasts until the next such call. A DOWN inside the bar is intercepted from
 * the rows. The indexing flag then keeps the rest of that gesture on the bar until UP or CANCEL.
 */
package com.tallaren.superapp.ui.recyclerview.indexable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view with an index bar down its right edge: the sections of its adapter (a
 * SectionIndexer), one letter each; touching or dragging on a letter scrolls to its section's first
 * row. setHideFastScroll(true) hides the bar (e.g. while searching); changeAdapter re-reads the
 * sections of a changed adapter.
 */
public class IndexableRecyclerView extends RecyclerView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width of the right-edge strip used for both drawing and touch: 20dp.
     */
    private final float barWidth;
    private Object[] sections;
    private boolean hideFastScroll;
    private boolean indexing;

    public IndexableRecyclerView(Context context) {
        this(context, null);
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = 20 * density;
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * density);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        readSections();
    }

    /** Sets the adapter again (the same one, changed, or another) and re-reads its sections. */
    public void changeAdapter(Adapter adapter) {
        // The same adapter is not set again, so only its sections are refreshed.
        if (getAdapter() != adapter) super.setAdapter(adapter);
        readSections();
    }

    public void setHideFastScroll(boolean hide) {
        hideFastScroll = hide;
        invalidate();
    }

    private void readSections() {
        // An adapter that is not a SectionIndexer gives null, which hides the bar.
        sections = getAdapter() instanceof SectionIndexer ? ((SectionIndexer) getAdapter()).getSections() : null;
        invalidate();
    }

    private boolean barShown() {
        return !hideFastScroll && sections != null && sections.length > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // Overriding draw rather than onDraw puts the letters on top of the rows.
        super.draw(canvas);
        if (!barShown()) return;
        float step = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) sections.length;
        float x = getWidth() - barWidth / 2;
        for (int i = 0; i < sections.length; i++) {
            // Each letter is centred in its band. Subtracting half of descent plus ascent (ascent
            // is negative) moves the baseline so the glyphs sit centred vertically.
            float y = getPaddingTop() + step * i + step / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), x, y, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The touch is taken from the rows, so a touch on the bar starts no row click or scroll.
        if (barShown() && e.getActionMasked() == MotionEvent.ACTION_DOWN && e.getX() >= getWidth() - barWidth) return true;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (barShown() && (indexing || action == MotionEvent.ACTION_DOWN && e.getX() >= getWidth() - barWidth)) {
            // Stays true while the finger is down, so a drag that began on the bar keeps indexing
            // even after it leaves the strip.
            indexing = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            float step = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) sections.length;
            // Example: 500px of content and 25 sections give a step of 20. A y of 115 with top
            // padding 10 gives 5.25, so section 5. Clamping sends drags above or below the list to
            // the first or last section.
            int section = Math.max(0, Math.min(sections.length - 1, (int) ((e.getY() - getPaddingTop()) / step)));
            int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
            // With a LinearLayoutManager the row is put at the top; otherwise it is only scrolled
            // into view.
            if (getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
            return true;
        }
        return super.onTouchEvent(e);
    }
}
