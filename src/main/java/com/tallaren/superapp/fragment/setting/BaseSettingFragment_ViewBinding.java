/*
 * Binds the toolbar views shared by every settings fragment whose binding extends this class. All
 * four lookups are optional, so a layout without a toolbar still binds and leaves those fields
 * null. When the back icon is found, it forwards debounced clicks to target.onClickView. unbind()
 * nulls the fields and removes the listener only if one was set.
 */
package com.tallaren.superapp.fragment.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.tallaren.superapp.R;

public class BaseSettingFragment_ViewBinding implements Unbinder {
    private BaseSettingFragment target;

    /**
     * Stays null when the layout has no back icon.
     */
    private View viewBackToolbar;

    public BaseSettingFragment_ViewBinding(final BaseSettingFragment target, View source) {
        this.target = target;

        View view;
        // A plain lookup instead of a required one, so a missing back icon gives null rather than
        // an error.
        view = source.findViewById(R.id.icBackToolbar);
        // Casting null gives null, so icBackToolbar is simply left unset for layouts without it.
        target.icBackToolbar = Utils.castView(view, R.id.icBackToolbar, "field 'icBackToolbar'", AppCompatImageView.class);
        if (view != null) {
            viewBackToolbar = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickView(v);
                }
            });
        }
        // Optional typed lookups return null when the id is absent, so the fragment must
        // null-check these before use.
        target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitleToolbar, "field 'txtTitle'", AppCompatTextView.class);
        target.icOptionToolbar = Utils.findOptionalViewAsType(source, R.id.icOption, "field 'icOptionToolbar'", AppCompatImageView.class);
        target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        BaseSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icBackToolbar = null;
        target.txtTitle = null;
        target.icOptionToolbar = null;
        target.appBarLayout = null;

        // Matches the constructor's null check; layouts without the back icon never set a listener
        // to remove.
        if (viewBackToolbar != null) {
            viewBackToolbar.setOnClickListener(null);
            viewBackToolbar = null;
        }
    }
}
