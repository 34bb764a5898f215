/*
 * A TextView that reads up to four drawable resource ids from the TextDrawable custom attributes
 * and sets them as its start, top, end and bottom compound drawables. The one-argument constructor
 * reads no attributes, and the two-argument one uses the platform textViewStyle as its default
 * style. init does nothing when there are no attributes or when the view is shown in the layout
 * editor.
 */
package com.tallaren.superapp.ui.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tallaren.superapp.AppResources;

public class TextDrawableView extends AppCompatTextView{
    public TextDrawableView(Context context) {
        super(context);
    }

    public TextDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, android.R.attr.textViewStyle);
    }

    public TextDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    @SuppressLint("CustomViewStyleable")
    private void init(AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        // In the layout editor preview no drawables are loaded, and the view keeps whatever super
        // set up.
        if (!isInEditMode()) {
            TypedArray type = getContext().obtainStyledAttributes(
                    attrs, AppResources.styleable.TextDrawable, defStyleAttr, 0);
            Resources resources = getResources();
            Drawable dLeft = null;
            Drawable dRight = null;
            Drawable dTop = null;
            Drawable dBottom = null;
            if (resources != null) {
                // The default of -1 marks a missing attribute. Only positive ids are loaded, so a
                // value of 0 also leaves that side empty.
                int drawableStart = type.getResourceId(
                        AppResources.styleable.TextDrawable_drawable_start, -1);
                if (drawableStart > 0) {
                    // Despite its name, dLeft goes to the start side and dRight to the end side,
                    // because the relative setter is used; in right-to-left layouts, start is on
                    // the right.
                    dLeft = resources.getDrawable(drawableStart);
                }
                int drawableEnd = type.getResourceId(
                        AppResources.styleable.TextDrawable_drawable_end, -1);
                if (drawableEnd > 0) {
                    dRight = resources.getDrawable(drawableEnd);
                }
                int drawableTop = type.getResourceId(
                        AppResources.styleable.TextDrawable_drawable_top, -1);
                if (drawableTop > 0) {
                    dTop = resources.getDrawable(drawableTop);
                }
                int drawableBottom = type.getResourceId(
                        AppResources.styleable.TextDrawable_drawable_bottom, -1);
                if (drawableBottom > 0) {
                    dBottom = resources.getDrawable(drawableBottom);
                }
            }
            // Recycled after all four ids have been read; the TypedArray must not be used after
            // this.
            type.recycle();
            // When no attribute gave a drawable, compound drawables already set by super from the
            // standard XML attributes are left in place instead of being cleared with nulls.
            if (dLeft != null || dTop != null || dRight != null || dBottom != null) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(dLeft, dTop,
                        dRight, dBottom);
            }
        }
    }
}
