/*
 * Displays a mixed feed of FeedModelOnMedia items, giving each row one of ten specialised OMFeed
 * holders or an ItemInvisibleHolder placeholder. getItemViewType maps each item to a view type
 * using the video, movie, audio and channel checks of OnMediaHelper together with the item type,
 * subtype and image count; the first matching rule wins. onCreateViewHolder inflates the layout
 * for that type and runs the init methods that type needs. onBindViewHolder hands the tag
 * listener, the holder listener and the model to the holder. The activity from setActivity is read
 * when video, movie, audio and channel holders are created, so it has to be set before those rows
 * are first built.
 */
package com.tallaren.superapp.adapter.onmedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.holder.onmedia.feeds.ItemInvisibleHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedAudioViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedBannerViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedBaseViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedChannelViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedImageAlbumViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedImageSingleViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedMovieViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedNewsViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedSuggestFriendViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedTotalViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedVideoViewHolder;
import com.tallaren.superapp.listeners.OnMediaHolderListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class OMFeedAdapter extends RecyclerView.Adapter {
    private static final String TAG = "OMFeedAdapter";

    /**
     * TYPE_UNKNOW is the fallback for a null item, null feed content, or an item that matches no
     * rule.
     */
    private static final int TYPE_UNKNOW = 0;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_NEWS = 4;
    private static final int TYPE_TOTAL = 5;
    private static final int TYPE_IMAGE_SINGLE = 6;
    private static final int TYPE_IMAGE_ALBUM = 7;
    private static final int TYPE_SUGGEST_FRIEND = 8;
    private static final int TYPE_BANNER = 9;
    private static final int TYPE_MOVIE = 10;
    private static final int TYPE_AUDIO_MUSIC = 11;
    private static final int TYPE_CHANNEL = 12;

    /**
     * Stays null until setActivity is called; it is passed to the video, movie, audio and channel
     * holders when they are created.
     */
    private BaseSlidingFragmentActivity activity;
    private ArrayList<FeedModelOnMedia> listFeed;
    private ApplicationController mApplication;
    private LayoutInflater inflater;
    private OnMediaHolderListener listener;
    private TagLordeNix.OnClickTag onClickTag;

    public OMFeedAdapter(ApplicationController application, ArrayList<FeedModelOnMedia> listFeed,
                         OnMediaHolderListener listener, TagLordeNix.OnClickTag onClickTag) {
        this.mApplication = application;
        this.listFeed = listFeed;
        // These two listeners are fixed for the adapter's lifetime and are set on every holder at
        // each bind, not at creation.
        this.listener = listener;
        this.onClickTag = onClickTag;
        this.inflater = (LayoutInflater) mApplication.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public Object getItem(int position) {
        // A null list or an out-of-range position yields null instead of an exception, and
        // getItemViewType then falls back to TYPE_UNKNOW.
        if(listFeed != null && listFeed.size()> position && position >= 0) {
            return listFeed.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        if(listFeed == null) {
            return 0;
        } else {
            return listFeed.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // instanceof is false for null, so a missing item skips every rule.
        if(getItem(position) instanceof FeedModelOnMedia) {
            FeedModelOnMedia feedModelOnMedia = (FeedModelOnMedia) getItem(position);
            if(feedModelOnMedia != null && feedModelOnMedia.getFeedContent() != null) {
                String type = feedModelOnMedia.getFeedContent().getItemType();
                String subType = feedModelOnMedia.getFeedContent().getItemSubType();
                // The video check runs first, so an item the helper treats as video gets
                // TYPE_VIDEO even when its type string would match a later rule.
                if(OnMediaHelper.isFeedViewVideo(feedModelOnMedia)) {
                    return TYPE_VIDEO;
                } else if("image".equals(type) || "news".equals(type) || "audio".equals(type)
                        || "profile_status".equals(type)
                        || "social".equals(type) && ("social_link".equals(subType) || "social_status".equals(subType))) {
                    return TYPE_NEWS;
                } else if("total".equals(type)) {
                    return TYPE_TOTAL;
                } else if("profile_avatar".equals(type)
                        || "profile_cover".equals(type)
                        || "profile_album".equals(type) && feedModelOnMedia.getFeedContent().getListImage().size() == 1
                        || "social".equals(type) && "social_image".equals(subType) && feedModelOnMedia.getFeedContent().getListImage().size() == 1) {
                    return TYPE_IMAGE_SINGLE;
                } else if("profile_album".equals(type) && feedModelOnMedia.getFeedContent().getListImage().size() > 1
                        ||"social".equals(type) && "social_image".equals(subType) && feedModelOnMedia.getFeedContent().getListImage().size() > 1) {
                    return TYPE_IMAGE_ALBUM;
                } else if("make_friend".equals(type)) {
                    return TYPE_SUGGEST_FRIEND;
                } else if("banner".equals(type)) {
                    return TYPE_BANNER;
                } else if(OnMediaHelper.isFeedViewMovie(feedModelOnMedia)) {
                    return TYPE_MOVIE;
                } else if(OnMediaHelper.isFeedViewAudio(feedModelOnMedia)) {
                    return TYPE_AUDIO_MUSIC;
                } else if(OnMediaHelper.isFeedViewChannel(feedModelOnMedia)) {
                    return TYPE_CHANNEL;
                }
            }
        }
        return TYPE_UNKNOW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed here, and every listed type leads to the same setElement call
        // with the model.
        int viewType = getItemViewType(position);
        // Null when the position is out of range; casting null to FeedModelOnMedia is allowed.
        FeedModelOnMedia model = (FeedModelOnMedia) getItem(position);

        // Every holder built by this adapter is an OMFeedBaseViewHolder, ItemInvisibleHolder
        // included, so all rows get both listeners. TYPE_UNKNOW rows get no model because the
        // switch has no case for them.
        if(viewHolder instanceof OMFeedBaseViewHolder) {
            OMFeedBaseViewHolder holder = (OMFeedBaseViewHolder) viewHolder;
            holder.setOnClickTag(onClickTag);
            holder.setOnMediaHolderListener(listener);
            switch (viewType) {
                case TYPE_VIDEO:
                    holder.setElement(model);
                    break;
                case TYPE_NEWS:
                    holder.setElement(model);
                    break;
                case TYPE_TOTAL:
                    holder.setElement(model);
                    break;
                case TYPE_IMAGE_SINGLE:
                    holder.setElement(model);
                    break;
                case TYPE_IMAGE_ALBUM:
                    holder.setElement(model);
                    break;
                case TYPE_SUGGEST_FRIEND:
                    holder.setElement(model);
                    break;
                case TYPE_BANNER:
                    holder.setElement(model);
                    break;
                case TYPE_MOVIE:
                    holder.setElement(model);
                    break;
                case TYPE_AUDIO_MUSIC:
                    holder.setElement(model);
                    break;
                case TYPE_CHANNEL:
                    holder.setElement(model);
                default:
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        Log.i(TAG, "Create view holder viewType: " + type);
        // Declared as OMFeedBaseViewHolder, so every branch, the placeholder included, must build
        // a subclass of it.
        OMFeedBaseViewHolder holder;
        View view;
        // Video, news, single image and audio holders run both initCommonView and
        // initViewMediaHolder. Album, suggest friend, movie and channel holders run only
        // initCommonView, and total and banner holders run neither.
        switch (type) {
            case TYPE_VIDEO: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_video, viewGroup, false);
                // activity is passed with its value at this moment, so a holder created before
                // setActivity receives null.
                holder = new OMFeedVideoViewHolder(view, mApplication, activity);
                holder.initCommonView(view);
                holder.initViewMediaHolder(view);
                break;
            } case TYPE_NEWS: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_news, viewGroup, false);
                holder = new OMFeedNewsViewHolder(view, mApplication);
                holder.initCommonView(view);
                holder.initViewMediaHolder(view);
                break;
            } case TYPE_TOTAL: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_total, viewGroup, false);
                holder = new OMFeedTotalViewHolder(view, mApplication);
                break;
            } case TYPE_IMAGE_SINGLE: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_image_single, viewGroup, false);
                holder = new OMFeedImageSingleViewHolder(view, mApplication);
                holder.initCommonView(view);
                holder.initViewMediaHolder(view);
                break;
            }  case TYPE_IMAGE_ALBUM: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_image_album, viewGroup, false);
                holder = new OMFeedImageAlbumViewHolder(view, mApplication);
                holder.initCommonView(view);
                break;
            } case TYPE_SUGGEST_FRIEND: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_suggest_friend , viewGroup, false);
                holder = new OMFeedSuggestFriendViewHolder(view, mApplication);
                holder.initCommonView(view);
                break;
            } case TYPE_BANNER: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_banner, viewGroup, false);
                holder = new OMFeedBannerViewHolder(view, mApplication);
                break;
            } case TYPE_MOVIE: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_movie, viewGroup, false);
                holder = new OMFeedMovieViewHolder(view, mApplication, activity);
                holder.initCommonView(view);
                break;
            } case TYPE_AUDIO_MUSIC: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_audio, viewGroup, false);
                holder = new OMFeedAudioViewHolder(view, mApplication, activity);
                holder.initCommonView(view);
                holder.initViewMediaHolder(view);
                break;
            } case TYPE_CHANNEL: {
                view = inflater.inflate(AppResources.layout.holder_onmedia_feeds_channel, viewGroup, false);
                holder = new OMFeedChannelViewHolder(view, mApplication, activity);
                holder.initCommonView(view);
                break;
            }
            default: {
                // Items of TYPE_UNKNOW get the holder_feed_default layout with an
                // ItemInvisibleHolder and no init calls.
                view = inflater.inflate(AppResources.layout.holder_feed_default, viewGroup, false);
                holder = new ItemInvisibleHolder(view, mApplication);
                Log.i(TAG, "unknown type: ");
                break;
            }

        }
        return holder;
    }

    /**
     * Affects only holders created after this call, because the field is read only in
     * onCreateViewHolder.
     */
    public void setActivity(BaseSlidingFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the list without notifying; the caller must notify the adapter for the RecyclerView
     * to redraw.
     */
    public void setListFeed(ArrayList<FeedModelOnMedia> listFeed) {
        this.listFeed = listFeed;
    }
}
