/*
 * Connects TabStrangerFragment's seven view fields to views found in a root view, and clears them
 * again. The constructor looks each one up by id and expected type, throwing if a view is absent
 * or of another type. unbind drops the target reference and then nulls every field.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class TabStrangerFragment_ViewBinding implements Unbinder {
    private TabStrangerFragment target;

    public TabStrangerFragment_ViewBinding(TabStrangerFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivAddFriend = Utils.findRequiredViewAsType(source, R.id.ivAddFriend, "field 'ivAddFriend'", AppCompatImageView.class);
        target.ivPhoneStranger = Utils.findRequiredViewAsType(source, R.id.ivPhoneStranger, "field 'ivPhoneStranger'", AppCompatImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.icBack = Utils.findRequiredViewAsType(source, R.id.icBackToolbar, "field 'icBack'", AppCompatImageView.class);
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TabStrangerFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.ivAddFriend = null;
        target.ivPhoneStranger = null;
        target.ivMore = null;
        target.tabLayout = null;
        target.icBack = null;
        target.tvTabTitle = null;
    }
}
