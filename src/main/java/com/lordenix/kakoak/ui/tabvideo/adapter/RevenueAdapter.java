/*
 * Adapts a mixed list into a revenue table. The row at index 0 is always the header, VideoRevenue
 * items become data rows, and anything else gets a default holder. The header and data rows share
 * one three-column layout through RevenueHolder. The header sets fixed bold titles in its
 * constructor, while data rows format the view count and revenue on worker threads and post the
 * text back through a Handler, holding the TextViews only by weak reference.
 */
package com.lordenix.kakoak.ui.tabvideo.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.model.tab_video.VideoRevenue;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RevenueAdapter extends BaseRecyclerAdapter<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

    public RevenueAdapter(Activity _activity) {
        super(_activity);
    }

    /**
     * Example: items [anything, VideoRevenue, "x"] give types 0, 1 and 2. Whatever sits at index 0
     * is never shown as data, so the list needs a placeholder there.
     */
    @Override
    public int getItemViewType(int position) {
        // The item is read before the position test, so position must lie within items even for
        // the header.
        Object object = items.get(position);
        if (position == 0) {
            return 0;
        } else if (object instanceof VideoRevenue) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ChannelHeaderHolder2(activity, inflater, parent);
            case 1:
                return new VideoRevenueHolder(activity, inflater, parent);
            default:
                return new DefaultViewHolder(activity, inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseViewHolder are left unbound. The header reaches the base bind
        // through RevenueHolder.
        if (holder instanceof BaseViewHolder)
            ((BaseViewHolder) holder).bind(items, position);
    }

    /**
     * Data row for one VideoRevenue. tvLink shows its name, and the other two columns are filled
     * asynchronously.
     */
    public static class VideoRevenueHolder extends RevenueHolder {
        private VideoRevenue revenue;

        VideoRevenueHolder(Activity _activity, LayoutInflater _inflater, ViewGroup parent) {
            super(_activity, _inflater, parent);
        }

        @Override
        public void bind(ArrayList<Object> items, int position) {
            super.bind(items, position);
            super.bind(items, position);

            // bind receives the whole list, so the item type is checked again before the cast.
            Object object = items.get(position);
            if (object instanceof VideoRevenue) {
                revenue = (VideoRevenue) object;
                tvLink.setText(revenue.getName());

                // Each bind creates its own pool. shutdown lets the two submitted tasks finish and
                // then lets the threads end, without blocking bind.
                ExecutorService executorService = Executors.newFixedThreadPool(5);
                // new Handler() attaches to the looper of the thread calling bind, so the posted
                // setText runs on that thread.
                loadViewCount(tvNumberView, new Handler(), revenue.getViewGr30s(), executorService);
                loadRevenue(tvRevenue, new Handler(), revenue.getPointRevenue(), executorService);
                executorService.shutdown();
            }
        }

        /**
         * Formats data off the calling thread with ListUtils.formatNumber, then posts the string
         * to handler to set it on textView.
         */
        private void loadViewCount(TextView textView, Handler handler, long data, Executor executor) {
            WeakReference<TextView> ref = new WeakReference<>(textView);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Skips the formatting if the TextView has already been garbage-collected.
                    if (ref.get() == null) return;
                    final String text = ListUtils.formatNumber(data);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The reference is read again because the view may have been collected
                            // while the text was being formatted.
                            TextView textView = ref.get();
                            if (textView == null) return;
                            textView.setText(text);
                        }
                    });
                }
            });
        }

        /**
         * Follows the same pattern as loadViewCount, but for the revenue column.
         */
        private void loadRevenue(TextView textView, Handler handler, long data, Executor executor) {
            WeakReference<TextView> ref = new WeakReference<>(textView);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (ref.get() == null) return;
                    final String text = ListUtils.formatNumber(data);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView textView = ref.get();
                            if (textView == null) return;
                            textView.setText(text);
                        }
                    });
                }
            });
        }
    }

    /**
     * Header row. The text is fixed at construction, so binding it later changes nothing these
     * columns show.
     */
    public static class ChannelHeaderHolder2 extends RevenueHolder {

        ChannelHeaderHolder2(Activity _activity, LayoutInflater _inflater, ViewGroup parent) {
            super(_activity, _inflater, parent);
            tvLink.setTypeface(null, Typeface.BOLD);
            tvLink.setText(R.string.channel_detail_title_link_video);
            // All three titles get the same bold style and videoColorNormal color, which sets them
            // apart from the data rows.
            tvLink.setTextColor(ContextCompat.getColor(_activity, R.color.videoColorNormal));
            tvNumberView.setTypeface(null, Typeface.BOLD);
            tvNumberView.setText(R.string.channel_detail_title_view_30s);
            tvNumberView.setTextColor(ContextCompat.getColor(_activity, R.color.videoColorNormal));
            tvRevenue.setTypeface(null, Typeface.BOLD);
            tvRevenue.setText(R.string.channel_detail_title_revenue);
            tvRevenue.setTextColor(ContextCompat.getColor(_activity, R.color.videoColorNormal));
        }
    }

    /**
     * Shared three-column row used by both the header and the data rows.
     */
    public static class RevenueHolder extends BaseViewHolder {
        @BindView(R.id.tv_link)
        TextView tvLink;
        @BindView(R.id.tv_number_view)
        TextView tvNumberView;
        @BindView(R.id.tv_revenue)
        TextView tvRevenue;

        RevenueHolder(Activity _activity, LayoutInflater _inflater, ViewGroup parent) {
            // The row is inflated with attachToRoot false because RecyclerView adds holder views
            // to the parent itself.
            super(_inflater.inflate(R.layout.item_channel_detail_revenue, parent, false));
        }
    }
}
