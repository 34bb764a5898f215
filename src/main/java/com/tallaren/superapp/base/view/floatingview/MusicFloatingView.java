/*
 * Runs as a service that shows a floating icon holding the current song's image, built on
 * FloatingViewManager. On the first start command it inflates the icon, places it at a saved
 * position snapped to a horizontal edge, loads the song image and registers with
 * PlayMusicController for playback updates. Touch results come back through the
 * FloatingViewListener callbacks, which either save the position or close playback. Clicking the
 * icon, closing music or finishing the view stops the service, and onDestroy unregisters the
 * listener and removes the views from the window.
 */
package com.tallaren.superapp.base.view.floatingview;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.base.utils.SharedPref;
import com.tallaren.superapp.controllers.PlayMusicController;
import com.tallaren.superapp.database.model.MediaModel;

public class MusicFloatingView extends Service implements FloatingViewListener, PlayMusicController.OnPlayMusicStateChange {
    /**
     * Intent extra key for a Rect that is passed to FloatingViewManager.setSafeInsetRect on the
     * first start.
     */
    public static final String EXTRA_CUTOUT_SAFE_AREA = "cutout_safe_area";
    private static final String TAG = "MusicFloatingView";
    private ApplicationController mApplication;
    private FloatingViewManager mFloatingViewManager;
    private SharedPref pref;
    private ImageView imvChatHead, btnPlay;
    /**
     * Refreshed by loadData from the controller; the icon image and animation are set only when it
     * is non-null.
     */
    private MediaModel currentSong;
    /**
     * Created once in onCreate and shared by the start, pause, play and stop helpers; a full turn
     * takes 5000 ms.
     */
    private RotateAnimationCustom rotateAnimation;

