/*
 * Binds a received gift message that carries a song into a chat bubble. initHolder inflates the
 * received music-invite layout and caches its views. Each setElemnts call stores the message,
 * fills the base fields, sets which action layouts show, draws the title, song name, singer and
 * cover, and attaches the accept handler. The song comes from the message through the music
 * business and is kept in mediaModel, which the accept button passes with the message to the
 * interaction listener.
 */
package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ReceivedCrbtGiftHolder extends BaseMessageHolder {

    private static final String TAG = "ReceivedCrbtGiftHolder";
    private TextView mTvwTitle;
    private TextView mTvwSong;
    private TextView mTvwSinger;
    private ImageButton mIbnGiftCrbt;
    private TextView mTvwCountDown;
    private RelativeLayout mLayoutReinvite, mLayoutUserAction, mLayoutUserGroupAction;
    private Button mBtnAcceptGroup;
    private ApplicationController mApplication;
    private ImageView mImgAvtSong;
    /**
     * Song of the latest bind, possibly null; shared between drawHolder, which sets it, and the
     * accept click, which sends it.
     */
    private MediaModel mediaModel;
    private ReengMessage message;

    /**
     * The listener is set at construction, so the accept click can reach
     * getMessageInteractionListener without a separate setter call.
     */
    public ReceivedCrbtGiftHolder(ApplicationController app, MessageInteractionListener listener) {
        setContext(app);
        mApplication = app;
        setMessageInteractionListener(listener);
    }

    /**
     * Same as the constructor above, but also records isQuickReply.
     */
    public ReceivedCrbtGiftHolder(ApplicationController app, MessageInteractionListener listener, boolean isQuickReply) {
        setContext(app);
        mApplication = app;
        this.isQuickReply = isQuickReply;
        setMessageInteractionListener(listener);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int type, LayoutInflater layoutInflater) {
        // The passed convertView is not used; a fresh view is inflated without attaching to
        // parent, and the holder is stored as its tag so it can be recovered from the row view.
        convertView = layoutInflater.inflate(AppResources.layout.holder_invite_music_received, parent, false);
        initBaseHolder(convertView);
        mTvwCountDown = (TextView) convertView.findViewById(AppResources.id.count_down_time);
        mTvwTitle = (TextView) convertView.findViewById(AppResources.id.message_share_share_music_send_title);
        mTvwSong = (TextView) convertView.findViewById(AppResources.id.message_share_music_send_song_name);
        mTvwSinger = (TextView) convertView.findViewById(AppResources.id.message_share_music_send_song_singer);
        mImgAvtSong = (ImageView) convertView.findViewById(AppResources.id.message_share_music_send_avatar);
        mLayoutReinvite = (RelativeLayout) convertView.findViewById(AppResources.id.layout_reinvite_music);
        mLayoutUserAction = (RelativeLayout) convertView.findViewById(AppResources.id.layout_user_action_music);
        mLayoutUserGroupAction = (RelativeLayout) convertView.findViewById(AppResources.id.layout_user_action_group_music);
        mBtnAcceptGroup = (Button) convertView.findViewById(AppResources.id.btn_accept_group_music);
        mIbnGiftCrbt = (ImageButton) convertView.findViewById(AppResources.id.message_gift_crbt);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object entry) {
        // The message must be stored first, because checkAndUpdateStatus and the click listener
        // read the field; a non-ReengMessage entry makes the cast throw.
        message = (ReengMessage) entry;
        setBaseElements(entry);
        checkAndUpdateStatus();
        drawHolder(message);
        setListener();
    }

    private void checkAndUpdateStatus() {
        // These four views are hidden on every bind so a reused row cannot keep them from an
        // earlier message; this class never shows them.
        mIbnGiftCrbt.setVisibility(View.GONE);
        mTvwCountDown.setVisibility(View.GONE);
        mLayoutReinvite.setVisibility(View.GONE);
        mLayoutUserAction.setVisibility(View.GONE);

        // Music state 0 shows the group accept layout; any other state hides it.
        if (message.getMusicState() == 0) {
            mLayoutUserGroupAction.setVisibility(View.VISIBLE);
        } else {
            mLayoutUserGroupAction.setVisibility(View.GONE);
        }
    }

    private void drawHolder(ReengMessage message) {
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSong.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnAcceptGroup.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));

        String labelContent = message.getFileName();
        // The file name is parsed as HTML, so markup in it shapes the title text.
        mTvwTitle.setText(TextHelper.fromHtml(labelContent));

        // Looked up on each bind and stored in the field so the accept click can send it along
        // with the message.
        mediaModel = message.getSongModel(mApplication.getMusicBusiness());

        if (mediaModel != null) {
            String name = mediaModel.getName();
            String singer = mediaModel.getSinger();
            String image = mediaModel.getImage();
            Log.i(TAG, "mediaModel: " + mediaModel);
            // Empty or null name and singer clear the text rather than leaving the values of a
            // reused row.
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

            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, image);
        } else {
            mTvwSong.setText("");
            mTvwSinger.setText("");
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, "");
        }
    }

    private void setListener() {
        mBtnAcceptGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads message and mediaModel at click time, so it sends those of the latest
                // bind; mediaModel is null when getSongModel returned null.
                getMessageInteractionListener().onAcceptCrbtGift(message, mediaModel);
            }
        });
    }
}
