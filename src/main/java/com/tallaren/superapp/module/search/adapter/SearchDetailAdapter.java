/*
 * Adapter for a detail list of one kind of search result, where the same item class can lead to
 * different rows depending on the parentType set by the caller. getItemViewType first switches on
 * parentType and then on the item's class to pick a local TYPE_ constant; onCreateViewHolder turns
 * that constant into a holder with a matching layout, and onBindViewHolder dispatches on the
 * holder's class to call its bind method. Holders receive the listener and, for most of them,
 * parentType when they are created, while the search key is read on every bind. parentType and the
 * listener must therefore be set before rows are created.
 */
package com.tallaren.superapp.module.search.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.search.holder.ChannelVideoDetailHolder;
import com.tallaren.superapp.module.search.holder.CreateThreadChatHolder;
import com.tallaren.superapp.module.search.holder.HistorySearchHolder;
import com.tallaren.superapp.module.search.holder.MVDetailHolder;
import com.tallaren.superapp.module.search.holder.MoviesDetailHolder;
import com.tallaren.superapp.module.search.holder.MusicSongHolder;
import com.tallaren.superapp.module.search.holder.NewsDetailHolder;
import com.tallaren.superapp.module.search.holder.ThreadMessageDetailHolder;
import com.tallaren.superapp.module.search.holder.TiinDetailHolder;
import com.tallaren.superapp.module.search.holder.VideoDetailHolder;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.search.model.CreateThreadChat;

import java.util.ArrayList;

public class SearchDetailAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {
    /**
     * Row types for this adapter only; several detail and submit pairs share one holder class and
     * differ only in layout or not at all.
     */
    private static final int TYPE_HISTORY_SEARCH = 1;
    private static final int TYPE_THREAD_CHAT_DETAIL = 2;
    private static final int TYPE_VIDEO_DETAIL = 3;
    private static final int TYPE_NEWS_DETAIL = 4;
    private static final int TYPE_MOVIES_DETAIL = 5;
    private static final int TYPE_MUSIC_DETAIL = 6;
    private static final int TYPE_CHANNEL_DETAIL = 7;
    private static final int TYPE_MV_DETAIL = 8;
    private static final int TYPE_CREATE_CHAT = 9;
    private static final int TYPE_CHAT_SUBMIT = 10;
    private static final int TYPE_CONTACT_SUBMIT = 11;
    private static final int TYPE_VIDEO_SUBMIT = 12;
    private static final int TYPE_NEWS_SUBMIT = 13;
    private static final int TYPE_MOVIES_SUBMIT = 14;
    private static final int TYPE_MUSIC_SUBMIT = 15;
    private static final int TYPE_CHANNEL_SUBMIT = 16;
    private static final int TYPE_MV_SUBMIT = 17;
    private static final int TYPE_HISTORY_CONTACT = 18;
    private static final int TYPE_HISTORY_CHANNEL = 19;
    private static final int TYPE_TIIN_DETAIL = 20;
    private static final int TYPE_TIIN_SUBMIT = 21;

    /**
     * Passed to holders at construction, so it must be set before rows are created to reach them.
     */
    private SearchAllListener.OnAdapterClick listener;
    /**
     * Read on each bind and passed to most holders so they can work with the current query.
     */
    private String keySearch;
    /**
     * Chooses the branch of getItemViewType and is passed to most holders; it starts at 0, which
     * matches no case, so until it is set every row becomes -1 and an empty holder.
     */
    private int parentType;

    public SearchDetailAdapter(final Activity activity) {
        super(activity);
    }

    /**
     * Starts the adapter with an initial item list handed to the base class.
     */
    public SearchDetailAdapter(final Activity activity, final ArrayList<Object> objects) {
        super(activity, objects);
    }

    public void setKeySearch(String keySearch) {
        this.keySearch = keySearch;
    }

