package com.tallaren.superapp.ui.autoplay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tallaren.superapp.R;

/**
 * Relative layout whose height follows its width: height = width / aspect (attribute aspect,
 * width : height). An aspect of 0 or less (the default) measures as a plain relative layout.
 */
public class AspectRelativeLayout extends RelativeLayout {
    private float aspect;

    public AspectRelativeLayout(Context context) {
        this(context, null);
    }

    public AspectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectView);
        aspect = a.getFloat(R.styleable.AspectView_aspect, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspect > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(width / aspect), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
