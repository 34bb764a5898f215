/*
 * Displays a per-video revenue table. The row at position 0 is a bold header, VideoRevenue items
 * become data rows, and anything else becomes a load-more row. Header and data rows share
 * RevenueHolder's three text views: link name, 30-second view count and revenue points. Data rows
 * set the name directly and format both numbers on a worker thread. The shortened text is then
 * posted back through a Handler, so the views are updated on the thread that bound them.
 */
package com.tallaren.superapp.ui.tabvideo.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.model.tab_video.VideoRevenue;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RevenueAdapter extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

    /**
     * View-type ids for the header row, the data rows and the trailing load-more row.
     */
    public static final int HEADER = 0, NORMAL = 1, LOAD_MORE = 2;

    public RevenueAdapter(Activity act) {
        super(act);
    }

    @Override
    public int getItemViewType(int position) {
        // The item is read before the position check, so position 0 must still exist in the list.
        // The item at position 0 does not affect its type.
        Object item = items.get(position);
        // The first row is always the column header
        if (position == 0)
            return HEADER;
        else if (item instanceof VideoRevenue) {
            return NORMAL;
        }
        return LOAD_MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header and data holders both receive the whole list and the position. Holders that
        // are not ViewHolder instances are not bound at all.
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bindData(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than HEADER or NORMAL falls through to the load-more holder.
        switch (viewType) {
            case HEADER:
                return new HeaderHolder(activity, layoutInflater, parent);
            case NORMAL:
                return new NormalHolder(activity, layoutInflater, parent);
        }
        return new LoadMoreHolder(activity, layoutInflater, parent);
    }

    public static class HeaderHolder extends RevenueHolder {

        /**
         * The header labels, bold style and colour are fixed once here, so a recycled header
         * holder keeps them without any per-bind work.
         */
        HeaderHolder(Activity act, LayoutInflater inflater, ViewGroup parent) {
            super(act, inflater, parent);
            tvLink.setTypeface(null, Typeface.BOLD);
            tvLink.setText(AppResources.string.channel_detail_title_link_video);
            tvLink.setTextColor(ContextCompat.getColor(act, AppResources.color.videoColorNormal));
            tvNumberView.setTypeface(null, Typeface.BOLD);
            tvNumberView.setText(AppResources.string.channel_detail_title_view_30s);
            tvNumberView.setTextColor(ContextCompat.getColor(act, AppResources.color.videoColorNormal));
            tvRevenue.setTypeface(null, Typeface.BOLD);
            tvRevenue.setText(AppResources.string.channel_detail_title_revenue);
            tvRevenue.setTextColor(ContextCompat.getColor(act, AppResources.color.videoColorNormal));
        }
    }

    public static class NormalHolder extends RevenueHolder {
        /**
         * Holds the revenue item bound most recently and is replaced on every bind.
         */
        private VideoRevenue mVideoRevenue;

        NormalHolder(Activity act, LayoutInflater inflater, ViewGroup parent) {
            super(act, inflater, parent);
        }

        /**
         * Formats the number on the executor and applies the result through the given handler. A
         * weak reference keeps the queued work from holding the TextView alive. If the view has
         * been collected before the task or the posted update runs, that step is dropped. Example:
         * a count of 15300 goes through Utilities.shortenLongNumber, and whatever string it
         * returns is set on the view.
         */
        private void asyncSetText(TextView tvNumberView, Handler mUiHandler, long view, Executor executor) {
            final WeakReference<TextView> textViewWeakReference = new WeakReference<>(tvNumberView);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    TextView currentView = textViewWeakReference.get();
                    if (currentView == null) {
                        return;
                    }
                    final String numberLongFormat = Utilities.shortenLongNumber(view);
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView textView = textViewWeakReference.get();
                            if (textView == null) {
                                return;
                            }
                            textView.setText(numberLongFormat);
                        }
                    });
                }
            });
        }

        /**
         * Follows the same flow as asyncSetText, used here for the revenue points value.
         */
        private void asyncSetTextPointRevenue(TextView tvNumberView, Handler mUiHandler, long view, Executor executor) {
            final WeakReference<TextView> textViewWeakReference = new WeakReference<>(tvNumberView);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    TextView currentView = textViewWeakReference.get();
                    if (currentView == null) {
                        return;
                    }
                    final String numberLongFormat = Utilities.shortenLongNumber(view);
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView textView = textViewWeakReference.get();
                            if (textView == null) {
                                return;
                            }
                            textView.setText(numberLongFormat);
                        }
                    });
                }
            });
        }

        @Override
        public void bindData(ArrayList<Object> items, int dataPosition) {
            super.bindData(items, dataPosition);
            super.bindData(items, dataPosition);
            // The list must be indexable at dataPosition. For items that are not VideoRevenue, the
            // text views keep whatever they showed before.
            Object data = items.get(dataPosition);
            if (data instanceof VideoRevenue) {
                mVideoRevenue = (VideoRevenue) data;
                tvLink.setText(mVideoRevenue.getName());
                // Each bind creates its own pool and submits both formatting tasks to it. Calling
                // shutdown right after submitting lets the queued tasks finish while refusing new
                // ones.
                ExecutorService executor = Executors.newFixedThreadPool(5);
                // Handler() with no arguments attaches to the calling thread's Looper, here the
                // thread running the bind, so the text updates run on that thread.
                asyncSetText(tvNumberView, new Handler(), mVideoRevenue.getViewGr30s(), executor);
                asyncSetTextPointRevenue(tvRevenue, new Handler(), mVideoRevenue.getPointRevenue(), executor);
                executor.shutdown();
            }
        }
    }

    public static class RevenueHolder extends ViewHolder {
        /**
         * These views are looked up once per holder from the shared revenue row layout.
         */
        TextView tvLink, tvNumberView, tvRevenue;

        RevenueHolder(Activity act, LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(AppResources.layout.item_channel_detail_revenue, parent, false));
            tvLink = itemView.findViewById(AppResources.id.tv_link);
            tvNumberView = itemView.findViewById(AppResources.id.tv_number_view);
            tvRevenue = itemView.findViewById(AppResources.id.tv_revenue);
        }
    }
}
