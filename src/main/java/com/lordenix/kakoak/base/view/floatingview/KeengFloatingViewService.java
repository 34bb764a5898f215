/*
 * Shows a music bubble as a system overlay window that spins the current track's artwork, mirrors
 * the player's play state on its button, and lets the user drag it, with a remove target that
 * appears at the bottom after a delay. onStartCommand builds both overlay windows on the first
 * start only and registers the service for player callbacks. Those callbacks feed refreshMedia and
 * updatePlayIcon, which drive the shared rotateAnimation. DragController handles touches within
 * bounds computed here, while the touch callbacks show and hide the remove window. onDestroy
 * cancels the slide timers, removes both windows and nulls windowManager, which the timer and
 * layout methods check before touching windows.
 */
package com.lordenix.kakoak.base.view.floatingview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ActivityCallbackRegistry;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.base.utils.Logger;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.database.model.MediaModel;
import com.tallaren.superapp.R;

public class KeengFloatingViewService extends Service implements ActivityCallbackRegistry.ActivityCallbackListener {

    //Root
    protected final String tag = this.getClass().getSimpleName();
    private ApplicationController applicationController;
    //Floating and remove view
    private RelativeLayout floatingView;
    private RelativeLayout removeView;
    //View
    private ImageView chatHeadView;
    private ImageView removeIcon;
    private ImageView playButton;
    //Data
    private MediaModel mediaModel;
    //Animation
    private CountDownTimer slideLeftTimer;
    private CountDownTimer slideRightTimer;
    private RotateAnimationCustom rotateAnimation;
    //Drag
    private DragController dragController;
    /**
     * Milliseconds between a touch and the remove target appearing, used as the postDelayed delay
     * in onTouched.
     */
    protected final int longPressDelay = 300;
    //Window
    private Point screenSize = new Point();
    /**
     * Records which edge snapToEdge chose last; true until the first snap.
     */
    private boolean snappedLeft = true;
    private WindowManager windowManager;
    /**
     * Remove icon size read from its layout params on each touch and written back on release, so
     * positionRemoveView centres it using the size captured at touch time.
     */
    private int removeIconWidth = 0;
    private int removeIconHeight = 0;
    Handler handler = new Handler();
    /**
     * Posted by onTouched and run on the main thread after longPressDelay; it makes the remove
     * window visible and then moves it to the bottom centre computed from the current screen size.
     */
    Runnable showRemoveRunnable = new Runnable() {
        @Override
        public void run() {

            removeView.setVisibility(View.VISIBLE);
            positionRemoveView();
        }
    };

    public KeengFloatingViewService() {}

    /**
     * Builds the artwork rotation once per service instance: a full turn every 5000 ms around the
     * view centre, at constant speed from the linear interpolator, repeating without end. It is
     * attached to the view only later, in startMediaAnimation, and stays paused until the play
     * state resumes it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Logger.info(tag, "MusicFloatingView.onCreate()");

        applicationController = (ApplicationController) getApplicationContext();

        rotateAnimation = new RotateAnimationCustom(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
    }

    /**
     * Pulls the current media from the billing manager; when it is null nothing changes and the
     * view keeps whatever image and icon it had. Otherwise it loads the artwork with ic_keeng as
     * placeholder, reattaches the rotation in its paused state and syncs the button to the current
     * play state. chatHeadView and playButton must already be set, since updatePlayIcon
     * dereferences playButton.
     */
    private void refreshMedia() {
        mediaModel = applicationController.getBillingManager().getCurrentMedia();

        if (mediaModel != null) {
            ImageLoader.loadImage(mediaModel.getImage(), R.drawable.ic_keeng, chatHeadView);
            startMediaAnimation();
            updatePlayIcon(applicationController.getBillingManager().getPlayState());
        }
    }

