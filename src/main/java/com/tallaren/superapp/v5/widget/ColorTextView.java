/*
 * Text view that can be re-themed at runtime. The two- and three-argument constructors read the
 * background and text color attribute ids from the layout attributes. setTheme later resolves
 * those ids against a given theme through ViewAttributeUtil. A view built with only a Context
 * keeps -1 for both ids, so setTheme leaves it unchanged.
 */
package com.tallaren.superapp.v5.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.tallaren.superapp.base.view.BaseTextView;

public class ColorTextView extends BaseTextView implements ColorUiInterface {

    public ColorTextView(Context context) {
        super(context);
    }

    private int attr_drawable = -1;
    private int attr_textAppearance = -1;
    private int attr_textColor = -1;

    @Override
    public void setTheme(Resources.Theme theme) {
        // Each attribute is applied only if a constructor recorded an id; -1 means none was found.
        if (attr_drawable != -1) {
            ViewAttributeUtil.applyBackgroundDrawable(this, theme, attr_drawable);
        }
        if (attr_textColor != -1) {
            ViewAttributeUtil.applyTextColor(this, theme, attr_textColor);
        }
    }

    @Override
    public View getView() {
        // Lets theme-switching code reach this view as a plain View.
        return this;
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attr_drawable = ViewAttributeUtil.getBackgroundAttibute(attrs);
        attr_textColor = ViewAttributeUtil.getTextColorAttribute(attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attr_drawable = ViewAttributeUtil.getBackgroundAttibute(attrs);
        attr_textColor = ViewAttributeUtil.getTextColorAttribute(attrs);
    }
}
