/*
 * Shows a sent music invite in a chat thread: the song's title, name, singer and cover, plus
 * action rows whose visibility depends on the message's music state and send status. initHolder
 * inflates the row and finds its views, then setElemnts binds a message in a fixed order: base
 * elements, then the status rules and countdown, then the song details, then the click handlers.
 * While an invite waits for an answer, the holder registers with CountDownInviteManager, which
 * runs the countdown, and the elapsed time since sending decides whether the invite has already
 * timed out. Button clicks are passed to the MessageInteractionListener with the bound message.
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

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.message.CountDownInviteManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.util.Log;

public class SendInviteMusicHolder extends BaseMessageHolder {
    private static final String TAG = "SendInviteMusicHolder";
    private ApplicationController mApplication;
    private TextView mTvwCountDown, mTvwTitle, mTvwSong, mTvwSinger;
    private Button mBtnCancel, mBtnReInvite, mBtnTryPlay, mBtnViaFB;
    /**
     * Kept as a field so the gift button's click handler passes the song resolved by the latest
     * drawHolder call.
     */
    private MediaModel mediaModel;
    private ImageView mImgAvtSong;
    private RelativeLayout mLayoutReinvite, mLayoutUserAction, mLayoutUserGroupAction;
    private ImageButton mIbnGiftCrbt;
    /**
     * The click handlers read this field when clicked, so they always act on the message bound
     * most recently.
     */
    private ReengMessage message;

    public SendInviteMusicHolder(ApplicationController mApplication, MessageInteractionListener listener) {
        this.mApplication = mApplication;
        this.setContext(mApplication);
        this.setMessageInteractionListener(listener);
    }

    /**
     * Music state is tested before send status, so states 5, 6 and 7 hide every action row
     * whatever the status is. Status 7 shows the user actions with cancel disabled, and status 2
     * offers reinvite. Only statuses 1, 3 and 8 look at the music state again: 1 hides everything,
     * 2 or 3 offers reinvite, and 4 shows cancel with a live countdown.
     */
    private void checkAndUpdateStatus() {
        // Unsaved messages, with an id of zero or less, are not tracked by the countdown manager.
        if (message.getId() > 0) {
            CountDownInviteManager.getInstance(mApplication).addHolderMessage(this, message.getId());
        }
        if (message.getMusicState() == 6) {
            mLayoutUserAction.setVisibility(View.GONE);
            mLayoutReinvite.setVisibility(View.GONE);
            mLayoutUserGroupAction.setVisibility(View.GONE);
        } else if (message.getMusicState() == 5 || message.getMusicState() == 7) {
            mLayoutUserGroupAction.setVisibility(View.GONE);
            mLayoutReinvite.setVisibility(View.GONE);
            mLayoutUserAction.setVisibility(View.GONE);
        } else if (message.getStatus() == 7) {
            mLayoutUserGroupAction.setVisibility(View.GONE);
            mLayoutReinvite.setVisibility(View.GONE);
            mLayoutUserAction.setVisibility(View.VISIBLE);
            mBtnCancel.setEnabled(false);
        } else if (message.getStatus() == 2) {
            mLayoutReinvite.setVisibility(View.VISIBLE);
            mLayoutUserAction.setVisibility(View.GONE);
            mLayoutUserGroupAction.setVisibility(View.GONE);
            mBtnTryPlay.setVisibility(View.GONE);
        } else if (message.getStatus() == 1 || message.getStatus() == 3 ||
                message.getStatus() == 8) {
            mLayoutUserGroupAction.setVisibility(View.GONE);
            if (message.getMusicState() == 1) {
                mLayoutUserAction.setVisibility(View.GONE);
                mLayoutReinvite.setVisibility(View.GONE);
            } else if (message.getMusicState() == 3 ||
                    message.getMusicState() == 2) {
                mLayoutReinvite.setVisibility(View.VISIBLE);
                mLayoutUserAction.setVisibility(View.GONE);
                mBtnTryPlay.setVisibility(View.GONE);
            } else if (message.getMusicState() == 4) {
                mLayoutReinvite.setVisibility(View.GONE);
                mBtnCancel.setEnabled(true);
                mLayoutUserAction.setVisibility(View.VISIBLE);
                // When no countdown is running, the remaining time is rebuilt from the send time.
                // Example: sent 30000 ms ago gives a duration of 119000 - 30000 = 89000 ms, shown
                // as 89 seconds; sent 125000 ms ago marks the invite as timed out (music state 3,
                // duration 0) and stops its countdown.
                if (!message.isCounting()) {
                    // the invite expires 119 seconds after it was sent
                    long diff = TimeHelper.getCurrentTime() - message.getTime();
                    if (diff > 119000L) {
                        message.setMusicState(3);
                        message.setDuration(0);
                        mApplication.getMessageBusiness().updateSendInviteMessageTimeout(message);
                        CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(message);
                    } else {
                        // The cast is safe here because this branch is only reached when diff is
                        // at most 119000.
                        message.setDuration(119000 - (int) diff);
                        CountDownInviteManager.getInstance(mApplication).startCountDownMessage(message);
                    }
                    ((ApplicationController) getContext().getApplicationContext()).getMessageBusiness().updateAllFieldsOfMessage(message);
                }
                // Runs on every bind in state 4, so a countdown already in progress shows the
                // duration stored on the message.
                mTvwCountDown.setText(StopWatch.convertSecondInMMSSForm(true, message.getDuration() / 1000));
            } else {
                mLayoutUserAction.setVisibility(View.GONE);
                mLayoutReinvite.setVisibility(View.GONE);
            }
        } else {
            mLayoutUserAction.setVisibility(View.GONE);
            mLayoutReinvite.setVisibility(View.GONE);
            mLayoutUserGroupAction.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the chat text sizes (level 5 for title and song name, level 4 for the rest), then
     * fills the song fields from the model the message resolves through the music business. Fields
     * are reset to empty strings rather than left alone, so a reused row never shows the previous
     * song.
     */
    private void drawHolder(ReengMessage message) {
        mTvwCountDown.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSong.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));

        mBtnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnReInvite.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnTryPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnViaFB.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        String title = message.getFileName();
        mTvwTitle.setText(TextHelper.fromHtml(title));
        mediaModel = message.getSongModel(mApplication.getMusicBusiness());
        // Runs after checkAndUpdateStatus has already set the countdown text, so the countdown
        // view ends up hidden on every bind.
        mTvwCountDown.setVisibility(View.GONE);
        if (mediaModel != null) {
            Log.d(TAG, "drawHolder: " + mediaModel.toString());
            String songName = mediaModel.getName();
            String singer = mediaModel.getSinger();
            String songImg = mediaModel.getImage();

            if (!TextUtils.isEmpty(songName)) {
                mTvwSong.setText(songName);
            } else {
                mTvwSong.setText("");
            }

            if (!TextUtils.isEmpty(singer)) {
                mTvwSinger.setText(singer);
            } else {
                mTvwSinger.setText("");
            }

            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, songImg);
            // A ringback code of "0" always hides the gift button. Otherwise the button appears
            // only when the feature is enabled in config, the thread type is 0, and the code is
            // non-empty.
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
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, "");
            mIbnGiftCrbt.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are set again on every bind, but they read the message and mediaModel fields, so
     * only the latest binding matters.
     */
    private void setListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The countdown is stopped before the listener is told about the cancel, so the
                // manager no longer updates this invite.
                CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(message);
                getMessageInteractionListener().onCancelInviteMusicClick(message);
            }
        });

        mBtnTryPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onTryPlayMusicClick(message);
            }
        });

        mBtnReInvite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onReinviteShareMusicClick(message);

            }
        });

        mBtnViaFB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onInviteMusicViaFBClick(message);
            }
        });
        mIbnGiftCrbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onSendCrbtGift(message, mediaModel);
            }
        });
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        convertView = inflater.inflate(R_2.layout.holder_invite_music_send, parent, false);

        initBaseHolder(convertView);

        mTvwTitle = convertView.findViewById(R_2.id.message_share_share_music_send_title);
        mTvwSong = convertView.findViewById(R_2.id.message_share_music_send_song_name);
        mTvwSinger = convertView.findViewById(R_2.id.message_share_music_send_song_singer);
        mTvwCountDown = convertView.findViewById(R_2.id.count_down_time);
        mBtnCancel = convertView.findViewById(R_2.id.btn_cancel_music);
        mBtnReInvite = convertView.findViewById(R_2.id.btn_reinvite_music);
        mBtnTryPlay = convertView.findViewById(R_2.id.btn_try_play_music);
        mBtnViaFB = convertView.findViewById(R_2.id.btn_reinvite_via_fb);

        mImgAvtSong = convertView.findViewById(R_2.id.message_share_music_send_avatar);

        mLayoutReinvite = convertView.findViewById(R_2.id.layout_reinvite_music);
        mLayoutUserAction = convertView.findViewById(R_2.id.layout_user_action_music);
        mLayoutUserGroupAction = convertView.findViewById(R_2.id.layout_user_action_group_music);
        mIbnGiftCrbt = convertView.findViewById(R_2.id.message_gift_crbt);

        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object object) {
        this.message = (ReengMessage) object;
        setBaseElements(object);
        checkAndUpdateStatus();

        drawHolder(message);
        setListener();
    }
}
