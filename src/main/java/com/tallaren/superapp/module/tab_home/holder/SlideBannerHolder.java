/*
 * Hosts a horizontal, snapping carousel of banner items with a page indicator and a timed
 * auto-scroll that bounces back and forth between the first and last item. The constructor wires
 * the adapter, layout manager, indicator and snap helper around the data list, then schedules
 * runnableAutoScroll, which reposts itself each time it runs. bindData refills that list from a
 * HomeContent, TabHomeModel or MoviePagerModel and returns to the first page. A touch listener
 * stops the timer on press and restarts it with a full delay on release.
 */
package com.tallaren.superapp.module.tab_home.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.listeners.OnClickSliderBanner;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;
import com.tallaren.superapp.module.tab_home.adapter.SlideBannerAdapter;
import com.tallaren.superapp.module.tab_home.model.HomeContent;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;
import com.tallaren.superapp.ui.view.indicator.OverflowPagerIndicator;
import com.tallaren.superapp.ui.view.indicator.SimpleSnapHelper;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import butterknife.BindView;

public class SlideBannerHolder extends BaseAdapter.ViewHolder {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.pageIndicatorSlide) OverflowPagerIndicator indicator;

    private LinearLayoutManager layoutManager;
    private SlideBannerAdapter adapter;
    private ArrayList<Object> data = new ArrayList<>();

    private boolean isSlideBanner = false;
    /**
     * Base delay in milliseconds: slide banners advance every 3000 ms and other carousels every
     * 6000 ms.
     */
    private final int CHANGE_SLIDE_BANNER_TIME = 3 * 1000;
    /**
     * Auto-scroll direction: 0 before the first step, then 1 for forward or -1 for backward.
     */
    private int next;

    @SuppressLint("ClickableViewAccessibility")
    public SlideBannerHolder(View itemView, Activity context, OnClickSliderBanner listener, boolean isSlideBanner) {
        super(itemView);

        this.isSlideBanner = isSlideBanner;
        if (this.data == null) this.data = new ArrayList<>();
        adapter = new SlideBannerAdapter(context, listener);
        adapter.setItems(data);
        layoutManager = new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        BaseAdapter.setupHorizontalRecycler(context, recyclerView, layoutManager, adapter, false);

        indicator.attachToRecyclerView(recyclerView);
        SimpleSnapHelper snapHelper = new SimpleSnapHelper(indicator);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.postDelayed(runnableAutoScroll, this.isSlideBanner ? CHANGE_SLIDE_BANNER_TIME : CHANGE_SLIDE_BANNER_TIME * 2);

        // Pause auto scrolling while the user touches the banner
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                recyclerView.removeCallbacks(runnableAutoScroll);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                recyclerView.removeCallbacks(runnableAutoScroll);
                recyclerView.postDelayed(runnableAutoScroll, this.isSlideBanner ? CHANGE_SLIDE_BANNER_TIME : CHANGE_SLIDE_BANNER_TIME * 2);
            }

            // Returning false leaves the event to the RecyclerView, so dragging and snapping still
            // work.
            return false;
        });

    }

    @Override
    public void bindData(Object object, int position) {
        if (data == null) {
            data = new ArrayList<>();
        } else {
            // The list is refilled in place, then the adapter is notified and the view scrolls
            // back to item 0.
            data.clear();
        }

        if (object instanceof HomeContent) {
            data.addAll(((HomeContent) object).getListFlashHot());
        } else if (object instanceof TabHomeModel) {
            data.addAll(((TabHomeModel) object).getList());
        } else if (object instanceof MoviePagerModel) {
            data.addAll(((MoviePagerModel) object).getList());
        }

        if (adapter != null) adapter.notifyDataSetChanged();
        if (layoutManager != null && recyclerView != null) {
            layoutManager.smoothScrollToPosition(recyclerView, null, 0);
        }
        if (indicator != null) indicator.onPageSelected(0);
    }

    private Runnable runnableAutoScroll = new Runnable() {
        @Override
        public void run() {
            if (recyclerView != null && layoutManager != null) {
                // With zero or one item there is nothing to rotate, but the timer is still
                // reposted below.
                if (Utilities.notEmpty(data) && data.size() > 1) {
                    try {
                        int currentFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // The direction flips at the ends. With three items, the first visible
                        // position goes 0, 1, 2, 1, 0, 1: it flips to -1 at index 2 and back to 1
                        // at index 0.
                        if (next == 0) {
                            next = 1;
                        } else if (currentFirstVisibleItem == 0 && next == -1) {
                            next = 1;
                        } else if (currentFirstVisibleItem == (data.size() - 1) && next == 1) {
                            next = -1;
                        }
                        // If no child is laid out, findFirstVisibleItemPosition returns
                        // RecyclerView.NO_POSITION (-1), so a forward step targets 0.
                        currentFirstVisibleItem += next;
                        layoutManager.smoothScrollToPosition(recyclerView, null, currentFirstVisibleItem);
                        indicator.onPageSelected(currentFirstVisibleItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Rescheduling continues only while both the view and the layout manager exist.
                recyclerView.postDelayed(this, isSlideBanner ? CHANGE_SLIDE_BANNER_TIME : CHANGE_SLIDE_BANNER_TIME * 2);
            }
        }
    };

    public RecyclerView getRecycler() {
        return recyclerView;
    }

}
