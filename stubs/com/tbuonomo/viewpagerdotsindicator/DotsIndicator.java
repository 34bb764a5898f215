// Stand-in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (dotsindicator, not served by Maven
// Central): the project only places it in layouts (no member is called), so it is a plain row.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Row that holds a pager's dots. */
public class DotsIndicator extends LinearLayout {
    public DotsIndicator(Context context) {
        super(context);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
