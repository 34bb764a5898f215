/*
 * Builds an indeterminate spinner in the platform's default progress bar style. It tints the
 * indeterminate drawable with one flat color only when the layout sets pl_color; otherwise the
 * style's own tint stays.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.tallaren.superapp.R;

/**
 * Indeterminate loading spinner, tinted with the attribute pl_color when given.
 */
public class ProgressLoading extends ProgressBar {

    public ProgressLoading(Context context) {
        // With null attributes, obtainStyledAttributes finds no pl_color, so no tint is applied.
        this(context, null);
    }

    public ProgressLoading(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressLoading);
        if (a.hasValue(R.styleable.ProgressLoading_pl_color)) {
            setIndeterminateTintList(ColorStateList.valueOf(a.getColor(R.styleable.ProgressLoading_pl_color, 0)));
        }
        // The TypedArray is recycled right after the last read and must not be touched afterwards.
        a.recycle();
    }
}
