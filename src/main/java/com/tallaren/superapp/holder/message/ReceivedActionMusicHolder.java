/*
 * Renders a received chat message that shares a song, as a list row built from the received
 * action-music layout. initHolder inflates that layout and caches its views. setElemnts then
 * stores the message, binds the shared base elements, fills the title, song, singer and cover
 * through drawHolder, and reattaches the gift button handler. drawHolder must run after initHolder
 * because it writes into the cached views, and it sets the mediaModel field that the gift button
 * later passes on.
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
import com.tallaren.superapp.util.Log;

public class ReceivedActionMusicHolder extends BaseMessageHolder {
    private static final String TAG = "ReceivedActionMusicHolder";
    private TextView mTvwTitle;
    private ImageView mImgAvtSong;
    private TextView mTvwSong;
    private TextView mTvwSinger;
    /**
     * Last bound message; the gift button handler reads this field when clicked, so a click
     * reports the message bound most recently.
     */
    private ReengMessage message;
    /**
     * Song found for the current message in drawHolder; when it is null the gift button is set to
     * GONE, so the handler cannot be reached with it.
     */
    private MediaModel mediaModel;
    private ApplicationController mApplication;
    private ImageButton mIbnGiftCrbt;

    /**
     * The application object serves both as the holder's context and as the source of the music,
     * avatar and config business objects used in drawHolder.
     */
    public ReceivedActionMusicHolder(ApplicationController app,
                                     MessageInteractionListener
                                             messageInteractionListener) {
        setContext(app);
        this.mApplication = app;
        setMessageInteractionListener(messageInteractionListener);
    }

    /**
     * Same as the first constructor, and also records the quick-reply flag on the inherited field.
     */
    public ReceivedActionMusicHolder(ApplicationController app,
                                     MessageInteractionListener
                                             messageInteractionListener,
                                     boolean isQuickReply) {
        setContext(app);
        this.mApplication = app;
        this.isQuickReply = isQuickReply;
        setMessageInteractionListener(messageInteractionListener);
    }

    private void drawHolder(ReengMessage message) {
        String shareTitle = message.getFileName();
        // getTextSizeChat results are applied as pixels, hence COMPLEX_UNIT_PX; title and song
        // both use argument 5 while the singer uses 4.
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat
                (mContext, 5));
        mTvwSong.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat
                (mContext, 5));
        mTvwSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat
                (mContext, 4));
        mTvwTitle.setText(TextHelper.fromHtml(shareTitle));
        // The song model is fetched again on every bind, so mediaModel always matches the message
        // drawn last.
        mediaModel = message.getSongModel(mApplication.getMusicBusiness());
        if (mediaModel != null) {
            String songName = mediaModel.getName();
            String singerName = mediaModel.getSinger();
            String songImage = mediaModel.getImage();
            Log.i(TAG, "mediaModel: " + mediaModel);

            // Empty or null names are written as "" explicitly, so a reused row does not keep the
            // previous song's text.
            if (!TextUtils.isEmpty(songName)) {
                mTvwSong.setText(songName);
            } else {
                mTvwSong.setText("");
            }
            if (!TextUtils.isEmpty(singerName)) {
                mTvwSinger.setText(singerName);
            } else {
                mTvwSinger.setText("");
            }
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, songImage);
            // A crbt code of exactly "0" hides the gift button; any other code shows it only when
            // crbt is enabled in config, getThreadType() returns 0 and the code is non-empty. For
            // example "0" gives GONE, "12" with crbt enabled in thread type 0 gives VISIBLE, and a
            // null code fails "0".equals and then TextUtils.isEmpty, giving GONE.
            if ("0".equals(mediaModel.getCrbtCode())) {
                mIbnGiftCrbt.setVisibility(View.GONE);
            } else {
                if (mApplication.getConfigBusiness().isEnableCrbt()
                        && getThreadType() == 0
                        && !TextUtils.isEmpty(mediaModel.getCrbtCode())) {
                    mIbnGiftCrbt.setVisibility(View.VISIBLE);
                } else {
                    mIbnGiftCrbt.setVisibility(View.GONE);
                }
            }
        } else {
            // Without a song model every song field is cleared and the avatar is given an empty
            // image, so nothing from an earlier message stays visible.
            mTvwSong.setText("");
            mTvwSinger.setText("");
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, "");
            mIbnGiftCrbt.setVisibility(View.GONE);
        }
    }

    /**
     * Installs a new click handler on each bind, replacing the previous one; the listener is
     * called without a null check, so one must have been set at construction.
     */
    private void setListener() {
        mIbnGiftCrbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onSendCrbtGift(message, mediaModel);
            }
        });

    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater
            inflater) {
        // The incoming convertView is ignored and a new row is always inflated; passing parent
        // with attachToRoot false gives the row the parent's layout parameters without adding it.
        convertView = inflater.inflate(AppResources.layout.holder_action_music_received, parent, false);
        initBaseHolder(convertView);
        mTvwTitle = (TextView) convertView.findViewById(AppResources.id.message_share_share_music_send_title);
        mTvwSong = (TextView) convertView.findViewById(AppResources.id.message_share_music_send_song_name);
        mTvwSinger = (TextView) convertView.findViewById(AppResources.id.message_share_music_send_song_singer);
        mImgAvtSong = (ImageView) convertView.findViewById(AppResources.id.message_share_music_send_avatar);
        // dung cho crbt
        mIbnGiftCrbt = (ImageButton) convertView.findViewById(AppResources.id.message_gift_crbt);
        // Stores this holder as the row's tag so it can be recovered from the view, then hands the
        // row to the base class.
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object entry) {
        // The entry must be a ReengMessage or the cast throws; it is stored before drawing because
        // drawHolder and the click handler read the field.
        this.message = (ReengMessage) entry;
        setBaseElements(entry);
        drawHolder(message);
        setListener();
    }
}
