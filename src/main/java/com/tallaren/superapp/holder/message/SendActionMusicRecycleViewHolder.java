/*
 * Binds a sent shared-song message into a chat row held by a RecyclerView holder. The constructor
 * finds the row's views once. Each setElement call stores the message, fills the base fields,
 * draws the title, song name, singer and cover, then wires the gift button. Song details come from
 * the MediaModel that the message resolves through the app's music business. The gift button's
 * visibility depends on that model's CRBT code, a config flag and the thread type. The click
 * handler reads the message and mediaModel fields only when tapped, so it acts on the most
 * recently bound data.
 */
package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.listeners.MessageInteractionListener;

public class SendActionMusicRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = SendActionMusicRecycleViewHolder.class.getSimpleName();
    private ApplicationController mApplication;
    private TextView mTvwTitle, mTvwSong, mTvwSinger;
    private ImageView mImgAvtSong;
    private ImageButton mIbnGiftCrbt;
    private ReengMessage message;
    private MediaModel mediaModel;

    public SendActionMusicRecycleViewHolder(View convertView, ApplicationController app, MessageInteractionListener listener) {
        super(convertView);
        setContext(app);
        mApplication = app;
        setMessageInteractionListener(listener);
        initView(convertView);
    }

    public void initView(View convertView) {
        initBaseHolder(convertView);
        mTvwTitle = convertView.findViewById(AppResources.id.message_share_share_music_send_title);
        mTvwSong = convertView.findViewById(AppResources.id.message_share_music_send_song_name);
        mTvwSinger = convertView.findViewById(AppResources.id.message_share_music_send_song_singer);
        mImgAvtSong = convertView.findViewById(AppResources.id.message_share_music_send_avatar);
        mIbnGiftCrbt = convertView.findViewById(AppResources.id.message_gift_crbt);
        // Tagging the row with this holder lets code that only has the View get back to it.
        convertView.setTag(this);
        setConvertView(convertView);
    }

    private void drawHolder(ReengMessage message) {
        // The title and song name share size level 5 and the singer uses level 4, all applied as
        // raw pixel sizes.
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSong.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        String fileName = message.getFileName();
        mTvwTitle.setText(TextHelper.fromHtml(fileName));
        // Kept in a field so the gift click handler can pass the same model later. When it is
        // null, the else branch below clears every song view and hides the gift button.
        mediaModel = message.getSongModel(mApplication.getMusicBusiness());
        if (mediaModel != null) {
            String name = mediaModel.getName();
            String singer = mediaModel.getSinger();
            String imageUrl = mediaModel.getImage();
            // An empty or null name or singer is written as "" rather than skipped, so a reused
            // view never keeps an earlier row's text.
            if (!TextUtils.isEmpty(name)) {
                mTvwSong.setText(name);
            } else {
                mTvwSong.setText("");
            }
            if (!TextUtils.isEmpty(singer)) {
                mTvwSinger.setText(singer);
            } else {
                mTvwSinger.setText("");
            }
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, imageUrl);
            // Only the exact code "0" hides the button outright. Otherwise the button shows only
            // when CRBT is enabled in config, the thread type is 0 and the code is non-empty. For
            // example, "0" gives GONE, "123" with CRBT on in thread type 0 gives VISIBLE, and null
            // gives GONE.
            if ("0".equals(mediaModel.getCrbtCode())) {
                mIbnGiftCrbt.setVisibility(View.GONE);
            } else if (mApplication.getConfigBusiness().isEnableCrbt() && getThreadType() == 0 && !TextUtils.isEmpty(mediaModel.getCrbtCode())) {
                mIbnGiftCrbt.setVisibility(View.VISIBLE);
            } else {
                mIbnGiftCrbt.setVisibility(View.GONE);
            }
        } else {
            mTvwSong.setText("");
            mTvwSinger.setText("");
            // The avatar is set on every bind, even with no song model, here with an empty URL.
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, "");
            mIbnGiftCrbt.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        mIbnGiftCrbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onSendCrbtGift(message, mediaModel);
            }
        });
    }

    @Override
    public void setElement(Object object) {
        // The message must be stored before drawing because drawHolder and the click handler both
        // read it. A non-ReengMessage argument throws ClassCastException here.
        message = (ReengMessage) object;
        setBaseElements(object);
        drawHolder(message);
        // Each bind attaches a new click listener, replacing the one already on the button.
        setListener();
    }

}
