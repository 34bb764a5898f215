/*
 * Renders one ThreadMessage as a contact-list row and forwards taps to a ContactsHolderCallBack.
 * setElement stores the thread and then calls setMessageView. That method resets the badges and
 * fills in the name. It picks the avatar and subtitle by whether the thread is a group, a stranger
 * or neither, and shows the time of the last message. setListener then installs the click
 * listener.
 */
package com.tallaren.superapp.holder.contact;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupViewHolder extends BaseViewHolder {
    private CircleImageView mImgThreadAvatar;
    private ImageView mImgSong;
    private TextView mTvwAvatar;
    private TextView mTvwThreadName;
    private EllipsisTextView mTvwLastContent;
    private TextView mTvwLastTime;
    private TextView mTvwUnreadMsg;
    private TextView mTvwThreadType;

    private ApplicationController mApplication;
    private ThreadMessage mEntry;
    private ContactsHolderCallBack mCallBack;

    public GroupViewHolder(View convertView, ApplicationController app,
                           ContactsHolderCallBack callBack) {
        super(convertView);
        mCallBack = callBack;
        mApplication = app;
        mImgThreadAvatar = (CircleImageView) convertView.findViewById(AppResources.id.thread_avatar);
        mTvwLastTime = (TextView) convertView.findViewById(AppResources.id.thread_last_time);
        mTvwAvatar = (TextView) convertView.findViewById(AppResources.id.contact_avatar_text);
        mTvwThreadName = (TextView) convertView.findViewById(AppResources.id.thread_name);
        mImgSong = (ImageView) convertView.findViewById(AppResources.id.thread_song_ic);
        mTvwLastContent = (EllipsisTextView) convertView.findViewById(AppResources.id.thread_last_content);
        mTvwThreadType = (TextView) convertView.findViewById(AppResources.id.thread_holder_type);
        mTvwUnreadMsg = (TextView) convertView.findViewById(AppResources.id.thread_number_unread);
    }

    private void setListener() {
        // The listener reads mEntry when clicked, not when installed, so a recycled holder reports
        // the thread bound most recently; with a null callback a click does nothing.
        getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onItemClick(mEntry);
                }
            }
        });
    }


    private void setMessageView(){
        final Resources res = mApplication.getResources();
        // These three views are hidden on every bind, so state from an earlier thread in a
        // recycled row never carries over.
        mTvwThreadType.setVisibility(View.GONE);
        mTvwUnreadMsg.setVisibility(View.GONE);
        mImgSong.setVisibility(View.GONE);

        mTvwLastContent.setTextColor(ContextCompat.getColor(mApplication,AppResources.color.kakoak_message_read));

        String threadName = mApplication.getMessageBusiness().getThreadName(mEntry);
        // A null or empty name clears the text instead of keeping the previous row's name.
        if (!TextUtils.isEmpty(threadName)) {
            mTvwThreadName.setText(threadName);
        } else {
            mTvwThreadName.setText("");
        }

        final int avatarDimen = (int) res.getDimension(AppResources.dimen.avatar_small_size);

        // thread type 1 is a group thread
        if (mEntry.getThreadType() == 1) {
            // Group threads hide the initials view and load the group image. The subtitle lists
            // member names resolved from the thread's phone numbers, or falls back to the
            // empty-group string.
            mTvwAvatar.setVisibility(View.GONE);
            mApplication.getAvatarBusiness().setGroupThreadAvatar(mImgThreadAvatar, mEntry);

            String phoneNumbers = mApplication.getContactBusiness().getListNameOfListNumber(mEntry.getPhoneNumbers());
            if (!TextUtils.isEmpty(phoneNumbers)) {
                mTvwLastContent.setText(phoneNumbers);
            } else {
                mTvwLastContent.setText(res.getString(AppResources.string.group_friend_empty));
            }
        } else if (mEntry.isStranger()) {
            // Stranger threads hide the initials and subtitle views; only when the stranger's
            // PhoneNumber is known is the avatar looked up, passing that object and its number
            // string.
            if (mEntry.getStrangerPhoneNumber() != null) {
                mTvwAvatar.setVisibility(View.GONE);
                mTvwLastContent.setVisibility(View.GONE);
                mApplication.getAvatarBusiness().setStrangerAvatar(mImgThreadAvatar,
                        mTvwAvatar, mEntry.getStrangerPhoneNumber(), mEntry.getStrangerPhoneNumber().getPhoneNumber(), null, null, avatarDimen);
            } else {
                mTvwAvatar.setVisibility(View.GONE);
                mTvwLastContent.setVisibility(View.GONE);
            }
        } else {
            mTvwAvatar.setVisibility(View.GONE);
            mTvwLastContent.setVisibility(View.GONE);
        }

        // The time shown comes from the last element of getAllMessages, cast to ReengMessage and
        // formatted against the current time; with no messages the time view is made INVISIBLE,
        // which keeps its space in the layout.
        int numberMsg = mEntry.getAllMessages().size();
        if (numberMsg <= 0) {
            mTvwLastTime.setVisibility(View.INVISIBLE);
        } else {
            mTvwLastTime.setVisibility(View.VISIBLE);
            ReengMessage lastMsg = (ReengMessage) mEntry.getAllMessages().get(numberMsg - 1);
            String content = TimeHelper.formatCommonTime(lastMsg.getTime(), TimeHelper.getCurrentTime(), res);
            mTvwLastTime.setText(content);
        }
    }

    @Override
    public void setElement(Object obj) {
        // The cast accepts null, but setMessageView dereferences mEntry throughout, so callers
        // must pass a ThreadMessage.
        mEntry = (ThreadMessage) obj;
        setMessageView();
        setListener();
    }
}
