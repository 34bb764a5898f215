/*
 * A dialog showing a logo and a spinning progress bar, themed green (MODE 0) or white (MODE 1).
 * The constructors only record the context, mode and cancelability. The views are built and themed
 * in onCreate, and setMODE re-themes them afterwards. dismiss also notifies an optional
 * DismissListenerNew.
 */
package com.tallaren.superapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;

public class LoadingDialogNew extends Dialog {
    private static final int COLOR_GREEN = 0;
    private static final int COLOR_WHITE = 1;

    Context context;
    /**
     * Mode values other than COLOR_GREEN and COLOR_WHITE leave the layout's own drawables
     * unchanged.
     */
    int MODE;
    private DismissListenerNew listener;
    private ImageView imageView;
    private ProgressBar progressBar;

    public LoadingDialogNew(Context context) {
        super(context);
        this.context = context;
        MODE = COLOR_GREEN;
        setCancelable(true);
    }

    public LoadingDialogNew(Context context, boolean cancelable) {
        super(context);
        this.context = context;
        MODE = COLOR_GREEN;
        setCancelable(cancelable);
    }

    public LoadingDialogNew(Context context, int MODE) {
        super(context);
        this.context = context;
        this.MODE = MODE;
        setCancelable(true);
    }

    public LoadingDialogNew(Context context, int MODE, boolean cancelable) {
        super(context);
        this.context = context;
        this.MODE = MODE;
        setCancelable(cancelable);
    }

    /**
     * The listener is called after the dialog is dismissed, and only if one was set.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {

            listener.onDismissListener();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and gives the window a fully transparent background, so only the
        // layout content shows, centered on screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_loading_new);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wlmp = window.getAttributes();
        wlmp.gravity = Gravity.CENTER;
        window.setAttributes(wlmp);
        imageView = (ImageView) findViewById(AppResources.id.logo);
        progressBar = (ProgressBar) findViewById(AppResources.id.progress_wheel);
        // Swaps in the spinner drawable for the chosen color and loads the matching logo with
        // Glide.
        if (MODE == COLOR_WHITE) {
            progressBar.setIndeterminateDrawable(compat.DrawableLoader.getDrawable(context, AppResources.drawable.loading_progress_white));
            Glide.with(context).load(AppResources.drawable.ic_kakoak_new_white).into(imageView);
        } else if (MODE == COLOR_GREEN) {
            progressBar.setIndeterminateDrawable(compat.DrawableLoader.getDrawable(context, AppResources.drawable.loading_progress_green));
            Glide.with(context).load(AppResources.drawable.ic_kakoak_new_green).into(imageView);
        }
    }

    public void setListener(DismissListenerNew listener) {
        this.listener = listener;
    }

    /**
     * Applies the new mode to the views at once, so it relies on onCreate having run first; before
     * that, progressBar and imageView are still null.
     */
    public void setMODE(int MODE) {
        this.MODE = MODE;
        if (this.MODE == COLOR_WHITE) {
            progressBar.setIndeterminateDrawable(compat.DrawableLoader.getDrawable(context, AppResources.drawable.loading_progress_white));
            Glide.with(context).load(AppResources.drawable.ic_kakoak_new_white).into(imageView);
        } else if (this.MODE == COLOR_GREEN) {
            progressBar.setIndeterminateDrawable(compat.DrawableLoader.getDrawable(context, AppResources.drawable.loading_progress_green));
            Glide.with(context).load(AppResources.drawable.ic_kakoak_new_green).into(imageView);
        }
    }


    public interface DismissListenerNew {
        void onDismissListener();
    }
}