    /**
     * Static entry point for callers; a null context is ignored, and stopping leads to onDestroy,
     * which tears down the window views.
     */
    public static void stop(Context context) {
        if (context == null) return;
        context.stopService(new Intent(context, MusicFloatingView.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not a bound service; it is driven only by start and stop intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast requires the application object to be an ApplicationController, since loadData
        // and the callbacks reach the music controller through it.
        mApplication = (ApplicationController) getApplicationContext();
        pref = SharedPref.newInstance(this);
        if (rotateAnimation == null) {
            // Pivots at 0.5 relative to the view itself, so the image spins around its centre.
            rotateAnimation = new RotateAnimationCustom(0, 360, Animation.RELATIVE_TO_SELF,
                    .5f, Animation.RELATIVE_TO_SELF, .5f);
            rotateAnimation.setDuration(5000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.INFINITE);
        }
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start builds the window; later start intents to the running instance
        // return START_NOT_STICKY without adding a second icon.
        if (startId == 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager mWindowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
            mWindowManager.getDefaultDisplay().getMetrics(metrics);

            View iconView = LayoutInflater.from(this).inflate(AppResources.layout.layout_keeng_floating, null, false);
            imvChatHead = iconView.findViewById(AppResources.id.imvChatHead);
            btnPlay = iconView.findViewById(AppResources.id.btnPlay);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopFloatingService(MusicFloatingView.this);
                }
            });

            mFloatingViewManager = new FloatingViewManager(this, this);
            mFloatingViewManager.setFixedTrashIconImage(AppResources.drawable.ic_trash_fixed);
            mFloatingViewManager.setActionTrashIconImage(AppResources.drawable.ic_trash_action);
            // The Rect is read straight from the intent, so the intent must be non-null on this
            // first start.
            mFloatingViewManager.setSafeInsetRect((Rect) intent.getParcelableExtra(EXTRA_CUTOUT_SAFE_AREA));
            FloatingViewManager.Options options = new FloatingViewManager.Options();
            // Lets the icon go 16 dp past the screen edge, converted to pixels by density.
            options.overMargin = (int) (16 * metrics.density);

            int width = getResources().getDimensionPixelOffset(AppResources.dimen.floating_size);
            int defSpace = 8;
            // Default y is screen height minus (8 dp + 48 px) minus 300 px; for example, density 2
            // and 1920 px give 1920 - 64 - 300 = 1556.
            int maxHeight = metrics.heightPixels - (int) (defSpace * metrics.density + 48) - 300;
            int marginRight = -width;
            // Saved positions come from onTouchFinished; with nothing saved, x falls back to
            // -width and y to maxHeight.
            int x = pref.getInt("KEY_FLOATING_VIEW_POS_X", marginRight);
            int y = pref.getInt("KEY_FLOATING_VIEW_POS_Y", maxHeight);
            // Snap to the nearest horizontal edge
            options.floatingViewX = x < metrics.widthPixels / 2 - width / 2 ? marginRight : metrics.widthPixels;
            // y is used as saved, with no snapping; for x, a width of 1080 px and an icon of 150
            // px give a threshold of 540 - 75 = 465, so a saved 300 becomes -150 and a saved 600
            // becomes 1080.
            options.floatingViewY = y;
            mFloatingViewManager.addViewToWindow(iconView, options);
            loadData();
            // Registered only after imvChatHead is set, because onUpdateData calls loadData, which
            // writes into it.
            PlayMusicController.addPlayMusicStateChange(this);
        } else {
            return START_NOT_STICKY;
        }
        // The first-start path returns the default Service result.
        return super.onStartCommand(intent, flags, startId);
    }

    private void loadData() {
        // With no current song, the icon keeps its layout image and no animation is attached.
        currentSong = mApplication.getPlayMusicController().getCurrentSong();
        if (currentSong != null) {
            ImageBusiness.setImageNoAnime(currentSong.getImage(), AppResources.drawable.ic_keeng, imvChatHead);
            startAnimation();
            setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
        }
    }

    /**
     * Clears any running animation, then attaches rotateAnimation in a paused state; playAnimation
     * clears the pause so rotation continues from the frozen angle.
     */
    private void startAnimation() {
        stopAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.setPause(true);
        }
        if (imvChatHead != null) {
            imvChatHead.clearAnimation();
            imvChatHead.startAnimation(rotateAnimation);
        }
    }

    private void pauseAnimation() {
        if (rotateAnimation != null) {
            rotateAnimation.setPause(true);
        }
    }

    private void playAnimation() {
        if (rotateAnimation != null) {
            rotateAnimation.setPause(false);
        }
    }

    private void stopAnimation() {
        if (imvChatHead != null) {
            imvChatHead.clearAnimation();
        }
        if (rotateAnimation != null) {
            rotateAnimation.setPause(true);
        }
    }

    private void destroy() {
        // Unregisters first so that no playback callback reaches views that are being removed;
        // nulling the manager makes a second call skip the removal.
        PlayMusicController.removePlayMusicStateChange(this);
        if (mFloatingViewManager != null) {
            mFloatingViewManager.removeAllViewToWindow();
            mFloatingViewManager = null;
        }
        stopService();
    }

    @Override
    public void onFinishFloatingView() {
        // Closes playback through the controller before stopping, unlike onCloseMusic, which only
        // stops the service.
        mApplication.getPlayMusicController().closeMusic();
        stopService();
    }

    @Override
    public void onTouchFinished(boolean isFinishing, int x, int y) {
        // Only a touch that does not finish the view stores its end position; these keys feed the
        // defaults read in onStartCommand.
        if (!isFinishing) {
            StringBuilder sb = new StringBuilder();
            sb.append("Current position x:");
            sb.append(x);
            sb.append(", y:");
            sb.append(y);
            pref.putInt("KEY_FLOATING_VIEW_POS_X", x);
            pref.putInt("KEY_FLOATING_VIEW_POS_Y", y);
        }
    }

    /**
     * Static helper called by the icon's click listener.
     */
    static void stopFloatingService(MusicFloatingView musicFloatingView) {
        musicFloatingView.stopService();
    }

    private void stopService() {
        // Drops any foreground state and its notification; stopSelf then leads to onDestroy.
        stopForeground(true);
        stopSelf();
    }

    /**
     * Receives the controller's playing state; the body is empty, so the callbacks that pass the
     * state here leave the view unchanged.
     */
    public void setStateMediaPlayer(int stateMediaPlayer) {
    }

    @Override
    public void onChangeStateGetData() {
        setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
    }

    @Override
    public void onChangeStatePlaying(MediaModel entry) {
        setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
    }

    @Override
    public void onActionFromUser(MediaModel entry) {

    }

    @Override
    public void onChangeStatePreparing(MediaModel entry) {
        setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
    }

    @Override
    public void onChangeStateInfo(int type) {

    }

    @Override
    public void onChangeStateNone() {

    }

    @Override
    public void onChangeStateRepeat(int isRepeat) {

    }

    @Override
    public void onUpdateSeekBarProgress(int max, int progress) {

    }

    @Override
    public void onUpdateSeekBarBuffering(int percent) {

    }

    @Override
    public void onUpdateData(MediaModel song) {
        // A new song reloads the image and restarts the animation through loadData.
        loadData();
    }

    @Override
    public void onCallLoadDataFail(String er) {

    }

    @Override
    public void onCloseMusic() {
        // Playback was closed elsewhere, so only the service stops and the controller is not
        // called again.
        stopService();
    }
}
