/*
 * A full-screen, focusable popup that plays a GIF file through the android-gif-drawable library.
 * showPopup stores the path and builds the content, then opens the window shortly after on the
 * given parent view. The popup closes itself in two ways: any touch on its content, or the end of
 * the first animation loop reported through AnimationListener. dismiss releases the GIF drawable,
 * and either of the two triggers may fire first.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

public class PopupWindowPlayGif extends PopupWindow implements AnimationListener {
    private final static String TAG = "PopupWindowPlayGif";
    private View parentView;
    private View popupView;
    private Drawable bg;
    private String filePath;

    private GifDrawable gifDrawable;
    private ImageView mImgGif;
    private ProgressLoading mProgressLoading;

    public PopupWindowPlayGif(View popupView) {
        super(popupView);
    }

    /**
     * Both sizes are MATCH_PARENT, so the popup covers the whole window; a transparent background
     * lets outside touches dismiss it.
     */
    public static PopupWindowPlayGif newInstance(Context context, View v) {
        View popupView = LayoutInflater.from(context).inflate(AppResources.layout.popup_play_full_gif, null, false);
        PopupWindowPlayGif popup = new PopupWindowPlayGif(popupView);
        popup.parentView = v;
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.bg = ContextCompat.getDrawable(context, android.R.color.transparent);
        popup.setBackgroundDrawable(popup.bg);
        return popup;
    }

    @Override
    public void dismiss() {
        bg = null;
        // The null check and reset mean a second dismiss, for example a touch after the loop
        // ended, does not reach the drawable again.
        if (gifDrawable != null) {
            gifDrawable.g();
            gifDrawable = null;
        }
        super.dismiss();
    }

    private View initControl() {
        // The start time is used only to log how long the setup took.
        long start = System.currentTimeMillis();
        View view = getContentView();

        mImgGif = view.findViewById(AppResources.id.img_sticker_preview);
        mProgressLoading = view.findViewById(AppResources.id.progress_loading_sticker);
        mProgressLoading.setVisibility(View.GONE);

        Log.d(TAG, "filePath: " + filePath);
        // If the file cannot be decoded, the error is logged and the popup still opens with an
        // empty image that a touch can close.
        try {
            GifDrawableBuilder builder = (GifDrawableBuilder) new GifDrawableBuilder().from(filePath);
            gifDrawable = builder.build();
            mImgGif.setImageDrawable(gifDrawable);
            // Registers this popup for the animation events that trigger onAnimationCompleted.
            gifDrawable.addAnimationListener(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        Log.d(TAG,"initControl take : " + (System.currentTimeMillis() - start));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event, including the first down, closes the popup; returning false
                // leaves the event unconsumed.
                dismiss();
                return false;
            }
        });
        return view;
    }

    public void showPopup(String path) {
        // The path must be stored before initControl, because that is where the file is read.
        filePath = path;
        popupView = initControl();
        setContentView(popupView);
        parentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Opens at offset 0,0; with full-screen sizing, the top-right gravity only fixes
                // the reference corner.
                showAtLocation(parentView, Gravity.TOP | Gravity.RIGHT,
                        0, 0
                );
            }
        }, 10);
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        Log.d(TAG,"onAnimationCompleted : ");
        dismiss();
    }
}
