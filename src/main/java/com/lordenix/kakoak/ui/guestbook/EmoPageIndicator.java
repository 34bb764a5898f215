/*
 * Shows a horizontally scrolling row of icon tabs that stays in step with a ViewPager.
 * setViewPager registers this view as the pager's page-change listener and builds one IndicatorTab
 * per page through updateTabs and addTab, taking icons from the adapter when it is an IconAdapter.
 * setCurrentItem handles selection: it moves the pager, sets tab backgrounds, swaps each tab's
 * icon, and posts a scroll that centers the chosen tab. Because this view takes the pager's
 * listener slot, page events are passed on to an optional listener set through
 * setOnPageChangeListener. addTab appends each tab to both tabLayout and tabViews, so list order
 * matches child order.
 */
package com.lordenix.kakoak.ui.guestbook;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.ui.viewpagerindicator.IcsLinearLayout;
import com.lordenix.kakoak.ui.viewpagerindicator.IconAdapter;
import com.lordenix.kakoak.ui.viewpagerindicator.PageIndicator;
import com.lordenix.kakoak.ui.viewpagerindicator.TabIcon;
import com.lordenix.kakoak.ui.viewpagerindicator.TabView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Horizontal strip of icon tabs bound to a ViewPager.
 */
public class EmoPageIndicator extends HorizontalScrollView implements PageIndicator {

	public interface OnTabReselectedListener {
		/**
		 * Callback when the selected tab has been reselected.
		 *
		 * @param position Position of the reselected tab.
		 */
		void onTabReselected(int position);
	}

	private static final CharSequence EMPTY_TITLE = "";