    /**
     * Creates the two overlay windows in order: the hidden remove target, then the bubble. Both
     * use wrap-content size, top-left gravity so x and y are pixel offsets from the screen corner,
     * FLAG_NOT_FOCUSABLE so key input stays with the app underneath, and a translucent pixel
     * format.
     */
    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void setupViews() {

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        int overlay;
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases take
        // the priority phone type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            overlay = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            overlay = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        }

        // Inflate layout & Add view
        removeView = (RelativeLayout) inflater.inflate(R.layout.layout_keeng_floating_remove, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, overlay, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        removeView.setVisibility(View.GONE);
        removeIcon = (ImageView) removeView.findViewById(R.id.imvRemove);
        windowManager.addView(removeView, params);

        // Inflate layout & Add view
        floatingView = (RelativeLayout) inflater.inflate(R.layout.layout_keeng_floating, null);
        chatHeadView = (ImageView) floatingView.findViewById(R.id.imvChatHead);
        playButton = (ImageView) floatingView.findViewById(R.id.btnPlay);
        // Runs before addView so the bubble is added with its artwork and icon already bound.
        refreshMedia();

        //Screen dimensions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            windowManager.getDefaultDisplay().getSize(screenSize);
        } else {
            int width = windowManager.getDefaultDisplay().getWidth();
            int height = windowManager.getDefaultDisplay().getHeight();
            screenSize.set(width, height);
        }

        // Add view
        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, overlay, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params1.gravity = Gravity.TOP | Gravity.LEFT;
        // Starts the bubble a fifth of 60 dp past the left edge, matching getMinX: at density 3,
        // 180 px gives x = -36, with y 200 px from the top.
        int initX = -PackageUtils.dpToPx(60) / 5;
        int initY = 200;
        params1.x = initX;
        params1.y = initY;

        windowManager.addView(floatingView, params1);

        //Setup drag
        setupDragging();
    }

    /**
     * Gives DragController its movement limits and touch callbacks. Horizontally the bubble may
     * hang a fifth of its width past either edge: with width 150 and screen width 1080, x ranges
     * from -30 to 1080 - 150 + 30 = 960. Vertically it stays between the top and getBottomOffset
     * above the bottom. The bounds read the floatingView size on every call, so they follow the
     * measured view.
     */
    private void setupDragging() {
        dragController = new DragController(floatingView, new DragController.DragBoundsProvider() {

            @Override
            public float getMinX(float viewWidth) {
                return -floatingView.getWidth() / 5;
            }

            @Override
            public float getMaxX(float screenWidth) {
                float extra = floatingView.getWidth() / 5;
                return screenWidth - (float) floatingView.getWidth() + extra;
            }

            @Override
            public float getMaxY(float screenHeight) {
                return screenHeight - (float) floatingView.getHeight() - (float) getBottomOffset();
            }

            @Override
            public float getMinY(float screenHeight) {
                return 0;
            }
        });
        dragController.setScreenWidth(screenSize.x);
        dragController.setScreenHeight(screenSize.y);
        dragController.setDragEventListener(new DragController.DragEventListener() {
            @Override
            public void onClick(float x, float y) {
                Logger.debug(tag, "State: onClick");
            }

            @Override
            public void onLongClick(float x, float y) {
                Logger.debug(tag, "State: onLongClick + x: " + x + " y: " + y);
            }

            @Override
            public void onTouchOutside() {
                Logger.debug(tag, "State: onTouchOutside");
            }

            // Captures the remove icon size so onReleased can restore it, then schedules
            // showRemoveRunnable after longPressDelay.
            @Override
            public void onTouched(float x, float y) {
                Logger.debug(tag, "State: onTouched + x: " + x + " y: " + y);

                removeIconWidth = removeIcon.getLayoutParams().width;
                removeIconHeight = removeIcon.getLayoutParams().height;

                handler.postDelayed(showRemoveRunnable, longPressDelay);
            }

            @Override
            public void onMoved(float diffX, float diffY) {
                Logger.debug(tag, "State: onMoved + diffY: " + diffX + " diffY: " + diffY);

            }

            // Hides the remove target and restores the icon size captured in onTouched.
            @Override
            public void onReleased(float x, float y) {
                Logger.debug(tag, "State: onReleased + x: " + x + " y: " + y);
                removeView.setVisibility(View.GONE);
                removeIcon.getLayoutParams().width = removeIconWidth;
                removeIcon.getLayoutParams().height = removeIconHeight;
            }

            @Override
            public void onAnimationCompleted() {
                Logger.debug(tag, "State: onAnimationCompleted");
            }
        });
    }