    public void setListener(SearchAllListener.OnAdapterClick listener) {
        this.listener = listener;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type, so detail and submit rows that
        // share a class are bound the same way.
        if (holder instanceof MusicSongHolder) {
            ((MusicSongHolder) holder).bindData(getItem(position), position, getItemCount() == position + 1, keySearch);

        } else if (holder instanceof NewsDetailHolder) {
            ((NewsDetailHolder) holder).bindData(getItem(position), getItemCount() == position + 1, keySearch);

        } else if (holder instanceof ThreadMessageDetailHolder) {
            ((ThreadMessageDetailHolder) holder).bindData(getItem(position), position, keySearch);

        } else if (holder instanceof VideoDetailHolder) {
            ((VideoDetailHolder) holder).bindData(getItem(position), position, keySearch);

        } else if (holder instanceof ChannelVideoDetailHolder) {
            ((ChannelVideoDetailHolder) holder).bindData(getItem(position), position, keySearch);

        } else if (holder instanceof MoviesDetailHolder) {
            ((MoviesDetailHolder) holder).bindData(getItem(position), position, keySearch);

        } else if (holder instanceof MVDetailHolder) {
            ((MVDetailHolder) holder).bindData(getItem(position), position, keySearch);
        } else if (holder instanceof TiinDetailHolder) {
            ((TiinDetailHolder) holder).bindData(getItem(position), getItemCount() == position + 1, keySearch);
        } else {
            // Holders not listed above, such as history, create-chat and empty holders, use the
            // base bind without the search key.
            holder.bindData(getItem(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        // Cases 1 to 7 and 9 are numerically equal to SearchAllAdapter's TYPE_ constants; cases
        // 248, 249 and 250 produce the submit row types.
        switch (parentType) {
            case 1:
                // ThreadMessage, PhoneNumber and ContactProvisional items all share the thread
                // detail row, while CreateThreadChat gets its own row.
                if (object instanceof ThreadMessage) {
                    return TYPE_THREAD_CHAT_DETAIL;

                } else if (object instanceof PhoneNumber) {
                    return TYPE_THREAD_CHAT_DETAIL;

                } else if (object instanceof ContactProvisional) {
                    return TYPE_THREAD_CHAT_DETAIL;

                } else if (object instanceof CreateThreadChat) {
                    return TYPE_CREATE_CHAT;

                }
                break;

            case 2:
                if (object instanceof Video) {
                    return TYPE_VIDEO_DETAIL;
                }
                break;

            case 3:
                // Cases 3, 4, 7 and 9 accept any non-null item without checking its class, so only
                // a null item falls through to -1.
                if (object != null) {
                    return TYPE_NEWS_DETAIL;
                }
                break;

            case 4:
                if (object != null) {
                    return TYPE_MOVIES_DETAIL;
                }
                break;

            case 5:
                if (object instanceof SearchModel) {
                    SearchModel model = (SearchModel) object;

                    // Only SearchModel types 1 and 3 give a row; e.g. a type 2 model breaks out
                    // and becomes -1.
                    if (model.getType() == 1) {
                        return TYPE_MUSIC_DETAIL;
                    } else if (model.getType() == 3) {
                        return TYPE_MV_DETAIL;
                    }

                }
                break;

            case 6:
                if (object instanceof Channel) {
                    return TYPE_CHANNEL_DETAIL;
                }
                break;

            case 7:
                if (object != null) {
                    return TYPE_HISTORY_SEARCH;
                }
                break;
            // The checks run in order and the first class that matches wins, so an object matching
            // several of them takes the earliest row.
            case 248:
                if (object instanceof ThreadMessage) {
                    return TYPE_CHAT_SUBMIT;
                } else if (object instanceof PhoneNumber) {
                    return TYPE_CONTACT_SUBMIT;

                } else if (object instanceof ContactProvisional) {
                    return TYPE_CONTACT_SUBMIT;

                } else if (object instanceof CreateThreadChat) {
                    return TYPE_CREATE_CHAT;

                } else if (object instanceof Video) {
                    return TYPE_VIDEO_SUBMIT;

                } else if (object instanceof Channel) {
                    return TYPE_CHANNEL_SUBMIT;

                } else if (object instanceof Movie) {
                    return TYPE_MOVIES_SUBMIT;

                } else if (object instanceof SearchModel) {
                    SearchModel model = (SearchModel) object;
                    if (model.getType() == 1) {
                        return TYPE_MUSIC_SUBMIT;
                    } else if (model.getType() == 3) {
                        return TYPE_MV_SUBMIT;
                    }
                }
                // A SearchModel whose type is neither 1 nor 3 also arrives at this NewsModel
                // check.
                if (object instanceof NewsModel) {
                    return TYPE_NEWS_SUBMIT;
                }
                break;

            case 249:
                // This case accepts only Video items; case 250 below accepts Channel items as
                // well.
                if (object instanceof Video) {
                    return TYPE_VIDEO_SUBMIT;
                }
                break;

            case 250:
                if (object instanceof Video) {
                    return TYPE_VIDEO_SUBMIT;

                } else if (object instanceof Channel) {
                    return TYPE_CHANNEL_SUBMIT;
                }
                break;
            case 9:
                if (object != null) {
                    return TYPE_TIIN_DETAIL;
                }
                break;
        }

        // Reached when no case matches parentType or when the item's class fits none of the checks
        // in its case.
        return -1;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ViewHolder holder;

        switch (viewType) {
            case TYPE_HISTORY_SEARCH:
                holder = new HistorySearchHolder(layoutInflater.inflate(R_2.layout.holder_search_all_history_search, parent, false), activity, listener);
                break;

            case TYPE_THREAD_CHAT_DETAIL:
            // Chat and contact submit rows use the same holder and layout as thread detail rows.
            case TYPE_CHAT_SUBMIT:
            case TYPE_CONTACT_SUBMIT:
                holder = new ThreadMessageDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_thread_message_detail, parent, false), activity, listener);
                break;

            case TYPE_VIDEO_DETAIL:
                // Video holders get parentType so they can behave differently depending on the
                // list they appear in.
                holder = new VideoDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_video_detail, parent, false), activity, listener, parentType);
                break;

            case TYPE_VIDEO_SUBMIT:
                // Same holder class as video detail rows but with the submit layout.
                holder = new VideoDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_video_submit_detail, parent, false), activity, listener, parentType);
                break;
            case TYPE_TIIN_DETAIL:
            case TYPE_TIIN_SUBMIT:
                // Tiin rows inflate the news detail layout but use their own holder class.
                holder = new TiinDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_news_detail, parent, false), activity, listener, parentType);
                break;
            case TYPE_NEWS_DETAIL:
            case TYPE_NEWS_SUBMIT:
                holder = new NewsDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_news_detail, parent, false), activity, listener, parentType);
                break;

            case TYPE_MOVIES_DETAIL:
            case TYPE_MOVIES_SUBMIT:
                holder = new MoviesDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_movies_detail, parent, false), activity, listener, parentType);
                break;

            case TYPE_MUSIC_DETAIL:
            case TYPE_MUSIC_SUBMIT:
                // Music holders get the view type instead of parentType, which lets them tell
                // detail rows from submit rows.
                holder = new MusicSongHolder(layoutInflater.inflate(R_2.layout.holder_search_all_music_song, parent, false), activity, listener, viewType);
                break;

            case TYPE_CHANNEL_DETAIL:
                holder = new ChannelVideoDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_channel_video_detail, parent, false), activity, listener, parentType);
                break;

            case TYPE_MV_DETAIL:
                holder = new MVDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_mv_detail, parent, false), activity, listener, parentType);
                break;

            case TYPE_CREATE_CHAT:
                // The create-chat holder is built with only the listener.
                holder = new CreateThreadChatHolder(layoutInflater.inflate(R_2.layout.holder_search_all_create_thread_chat, parent, false), listener);
                break;

            case TYPE_CHANNEL_SUBMIT:
                // Channel submit rows reuse the channel holder with a separate layout.
                holder = new ChannelVideoDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_channel_submit_detail, parent, false), activity, listener, parentType);
                break;

            case TYPE_MV_SUBMIT:
                holder = new MVDetailHolder(layoutInflater.inflate(R_2.layout.holder_search_all_mv_submit_detail, parent, false), activity, listener, parentType);
                break;

            default:
                // Handles -1 and any type without its own case, so every position still gets a
                // holder.
                holder = new BaseAdapter.EmptyHolder(layoutInflater, parent);
        }

        return holder;
    }
}
