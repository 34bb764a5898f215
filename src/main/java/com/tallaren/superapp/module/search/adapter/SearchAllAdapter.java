/*
 * Adapter for a mixed list of search result groups, where each item is a provisional result group,
 * a history group or a not-found marker, and the item's class picks the row. getItemViewType turns
 * each item into a TYPE_ constant, onCreateViewHolder inflates the matching layout into a holder,
 * and onBindViewHolder passes the item to that holder. The click listener is handed to holders
 * when they are built, while the search key is read again on every bind, so setListener should run
 * before the first rows are created.
 */
package com.tallaren.superapp.module.search.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.module.search.holder.BoxHolder;
import com.tallaren.superapp.module.search.holder.BoxMusicHolder;
import com.tallaren.superapp.module.search.holder.NotFoundHolder;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.model.ChatProvisional;
import com.tallaren.superapp.module.search.model.MoviesProvisional;
import com.tallaren.superapp.module.search.model.MusicProvisional;
import com.tallaren.superapp.module.search.model.NewsProvisional;
import com.tallaren.superapp.module.search.model.NotFound;
import com.tallaren.superapp.module.search.model.SearchHistoryProvisional;
import com.tallaren.superapp.module.search.model.TiinProvisional;
import com.tallaren.superapp.module.search.model.VideoProvisional;
import com.tallaren.superapp.util.Utilities;

public class SearchAllAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {
    /**
     * Row view types returned by getItemViewType; -1 is used when no type matches and leads to the
     * default empty holder in onCreateViewHolder.
     */
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_MOVIES = 4;
    public static final int TYPE_MUSIC = 5;
    public static final int TYPE_CHANNEL = 6;
    public static final int TYPE_HISTORY = 7;
    public static final int TYPE_NOT_FOUND = 8;
    public static final int TYPE_TIIN = 9;

    /**
     * Given to each holder's constructor, so holders created before setListener keep whatever
     * value this field had at that moment.
     */
    private SearchAllListener.OnAdapterClick listener;
    /**
     * Read at bind time and passed only to BoxHolder and BoxMusicHolder rows, so a new key shows
     * once those rows rebind.
     */
    private String keySearch;

    public SearchAllAdapter(final Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof checks run in order and the first class that matches decides the type.
        Object object = getItem(position);
        if (object instanceof ChatProvisional) {
            return TYPE_CHAT;

        } else if (object instanceof VideoProvisional) {
            VideoProvisional provisional = (VideoProvisional) object;

            // A video group with videos becomes a video box, and one with no videos but some
            // channels becomes a channel box; if both lists are empty neither branch returns and
            // the method falls through to -1.
            if (Utilities.notEmpty(provisional.getVideos())) {
                return TYPE_VIDEO;

            } else if (Utilities.notEmpty(provisional.getChannels())) {
                return TYPE_CHANNEL;
            }

        } else if (object instanceof NewsProvisional) {
            return TYPE_NEWS;

        } else if (object instanceof MoviesProvisional) {
            return TYPE_MOVIES;

        } else if (object instanceof MusicProvisional) {
            return TYPE_MUSIC;

        } else if (object instanceof SearchHistoryProvisional) {
            return TYPE_HISTORY;

        } else if (object instanceof NotFound) {
            return TYPE_NOT_FOUND;
        } else if (object instanceof TiinProvisional) {
            return TYPE_TIIN;
        }
        // Null items, unknown classes and video groups with no videos or channels all end here.
        return -1;
    }

    public void setKeySearch(String keySearch) {
        this.keySearch = keySearch;
    }

    public void setListener(SearchAllListener.OnAdapterClick listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only box holders take the search key; every other holder, such as the not-found row,
        // uses the base two-argument bind.
        if (holder instanceof BoxHolder) {
            ((BoxHolder) holder).bindData(getItem(position), position, keySearch);

        } else if (holder instanceof BoxMusicHolder) {
            ((BoxMusicHolder) holder).bindData(getItem(position), position, keySearch);
        } else {
            holder.bindData(getItem(position), position);
        }
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ViewHolder holder;

        switch (viewType) {
            case TYPE_CHAT:
                // Box holders get the view type so one holder class can serve the chat, video,
                // news, movies, channel, history and tiin layouts.
                holder = new BoxHolder(layoutInflater.inflate(R_2.layout.holder_search_all_box_thread_chat, parent, false), activity, listener, viewType);
                break;

            case TYPE_VIDEO:
                holder = new BoxHolder(layoutInflater.inflate(R_2.layout.holder_search_all_box_video, parent, false), activity, listener, viewType);
                break;

            case TYPE_NEWS:
                holder = new BoxHolder(layoutInflater.inflate(R_2.layout.holder_search_all_box_news, parent, false), activity, listener, viewType);
                break;

            case TYPE_MOVIES:
                holder = new BoxHolder(layoutInflater.inflate(R_2.layout.holder_search_all_box_movies, parent, false), activity, listener, viewType);
                break;

            case TYPE_MUSIC:
                // Music rows use their own holder class, which is why onBindViewHolder checks
                // BoxMusicHolder separately.
                holder = new BoxMusicHolder(layoutInflater.inflate(R_2.layout.holder_search_all_box_music, parent, false), activity, listener, viewType);
                break;

            case TYPE_CHANNEL:
                holder = new BoxHolder(layoutInflater.inflate(R_2.layout.holder_search_all_box_channel, parent, false), activity, listener, viewType);
                break;

            case TYPE_HISTORY:
                holder = new BoxHolder(layoutInflater.inflate(R_2.layout.holder_search_all_box_history_search, parent, false), activity, listener, viewType);
                break;

            case TYPE_NOT_FOUND:
                // The not-found holder is built with only the listener, without the activity or
                // the view type.
                holder = new NotFoundHolder(layoutInflater.inflate(R_2.layout.holder_search_all_not_found, parent, false), listener);
                break;
            case TYPE_TIIN:
                // Tiin rows reuse the news box layout, so the view type passed to BoxHolder is
                // what tells the two apart.
                holder = new BoxHolder(layoutInflater.inflate(R_2.layout.holder_search_all_box_news, parent, false), activity, listener, viewType);
                break;

            default:
                // Reached for -1, so an unmatched item still gets a holder instead of failing.
                holder = new BaseAdapter.EmptyHolder(layoutInflater, parent);
        }

        return holder;
    }
}
