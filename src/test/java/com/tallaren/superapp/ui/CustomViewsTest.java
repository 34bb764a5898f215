/*
 * Checks three views that change what they show or do from their measured size or from touches.
 * They are a square image view, a text view that shortens long names in the middle, and a layout
 * that reports a dismissal after a long enough drag. Each view is measured before it is checked,
 * and one helper sends the drag as a synthetic event sequence.
 */
package com.tallaren.superapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.ui.DragDismiss.ElasticDragDismissCallback;
import com.tallaren.superapp.ui.DragDismiss.ElasticDragDismissRelativeLayout;
import com.tallaren.superapp.ui.imageview.SquareImageView;
import com.tallaren.superapp.ui.textview.MiddleMultilineTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void squareImageViewTakesItsWidthAsHeight() {
        SquareImageView view = new SquareImageView(context);
        // Height follows the exact width of 200 even though the height spec allows at most 50.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST));
        assertEquals(200, view.getMeasuredHeight());
    }

    @Test
    @Config(sdk = 35)
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy text layout never breaks lines
    public void middleMultilineTextViewKeepsStartAndEndOfALongName() {
        // The test is pinned to SDK 35 with native graphics. With one line and 150 px the name
        // cannot fit, so the view has to shorten it.
        MiddleMultilineTextView view = new MiddleMultilineTextView(context);
        view.setMaxLines(1);
        view.setLayoutParams(new ViewGroup.LayoutParams(150, ViewGroup.LayoutParams.WRAP_CONTENT));
        String name = "a_very_long_file_name_that_never_fits_in_one_line_of_the_row.pdf";
        view.setText(name);
        // The shown text is read only after measuring, when the view has a width to fit the name
        // into.
        view.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        String shown = view.getText().toString();
        // The shown text doubles as the failure message. It must be shorter than the name, contain
        // the ellipsis character, and keep the name's start and its extension.
        assertTrue(shown, shown.length() < name.length() && shown.contains("\u2026"));
        assertTrue(shown, shown.startsWith("a_") && shown.endsWith(".pdf"));
    }

    @Test
    public void elasticLayoutDismissesOnlyWhenDraggedPastTheDistance() {
        // A one-element array lets the anonymous callback record the dismissal.
        boolean[] dismissed = {false};
        ElasticDragDismissRelativeLayout layout = new ElasticDragDismissRelativeLayout(context);
        layout.addListener(new ElasticDragDismissCallback() {
            @Override
            public void onDragDismissed() {
                dismissed[0] = true;
            }
        });
        // Measured and laid out at 400 by 800 px so the layout has a size before the touches
        // arrive.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);
        // The test takes 112 dp, converted with the display density, as the dismiss distance: half
        // of it must not dismiss, twice it must.
        float distance = 112 * context.getResources().getDisplayMetrics().density;

        drag(layout, distance / 2);
        assertFalse(dismissed[0]);
        drag(layout, distance * 2);
        assertTrue(dismissed[0]);
    }

    /**
     * Sends a down, two moves and an up with one down time and 10 ms steps. A first 40 px move
     * comes before the move by dy, and the up lands at the final position. Each event is recycled
     * after dispatch because obtain takes it from a pool.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0);
        MotionEvent start = MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 140, 0);
        MotionEvent move = MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 140 + dy, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 140 + dy, 0);
        for (MotionEvent e : new MotionEvent[]{down, start, move, up}) {
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
