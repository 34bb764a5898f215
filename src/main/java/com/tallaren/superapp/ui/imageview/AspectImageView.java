package com.tallaren.superapp.ui.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tallaren.superapp.R;

/**
 * Image view whose height follows its width: height = width / aspect (aspect = width : height, from
 * the attribute aspect or setAspect). An aspect of 0 or less measures as a plain image view.
 */
public class AspectImageView extends AppCompatImageView {
    private float aspect;

    public AspectImageView(Context context) {
        this(context, null);
    }

    public AspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectView);
        aspect = a.getFloat(R.styleable.AspectView_aspect, 0f);
        a.recycle();
    }

    public float getAspect() {
        return aspect;
    }

    public void setAspect(float aspect) {
        if (this.aspect == aspect) return;
        this.aspect = aspect;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspect <= 0) return;
        int width = getMeasuredWidth();
        int height = Math.round((width - getPaddingLeft() - getPaddingRight()) / aspect) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }
}
