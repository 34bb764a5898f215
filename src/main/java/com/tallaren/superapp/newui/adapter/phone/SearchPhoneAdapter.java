/*
 * Turns a mixed list of search results into row views and picks a layout for each item. Threads,
 * phone numbers and provisional contacts share one thread-detail row, a create-chat entry gets its
 * own row, and messages are split by message type into image, file, link, plain-text, video and
 * voicemail rows. getItemViewType picks a numeric type for each item, onCreateViewHolder turns
 * that type into a holder, and onBindViewHolder hands the item to the holder. The click listener
 * and search key kept here are passed into holders when they are built, so both should be set
 * before the list first lays out.
 */
package com.tallaren.superapp.newui.adapter.phone;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.databinding.HolderSearchPhoneAudioBinding;
import com.tallaren.superapp.databinding.HolderSearchPhoneContentBinding;
import com.tallaren.superapp.databinding.HolderSearchPhoneDocumentBinding;
import com.tallaren.superapp.databinding.HolderSearchPhoneImageBinding;
import com.tallaren.superapp.databinding.HolderSearchPhoneImageGridBinding;
import com.tallaren.superapp.databinding.HolderSearchPhoneLinkBinding;
import com.tallaren.superapp.databinding.HolderSearchPhoneVideoBinding;
import com.tallaren.superapp.databinding.HolderSearchPhoneVideoGridBinding;
import com.tallaren.superapp.module.search.holder.CreateThreadChatHolder;
import com.tallaren.superapp.module.search.holder.ThreadMessageDetailHolder;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.search.model.CreateThreadChat;
import com.tallaren.superapp.newui.adapter.phone.holder.SearchMessageAudioHolder;
import com.tallaren.superapp.newui.adapter.phone.holder.SearchMessageContentHolder;
import com.tallaren.superapp.newui.adapter.phone.holder.SearchMessageDocumentHolder;
import com.tallaren.superapp.newui.adapter.phone.holder.SearchMessageImageGridHolder;
import com.tallaren.superapp.newui.adapter.phone.holder.SearchMessageImageHolder;
import com.tallaren.superapp.newui.adapter.phone.holder.SearchMessageLinkHolder;
import com.tallaren.superapp.newui.adapter.phone.holder.SearchMessageVideoGridHolder;
import com.tallaren.superapp.newui.adapter.phone.holder.SearchMessageVideoHolder;

public class SearchPhoneAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {

    /**
     * View type ids only need to be distinct, because getItemViewType returns them and
     * onCreateViewHolder switches on them; the grid variants use 9 and 10 rather than following
     * the list types in order.
     */
    private static final int TYPE_THREAD_CHAT_DETAIL = 1;
    private static final int TYPE_CREATE_CHAT = 2;
    private static final int TYPE_MESSAGE_CAMERA = 3;//image
    private static final int TYPE_MESSAGE_CAMERA_GRID = 9;//image
    private static final int TYPE_MESSAGE_LINKS = 4;//text
    private static final int TYPE_MESSAGE_VIDEOS = 5;//video
    private static final int TYPE_MESSAGE_VIDEO_GRID = 10;//video
    private static final int TYPE_MESSAGE_DOCUMENTS = 6;//file
    private static final int TYPE_MESSAGE_AUDIO = 7;//voice mail
    private static final int TYPE_MESSAGE_CONTENT = 8;//text
    /**
     * Given to every holder at creation time except EmptyHolder, so replacing it later does not
     * reach holders that already exist.
     */
    private SearchAllListener.OnClickSearchPhone listener;
    private String keySearch;
    /**
     * Read each time a message row's type is requested, so flipping it changes image and video
     * rows only when their types are requested again, for example after the data is notified as
     * changed.
     */
    public boolean isGridLayout = false;

    public SearchPhoneAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Item comes from the list held by BaseAdapter; the instanceof chain below decides the row
        // by the item's runtime class.
        Object object = getItem(position);

