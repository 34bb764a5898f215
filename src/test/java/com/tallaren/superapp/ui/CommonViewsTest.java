/*
 * Builds the app's custom views from Robolectric attribute sets and checks that attributes,
 * listeners, state switches and measuring rules take effect. Views are made on a theme-wrapped
 * context, measured at an exact width with free height, and laid out before sizes or text layout
 * are read. The ellipsis test needs native graphics so text layout produces real line breaks.
 */
package com.tallaren.superapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.androidtagview.TagContainerLayout;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.view.AspectRatioView;
import com.tallaren.superapp.ui.view.PinEntryEditText;
import com.tallaren.superapp.v5.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonViewsTest {
    /**
     * Wrapping the application in an AppCompat theme gives the views' theme lookups a known theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    /**
     * Turns dp attribute values into the pixel values the assertions expect.
     */
    private final float density = context.getResources().getDisplayMetrics().density;

    /**
     * Measures at the given exact width with unbounded height, then lays out at the measured size
     * so the measured height, line count and layout are ready to read.
     */
    private static void measure(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void viewsTakeTheirAttributes() {
        // The 8dp radius is resolved with the display density, so it is compared with 8 * density
        // within half a pixel.
        AttributeSet round = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rv_backgroundColor, "#ff0000")
                .addAttribute(R.attr.rv_cornerRadius, "8dp").build();
        GradientDrawable background = (GradientDrawable) new RoundTextView(context, round).getBackground();
        assertEquals(0xffff0000, background.getColor().getDefaultColor());
        assertEquals(8 * density, background.getCornerRadius(), 0.5f);
        // Without attributes no background is set; setBackgroundColorAndPress then installs a
        // state list for the normal and pressed colors.
        RoundLinearLayout plain = new RoundLinearLayout(context, null);
        assertEquals(null, plain.getBackground());
        plain.setBackgroundColorAndPress(0xff00ff00, 0xff0000ff);
        assertTrue(plain.getBackground() instanceof android.graphics.drawable.StateListDrawable);

        // Progress attributes are read at construction, and ProgressLoading starts indeterminate.
        AttributeSet wheel = Robolectric.buildAttributeSet().addAttribute(R.attr.pw_progress, "90").build();
        assertEquals(90, new ProgressWheel(context, wheel).getProgress());
        AttributeSet donut = Robolectric.buildAttributeSet().addAttribute(R.attr.donut_progress, "30").build();
        assertEquals(30f, new DonutProgress(context, donut).getProgress(), 0f);
        assertTrue(new ProgressLoading(context, null).isIndeterminate());

        // maxLength 4 makes setText("12345") store "1234". The listener fires only once the pin is
        // full, so "123" reports nothing.
        AttributeSet pin = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "4").build();
        PinEntryEditText pinView = new PinEntryEditText(context, pin);
        final CharSequence[] entered = {null};
        pinView.setOnPinEnteredListener(str -> entered[0] = str.toString());
        pinView.setText("123");
        assertEquals(null, entered[0]);
        pinView.setText("12345");
        assertEquals("1234", entered[0]);

        // setChecked does not reach the listener. changed keeps the last isChecked value reported,
        // so it is false after the click that unchecks and true after the click that checks again.
        SwitchButton switchButton = new SwitchButton(context, null);
        final boolean[] changed = {false};
        switchButton.setOnCheckedChangeListener((view, isChecked) -> changed[0] = isChecked);
        switchButton.setChecked(true);
        assertTrue(switchButton.isChecked() && !changed[0]);
        switchButton.performClick();
        assertTrue(!switchButton.isChecked() && !changed[0]);
        switchButton.performClick();
        assertTrue(switchButton.isChecked() && changed[0]);

        TagContainerLayout tags = new TagContainerLayout(context, null);
        // Each tag comes with its own three-int color array; one child view is added per tag, and
        // removeAllTags removes them all.
        tags.setTags(Arrays.asList("a", "b"), Arrays.asList(new int[]{1, 2, 3}, new int[]{1, 2, 3}));
        assertEquals(2, tags.getChildCount());
        tags.removeAllTags();
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void loadingViewsSwitchBetweenTheirStates() {
        com.tallaren.superapp.module.selfcare.widget.LoadingViewSC sc = new com.tallaren.superapp.module.selfcare.widget.LoadingViewSC(context);
        // Each load state sets the visibility of the progress layout, the error text and the retry
        // button; loadFinish hides the whole loading view.
        sc.loadBegin();
        assertEquals(View.VISIBLE, sc.findViewById(R.id.progress_bar_layout).getVisibility());
        sc.loadEmpty("nothing here");
        assertEquals(View.GONE, sc.findViewById(R.id.progress_bar_layout).getVisibility());
        assertEquals("nothing here", ((android.widget.TextView) sc.findViewById(R.id.loadingerror)).getText().toString());
        // loadLogin accepts a null argument and still shows the retry button.
        sc.loadLogin(null);
        assertEquals(View.VISIBLE, sc.findViewById(R.id.btn_retry).getVisibility());
        sc.loadFinish();
        assertEquals(View.GONE, sc.getVisibility());

        // The base LoadingView uses the same view ids, with loadError in place of loadEmpty.
        com.tallaren.superapp.base.widget.LoadingView loading = new com.tallaren.superapp.base.widget.LoadingView(context);
        loading.loadBegin();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.progress_bar_layout).getVisibility());
        loading.loadError("failed");
        assertEquals(View.GONE, loading.findViewById(R.id.progress_bar_layout).getVisibility());
        assertEquals("failed", ((android.widget.TextView) loading.findViewById(R.id.loadingerror)).getText().toString());
        loading.loadFinish();
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void aspectViewsTakeTheirHeightFromTheWidth() {
        // Height is width divided by aspect: 400 / 2 = 200.
        AttributeSet aspect = Robolectric.buildAttributeSet().addAttribute(R.attr.aspect, "2").build();
        AspectImageView image = new AspectImageView(context, aspect);
        measure(image, 400);
        assertEquals(200, image.getMeasuredHeight());
        // Vertical padding is added to the computed height: 400 / 4 = 100, plus 10 + 10, gives
        // 120.
        image.setPadding(0, 10, 0, 10);
        image.setAspect(4f);
        measure(image, 400);
        assertEquals(120, image.getMeasuredHeight());

        AspectRatioView frame = new AspectRatioView(context, aspect);
        View child = new View(context);
        // A match_parent child gets the frame's computed height, 300 / 2 = 150.
        frame.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        measure(frame, 300);
        assertEquals(150, frame.getMeasuredHeight());
        assertEquals(150, child.getMeasuredHeight());
        // The base widget of the same name follows the same rule.
        com.tallaren.superapp.base.widget.AspectRatioView other = new com.tallaren.superapp.base.widget.AspectRatioView(context, aspect);
        measure(other, 300);
        assertEquals(150, other.getMeasuredHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ellipsisEndsTheLastAllowedLine() {
        // At 20 px text size and 120 px width the sentence needs more than two lines, which the
        // first check confirms so that the cut really happens.
        String text = "one two three four five six seven eight nine ten eleven twelve";
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        Layout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, 120).build();
        assertTrue(layout.getLineCount() > 2);
        // ellipsize ends the text with the one-character ELLIPSIS. The part before it is a prefix
        // of the text that ends before the second line's end, which leaves room for the ellipsis.
        CharSequence cut = EllipsisTextView.ellipsize(text, layout, 2);
        assertTrue(cut.toString().endsWith(EllipsisTextView.ELLIPSIS));
        assertEquals(text.substring(0, cut.length() - 1), cut.subSequence(0, cut.length() - 1).toString());
        assertTrue(cut.length() - 1 < layout.getLineEnd(1));
        // When the allowed line count equals the layout's line count, the same instance comes back
        // unchanged.
        assertSame(text, EllipsisTextView.ellipsize(text, layout, layout.getLineCount()));

        // The view applies the same cut while measuring at 150 px with at most two lines.
        EllipsisTextView view = new EllipsisTextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setMaxLines(2);
        view.setText(text);
        measure(view, 150);
        assertTrue(view.getLineCount() <= 2);
        assertTrue(view.getText().toString().endsWith(EllipsisTextView.ELLIPSIS));
        // Raising maxLines and measuring again restores the full text, so the view keeps the uncut
        // text apart from what it shows.
        view.setMaxLines(Integer.MAX_VALUE);
        measure(view, 150);
        assertEquals(text, view.getText().toString());
        assertNotSame(null, view.getLayout());
    }
}
