/*
 * Shows a floating overlay with the current song's artwork and a hidden remove target, both added
 * to the WindowManager as separate windows. The first start inflates and adds the two windows,
 * loads the song from the application's PlayMusicController and subscribes to its state callbacks.
 * onDestroy undoes all of that: it unsubscribes, cancels the slide timers and removes both
 * windows. Dragging is wired through a TouchManager, whose callbacks show the remove target after
 * a short hold and hide it on release. A second, hand-written touch handler drags the head, snaps
 * it onto the remove target, closes music when dropped there, and slides it to the nearer screen
 * edge with a damped bounce. szWindow holds the screen size that every edge and target position is
 * computed from, and it is refreshed on configuration changes.
 */
package com.tallaren.superapp.base.view.floatingview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.controllers.PlayMusicController;
import com.tallaren.superapp.database.model.MediaModel;

public class KeengFloatingViewService extends Service implements PlayMusicController.OnPlayMusicStateChange {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Delay in milliseconds before the remove target appears after a touch; the hand-written
     * handler also uses it as the longest press that still counts as a tap.
     */
    protected final int TIME_SHOW_REMOVE_VIEW = 300;
    /**
     * Filled by Display.getSize in handleStart and again in onConfigurationChanged, so positions
     * computed before the first start see 0 x 0.
     */
    private Point szWindow = new Point();
    private boolean isLeft = true;
    private WindowManager windowManager;
    private RelativeLayout layoutChatHead, layoutRemove;
    private ImageView imvChatHead, imvRemove, btnPlay;
    /**
     * Kept as fields so onDestroy can cancel a slide that is still ticking after the windows are
     * gone.
     */
    private CountDownTimer countDownTimerMoveLeft, countDownTimerMoveRight;
    private ApplicationController mApplication;
    private MediaModel currentSong;
    private RotateAnimationCustom rotateAnimation;
    private TouchManager touchManager;
    /**
     * Snapshot of the remove image's layout size taken in onTouched, restored in onReleased and
     * used by showLayoutRemove for centering; both stay 0 until the first touch.
     */
    private int layoutRemoveWidth = 0, layoutRemoveHeight = 0;
    /**
     * Raw pointer position and window position at ACTION_DOWN; each move adds the pointer delta to
     * the stored window position.
     */
    private int x_init_cord, y_init_cord, x_init_margin, y_init_margin;
    // xử lí hiện View remove
    Handler handlerRemove = new Handler();
    /**
     * Runs on the Handler's thread once the hold delay has passed, and makes the remove target
     * visible at its bottom-centre spot.
     */
    Runnable runnableRemove = new Runnable() {
        @Override
        public void run() {
            layoutRemove.setVisibility(View.VISIBLE);
            showLayoutRemove();
        }
    };

    /**
     * Damped cosine that starts at scale and shrinks toward 0, crossing zero near step 20 (0.08 *
     * 19.6 ≈ π/2). With scale 740, step 0 gives 740, and step 20 gives 740 * e^-1.1 * cos(1.6) ≈
     * -7, an overshoot. At step 100 the value is about 740 * 0.0041 * -0.146 ≈ -0.4.
     */
    private double bounceValue(long step, long scale) {
        double value = scale * Math.exp(-0.055 * step) *
                Math.cos(0.08 * step);
        return value;
    }

    /**
     * Treats the status bar as 25dp, rounded up to whole pixels; density 2.625 gives 65.625, which
     * becomes 66.
     */
    private int getStatusBarHeight() {
        return (int) Math.ceil(25 * getApplicationContext().getResources()
                .getDisplayMetrics().density);
    }

