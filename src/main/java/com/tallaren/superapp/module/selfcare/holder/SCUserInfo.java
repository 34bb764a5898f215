package com.tallaren.superapp.module.selfcare.holder;

import android.view.View;
import android.widget.TextView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.view.BaseViewHolder;

/**
 * Finds the LoopingViewPager in its item layout once, at construction. The field is
 * package-visible so binding code in this package can fill the pager directly.
 */
public class SCUserInfo extends BaseViewHolder {
    LoopingViewPager pager;
    TextView textView;
    public SCUserInfo(View itemView) {
        super(itemView);
        pager = itemView.findViewById(AppResources.id.loop);
    }
}
