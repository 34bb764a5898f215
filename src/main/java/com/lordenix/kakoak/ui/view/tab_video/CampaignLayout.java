/*
 * Shows a text banner that slides across the layout while a video plays, growing the layout's
 * height during a slide and collapsing it afterwards. restartSlide posts a SlideTask that polls
 * tryStartSlide every 200 ms until the player, text, enabled flag and slide flag allow a start.
 * startSlide then animates the text, and its listener schedules the next pass after
 * replayInterval. Height changes go through animateHeight and a shared HeightUpdateListener that
 * writes layout params; both the runnable and the listener hold the layout weakly.
 */
package com.lordenix.kakoak.ui.view.tab_video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lordenix.kakoak.common.device.player.VideoPlayer;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;

public class CampaignLayout extends RelativeLayout {

    private SimpleExoPlayer player;
    private TextView campaignView;
    private String campaignText;

    /**
     * Timings in milliseconds: 20 s per slide, a 5 s start threshold and 30 s between replays; the
     * setters below replace them from seconds.
     */
    private long slideDuration = 20000, startTime = 5 * 1000, replayInterval = 30 * 1000;

    private ViewPropertyAnimator slideAnimator;
    private ValueAnimator heightAnimator;
    private HeightUpdateListener heightListener;
    private SlideTask slideTask;
    /**
     * Set when a slide animation starts and cleared on every collapse; tryStartSlide refuses to
     * begin while it is true.
     */
    private boolean slideInProgress;

    public CampaignLayout(Context context) {
        this(context, null);
    }

    public CampaignLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampaignLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.layout_campaign, this);
        campaignView = (TextView) findViewById(R.id.tv_campaign);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setPlayer(VideoPlayer player) {
        setPlayer(player.getExoPlayer());
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    /**
     * Stops any running slide and collapses at once; an empty text leaves the old text on screen
     * but keeps tryStartSlide from starting.
     */
    public void setCampaign(String text) {
        campaignText = text;
        slideInProgress = false;
        cancelSlide();
        resetHeight();
        if (ListUtils.isNotEmpty(campaignText)) {
            campaignView.setText(campaignText);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling does not stop polling; it only makes tryStartSlide keep rescheduling instead
        // of starting.
        super.setEnabled(enabled);
    }

    public void restartSlide() {
        // The runnable is created lazily and any pending copy is removed before posting, so only
        // one poll chain runs.
        if (slideTask == null) {
            slideTask = new SlideTask(this);
        }
        resetHeight();
        removeCallbacks(slideTask);
        post(slideTask);
    }

    public void release() {
        // slideTask may still be null here if restartSlide never ran.
        removeCallbacks(slideTask);
        cancelSlide();
        resetHeight();
        super.onDetachedFromWindow();
    }

    private void tryStartSlide() {
        // Starting removes the pending poll, so polling ends once a slide begins and later passes
        // come from the animation listener. Example: with startTime 5000, every poll before
        // player.o() reaches 5000 just reschedules itself 200 ms later.
        if (player != null && player.o() >= startTime
                && !slideInProgress && ListUtils.isNotEmpty(campaignText) && isEnabled()) {
            startSlide(0);
            removeCallbacks(slideTask);

        } else {
            postDelayed(slideTask, 200);
        }
    }

    private void cancelSlide() {
        if (slideAnimator != null) {
            // The listener is cleared before cancelling so the end callback a cancel triggers does
            // not call startSlide and restart the loop.
            slideAnimator.setListener(null);
            slideAnimator.cancel();
        }
    }

    private void startSlide(long startDelay) {
        cancelSlide();
        // The text starts just past the right edge (translation equal to the layout width) and
        // moves until its own width is past the left edge.
        campaignView.setTranslationX(getWidth());
        slideAnimator =
                campaignView.animate().
                        translationX(-campaignView.getWidth())
                        .setDuration(slideDuration)
                        .setStartDelay(startDelay)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                expandHeight();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Schedules the next pass with replayInterval as its start delay,
                                // then collapses; collapse clears slideInProgress while that pass
                                // waits.
                                startSlide(replayInterval);
                                collapse(1000);
                            }
                        });
        slideAnimator.start();
    }

    private void expandHeight() {

        slideInProgress = true;
        animateHeight(getHeight(), ListUtils.dpToPx(20.0F), 1000);
    }

    public void resetHeight() {
        collapse(0);
    }

    private void collapse(int duration) {
        slideInProgress = false;
        animateHeight(getHeight(), 0, duration);
    }

    private void animateHeight(int from, int to, int duration) {
        // The old animator loses its listener before cancelling so two animators never write the
        // height at once; callers pass the current height as from, so an interrupted expand
        // collapses from where it stopped.
        if (heightAnimator != null) {
            heightAnimator.removeUpdateListener(heightListener);
            heightAnimator.cancel();
            heightAnimator = null;
        }
        if (heightListener == null) {
            heightListener = new HeightUpdateListener(this);
        }

        // With no target object the property name is only a label; the animator just yields ints
        // that the listener applies.
        PropertyValuesHolder hProp = PropertyValuesHolder.ofInt("y", from, to);
        heightAnimator = ValueAnimator.ofPropertyValuesHolder(hProp);
        heightAnimator.addUpdateListener(heightListener);
        heightAnimator.setDuration(duration);
        heightAnimator.start();
    }

    private void setLayoutHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Does nothing while the layout has no params, for example before it is added to a parent.
        if (lp == null) {
            return;
        }
        lp.height = height;
        setLayoutParams(lp);
    }

    public void setDurationTime(int sec) {
        // Seconds become milliseconds, so 15 becomes 15000; non-positive values are ignored, while
        // setStartTime also accepts 0.
        if (sec > 0) {
            slideDuration = 1000 * sec;
        }
    }


    public void setStartTime(int sec) {
        if (sec >= 0) {
            startTime = 1000 * sec;
        }
    }

    public void setReplayTime(int sec) {
        if (sec > 0) {
            replayInterval = 1000 * sec;
        }
    }

    private static class SlideTask implements Runnable {

        /**
         * A weak reference lets a pending post run without keeping a released layout reachable; if
         * the layout was collected the run does nothing.
         */
        private WeakReference<CampaignLayout> layoutRef;

        SlideTask(CampaignLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void run() {
            CampaignLayout layout = layoutRef.get();
            if (layout != null) {
                layout.tryStartSlide();
            }
        }
    }

    private static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private WeakReference<CampaignLayout> layoutRef;

        HeightUpdateListener(CampaignLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            CampaignLayout layout = layoutRef.get();
            if (layout != null) {
                // The value comes back as an Integer because the holder was built with ofInt.
                layout.setLayoutHeight((Integer) animation.getAnimatedValue());
            }
        }
    }
}
