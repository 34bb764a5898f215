/*
 * Shows a mixed list of suggestions in a RecyclerView and picks a holder layout from each item's
 * class. getItemViewType maps the object to a type, and onCreateViewHolder inflates the matching
 * holder with the shared listener. onBindViewHolder hands the raw object to that holder. Items of
 * any other class get an invisible placeholder row.
 */
package com.tallaren.superapp.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.SearchQuery;
import com.tallaren.superapp.database.model.message.TypingItem;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.message.typing.TypingItemHolder;
import com.tallaren.superapp.holder.message.typing.TypingSongHolder;
import com.tallaren.superapp.holder.message.typing.TypingVideoHolder;
import com.tallaren.superapp.holder.onmedia.feeds.ItemInvisibleHolder;

import java.util.ArrayList;

public class TypingMessageAdapter extends RecyclerView.Adapter {
    private static final int TYPE_SONG = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_ITEM_TYPING = 3;
    private static final int TYPE_ITEM_NULL = 4;

    /**
     * Items are untyped, and each one's class decides its view type. getItemCount treats null as
     * an empty list.
     */
    private ArrayList<Object> listItems = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private ApplicationController mApp;
    private TypingMessageListener listener;

    public TypingMessageAdapter(ApplicationController app, TypingMessageListener listener) {
        this.mApp = app;
        mLayoutInflater = (LayoutInflater) mApp.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A SearchQuery and a MediaModel of type 1 both use the song layout, and any other
        // MediaModel type uses the video layout. For example, a MediaModel with type 2 gets
        // TYPE_VIDEO.
        Object item = listItems.get(position);
        if (item instanceof SearchQuery)
            return TYPE_SONG;
        else if (item instanceof MediaModel) {
            if (((MediaModel) item).getType() == 1)
                return TYPE_SONG;
            else return TYPE_VIDEO;
        } else if (item instanceof TypingItem) {
            return TYPE_ITEM_TYPING;
        }
        // Any unrecognised object falls through to an invisible placeholder holder.
        return TYPE_ITEM_NULL;
    }

    /**
     * Every holder created below is used as a BaseViewHolder here, and each one receives its item
     * as a plain Object.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((BaseViewHolder) holder).setElement(listItems.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder except the placeholder gets the listener, so clicks reach the
        // TypingMessageListener callbacks.
        if (viewType == TYPE_SONG)
            return new TypingSongHolder(mApp, mLayoutInflater.inflate(R.layout.holder_typing_song, parent, false), listener);
        else if (viewType == TYPE_VIDEO)
            return new TypingVideoHolder(mApp, mLayoutInflater.inflate(R.layout.holder_typing_video, parent, false), listener);
        else if (viewType == TYPE_ITEM_TYPING)
            return new TypingItemHolder(mApp, mLayoutInflater.inflate(R.layout.holder_typing_item, parent, false), listener);
        else
            return new ItemInvisibleHolder(mLayoutInflater.inflate(R.layout.holder_feed_default, parent, false), mApp);
    }

    /**
     * Keeps the caller's list reference without notifying, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setListItems(ArrayList<Object> listItems) {
        this.listItems = listItems;
    }

    /**
     * Shared by the song, video and typing holders; a song row passes either a SearchQuery or a
     * MediaModel as the Object.
     */
    public interface TypingMessageListener {
        void onSongClick(Object obj);

        void onVideoClick(MediaModel video);

        void onItemTypeClick(TypingItem typingItem);
    }
}
