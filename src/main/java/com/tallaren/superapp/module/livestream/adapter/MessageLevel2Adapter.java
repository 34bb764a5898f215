/*
 * Displays live stream messages in a RecyclerView, inflating every row from the same message
 * layout into an MsgNormalLevel2Holder. Each holder gets the activity, action listener and
 * tag-click callback passed to the constructor. Binding only hands the message and its position to
 * the holder through setElement, so all rendering lives in the holder. setMessages swaps the
 * backing list without notifying RecyclerView, so rows change on screen only after the caller
 * issues a notify call.
 */
package com.tallaren.superapp.module.livestream.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.module.livestream.holder.BaseMessageLiveStreamHolder;
import com.tallaren.superapp.module.livestream.holder.MsgNormalLevel2Holder;
import com.tallaren.superapp.module.livestream.listener.MessageActionListener;
import com.tallaren.superapp.module.livestream.model.LiveStreamMessage;

import java.util.ArrayList;

public class MessageLevel2Adapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private ArrayList<LiveStreamMessage> messages;
    private BaseSlidingFragmentActivity activity;
    private MessageActionListener listener;
    private TagLordeNix.OnClickTag onClickTag;
    public MessageLevel2Adapter(BaseSlidingFragmentActivity activity,
                                ArrayList<LiveStreamMessage> messages,
                                MessageActionListener listener, TagLordeNix.OnClickTag onClickTag) {
        this.activity = activity;
        this.messages = messages;
        // One inflater is built from the activity here and reused for every new row.
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
        this.onClickTag = onClickTag;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (messages == null || messages.isEmpty()) {
            return 0;
        }
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each message's own type becomes its view type, which gives it a separate recycling pool,
        // even though onCreateViewHolder ignores the type and builds the same holder kind.
        return messages.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of type BaseMessageLiveStreamHolder receive data; any other holder is left
        // unbound.
        if (holder instanceof BaseMessageLiveStreamHolder) {
            ((BaseMessageLiveStreamHolder) holder).setElement(messages.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppResources.layout.holder_ls_msg, parent, false);
        // Every holder shares the same activity, listener and tag callback that the adapter was
        // built with.
        return new MsgNormalLevel2Holder(view, activity, listener, onClickTag);
    }

    public void setMessages(ArrayList<LiveStreamMessage> messages) {
        // Only the reference changes; no notify call is made here.
        this.messages = messages;
    }
}
