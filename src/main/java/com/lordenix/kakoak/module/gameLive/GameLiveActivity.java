/*
 * Plays a live game stream at full width above a fragment that shows the stream's details.
 * onCreate binds the views, records the screen size and sets the background, then asks the game
 * live service for data keyed by the user's phone number. The response callback adds
 * GameLiveFragment to the container, sizes frController for a 16:9 stream and starts a player
 * under a fresh playerKey. onResume, onPause and onDestroy drive that same player by key. A failed
 * request shows a dialog whose negative action closes the screen.
 */
package com.lordenix.kakoak.module.gameLive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.common.device.player.PlayerManager;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.gameLive.listener.GameLiveCallback;
import com.lordenix.kakoak.module.gameLive.listener.GameLiveService;
import com.lordenix.kakoak.module.gameLive.listener.response.GameLiveResponse;
import com.lordenix.kakoak.module.gameLive.model.GameLiveInfo;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.view.tab_video.VideoPlaybackControlView;
import com.tallaren.superapp.R;

import retrofit2.Response;

public class GameLiveActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = GameLiveActivity.class.getSimpleName();
    private ApplicationController appController;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.frVideo)
    FrameLayout frVideo;

    @BindView(R.id.frController)
    FrameLayout frController;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.bg)
    ImageView bg;

    /**
     * Created here; onToggleScreen recreates it only if it has become null, holding the activity's
     * lock.
     */
    private GameLiveService gameLiveService = new GameLiveService();
    private GameLiveInfo gameLiveInfo;
    /**
     * Set when the response arrives; names the one PlayerManager entry this screen creates and
     * later releases.
     */
    private String playerKey;
    /**
     * Read by updatePlayerHeight, so it must be filled before the first response.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Passes the id as the "GameId" extra of an intent for this activity.
     */
    public static void start(Context context, String gameId) {
        Intent starter = new Intent(context, GameLiveActivity.class);
        starter.putExtra("GameId", gameId);
        context.startActivity(starter);
    }

    private synchronized GameLiveService onToggleScreen() {
        if (gameLiveService == null) {
            gameLiveService = new GameLiveService();
        }
        return gameLiveService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws; ButterKnife.bind
        // follows setContentView so the annotated views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_live);
        ButterKnife.bind(this);
        appController = (ApplicationController) getApplication();
        onInviteRequested();
        onCaptureImage();
    }

    private void onInviteRequested() {
        //Set màn hình chính
        this.screenWidth = ScreenUtils.getScreenWidth(GameLiveActivity.this);
        this.screenHeight = ScreenUtils.getScreenHeight(GameLiveActivity.this);

        ImageLoader.loadDrawable(bg, R.drawable.bg_game_live);
    }

    private void onCaptureImage() {
        UserProfile userProfile = appController.getAccountManager().getCurrentProfile();
        // The request is keyed by the current profile's phone number; the callback then runs
        // either onResponse or onFailure.
        onToggleScreen().loadGameLive(userProfile.getPhoneNumber(), new GameLiveCallback<GameLiveResponse>() {
            @Override
            public void onResponse(Response<GameLiveResponse> response) {

                // A null response, body or data becomes a placeholder info with status -1 and an
                // empty message, so the fragment and player below always get a non-null object.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    gameLiveInfo = new GameLiveInfo();
                    gameLiveInfo.setStatus(-1);
                    gameLiveInfo.setMessage("");
                } else {
                    gameLiveInfo = response.body().getData();
                }

                replaceFragment(GameLiveFragment.newInstance(gameLiveInfo), R.id.container, false, false);


                Video video = new Video();
                video.setOriginalPath(gameLiveInfo.getStreamUrl());
                video.setAspectRatio(16f / 9f);
                video.setLive(true);

                //set player lên màn hình để phát video
                playerKey = String.valueOf(System.nanoTime());
                // The nanoTime-based key gives each load its own player entry; the frame is sized
                // before the player is attached to it.
                updatePlayerHeight(video.getAspectRatio());

                // The view and listener are attached, the player prepared and set to play when
                // ready, and the video itself is handed over 200 ms later through ivVideo's
                // message queue.
                PlayerManager.getPlayer(playerKey).setPlayerView(frVideo);
                PlayerManager.getPlayer(playerKey).addControlListener(playbackListener);

                PlayerManager.getPlayer(playerKey).prepare();
                PlayerManager.getPlayer(playerKey).setPlayWhenReady(true);

                ivVideo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayerManager.getPlayer(playerKey).playVideo(video);
                    }
                }, 200);


            }

            @Override
            public void onFailure(Throwable t) {


                // A failure that arrives while the screen is closing shows no dialog.
                if (isFinishing()) {
                    return;
                }
                MessageDialog dialog = new MessageDialog(GameLiveActivity.this, true);
                dialog.setMessage(getString(R.string.e601_error_but_undefined));
                // The negative button finishes the activity.
                dialog.setNegativeListener(new NegativeListener() {
                    @Override
                    public void onNegative(Object result) {
                        finish();
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });

    }

    /**
     * Only onRetryClicked acts, preparing the same keyed player again; every other control event
     * is ignored.
     */
    private VideoPlaybackControlView.PlaybackControlListener playbackListener = new VideoPlaybackControlView.PlaybackControlListener() {
        @Override
        public void onPlayClicked() {

        }

        @Override
        public void onRetryClicked() {
            PlayerManager.getPlayer(playerKey).prepare();
        }

        @Override
        public void onQualityChanged(String qualityLabel) {

        }

        @Override
        public void onSpeedChanged(String speedLabel) {

        }

        @Override
        public void onProgressChanged(long progress) {

        }

        @Override
        public void onPauseClicked() {

        }

        @Override
        public void onNextClicked() {


        }

        @Override
        public void onPreviousClicked() {

        }

        @Override
        public void onShareClicked() {

        }

        @Override
        public void onFullscreenChanged(boolean isFullscreen) {

        }

        @Override
        public void onRepeatModeChanged(int mode) {

        }

        @Override
        public void onMoreClicked() {

        }

        @Override
        public void onCloseClicked() {

        }

        @Override
        public void onMinimizeClicked() {

        }

        @Override
        public void onSettingsClicked() {

        }

        @Override
        public void onResizeModeChanged(int mode) {


        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onReplayClicked() {

        }

        @Override
        public void onBackClicked() {

        }

        @Override
        public void onFullscreenClicked(boolean isFullscreen) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes when visible; onPause only stops play-when-ready without releasing, so
        // the stream carries on upon return.
        PlayerManager.getPlayer(playerKey).setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerManager.getPlayer(playerKey).setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before the keyed player is released.
        PlayerManager.getPlayer(playerKey).removeControlListener(playbackListener);
        PlayerManager.getInstance().releasePlayer(playerKey);
        super.onDestroy();
    }


    /**
     * Width is the stored screen width and height is width divided by the ratio, truncated: 1080 /
     * (16/9) = 607.5, giving 607.
     */
    public void updatePlayerHeight(double aspectRatio) {
        ViewGroup.LayoutParams layoutParams = frController.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) ((double) layoutParams.width / aspectRatio);
        frController.setLayoutParams(layoutParams);
    }
}