        // ThreadMessage, PhoneNumber and ContactProvisional all map to the same detail row, which
        // is handled by one holder class.
        if (object instanceof ThreadMessage) {
            return TYPE_THREAD_CHAT_DETAIL;
        } else if (object instanceof PhoneNumber) {
            return TYPE_THREAD_CHAT_DETAIL;
        } else if (object instanceof ContactProvisional) {
            return TYPE_THREAD_CHAT_DETAIL;
        } else if (object instanceof CreateThreadChat) {
            return TYPE_CREATE_CHAT;
        } else if (object instanceof ReengMessage) {
            // For messages, the type is chosen by comparing getMessageType() with equals, so a
            // message must carry a non-null type here.
            ReengMessage message = (ReengMessage) object;
            if (message.getMessageType().equals(ReengMessageConstant.MessageType.image)) {
                // An image message gives type 9 when isGridLayout is true and 3 otherwise.
                if(isGridLayout)
                    return TYPE_MESSAGE_CAMERA_GRID;//image
                else
                    return TYPE_MESSAGE_CAMERA;//image
            } else if (message.getMessageType().equals(ReengMessageConstant.MessageType.file)) {
                // A file message always gives the document row, whatever the grid flag is.
                return TYPE_MESSAGE_DOCUMENTS;//file
            } else if (message.getMessageType().equals(ReengMessageConstant.MessageType.text)) {
               // A text message that has a file path becomes a link row (type 4); a text message
               // with a null path becomes a plain content row (type 8).
               if(message.getFilePath() != null)
                   return TYPE_MESSAGE_LINKS;//text
               else
                   return TYPE_MESSAGE_CONTENT;//text
            } else if (message.getMessageType().equals(ReengMessageConstant.MessageType.shareVideo)){
                // A shareVideo message gives type 10 in grid mode and 5 in list mode.
                if(isGridLayout) {
                    return TYPE_MESSAGE_VIDEO_GRID;//video
                } else {
                    return TYPE_MESSAGE_VIDEOS;//video
                }
            } else if (message.getMessageType().equals(ReengMessageConstant.MessageType.voicemail)) {
                return TYPE_MESSAGE_AUDIO;//voice mail
            }
        }

        // Any other item class, or a message type not matched above, returns -1; no case matches
        // it in onCreateViewHolder, so it gets an EmptyHolder.
        return -1;
    }

    /**
     * The key is read at bind time for thread-detail rows, but content rows receive it only when
     * they are created.
     */
    public void setKeySearch(String keySearch) {
        this.keySearch = keySearch;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the thread-detail holder gets the search key on each bind; every other holder gets
        // just the item and its position.
        if (holder instanceof ThreadMessageDetailHolder) {
            ((ThreadMessageDetailHolder) holder).bindData(getItem(position), position, keySearch);
        } else {
            holder.bindData(getItem(position), position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Thread-detail and create-chat rows are inflated from layout ids with the inherited
        // layoutInflater; message rows use generated view bindings inflated from the activity.
        switch (viewType) {
            case TYPE_THREAD_CHAT_DETAIL:
                return new ThreadMessageDetailHolder(layoutInflater.inflate(AppResources.layout.holder_search_all_thread_message_detail, parent, false), activity, listener);
            case TYPE_CREATE_CHAT:
                return new CreateThreadChatHolder(layoutInflater.inflate(AppResources.layout.holder_search_all_create_thread_chat, parent, false), listener);
            case TYPE_MESSAGE_CAMERA:
                return new SearchMessageImageHolder(HolderSearchPhoneImageBinding.inflate(LayoutInflater.from(activity), parent, false), activity, listener);
            case TYPE_MESSAGE_CAMERA_GRID:
                return new SearchMessageImageGridHolder(HolderSearchPhoneImageGridBinding.inflate(LayoutInflater.from(activity), parent, false), activity, listener);
            case TYPE_MESSAGE_LINKS:
                return new SearchMessageLinkHolder(HolderSearchPhoneLinkBinding.inflate(LayoutInflater.from(activity), parent, false), activity, listener);
            case TYPE_MESSAGE_VIDEOS:
                return new SearchMessageVideoHolder(HolderSearchPhoneVideoBinding.inflate(LayoutInflater.from(activity), parent, false), activity, listener);
            case TYPE_MESSAGE_VIDEO_GRID:
                return new SearchMessageVideoGridHolder(HolderSearchPhoneVideoGridBinding.inflate(LayoutInflater.from(activity), parent, false), activity, listener);
            case TYPE_MESSAGE_DOCUMENTS:
                return new SearchMessageDocumentHolder(HolderSearchPhoneDocumentBinding.inflate(LayoutInflater.from(activity), parent, false), activity, listener);
            case TYPE_MESSAGE_AUDIO:
                return new SearchMessageAudioHolder(HolderSearchPhoneAudioBinding.inflate(LayoutInflater.from(activity), parent, false), activity, listener);
            case TYPE_MESSAGE_CONTENT:
                // The content holder stores the key it is given now and keeps it for as long as
                // the holder lives.
                return new SearchMessageContentHolder(HolderSearchPhoneContentBinding.inflate(LayoutInflater.from(activity), parent, false), activity, listener, keySearch);
            default:
                // Reached for type -1, so unknown items still get a row instead of failing.
                return new EmptyHolder(layoutInflater, parent);
        }
    }

    public void setListener(SearchAllListener.OnClickSearchPhone listener) {
        this.listener = listener;
    }
}