    /**
     * Centres the remove target horizontally and places it 20 dp above the bottom offset. Example:
     * screen 1080x1920, icon 200x200, bottom offset 69 and 20 dp = 60 px give x = (1080 - 200) / 2
     * = 440 and y = 1920 - (200 + 69) - 60 = 1591. Returns early once onDestroy has cleared
     * windowManager.
     */
    private void positionRemoveView() {
        Logger.info(tag, "Show layout remove");

        if (windowManager == null)
            return;

        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) removeView.getLayoutParams();

        int x = (screenSize.x - removeIconWidth) / 2;
        int y = screenSize.y - (removeIconHeight + getBottomOffset()) - PackageUtils.dpToPx(20);

        layoutParams.x = x;
        layoutParams.y = y;

        windowManager.updateViewLayout(removeView, layoutParams);
    }

	/**
	 * Re-reads the display size on rotation, since width and height swap, and moves the bubble
	 * back inside the new screen. Does nothing before setupViews or after onDestroy.
	 */
	@Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (windowManager == null)
            return;

        //Screen dimensions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            windowManager.getDefaultDisplay().getSize(screenSize);
        } else {
            int width = windowManager.getDefaultDisplay().getWidth();
            int height = windowManager.getDefaultDisplay().getHeight();
            screenSize.set(width, height);
        }

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatingView.getLayoutParams();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.info(tag, "MusicFloatingView.onConfigurationChanged -> landscap");
            // Check if the button is under the bottom side
            if (params.y + (floatingView.getHeight() + getBottomOffset()) > screenSize.y) {
                params.y = screenSize.y - (floatingView.getHeight() + getBottomOffset());
                windowManager.updateViewLayout(floatingView, params);
            }

            // An x of zero or one at or beyond the new width is left alone; other positions are
            // snapped again against the new width.
            if (params.x != 0 && params.x < screenSize.x) {
                snapToEdge(screenSize.x);
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.info(tag, "MusicFloatingView.onConfigurationChanged -> portrait");

            // Check if the button is beyond the right side
            if (params.x > screenSize.x) {
                snapToEdge(screenSize.x);
            }
        }
    }

    /**
     * Picks the side by comparing the given width with half the screen width and records it in
     * snappedLeft. Both callers pass screenSize.x, which for any positive width selects the right
     * side.
     */
    private void snapToEdge(int screenWidth) {

        if (screenWidth <= screenSize.x / 2) {
            snappedLeft = true;
            animateToLeft(screenWidth);
        } else {
            snappedLeft = false;
            animateToRight(screenWidth);
        }
    }

    /**
     * Slides the bubble toward the left edge over 500 ms in 5 ms ticks, with the damped
     * oscillation giving an overshoot-and-settle motion, then parks it 20 px past the edge. The
     * timer reads the view's layout params once, so every tick changes the same object.
     */
    private void animateToLeft(final int screenWidth) {

        if (windowManager == null)
            return;

        final int x = screenSize.x - screenWidth - 40;

        slideLeftTimer = new CountDownTimer(500, 5) {

            WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatingView.getLayoutParams();

            public void onTick(long t) {

                // millisUntilFinished counts down from 500, so step is the number of 5 ms ticks
                // elapsed, from 0 to about 100.
                long step = (500 - t) / 5;

                params.x = 0 - (int) (dampedOscillation(step, x));

                if (windowManager != null)
                    windowManager.updateViewLayout(floatingView, params);
            }

            public void onFinish() {
                params.x = 0 - 20;
                if (windowManager != null)
                    windowManager.updateViewLayout(floatingView, params);
            }
        }.start();
    }

    /**
     * Same timing as animateToLeft, but the offset is added to a resting x of screenSize.x minus
     * the view width. Example: screen 1080, view 150, amplitude 1080: step 0 puts x at 2010, off
     * screen, and the motion decays toward 930. onFinish then sets 935, so the bubble pokes 5 px
     * past the right edge.
     */
    private void animateToRight(final int screenWidth) {

        if (windowManager == null)
            return;

        slideRightTimer = new CountDownTimer(500, 5) {

            WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatingView.getLayoutParams();

            public void onTick(long t) {

                long step = (500 - t) / 5;

                params.x = screenSize.x + (int) (dampedOscillation(step, screenWidth)) - floatingView.getWidth();

                if (windowManager != null)
                    windowManager.updateViewLayout(floatingView, params);
            }

            public void onFinish() {
                params.x = screenSize.x - floatingView.getWidth() + 5;
                if (windowManager != null)
                    windowManager.updateViewLayout(floatingView, params);
            }
        }.start();
    }

    /**
     * Returns A times e^(-0.055 t) times cos(0.08 t): exactly A at t = 0, near zero around t = 20
     * (cos 1.6 is about -0.03), then swinging back and forth with a shrinking envelope that is
     * about 0.004 by t = 100.
     */
    private double dampedOscillation(long t, long A) {

        return (A * Math.exp(-0.055 * t) * Math.cos(0.08 * t));
    }

    /**
     * 25 dp rounded up to whole pixels: density 2.75 gives 68.75, so 69 px. It is the strip kept
     * clear at the bottom by the drag bounds, the rotation clamp and the remove target.
     */
    private int getBottomOffset() {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        float dp = 25f;
        return (int) Math.ceil(density * dp);
    }

    /**
     * Only the first start (startId 1) builds the windows and registers for callbacks; later
     * starts return START_NOT_STICKY without adding a second set of windows.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Logger.info(tag, "MusicFloatingView.onStartCommand() -> startId=" + startId);

        if (startId == 1) {
            // Setup your view if is first start
            setupViews();

            ActivityCallbackRegistry.addListener(this);

            return super.onStartCommand(intent, flags, startId);
        } else {
            return Service.START_NOT_STICKY;
        }
    }

    /**
     * Unregisters first so no player callback reaches views being torn down, cancels both slide
     * timers and removes the windows. Clearing windowManager makes the null checks in the timers,
     * positionRemoveView and onConfigurationChanged return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityCallbackRegistry.removeListener(this);

        if (slideLeftTimer != null) {
            slideLeftTimer.cancel();
            slideLeftTimer = null;
        }

        if (slideRightTimer != null) {
            slideRightTimer.cancel();
            slideRightTimer = null;
        }

        if (floatingView != null)
            windowManager.removeView(floatingView);

        if (removeView != null)
            windowManager.removeView(removeView);

        windowManager = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(tag, "MusicFloatingView.onBind()");
        return null;
    }

    /**
     * Called from onServiceStop: freezes and detaches the rotation, drops foreground status and
     * stops the service, which leads to onDestroy removing the windows.
     */
    private void shutdown() {
        resetAnimation();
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
     * A media change refreshes only the button; new artwork is bound in onMediaLoaded through
     * refreshMedia.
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
        shutdown();
    }

    @Override
    public void onMediaLoaded(MediaModel mediaModel) {
        refreshMedia();
    }

    /**
     * States 0 to 3 and any unlisted value show the play icon and leave the rotation as it was.
     * State 5 shows pause and resumes the spin, and state 6 shows play and freezes it, so the
     * artwork starts spinning only once a 5 arrives.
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

    /**
     * Resuming relies on RotateAnimationCustom shifting its start time while paused, so the turn
     * continues from the angle where it stopped.
     */
    private void startRotation() {
        if (rotateAnimation != null)
            rotateAnimation.setPaused(false);
    }

    private void stopRotation() {
        if (rotateAnimation != null)
            rotateAnimation.setPaused(true);
    }

    /**
     * Reattaches the rotation to the artwork in its paused state, so a new track's artwork stays
     * still until updatePlayIcon receives state 5. resetAnimation already clears and pauses, so
     * the repeated steps leave the same result.
     */
    private void startMediaAnimation() {
        resetAnimation();
        if (chatHeadView != null) {
            chatHeadView.clearAnimation();
        }

        if (rotateAnimation != null)
            rotateAnimation.setPaused(true);

        if (chatHeadView != null) {
            chatHeadView.startAnimation(rotateAnimation);
        }
    }

    /**
     * Detaches the rotation from the artwork and marks it paused. It runs before the rotation is
     * reattached and on shutdown.
     */
    private void resetAnimation() {
        if (chatHeadView != null) {
            chatHeadView.clearAnimation();
        }

        if (rotateAnimation != null)
            rotateAnimation.setPaused(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {

    }
}
