/*
 * Builds one TextView per tag text and relies on TagGroup for measuring and wrapping. setTags
 * clears the old tags, then adds the new ones in list order, each with a rounded GradientDrawable
 * and, when a colour triple is given, that fill, border and text colour.
 */
package com.tallaren.superapp.ui.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of tags: each tag is a text on a rounded background. setTags takes the texts and, per tag,
 * its colours {background, border, text}.
 */
public class TagContainerLayout extends TagGroup {

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces every tag. tags must not be null, but colors may be null or shorter than tags.
     */
    public void setTags(List<String> tags, List<int[]> colors) {
        removeAllTags();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tags.size(); i++) {
            // A missing or too-short colour entry leaves that tag with no fill or border set and
            // the TextView's default text colour.
            int[] color = colors != null && i < colors.size() ? colors.get(i) : null;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Sizes are dp scaled by density. At density 2 the padding is 16 px by 6 px, the
            // corner radius 24 px and the border 2 px.
            int padH = Math.round(8 * density), padV = Math.round(3 * density);
            tag.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(12 * density);
            if (color != null && color.length >= 3) {
                background.setColor(color[0]);
                background.setStroke(Math.round(density), color[1]);
                tag.setTextColor(color[2]);
            }
            tag.setBackground(background);
            addView(tag);
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }
}
