/*
 * Drives a music bar view: it binds the bar's widgets from a root view, shows or hides the bar,
 * and redraws its buttons, title and progress from an integer player state. setInfo is the main
 * entry; it fills the title and thumbnail, then calls setStateMediaPlayer and setProgress. A
 * CountDownTimer can hide the bar on its own after three seconds, and the
 * isProvisionalHiddenMusicBar flag records that. The OnStateMusicBarChange listener is called
 * without a null check, so setStateMusicBarListener must run before showMediaPlayer or before the
 * timer finishes.
 */
package com.tallaren.superapp.util;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.easyvideoplayer.Util;
import de.hdodenhof.circleimageview.CircleImageView;

public class ControlMedia {


    /**
     * Delay in milliseconds before the timer hides the bar.
     */
    private final int TIME_HIDDEN_MUSIC_BAR = 3000;
    private static String TAG = "ControlMedia";
    private View mRoot;
    private View mViewPlay;
    private ImageView btnPlay;
    private ImageView btnClose;
    private ImageView btnNext;
    private TextView tvName, tvDuration;
    private SeekBar mSeekbar;
    private CircleImageView mImgThumb;
    private ProgressLoading mProgresLoading;
    private ApplicationController mApplication;
    private MusicBusiness mMusicBusiness;
    /**
     * True after the bar was hidden, either by showMediaPlayer(false) or by the timer finishing;
     * false while it is shown.
     */
    private boolean isProvisionalHiddenMusicBar = false;
    private CountDownTimer mCountDownTimer;
    private OnStateMusicBarChange mStateMusicBarListener;

