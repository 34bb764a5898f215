/*
 * Binds SocialFriendFragment's back and search icons, tab strip and pager from the root view, and
 * routes taps on both icons to the fragment's onViewClicked. Each icon view is also kept in a
 * private field. unbind nulls the fragment's fields and then uses those private references to
 * remove the listeners, because by then the fragment no longer holds the views.
 */
package com.tallaren.superapp.fragment.contact;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;

public class SocialFriendFragment_ViewBinding implements Unbinder {
    private SocialFriendFragment target;

    /**
     * Held only so unbind can detach the click listeners. They are the same views as the
     * fragment's ivBack and ivSearch.
     */
    private View viewIvBack;
    private View viewIvSearch;

    public SocialFriendFragment_ViewBinding(final SocialFriendFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The listener captures the final target parameter and debounces taps, so rapid repeated
        // taps on the back icon reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The search icon shares onViewClicked with the back icon. The clicked view is passed
        // through so the handler can tell them apart.
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SocialFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivSearch = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners drops their captured fragment reference. The views are then
        // released so this binding holds nothing after unbind.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}
