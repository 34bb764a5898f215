/*
 * Binds the voter sheet's tab strip and pager into its fields and clears them again. The
 * constructor looks each view up by id under the root and fails when one is missing or of another
 * type; unbind nulls the fields and may run only once.
 */
package com.lordenix.kakoak.fragment.message;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class PollDetailFragmentV2$PollDetailDialogFragment_ViewBinding implements Unbinder {
    private PollDetailFragmentV2.PollDetailDialogFragment target;

    public PollDetailFragmentV2$PollDetailDialogFragment_ViewBinding(PollDetailFragmentV2.PollDetailDialogFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PollDetailFragmentV2.PollDetailDialogFragment target = this.target;
        // Clearing target first makes any repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
