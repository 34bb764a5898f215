/*
 * A modal message dialog whose message, title, button labels and handlers are gathered by chained
 * setters and read once in onCreate, so they must be set before the dialog is first shown. Each
 * button runs its own click handler if one was given, otherwise the matching Listener callback,
 * otherwise it only logs a warning. The close button and the back key dismiss the dialog and then
 * report onClose. By default Listener dismisses on cancel but does nothing on OK or close.
 */
package com.brirodor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brirodor.R;
import com.brirodor.util.LogUtil;

public class CustomDialog extends Dialog {

    private static final String TAG = "CustomDialog";

    private String mess;
    private String title;
    /**
     * Empty by default, so a button whose label is never set shows no text.
     */
    private String buttonPositiveText = "";
    private String buttonNegativeText = "";
    private View.OnClickListener buttonNegativeOnclick;
    private View.OnClickListener buttonPositiveOnclick;
    private boolean isHideButtonNegative = false;
    /**
     * Fallback for button clicks that have no handler of their own, and the receiver of onClose
     * for the close button and back key.
     */
    private Listener listener;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog hideButtonNegative() {
        this.isHideButtonNegative = true;
        return this;
    }

    @Override
    public void onBackPressed() {
        this.dismiss();
        if (listener != null) {
            listener.onClose(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_sdk);
        // Stops the default cancel on outside touches and back, so closing goes only through the
        // buttons and onBackPressed.
        setCancelable(false);

        ((TextView) findViewById(R.id.tv_message)).setText(mess);

        // Show the title and widen the dialog when a title is set
        if (title != null && title.length() > 0) {
            ((TextView) findViewById(R.id.title)).setText(title);
            // Only a dialog with a non-empty title is stretched to full width; otherwise the
            // window keeps its default width.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Positive button
        Button positiveButton = findViewById(R.id.btn_positive);
        positiveButton.setText(buttonPositiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A handler from setButtonPositive wins and nothing here dismisses the dialog, so
                // that handler must close it itself.
                if (buttonPositiveOnclick != null) {
                    buttonPositiveOnclick.onClick(v);
                } else if (listener != null) {
                    listener.onOK(CustomDialog.this);
                } else {
                    LogUtil.w(TAG, "Positive button is clicked but there is no listener");
                }
            }
        });
        // Negative button
        Button negativeButton = findViewById(R.id.btn_negative);
        // GONE removes the button from the layout, but its label and click handler are still set
        // below.
        if (isHideButtonNegative) {
            negativeButton.setVisibility(View.GONE);
        }
        negativeButton.setText(buttonNegativeText);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonNegativeOnclick != null) {
                    buttonNegativeOnclick.onClick(v);
                } else if (listener != null) {
                    listener.onCancel(CustomDialog.this);
                } else {
                    LogUtil.w(TAG, "Negative button is clicked but there is no listener");
                }
            }
        });
        // Close button
        ImageButton closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.this.dismiss();
                if (listener != null) {
                    listener.onClose(CustomDialog.this);
                }
            }
        });
    }

    public CustomDialog setButtonNegative(String buttonNegativeText,
                                          View.OnClickListener buttonNegativeOnclick) {
        this.buttonNegativeText = buttonNegativeText;
        this.buttonNegativeOnclick = buttonNegativeOnclick;
        return this;
    }

    public CustomDialog setButtonPositive(String buttonPositiveText,
                                          View.OnClickListener buttonPositiveOnclick) {
        this.buttonPositiveText = buttonPositiveText;
        this.buttonPositiveOnclick = buttonPositiveOnclick;
        return this;
    }

    public CustomDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public CustomDialog setMess(String mess) {
        this.mess = mess;
        return this;
    }

    /**
     * Hides Dialog.setTitle: it only stores the text for onCreate and returns this for chaining.
     */
    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public static class Listener {
        /**
         * The default cancel dismisses; an override that skips super leaves the dialog open.
         */
        public void onCancel(CustomDialog dialog) {
            dialog.dismiss();
        }

        /**
         * The default does nothing, so an OK click handled only by this method leaves the dialog
         * open.
         */
        public void onOK(CustomDialog dialog) {
        }

        /**
         * Called after the close button or back key has already dismissed the dialog.
         */
        public void onClose(CustomDialog dialog) {
        }
    }
}
