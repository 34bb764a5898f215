/*
 * Binds the header holder's optional title view by id, leaving it null when the layout has no such
 * view, and nulls it again on unbind. A second unbind throws, because the first one clears the
 * target reference.
 */
package com.lordenix.kakoak.module.video.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class HeaderListVideoHolder_ViewBinding implements Unbinder {
    private HeaderListVideoHolder target;

    public HeaderListVideoHolder_ViewBinding(HeaderListVideoHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderListVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
