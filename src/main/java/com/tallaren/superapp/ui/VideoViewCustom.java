package com.tallaren.superapp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.MediaController;
import android.widget.VideoView;

import com.tallaren.superapp.util.Log;

import java.io.IOException;

/**
 * TextureView that plays a MediaPlayer stream onto its own SurfaceTexture and fits the frame with
 * a transform matrix chosen by ScaleType. currentState is what the player has reached and
 * targetState is what the caller asked for. The value 2 (prepared) is used as a literal, not a
 * named constant.
 */
public class VideoViewCustom extends TextureView implements MediaController.MediaPlayerControl {
    private static final String TAG = VideoViewCustom.class.getSimpleName();
    /**
     * Ordered by ScaleType.nativeInt, so the integer from the layout attribute indexes straight
     * into this array. Valid values are 0..7; anything larger throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final ScaleType[] scaleTypes = new ScaleType[]{ScaleType.MATRIX, ScaleType.FIT_XY, ScaleType.FIT_START, ScaleType.FIT_CENTER, ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE};

    private Uri videoUri;
    private MediaPlayer mediaPlayer;
    private Context context;

    private int bufferPercentage;
    private Surface surface;

    private ScaleType scaleType;

    private int currentState = 0;
    private int targetState = 0;

    private int videoWidth;
    private int videoHeight;

    private boolean soundEnabled = true;

    public VideoViewCustom(Context context) {
        super(context);
        this.context = context;
        initVideoView();
        setScaleType(ScaleType.FIT_CENTER);
    }

    public VideoViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initVideoView();
        applyAttributes(context, attrs, 0);
    }

    public VideoViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initVideoView();
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        // The layouts set no scale type on this view: it starts as FIT_CENTER.
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Rejects null. Setting the same type again is a no-op, so the matrix is only recomputed on a
     * real change.
     */
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            throw new NullPointerException();
        }
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            setWillNotCacheDrawing(this.scaleType == ScaleType.CENTER);
            requestLayout();
            invalidate();
            updateTextureMatrix();
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports VideoView's class name so accessibility services describe this view as a video
        // view.
        event.setClassName(VideoView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(VideoView.class.getName());
    }

    /**
     * Resets sizes and states but does not release an existing player.
     */
    public void initVideoView() {
        videoHeight = 0;
        videoWidth = 0;
        setFocusable(false);
        setSurfaceTextureListener(surfaceTextureListener);
        currentState = 0;
        targetState = 0;
    }

    /**
     * TextureView stretches the video to fill the view by default. Each matrix below is applied on
     * top of that stretch. Float division by a zero size gives infinity or NaN rather than
     * throwing, so the result is only meaningful once the view and video sizes are both nonzero.
     */
    private void updateTextureMatrix() {
        switch (scaleType) {
            case CENTER:
                applyCenterScale();
                break;
            case MATRIX:
                applyMatrixScale();
                break;
            case FIT_XY:
                applyFitXyScale();
                break;
            case CENTER_CROP:
                applyCenterCropScale();
                break;
            case CENTER_INSIDE:
                applyCenterInsideScale();
                break;
            case FIT_START:
                applyFitStartScale();
                break;
            case FIT_CENTER:
                applyFitCenterScale();
                break;
            case FIT_END:
                applyFitEndScale();
                break;
        }
    }

    /**
     * Undoes the stretch to show the video at native pixel size, anchored top-left. Example:
     * 640x360 in 1280x720 gives scale 0.5 x 0.5.
     */
    private void applyMatrixScale() {
        try {
            Matrix matrix = new Matrix();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float scaleX = videoWidth / (float) viewWidth;
            float scaleY = videoHeight / (float) viewHeight;
            matrix.setScale(scaleX, scaleY);
            setTransform(matrix);
        } catch (NumberFormatException ex) {
            Log.e(TAG, "NumberFormatException", ex);
        }
    }

    /**
     * Identity matrix, which keeps the default stretch-to-fill.
     */
    private void applyFitXyScale() {
        try {
            Matrix matrix = new Matrix();
            float scaleX = 1;
            float scaleY = 1;
            matrix.setScale(scaleX, scaleY);
            setTransform(matrix);
        } catch (NumberFormatException ex) {
            Log.e(TAG, "NumberFormatException", ex);
        }
    }

    /**
     * Native size, centered. Example: 640x360 in 1280x720 gives scale 0.5 and a shift of (320,
     * 180).
     */
    private void applyCenterScale() {
        try {
            Matrix matrix = new Matrix();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float scaleX = videoWidth / (float) viewWidth;
            float scaleY = videoHeight / (float) viewHeight;
            float dx = (viewWidth - videoWidth);
            float dy = (viewHeight - videoHeight);
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(dx / 2, dy / 2);
            setTransform(matrix);
        } catch (NumberFormatException ex) {
            Log.e(TAG, "NumberFormatException", ex);
        }
    }

    /**
     * Fills the view and crops the overflow evenly on both sides. Example: 1920x1080 in 1080x1080
     * gives widthRatio 1.778 and heightRatio 1, so scaleX is 1.778 (1920 wide) and dx is (1080 -
     * 1920) / 2 = -420.
     */
    private void applyCenterCropScale() {
        try {
            Matrix matrix = new Matrix();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float scaleX, scaleY;
            float widthRatio = videoWidth / (float) viewWidth;
            float heightRatio = videoHeight / (float) viewHeight;
            float dx = (viewWidth - (videoWidth / heightRatio));
            float dy = (viewHeight - (videoHeight / widthRatio));
            if (widthRatio < heightRatio) {
                scaleX = 1;
                scaleY = 1 / widthRatio * heightRatio;
                dx = 0;
            } else {
                scaleX = 1 / heightRatio * widthRatio;
                scaleY = 1;
                dy = 0;
            }
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(dx / 2, dy / 2);
            setTransform(matrix);
        } catch (NumberFormatException ex) {
            Log.e(TAG, "NumberFormatException", ex);
        }
    }

    /**
     * Video larger than the view on either axis is fitted like FIT_CENTER; otherwise it is shown
     * at native size, centered.
     */
    private void applyCenterInsideScale() {
        try {
            Matrix matrix = new Matrix();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float scaleX = videoWidth / (float) viewWidth;
            float scaleY = videoHeight / (float) viewHeight;
            if (scaleX > 1 || scaleY > 1) {
                applyFitCenterScale();
            } else {
                float dx = (viewWidth - videoWidth);
                float dy = (viewHeight - videoHeight);
                matrix.setScale(scaleX, scaleY);
                matrix.postTranslate(dx / 2, dy / 2);
                setTransform(matrix);
            }
        } catch (NumberFormatException ex) {
            Log.e(TAG, "NumberFormatException", ex);
        }
    }

    /**
     * Same scaling as FIT_CENTER, but with no translation, so the video sits at the top or left
     * edge.
     */
    private void applyFitStartScale() {
        try {
            Matrix matrix = new Matrix();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float widthRatio = videoWidth / (float) viewWidth;
            float heightRatio = videoHeight / (float) viewHeight;
            float scaleX, scaleY;
            float dx = 0;
            float dy = 0;
            if (widthRatio > heightRatio) {
                scaleX = 1;
                scaleY = heightRatio * (1 / widthRatio);
            } else {
                scaleX = widthRatio * (1 / heightRatio);
                scaleY = 1;
            }
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(dx, dy);
            setTransform(matrix);
        } catch (NumberFormatException ex) {
            Log.e(TAG, "NumberFormatException", ex);
        }
    }

    /**
     * Letterboxes while keeping the aspect ratio. Example: 1920x1080 in 1080x1080 gives scaleY
     * 1/1.778 (607.5 high) and dy (1080 - 607.5) / 2 = 236.25.
     */
    private void applyFitCenterScale() {
        try {
            Matrix matrix = new Matrix();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float widthRatio = videoWidth / (float) viewWidth;
            float heightRatio = videoHeight / (float) viewHeight;
            float scaleX, scaleY;
            float dx = (viewWidth - (videoWidth / heightRatio));
            float dy = (viewHeight - (videoHeight / widthRatio));
            if (widthRatio > heightRatio) {
                scaleX = 1;
                scaleY = heightRatio * (1 / widthRatio);
                dx = 0;
            } else {
                scaleX = widthRatio * (1 / heightRatio);
                scaleY = 1;
                dy = 0;
            }
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(dx / 2, dy / 2);
            setTransform(matrix);
        } catch (NumberFormatException ex) {
            Log.e(TAG, "NumberFormatException", ex);
        }
    }

    /**
     * Like FIT_CENTER, but shifted by the full gap (472.5 in the same example), so the video sits
     * at the bottom or right edge.
     */
    private void applyFitEndScale() {
        try {
            Matrix matrix = new Matrix();
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float widthRatio = videoWidth / (float) viewWidth;
            float heightRatio = videoHeight / (float) viewHeight;
            float scaleX, scaleY;
            float dx, dy;
            dx = (viewWidth - (videoWidth / heightRatio));
            dy = (viewHeight - (videoHeight / widthRatio));
            if (widthRatio > heightRatio) {
                scaleX = 1;
                scaleY = heightRatio * (1 / widthRatio);
                dx = 0;
            } else {
                scaleX = widthRatio * (1 / heightRatio);
                scaleY = 1;
                dy = 0;
            }
            matrix.setScale(scaleX, scaleY);
            matrix.postTranslate(dx, dy);
            setTransform(matrix);
        } catch (NumberFormatException ex) {
            Log.e(TAG, "NumberFormatException", ex);
        }
    }

    /**
     * A null path is ignored and the current video stays.
     */
    public void setVideoPath(String url) {
        if (url != null) {
            setVideoURI(Uri.parse(url));
        }
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Clears targetState too, so a later prepare will not auto-start.
     */
    public void releaseResources() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            targetState = 0;
        }
    }

    public void openVideo() {
        // Without a surface this returns quietly. onSurfaceTextureAvailable calls it again, so
        // setting a URI before the view is laid out still plays.
        if (videoUri == null || surface == null) {
            return;
        }

        // Asks the platform music service to pause, but only when this video will be audible.
        if (soundEnabled) {
            Intent i = new Intent("com.android.music.musicservicecommand");
            i.putExtra("command", "pause");
            context.sendBroadcast(i);
        }

        // Keeps targetState, so a start() requested before or during reopening survives into
        // onPrepared.
        releasePlayer(false);

        try {
            mediaPlayer = new MediaPlayer();

            if (!soundEnabled) {
                mediaPlayer.setVolume(0f, 0f);
            } else {
                mediaPlayer.setVolume(1f, 1f);
            }

            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(context, videoUri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            // Set only after prepareAsync returns. A thrown exception moves both states to -1
            // instead.
            currentState = 1;
        } catch (IllegalStateException | IOException e) {
            currentState = -1;
            targetState = -1;
            Log.e(TAG, "IllegalStateException | IOException", e);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        userPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        userCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        userErrorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        userInfoListener = listener;
    }

    private MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            // Zero sizes are reported before the size is known and are skipped to keep the matrix
            // valid.
            if (videoWidth != 0 && videoHeight != 0) {
                requestLayout();
                updateTextureMatrix();
            }
        }
    };

    /**
     * reset() then release(). With false, the caller's requested target state is kept.
     */
    private void releasePlayer(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            if (clearTargetState) {
                targetState = 0;
            }
        }
    }

    private MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Info events are forwarded only from preparation on, so buffering callbacks start
            // after this point.
            mediaPlayer.setOnInfoListener(internalInfoListener);
            // Must be set before seekTo and start, which both require isInPlaybackState().
            currentState = 2;

            if (null != userPreparedListener) {
                // Runs before the video size is read and before auto-start.
                userPreparedListener.onPrepared(mp);
            }

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            seekTo(1);
            if (videoWidth != 0 && videoHeight != 0) {
                updateTextureMatrix();
                // Starts here when start() was called while the player was still preparing.
                if (targetState == STATE_PLAYING) {
                    start();
                }
            } else if (targetState == STATE_PLAYING) {
                start();
            }
            if (listener != null) {
                listener.onVideoPrepared();
            }
        }
    };

    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // targetState also moves off STATE_PLAYING, so the video does not restart on its own.
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;

            if (null != userCompletionListener) {
                userCompletionListener.onCompletion(mediaPlayer);
            }

            if (listener != null) {
                listener.onVideoEnd();
            }
        }
    };

    private MediaPlayer.OnInfoListener internalInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {
            if (null != userInfoListener) {
                userInfoListener.onInfo(mp, arg1, arg2);
            }

            Log.i("DEVTAG", "arg1: " + arg1 + " arg2: " + arg2);
            switch (arg1) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (listener != null) {
                        listener.onBufferStart();
                    }
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    if (listener != null) {
                        listener.onBufferEnd();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private MediaPlayer.OnInfoListener userInfoListener;

    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            Log.e(TAG, "Error: " + framework_err + "," + impl_err);
            currentState = -1;
            targetState = -1;
            if (listener != null) {
                listener.onError();
            }
            if (userErrorListener != null) {
                if (userErrorListener.onError(mediaPlayer, framework_err, impl_err)) {
                    return true;
                }
            }
            // Always reports the error as handled, so MediaPlayer never follows an error with an
            // OnCompletionListener call. The user listener's result does not change this.
            return true;
        }
    };

    private MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferPercentage = percent;
        }
    };

    private SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            surface = new Surface(surfaceTexture);
            openVideo();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            // Resumes only if playback was requested and the new view size equals the video size.
            boolean isValidState = (targetState == STATE_PLAYING);
            boolean hasValidSize = videoWidth == width && videoHeight == height;
            if (mediaPlayer != null && isValidState && hasValidSize) {
                start();
            }
        }

        // The player is dropped but the state fields are left unchanged. isInPlaybackState() still
        // guards on mediaPlayer being null. Returning true lets the TextureView release the
        // SurfaceTexture.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    @Override
    public void start() {
        if (isInPlaybackState()) {
            // Looping is forced off each time, so completion always fires at the end.
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // Recorded even when not yet prepared, so onPrepared can start playback later.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentState = STATE_PAUSED;
            }
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            return mediaPlayer.getDuration();
        }
        // -1 until the player is prepared.
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int millis) {
        // Ignored before preparation or after an error, not queued.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(millis);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    /**
     * Pause and seeking report as unavailable to a MediaController attached to this view, although
     * pause() and seekTo() still work when called directly.
     */
    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return -1;
    }

    /**
     * True for prepared (2), playing, paused and completed.
     */
    private boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

    // States
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private MediaPlayer.OnCompletionListener userCompletionListener;
    private MediaPlayer.OnPreparedListener userPreparedListener;
    private MediaPlayer.OnErrorListener userErrorListener;
    private MediaPlayerListener listener;

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Only a playing player is released. A paused one is kept while hidden. After release,
        // targetState is idle, so showing the view again does not resume playback until a new URI
        // is set.
        if ((visibility == INVISIBLE) || (visibility == GONE)) {
            // Release the player when the view gets hidden while playing
            if (isPlaying()) {
                releaseResources();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseResources();
    }

    /**
     * Applies at once to a live player, otherwise at the next openVideo.
     */
    public void setSound(boolean isOn) {
        soundEnabled = isOn;

        if (mediaPlayer != null) {
            if (!soundEnabled) {
                mediaPlayer.setVolume(0f, 0f);
            } else {
                mediaPlayer.setVolume(1f, 1f);
            }
        }
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * nativeInt matches the position in scaleTypes and the integer used by the layout attribute.
     */
    public enum ScaleType {
        MATRIX(0), FIT_XY(1), FIT_START(2), FIT_CENTER(3), FIT_END(4), CENTER(5), CENTER_CROP(6), CENTER_INSIDE(7);

        ScaleType(int ni) {
            nativeInt = ni;
        }

        final int nativeInt;
    }

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks raised alongside the MediaPlayer listeners set above. onError fires before the
     * user's OnErrorListener.
     */
    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();

        void onBufferStart();

        void onBufferEnd();

        void onError();
    }
}