	/**
	 * The pending centering scroll; kept so it can be cancelled or replaced, removed on detach and
	 * posted again on attach.
	 */
	private Runnable scrollRunnable;
	private final IcsLinearLayout tabLayout;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private OnTabReselectedListener reselectedListener;
	private final OnClickListener tabClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {

			TabView tabView = (TabView) view;
			final int oldSelected = viewPager.getCurrentItem();
			final int newSelected = tabView.getIndex();
			viewPager.setCurrentItem(newSelected);
			if (oldSelected == newSelected && reselectedListener != null) {

				reselectedListener.onTabReselected(newSelected);
			}
		}

	};

	/**
	 * oldSelected is read before the pager moves, so the reselect callback fires only when the
	 * tapped tab was already current. A real page change comes back through onPageSelected.
	 */
	private final OnClickListener iconTabClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {

			IndicatorTab iconView = (IndicatorTab) view;
			final int oldSelected = viewPager.getCurrentItem();
			final int newSelected = iconView.getIndex();
			viewPager.setCurrentItem(newSelected);
			if (oldSelected == newSelected && reselectedListener != null) {

				reselectedListener.onTabReselected(newSelected);
			}
		}

	};

	/**
	 * Width forced on every IndicatorTab in its onMeasure: 15% of this view's width, or -1 when
	 * the width is unspecified. Example: a 720 px strip gives 108 px tabs.
	 */
	private int maxTabWidth;
	private int selectedIndex;
	private IconAdapter iconAdapter;
	private ArrayList<IndicatorTab> tabViews;

	public EmoPageIndicator(Context context) {
		this(context, null);
	}

	public EmoPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);

		// Holds the tab views; it is wrap-content wide so that it can be wider than this view and
		// scroll.
		tabLayout = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
		addView(tabLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Matches on each tab's stored index rather than its position in the list, then sets the
	 * selected background on that tab and white on the others.
	 */
	private void highlightTab(int index) {
		for (IndicatorTab tabView : tabViews) {
			if (tabView.index == index) {
				tabView.setBackgroundResource(R.color.indicator_guest_book_selected);
			} else {
				tabView.setBackgroundResource(com.brirodor.R.color.white);
			}
		}
	}

	public void setOnTabReselectedListener(OnTabReselectedListener listener) {
		reselectedListener = listener;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an exact width, fillViewport stretches the tab row to at least the strip's width.
		boolean mLockExpanded = (widthMode == MeasureSpec.EXACTLY);

		setFillViewport(mLockExpanded);

		final int oldWidth = getMeasuredWidth();

		if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
			maxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.15f);
			Logger.debug("TabPageIndicator", "mMaxTabWidth======childCount > 2 " + maxTabWidth);
		} else {
			maxTabWidth = -1;
			Logger.debug("TabPageIndicator", "mMaxTabWidth====== else " + maxTabWidth);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int newWidth = getMeasuredWidth();

		// After a size change under an exact width, setCurrentItem runs again so the selected tab
		// is re-centered for the new width.
		if (mLockExpanded && oldWidth != newWidth) {
			// Recenter the tab display if we're at a new (scrollable) size.
			setCurrentItem(selectedIndex);
		}

	}

	/**
	 * Only the latest request survives, because an earlier pending scroll is removed first.
	 * Posting lets tab positions settle after layout. Example: tab left 300, tab width 100, strip
	 * width 400 gives 300 - (400 - 100) / 2 = 150.
	 */
	private void scrollToTab(int tabIndex) {
		final View tabView = tabLayout.getChildAt(tabIndex);
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
		scrollRunnable = new Runnable() {
			@Override
			public void run() {
				final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
				smoothScrollTo(scrollPos, 0);
				// Cleared after running, so onAttachedToWindow does not repeat a scroll that has
				// already been done.
				scrollRunnable = null;
			}
		};
		post(scrollRunnable);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (scrollRunnable != null) {
			post(scrollRunnable);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scrollRunnable != null) {
			removeCallbacks(scrollRunnable);
		}
	}

	private void addTab(int index, CharSequence text, TabIcon tabIcon) {
		Logger.info("TabPageIndicator", "addTabaddTabaddTabaddTab" + index);
		final IndicatorTab tabView = new IndicatorTab(getContext());
		tabView.index = index;
		tabView.setFocusable(true);
		tabView.setOnClickListener(iconTabClickListener);
		tabView.setClickable(true);
		// Type 0 takes icons from resource ids; any other type loads both image views from the
		// same icon URL.
		if (tabIcon.getType() == 0) {
			tabView.iconView.setImageResource(tabIcon.getIconRes());
			tabView.selectedIconView.setImageResource(tabIcon.getSelectedIconRes());
			ImageLoader.getInstance(getContext()).loadDefault(tabView.iconView);
			ImageLoader.getInstance(getContext()).loadDefault(tabView.selectedIconView);
		} else {
			ImageLoader.getInstance(getContext()).load(tabView.iconView, tabIcon.getIconUrl());
			ImageLoader.getInstance(getContext()).load(tabView.selectedIconView, tabIcon.getIconUrl());
		}

		// Equal weight and margins of tab_padding on each side; IndicatorTab's onMeasure still
		// sets the width to maxTabWidth.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
		param.topMargin = 1;
		param.leftMargin = (int) getResources().getDimension(R.dimen.tab_padding);
		param.rightMargin = (int) getResources().getDimension(R.dimen.tab_padding);
		tabLayout.addView(tabView, param);
		tabViews.add(tabView);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the tabs in step when the user swipes the pager, then forwards the event.
		setCurrentItem(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	public void setViewPager(ViewPager view) {
		if (viewPager != view) {
			if (viewPager != null) {
				// Detaches from the previous pager so it stops driving this indicator.
				viewPager.setOnPageChangeListener(null);
			}
			final PagerAdapter adapter = view.getAdapter();
			if (adapter == null) {

				throw new IllegalStateException("ViewPager does not have adapter instance.");
			}
			viewPager = view;
			// This view takes the pager's only listener slot here, so outside code should register
			// through setOnPageChangeListener.
			view.setOnPageChangeListener(this);
			// Created fresh for each new pager; addTab appends to it.
			tabViews = new ArrayList<>();
			updateTabs();
		}
	}

	public void updateTabs() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		final IconAdapter iconAdapter = adapter instanceof IconAdapter ? (IconAdapter) adapter : null;
		this.iconAdapter = null;
		if (iconAdapter instanceof IconAdapter) {
			this.iconAdapter = iconAdapter;
		}
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			if (title == null) {
				title = EMPTY_TITLE;
			}
			addTab(i, title, iconAdapter != null ? iconAdapter.getIcon(i) : null);
		}
		// A stored index larger than the page count is pulled back to the last page; for example,
		// 5 with 3 pages becomes 2.
		if (selectedIndex > count) {
			selectedIndex = count - 1;
		}
		setCurrentItem(selectedIndex);
		requestLayout();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	public void setCurrentItem(int item) {
		// Selection needs a bound pager, because it moves the pager before updating the tabs.
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		selectedIndex = item;
		viewPager.setCurrentItem(item);

		final int tabCount = tabLayout.getChildCount();
		highlightTab(selectedIndex);
		for (int i = 0; i < tabCount; i++) {
			final View child = tabLayout.getChildAt(i);
			// Every tab gets its selected state, and only the selected tab triggers a scroll.
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected) {
				scrollToTab(item);
			}
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	/**
	 * A tab that holds two stacked icons, with setSelected showing either the selected or the
	 * plain one.
	 */
	private class IndicatorTab extends RelativeLayout {
		private int index;
		private ImageView iconView;
		private ImageView selectedIconView;

		public IndicatorTab(Context context) {
			super(context, null, R.attr.vpiTabPageIndicatorStyle);
			initViews();
		}

		private void initViews() {
			View root = inflate(getContext(), R.layout.icon_guest_book_indicator, null);
			iconView = (ImageView) root.findViewById(R.id.imageView);
			selectedIconView = (ImageView) root.findViewById(R.id.imageViewSelected);
			// Only the selected icon is visible until setCurrentItem calls setSelected on the tab.
			iconView.setVisibility(View.GONE);
			addView(root);
		}

		@Override
		public void onMeasure(int w, int h) {
			// Ignores the width from the parent and measures at exactly maxTabWidth, keeping the
			// height spec.
			super.onMeasure(MeasureSpec.makeMeasureSpec(maxTabWidth, MeasureSpec.EXACTLY), h);
		}

		public int getIndex() {
			return index;
		}

		@Override
		public void setSelected(boolean selected) {
			if (selected) {
				selectedIconView.setVisibility(View.VISIBLE);
				iconView.setVisibility(View.GONE);
			} else {
				selectedIconView.setVisibility(View.GONE);
				iconView.setVisibility(View.VISIBLE);
			}
		}
	}

}