    public ControlMedia(View mRoot, ApplicationController mApplication) {
        this.mRoot = mRoot;
        mViewPlay = mRoot.findViewById(R_2.id.layout_play);
        btnPlay = (ImageView) mRoot.findViewById(R_2.id.media_play);
        btnClose = (ImageView) mRoot.findViewById(R_2.id.media_close);
        btnNext = (ImageView) mRoot.findViewById(R_2.id.media_next);
        tvName = (TextView) mRoot.findViewById(R_2.id.media_name);
        tvDuration = (TextView) mRoot.findViewById(R_2.id.media_duration);
        mSeekbar = (SeekBar) mRoot.findViewById(R_2.id.media_buffer);
        // Zero padding lets the seek bar track reach the edges of its layout.
        mSeekbar.setPadding(0, 0, 0, 0);

        mImgThumb = (CircleImageView) mRoot.findViewById(R_2.id.media_thumb);
        mProgresLoading = (ProgressLoading) mRoot.findViewById(R_2.id.media_loading);

        isProvisionalHiddenMusicBar = false;
        this.mApplication = mApplication;
        mMusicBusiness = mApplication.getMusicBusiness();

        // hides the music bar after a short delay on small screens
        mCountDownTimer = new CountDownTimer(TIME_HIDDEN_MUSIC_BAR, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isProvisionalHiddenMusicBar = true;
                mRoot.setVisibility(View.GONE);
                mStateMusicBarListener.onShowMusicBar(false);
            }
        };
    }

    /**
     * Showing the bar clears the provisional flag, and hiding it sets the flag. Either way the
     * listener is told the new visibility.
     */
    public void showMediaPlayer(boolean isShow) {
        if (isShow) {
            mRoot.setVisibility(View.VISIBLE);
            int heightPixels = mApplication.getHeightPixels();
            double density = mApplication.getDensity();
            // Auto-hide starts only when there is no room listener, density is below 1.5 and
            // height is below 400 pixels. For example, density 1.0 and height 320 start the timer,
            // while density 2.0 never does.
            if (!mApplication.getMusicBusiness().isExistListenerRoom() && density < 1.5 && heightPixels < 400)
                mCountDownTimer.start();

            isProvisionalHiddenMusicBar = false;
        } else {
            mRoot.setVisibility(View.GONE);
            // Cancelling keeps a pending timer from hiding the bar again and calling the listener
            // a second time.
            mCountDownTimer.cancel();
            isProvisionalHiddenMusicBar = true;
        }

        mStateMusicBarListener.onShowMusicBar(isShow);

    }

    public int getVisibility() {
        return mRoot.getVisibility();
    }

    /**
     * One listener serves all three buttons, so the caller must tell them apart by the clicked
     * view.
     */
    public void setOnClick(View.OnClickListener onClick) {
        btnPlay.setOnClickListener(onClick);
        btnClose.setOnClickListener(onClick);
        btnNext.setOnClickListener(onClick);
    }

    /**
     * True shows the loading indicator and hides the play button and the next button. False shows
     * the play button, and the next button appears only in a room playlist or for a solo listener,
     * replacing the play layout.
     */
    private void drawStateAction(boolean isPlay) {
        if (isPlay) {
            btnNext.setVisibility(View.GONE);
            mViewPlay.setVisibility(View.VISIBLE);
            mProgresLoading.setVisibility(View.VISIBLE);
            btnPlay.setVisibility(View.INVISIBLE);
        } else {
            mProgresLoading.setVisibility(View.INVISIBLE);
            btnPlay.setVisibility(View.VISIBLE);
            if (mMusicBusiness == null) {
                btnNext.setVisibility(View.GONE);
                mViewPlay.setVisibility(View.VISIBLE);
            } else if (mMusicBusiness.isExistListenerRoom() && mMusicBusiness.isPlayList()) {
                btnNext.setVisibility(View.VISIBLE);
                mViewPlay.setVisibility(View.GONE);
            } else if (mMusicBusiness.isExistListenerSolo()) {
                btnNext.setVisibility(View.VISIBLE);
                mViewPlay.setVisibility(View.GONE);
            } else {
                btnNext.setVisibility(View.GONE);
                mViewPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isProvisionalHiddenMusicBar() {
        return isProvisionalHiddenMusicBar;
    }

    /**
     * A null media returns before any widget changes. Title and singer come from the media, except
     * in a room that is not a playlist. There the title is formatted with the accepted friend's
     * name, falling back to the thread name, and the singer line is the room description.
     */
    public void setInfo(final MediaModel media, int state, ThreadMessage thread) {
        Log.d(TAG, "setInfo " + state);
        if (media == null)
            return;
        int iconNext = 0;
        Resources res = mApplication.getResources();
        String title = media.getName();
        String singer = media.getSinger();
        if (mMusicBusiness == null) {
            iconNext = R_2.drawable.ic_voicemail_next;
        } else if (mMusicBusiness.isExistListenerRoom()) {
            if (mMusicBusiness.isPlayList()) {
                title = media.getName();
                singer = media.getSinger();

            } else {
                if (thread != null) {
                    String senderName = mMusicBusiness.getCurrentFriendNameAccepted();
                    if (TextUtils.isEmpty(senderName))
                        senderName = thread.getThreadName();
                    title = String.format(res.getString(R_2.string.desc_song_room), senderName, media.getName());
                } else {
                    title = media.getName();
                }
                singer = mMusicBusiness.getDescSongRoom();

            }
            iconNext = R_2.drawable.ic_voicemail_next;
        } else {
            // With no room listener, the next button gets the change icon instead of the next
            // icon.
            iconNext = R_2.drawable.ic_voicemail_change;
        }

        btnNext.setImageResource(iconNext);
        tvName.setText(TextHelper.fromHtml(String.format(res.getString(R_2.string.media_title), title, singer)));
        tvName.setSelected(true);

        mApplication.getAvatarBusiness().setSongAvatar(mImgThumb, media.getImage());

        setStateMediaPlayer(state);

        ApplicationController application = (ApplicationController) mApplication;
        // The second argument, shown in the duration text, is the controller's current media
        // position.
        setProgress(application.getPlayMusicController().getCurrentProgress()
                , application.getPlayMusicController().getCurrentMediaPosition());
    }

    /**
     * States 0 to 3 and any value not listed draw the loading layout and reset progress to zero; 5
     * and 6 draw the play button with different icons.
     */
    public void setStateMediaPlayer(int state) {
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                drawStateAction(true);
                setProgress(0, 0);
                break;
            case 5:
                drawStateAction(false);
                btnPlay.setImageResource(R_2.drawable.ic_voicemail_pause);
                break;
            case 6:
                drawStateAction(false);
                // These lines override the layout that drawStateAction chose, so state 6 always
                // shows the play layout and hides the next button, whatever the listener mode.
                mViewPlay.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                btnPlay.setImageResource(R_2.drawable.ic_voicemail_play);
                break;
            case 8:
            case 9:
                // the bar keeps its current state
                break;
            default:
                drawStateAction(true);
                setProgress(0, 0);
                break;
        }
    }

    public void setProgress(int progress, int duration) {
        mSeekbar.setProgress(progress);
        // Only the duration text is formatted; the seek bar takes the progress value unchanged.
        tvDuration.setText(Util.getDurationString(duration, false));
    }

    public void setStateMusicBarListener(OnStateMusicBarChange onStateMusicBarListener) {
        this.mStateMusicBarListener = onStateMusicBarListener;
    }

    public interface OnStateMusicBarChange {
        void onShowMusicBar(boolean isShow);
    }
}
