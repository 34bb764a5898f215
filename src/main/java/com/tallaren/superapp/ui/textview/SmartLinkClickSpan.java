/*
 * A clickable text span that draws its text underlined in an app color and reports its keyword and
 * type to a SmartTextClickListener when tapped. onClick ignores taps while clicking is disabled
 * and drops some quick repeat taps. setListener returns the span so the call can be chained after
 * construction.
 */
package com.tallaren.superapp.ui.textview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.listeners.SmartTextClickListener;

public class SmartLinkClickSpan extends ClickableSpan {

    private String keyword;
    private Context context;
    private int type;
    private SmartTextClickListener listener;
    private long lastClick;
    private boolean clickable = true;

    public SmartLinkClickSpan(Context context, String keyword, int type) {
        this.context = context;
        this.keyword = keyword;
        this.type = type;
    }

    public String getContent() {
        return keyword;
    }

    @Override
    public CharacterStyle getUnderlying() {
        return super.getUnderlying();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Without a context, the color set by super.updateDrawState is kept, and the underline is
        // still applied.
        if (context != null) {
            ds.setColor(ContextCompat.getColor(context, AppResources.color.bg_kakoak));
        }
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        // Checked before the timing logic, so taps made while disabled leave lastClick unchanged.
        if (!clickable) return;
        // Taps work in pairs. A tap with lastClick at 0 records its time and fires. The next tap
        // measures the gap, resets lastClick to 0 and fires only if the gap is at least 300 ms.
        // Taps at 0 and 200 ms fire once; taps at 0 and 500 ms fire twice.
        if(lastClick == 0){
            lastClick = System.currentTimeMillis();
        }else {
            long distance = System.currentTimeMillis() - lastClick;
            lastClick = 0;
            if(distance < 300){
                //double tap
                return;
            }
        }
        if (listener != null) {
            listener.onSmartTextClick(keyword, type);
        }
    }

    public void setClickable(boolean isCanClick) {
        this.clickable = isCanClick;
    }

    public SmartLinkClickSpan setListener(SmartTextClickListener listener) {
        this.listener = listener;
        return this;
    }
}
