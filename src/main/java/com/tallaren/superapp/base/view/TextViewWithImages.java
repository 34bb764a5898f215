/*
 * Replaces each image marker with an ImageSpan before TextView stores the text, so every setText
 * call ends with spannable text, whatever buffer type was asked for.
 */
package com.tallaren.superapp.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view in which a marker [img src=name/] in the text is drawn as the drawable of that name,
 * scaled to the text's line height.
 */
public class TextViewWithImages extends AppCompatTextView {
    private static final Pattern IMAGE = Pattern.compile("\\[img src=([a-z0-9_]+)/]");

    public TextViewWithImages(Context context) {
        super(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(withImages(text), BufferType.SPANNABLE);
    }

    private CharSequence withImages(CharSequence text) {
        if (text == null) return null;
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        Matcher m = IMAGE.matcher(text);
        while (m.find()) {
            // getIdentifier returns 0 for an unknown name; that marker, or one whose drawable
            // doesn't load, stays as plain text.
            int id = getResources().getIdentifier(m.group(1), "drawable", getContext().getPackageName());
            Drawable drawable = id == 0 ? null : ContextCompat.getDrawable(getContext(), id);
            if (drawable == null) continue;
            // The icon is a square one line high: a line height of 48 px gives bounds from 0,0 to
            // 48,48.
            int size = getLineHeight();
            drawable.setBounds(0, 0, size, size);
            // The span covers the whole marker, so its characters are drawn as the image;
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
            out.setSpan(new ImageSpan(drawable), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
