package com.tallaren.superapp.ui.viewpagerindicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.databinding.IconIndicatorViewBinding;

/**
 * Scrollable row of icon tabs, one per page of a pager whose adapter is an IconPagerAdapter: the
 * selected page's tab shows its selected icon and is scrolled into view; a click on a tab opens its
 * page. The page-change listener set here is told of the pager's page changes.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int selectedIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) return;
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            IconIndicatorViewBinding tab = IconIndicatorViewBinding.inflate(inflater, tabLayout, false);
            IconIndicator icon = adapter instanceof IconPagerAdapter ? ((IconPagerAdapter) adapter).getIconIndicator(i) : null;
            if (icon != null) {
                show(tab.imageView, icon.getIcon(), icon.getIconUrl());
                show(tab.imageViewSelected, icon.getIconSelected() != 0 ? icon.getIconSelected() : icon.getIcon(),
                        icon.getIconSelectedUrl() != null ? icon.getIconSelectedUrl() : icon.getIconUrl());
            }
            final int index = i;
            tab.getRoot().setOnClickListener(v -> setCurrentItem(index));
            tabLayout.addView(tab.getRoot());
        }
        if (selectedIndex >= adapter.getCount()) selectedIndex = viewPager.getCurrentItem();
        setCurrentItem(selectedIndex);
    }

    private void show(ImageView view, int res, String url) {
        if (!TextUtils.isEmpty(url)) Glide.with(view).load(url).into(view);
        else if (res != 0) view.setImageResource(res);
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) throw new IllegalStateException("ViewPager has not been bound.");
        selectedIndex = item;
        viewPager.setCurrentItem(item);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View child = tabLayout.getChildAt(i);
            boolean selected = i == item;
            child.setSelected(selected);
            IconIndicatorViewBinding tab = IconIndicatorViewBinding.bind(child);
            tab.imageView.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
            tab.imageViewSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            if (selected) post(() -> smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
