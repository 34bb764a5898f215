/*
 * Shows a centred loading dialog with a logo and an indeterminate progress bar, themed by MODE: 1
 * uses white drawables, 0 uses green ones, and any other value leaves the layout defaults. The
 * constructors only store the mode and cancelability; onCreate inflates the layout, finds the
 * views and applies the mode. setMODE re-applies a theme later but needs the views that onCreate
 * assigns. dismiss notifies an optional listener after closing.
 */
package com.tallaren.superapp.newui.customview;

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

import f.a_2;

public class LoadingDialogNew extends Dialog {
    Context context;
    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * 0 means green, 1 means white; other values apply no theme.
     */
    int MODE = 0;
    private DismissListenerNew listener;

    public void setListener(DismissListenerNew listener) {
        this.listener = listener;
    }

    /**
     * Call this only after onCreate has run, because progressBar and imageView are assigned there.
     */
    public void setMODE(int MODE) {
        this.MODE = MODE;
        if (MODE == 1){
            progressBar.setIndeterminateDrawable(a_2.b(context, AppResources.drawable.loading_progress_white));
            Glide.with(context).load(AppResources.drawable.ic_kakoak_new_white).into(imageView);
        } else if (MODE == 0) {
            progressBar.setIndeterminateDrawable(a_2.b(context, AppResources.drawable.loading_progress_green));
            Glide.with(context).load(AppResources.drawable.ic_kakoak_new_green).into(imageView);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismissListener();
        }
    }

    /**
     * Defaults to green mode and a cancelable dialog.
     */
    public LoadingDialogNew(Context context) {
        super(context);
        this.context = context;
        MODE = 0;
        this.setCancelable(true);
    }

    public LoadingDialogNew(Context context, int MODE) {
        super(context);
        this.context = context;
        this.MODE = MODE;
        this.setCancelable(true);
    }

    public LoadingDialogNew(Context context, boolean isCancelable) {
        super(context);
        this.context = context;
        this.MODE = 0;
        this.setCancelable(isCancelable);
    }

    public LoadingDialogNew(Context context, int MODE, boolean isCancelable) {
        super(context);
        this.context = context;
        this.MODE = MODE;
        this.setCancelable(isCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.dialog_loading_new);
        Window window = getWindow();
        // ColorDrawable(0) is fully transparent, so only the layout's own content shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
        window.setAttributes(params);

        imageView = (ImageView) findViewById(AppResources.id.logo);
        progressBar = (ProgressBar) findViewById(AppResources.id.progress_wheel);
        // Uses the same mode mapping as setMODE.
        if (MODE == 1){
            progressBar.setIndeterminateDrawable(a_2.b(context, AppResources.drawable.loading_progress_white));
            Glide.with(context).load(AppResources.drawable.ic_kakoak_new_white).into(imageView);
        } else if (MODE == 0) {
            progressBar.setIndeterminateDrawable(a_2.b(context, AppResources.drawable.loading_progress_green));
            Glide.with(imageView.getContext()).load(AppResources.drawable.ic_kakoak_new_green).into(imageView);
        }
    }
    /**
     * Implemented by callers that need to know when the loading dialog has been dismissed.
     */
    public interface DismissListenerNew {
        void onDismissListener();
    }
}
