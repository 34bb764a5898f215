/*
 * Text view that remembers which theme attributes its XML gave for text color and background, and
 * applies them again each time setTheme is called with a theme; getView hands the view itself to
 * ThemedView callers.
 */
package com.lordenix.kakoak.v5.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lordenix.kakoak.base.view.BaseTextView;

public class ColorTextView extends BaseTextView implements ThemedView {

    /**
     * -1 marks an attribute absent from the XML, so setTheme skips it.
     */
    private int textColorAttr = -1;
    private int tintAttr = -1;
    private int backgroundAttr = -1;

    public ColorTextView(Context context) {
        // Built without attributes, both markers stay -1 and setTheme only logs.
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColorAttr = ThemeAttrs.readTextColor(attrs);
        backgroundAttr = ThemeAttrs.readBackground(attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColorAttr = ThemeAttrs.readTextColor(attrs);
        backgroundAttr = ThemeAttrs.readBackground(attrs);
    }

    public void setTheme(Resources.Theme theme) {
        Log.d("COLOR", "id = " + getId());
        if (textColorAttr != -1) {
            ThemeAttrs.applyTextColor(this, theme, textColorAttr);
        }
        if (backgroundAttr != -1) {
            ThemeAttrs.applyBackground(this, theme, backgroundAttr);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
