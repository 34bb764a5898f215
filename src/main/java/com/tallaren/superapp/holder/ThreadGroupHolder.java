/*
 * Binds a ThreadMessage to a thread row built by initHolder. initHolder inflates
 * holder_thread_layout and keeps its views in fields. It hides the status, unread count, song icon
 * and time views, then tags the row with this holder. setElemnts then casts the object and fills
 * the name, avatar and content line. initHolder must run first, since every view field stays null
 * until it does; the content line is colored as read and gets text only for group threads.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public class ThreadGroupHolder extends AbsContentHolder {

    private CircleImageView mImgThreadAvatar;
    private ImageView mImgSong;
    private TextView mTvwAvatar;
    private TextView mTvwThreadName;
    private EllipsisTextView mTvwLastContent;
    private TextView mTvwUnreadMsg;

    private Context mContext;
    /**
     * Points at this instance and is stored as the row's tag in initHolder, so code holding only
     * the view can get the holder back.
     */
    private ThreadGroupHolder mThreadMessageHolder;
    private ApplicationController mApplication;

    public ThreadGroupHolder(Context context) {
        mThreadMessageHolder = this;
        this.mContext = context;
        // The application context must be an ApplicationController, or this cast throws
        // ClassCastException. It supplies the message, avatar and contact businesses used while
        // binding.
        mApplication = (ApplicationController) context.getApplicationContext();
    }

    @Override
    public void setElemnts(Object obj) {
        ThreadMessage threadMessage = (ThreadMessage) obj;
        setMessageView(threadMessage);
    }

    private void setMessageView(ThreadMessage threadMessage) {
        Resources res = mContext.getResources();
        int color = ContextCompat.getColor(mContext,
                AppResources.color.kakoak_message_read);
        mTvwLastContent.setTextColor(color);

        String nameOfThread = mApplication.getMessageBusiness().getThreadName(threadMessage);
        // A null or empty name becomes an empty string, so text left from a previously bound
        // thread is cleared.
        if (!TextUtils.isEmpty(nameOfThread)) {
            mTvwThreadName.setText(nameOfThread);
        } else
            mTvwThreadName.setText("");
        // Read for every thread but used only by the stranger branch below.
        int avatarSize = (int) res.getDimension(AppResources.dimen.avatar_small_size);
        // thread type 1 is a group thread: list its members as the content line
        if (threadMessage.getThreadType() == 1) {
            mTvwAvatar.setVisibility(View.GONE);
            mApplication.getAvatarBusiness().setGroupThreadAvatar(mImgThreadAvatar, threadMessage);
            // The content line lists member names looked up from the thread's phone numbers. An
            // empty result shows group_friend_empty instead.
            String desc = mApplication.getContactBusiness().getListNameOfListNumber(threadMessage.getPhoneNumbers());
            if (!TextUtils.isEmpty(desc)) {
                mTvwLastContent.setText(desc);
            } else {
                mTvwLastContent.setText(res.getString(AppResources.string.group_friend_empty));
            }
        } else if (threadMessage.isStranger() && threadMessage.getStrangerPhoneNumber() != null) {
            // Stranger threads that have a stranger number get their avatar from that number at
            // avatarSize and show no content line.
            mTvwAvatar.setVisibility(View.GONE);
            mTvwLastContent.setVisibility(View.GONE);
            mApplication.getAvatarBusiness().setStrangerAvatar(mImgThreadAvatar, mTvwAvatar, threadMessage
                    .getStrangerPhoneNumber(), threadMessage
                    .getStrangerPhoneNumber().getPhoneNumber(), null, null, avatarSize);
        } else {
            // Any other thread only hides the text avatar and content line; the avatar image is
            // not set in this branch.
            mTvwAvatar.setVisibility(View.GONE);
            mTvwLastContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void initHolder(ViewGroup parent, View contentView, int type,
                           LayoutInflater inflater) {
        View itemView = inflater.inflate(AppResources.layout.holder_thread_layout,
                parent, false);
        mImgThreadAvatar = (CircleImageView) itemView.findViewById(AppResources.id.thread_avatar);
        mTvwAvatar = (TextView) itemView.findViewById(AppResources.id.contact_avatar_text);
        mTvwThreadName = (TextView) itemView.findViewById(AppResources.id.thread_name);
        mImgSong = (ImageView) itemView.findViewById(AppResources.id.thread_song_ic);
        mTvwLastContent = (EllipsisTextView) itemView.findViewById(AppResources.id.thread_last_content);
        // Status type and time are kept as locals because they are only hidden here and never
        // written to later.
        TextView tvwStatusType = (TextView) itemView.findViewById(AppResources.id.thread_holder_type);
        mTvwUnreadMsg = (TextView) itemView.findViewById(AppResources.id.thread_number_unread);
        TextView tvwTime = (TextView) itemView.findViewById(AppResources.id.thread_last_time);
        tvwStatusType.setVisibility(View.GONE);
        mTvwUnreadMsg.setVisibility(View.GONE);
        mImgSong.setVisibility(View.GONE);

        tvwTime.setVisibility(View.GONE);

        itemView.setTag(mThreadMessageHolder);
        setConvertView(itemView);
    }
}
