/*
 * Runs the music bubble through FloatingViewManager, which owns the overlay window, dragging and
 * the delete target, while this service binds the current track's artwork and play state to the
 * bubble. On the first start it builds the view, restores the last saved position from PrefsHelper
 * and registers for player callbacks; moves are saved back under the same two keys. Deleting the
 * bubble stops the player and the service, tapping it or onServiceStop stops only the service, and
 * onDestroy releases the manager and unregisters.
 */
package com.lordenix.kakoak.base.view.floatingview;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ActivityCallbackRegistry;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.base.utils.PrefsHelper;
import com.lordenix.kakoak.database.model.MediaModel;
import com.tallaren.superapp.R;

public class MusicFloatingView extends Service implements ActivityCallbackRegistry.ActivityCallbackListener, FloatingViewListener {
    private FloatingViewManager floatingManager;
    private ApplicationController applicationController;
    private PrefsHelper prefs;
    private MediaModel mediaModel;
    private ImageView chatHeadView;
    private ImageView playButton;
    private RotateAnimationCustom rotateAnimation;

    /**
     * The rotation is built once per instance: a turn every 5000 ms at constant speed, repeating
     * without end. It is attached to the artwork only in startMediaAnimation.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        applicationController = (ApplicationController) getApplicationContext();
        prefs = PrefsHelper.getInstance(this);

        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimationCustom(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(5000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.INFINITE);
        }
    }

    /**
     * Only the first start builds the bubble; later starts return START_NOT_STICKY without
     * building another. The cutout safe area comes from the starting intent's extra and is handed
     * to the manager before show.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (startId == 1) {
            DisplayMetrics metrics = new DisplayMetrics();

            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            View floatingView = LayoutInflater.from(this).inflate(R.layout.layout_keeng_floating, null, false);
            chatHeadView = (ImageView) floatingView.findViewById(R.id.imvChatHead);
            playButton = (ImageView) floatingView.findViewById(R.id.btnPlay);

            floatingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("MusicFloatingView", "Onclick");
                    stopSelfService();
                }
            });

            floatingManager = new FloatingViewManager(this, this);
            floatingManager.setRemoveIcon(R.drawable.ic_trash_fixed);
            floatingManager.setRemoveActionIcon(R.drawable.ic_trash_action);
            floatingManager.setSafeArea((Rect) intent.getParcelableExtra("cutout_safe_area"));
            final FloatingViewManager.FloatingViewParams params = new FloatingViewManager.FloatingViewParams();
            params.margin = (int) (16 * metrics.density);
            // 8 dp plus 48 px: at density 3 that is 72 px, so on a screen 2000 px tall the default
            // y is 2000 - 72 - 300 = 1628.
            final int bottomNav = (int) (8 * metrics.density + 48);

            final int sizeFloating = getResources().getDimensionPixelOffset(R.dimen.floating_size);
            final int posXDefault = -sizeFloating;
            final int posYDefault = metrics.heightPixels - bottomNav - 300;

            final int posX = prefs.getInt("KEY_FLOATING_VIEW_POS_X", posXDefault);
            final int posY = prefs.getInt("KEY_FLOATING_VIEW_POS_Y", posYDefault);

            // Only the side of the saved x is kept: at or past the bubble's centre line it opens
            // at the right edge, otherwise at the default left x. Example: width 1080 and bubble
            // 168 give a threshold of 540 - 84 = 456, so a saved x of 500 becomes 1080 and 300
            // becomes -168. The saved y is used as is.
            params.x = posX >= (metrics.widthPixels / 2 - sizeFloating / 2) ? metrics.widthPixels : posXDefault;
            params.y = posY;

            floatingManager.show(floatingView, params);

            // Bound after show so chatHeadView and playButton are set before updatePlayIcon uses
            // playButton.
            bindMedia();

            ActivityCallbackRegistry.addListener(this);

            return super.onStartCommand(intent, flags, startId);
        } else {
            return START_NOT_STICKY;
        }
    }

    /**
     * Release floating view
     */
    @Override
    public void onDestroy() {
        Log.e("MusicFloatingView", "onDestroy");
        releaseFloatingView();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e("MusicFloatingView", "onBind");
        return null;
    }

    /**
     * Called by FloatingViewManager when the bubble is deleted: it stops playback as well as this
     * service.
     */
    @Override
    public void onViewDeleted() {
        Log.d("MusicFloatingView", "FloatingView has been deleted.");
        applicationController.getBillingManager().stopPlayer();
        stopSelfService();
    }

