package com.tallaren.superapp.v5.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts of the v5 screens: a plain message, a success message with a check mark, or a
 * message with an icon (ToastType).
 */
public final class ToastUtils {
    public enum ToastType {
        /** a check mark before the message */
        done,
        /** the given drawable before the message */
        customImage
    }

    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        if (context == null || message == null) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastSuccess(Context context, String message) {
        showToast(context, message, 0, 0, ToastType.done);
    }

    /**
     * A message with an icon; a yOffset above 0 raises the toast that far from the bottom.
     */
    public static void showToast(Context context, String message, int yOffset, int iconRes, ToastType type) {
        if (context == null || message == null) return;
        Context app = context.getApplicationContext();
        TextView view = new TextView(app);
        int pad = Math.round(12 * app.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(pad);
        view.setBackground(background);
        view.setTextColor(0xFFFFFFFF);
        view.setCompoundDrawablePadding(pad / 2);
        if (type == ToastType.done) {
            message = "\u2713 " + message;
        } else if (iconRes != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        view.setText(message);
        Toast toast = new Toast(app);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        if (yOffset > 0) toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
