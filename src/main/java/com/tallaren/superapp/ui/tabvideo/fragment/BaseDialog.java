/*
 * Base class for dialogs: subclasses supply a layout and set up their views, while this class
 * sizes and styles the window. Callers configure it with setFullScreen, setWidth and setHeight
 * before the dialog is created. onCreate then applies the full-screen flags if asked, inflates the
 * subclass layout and writes the stored size. It calls initView last, so the views already exist
 * when subclasses look them up.
 */
package com.tallaren.superapp.ui.tabvideo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    private Window window;
    private boolean isFullScreen = false;
    /**
     * Values written straight into the window's LayoutParams, so they may be pixel sizes or
     * constants such as MATCH_PARENT; both start at 0 and are applied as they are.
     */
    private int width, height;

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        window = this.getWindow();
        // The no-title feature must be requested before setContentView, which is why full screen
        // is handled ahead of inflating the layout.
        if(isFullScreen)
            setFullScreen();

        setContentView(getLayoutResId());
        setLayoutParam();
        initView();
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();

    public void setHeight(int height) {
        this.height = height;
    }

    void setLayoutParam() {
        if(window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps the theme's other window settings and
            // changes only size, dimming and background.
            layoutParams.copyFrom(window.getAttributes());

            layoutParams.width = width;
            layoutParams.height = height;
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            layoutParams.dimAmount = 0.0f;

            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
}
