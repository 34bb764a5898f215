/*
 * Static factories build centered toasts from a success layout, one with a message from the caller
 * and one that keeps the layout's own text.
 */
package com.tallaren.superapp.newui.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tallaren.superapp.R;

public class CustomSuccessToast extends Toast {

    /**
     * Millisecond counts: 4 * 1000 gives 4000 and 2 * 1000 gives 2000.
     */
    public static int LONG = 4 * 1000;
    public static int SHORT = 2 * 1000;


    public CustomSuccessToast(Context context) {
        super(context);
    }

    public static Toast makeText(Context context, String message, int duration) {
        // Returns a plain Toast, not a CustomSuccessToast, and the caller must call show().
        Toast toast = new Toast(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_toast_donate_success, null, false);
        toast.setView(itemView);
        toast.setDuration(duration);
        // The text view is looked up inside the inflated layout, so the message replaces whatever
        // text the layout holds.
        TextView textView = itemView.findViewById(R.id.text);
        textView.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * Same as the other overload but leaves the layout's text as it is.
     */
    public static Toast makeText(Context context, int duration) {
        Toast toast = new Toast(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_toast_donate_success, null, false);
        toast.setView(itemView);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

}
