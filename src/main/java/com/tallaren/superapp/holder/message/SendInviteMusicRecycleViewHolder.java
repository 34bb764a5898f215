/*
 * Binds a sent music-invite chat message to a RecyclerView row, choosing which action layout to
 * show and running the reply countdown. setElement stores the message, then calls
 * checkAndUpdateStatus, then drawHolder, then setListener. checkAndUpdateStatus sets layout
 * visibility from the message status and music state. For music state 4 it also starts or expires
 * the countdown through CountDownInviteManager and saves the message. drawHolder fills in song,
 * singer, avatar and gift button from the MediaModel looked up for the message, and setListener
 * routes each button to the MessageInteractionListener.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.StopWatch;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.message.CountDownInviteManager;
import com.tallaren.superapp.helper.message.CountDownInviteRecycleViewManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.util.Log;

public class SendInviteMusicRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = "SendInviteMusicRecycleViewHolder";

    private ApplicationController mApplication;
    private TextView mTvwSong, mTvwTitle, mTvwSinger, mTvwCountDown;
    private RelativeLayout mLayoutReinvite, mLayoutUserAction, mLayoutUserGroupAction;
    private Button mBtnCancel, mBtnTryPlay, mBtnReInvite, mBtnViaFB;
    private ImageButton mIbnGiftCrbt;
    private ImageView mImgAvtSong;
    /**
     * Message bound on the latest setElement call; the click listeners read this field at click
     * time.
     */
    private ReengMessage message;
    /**
     * Song model found for the bound message in drawHolder; null when no model is found, and
     * passed as-is to the gift callback.
     */
    private MediaModel mediaModel;

    /**
     * The application serves as both the context and the source of the business objects, so it
     * must be passed before initView runs.
     */
    public SendInviteMusicRecycleViewHolder(View convertView, ApplicationController app,
                                    MessageInteractionListener listener) {
        super(convertView);
        setContext(app);
        mApplication = app;
        setMessageInteractionListener(listener);
        initView(convertView);
    }

    /**
     * Looks up every child view once; the IDs must exist in the inflated row layout or the casts
     * and later calls fail.
     */
    public void initView(View convertView) {
        initBaseHolder(convertView);
        mTvwTitle = (TextView) convertView.findViewById(R.id.message_share_share_music_send_title);
        mTvwSong = (TextView) convertView.findViewById(R.id.message_share_music_send_song_name);
        mTvwSinger = (TextView) convertView.findViewById(R.id.message_share_music_send_song_singer);
        mTvwCountDown = (TextView) convertView.findViewById(R.id.count_down_time);
        mBtnCancel = (Button) convertView.findViewById(R.id.btn_cancel_music);
        mBtnReInvite = (Button) convertView.findViewById(R.id.btn_reinvite_music);
        mBtnTryPlay = (Button) convertView.findViewById(R.id.btn_try_play_music);
        mBtnViaFB = (Button) convertView.findViewById(R.id.btn_reinvite_via_fb);
        mImgAvtSong = (ImageView) convertView.findViewById(R.id.message_share_music_send_avatar);
        mLayoutReinvite = (RelativeLayout) convertView.findViewById(R.id.layout_reinvite_music);
        mLayoutUserAction = (RelativeLayout) convertView.findViewById(R.id.layout_user_action_music);
        mLayoutUserGroupAction = (RelativeLayout) convertView.findViewById(R.id.layout_user_action_group_music);
        mIbnGiftCrbt = (ImageButton) convertView.findViewById(R.id.message_gift_crbt);
        // The view's tag points back to this holder so code holding only the view can reach it.
        convertView.setTag(this);
        setConvertView(convertView);

    }

    /**
     * The message is assigned before the helpers run because each of them reads the field rather
     * than a parameter.
     */
    @Override
    public void setElement(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);
        checkAndUpdateStatus();
        drawHolder(message);
        setListener();
    }

    /**
     * Sets the visibility of the reinvite, user-action and group-action layouts from the music
     * state first, then the message status. Music state 4 alone also handles the countdown.
     */
    private void checkAndUpdateStatus() {
        // Only messages with a positive id are registered with the recycle-view countdown manager,
        // so unsaved messages get no countdown updates through it.
        if (message.getId() > 0) {
            CountDownInviteRecycleViewManager.getInstance(mApplication).addHolderMessage(this, message.getId());
        }
        // Music states 6, 5 and 7 hide all three action layouts whatever the message status.
        if (message.getMusicState() == 6) {
            mLayoutUserAction.setVisibility(View.GONE);
            mLayoutReinvite.setVisibility(View.GONE);
            mLayoutUserGroupAction.setVisibility(View.GONE);
        } else if (message.getMusicState() == 5
                || message.getMusicState() == 7) {
            mLayoutUserGroupAction.setVisibility(View.GONE);
            mLayoutReinvite.setVisibility(View.GONE);
            mLayoutUserAction.setVisibility(View.GONE);
        } else {
            // Status 7 shows the user-action layout with Cancel disabled. Status 2 shows the
            // reinvite layout with Try Play hidden.
            if (message.getStatus() == 7) {
                mLayoutUserGroupAction.setVisibility(View.GONE);
                mLayoutReinvite.setVisibility(View.GONE);
                mLayoutUserAction.setVisibility(View.VISIBLE);
                mBtnCancel.setEnabled(false);
            } else if (message.getStatus() == 2) {
                mLayoutReinvite.setVisibility(View.VISIBLE);
                mLayoutUserAction.setVisibility(View.GONE);
                mLayoutUserGroupAction.setVisibility(View.GONE);
                mBtnTryPlay.setVisibility(View.GONE);
            } else if (message.getStatus() == 1
                    || message.getStatus() == 3
                    || message.getStatus() == 8) {
                // For statuses 1, 3 and 8 the group-action layout is hidden and the music state
                // decides the rest.
                mLayoutUserGroupAction.setVisibility(View.GONE);
                if (message.getMusicState() == 1) {
                    mLayoutUserAction.setVisibility(View.GONE);
                    mLayoutReinvite.setVisibility(View.GONE);
                } else if (message.getMusicState() == 3
                        || message.getMusicState() == 2) {
                    mLayoutUserAction.setVisibility(View.GONE);
                    mLayoutReinvite.setVisibility(View.VISIBLE);
                    mBtnTryPlay.setVisibility(View.GONE);
                } else if (message.getMusicState() == 4) {
                    mLayoutReinvite.setVisibility(View.GONE);
                    mBtnCancel.setEnabled(true);
                    mLayoutUserAction.setVisibility(View.VISIBLE);
                    //đếm thời gian
                    if (!message.isCounting()) { // neu message k dang dem thoi gian
                        // Elapsed time since the message time in milliseconds, measured against a
                        // 119 000 ms (119 second) window.
                        long timePass = TimeHelper.getCurrentTime() - message.getTime();
                        if (timePass > 119 * 1000) { // qua thoi luong roi thi bao qua het thoi gian
                            // Past the window the invite is marked as music state 3 with zero
                            // duration, saved as timed out, and its countdown stopped. The layouts
                            // chosen above still apply for this bind.
                            message.setMusicState(3);
                            message.setDuration(0);
                            mApplication.getMessageBusiness().updateSendInviteMessageTimeout(message);
                            CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(message);
                        } else {
                            // Remaining time: for a message sent 30 000 ms ago, 119 000 − 30 000
                            // gives a duration of 89 000 ms before the countdown starts.
                            int duration = (int) (119 * 1000 - timePass);
                            message.setDuration(duration);
                            CountDownInviteManager.getInstance(mApplication).startCountDownMessage(message);
                        }
                        ((ApplicationController) getContext().getApplicationContext()).getMessageBusiness()
                                .updateAllFieldsOfMessage(message);
                    }
                    // The duration in ms is divided by 1000 before formatting, so 89 000 ms is
                    // passed as 89 seconds.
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
    }

    /**
     * Applies chat text sizes, then the title, song details and gift button. Empty strings replace
     * missing values so a reused row shows no stale text.
     */
    private void drawHolder(ReengMessage message) {
        // getTextSizeChat returns a size in raw pixels, hence COMPLEX_UNIT_PX. Levels 4 and 5
        // separate secondary text from main text.
        mTvwCountDown.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSong.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        mTvwSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));

        mBtnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mBtnReInvite.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mBtnTryPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mBtnViaFB.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));

        // The title comes from the message's file name and is rendered as HTML.
        String content = message.getFileName();
        mTvwTitle.setText(TextHelper.fromHtml(content));

        mediaModel = message.getSongModel(mApplication.getMusicBusiness());

        // The countdown view is hidden on every bind, after checkAndUpdateStatus has already set
        // its text.
        mTvwCountDown.setVisibility(View.GONE);
        if (mediaModel != null) {
            Log.d(TAG, "drawHolder: " + mediaModel.toString());
            String songName = mediaModel.getName();
            String singerName = mediaModel.getSinger();
            String avatarSong = mediaModel.getImage();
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
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, avatarSong);
            // The gift button is hidden when the CRBT code is "0" or empty, when CRBT is disabled
            // in config, or when the thread type is not 0. It is shown only when none of these
            // apply.
            if("0".equals(mediaModel.getCrbtCode()))
                mIbnGiftCrbt.setVisibility(View.GONE);
            else if (!mApplication.getConfigBusiness().isEnableCrbt() || getThreadType() != 0||TextUtils.isEmpty(mediaModel.getCrbtCode())) {
                mIbnGiftCrbt.setVisibility(View.GONE);
            } else {
                mIbnGiftCrbt.setVisibility(View.VISIBLE);
            }

        } else {
            mTvwSong.setText("");
            mTvwSinger.setText("");
            mApplication.getAvatarBusiness().setSongAvatar(mImgAvtSong, "");
            mIbnGiftCrbt.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are rebuilt on every bind; each one forwards the currently bound message to the
     * interaction listener.
     */
    private void setListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is stopped before the cancel callback, so no further countdown
                // ticks are driven by the manager for this invite.
                CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(message);
                getMessageInteractionListener().onCancelInviteMusicClick(message);
            }
        });
        mBtnTryPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onTryPlayMusicClick(message);
            }
        });
        mBtnReInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onReinviteShareMusicClick(message);
            }
        });
        mBtnViaFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onInviteMusicViaFBClick(message);
            }
        });
        mIbnGiftCrbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mediaModel can be null only when the gift button was hidden in drawHolder.
                getMessageInteractionListener().onSendCrbtGift(message, mediaModel);
            }
        });
    }
}
