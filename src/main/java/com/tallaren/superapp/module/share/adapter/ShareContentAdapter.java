/*
 * Maps each share-target row to a layout by the runtime type of its wrapped contact, and binds the
 * row through the matching holder. getItemViewType picks the type, onCreateViewHolder inflates the
 * holder for that type, and onBindViewHolder passes the item to whichever holder class it got. The
 * listener is handed to holders when they are created, so setListener must run before rows are
 * created for taps to reach it.
 */
package com.tallaren.superapp.module.share.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.share.holder.ChooseContactShareContentHolder;
import com.tallaren.superapp.module.share.holder.ChooseNonContactShareContentHolder;
import com.tallaren.superapp.module.share.listener.ShareContentListener;

public class ShareContentAdapter extends BaseAdapter<BaseAdapter.ViewHolder, ContactProvisional> {

    /**
     * View-type ids returned by getItemViewType; thread chats and phone contacts share one holder,
     * and any other value falls through to an empty holder.
     */
    private final static int TYPE_THREAD_CHAT = 1;
    private final static int TYPE_CONTACT = 2;
    private final static int TYPE_TITLE_CONTACT = 3;
    private final static int TYPE_CREATE_THREAD = 4;

    private boolean isLandscape;

    private ShareContentListener listener;

    public ShareContentAdapter(Activity activity, boolean isLandscape) {
        super(activity);
        this.isLandscape = isLandscape;
    }

    @Override
    public int getItemViewType(int position) {

        // A row with no contact is a section title. Example: a String contact gives
        // TYPE_CREATE_THREAD, while an Integer contact or a null item gives -1.
        ContactProvisional baseModel = getItem(position);
        if (baseModel != null) {
            if (baseModel.getContact() instanceof ThreadMessage) {
                return TYPE_THREAD_CHAT;
            } else if (baseModel.getContact() instanceof PhoneNumber) {
                return TYPE_CONTACT;
            } else if (baseModel.getContact() instanceof String) {
                return TYPE_CREATE_THREAD;
            } else if (baseModel.getContact() == null) {
                return TYPE_TITLE_CONTACT;
            }
        }
        return -1;
    }

    public void setListener(ShareContentListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Title rows get a plain ViewHolder and unknown rows get an EmptyHolder, so neither
        // matches here and nothing is bound for them.
        if (holder instanceof ChooseContactShareContentHolder) {
            ((ChooseContactShareContentHolder) holder).bindData(getItem(position), position);
        } else if (holder instanceof ChooseNonContactShareContentHolder) {
            ((ChooseNonContactShareContentHolder) holder).bindData(getItem(position), position);
        }
    }


    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAdapter.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_THREAD_CHAT:
            case TYPE_CONTACT:
                // Both types use the same holder, which tells a thread from a contact again by
                // instanceof when binding.
                holder = new ChooseContactShareContentHolder(layoutInflater.inflate(R_2.layout.holder_choose_contact_share_content, parent, false), activity, listener);
                break;
            case TYPE_CREATE_THREAD:
                holder = new ChooseNonContactShareContentHolder(layoutInflater.inflate(R_2.layout.holder_choose_non_contact_share_content, parent, false), activity, listener);
                break;
            case TYPE_TITLE_CONTACT:
                holder = new BaseAdapter.ViewHolder(layoutInflater.inflate(R_2.layout.holder_title_contact_share_content, parent, false));
                break;
            default:
                holder = new BaseAdapter.EmptyHolder(layoutInflater, parent);
                break;
        }

        return holder;
    }
}
