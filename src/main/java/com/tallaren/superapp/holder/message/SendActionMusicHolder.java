/*
 * Shows a sent music-action message. initHolder inflates the layout and finds its views.
 * setElemnts then casts the entry, applies the base elements, draws the title, song name, singer
 * and cover, and attaches the gift listener. The song is read from the message through the music
 * business and kept in a field, so a gift click passes the same MediaModel that was drawn. The
 * constructor only sets the context and listener, so initHolder must run before setElemnts.
 */
package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SendActionMusicHolder extends BaseMessageHolder {
    private static final String TAG = "SendActionMusicHolder";
    private ImageButton mIbnGiftCrbt;
    private ReengMessage message;
    private TextView mTvwSong;
    private TextView mTvwSinger;
    private ImageView mImgAvtSong;
    /**
     * The song found by the last drawHolder. When it is null, the gift button is hidden.
     */
    private MediaModel mediaModel;
    private ApplicationController mApplication;
    private TextView mTvwTitle;

    public SendActionMusicHolder(ApplicationController application, MessageInteractionListener thread) {
        setContext(application);
        this.mApplication = application;
        setMessageInteractionListener(thread);
    }

    private void drawHolder(ReengMessage message) {
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSong.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        // The title comes from the file name field and is shown as HTML.
        String title = message.getFileName();
        mTvwTitle.setText(TextHelper.fromHtml(title));

        mediaModel = message.getSongModel(mApplication.getMusicBusiness());
        if (mediaModel != null) {
            String name = mediaModel.getName();
            String singer = mediaModel.getSinger();
            String avatar = mediaModel.getImage();
            // An empty or null name or singer becomes an empty string, so a reused view shows no
            // old text.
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
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, avatar);
            // A CRBT code of "0" hides the gift button. Otherwise the button shows only when CRBT
            // is enabled in config, getThreadType() is 0 and the code is non-empty.
            if ("0".equals(mediaModel.getCrbtCode())) {
                mIbnGiftCrbt.setVisibility(View.GONE);
            } else if (mApplication.getConfigBusiness().isEnableCrbt()
                    && getThreadType() == 0
                    && !TextUtils.isEmpty(mediaModel.getCrbtCode())) {
                mIbnGiftCrbt.setVisibility(View.VISIBLE);
            } else {
                mIbnGiftCrbt.setVisibility(View.GONE);
            }
        } else {
            // With no song, the texts are cleared, the avatar is set from an empty string and the
            // gift button is hidden.
            mTvwSong.setText("");
            mTvwSinger.setText("");
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, "");
            mIbnGiftCrbt.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        mIbnGiftCrbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the message and the song drawn for it at bind time.
                getMessageInteractionListener().onSendCrbtGift(message, mediaModel);
            }
        });
    }

    @Override
    public void initHolder(ViewGroup parent, View otherView, int position, final LayoutInflater mLayoutInflater) {
        // Inflated with attachToRoot false, so the parent only supplies layout params.
        View convertView = mLayoutInflater.inflate(AppResources.layout.holder_action_music_send, parent, false);
        initBaseHolder(convertView);
        mTvwTitle =
                (TextView) convertView.findViewById(AppResources.id.message_share_share_music_send_title);
        mTvwSong = (TextView) convertView.findViewById(AppResources.id
                .message_share_music_send_song_name);
        mTvwSinger = (TextView) convertView.findViewById(AppResources.id.message_share_music_send_song_singer);
        mImgAvtSong = (ImageView) convertView.findViewById(AppResources.id
                .message_share_music_send_avatar);
        mIbnGiftCrbt = (ImageButton) convertView.findViewById(AppResources.id.message_gift_crbt);

        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object entry) {
        this.message = (ReengMessage) entry;
        setBaseElements(entry);
        drawHolder(message);
        setListener();
    }
}
