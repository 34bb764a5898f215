/*
 * Binds the data-package card's views into the holder and wires its submit button to onClickItem.
 * The text views and the root are optional, so they leave null fields when absent. The submit
 * button is required because a click handler is attached to it, so a layout without it fails
 * during construction. unbind clears all fields and the listener and may be called only once.
 */
package com.lordenix.kakoak.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class DataPackageDetailHolder_ViewBinding implements Unbinder {
    private DataPackageDetailHolder target;

    private View viewButtonSubmit;

    public DataPackageDetailHolder_ViewBinding(final DataPackageDetailHolder target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShortDesc = Utils.findOptionalViewAsType(source, R.id.tv_short_desc, "field 'tvShortDesc'", TextView.class);
        target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'onClickItem'");
        target.btnSubmit = Utils.castView(view, R.id.button_submit, "field 'btnSubmit'", TextView.class);
        viewButtonSubmit = view;
        // The debouncing listener ignores a tap that arrives right after an accepted one, so a
        // rapid double tap runs onClickItem once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItem();
            }
        });
        // Looked up without a type check, since viewRoot is a plain View.
        target.viewRoot = source.findViewById(R.id.layout_root);
    }

    @Override
    public void unbind() {
        DataPackageDetailHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvShortDesc = null;
        target.tvDesc = null;
        target.btnSubmit = null;
        target.viewRoot = null;

        // The listener is removed through the kept reference, because target.btnSubmit has just
        // been set to null.
        viewButtonSubmit.setOnClickListener(null);
        viewButtonSubmit = null;
    }
}