    /**
     * Positions are saved only for ordinary moves; while deleteSoon is true the bubble sits over
     * the delete target and that spot is not stored.
     */
    @Override
    public void onFloatingViewMoved(boolean deleteSoon, int x, int y) {
        if (deleteSoon) {
            Log.d("MusicFloatingView", "FloatingView will be deleted soon");
        } else {
            Log.d("MusicFloatingView", "Current position x:" + x + ", y:" + y);
            prefs.putInt("KEY_FLOATING_VIEW_POS_X", x);
            prefs.putInt("KEY_FLOATING_VIEW_POS_Y", y);
        }
    }

    /**
     * Unregisters first so player callbacks stop reaching the views, then releases the manager and
     * nulls it, so a repeated call skips the release.
     */
    private void releaseFloatingView() {
        ActivityCallbackRegistry.removeListener(this);
        if (floatingManager != null) {
            floatingManager.release();
            floatingManager = null;
        }

        stopSelfService();
    }

    /**
     * Lets other code stop the bubble; a null context is ignored.
     */
    public static void stopFloatingService(Context context) {
        if (context == null) {
            return;
        }
        context.stopService(new Intent(context, MusicFloatingView.class));
    }

    private void stopSelfService() {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onEvent(String name) {

    }

    @Override
    public void onBadge(int badge) {

    }

    @Override
    public void onCount(int count) {

    }

    /**
     * Only the button is refreshed here; new artwork is bound in onMediaLoaded.
     */
    @Override
    public void onMediaChanged(MediaModel mediaModel) {
        updatePlayIcon(applicationController.getBillingManager().getPlayState());
    }

    @Override
    public void onState(int state) {

    }

    @Override
    public void onPlayStateChanged() {
        updatePlayIcon(applicationController.getBillingManager().getPlayState());
    }

    @Override
    public void onMediaStopped(MediaModel mediaModel) {

    }

    @Override
    public void onMediaPaused(MediaModel mediaModel) {
        updatePlayIcon(applicationController.getBillingManager().getPlayState());
    }

    @Override
    public void onServiceStop() {
        stopSelfService();
    }

    @Override
    public void onMediaLoaded(MediaModel mediaModel) {
        bindMedia();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {

    }

    /**
     * Same mapping as in KeengFloatingViewService: 5 shows pause and resumes the spin, 6 shows
     * play and freezes it, and every other value shows play and leaves the rotation as it was.
     */
    public void updatePlayIcon(int playState) {
        switch (playState) {
            case 0:
            case 1:
            case 2:
            case 3:
                playButton.setImageResource(R.drawable.exo_icon_play);
                break;
            case 5:
                playButton.setImageResource(R.drawable.exo_icon_pause);
                startRotation();
                break;
            case 6:
                playButton.setImageResource(R.drawable.exo_icon_play);
                stopRotation();
                break;
            default:
                playButton.setImageResource(R.drawable.exo_icon_play);
                break;
        }
    }

    private void startRotation() {
        if (rotateAnimation != null)
            rotateAnimation.setPaused(false);
    }

    private void stopRotation() {
        if (rotateAnimation != null)
            rotateAnimation.setPaused(true);
    }

    /**
     * Reattaches the rotation in its paused state, so new artwork stays still until updatePlayIcon
     * receives state 5.
     */
    private void startMediaAnimation() {
        resetAnimation();
        if (rotateAnimation != null)
            rotateAnimation.setPaused(true);

        if (chatHeadView != null) {
            chatHeadView.clearAnimation();
            chatHeadView.startAnimation(rotateAnimation);
        }
    }

    private void resetAnimation() {
        if (chatHeadView != null) {
            chatHeadView.clearAnimation();
        }

        if (rotateAnimation != null)
            rotateAnimation.setPaused(true);
    }

    /**
     * Does nothing when there is no current media, leaving the previous artwork and icon.
     * Otherwise it loads the artwork with ic_keeng as placeholder and syncs the rotation and
     * button.
     */
    private void bindMedia() {
        mediaModel = applicationController.getBillingManager().getCurrentMedia();

        if (mediaModel != null) {
            ImageLoader.loadImage(mediaModel.getImage(), R.drawable.ic_keeng, chatHeadView);
            startMediaAnimation();
            updatePlayIcon(applicationController.getBillingManager().getPlayState());
        }
    }
}
