/*
 * Shows a received song gift message as a row of a recycling chat list. Both constructors look up
 * the row's views once through initView, and setElement then binds each message. Binding hides the
 * countdown, gift button, reinvite and single-user action areas, and shows the group accept area
 * only while the message's music state is 0. It then fills the title, song name, singer and avatar
 * from the message's song model. The accept button passes the bound message and the model found
 * during drawing to the interaction listener, so setElement must run before any click is handled.
 */
package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.util.Log;

public class ReceivedCrbtGiftRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = ReceivedCrbtGiftRecycleViewHolder.class.getSimpleName();
    /**
     * Song model resolved in the last drawHolder call. It is null when the message yields no song,
     * and the accept click still passes it on unchanged.
     */
    private MediaModel mediaModel;
    /**
     * Message most recently bound. It is replaced on every setElement call, and the click listener
     * reads this field, so a click always refers to the current row content.
     */
    private ReengMessage message;
    private RelativeLayout mLayoutUserAction, mLayoutReinvite;
    private RelativeLayout mLayoutUserGroupAction;
    private ImageButton mIbnGiftCrbt;
    private Button mBtnAcceptGroup;
    private TextView mTvwTitle, mTvwSong, mTvwSinger;
    private TextView mTvwCountDown;
    private ImageView mImgAvtSong;
    private ApplicationController mApplication;

    /**
     * The application object serves both as the context and as the source of the music and avatar
     * services used while drawing. The quick-reply flag is not touched here.
     */
    public ReceivedCrbtGiftRecycleViewHolder(View view, ApplicationController act,
                                             MessageInteractionListener
                                                     messageInteractionListener) {
        super(view);

        this.setContext(act);
        mApplication = act;
        setMessageInteractionListener(messageInteractionListener);

        initView(view);
    }

    /**
     * Same wiring as the other constructor, but it also records the quick-reply flag in the
     * inherited field before the views are looked up.
     */
    public ReceivedCrbtGiftRecycleViewHolder(View view, ApplicationController act,
                                             MessageInteractionListener
                                                     messageInteractionListener, boolean isQuickReply) {
        super(view);

        this.setContext(act);
        mApplication = act;
        this.isQuickReply = isQuickReply;
        setMessageInteractionListener(messageInteractionListener);

        initView(view);
    }

    /**
     * Four areas are hidden on every bind, so this row never shows them. Only the group accept
     * area depends on state: a music state of 0 shows it, and any other value, for example 1,
     * hides it.
     */
    private void checkAndUpdateStatus() {
        mIbnGiftCrbt.setVisibility(View.GONE);
        mTvwCountDown.setVisibility(View.GONE);
        mLayoutReinvite.setVisibility(View.GONE);
        mLayoutUserAction.setVisibility(View.GONE);
        if (message.getMusicState() == 0) {
            mLayoutUserGroupAction.setVisibility(View.VISIBLE);
        } else {
            mLayoutUserGroupAction.setVisibility(View.GONE);
        }
    }

    /**
     * Text sizes are reapplied on each bind from the chat size helper. The title and song share
     * argument 5, and the singer and button share argument 4.
     */
    private void drawHolder(ReengMessage message) {
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat
                (mContext, 5));
        mTvwSong.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat
                (mContext, 5));
        mTvwSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper
                .getTextSizeChat(mContext, 4));
        mBtnAcceptGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper
                .getTextSizeChat(mContext, 4));
        String title = message.getFileName();
        // The file name is used as the title and parsed as HTML, so markup in it is rendered
        // rather than shown as text.
        mTvwTitle.setText(TextHelper.fromHtml(title));
        mediaModel = message.getSongModel(mApplication.getMusicBusiness());
        if (mediaModel != null) {
            String nameSong = mediaModel.getName();
            String singer = mediaModel.getSinger();
            String imgUrl = mediaModel.getImage();
            Log.i(TAG, "mediaModel: " + mediaModel);
            // A null or empty name is written as "" so that text from a previously bound message
            // does not remain in a recycled row.
            if (!TextUtils.isEmpty(nameSong)) {
                mTvwSong.setText(nameSong);
            } else {
                mTvwSong.setText("");
            }
            if (!TextUtils.isEmpty(singer)) {
                mTvwSinger.setText(singer);
            } else {
                mTvwSinger.setText("");
            }
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, imgUrl);
        } else {
            // With no song model, both texts are cleared and setSongAvatar is still called, with
            // an empty URL.
            mTvwSong.setText("");
            mTvwSinger.setText("");
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, "");
        }
    }

    /**
     * A new click listener is attached on each bind. It reads the fields when the click happens,
     * not when it is attached.
     */
    private void setListener() {
        mBtnAcceptGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onAcceptCrbtGift(message, mediaModel);
            }
        });
    }

    /**
     * The base holder views are initialised first, then this row's own views are found. The view
     * is tagged with this holder and stored as its convert view.
     */
    public void initView(View view) {
        super.initBaseHolder(view);
        mTvwCountDown = (TextView) view.findViewById(AppResources.id.count_down_time);
        mTvwTitle = (TextView) view.findViewById(AppResources.id
                .message_share_share_music_send_title);
        mTvwSong = (TextView) view.findViewById(AppResources.id
                .message_share_music_send_song_name);
        mTvwSinger = (TextView) view.findViewById(AppResources.id
                .message_share_music_send_song_singer);
        mImgAvtSong = (ImageView) view.findViewById(AppResources.id
                .message_share_music_send_avatar);
        mLayoutReinvite = (RelativeLayout) view.findViewById(AppResources.id
                .layout_reinvite_music);
        mLayoutUserAction = (RelativeLayout) view.findViewById(AppResources.id
                .layout_user_action_music);
        mLayoutUserGroupAction = (RelativeLayout) view.findViewById(AppResources.id
                .layout_user_action_group_music);
        mBtnAcceptGroup = (Button) view.findViewById(AppResources.id.btn_accept_group_music);
        mIbnGiftCrbt = (ImageButton) view.findViewById(AppResources.id.message_gift_crbt);
        view.setTag(this);
        this.setConvertView(view);
    }

    @Override
    public void setElement(Object obj) {
        // The message is stored before checkAndUpdateStatus and drawHolder run, because both read
        // it. The listener is attached last.
        message = (ReengMessage) obj;
        setBaseElements(obj);
        checkAndUpdateStatus();
        drawHolder(message);
        setListener();
    }
}
