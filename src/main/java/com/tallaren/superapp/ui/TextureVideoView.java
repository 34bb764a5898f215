/*
 * Plays a source through one MediaPlayer onto a Surface built from this TextureView's
 * SurfaceTexture. setDataSource creates that player on first use. Calls go setDataSource, then
 * play. A play before the surface exists is held in playRequested and replayed when the surface
 * arrives. A play during preparation is honored in onPrepared. prepared and preparing track the
 * asynchronous preparation, and looping is applied once the player is prepared. A transform matrix
 * handles scaling and is recomputed when the video size, the view size or the scale type changes.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.tallaren.superapp.util.Log;

/**
 * Video view on a TextureView (so it can move, fade and sit under other views) that plays a URL
 * or path with a MediaPlayer: play() prepares the source once the surface is there and starts it,
 * and the listener hears of the preparation, the end, buffering and errors. With CENTER_CROP the
 * video fills the view and the overflow is cut off; else it is stretched to the view.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "TextureVideoView";

    public enum ScaleType {
        CENTER_CROP
    }

    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();

        void onBufferStart();

        void onBufferEnd();

        void onError();
    }

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String source;
    private ScaleType scaleType;
    private MediaPlayerListener listener;
    private boolean looping, prepared, preparing, playRequested;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        // The video size is only known after preparation, so before that the scale type waits for
        // onPrepared.
        if (prepared) updateMatrix(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // The flags are reset, so the new player counts as unprepared.
        prepared = preparing = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public void setDataSource(String path) {
        // stop() resets any existing player to the idle state, which MediaPlayer needs before a
        // new data source.
        stop();
        source = path;
        if (mediaPlayer == null) mediaPlayer = createPlayer();
        try {
            mediaPlayer.setDataSource(path);
        } catch (Exception e) {
            Log.e(TAG, "setDataSource", e);
            // With the source cleared, play() does nothing until a working source is set.
            source = null;
            if (listener != null) listener.onError();
        }
    }

    public void play() {
        if (source == null || mediaPlayer == null) return;
        playRequested = true;
        if (prepared) {
            mediaPlayer.start();
        } else if (surface != null && !preparing) {
            preparing = true;
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        }
    }

    public void pause() {
        playRequested = false;
        // Before preparation, this only clears the request, so onPrepared will not start playback.
        if (prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void stop() {
        playRequested = false;
        if (mediaPlayer == null) return;
        // MediaPlayer.stop is only called on a prepared player. reset returns the player to idle
        // in every case.
        if (prepared) mediaPlayer.stop();
        mediaPlayer.reset();
        prepared = preparing = false;
    }

    public void seekTo(int milliseconds) {
        // Seeks before preparation are dropped, not queued.
        if (prepared) mediaPlayer.seekTo(milliseconds);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    private MediaPlayer createPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            preparing = false;
            mp.setLooping(looping);
            updateMatrix(mp.getVideoWidth(), mp.getVideoHeight());
            if (listener != null) listener.onVideoPrepared();
            // Playback starts only if play is still requested; a pause or stop during preparation
            // prevents it.
            if (playRequested) mp.start();
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> updateMatrix(width, height));
        player.setOnCompletionListener(mp -> {
            if (listener != null) listener.onVideoEnd();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (listener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) listener.onBufferStart();
            if (listener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) listener.onBufferEnd();
            return false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "onError " + what + " " + extra);
            // Returning true marks the error as handled, so MediaPlayer does not follow it with an
            // OnCompletionListener call.
            prepared = preparing = false;
            if (listener != null) listener.onError();
            return true;
        });
        return player;
    }

    private void updateMatrix(int videoWidth, int videoHeight) {
        // Zero sizes, before layout or before the video size is known, are skipped, and the
        // current transform stays.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) return;
        Matrix matrix = new Matrix();
        if (scaleType == ScaleType.CENTER_CROP) {
            // TextureView already stretches the video to the view, so the matrix undoes that
            // stretch and applies the larger fit ratio. Example: a 1920x1080 video in a 1080x1080
            // view gives scale 1, then x 1.778 and y 1 about the center, which cuts 420 px from
            // each side.
            float scale = Math.max(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
            matrix.setScale(scale * videoWidth / getWidth(), scale * videoHeight / getHeight(), getWidth() / 2f, getHeight() / 2f);
        }
        // For any scale type other than CENTER_CROP, the identity matrix is set and the stretch
        // stays.
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // A player created before the surface arrived gets the surface here.
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
        // This replays a play() that arrived before the surface existed.
        if (playRequested) play();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // A new view size changes the crop ratio, so the matrix is recomputed.
        if (prepared) updateMatrix(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture. The Surface wrapper is
        // released here, and play() treats a null surface as not ready.
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
