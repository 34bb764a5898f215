/*
 * Screen that plays a live game stream next to a game fragment. On creation it reads the current
 * account's JID number and requests game info for it. When the reply arrives, the activity shows
 * GameLiveFragment with that info, or with a placeholder marked active -1 when the reply is empty.
 * It then creates a live player under a name unique to this screen and attaches it to the video
 * frame. The same player name links the player's setup, its pause and resume with the lifecycle,
 * and its release in onDestroy; a failed request shows a dialog that closes the screen.
 */
package com.tallaren.superapp.module.gameLive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.player.LordeNixPlayerUtil;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.gameLive.model.LiveGameModel;
import com.tallaren.superapp.module.gameLive.network.APICallBack;
import com.tallaren.superapp.module.gameLive.network.RetrofitClientInstance;
import com.tallaren.superapp.module.gameLive.network.parse.RestGameInfo;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.ui.view.tab_video.VideoPlaybackControlView;

import retrofit2.Response;

public class GameLiveActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = "GameLiveActivity";

    RelativeLayout container;
    FrameLayout frVideo;
    FrameLayout frController;
    ImageView ivVideo;
    ImageView bg;

    private ApplicationController app;

    private String playerName;

    /**
     * Created eagerly. The getter below rebuilds it under a lock only if it is null.
     */
    private RetrofitClientInstance retrofitClientInstance = new RetrofitClientInstance();
    private LiveGameModel currentGameInfo;
    private int widthScreen, heightScreen;

    private synchronized RetrofitClientInstance getRetrofitClient() {
        if (retrofitClientInstance == null)
            retrofitClientInstance = new RetrofitClientInstance();
        return retrofitClientInstance;
    }

    private void initView() {
        // Screen width is read here, before loadData, because setSizeFrameVideo depends on it when
        // the reply arrives.
        widthScreen = ScreenManager.getWidth(this);
        heightScreen = ScreenManager.getHeight(this);

        ImageBusiness.setResource(bg, AppResources.drawable.bg_game_live);
    }

    private void loadData() {
        String id;
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        id = account.getJidNumber();
        // Both callbacks run later, after onCreate has returned, and each touches views and the
        // activity state.
        getRetrofitClient().getGameInfo(id, new APICallBack<RestGameInfo>() {
            @Override
            public void onResponse(Response<RestGameInfo> response) {
                // Any missing layer (no response, no body or no result) leads to the placeholder:
                // inactive (-1) with an empty stream link, so the fragment and the player still
                // get a non-null model.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    currentGameInfo = response.body().getResult();
                } else {
                    currentGameInfo = new LiveGameModel();
                    currentGameInfo.setActive(-1);
                    currentGameInfo.setLinkGame("");
                }
                executeFragmentTransaction(GameLiveFragment.newInstance(currentGameInfo), AppResources.id.container, false, false);

                //Player//
                Video video = new Video();
                video.setOriginalPath(currentGameInfo.getLinkGame());
                // About 1.78, a 16:9 frame; it also drives the controller frame height in
                // setSizeFrameVideo.
                video.setAspectRatio(1.7777777910232544d);
                video.setLive(true);
                // nanoTime gives a per-launch key into LordeNixPlayerUtil's players. The same key
                // must be used in every later call, including the removal in onDestroy.
                playerName = String.valueOf(System.nanoTime());
                setSizeFrameVideo(video.getAspectRatio());
                LordeNixPlayerUtil.getPlayer(playerName).addPlayerViewTo(frVideo);
                LordeNixPlayerUtil.getPlayer(playerName).addControllerListener(callBackListener);
                // Streaming setup and play-when-ready are applied before prepare, so playback can
                // start as soon as the source is ready.
                LordeNixPlayerUtil.getPlayer(playerName).setupGameStreaming();
                LordeNixPlayerUtil.getPlayer(playerName).setPlayWhenReady(true);

                // Prepare is posted 200 ms later on ivVideo's message queue, after the player view
                // and listener were attached above.
                ivVideo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LordeNixPlayerUtil.getPlayer(playerName).prepare(video);
                    }
                }, 200);
            }

            @Override
            public void onError(Throwable error) {
                // The dialog is skipped when the activity is already closing, since it cannot be
                // shown on a finishing window.
                if (isFinishing()) {
                    return;
                }
                DialogMessage dialog = new DialogMessage(GameLiveActivity.this, true);
                dialog.setMessage(getString(AppResources.string.e601_error_but_undefined));
                // Dismissing through the negative button finishes this screen, so an error always
                // leads back out of it.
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
     * The game id is passed under the "GameId" extra.
     */
    public static void start(Context context, String gameID) {
        Intent i = new Intent(context, GameLiveActivity.class);
        i.putExtra("GameId", gameID);
        context.startActivity(i);
    }

    /**
     * When launched from the video player, that player screen is finished, so back navigation
     * skips it.
     */
    public static void startActivity(BaseSlidingFragmentActivity from, Video video) {
        Intent intent = new Intent(from, GameLiveActivity.class);
        intent.putExtra("VIDEO", video);
        from.startActivity(intent);
        if(from instanceof VideoPlayerActivity){
            from.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.activity_game_live);

        // The application is assigned before loadData, which reads the current account from it.
        app = (ApplicationController) getApplication();
        initView();
        loadData();

    }

    /**
     * Nearly every callback is empty. The exception is autoSwitchPlayer, which re-applies game
     * streaming setup on the same named player.
     */
    private VideoPlaybackControlView.CallBackListener callBackListener = new VideoPlaybackControlView.CallBackListener() {
        @Override
        public void onShowAd() {

        }

        @Override
        public void onHideAd() {

        }

        @Override
        public void onPlayerError(String message) {

        }

        @Override
        public void onPlayerStateChanged(int state) {

        }

        @Override
        public void onPlayPause(boolean playing) {

        }

        @Override
        public void onMute(boolean isMute) {

        }

        @Override
        public void onReplay() {

        }

        @Override
        public void onQuality() {

        }

        @Override
        public void onFullScreen() {

        }

        @Override
        public void onSmallScreen() {

        }

        @Override
        public void onPlayNextVideo() {

        }

        @Override
        public void onPlayPreviousVideo() {

        }

        @Override
        public void onHaveSeek(boolean isSeek) {

        }

        @Override
        public void onMoreClick() {

        }

        @Override
        public void onVisibilityChange(int visibility) {

        }

        @Override
        public void onRequestAds(String request) {

        }

        @Override
        public void onTimeChange(long pos) {

        }

        @Override
        public void autoSwitchPlayer() {
            LordeNixPlayerUtil.getPlayer(playerName).setupGameStreaming();
        }

        @Override
        public void onHideController() {

        }

        @Override
        public void onShowController() {

        }

        @Override
        public void onClickViewFrame() {

        }
    };

    @Override
    protected void onDestroy() {
        // The listener is detached before the player is removed from the registry, while the name
        // still resolves to that player.
        LordeNixPlayerUtil.getPlayer(playerName).removeControllerListener(callBackListener);
        LordeNixPlayerUtil.getInstance().removerPlayerBy(playerName);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the screen is hidden; onResume turns it back on.
        LordeNixPlayerUtil.getPlayer(playerName).setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        LordeNixPlayerUtil.getPlayer(playerName).setPlayWhenReady(true);
    }

    /**
     * Sizes the controller frame to full screen width with a height from the ratio, for example
     * width 1080 and ratio 1.78 gives about 607 px.
     */
    public void setSizeFrameVideo(double ratio) {
        ViewGroup.LayoutParams params = frController.getLayoutParams();
        params.width = widthScreen;
        params.height = (int) (widthScreen / ratio);
        frController.setLayoutParams(params);
    }

}