    /**
     * Returns null, so the service cannot be bound and runs only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "MusicFloatingView.onBind()");
        return null;
    }

    /**
     * Builds both overlay windows. imvChatHead must be found before loadData, which writes into
     * it, and szWindow must be read before the touch setup, which copies it into TouchManager.
     */
    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void handleStart() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int typeWindow;
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for windows drawn over other
        // apps; older releases use TYPE_PRIORITY_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeWindow = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            typeWindow = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        }
        layoutRemove = (RelativeLayout) layoutInflater.inflate(AppResources.layout.layout_keeng_floating_remove, null);
        // FLAG_NOT_FOCUSABLE lets key input reach the app underneath, and FLAG_LAYOUT_NO_LIMITS
        // lets the window sit partly off screen, which the negative x positions rely on.
        WindowManager.LayoutParams paramRemove = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                typeWindow, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        paramRemove.gravity = Gravity.TOP | Gravity.LEFT;
        // The remove window is added at once but stays GONE until a hold is detected, so later
        // calls only toggle its visibility and move it.
        layoutRemove.setVisibility(View.GONE);
        imvRemove = layoutRemove.findViewById(AppResources.id.imvRemove);
        windowManager.addView(layoutRemove, paramRemove);
        layoutChatHead = (RelativeLayout) layoutInflater.inflate(AppResources.layout.layout_keeng_floating, null);
        imvChatHead = layoutChatHead.findViewById(AppResources.id.imvChatHead);
        btnPlay = layoutChatHead.findViewById(AppResources.id.btnPlay);
        loadData();
        Display display = windowManager.getDefaultDisplay();
        display.getSize(szWindow);
        // init view here
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                typeWindow, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Starts the head one fifth of 60dp past the left edge; at density 3 that is 180 / 5 = 36,
        // giving x = -36.
        params.x = -ViewUtils.dpToPx(60) / 5;
        params.y = 200;
        windowManager.addView(layoutChatHead, params);
        onTouchChatHeadAdvance();
    }

    /**
     * With no current song it returns without touching the views; otherwise it sets the artwork,
     * restarts the rotation and passes the player state on.
     */
    private void loadData() {
        currentSong = mApplication.getPlayMusicController().getCurrentSong();
        if (currentSong != null) {
            ImageBusiness.setImageNoAnime(currentSong.getImage(), AppResources.drawable.ic_keeng, imvChatHead);
            startAnimation();
            setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
        }
    }

    /**
     * Slides the head in from beyond the left edge. With a 1080px screen and a release at x 300, x
     * = 1080 - 300 - 40 = 740, so the first tick places the head at about -740. It then swings
     * through 0 and settles, and onFinish pins it at -20.
     */
    private void moveToLeft(final int x_cord_now) {
        if (windowManager == null) return;
        final int x = szWindow.x - x_cord_now - 40;
        // Ticks every 5ms for 500ms; onTick gets the time left, so (500 - t) / 5 counts steps from
        // 0 up to about 100.
        countDownTimerMoveLeft = new CountDownTimer(500, 5) {
            //get params of Floating View
            WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) layoutChatHead.getLayoutParams();

            public void onTick(long t) {
                long step = (500 - t) / 5;

                mParams.x = 0 - (int) (bounceValue(step, x));
                // onDestroy sets windowManager to null, so a tick that arrives after teardown does
                // nothing.
                if (windowManager != null) {
                    windowManager.updateViewLayout(layoutChatHead, mParams);
                }
            }

            public void onFinish() {
                mParams.x = -20;
                if (windowManager != null) {
                    windowManager.updateViewLayout(layoutChatHead, mParams);
                }
            }
        }.start();
    }

    /**
     * Mirror of moveToLeft that settles against the right edge. With a 1080px screen, a release at
     * 800 and a 180px-wide head, the first tick puts x at 1080 + 800 - 180 = 1700. onFinish ends
     * at 1080 - 180 + 5 = 905.
     */
    private void moveToRight(final int x_cord_now) {
        if (windowManager == null) return;
        countDownTimerMoveRight = new CountDownTimer(500, 5) {
            //get params of Floating View
            WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) layoutChatHead.getLayoutParams();

            public void onTick(long t) {
                long step = (500 - t) / 5;
                mParams.x = szWindow.x + (int) (bounceValue(step, x_cord_now)) - layoutChatHead.getWidth();
                if (windowManager != null) {
                    windowManager.updateViewLayout(layoutChatHead, mParams);
                }
            }

            public void onFinish() {
                mParams.x = szWindow.x - layoutChatHead.getWidth() + 5;
                if (windowManager != null) {
                    windowManager.updateViewLayout(layoutChatHead, mParams);
                }
            }
        }.start();
    }

    /**
     * A tap only tears down the overlay; playback is left running.
     */
    private void onClickChatHead() {
        stopForeground(true);
        stopSelf();
    }

    /**
     * Dropping the head on the remove target both closes the music and stops this service.
     */
    private void onClickRemove() {
        mApplication.getPlayMusicController().closeMusic();
        stopService();
    }

    /**
     * Sự kiện kéo chuyển vị trí của Keeng Floating
     */
    @SuppressLint("ClickableViewAccessibility")
    private void onTouchChatHead() {
        // The fields below live in the listener, so isLongclick and inBounded carry over between
        // events of one gesture.
        layoutChatHead.setOnTouchListener(new View.OnTouchListener() {
            long time_start = 0, time_end = 0;
            boolean isLongclick = false, inBounded = false;
            int remove_img_width = 0, remove_img_height = 0;
            Handler handler_longClick = new Handler();
            Runnable runnable_longClick = new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "Into runnable_longClick");
                    isLongclick = true;
                    layoutRemove.setVisibility(View.VISIBLE);
                    showLayoutRemove();
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) layoutChatHead.getLayoutParams();
                int x_cord = (int) event.getRawX();
                int y_cord = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time_start = System.currentTimeMillis();
                        // If the finger lifts before TIME_SHOW_REMOVE_VIEW, ACTION_UP removes this
                        // callback, so a quick tap never shows the remove target.
                        handler_longClick.postDelayed(runnable_longClick, TIME_SHOW_REMOVE_VIEW);
                        // Records the unenlarged remove size so the 1.2x enlargement can always be
                        // undone on leaving the hit box or on release.
                        remove_img_width = imvRemove.getLayoutParams().width;
                        remove_img_height = imvRemove.getLayoutParams().height;
                        x_init_cord = x_cord;
                        y_init_cord = y_cord;
                        x_init_margin = layoutParams.x;
                        y_init_margin = layoutParams.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x_diff_move = x_cord - x_init_cord;
                        int y_diff_move = y_cord - y_init_cord;
                        // For example, a touch at raw x 500 with window x 100, moved to 560, gives
                        // a new x of 160.
                        int x_new_margin = x_init_margin + x_diff_move;
                        int y_new_margin = y_init_margin + y_diff_move;
                        if (isLongclick) {
                            // The hit box spans 1.5 remove-widths either side of the screen's
                            // horizontal centre and 1.5 remove-heights up from the bottom. With a
                            // 1080px screen and a 100px target that is x 390 to 690.
                            int x_bound_left = szWindow.x / 2 - (int) (remove_img_width * 1.5);
                            int x_bound_right = szWindow.x / 2 + (int) (remove_img_width * 1.5);
                            int y_bound_top = szWindow.y - (int) (remove_img_height * 1.5);
                            //在浮动窗口HIT中
                            if ((x_cord >= x_bound_left && x_cord <= x_bound_right) && y_cord >= y_bound_top) {
                                inBounded = true;
                                int x_cord_remove = (int) ((szWindow.x - (remove_img_height * 1.2)) / 2);
                                int y_cord_remove = (int) (szWindow.y - ((remove_img_width * 1.2) + getStatusBarHeight()));
                                // Enlarges only while the size still equals the snapshot, so
                                // repeated moves inside the box do not keep growing it.
                                if (imvRemove.getLayoutParams().height == remove_img_height) {
                                    imvRemove.getLayoutParams().height = (int) (remove_img_height * 1.2);
                                    imvRemove.getLayoutParams().width = (int) (remove_img_width * 1.2);
                                    WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) layoutRemove.getLayoutParams();
                                    param_remove.x = x_cord_remove;
                                    param_remove.y = y_cord_remove;

                                    windowManager.updateViewLayout(layoutRemove, param_remove);
                                }

                                layoutParams.x = x_cord_remove + (Math.abs(layoutRemove.getWidth() - layoutChatHead.getWidth()) / 2);
                                layoutParams.y = y_cord_remove + (Math.abs(layoutRemove.getHeight() - layoutChatHead.getHeight()) / 2);
                                windowManager.updateViewLayout(layoutChatHead, layoutParams);
                                // Leaving here skips the free-drag update below, so while over the
                                // target the head stays centred on it instead of following the
                                // finger.
                                break;
                            } else {
                                // Outside the box the target returns to its original size and is
                                // re-centred at the bottom using its measured window size.
                                inBounded = false;
                                imvRemove.getLayoutParams().height = remove_img_height;
                                imvRemove.getLayoutParams().width = remove_img_width;
                                WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) layoutRemove.getLayoutParams();
                                int x_cord_remove = (int) (szWindow.x - layoutRemove.getWidth()) / 2;
                                int y_cord_remove = (int) (szWindow.y - (layoutRemove.getHeight() + getStatusBarHeight()));
                                param_remove.x = x_cord_remove;
                                param_remove.y = y_cord_remove;

                                windowManager.updateViewLayout(layoutRemove, param_remove);
                            }
                        }

                        layoutParams.x = x_new_margin;
                        layoutParams.y = y_new_margin;
                        windowManager.updateViewLayout(layoutChatHead, layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        isLongclick = false;
                        layoutRemove.setVisibility(View.GONE);
                        imvRemove.getLayoutParams().height = remove_img_height;
                        imvRemove.getLayoutParams().width = remove_img_width;
                        handler_longClick.removeCallbacks(runnable_longClick);
                        // When released over the target, this closes music and returns early,
                        // skipping the tap check and the edge snap.
                        if (inBounded) {
                            onClickRemove();
                            inBounded = false;
                            break;
                        }
                        int x_diff = x_cord - x_init_cord;
                        int y_diff = y_cord - y_init_cord;

                        // A tap means under 5px of travel on both axes and under
                        // TIME_SHOW_REMOVE_VIEW ms. The code still runs on to the clamp and edge
                        // slide after onClickChatHead.
                        if (Math.abs(x_diff) < 5 && Math.abs(y_diff) < 5) {
                            time_end = System.currentTimeMillis();
                            //获得 本次触摸的时间
                            if ((time_end - time_start) < TIME_SHOW_REMOVE_VIEW) {
                                onClickChatHead();
                            }
                        }
                        int y_cord_Destination = y_init_margin + y_diff;
                        int BarHeight = getStatusBarHeight();
                        if (y_cord_Destination < 0) {
                            y_cord_Destination = 0;
                        } else if (y_cord_Destination + (layoutChatHead.getHeight() + BarHeight) > szWindow.y) {
                            y_cord_Destination = szWindow.y - (layoutChatHead.getHeight() + BarHeight);
                        }
                        // No updateViewLayout is needed here, because the slide started by
                        // resetPosition pushes this same params object, new y included, on every
                        // tick.
                        layoutParams.y = y_cord_Destination;
                        inBounded = false;
                        resetPosition(x_cord);
                        break;
                    default:
                        Log.d(TAG, "layoutChatHead.setOnTouchListener  -> event.getAction() : default");
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Sự kiện kéo chuyển vị trí của Keeng Floating
     */
    private void onTouchChatHeadAdvance() {
        // Bounds allow one fifth of the head to hang past either side. With a 150px head on a
        // 1080px screen, the left limit is -30 and the right limit is 1080 - 150 + 30 = 960; the
        // bottom keeps the head clear of the status bar allowance.
        touchManager = new TouchManager(layoutChatHead, new TouchManager.BoundsChecker() {

            @Override
            public float stickyLeftSide(float width) {
                return -layoutChatHead.getWidth() / 5;
            }

            @Override
            public float stickyRightSide(float width) {
                return width - layoutChatHead.getWidth() + layoutChatHead.getWidth() / 5;
            }

            @Override
            public float stickyTopSide(float height) {
                return 0;
            }

            @Override
            public float stickyBottomSide(float height) {
                return height - layoutChatHead.getHeight() - getStatusBarHeight();
            }
        });

        // TouchManager gets the size as read at start; these calls are not repeated after
        // onConfigurationChanged.
        touchManager.screenWidth(szWindow.x);
        touchManager.screenHeight(szWindow.y);

        touchManager.callback(new TouchManager.Callback() {
            @Override
            public void onTouched(float x, float y) {
                Log.i(TAG, "State: onTouched + x: " + x + " y: " + y);
                // Snapshots the remove image size before the delayed show, so showLayoutRemove can
                // centre it and onReleased can restore it.
                layoutRemoveWidth = imvRemove.getLayoutParams().width;
                layoutRemoveHeight = imvRemove.getLayoutParams().height;
                handlerRemove.postDelayed(runnableRemove, TIME_SHOW_REMOVE_VIEW);
            }

            @Override
            public void onMoved(float diffX, float diffY) {
                Log.i(TAG, "State: onMoved + diffY: " + diffX + " diffY: " + diffY);
            }

            @Override
            public void onTouchOutside() {
                Log.i(TAG, "State: onTouchOutside");
            }

            @Override
            public void onLongClick(float x, float y) {
                Log.i(TAG, "State: onLongClick + x: " + x + " y: " + y);

            }

            @Override
            public void onClick(float x, float y) {
                Log.i(TAG, "State: onClick");
            }

            @Override
            public void onAnimationCompleted() {
                Log.i(TAG, "State: onAnimationCompleted");
            }

            @Override
            public void onReleased(float x, float y) {
                Log.i(TAG, "State: onReleased + x: " + x + " y: " + y);

                // Hides the target and restores its size; only this callback and onTouched change
                // state here, the others just log.
                layoutRemove.setVisibility(View.GONE);
                imvRemove.getLayoutParams().width = layoutRemoveWidth;
                imvRemove.getLayoutParams().height = layoutRemoveHeight;
            }
        });
    }

    /**
     * Picks the side from the release x. On a 1080px screen, 540 goes left and 541 goes right.
     */
    private void resetPosition(int x_cord_now) {
        if (x_cord_now <= szWindow.x / 2) {
            isLeft = true;
            moveToLeft(x_cord_now);

        } else {
            isLeft = false;
            moveToRight(x_cord_now);
        }
    }

    /**
     * Centres the target using the snapshot width and raises it by its height, the status bar and
     * 20dp. For example, a 1920 height, 100px target, 66px bar and 60px (20dp at density 3) give y
     * = 1694.
     */
    private void showLayoutRemove() {
        Log.d(TAG, "Show layout remove");
        if (windowManager == null) {
            return;
        }
        WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) layoutRemove.getLayoutParams();
        int x_cord_remove = (int) (szWindow.x - layoutRemoveWidth) / 2;
        int y_cord_remove = (int) (szWindow.y - (layoutRemoveHeight + getStatusBarHeight())) - ViewUtils.dpToPx(20);
        param_remove.x = x_cord_remove;
        param_remove.y = y_cord_remove;
        windowManager.updateViewLayout(layoutRemove, param_remove);
    }

    /**
     * The pause state lives inside RotateAnimationCustom; these helpers only toggle it through
     * setPause.
     */
    private void playAnimation() {
        if (rotateAnimation != null) {
            rotateAnimation.setPause(false);
        }
    }

    private void pauseAnimation() {
        if (rotateAnimation != null) {
            rotateAnimation.setPause(true);
        }
    }

    public void setStateMediaPlayer(int state) {
    }

    /**
     * Clears any running animation, then attaches rotateAnimation with its pause flag set to true.
     */
    private void startAnimation() {
        stopAnimation();
        if (imvChatHead != null) {
            imvChatHead.clearAnimation();
        }
        if (rotateAnimation != null) {
            rotateAnimation.setPause(true);
        }
        if (imvChatHead != null) {
            imvChatHead.startAnimation(rotateAnimation);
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

    /**
     * stopForeground(true) also removes the service's notification, and stopSelf leads to
     * onDestroy, which takes both windows down.
     */
    private void stopService() {
        stopAnimation();
        stopForeground(true);
        stopSelf();
    }

    /**
     * Re-reads the screen size, then nudges the head back into view for the new orientation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (windowManager == null) return;
        Display display = windowManager.getDefaultDisplay();
        display.getSize(szWindow);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) layoutChatHead.getLayoutParams();
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                Log.d(TAG, "MusicFloatingView.onConfigurationChanged -> landscap");
                // After rotating to landscape, a head whose bottom now falls below the shorter
                // screen is pulled up to sit just above the bottom, leaving room for the status
                // bar allowance.
                int y_cord = layoutParams.y + (layoutChatHead.getHeight() + getStatusBarHeight());
                if (y_cord > szWindow.y) {
                    layoutParams.y = szWindow.y - (layoutChatHead.getHeight() + getStatusBarHeight());
                    windowManager.updateViewLayout(layoutChatHead, layoutParams);
                }
                if (layoutParams.x != 0 && layoutParams.x < szWindow.x) {
                    // resetPosition(szWindow.x) always takes the right branch, so the head
                    // restarts its slide from one full screen width beyond the right edge.
                    resetPosition(szWindow.x);
                }

            }
            break;
            case Configuration.ORIENTATION_PORTRAIT: {

                Log.d(TAG, "MusicFloatingView.onConfigurationChanged -> portrait");
                // In portrait, only a head lying beyond the new, narrower width is slid back to
                // the right edge.
                if (layoutParams.x > szWindow.x) {
                    resetPosition(szWindow.x);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "MusicFloatingView.onCreate()");
        // The application object is cast to ApplicationController to reach the shared player
        // controller.
        mApplication = (ApplicationController) getApplicationContext();
        // One full turn about the image centre every 5 seconds, at a constant speed and repeated
        // without end.
        rotateAnimation = new RotateAnimationCustom(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes first, so player callbacks cannot reach views that are being removed.
        PlayMusicController.removePlayMusicStateChange(this);
        //	remove timer
        if (countDownTimerMoveLeft != null) {
            countDownTimerMoveLeft.cancel();
            countDownTimerMoveLeft = null;
        }
        if (countDownTimerMoveRight != null) {
            countDownTimerMoveRight.cancel();
            countDownTimerMoveRight = null;
        }
        // Both views are non-null only after handleStart, which also set windowManager, so
        // removeView has a manager to call.
        if (layoutChatHead != null) {
            windowManager.removeView(layoutChatHead);
        }
        if (layoutRemove != null) {
            windowManager.removeView(layoutRemove);
        }
        windowManager = null;
    }

    /**
     * Stops the service from outside; a null context is ignored.
     */
    public static void stop(Context context) {
        if (context == null)
            return;
        Intent service = new Intent(context, KeengFloatingViewService.class);
        context.stopService(service);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "MusicFloatingView.onStartCommand() -> startId=" + startId);
        // Only the first start builds the windows and registers the listener; later starts return
        // START_NOT_STICKY so duplicate overlays are not added.
        if (startId == 1) {
            handleStart();
            PlayMusicController.addPlayMusicStateChange(this);
            return super.onStartCommand(intent, flags, startId);
        } else
            return Service.START_NOT_STICKY;
    }

    /************************************************************
     * Implement Interface
     ---------------------------------------------------------*/
    @Override
    public void onChangeStatePreparing(MediaModel mediaModel) {
        // Preparing, playing and get-data events all forward the controller's current playing
        // state to setStateMediaPlayer.
        setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
    }

    @Override
    public void onChangeStatePlaying(MediaModel mediaModel) {
        setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
    }

    @Override
    public void onUpdateSeekBarProgress(int time, int duration) {
    }

    @Override
    public void onUpdateSeekBarBuffering(int percent) {
    }

    @Override
    public void onChangeStateRepeat(int state) {
    }

    @Override
    public void onUpdateData(MediaModel model) {
        // A new track reloads the artwork and restarts the rotation through loadData.
        loadData();
    }

    @Override
    public void onChangeStateInfo(int stateInfo) {
    }

    @Override
    public void onChangeStateGetData() {
        setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
    }

    @Override
    public void onChangeStateNone() {
    }

    @Override
    public void onActionFromUser(MediaModel mediaModel) {
    }

    @Override
    public void onCallLoadDataFail(String content) {
    }

    @Override
    public void onCloseMusic() {
        // When the player closes music elsewhere, the overlay shuts down with it.
        stopService();
    }
}
