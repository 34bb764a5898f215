/*
 * Makes an image view square: the width it measures is also used as its height.
 */
package com.tallaren.superapp.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view measured square: height = width. */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: a measure of 300x120 becomes 300x300, even where the parent
        // allowed less height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
