/*
 * Lists chat group threads as contact-style rows showing only the group avatar and the thread
 * name. Data comes in by appending through addListData or by replacing through setListData.
 * Neither calls a notify method, so the caller refreshes the view. Clicks go to the
 * RecyclerClickListener, which must be set before holders are created, because onCreateViewHolder
 * copies it into each new holder once.
 */
package com.tallaren.superapp.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.ThreadGroup;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.holder.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class ListGroupAdapter extends RecyclerView.Adapter {
    private ApplicationController mApplication;
    private Resources mRes;
    /**
     * Created empty in the constructor; addListData appends to it and setListData clears and
     * refills the same object.
     */
    private ArrayList<ThreadMessage> listData;
    private LayoutInflater inflater;
    private RecyclerClickListener mRecyclerClickListener;
    private AvatarBusiness avatarBusiness;

    public ListGroupAdapter(ApplicationController application) {
        this.mApplication = application;
        listData = new ArrayList<ThreadMessage>();
        inflater = (LayoutInflater) LayoutInflater.from(mApplication);
        mRes = mApplication.getResources();
        avatarBusiness = mApplication.getAvatarBusiness();
    }

    /**
     * Appends without removing existing rows, so passing the same list twice shows each thread
     * twice.
     */
    public void addListData(ArrayList<ThreadMessage> mlist) {
        listData.addAll(mlist);
    }

    @Override
    public int getItemCount() {
        return (listData == null) ? 0 : listData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder holderContact = (BaseViewHolder) holder;
        // The click data and the row content are both set from the ThreadMessage at this position,
        // click data first.
        holderContact.setViewClick(position, listData.get(position));
        holderContact.setElement(listData.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppResources.layout.holder_contact_viewer, parent, false);
        BaseViewHolder viewHolder = new ListGroupViewHolder(view);
        // The holder keeps the listener current at creation, so a listener set after rows exist
        // does not reach those holders.
        viewHolder.setRecyclerClickListener(mRecyclerClickListener);
        return viewHolder;
    }

    public void setListData(ArrayList<ThreadGroup> listData) {
        // Reuses the existing list object when there is one, clearing it first, so the same
        // ArrayList instance persists across replacements.
        if (this.listData == null) {
            this.listData = new ArrayList<ThreadMessage>();
        } else {
            this.listData.clear();
        }
        this.listData.addAll(listData);
    }

    public void setRecyclerClickListener(RecyclerClickListener mRecyclerClickListener) {
        this.mRecyclerClickListener = mRecyclerClickListener;
    }

    class ListGroupViewHolder extends BaseViewHolder {
        //Main object
        private ThreadMessage mThreadMessage;
        //View
        private CircleImageView mImgThreadAvatar;
        private TextView mTvwThreadName;

        public ListGroupViewHolder(View convertView) {
            super(convertView);
            // item avatar main
            mImgThreadAvatar = (CircleImageView) convertView
                    .findViewById(AppResources.id.item_contact_view_avatar_circle);
            mTvwThreadName = (TextView) convertView
                    .findViewById(AppResources.id.item_contact_view_name_text);
            // The shared contact layout has an avatar-state image and a status text; both are
            // hidden once here, because these rows show only the avatar and the name.
            ImageView avartarState = convertView
                    .findViewById(AppResources.id.item_contact_view_avatar_state);
            avartarState.setVisibility(View.GONE);
            View mTvwStatus = convertView
                    .findViewById(AppResources.id.item_contact_view_status_text);
            mTvwStatus.setVisibility(View.GONE);
        }

        @Override
        public void setElement(Object obj) {
            mThreadMessage = (ThreadMessage) obj;
            // An empty group avatar falls back to the default drawable; otherwise AvatarBusiness
            // loads the URL and also receives the thread.
            if (TextUtils.isEmpty(mThreadMessage.getGroupAvatar())) {
                mImgThreadAvatar.setImageResource(AppResources.drawable.ic_avatar_default);
            } else
                avatarBusiness.setGroupAvatarUrl(mImgThreadAvatar, mThreadMessage, mThreadMessage.getGroupAvatar());
            mTvwThreadName.setText(mThreadMessage.getThreadName());
        }
    }
}
