/*
 * Reads and sets the loading-footer state of a RecyclerView whose adapter is a
 * HeaderAndFooterRecyclerViewAdapter; with any other adapter, or none, the getter reports Normal
 * and the setters do nothing. The getter and the two-argument setter only work on a footer that
 * already exists. The Activity overload can also create a LoadingFooter and attach it, and a
 * footer added that way is the one the other two methods later read and update.
 */
package com.tallaren.superapp.ui.view.load_more.utils;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.view.load_more.widget.LoadingFooter;

public class RecyclerViewStateUtils {

    /**
     * 返回 RecyclerView 的 FooterView 状态.
     * 如果recyclerview没有mFooterView，则会返回State.Normal
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        // Only this adapter type carries footers, so anything else falls through to the Normal
        // default.
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;

            if (adapter.getFooterViewsCount() > 0) {
                // The cast assumes the adapter's footer is a LoadingFooter; any other View type
                // here would throw ClassCastException.
                LoadingFooter footerView = (LoadingFooter) adapter.getFooterView();
                return footerView.getState();
            }
        }

        return LoadingFooter.State.Normal;
    }


    /**
     * Updates the footer, or creates one if none exists, but only while the activity is not
     * finishing and the inner list holds at least maxSize items. errorListner is attached only for
     * NetWorkError, so an existing footer keeps whatever listener it already had in other states.
     */
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, int maxSize, LoadingFooter.State state, View.OnClickListener errorListner) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {

            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;

            // The count comes from the inner adapter, so headers and footers are excluded.
            // Example: with maxSize 10, a list of 7 items returns here and gets no footer, while
            // 10 or more items lets the footer be updated or added.
            if ((adapter.getInnerAdapter().getItemCount()) < maxSize)
                return;

            // 如果有FooterView
            if (adapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) adapter.getFooterView();
                footerView.setState(state);
                if(state==LoadingFooter.State.NetWorkError){
                    footerView.setOnClickListener(errorListner);
                }
            } else {
                // New footers always use the NORMAL layout, and their state and listener are set
                // before the footer is attached to the adapter.
                LoadingFooter _footerView = new LoadingFooter(activity, LoadingFooter.Status.NORMAL);
                _footerView.setState(state);
                if (state == LoadingFooter.State.NetWorkError) {
                    _footerView.setOnClickListener(errorListner);
                }
                adapter.addFooterView(_footerView);
            }
        }

    }

    /**
     * Changes the state of an existing footer only. Unlike the Activity overload, it adds no
     * footer, skips the item-count check and leaves the click listener alone.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;

            if (adapter.getFooterViewsCount() > 0) {
                LoadingFooter footerView = (LoadingFooter) adapter.getFooterView();
                footerView.setState(state);
            }
        }
    }


}
